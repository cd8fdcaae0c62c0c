package com.quaribex.mcatch.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribenex.base.common.BaseApplication;
import com.bribenex.base.data.protocal.BaseResp;
import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean;
import com.quaribex.mcatch.data.protocal.bean.UserLoginResp;
import com.quaribex.mcatch.data.protocal.entity.UserLoginEntity;
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.mvp.presenter.me.MePresenter;
import com.quaribex.mcatch.mvp.view.me.MeView;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_Factory;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;
import com.trello.rxlifecycle3.components.RxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;

/** Sign-up, log-in and the expired-session path, through the app's services against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountTest {
    /** The lifecycle the presenter's requests are bound to. */
    public static class Screen extends RxActivity {}

    private UserServiceImpl users;

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        users = UserServiceImpl_Factory.newInstance();
        UserServiceImpl_MembersInjector.injectUserRepository(users, new UserRepository());
    }

    private BaseResp<UserLoginResp> signUp(String email, String nickname) {
        UserRegisterEntity e = new UserRegisterEntity();
        e.setEmail(email);
        e.setPassword("secret1");
        e.setNickname(nickname);
        e.setSeeking("2");
        return users.submitUserRegister(e).blockingFirst();
    }

    private BaseResp<UserLoginResp> logIn(String email, String password) {
        return users.submitUserLogin(new UserLoginEntity(email, password, "", "", "1", null)).blockingFirst();
    }

    @Test
    public void logInSucceedsOnlyWithTheRegisteredPassword() {
        BaseResp<UserLoginResp> signedUp = signUp("ann@example.com", "Ann");
        assertEquals(0, signedUp.getCode());
        assertEquals("This email has already been registered", signUp("ANN@example.com", "Ann2").getMsg());

        BaseResp<UserLoginResp> ok = logIn("ann@example.com", "secret1");
        assertEquals(0, ok.getCode());
        assertEquals(signedUp.getData().getUser_id(), ok.getData().getUser_id());
        assertEquals("2", ok.getData().getSeeking());

        BaseResp<UserLoginResp> wrong = logIn("ann@example.com", "secret2");
        assertEquals("Incorrect account or password", wrong.getMsg());
        assertNull(wrong.getData());
    }

    @Test
    public void anExpiredSessionReachesThePresentersViewAsMinusTwo() throws Exception {
        String uid = signUp("bob@example.com", "Bob").getData().getUser_id();
        SPUtil.INSTANCE.putString("user_id", uid);
        MeServiceImpl me = new MeServiceImpl();
        MeServiceImpl_MembersInjector.injectMeRepository(me, new MeRepository());
        MePresenter presenter = new MePresenter();
        presenter.context = RuntimeEnvironment.getApplication();
        presenter.lifecycleProvider = Robolectric.buildActivity(Screen.class).setup().get();
        presenter.meServiceImpl = me;
        List<String> seen = new ArrayList<>();
        presenter.setMView(new MeView() {
            public void onPersonableProfile(PersonalProfileBean p) { seen.add(p.getNickname()); }
            public void onError(int code, String msg, boolean show) { seen.add(code + ":" + msg); }
            public void showLoading() {}
            public void hideLoading() {}
        });

        presenter.getPersonalProfile(Integer.parseInt(uid), 0, false);
        awaitOne(seen);
        Backend.INSTANCE.expire(uid);
        presenter.getPersonalProfile(Integer.parseInt(uid), 0, false);
        awaitOne(seen);
        assertEquals(List.of("Bob", "-2:Your login has expired, please log in again."), seen);
    }

    /** Runs the main looper, where the answers are delivered, until one more has come. */
    private static void awaitOne(List<String> seen) throws InterruptedException {
        int before = seen.size();
        for (int i = 0; i < 250 && seen.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

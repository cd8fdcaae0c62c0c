package com.quaribex.mcatch.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bribenex.base.common.BaseApplication;
import com.bribenex.base.rx.BaseException;
import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean;
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity;
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.data.repository.UserRepository;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl;
import com.quaribex.mcatch.service.impl.UserServiceImpl_MembersInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;
import stubs.backend.HomeRoutes;

/** The rules behind the home tab, through the app's services against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeRulesTest {
    private final HomeServiceImpl home = new HomeServiceImpl();
    private final ChatServiceImpl chat = new ChatServiceImpl();

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        home.setHomeRepository(new HomeRepository());
        chat.chatRepository = new ChatRepository();
    }

    /** Signs up through the app's user service; returns the new user's id. */
    static String signUp(String nickname, String sex, String age, String lat, String labels) {
        UserServiceImpl users = new UserServiceImpl();
        UserServiceImpl_MembersInjector.injectUserRepository(users, new UserRepository());
        UserRegisterEntity e = new UserRegisterEntity();
        e.setEmail(nickname + "@example.com");
        e.setPassword("secret1");
        e.setNickname(nickname);
        e.setSex(sex);
        e.setSeeking("1,2,3");
        e.setAge(age);
        e.setLatitude(lat);
        e.setLongitude("0");
        e.setSystem_label(labels);
        return users.submitUserRegister(e).blockingFirst().getData().getUser_id();
    }

    static void actAs(String uid) {
        SPUtil.INSTANCE.putString("user_id", uid);
    }

    private List<String> feed(UseListReqEntity filter) {
        List<String> names = new ArrayList<>();
        for (HomeUserListBean.ListBean b : home.getHomeUserList(filter).blockingFirst().getList()) names.add(b.getNickname());
        return names;
    }

    private static UseListReqEntity filter() {
        return UseListReqEntity.Companion.default_();
    }

    @Test
    public void theFeedShowsOthersAndTheFilterNarrowsIt() {
        actAs(signUp("Ann", "2", "30", "0", "1"));
        signUp("Bob", "1", "25", "0", "1,2");
        signUp("Cid", "2", "40", "0.5", "3");
        signUp("Dee", "3", "60", "20", "2");
        assertEquals(List.of("Dee", "Cid", "Bob"), feed(filter()));

        UseListReqEntity f = filter();
        f.setSeeking("2,3");
        assertEquals(List.of("Dee", "Cid"), feed(f));
        f = filter();
        f.setAgeMin("20");
        f.setAgeMax("45");
        assertEquals(List.of("Cid", "Bob"), feed(f));
        f = filter();
        f.setMax_distance("100");
        f.setSort_by("3");
        assertEquals(List.of("Bob", "Cid"), feed(f));
        f = filter();
        f.setTagIds("2");
        assertEquals(List.of("Dee", "Bob"), feed(f));
        f.setTagIds(home.addHomeUserFilterLabel("movies").blockingFirst().getId());
        assertEquals(List.of("Cid"), feed(f));
        f = filter();
        f.setPage("2");
        assertEquals(List.of(), feed(f));
    }

    @Test
    public void aLikeBothWaysIsAMatchThatCanMessage() {
        String ann = signUp("Ann", "2", "30", "0", "1"), bob = signUp("Bob", "1", "25", "0", "1");
        actAs(ann);
        assertEquals(0, home.setIndexAdsLike(bob, "2").blockingFirst().is_likeEach());
        assertEquals(0, chat.canMessage(Integer.parseInt(bob)).blockingFirst().getStatus());
        actAs(bob);
        assertEquals(List.of("Ann"), feed(filter()));
        assertEquals(1, home.setIndexAdsLike(ann, "2").blockingFirst().is_likeEach());
        assertTrue(HomeRoutes.INSTANCE.matched(ann, bob));
        assertEquals(1, chat.canMessage(Integer.parseInt(ann)).blockingFirst().getStatus());
    }

    @Test
    public void aBlockedUserLeavesTheFeedAndAReportIsStored() {
        String ann = signUp("Ann", "2", "30", "0", "1"), bob = signUp("Bob", "1", "25", "0", "1");
        actAs(ann);
        home.userReport(Integer.parseInt(bob), "spam").blockingFirst();
        assertEquals("Please enter your report", refusal(() -> home.userReport(Integer.parseInt(bob), " ").blockingFirst()));
        assertEquals(List.of(new HomeRoutes.Report(ann, "user", bob, "spam")), HomeRoutes.INSTANCE.state().getReports());
        home.userBlock(Integer.parseInt(bob), "2").blockingFirst();
        assertEquals(List.of(), feed(filter()));
        assertEquals("You can't chat with this user", refusal(() -> chat.openChat(Integer.parseInt(bob), 0).blockingFirst()));
        actAs(bob);
        assertEquals(List.of(), feed(filter()));
    }

    static String refusal(Runnable call) {
        try {
            call.run();
            return "";
        } catch (RuntimeException e) {
            return ((BaseException) e.getCause()).getErrorMsg();
        }
    }
}

package com.quaribex.mcatch.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.facebook.internal.FacebookInitProvider;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;
import com.quaribex.mcatch.ui.me.MyPawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;
import stubs.backend.PayRoutes;
import stubs.chat.ChatServer;

/** The Me tab, paws (buying, free paws, history) and VIP. */
@RunWith(RobolectricTestRunner.class)
public class PawTest {
    private Backend.User ann;

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ChatServer.reset();
        ann = signedIn("ann@example.com", "Annie");
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /** A user with a live session saved as the app saves it after log-in. */
    static Backend.User signedIn(String email, String nickname) {
        Backend.User u = TestUtil.user(email, "secret1", nickname);
        SPUtil.INSTANCE.putBoolean("isLogin", true);
        SPUtil.INSTANCE.putString("user_id", u.getId());
        Backend.INSTANCE.logIn(u);
        return u;
    }

    static BaseQuickAdapter<?, ?> adapter(android.app.Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    @Test
    public void meTabShowsTheUsersNameFromTheBackend() {
        SPUtil.INSTANCE.remove("isLogin");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUserName)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.editPassword)).setText("secret1");
        login.findViewById(R.id.buttonEnter).performClick();
        TestUtil.waitUntil(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mTabMe).performClick();
        TextView name = main.findViewById(R.id.mNikenameTv);
        TestUtil.waitUntil(() -> name.getText().toString().equals("Annie"));
    }

    @Test
    public void buyingPawsWithoutPaymentCreditsNothing() {
        MyPawActivity paw = Robolectric.buildActivity(MyPawActivity.class).setup().get();
        BaseQuickAdapter<?, ?> prices = adapter(paw, R.id.mPawRv);
        TestUtil.waitUntil(() -> prices.getData().size() == 6);
        prices.getOnItemClickListener().onItemClick(prices, null, 0);
        TestUtil.waitUntil(() -> paw.getPopToast().isShowing());
        assertEquals("Google Play payment is not available, nothing was bought", ((TextView) paw.getPopToast().getContentView()).getText().toString());
        assertEquals(0, PayRoutes.INSTANCE.balance(ann));
    }
}

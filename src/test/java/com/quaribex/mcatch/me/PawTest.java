/*
 * Tests for the Me tab, paws and VIP screens, each run after MeTestBase has reset the backend and
 * signed Ann in. Each test opens a screen through Robolectric, taps lists or bars, and reports
 * purchases to the screen with reportServer as the Play callback would. It then polls with
 * TestUtil.waitUntil until the backend's reply reaches the views or a dialog. A token passed
 * through confirmed is registered with PayRoutes before the screen reports it, so only those
 * purchases can be credited.
 */
package com.quaribex.mcatch.me;

import static com.quaribex.mcatch.TestUtil.tapRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bribenex.base.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.data.protocal.bean.HistoryPawBean;
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean;
import com.quaribex.mcatch.data.protocal.entity.FreePawEntity;
import com.quaribex.mcatch.ui.me.MyPawActivity;
import com.quaribex.mcatch.ui.me.MyVipCenterActivity;
import com.quaribex.mcatch.ui.me.PawHistoryActivity;
import com.quaribex.mcatch.widget.dialog.SharePopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.backend.PayRoutes;

/** The Me tab, paws (buying, free paws, history) and VIP. */
@RunWith(RobolectricTestRunner.class)
public class PawTest extends MeTestBase {
    /** A purchase as Play reports it; the store stand-in confirms none. */
    static PurchaseHistoryBean purchase(String productId, String token) {
        // Only fills the bean; because nothing is registered with PayRoutes, the backend has no
        // record of this token when it checks.
        PurchaseHistoryBean p = new PurchaseHistoryBean();
        p.setProductId(productId);
        p.setPurchaseToken(token);
        p.setPackageName("com.quaribex.mcatch");
        return p;
    }

    /** A purchase that this test marks as confirmed by the store. */
    static PurchaseHistoryBean confirmed(String productId, String token) {
        // Registering happens before the bean is built, and so before any reportServer call that
        // takes it as an argument.
        PayRoutes.INSTANCE.confirm(token, productId);
        return purchase(productId, token);
    }

    @Test
    public void meTabShowsTheUsersNameFromTheBackend() {
        // meTab returns only once the backend's profile has arrived, so the category list is
        // loaded. Tapping position 2 must start MyPawActivity; getNextStartedActivity reads the
        // intent Robolectric recorded without launching that screen.
        MainActivity main = meTab();
        tapItem(adapter(main, R.id.mMyProfileCategoryRv), 2);
        assertEquals(MyPawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app from its start on the Me tab, once it shows the user's name. */
    private MainActivity meTab() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.mTabMe).performClick();
        TextView name = main.findViewById(R.id.mNikenameTv);
        // Annie is the display name signIn gave Ann, so a match means the profile came from the
        // backend.
        TestUtil.waitUntil(() -> name.getText().toString().equals("Annie"));
        return main;
    }

    @Test
    public void buyingPawsWithoutPaymentCreditsNothing() {
        MyPawActivity paw = open(MyPawActivity.class);
        BaseQuickAdapter<?, ?> prices = adapter(paw, R.id.mPawRv);
        // Waiting for all 6 prices loaded from the backend makes sure the tap on position 0 hits a
        // real item.
        TestUtil.waitUntil(() -> prices.getData().size() == 6);
        tapItem(prices, 0);
        // a purchase token the store never confirmed is refused
        paw.reportServer(purchase("catchpaw_100", "forged"), true);
        // dialogText gives "" until a CommonDialog is showing, so the wait also covers the refusal
        // arriving late.
        TestUtil.waitUntil(() -> dialogText().equals("The store has not confirmed this purchase"));
    }

    @Test
    public void aPurchaseCallbackCreditsPawsAndTheHistoryShowsIt() {
        MyPawActivity paw = open(MyPawActivity.class);
        TextView count = paw.findViewById(R.id.mMyPawTv);
        paw.reportServer(confirmed("catchpaw_100", "order-1"), true);
        // Waiting for 100 before the second report keeps the two credits in a known order. After
        // it the count is 100 + 2000 = 2100, which the screen shows as "2.10K".
        TestUtil.waitUntil(() -> count.getText().toString().equals("100"));
        paw.reportServer(confirmed("catchpaws_2000", "order-2"), true);
        TestUtil.waitUntil(() -> count.getText().toString().equals("2.10K"));

        tapRight(paw, R.id.mBottomActionBar);
        // The history screen is opened with the intent the action bar tap recorded, so it gets
        // whatever extras that tap put in.
        Intent next = shadowOf(paw).getNextStartedActivity();
        PawHistoryActivity history = open(PawHistoryActivity.class, next);
        BaseQuickAdapter<?, ?> log = adapter(history, R.id.mHistoryPawRv);
        TestUtil.waitUntil(() -> log.getData().size() == 2);
        // The newest entry comes first: position 0 is the 2000-paw order, position 1 the earlier
        // 100-paw one.
        assertEquals(2000, ((HistoryPawBean) log.getData().get(0)).getPaw());
        assertEquals(7, ((HistoryPawBean) log.getData().get(1)).getType());
    }

    @Test
    public void aShareRewardIsCreditedAndNoLongerOffered() {
        MyPawActivity paw = open(MyPawActivity.class);
        TextView count = paw.findViewById(R.id.mMyPawTv);
        BaseQuickAdapter<?, ?> free = adapter(paw, R.id.mFreePawRv);
        // The first free item must be the share offer before it is tapped, since the tap opens the
        // share popup.
        TestUtil.waitUntil(() -> free.getData().size() == 2 && ((FreePawEntity) free.getData().get(0)).isShare());
        tapItem(free, 0);
        SharePopWindow share = (SharePopWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getMShareTwitterIv().performClick();
        // Broadcasting the tweet composer's success action, limited to the app's package, acts as
        // Twitter's report of a posted share.
        paw.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS").setPackage(paw.getPackageName()));
        TestUtil.waitUntil(() -> dialogText().equals("Share app successful"));
        TestUtil.waitUntil(() -> !((FreePawEntity) free.getData().get(0)).isShare());
        // After the reset Ann starts with no paws, so the count equals one share reward.
        TestUtil.waitUntil(() -> count.getText().toString().equals("" + PayRoutes.SHARE_APP_PAW));
    }

    @Test
    public void vipCentreBuysThroughPlayAndThePurchaseCallbackMakesVip() {
        MyVipCenterActivity vip = open(MyVipCenterActivity.class);
        vip.findViewById(R.id.mVipMoneyOneLl).performClick();
        tapRight(vip, R.id.mActionBarView);

        vip.reportServer(confirmed("catchvip_1m", "sub-1"), true);
        TestUtil.waitUntil(vip::isFinishing);
        assertTrue(SPUtil.INSTANCE.getBoolean("isvip"));
        // vipUntil is in seconds: now in ms / 1000 plus 29 × 86400 = 2,505,600 s, so the expiry
        // must lie more than 29 days ahead.
        assertTrue(ann.getVipUntil() > System.currentTimeMillis() / 1000 + 29 * 86400);
        // the Me tab opens the VIP zone with the expiry the server keeps
        MainActivity main = meTab();
        tapItem(adapter(main, R.id.mMyProfileCategoryRv), 1);
        MyVipCenterActivity zone = open(MyVipCenterActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Annie", ((TextView) zone.findViewById(R.id.mNickNameTv)).getText().toString());
        // The seconds are turned back into ms before formatting as yyyy-MM-dd.
        String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ann.getVipUntil() * 1000));
        assertEquals("expiration time:" + expiry, ((TextView) zone.findViewById(R.id.mVipTimeTv)).getText().toString());
        assertEquals(5, adapter(zone, R.id.mVipBenefitsRv).getData().size());
    }
}

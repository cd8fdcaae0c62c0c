package com.quaribex.mcatch.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bribenex.base.utils.SPUtil;
import com.bribenex.base.widgets.CommonDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;
import stubs.backend.PayRoutes;

/** The Me tab, paws (buying, free paws, history) and VIP. */
@RunWith(RobolectricTestRunner.class)
public class PawTest extends MeTestBase {
    /** A purchase as Play reports it; the store stand-in confirms none. */
    static PurchaseHistoryBean purchase(String productId, String token) {
        PurchaseHistoryBean p = new PurchaseHistoryBean();
        p.setProductId(productId);
        p.setPurchaseToken(token);
        p.setPackageName("com.quaribex.mcatch");
        return p;
    }

    /** A purchase that this test marks as confirmed by the store. */
    static PurchaseHistoryBean confirmed(String productId, String token) {
        PayRoutes.INSTANCE.confirm(token, productId);
        return purchase(productId, token);
    }

    @Test
    public void meTabShowsTheUsersNameFromTheBackend() {
        assertTrue(logIn("ann@example.com", "secret1"));
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.mTabMe).performClick();
        TextView name = main.findViewById(R.id.mNikenameTv);
        TestUtil.waitUntil(() -> name.getText().toString().equals("Annie"));
        BaseQuickAdapter<?, ?> menu = adapter(main, R.id.mMyProfileCategoryRv);
        tapItem(menu, 2);
        assertEquals(MyPawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapItem(menu, 1);
        assertEquals(MyVipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingPawsWithoutPaymentCreditsNothing() {
        MyPawActivity paw = open(MyPawActivity.class);
        BaseQuickAdapter<?, ?> prices = adapter(paw, R.id.mPawRv);
        TestUtil.waitUntil(() -> prices.getData().size() == 6);
        tapItem(prices, 0);
        // a purchase token the store never confirmed is refused
        paw.reportServer(purchase("catchpaw_100", "forged"), true);
        TestUtil.waitUntil(() -> dialogText().equals("The store has not confirmed this purchase"));
        assertEquals(0, PayRoutes.INSTANCE.balance(ann));
    }

    @Test
    public void aPurchaseCallbackCreditsPawsOnceAndTheHistoryShowsIt() {
        MyPawActivity paw = open(MyPawActivity.class);
        TextView count = paw.findViewById(R.id.mMyPawTv);
        paw.reportServer(confirmed("catchpaw_100", "order-1"), true);
        TestUtil.waitUntil(() -> count.getText().toString().equals("100"));
        paw.reportServer(confirmed("catchpaw_100", "order-1"), true);
        paw.reportServer(confirmed("catchpaws_2000", "order-2"), true);
        TestUtil.waitUntil(() -> count.getText().toString().equals("2.10K"));

        tapRight(paw, R.id.mBottomActionBar);
        Intent next = shadowOf(paw).getNextStartedActivity();
        PawHistoryActivity history = open(PawHistoryActivity.class, next);
        BaseQuickAdapter<?, ?> log = adapter(history, R.id.mHistoryPawRv);
        TestUtil.waitUntil(() -> log.getData().size() == 2);
        assertEquals(2000, ((HistoryPawBean) log.getData().get(0)).getPaw());
        assertEquals(7, ((HistoryPawBean) log.getData().get(1)).getType());
    }

    @Test
    public void aShareRewardIsCreditedOnce() {
        MyPawActivity paw = open(MyPawActivity.class);
        BaseQuickAdapter<?, ?> free = adapter(paw, R.id.mFreePawRv);
        TestUtil.waitUntil(() -> free.getData().size() == 2 && ((FreePawEntity) free.getData().get(0)).isShare());
        tapItem(free, 0);
        SharePopWindow share = (SharePopWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getMShareTwitterIv().performClick();
        assertTrue(shadowOf(paw).getNextStartedActivity().getDataString().startsWith("https://twitter.com/intent/tweet"));
        for (int i = 0; i < 2; i++) {
            paw.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS").setPackage(paw.getPackageName()));
            TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        TestUtil.waitUntil(() -> !((FreePawEntity) free.getData().get(0)).isShare());
        assertEquals(PayRoutes.SHARE_APP_PAW, PayRoutes.INSTANCE.balance(ann));
    }

    @Test
    public void vipCentreBuysThroughPlayAndThePurchaseCallbackMakesVip() {
        MyVipCenterActivity vip = open(MyVipCenterActivity.class);
        vip.findViewById(R.id.mVipMoneyOneLl).performClick();
        tapRight(vip, R.id.mActionBarView);

        vip.reportServer(confirmed("catchvip_1m", "sub-1"), true);
        TestUtil.waitUntil(vip::isFinishing);
        assertTrue(SPUtil.INSTANCE.getBoolean("isvip"));
        assertTrue(ann.getVipUntil() > System.currentTimeMillis() / 1000 + 29 * 86400);
        MyVipCenterActivity zone = open(MyVipCenterActivity.class, new Intent().putExtra("nickname", "Annie").putExtra("vipTime", "" + ann.getVipUntil()));
        assertEquals("Annie", ((TextView) zone.findViewById(R.id.mNickNameTv)).getText().toString());
        assertEquals(5, adapter(zone, R.id.mVipBenefitsRv).getData().size());
    }
}

package com.quaribex.mcatch.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.common.EventConfig;
import com.facebook.FacebookSdk;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.adapter.MyAdsListAdapter;
import com.quaribex.mcatch.data.protocal.bean.AdCard;
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.ads.AdsDetailsActivity;
import com.quaribex.mcatch.ui.ads.AdsFragment;
import com.quaribex.mcatch.ui.ads.AdsPublishSuccessActivity;
import com.quaribex.mcatch.ui.ads.PinTopDetailActivity;
import com.quaribex.mcatch.ui.ads.PostAdsActivity;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.home.HomePinYourAdsActivity;
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;
import com.quaribex.mcatch.ui.me.MyAdsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubs.backend.StorageRoutes;
import stubs.backend.Backend;
import stubs.backend.HomeRoutes;
import stubs.chat.ChatServer;

/** The ads jobs J14 to J18 and an ad's report (J13), driven through the screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    private Backend.User ann;
    private Backend.User bob;

    @BeforeClass
    public static void startBackend() {
        Backend.INSTANCE.start();   // before ACatchApp reads the storage address
    }

    @Before
    public void setUp() {
        Backend.INSTANCE.reset();
        ChatServer.reset();
        // the SDK's init provider comes from its AAR manifest, which is not merged (recipe-libs)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        ann = user("ann", "2", "48.8566", "2.3522");
        bob = user("bob", "1", "48.8600", "2.3400");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static Backend.User user(String name, String sex, String lat, String lng) {
        Backend.User u = TestUtil.user(name + "@example.com", "secret1", name);
        u.setSex(sex);
        u.setLatitude(lat);
        u.setLongitude(lng);
        u.setPhoto("avatar/" + name + ".png");
        return u;
    }

    /** Logs the user in through LoginActivity, with a paw balance, and opens the main screen on a tab. */
    private MainActivity main(Backend.User u, int paws, int tab) {
        u.setPaws(paws);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUserName)).setText(u.getEmail());
        ((EditText) login.findViewById(R.id.editPassword)).setText(u.getPassword());
        login.findViewById(R.id.buttonEnter).performClick();
        MainActivity main = next(login, MainActivity.class);
        main.findViewById(tab).performClick();
        return main;
    }

    private static AdsFragment adsTab(MainActivity main) {
        AdsFragment ads = (AdsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdsFragment).findFirst().get();
        TestUtil.waitUntil(() -> !ads.getAdsCardLists().isEmpty());
        return ads;
    }

    private static List<String> cards(List<?> cards) {
        List<String> shown = new ArrayList<>();
        for (Object c : cards) shown.add(((AdCard) c).getTitle() + "|" + ((AdCard) c).getName() + "|" + ((AdCard) c).getAddress());
        return shown;
    }

    /** The screen the activity starts next, created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start a screen the test matches, passing over the others it starts. */
    private static Intent started(Activity from, Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        TestUtil.waitUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && match.test(i)) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static Object get(Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static List<?> mine(RecyclerView myAds) {
        return ((MyAdsListAdapter) myAds.getAdapter()).getData();
    }

    private static void clickItem(RecyclerView list, int position, int id) {
        TestUtil.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** An ad posted by the caller through the app's ads service. */
    private static String posted(String cid, String title) {
        AdsServiceImpl ads = new AdsServiceImpl();
        AdsServiceImpl_MembersInjector.injectAdsRepository(ads, new AdsRepository());
        return ads.publishAds(new PublishAdsReqEntity("", cid, title, "A body of an ad", "Paris", "Paris", "2678400",
                null, "2.35", "48.85", "1", null, null, null, null)).blockingFirst().getCid();
    }

    @Test
    public void anAdPostedByOneUserShowsInAnothersFilteredListAndInMyAds() throws Exception {
        main(bob, 0, R.id.mTabAds);
        posted("1", "Bob looks for a date");

        // J15: Ann posts from the ads tab's "+" with her place (no geocoder here: the app names it Mars) and a category
        MainActivity annMain = main(ann, 0, R.id.mTabAds);
        annMain.findViewById(R.id.mFlowImageView).performClick();
        PostAdsActivity post = next(annMain, PostAdsActivity.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        TextView place = post.findViewById(R.id.mLocationTv);
        TestUtil.waitUntil(() -> {   // the screen listens once its permission check has come back
            shadowOf((LocationManager) post.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            return place.getText().toString().equals("Mars");
        });
        File photo = File.createTempFile("walk", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        EventBus.getDefault().post(new EventConfig(41, Uri.fromFile(photo)));   // as the camera screen hands it over
        Field picture = PostAdsActivity.class.getDeclaredField("picture");
        picture.setAccessible(true);
        TestUtil.waitUntil(() -> get(picture, post) != null);   // uploaded to the storage
        post.findViewById(R.id.mCategoryContainerCl).performClick();
        ViewGroup categories = post.getCategoryAdsPopWindow().getContentView().findViewById(R.id.mTagFlowLayout);
        TestUtil.waitUntil(() -> categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        assertEquals("Women seeking Men", ((TextView) post.findViewById(R.id.mCategoryTv)).getText().toString());
        ((EditText) post.findViewById(R.id.mAdsTitleEtn)).setText("Ann looks for a walk");
        ((EditText) post.findViewById(R.id.mContentTitleTv)).setText("A walk along the river on Sunday afternoon, then a coffee.");
        ((ViewGroup) post.findViewById(R.id.mBottomActionBar)).getChildAt(1).performClick();
        AdsPublishSuccessActivity done = next(post, AdsPublishSuccessActivity.class);
        done.findViewById(R.id.mEnterPostTv).performClick();
        AdsDetailsActivity mine = next(done, AdsDetailsActivity.class);
        TestUtil.waitUntil(() -> ((TextView) mine.findViewById(R.id.mLookForPartTv)).getText().toString().equals("Ann looks for a walk"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mTopPinTv).getVisibility());

        // J18: her ad is in her ads, from the Me tab
        annMain.findViewById(R.id.mTabMe).performClick();
        RecyclerView meList = annMain.findViewById(R.id.mMyProfileCategoryRv);
        TestUtil.waitUntil(() -> meList.findViewHolderForAdapterPosition(0) != null);
        meList.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyAdsActivity myAds = next(annMain, MyAdsActivity.class);
        RecyclerView myList = myAds.findViewById(R.id.mAdsRv);
        TestUtil.waitUntil(() -> mine(myList).size() == 1);
        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Mars"), cards(mine(myList)));
        clickItem(myList, 0, R.id.mItemView);
        next(myAds, AdsDetailsActivity.class);

        // J14: Bob sees both ads, newest first, with category and distance; the category filter narrows it
        bob.setVipUntil(System.currentTimeMillis() / 1000 + 86400);
        AdsFragment ads = adsTab(main(bob, 15, R.id.mTabAds));
        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Mars 1.0km", "Bob looks for a date|Men seeking Women|Paris 1.3km"),
                cards(ads.getAdsCardLists()));
        ads.getView().findViewById(R.id.mAdsFilterIv).performClick();
        View filter = ads.getAdsFilterPopWindow().getContentView();
        ViewGroup filterCategories = filter.findViewById(R.id.mCategoryFl);
        TestUtil.waitUntil(() -> filterCategories.getChildCount() > 2);
        filterCategories.getChildAt(2).performClick();
        TestUtil.waitUntil(() -> {   // Go does nothing until the filter's prices have come
            if (ads.getAdsFilterPopWindow().isShowing()) filter.findViewById(R.id.mGoBtn).performClick();
            return ads.getAdsCardLists().size() == 1;
        });
        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Mars 1.0km"), cards(ads.getAdsCardLists()));

        AdCard card = (AdCard) ads.getAdsCardLists().get(0);
        assertEquals(1, card.getHasPic());
        assertEquals(3, StorageRoutes.INSTANCE.file(Uri.parse(card.getPicture()).getPath().substring(1)).length);

        // J16: he opens it and chats with Ann (as a VIP; the chat costs paws)
        clickItem(ads.getView().findViewById(R.id.mAdsListRv), 0, R.id.mItemView);
        AdsDetailsActivity details = next(ads.requireActivity(), AdsDetailsActivity.class);
        TestUtil.waitUntil(() -> details.findViewById(R.id.mChatTv).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.mChatTv).performClick();
        Intent chat = started(details, i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals(ann.getId(), chat.getData().getQueryParameter("targetId"));
        assertEquals(5, bob.getPaws());
    }

    @Test
    public void anAdReportedFromItsDetailsIsStoredWithItsId() {
        main(ann, 0, R.id.mTabAds);
        String id = posted("2", "Ann looks for a walk");
        AdsFragment ads = adsTab(main(bob, 0, R.id.mTabAds));
        clickItem(ads.getView().findViewById(R.id.mAdsListRv), 0, R.id.mItemView);
        AdsDetailsActivity details = next(ads.requireActivity(), AdsDetailsActivity.class);
        TestUtil.waitUntil(() -> details.findViewById(R.id.mChatTv).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.mReportBtn).performClick();
        HomeReportReasonActivity report = next(details, HomeReportReasonActivity.class);
        ((EditText) report.findViewById(R.id.mReportReasonEtn)).setText("a fake ad");
        ((ViewGroup) report.findViewById(R.id.mBottomActionBar)).getChildAt(1).performClick();
        TestUtil.waitUntil(() -> !HomeRoutes.INSTANCE.state().getReports().isEmpty());
        assertEquals(List.of(new HomeRoutes.Report(bob.getId(), "ad", id, "a fake ad")), HomeRoutes.INSTANCE.state().getReports());
    }

    /** Opens the pin screen from the details of the ad, as its owner, and taps "pay". */
    private HomePinYourAdsActivity pin(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsDetailsActivity.class).putExtra("id", id);
        AdsDetailsActivity details = Robolectric.buildActivity(AdsDetailsActivity.class, intent).setup().get();
        TestUtil.waitUntil(() -> details.findViewById(R.id.mTopPinTv).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.mTopPinTv).performClick();
        HomePinYourAdsActivity pin = next(details, HomePinYourAdsActivity.class);
        TestUtil.waitUntil(() -> pin.getAdsCategoryLists().size() > 0);
        pin.findViewById(R.id.mPawPayBtn).performClick();
        return pin;
    }

    @Test
    public void pinningSpendsPawsAndPutsTheAdFirstAndTooFewPawsIsRefused() {
        main(ann, 20, R.id.mTabAds);
        String id = posted("2", "Ann looks for a walk");
        main(bob, 0, R.id.mTabAds);
        posted("1", "Bob looks for a date");

        // 3 days in one category of 10 paws a day, 20% off: 24 paws
        main(ann, 20, R.id.mTabAds);
        HomePinYourAdsActivity refused = pin(id);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals(20, ann.getPaws());

        main(ann, 30, R.id.mTabAds);
        HomePinYourAdsActivity pinned = pin(id);
        next(pinned, PinTopDetailActivity.class);
        assertEquals(6, ann.getPaws());
        assertEquals("Ann looks for a walk", cards(adsTab(main(bob, 0, R.id.mTabAds)).getAdsCardLists()).get(0).split("\\|")[0]);
    }

    @Test
    public void anAdDeletedFromMyAdsIsGone() {
        main(ann, 0, R.id.mTabAds);
        posted("2", "Ann looks for a walk");
        posted("5", "Ann looks for friends");
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class).setup().get();
        RecyclerView list = myAds.findViewById(R.id.mAdsRv);
        TestUtil.waitUntil(() -> mine(list).size() == 2);
        clickItem(list, 0, R.id.btnDelete);
        TestUtil.waitUntil(() -> mine(list).size() == 1);

        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Paris 1.3km"), cards(adsTab(main(bob, 0, R.id.mTabAds)).getAdsCardLists()));
        assertFalse(myAds.isFinishing());
    }
}

/*
 * Drives the ads features end to end through real screens: users log in, post, list, filter, pin,
 * re-post, delete, share, block and report ads. The assertions then read back both the screens and
 * the backend's recorded state. Each test logs a user in through main() before posted(), which
 * calls the app's ads service directly, so the ad belongs to whoever logged in last. Screens are
 * opened by following the intents each activity starts, through started() and next(). Slow results
 * are awaited with TestUtil.waitUntil.
 */
package com.quaribex.mcatch.ads;

import static org.junit.Assert.assertEquals;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.common.EventConfig;
import com.bribenex.base.widgets.CommonDialog;
import com.facebook.FacebookSdk;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.adapter.MyAdsListAdapter;
import com.quaribex.mcatch.data.protocal.bean.AdCard;
import com.quaribex.mcatch.data.protocal.bean.MyAdsListsBean;
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.db.CatchDatabase;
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
import com.quaribex.mcatch.widget.dialog.PayPawPopWindow;
import com.quaribex.mcatch.widget.dialog.SharePopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import stubs.backend.StorageRoutes;
import stubs.backend.Backend;
import stubs.backend.ChatRoomRoutes;
import stubs.backend.HomeRoutes;
import stubs.chat.ChatServer;

/** The ads jobs and an ad's report, driven through the screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    /**
     * Two users rebuilt in setUp for every test, one with sex "2" at 48.8566,2.3522 and one with
     * sex "1" at 48.8600,2.3400.
     */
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
        // The distances asserted later fit these points: from 48.8600,2.3400 to an ad at
        // 48.85,2.35 is about 1.11 km north-south and 0.73 km east-west, roughly 1.3 km; to
        // 48.8566,2.3522 it is about 1.0 km.
        ann = user("ann", "2", "48.8566", "2.3522");
        bob = user("bob", "1", "48.8600", "2.3400");
        // Both location permissions are granted up front for the screens that read the position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Registers a user with password "secret1" and an email built from the name, then sets sex,
     * position and a photo path; main() logs in with that same email and password.
     */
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
        // Set on the backend user before log-in; pin() later waits until the app's stored balance
        // matches it.
        u.setPaws(paws);
        LoginActivity login = show(LoginActivity.class, null);
        // Fails the test at once if the log-in is refused.
        assertTrue(TestUtil.logsIn(login, u.getEmail(), u.getPassword()));
        MainActivity main = next(login, MainActivity.class);
        // tab is a view id such as R.id.mTabAds, clicked to switch the main screen to that tab.
        main.findViewById(tab).performClick();
        return main;
    }

    private static AdsFragment adsTab(MainActivity main) {
        // Takes the first AdsFragment among the main screen's fragments; get() throws if the ads
        // tab was never created.
        AdsFragment ads = (AdsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AdsFragment).findFirst().get();
        // Waits for at least one card, so this helper only suits tests where some ad is listed.
        TestUtil.waitUntil(() -> !ads.getAdsCardLists().isEmpty());
        return ads;
    }

    private static List<String> cards(List<?> cards) {
        List<String> shown = new ArrayList<>();
        // Each card becomes "title|name|address"; in the asserted values the name field holds the
        // category, such as "Women seeking Men", and the address may end in a distance such as
        // "1.0km".
        for (Object c : cards) shown.add(((AdCard) c).getTitle() + "|" + ((AdCard) c).getName() + "|" + ((AdCard) c).getAddress());
        return shown;
    }

    /** The screen the activity starts next, created and shown. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Matches on the component's class name; intents without a component, such as share or
        // chat views, never match.
        Intent intent = started(from, i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
        return show(type, intent);
    }

    /** A screen created and shown; it is closed after the test, so that it hears no later test's events. */
    private <T extends Activity> T show(Class<T> type, Intent intent) {
        return TestUtil.open(type, intent);
    }

    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    /** Waits for the activity to start a screen the test matches, passing over the others it starts. */
    private static Intent started(Activity from, Predicate<Intent> match) {
        // One-slot array so the lambda can keep the intent it finds.
        Intent[] found = new Intent[1];
        TestUtil.waitUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so intents that do not match
            // are dropped and no later call can find them.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && match.test(i)) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Reads a reflected field, turning the checked IllegalAccessException into an AssertionError
     * so it can run inside a waitUntil lambda.
     */
    private static Object get(Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static List<?> mine(RecyclerView myAds) {
        // The adapter's data list, read each time, so waiting on it sees reloads.
        return ((MyAdsListAdapter) myAds.getAdapter()).getData();
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only once the RecyclerView has laid out that position, hence the wait
        // before reading itemView.
        TestUtil.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickItem(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** The user's ads, from the Me tab, once listed. */
    private MyAdsActivity myAds(MainActivity main) {
        // The Me tab's first profile category row leads to the user's ads; the method then waits
        // until at least one ad is listed.
        main.findViewById(R.id.mTabMe).performClick();
        row(main.findViewById(R.id.mMyProfileCategoryRv), 0).performClick();
        MyAdsActivity myAds = next(main, MyAdsActivity.class);
        TestUtil.waitUntil(() -> !mine(myAds.findViewById(R.id.mAdsRv)).isEmpty());
        return myAds;
    }

    /** The details of the ad at the position in the list, once they have come. */
    private AdsDetailsActivity details(Activity from, RecyclerView list, int position) {
        // The row's mItemView opens the details screen, whose mLookForPartTv is filled only after
        // the ad's details have loaded.
        clickItem(list, position, R.id.mItemView);
        AdsDetailsActivity details = next(from, AdsDetailsActivity.class);
        TestUtil.waitUntil(() -> ((TextView) details.findViewById(R.id.mLookForPartTv)).getText().length() > 0);
        return details;
    }

    private AdsDetailsActivity details(AdsFragment ads, int position) {
        // Uses the ads tab's own list and its host activity, which is the activity that starts the
        // details screen.
        return details(ads.requireActivity(), ads.getView().findViewById(R.id.mAdsListRv), position);
    }

    /** The post screen's place, found where the phone is (no geocoder here: the app names it Mars). */
    private static void locate(PostAdsActivity post) {
        // The same point given to the sex-2 user in setUp, so the ad posted here lies about 1.0 km
        // from the other user.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        TextView place = post.findViewById(R.id.mLocationTv);
        TestUtil.waitUntil(() -> {   // the screen listens once its permission check has come back
            shadowOf((LocationManager) post.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            return place.getText().toString().equals("Mars");
        });
    }

    private static void chooseCategory(PostAdsActivity post, int position) {
        post.findViewById(R.id.mCategoryContainerCl).performClick();
        // The categories are read from the popup's flow layout; the wait covers categories that
        // arrive after the popup opens.
        ViewGroup categories = post.getCategoryAdsPopWindow().getContentView().findViewById(R.id.mTagFlowLayout);
        TestUtil.waitUntil(() -> categories.getChildCount() > position);
        categories.getChildAt(position).performClick();
    }

    private static PopupWindow popup() {
        // The newest popup window of the whole application, whichever screen showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** An ad posted by the caller through the app's ads service, with a body as long as the post screen asks. */
    private static String posted(String cid, String title) {
        // No picture, width type "1" and no id, which makes a new ad.
        return posted(cid, title, null, "1", null);
    }

    /** The same with a picture of the width type; an id re-posts that ad. */
    private static String posted(String cid, String title, String picture, String widthType, String id) {
        // Builds the service by hand and injects a fresh repository through the generated members
        // injector, bypassing the screens; it posts as the logged-in user, so the poster must log
        // in first.
        AdsServiceImpl ads = new AdsServiceImpl();
        AdsServiceImpl_MembersInjector.injectAdsRepository(ads, new AdsRepository());
        // blockingFirst waits for the first response; its cid is returned, and the tests use it as
        // the ad's id in report, block and re-post checks.
        return ads.publishAds(new PublishAdsReqEntity("", cid, title, "A walk along the river on Sunday afternoon, then a coffee.", "Paris", "Paris", "2678400",
                picture, "2.35", "48.85", widthType, null, null, null, id)).blockingFirst().getCid();
    }

    @Test
    public void anAdPostedByOneUserShowsInAnothersFilteredListAndInMyAds() throws Exception {
        // Logs the second user in only so that the next posted() call posts as him.
        main(bob, 0, R.id.mTabAds);
        posted("1", "Bob looks for a date");

        // Ann posts from the ads tab's "+" with her place (no geocoder here: the app names it Mars) and a category
        MainActivity annMain = main(ann, 0, R.id.mTabAds);
        // The "+" image on the ads tab opens the post screen.
        annMain.findViewById(R.id.mFlowImageView).performClick();
        PostAdsActivity post = next(annMain, PostAdsActivity.class);
        locate(post);
        // A three-byte temporary file as the photo; a later check expects the storage to hold
        // exactly these three bytes.
        File photo = File.createTempFile("walk", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        EventBus.getDefault().post(new EventConfig(41, Uri.fromFile(photo)));   // as the camera screen hands it over
        // The post screen keeps the uploaded picture in a private field, read by reflection to
        // learn when the upload has finished.
        Field picture = PostAdsActivity.class.getDeclaredField("picture");
        picture.setAccessible(true);
        TestUtil.waitUntil(() -> get(picture, post) != null);   // uploaded to the storage
        chooseCategory(post, 0);
        // Category position 0 is shown as "Women seeking Men".
        assertEquals("Women seeking Men", ((TextView) post.findViewById(R.id.mCategoryTv)).getText().toString());
        ((EditText) post.findViewById(R.id.mAdsTitleEtn)).setText("Ann looks for a walk");
        ((EditText) post.findViewById(R.id.mContentTitleTv)).setText("A walk along the river on Sunday afternoon, then a coffee.");
        ((ViewGroup) post.findViewById(R.id.mBottomActionBar)).getChildAt(1).performClick();
        // After posting, the success screen's mEnterPostTv leads to the new ad's details.
        AdsPublishSuccessActivity done = next(post, AdsPublishSuccessActivity.class);
        done.findViewById(R.id.mEnterPostTv).performClick();
        AdsDetailsActivity mine = next(done, AdsDetailsActivity.class);
        TestUtil.waitUntil(() -> ((TextView) mine.findViewById(R.id.mLookForPartTv)).getText().toString().equals("Ann looks for a walk"));
        // The pin tag is visible on her own new ad.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mTopPinTv).getVisibility());

        // her ad is in her ads, from the Me tab
        MyAdsActivity myAds = myAds(annMain);
        RecyclerView myList = myAds.findViewById(R.id.mAdsRv);
        // Her own list shows the place without a distance.
        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Mars"), cards(mine(myList)));
        details(myAds, myList, 0);

        // Bob sees both ads, newest first, with category and distance; the category filter narrows it
        bob.setVipUntil(System.currentTimeMillis() / 1000 + 86400);
        // 15 paws, of which the chat later costs 10, leaving the 5 asserted at the end.
        AdsFragment ads = adsTab(main(bob, 15, R.id.mTabAds));
        // The newer ad comes first, and each address carries the distance from the viewer's stored
        // position.
        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Mars 1.0km", "Bob looks for a date|Men seeking Women|Paris 1.3km"),
                cards(ads.getAdsCardLists()));
        ads.getView().findViewById(R.id.mAdsFilterIv).performClick();
        View filter = ads.getAdsFilterPopWindow().getContentView();
        ViewGroup filterCategories = filter.findViewById(R.id.mCategoryFl);
        // Waits until position 2 exists; picking it keeps only the "Women seeking Men" ad.
        TestUtil.waitUntil(() -> filterCategories.getChildCount() > 2);
        filterCategories.getChildAt(2).performClick();
        TestUtil.waitUntil(() -> {   // Go does nothing until the filter's prices have come
            // Go is clicked on each poll only while the popup still shows, so no click is sent
            // once the filter has closed.
            if (ads.getAdsFilterPopWindow().isShowing()) filter.findViewById(R.id.mGoBtn).performClick();
            return ads.getAdsCardLists().size() == 1;
        });
        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Mars 1.0km"), cards(ads.getAdsCardLists()));

        AdCard card = (AdCard) ads.getAdsCardLists().get(0);
        // hasPic is 1 because this ad was posted with the uploaded picture.
        assertEquals(1, card.getHasPic());
        // The picture URL's path, without its leading slash, is the storage key; the stored file
        // has the three bytes written above.
        assertEquals(3, StorageRoutes.INSTANCE.file(Uri.parse(card.getPicture()).getPath().substring(1)).length);

        // he opens it and chats with Ann (as a VIP; the chat costs paws)
        AdsDetailsActivity details = details(ads, 0);
        details.findViewById(R.id.mChatTv).performClick();
        // The chat opens as an ACTION_VIEW intent whose targetId query parameter is the poster's
        // id.
        Intent chat = started(details, i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals(ann.getId(), chat.getData().getQueryParameter("targetId"));
        // 15 − 10 = 5 paws remain after the chat.
        assertEquals(5, bob.getPaws());
    }

    @Test
    public void anAdReportedFromItsDetailsIsStoredWithItsId() {
        // The poster logs in so that posted() posts as her; then the other user logs in to view
        // and report the ad.
        main(ann, 0, R.id.mTabAds);
        String id = posted("2", "Ann looks for a walk");
        AdsDetailsActivity details = details(adsTab(main(bob, 0, R.id.mTabAds)), 0);
        details.findViewById(R.id.mReportBtn).performClick();
        HomeReportReasonActivity report = next(details, HomeReportReasonActivity.class);
        ((EditText) report.findViewById(R.id.mReportReasonEtn)).setText("a fake ad");
        ((ViewGroup) report.findViewById(R.id.mBottomActionBar)).getChildAt(1).performClick();
        TestUtil.waitUntil(() -> !HomeRoutes.INSTANCE.state().getReports().isEmpty());
        // The report records the reporter's id, the kind "ad", the id returned by posted(), and
        // the typed reason.
        assertEquals(List.of(new HomeRoutes.Report(bob.getId(), "ad", id, "a fake ad")), HomeRoutes.INSTANCE.state().getReports());
    }

    /** Opens the pin screen from her ad's details, once the ads tab has stored her paw balance, and taps "pay". */
    private HomePinYourAdsActivity pin(MainActivity main, int paws) {
        // The balance is read from the app's local database and must equal the paws set at log-in
        // before the pin screen opens, so paying is checked against the new balance.
        TestUtil.waitUntil(() -> CatchDatabase.getInstance(main).getMyPaw().updateMyPaw() != null
                && CatchDatabase.getInstance(main).getMyPaw().updateMyPaw().getMoney() == paws);
        MyAdsActivity myAds = myAds(main);
        AdsDetailsActivity details = details(myAds, myAds.findViewById(R.id.mAdsRv), 0);
        details.findViewById(R.id.mTopPinTv).performClick();
        HomePinYourAdsActivity pin = next(details, HomePinYourAdsActivity.class);
        // Waits for the pin categories to load before paying.
        TestUtil.waitUntil(() -> pin.getAdsCategoryLists().size() > 0);
        pin.findViewById(R.id.mPawPayBtn).performClick();
        return pin;
    }

    @Test
    public void pinningSpendsPawsAndPutsTheAdFirstTooFewPawsOffersPawsAndAPinIsCancelledAndRestored() {
        // Each user posts right after logging in, so each owns one ad and the second user's ad is
        // the newer one.
        main(ann, 0, R.id.mTabAds);
        posted("2", "Ann looks for a walk");
        main(bob, 0, R.id.mTabAds);
        posted("1", "Bob looks for a date");

        // 3 days in one category of 10 paws a day, 20% off: 24 paws
        HomePinYourAdsActivity refused = pin(main(ann, 20, R.id.mTabAds), 20);
        assertTrue(popup() instanceof PayPawPopWindow && popup().isShowing());
        assertEquals("You have 20 Paws", ((TextView) popup().getContentView().findViewById(R.id.mHavePawCountTv)).getText().toString());
        assertNull(shadowOf(refused).getNextStartedActivity());
        // The backend balance is unchanged by the refused pin.
        assertEquals(20, ann.getPaws());

        MainActivity annMain = main(ann, 30, R.id.mTabAds);
        // With 30 paws the pin succeeds and opens the pin's detail screen.
        next(pin(annMain, 30), PinTopDetailActivity.class);
        // 30 − 24 = 6.
        assertEquals(6, ann.getPaws());

        // she cancels the pin from her ad's details, then restores it
        MyAdsActivity myAds = myAds(annMain);
        AdsDetailsActivity details = details(myAds, myAds.findViewById(R.id.mAdsRv), 0);
        // On her pinned ad this button's popup confirms cancelling the pin; the pin tag shows
        // again once it is cancelled.
        details.findViewById(R.id.mShareBtn).performClick();
        popup().getContentView().findViewById(R.id.mConfirmTv).performClick();
        TestUtil.waitUntil(() -> details.findViewById(R.id.mTopPinTv).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.mTopPinTv).performClick();
        // The pin tag now opens a popup whose restore button brings the pin back, shown by
        // mTopInfoView.
        popup().getContentView().findViewById(R.id.mRestoreIv).performClick();
        TestUtil.waitUntil(() -> details.findViewById(R.id.mTopInfoView).getVisibility() == View.VISIBLE);
        // The pinned ad lists first for the other user, ahead of his own newer ad.
        assertEquals("Ann looks for a walk", cards(adsTab(main(bob, 0, R.id.mTabAds)).getAdsCardLists()).get(0).split("\\|")[0]);
    }

    @Test
    public void anAdDeletedFromMyAdsIsGone() {
        MainActivity main = main(ann, 0, R.id.mTabAds);
        posted("2", "Ann looks for a walk");
        // Newest first, so row 0 is the "friends" ad, the one deleted next.
        posted("5", "Ann looks for friends");
        RecyclerView list = myAds(main).findViewById(R.id.mAdsRv);
        TestUtil.waitUntil(() -> mine(list).size() == 2);
        clickItem(list, 0, R.id.btnDelete);
        // After the delete one ad is left, the older one.
        TestUtil.waitUntil(() -> mine(list).size() == 1);
        assertEquals("Ann looks for a walk", ((TextView) row(list, 0).findViewById(R.id.mTitleTv)).getText().toString());

        // The other user no longer sees the deleted ad; the remaining one sits at the posted()
        // point, 1.3 km from him.
        assertEquals(List.of("Ann looks for a walk|Women seeking Men|Paris 1.3km"), cards(adsTab(main(bob, 0, R.id.mTabAds)).getAdsCardLists()));
    }

    @Test
    public void anAdRePostedFromMyAdsTakesItsNewText() {
        MainActivity main = main(ann, 0, R.id.mTabAds);
        posted("2", "Ann looks for a walk");
        MyAdsActivity myAds = myAds(main);
        // location is on, but no fix comes
        LocationManager location = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Every provider is enabled while no location is simulated, so the post screen has
        // location on but never gets a fix.
        for (String provider : location.getAllProviders()) shadowOf(location).setProviderEnabled(provider, true);
        // The row's mPublishAdsMoreIv opens the post screen filled with the ad.
        clickItem(myAds.findViewById(R.id.mAdsRv), 0, R.id.mPublishAdsMoreIv);
        PostAdsActivity post = next(myAds, PostAdsActivity.class);
        EditText title = post.findViewById(R.id.mAdsTitleEtn);
        TestUtil.waitUntil(() -> title.getText().toString().equals("Ann looks for a walk"));   // the ad as it was
        // Category position 3 is shown as "Friendship".
        chooseCategory(post, 3);
        title.setText("Ann looks for a dinner");
        // posted before any location fix: the ad keeps its place
        ((ViewGroup) post.findViewById(R.id.mBottomActionBar)).getChildAt(1).performClick();
        next(post, AdsPublishSuccessActivity.class);
        // The re-posted ad has the new title and category but keeps the place from posted(),
        // "Paris".
        assertEquals(List.of("Ann looks for a dinner|Friendship|Paris"), cards(mine(myAds(main).findViewById(R.id.mAdsRv))));
    }

    @Test
    public void aPictureAdTurnedToTheLayoutsOwnSizeShowsAtThatSizeInMyAds() {
        MainActivity main = main(ann, 0, R.id.mTabAds);
        // Width type "1" gives a square picture in the list row.
        String id = posted("2", "Ann looks for a walk", "walk.jpg", "1", null);
        MyAdsActivity myAds = myAds(main);
        RecyclerView list = myAds.findViewById(R.id.mAdsRv);
        ViewGroup.LayoutParams picture = row(list, 0).findViewById(R.id.mPublishAvatarSdv).getLayoutParams();
        assertEquals("a square at first", picture.width, picture.height);
        // the ad is re-posted elsewhere with width type 0, and the list pulled down: its row is the same holder
        posted("2", "Ann looks for a walk", "walk.jpg", "0", id);
        ((SmartRefreshLayout) myAds.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        // The refresh re-binds the same row; waiting on the data shows the new width type has
        // arrived.
        TestUtil.waitUntil(() -> ((MyAdsListsBean.ListBean) mine(list).get(0)).getPic_width_type() == 0);
        picture = row(list, 0).findViewById(R.id.mPublishAvatarSdv).getLayoutParams();
        // Width type 0 makes the picture fill the row's width at the ads_picture_height dimension.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, picture.width);
        assertEquals(myAds.getResources().getDimensionPixelSize(R.dimen.ads_picture_height), picture.height);
    }

    /** Taps the button of the "more" sheet of the ad's details, which then close. */
    private static void more(AdsDetailsActivity details, String button) {
        // The "more" button opens a sheet whose buttons are found by their text.
        details.findViewById(R.id.mAdsMoreIv).performClick();
        ArrayList<View> found = new ArrayList<>();
        TestUtil.waitUntil(() -> {
            // findViewsWithText appends into found, so the wait ends once one matching view
            // exists.
            details.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        found.get(0).performClick();
        // The action closes the details screen, which the test waits for before checking the list.
        TestUtil.waitUntil(details::isFinishing);
    }

    @Test
    public void anAdSharedFromItsDetailsCountsAndBlockingItOrItsPosterTakesItOffTheList() {
        main(ann, 0, R.id.mTabAds);
        posted("2", "Ann looks for a walk");
        // Posted last, so this ad is first in the list and is the one blocked later.
        String friends = posted("6", "Ann looks for friends");
        AdsFragment ads = adsTab(main(bob, 0, R.id.mTabAds));

        AdsDetailsActivity details = details(ads, 0);
        details.findViewById(R.id.mShareBtn).performClick();
        ((SharePopWindow) popup()).getMShareTwitterIv().performClick();
        // The share button for the tweet starts a view intent to the tweet page.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().startsWith("https://twitter.com/intent/tweet"));
        // as the Twitter app reports the tweet sent
        details.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS").setPackage(details.getPackageName()));
        // The app answers the broadcast with a CommonDialog.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Share ads successful", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mContentTv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.mOkTv).performClick();   // the list reloads
        // After the list reloads, the first card's share count is "1".
        TestUtil.waitUntil(() -> "1".equals(((AdCard) ads.getAdsCardLists().get(0)).getShare_num()));

        // Blocking the first ad leaves only the older one.
        more(details(ads, 0), "Block this Ad");
        TestUtil.waitUntil(() -> cards(ads.getAdsCardLists()).size() == 1 && cards(ads.getAdsCardLists()).get(0).startsWith("Ann looks for a walk|"));
        // Blocking its poster removes the rest.
        more(details(ads, 0), "Block this user");
        TestUtil.waitUntil(() -> ads.getAdsCardLists().isEmpty());
        // The backend keeps blocked ads and users per blocking user: here only the blocked ad's id
        // and the poster's id.
        assertEquals(Set.of(friends), ChatRoomRoutes.INSTANCE.getBlockedAds().get(bob.getId()));
        assertEquals(Set.of(ann.getId()), ChatRoomRoutes.INSTANCE.getBlockedUsers().get(bob.getId()));
    }
}

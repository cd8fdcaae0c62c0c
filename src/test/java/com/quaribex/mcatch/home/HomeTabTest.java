/*
 * Exercises the home tab under Robolectric: the card stack, the list view, the filter popup,
 * reports and blocks, all against the backend replacement. setUp resets the backend and chat
 * server, sets two static home flags to false and creates three users. openAs logs a user in with
 * a given avatar and returns MainActivity once the app has stored that avatar. Swipes are made
 * from hand-built MotionEvents with frames drawn between them. Outcomes are read from HomeRoutes
 * and ChatRoomRoutes state, the adapters' data or the bound views.
 */
package com.quaribex.mcatch.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.Constants.CatchCache;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean;
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity;
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.MeServiceImpl;
import com.quaribex.mcatch.service.impl.MeServiceImpl_MembersInjector;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity;
import com.quaribex.mcatch.ui.home.HomeCardsFragment;
import com.quaribex.mcatch.ui.home.HomeFilterTagsActivity;
import com.quaribex.mcatch.ui.home.HomeFragment;
import com.quaribex.mcatch.ui.home.HomeListFragment;
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity;
import com.quaribex.mcatch.ui.me.MyProfileActivity;
import com.quaribex.mcatch.widget.SwipeRefreshRecyclerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;
import stubs.backend.ChatRoomRoutes;
import stubs.backend.HomeRoutes;
import stubs.chat.ChatServer;

/** The home tab's jobs, from MainActivity, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Three users recreated for each test; extra users such as Dee and Eve are added inside the
     * tests that need them.
     */
    private Backend.User ann, bob, cid;

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ChatServer.reset();
        // Static fields keep their values across tests in one process, so both are set to false
        // each time.
        CatchCache.IS_SHOW_HOME_CARD_NO_AVATAR = false;
        HomeFragment.Companion.setSHOW_FILTER_DIALOG(false);
        ann = person("Ann", "2");
        bob = person("Bob", "1");
        cid = person("Cid", "2");
    }

    private static Backend.User person(String name, String sex) {
        Backend.User u = TestUtil.user(name + "@example.com", "secret1", name);
        u.setSex(sex);
        u.setAge("30");
        return u;
    }

    /** Starts the app as the user, logged in, with that avatar on the backend; once the app has stored it. */
    private static MainActivity openAs(Backend.User u, String avatar) {
        // The avatar is set on the backend before login so that the app's profile load brings it
        // in.
        u.setPhoto(avatar);
        TestUtil.logIn(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.waitUntil(() -> avatar.equals(SPUtil.INSTANCE.getString("useravatar", "")));
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        // The home fragment is added asynchronously, so this waits until the fragment manager
        // holds one.
        TestUtil.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /** The cards once the feed has come (the names, top card first). */
    private static List<String> cards(HomeCardsFragment f, int count) {
        // Waits for an exact count, which lets a test also check that a feed has come back empty,
        // with count 0.
        TestUtil.waitUntil(() -> f.isAdded() && f.getStackAdapter().getData().size() == count);
        List<String> names = new ArrayList<>();
        for (HomeUserListBean.ListBean b : f.getStackAdapter().getData()) names.add(b.getNickname());
        return names;
    }

    /** Drags the top card off to the left, as a finger would, drawing frames as a screen does. */
    private static void swipeLeft(RecyclerView rv) {
        TestUtil.waitUntil(() -> rv.getLayoutManager().findViewByPosition(0) != null);
        // a card just bound scrolls back to its top (StackAdapter's smoothScrollTo); a touch during that only stops the scroll
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View top = rv.getLayoutManager().findViewByPosition(0);
        // An offscreen bitmap the size of the list to draw frames onto; nothing reads it back.
        Canvas frame = new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888));
        // The touch starts at the horizontal centre of the top card, 10 px below its top edge.
        float x = top.getLeft() + top.getWidth() / 2f, y = top.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves, 10 ms apart, shifts the finger a tenth of the list's width,
            // so at i = 10 it is one full width left of the start.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * rv.getWidth() / 10f, y, 0));
            rv.draw(frame);
        }
        // The finger lifts at one full width to the left, 10 ms after the last move at t + 100.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - rv.getWidth(), y, 0));
        // Twenty 50 ms steps give the released card 1 s of looper time to settle, with a frame
        // drawn at each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rv.draw(frame);
        }
    }

    /**
     * The latest popup window shown in the app, or null before any has been shown, which is why
     * callers check for null first.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.mOkTv).performClick();
    }

    /** The rows of the list view, once the row at position has come. */
    private static RecyclerView listRows(MainActivity main, int position) {
        // The imageCards click comes before the list fragment is read, and the fragment's view is
        // then awaited before rows are looked up.
        main.findViewById(R.id.imageCards).performClick();
        HomeListFragment list = home(main).getHomeListFragment();
        TestUtil.waitUntil(() -> list.getView() != null);
        RecyclerView rows = ((SwipeRefreshRecyclerLayout) list.requireView().findViewById(R.id.swipeRefreshLayout)).getMRecyclerView();
        TestUtil.waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows;
    }

    @Test
    public void swipingLikeOnEachOtherMakesAMatchThatOpensTheChat() {
        // Bob starts with an empty avatar, which the next steps rely on.
        HomeCardsFragment bobsCards = home(openAs(bob, "")).getHomeCardFragment();
        assertEquals(List.of("Cid", "Ann"), cards(bobsCards, 2));
        // Without an avatar the first like asks for one instead.
        RecyclerView rv = bobsCards.getRecyclerView();
        // Liking the top card, Cid's, without an avatar brings up the upload popup and no like.
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.mLikeV).performClick();
        TestUtil.waitUntil(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.mUploadBtn).performClick();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(bobsCards.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // Swiping left still records a like: first on Cid, then on Ann once she is on top.
        swipeLeft(rv);
        TestUtil.waitUntil(() -> HomeRoutes.INSTANCE.liked(bob.getId(), cid.getId()));
        swipeLeft(rv);
        TestUtil.waitUntil(() -> HomeRoutes.INSTANCE.liked(bob.getId(), ann.getId()));

        MainActivity annsApp = openAs(ann, "avatar/1.png");
        HomeCardsFragment annsCards = home(annsApp).getHomeCardFragment();
        assertEquals(List.of("Cid", "Bob"), cards(annsCards, 2));
        // Position 1 in Ann's stack is Bob; her like completes the pair with Bob's earlier like.
        annsCards.getRecyclerView().getLayoutManager().findViewByPosition(1).findViewById(R.id.mLikeV).performClick();
        TestUtil.waitUntil(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.mChatNowBtn) != null);
        // Both users have liked each other, so the routes record a match.
        assertTrue(HomeRoutes.INSTANCE.matched(ann.getId(), bob.getId()));
        popup().getContentView().findViewById(R.id.mChatNowBtn).performClick();
        TestUtil.waitUntil(() -> shadowOf(annsApp).peekNextStartedActivity() != null);
        Intent chat = shadowOf(annsApp).getNextStartedActivity();
        // The chat intent's URI carries Bob's id as targetId and his name as title.
        assertEquals("rong://" + annsApp.getPackageName() + "/conversation/private?targetId=" + bob.getId() + "&title=Bob", chat.getDataString());

        // A card view is bound again to the next person: after Eve's (verified, no height) Dee's has no badge and shows her height.
        person("Dee", "2").setHeight("170");
        Backend.User eve = person("Eve", "2");
        eve.setVerifyStatus(3);
        HomeCardsFragment cidsCards = home(openAs(cid, "avatar/1.png")).getHomeCardFragment();
        assertEquals(List.of("Eve", "Dee", "Bob", "Ann"), cards(cidsCards, 4));
        // Swiping Eve off makes the stack bind its card view again, now to Dee.
        swipeLeft(cidsCards.getRecyclerView());
        TestUtil.waitUntil(() -> HomeRoutes.INSTANCE.liked(cid.getId(), eve.getId()));
        View deesCard = cidsCards.getRecyclerView().getLayoutManager().findViewByPosition(0);
        assertEquals("Dee", ((TextView) deesCard.findViewById(R.id.mAccountTv)).getText().toString());
        assertEquals(View.INVISIBLE, deesCard.findViewById(R.id.mPhoneIv).getVisibility());
        assertEquals(View.VISIBLE, deesCard.findViewById(R.id.mHeightLv).getVisibility());
    }

    @Test
    public void aFilterNarrowsTheFeed() {
        // VIP until one day, 86400 s, past now, in epoch seconds.
        ann.setVipUntil(System.currentTimeMillis() / 1000 + 86400);
        // Only Bob carries a label, so a tag filter is expected to leave him alone in the feed.
        bob.getLabels().put("1", "Travel");
        MainActivity main = openAs(ann, "avatar/1.png");
        // Waits until the app has stored the VIP state, before the filter is used.
        TestUtil.waitUntil(() -> SPUtil.INSTANCE.getBoolean("isvip"));
        HomeFragment home = home(main);
        assertEquals(List.of("Cid", "Bob"), cards(home.getHomeCardFragment(), 2));

        main.findViewById(R.id.imageFilter).performClick();
        View filter = home.getHomeFilterPopWindow().getContentView();
        // Tags are picked on their own screen and come back to the filter.
        filter.findViewById(R.id.mSearchTagsIv).performClick();
        // The tag screen is started for a result, so its intent comes from the for-result record.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        HomeFilterTagsActivity tags = Robolectric.buildActivity(HomeFilterTagsActivity.class, pick).setup().get();
        ViewGroup system = tags.findViewById(R.id.mSystemLabelTcl);
        TestUtil.waitUntil(() -> system.getChildCount() > 0);
        // Picks the first system tag shown.
        system.getChildAt(0).performClick();
        tags.findViewById(R.id.bottomBar).performClick();
        // Results are not passed between separately built activities, so the tag screen's result
        // intent is handed back to main by hand.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        filter.findViewById(R.id.mGoBtn).performClick();
        assertEquals(List.of("Bob"), cards(home.getHomeCardFragment(), 1));

        ((ViewGroup) filter.findViewById(R.id.mShowMeFl)).getChildAt(2).performClick();
        filter.findViewById(R.id.mGoBtn).performClick();
        assertEquals(List.of(), cards(home.getHomeCardFragment(), 0));
    }

    @Test
    public void aReportIsStoredAndABlockedUserDisappears() {
        MainActivity main = openAs(ann, "avatar/1.png");
        HomeCardsFragment cards = home(main).getHomeCardFragment();
        assertEquals(List.of("Cid", "Bob"), cards(cards, 2));
        // Bob's card sits at position 1, below Cid's.
        cards.getRecyclerView().getLayoutManager().findViewByPosition(1).findViewById(R.id.mReportOrBlockV).performClick();
        popup().getContentView().findViewById(R.id.tv_report).performClick();
        HomeReportReasonActivity report = Robolectric.buildActivity(HomeReportReasonActivity.class,
            shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The first confirm is sent with the reason left blank.
        TestUtil.tapRight(report, R.id.mBottomActionBar);
        assertEquals("a blank report is refused", "Please enter your report", ((TextView) report.getPopToast().getContentView()).getText().toString());
        ((EditText) report.findViewById(R.id.mReportReasonEtn)).setText("fake photos");
        TestUtil.tapRight(report, R.id.mBottomActionBar);
        TestUtil.waitUntil(() -> !HomeRoutes.INSTANCE.state().getReports().isEmpty());
        // The stored report holds the reporter, the kind "user", the reported user and the reason
        // text.
        assertEquals(List.of(new HomeRoutes.Report(ann.getId(), "user", bob.getId(), "fake photos")), HomeRoutes.INSTANCE.state().getReports());

        // The list view opens a profile.
        View bobsRow = listRows(main, 1).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bob", ((TextView) bobsRow.findViewById(R.id.textNickname)).getText().toString());
        bobsRow.performClick();
        ChatMatchProfileActivity profile = Robolectric.buildActivity(ChatMatchProfileActivity.class,
            shadowOf(main).getNextStartedActivity()).setup().get();
        TestUtil.waitUntil(() -> "Bob".contentEquals(((TextView) profile.findViewById(R.id.mNickNameTv)).getText()));
        profile.findViewById(R.id.mReportIv).performClick();
        popup().getContentView().findViewById(R.id.tv_block).performClick();
        // Block needs the dialog's OK before it takes effect, after which the profile closes.
        confirmDialog();
        TestUtil.waitUntil(profile::isFinishing);
        // A fresh app for Ann no longer has Bob in the feed.
        assertEquals(List.of("Cid"), cards(home(openAs(ann, "avatar/1.png")).getHomeCardFragment(), 1));
    }

    @Test
    public void cardsAndProfilesShowOnlineStatePhotoWallAndAdsAndAnAdBlockedFromACardLeavesIt() {
        // Bob, logged in, posts an ad and a photo for his wall through the app's services.
        TestUtil.logIn(bob);
        AdsServiceImpl ads = new AdsServiceImpl();
        // The injector sets the repository because the service is built outside the app's
        // injection.
        AdsServiceImpl_MembersInjector.injectAdsRepository(ads, new AdsRepository());
        ads.publishAds(new PublishAdsReqEntity("", "1", "Bob looks for a date", "A body of an ad", "Paris", "Paris", "2678400",
                null, "2.35", "48.85", "1", null, null, null, null)).blockingFirst();
        MeServiceImpl me = new MeServiceImpl();
        MeServiceImpl_MembersInjector.injectMeRepository(me, new MeRepository());
        UserRegisterEntity wall = new UserRegisterEntity();
        wall.setAlbum("0,https://example.com/wall.png,1");
        // Saving the album through the profile service gives Bob a photo wall for the cards to
        // show.
        me.modifyPersonalProfileData(wall).blockingFirst();

        MainActivity main = openAs(ann, "avatar/1.png");
        HomeCardsFragment cards = home(main).getHomeCardFragment();
        assertEquals(List.of("Cid", "Bob"), cards(cards, 2));
        RecyclerView.LayoutManager stack = cards.getRecyclerView().getLayoutManager();
        // Bob's card is the second in the stack and may be laid out after Cid's, so it is awaited.
        TestUtil.waitUntil(() -> stack.findViewByPosition(1) != null);
        View cidsCard = stack.findViewByPosition(0), bobsCard = stack.findViewByPosition(1);
        // online_status "0" (a live session) selects the mark, "1" leaves it unselected
        assertFalse(cidsCard.findViewById(R.id.mOnlineIv).isSelected());
        // Cid has published no ad, so her card hides the ad strip.
        assertEquals(View.GONE, cidsCard.findViewById(R.id.mAdsRecycler).getVisibility());
        assertTrue(bobsCard.findViewById(R.id.mOnlineIv).isSelected());
        assertEquals(View.VISIBLE, bobsCard.findViewById(R.id.mOnlineIv).getVisibility());
        assertEquals(View.VISIBLE, bobsCard.findViewById(R.id.mWallRecycler).getVisibility());
        RecyclerView bobsAds = bobsCard.findViewById(R.id.mAdsRecycler);
        // Bob's single ad gives his strip one item.
        assertEquals(1, bobsAds.getAdapter().getItemCount());

        // Bob's profile, from the list view, shows him online and his ad.
        listRows(main, 1).findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatMatchProfileActivity profile = Robolectric.buildActivity(ChatMatchProfileActivity.class,
            shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView profileAds = profile.findViewById(R.id.mAdsRv);   // shown from the start: its item tells the profile has come
        TestUtil.waitUntil(() -> profileAds.getAdapter().getItemCount() == 1);
        // The profile's online mark is selected for Bob, as on his card.
        assertTrue(profile.findViewById(R.id.mUserOnlineableIv).isSelected());

        // Blocking the ad from Bob's card takes it off the card.
        TestUtil.waitUntil(() -> bobsAds.findViewHolderForAdapterPosition(0) != null);
        bobsAds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mPublishAdsMoreIv).performClick();
        popup().getContentView().findViewById(R.id.tv_block).performClick();
        confirmDialog();
        // Blocked ads are kept under the id of the user who blocked them.
        TestUtil.waitUntil(() -> ChatRoomRoutes.INSTANCE.getBlockedAds().containsKey(ann.getId()));
        HomeCardsFragment again = home(openAs(ann, "avatar/1.png")).getHomeCardFragment();
        assertEquals(List.of("Cid", "Bob"), cards(again, 2));
        // Bob is still in the feed after the ad block, but his card's ad list is now empty.
        assertTrue(again.getStackAdapter().getData().get(1).getCardList().isEmpty());
    }
}

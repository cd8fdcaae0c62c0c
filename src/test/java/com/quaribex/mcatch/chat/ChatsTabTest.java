/*
 * Runs the chat screens end to end under Robolectric, with the backend and chat server
 * replacements reset and the chat client logged out before each test. setUp creates three
 * accounts. like goes through the app's own home service. say puts messages straight into the chat
 * server, with no screen involved. Screens are then built from the intents the app starts and
 * clicked as a user would, and the tests check the list data, tab labels and chat server state.
 * open finds a conversation row by sender name and returns its room once messages have loaded, and
 * idleFor moves the main looper's clock for the delayed rating prompt.
 */
package com.quaribex.mcatch.chat;

import static com.quaribex.mcatch.TestUtil.logIn;
import static com.quaribex.mcatch.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.adapter.ChatListAdapter;
import com.quaribex.mcatch.data.protocal.bean.SimplePersonalBean;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.db.CatchDatabase;
import com.quaribex.mcatch.db.entity.ChatConversationsEntity;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.chat.ChatDelGroupUserActivity;
import com.quaribex.mcatch.ui.chat.ChatGroupDataActivity;
import com.quaribex.mcatch.ui.chat.ChatGroupListActivity;
import com.quaribex.mcatch.ui.chat.ChatMatchListActivity;
import com.quaribex.mcatch.ui.chat.ChatRoomActivity;
import com.quaribex.mcatch.ui.login.LoginActivity;
import com.quaribex.mcatch.ui.me.FeedbackActivity;
import com.quaribex.mcatch.widget.dialog.EvaluatePopWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import stubs.backend.Backend;
import stubs.chat.ChatServer;

/** The chats tab, the room a row opens and its rating prompt, the match list and group chats, against the backend and chat service replacements. */
@RunWith(RobolectricTestRunner.class)
public class ChatsTabTest {
    /**
     * Three accounts created anew by setUp for each test; their ids key the likes and the chat
     * server's messages.
     */
    private Backend.User ann, bob, cat;

    /**
     * The backend is started before it is reset, and the users are created only after the reset so
     * they land in the cleared store.
     */
    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ChatServer.reset();
        // as on a fresh start, the chat client is not connected until MainActivity connects it
        RongIMClient.getInstance().logout();
        // The static database field is cleared so an instance left by an earlier test is not
        // reused.
        CatchDatabase.instance = null;
        ann = TestUtil.user("ann@example.com", "secret1", "Ann");
        bob = TestUtil.user("bob@example.com", "secret1", "Bob");
        cat = TestUtil.user("cat@example.com", "secret1", "Cat");
    }

    /** from likes to, through the app's home service (type "2", as HomeRoutes reads it). */
    private static void like(Backend.User from, Backend.User to) {
        logIn(from);
        HomeServiceImpl home = new HomeServiceImpl();
        // The service is built outside the app's injection, so its repository is set by hand.
        home.setHomeRepository(new HomeRepository());
        home.setIndexAdsLike(to.getId(), "2").blockingFirst();
    }

    private static void say(Backend.User from, Backend.User to, String text) {
        // The message is injected on the server side, so it is already waiting when the receiver's
        // app loads its conversations.
        ChatServer.send(from.getId(), false, to.getId(), TextMessage.obtain(text));
    }

    @Test
    public void aMessageShowsWithItsUnreadCountAndAMatchInTheMatchList() {
        // Bob and Ann like each other, while Cat's like of Ann is one-sided; the match list below
        // must therefore hold exactly Bob.
        like(ann, bob);
        like(bob, ann);
        like(cat, ann);
        say(bob, ann, "Hi Ann");
        say(bob, ann, "Free tonight?");
        // Logged in last, Ann is the user MainActivity starts as.
        logIn(ann);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty stored chat token shows the app has got past the chat login, so the tab is
        // not read before conversations can load.
        waitUntil(() -> !SPUtil.INSTANCE.getString("rong_token", "").isEmpty());
        main.findViewById(R.id.mTabChat).performClick();
        ChatListAdapter chats = (ChatListAdapter) ((RecyclerView) main.findViewById(R.id.mChatListRv)).getAdapter();
        waitUntil(() -> !chats.getData().isEmpty());
        ChatConversationsEntity row = chats.getData().get(0);
        assertEquals("Bob", row.getSenderUserName());
        assertEquals("Free tonight?", row.getLatestMessage());
        // Both of Bob's messages are unread, so the count is "2", which the row holds as a string.
        assertEquals("2", row.getUnreadMessageCount());
        // The tab label carries the unread total over all conversations, here only Bob's 2.
        waitUntil(() -> "Chats (2)".equals(((TextView) main.findViewById(R.id.mTabChat)).getText().toString()));

        main.findViewById(R.id.mMatchListDav).performClick();
        // The click only records an intent; Robolectric does not launch it, so the match list is
        // built from that captured intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        ChatMatchListActivity matches = Robolectric.buildActivity(ChatMatchListActivity.class, next).setup().get();
        waitUntil(() -> !matches.getMMatchUserListAdapter().getData().isEmpty());
        assertEquals(1, matches.getMMatchUserListAdapter().getData().size());
        assertEquals("Bob", matches.getMMatchUserListAdapter().getData().get(0).getNickname());
    }

    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    private <T extends Activity> T show(Class<T> screen, Intent intent) {
        return TestUtil.open(screen, intent);
    }

    /** From the launcher through the login screen to the chats tab, as Ann. */
    private MainActivity launch() {
        // Without a login, MainActivity starts the login screen; after logging in, login starts
        // MainActivity again, and that second instance is the one used.
        MainActivity start = show(MainActivity.class, null);
        LoginActivity login = show(LoginActivity.class, shadowOf(start).getNextStartedActivity());
        assertTrue(TestUtil.logsIn(login, "ann@example.com", "secret1"));
        MainActivity main = show(MainActivity.class, shadowOf(login).getNextStartedActivity());
        main.findViewById(R.id.mTabChat).performClick();
        return main;
    }

    /**
     * Text of the chat tab, which holds the unread total, such as "Chats (4)" for two
     * conversations with two unread messages each.
     */
    private static String tab(MainActivity main) {
        return ((TextView) main.findViewById(R.id.mTabChat)).getText().toString();
    }

    /** Taps the conversation with name on the chats tab: the room it opens. */
    private ChatRoomActivity open(MainActivity main, String name) {
        ChatListAdapter chats = (ChatListAdapter) ((RecyclerView) main.findViewById(R.id.mChatListRv)).getAdapter();
        // The list fills asynchronously, so this waits for a row with that sender before searching
        // for it.
        waitUntil(() -> chats.getData().stream().anyMatch(c -> name.equals(c.getSenderUserName())));
        // The position is looked up on every call because a search or a new message can reorder or
        // narrow the list.
        int at = chats.getData().indexOf(chats.getData().stream().filter(c -> name.equals(c.getSenderUserName())).findFirst().get());
        RecyclerView list = main.findViewById(R.id.mChatListRv);
        // A row has a view holder only once it is laid out; until then the click below would have
        // nothing to act on.
        waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.mItemView).performClick();
        ChatRoomActivity room = show(ChatRoomActivity.class, shadowOf(main).getNextStartedActivity());
        // Returns only after the room has at least one message, so callers can assert on its
        // contents straight away.
        waitUntil(() -> !room.getMChatAdapter().getData().isEmpty());
        return room;
    }

    @Test
    public void aTappedRowOpensTheRoomWhereTheReplyGoesOutTheNextMessageArrivesLiveAndASearchFindsIt() {
        say(bob, ann, "Hi Ann");
        say(bob, ann, "Free tonight?");
        say(cat, ann, "Hello");
        say(cat, ann, "Coffee?");
        MainActivity main = launch();
        // Two messages from Bob plus two from Cat give the total of 4.
        waitUntil(() -> "Chats (4)".equals(tab(main)));
        ChatRoomActivity room = open(main, "Bob");
        // ChatRoomTest.shown gives one string per message, which here must read as side, text and
        // status.
        assertEquals(List.of("left Hi Ann SENT", "left Free tonight? SENT"), ChatRoomTest.shown(room));
        // Opening Bob's room reads his two messages, so the total drops from 4 to Cat's 2.
        waitUntil(() -> "Chats (2)".equals(tab(main)));

        ChatRoomTest.type(room, "Yes, at 8?");
        // The newest message stored between Bob and Ann must be the reply typed in the room, which
        // shows it reached the chat server.
        TextMessage reply = (TextMessage) ChatServer.history(bob.getId(), false, ann.getId(), -1, 1).get(0).content;
        assertEquals("Yes, at 8?", reply.getContent());
        say(bob, ann, "Perfect");
        // A message that arrives while the room is open is appended live: two received, one sent
        // and one new make 4, and the fourth is on the left; startsWith leaves its status
        // unchecked.
        waitUntil(() -> ChatRoomTest.shown(room).size() == 4);
        assertTrue(ChatRoomTest.shown(room).get(3).startsWith("left Perfect "));

        // a row of a searched list opens its own room, now that Bob's row comes first
        room.finish();
        ((EditText) main.findViewById(R.id.mSearchChatEtn)).setText("Cat");
        // With "Cat" in the search box, open still finds her row by name wherever it sits.
        ChatRoomActivity cats = open(main, "Cat");
        assertEquals(List.of("left Hello SENT", "left Coffee? SENT"), ChatRoomTest.shown(cats));
        // Cat's two messages are now read, which leaves one unread in the total.
        waitUntil(() -> "Chats (1)".equals(tab(main)));

        // the search key finds a conversation by a word of its messages
        cats.finish();
        EditText search = main.findViewById(R.id.mSearchChatEtn);
        search.setText("Coffee");
        // The keyboard's search action is sent after the text, as pressing the search key would
        // do.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ChatListAdapter chats = (ChatListAdapter) ((RecyclerView) main.findViewById(R.id.mChatListRv)).getAdapter();
        // Only Cat's conversation holds "Coffee?", so the list must narrow to her single row.
        waitUntil(() -> chats.getData().size() == 1 && "Cat".equals(chats.getData().get(0).getSenderUserName()));
    }

    /** A message sent in the room asks for a rating; "Not now" asks again later, "Rate us" and feedback stop it. */
    @Test
    public void aSentMessageBringsTheRatingPromptAndEachAnswerDoesItsPart() {
        say(bob, ann, "Hi Ann");
        MainActivity main = launch();
        ChatRoomActivity room = open(main, "Bob");
        // The prompt belongs to the room and exists before it shows, so the same object is checked
        // through every step.
        EvaluatePopWindow rate = room.getMEvaluatePopupWindow();
        ChatRoomTest.type(room, "Hi Bob");
        // Five seconds of looper time after sending is enough for the first prompt.
        idleFor(5);
        assertTrue(rate.isShowing());
        rate.getContentView().findViewById(R.id.mNotNowTv).performClick();
        assertFalse(rate.isShowing());
        ChatRoomTest.type(room, "Still there?");
        idleFor(5);
        assertFalse("asked again only 20 s after the next message", rate.isShowing());
        // 5 s plus 15 s adds up to the 20 s that the assertion above names.
        idleFor(15);
        assertTrue(rate.isShowing());
        rate.getContentView().findViewById(R.id.mEvaluateTv).performClick();
        // Nothing in the test environment takes the rating intent, so the app's fallback toast is
        // what shows.
        assertEquals("You don't have an app market installed, not even a browser!", ShadowToast.getTextOfLatestToast());
        ChatRoomTest.type(room, "Bye");
        idleFor(20);
        assertFalse("not asked again in this room", rate.isShowing());

        room.finish();
        // A freshly opened room for the same conversation asks again within 5 s; the rule checked
        // above holds only in the room where Rate us was tapped.
        ChatRoomActivity again = open(main, "Bob");
        EvaluatePopWindow rateAgain = again.getMEvaluatePopupWindow();
        ChatRoomTest.type(again, "Back again");
        idleFor(5);
        rateAgain.getContentView().findViewById(R.id.mFacebookTv).performClick();
        // The feedback choice is checked by the class of the activity it starts.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs the main-looper tasks that fall due within the given time by advancing its clock, with
     * no real waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aGroupWithTwoFriendsIsCreatedRenamedLosesAMemberAndIsDisbandedByItsOwner() {
        say(bob, ann, "Hi");
        say(cat, ann, "Hello");
        // The Me tab is checked for the same 30 Paws after the group exists, so making the group
        // leaves the balance as it was.
        ann.setPaws(30);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(TestUtil.logsIn(login, "ann@example.com", "secret1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitUntil(() -> "Ann".equals(SPUtil.INSTANCE.getString("username", ""))); // the name the group's creator goes by, once the app has stored it
        main.findViewById(R.id.mTabChat).performClick();
        // The add button opens the friend picker.
        main.findViewById(R.id.mAddChatsIv).performClick();
        ChatGroupListActivity pick = Robolectric.buildActivity(ChatGroupListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView people = pick.findViewById(R.id.mChatGroupRv);
        waitUntil(() -> pick.getMChatGroupListAdapter().getItemCount() == 5); // B, Bob, C, Cat, #
        waitUntil(() -> people.findViewHolderForAdapterPosition(3) != null);
        // Positions 1 and 3 are Bob and Cat; 0 and 2 are the letter headers listed above.
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        people.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Confirming ends the picker, which then starts the new group's conversation.
        TestUtil.tapRight(pick, R.id.mBottomActionBar);
        waitUntil(pick::isFinishing);
        // In the freshly reset chat server the new group is expected to get id "1", which the
        // conversation intent carries as targetId.
        assertEquals("1", shadowOf(pick).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // The default name joins the picked members' names and then the creator's.
        assertEquals("Bob,Cat,Ann", ChatServer.groupName("1"));
        // As a member, Cat has the group's creation notice among her conversations, and it names
        // the creator by her stored username.
        ChatServer.Msg first = ChatServer.conversations(cat.getId()).stream().filter(m -> m.group && m.to.equals("1")).findFirst().get();
        assertEquals("Ann created the group", ((TextMessage) first.content).getContent());
        main.findViewById(R.id.mTabMe).performClick();
        RecyclerView menu = main.findViewById(R.id.mMyProfileCategoryRv);
        waitUntil(() -> menu.findViewHolderForAdapterPosition(2) != null
                && "30 Paws".equals(((TextView) menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mMyProfileCategoryTv)).getText().toString()));

        // The group info screen is opened directly, with the id as an int extra; the same intent
        // is reused below.
        Intent group = new Intent(RuntimeEnvironment.getApplication(), ChatGroupDataActivity.class).putExtra("groupId", 1);
        ChatGroupDataActivity data = Robolectric.buildActivity(ChatGroupDataActivity.class, group).setup().get();
        waitUntil(() -> data.getMChatGroupNumberAdapter().getData().size() == 5); // 3 members, add, remove
        data.findViewById(R.id.mGroupNameEtn).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.mChatGroupNameEtn)).setText("Weekend");
        rename.findViewById(R.id.mSaveGroupChatTv).performClick();
        // The new name is checked on the chat server, so the rename must have reached it and not
        // only the screen.
        waitUntil(() -> "Weekend".equals(ChatServer.groupName("1")));

        RecyclerView grid = data.findViewById(R.id.mGroupListRv);
        // Position 4 is the remove tile, after the three members and the add tile.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(4) != null);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The remove screen is started for a result, so its intent comes from the for-result
        // record.
        ChatDelGroupUserActivity remove = Robolectric.buildActivity(ChatDelGroupUserActivity.class,
                shadowOf(data).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView members = remove.findViewById(R.id.mChatMemberRv);
        List<SimplePersonalBean> shown = remove.getMChatDelGroupNumberAdapter().getData();
        // Cat's position in the remove list is looked up by nickname, not assumed.
        int catAt = shown.indexOf(shown.stream().filter(m -> m.getNickname().equals("Cat")).findFirst().get());
        waitUntil(() -> members.findViewHolderForAdapterPosition(catAt) != null);
        members.findViewHolderForAdapterPosition(catAt).itemView.performClick();
        TestUtil.tapRight(remove, R.id.mBottomActionBar);
        waitUntil(remove::isFinishing);

        // A new screen built from the same intent reloads the group: two members plus add and
        // remove make 4.
        ChatGroupDataActivity after = Robolectric.buildActivity(ChatGroupDataActivity.class, group).setup().get();
        waitUntil(() -> after.getMChatGroupNumberAdapter().getData().size() == 4);
        assertEquals("Weekend", ((TextView) after.findViewById(R.id.mGroupNameEtn)).getText().toString());
        assertFalse("Cat is no longer a member", after.getMChatGroupNumberAdapter().getData().stream().anyMatch(m -> "Cat".equals(m.getNickname())));

        // the owner's Quit, from the group's conversation, disbands the group
        Robolectric.buildActivity(ChatGroupDataActivity.class, new Intent(group).putExtra("isQuit", true)).setup();
        waitUntil(() -> ChatServer.groupName("1").isEmpty());
    }
}

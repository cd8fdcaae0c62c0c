package com.quaribex.mcatch.chat;

import static com.quaribex.mcatch.TestUtil.logIn;
import static com.quaribex.mcatch.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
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
import com.quaribex.mcatch.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.message.TextMessage;
import stubs.backend.Backend;
import stubs.chat.ChatServer;

/** The chats tab, the match list and group chats, against the backend and chat service replacements. */
@RunWith(RobolectricTestRunner.class)
public class ChatsTabTest {
    private Backend.User ann, bob, cat;

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ChatServer.reset();
        CatchDatabase.instance = null;
        ann = TestUtil.user("ann@example.com", "secret1", "Ann");
        bob = TestUtil.user("bob@example.com", "secret1", "Bob");
        cat = TestUtil.user("cat@example.com", "secret1", "Cat");
    }

    /** from likes to, through the app's home service (type "2", as HomeRoutes reads it). */
    private static void like(Backend.User from, Backend.User to) {
        logIn(from);
        HomeServiceImpl home = new HomeServiceImpl();
        home.setHomeRepository(new HomeRepository());
        home.setIndexAdsLike(to.getId(), "2").blockingFirst();
    }

    private static void say(Backend.User from, Backend.User to, String text) {
        ChatServer.send(from.getId(), false, to.getId(), TextMessage.obtain(text));
    }

    @Test
    public void aMessageShowsWithItsUnreadCountAndAMatchInTheMatchList() {
        like(ann, bob);
        like(bob, ann);
        like(cat, ann);
        say(bob, ann, "Hi Ann");
        say(bob, ann, "Free tonight?");
        logIn(ann);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !SPUtil.INSTANCE.getString("rong_token", "").isEmpty());
        main.findViewById(R.id.mTabChat).performClick();
        ChatListAdapter chats = (ChatListAdapter) ((RecyclerView) main.findViewById(R.id.mChatListRv)).getAdapter();
        waitUntil(() -> !chats.getData().isEmpty());
        ChatConversationsEntity row = chats.getData().get(0);
        assertEquals("Bob", row.getSenderUserName());
        assertEquals("Free tonight?", row.getLatestMessage());
        assertEquals("2", row.getUnreadMessageCount());
        waitUntil(() -> "Chats (2)".equals(((TextView) main.findViewById(R.id.mTabChat)).getText().toString()));

        main.findViewById(R.id.mMatchListDav).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ChatMatchListActivity matches = Robolectric.buildActivity(ChatMatchListActivity.class, next).setup().get();
        waitUntil(() -> !matches.getMMatchUserListAdapter().getData().isEmpty());
        assertEquals(1, matches.getMMatchUserListAdapter().getData().size());
        assertEquals("Bob", matches.getMMatchUserListAdapter().getData().get(0).getNickname());
    }

    @Test
    public void aGroupWithTwoFriendsIsCreatedRenamedAndLosesAMember() {
        say(bob, ann, "Hi");
        say(cat, ann, "Hello");
        ann.setPaws(30);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(TestUtil.logsIn(login, "ann@example.com", "secret1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.mTabChat).performClick();
        main.findViewById(R.id.mAddChatsIv).performClick();
        ChatGroupListActivity pick = Robolectric.buildActivity(ChatGroupListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView people = pick.findViewById(R.id.mChatGroupRv);
        waitUntil(() -> pick.getMChatGroupListAdapter().getItemCount() == 5); // B, Bob, C, Cat, #
        waitUntil(() -> people.findViewHolderForAdapterPosition(3) != null);
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        people.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((ViewGroup) pick.findViewById(R.id.mBottomActionBar)).getChildAt(1).performClick();
        waitUntil(pick::isFinishing);
        assertEquals("1", shadowOf(pick).getNextStartedActivity().getData().getQueryParameter("targetId"));
        assertEquals("Bob,Cat,Ann", ChatServer.groupName("1"));
        ChatServer.Msg first = ChatServer.conversations(cat.getId()).stream().filter(m -> m.group && m.to.equals("1")).findFirst().get();
        assertEquals("Ann created the group", ((TextMessage) first.content).getContent());
        main.findViewById(R.id.mTabMe).performClick();
        RecyclerView menu = main.findViewById(R.id.mMyProfileCategoryRv);
        waitUntil(() -> menu.findViewHolderForAdapterPosition(2) != null
                && "30 Paws".equals(((TextView) menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mMyProfileCategoryTv)).getText().toString()));

        Intent group = new Intent(RuntimeEnvironment.getApplication(), ChatGroupDataActivity.class).putExtra("groupId", 1);
        ChatGroupDataActivity data = Robolectric.buildActivity(ChatGroupDataActivity.class, group).setup().get();
        waitUntil(() -> data.getMChatGroupNumberAdapter().getData().size() == 5); // 3 members, add, remove
        data.findViewById(R.id.mGroupNameEtn).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.mChatGroupNameEtn)).setText("Weekend");
        rename.findViewById(R.id.mSaveGroupChatTv).performClick();
        waitUntil(() -> "Weekend".equals(ChatServer.groupName("1")));

        RecyclerView grid = data.findViewById(R.id.mGroupListRv);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(4) != null);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        ChatDelGroupUserActivity remove = Robolectric.buildActivity(ChatDelGroupUserActivity.class,
                shadowOf(data).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView members = remove.findViewById(R.id.mChatMemberRv);
        List<SimplePersonalBean> shown = remove.getMChatDelGroupNumberAdapter().getData();
        int catAt = shown.indexOf(shown.stream().filter(m -> m.getNickname().equals("Cat")).findFirst().get());
        waitUntil(() -> members.findViewHolderForAdapterPosition(catAt) != null);
        members.findViewHolderForAdapterPosition(catAt).itemView.performClick();
        ((ViewGroup) remove.findViewById(R.id.mBottomActionBar)).getChildAt(1).performClick();
        waitUntil(remove::isFinishing);

        ChatGroupDataActivity after = Robolectric.buildActivity(ChatGroupDataActivity.class, group).setup().get();
        waitUntil(() -> after.getMChatGroupNumberAdapter().getData().size() == 4);
        assertEquals("Weekend", ((TextView) after.findViewById(R.id.mGroupNameEtn)).getText().toString());
        assertNull("Cat no longer sends to the group", ChatServer.send(cat.getId(), true, "1", TextMessage.obtain("x")));
        ChatServer.send(ann.getId(), true, "1", TextMessage.obtain("Saturday?"));
        assertFalse("nor receives from it", ChatServer.conversations(cat.getId()).stream().anyMatch(m -> m.group));
    }
}

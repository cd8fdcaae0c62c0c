package com.quaribex.mcatch.history;

import static com.quaribex.mcatch.TestUtil.logIn;
import static com.quaribex.mcatch.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaribex.mcatch.R;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.adapter.HistoryUserListAdapter;
import com.quaribex.mcatch.adapter.TabsFragmentAdapter;
import com.quaribex.mcatch.data.protocal.bean.BrowseMeUserRecodeListBean;
import com.quaribex.mcatch.data.protocal.bean.MyBrowseUserRecodeListBean;
import com.quaribex.mcatch.ui.app.MainActivity;
import com.quaribex.mcatch.ui.chat.ChatMatchProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;
import stubs.chat.ChatServer;

/** The history pages: a profile view seen from both sides, and removing a record of it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ChatServer.reset();
    }

    /** The list of the history page at index, shown from the History tab, once it holds rows. */
    private static RecyclerView page(MainActivity main, int index) {
        main.findViewById(R.id.mTabHistory).performClick();
        ViewPager pager = main.findViewById(R.id.mHistoryVp);
        pager.setCurrentItem(index);
        waitUntil(() -> ((TabsFragmentAdapter) pager.getAdapter()).getFragments().get(index).getView() != null);
        RecyclerView list = ((TabsFragmentAdapter) pager.getAdapter()).getFragments().get(index).getView().findViewById(R.id.mLikeOrBrowseRv);
        waitUntil(() -> !adapter(list).getData().isEmpty());
        return list;
    }

    private static HistoryUserListAdapter adapter(RecyclerView list) {
        return (HistoryUserListAdapter) list.getAdapter();
    }

    @Test
    public void aProfileViewShowsOnBothSidesAndItsRecordCanBeRemoved() {
        Backend.User ann = TestUtil.user("ann@example.com", "secret1", "Ann");
        Backend.User bob = TestUtil.user("bob@example.com", "secret1", "Bob");
        logIn(ann);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatMatchProfileActivity.class).putExtra("cuid", bob.getId());
        ChatMatchProfileActivity profile = Robolectric.buildActivity(ChatMatchProfileActivity.class, open).setup().get();
        waitUntil(() -> "Bob".equals(((TextView) profile.findViewById(R.id.mNickNameTv)).getText().toString()));

        logIn(bob);
        MainActivity bobs = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> "History (1)".equals(((TextView) bobs.findViewById(R.id.mTabHistory)).getText().toString()));
        BrowseMeUserRecodeListBean.ListBean visitor = (BrowseMeUserRecodeListBean.ListBean) adapter(page(bobs, 1)).getData().get(0);
        assertEquals("Viewed me", ((ViewPager) bobs.findViewById(R.id.mHistoryVp)).getAdapter().getPageTitle(1));
        assertEquals("Ann", visitor.getNickname());

        logIn(ann);
        MainActivity anns = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView viewed = page(anns, 3);
        assertEquals("Bob", ((MyBrowseUserRecodeListBean.ListBean) adapter(viewed).getData().get(0)).getNickname());
        waitUntil(() -> viewed.findViewHolderForAdapterPosition(0) != null);
        viewed.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        PopupWindow remove = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        remove.getContentView().findViewById(R.id.mRemoveTv).performClick();
        waitUntil(() -> adapter(viewed).getData().isEmpty());
    }
}

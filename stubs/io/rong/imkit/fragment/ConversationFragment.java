// Stands in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment: a plain list of the messages of the
// conversation named by its activity's intent Uri rong://<package>/conversation/<type>?targetId=..&title=..
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import io.rong.imkit.IUserInfoProvider;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Unlike IMKit's conversation screen, this one has no input bar or portraits and does not follow
 * incoming messages: the list is reloaded only in onResume.
 */
public class ConversationFragment extends Fragment {
    private final List<Message> messages = new ArrayList<>();
    private BaseAdapter adapter;

    private Uri uri() { return getActivity() == null ? null : getActivity().getIntent().getData(); }

    public Conversation.ConversationType getConversationType() {
        Uri u = uri();
        return u == null ? null : Conversation.ConversationType.valueOf(u.getLastPathSegment().toUpperCase(Locale.ROOT));
    }

    public String getTargetId() {
        Uri u = uri();
        return u == null ? null : u.getQueryParameter("targetId");
    }

    /** Answers from the user info cache or the app's provider; not at all when neither knows the user. */
    public void getUserInfo(String userId, IUserInfoProvider.UserInfoCallback callback) {
        io.rong.imlib.model.UserInfo u = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (u != null) callback.onGotUserInfo(u);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new BaseAdapter() {
            @Override public int getCount() { return messages.size(); }

            @Override public Object getItem(int i) { return messages.get(i); }

            @Override public long getItemId(int i) { return messages.get(i).getMessageId(); }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override public View getView(int i, View v, ViewGroup parent) {
                if (v == null) v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                Message m = messages.get(i);
                IContainerItemProvider.MessageProvider p = RongIM.getMessageTemplate(m.getContent().getClass());
                if (p != null) p.bindView(v, i, m.getContent(), new UIMessage(m));
                else ((TextView) v.findViewById(android.R.id.text1)).setText(m.getContent().getClass().getSimpleName());
                return v;
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    /** Reloads the latest messages, oldest at the top. */
    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().getHistoryMessages(getConversationType(), getTargetId(), -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override public void onSuccess(List<Message> page) {
                        messages.clear();
                        messages.addAll(page);
                        Collections.reverse(messages);
                        adapter.notifyDataSetChanged();
                    }

                    @Override public void onError(RongIMClient.ErrorCode errorCode) {}
                });
    }
}

// Stands in for RongCloud IMKit's io.rong.imkit.RongIM: the UI kit's entry point. Connection and messages go through
// io.rong.imlib.RongIMClient (the in-process stubs.chat.ChatServer); info caches live in RongUserInfoManager.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /**
     * Declares no constants, unlike IMKit's, which names each reason a send can fail.
     */
    public enum SentMessageErrorCode {}

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM instance = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new ConcurrentHashMap<>();

    static { registerMessageTemplate(new TextMessageItemProvider()); }

    public static RongIM getInstance() { return instance; }

    /** The in-process service needs no app key. */
    public static void init(Context context, String appKey) {}

    public static void connect(String token, RongIMClient.ConnectCallback callback) { RongIMClient.connect(token, callback); }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /** The provider shows the message bodies named by its ProviderTag in the conversation screen. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> contentType) { return templates.get(contentType); }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, cache);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean cache) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, cache);
    }

    /** The plain conversation fragment shows no portraits and sends nothing itself, so neither listener is called. */
    public static void setConversationClickListener(ConversationClickListener listener) {}

    /**
     * The listener is dropped, so onSend and onSent are never called. IMKit, by contrast, passes
     * each outgoing message through onSend before sending it and reports it to onSent afterwards.
     */
    public void setSendMessageListener(OnSendMessageListener listener) {}

    public void refreshUserInfoCache(UserInfo info) { RongUserInfoManager.getInstance().setUserInfo(info); }

    public void refreshGroupInfoCache(Group group) { RongUserInfoManager.getInstance().setGroupInfo(group); }

    public void logout() { RongIMClient.getInstance().logout(); }

    /** Opens rong://<package>/conversation/<type>?targetId=..&title=.. (the app's manifest routes it to its conversation screen). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName() + "/conversation/" + type.name().toLowerCase(Locale.ROOT))
                .buildUpon().appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

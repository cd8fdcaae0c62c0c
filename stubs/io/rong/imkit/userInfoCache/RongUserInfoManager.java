// Stands in for RongCloud IMKit's io.rong.imkit.userInfoCache.RongUserInfoManager: the user and group info caches,
// filled from the app's providers (set through RongIM) and from RongIM.refresh*InfoCache.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private volatile RongIM.UserInfoProvider userProvider;
    private volatile RongIM.GroupInfoProvider groupProvider;
    private volatile boolean cacheUsers, cacheGroups;

    public static RongUserInfoManager getInstance() { return instance; }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) { userProvider = provider; cacheUsers = cache; }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean cache) { groupProvider = provider; cacheGroups = cache; }

    public void setUserInfo(UserInfo info) { users.put(info.getUserId(), info); }

    public void setGroupInfo(Group group) { groups.put(group.getId(), group); }

    /** The cached info, else the provider's answer (cached unless a refresh came in meanwhile); null if none. */
    public UserInfo getUserInfo(String userId) {
        UserInfo u = users.get(userId);
        // This stub asks the provider synchronously, unlike IMKit, which gives null at first and
        // fetches the info in the background.
        if (u != null || userProvider == null || (u = userProvider.getUserInfo(userId)) == null || !cacheUsers) return u;
        users.putIfAbsent(userId, u);
        return users.get(userId);
    }

    public Group getGroupInfo(String groupId) {
        Group g = groups.get(groupId);
        if (g != null || groupProvider == null || (g = groupProvider.getGroupInfo(groupId)) == null || !cacheGroups) return g;
        groups.putIfAbsent(groupId, g);
        return groups.get(groupId);
    }
}

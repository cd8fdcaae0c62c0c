// Stands in for the RongCloud chat server: an in-memory chat service shared by every client in the process
// (tokens, blacklist, groups, messages per conversation, unread counts, read receipts). The io.rong client
// stand-ins talk to it; the app's backend replacement issues tokens and keeps groups and blocks here.
package stubs.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

public final class ChatServer {
    /** A stored message (content is the client's message body, kept as is). */
    public static final class Msg {
        public final int id;
        public final boolean group;
        public final String from, to, key;
        public final Object content;
        public final long time;
        /** Private: the receiver sent a read receipt covering it; group: some member did. */
        public volatile boolean read;

        Msg(int id, boolean group, String from, String to, Object content, long time) {
            this.id = id; this.group = group; this.from = from; this.to = to; this.content = content; this.time = time;
            key = key(group, from, to);
        }
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Set<String>> blocks = new HashMap<>();
    private static final Map<String, String> groupNames = new HashMap<>();
    private static final Map<String, Set<String>> members = new HashMap<>();
    private static final List<Msg> messages = new ArrayList<>();
    /** user + "\n" + conversation key -> unread count; and the conversations a user removed from its list. */
    private static final Map<String, Integer> unread = new HashMap<>();
    private static final Set<String> hidden = new HashSet<>();
    private static final Map<String, List<Msg>> receipts = new HashMap<>();
    /** Told of each stored message, once for each user it is for (not its sender). */
    private static BiConsumer<String, Msg> receiver = (user, m) -> { };
    private static int lastId;
    private static long lastTime;

    private ChatServer() {}

    /** Private conversations are keyed by the pair of users, groups by the group id. */
    static String key(boolean group, String a, String b) {
        return group ? "g:" + b : a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    public static synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** The user a token was issued to, or null. */
    public static synchronized String userOf(String token) { return tokens.get(token); }

    public static synchronized void setReceiver(BiConsumer<String, Msg> r) { receiver = r; }

    /** Afterwards messages from blockedUserId to userId are refused. */
    public static synchronized void block(String userId, String blockedUserId) {
        blocks.computeIfAbsent(userId, k -> new HashSet<>()).add(blockedUserId);
    }

    public static synchronized void createGroup(String groupId, String name, List<String> memberIds) {
        groupNames.put(groupId, name);
        members.put(groupId, new LinkedHashSet<>(memberIds));
    }

    public static synchronized void addMembers(String groupId, List<String> ids) {
        members.computeIfAbsent(groupId, k -> new LinkedHashSet<>()).addAll(ids);
    }

    public static synchronized void removeMember(String groupId, String userId) {
        members.getOrDefault(groupId, new HashSet<>()).remove(userId);
    }

    public static synchronized void rename(String groupId, String name) { groupNames.put(groupId, name); }

    public static synchronized void dismiss(String groupId) {
        groupNames.remove(groupId);
        members.remove(groupId);
    }

    public static synchronized String groupName(String groupId) { return groupNames.getOrDefault(groupId, ""); }

    private static boolean isMember(String groupId, String userId) {
        return members.getOrDefault(groupId, Collections.emptySet()).contains(userId);
    }

    /** Stores a message from a user to a user or group; null when refused (blocked by the receiver, not a member). */
    public static synchronized Msg send(String from, boolean group, String to, Object content) {
        Collection<String> users;
        if (group) {
            if (!isMember(to, from)) return null;
            users = members.get(to);
        } else {
            if (blocks.getOrDefault(to, Collections.emptySet()).contains(from)) return null;
            users = Arrays.asList(from, to);
        }
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        Msg m = new Msg(++lastId, group, from, to, content, lastTime);
        messages.add(m);
        for (String u : users) {
            hidden.remove(u + "\n" + m.key);
            if (!u.equals(from)) {
                unread.merge(u + "\n" + m.key, 1, Integer::sum);
                receiver.accept(u, m);
            }
        }
        return m;
    }

    /** Messages of user's conversation with target older than message id before (all when before < 0), newest first. */
    public static synchronized List<Msg> history(String user, boolean group, String target, int before, int count) {
        String k = key(group, user, target);
        List<Msg> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && out.size() < count; i--) {
            Msg m = messages.get(i);
            if (m.key.equals(k) && (before < 0 || m.id < before)) out.add(m);
        }
        return out;
    }

    /** The latest message of each conversation on user's list, newest first. */
    public static synchronized List<Msg> conversations(String user) {
        Map<String, Msg> latest = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            boolean mine = m.group ? isMember(m.to, user) : m.from.equals(user) || m.to.equals(user);
            if (mine && !latest.containsKey(m.key) && !hidden.contains(user + "\n" + m.key)) latest.put(m.key, m);
        }
        return new ArrayList<>(latest.values());
    }

    public static synchronized int unread(String user, boolean group, String target) {
        return unread.getOrDefault(user + "\n" + key(group, user, target), 0);
    }

    public static synchronized boolean clearUnread(String user, boolean group, String target) {
        unread.remove(user + "\n" + key(group, user, target));
        return true;
    }

    /** Takes the conversation off user's list (its messages stay) until a new message arrives in it. */
    public static synchronized boolean remove(String user, boolean group, String target) {
        clearUnread(user, group, target);
        hidden.add(user + "\n" + key(group, user, target));
        return true;
    }

    /**
     * reader has read the conversation with target up to time: the others' messages until then are read, and each
     * other party (the private peer, or the group's other members) gets a receipt (from = reader, to = target).
     */
    public static synchronized void readReceipt(String reader, boolean group, String target, long time) {
        String k = key(group, reader, target);
        for (Msg m : messages) if (m.key.equals(k) && !m.from.equals(reader) && m.time <= time) m.read = true;
        Collection<String> to = group ? members.getOrDefault(target, Collections.emptySet()) : Arrays.asList(target);
        for (String u : to)
            if (!u.equals(reader)) receipts.computeIfAbsent(u, x -> new ArrayList<>()).add(new Msg(0, group, reader, target, null, time));
    }

    /** The receipts waiting for user, removed from the queue. */
    public static synchronized List<Msg> takeReceipts(String user) {
        List<Msg> r = receipts.remove(user);
        return r == null ? new ArrayList<>() : r;
    }

    public static synchronized void reset() {
        tokens.clear(); blocks.clear(); groupNames.clear(); members.clear(); messages.clear();
        unread.clear(); hidden.clear(); receipts.clear();
        lastId = 0;
    }
}

/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * NewsShellState: the newsroom shell's own tables (NewsShellArea): the staff's notification
 * messages, the command centres, and the "latest sentences" of the sentence
 * tab. Other areas post a message to a staff member with notify(...), e.g. when a task is assigned:
 *   store.state(NewsShellState.class).notify(store, receiverId, senderId, "2", 1, title, content, taskId);
 * msgtype: "1" topic, "2" task, "3" manuscript, "6" clue (other values are plain messages).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsShellState {

    /** One notification of one staff member. */
    public static class Message {
        public int id;
        public String receiverId;
        public String senderId;
        public String senderName;
        public String msgtype;
        public int subtype;
        public String title;
        public String content;
        public String linkid;
        public boolean read;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String createdAt;
    }

    /** A command centre: a staff member others can call by video from the work grid. */
    public static class CommandCenter {
        public String userId;
        public boolean hall;
    }

    /** One entry of the sentence tab. */
    public static class Sentence {
        public int id;
        public String nickname;
        public String headPortrait = "";
        public String content;
        public int original;
        public String author = "";
        public String source = "";
        public String experience = "";
        public List<String> labels = new ArrayList<>();
        /** Seconds. */
        public long updatedAt;
    }

    public final List<Message> messages = new ArrayList<>();
    /** By user id. */
    public final Map<String, CommandCenter> centers = new LinkedHashMap<>();
    /** Oldest first. */
    public final List<Sentence> sentences = new ArrayList<>();

    /** Stores a message for a staff member and answers it. */
    public Message notify(Store s, String receiverId, String senderId, String msgtype, int subtype,
                          String title, String content, String linkid) {
        Message m = new Message();
        m.id = s.nextId();
        m.receiverId = receiverId;
        m.senderId = senderId == null ? "" : senderId;
        NewsUser sender = s.newsUser(senderId);
        m.senderName = sender == null ? "系统" : sender.realName;
        m.msgtype = msgtype;
        m.subtype = subtype;
        m.title = title == null ? "" : title;
        m.content = content == null ? "" : content;
        m.linkid = linkid == null ? "" : linkid;
        m.createdAt = s.now();
        messages.add(m);
        s.log("message " + m.id + " (type " + msgtype + ") to " + receiverId + ": " + m.title);
        return m;
    }

    /** The messages of a staff member, newest first. */
    public List<Message> inbox(String userId) {
        List<Message> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).receiverId.equals(userId)) {
                out.add(messages.get(i));
            }
        }
        return out;
    }

    public Message message(String userId, String id) {
        for (Message m : messages) {
            if (m.receiverId.equals(userId) && String.valueOf(m.id).equals(id == null ? "" : id.trim())) {
                return m;
            }
        }
        return null;
    }

    public int unread(String userId) {
        int n = 0;
        for (Message m : messages) {
            if (m.receiverId.equals(userId) && !m.read) {
                n++;
            }
        }
        return n;
    }
}

/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * CluesTasksState: the newsroom's clues, topics (报题 / 选题) and tasks (CluesTasksArea).
 * Codes, as the app's screens read them:
 *   Clue.status   0 pending (待处理), 1 adopted (已采用), 2 not adopted (未采用; the clue recycle bar).
 *   Topic.status  0 reported, waiting (待选), 1 selected, waiting for a task (待指派), 5 returned (已退回);
 *                 while a task made from it is live, status() answers 2 assigned, 3 stopped (the task
 *                 was stopped), 4 completed. deleted = in the recycle bin.
 *   Task.status   0 in progress, 2 stopped, 3 finished, 4 binding manuscripts, 5 waiting for the
 *                 assignor to agree to finish; status() answers 1 (timed out) for an in-progress task
 *                 past its deadline. deleted = in the recycle bin.
 *   Attachment.type  0 video, 2 picture, 4 link (F_Url holds the link).
 * Other areas may read tasks, e.g. task(id).title for a manuscript's F_LinkTaskName.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CluesTasksState {

    /** A picture, video or link of a clue, topic or task; url relative (an upload path) or a link. */
    public static class Attachment {
        public String id;
        public String name = "";
        public String code = "";
        public int type;
        public String url = "";
        public String memo = "";
    }

    public static class Clue {
        public String id;
        public String title = "";
        public String details = "";
        /** The information source typed in (F_Source). */
        public String source = "";
        /** 1 hotline, 2 public account, 3 news big data, 4 app tip-off, 5 personal. */
        public String sourceType = "5";
        public String address = "";
        /** "lng,lat". */
        public String coordinate = "";
        public int status;
        public String creatorId;
        public String createdAt;
        public String adoptUserId = "";
        public String adoptTime = "";
        public List<Attachment> attachments = new ArrayList<>();
    }

    /** One annotation (批注) of a topic. */
    public static class Note {
        public String id;
        public String userId;
        public String realName;
        public String text;
        public int topicStatus;
        public String createdAt;
    }

    public static class Topic {
        public String id;
        public String title = "";
        public String details = "";
        /** F_SpecialDescription (remarks). */
        public String remarks = "";
        public int status;
        public boolean deleted;
        public String deleteTime = "";
        public String deleteUserId = "";
        public String creatorId;
        public String createdAt;
        public String selectorId = "";
        public String selectorTime = "";
        /** The task released from this topic, "" when none. */
        public String taskId = "";
        public List<Attachment> attachments = new ArrayList<>();
        public List<Note> notes = new ArrayList<>();
        public List<String> notified = new ArrayList<>();
    }

    public static class Task {
        public String id;
        public String title = "";
        /** F_TaskDetail. */
        public String details = "";
        /** F_SpecialDescription. */
        public String remarks = "";
        public List<String> typeIds = new ArrayList<>();
        public String assignorId;
        /** Start time (F_AssignorTime) and deadline, "yyyy-MM-dd HH:mm:ss". */
        public String startTime = "";
        public String deadline = "";
        public List<String> executorIds = new ArrayList<>();
        public Set<String> received = new LinkedHashSet<>();
        public boolean needRegister;
        public String registerAddress = "";
        /** "lng,lat". */
        public String registerPoint = "";
        /** Executors who signed in, with the time. */
        public Map<String, String> signedIn = new LinkedHashMap<>();
        public int status;
        public boolean deleted;
        public String deleteTime = "";
        public String topicId = "";
        /** Manuscripts bound when applying to finish. */
        public List<String> contentIds = new ArrayList<>();
        public String applyFinishTime = "";
        public String createdAt;
        public String modifiedAt = "";
        public List<Attachment> attachments = new ArrayList<>();
    }

    public static class TaskType {
        public String id;
        public String name;

        TaskType(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** Newest last. */
    public final List<Clue> clues = new ArrayList<>();
    public final List<Topic> topics = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<TaskType> taskTypes = new ArrayList<>();
    /** Lines the app reported with WriteLog. */
    public final List<String> appLog = new ArrayList<>();

    public CluesTasksState() {
        taskTypes.add(new TaskType("T1", "采访"));
        taskTypes.add(new TaskType("T2", "拍摄"));
        taskTypes.add(new TaskType("T3", "写稿"));
        taskTypes.add(new TaskType("T4", "直播"));
        taskTypes.add(new TaskType("T5", "编辑"));
    }

    public Clue clue(String id) {
        for (Clue c : clues) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Topic topic(String id) {
        for (Topic t : topics) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    public Task task(String id) {
        for (Task t : tasks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    public TaskType taskType(String id) {
        for (TaskType t : taskTypes) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The task's status as the app shows it: an in-progress task past its deadline is timed out (1). */
    public int status(Store s, Task t) {
        if (t.status == 0 && !t.deadline.isEmpty() && t.deadline.compareTo(s.now()) < 0) {
            return 1;
        }
        return t.status;
    }

    /** The topic's status as the app shows it, following the task released from it. */
    public int status(Store s, Topic p) {
        Task t = p.taskId.isEmpty() ? null : task(p.taskId);
        if (t == null || t.deleted) {
            return p.status == 2 || p.status == 3 || p.status == 4 ? 1 : p.status;
        }
        int ts = status(s, t);
        return ts == 2 ? 3 : ts == 3 ? 4 : 2;
    }
}

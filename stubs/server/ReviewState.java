/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * ReviewState: what the review and issuance side keeps about the manuscripts of ManuscriptState
 * (which it reads and changes): review comments (批注), the issuance log (CMS columns, WeChat, Weibo),
 * scheduled issuances (crontab), the status a deleted manuscript had before the recycle bin, the
 * WeChat official accounts and Weibo accounts issuance can target, and the WeChat previews sent.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewState {

    /** One review comment (CommentsListBean). */
    public static class Comment {
        public String id;
        public String contentId;
        public int contentStatus;
        public String creatorId;
        public String creatorName;
        public String createdAt;
        public String notes;
    }

    /** One line of the issuance log (IssuanceRecordBean); platform "1" CMS, "2" WeChat, "3" Weibo. */
    public static class Issuance {
        public String id;
        public String contentId;
        public String platform;
        /** Column ids (CMS) or account ids (WeChat / Weibo), comma-joined. */
        public String targets = "";
        public String targetNames = "";
        public String creatorId;
        public String creatorName;
        public String createdAt;
        /** Weibo: the text sent. */
        public String text = "";
    }

    /** A scheduled CMS issuance of a manuscript; done when its time has come. */
    public static class Crontab {
        public String id;
        public String contentId;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String time;
        public List<String> columnIds = new ArrayList<>();
        public boolean allowComment = true;
        public String creatorId;
    }

    /** A WeChat official account or a Weibo account (WeChatWeiBoListBean). */
    public static class Account {
        public String id;
        public String name;

        public Account(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A WeChat preview sent to a staff member's WeChat id. */
    public static class Preview {
        public String wechatId;
        public List<String> contentIds = new ArrayList<>();
        public List<String> accountIds = new ArrayList<>();
        public String createdAt;
    }

    public final List<Comment> comments = new ArrayList<>();
    public final List<Issuance> issuances = new ArrayList<>();
    public final List<Crontab> crontabs = new ArrayList<>();
    public final List<Account> wechats = new ArrayList<>();
    public final List<Account> weibos = new ArrayList<>();
    public final List<Preview> previews = new ArrayList<>();
    /** Manuscript id -> the CMS columns it is issued to (ids), as of its last CMS issuance. */
    public final Map<String, List<String>> issuedColumns = new LinkedHashMap<>();
    /** Manuscript id -> comments allowed on the issued page (allowComment of the last CMS issuance). */
    public final Map<String, Boolean> allowComment = new LinkedHashMap<>();
    /** Manuscript id -> its status before it went to the recycle bin. */
    public final Map<String, Integer> statusBeforeDelete = new LinkedHashMap<>();

    public Crontab crontabOf(String contentId) {
        for (Crontab c : crontabs) {
            if (c.contentId.equals(contentId)) {
                return c;
            }
        }
        return null;
    }

    public Crontab crontab(String id) {
        for (Crontab c : crontabs) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public List<Comment> commentsOf(String contentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) {
            if (c.contentId.equals(contentId)) {
                out.add(c);
            }
        }
        return out;
    }

    public List<Issuance> issuancesOf(String contentId) {
        List<Issuance> out = new ArrayList<>();
        for (Issuance i : issuances) {
            if (i.contentId.equals(contentId)) {
                out.add(i);
            }
        }
        return out;
    }
}

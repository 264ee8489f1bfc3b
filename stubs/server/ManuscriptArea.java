/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * ManuscriptArea: manuscript authoring.
 *   REQUEST_RELEASE_CONTENT / REQUEST_BODYRELEASE_CONTENT (obj JSON): new manuscript, save-as copy
 *   (issaveas) or edit (contentid); status "0" draft, "1" to review by notifiedusers, isquickpublish
 *   "true" issued at once. Replies ManuscriptdAddSuccessBean {cid}.
 *   REQUEST_NEXTSTEPAUDITORS: staff holding the manuscript-review menu (1001), the caller excluded.
 *   REQUEST_COLUMNS_LIST (uid[, type 222 video / 212 audio]), REQUEST_ISSUANCEAKR_COLUMNS_LIST (old CMS).
 *   REQUEST_VOTE / REQUEST_VOTE_DETAILS (vote and survey activities), REQUEST_GETMATLPICTURELIST
 *   (picture library: seeded pictures and the covers of released manuscripts), REQUEST_LINKCONTENT_LIST
 *   (a staff member's manuscripts, to link to a task), wap/preview/content.html (F_PreviewUrl).
 * State: ManuscriptState (shared with ReviewArea).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ManuscriptArea implements Area {

    /** A small solid blue PNG: the seeded picture library's placeholder art. */
    private static final String SWATCH_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOwqr6KFTEMLQkAVkJigcLfBdAAAAAASUVORK5CYII=";

    @Override
    public void register(Router r) {
        r.route(this::submit, "/Api/APP/SubmitContent", "/Api/APP/EditContent"); // REQUEST_RELEASE_CONTENT, REQUEST_BODYRELEASE_CONTENT
        r.route("/Api/APP/GetNextStepAuditors", this::auditors);                  // REQUEST_NEXTSTEPAUDITORS
        r.route("/Api/APP/GetCategoryList", this::columns);                       // REQUEST_COLUMNS_LIST
        r.route("/Api/APP/GetIssuanceColumnList", this::akrColumns);              // REQUEST_ISSUANCEAKR_COLUMNS_LIST
        r.route("/Api/Vote/GetVoteByPage", this::votes);                          // REQUEST_VOTE
        r.route("/Api/Vote/GetVoteDetail", this::voteDetail);                     // REQUEST_VOTE_DETAILS
        r.route("/Api/APP/GetMatlPictureList", this::pictures);                   // REQUEST_GETMATLPICTURELIST
        r.route("/Api/APP/GetLinkContentList", this::linkContents);               // REQUEST_LINKCONTENT_LIST
        r.route("wap/preview/content.html", this::preview);
        r.seed(ManuscriptArea::seed);
    }

    private static ManuscriptState st(Request req) {
        return req.store().state(ManuscriptState.class);
    }

    // ------------------------------------------------------------------ release, save as, edit

    private Object submit(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        ManuscriptState st = st(req);
        String cid = req.str("contentid", "").trim();
        boolean saveAs = "true".equals(req.str("issaveas", ""));
        ManuscriptState.Manuscript old = cid.isEmpty() ? null : st.require(cid);
        if (req.str("title", "").trim().isEmpty()) {
            throw ApiError.bad("请输入标题");
        }
        ManuscriptState.Manuscript m;
        if (old == null || saveAs) {
            m = new ManuscriptState.Manuscript();
            m.id = String.valueOf(s.nextId());
            m.creatorId = u.id;
            m.creatorName = u.realName;
            m.departmentId = u.departmentId;
            m.roleId = u.roleId;
            m.createdAt = s.now();
            m.copiedFrom = old == null ? "" : old.id;
            st.manuscripts.add(m);
        } else {
            m = old;
            if (m.deleted) {
                throw ApiError.bad("稿件已删除，请先恢复");
            }
        }
        fill(req, st, m);
        int status = req.integer("status", ManuscriptState.DRAFT);
        String operation;
        if ("true".equals(req.str("isquickpublish", ""))) {
            m.quickPublish = true;
            m.status = ManuscriptState.ISSUED;
            m.issued = true;
            m.active = true;
            m.approvedAt = s.now();
            m.issuedAt = m.approvedAt;
            m.auditorIds.clear();
            operation = "直接发布";
        } else if (status == ManuscriptState.IN_REVIEW) {
            boolean resubmit = old == null || saveAs || old.status != ManuscriptState.IN_REVIEW;
            m.status = ManuscriptState.IN_REVIEW;
            List<String> ids = req.csv("notifiedusers");
            if (resubmit || !ids.isEmpty()) {
                m.auditorIds.clear();
                m.auditorIds.addAll(ids);
            }
            if (resubmit) {
                m.submittedAt = s.now();
            }
            operation = resubmit ? "提交审核" : "编辑稿件";
        } else {
            m.status = status;
            operation = old == null ? (status == ManuscriptState.DRAFT ? "保存草稿" : "新建稿件")
                    : saveAs ? "另存稿件" : "编辑稿件";
        }
        st.logOp(s, m, u, operation);
        for (ManuscriptState.Thumb t : m.thumbs) {
            addPicture(s, st, t.url, m.title, u.id);
        }
        return Json.map("cid", m.id);
    }

    /** Takes every field the release screens send (a key left out means the user left it empty). */
    private static void fill(Request req, ManuscriptState st, ManuscriptState.Manuscript m) {
        m.contentType = req.integer("contenttype", m.contentType);
        m.linkType = req.integer("linkcontenttype", 0);
        m.title = req.str("title", "").trim();
        m.subHead = req.str("subheading", "");
        m.abstractText = req.str("f_abstract", "");
        m.columnIds = req.str("columnid", "");
        m.listFlag = req.str("listflag", "");
        m.editor = req.str("editor", "");
        m.picListStyle = req.integer("picliststyle", 0);
        m.onlineTime = req.str("onlinetime", "");
        m.offlineTime = req.str("offlinetime", "");
        m.watermark = req.str("watermark", "");
        m.locationAddress = req.str("locationaddress", "");
        m.locationPoint = req.str("locationpoint", "");
        m.linkTaskId = req.str("linktaskid", "");
        CluesTasksState.Task task = req.store().state(CluesTasksState.class).task(m.linkTaskId);
        m.linkTaskName = task == null ? "" : task.title;
        m.contentText = req.str("contenttext", "");
        m.interactionType = req.str("interactiontype", "0");
        m.interactionId = req.str("interactionid", "");
        m.liveStatus = req.integer("livestatus", 0);
        m.previewStream = req.str("previewstream", "");
        m.reviewStream = req.str("reviewstream", "");
        m.linkContentId = m.contentType == 5 ? req.str("linkcontent", "") : req.str("linkcontenid", "");
        m.liveStartTime = req.str("livestarttime", "");
        m.liveEndTime = req.str("liveendtime", "");
        m.links.clear();
        JsonElement lc = req.obj() == null ? null : req.obj().get("linkcontent");
        if (lc != null && lc.isJsonArray()) {
            for (JsonElement e : lc.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    ManuscriptState.Link l = new ManuscriptState.Link();
                    l.id = Json.text(o, "id");
                    l.name = Json.text(o, "name");
                    l.description = Json.text(o, "description");
                    l.url = Json.text(o, "url");
                    for (LiveState.Video v : req.store().state(LiveState.class).videos) {
                        if (l.url.isEmpty() && v.id.equals(l.id)) {
                            l.url = v.file.isEmpty() ? v.streamUrl : v.file;
                        }
                    }
                    l.playerimg = Json.text(o, "playerimg");
                    l.thumbnailurl = l.playerimg;
                    l.type = m.linkType;
                    l.playtime = o.has("playtime") && o.get("playtime").isJsonPrimitive() ? o.get("playtime").getAsInt() : 0;
                    m.links.add(l);
                }
            }
        } else if (lc != null && lc.isJsonPrimitive() && !lc.getAsString().trim().isEmpty()) {
            ManuscriptState.Link l = new ManuscriptState.Link();
            l.url = lc.getAsString().trim();
            l.name = m.title;
            l.type = m.linkType;
            ManuscriptState.Manuscript linked = st.manuscript(m.linkContentId);
            LiveState.Stream stream = m.contentType == 5 ? req.store().state(LiveState.class).stream(m.linkContentId) : null;
            if (stream != null) {
                l.id = stream.id;
                l.url = LiveState.playUrl(req.store(), stream);
            } else if (linked != null) {
                l.id = linked.id;
                l.name = linked.title;
                l.type = linked.contentType;
            }
            m.links.add(l);
        }
        m.thumbs.clear();
        for (JsonElement e : req.jsonArray("thumbnaillist")) {
            if (e.isJsonObject()) {
                ManuscriptState.Thumb t = new ManuscriptState.Thumb();
                t.id = Json.text(e.getAsJsonObject(), "id");
                t.url = Json.text(e.getAsJsonObject(), "url");
                m.thumbs.add(t);
            }
        }
    }

    // ------------------------------------------------------------------ auditors

    /** NextStepAuditorsBean: every enabled staff member with the review menu (1001) but the caller. */
    private Object auditors(Request req) {
        Store s = req.store();
        NewsUser u = req.requireNewsUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (NewsUser x : s.newsUsers.values()) {
            if (x != u && x.enabled && x.menuCodes.contains(1001)) {
                Map<String, Object> b = x.toLoginBean();
                Org dept = s.org(x.departmentId);
                b.put("F_DepartmentName", dept == null ? "" : dept.F_FullName);
                b.put("F_RoleName", x.roleName);
                b.put("F_UserType", 0);
                out.add(b);
            }
        }
        return out.isEmpty() ? null : out;
    }

    // ------------------------------------------------------------------ columns

    private static List<Map<String, Object>> columnsOf(ManuscriptState st, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (ManuscriptState.Column c : st.columns) {
            if (c.type.equals(type)) {
                out.add(Json.map("F_Id", c.id, "F_ParentId", c.parentId, "F_FullName", c.name,
                        "F_SortCode", c.sort, "F_Layers", "0".equals(c.parentId) ? 1 : 2, "nocheck", c.nocheck));
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** ColumnsListBean tree: normal columns, or the on-demand ones for type 222 (video) / 212 (audio). */
    private Object columns(Request req) {
        req.requireNewsUser();
        return columnsOf(st(req), req.str("type", ""));
    }

    /** The old CMS's issuance columns ("issuancetype" 2). */
    private Object akrColumns(Request req) {
        req.requireNewsUser();
        return columnsOf(st(req), "akr");
    }

    // ------------------------------------------------------------------ activities

    private static Map<String, Object> voteBean(ManuscriptState.Vote v) {
        return Json.map("F_VoteId", v.id, "F_Title", v.title, "F_SubTitle", v.subTitle,
                "F_BeginTime", v.beginTime, "F_EndTime", v.endTime, "F_VoteType", v.voteType,
                "type", v.voteType, "F_MaxSelect", v.maxSelect, "F_VoteCount", v.options.size(),
                "F_CreatorTime", ManuscriptState.netTime(v.createdAt), "F_DeleteMark", false);
    }

    /** VoteListBean page, newest first. */
    private Object votes(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<ManuscriptState.Vote> votes = st(req).votes;
        for (int i = votes.size() - 1; i >= 0; i--) {
            all.add(voteBean(votes.get(i)));
        }
        List<Map<String, Object>> page = req.page(all);
        return page.isEmpty() ? null : page;
    }

    /** VoteDetailBean with its options (VoteDetails). */
    private Object voteDetail(Request req) {
        ManuscriptState.Vote v = st(req).vote(req.str("voteId", ""));
        if (v == null) {
            throw ApiError.notFound("活动不存在");
        }
        Map<String, Object> b = voteBean(v);
        b.put("VoteDetails", v.options);
        return b;
    }

    // ------------------------------------------------------------------ picture library

    private static void addPicture(Store s, ManuscriptState st, String url, String name, String creatorId) {
        if (url == null || url.isEmpty()) {
            return;
        }
        for (ManuscriptState.Picture p : st.pictures) {
            if (p.url.equals(url)) {
                return;
            }
        }
        ManuscriptState.Picture p = new ManuscriptState.Picture();
        p.id = String.valueOf(s.nextId());
        p.name = name;
        p.url = url;
        p.creatorId = creatorId;
        p.createdAt = s.now();
        st.pictures.add(p);
    }

    /** PicLibraryListBean page, newest first; "keyword" matches the name or the label. */
    private Object pictures(Request req) {
        String kw = req.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> all = new ArrayList<>();
        List<ManuscriptState.Picture> pics = st(req).pictures;
        for (int i = pics.size() - 1; i >= 0; i--) {
            ManuscriptState.Picture p = pics.get(i);
            if (!kw.isEmpty() && !p.name.toLowerCase(Locale.ROOT).contains(kw) && !p.label.toLowerCase(Locale.ROOT).contains(kw)) {
                continue;
            }
            String file = p.url.substring(p.url.lastIndexOf('/') + 1);
            all.add(Json.map("F_Id", p.id, "F_FullName", p.name, "F_FileName", file,
                    "F_Format", file.contains(".") ? file.substring(file.lastIndexOf('.') + 1) : "",
                    "F_File_Url", p.url, "F_Thumbnail_Url", p.url, "Type", "1", "F_Flag", p.label,
                    "F_CustomType", p.label, "F_CreatorUserId", p.creatorId,
                    "F_CreatorTime", ManuscriptState.netTime(p.createdAt), "IsActive", true, "F_DeleteMark", false));
        }
        List<Map<String, Object>> page = req.page(all);
        return page.isEmpty() ? null : page;
    }

    // ------------------------------------------------------------------ content to link

    /** A staff member's manuscripts (userid: the task's executor), newest first, title filter. */
    private Object linkContents(Request req) {
        Store s = req.store();
        String userId = req.str("userid", "");
        String title = req.str("title", "").trim();
        List<Map<String, Object>> all = new ArrayList<>();
        List<ManuscriptState.Manuscript> list = st(req).manuscripts;
        for (int i = list.size() - 1; i >= 0; i--) {
            ManuscriptState.Manuscript m = list.get(i);
            if (!m.deleted && m.creatorId.equals(userId) && (title.isEmpty() || m.title.contains(title))) {
                all.add(st(req).listBean(s, m));
            }
        }
        List<Map<String, Object>> page = req.page(all);
        return page.isEmpty() ? null : page;
    }

    /** The preview page of a manuscript (F_PreviewUrl). */
    private Object preview(Request req) {
        ManuscriptState.Manuscript m = st(req).require(req.str("id", ""));
        StringBuilder body = new StringBuilder(m.contentText);
        for (ManuscriptState.Link l : m.links) {
            String src = req.store().url(l.url);
            if (m.contentType == 3 || m.contentType == 6) {
                body.append("<video controls width=\"100%\" src=\"").append(PagesArea.esc(src)).append("\"></video>");
            } else if (m.contentType == 7) {
                body.append("<audio controls src=\"").append(PagesArea.esc(src)).append("\"></audio>");
            } else if (m.contentType == 1) {
                body.append("<p><img width=\"100%\" src=\"").append(PagesArea.esc(src)).append("\"><br>")
                        .append(PagesArea.esc(l.description)).append("</p>");
            } else {
                body.append("<p><a href=\"").append(PagesArea.esc(src)).append("\">").append(PagesArea.esc(l.name)).append("</a></p>");
            }
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + PagesArea.esc(m.title)
                + "</title></head><body><h2>" + PagesArea.esc(m.title) + "</h2>"
                + (m.subHead.isEmpty() ? "" : "<h4>" + PagesArea.esc(m.subHead) + "</h4>") + body + "</body></html>");
    }

    // ------------------------------------------------------------------ seed

    private static void seed(Store s) {
        ManuscriptState st = s.state(ManuscriptState.class);
        column(st, "C01", "0", "新闻", 1, "");
        column(st, "C011", "C01", "要闻", 1, "");
        column(st, "C012", "C01", "本地", 2, "");
        column(st, "C013", "C01", "时政", 3, "");
        column(st, "C02", "0", "专题", 2, "");
        column(st, "C021", "C02", "民生关注", 1, "");
        column(st, "V01", "0", "视频点播", 1, "222");
        column(st, "V011", "V01", "新闻视频", 1, "222");
        column(st, "V012", "V01", "纪录片", 2, "222");
        column(st, "A01", "0", "音频点播", 1, "212");
        column(st, "A011", "A01", "新闻广播", 1, "212");
        column(st, "A012", "A01", "有声读物", 2, "212");
        column(st, "K01", "0", "旧版网站", 1, "akr");
        column(st, "K011", "K01", "首页头条", 1, "akr");
        column(st, "K012", "K01", "本地新闻", 2, "akr");

        vote(s, st, "最美家乡评选", "1", "青山绿水", "古镇老街", "城市夜景");
        vote(s, st, "市民出行满意度调查", "2", "非常满意", "基本满意", "不满意");

        byte[] png = Base64.getDecoder().decode(SWATCH_PNG);
        String[][] pics = {{"城市风光", "风景"}, {"会议现场", "会议"}, {"街头采访", "采访"}};
        for (String[] p : pics) {
            StoredFile f = s.putFile("upload/library", p[1] + ".png", "image/png", png, "");
            ManuscriptState.Picture pic = new ManuscriptState.Picture();
            pic.id = String.valueOf(s.nextId());
            pic.name = p[0];
            pic.label = p[1];
            pic.url = f.path;
            pic.createdAt = s.now();
            st.pictures.add(pic);
        }
    }

    private static void column(ManuscriptState st, String id, String parentId, String name, int sort, String type) {
        ManuscriptState.Column c = new ManuscriptState.Column();
        c.id = id;
        c.parentId = parentId;
        c.name = name;
        c.sort = sort;
        c.type = type;
        st.columns.add(c);
    }

    private static void vote(Store s, ManuscriptState st, String title, String type, String... options) {
        ManuscriptState.Vote v = new ManuscriptState.Vote();
        v.id = String.valueOf(s.nextId());
        v.title = title;
        v.voteType = type;
        v.createdAt = s.now();
        v.beginTime = ManuscriptState.netTime(v.createdAt);
        v.endTime = ManuscriptState.netTime(Store.format(s.nowMillis() + 30L * 24 * 3600 * 1000));
        for (int i = 0; i < options.length; i++) {
            v.options.add(Json.map("F_Id", String.valueOf(s.nextId()), "F_VoteId", v.id, "F_Title", options[i],
                    "F_SubTitle", "", "F_Sort", i + 1, "F_Link", "", "F_Image", "", "F_VoteCount", 0));
        }
        st.votes.add(v);
    }
}

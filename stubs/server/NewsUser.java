/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * NewsUser: one staff member of the newsroom half (the "/Api/APP/..." family), found by `userid`
 * (= LoginBean.F_Id). Field names follow LoginBean so toLoginBean() is what the app parses.
 */
package server;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class NewsUser {
    public String id;
    public String account;
    /** Clear text; the app sends it clear, MD5'd or DES'd, all are accepted. */
    public String password;
    public String realName = "";
    public String nickName = "";
    public String headIcon = "";
    public boolean male = true;
    public String birthday = "";
    public String mobilePhone = "";
    public String email = "";
    public String weChat = "";
    public String organizeId = "";
    public String departmentId = "";
    public String roleId = "";
    public String roleName = "";
    public String dutyId = "";
    public boolean administrator;
    public boolean enabled = true;
    public boolean enableQuickPublish;
    public int sortCode;
    public String createdAt = "";
    /** Menu codes granted; the menus answered are those whose code is in here. */
    public final Set<Integer> menuCodes = new LinkedHashSet<>();
    /** IM signature handed out by GetIMSign, kept so it stays the same per user. */
    public String imSig;
    /** Last position reported ("lng,lat"), "" when none. */
    public String position = "";
    public boolean online;

    public Map<String, Object> toLoginBean() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("F_Id", id);
        m.put("F_Account", account);
        m.put("F_RealName", realName);
        m.put("F_NickName", nickName);
        m.put("F_HeadIcon", headIcon);
        m.put("F_Gender", male);
        m.put("F_Birthday", birthday);
        m.put("F_MobilePhone", mobilePhone);
        m.put("F_Email", email);
        m.put("F_WeChat", weChat);
        m.put("F_ManagerId", "");
        m.put("F_SecurityLevel", 0);
        m.put("F_Signature", "");
        m.put("F_OrganizeId", organizeId);
        m.put("F_DepartmentId", departmentId);
        m.put("F_RoleId", roleId);
        m.put("F_DutyId", dutyId);
        m.put("F_CatalogAuditId", "");
        m.put("F_IsAdministrator", administrator);
        m.put("F_SortCode", sortCode);
        m.put("F_DeleteMark", false);
        m.put("F_EnabledMark", enabled);
        m.put("F_Description", "");
        m.put("F_CreatorTime", createdAt);
        m.put("F_CreatorUserId", "");
        m.put("F_LastModifyTime", createdAt);
        m.put("F_LastModifyUserId", "");
        m.put("F_DeleteTime", "");
        m.put("F_DeleteUserId", "");
        m.put("EnableQuickPublish", enableQuickPublish ? "true" : "false");
        return m;
    }
}

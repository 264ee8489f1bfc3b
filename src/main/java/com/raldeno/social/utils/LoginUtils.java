/*
 * Reads fields of the current user's login bean, fetched from LoginContext on every call, and
 * hands them out through getters named after those fields. Nothing is cached here: each getter
 * asks LoginContext again, so results follow whatever bean the context holds at call time. The
 * getters come in two kinds. Some return an empty string when LoginContext has no bean. Others
 * read the bean at once, so a bean must be present. Most getters are static; the rest are instance
 * methods that read no state of their own object.
 */
package com.raldeno.social.utils;

import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.cache.LoginContext;

/**
 * 获取用户信息用
 */
public class LoginUtils {
    private String F_Account;
    private String F_Birthday;
    private String F_CatalogAuditId;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private boolean F_DeleteMark;
    private String F_DeleteTime;
    private String F_DeleteUserId;
    private String F_DepartmentId;
    private String F_Description;
    private String F_DutyId;
    private String F_Email;
    private boolean F_EnabledMark;
    private boolean F_Gender;
    private String F_HeadIcon;
    private boolean F_IsAdministrator;
    private String F_LastModifyTime;
    private String F_LastModifyUserId;
    private String F_ManagerId;
    private String F_MobilePhone;
    private String F_NickName;
    private String F_OrganizeId;
    private String F_RealName;
    private String F_RoleId;
    private int F_SecurityLevel;
    private String F_Signature;
    private int F_SortCode;
    private String F_WeChat;

    /**
     * An object is needed only to reach the non-static getters such as getF_Email; the constructor
     * sets no state.
     */
    public LoginUtils() {


    }
    public static String getEnableQuickPublish(){
        LoginBean loginBean = LoginContext.getLoginBean();
        // When LoginContext holds no bean, an empty string is returned instead of dereferencing
        // null, so callers should treat "" as no user.
        if (null==loginBean){
            return "";
        }else {
            return loginBean.getEnableQuickPublish();
        }
    }
    /**
     * 获取id
     *
     * @return
     */
    public static String getF_Id() {
        // Same empty-string fallback, so an empty id covers both a missing bean and a bean whose
        // own id is empty.
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_Id();
        }
    }
    /**
     * 获取账户名
     *
     * @return
     */
    public static String getF_Account() {
        // No null check: this getter needs a login bean in LoginContext, otherwise the dereference
        // below throws NullPointerException.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Account();
    }
    /**
     * 获取真实姓名
     *
     * @return
     */
    public static String getF_RealName() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_RealName();
        }
    }
    /**
     * 获取昵称
     *
     * @return
     */
    public static String getF_NickName() {
        // Like getF_Account, this reads the bean with no fallback, so a bean must be present.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_NickName();

    }
    /**
     * 获取用户头像
     *
     * @return
     */
    public static String getF_HeadIcon() {
        // The null test is written the other way round from the other getters, but the outcome is
        // the same: the bean's icon when present, otherwise an empty string.
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null != loginBean) {
            return loginBean.getF_HeadIcon();
        } else {
            return "";
        }
    }
    /**
     * 性别
     *
     * @return
     */
    public static boolean isF_Gender() {
        // A primitive boolean has no empty-string fallback; the bean is read directly and must
        // exist.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_Gender();
    }
    /**
     * 生日
     *
     * @return
     */
    public static String getF_Birthday() {
        // Reads the birthday with no null check, so a bean must be present.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Birthday();
    }
    /**
     * 获取手机号码
     *
     * @return
     */
    public static String getF_MobilePhone() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_MobilePhone();
        }
    }
    /**
     * 获取邮箱
     *
     * @return
     */
    public String getF_Email() {
        // Instance method: call it on a LoginUtils object even though it reads only the shared
        // login context, and a bean must be present.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Email();
    }
    /**
     * 微信
     *
     * @return
     */
    public static String getF_WeChat() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_WeChat();
        }
    }
    /**
     * 主管id
     *
     * @return
     */
    public String getF_ManagerId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_ManagerId();
    }
    /**
     * 安全级别
     *
     * @return
     */
    public int getF_SecurityLevel() {
        // The int level comes straight from the bean; with no bean there is no default value, so a
        // bean must exist.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_SecurityLevel();
    }
    /**
     * 签名
     *
     * @return
     */
    public String getF_Signature() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Signature();
    }
    /**
     * 所属公司id
     *
     * @return
     */
    public static String getF_OrganizeId() {
        // Static but without the empty-string fallback that getF_DepartmentId below has, so a bean
        // is required here.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_OrganizeId();
    }
    /**
     * 部门ID
     *
     * @return
     */
    public static String getF_DepartmentId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_DepartmentId();
        }
    }
    /**
     * 角色Id
     *
     * @return
     */
    public static String getF_RoleId() {
        // An empty role id covers both a missing bean and a bean whose role id is empty, so
        // callers cannot tell these cases apart.
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_RoleId();
        }
    }
    /**
     * 岗位ID
     *
     * @return
     */
    public String getF_DutyId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_DutyId();
    }
    /**
     * 负责审核的分类id
     *
     * @return
     */
    public String getF_CatalogAuditId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_CatalogAuditId();
    }
    /**
     * 是否为管理员
     *
     * @return
     */
    public boolean isF_IsAdministrator() {
        // The administrator flag comes straight from the bean; this needs a LoginUtils object and
        // a bean present.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_IsAdministrator();
    }
    /**
     * 排序码
     *
     * @return
     */
    public int getF_SortCode() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_SortCode();
    }
    /**
     * 是否删除标识
     *
     * @return
     */
    public boolean isF_DeleteMark() {
        // The delete and enabled flags are primitive booleans read from the bean with no fallback.
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_DeleteMark();
    }
    /**
     * 是否有效标识
     *
     * @return
     */
    public boolean isF_EnabledMark() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.isF_EnabledMark();
    }
    /**
     * 备注信息
     *
     * @return
     */
    public String getF_Description() {
        LoginBean loginBean = LoginContext.getLoginBean();
        return loginBean.getF_Description();
    }
    /**
     * 创建时间
     *
     * @return
     */
    public String getF_CreatorTime() {
        // From here on the instance getters do fall back to an empty string, unlike the earlier
        // instance ones, so they tolerate a missing bean.
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_CreatorTime();
        }
    }

    /**
     * 创建用户
     *
     * @return
     */
    public String getF_CreatorUserId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_CreatorUserId();
        }
    }
    /**
     * 修改时间
     *
     * @return
     */
    public String getF_LastModifyTime() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_LastModifyTime();
        }
    }
    /**
     * 修改用户
     *
     * @return
     */
    public String getF_LastModifyUserId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_LastModifyUserId();
        }
    }
    /**
     * 删除时间
     *
     * @return
     */
    public String getF_DeleteTime() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_DeleteTime();
        }
    }

    /**
     * 删除用户
     *
     * @return
     */
    public String getF_DeleteUserId() {
        LoginBean loginBean = LoginContext.getLoginBean();
        if (null == loginBean) {
            return "";
        } else {
            return loginBean.getF_DeleteUserId();
        }
    }

}

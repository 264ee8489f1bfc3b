/*
 * Reads fields of the logged-in user from the two beans held by LoginContext: UserInfosBean
 * supplies the token, accid, qiniu values and extra profile data, and LoginBean supplies the F_
 * fields. Some getters check for a missing bean and return "", false or null instead. The others
 * dereference the bean, and often its extra data, directly, so they must be called only while
 * LoginContext holds that bean. Some getters are static and others are instance methods, although
 * none of them read instance state.
 */
package com.raldeno.social.utils;

import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

public class UserInfoUtils {

    /**
     * When no UserInfosBean is stored the result is "". Otherwise the bean's token is returned as
     * is, which may itself be null.
     */
    public static String getToken(){
        UserInfosBean bean= LoginContext.getUserInfoBean();
        if(bean==null){
            return "";
        }
        return bean.getToken();
    }

    public static String getAccId(){
        UserInfosBean bean= LoginContext.getUserInfoBean();
        if(bean==null){
            return "";
        }
        return bean.getAccid();
    }

    public static String getQiNiuToken(){
        UserInfosBean bean= LoginContext.getUserInfoBean();
        if(bean==null){
            return "";
        }
        return bean.getQiniu_token();
    }

    public static String getQiNiuDomain(){
        // Requires a stored UserInfosBean. With none, this throws NullPointerException.
        return LoginContext.getUserInfoBean().getQiniu_domain();
    }

    public static String getF_RealName() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_RealName();
    }
    public static String getNickName(){
        // Requires both the UserInfosBean and its extra data to be present.
        return LoginContext.getUserInfoBean().getExtra_data().getNickname();
    }
    public static String getHeadIcon(){
        UserInfosBean bean= LoginContext.getUserInfoBean();
        if(bean!=null){
            // The null check covers only the bean, so its extra data must still be non-null.
            return bean.getExtra_data().getAvatar();
        }
        return "";
    }
    public static String getGender(){
        // Appending "" turns the gender value into its string form.
        return LoginContext.getUserInfoBean().getExtra_data().getGender()+"";
    }
    public static int getF_Birthday(){
        return LoginContext.getUserInfoBean().getExtra_data().getBirth();
    }
    public static boolean isNeedliving(){
        return LoginContext.getUserInfoBean().getExtra_data().isNeed_living();
    }
    public static boolean isIsvip(){
        UserInfosBean bean= LoginContext.getUserInfoBean();
        if(bean==null){
            return false;
        }
        return bean.getExtra_data().isIsvip();
    }
    public static List<UserInfosBean.ExtraDataBean.PurposeBean> getPurposeBean(){
        UserInfosBean bean= LoginContext.getUserInfoBean();
        if(bean==null){
            // Returns null, not an empty list, when no bean is stored, so callers must check
            // before iterating.
            return null;
        }
        return bean.getExtra_data().getPurpose();
    }
    public static List<UserInfosBean.ExtraDataBean.PurposeWomanBean> getPurposeWomanBean(){
        UserInfosBean bean= LoginContext.getUserInfoBean();
        if(bean==null){
            return null;
        }
        return bean.getExtra_data().getPurpose_woman();
    }

    public static String getF_WeChat(){
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_WeChat();
    }

    /**
     * These non-static getters need an instance of the class even though they read only
     * LoginContext. The unguarded ones require a stored LoginBean.
     */
    public String getF_ManagerId() {
        return LoginContext.getLoginBean().getF_ManagerId();
    }
    public int getF_SecurityLevel() {
        return LoginContext.getLoginBean().getF_SecurityLevel();
    }
    public String getF_Signature() {
        return LoginContext.getLoginBean().getF_Signature();
    }


    public static String getF_OrganizeId() {
        // Static but unguarded, so it requires a stored LoginBean.
        return LoginContext.getLoginBean().getF_OrganizeId();
    }
    public static String getF_DepartmentId() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_DepartmentId();
    }
    public static String getF_RoleId(){
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_RoleId();
    }

    public String getF_DutyId() {
        return LoginContext.getLoginBean().getF_DutyId();
    }

    public String getF_CatalogAuditId() {
        return LoginContext.getLoginBean().getF_CatalogAuditId();
    }

    public boolean isF_IsAdministrator() {
        return LoginContext.getLoginBean().isF_IsAdministrator();
    }

    public int getF_SortCode() {
        return LoginContext.getLoginBean().getF_SortCode();
    }

    public boolean isF_DeleteMark() {
        return LoginContext.getLoginBean().isF_DeleteMark();
    }

    public boolean isF_EnabledMark() {
        return LoginContext.getLoginBean().isF_EnabledMark();
    }

    public String getF_Description() {
        return LoginContext.getLoginBean().getF_Description();
    }

    public String getF_CreatorTime() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_CreatorTime();
    }

    public String getF_CreatorUserId() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_CreatorUserId();
    }

    public String getF_LastModifyTime() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_LastModifyTime();
    }

    public String getF_LastModifyUserId() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_LastModifyUserId();
    }

    public String getF_DeleteTime() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_DeleteTime();
    }

    public String getF_DeleteUserId() {
        LoginBean bean= LoginContext.getLoginBean();
        if(bean==null){
            return "";
        }
        return bean.getF_DeleteUserId();
    }
}

/*
 * Answers questions about the menu entries that LoginContext holds for the current login: whether
 * an entry with a given numeric menu code is present, and that entry's name, ID, code or sort
 * value. Each public static method fetches the list again from LoginContext and walks it in list
 * order, stopping at the first entry whose getMenuCode equals the constant in that method. When
 * nothing matches, the method returns a default: false, "", or 0. The methods keep no state
 * between calls. The list must already be set in LoginContext before any of them runs, because
 * each one uses the returned list directly.
 */
package com.raldeno.social.utils;

import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

/**
 * Every public method is static, so callers use the class name directly. Methods that share a menu
 * code form a family: isContainNewsTopics, getNameNewsTopics, getIdNewsTopics, getCodeNewsTopics
 * and getSortCodeNewsTopics all match 1002. A result from one of them tells you what the others
 * will find in the same list.
 */
public class AppMenuUtils {

    private String isContainAuditI;

    /**
     * Reports whether the current menu list holds an entry with code 10001. contains starts as
     * false, so an empty list, or a list with no such entry, yields false.
     */
    public static boolean isContainAuditI() {
    	boolean contains = false;
        // The list is fetched again on every call, so a change to LoginContext between two calls
        // is seen by the second call. The list must be non-null here, because toString and size
        // are called on it directly.
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        // The loop runs only when the list has at least one entry. With a size of 0 the method
        // skips straight to the return and gives back the initial false.
        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                // The four five-digit codes 10001 to 10004 are separate from the four-digit codes
                // 1001 to 1026 used further down. An entry coded 1001 therefore never satisfies
                // this test.
                if (appMenuBean.getMenuCode() == 10001) {

                    contains = true;

                    // break stops at the first match and leaves the remaining entries unexamined.
                    // Extra entries with the same code cannot change a result that is already
                    // true.
                    break;
                }
            }
        }
        return contains;
    }

    private String isContainEdit;

    /**
     * Same scan as isContainAuditI, but for code 10002. Example: for list codes [1002, 10002], the
     * first entry fails the test, the second sets contains to true, and the loop ends.
     */
    public static boolean isContainEdit() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 10002) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainReporter;

    /**
     * Tests for code 10003. The answer depends only on whether some entry carries that code, not
     * on where it sits in the list.
     */
    public static boolean isContainReporter() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 10003) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainSynergism;

    /**
     * Tests for code 10004, the last of the five-digit codes checked in this class.
     */
    public static boolean isContainSynergism() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 10004) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    private String isContainAuditII;

    /**
     * Checks code 1001, not 10001. Despite the paired names, isContainAuditI and isContainAuditII
     * test different entries and can return different results for the same list.
     */
    public static boolean isContainAuditII() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1001) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainNewsTopics;

    /**
     * Checks code 1002. When this returns true, the other 1002 lookups (getNameNewsTopics,
     * getIdNewsTopics, getCodeNewsTopics, getSortCodeNewsTopics) return that entry's values
     * instead of their defaults.
     */
    public static boolean isContainNewsTopics() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1002) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainAddNewTopic;
    /**
     * Checks code 1003, which getNameAddNewTopic, getCodeAddNewTopic and getSortCodeAddNewTopic
     * also look up.
     */
    public static boolean isContainAddNewTopic() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1003) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    private String isContainFastVideoRecord;

    /**
     * Checks code 1004. For list codes [1003, 1005] the loop visits both entries, finds no match,
     * and returns false.
     */
    public static boolean isContainFastVideoRecord() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1004) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainGraphicManuscri;

    /**
     * Checks code 1005, which getNameGraphicManuscri and the matching code and sort getters share.
     */
    public static boolean isContainGraphicManuscri() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1005) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainAtlasRelease;

    /**
     * Checks code 1006.
     */
    public static boolean isContainAtlasRelease() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1006) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainVideoDistributio;

    /**
     * Checks code 1007, which is shared with getNameVideoDistributio, getCodeVideoDistributio and
     * getSortCodeVideoDistributio.
     */
    public static boolean isContainVideoDistributio() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1007) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainInitiateLiveBroad;

    /**
     * Checks code 1008.
     */
    public static boolean isContainInitiateLiveBroad() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1008) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    private String isContainMyHeartManusc;

    /**
     * Checks code 1009. getIdMyHeartManusc and getCodeMyHeartManusc read the same entry.
     */
    public static boolean isContainMyHeartManusc() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1009) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    private String isContainTaskCenter;
    /**
     * Checks code 1010. The TaskCenter getters for name, ID, code and sort all match this same
     * constant.
     */
    public static boolean isContainTaskCenter() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1010) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }



    private String isContainSmartReport;

    /**
     * Checks code 1011.
     */
    public static boolean isContainSmartReport() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1011) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainWorkgroupNews;

    /**
     * Checks code 1012. Its paired getters are getNameWorkGroupNews and getCodeWorkGroupNews.
     */
    public static boolean isContainWorkgroupNews() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1012) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    /**
     * Matches code 1024, the same constant that isContainOnMand checks. The two methods therefore
     * return the same result for any given list.
     */
    public static boolean isContainOnDemand() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1024) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainDraftLibrary;

    /**
     * Checks code 1013. Methods appear here out of numeric order, but each one tests its own
     * constant independently, so their order in the class has no effect.
     */
    public static boolean isContainDraftLibrary() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1013) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainVideoConnection;

    /**
     * Checks code 1014.
     */
    public static boolean isContainVideoConnection() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1014) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    private String isContainCallCommandce;

    /**
     * Checks code 1015.
     */
    public static boolean isContainCallCommandce() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1015) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }



    /**
     * Checks code 1026, the highest four-digit code in this class, even though it sits between the
     * 1015 and 1016 checks.
     */
    public static boolean isContainPicLibrary() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1026) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }
    private String isContainVideoLibrary;

    /**
     * Checks code 1016.
     */
    public static boolean isContainVideoLibrary() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1016) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Checks code 1017.
     */
    public static boolean isContainLinkManuscri() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1017) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Checks code 1018.
     */
    public static boolean isContainLiveManuscri() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1018) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    /**
     * Checks code 1019. getNameLivePhone, getCodeLivePhone and getSortCodeLivePhone share it.
     */
    public static boolean isContainLivePhone() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1019) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Checks code 1020.
     */
    public static boolean isContainAddClues() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1020) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    /**
     * Checks code 1021.
     */
    public static boolean isContainMyTopic() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1021) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Checks code 1022.
     */
    public static boolean isContainMyClues() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1022) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Checks code 1023. getNameNewsClues, getSortCodeNewsClues and getCodeNewsClues read the same
     * entry.
     */
    public static boolean isContainNewsClues() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1023) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }


    /**
     * Checks code 1024, the same code as isContainOnDemand. For a list containing 1024 both
     * methods return true, and for a list without it both return false.
     */
    public static boolean isContainOnMand() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1024) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Checks code 1025. This is the constant used by the OnDemandLibrary name, ID, code and sort
     * getters.
     */
    public static boolean isContainOnMandLibrary() {
    	boolean contains = false;
        List<AppMenuBean> appMenuBeenList = LoginContext.getAppMenuBean();
        String s = appMenuBeenList.toString();
        int size = appMenuBeenList.size();


        if (s != null && size > 0) {
            for (AppMenuBean appMenuBean : appMenuBeenList) {
                if (appMenuBean.getMenuCode() == 1025) {

                    contains = true;

                    break;
                }
            }
        }
        return contains;
    }



    /**
     * Returns the menu name of the first entry coded 10001, or "" when there is none. Unlike the
     * isContain methods, this one has no size check; an empty list simply skips the loop and
     * returns the default.
     */
    public static String getNameAuditI() {

        // Because the default is "", a caller cannot tell a missing entry from an entry whose name
        // is empty. Pair this call with isContainAuditI if that difference matters.
        String name = "";

        // A for-each loop over a null list throws NullPointerException, so LoginContext must
        // already hold a list when this runs.
        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 10001) {

                // Replaces the default with the entry's name, and the break below keeps the first
                // match. Example: for two entries coded 10001 named A and then B, the result is A.
                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 10002. It returns "" when the list has no such entry.
     */
    public static String getNameEdit() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 10002) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 10003, with the same first-match-wins and empty-string-default rules as
     * getNameAuditI.
     */
    public static String getNameReporter() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 10003) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 10004.
     */
    public static String getNameSynergism() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 10004) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }


    /**
     * Name lookup for code 1001, the entry that isContainAuditII tests, which is different from
     * the 10001 entry behind getNameAuditI.
     */
    public static String getNameAuditII() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1001) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }


    /**
     * Name lookup for code 1002. It gives the same entry's name that getIdNewsTopics gives the ID
     * of.
     */
    public static String getNameNewsTopics() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1002) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1003.
     */
    public static String getNameAddNewTopic() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1003) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;
    }

    /**
     * Name lookup for code 1004.
     */
    public static String getNameFastVideoRecord() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1004) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1005.
     */
    public static String getNameGraphicManuscri() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1005) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1006.
     */
    public static String getNameAtlasRelease() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1006) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1007.
     */
    public static String getNameVideoDistributio() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1007) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1008.
     */
    public static String getNameInitiateLiveBroad() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1008) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1009.
     */
    public static String getNameMyHeartManusc() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1009) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1010.
     */
    public static String getNameTaskCenter() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1010) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1011.
     */
    public static String getNameSmartReport() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1011) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1012. Its capitalisation differs from isContainWorkgroupNews, but it
     * matches the same code.
     */
    public static String getNameWorkGroupNews() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1012) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1013.
     */
    public static String getNameDraftLibrary() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1013) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1019, placed among the 1013 and 1014 lookups.
     */
    public static String getNameLivePhone() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1019) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1014.
     */
    public static String getNameVideoConnection() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1014) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1015.
     */
    public static String getNameCallCommandce() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1015) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1016.
     */
    public static String getNameVideoLibrary() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1016) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }


    /**
     * Name lookup for code 1026.
     */
    public static String getNamePicLibrary() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1026) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1017.
     */
    public static String getNameLinkManuscri() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1017) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1018.
     */
    public static String getNameLiveManuscri() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1018) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1020.
     */
    public static String getNameAddClues() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1020) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1021.
     */
    public static String getNameMyTopic() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1021) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1022.
     */
    public static String getNameMyClues() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1022) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }


    /**
     * Name lookup for code 1023.
     */
    public static String getNameNewsClues() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1023) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Returns getMenuSort of the first entry coded 1023, or 0 when there is none. An absent entry
     * and an entry whose sort value really is 0 give the same result.
     */
    public static int getSortCodeNewsClues() {

        // Despite its name, this local holds the sort value, not a name. 0 is what the method
        // returns when nothing matches.
        int name = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1023) {

                name = appMenuBean.getMenuSort();

                break;
            }
        }

        return name;

    }


    /**
     * Name lookup for code 1024, which isContainOnDemand and isContainOnMand both test.
     */
    public static String getNameOnDemand() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1024) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }

    /**
     * Name lookup for code 1025.
     */
    public static String getNameOnDemandLibrary() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1025) {

                name = appMenuBean.getMenuName();

                break;
            }
        }

        return name;

    }


    /**
     * Returns getMenuID of the first entry coded 1002 as a String, or "" when the list has no such
     * entry.
     */
    public static String getIdNewsTopics() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1002) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }

    /**
     * Returns either 1002 or 0. The value copied from the matched entry always equals the constant
     * it was compared with, so this works as an int form of isContainNewsTopics. Example: for list
     * codes [1001, 1002] the result is 1002; for [1001] it is 0.
     */
    public static int getCodeNewsTopics() {

        // 0 is the not-found result. No four- or five-digit code checked in this class is 0, so it
        // cannot be confused with a match.
        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1002) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Returns the sort value of the 1002 entry, or 0 when it is absent. The loop only reads the
     * list and never reorders it.
     */
    public static int getSortCodeNewsTopics() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1002) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1003 if such an entry exists, otherwise 0.
     */
    public static int getCodeAddNewTopic() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1003) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1003 entry, or 0.
     */
    public static int getSortCodeAddNewTopic() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1003) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1004 or 0, following the same first-match rule as the other code getters.
     */
    public static int getCodeFastVideoRecord() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1004) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1004 entry, or 0.
     */
    public static int getSortCodeFastVideoRecord() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1004) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1005 or 0.
     */
    public static int getCodeGraphicManuscri() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1005) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1005 entry, or 0.
     */
    public static int getSortCodeGraphicManuscri() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1005) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1006 or 0.
     */
    public static int getCodeAtlasRelease() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1006) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1006 entry, or 0.
     */
    public static int getSortCodeAtlasRelease() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1006) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }

    /**
     * Returns 1007 or 0.
     */
    public static int getCodeVideoDistributio() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1007) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1007 entry, or 0.
     */
    public static int getSortCodeVideoDistributio() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1007) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1008 or 0.
     */
    public static int getCodeInitiateLiveBroad() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1008) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1008 entry, or 0.
     */
    public static int getSortCodeInitiateLiveBroad() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1008) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }



    /**
     * ID of the first entry coded 1009, or "" when there is none. The local is called name but
     * holds the ID string.
     */
    public static String getIdMyHeartManusc() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1009) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }



    /**
     * Returns 1009 or 0.
     */
    public static int getCodeMyHeartManusc() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1009) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /*审核管理*/
    public static int getCodeAuditII() {

        // getCodeAuditII returns 1001 when the list holds that code and 0 otherwise, so its result
        // agrees with isContainAuditII.
        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1001) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    public static int getSortCodeAuditII() {

        // Holds the sort value of the 1001 entry, left at 0 if the loop finds no match.
        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1001) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }
    /*审核管理*/


    public static String getIdAuditII() {

        // getIdAuditII keeps the ID string of the 1001 entry here, defaulting to "".
        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1001) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }


    /*任务中心*/
    public static String getIdTaskCenter() {

        // getIdTaskCenter keeps the ID of the 1010 entry here, defaulting to "".
        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1010) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }

    /**
     * Returns 1010 or 0.
     */
    public static int getCodeTaskCenter() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1010) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1010 entry, or 0.
     */
    public static int getSortCodeTaskCenter() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1010) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }
    /*任务中心结束*/


    public static int getCodeSmartReport() {

        // getCodeSmartReport returns 1011 when present and 0 otherwise.
        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1011) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1011 entry, or 0.
     */
    public static int getSortCodeSmartReport() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1011) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }

    /**
     * Returns 1012 or 0.
     */
    public static int getCodeWorkGroupNews() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1012) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }


    /*草稿箱*/
    public static int getCodeDraftLibrary() {

        // getCodeDraftLibrary returns 1013 when present and 0 otherwise.
        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1013) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    public static int getSortCodeDraftLibrary() {

        // Sort value of the 1013 entry. It stays 0 when the entry is absent.
        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1013) {

            	code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }
    /*草稿箱结束*/

    public static String getIdDraftLibrary() {

        // getIdDraftLibrary keeps the ID of the 1013 entry here, defaulting to "".
        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1013) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }

    /**
     * Returns 1019 or 0.
     */
    public static int getCodeLivePhone() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1019) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1019 entry, or 0.
     */
    public static int getSortCodeLivePhone() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1019) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1014 or 0.
     */
    public static int getCodeVideoConnection() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1014) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1014 entry, or 0.
     */
    public static int getSortCodeVideoConnection() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1014) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1015 or 0.
     */
    public static int getCodeCallCommandce() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1015) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1015 entry, or 0.
     */
    public static int getSortCodeCallCommandce() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1015) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1026 or 0.
     */
    public static int getCodePicLibrary() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1026) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1026 entry, or 0.
     */
    public static int getSortCodePicLibrary() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1026) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }





    /**
     * Returns 1016 or 0.
     */
    public static int getCodeVideoLibrary() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1016) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1016 entry, or 0.
     */
    public static int getSortCodeVideoLibrary() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1016) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1017 or 0.
     */
    public static int getCodeLinkManuscri() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1017) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1017 entry, or 0.
     */
    public static int getSortCodeLinkManuscri() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1017) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1018 or 0.
     */
    public static int getCodeLiveManuscri() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1018) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1018 entry, or 0.
     */
    public static int getSortCodeLiveManuscri() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1018) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }



    /**
     * Returns 1020 or 0.
     */
    public static int getCodeAddClues() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1020) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }

    /**
     * Sort value of the 1020 entry, or 0.
     */
    public static int getSortCodeAddClues() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1020) {

                code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }



    /**
     * Returns 1021 or 0.
     */
    public static int getCodeMyTopic() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1021) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }


    public static String getIdMyClues() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1023) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }


    /**
     * ID of the first entry coded 1024, or "".
     */
    public static String getIdOnDemand() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1024) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }

    /**
     * ID of the first entry coded 1025, or "".
     */
    public static String getIdOnDemandLibrary() {

        String name = "";

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1025) {

                name = appMenuBean.getMenuID();

                break;
            }
        }

        return name;

    }



    /**
     * Returns 1022 or 0.
     */
    public static int getCodeMyClues() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1022) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1023 or 0, matching the entry read by getNameNewsClues and getSortCodeNewsClues.
     */
    public static int getCodeNewsClues() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1023) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }


    /**
     * Returns 1024 or 0. It is nonzero exactly when isContainOnDemand is true.
     */
    public static int getCodeOnDemand() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1024) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }
    
    /**
     * Sort value of the 1024 entry, or 0. With two entries coded 1024, only the first one's sort
     * value is returned.
     */
    public static int getSortCodeOnDemand() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1024) {

            	code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }
    
    

    /**
     * Returns 1025 or 0.
     */
    public static int getCodeOnDemandLibrary() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1025) {

                code = appMenuBean.getMenuCode();

                break;
            }
        }

        return code;

    }
    
    /**
     * Sort value of the 1025 entry, or 0. Like every lookup here, it runs in time proportional to
     * the list length on each call, because nothing is cached.
     */
    public static int getSortCodeOnDemandLibrary() {

        int code = 0;

        List<AppMenuBean> s = LoginContext.getAppMenuBean();

        for (AppMenuBean appMenuBean : s) {
            if (appMenuBean.getMenuCode() == 1025) {

            	code = appMenuBean.getMenuSort();

                break;
            }
        }

        return code;

    }

}

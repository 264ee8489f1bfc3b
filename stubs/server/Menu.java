/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Menu: one newsroom function menu or button permission. The first four fields are AppMenuBean's, so
 * a Menu serialises straight into what the app parses (ParentID is extra and ignored by the app).
 * MenuID is "M" + code (button codes are their parent's code followed by a digit or two, so ids are
 * unique), and the app's "toString().contains(code)" checks match only the code meant.
 */
package server;

public class Menu {
    public String MenuID;
    public String MenuName;
    public int MenuCode;
    public int MenuSort;
    public String ParentID;
    /** A button permission of one screen rather than a function menu; not sent. */
    public transient boolean button;

    public Menu(int code, String name, int sort, String parentId, boolean button) {
        this.MenuID = "M" + code;
        this.MenuName = name;
        this.MenuCode = code;
        this.MenuSort = sort;
        this.ParentID = parentId;
        this.button = button;
    }
}

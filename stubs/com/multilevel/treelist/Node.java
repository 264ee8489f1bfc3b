// Stands in for the customised multilevel treelist node (com.multilevel.treelist.Node): one entry of
// a tree list, linked to its parent through id/pId, with a check state, a "may not be checked" flag
// and, for people, a user flag and a role name.
package com.multilevel.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node {

    private final Object id;
    private final Object pId;
    private final String name;
    private String isuser;
    private String rolename;
    private boolean nocheck;
    private boolean checked;
    private boolean expand;
    private int icon = -1;
    private int level;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node(Object id, Object pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Node(Object id, Object pId, String name, boolean nocheck) {
        this(id, pId, name);
        this.nocheck = nocheck;
    }

    public Node(Object id, Object pId, String name, String isuser, String rolename) {
        this(id, pId, name);
        this.isuser = isuser;
        this.rolename = rolename;
    }

    public Object getId() {
        return id;
    }

    Object getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /**
     * "1" for a person.
     */
    public String getIsuser() {
        return isuser;
    }

    public String getRolename() {
        return rolename;
    }

    public boolean isNocheck() {
        return nocheck;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The open or closed branch icon given to the adapter, or -1 for a leaf.
     */
    public int getIcon() {
        return icon;
    }

    void setIcon(int icon) {
        this.icon = icon;
    }

    boolean isExpand() {
        return expand;
    }

    void setExpand(boolean expand) {
        this.expand = expand;
    }

    int getLevel() {
        return level;
    }

    void setLevel(int level) {
        this.level = level;
    }

    Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    List<Node> getChildren() {
        return children;
    }

    boolean isLeaf() {
        return children.isEmpty();
    }
}

package com.raldeno.social.bean.taskcenter;

/**
 * One choice of a local pick list (id and name); select is the local check mark.
 */
public class TaskTypeBean {

    private String typeId;
    private String typeName;
    /**
     * The mark is local state and is not passed to the constructor.
     */
    private boolean select;

    /**
     * The mark starts false, so a new choice is always unchecked.
     */
    public TaskTypeBean(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds one chosen column's id and name. It is Serializable, so instances can go through Java
 * serialization, and with no serialVersionUID declared the default computed one applies.
 */
package com.raldeno.social.bean.issuancerecord;

import java.io.Serializable;

/**
 * One chosen column (id and name).
 */
public class SelectColumnsBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

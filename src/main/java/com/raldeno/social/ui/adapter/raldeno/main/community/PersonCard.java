/*
 * Serializable holder for a card's display name, avatar URL and image height.
 */
package com.raldeno.social.ui.adapter.raldeno.main.community;

import java.io.Serializable;

/**
 * 卡片实体类
 */

public class PersonCard implements Serializable {
    public String name;

    public String avatarUrl;

    public int imgHeight;

}

package com.raldeno.social.bean.raldeno.entity;

/**
 * Has no fields: its type alone is the whole message.
 */
public class XiaoXiMDREntity {

}

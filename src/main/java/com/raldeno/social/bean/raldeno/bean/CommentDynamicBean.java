package com.raldeno.social.bean.raldeno.bean;

/**
 * Reply to commenting on a dynamic; the app reads no field of it.
 */
public class CommentDynamicBean {
}

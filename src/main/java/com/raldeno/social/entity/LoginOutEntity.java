/*
 * Empty class with no members; an instance carries no data beyond its type.
 */
package com.raldeno.social.entity;

public class LoginOutEntity {
}

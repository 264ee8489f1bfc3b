/*
 * An empty utility class that declares no fields or methods.
 */
package com.raldeno.social.utils;

public class NotificationsUtils {
}

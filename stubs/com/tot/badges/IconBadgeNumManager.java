// Stands in for IconBadgeNumManager (com.tot.badges.IconBadgeNumManager): sets the unread count on
// the launcher icon. No launcher badge exists here: when a notification is given, the count goes on
// it as its number.
package com.tot.badges;

import android.app.Application;
import android.app.Notification;

public class IconBadgeNumManager {

    public Notification setIconBadgeNum(Application context, Notification notification, int count) {
        if (notification != null) {
            notification.number = Math.max(0, count);
        }
        return notification;
    }
}

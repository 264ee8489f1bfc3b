/*
 * Holds one boolean flag, false until setBanned(true) is called.
 */
package com.raldeno.social.bean.connectionreminder;

/**
 * 禁言状态
 */
public class ConnectionSetBean {
    boolean IsBanned;

    public boolean isBanned() {
        return IsBanned;
    }

    public void setBanned(boolean banned) {
        IsBanned = banned;
    }
}

/*
 * Carries an account string and a signature string; the only constructor takes both, so every
 * instance is created with the two values and the setters can replace them later.
 */
package com.raldeno.social.bean.im;

/**
 * 腾讯云签名
 */

public class IMSignBean {
    /**
     * 腾讯云的account
     *
     */
    String TencentIMAccont;
    /**
     * 用户签名
     *
     */
    String usersig;

    /**
     * Stores both arguments as given with no null check; with no no-argument constructor declared,
     * callers must always pass both.
     */
    public IMSignBean(String tencentIMAccont, String usersig) {
        TencentIMAccont = tencentIMAccont;
        this.usersig = usersig;
    }

    public String getTencentIMAccont() {
        return TencentIMAccont;
    }

    public void setTencentIMAccont(String tencentIMAccont) {
        TencentIMAccont = tencentIMAccont;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }
}

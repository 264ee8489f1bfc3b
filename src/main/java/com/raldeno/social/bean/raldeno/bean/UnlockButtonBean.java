/*
 * Plain data holder for two ints (mygender, woman_msg_cnt) and two booleans (woman_islimit,
 * manlockbtn). Each field has a getter and a setter that store and return the value unchanged,
 * with no validation. Unset fields keep Java defaults, 0 or false.
 */
package com.raldeno.social.bean.raldeno.bean;

public class UnlockButtonBean {

    private int mygender;
    private boolean woman_islimit;
    private boolean manlockbtn;
    private int woman_msg_cnt;

    public int getMygender() {
        return mygender;
    }

    public void setMygender(int mygender) {
        this.mygender = mygender;
    }

    public boolean isWoman_islimit() {
        return woman_islimit;
    }

    public void setWoman_islimit(boolean woman_islimit) {
        this.woman_islimit = woman_islimit;
    }

    public boolean isManlockbtn() {
        return manlockbtn;
    }

    public void setManlockbtn(boolean manlockbtn) {
        this.manlockbtn = manlockbtn;
    }

    public int getWoman_msg_cnt() {
        return woman_msg_cnt;
    }

    public void setWoman_msg_cnt(int woman_msg_cnt) {
        this.woman_msg_cnt = woman_msg_cnt;
    }
}

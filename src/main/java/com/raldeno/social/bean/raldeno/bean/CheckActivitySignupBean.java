/*
 * Carries the result of a sign-up check for an activity: an int status, a remaining count, an
 * amount and two flags, each behind a plain getter and setter with no logic.
 */
package com.raldeno.social.bean.raldeno.bean;

public class CheckActivitySignupBean {
    /**
     * status is an int and reads 0 when unset, so callers cannot tell an unset status from a real
     * 0.
     */
    private int status;
    private boolean isgold;
    /**
     * residue_cnt and dating_amount are plain ints; the setters accept any value, including
     * negatives.
     */
    private int residue_cnt;
    private int dating_amount;
    /**
     * private_chat reads false until set.
     */
    private boolean private_chat;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsgold() {
        return isgold;
    }

    public void setIsgold(boolean isgold) {
        this.isgold = isgold;
    }

    public int getResidue_cnt() {
        return residue_cnt;
    }

    public void setResidue_cnt(int residue_cnt) {
        this.residue_cnt = residue_cnt;
    }

    public int getDating_amount() {
        return dating_amount;
    }

    public void setDating_amount(int dating_amount) {
        this.dating_amount = dating_amount;
    }

    public boolean isPrivate_chat() {
        return private_chat;
    }

    public void setPrivate_chat(boolean private_chat) {
        this.private_chat = private_chat;
    }
}

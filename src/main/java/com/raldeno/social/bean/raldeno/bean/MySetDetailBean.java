/*
 * Holds three setting states as a plain mutable bean: an int invisible_state and two booleans,
 * book_state and distance_state, each read or written directly.
 */
package com.raldeno.social.bean.raldeno.bean;

public class MySetDetailBean {

    /**
     * An int like the field of the same name in MySetBean, while the other two fields here are
     * booleans.
     */
    private int invisible_state;
    private boolean book_state;
    private boolean distance_state;



    public boolean isDistance_state() {
        return distance_state;
    }

    public void setDistance_state(boolean distance_state) {
        this.distance_state = distance_state;
    }

    public boolean isBook_state() {
        return book_state;
    }

    public void setBook_state(boolean book_state) {
        this.book_state = book_state;
    }

    public int getInvisible_state() {
        return invisible_state;
    }

    public void setInvisible_state(int invisible_state) {
        this.invisible_state = invisible_state;
    }
}

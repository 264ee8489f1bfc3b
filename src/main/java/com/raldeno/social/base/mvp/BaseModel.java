/*
 * A generic reply envelope. BaseObserver reads errcode and data from it to pick a callback, and
 * builds instances of it for local errors.
 */
package com.raldeno.social.base.mvp;

import java.io.Serializable;

/**
 * 接口统一回复：{"errcode":200,"errmsg":"...","data":...}
 */
public class BaseModel<T> implements Serializable {

    private int errcode;
    private String errmsg;
    private T data;

    public BaseModel() {
    }

    /**
     * The message comes before the code. BaseObserver uses this constructor to wrap exceptions it
     * has mapped to a code.
     */
    public BaseModel(String errmsg, int errcode) {
        this.errmsg = errmsg;
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

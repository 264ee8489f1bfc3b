/*
 * Holds one message-centre entry: ids, a String type code and an int subtype, title and content, a
 * linked id, a read flag, the creation time and the sender name. It is Serializable, so a whole
 * message can be handed on as one object, and MessageListBean extends it without adding fields.
 */
package com.raldeno.social.bean.message;

import java.io.Serializable;

/**
 * One message of the message centre; msgtype "1" topic, "2" task, "3" manuscript, "6" clue.
 */
public class MessageNewBean implements Serializable {

    private String msgid;
    /**
     * msgtype is a String code, so compare it with equals rather than ==. For example, "3" ==
     * msgtype can be false even when the text matches.
     */
    private String msgtype;
    private int subtype;
    private String msgtitle;
    private String msgcontent;
    private String linkid;
    /**
     * The getter is named isIsread because the JavaBean pattern puts "is" in front of the field
     * name isread.
     */
    private boolean isread;
    /**
     * createtime is kept as text, and no parsing or time zone is applied here.
     */
    private String createtime;
    private String senderName;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public String getMsgcontent() {
        return msgcontent;
    }

    public void setMsgcontent(String msgcontent) {
        this.msgcontent = msgcontent;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}

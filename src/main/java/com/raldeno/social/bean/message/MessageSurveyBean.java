/*
 * Describes one message category: its type and unread count as strings, plus the first message of
 * that category as a nested FistmsgBean. That nested bean holds the message's id, title, content,
 * times, link, receiver, sender and read state. The nested object is null until setFistmsg is
 * called, so callers must check getFistmsg before reading its fields.
 */
package com.raldeno.social.bean.message;

public class MessageSurveyBean {

    /**
     * msgtype here is a String while FistmsgBean's msgtype is an int, so comparing the two needs a
     * conversion.
     */
    private String msgtype;
    /**
     * Stored as text, so a count such as "3" must be parsed by the caller; nothing here checks
     * that it is numeric or non-null.
     */
    private String unreadcount;
    private FistmsgBean fistmsg;

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getUnreadcount() {
        return unreadcount;
    }

    public void setUnreadcount(String unreadcount) {
        this.unreadcount = unreadcount;
    }

    public FistmsgBean getFistmsg() {
        return fistmsg;
    }

    public void setFistmsg(FistmsgBean fistmsg) {
        this.fistmsg = fistmsg;
    }

    public static class FistmsgBean {

        private int msgid;
        private String msgtitle;
        private String msgcontent;
        private int msgtype;
        /**
         * Typed Object, so it may hold a string, a number or null; callers must check its runtime
         * type before casting.
         */
        private Object pushtime;
        private String createtime;
        private String linkid;
        private String receiver;
        private String senderId;
        /**
         * Defaults to false, so a message whose read state was never set reads as unread.
         */
        private boolean isread;

        public int getMsgid() {
            return msgid;
        }

        public void setMsgid(int msgid) {
            this.msgid = msgid;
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

        public int getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public Object getPushtime() {
            return pushtime;
        }

        public void setPushtime(Object pushtime) {
            this.pushtime = pushtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getLinkid() {
            return linkid;
        }

        public void setLinkid(String linkid) {
            this.linkid = linkid;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public boolean isIsread() {
            return isread;
        }

        public void setIsread(boolean isread) {
            this.isread = isread;
        }
    }
}

/*
 * Holds one chat contact for an indexed contact list. Its only behaviour is getTarget, which
 * passes the nick to the pinyin index base class as the text to sort and group by.
 */
package com.raldeno.social.bean.im;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One chat contact; select is the local check mark. The index bar groups contacts by the nick.
 */
public class IMUsersBean extends BaseIndexPinyinBean {

    private String account;
    private String nick;
    private String headicon;
    /**
     * select is false for each new instance until setSelect is called.
     */
    private boolean select;

    /**
     * Whatever nick holds, null included, is the value the base class gets. Change this line if
     * contacts should sort by another field.
     */
    @Override
    public String getTarget() {
        return nick;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

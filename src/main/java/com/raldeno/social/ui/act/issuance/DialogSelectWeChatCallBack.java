package com.raldeno.social.ui.act.issuance;

import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;

import java.util.List;

/**
 * Callback for a selection dialog; sure receives the chosen accounts.
 */
public interface DialogSelectWeChatCallBack {

    void sure(List<WeChatWeiBoListBean> list);

}

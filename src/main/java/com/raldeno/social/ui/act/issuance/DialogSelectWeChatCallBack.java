package com.raldeno.social.ui.act.issuance;

import java.util.List;

/**
 * Callback for a selection dialog; sure receives the chosen entries as a list of integers.
 */
public interface DialogSelectWeChatCallBack {

    void sure(List<Integer> list);

}

/*
 * Maps a manuscript status code to the text of its confirmation prompt, read from string
 * resources.
 */
package com.raldeno.social.utils;

import com.raldeno.social.R;

/**
 * 稿件提示框
 */
public class ManuscriptdTipUtil {
    /**
     * 获取提示框
     * @param status
     * @return
     */
    public static String sure(int status){
        String sure = "";
        // Statuses 0 and 5 share one prompt; status 3 and any code not listed here return an empty
        // string.
        if (status == 0 || status == 5){
            sure = UIUtils.getString(R.string.sure_redistribution_manuscriptd);
        }else if (status == 1){
            sure = UIUtils.getString(R.string.sure_repeal_manuscriptd);
        }else if (status == 2){

            sure = UIUtils.getString(R.string.sure_submitreview_manuscriptd);

        }else if (status == 4){
            sure = UIUtils.getString(R.string.sure_offline_manuscriptd);

        }else if (status == 6){
            sure = UIUtils.getString(R.string.sure_reedite_manuscriptd);

        }
        return sure;
    }
}

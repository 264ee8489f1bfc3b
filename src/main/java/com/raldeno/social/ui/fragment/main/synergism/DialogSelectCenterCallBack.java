/*
 * Callback through which the center selection dialog reports the chosen person name and center id.
 */
package com.raldeno.social.ui.fragment.main.synergism;

public interface DialogSelectCenterCallBack{
    public  void sure(String peopleName,String centerId);
}

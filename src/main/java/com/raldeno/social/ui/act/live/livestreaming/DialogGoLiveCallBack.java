/*
 * Receives the go-live dialog's outcome: start with definition and horizontalorverticalscreen, or
 * cancel.
 */
package com.raldeno.social.ui.act.live.livestreaming;

public interface DialogGoLiveCallBack {
     void start(String definition, String horizontalorverticalscreen);
     void cancel();
}

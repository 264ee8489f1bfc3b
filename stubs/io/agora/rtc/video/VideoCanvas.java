/*
 * Stand-in for the Agora RTC SDK's VideoCanvas: the view a local or remote video is drawn in.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int uid;

    /**
     * renderMode is dropped here, while the SDK keeps it in a field.
     */
    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.uid = uid;
    }
}

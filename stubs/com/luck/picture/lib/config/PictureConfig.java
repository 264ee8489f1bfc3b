// Stands in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig): request code and
// the intent keys the picker screens use.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_SELECT_LIST = "selectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_AUDIO_PATH = "audio_path";

    private PictureConfig() {
    }
}

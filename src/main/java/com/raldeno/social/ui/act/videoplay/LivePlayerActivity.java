/*
 * Plays a live stream with the JZ player from a fixed list of four stream addresses and shows the
 * cover image from the intent as its thumbnail. A CHANGE message delivered through the base
 * activity's handler moves to the next address in the list and schedules the next CHANGE five
 * seconds later. Once one such message arrives, the player keeps cycling through the streams.
 * Pausing releases all JZ players, and the back key goes to the player before the activity.
 */
package com.raldeno.social.ui.act.videoplay;

import android.os.Bundle;
import android.os.Message;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.utils.UIUtils;

public class LivePlayerActivity extends BaseActivity {
    String videoPathFm;
    public static final int CHANGE = 12;
    private String url[] = {"http://203.0.113.53:8083/videos/live/38/5/poMPXNkMABpLX/poMPXNkMABpLX.M3U8",
            "http://203.0.113.53:8083/videos/live/39/35/gwKZvu310ykOx/gwKZvu310ykOx.M3U8",
            "http://203.0.113.53:8083/videos/live/50/0/fvfm8SqxEkQGt/fvfm8SqxEkQGt.M3U8",
            "http://203.0.113.53:8083/videos/live/17/51/958cxpfHCjqwj/958cxpfHCjqwj.M3U8"};
    /**
     * Index into url of the stream that change plays; handleChildMsg keeps it between 0 and 3.
     */
    private int pos = 0;
    String videourl;
    private JZVideoPlayerStandard jzVideoPlayerStandard;
    @Override
    public void onBackPressed() {
        // The player takes the back key first, for example to leave fullscreen; only if it
        // declines does the activity close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**释放所有*/
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, UIUtils.getString(R.string.video_preview), false, null);
    }

    protected void initData() {
        videourl = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");
        jzVideoPlayerStandard=findViewById(R.id.player);
        // The player starts on the third entry of the list while pos starts at 0, so the first
        // CHANGE moves to index 1.
        jzVideoPlayerStandard.setUp(url[2], JZVideoPlayer.SCREEN_WINDOW_NORMAL, "test");
        Glide.with(this)
                .load(videoPathFm)
                .into(jzVideoPlayerStandard.thumbImageView);

    }

    protected void handleChildMsg(Message msg) {
        super.handleChildMsg(msg);
        switch (msg.what) {
            case CHANGE:
                // Wraps after the last entry: pos goes 1, 2, 3, then 4 is reset to 0, matching the
                // four-element list.
                pos++;
                if (pos == 4) {
                    pos = 0;
                }
                change();
                break;
        }
    }

    private void change() {
        jzVideoPlayerStandard.setUp(url[pos], JZVideoPlayer.SCREEN_WINDOW_NORMAL, "test");
        // Rescheduling inside change keeps the rotation going, so each stream plays for about 5000
        // ms before the next CHANGE switches it.
        handler.sendEmptyMessageDelayed(CHANGE, 5000);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object obj, int code) {
    }

    @Override
    public void loadSuccess(Object obj, int code) {

    }

    @Override
    public void loadFail(Object obj, int code) {

    }

    @Override
    public void loadEmpty(Object obj, int code) {

    }
}

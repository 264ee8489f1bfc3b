// Stands in for the PictureSelector 2.x audio player screen (com.luck.picture.lib.PicturePlayAudioActivity):
// plays the given audio file or address with play/pause, stop and quit buttons.
package com.luck.picture.lib;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;

public class PicturePlayAudioActivity extends Activity implements View.OnClickListener {

    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    /**
     * This screen has only a status line and three buttons: the library's audio screen also has a
     * seek bar and shows elapsed and total time.
     */
    private TextView status;
    private Button playPause;
    private Button stop;
    private Button quit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(PictureConfig.EXTRA_AUDIO_PATH);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(32, 32, 32, 32);
        TextView name = new TextView(this);
        name.setText(path);
        root.addView(name);
        status = new TextView(this);
        root.addView(status);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        playPause = new Button(this);
        stop = new Button(this);
        stop.setText("停止");
        quit = new Button(this);
        quit.setText("退出");
        buttons.addView(playPause);
        buttons.addView(stop);
        buttons.addView(quit);
        root.addView(buttons);
        setContentView(root);
        playPause.setOnClickListener(this);
        stop.setOnClickListener(this);
        quit.setOnClickListener(this);

        try {
            player.setDataSource(path);
            player.prepare();
            prepared = true;
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    show();
                }
            });
            player.start();
        } catch (Exception e) {
            prepared = false;
        }
        show();
    }

    private void show() {
        if (!prepared) {
            status.setText("无法播放");
            playPause.setText("播放");
            return;
        }
        status.setText(player.isPlaying() ? "正在播放" : "已暂停");
        playPause.setText(player.isPlaying() ? "暂停" : "播放");
    }

    @Override
    public void onClick(View v) {
        if (v == quit) {
            finish();
            return;
        }
        if (!prepared) {
            return;
        }
        if (v == playPause) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        } else if (v == stop) {
            player.pause();
            player.seekTo(0);
        }
        show();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}

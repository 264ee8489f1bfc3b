/*
 * Plays short sounds through one SoundPool held in static fields and built when the class loads.
 * init queues the raw resources for loading and must run before play, and stop acts only on the
 * stream that the latest play call started.
 */
package com.raldeno.social.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.raldeno.social.R;

public class SoundPlayUtils {

    public static SoundPlayUtils soundPlayUtils;
    public static SoundPool mSoundPlayer;
    static int id;
    static Context mContext;

    static {
        mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    }

    /**
     * 加载声音
     */
    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext=context;
        // Each init call queues these resources again into the same pool.
        mSoundPlayer.load(mContext, R.raw.beep, 1);
        mSoundPlayer.load(mContext, R.raw.wx_phone, 2);
        mSoundPlayer.load(mContext, R.raw.wx_down, 3);
        mSoundPlayer.load(mContext, R.raw.music, 4);
        mSoundPlayer.load(mContext, R.raw.call, 5);
        mSoundPlayer.load(mContext, R.raw.beep, 1);
        mSoundPlayer.load(mContext, R.raw.beep, 1);
        mSoundPlayer.load(mContext, R.raw.beep, 1);

        return soundPlayUtils;
    }
    public static void play(int soundId,int loop) {
        // Full left and right volume, lowest priority and normal rate; a loop of -1 repeats
        // forever and 0 plays once.
        id = mSoundPlayer.play(soundId, 1, 1, 0, loop, 1);
    }

    /**
     * 停止播放音乐
     */
    public static void stop() {
        mSoundPlayer.stop(id);
    }
}

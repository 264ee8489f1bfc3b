// Stands in for zlw recorderlib (com.zlw.main.recorderlib.RecordManager): the app's recorder with its
// settings and listeners; the recording itself is RecordHelper's silent stand-in.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Environment;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

/**
 * Records in this process through RecordHelper instead of the library's recording service, and
 * ignores init's showLog flag, which the library uses to switch on logging. It reports a sound
 * size only once, as 0 at start, while the library keeps reporting it during recording.
 */
public class RecordManager {

    private static volatile RecordManager instance;

    private final RecordHelper helper = new RecordHelper();
    private RecordConfig config = new RecordConfig();
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        if (config.getRecordDir() == null) {
            File base = application.getExternalFilesDir(null);
            if (base == null) {
                base = application.getFilesDir();
            }
            config.setRecordDir(new File(base, "Record").getAbsolutePath());
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        if (recordConfig != null) {
            config = recordConfig;
        }
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    /** A silent recording has no spectrum to report, so the listener is not kept. */
    public void setRecordFftDataListener(RecordFftDataListener listener) {
    }

    public void start() {
        if (config.getRecordDir() == null) {
            config.setRecordDir(new File(Environment.getExternalStorageDirectory(), "Record").getAbsolutePath());
        }
        helper.start(stateListener);
        if (helper.getState() == RecordHelper.RecordState.RECORDING && soundSizeListener != null) {
            // a silent microphone
            soundSizeListener.onSoundSize(0);
        }
    }

    public void stop() {
        helper.stop(config, stateListener, resultListener);
    }
}

/*
 * Records microphone audio to an AMR file while a press-to-talk button is held, and shows a hint
 * overlay during recording. The owning screen forwards the button's touch events to
 * onPressToSpeakBtnTouch. A down event starts recording, and moves switch the hint depending on
 * whether the finger is above the button. The up event either discards the file or hands its path
 * and whole-second length to the callback. The recording flag, recorder and current file are
 * shared by the start, stop and discard paths, and releaseRecorder is where the flag and recorder
 * are cleared.
 */
package com.hyphenate.easeui.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;

import java.io.File;

/**
 * 按住说话时显示的录音提示，并负责录音。手指上滑到按钮以外松开则取消发送。
 */
public class EaseVoiceRecorderView extends RelativeLayout {

    /**
     * Receives a finished take only; cancelled, failed and sub-second recordings never reach it.
     */
    public interface EaseVoiceRecorderCallback {
        /**
         * @param voiceFilePath 录音文件
         * @param voiceTimeLength 录音时长（秒）
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    /**
     * Request code sent with the microphone permission request; the result is delivered to the
     * hosting Activity, not to this view.
     */
    private static final int REQUEST_RECORD_AUDIO = 301;

    private TextView hintView;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    /**
     * True only between a successful start and the next release. MOVE, UP and discard all check
     * it, so events after a failed or denied start do nothing.
     */
    private boolean recording;

    public EaseVoiceRecorderView(Context context) {
        super(context);
        init(context);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ease_widget_voice_recorder, this);
        hintView = findViewById(R.id.ease_recording_hint);
    }

    /**
     * Returns true for down, move and up so the button keeps receiving the gesture. Other actions,
     * such as a cancel, discard the take and return false. A negative y means the finger is above
     * the top edge of v.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    hintView.setText(event.getY() < 0 ? R.string.ease_release_to_cancel : R.string.ease_move_up_to_cancel);
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // Lifting above the button cancels; lifting anywhere on or below its top edge
                // sends.
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    stopRecording(recorderCallback);
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        Context context = getContext();
        // Without permission, the request is made (only possible from an Activity context) and
        // this press records nothing. The user has to press again after granting.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
            Toast.makeText(context, R.string.ease_record_permission, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File dir = new File(context.getFilesDir(), "chat_voice");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The millisecond timestamp in the name gives each take its own file under the app's
            // private chat_voice directory.
            voiceFile = new File(dir, "voice" + System.currentTimeMillis() + ".amr");
            voiceFile.createNewFile();
            recorder = new MediaRecorder();
            // MediaRecorder needs source, then format, then encoder, then output file, then
            // prepare before start. Changing this order makes the calls throw
            // IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Uses the elapsed-realtime clock, which wall-clock changes do not move, so the length
            // computed later is not affected by a clock adjustment.
            startTime = SystemClock.elapsedRealtime();
            recording = true;
            hintView.setText(R.string.ease_move_up_to_cancel);
            setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // A failure partway through can leave a created recorder or an empty file. Both are
            // released or deleted before the error toast.
            releaseRecorder();
            if (voiceFile != null) {
                voiceFile.delete();
            }
            Toast.makeText(context, R.string.ease_record_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording(EaseVoiceRecorderCallback callback) {
        if (!recording) {
            return;
        }
        // Integer division truncates to whole seconds. A 2.7 s hold gives 2700 / 1000 = 2. A 0.9 s
        // hold gives 0, which is rejected below as too short, and its file is deleted.
        int length = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        releaseRecorder();
        setVisibility(View.INVISIBLE);
        if (length < 1) {
            voiceFile.delete();
            Toast.makeText(getContext(), R.string.ease_record_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback != null) {
            callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
        }
    }

    private void discardRecording() {
        if (!recording) {
            return;
        }
        releaseRecorder();
        setVisibility(View.INVISIBLE);
        if (voiceFile != null) {
            voiceFile.delete();
        }
    }

    private void releaseRecorder() {
        // Cleared before touching the recorder, so every stop or discard path leaves the view in
        // the not-recording state.
        recording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stop right after start throws when nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
    }
}

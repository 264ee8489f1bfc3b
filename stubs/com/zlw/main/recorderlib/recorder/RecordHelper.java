// Stands in for zlw recorderlib (com.zlw.main.recorderlib.recorder.RecordHelper): the recorder. The
// microphone is a device, so this one records silence: start() goes to RECORDING, stop() goes to
// STOP, writes a silent recording as long as the time between them (1 s at least, 120 s at most)
// into the record folder, reports FINISH with the file, then IDLE.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Because the file holds silence, its size comes only from the clamped duration and the config,
 * while the library's comes from the audio it reads from the microphone. For example, a stop 0.4 s
 * after start at the default 16000 Hz and 16-bit gives 1 s, which is 16000 × 2 = 32000 data bytes,
 * plus a 44-byte header for WAV.
 */
public class RecordHelper {

    public enum RecordState {
        IDLE,
        RECORDING,
        PAUSE,
        STOP,
        FINISH
    }

    private static final long MIN_MILLIS = 1000;
    private static final long MAX_MILLIS = 120000;

    private RecordState state = RecordState.IDLE;
    private long startedAt;

    public RecordState getState() {
        return state;
    }

    public void start(RecordStateListener stateListener) {
        if (state == RecordState.RECORDING) {
            if (stateListener != null) {
                stateListener.onError("正在录音中");
            }
            return;
        }
        startedAt = System.currentTimeMillis();
        setState(RecordState.RECORDING, stateListener);
    }

    public void stop(RecordConfig config, RecordStateListener stateListener, RecordResultListener resultListener) {
        if (state != RecordState.RECORDING && state != RecordState.PAUSE) {
            return;
        }
        long millis = Math.max(MIN_MILLIS, Math.min(MAX_MILLIS, System.currentTimeMillis() - startedAt));
        setState(RecordState.STOP, stateListener);
        File file;
        try {
            file = write(config, millis);
        } catch (IOException e) {
            if (stateListener != null) {
                stateListener.onError("录音文件保存失败");
            }
            setState(RecordState.IDLE, stateListener);
            return;
        }
        setState(RecordState.FINISH, stateListener);
        if (resultListener != null) {
            resultListener.onResult(file);
        }
        setState(RecordState.IDLE, stateListener);
    }

    private void setState(RecordState newState, RecordStateListener stateListener) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChange(newState);
        }
    }

    private File write(RecordConfig config, long millis) throws IOException {
        File dir = new File(config.getRecordDir());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        boolean pcm = config.getFormat() == RecordConfig.RecordFormat.PCM;
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.CHINA).format(new Date())
                + (pcm ? ".pcm" : ".wav");
        File file = new File(dir, name);
        int sampleRate = config.getSampleRate();
        int bytesPerSample = config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        int dataLength = (int) (sampleRate * bytesPerSample * millis / 1000);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!pcm) {
                out.write(wavHeader(sampleRate, bytesPerSample, dataLength));
            }
            // 8-bit WAV silence is the middle value 128, 16-bit silence is 0.
            byte[] chunk = new byte[8192];
            if (bytesPerSample == 1) {
                java.util.Arrays.fill(chunk, (byte) 0x80);
            }
            int left = dataLength;
            while (left > 0) {
                int n = Math.min(left, chunk.length);
                out.write(chunk, 0, n);
                left -= n;
            }
        }
        return file;
    }

    private static byte[] wavHeader(int sampleRate, int bytesPerSample, int dataLength) {
        int byteRate = sampleRate * bytesPerSample;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLength);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, bytesPerSample);
        putShort(h, 34, bytesPerSample * 8);
        putAscii(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}

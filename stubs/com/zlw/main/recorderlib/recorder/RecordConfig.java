// Stands in for zlw recorderlib (com.zlw.main.recorderlib.recorder.RecordConfig): file format, sample
// rate, sample encoding and folder of the recordings.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

/**
 * Offers only WAV and PCM and has no channel setting, so every recording is mono; the library's
 * format list also has MP3.
 */
public class RecordConfig {

    public enum RecordFormat {
        WAV,
        PCM
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    /**
     * An AudioFormat encoding: ENCODING_PCM_16BIT (2) or ENCODING_PCM_8BIT (3).
     */
    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }
}

// Stands in for zlw recorderlib (com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {

    void onFftData(byte[] data);
}

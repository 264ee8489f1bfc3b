// Stands in for zlw recorderlib (com.zlw.main.recorderlib.recorder.listener.RecordResultListener).
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    void onResult(File result);
}

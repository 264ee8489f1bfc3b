/*
 * Sends a file as an octet-stream OkHttp request body and reports upload progress. writeTo passes
 * the wrapped body's bytes through a CountingSink, which forwards each write to the real sink and
 * then calls the observer's onProgress with the percentage of contentLength written so far.
 */
package com.raldeno.social.base.mvp;

import com.raldeno.social.bean.file.FileBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody extends RequestBody {

    private RequestBody mRequestBody;
    private BaseProgressObserver<BaseModel<List<FileBean>>> fileUploadObserver;

    public UploadFileRequestBody(File file, BaseProgressObserver<BaseModel<List<FileBean>>> dialogObserver) {
        // The content type is fixed to octet-stream whatever the file holds; the length comes from
        // the file.
        mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        this.fileUploadObserver = dialogObserver;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink is made on each writeTo call, so the count starts from zero again if
        // the body is written more than once.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        mRequestBody.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through the counting sink, so the final
        // progress update reaches 100 before writeTo returns.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (fileUploadObserver != null) {
                // Multiplying by 100 before dividing keeps the integer result from rounding to
                // zero; for example, 524288 bytes written of 2097152 gives 100 * 524288 / 2097152
                // = 25.
                fileUploadObserver.onProgress((int)(100 * bytesWritten / contentLength()));
            }
        }
    }
}

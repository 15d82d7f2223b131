// Stand-in for io.github.lizhangqu.coreprogress.ProgressHelper: wraps an okhttp RequestBody so
// that writing it reports the bytes sent to a ProgressUIListener on the main thread, each time
// the whole percentage changes and once at the end.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class ProgressHelper {

    private ProgressHelper() {
    }

    public static RequestBody withProgress(RequestBody body, ProgressUIListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                long start = SystemClock.elapsedRealtime();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long sent;
                    int lastPercent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        sent += byteCount;
                        float percent = total > 0 ? (float) sent / total : 0f;
                        if ((int) (percent * 100) == lastPercent) return;
                        lastPercent = (int) (percent * 100);
                        long done = sent;
                        float speed = done * 1000f / Math.max(1, SystemClock.elapsedRealtime() - start);
                        // Only progress changes are posted; the library's ProgressUIListener also
                        // gets onUIProgressStart and onUIProgressFinish, which are never called
                        // here.
                        mainThread.post(() -> listener.onUIProgressChanged(done, total, percent, speed));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}

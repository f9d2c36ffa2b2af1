/* Stand-in for Google Play services' PendingResult (not available here). The stand-in services work
   out their answer when they are called, so the result is already there: await() returns it at once
   and setResultCallback hands it to the callback on the main thread (posted, as the real one does). */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    /**
     * The timeout is ignored, whereas the library's call can return a result whose status reports
     * the timeout.
     */
    public R await(long time, TimeUnit units) {
        return result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}

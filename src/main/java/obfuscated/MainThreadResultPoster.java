/*
 * Relays a TypefaceFetcher result to a TypefaceRequests.Callback by posting onLoaded or onFailed
 * through the given Handler. The callback therefore runs on that handler's thread, not the thread
 * that called onResult.
 */
package obfuscated;

import android.graphics.Typeface;
import android.os.Handler;

class MainThreadResultPoster {

    private final TypefaceRequests.Callback callback;

    private final Handler handler;

    public MainThreadResultPoster(TypefaceRequests.Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    private void postError(final int reason) {
        // Local copy captured by the Runnable, which runs later when the handler processes it.
        final TypefaceRequests.Callback callback = this.callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(reason);
            }
        });
    }

    public void onResult(TypefaceFetcher.Result fetchResult) {
        // On success the typeface is posted; otherwise the result's status is posted as the
        // failure reason.
        if (fetchResult.isSuccess()) {
            postTypeface(fetchResult.typeface);
        } else {
            postError(fetchResult.status);
        }
    }

    private void postTypeface(final Typeface typeface) {
        final TypefaceRequests.Callback callback = this.callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(typeface);
            }
        });
    }
}

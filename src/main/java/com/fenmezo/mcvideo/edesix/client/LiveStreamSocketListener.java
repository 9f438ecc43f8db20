/*
 * Handles OkHttp web socket callbacks for one live-stream connection and passes them to the app on
 * the given handler. Open, failure and close each bind the process again to the network
 * BtSocketFactory saved on the client and then clear that field. Text messages are parsed into
 * metadata, and binary messages are passed on as frames. Each event is posted as a small notifier
 * Runnable, so app listeners run on the handler's thread, in the order the socket delivered the
 * events.
 */
package com.fenmezo.mcvideo.edesix.client;

import android.net.ConnectivityManager;
import android.os.Handler;

import com.fenmezo.mcvideo.edesix.client.data.CompanionAppLiveStreamMeta;

import java.util.function.Consumer;

import okio.ByteString;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamSocketListener extends WebSocketListener {
    public final CompanionAppWebClient client;
    public final Handler handler;
    public final String url;
    public final Consumer<CompanionAppError> errorConsumer;
    /**
     * Fixed at construction; FailureNotifier uses it, so a failure after opening reaches this
     * listener even if listener was replaced.
     */
    public final CompanionAppLiveStreamListener initialListener;

    /**
     * Public and mutable; the open, metadata, frame and close notifiers read it when they run, not
     * when they are posted.
     */
    public CompanionAppLiveStreamListener listener;
    /**
     * Set only in onOpen; onFailure passes its value at that moment to FailureNotifier.
     */
    public boolean opened;

    public LiveStreamSocketListener(final CompanionAppWebClient client, final CompanionAppLiveStreamListener listener,
                             final String url, final Handler handler, final Consumer<CompanionAppError> errorConsumer) {
        this.client = client;
        this.initialListener = listener;
        this.url = url;
        this.handler = handler;
        this.errorConsumer = errorConsumer;

        this.listener = listener;
    }

    @Override
    public void onOpen(final WebSocket webSocket, final Response response) {
        client.logInfo("web socket opened %s", url);

        ConnectivityManager connectivityManager = client.connectivityManager;

        // Clearing the field keeps onFailure or onClosed from binding the same saved network
        // again.
        if (client.boundNetwork != null) {
            connectivityManager.bindProcessToNetwork(client.boundNetwork);
            client.boundNetwork = null;
        }

        this.opened = true;

        // The handshake response body is closed here because nothing else reads it.
        response.body().close();

        handler.post(new OpenedNotifier(this, webSocket));
    }

    @Override
    public void onMessage(final WebSocket webSocket, final String text) {
        client.logInfo("onMessage: %s", text);

        // A new metadata object for each text message, so one message never carries values from an
        // earlier one.
        final CompanionAppLiveStreamMeta meta = new CompanionAppLiveStreamMeta();

        try {
            final JSONObject jsonObj = new JSONObject(text);
            try {
                // getInt throws when "version" is missing or not numeric, and both cases fall back
                // to version 0.
                meta.version = jsonObj.getInt("version");
            } catch (JSONException ex) {
                // without a version field the V0 format is assumed
                meta.version = 0;
            }

            // For example {"codec":"h264","mimeCodec":"m","aspectWidth":1280,"aspectHeight":720}
            // gives video index 0 at 1280x720; a missing key throws into the outer catch and
            // nothing is posted.
            if (meta.version == 0) {
                // V0 JSON metadata format
                meta.videoSet = true;
                meta.videoIdx = 0;
                meta.videoCodec = jsonObj.getString("codec");
                meta.videoMimeCodec = jsonObj.getString("mimeCodec");
                meta.videoWidth = jsonObj.getInt("aspectWidth");
                meta.videoHeight = jsonObj.getInt("aspectHeight");
            } else if (meta.version == 1) {
                // V1 JSON metadata format
                final JSONArray jsonStreams = jsonObj.getJSONArray("streams");
                // With several entries of one type, the last one wins; any entry missing a
                // required key drops the whole message.
                for (int n = 0; n < jsonStreams.length(); n++) {
                    final JSONObject jsonStream = jsonStreams.getJSONObject(n);
                    final String type = jsonStream.getString("type");
                    if (type.equals("video")) {
                        meta.videoSet = true;
                        meta.videoIdx = jsonStream.getInt("idx");
                        meta.videoCodec = jsonStream.getString("codec");
                        meta.videoMimeCodec = jsonStream.getString("mimeCodec");
                        meta.videoWidth = jsonStream.getInt("width");
                        meta.videoHeight = jsonStream.getInt("height");
                    } else if (type.equals("audio")) {
                        meta.audioSet = true;
                        meta.audioIdx = jsonStream.getInt("idx");
                        meta.audioCodec = jsonStream.getString("codec");
                        meta.audioChannels = jsonStream.getInt("channels");
                        meta.audioSampleRate = jsonStream.getInt("sampleRate");
                    } else {
                        client.logInfo("Unexpected stream type: " + type);
                    }
                }
            } else {
                // Any other version, such as 2, is logged and nothing is posted.
                client.logInfo("Unsupported version: " + meta.version);
                return;
            }
        } catch (JSONException ex) {
            // A parse error discards the partly filled metadata, so the listener only receives
            // metadata whose branch parsed completely.
            client.logInfo("JSON exception: " + ex);
            return;
        }

        handler.post(new MetadataNotifier(this, meta));
    }

    @Override
    public void onMessage(final WebSocket webSocket, final ByteString bytes) {
        // Binary payloads are not parsed; each message becomes its own FrameNotifier.
        handler.post(new FrameNotifier(this, bytes));
    }

    @Override
    public void onFailure(final WebSocket webSocket, final Throwable t, final Response response) {
        client.logError(t, "web socket failure");

        ConnectivityManager connectivityManager = client.connectivityManager;

        // A failure can come before onOpen, so the saved binding is restored here as well.
        if (client.boundNetwork != null) {
            connectivityManager.bindProcessToNetwork(client.boundNetwork);
            client.boundNetwork = null;
        }

        // For example, a refused connection arrives with opened false and reports REQUEST_FAILED;
        // a drop mid-stream reports connectionClosed.
        handler.post(new FailureNotifier(this, opened));
    }

    @Override
    public void onClosing(final WebSocket webSocket, final int code, final String reason) {
        // Only logs; the app listener hears of the end only through onClosed or onFailure.
        client.logInfo("web socket closed by peer");
    }

    @Override
    public void onClosed(final WebSocket webSocket, final int code, final String reason) {
        client.logInfo("web socket closed");

        ConnectivityManager connectivityManager = client.connectivityManager;

        if (client.boundNetwork != null) {
            connectivityManager.bindProcessToNetwork(client.boundNetwork);
            client.boundNetwork = null;
        }

        handler.post(new ClosedNotifier(this));
    }
}

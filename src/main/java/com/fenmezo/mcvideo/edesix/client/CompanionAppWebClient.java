/*
 * Opens the companion app's live-stream web socket and holds the client state that the socket
 * listener shares. The OkHttp client creates every socket through BtSocketFactory, which clears
 * the process network binding and saves it in boundNetwork; LiveStreamSocketListener binds that
 * network again on open, failure or close. connectLiveStream uses the session token once, so
 * updateSessionToken has to supply a new one before the next connection. Cookies persist in memory
 * for the life of the client.
 */
package com.fenmezo.mcvideo.edesix.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

import javax.net.SocketFactory;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CompanionAppWebClient {
    public static final String TAG = CompanionAppWebClient.class.getSimpleName();

    public final CompanionAppLogger logger;
    public final ScheduledExecutorService executor;
    public final OkHttpClient httpClient;
    public final String baseUrl;
    /**
     * Sent as the version query parameter; the listener accepts metadata versions 0 and 1.
     */
    public final int version = 1;
    /**
     * Set by the constructor or updateSessionToken, and cleared by connectLiveStream; hasToken
     * reports whether one is waiting.
     */
    public String token;
    /**
     * Written by BtSocketFactory and read then cleared by LiveStreamSocketListener, so it holds a
     * binding only while a connection attempt is in progress.
     */
    public Network boundNetwork;

    public final ConnectivityManager connectivityManager;

    public CompanionAppWebClient(final CompanionAppLogger logger, final ScheduledExecutorService executor,
                                 final String baseUrl, final String token, Context context) {
        this.logger = logger;
        this.executor = executor;
        this.baseUrl = baseUrl;
        this.token = token;

        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Every connection this client makes, including the web socket upgrade, goes through this
        // factory and cookie jar.
        httpClient = new OkHttpClient.Builder()
                .socketFactory(new BtSocketFactory())
                .cookieJar(new InMemoryCookieJar())
                .build();
    }

    public void updateSessionToken(final String sessionToken) {
        logInfo("new session token received");
        token = sessionToken;
    }

    public boolean hasToken() {
        return token != null;
    }

    public void connectLiveStream(final Handler handler, final CompanionAppLiveStreamListener listener, final Consumer<CompanionAppError> errorConsumer) {
        logInfo("connect to live stream...");
        final String url = String.format("%s/ws/live?version=%s&token=%s&want_audio=true",
                baseUrl.replace("http", "ws"), version, token);
        // url as written to the log, without the token
        final String loggedUrl = url.replace("token=" + token, "token=***");

        // consume the token so it is only used for one web socket connection
        token = null;

        final Request request = new Request.Builder()
                .url(url)
                // pass the protocol through the Sec-WebSocket-Protocol header field
                .addHeader("Sec-WebSocket-Protocol", "live-stream")
                .build();

        // Posted before the socket is requested; the listener's notifiers go onto the same handler
        // later, so connectionInitiated runs ahead of them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.connectionInitiated();
            }
        });

        logInfo("url: %s", loggedUrl);

        // newWebSocket returns at once; results arrive on OkHttp threads in the listener, which
        // moves them onto the handler.
        httpClient.newWebSocket(request, new LiveStreamSocketListener(this, listener, loggedUrl, handler, errorConsumer));
    }

    /**
     * Arguments are applied with String.format, so any format specifiers in formatStr must match
     * args.
     */
    public final void logInfo(final String formatStr, final Object... args) {
        this.logger.log(Log.INFO, TAG, String.format(formatStr, args));
    }

    public final void logError(final Throwable throwable, final String fmtStr, final Object... args) {
        this.logger.log(Log.ERROR, TAG, String.format(fmtStr, args), throwable);
    }

    /**
     * Inner class so it can reach the outer connectivityManager and boundNetwork; each override
     * unbinds first, then delegates to the platform default factory with the same arguments.
     */
    public final class BtSocketFactory extends SocketFactory {

        // releases the process network binding before a socket is created;
        // the socket listener binds the saved network again
        private void unbindNetwork(){
            // Saved on the shared client field. If a second socket is created before a listener
            // restores the binding, the process is already unbound and the saved value is kept.
            final Network currentNetwork = connectivityManager.getBoundNetworkForProcess();
            Log.d("Edesix", "bounded network " + currentNetwork);

            // When the process is not bound, boundNetwork is left as it is and nothing is unbound.
            if (currentNetwork != null) {
                boundNetwork = currentNetwork;
                connectivityManager.bindProcessToNetwork(null);
            }
        }

        @Override
        public Socket createSocket() throws IOException {
            unbindNetwork();
            return SocketFactory.getDefault().createSocket();
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            unbindNetwork();
            return SocketFactory.getDefault().createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            unbindNetwork();
            return SocketFactory.getDefault().createSocket(host, port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            unbindNetwork();
            return SocketFactory.getDefault().createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            unbindNetwork();
            return SocketFactory.getDefault().createSocket(address, port, localAddress, localPort);
        }
    }

    // keeps cookies in memory, one list per host
    public static class InMemoryCookieJar implements CookieJar {
        public Map<String, List<Cookie>> cookies = new HashMap<String, List<Cookie>>();

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Replaces the host's whole list, so a later response's cookies drop cookies saved
            // earlier for that host.
            this.cookies.put(url.host(), cookies);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = this.cookies.get(url.host());
            // A host with no saved cookies gets an empty list.
            return cookies != null ? cookies : Collections.emptyList();
        }
    }


}

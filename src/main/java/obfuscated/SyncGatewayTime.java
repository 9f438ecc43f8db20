package obfuscated;

import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;
import com.couchbase.lite.support.HttpClientFactory;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Reads the sync gateway's time from the replies Couchbase Lite receives for a database: the HTTP
 * client factory of the database's manager is wrapped so that every reply passes an interceptor.
 * The first Date header after a reset (isFirsttime false) goes to the listener.
 */
public class SyncGatewayTime {

    /**
     * False arms one report: the next reply with a Date header goes to the listener and sets it
     * true. Setting it false again arms one more.
     */
    public static boolean isFirsttime = false;
    public static ICbSyncGatewayTimeChange listener = null;

    /**
     * The listener is replaced on every call. The factory is wrapped only once, so repeated calls
     * do not stack interceptors. A manager without a default factory is left as it is and reports
     * nothing.
     */
    public static void setCbtimeChangeListner(Database database, ICbSyncGatewayTimeChange timeChangeListener) {
        listener = timeChangeListener;
        Manager manager = database.getManager();
        HttpClientFactory factory = manager.getDefaultHttpClientFactory();
        if (factory != null && !(factory instanceof TimeReadingClientFactory)) {
            manager.setDefaultHttpClientFactory(new TimeReadingClientFactory(factory));
        }
    }

    /** Reports the reply's Date once after each reset. */
    public static void onReply(Response response) {
        String date = response.header("Date");
        // Read once, so the null check and the call below use the same listener.
        ICbSyncGatewayTimeChange current = listener;
        if (date == null || current == null) {
            return;
        }
        // Test-and-set under the class lock, so concurrent replies report only one Date. The
        // listener is called outside the lock.
        synchronized (SyncGatewayTime.class) {
            if (isFirsttime) {
                return;
            }
            isFirsttime = true;
        }
        current.onCbSyncGatewayTimeChange(date);
    }

    public static class TimeReadingClientFactory implements HttpClientFactory {

        public final HttpClientFactory factory;

        public TimeReadingClientFactory(HttpClientFactory factory) {
            this.factory = factory;
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            // A network interceptor sees each reply the server actually sent, redirects included,
            // and never a cached one.
            return factory.getOkHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    onReply(response);
                    return response;
                }
            }).build();
        }

        /**
         * The cookie methods only forward, so the wrapped factory keeps the cookies.
         */
        @Override
        public void addCookies(List<Cookie> cookies) {
            factory.addCookies(cookies);
        }

        @Override
        public void deleteCookie(String name) {
            factory.deleteCookie(name);
        }

        @Override
        public void deleteCookie(URL url) {
            factory.deleteCookie(url);
        }

        @Override
        public void resetCookieStore() {
            factory.resetCookieStore();
        }

        @Override
        public CookieJar getCookieStore() {
            return factory.getCookieStore();
        }

        @Override
        public void evictAllConnectionsInPool() {
            factory.evictAllConnectionsInPool();
        }
    }
}

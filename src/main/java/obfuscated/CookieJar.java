package obfuscated;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import java.util.Collections;
import java.util.List;

/**
 * Provides policy and persistence of HTTP cookies.
 */
public interface CookieJar {

   /** A cookie jar that never accepts any cookies. */
   CookieJar NO_COOKIES = new CookieJar() {
      // Discards every cookie, so nothing is ever stored.
      @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
      }

      // Always empty, so requests carry no cookies.
      @Override public List<Cookie> loadForRequest(HttpUrl url) {
         return Collections.emptyList();
      }
   };

   /**
    * Saves {@code cookies} from an HTTP response according to this jar's policy.
    */
   void saveFromResponse(HttpUrl url, List<Cookie> cookies);

   /**
    * Returns cookies to be included in an HTTP request.
    */
   List<Cookie> loadForRequest(HttpUrl url);
}

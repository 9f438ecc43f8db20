/*
 * Holds one shared, lazily created CbAuthInterface implementation along with a session-key URL
 * string and a map of HttpCookie objects keyed by name.
 */
package obfuscated;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;

public class CookieSessionKeyProvider implements CbAuthInterface {

	public final String className = this.getClass().getName();
	public static CookieSessionKeyProvider instance = null;
	public String sessionKeyUrl = "http://auth.example:443/cbauth/getCBSessionKey/";

	public final Map<String, HttpCookie> cookies = new HashMap<String, HttpCookie>();

	//
	// get instance method for singleton
	//
	public static CookieSessionKeyProvider getInstance() {

		// Creates the instance on the first call and returns that same object on every later call.
		if (instance == null) {
			instance = new CookieSessionKeyProvider();
		}

		return (instance);
	}

}

package obfuscated;

/**
 * The Couchbase authentication module served under InterfaceType.ENUM_CBAUTH_INTERFACE
 * (CookieSessionKeyProvider, class name com.fenmezo.couchbase.CouchbaseAuthSSLManager in
 * ServiceRegistry). No caller uses an operation of it through this type.
 */
public interface CbAuthInterface {
}

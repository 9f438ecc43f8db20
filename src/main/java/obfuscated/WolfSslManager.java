package obfuscated;

import com.couchbase.lite.util.Log;
import com.wolfssl.WolfSSL;
import com.wolfssl.WolfSSLContext;
import com.wolfssl.WolfSSLJNIException;
import com.wolfssl.WolfSSLSession;

import java.net.Socket;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Process-wide wolfSSL holder: one client context shared by all connections, with static maps
 * linking plain sockets to their TLS sessions and each session to its closed flag.
 */
public class WolfSslManager {

    public WolfSSLContext context = null;
    public WolfSSL wolfSsl = null;

    static public WolfSslManager instance = null;

    static public String TAG = "Sync"; // logger tag

    public String clientIpAddress = null;

    /**
     * A flag is true once stopSession has begun closing that session; sessionRead checks it to
     * tell a deliberate close from a read error.
     */
    static public final ConcurrentMap<WolfSSLSession, Boolean> closedFlags = new ConcurrentHashMap<WolfSSLSession, Boolean>();

    static public final ConcurrentMap<Object /*plain sockets*/, WolfSSLSession> sessionsBySocket = new ConcurrentHashMap<Object, WolfSSLSession>();

    static public final ConcurrentMap<Object /*WolfSession */, Socket> socketsBySession = new ConcurrentHashMap<Object, Socket>();

    public WolfSslManager() {
        try {
            wolfSsl = new WolfSSL();
            // Turn wolfSSL Debugging On for debug purpose
            WolfSSL.debuggingON();
            context = null;
        }
        catch (Exception e) {
            Log.v(TAG, "Cannot WolfSSL() !!! :" + e.getMessage());
        }
    }

    /**
     * Lazy singleton with no locking; concurrent first calls may construct more than one manager.
     */
    static public WolfSslManager getInstance() {
        if (instance == null) {
            instance = new WolfSslManager();
        }
        return instance;
    }

    /**
     * Logs the peer certificate details, protocol version and cipher suite
     * of the session registered for the socket.
     *
     * @param socket Get the socket information
     */
    public final void showPeerInfo(Socket socket) {
        // With no session registered for the socket, session is null and the calls below throw an
        // uncaught NullPointerException.
        WolfSSLSession session = sessionsBySocket.get(socket);
        try {
            // Get the peer certificate
            long peerCert = session.getPeerCertificate();
            // A zero handle means the peer sent no certificate, so only version and cipher are
            // logged.
            if (peerCert != 0) {
                // Get subject and issuer from certificate
                String peerCertIssuer = session.getPeerX509Issuer(peerCert);
                Log.v(TAG, "issuer: " + peerCertIssuer);
                String peerCertSubject = session.getPeerX509Subject(peerCert);
                Log.v(TAG, "subject: " + peerCertSubject);

                // Get SubjectAltName from certificate
                String peerAltname;
                // Each call yields the next subject alternative name; the loop ends when none
                // remain.
                while ((peerAltname = session.getPeerX509AltName(peerCert)) != null) {
                    Log.v(TAG, "altname: " + peerAltname);
                }
            }
            //use SSL context APIs
            Log.v(TAG, "SSL version is: " + session.getVersion());
            Log.v(TAG, "SSL cipher suite is: " + session.cipherGetName());
        } catch (WolfSSLJNIException e) {
            Log.v(TAG, "showPeer Failed!!" + e.getMessage());
        }
    }
    /**
     * Registers the session for the plain socket and logs the peer information.
     * @param session Get WolfSSLSession for plain socket
     * @param socket Plain socket which get create for each connection
     */
    public void addSession(WolfSSLSession session, Socket socket) {
        Log.v(TAG, "addtoWolfSSesionsToMap WolfSSLSession: " + session);
        Log.v(TAG, "addtoWolfSSesionsToMap SSL scoket: " + socket);
        Thread thread = Thread.currentThread();
        Log.v(TAG, "addtoWolfSSesionsToMap Thread name: " + thread.getName());
        Log.v(TAG, "addtoWolfSSesionsToMap Thread getId: " + thread.getId());
        // putIfAbsent keeps the first session registered for a socket; a second call with a new
        // session for the same socket leaves the mapping unchanged.
        sessionsBySocket.putIfAbsent(socket, session);
        closedFlags.putIfAbsent(session, false);
        Log.v(TAG, "addtoWolfSSesionsToMap sslSessions size: " + sessionsBySocket.size());
        showPeerInfo(socket);
    }
    /**
     * Returns the stored client IP address.
     *
     * @return IPAddress the stored client IP address
     */
    public String getClientIpAddress() {
        Log.v(TAG, "getClientIpaddress:=" + clientIpAddress);
        return clientIpAddress;
    }
    /**
     * Stores the client IP address.
     * @param ipaddress IP Address to set
     */
    public void setClientIpAddress(String ipaddress) {
        Log.v(TAG, "setClientIpaddress:=" + ipaddress);
        clientIpAddress = ipaddress;
    }
    /**
     * Load Certificates for WolfSSL
     *
     * @param clientCertPath path of the certificate file used for peer verification
     * @param clientKeyPath path of the client private key file, may be null
     */
    public void loadCertificates(String clientCertPath, String clientKeyPath) {
        Log.v(TAG, "Start Getting WolfSSLContext clientCertPath:" + clientCertPath);
        // The context is built once; later calls, even with other paths, are ignored.
        if (context != null)
            return;

        try {
            context = new WolfSSLContext(WolfSSL.TLSv1_2_ClientMethod());
            /* set list of available cipher to native API with completely OpenSSL Nomenclature
            On the server side client's cipher list must be any one of the ciphers listed
            in the following list or vise versa*/
            int ret = context.setCipherList("AES128-SHA:AES256-SHA256");
            Log.v(TAG, "-sslCtx :" + context);
            ret = context.loadVerifyLocations(clientCertPath, null);
            Log.v(TAG, "-loadVerifyLocations ret :" + ret);
            // A failed load is only logged; the context stays in use and peer verification will
            // then fail during connect.
            if (ret != WolfSSL.SSL_SUCCESS) {
                Log.v(TAG, "failed to load client certificate!");
            }
            // Load client private key into WOLFSSL_CTX
            if (clientKeyPath != null) {
                if (context.usePrivateKeyFile(clientKeyPath, WolfSSL.SSL_FILETYPE_PEM) != WolfSSL.SSL_SUCCESS) {
                    Log.v(TAG, "failed to load client private key!");
                }
            }
            //do full verification
            context.setVerify(WolfSSL.SSL_VERIFY_PEER, null);
            Log.v(TAG, " start function end");

        } catch (Exception e) {
            Log.v(TAG, "Cannot start WolfSSLContext !!!" + e.getMessage());
        }
    }
    /**
     * Get WolfSSL Session for Exisiting/Running socket
     *
     * @param socket connected plain socket
     */
    public WolfSSLSession startSession(Socket socket) {
        Log.v(TAG, "sessionStart WolfSSLSession => raw socket" + socket);
        Thread thread = Thread.currentThread();
        Log.v(TAG, "sessionStart Thread name: " + thread.getName());
        Log.v(TAG, "sessionStart Thread getId: " + thread.getId());
        try {
            Log.v(TAG, "sessionStart Thread name: " + context);
            // Requires loadCertificates to have run first; a null context fails here and null is
            // returned.
            WolfSSLSession ssl = new WolfSSLSession(context);
            Log.v(TAG, "sessionStart WolfSSLSession : " + ssl);
            // SNI and the peer certificate's host check use the reverse-resolved host name of the
            // peer address, which may be a numeric address when no name is found.
            ssl.useSNI(getHostName(socket));
            ssl.checkDomainName(getHostName(socket));
            int ret = ssl.setFd(socket);
            if (ret != WolfSSL.SSL_SUCCESS) {
                int err = ssl.getError(ret);
                String errString = WolfSSL.getErrorString(err);
                Log.v(TAG, "wolfSSL setFd failed socket is :" + socket + " errString : " + errString);
                return null;
            }
            // Nonblocking mode is set after setFd and before connect.
            ssl.setUsingNonblock(1);
            ret = ssl.connect();
            Log.v(TAG, "wolfSSL_connect Completed ret : " + ret);
            // Any result other than success, including a would-block result, is treated as failure
            // and returns null.
            if (ret != WolfSSL.SSL_SUCCESS) {
                int err = ssl.getError(ret);
                String errString = WolfSSL.getErrorString(err);
                Log.v(TAG, "wolfSSL_connect failed. err = " + err + ", " + errString);
                return null;
            }

            return ssl;

        } catch (Exception e) {
            Log.v(TAG, " Cannot start WolfSSLSession !!!" + e.getMessage());
        }
        return null;
    }
    /**
     * Get DNS hostname from java Socket class
     *
     * @param socket connected plain socket
     */
    public final String getHostName(Socket socket) {
        String fqdnname = null;
        fqdnname = socket.getInetAddress().getHostName();
        Log.v(TAG, "Active FQDN: " + fqdnname);
        return fqdnname;
    }
    /**
     * Stop the WolfSSL Session
     *
     * @param socket plain socket whose session is stopped
     */
    public void stopSession(Socket socket) {
        Log.v(TAG, "sessionStop Socket: " + socket);
        Log.v(TAG, "sessionStop sslSessions: Size: " + sessionsBySocket.size());
        Thread thread = Thread.currentThread();
        Log.v(TAG, "sessionStop Thread name: " + thread.getName());
        Log.v(TAG, "sessionStop Thread getId: " + thread.getId());
        try {
            WolfSSLSession session = sessionsBySocket.get(socket);
            Log.v(TAG, "Stopping session ssl: " + session);
            if (session != null) {
                // Unboxing throws if the session was never registered through addSession; the
                // catch below then logs and nothing is freed.
                boolean oldClosed = closedFlags.get(session);
                Log.v(TAG, "Stopping session ssl: " + session + " before isWolfSSLSessionClosed " + oldClosed);
                // The flag is set before taking the lock so a reader stuck in a failing read can
                // see the close as soon as it returns.
                closedFlags.replace(session, true);
                oldClosed = closedFlags.get(session);
                Log.v(TAG, "Stopping session ssl: " + session + " after isWolfSSLSessionClosed " + oldClosed);
                // Holding the session's monitor keeps shutdown and free from running during a read
                // or write, which lock on the same object.
                synchronized (session) {
                    // Free resources
                    session.shutdownSSL();
                    session.freeSSL();
                    // Removes every socket mapping that points at this session, not only the given
                    // socket.
                    sessionsBySocket.values().removeAll(Collections.singleton(session));
                    closedFlags.remove(session);
                    Log.v(TAG, "sessionStop shutdownSSL freeSSL done : " + session);
                    Log.v(TAG, "sessionStop sslSessions Size: " + sessionsBySocket.size() + " isWolfSSLSessionClosed: " + closedFlags.size());
                }
            }
        } catch (Exception e) {
            Log.v(TAG, "Cannot stop session !!!" + e.getMessage());
        }
    }
    /**
     * Read Data from WolfSSL JNI
     *
     * @param session WolfSSLSession Get the session
     * @param data Buffer data to store
     * @param size Size of the buffer
     */
    public int sessionRead(WolfSSLSession session, byte[] data, int size) {
        Log.v(TAG, "sessionRead WolfSSLSession: " + session);
        Thread thread = Thread.currentThread();
        Log.v(TAG, "sessionRead Thread name: " + thread.getName());
        Log.v(TAG, "sessionRead Thread getId: " + thread.getId());

        if (session != null) {
            Log.v(TAG, "sessionRead Enter" + thread.getId());
            // Reads and writes must lock the session object so freeSSL in stopSession cannot run
            // during a native call.
            synchronized (session) { //avoid read while close() operation is in progress
                Log.v(TAG, "Entering here to read from C Wolfssl");
                int ret = session.read(data, size);
                Log.v(TAG, "Read from wolfsslssl i,e from C level: " + ret);
                Log.v(TAG, "Read WolfSSLSession was: " + session);

                if (ret == -1) {
                    int err = session.getError(ret);
                    String errString = WolfSSL.getErrorString(err);
                    Log.v(TAG, " wolfSSLSession error value: " + err);
                    Log.v(TAG, " wolfSSLSession errorS: " + errString);

                    /* Check whether the session has been marked closed by stopSession */
                    boolean currentflag = true;
                    // Throws NullPointerException if the session has no flag, which happens once
                    // stopSession has removed it.
                    currentflag = closedFlags.get(session);
                    Log.v(TAG, "is isWolfSSLSessionClosed closed while reading the data by UI ? " + currentflag);
                    if (currentflag) {
                        /* Return a value the caller treats as a failed read of a closed session */
                        Log.v(TAG, "sessionRead plain socket is closed fake 2147483647 to throw exception");
                        // Integer.MAX_VALUE is a marker for a closed session, not a byte count;
                        // callers must check it before using the result as a length.
                        return Integer.MAX_VALUE;
                    } else if (err == WolfSSL.SSL_ERROR_WANT_READ) {
                        // Zero means no data yet in nonblocking mode; the caller should retry.
                        return 0;
                    }
                }
                return ret;
            }
        }
        Log.v(TAG, "WolfSSLSession not exist for this socket Read Failed !!!");
        // A null session returns the fatal error code instead of throwing.
        return WolfSSL.SSL_FATAL_ERROR;
    }
    /**
     * Write to WolfSSL  Session of WolfSSL JNI
     *
     * @param session WolfSSL Session to manage for each connection request
     * @param data Buffer Data for write to C level of JNI
     * @param size Size of the Buffer
     */
    public int sessionWrite(WolfSSLSession session, byte[] data, int size) {
        Log.v(TAG, "sessionWrite Writing wolfSSLSession : " + session);
        Thread thread = Thread.currentThread();
        Log.v(TAG, "sessionWrite Thread name: " + thread.getName());
        Log.v(TAG, "sessionWrite Thread getId: " + thread.getId());

        if (session != null) {
            synchronized (session) { //avoid write while close() operation is in progress
                int ret = session.write(data, size);
                Log.v(TAG, "sessionWrite Completed: Wrote :" + ret);
                return ret;
            }
        } else {
            Log.v(TAG, " wolfSSLSession sessionWrite BAD case wolfSSLSession null!!!");
            return WolfSSL.SSL_FATAL_ERROR;
        }

    }
}

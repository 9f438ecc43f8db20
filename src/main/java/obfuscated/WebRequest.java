/*
 * Declares request access whose method names follow the Java servlet request API. It covers named
 * attributes, query or form parameters, the body through a stream or a reader, client locales, the
 * local and remote endpoints, and server and scheme details. Implementations decide how values are
 * parsed and stored.
 */
package obfuscated;

import java.io.BufferedReader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

public interface WebRequest {

    /**
     * Attributes are per-request objects set, read and removed by name, separate from client
     * parameters.
     */
    public Object getAttribute(String n);
    public Enumeration getAttributeNames() ;
    public String getCharacterEncoding();
    public int getContentLength();
    public String getContentType();
    /**
     * Body access goes through getInputStream for raw data or getReader for text decoded with the
     * character encoding.
     */
    public RequestStream getInputStream();
    public String getLocalAddr();
    public String getLocalName();
    public int getLocalPort();
    public Locale getLocale();
    public Enumeration getLocales() ;
    /**
     * Returns one value for the name, while getParameterValues returns every value sent under it.
     */
    public String getParameter(String n);
    public Map getParameterMap();
    public Enumeration getParameterNames();
    public String[] getParameterValues(String n);
    public String getProtocol();
    public BufferedReader getReader();
    public String getRealPath(String n);
    public String getRemoteAddr();
    public String getRemoteHost();
    public int getRemotePort() ;
    public RequestDispatch getRequestDispatcher(String n);
    public String getScheme();
    public String getServerName();
    public int getServerPort();
    public boolean isSecure();
    public void removeAttribute(String n);
    public void setAttribute(String n,Object v);
    /**
     * Sets the encoding used to decode the body and parameters.
     */
    public void setCharacterEncoding(String e);
}

/*
 * Servlet-style config contract: init parameters by name, their names, the context and the servlet
 * name.
 */
package obfuscated;

import java.util.Enumeration;

public interface ServletConfigCompat
{
    String getInitParameter(final String name);

    Enumeration getInitParameterNames();

    ServletContextCompat getServletContext();

    String getServletName();
}

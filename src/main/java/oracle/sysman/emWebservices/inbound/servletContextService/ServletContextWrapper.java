package oracle.sysman.emWebservices.inbound.servletContextService;

import javax.servlet.ServletContext;

/**
 * A wrapper for a Servlet context that facilitates client programs inside the
 * application to get access to a servlet context in the absence of a servlet context input.
 *
 */
public class ServletContextWrapper {
    private static ServletContext servletContext;

    /**
     * Stores the context in a static field shared by every caller; getServletContext returns null
     * until this has been called.
     */
    public static void init(ServletContext sc) {
        servletContext = sc;
    }

    public static ServletContext getServletContext() {
        return servletContext;
    }
}

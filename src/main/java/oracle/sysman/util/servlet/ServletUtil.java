package oracle.sysman.util.servlet;

import javax.servlet.http.HttpServletRequest;

/**
 * Helpers for building paths relative to the request's context
 */
public class ServletUtil
{
    /**
     * Example: context "/em" and "a.jsp" give "/em/a.jsp".
     */
    public static String getContextPath(HttpServletRequest request, String filename) {
        return request.getContextPath() + "/" + filename;
    }

    public static String getServletContextPath(HttpServletRequest request, String filename) {
        // Example: context "/em", servlet "/console", "x" give "/em/console/x". A page's view (the JSP a page was
        // forwarded to) asks with the page's own servlet path, which the forward keeps.
        Object forwarded = request.getAttribute("javax.servlet.forward.servlet_path");
        return request.getContextPath() + (forwarded != null ? forwarded : request.getServletPath()) + "/" + filename;
    }

    private ServletUtil() {
    }
}

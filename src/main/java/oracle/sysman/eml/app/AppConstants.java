/*
 * Holds string constants for servlet context attribute names, the console and public servlet
 * paths, and the public page list file name.
 */
package oracle.sysman.eml.app;

public class AppConstants
{
    public static final String SERVLET_CTX_ATTR_PUBLIC_SERVLET_PATH = "oracle.sysman.emSDK.svlt.PublicServletPath";
    public static final String SERVLET_CTX_ATTR_PUBLIC_PAGES = "oracle.sysman.eml.app.publicPages";

    public static final String SERVLET_CTX_CONSOLE_PAGES_SERVLET = "/console";
    public static final String SERVLET_CTX_PUBLIC_PAGES_SERVLET = "/public";
    public static final String SERVLET_CTX_PUBLIC_PAGES_LIST_FILE = "publicPages.lst";
}

/*
 * Gathers the string constants shared by the ECM pages: node-state names, an error-message key,
 * page names and path prefixes, a destination name, error-page settings, and absolute image paths.
 */
package oracle.sysman.eml.ecm.util;

public class EcmConstants {
    public static final String s_nodeState = "nodeState";
    public static final String s_okNode = "okNode";
    public static final String s_errorNode = "errorNode";

    public static final String s_errorMessage = "ERROR_MESSAGE";

    /**
     * s_ecmPath is relative and ends in a slash, so appending a page name gives, for example,
     * "ecm/" + "ecmAlert" = "ecm/ecmAlert".
     */
    public static final String s_ecmPath = "ecm/";
    public static final String s_alertPageUrl = "ecmAlert";
    public static final String s_confirmPageUrl = "ecmConfirm";
    /**
     * Differs from s_confirmPageUrl only by its "em2go/" prefix.
     */
    public static final String s_confirmPageUrl_em2go = "em2go/ecmConfirm";

    public static final String s_destination = "destination";

    // definitions for using ecmErrorPage for error situations
    public final static String ECM_ERROR_PAGE = "/ecm/ecmErrorPage";
    public final static String RETURN_PAGE_PAGE_PROPERTY = "returnPage";
    public final static String ECM_ERROR_PAGE_BEAN = "ecmErrorPageJspBean";

    /**
     * Unlike s_ecmPath, the image paths and ECM_ERROR_PAGE begin with "/", and every image path
     * sits under /ecm/images/.
     */
    public static final String s_imageService = "/ecm/images/service.gif";
    public static final String s_imageEmp = "/ecm/images/emp.gif";
    public static final String s_imageCategory = "/ecm/images/folder.gif";
    public static final String s_imageError = "/ecm/images/error.gif";
    public static final String s_imageWarning = "/ecm/images/warning.gif";
    public static final String s_imageConfirmation = "/ecm/images/confirmation.gif";
    public static final String s_imageOEMBanner = "/ecm/images/bannerOemLight.gif";
    public static final String s_imageLogout = "/ecm/images/globallogout.gif";
    public static final String s_imageHelp = "/ecm/images/globalhelp.gif";
    public static final String s_imageInfo = "/ecm/images/info.gif";
    public static final String s_imageDetail = "/ecm/images/detail.gif";

}

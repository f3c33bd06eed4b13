/*
 * Translates numeric beacon and transaction error codes into resource keys: getErrorMsg returns a
 * bare key for a few codes, while getBCNTXN_NLSErrString picks a message key and resolves it to
 * locale-specific text through the website resource bundle.
 */
package oracle.sysman.eml.beacon.util;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

public class BeaconDBErrorHandler {
    
    private static final Category m_log =
        Category.getInstance("BeaconConstants.CATEGORY_BEACON");

    /**
     * Only codes 5 and 12 have their own keys; every other value, including zero and negatives,
     * yields INTERNAL_ERR. The result is a key, not translated text.
     */
    public static final String  getErrorMsg(int errCode)
    {
        switch(errCode)
        {
            case 5:
                return "TARGET_IN_USE";
            case 12:
                return "BCN_IN_AVAIL";
            default:
                return "INTERNAL_ERR";
        }
    }
    
    public static final String  getBCNTXN_NLSErrString( Locale locale, int errCode)
    {
	// A null locale returns null before any bundle lookup.
	if (locale==null)
	    return null;

	String msg = null;
	String value = null;
	String className = WebsiteResourceBundle.class.getName();
       
        // Codes 1 to 24, 27 and 28 each map to their own key; 25, 26 and any other value fall back
        // to INTERNAL_ERR, so code 3 yields DUPLICATE_TXN_MSG and code 25 yields INTERNAL_ERR.
        switch(errCode)
        {
            case 1:
                msg = "ORACLE_ERROR_MSG";
                break;
            case 2:
                msg = "INVALID_PARAMS_MSG";
                break;
            case 3:
                msg = "DUPLICATE_TXN_MSG";
                break;
            case 4:
                msg = "TARGET_NOT_FOUND_MSG";
                break;
            case 5:
                msg = "TARGET_IN_USE_MSG";
                break;
            case 6:
                msg = "TXN_NOT_FOUND_MSG";
                break;
            case 7:
                msg = "BCN_NOT_FOUND_MSG";
                break;
            case 8:
                msg = "REP_TXN_ERR_MSG";
                break;
            case 9:
                msg = "TXN_MONITORING_MSG";
                break;
            case 10:
                msg = "TXN_NOT_MONITORING_MSG";
                break;
            case 11:
                msg = "TXN_DELETING_MSG";
                break;
            case 12:
                msg = "BCN_IN_AVAIL_MSG";
                break;
            case 13:
                msg = "BCN_DELETING_MSG";
                break;
            case 14:
                msg = "INVALID_METRIC_MSG";
                break;
            case 15:
                msg = "TXN_OUTOF_SYNC_MSG";
                break;
            case 16:
                msg = "BCN_OUT_OF_SYNC_MSG";
                break;
            case 17:
                msg = "INVALID_REPOS_MSG";
                break;
            case 18:
                msg = "INVALID_TXN_MSG";
                break;
            case 19:
                msg = "INVALID_PING_OP_MSG";
                break;
            case 20:
                msg = "INVALID_BCN_OP_MSG";
                break;
            case 21:
                msg = "USE_BCN_PRIV_REQ_MSG";
                break;
            case 22:
                msg = "OPERATOR_PRIV_REQ_MSG";
                break;
            case 23:
                msg = "VIEW_PRIV_REQ_MSG";
                break;
            case 24:
                msg = "UNKNOWN_FUNCTION_MSG";
                break;
            case 27:
                msg = "HOMEPAGE_PROP_NOT_FOUND_MSG";
                break;
            case 28:
                msg = "FULL_TGT_PRIV_REQ_MSG";
                break;
            default:
                msg = "INTERNAL_ERR";
                break;
        }
		// A missing bundle or key throws MissingResourceException out to the caller, since nothing
		// here catches it, unlike BeaconPush.getString.
		value =
			ResourceBundle.getBundle(className, locale).getString(msg);
		
		return value;
    }
    
}

/*
 * Holds the default English text of the progress page as a ListResourceBundle. Its keys are the
 * constants of ProgressPageResourceBundleID. ResourceBundle.getBundle uses this class when no
 * suffixed class matches the locale, and as the parent of each suffixed one. For that reason every
 * key should appear here so a lookup never runs out of bundles.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

/**
 * <B>Purpose</B>:
 *  <BR>     Progress Page ResourceBundle.
 */
public class ProgressPageResourceBundle extends ListResourceBundle
{
	/**
	 * Returns the shared static table, which ListResourceBundle copies into its lookup map on
	 * first use.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * PAGE_HEADER is the only value with a {0} slot. The caller has to fill it, for example with
	 * MessageFormat. The RETURN_TIP value is split with +, and the compiler joins it into one
	 * string.
	 */
	static final Object[][] contents =
	{      
	   { ProgressPageResourceBundleID.CANCEL_TIP, 			"This operation cannot be canceled. It will continue even if the browser window is closed."},
       { ProgressPageResourceBundleID.PAGE_HEADER,        	"Processing: {0}" },
       { ProgressPageResourceBundleID.CANCELING_MESSAGE,  	"The processing will be canceled after the current step completes." },
       { ProgressPageResourceBundleID.RETURN_BUTTON,      	"Return" },
       { ProgressPageResourceBundleID.RETURN_TIP,         	"This operation cannot be canceled. It will continue even if the browser window is closed "
    						  								+ "or the return button is pressed."},
       { ProgressPageResourceBundleID.PAGE_EXPIRED,       	"This page has expired. You have probably reached this page by hitting the browser back button."},
       { ProgressPageResourceBundleID.FINISHED,           	"The processing has already finished." },
       { ProgressPageResourceBundleID.CANCELED,           	"The processing has been canceled." },
			
       
	};
}

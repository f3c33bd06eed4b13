/*
 * Holds the eight string keys shared by all the progress page bundles. Each constant's value
 * equals its own name, so a lookup by the literal string finds the same entry. As compile-time
 * constants they are inlined into callers, so changing a value means recompiling every class that
 * uses it.
 */
package oracle.sysman.eml.rsc.page.prog;

/**
 * Keys of the progress page resource bundles.
 */
public final class ProgressPageResourceBundleID
{
	public static final String CANCEL_TIP             = "CANCEL_TIP";
	public static final String PAGE_HEADER            = "PAGE_HEADER";
	public static final String CANCELING_MESSAGE      = "CANCELING_MESSAGE";
	public static final String RETURN_BUTTON          = "RETURN_BUTTON";
	public static final String RETURN_TIP             = "RETURN_TIP";
	public static final String PAGE_EXPIRED           = "PAGE_EXPIRED";
	public static final String FINISHED               = "FINISHED";
	public static final String CANCELED              = "CANCELED";


	/**
	 * Private, so the class only serves as a holder of constants and cannot be created.
	 */
	private ProgressPageResourceBundleID()
	{
		// constants holder, not meant to be instantiated
	}
}

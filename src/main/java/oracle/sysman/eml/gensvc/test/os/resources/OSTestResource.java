/*
 * Supplies the default English labels for the OS test type's fields, keyed by the OSTestResourceID
 * constants. The en bundle inherits this table, and the other locale bundles return their own
 * tables with the same keys.
 */
package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * 英语资源包(缺省)
 */
public class OSTestResource extends ListResourceBundle
{	
	/**
     * Creates a new <code>OSTestResource</code> object.
     */
    public OSTestResource()
    {
    	super();
    }
    /**
     * 用于获取资源内容.
     * 
     * @return Object[][] 资源内容.
     */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so every instance serves the same pairs;
		// ListResourceBundle builds its key lookup from this array the first time a key is
		// requested.
		return contents;
	}
	
	/**
     * 常量数据数组.
     */
	static final Object[][] contents = {
		// LOCALIZE THIS
		{ OSTestResourceID.OS , "Custom Script" },
		{ OSTestResourceID.OS_COMMAND , "Command Line" },
		{ OSTestResourceID.OS_USERNAME , "Username" },
		{ OSTestResourceID.OS_PASSWORD , "Password" },
		{ OSTestResourceID.OS_TIMEOUT , "Timeout (seconds)" },
		{ OSTestResourceID.OS_NUMTRIES , "Number of Retries" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "Retry Interval (seconds)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "Collection Interval (minutes)"},

		// END OF MATERIAL TO LOCALIZE
	};
}

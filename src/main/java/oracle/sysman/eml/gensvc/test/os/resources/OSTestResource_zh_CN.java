package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese locale (zh_CN) version of the resource bundle.
 */

public class OSTestResource_zh_CN extends ListResourceBundle
{   
    /**
     * Default Constructor for <code>OSTestResource_zh_CN</code> class.
     */
    public OSTestResource_zh_CN()
    {
    	// Chosen only for zh_CN; zh_TW has its own bundle, and plain zh falls back to the base
    	// bundle.
    	super();
    }
    /**
     * Returns the contents.
     * 
     * @return Object[][] Contents.
     */
    @Override
	public Object[][] getContents()
    {
	return contents;
    }
    
    /**
     * The static final contents array.
     */
    static final Object[][] contents = {
		// LOCALIZE THIS

		{ OSTestResourceID.OS, "\u5b9a\u5236\u811a\u672c" },
		{ OSTestResourceID.OS_COMMAND , "\u547d\u4ee4\u884c" },
		{ OSTestResourceID.OS_USERNAME , "\u7528\u6237\u540d" },
		{ OSTestResourceID.OS_PASSWORD , "\u53e3\u4ee4" },
		{ OSTestResourceID.OS_TIMEOUT , "\u8d85\u65f6\u65f6\u95f4 (\u79d2)" },
		{ OSTestResourceID.OS_NUMTRIES , "\u91cd\u8bd5\u6b21\u6570" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "\u91cd\u8bd5\u65f6\u95f4\u95f4\u9694 (\u79d2)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "\u6536\u96c6\u65f6\u95f4\u95f4\u9694 (\u5206\u949f)"},	
		// END OF MATERIAL TO LOCALIZE
    };
}

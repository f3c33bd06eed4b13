package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese locale (zh_TW) version of the resource bundle.
 */
public class OSTestResource_zh_TW extends ListResourceBundle
{    
    /**
     * Default Constructor for <code>OSTestResource_zh_TW</code> class.
     */
    public OSTestResource_zh_TW()
    {
    	// Chosen only for zh_TW; zh_CN has its own bundle, and plain zh falls back to the base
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
		
		{ OSTestResourceID.OS, "\u81ea\u8a02\u547d\u4ee4\u6a94" },
		{ OSTestResourceID.OS_COMMAND , "\u547d\u4ee4\u884c" },
		{ OSTestResourceID.OS_USERNAME , "\u4f7f\u7528\u8005\u540d\u7a31" },
		{ OSTestResourceID.OS_PASSWORD , "\u5bc6\u78bc" },
		{ OSTestResourceID.OS_TIMEOUT , "\u903e\u6642 (\u79d2)" },
		{ OSTestResourceID.OS_NUMTRIES , "\u91cd\u8a66\u6b21\u6578" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "\u91cd\u8a66\u9593\u9694 (\u79d2)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "\u6536\u96c6\u9593\u9694 (\u5206\u9418)"},	
		// END OF MATERIAL TO LOCALIZE
    };
}

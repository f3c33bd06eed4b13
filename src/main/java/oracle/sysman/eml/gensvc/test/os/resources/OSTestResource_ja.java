package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * Japanese locale (ja) version of the resource bundle.
 */
public class OSTestResource_ja extends ListResourceBundle
{     
    /**
     * Default Constructor for <code>OSTestResource_ja</code> class.
     */
    public OSTestResource_ja()
    {
    	// Loaded by ResourceBundle for Japanese locales; keys missing here fall back to the parent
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
		{ OSTestResourceID.OS , "\u30ab\u30b9\u30bf\u30e0\u30fb\u30b9\u30af\u30ea\u30d7\u30c8" },
		{ OSTestResourceID.OS_COMMAND , "\u30b3\u30de\u30f3\u30c9\u30e9\u30a4\u30f3"},
		{ OSTestResourceID.OS_USERNAME , "\u30e6\u30fc\u30b6\u30fc\u540d" },
		{ OSTestResourceID.OS_PASSWORD , "\u30d1\u30b9\u30ef\u30fc\u30c9" },
		{ OSTestResourceID.OS_TIMEOUT , "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)" },
		{ OSTestResourceID.OS_NUMTRIES , "\u518d\u8a66\u884c\u56de\u6570" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "\u518d\u8a66\u884c\u9593\u9694(\u79d2)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "\u53ce\u96c6\u9593\u9694(\u5206)"},
			
		// END OF MATERIAL TO LOCALIZE
    };
}

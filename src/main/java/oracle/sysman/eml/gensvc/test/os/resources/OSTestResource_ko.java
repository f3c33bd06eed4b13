package oracle.sysman.eml.gensvc.test.os.resources;

import java.util.ListResourceBundle;

/**
 * Korean locale (ko) version of the resource bundle.
 */
public class OSTestResource_ko extends ListResourceBundle
{      
    /**
     * Default Constructor for <code>OSTestResource_ko</code> class.
     */
    public OSTestResource_ko()
    {
    	// Loaded by ResourceBundle for Korean locales; keys missing here fall back to the parent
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

		{ OSTestResourceID.OS , "\uc0ac\uc6a9\uc790 \uc815\uc758 \uc2a4\ud06c\ub9bd\ud2b8" },
		{ OSTestResourceID.OS_COMMAND , "\uba85\ub839\ud589" },
		{ OSTestResourceID.OS_USERNAME , "\uc0ac\uc6a9\uc790 \uc774\ub984" },
		{ OSTestResourceID.OS_PASSWORD , "\ube44\ubc00\ubc88\ud638" },
		{ OSTestResourceID.OS_TIMEOUT , "\uc2dc\uac04 \ucd08\uacfc(\ucd08)" },
		{ OSTestResourceID.OS_NUMTRIES , "\uc7ac\uc2dc\ub3c4 \ud69f\uc218" },
		{ OSTestResourceID.OS_RETRYINTERVAL , "\uc7ac\uc2dc\ub3c4 \uac04\uaca9(\ucd08)" },
		{ OSTestResourceID.OS_COLLECTION_INTERVAL , "\uc218\uc9d1 \uac04\uaca9(\ubd84)"},	
		// END OF MATERIAL TO LOCALIZE
    };
}

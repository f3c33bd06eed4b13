package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

/**
 * This is the base bundle, used when no locale-specific subclass matches.
 */
public class PropertiesResourceBundle extends ListResourceBundle
{
	public Object[][] getContents()
	{
		// Returns the shared static array; callers get the same instance on every call.
		return sm_contents;
	}
    
        
	/**
	 * Each row is a key and its text. The doubled apostrophes in INEXISTENT_PROP come out as one
	 * apostrophe after MessageFormat. {0} and {1} take the first and second arguments.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
	 	 "Target inexistent or not accessible to user."},

		{PropertiesResourceBundleID.INEXISTENT_PROP,
		 "Property ''{0}/{1}'' does not exist."},
				
		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "Unexpected SQL exception {0}."},
		
		{PropertiesResourceBundleID.NAME_COL_HEADER,
		 "Name"},
		
		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "Value"},

 		{PropertiesResourceBundleID.ERROR,
		 "The following errors occured while trying to process your request:"},

	 }; // end of contents[][]
}

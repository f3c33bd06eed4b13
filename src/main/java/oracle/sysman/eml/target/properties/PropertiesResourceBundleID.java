/*
 * Lists the keys shared by every bundle table in this package, so each language maps the same six
 * entries.
 */
package oracle.sysman.eml.target.properties;

/**
 * Keys of the entries in PropertiesResourceBundle
 *
 */
public final class PropertiesResourceBundleID
{
	/**
	 * These two values equal PropertiesException's ids, so its message lookups resolve here.
	 */
	public static final String INVALID_TGT          = "EXCPT_INVALID_TGT";
	public static final String INEXISTENT_PROP        = "EXCPT_INEXISTENT_PROP";
	
	public static final String SQL_EXCEPTION        	= "SQL_EXCEPTION";
	
	public static final String NAME_COL_HEADER		= "NAME_COL_HEADER";
        public static final String VAL_COL_HEADER		        = "VAL_COL_HEADER";
        
	public static final String ERROR		              = "ERROR";


// -- Private constructor
	private PropertiesResourceBundleID() {}
}

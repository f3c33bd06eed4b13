package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

/**
 * Bundle for Japanese locales, defined in full on its own.
 */
public class PropertiesResourceBundle_ja extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
	/**
	 * All text is written as Unicode escapes, so the source stays ASCII. Only the doubled
	 * apostrophes and the {n} placeholders are read by MessageFormat; the rest passes through unchanged.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
		 "\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u5B58\u5728\u3057\u306A\u3044\u304B\u3001\u30E6\u30FC\u30B6\u30FC\u304B\u3089\u5229\u7528\u3067\u304D\u307E\u305B\u3093\u3002"},
		
		{PropertiesResourceBundleID.INEXISTENT_PROP,
		 "\u30D7\u30ED\u30D1\u30C6\u30A3''{0}/{1}''\u306F\u5B58\u5728\u3057\u307E\u305B\u3093\u3002"},

		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "\u4E88\u671F\u305B\u306CSQL\u4F8B\u5916{0}\u3067\u3059\u3002"},

		{PropertiesResourceBundleID.NAME_COL_HEADER,
		 "\u540D\u524D"},

		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "\u5024"},

		{PropertiesResourceBundleID.ERROR, 
		 "\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u51E6\u7406\u3057\u3088\u3046\u3068\u3057\u3066\u3001\u6B21\u306E\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F:"},
	}; // end of Object[][]
}

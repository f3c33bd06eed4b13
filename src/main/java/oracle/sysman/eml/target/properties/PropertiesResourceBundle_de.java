/*
 * Supplies the German texts for ResourceBundle.getBundle; keys missing here fall back through the
 * parent chain to the base bundle.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_de extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * The property message uses plain double quotes, which MessageFormat leaves alone, so {0} and
	 * {1} still get filled.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
		 "Ziel ist nicht vorhanden oder f\u00fcr den Benutzer nicht zug\u00e4nglich." },
		
		{PropertiesResourceBundleID.INEXISTENT_PROP,
		 "Eigenschaft \"{0}/{1}\" ist nicht vorhanden."},

		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "Unerwartete SQL Exception: {0}."},

		{PropertiesResourceBundleID.NAME_COL_HEADER,
	 	 "Name"},

		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "Wert"},
		
		{PropertiesResourceBundleID.ERROR, 
		 "Bei dem Versuch, die Anforderung zu verarbeiten, sind folgende Fehler aufgetreten:"},
			
	}; // end of Object[][]
}

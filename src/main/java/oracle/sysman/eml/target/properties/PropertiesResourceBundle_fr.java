/*
 * Supplies the French texts for ResourceBundle.getBundle, keyed by the shared ids.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_fr extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * In n\'\'existe the pair becomes one apostrophe after MessageFormat; the lone apostrophe in
	 * l'utilisateur shows as written when the message is built without arguments, since getMessage
	 * then skips formatting.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
		 "Cible inexistante ou inaccessible pour l'utilisateur."},
		
		{PropertiesResourceBundleID.INEXISTENT_PROP,
	  	"La propri\u00e9t\u00e9 \'\'{0}/{1}\'\' n\'\'existe pas."},
		
		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "Exception SQL inattendue ({0})."},
			
		{PropertiesResourceBundleID.NAME_COL_HEADER,
		"Nom"},

		{PropertiesResourceBundleID.VAL_COL_HEADER,
		"Valeur"},

		{PropertiesResourceBundleID.ERROR, 
		 "Les erreurs suivantes se sont produites lors de la tentative de traitement de votre demande :"},
			
	}; // end of Object[][]
}

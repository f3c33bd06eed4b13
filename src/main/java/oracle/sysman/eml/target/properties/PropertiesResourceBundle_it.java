/*
 * Supplies the Italian texts for ResourceBundle.getBundle, keyed by the shared ids.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_it extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * The \'\' pairs become single apostrophes after MessageFormat; the lone one in all\'utente is
	 * kept as written when the message is built without arguments, since no formatting runs.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
	 	 "Destinazione inesistente o non accessibile all\'utente."},
						
		{PropertiesResourceBundleID.INEXISTENT_PROP,
		 "La proprietà \'\'{0}/{1}\'\' non esiste."},
		 
		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "Eccezione SQL imprevista {0}."}, 
		 
		{PropertiesResourceBundleID.NAME_COL_HEADER,
		 "Nome"},
		 
		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "Valore"},
		 
		{PropertiesResourceBundleID.ERROR,
		 "Si sono verificati i seguenti errori durante il tentativo di elaborazione della richiesta:"},
	}; // end of contents[][]
}

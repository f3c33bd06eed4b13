/*
 * Supplies the Spanish texts for ResourceBundle.getBundle; keys missing here fall back to the base
 * bundle as parent.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_es extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * Each \'\' is simply two apostrophes in the string, which MessageFormat prints as one around
	 * the property path.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
		 "El destino es inexistente o el usuario no puede acceder al mismo."},

		{PropertiesResourceBundleID.INEXISTENT_PROP,
		 "La propiedad \'\'{0}/{1}\'\' no existe."},

		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "Excepci\u00f3n SQL inesperada {0}."}, 

		{PropertiesResourceBundleID.NAME_COL_HEADER,
		 "Nombre"},

		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "Valor"},

		{PropertiesResourceBundleID.ERROR,
		 "Se han producido los siguientes errores al intentar procesar la solicitud:"},	
		}; // end of contents[][]
}

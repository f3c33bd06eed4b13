/*
 * Supplies Brazilian Portuguese texts for ResourceBundle.getBundle; keys missing here fall back to
 * less specific bundles in the parent chain.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_pt_BR extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * The \'\' pairs become single apostrophes after MessageFormat, and {0} and {1} take the first
	 * two arguments.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
		 "Alvo inexistente ou não acessível para o usuário."},
		
		{PropertiesResourceBundleID.INEXISTENT_PROP,
	 	"A propriedade \'\'{0}/{1}\'\' não existe."},
		
	 	{PropertiesResourceBundleID.SQL_EXCEPTION,
	 	"Exceção de SQL inesperada {0}."}, 
		
		{PropertiesResourceBundleID.NAME_COL_HEADER,
	 	 "Nome"},
		
		{PropertiesResourceBundleID.VAL_COL_HEADER,
	 	 "Valor"},

	 	{PropertiesResourceBundleID.ERROR,
	 	 "Os erros a seguir foram encontrados durante a tentativa de atualizar suas solicitação:"},	
	 }; // end of contents[][]
}

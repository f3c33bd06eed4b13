package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

/**
 * TgtSrchMsg_es class is created for internationalization support.
 */
public class TgtSrchMsg_es extends ListResourceBundle
{
	/**
	 * Default Constructor
	 */

	public TgtSrchMsg_es()
	{
	}
	
	
	/**
	 * Returns the shared static table itself, not a copy. Keys are missing from this table fall
	 * back to the base TgtSrchMsg bundle through the normal parent-bundle lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
    
	// Simple Look & Feel Label constants
	static final Object[][] contents =
	{
		{TgtSrchMsgID.LBL_TGT_SRCH, "Buscar Destinos" },
		{TgtSrchMsgID.LBL_TGT_NAME, "Nombre" },
		{TgtSrchMsgID.LBL_TGT_TYPE, "Tipo" },
		{TgtSrchMsgID.LBL_SRCH, "Buscar" },
		
		{TgtSrchMsgID.LBL_DEPLOYMENT, "Tipo de Despliegue" },
		{TgtSrchMsgID.LBL_LOCATION, "Ubicación" },
		{TgtSrchMsgID.LBL_CONTACT, "Contacto" },
		{TgtSrchMsgID.LBL_LINE_OF_BUS, "Línea de Negocio" },
		{TgtSrchMsgID.LBL_COMMENT, "Comentario" },		
		{TgtSrchMsgID.PAGE_TITLE, "Búsqueda de Destino de Muestra" },
		{TgtSrchMsgID.SQL_STATEMENT, "Sentencia SQL" },
		{TgtSrchMsgID.BTN_SIMPLE, "Búsqueda Simple" },
		{TgtSrchMsgID.BTN_ADVANCED, "Búsqueda Avanzada" },		
		{TgtSrchMsgID.AGENT_NAME, "Agente" },
		{TgtSrchMsgID.ANY_NAME, "Cualquiera" },		
		{TgtSrchMsgID.DATABASE_NAME, "Servidor de Base de Datos" },	
		{TgtSrchMsgID.LBL_BASEVERSION, "Versión Base -from TgtSrchMsg" },
		{TgtSrchMsgID.LBL_COMPNAME, "Nombre del Componente" },		
		{TgtSrchMsgID.LBL_COMPNAME_NO_OPR, "Nombre del Componente: Sin operador" },
		{TgtSrchMsgID.LBL_HOSTNAME, "Nombre del Host -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME, "Nombre del Producto -from TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME_TOP_IS_NOT, "El nombre del producto NO ESTÁ en nivel superior" },			
		{TgtSrchMsgID.LBL_TARGET_TYPE, "Tipo de Destino" },
		{TgtSrchMsgID.LBL_USERNAME, "Nombre de Usuario" },
		
		// This is a placeholder.  Reserve this for 'empty' string.
		// Always leave this at the last index of the array.
		//  Rules:
		//	- English is English.  If English is specified, make EMPTY_STRING ""
		//	- For other languages, leave EMPTY_STRING in the language that you wish.
		{TgtSrchMsgID.LBL_EMPTY_STRING, ""}
	};


}

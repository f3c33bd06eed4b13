/*
 * Supplies the Spanish text for each key in the message ID class, and ResourceBundle.getBundle
 * loads it for a Spanish locale. A key missing here falls through to the base bundle's English
 * text. A key missing there too raises MissingResourceException.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_es extends ListResourceBundle
{
    /**
     * Hands ListResourceBundle the static table itself, from which it builds its key map once, on
     * first use.
     */
    public Object[][] getContents() { return contents; }
    /**
     * The {0} sits at the end of the search tip here. MessageFormat places the argument by index,
     * so the word order can differ from the English text without changing callers.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "Buscar y Seleccionar: Destinos"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "Sólo se muestran los destinos con el privilegio {0}"},
         { TargetSelectionMsgID.DATABASE_NAME, "Servidor de Base de Datos"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "Nombre del Destino"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "En Host"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "Seleccionar Destino"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "Tipo de Destino"},
         { TargetSelectionMsgID.PAGE_TITLE, "Búsqueda de Productos Oracle -from TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "Sentencia SQL -from TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "Ésta es una prueba con instrucciones."},
         { TargetSelectionMsgID.BTN_SIMPLE, "Búsqueda Simple"},
         { TargetSelectionMsgID.BTN_ADVANCED, "Búsqueda Avanzada"},
         { TargetSelectionMsgID.DISPLAY_NAME, "Nombre Mostrado"},
         { TargetSelectionMsgID.EMD_URL, "URL de EMD"},
         { TargetSelectionMsgID.SELECT, "Seleccionar"},
         { TargetSelectionMsgID.CANCEL, "Cancelar"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "Tipo de Miembro"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "Nombre del Miembro"},
         { TargetSelectionMsgID.NOSELECTION, "Debe seleccionar al menos un destino para realizar esta acción"},
         { TargetSelectionMsgID.SELECTBTNDESC, "Seleccionar Destinos"},
         { TargetSelectionMsgID.CANCELBTNDESC, "Cerrar esta página"}
	 };
} // TargetSelectionMsg_es

/*
 * Supplies the Spanish text for the missing-target and host configuration collection pages, and
 * ResourceBundle.getBundle picks this class when the requested locale's language is Spanish. Its
 * keys and their order match the English base MissingTargetMsg, so the same MissingTargetMsgID
 * constants work in every language. The base bundle acts as parent for any key not found here.
 * Accented letters are stored as Unicode escapes, so the text does not depend on the encoding used
 * to compile the file.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Stands alone as a ListResourceBundle and shares no table with the other locale classes. A new
 * key must be added here by hand, or Spanish users see the English text for it.
 */
public class MissingTargetMsg_es extends ListResourceBundle

{
    // Get the content
    public Object[][] getContents()
    {
        // Handing back the static array directly means all Spanish bundle instances read one
        // table. The superclass converts it into a key lookup on the first request, and if a key
        // appears twice the later row replaces the earlier one.
        return contents;
    }

    //The contents
    static final Object[][] contents = {

        {"TITLE_COLLECTION_STATUS", "Problemas de Recopilaci\u00F3n de Configuraci\u00F3n de Host"},
        {"HDR_COLLECTION_STATUS", "Problemas de Recopilaci\u00F3n de Configuraci\u00F3n de Host"},
        {"MSG_COLLECTION_STATUS",
         "La informaci\u00F3n de configuraci\u00F3n se recopila una vez al d\u00EDa por defecto. Haga clic en Ayuda para obtener m\u00E1s informaci\u00F3n."},
        {"HDR_MISSING_TARGET", "Destinos de Software sin Inventario"},
        {"MSG1_MISSING_TARGET", "Esta tabla muestra todos los destinos de software a los que les falta el inventario."},
        {"MSG2_MISSING_TARGET", "Aparecen destinos en la tabla si:"},
        {"MSG3_MISSING_TARGET", " -Enterprise Manager no pudo recopilar el inventario de software de Oracle."},
         {"MSG4_MISSING_TARGET", " -Enterprise Manager no ha podido hacer coincidir el directorio ra\u00EDz de Oracle del destino con ning\u00FAn directorio ra\u00EDz de Oracle en el inventario de software de Oracle recopilado como parte de la configuraci\u00F3n del host."},
         {"MSG_NO_ITEMS_FOUND", "(No falta ning\u00FAn destino)"},
         {"MISSING_TARGET_TIP", "Para investigar m\u00E1s el problema para cualquier destino de la tabla, puede seguir el enlace del host a la p\u00E1gina inicial del host y despu\u00E9s acceder al subseparador Configuraci\u00F3n para ver el inventario de software de Oracle que se ha recopilado y si ha habido problemas al hacerlo."},
         {"LBL_TARGET_NAME", "Nombre del Destino"},
         {"LBL_TARGET_TYPE", "Tipo de Destino"},
         {"LBL_HOST_NAME", "Host"},
         {"LBL_DIAGNOSTIC", "Diagn\u00F3stico"},
         {"LBL_ORACLE_HOME", "Directorio Ra\u00EDz de Oracle"},
         {"LBL_PAGE_REFRESHED_AT", "P\u00E1gina Refrescada"},
         {"LBL_DATA_RETRIEVED_AT", "Datos Recuperados"},
         {"MSG_ERROR", "Error"},
         {"MSG_WARNING", "Advertencia"},
         {"MSG_NOT_AVAILABLE", "N/A"},
         {"HDR_RELATED_LINKS", "Enlaces Relacionados"},
         {"LNK_LOADER_ERRORS", "Errores del Sistema"},
         {"LNK_METRIC_ERRORS", "Errores de M\u00E9trica"},
         {"COLLECTION_ERROR_WARNING", "Falta Informaci\u00F3n de Configuraci\u00F3n"},
         {"ALL", "Todo"},
         {"DATABASE", "Base de Datos"},
         {"APPSERVER", "Servidor de Aplicaciones"},
         {"Group", "Grupo"},
         {"Cluster Database", "Base de Datos de Cluster" },
         {"LBL_SEARCH_CRITERIA", "B\u00FAsqueda"},
         {"BTN_SIMPLE", "Bot\u00F3n Simple" },
         {"LBL_GROUP_NAME", "Grupo" },
         {"LBL_TARGET_TYPE_DISPLAY_NAME", "Nombre Mostrado del Tipo" },
         {"LBL_SW_TYPE", "Tipo de Software"},
         {"LBL_TARGETS", "Destino"},
         {"LBL_GRP_NAME", ""},
         {"ALLTARGETS", "Todos los Destinos"},
   	     {"LBL_TARGET_NAME$","Miembro de"},
         {"LBL_LIST_GROUPS", "Lista de Grupos" },
         {"LBL_LIST_TARGETS", "Lista de Destinos" },
         {"SUMMARY_MISSINGTARGETINFO", "Esta tabla muestra la informaci\u00F3n de destino que falta."}
    };

}

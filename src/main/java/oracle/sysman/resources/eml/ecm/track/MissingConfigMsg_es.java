/*
 * Holds the Spanish wording for the same host-configuration collection screen as the other
 * language bundles here, keyed by identical strings. A call such as ResourceBundle.getBundle with
 * a Spanish locale loads this class by its _es suffix. ListResourceBundle reads getContents into a
 * lookup map, and each getString call then returns the text stored under its key.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Lookup depends on the class name being the base name plus _es in this package. Keys absent from
 * this table fall back to the parent bundle in the getBundle chain.
 */
public class MissingConfigMsg_es extends ListResourceBundle {

    public Object[][] getContents() {
        // No copy is made: the static array is returned as is, and every instance of the bundle
        // reads the same rows.
        return contents;

    }

    static final Object[][] contents = {

   
        {"TITLE_COLLECTION_STATUS",	"Problemas de Recopilación de Configuración de Host" },
        {"HDR_COLLECTION_STATUS","Problemas de Recopilación de Configuración de Host" },
        {"MSG_COLLECTION_STATUS","La información de configuración se recopila una vez al día por defecto. Haga clic en Ayuda para obtener más información." }, 
        {"HDR_MISSING_CONFIGURATION", "Falta Información de Configuración"},
        {"MSG_NO_ITEMS_FOUND", "(No hay errores de recopilación)" },
        {"BTN_REFRESH_HOST_CONFIGURATION","Refrescar Host" }, 
        {"BTN_REFRESH_ALL_HOSTS","Refrescar Varios Hosts" },
        {"HDR_RELATED_LINKS", "Enlaces Relacionados" }, 
        {"LNK_LOADER_ERRORS","Errores del Sistema" },
        {"LNK_METRIC_ERRORS", "Errores de Métrica"}, 
        {"LBL_FIX_INVENTORY","Corregir Inventario"},         
        {"LBL_MISSING_INVT_TARGETS","Ejecutar en Host Remoto" }, 
        {"LBL_REMOTE_SCRIPT_HOST", "Ejecutar Archivo de Comandos" },
        {"TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - Detalles del Error" }, 
        {"HDR_ERROR_DETAILS", "Detalles del Error"},
        {"TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - Detalles de Advertencia" }, 
        {"HDR_WARNING_DETAILS", "Detalles de Advertencia" }, 
        {"LBL_NAME", "Host" },
        {"LBL_PROBLEM_TYPE","Tipo de Problema"},
        {"LBL_TIME", "Recopilados"},
        {"LBL_MESSAGE","Mensaje" },
        {"LBL_PAGE_REFRESHED_AT","Página Refrescada" },
        {"LBL_DATA_RETRIEVED_AT", "Datos Recuperados"},
        {"MSG_HOST_NOT_FOUND","No se ha encontrado la configuración del host" }, 
        {"MSG_ERROR", "Error"},
        {"MSG_WARNING","Advertencia" },
        {"MSG_CONFIRMATION","Confirmación" }, 
        {"MSG_COLLECTION_OF", " durante la recopilación de {0}"},
        {"MSG_INTERNAL_NAME", "(nombre interno)" },
        {"MSG_NOT_AVAILABLE","N/A" }, 
        {"MSG_SELECT_ROW","Seleccionar Fila"},
        {"MSG_NO_ITEMS_SELECTED", "Es necesario seleccionar el host para refrescar su configuración."},
        {"MSG_MISSING_CONFIGURATION", "Esta tabla muestra todos los hosts de la empresa a los que les falta información de configuración. Puede seleccionar un host y hacer clic en Refrescar Host para recopilar la información de configuración del host. Tenga en cuenta que la tabla puede o no mostrar las configuraciones que puedan estar anticuadas."},
        {"COLLECTION_ERROR_WARNING", "Falta Información de Configuración"},
        {"MISSING_TARGET", "Destinos de Software sin Inventario"},
        {"LBL_TARGET_NAME", "Nombre del Destino"},
        {"ALL", "Todo" },
        {"MISSING_OS", "Falta Sistema Operativo"}, 
        {"MISSING_HARDWARE","Falta Hardware"},
        {"MISSING_ORACLESW", "Falta Software de Oracle"}, 
        {"ALLHARDWAREPROB", "Todos los Problemas de Hardware"},
        {"ALLOSPROB","Todos los Problemas de Sistema Operativo" }, 
        {"ALLORACLESWPROB", "Todos los Problemas de Software de Oracle"},
        {"LBL_SEARCH_CRITERIA","Buscar"},
        {"BTN_SIMPLE","Botón Simple"},
        {"LBL_GROUP_NAME","Grupo"},
        {"LBL_VIEW","Ver" },
        {"Group", "Grupo" },
        {"Cluster Database","Base de Datos de Cluster" },
        {"ALLTARGETS", "Todos los Destinos"},
        {"LBL_COLLECTION_ERROR", "Tipo de Problema" },
        {"LBL_TARGETS","Destino"},
        {"LBL_GRP_NAME",""},
        {"LBL_COMP_PROB_TYPE","Tipo de Problema"},
        {"LBL_TARGET_NAME$","Miembro de"},
        {"LBL_LIST_GROUPS", "Lista de Grupos"},
        {"COMP_TYPE_COMPARISON", "es"},
        {"LBL_LIST_TARGETS", "Lista de Destinos"},
        {"SUMMARY_MISSINGCONFIGINFO", "Esta tabla muestra la información de configuración que falta."},    
        {"MSG_REFRESH_HOST_SUCCESS", "La configuración del host seleccionado se ha refrescado correctamente."},
        {"MSG_REFRESH_HOST_ERROR", "Se ha producido un error al refrescar la configuración del host seleccionado."}
    };    
}

/*
 * Gives the Spanish texts for the preference message keys. ResourceBundle.getBundle selects this
 * class by its _es suffix for Spanish locales, and keys not listed here resolve through the parent
 * PrefMsg bundle.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

public class PrefMsg_es extends ListResourceBundle
{
   /**
    * Returns the same static array on every call; ListResourceBundle builds its lookup from these
    * key and text pairs, and a null key or value in the table makes that step throw.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Pairs follow the English bundle's key order. Hosts keeps the English word, but it is still
    * served from this class; accented letters are written as literal characters, so the source
    * encoding must match the compiler's.
    */
   static final Object[][] contents = {

{PrefMsgID.ALL_TARGETS_FOLDER_NAME,                "Todos los Destinos"},
{PrefMsgID.GROUPS_FOLDER_NAME,                     "Grupos"},
{PrefMsgID.HOSTS_FOLDER_NAME,                      "Hosts"},
{PrefMsgID.DATABASES_FOLDER_NAME,                  "Bases de Datos"},
{PrefMsgID.WEBAPPS_FOLDER_NAME,                    "Aplicaciones Web"},
{PrefMsgID.SERVICES_FOLDER_NAME,                   "Servicios"},
{PrefMsgID.SYSTEM,                                 "Sistema"},
{PrefMsgID.CUSTOMIZE_TARGETS_TAB,                  "Personalizar Separador Destinos"},
{PrefMsgID.AVAILABLE_FOLDERS,                      "Subseparadores de Destino Disponibles"},
{PrefMsgID.SELECTED_FOLDERS,                       "Subseparadores de Destino Seleccionados"},
{PrefMsgID.FOLDER_DESC,                            "Los subseparadores de destino permiten personalizar las categorías que aparecen en el separador Destinos."},
{PrefMsgID.NO_FOLDERS_SELECTED,                    "No se ha seleccionado ningún subseparador de destino"},
{PrefMsgID.FOLDERS_SHOULD_SELECTED,                "Se debe seleccionar al menos un subseparador de destino"},
{PrefMsgID.ERROR_SAVE_DATA,                        "Error al guardar datos en el repositorio"},
{PrefMsgID.TRY_AGAIN,                              "Vuelva a intentarlo más tarde"},
{PrefMsgID.ALL_TARGETS_FOLDER_NOT_SELECTED,        "No se ha seleccionado el subseparador Todos los Destinos"},
{PrefMsgID.ALL_TARGETS_FOLDER_SELECTED,            "El subseparador Todos los Destinos debe estar siempre seleccionado"},
{PrefMsgID.CUSTOMIZE_COLUMNS_DESC,                 "Los usuarios pueden configurar las columnas que deseen ver en los subseparadores de Enterprise Manager. Estas columnas pueden incluir métricas, propiedades y gravedades. Se puede seleccionar y ordenar las siguientes columnas."},
{PrefMsgID.CUSTOMIZE_COLUMNS_TIP,                  "Seleccione una carpeta cuyas columnas desee personalizar."},

  //enter your messages here.             
  //please use standardized prefix for key like the ones used above.           
   //  key                                       // spanish message
};

}

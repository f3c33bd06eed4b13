/*
 * Holds the Spanish text for the keys of the English base bundle and is chosen by
 * ResourceBundle.getBundle for a Spanish locale through the _es suffix on the class name.
 * ListResourceBundle reads getContents once, on the first lookup, and keeps the rows in its own
 * map; keys absent here resolve through the parent EcmEnglishMessages. Values keep the English
 * placeholder numbers so the same arguments fill both languages.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * Word order may differ from English because placeholders are matched by index:
 * ECMMSG_INSTALLATIONS with argument Database gives Database Installations in English and
 * Instalaciones de Database here.
 */
public class EcmEnglishMessages_es extends ListResourceBundle
{
  /**
   * Returns the static array directly; a null key or value in it makes ListResourceBundle throw
   * NullPointerException when it builds its map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The comma after the last row is allowed by Java array initializers and adds no element.
   * CPA_JOB_LINK keeps the untranslated RefreshFromMetalink, identical to the English row.
   */
  static final Object[][] contents = {

    { "LIBRARY_HEADER",                           "obsoleto"},
    { "DISABLE",                                  "obsoleto"},
    { "DISABLED_BY",                              "obsoleto"},
    { "POLICY_RULE_ID",                           "obsoleto"},
    { "IGNORED_CT_INDICATOR",                     "obsoleto"},
    { "MISSING_CREDENTIALS",                      "Puede que la información de asesor de parches esté anticuada. ::Las credenciales de Oracle MetaLink no están configuradas." },
    { "NO_CURRENT_JOB",                           "Puede que la información de asesor de parches esté anticuada. ::El trabajo de refrescamiento de Oracle MetaLink no se ha ejecutado correctamente en 72 horas." },
    { "CPA_CRED_LBL",                             "Credenciales de Oracle MetaLink" },
    { "CPA_CRED_NOT_CONFIGURED",                  "No Configuradas" },
    { "CPA_JOB_LBL",                              "Trabajo" },
    { "CPA_JOB_LINK",                             "RefreshFromMetalink" },
    { "FUNC_POLICY_HDR",                              "obsoleto"},
    { "MANAGE_POLICY_VIOLATIONS_HDR",                 "obsoleto"},
    { "VIOLATION_NAME",                               "obsoleto"},
    { "VIOLATION_VALUE",                              "obsoleto"},
    { "GROUP_HINT_FOR_ANY_TARGETTYPE",                "Especifique los grupos que contienen destinos"},
    { "INCLUDE_IGNORED_VIOLATIONS",                   "obsoleto"},
    { "MARK_ALL_IGNORED",                             "obsoleto"},
    { "UNMARK_ALL_IGNORED",                           "obsoleto"},
    { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",            "obsoleto"},
    { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP",         "obsoleto"},
    { "FUNC_INVENTORY_HOSTS_REFRESHED",                   "Se han incluido {0} hosts."},
    { "INSTANCES_PAGE",                           "Esta tabla muestra las instancias de destino de <b>{0}</b>{1}."},
    { "INSTALLATION_PAGE",                "Esta tabla muestra las instalaciones de <b>{0}</b>{1}."},
    { "OCS_LABEL",                                "Instalaciones de Componentes de Collaboration Suite"},
    { "DB_TYPE_LABEL",                            "Instalaciones de Base de Datos"},
    { "IAS_LABEL",                        "Instalaciones de Servidores de Aplicaciones"},
    { "TARGETS_NOT_INCL",                         "Destinos de Software sin Inventario:"},
    { "OS_DETAILS",                               "Detalles del Sistema Operativo"},
    { "HW_DETAILS",                               "Detalles de Hardware"},
    { "ERRMSG_UNEXPECTED",                        "Excepción durante {0}." },
    { "ECMMSG_INSTALLATIONS",                     "Instalaciones de {0}" },
    { "ECMMSG_PATCH_SET_DIFF",                    "Diferencias de Juegos de Parches de los Directorios Raíz Correspondientes" },
    { "RELATED_ACTION",                           "Acción Relacionada: " },
    { "SHORTDESC_HELPICON",                       "Ayuda Adicional" },
     
  };
}

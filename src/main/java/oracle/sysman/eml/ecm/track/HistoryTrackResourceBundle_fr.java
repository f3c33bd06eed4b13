/*
 * French resource bundle for the history track pages, selected by ResourceBundle for French
 * locales. Its keys match the base bundle's, and any key missing here would fall back to the
 * English text through the parent bundle. The values contain apostrophes, which are plain text
 * because none of these strings is passed through MessageFormat, as the handler shows only for its
 * error message.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle_fr extends ListResourceBundle
{

  public HistoryTrackResourceBundle_fr()
  {
  }

  /**
   * Returns the static contents array as is; ListResourceBundle derives its key-to-text lookup
   * from it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are {key, text} pairs keyed exactly as in the base bundle. "Historique de {0}" with
   * "patches" becomes "Historique de patches" once {0} is filled. The two refresh-time column keys
   * share the same French text.
   */
  static final Object contents[][] = {
    {
      "LH_OSKERNELHISTORY", "Historique des propriétés du système d'exploitation"
    }, 
    {
      "LH_OSCOMPHISTORY", "Historique des packages"
    }, 
    {
      "LH_OSPATCHHISTORY", "Historique des patches"
    }, 
    {
      "LH_ORACLESOFTWAREHIST", "Historique des logiciels Oracle"
    }, 
    {
      "LH_ORACLEHARDWAREHIST", "Historique du matériel"
    }, 
    {
      "LH_ORACLEOTHERHIST", "Historique des logiciels enregistrés avec le système d'exploitation"
    }, 
    {
      "LH_HISTORYOF", "Historique de {0}"
    }, 
    {
      "LH_DEFHISTORY", "Packages"
    },
    {
      "LH_OSDETAILS", "Détails du système d'exploitation"
    },
    {
      "LH_HWDETAILS", "Détails matériels"
    },
    {
      "LH_HOSTCONFIGHIST", "Historique de la configuration d'hôte"
    },
    {
      "LH_FILESYSTEMSHIST", "Historique des systèmes de fichiers"
    },
    {
      "ERR_LOADHISTORY", "Echec du chargement des paramètres de l'historique."
    },
    {
      "PW_ALT_NOHISTORY", "Aucun historique trouvé."
    }, 
    {
      "COLHDR_DELTATIME", "Durée de régénération"
    }, 
    {
      "COLHDR_UPDATETIME", "Durée de régénération"
    },
    {
      "COLHDR_OPERATION", "Opération"
    },
    {
      "COLHDR_PACKAGENAME", "Nom de package"
    }, 
    {
      "COLHDR_OLDVALUE", "Ancienne valeur"
    }, 
    {
      "COLHDR_NEWVALUE", "Nouvelle valeur"
    }, 
    {
      "COLHDR_HOSTNAME", "Nom d'hôte"
    }, 
    {
      "COLHDR_COMPNAME", "Nom de composant"
    }, 
    {
      "COLHDR_COMPTYPE", "Type de composant"
    }, 
    {
      "COLHDR_ATTRNAME", "Nom d'attribut"
    }, 
    {
      "COLHDR_PARAMNAME", "Nom de paramètre"
    }, 
    {
      "COLHDR_PATCHNAME", "Numéro de patch"
    }, 
    {
      "COLHDR_DESCRIPTION", "Description"
    }, 
    {
      "COLHDR_PRODUCT", "Produit"
    }, 
    {
      "COLHDR_VENDOR", "Fournisseur"
    }, 
    {
      "COLHDR_VERSION", "Version"
    }, 
    {
      "COLHDR_LOCATION", "Emplacement"
    }, 
    {
      "COLHDR_HOME", "Répertoire d'origine"
    },
    {
      "COLHDR_CATEGORY", "Catégorie"
    },
    {
      "COLHDR_KEY", "Descripteur"
    },
    {
      "COLHDR_DETAILS", "Détails"
    },
    {
      "COLHDR_RESNAME", "Nom de ressource"
    }
  };

}

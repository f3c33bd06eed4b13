/*
 * Italian resource bundle for the history track pages, loaded by ResourceBundle for Italian
 * locales. It has the same keys as the English base bundle, which serves as the parent for any key
 * absent here. The keys must stay identical to the base bundle's; only the translated values
 * differ.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle_it extends ListResourceBundle
{

  public HistoryTrackResourceBundle_it()
  {
  }

  /**
   * Hands ListResourceBundle the same static array on every call, and it builds the lookup from
   * these rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a base-bundle key with its Italian text. "Cronologia di {0}" keeps the
   * MessageFormat placeholder, so "patch" as the argument yields "Cronologia di patch".
   * COLHDR_DELTATIME and COLHDR_UPDATETIME again map to one shared text.
   */
  static final Object contents[][] = {
    {
      "LH_OSKERNELHISTORY", "Cronologia delle proprietà del sistema operativo"
    }, 
    {
      "LH_OSCOMPHISTORY", "Cronologia dei package"
    }, 
    {
      "LH_OSPATCHHISTORY", "Cronologia delle patch"
    },
    {
      "LH_ORACLESOFTWAREHIST", "Cronologia del software Oracle"
    }, 
    {
      "LH_ORACLEHARDWAREHIST", "Cronologia dell'hardware"
    }, 
    {
      "LH_ORACLEOTHERHIST", "Cronologia del software registrato nel sistema operativo"
    }, 
    {
      "LH_HISTORYOF", "Cronologia di {0}"
    }, 
    {
      "LH_DEFHISTORY", "Package"
    },
    {
      "LH_OSDETAILS", "Dettagli sistema operativo"
    },
    {
      "LH_HWDETAILS", "Dettagli hardware"
    },
    {
      "LH_HOSTCONFIGHIST", "Cronologia della configurazione host"
    },
    {
      "LH_FILESYSTEMSHIST", "Cronologia dei file system"
    },
    {
      "ERR_LOADHISTORY", "Caricamento dei parametri della cronologia non riuscito."
    },
    {
      "PW_ALT_NOHISTORY", "Nessuna cronologia trovata."
    }, 
    {
      "COLHDR_DELTATIME", "Ora aggiornamento"
    }, 
    {
      "COLHDR_UPDATETIME", "Ora aggiornamento"
    },
    {
      "COLHDR_OPERATION", "Operazione"
    },
    {
      "COLHDR_PACKAGENAME", "Nome package"
    }, 
    {
      "COLHDR_OLDVALUE", "Vecchio valore"
    }, 
    {
      "COLHDR_NEWVALUE", "Nuovo valore"
    }, 
    {
      "COLHDR_HOSTNAME", "Nome host"
    }, 
    {
      "COLHDR_COMPNAME", "Nome componente"
    }, 
    {
      "COLHDR_COMPTYPE", "Tipo componente"
    }, 
    {
      "COLHDR_ATTRNAME", "Nome attributo"
    }, 
    {
      "COLHDR_PARAMNAME", "Nome parametro"
    }, 
    {
      "COLHDR_PATCHNAME", "Numero patch"
    }, 
    {
      "COLHDR_DESCRIPTION", "Descrizione"
    }, 
    {
      "COLHDR_PRODUCT", "Prodotto"
    }, 
    {
      "COLHDR_VENDOR", "Fornitore"
    }, 
    {
      "COLHDR_VERSION", "Versione"
    }, 
    {
      "COLHDR_LOCATION", "Posizione"
    }, 
    {
      "COLHDR_HOME", "Home"
    },
    {
      "COLHDR_CATEGORY", "Categoria"
    },
    {
      "COLHDR_KEY", "Descrittore"
    },
    {
      "COLHDR_DETAILS", "Dettagli"
    },
   {
      "COLHDR_RESNAME", "Nome risorsa"
    }
  };

}

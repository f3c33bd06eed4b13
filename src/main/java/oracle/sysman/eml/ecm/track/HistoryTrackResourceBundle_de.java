/*
 * German resource bundle for the history track pages, chosen by ResourceBundle for German locales.
 * It has the same keys as the base English bundle, and any key removed from it would resolve to
 * the English text through the parent chain. Only the display text differs; the keys and the {0}
 * placeholder must stay as they are.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle_de extends ListResourceBundle
{

  public HistoryTrackResourceBundle_de()
  {
  }

  /**
   * Returns the static table directly; ListResourceBundle turns the rows into its key-to-text
   * lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The rows keep the base bundle's keys, so code that looks up a key gets German text with no
   * other change. "Historie der {0}" leaves the article fixed while {0} is filled by
   * MessageFormat. COLHDR_DELTATIME and COLHDR_UPDATETIME share one text here too.
   */
  static final Object contents[][] = {
    {
      "LH_OSKERNELHISTORY", "Historie der Betriebssystem-Eigenschaften"
    }, 
    {
      "LH_OSCOMPHISTORY", "Historie der Packages"
    },
    {
      "LH_OSPATCHHISTORY", "Historie der Patches"
    },
    {
      "LH_ORACLESOFTWAREHIST", "Historie der Oracle-Software"
    },
    {
      "LH_ORACLEHARDWAREHIST", "Historie der Hardware"
    },
    {
      "LH_ORACLEOTHERHIST", "Historie von BS-registrierter Software"
    }, 
    {
      "LH_HISTORYOF", "Historie der {0}"
    }, 
    {
      "LH_DEFHISTORY", "Packages"
    },
    {
      "LH_OSDETAILS", "Betriebssystem-Details"
    },
    {
      "LH_HWDETAILS", "Hardware-Details"
    },
    {
      "LH_HOSTCONFIGHIST", "Historie der Host-Konfiguration"
    },
    {
      "LH_FILESYSTEMSHIST", "Historie der Dateisysteme"
    },
    {
      "ERR_LOADHISTORY", "Historien-Parameter konnten nicht geladen werden."
    },
    {
      "PW_ALT_NOHISTORY", "Keine Historie gefunden."
    }, 
    {
      "COLHDR_DELTATIME", "Aktualisierungszeit"
    }, 
    {
      "COLHDR_UPDATETIME", "Aktualisierungszeit"
    },
    {
      "COLHDR_OPERATION", "Vorgang"
    },
    {
      "COLHDR_PACKAGENAME", "Package-Name"
    }, 
    {
      "COLHDR_OLDVALUE", "Alter Wert"
    }, 
    {
      "COLHDR_NEWVALUE", "Neuer Wert"
    }, 
    {
      "COLHDR_HOSTNAME", "Host-Name"
    }, 
    {
      "COLHDR_COMPNAME", "Komponentenname"
    }, 
    {
      "COLHDR_COMPTYPE", "Komponententyp"
    }, 
    {
      "COLHDR_ATTRNAME", "Attributname"
    }, 
    {
      "COLHDR_PARAMNAME", "Parametername"
    }, 
    {
      "COLHDR_PATCHNAME", "Patch-Nummer"
    }, 
    {
      "COLHDR_DESCRIPTION", "Beschreibung"
    }, 
    {
      "COLHDR_PRODUCT", "Produkt"
    }, 
    {
      "COLHDR_VENDOR", "Hersteller"
    }, 
    {
      "COLHDR_VERSION", "Version"
    }, 
    {
      "COLHDR_LOCATION", "Speicherort"
    }, 
    {
      "COLHDR_HOME", "Standardverzeichnis"
    },
    {
      "COLHDR_CATEGORY", "Kategorie"
    },
    {
      "COLHDR_KEY", "Deskriptor"
    },
    {
      "COLHDR_DETAILS", "Details"
    },
    {
      "COLHDR_RESNAME", "Ressourcenname"
    }
  };

}

/*
 * Supplies Italian text for the same string keys as the French and Japanese bundles, through
 * ListResourceBundle, and is chosen by ResourceBundle.getBundle for Italian locales by its _it
 * suffix. The superclass reads the table from getContents on first lookup and answers later
 * lookups from its own map. Entries with {n} placeholders are patterns filled by argument index;
 * the others are returned as written.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
 * A key left out of this class but present in a parent bundle resolves to the parent's value
 * instead of failing, so keeping the key list identical to the sibling bundles is what keeps every
 * label in Italian.
 */
public class EcmInvResourceBundle_it extends ListResourceBundle
{
  /**
   * Hands back the static table itself rather than building a new one, so every call sees the same
   * rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static final Object[][] contents =
    {
      { "COMPOSITE_TARGET_DRILL_ID_MSG" , " nella destinazione composta {0}" } ,
      { "COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED" , " nella destinazione composta <b>{0}</b>" } ,
      { "PATCHES_LBL_STRING" , 
        "Questa tabella elenca le patch provvisorie univoche per tutte le installazioni di <b>{0}</b> {1} e mostra il numero di installazioni <b>{2}</b> in cui ciascuna patch \u00e8 installata e non installata."
      },
      { "OS_LABEL" , "Sistema operativo: {0} {1} {2}{3}" } ,
      { "OS_PATCHES_LBL" , 
        "Questa tabella elenca le patch univoche del sistema operativo per tutte le installazioni di <b>{0}</b>{1} e mostra il numero di installazioni <b>{2}</b> in cui \u00e8 installata o meno ciascuna patch del sistema operativo."
      },  
      { "HW_LABEL" , "Hardware: {0} {1}{2}" } ,
      { "OS_WITH_PATCH" , 
        "La seguente tabella elenca gli host che hanno la patch <b>{0}</b> installata su <b>{1}</b>." }
      ,
      { "OS_NO_PATCH" , 
        "La seguente tabella elenca gli host che non hanno la patch <b>{0}</b> installata su <b>{1}</b>." }
      , 
      { "SW_WITH_PATCH" , 
        "La seguente tabella elenca le Oracle home che hanno le patch provvisorie <b>{0}</b> applicate a <b>{1}</b>."
      },
      { "SW_NO_PATCH" , 
        "La seguente tabella elenca le Oracle home che non hanno le patch provvisorie <b>{0}</b> applicate a <b>{1}</b>."
      }, 
      { "CLASS_NOT_REGISTERED"  , 
        "Classe non registrata correttamente per il tipo di configurazione {0}."
      },
      { "TABLE_CREATION_FAILED", "Creazione della tabella dell'inventario non completata" },
      { "SW_PATCH_HEADER" , "Installazioni: patch provvisoria " },
      { "SW_NO_PATCH_HEADER", "Non installata: patch provvisoria " },
      { "DB_COL_HEADER", "Database" },
      { "IAS_COL_HEADER", "Application Server" },
      { "OCS_COL_HEADER", "Componenti di Oracle Collaboration Suite" },
      { "HW_PULLDOWN_LABEL", "Hardware" },
      { "OS_PULLDOWN_LABEL", "Sistemi operativi" },
      { "DB_PULLDOWN_LABEL", "Database" },
      { "IAS_PULLDOWN_LABEL", "Application Server" },
      { "OCS_PULLDOWN_LABEL", "Componenti di Oracle Collaboration Suite" },
      { "CRITICAL_PATCH_NOT_AVAIL", "Advisory di patch critiche non configurati" },
      { "CONFIGURE", "Configura" },
      { "CRITICAL_PATCH_COUNT", "Advisory di patch" },
      { "CRITICAL_PATCH_HOMES", "Oracle home coinvolte" },
      { "NO_CRITICAL_PATCHES", "Nessun advisory di patch critiche in sospeso" },
      { "INTERIM_PATCHES_APPLIED", "Patch provvisorie applicate per {0}{1}" },
      {"INTERIM_PATCH_EXPLANATION", "Enterprise Manager rileva solo le patch provvisorie applicate alle versioni recenti del software Oracle, "+
        "in particolare per i database Oracle della versione 9.2 o successive e per Oracle Application Server della versione 10g o successiva."},
      { "CRITICAL_PATCHES_WARNING_MSG", "Ci sono {0} advisory di patch critiche che si riferiscono a questa home." },
      { "CRITICAL_PATCHES_WARNING_LABEL", "Visualizza advisory di patch critiche" },
      {"NAME", "Nome"},
      {"HOST", "Host"},
      {"OS", "Sistema operativo"},
      {"HARDWARE", "Hardware"},
      {"DETAILS", "Visualizza dettagli"},
      {"NUM_HOSTS_INSTALLED", "Numero di host con patch installata"},
      {"NUM_HOSTS_NOT_INSTALLED", "Numero di host con patch non installata"},
      {"OS_PATCHES_HEADER", "Patch del sistema operativo: {0}{1}"},
      {"PATCHES_INSTALLED_HEADER", "Installata: patch {0}"},
      {"PATCHES_NOT_INSTALLED_HEADER", "Non installata: patch {0}"},
      {"APPLY_PATCH", "Applica patch"},
      {"NO", "No"},
      {"INTERIM_PATCHES_APPLIED_COL", "Patch provvisorie applicate"},
      {"ARU_JOB_FAILED", "L'esecuzione del job UpdateReleaseTable non \u00e8 stata completata entro le ultime 72 ore. La Oracle consiglia di eseguire questo job ogni giorno per accertarsi che la tabella di release venga aggiornata."},
      {"RUN_JOB_LBL", "Esegui job UpdateReleaseTable"}
    };
}

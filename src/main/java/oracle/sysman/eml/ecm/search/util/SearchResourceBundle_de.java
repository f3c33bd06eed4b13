/*
 * Supplies the German text for a configuration-search user interface as a Java resource bundle:
 * every user-visible title, header, selection option, field label, button caption and message is
 * stored under a fixed string key. The standard ResourceBundle loader selects this class by the
 * _de suffix when a German locale is requested for the SearchResourceBundle base name. On the
 * first key lookup, ListResourceBundle calls getContents once and copies the pairs into its own
 * map. Later lookups read that map. A key with no row here is searched for in the parent bundle
 * chain, and a MissingResourceException is thrown if no bundle holds it.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/**
 * Relies on the implicit public no-argument constructor, because the default ResourceBundle loader
 * creates the locale class by reflection. Making the class non-public or adding a constructor that
 * takes arguments would stop getBundle from loading it, and German callers would then silently get
 * a more general bundle instead. All behaviour comes from ListResourceBundle: handleGetObject,
 * getKeys and parent fallback are inherited, and the only thing this class adds is the key/value
 * table.
 */
public class SearchResourceBundle_de extends ListResourceBundle
{
  /**
   * The base class calls this lazily, the first time a key is requested from this bundle instance,
   * and builds its lookup map from the array that comes back. Each inner row must hold exactly two
   * elements: a String key at index 0 and a non-null value at index 1. A null key or value makes
   * map building throw NullPointerException. If a key appears twice, the later row replaces the
   * earlier one in the map, so adding rows at the end can silently override existing text.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. Every instance of this bundle, and
    // any other caller of getContents, sees the same mutable array. Because the base class copies
    // the pairs into its map only once, changing an element after the first lookup does not change
    // what getString returns for that bundle instance.
    return contents;
  }

  /**
   * Ordered key/value table. Keys must match the exact strings callers pass to getString,
   * including unusual ones such as LBL_HOSTNAME$LBL_TARGETTYPE, where the dollar sign is just an
   * ordinary character of the key. Values split with + are compile-time constants joined into a
   * single string, so TITLE_ORACLECOMPONENTHISTORY is one value made of its two literals.
   * LBL_PROG_SEC_MSG joins its two sentences with a single space and ends with a trailing space.
   * ERR_INVNUMBER and MSG_DELCLIENTS contain a {0} placeholder, which is filled only if the caller
   * formats the text, for example with MessageFormat. LBL_NOLBL returns one space, not an empty
   * string. The final modifier fixes only the array reference, not its contents.
   */
  static final Object[][] contents = {
         {    "TITLE_OEM",                           "Oracle Enterprise Manager - " },
         {    "TITLE_SEARCHCONFIGURATIONS",          "Konfigurationen suchen" },
         {    "LBL_INSTALLED_DATE",                   "Installationsdatum" },
         {    "LBL_NOLBL",                            " " },
         // Configuration Titles
         {    "TITLE_ORACLEPRODUCTS",
           "In Oracle-Standardverzeichnissen installierte Oracle-Produkte" },
         {    "TITLE_ORACLECOMPONENTHISTORY",
           "Änderungen bei Oracle-Komponenten in " +
           "Oracle-Standardverzeichnissen"},
         {    "TITLE_ONEOFFPATCHES",
           "Für Oracle-Standardverzeichnisse angewendete Oracle 1-Off Patches" },
         {    "TITLE_INITORASETTINGS",
           "Init.ora-Einstellungen in Datenbanken" },
         {    "TITLE_OSCOMPONENTS",
           "Auf Hosts installierte Betriebssystemkomponenten" },
         {    "TITLE_OSPATCHES",
           "Auf Hosts installierte Betriebssystem-Patches" },
         {    "TITLE_KERNELPARAMSETTINGS",
           "Betriebssystem-Eigenschafteneinstellungen auf Hosts" },
         {    "TITLE_KERNELPARAMCHANGES",
           "Betriebssystem-Eigenschaftsänderungen auf Hosts" },
         {    "TITLE_OTHERSWONHOSTS",
           "Auf Hosts installierte BS-registrierte Software" },
         {    "TITLE_PATCHSETSINHOMES",
           "In Standardverzeichnissen installierte Patch Sets" },
         {    "TITLE_INTPATCHSETSINHOMES",
           "In Standardverzeichnissen installierte Oracle-Interim-Patches" },
         {    "TITLE_PATCHSETSINSTALLED",
           "In Standardverzeichnissen installierte Patch Sets" },
         {    "TITLE_OSHWSUMMARIES",
           "Zusammenfassung von Host-Betriebssystem und Hardware" },
         {    "TITLE_CONFIGONHOSTS",
           "NIC-Konfigurationen auf Hosts" },
         {    "TITLE_FILESYSONHOSTS",
           "Dateisysteme auf Hosts" },
         {    "TITLE_SEARCHORACLEPRODUCTS",
           "Oracle-Produkte suchen, die in "+
         "Oracle-Standardverzeichnissen installiert sind" },
         {    "TITLE_SEARCHORACLECOMPONENTHISTORY",
         "Änderungen bei Oracle-Komponenten in Oracle-Standardverzeichnissen suchen" },
         {    "TITLE_SEARCHONEOFFPATCHES",
           "Oracle Interim Patches suchen, die in Oracle-Standardverzeichnissen "+
         "eingespielt wurden" },
         {    "TITLE_SEARCHINITORASETTINGS",
           "Init.ora-Einstellungen in Datenbanken suchen" },
         {    "TITLE_SEARCHOSCOMPONENTS",
           "Auf Hosts installierte Betriebssystemkomponenten suchen" },
         {    "TITLE_SEARCHOSPATCHES",
           "Auf Hosts installierte Betriebssystem-Patches suchen" },
         {    "TITLE_SEARCHKERNELPARAMSETTINGS",
           "Betriebssystem-Eigenschafteneinstellungen auf Hosts suchen" },
         {    "TITLE_SEARCHKERNELPARAMCHANGES",
           "Betriebssystem-Eigenschaftsänderungen auf Hosts suchen" },
         {    "TITLE_SEARCHOTHERSWONHOSTS",
           "Auf Hosts installierte BS-registrierte Software suchen" },
         {    "TITLE_SEARCHPATCHSETSINHOMES",
           "In Standardverzeichnissen installierte Patch Sets suchen" },
         {    "TITLE_SEARCHINTPATCHSETSINHOMES",
           "In Standardverzeichnissen installierte Oracle-Interim-Patches suchen" },
         {    "TITLE_SEARCHOSHWSUMMARIES",
           "Zusammenfassung von Host-Betriebssystem und -Hardware suchen" },
         {    "TITLE_SEARCHCONFIGONHOSTS",
           "NIC-Konfigurationen auf Hosts suchen" },
         {    "TITLE_SEARCHFILESYSONHOSTS",
           "Dateisysteme auf Hosts suchen" },
         {    "TITLE_SEARCHPOLICYONDATABASES",
           "veraltet" },
         {    "TITLE_POLICYONDATABASES",
           "veraltet" },
         {    "TITLE_SEARCHPOLICYDETAILSONDATABASES",
           "veraltet" },
         {    "TITLE_POLICYDETAILSONDATABASES",
           "veraltet" },
         {    "TITLE_SEARCHPOLICYONHOSTS",
           "veraltet" },
         {    "TITLE_POLICYONHOSTS",
           "veraltet" },
         {    "TITLE_SEARCHPOLICYDETAILSONHOSTS",
           "veraltet" },
         {    "TITLE_POLICYDETAILSONHOSTS",
           "veraltet" },
         {    "TITLE_SEARCHPOLICYRULES",
           "veraltet" },
         {    "TITLE_POLICYRULES",
           "veraltet" },


        // Additional titles
         {    "TITLE_SQLSEARCH",                     "Oracle Enterprise Manager - Suche mit SQL"},

         // Headers
         {    "HDR_ORACLESOFTWARE",                  "Software-Installationen suchen" },
         {    "HDR_ORACLEPRODUCTCONFIG",             "Oracle-Produkt-Konfigurationsdaten suchen" },
         {    "HDR_ORACLEOSCONFIG",             "Konfigurationsdaten von Host-Betriebssystem suchen" },
         {    "HDR_POLICYDATA",                      "veraltet"},
         {    "HDR_ADVANCEDSEARCH",                  "Erweiterte Suche" },
         {    "HDR_SQLSEARCH",                       "Suche mit SQL"},
         {    "HDR_SEARCHCRITERIA",                  "Suchen" },
         {    "HDR_SQLQUERY",                        "SQL-Abfrage" },
         {    "HDR_RESULTS",                         "Ergebnisse" },

         // Items for drop down selections, selection criteria
         // Text
         {    "OPT_EXACT",                           "stimmt genau überein" },
         {    "OPT_NOTEXACT",                        "stimmt nicht überein" },
         {    "OPT_CONTAINS",                        "enthält" },
         {    "OPT_NOTCONTAINS",                     "enthält nicht" },
         // Numbers
         {    "OPT_LT",                              "kleiner als" },
         {    "OPT_GT",                              "größer als" },
         {    "OPT_LTE",                             "kleiner als oder gleich" },
         {    "OPT_GTE",                             "größer als oder gleich" },
         {    "OPT_EQ",                              "gleich" },
      {    "OPT_NE",                              "ungleich" },
         {    "OPT_LT_TEXT_NUM",                     "kleiner als" },
         {    "OPT_GT_TEXT_NUM",                     "größer als" },
         {    "OPT_LTE_TEXT_NUM",                     "kleiner als oder gleich" },
      {    "OPT_GTE_TEXT_NUM",                     "größer als oder gleich" },
         {    "OPT_BEFORE_INCLUDING",                "kleiner als oder gleich" },
         {    "OPT_AFTER_INCLUDING",                 "größer als oder gleich"  },
         {    "OPT_BETWEEN",                         "zwischen"  },
         {    "OPT_ENUMERATION",                     "Aufzählung"  },
         // Severity
         {    "OPT_ALL",                             "alle" },
         {    "OPT_CRITICAL",                        "Kritisch" },
         {    "OPT_WARNING",                         "Warnung" },
         {    "OPT_HIGH",                            "Hoch" },
         {    "OPT_MEDIUM",                          "Mittel" },
         {    "OPT_LOW",                             "Niedrig" },
         {    "OPT_INFORMATIONAL",                   "Informationsmeldung" },
         // Target Type
         {    "OPT_DATABASE",                        "Datenbank" },
         {    "OPT_HOST",                            "Host" },

         // Policy Ignore Options
         {    "OPT_NOT_IGNORED",            "Nur nicht ignoriert" },
         {    "OPT_IGNORED",                "Nur ignoriert" },
         {    "OPT_VIOLATIONS",             "Verletzungen" },
         {    "OPT_VIOLATIONS_ALL",         "Verletzungen, einschließlich Ignorierten" },

         // Selection Field labels
         {    "LBL_PATCHNAME",                       "Patch-Nummer" },
         {    "LBL_NUMPATCHES",                      "Anzahl Patches" },
         {    "LBL_OSNAME",                          "BS-Name" },
         {    "LBL_NAME",                            "Name" },
         {    "LBL_NICNAME",                         "NIC-Name" },
         {    "LBL_HOST",                            "Host" },
         {    "LBL_PATCHES",                         "Patches" },
         {    "LBL_PRODUCT",                         "Produkt" },
         {    "LBL_PRODUCTNAME",                     "Produktname" },
         {    "LBL_PRODUCTVERSION",                  "Produktversion" },
         {    "LBL_HOSTNAME",                        "Host-Name" },
         {    "LBL_HOMENAME",                        "Name von Oracle-Standardverzeichnis" },
         {    "LBL_VERSION",                         "Version" },
         {    "LBL_DESCRIPTION",                     "Beschreibung" },
         {    "LBL_HOMELOCATION",                    "Speicherort des Standardverzeichnisses" },
         {    "LBL_BASEVERSION",                     "Basisversion" },
         {    "LBL_DATABASENAME",                    "Datenbankname" },
         {    "LBL_SOURCENAME",                      "Quellname" },
         {    "LBL_PARAMETERNAME",                   "Eigenschaftsname" },
         {    "LBL_VALUE",                           "Eigenschaftswert" },
         {    "LBL_ISDEFAULT",                       "Standardwert" },
         {    "LBL_COMPONENTNAME",                   "Komponente" },
         {    "LBL_COMPONENTTYPE",                   "Komponententyp" },
         {    "LBL_OPERATINGSYSTEM",                 "Betriebssystem" },
         {    "LBL_GROUPNAME",                       "Gruppenname" },    {    "LBL_HOSTGROUPHINT",                   "Gruppen angeben, die Hosts enthalten" },
         {    "LBL_DATABASEGROUPHINT",               "Gruppen angeben, die Datenbanken enthalten" },
         {    "LBL_BEGINDATE",                       "Startdatum" },
         {    "TIP_BEGINDATE",                       "Änderungen von Parameterwerten nach Startdatum suchen" },
         {    "LBL_ENDDATE",                         "Enddatum" },
         {    "TIP_ENDDATE",                         "Änderungen von Parameterwerten vor Enddatum suchen" },
         {    "LBL_OPERATION",                       "Vorgang" },
         {    "LBL_OLDVALUE",                        "Alter Wert" },
         {    "LBL_NEWVALUE",                        "Neuer Wert" },
         {    "LBL_TIME",                            "Zeit" },
         {    "RESULT",                              "Ergebnis" },
         {    "LBL_SWNAME",                          "Software-Name" },
         {    "LBL_VENDOR",                          "Hersteller" },
         {    "LBL_SWVERSION",                       "Software-Version" },
         {    "LBL_PATCHSETNAME",                    "Name von Patch Set" },
         {    "LBL_BUGSFIXED",                       "Behobene Bugs" },
         {    "LBL_DOMAIN",                          "Domain" },
         {    "LBL_OSNAMEVERSION",                   "Betriebssystem" },
         {    "LBL_OSVENDOR",                        "Betriebssystem-Hersteller" },
         {    "LBL_OSDISTVERSION", "OS Distributor-Version (nur Linux)" },
         {    "LBL_HWCONFIG",                        "Hardware" },
         {    "LBL_INETADDR",                        "INET-Adresse" },
         {    "LBL_MAXTRANSFERUNIT",                 "Maximale Transfereinheiten" },
         {    "LBL_BROADCASTADDR",                   "Broadcast-Adresse" },
         {    "LBL_MASK",                            "Maske" },
         {    "LBL_FLAGS",                           "Flags" },
         {    "LBL_MACADDR",                         "MAC-Adresse" },
         {    "LBL_RESNAME",                         "Ressourcen-Name" },
         {    "LBL_TYPE",                            "Typ" },
         {    "LBL_MNTLOC",                          "Mount-Speicherort" },
         {    "LBL_MNTOPT",                          "Mount-Optionen" },
         {    "LBL_REFRESHTIME",                     "Aktualisierungszeit" },
         {    "LBL_DELTATIME",                       "Änderung erkannt" },
         {    "LBL_DELTAGUID",                       "GUID von Eintrag" },
         {    "LBL_TIMEZONE",                        "Zeitzone" },
         {    "LBL_TARGETNAME",                      "Zielname" },
         {    "LBL_TARGETTYPE",                      "Zieltyp" },
         {    "LBL_CATEGORY",                        "Kategorie"  },
         {    "LBL_TYPEOFCHANGE",                    "Art der Änderung" },
         {    "LBL_DESCRIPTOR",                      "Deskriptor" },
         {    "LBL_ATTRIBUTE",                       "Attribut" },
         {    "LBL_KEY1",                            "Schlüssel 1" },
         {    "LBL_KEY2",                            "Schlüssel 2" },
         {    "LBL_KEY3",                            "Schlüssel 3" },
         {    "LBL_KEY4",                            "Schlüssel 4" },
         {    "LBL_KEY5",                            "Schlüssel 5" },
         {    "LBL_KEY6",                            "Schlüssel 6" },
         {    "LBL_CHANGES",                         "Historienaufzeichnungen" },
         {    "LBL_ENTRIES",                         "Historieneinträge" },
         {    "LBL_POLICYGROUP",                     "veraltet" },
         {    "LBL_POLICYRULE",                      "veraltet" },
         {    "LBL_POLICYPRIORITY",                  "veraltet" },
         {    "LBL_POLICYCATEGORY",                  "veraltet" },
         {    "LBL_POLICYTARGETTYPE",                "veraltet" },
         {    "LBL_POLICYDESC",                      "veraltet" },
         {    "LBL_POLICYRECOMM",                    "veraltet" },
         {    "LBL_POLICYVIOLATIONCT",               "veraltet" },
         {    "LBL_POLICYVIOLATIONS",                "veraltet" },
         {    "LBL_POLICYVIOLATION",                 "veraltet" },
         {    "LBL_POLICYIGNOREFLAGQUEST",           "veraltet" },
         {    "LBL_POLICYIGNOREDFLAG",               "veraltet" },
         {    "LBL_POLICYIGNOREDBY",                 "veraltet" },
         {    "LBL_POLICYSINCEDATE",                 "veraltet" },
         {    "LBL_LASTDATE",                        "veraltet" },
         {    "LBL_SINCEDATE",                        "veraltet" },

         // Button and menu labels
         {    "BTN_SEARCHSQL",                        "Suche mit SQL"},
         {    "BTN_CLEAR",                           "Löschen" },
         {    "BTN_SEARCH",                          "Suchen" },
         {    "BTN_SAVETOFILE",                      "In Datei speichern" },

         // Misc labels and alt labels
         {    "ALT_NODATA",                          "(Keine Daten gefunden)" },

         //Message strings
         {    "INFO_NORESULTS",             "Keine Suchergebnisse gefunden, die den angegebenen Kriterien entsprechen." },
         {    "MSG_EMPTYSEARCH",                     "Suchstatus" },
         {    "ERR_SEARCH",                          "Fehler bei Suche aufgetreten." },
         {    "MSG_PRESSSEARCH",                     "(Keine Suche durchgeführt)" },
         {    "ERRHDR_INVNUMBER",                    "Ungültige Zahl" },
         {    "ERR_INVNUMBER",                       "Vergleichswert für {0} muss eine gültige Zahl sein." },

         {    "SHORTDESC_SQLQUERY",
         "Der folgende Textblock enthält die auszuführende SQL-Abfrage. Sie können eine Abfrage eingeben oder die bestehende Abfrage ändern und dann auf Suchen klicken, um neue Ergebnisse zu erhalten." },
         {    "MSG_NORESULTS",
         "Keine zu speichernden Ergebnisse. Klicken Sie auf Suchen, um die Ergebnistabelle aufzufüllen. Danach klicken Sie auf In Datei speichern." },

         {    "MSG_EXPFAILED",                      "Export-Suche nicht erfolgreich" },
         {    "TBLSUM_RESULTSTABLE",                 "Tabelle mit Suchergebnissen" },
         {    "XLBL_BEGINDATE",                      "Startdatum" },
         {    "XLBL_ENDDATE",                        "Enddatum" },

         {    "ERRMSG_SEARCHHOMETIP", "Die Basisversion entspricht der Versionsnummer des Produkts bei der Installation." },

         {    "LBL_SOURCE",                 "Quelle" },
         {    "LBL_PATCHSETS",              "Patch Sets in Standardverzeichnis" },
         {    "LBL_INTERIMPATCHES",         "Interim-Patches in Standardverzeichnis" },
         {    "LBL_BUGSFIXEDBYINT",         "Von Interim-Patches behobene Bugs" },
         {    "LBL_ORACLEHOME",        "Oracle-Standardverzeichnis" },
        {    "OPT_DAYS",              "Tage" },
        {    "OPT_MINS",              "Minuten" },
        {    "OPT_HOURS",             "Stunden" },
        {    "HDR_NETWORK",              "Netzwerk" },
        {    "HDR_BROWSER",              "Browser" },
        {    "HDR_HARDWARE",              "Hardware" },
        {    "BTN_SIMPLE",              "Einfache Suche" },
        {    "BTN_ADVANCED",              "Erweiterte Suche" },
        {    "BTN_DELETE",              "Löschen" },
        {    "TITLE_CSACONFIG",              "Client-Konfigurationen" },
        {    "LBL_TOTALCLIENTS",              "Gesamtanzahl von Clients" },
        { "INSTR_CSACLIENT", "Diese Suche zeigt die Ergebnisse der Client-Konfigurationen an, die von dem "+
                              "Oracle Client Configuration Collector erfasst wurden. Die Kriterien können in dem "+
                              "Abschnitt Einfache Suche oder Erweiterte Suche geändert werden, um die Ergebnisse zu filtern." },
        {    "OPT_BEGINSWITH",  "beginnt mit" },
        {    "OPT_ENDSWITH", "endet mit" },
        {    "OPT_NOTBEGINSWITH", "beginnt nicht mit" },
        {    "OPT_NOTENDSWITH",  "endet nicht mit" },


        {    "ERRHDR_REMOVECLIENT", "Fehler beim Löschen" },
        {    "ERRMSG_REMOVECLIENT", "Der Client konnte nicht gelöscht werden." },
        {    "ERRHDR_NOCLIENTSSELECTED", "Keine Clients ausgewählt" },
        {    "ERRMSG_NOCLIENTSSELECTED", "Sie müssen mindestens einen zu löschenden Client auswählen." },
        {    "MSG_CONFIRMDELCLIENTS", "Löschen von Clients bestätigen" },
        {    "BTN_NO", "Nein" },
        {    "BTN_YES", "Ja" },
        {    "MSG_DELCLIENTS", "Folgende Clients löschen: {0} ?" },
        {    "LBL_AVAILABLE_SEARCHES", "Konfigurations-Suchvorgänge" },
        {    "BTN_GO", "Los" },
        {    "MSG_NO_AVAILABLE_SRCH", "Keine Konfigurations-Suchvorgänge verfügbar." },
         {    "SHORTDESC_HELPICON",                   "Zusätzliche Hilfe" },
         {     "ANY",                                "Beliebig" },
         {    "BREADCRUMB_STRING",     "Konfigurationen suchen" },
         {    "LBL_HOSTNAME$LBL_TARGETTYPE", "Mitglied von" },
         {   "LBL_MEMBEROF", "Mitglied von" },
         {    "LBL_HWCONFIGMA", "Rechnerarchitektur" },
         {    "LBL_MEMSIZE", "Speichergröße (MB)" },
         {    "LBL_DISKCAPACITY", "Lokale Plattenkapazität (GB)" },
         {    "LBL_CLOCKFREQ", "Takt-Frequenz (MHz)" },
         {    "LBL_CPUNUM", "Anzahl von CPUs" },
         {    "LBL_MA_ARCHI", "Rechnerarchitektur" },
         {    "LBL_HW_PROVIDER", "Hardware-Hersteller" },
         {    "LBL_OS_DIST_VERSION",       "OS Distributor-Version (nur Linux)" },
         {    "LBL_SYSCONFIG",  "Systemkonfiguration" },
         {    "LBL_TARGET_PROP_HOST" , "Host-Eigenschaft" },
         {    "LBL_INSTALLED_LOCATION", "Installationsverzeichnis" },
         {    "LBL_PROG_STEP", "Suche wird ausgeführt" },
         {    "LBL_PROG_HEADER", "Suche wird durchgeführt" },
         {    "LBL_PROG_PRIM_MSG", "Suche wird durchgeführt" },
         {    "LBL_PROG_SEC_MSG", "Warten Sie, während die Suche durchgeführt wird." + " "+ "Mit der Schaltfläche Abbrechen können Sie diesen Suchvorgang abbrechen."  +" " },
         {    "LBL_CANCEL_FINISH_MSG", "Verarbeitung ist schon beendet oder abgebrochen" },
         { "HEADER_GROUP_SEL", "Ziele auswählen: Gruppen" },
         { "HEADER_HOST_SEL", "Ziele auswählen: Hosts" }
   };
}

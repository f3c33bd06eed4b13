/*
 * German-language text for the clone-home wizard, stored as key/value pairs.
 * ResourceBundle.getBundle picks this class by its _de suffix when the requested locale is German.
 * ListResourceBundle calls getContents the first time a key is looked up or the key set is
 * requested. It copies the rows into a lookup map, and later getString and getObject calls read
 * from that map. Keys missing here are looked up in the parent bundle that getBundle links in, if
 * one exists. The class holds no per-request state, so one loaded instance can serve every lookup.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all lookup, caching and parent fallback, so getContents is the only
 * method this class has to supply. The class needs a public no-argument constructor so that
 * ResourceBundle.getBundle can create it by reflection. The implicit default constructor meets
 * that need, and any explicit constructor added here must keep one.
 */
public class CloneHomeResourceBundle_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this while building its lookup map. The map is filled row by row with
   * put, so a key that occurs twice keeps the value from its later row. A row whose key or value
   * is null makes the load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Each call returns the same static array, not a new one. Anything a caller writes into it
    // would show up in every later call. Strings already copied into a loaded bundle's map would
    // not change.
    return contents;
  }

  /**
   * Each row is a two-element pair of a String key and its display text. The keys are the lookup
   * names callers pass to getString. Some keys occur more than once, and the later row wins. For
   * example, LBL_SRCHOST resolves to "Quell-Host", not "Host von Quell-Cluster-Member".
   * INSTR_UNAMEPW resolves to the text that names the source home, not the source host. Several
   * values carry {0}, {1} or {2} slots, such as NAME_JOBDESC and ERRMSG_DUPENTRY, which the caller
   * must fill in. If a caller formats them with java.text.MessageFormat, a literal single quote in
   * a value would need doubling. The Java escape \\ in the path examples yields one backslash, as
   * in C:\temp. RAC_CLONE_HELP embeds \n and \r line breaks. Some values also contain HTML bold
   * tags, which only render where the text is shown as markup.
   */
  static final Object[][] contents =
  {
    {"PAGE_HDR_CLONEWIZARD"       , "Oracle-Standardverzeichnis clonen"}, 
    {"STEP_PAGE_SOURCESELECT"     , "Quelltyp anzeigen"}, 
    {"STEP_PAGE_SOURCEHOME"           , "Quell-Standardverzeichnis"}, 
    {"STEP_PAGE_SOURCESETTINGS"           , "Quelleinstellungen"}, 
    {"STEP_PAGE_PRODUCT_SETTINGS"     , "Produkteinstellungen"}, 
    {"STEP_PAGE_WORKINGDIRECTORY" , "Arbeitsverzeichnis"},
    {"STEP_PAGE_DESTINATION"      , "Ziele"},
    {"STEP_PAGE_PREPOST"          , "Prä-/Post-Skripts"},
    {"STEP_PAGE_CUSTOMIZEPARAMS"  , "Parameter"},
    {"STEP_PAGE_SCHEDULE"         , "Ausführungsplan"},
    {"STEP_PAGE_REVIEW"           , "Überprüfen"},

    // Intro Page
    {"INSTR_INTRO"            , "Dieses Tool führt Sie durch die einzelnen Schritte beim Clonen eines Oracle-Standardverzeichnisses auf einem oder mehreren Zielen."}, 

    // Select Source
    {"INSTR_SELECTSOURCE"     , "Wählen Sie das Oracle-Standardverzeichnis, das geclont werden soll. Sie können einen entsprechenden Quelltyp wählen, um die Liste mit Oracle-Standardverzeichnissen abzurufen, die für diesen Typ verfügbar sind. Durch eine Einschränkung der Kriterien können Sie die Suche eingrenzen."},
    {"INSTR_DEPRECATED_INFO" , "Mit dem Clone-Assistenten können Sie Oracle-Software clonen, wie z.B. Oracle Database, Clusterware, Application Server J2EE und Core sowie Forms. Für komplexe Vorgänge, wie das Wechseln von Benutzern mit sudo und pbrun oder das Erstellen von Datenbanken beim Clonen der Software verwenden Sie" },
    {"INSTR_DP_HOME"        , "Deployment-Prozeduren." },
    {"HDR_LOCHOME"         , "Speicherort des Oracle-Standardverzeichnisses (Name)"},
    {"CHK_IOH"             , "Installierte Oracle-Standardverzeichnisse"},
    {"CHK_SWLIB"          , "Software-Librarys"},
    {"CHK_JOIN_CLUSTER"   , "Cluster verknüpfen"},
    {"HDR_HOST"           , "Host"},
    {"SEARCH_HELP"             , "Wert, nach dem gesucht werden soll"},

    {"CRS_RAC_HELP"      , "Oracle RAC ist eine Cluster-Datenbank, die im Idealfall auf einer Oracle Clusterware läuft - CRS (Cluster Ready Services). Um eine RAC-Datenbank zu clonen, wird empfohlen, dass der Rechner schon Bestandteil eines CRS Clusters ist. Während des Clonens können folgende Vorgänge ausgeführt werden -"},
    {"CREATE_RAC_HELP"   , "Erstellen eines neuen RAC Clusters"},
    {"EXTEND_RAC_HELP"   , "Erweitern eines bestehenden RAC Clusters (Speicherort von Oracle-Standardverzeichnis bleibt unverändert)"},
    {"EXTEND_RAC_HELP_MORE"   , "Wenn ein RAC Cluster erweitert wird, muss der Speicherort des Oracle-Standardverzeichnisses identisch mit dem der Quelle sein."},
    {"HDR_CRS_RAC_HELP"  , "RAC (Oracle Real Application Clusters)"},

    {"HDR_NODE"           , "Öffentlicher Knotenname"},
    {"HDR_PVTIC"           , "Privater Knotenname"},
    {"HDR_PLATFORM"       , "Plattform"},
    {"HDR_TARGETS"        , "Ziele"},
    {"HDR_PRODUCTS"        , "Produkte"},
    {"HDR_HOME_LOC"        , "Speicherort des Standardverzeichnisses"},
    {"HDR_ENTITYREV"      , "Revision"},
    {"HDR_ENTITYID"       , "Entity-ID"},
    {"HDR_HOMETOCLONE"          , "Zu clonendes Standardverzeichnis"},
    {"HDR_SWLIB_NAME"         , "Name"},
    {"HDR_SWLIB_DESC"        , "Beschreibung"},
    {"DESC_SELHOME"          , "Wählen Sie das zu clonende Standardverzeichnis"},
    {"TIP_CUSTPARAM"          , "Der Schritt Parameter wird übersprungen, wenn das ausgewählte Standardverzeichnis keine obligatorischen Parameter hat."},
    

    // Source Page
    {"HDR_HOSTCRED"    , "Hostzugangsdaten" },
    {"INSTR_UNAMEPW"   , "Geben Sie den Benutzernamen und das Kennwort des zu clonenden Quell-Hosts an."},
    {"LBL_UNAME"       , "Benutzername"},
    {"LBL_PW"          , "Kennwort"},
    {"LBL_WORKINGDIR"  , "Speicherort des Arbeitsverzeichnisses"},
    {"HDR_WORKINGDIR"  , "Arbeitsverzeichnis"},
    {"LBL_EXCLUDEFILES", "Auszuschließende Dateien"},
    {"TIP_EXCLUDEFILES", "(Beispiel: *.log, *.dbf)"},


    // Target Page
    {"APP_SERVER_NAME" , "Application Server-Ziel"},
    {"DB_NAME"          , "Datenbankziel"},

    {"HOST_NAME"       , "Host"},
    {"LOCATION"        , "Speicherort"},
    {"ORACLE_HOME"     , "Name von Oracle-Standardverzeichnis"},
    {"PLATFORM"        , "Plattform"},
    {"PRODUCT_NAME"    , "Produkt"},
    {"COMP_NAME"       , "Name"},
    {"ALT_NOHOMES"     , "Keine Standardverzeichnisse gefunden. Entweder wurde keine Suche ausgeführt, oder keine Standardverzeichnisse stimmen mit den Suchkriterien überein."},
    
    {"INSTR_DEST"           , "Geben Sie ein oder mehrere Ziele für den Clone-Vorgang ein. Alle Felder sind für jedes Ziel obligatorisch. Der Speicherort muss ein leeres Verzeichnis oder ein Verzeichnis sein, das auf dem Host nicht vorhanden ist."},
    {"LBL_SRCHOST"     , "Host von Quell-Cluster-Member"},
    {"LBL_SRCLOC"      , "Speicherort des Quellstandardverzeichnisses"},
    {"HDR_LOC"         , "Neues Oracle-Standardverzeichnis"},
    {"HDR_HOME"        , "Name von neuem Oracle-Standardverzeichnis"},
    {"HDR_UNAME"       , "Host-Benutzername"},
    {"HDR_PW"          , "Host-Kennwort"},

    {"DESC_DIR"       , "Standardverzeichnis eingeben"},
    {"DESC_HOME"       , "Oracle-Standardverzeichnis eingeben"},
    {"DESC_HOST"       , "Klicken, um einen Host zu durchsuchen"},

    // Cluster page

    {"HDR_CLUSTER"    , "Cluster-Informationen"},
    {"INSTR_CLUSTER"    , "Geben Sie das Cluster an, mit dem die geclonte Instanz verknüpft werden soll. Dieses Cluster muss Bestandteil der Ziel-Farm sein."},
    {"HDR_CLUSTER_HELP"     , "AS Cluster"},
    {"CLUSTER_HELP"     , "Eine Oracle Application Server-Installation kann mit anderen Instanzen zur zentralisierten Verwaltung gruppiert werden. Oracle AS Cluster stellen die Konfigurationsreplikation über alle Member Middle-Tier Instanzen sicher."},
    {"LBL_CLUSTER_NAME" , "Cluster-Name"},
    {"CLUSTERNAME_HELP"     , "Name des zu verknüpfenden Oracle AS Clusters"  },


    // Product OHs

    {"U_WANT_TO"   , "Sie möchten" },
    {"DESC_NODE"   , "Knotenname eingeben" },
    {"DESC_UNAME"   , "Host-Benutzername eingeben"  },
    {"DESC_PW"   , "Host-Kennwort eingeben" },
    {"DESC_WORKINGDIR"   , "Speicherort eines Arbeitsverzeichnisses eingeben"},

    // AddNewHost
    {"ALT_NOHOST"   , "Keine Hosts gefunden"  },
    
    {"TIP_WORKINGDIR"          , "Ein Arbeitsverzeichnis ist zur Bereitstellung von temporären Dateien für jeden Ziel-Host {0} erforderlich."},
    {"INSTR_WORKINGDIR"        , "Ein Arbeitsverzeichnis zur Bereitstellung von Dateien für das Clonen ist auf jedem Quell-Host erforderlich. {0}"},
    {"MSG_CREATE_WORKINGDIR"   , "Wenn das Verzeichnis nicht vorhanden ist, wird es erstellt. Wenn es erstellt ist, wird das Verzeichnis nicht automatisch von dem Job Standardverzeichnis clonen gelöscht."},
    {"MSG_EXISTS_WORKINGDIR"   , "Geben Sie den Namen eines bestehenden Verzeichnisses auf dem Host an."},


    {"TIP_RACDISABLE"          , "Die Host-Namen, Speicherorte und Namen des Oracle-Standardverzeichnissen wurden vorher ausgewählt. Um diese zu ändern, gehen Sie zurück zu der Seite Produkteinstellungen. Diese Einschränkung ist darauf zurückzuführen, dass alle Standardverzeichnisse in einem Cluster denselben Namen und Speicherort des Standardverzeichnisses aufweisen müssen. "},

    // Customize Params
   
    {"INSTR_CUST"      , "Geben Sie die Parameterwerte für das bzw. die Ziel-Standardverzeichnisse an. Dieselben Werte werden für jedes Ziel-Standardverzeichnis festgelegt. Die unten aufgeführten Ausgangswerte der Parameter sind die Standardwerte, die für das Quell-Standardverzeichnis festgelegt wurden."},
    
    {"TIP_STRINGLIST" , "Trennen Sie die Werteliste durch Kommata."},

    // Schedule Page
    {"INSTR_SCHEDULE"  , "Ein Job CloneHome wird mit dem folgenden Standard-Job-Namen und der Standardbeschreibung weitergeleitet. Dieser Name kann in der Jobs-Tabelle referenziert werden. Sie können die Standardwerte optional ändern."},
    {"LBL_JOBNAME"     , "Job-Name"},
    {"LBL_DESC"        , "Beschreibung"},
    {"DESC_JOBNAME"    , "Job-Name eingeben"}, 
    {"DESC_DESC"       , "Job-Beschreibung eingeben"},
    {"HDR_SCHED"       , "Ausführung von Job planen"},
    {"INSTR_SCHED"     , "Geben Sie an, wann der Job CloneHome begonnen werden soll. Sie können ihn jetzt beginnen oder die Ausführung für ein zukünftiges Datum und eine zukünftige Zeit planen."},

    // Values used to create default Job Name
    {"NAME_JOBNAME"   , "Standardverzeichnis {0} clonen"},
    {"NAME_CRS_JOBNAME"   , "{0} Standardverzeichnis clonen. {1} {2}"},
    {"NAME_JOBDESC"    , "Clonen von Quelle: {0} auf Zielen: {1}"},
    {"NAME_JOBDESCFORSWLIB"    , "Clonen von {0} auf Zielen: {1}"},
    {"NAME_HOMEONHOST"    , "{0} ({1}) am {2}"},
    {"NAME_SOFTWARELIB"    , "Software-Library"},
    {"NAME_HOSTNODE"    , "{0}:{1}"},
    {"OPT_IMMED"       , "Sofort"},
    {"OPT_LATER"       , "Später"},
    {"LBL_DATE"        , "Datum"},
    {"LBL_TIME"        , "Zeit"},
    {"LBL_AM"          , "AM"},
    {"LBL_PM"          , "PM"},
    {"LBL_TIMEZONE"    , "Zeitzone"},
    {"TIP_DATE"        , "(Beispiel: {0})"},
    

    // Review Page

    {"INSTR_REV",     "Clonen des Oracle-Standardverzeichnisses <b>{0}</b> von Host <b>{1}</b> auf den unten aufgeführten Zielen."},
    {"INSTR_REV_SWLIB",     "Clonen des Oracle-Standardverzeichnisses aus der Software-Library in den unten aufgeführten Zielen."},
    {"LBL_INBYTES"     , "{0} Byte"},
    {"LBL_INMEG"       , "{0} "},
    {"LBL_ARCHSPACE"   , "Geschätzter erforderlicher Speicherplatz für Arbeitsverzeichnis (MB)"},
    {"LBL_SPACE"       , "Geschätzter erforderlicher Plattenspeicher für neues Standardverzeichnis (MB)"},
    {"HDR_USERNAME"       , "Benutzername"},
    {"HDR_AVAIL"       , "Verfügbarer Speicherplatz für neues Standardverzeichnis (MB)"},
    {"HDR_WDIRAVAIL"   , "Verfügbarer Speicherplatz für Arbeitsverzeichnis (MB)"},
    {"MSG_NO_CRS"      , "Keine Oracle Clusterware auf diesen Hosts gefunden"},
    {"MSG_CRS_INSTALLED"      , "Oracle Clusterware schon auf diesem Host installiert. Idealerweise sollte nur eine derartige Installation pro Host vorhanden sein."},

    // Results Panel
    {"HDR_WARN"        , "Warnungen"},
    {"HDR_JOB"         , "Job"},
    {"HDR_CLONE"       , "Clonen"},
    {"LBL_SCHED"       , "Geplant"},
    {"LBL_PLATFORM"    , "Plattform"},
    {"SPACE_MB"        , "{0} MB"},
    {"MSG_UNKNOWN"     , "Unbekannt"},
    {"MSG_NOTAVAIL"    , "Nicht verfügbar"},

    // JobSubmissionPopup
    {"HDR_SEARCH_AND_SELECT"        , "Suchen und Auswählen:"},
    {"HDR_HOSTS"         , "Hosts"},
    {"HDR_HOMES"         , "Oracle-Standardverzeichnisse"},
    {"HDR_ERROR"       , "Fehler"},
    {"INSTR_SEARCHSELECT"       , "Wählen Sie einen Ziel-Host. Nur Hosts, die mit der Plattformdes ausgewählten Quell-Hosts <b>{0}</b> übereinstimmen, werden in der Ergebnistabelle aufgeführt."},
    {"INSTR_SEARCHSELECT_SWLIB"       , "Wählen Sie einen Ziel-Host. Nur Hosts, die mit der Plattform der ausgewählten Quelle übereinstimmen, werden in der Ergebnistabelle aufgeführt."},
    {"DESC_SEARCHHOSTNAME"       , "Geben Sie den Host ein, auf dem gesucht werden soll"},
    {"HDR_SEARCH"   , "Suchen"},
    {"HDR_RESULTS"   , "Ergebnisse"},

    // Buttons

    {"BTN_BACK"        , "Zurück"},
    {"BTN_CANCEL"      , "Abbrechen"},
    {"BTN_NEXT"        , "Weiter"},
    {"BTN_FINISH"      , "Fertig"},
    {"BTN_SELECT"      , "Auswählen"},
    {"BTN_OK"       , "OK"},
    {"BTN_GO"       , "Weiter"},
    {"BTN_ADDROW"       , "Weitere Zeile hinzufügen"},


    // Validation Errors

    {"SEVERITY"                , "Dringlichkeit"},
    {"ERRHDR_SQLERROR"         , "SQL-Fehler"},
    {"ERRHDR_INVALIDENTRY"     , "Ungültiger Eintrag"},
    {"ERRMSG_CLUSTER_INVALID", "Sie haben beschlossen, die geclonte Instanz mit einem Cluster zu verknüpfen. Geben Sie einen gültigen Cluster-Namen ein."},
    {"ERRHDR_INVALIDSESSION"    , "Ungültige Session"},
    {"ERRMSG_INVALIDSESSION"    , "Die Session ist abgelaufen oder ist ungültig. Daten können nicht abgerufen werden."},
    {"ERRHDR_MISSINGDATA"     , "Fehlende Daten"},
    {"ERRMSG_MISSINGDATA"     , "In Zeile {0} fehlen Daten. Die folgenden Felder sind leer : {1}. Geben Sie die fehlenden Informationen an, um fortzufahren."},
    {"ERRMSG_WORKDIRREQD"     , "Geben Sie ein Arbeitsverzeichnis an, das während des Clonens benutzt werden soll."},
    {"ERRMSG_HOSTREQD"         , "Host wurde nicht angegeben."},
    {"ERRHDR_NODEST"           , "Kein Ziel angegeben"},
    {"ERRMSG_NODEST"           , "Sie müssen mindestens ein Ziel für das Clonen angeben."},
    {"ERRHDR_UNKNOWNHOST"      , "Unbekannter Host"},
    {"ERRMSG_UNKNOWNHOST"      , "Host {0} ist kein gültiger Host. Geben Sie einen gültigen Host an. Sie können einen Host auswählen, indem Sie auf das Symbol in der Tabelle klicken."},
    {"ERRHDR_INVPLATFORM"      , "Ungültige Plattform angegeben"},
    {"ERRMSG_INVPLATFORM"      , "Ziel-Host-Plattform {0} stimmt nicht mit Quell-Host-Plattform {1} überein. Sie können nicht auf eine andere Plattform clonen."},
    {"ERRHDR_POPULATECLONESRCTABLE" , "Fehler beim Laden von Quelle"},
    {"ERRMSG_POPULATECLONESRCTABLE" , "Fehler beim Laden von Clone-Quelltabelle aufgetreten:"},
    {"ERRHDR_POPULATESOURCESETTINGS" , "Fehler beim Laden von Quelleinstellungen"},
    {"ERRMSG_POPULATESOURCESETTINGS" , "Fehler beim Laden von Clone-Quelleinstellungen aufgetreten:"},
   
    {"MSG_LOC_SAME_AS_SRC"      , "Speicherort von Oracle-Standardverzeichnis nicht vereinbar mit Quell-RAC in"},
    {"LBL_NODES_NOT_IN_SAME_CRS"  , "Nicht alle Knoten sind auf demselben CRS Cluster"},
    {"MSG_NODES_NOT_IN_SAME_CRS"  , "Mögliche Ursachen: (1) Die Knotennamen stimmen nicht mit den Knotennamen in der Cluster-Konfiguration überein. (2) Die Hosts gehören nicht zu demselben Cluster. (3) Hosts gehören nicht zu demselben Cluster wie die Quelle"},
    {"MSG_NODE_IN_SRC_RAC"      , "Knoten schon in Quell-RAC"},
    {"ERROR_LOAD_LIB"           , "Fehler beim Laden von Software-Librarys"},
    {"ERRMSG_RACHOME_NOTCLONABLE", "Cloning aus einer geclusterten Instanz wird in dieser Version des Produkts nicht unterstützt."},
    {"LBL_CLONING_FROM_RAC"      , "Cloning aus geclustertem Standardverzeichnis"},
    {"INVALID_LOC_PARAM"                , "Ungültige Zeichen: Geben Sie gültige Einträge für den Speicherort ein."},
    {"INVALID_EXFILES_PARAM"                , "Ungültige Zeichen: Geben Sie gültige Einträge für die Liste mit auszuschließenden Dateien ein."},
    {"NO_SPECIAL"       , "In der Eingabezeichenfolge wurden ungültige Zeichen gefunden."},
    {"ERRMSG_INVALID_LOC_PARAM"       , "Zeile {0} enthält ungültige Zeichen. Folgende Felder sind ungültig: {1}. Fehlerhafte Zeichen wurden in der Eingabezeichenfolge gefunden."},
    {"ERRMSG_INVALID_SCRIPT"       , "Ungültige Zeichen für {0} angegeben. In jedem dieser Fälle heben Sie entweder die Auswahl des Kontrollkästchens auf oder geben gültige Werte zur Ausführung an. Ungültige Zeichen wurden in der Eingabezeichenfolge gefunden."},
    {"ERRHDR_POPULATEIASSETTINGS"      ,"Fehler: Produkteinstellungen konnten nicht geladen werden"},
    {"ERRMSG_POPULATEIASSETTINGS"      ,"Fehler beim Abrufen des Quell-Standardverzeichnisses für die Informationen."},

    {"ERRHDR_POPULATECLONEDESTTABLE" , "Fehler beim Laden von Ziel"},
    {"ERRMSG_POPULATECLONEDESTTABLE" , "Fehler beim Laden von Clone-Zieltabelle aufgetreten:"},
    {"ERRHDR_POPULATESCHEDULEDATA"   , "Fehler beim Laden von Ausführungsplan"},
    {"ERRMSG_POPULATEDATEDATA"       , "Fehler beim Laden von Informationen des Job-Ausführungsplans aufgetreten:"},
    {"ERRMSG_LOADTIMEZONES"       , "Fehler beim Laden von Zeitzonen aufgetreten:"},
    {"ERRMSG_POPULATESCHEDULEDATA"   , "Fehler beim Laden von Informationen zum Job-Namen aufgetreten:"},
    {"ERRHDR_POPULATEREVIEWDATA"     , "Fehler beim Laden von Überprüfung"},
    {"ERRMSG_POPULATEREVIEWDATA"     , "Fehler beim Laden von Überprüfungsinformationen aufgetreten:"},
    {"ERRHDR_POPULATERESULTSDATA"    , "Fehler beim Laden von Ergebnissen"},
    {"ERRMSG_POPULATERESULTSDATA"    , "Fehler beim Laden von Ergebnistabelle aufgetreten:"},
    {"ERRHDR_RETURNCALLER"    , "Fehler bei Rückgabe an aufrufenden Benutzer"},
    {"ERRMSG_RETURNCALLER"    , "Fehler bei Rückgabe an aufrufenden Benutzer aufgetreten:"},
    
    {"ERRHDR_GETTITLE", "Fehler beim Festlegen von Titel"},
    {"ERRMSG_GETTITLE", "Fehler beim Festlegen von Seitentitel aufgetreten:"},

    {"ERRHDR_DIRPARSE", "Fehler beim Parsen von Verzeichnis"},
    {"ERRMSG_DIRPARSEDRIVE", "Laufwerk für {0} nicht angegeben, (z.B. C:\\temp)"},
    {"ERRMSG_DIRPARSESUBDIR", "Unterverzeichnis für {0} nicht angegeben, (z.B. C:\\temp)"},
    {"ERRMSG_DIRPARSEWINDEF", "Ungültiges Verzeichnis für {0} angegeben. Format muss C:\\temp sein."},
    {"ERRMSG_DIRPARSEUNIXDEF", "Ungültiges Verzeichnis für {0} angegeben. Format muss /tmp sein."},
    {"ERRMSG_DIRPARSELOC", "Ungültiger Speicherort für {0} angegeben, (z.B. /tmp)"},

    {"ERRHDR_SELSOURCE"       , "Quelle nicht ausgewählt"},
    {"ERRMSG_SELSOURCE"       , "Sie müssen eine zu clonende Quelle auswählen."},
    {"ERRHDR_MISSINGCRED"     , "Hostzugangsdaten nicht angegeben"},
    {"ERRMSG_MISSINGCRED"     , "Geben Sie einen gültigen Benutzernamen und ein gültiges Kennwort unten an."},
    {"ERRMSG_LOADING"           , "Fehler beim Laden der Eigenschaften des Oracle-Standardverzeichnisses. Stellen Sie sicher, dass ORACLE_HOME/config/ias.properties vorhanden ist und nicht schreibgeschützt ist."},
    {"ERRHDR_INVNUMBER"       , "Ungültige Zahl"},
    {"ERRMSG_INVNUMBER"       , "Geben Sie einen numerischen Wert ein für: {0}"},
    {"ERRHDR_INVDATE"         , "Ungültiges Datum"},
    {"ERRMSG_INVDATE"         , "Geben Sie ein gültiges Datum an. Klicken Sie auf das Kalendersymbol, um ein gültiges Datum auszuwählen."},
    
    {"ERRHDR_GETCUSTOMIZEPARAMS"  , "Fehler beim Abrufen von benutzerdefinierten Parametern."},
    {"ERRMSG_GETCUSTOMIZEPARAMS"  , "Beim Laden der benutzerdefinierten Parameter ist ein Fehler aufgetreten. Die Parameter können nicht angezeigt werden."},

    {"ERRHDR_SETCRED"             , "Fehler beim Aktualisieren"},
    {"ERRMSG_SETCRED"             , "Hostzugangsdaten für {0} konnten nicht festgelegt werden"},
    {"ERRHDR_STEPNEXT"            , "Fehler während der Navigation"},
    {"ERRMSG_STEPNEXT"            , "Navigation zum nächsten Schritt nicht möglich."},
    {"ERRMSG_HOMENAMEINVALID"    , "Der Name des Standardverzeichnisses {0} ist nicht gültig. Der Name des Oracle-Standardverzeichnisses muss eindeutig sein. Geben Sie einen Namen mit weniger als 128 Zeichen an, der nur alphanumerische Zeichen und Unterstreichungszeichen enthält."},
    
    {"ERRHDR_CANTWRITE"            , "Lese-/Schreibfehler"},
    {"ERRMSG_SUBSTDESTINATION"    , "Ziel"},
    {"ERRMSG_SUBSTSOURCE"          , "Quelle"},
    {"ERRMSG_CANTWRITEWDIR"            , "Das Arbeitsverzeichnis {0} hat keinen Schreibzugriff. Dieses Verzeichnis muss als Verzeichnis mit Schreibzugriff für den Benutzer festgelegt werden, der in der Tabelle für die Auswahl von {1} für diesen Host angegeben wird. Ändern Sie den Benutzernamen und das Kennwort in einen Benutzer, der Zugriffsberechtigung hat, oder aktualisieren Sie die Zugriffsberechtigungen für das Arbeitsverzeichnis."},
    {"ERRMSG_CANTWRITEOUI"            , "Für das zentrale OUI-Bestandsverzeichnis auf Host {0} ist kein Schreibzugriff festgelegt oder es ist von einem anderen Prozess gesperrt. Für dieses Verzeichnis muss ein Schreibzugriff festgelegt sein, bevor Sie den Clonen-Job weiterleiten können."},
    {"ERRHDR_PREREQ"            , "Host-Validierungsfehler"},
    {"ERRMSG_PREREQ"            , "Validierung von Host {0} nicht erfolgreich: {1}"},    

    {"ERRHDR_DUPENTRY"              , "Doppelter Eintrag gefunden."},
    {"ERRMSG_DUPENTRY"              , "Dasselbe Standardverzeichnis {0} ({1}) wurde für Host {2} angegeben. Entfernen Sie den doppelten Eintrag."},
    {"ERRHDR_ONEHOMEPERHOST"              , "Mehrere Standardverzeichnisse auf dem Host."},
    {"ERRMSG_ONEHOMEPERHOST"              , "Mehr als ein Standardverzeichnis wurde für Host {0} angegeben. Nur ein Standardverzeichnis pro Host kann während dieses Jobs aktualisiert werden. Um mehr als ein Standardverzeichnis auf einem Host zu clonen, müssen Sie einen neuen Job für jedes Standardverzeichnis weiterleiten. Um Fehler beim Clonen zu vermeiden, muss der neue Job ausgeführt werden, nachdem dieser Job abgeschlossen ist. Entfernen Sie alle Standardverzeichnisse mit Ausnahme von einem Standardverzeichnis, das für Host {0} angegeben ist, um fortzufahren"},
    {"ERRMSG_SPACEUNKNOWN"              , "Verfügbarer Speicherplatz auf {0} konnte nicht geprüft werden"},
    {"ERRMSG_INSUFSPACE"              , "Kein ausreichender Platz in {0}. Geben Sie einen neuen Speicherort an, oder geben Sie Platz frei."},

    {"ERRHDR_FAILEDVALIDATE"    , "Validierungskriterien"},
    {"ERRMSG_WARNVALIDATE"       , "Überprüfen Sie die folgenden Warnungen, bevor Sie fortfahren. Die unten aufgeführten Probleme müssen gelöst sein, bevor der Job Standardverzeichnis clonen weitergeleitet wird."},
    {"ERRMSG_ERRVALIDATE"       , "Überprüfen Sie die folgenden Fehler, die während der Validierung aufgetreten sind. Sie müssen das angegebene Problem lösen, bevor Sie fortfahren."},
    {"ERRHDR_HOMELOC"           , "{0} ({1})"},
    {"ERRMSG_IS_FILE"           , "Eine Datei mit diesem Namen ist schon vorhanden. Geben Sie einen anderen Speicherort an."},
    {"ERRMSG_CANNOT_CREATE"   , "Das neue Verzeichnis konnte nicht erstellt werden. Der Benutzer, der in der Tabelle Ziel auswählen für diesen Host angegeben wird, muss Schreibzugriff zu dem übergeordneten Verzeichnis haben.  "},
    {"ERRMSG_NOT_EMPTY"         , "Das bestehende Verzeichnis ist nicht leer. Geben Sie ein anderes Verzeichnis an."},
    {"ERRMSG_NOT_RW"            , "Für das bestehende Verzeichnis besteht kein Schreibzugriff. Für das Verzeichnis muss der Schreibzugriff festgelegt sein."},
    {"ERRMSG_UNKNOWN"           , "Unbekannter Fehler beim Prüfen des Zielverzeichnisses aufgetreten."},

    // Prereq stuff
    {"OPT_HOME"    , "Ein bestehendes Oracle-Standardverzeichnis"}, 
    {"OPT_WORKINGDIR"    , "Ein gespeichertes Arbeitsverzeichnis aus einem vorherigen Clone-Vorgang"}, 
    
    {"BTN_CONTINUE"    , "Weiter"}, 

    {"INSTR_SELECTHOME"        , "Wählen Sie das Oracle-Standardverzeichnis, das geclont werden soll."},
    {"LBL_SOURCE_HOST"        , "Quell-Host"},
    {"LBL_SOURCE_LOC"        , "Speicherort des Quellstandardverzeichnisses"},
    {"LBL_INSTANCENAME" , "Instanzname"},
    {"LBL_INSTANCETYPE" , "Installationsart"},

    {"LBL_SRCHOST"     , "Quell-Host"},
    {"LBL_SRCLOCHOME"      , "Quell-Oracle-Standardverzeichnis"},
    {"LBL_SRC_RAC_NODES"      , "Quell-RAC-Cluster"},


    
    {"LBL_SRC_CLUSTER_NODES"   , "Vorhandene Member-Knoten"},
    {"LBL_SRC_HOST"      , "Quell-Host"},
    {"LBL_SRC_OH_LOC"          , "Speicherort des Oracle-Quellstandardverzeichnisses"},
    {"LBL_SRC_OH_NAME"         , "Name des Quell-Oracle-Standardverzeichnisses"},


    {"HDR_CLUSTERDETAILS" , "Cluster-Details"},
    {"INSTR_CLUSTERINFO" , "Anhand dieser Informationen sollten Sie entscheiden können, ob dieses Standardverzeichnis als Bestandteil eines Clusters behandelt werden soll."},
    
    {"HDR_WORKINGDIR"     , "Arbeitsverzeichnis"},

    {"ERRHDR_CLONEBITSMISSING"      , "Cloning-Skripts fehlen"},
    {"ERRMSG_CLONEBITSMISSING"      , "Cloning-Skripts sind in diesem Oracle-Standardverzeichnis ({0}) nicht verfügbar. Kopieren Sie die Datei aus dem Clone-Verzeichnis ({1}) der begleitenden CD."},

    {"ERRHDR_DESTSAME"              , "Ungültiges Ziel"},
    {"ERRMSG_DESTSAME"              , "Sie können dasselbe Oracle-Standardverzeichnis ({1}) nicht für Ziel und Quelle verwenden, wenn beide auf demselben Host ({0}) vorhanden sein sollen. Ändern Sie den Eintrag für den Host oder das Oracle-Standardverzeichnis."},
    {"ERRMSG_DESTSAME_EX"              , "Sie können dasselbe Oracle-Standardverzeichnis ({1}) nicht für die Erweiterung des Clusters auf demselben Host ({0}) verwenden. Ändern Sie den Eintrag für den Host, um fortzufahren."},
    
    {"LBL_IAS_VERSION"  , "iAS-Version"},
    {"LBL_PRODUCT"  , "Produkt"},
    {"LBL_INSTALLATION_TYPE" , "Installationsart"},
    {"HDR_IAS_INSTANCE_NAME" , "Instanz-Name"},
    {"INSTR_IAS_INSTANCE_NAME" , "Geben Sie den Instanznamen für Application Server-Zielinstanzen an. An diesen Namen wird der Host-Name angehängt, um Eindeutigkeit zu gewährleisten."},
    {"LBL_IAS_INSTANCE_NAME" , "Instanzname"},
    {"LBL_SRC_IAS_INSTANCE_NAME" , "Quellinstanz"},
    {"HDR_IAS_PASSWORD" , "ias_admin-Kennwort:"},
    {"INSTR_IAS_PASSWORD" , "Jede Oracle Application Server 10g-Instanz hat ihr eigenes Kennwort. Kennwörter werden nicht über Instanzen hinweg gemeinsam benutzt. Geben Sie das bestehende ias_admin-Kennwort für die zu clonende Quellinstanz und das neue ias_admin-Kennwort für die Zielinstanz an."},
    {"LBL_OLD_IAS_PASSWORD" , "Quellkennwort"},
    {"LBL_NEW_IAS_PASSWORD" , "Zielkennwort"},
    {"LBL_IAS_PASSWORD_CONFIRM" , "Zielkennwort bestätigen"},
    {"HDR_OC4J_PASSWORD" , "OC4J-Admin-Kennwort"},
    {"INSTR_OC4J_PASSWORD" , "Jede Oracle Application Server 10g OC4J-Instanz hat ihr eigenes Kennwort. Kennwörter werden nicht über Instanzen hinweg gemeinsam benutzt. Geben Sie das bestehende OC4J-Admin-Kennwort für die zu clonende Quellinstanz und das neue OC4J-Admin-Kennwort für die Zielinstanz an."},
    {"LBL_OLD_OC4J_PASSWORD" , "Quellkennwort"},
    {"LBL_NEW_OC4J_PASSWORD" , "Zielkennwort"},
    {"LBL_OC4J_PASSWORD_CONFIRM" , "Zielkennwort bestätigen"},
    {"HDR_OID_PASSWORD" , "Oracle Internet Directory-Benutzername und -Kennwort"},
    {"INSTR_OID_PASSWORD" , "Geben Sie den Administrator-Benutzernamen (cn=orcladmin) und das Kennwort für das Oracle Internet Directory ein, mit dem die Application Server Quellinstanz konfiguriert ist. Wenn das Clonen des Oracle-Standardverzeichnisses abgeschlossen ist, wird die Zielinstanz mit demselben Oracle Internet Directory wie die Quellinstanz konfiguriert."},
    {"LBL_OID_USER"  , "OID-Admin-Benutzer:"},
    {"LBL_OID_PASSWORD"  , "OID-Admin-Kennwort:"},
    {"LBL_DCM_PASSWORD"  , "DCM Repository-Kennwort"},
    {"TXT_OID_UNAME"  , "cn=orcladmin"},
    {"HDR_DCM_PASSWORD"  , "DCM-Schemakennwort"},
    {"INSTR_DCM_PASSWORD"  , "Geben Sie das Kennwort für das DCM-Schema in der Datenbank ein, die das OracleAS 10g Metadata Repository enthält, in der die datenbankverwalteten OracleAS 10g Clusters gespeichert sind."},
    {"LBL_DCM_PASSWORD"  , "DCM-Schemakennwort:"},
    {"IAS_ADMIN_HELP"  , "Das ias_admin-Kennwort wird für die Anmeldung bei dem AS Enterprise Manager benutzt."},
    {"HDR_IAS_ADMIN_HELP"  , "ias_admin-Kennwort:"},
    {"OC4J_ADMIN_HELP"  , "Das OC4J-Admin-Kennwort wird für die Anmeldung bei dem lokalen AS Enterprise Manager benutzt."},
    {"HDR_OC4J_ADMIN_HELP"  , "OC4J-Admin-Kennwort"},
    {"OID_ADMIN_HELP"  , "Das OID-Admin-Kennwort wird für die Anmeldung bei Oracle Internet Directory als Administrator (cn=orcladmin) benutzt. Das OID ist Bestandteil der Infrastructure Services, die die Middle Tier-Instanz unterstützen. "},
    {"HDR_OID_ADMIN_HELP"  , "OID-Admin-Kennwort"},
    {"DCM_PASSWORD_HELP"  , "Das DCM-Schemakennwort ist erforderlich, weil die Quellinstanz Bestandteil einer DB-basierten Farm ist. Sie können \"dcmctl whichfarm\" ausführen, um festzustellen, zu welcher Farm die Middle Tier-Instanz gehört."},
    {"HDR_DCM_PASSWORD_HELP"  , "DCM-Schemakennwort"},

    
    {"RAC_CLONE_HELP", "Oracle Clusterware - CRS (Cluster Ready Services) muss auf dem Ziel installiert sein, bevor Sie ein RAC-Standardverzeichnis auf dem Ziel clonen.\n Sie können in zwei Modi aus einem RAC-Standardverzeichnis clonen.\n\r1. Clonen, um ein neues RAC Cluster zu bilden.\n\r2. Clonen, um das Quell-RAC-Cluster zu erweitern. Wählen Sie einen der Knoten, die schon auf dem Quell-CRS-Cluster vorhanden sind, für diesen Vorgang. "},
    {"HDR_RAC_CLONE_HELP"  , "RAC Clonen" },
    
    {"HDR_RAC_HOME", "Cloning aus Cluster-Standardverzeichnissen"},
    {"INSTR_RAC_HOME" , "Ein RAC-Standardverzeichnis kann nur in einem Ziel geclont werden, das schon ein Knoten in demselben oder einem anderen CRS Cluster ist. "},
    {"CHKTEXT_CLUSTERED_HOME", "Quell-Standardverzeichnis ist geclustert"},
    {"CHKTEXT_IAS_PASSWORD", "Kennwort ändern"},

    {"RDTEXT_NEW_CLUSTER", "In einem neuen Cluster clonen"},
    {"RDTEXT_EXTEND_CLUSTER", "Quell-Cluster erweitern"},
    {"LBL_RAC_OH_LOC" ,  "Neues Oracle-Standardverzeichnis" },
    {"LBL_RAC_OH_NAME", "Name von neuem Oracle-Standardverzeichnis"},

    {"HDR_MISSING" , "Fehlt"},
    {"MSG_MISSING_HOMEINFO" , "Geben Sie Informationen zu dem Oracle-Standardverzeichnis ein"},

    {"HDR_SRC_CLUSTER_INFO" , "Quell-Cluster-Informationen"},
    {"INSTR_SRC_CLUSTER_INFO", "Da es sich um ein geclustertes Standardverzeichnis handelt, wird empfohlen, dass die Knoten festgehalten werden, die schon auf dem Quell-Cluster vorhanden sind."},
    
    {"HDR_CLONING_MODES" , "Modi für das Cluster Cloning"},
    {"INSTR_CLONING_MODES", "Ein geclustertes Standardverzeichnis kann entweder aus einem neuen Cluster geclont werden oder kann so geclont werden, dass das Quell-Cluster erweitert wird. Wenn das Quell-Cluster erweitert wird, wird davon ausgegangen, dass Speicherort und Name des Oracle-Standardverzeichnisses identisch mit der Quelle sind." },
                
    {"HDR_TARGET_NODE_SELECT" , "Angabe des Zielknotens"},
    {"INSTR_TARGET_NODE", "Geben Sie die Ziel-Hosts und die entsprechenden Knotennamen ein." },

    {"TIP_NODE_NAME" , "Der Knotenname entspricht im Allgemeinen dem Host-Namen des Rechners in Kurzform."},
    
    {"ROOT_SH_WARNING" , "Wenn Sie root.sh nicht ausführen, sind einige der Funktionen möglicherweise nicht verfügbar. Wenn Sie das Skript nicht als Bestandteil des Clone-Vorgangs ausführen, kann jeder Benutzer mit Sudo-Berechtigungen dieses später manuell ausführen."},
    
    {"ERROR_ENCRYPT" , "Fehler bei Obfuscation"},
    
    //Page 8
    {"LBL_ESTDISKREQ" , "Geschätzter erforderlicher Plattenspeicher (MB)"},
    {"OPT_DELWDIR" , "Arbeitsverzeichnis nach Clone-Vorgang löschen"},
    {"OPT_RETAINWDIR" , "Arbeitsverzeichnis nach Clone-Vorgang beibehalten"},

     //Page 9
    {"HDR_FILESTOEXCLUDE" , "Auszuschließende Dateien"},
    {"INSTR_FILESTOEXCLUDE" , "Geben Sie die Dateien an, die nicht geclont werden sollen."},
    {"INSTR_FILESTOEXCLUDE_TIP" , "Trennen Sie Dateien mit einem Komma. Verwenden Sie * für Platzhalter, z.B.  *.log,*dbf"},
    
     //Page 10
    {"HDR_HOSTCRED"    , "Hostzugangsdaten" },
    {"INSTR_UNAMEPW"   , "Geben Sie den Host-Benutzernamen und das Kennwort für das Quell-Standardverzeichnis an."},
    {"INSTR_PREVWORKINGDIR"   , "Geben Sie den Host und das Arbeitsverzeichnis aus einem vorherigen Clone-Vorgang an. Ein gespeichertes Arbeitsverzeichnis kann benutzt werden, um die Performance des Clone-Vorgangs zu verbessern."},
    {"LBL_ORACLEHOME"   , "Oracle-Standardverzeichnis"},
    {"LBL_STATUS"   , "Status"},
    {"LBL_TELNET"   , "Telnet"},

    //Summary Page
    {"SUMMARY_STAGERESULTSTABLE"   , "In dieser Tabelle werden zusammenfassende Informationen über den Clone-Job angezeigt."},
    {"SUMMARY_SRCLIBTABLE"   , "In dieser Tabelle werden Software-Library-Komponenten angezeigt, die für das Cloning verfügbar sind."},
    {"SUMMARY_SRCTABLE"   , "In dieser Tabelle werden Standardverzeichnisse angezeigt, die für das Cloning verfügbar sind."},
    {"SUMMARY_DESTSTABLE"   , "In dieser Tabelle werden Informationen über Ziele angezeigt, auf denen das Cloning vorgenommen werden soll."},
    {"SUMMARY_PREPOSTTABLE"   , "In dieser Tabelle werden Zieleigenschaften angezeigt, die zur Benutzung in Parametern verfügbar sind."},
    {"SUMMARY_REVIEWSRCTABLE"   , "In dieser Tabelle werden Informationen über das Oracle-Quellstandardverzeichnis zur Überprüfung angezeigt."},
    {"SUMMARY_REVIEWDESTTABLE"   , "In dieser Tabelle werden Informationen über Oracle-Zielstandardverzeichnisse zur Überprüfung angezeigt."},

    // Summary Messages.

    {"ERR_OCCUR" , "Ein Fehler ist aufgetreten."},
    {"SUM_TBLALT" , "Keine Ziele"},   
    {"ERRMSG_POPULATESUMMARYRESULTS",   "Zusammenfassende Ergebnisse von Clonen des Oracle-Standardverzeichnisses konnten nicht aufgefüllt werden."},   
    {"ERRHDR_POPULATESUMMARYRESULTS",   "Fehler beim Abrufen von zusammenfassenden Job-Daten"},   
    {"SUM_TBLHDR",   "Ergebnisse von Oracle-Standardverzeichnis clonen"},
    {"ERRMSG_CLONERSTAGE" ,   "Die Support-Dateien, die für das Clonen dieses Produkts auf dieser Betriebssystemplattform erforderlich sind, sind nicht installiert.\n\nPrüfen Sie Oracle Metalink auf Enterprise Manager Patches, in deren Beschreibung der Begriff \"clone support files\" enthalten ist."},
    {"ERRMSG_SUPPLEMENT" ,   "Zusätzliche Information: {0}"},
   
    
    {"HDR_CONFCREATE" ,   "Erstellen bestätigen"},
    {"MSG_CREATEFILE" ,   "Datei {0} erstellen "},
    {"MSG_CREATEDIR" ,   "Verzeichnis {0} erstellen "},
    {"ERRMSG_HOMENOTREADABLE" ,   "Die folgenden Verzeichnisse und Dateien wurden durchsucht, um festzustellen, ob Benutzer {0} Lesezugriff zu dem Oracle-Standardverzeichnis hat: {1} und {1}/inventory. Mindestens eines kann nicht gelesen werden. Alle Dateien, die in dem Oracle-Standardverzeichnis geclont werden sollen, dürfen nicht schreibgeschützt sein."},
    {"INSTR_ONEDEST" ,   "Das Clonen aus einem RAC-Standardverzeichnis ist auf ein Ziel beschränkt. Um mehr als ein Ziel zu clonen, müssen Sie mehrere Jobs weiterleiten. Alle Felder sind für das Ziel erforderlich. Der Speicherort muss ein leeres Verzeichnis oder ein Verzeichnis sein, das nicht auf dem Host vorhanden ist."},

    {"ERRMSG_MATCHBITLEN", "Das Ziel-Betriebssystem ist {0}-Bit {1} und ist nicht identisch mit dem Quell-Betriebssystem. Überprüfen und stellen Sie sicher, dass Quell- und Ziel-Betriebssystem für das Clonen dieses Oracle-Standardverzeichnisses kompatibel sind."},
    {"ERRMSG_MATCHPLATFORM", "Die Ziel-Host-Plattform ist {0} und stimmt nicht mit der Quell-Plattform überein. Überprüfen und stellen Sie sicher, dass die Quell- und Ziel-Plattformen für das Clonen dieses Oracle-Standardverzeichnisses kompatibel sind."},
    {"ERRMSG_UNEXPECTED", "Exception während {0}."},

    {"ERRMSG_INSUFSPACESOURCE" ,   "Kein ausreichender Speicherplatz in {0} für das Clonen dieses Standardverzeichnisses auf einem anderen Host. Der geschätzte Speicherplatz, der für das Archivieren dieses Standardverzeichnisses erforderlich ist, beträgt {1} MB. Wenn das Clonen auf demselben Host erfolgt, ist kein Speicherplatz zur Archivierung erforderlich. "},

    {"PREREQ_VERIFY_ERROR" ,   "Ein unerwarteter Fehler ist bei der Überprüfung der Voraussetzungen für das Clonen des Standardverzeichnisses aufgetreten: {0}"},
    {"ERRMSG_HOMENOTREADABLEBYDEST" ,   "Der Eigentümer des Ziel-Standardverzeichnisses {0} hat keinen Lesezugriff auf das Quell-Standardverzeichnis. Beim Clonen eines Standardverzeichnisses auf denselben Host werden die Zugangsdaten des Zielbenutzers sowohl für das Erstellen des neuen Standardverzeichnisses als auch das Lesen des Inhalts des alten Standardverzeichnisses benutzt."},
    {"CUSTOMIZEPARAM_ERROR" ,   "Beim Laden der benutzerdefinierten Parameter ist ein unerwarteter Fehler aufgetreten. Die Parameter können nicht angezeigt werden: {0}"},

    {"ERRHDR_AUTH_FAILURE" ,   "Fehler bei Authentifizierung"},
    {"ERRMSG_PASSWORDS_NOT_SAME" ,   "Die Kennwörter stimmen nicht überein."},

    {"ERRHDR_CONFIG_LIMITATION" ,   "Konfigurationseinschränkung"},
    {"ERRMSG_INSTANCE_NAME_SAME" ,   "Instanzname darf nicht identisch mit Quelle sein."},
    
    
    {"LBL_OH" ,   "Speicherort von Oracle-Standardverzeichnis"},
    {"LBL_AGENT_HOME" ,   "Speicherort des Standardverzeichnisses des Ziel-Agents"},
    {"LBL_AGENT_PERL" ,   "Speicherort der Perl-Binärdatei, die von Agent benutzt wird"},

    {"INSTR_PREPOST" ,   "Diese Schritte unterstützen Sie bei der Anpassung des Cloning-Vorgangs."},
    {"INSTR_TGT_PROPS" ,   "Diese Zieleigenschaften können in den folgenden Parametern benutzt werden."},
    {"INSTR_PRE_OP" ,   "Dieser Skript- oder Host-Befehl wird vor dem Cloning-Vorgang auf jedem Ziel ausgeführt."},
    {"LBL_SCRIPT_LOC" ,   "Skript/Befehl"},
    {"INSTR_ROOT_OP" ,   "Dieser Skript- oder Host-Befehl wird mit Sudo-Berechtigungen nach dem Cloning-Vorgang auf jedem Ziel ausgeführt. Für diesen Schritt benötigt der auf der vorherigen Seite angegebene Benutzername bzw. das Kennwort Sudo-Berechtigungen.  "},
    {"INSTR_POST_OP" ,   "Dieser Skript- oder Host-Befehl wird nach dem Cloning-Vorgang auf jedem Ziel ausgeführt."},
    {"CHK_AS_SUDO" ,   "Sudo verwenden"},
    {"ERRHDR_POPULATEPREPOSTDATA",   "Fehler beim Laden von Prä-/Post-Skripts"},
    {"ERRMSG_POPULATEPREPOSTDATA",   "Fehler beim Laden von Prä-/Post-Skripts aufgetreten"},

    {"HDR_PRECLONE_SCRIPT" ,   "Pre-Cloning-Vorgang"},
    {"HDR_ROOT_SCRIPT" ,   "root.sh wird ausgeführt"},
    {"HDR_POSTCLONE_SCRIPT" ,   "Post-Cloning-Vorgang"},
    {"HDR_PARAM_NAME" ,   "Name"},
    {"HDR_PARAM_DESC" ,   "Beschreibung"},
    {"CHK_EXECUTE" ,   "Ausführen"},
    {"ERRMSG_NO_SCRIPT" ,   "Kein Skript für {0} angegeben. Für jedes dieser Skripts heben Sie die Auswahl des Kontrollkästchens auf oder geben den Speicherort des auszuführenden Skripts ein."},
		{"PRE_CLONE" ,   "Pre-Cloning"},
		{"POST_CLONE" ,   "Post-Cloning"},
		{"ROOT_CLONE" ,   "Root"},
		
		{"ERRMSG_AGENT_INCOMP",   "Oracle Agent nicht kompatibel."},
		{"ERRMSG_AGENT_ERROR",   "Fehler beim Abrufen der Agent-Version."},
		{"REV_CLONE_FROM_SWLIB",   "Cloning aus einer Software-Library"},
		{"REV_CLONE_FROM_OH",   "Cloning aus einem installierten Oracle-Standardverzeichnis"},
		{"OH_SPACE",   "Erforderlicher Speicherplatz im Standardverzeichnis (MB)"},
		{"TABLE_INCONSISTENT","Kein Eintrag für Host ({0}) in Konfigurationstabellen befunden. Informationen müssen an alle Tabellen weitergeleitet werden, bevor sicher fortgefahren werden kann."},
		{"LBL_OCR_LOC","OCR-Speicherort"},
		{"LBL_VDISK_LOC","Speicherort der Voting Disk"},
		{"HDR_VIP","VIP"},
		{"NO_LOC","Kein Wert für {0} angegeben"},
		{"LBL_NEW_CLUSTER_NAME","Neuer Cluster-Name"},
		{"LBL_SRC_CLUSTER_NAME","Quell-Cluster-Name"},
		{"OCR","Oracle Cluster-Registrierung"},
		{"VDISK","Voting Disk"},
		{"INSTR_ROOT_ADD_NODE","Wenn Sie beschließen, root.sh auf geclonten Standardverzeichnissen auszuführen, wird das rootAddNode-Skript ebenfalls in der Quelle ausgeführt (nur während der Erweiterung des Clusters)."},
		
		{"AddNode_AddNode","RAC-Standardverzeichnis erweitern"},
		{"AddNode_oracle_home","Speicherort von Oracle-Standardverzeichnis"},
		{"AddNode_oracle_home_name","Name von Oracle-Standardverzeichnis"},
		{"AddNode_node_list","Neue Knotenliste"},
		{"AddNode_target","Knotenziel hinzufügen"},
		{"AddNode_oracle_home_hint","Speicherort des Oracle-Standardverzeichnisses eingeben"},
		{"AddNode_oracle_home_name_hint","Name des Oracle-Standardverzeichnisses eingeben"},
		{"AddNode_node_list_hint","(Beispiel: node1,node2)"},

		{"Rootsh_oracle_home","Speicherort von Oracle-Standardverzeichnis"},
		{"Rootsh_Rootsh","Als Root ausführen"},
		{"Rootsh_oracle_home_hint","Geben Sie den vollständigen Pfad des Skripts ein, das als Root ausgeführt werden soll (Beispiel:ORACLE_HOME/root.sh)"},
		
		// JOB NAMES
		{"JOB_PREPARE_SRC_HOME", "Quell-Standardverzeichnis vorbereiten"},
		{"JOB_UPDATE_AS_CLONE_HOME", "AS Clone-Standardverzeichnis aktualisieren"},
		{"JOB_REFRESH_HOST_CONFIG", "Host-Konfiguration aktualisieren"},
		{"JOB_SRC_CLONE_OPS", "Quell-Clonen-Vorgänge"},
		{"JOB_DCM_JOIN_CLUSTER", "DCM Join Cluster"},
		{"JOB_REMOVE_SRC_TEMP_FILES", "Temporäre Quelldateien entfernen"},
		{"JOB_PREREQ", "Voraussetzungen"},
		{"JOB_COPY_FROM_INSTALL", "Aus Installation kopieren"},
		{"JOB_COPY_FROM_SWLIB", "Aus SwLib kopieren"},
		{"JOB_EXEC_PRE_SCRIPT", "Pre-Skript ausführen"},
		{"JOB_EXEC_POST_SCRIPT", "Post-Skript ausführen"},
		{"JOB_EXEC_ROOT_SCRIPT", "Root-Skript ausführen"},
		{"JOB_UPDATE_CRS_CLONE_HOME", "Oracle Clusterware Clone-Standardverzeichnis aktualisieren"},
		{"JOB_REGISTER_CRS_TARGET", "Oracle Clusterware-Ziel registrieren"},
		{"JOB_CLONEHOME_MAINJOB", "Haupt-Job von Standardverzeichnis clonen"},
		{"JOB_COPY_CS_FROM_HOME", "Cloner Stage aus Standardverzeichnis kopieren"},
		{"JOB_COPY_CS_FROM_OMS", "Cloner Stage aus OMS kopieren"},
		{"JOB_UPDATE_ADHOC_CLONABLE", "AdHoc-Standardverzeichnis aktualisieren, das geclont werden kann"},
		{"JOB_UPDATE_BUILT_IN_CLONABLE", "Integriertes Standardverzeichnis aktualisieren, das geclont werden kann"},
		{"JOB_CHECK_PREREQ", "Voraussetzungen prüfen"},
		{"JOB_RUN_ATTACH_HOME", "Attach Home ausführen"},
		{"JOB_UPDATE_RACCLONE_HOME", "RAC Clone-Standardverzeichnis aktualisieren"},
		{"JOB_UPDATE_NODELIST_EXTEND", "Knotenliste aktualisieren (Cluster erweitern)"},
		{"JOB_CREATE_DEST_DIRS", "Zielverzeichnisse erstellen"},
		{"JOB_TRANSFER_SWARCH_TO_DEST", "Archiv in Ziel übertragen"},
		{"JOB_FTP_SWARCH_TO_DEST", "Ftp-Archiv in Ziel"},
		{"JOB_COPY_SW_ARCHIVE_TO_DEST", "Archiv in Ziel kopieren"},
		{"JOB_IMPORT_FROM_SW_ARCHIVE", "Aus Archiv importieren"},
		{"JOB_COPY_SOURCE_HOME", "Quell-Standardverzeichnis kopieren"},
		{"JOB_COPY_SWLIB", "Software-Library kopieren"},
		{"JOB_EXEC_COMMAND_NORMAL", "Befehl als normaler Benutzer ausführen"},
		{"JOB_REM_TIMESTAMP", "Zeitstempel entfernen"},
		{"JOB_EXEC_COMMAND_SUDO", "Befehl als Sudo ausführen"},


		{"PATCH_ADV_WARNING", "Es sind kritische Patch Advisorys vorhanden, die für dieses Standardverzeichnis eingespielt werden."},
		{"TIP_SRC_CREDS_SET", "Stellen Sie sicher, dass die OH-Zugangsdaten für dieses Quell-Standardverzeichnis festgelegt sind, sonst verläuft der Job möglicherweise nicht erfolgreich."},
		{"INSTR_SELECT_PREPOST", "Wählen Sie ein Pre-/Post-Skript zur Ausführung. Die hier dargestellten Skripts sind die Skripts, die für Typ, Version und Plattform des Oracle-Standardverzeichnisses gültig sind, das geclont wird. Ihre Ausführung ist optional."},
		{"HDR_SELECT_PREPOST", "Pre-/Post-Skript auswählen"},
		{"ALT_NOPREPOST", "Kein Pre-/Post-Skript gefunden"},
		{"HDR_PREPOSTNAME", "Skriptname"},
		{"HDR_PREPOSTDESC", "Skriptbeschreibung"},

		{"DESC_PRESCRIPT_RAC_CRT_EXT", "Führt Prüfungen auf Voraussetzungen aus und nimmt gegebenenfalls Korrekturen für die Vorgänge \"RAC erstellen\" und \"RAC erweitern\" mit RAC-Datenbank 10.2 vor."},
		{"DESC_PRESCRIPT_CRS_CRT_EXT", "Führt Prüfungen auf Voraussetzungen aus und nimmt gegebenenfalls Korrekturen für die Vorgänge \"Neues Cluster erstellen\" und \"Cluster erweitern\" mit Oracle Clusterware 10.2 vor."},
		{"DESC_POSTSCRIPT_CRS_CREATE", "Führt Befehle aus, die für den Abschluss des Clone-Vorgangs auf dem Zielknoten erforderlich sind. Sie müssen dieses Skript als Post-Skript ausführen, wenn der Vorgang \"Neues Cluster erstellen\" mit Oracle Clusterware 10.2 ausgeführt wird."},
		{"DESC_POSTSCRIPT_CRS_EXTEND", "Führt Befehle aus, die für den Abschluss des Clone-Vorgangs auf dem Zielknoten erforderlich sind. Sie müssen das Skript als Post-Skript ausführen, wenn der Vorgang \"Neues Cluster erstellen\" mit Oracle Clusterware 10.2 ausgeführt wird."},
		{"DESC_POSTSCRIPT_CRS_CREATE_WIN32", "Erstellt und startet die erforderliche Batch-Datei zur Ausführung von Konfigurations-Tools nach Abschluss der Installation. Sie müssen dieses Skript als Post-Skript ausführen, wenn der Vorgang \"Neues Cluster erstellen\" mit Oracle Clusterware 10.2 auf Windows ausgeführt wird."},
		{"DESC_PRESCRIPT_CRS_CREATE", "Aktualisiert cs.properties mit den Parametern, die für OUI erforderlich sind. Sie müssen dieses Skript als Pre-Skript ausführen, wenn der Vorgang \"Neues Cluster erstellen\" mit Oracle Clusterware 10.2 ausgeführt wird."},
		{"DESC_PRESCRIPT_CRS_CREATE_WIN32", "Aktualisiert cs.properties mit den Parametern, die für OUI erforderlich sind. Sie müssen dieses Skript als Pre-Skript ausführen, wenn der Vorgang \"Neues Cluster erstellen\" mit Oracle Clusterware 10.2 auf Windows ausgeführt wird."},

		{"DISP_NAME_CLONE_ASINSTALL", "Application Server Oracle-Standardverzeichnis clonen"},
		{"DISP_NAME_CLONE_CRSINSTALL", "Oracle Clusterware-Standardverzeichnis clonen"},
		{"DISP_NAME_CLONE_HOME", "Standardverzeichnis clonen"},
		{"DISP_NAME_CLONE_INSTALL", "Oracle-Standardverzeichnis clonen"},
		{"DISP_NAME_CLONE_RACINSTALL", "Oracle-Standardverzeichnis der geclusterten Datenbank (RAC) clonen"},

		{"DISP_NAME_CLONE_CREATE_CRSCOMP", "Software-Library-Komponente für Oracle-Standardverzeichnis von Clusterware (CRS) erstellen"},
		{"DISP_NAME_CLONE_CREATE_DBCOMP", "Software-Library-Komponente für Oracle-Standardverzeichnis der Datenbank erstellen"},
		{"DISP_NAME_CLONE_CREATE_IASCOMP", "Software-Library-Komponente für Oracle-Standardverzeichnis von Application Server erstellen"},

  };
  
}

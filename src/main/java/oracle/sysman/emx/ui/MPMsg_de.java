/*
 * Supplies the German text for the management plug-in screens: toolbar and button labels,
 * tooltips, tab and table headers, wizard and page titles, page summaries, and status,
 * confirmation and error messages. All of it sits in one two-column table that maps a key string
 * to its translated value. getContents hands that table to ListResourceBundle, which builds its
 * own lookup map from it on first use. Callers reach these strings through ResourceBundle lookups
 * for a German locale, so every key here must match, letter for letter and case for case, the key
 * the rest of the UI asks for. Values that hold {0} or {1} are patterns whose slots a caller fills
 * in; the bundle returns them unchanged.
 */
package oracle.sysman.emx.ui;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what ResourceBundle.getBundle matches against the German locale to choose this
 * class. A key missing from this table is then looked up in whatever parent bundle getBundle
 * linked in, and getString throws MissingResourceException if no bundle in that chain has it. The
 * class keeps no per-instance state: every instance answers from the same static table, so
 * creating several costs nothing beyond the objects themselves.
 */
public class MPMsg_de extends ListResourceBundle
{
  static final Object[][] contents = 
	{
		// toolbar button labels
		{"EXPORT","Exportieren"},
		{"DELETE","L\u00f6schen"},
		{"EDIT","Bearbeiten"},
		{"IMPORT","Importieren"},

		// buttons
		{"LIST_ARCHIVE","Archiv auflisten"},

    //
    //  attributes of GroupsTable
    //
    {"CREATE","Gruppe erstellen"},
    {"CREATE_GROUP_TT", "Erstellt eine neue Gruppe mit den ausgew\u00e4hlten Management Plug-Ins"},

		// buttons of groups edit page
		{"ADD_MPS","Hinzuf\u00fcgen"},
		{"REMOVE_MPS","Entfernen"},
    {"SUBMIT","\u00c4nderungen weiterleiten"},

		// toolitps
		{"ADD_MPS_TT", "Management Plug-Ins zu der Gruppe hinzuf\u00fcgen"},
		{"REMOVE_MPS_TT", "Ausgew\u00e4hlte Management Plug-Ins aus der Gruppe entfernen"},
    {"SUBMIT_GE_TT","\u00c4nderungen an der Gruppendefinition weiterleiten"},
    {"CANCEL_GE_TT","Alle \u00c4nderungen an der Gruppendefinition abbrechen"},
    
    // add tooltip for the edit/view
    {"EDIT_GROUP_TT", "Gruppendefinition bearbeiten"},
		{"REMOVE_GROUP_TT", "Gruppendefinition entfernen"},
		// text
		{"NO_TARGETS_FOUND", "(Keine Management Plug-Ins gefunden)"},
    {"NO_GROUPS_FOUND", "(Keine Plug-In-Gruppen gefunden)"},
		{"ERR_OCCUR", "Ein Fehler ist aufgetreten."},
    {"NO_DATA", "(Keine Daten gefunden)"},
    {"NO_DATA_STR", "Keine Daten"},
    {"NO_DATA_CUSTOM", "(Keine {0} gefunden)"},

		// tabs     
		{"MPS","Management Plug-Ins"},
    {"GROUPS", "Gruppen" },
    {"ALL_GROUP_MEMBERS","Alle Mitglieder"},
    {"APPLICABLE_GROUP_MEMBERS", "Anwendbare Mitglieder"},
		{"DEPLOYS","Deployments"},
		{"ERRS","Fehler"},
		//headers
 		{"AGENTS", "Agents"},
 		{"DEP_AGENTS", "Bereitgestellte Agents"},

		// main
		{"TOOL_CENTER_TITLE","Management Plug-Ins"},
		{"GROUPS_TABLE_TITLE", "Plug-In-Gruppen"},
		// details titles
		{"DETAILS_TITLE", "Management Plug-In: {0}, Version {1}"},
    {"GROUP_DETAILS_TITLE", "Gruppe: {0}"},
    {"GROUP_DETAILS_ERROR_TITLE", "Gruppe:"},
		{"DETAILS_ERROR_TITLE", "Management Plug-In:"},

		// general confirmation dialog
		{"CONFIRM_DELETE_TITLE","Best\u00e4tigung"},

		{"CONFIRM_EXPORT_TITLE", "Management Plug-Ins und Plug-In-Gruppen exportieren"},

		// archive import wizard
		{"IMPORT_TITLE","Management Plug-Ins importieren"},

		// deployment wizard
		{"DEPLOY_TITLE", "Management Plug-In bereitstellen"},
		{"DEPLOY_RESULTS_TITLE", "Deployment-Status"},
		{"DEPLOY_ERRORS_TITLE", "Deployment-Fehler und Warnungen"},
		{"DEPLOY_PLAN_TITLE", "Details zu Deployment-Plan"},
	  
    // group creation/editing dialogs
    {"GROUP_EDIT_TITLE", "Gruppe bearbeiten {0}"},
    {"GROUP_CREATE_TITLE", "Plug-In-Gruppe erstellen"},

		// ten-main titles
		{"DEPLOY_TITLE_BASE", "Management Plug-In bereitstellen: {0}"},
		{"DEPLOY_STEP_1", "Ziele ausw\u00e4hlen"},
		{"DEPLOY_STEP_2", "Deployment-\u00dcberpr\u00fcfung"},
		{"DEPLOY_STEP_3", "\u00dcberpr\u00fcfen"},

		// ten-undeploy title
		{"UNDEPLOY_TITLE", "Deployment des Management Plug-Ins aufheben"},

    {"REFRESH_DATA", "Daten aktualisieren"},

		//files
		{"FILES", "Dateien"},

		// archive import wizard
		{"IMPORT_SELECT_HEADER", "Management Plug-In-Archiv ausw\u00e4hlen"},
		{"IMPORT_LIST_HEADER", "Management Plug-Ins f\u00fcr Archiv: {0}"},
		{"IMPORT_GROUP_HEADER", "Gruppen f\u00fcr Archiv: {0}"},
    {"IMPORT_NO_OMS_VERSION", "keine"},

		// summaries
		{"TC_SUMMARY", "Ein Management Plug-In ist ein Zieltyp, der vom Benutzer oder einem fremden Hersteller bereitgestellt wird, um die Gruppe von vordefinierten Zieltypen von Enterprise Manager zu erweitern. Diese Seite wird benutzt, um neue Management Plug-Ins zu definieren, Management Plug-Ins in ein Management Plug-In-Archiv zu importieren bzw. aus diesem exportieren, oder um ein Management Plug-In in dem System bereitzustellen." },
    {"GROUPS_TABLE_INSTRUCTION_SUMMARY", "Mit einer Plug-In-Gruppe kann ein einzelner Vorgang mit mehreren Plug-Ins ausgef\u00fchrt werden. Um eine Gruppe zu erstellen, w\u00e4hlen Sie Plug-Ins aus der Plug-In-Tabelle oben und verwenden Gruppe erstellen."},
		{"DETAILS_SUMMARY", "Auf dieser Seite kann die vollst\u00e4ndige Liste der Beschreibungs- und Deployment-Anforderungen f\u00fcr ein bestimmtes Management Plug-In angezeigt werden. Der Zugriff auf eine Zusammenfassung der Deployment-Ergebnisse f\u00fcr dieses Management Plug-In ist zusammen mit einem kontextbezogenen Link zu der Ergebnisseite f\u00fcr das Deployment des Management Plug-Ins enthalten." },
    {"GROUP_DETAILS_SUMMARY", "Diese Seite enth\u00e4lt die vollst\u00e4ndige Liste der Beschreibungen und Mitglieder f\u00fcr eine bestimmte Plug-In-Gruppe."},
		{"DETAILS_ERROR_SUMMARY", "Kein Management Plug-In oder keine Plug-In-Gruppe zur Anzeige von Details ausgew\u00e4hlt."},
		{"DETAILS_ERROR", "Fehler beim Abrufen von Daten f\u00fcr die ausgew\u00e4hlte Version {1} des Management Plug-Ins {0}."},
    {"GROUP_DETAILS_ERROR", "Fehler beim Abrufen von Daten f\u00fcr die ausgew\u00e4hlte Plug-In-Gruppe {0}."},
		{"IMPORT_SUMMARY", "Geben Sie die Management Plug-In-Archivdatei an, die ein oder mehrere Management Plug-Ins enth\u00e4lt. Klicken Sie dann auf 'Archiv auflisten', und w\u00e4hlen Sie das Management Plug-In, das importiert werden soll. Beachten Sie, dass Sie nur Management Plug-Ins ausw\u00e4hlen k\u00f6nnen, die mit der aktuellen OMS-Version kompatibel sind." },
		{"DEPLOY_SUMMARY", "Management Plug-Ins bestehen aus einer Gruppe von Dateien, die einen neuen Zieltyp implementieren. Damit ein Agent ein Management Plug-In benutzen kann, m\u00fcssen einige der Management Plug-In-Dateien f\u00fcr diesen Agent-Knoten bereitgestellt werden. In diesem Schritt werden Agents (oder Gruppen, die Agents enthalten) f\u00fcr das Deployment ausgew\u00e4hlt." },
		{"DEPLOY_VERIFY_SUMMARY", "Als Vorpr\u00fcfung wird ein Deployment-Plan f\u00fcr jeden Deployment-Agent generiert. Aus dem Deployment-Plan geht hervor, ob das Management Plug-In Inkompatibilit\u00e4ten mit einem Deployment-Agent aufweist. Wenn dies der Fall ist, wird der Deployment-Agent in der Tabelle unten angezeigt. \u00dcberpr\u00fcfen Sie die Fehlermeldungen f\u00fcr jeden Agent. Fahren Sie mit dem Deployment-Vorgang auf einem Agent nur fort, wenn Sie sicher sind, dass die Fehlermeldung kein Problem ist. Die Auswahl eines Agents in dieser Tabelle k\u00f6nnte zu Deployment-Fehlern f\u00fchren." },
		{"DEPLOY_PLAN_SUMMARY", "Als N\u00e4chstes werden m\u00f6gliche Inkompatibilit\u00e4ten zwischen dem Management Plus-In und dem Agent aufgef\u00fchrt, auf dem es bereitgestellt wird." },
		{"DEPLOY_REVIEW_SUMMARY", "Beim Deployment eines Management Plug-Ins m\u00fcssen Dateien auf verschiedenen Ebenen in dem Enterprise Manager-System installiert werden. Beim Deployment f\u00fcr die ausgew\u00e4hlten Agents werden Dateien installiert, mit denen Agents eine Erfassung f\u00fcr den neuen Zieltyp vornehmen k\u00f6nnen, der von dem Management Plug-In dargestellt wird. Das Management Plug-In kann auch Dateien enthalten, die in dem Repository installiert werden m\u00fcssen. Anzahl undTyp von installierten Dateien h\u00e4ngen von der Komplexit\u00e4t des Management Plug-Ins ab." },
		{"DEPLOY_REVIEW_SUMMARY_2", "Nachdem das Management Plug-In bereitgestellt wurde, kann es mit einer neueren oder \u00e4lteren Version desselben Management Plug-Ins aktualisiert werden oder das Deployment in dem System kann aufgehoben werden." },
    {"DEPLOY_REVIEW_SUMMARY_3", "Der Deployment-Vorgang verwendet die bevorzugten Zugangsdaten, die f\u00fcr die angegebenen Agent-Ziel-Instanzen festgelegt wurden. Wenn diese nicht festgelegt wurden, werden die f\u00fcr ein Agent-Ziel angegebenen Standardzugangsdaten verwendet."},
		{"DEPLOY_RESULTS_SUMMARY", "Auf dieser Seite wird der Status aller Deployments auf allen Agents angezeigt." },
		{"DEPLOY_ERRORS_SUMMARY", "Auf diese Seite werden alle Fehler und Warnungen f\u00fcr das Deployment des Management Plug-Ins f\u00fcr den Agent angezeigt. Nachdem Sie diese Fehler oder Warnungen bearbeitet haben, sollten Sie ein erneutes Deployment vornehmen oder das Deployment der fehlerhaften Objekte aufheben." },
		{"UNDEPLOY_SUMMARY", "Sie k\u00f6nnen das Deployment eines Management Plug-Ins aus jedem Agent aufheben. Bevor das Deployment bei einem Agent aufgehoben wird, d\u00fcrfen keine Zielinstanzen f\u00fcr den Agent vorhanden sein. (Um eine Zielinstanz zu entfernen, verwenden Sie Entfernen auf der Agent-Seite.) Ein Management Plug-In ist nur vollst\u00e4ndig aus Enterprise entfernt, wenn das Deployment in jedem Agent in dem System aufgehoben wurde. " },

		// more
		{"FINISH", "Fertig"},
		{"OK","OK"},
		{"CANCEL", "Abbrechen"},
		{"GO", "Los"},
		{"RETURN","Zur\u00fcck"},
		{"ADD_AGENTS", "Agents hinzuf\u00fcgen"},
		{"NO", "Nein"},
		{"YES", "Ja"},
		{"YES_INCL", "Ja, Mitglieder aufnehmen"},

		// more headers
		{"TYPE","Zieltyp"},
		{"NAME", "Name"},
		{"VERSION", "Version"},
		{"MP_VERSION","Management Plug-In-Version"},
		{"OMS_VERSION","Minimale OMS-Version"},
		{"DEPLOYED_AGENTS", "Bereitgestellte Agents"},
		{"DESCRIPTION", "Beschreibung"},
		{"DEPLOY_REQS", "Deployment-Anforderungen"},
		{"DEPLOY", "Bereitstellen"},
		{"UNDEPLOY", "Deployment aufheben"},
		{"WARNINGS", "Warnungen"},
		{"ERRORS", "Fehler"},
		{"SUCC_DEPLOYMENTS", "Erfolgreiche Deployments"},

		// more titles      
		{"SEARCH", "Suchen"},
		{"DATE", "Datum"},
		{"AGENT", "Agent"},
		{"DEPLOYMENT_AGENTS", "Deployment Agents"},
		{"STATUS", "Status"},
		{"ALL", "Alle"},
		{"SCHEDULED", "Geplant"},
		{"SUCCESS", "Bereitgestellt"},
		{"ERROR","Fehler"},
		{"WARNING","Warnung"},
		{"NOT_APPLICABLE", "N/A"},
		{"EMPTY_DESCRIPTION","(keine Beschreibung)"},

		//export page
		{"EXPORT_BUTTON_USAGE", "Um in eine .jar-Archivdatei zu exportieren, w\u00e4hlen Sie zuerst ein oder mehrere Plug-Ins und eine oder mehrere Gruppen und klicken dann auf Exportieren."},
		{"EXPORT_TYPE_MP", "Management Plug-In"},
    {"EXPORT_TYPE_GROUP", "Plug-In-Gruppe"},
		{"EXPORT_TYPE", "Typ"},

		// target selector popup
		{"SELECTOR_TITLE", "Suchen und Ausw\u00e4hlen: Agents"},

		// the titles are needed for the titled steps
		{"SELECT_TARGETS", "Ziele ausw\u00e4hlen"},
		{"DEPLOY_VERIFICATION", "Deployment-\u00dcberpr\u00fcfung"},
		{"REVIEW", "\u00dcberpr\u00fcfen"},

		// page 1 contents
		{"DEPLOY_CONFIRM", "Dieses Management Plug-In wurde zum Deployment weitergeleitet. Die Ergebnisse des Deployments und vergangener Deployments werden unten aufgef\u00fchrt." },

		// using one message droplet to display both messages in deployment
		{"DEPLOY_MESSAGE_BOX", "Deployment-Vorgang abgeschlossen. Der Status des Deployments kann auf der Seite Deployment-Status in dem Zugeh\u00f6rigen Link am Ende dieser Seite angezeigt werden."},

		// page 2 contents
		{"DEPLOY_NO_TARGETS_ERROR", "Es wurden keine Deployment Agents ausgew\u00e4hlt. Mindestens ein Deployment Agent muss hinzugef\u00fcgt werden, um fortzufahren." },
		{"DEPLOY_VER_NO_TARGETS_ERROR","Es sind keine Deployment Agents unten ausgew\u00e4hlt, und es waren keine anderen g\u00fcltigen Deployment Agents auf der Seite Ziele ausw\u00e4hlen ausgew\u00e4hlt. Klicken Sie auf Zur\u00fcck, um andere Deployment Agents auszuw\u00e4hlen oder auf Abbrechen, um den Assistenten \"Management Plug-In bereitstellen\" zu beenden."},
		{"DEPLOY_PLAN_OK", "Deployment-Plan OK"},
		{"DEPLOY_PLAN_INVALID", "Deployment-Plan ung\u00fcltig"},
		{"DEPLOY_VERIFICATION_TIP", "Der Schritt Deployment-\u00dcberpr\u00fcfung wird \u00fcbersprungen, wenn keine Deployment-Fehler erkannt wurden." },

		// tips
		{"ALL_MESSAGES", "(Alle Meldungen)"},

		// tooltips
		{"DELETE_MPS", "Management Plug-Ins l\u00f6schen"},
    {"DELETE_MEMBERS","Gruppenmitglieder l\u00f6schen"},
    {"DELETE_GROUP","Plug-In-Gruppe l\u00f6schen"},
    {"DELETE_GROUP_INCL","Plug-In-Gruppe einschlie\u00dflich Mitgliedern l\u00f6schen"},
		{"EXPORT_MPS", "Management Plug-Ins exportieren"},
    {"DELETE_GROUPS","Gruppendefinitionen"},
    {"EXPORT_GROUPS","Gruppe exportieren (mit MPs)"},
		
		{"NOT_APPL","Niemals"},
		{"DEPLOYMENTS", "Deployments"},
		{"MP_DEPLOYMENTS", "Management Plug-In Deployments"},
		{"MOST_RECENT", "Letzte"},        
		{"SUCCESSFUL", "Erfolgreich"},
		{"FAILED", "Nicht erfolgreich"},
		{"DELETE_MP", "Management Plug-In l\u00f6schen"},
		{"EXPORT_MP", "Management Plug-In exportieren"},
		{"RELATED_LINK", "Zugeh\u00f6riger Link"},

		{"MEMBERS", "Mitglieder"},
		{"NO_SEARCH", "(Keine Suche durchgef\u00fchrt)"},
		{"NO_DEPLOYS_FOUND", "(Keine Deployments gefunden)"},

		{"SEVERITY", "Dringlichkeit"},
		{"MESSAGE", "Meldung"},
        
		{"CONFIRM_EXPORT","Die folgenden Management Plug-Ins und Plug-In-Gruppen werden exportiert:"},
		{"EXPORT_TIMEOUT", "Timeout beim Exportvorgang."},
		{"CONFIRM_DELETE","M\u00f6chten Sie die folgenden Management Plug-Ins wirklich l\u00f6schen?"},
    {"CONFIRM_DELETE_MEMBERS","M\u00f6chten Sie die Mitglieder aus der folgenden Gruppe wirklich l\u00f6schen?"},
    {"CONFIRM_DELETE_GROUP","M\u00f6chten Sie die folgenden Gruppendefinitionen wirklich l\u00f6schen?"},
		{"DELETE_NO_SELECTION","Es sind keine Management Plug-Ins zum L\u00f6schen ausgew\u00e4hlt."},
    {"DELETE_GROUPS_NO_SELECTION","Es sind keine Plug-In-Gruppen zum L\u00f6schen ausgew\u00e4hlt."},
		{"DELETE_ERROR_MESSAGE", "Einige der ausgew\u00e4hlten Management Plug-Ins konnten nicht gel\u00f6scht werden:"},
		{"DELETE_SQL_ERROR_MESSAGE", "Die ausgew\u00e4hlten Management Plug-Ins konnten nicht gel\u00f6scht werden, wenn keine Verbindung zu dem Repository besteht. Pr\u00fcfen Sie den Status des Management-Systems." },
		{"DELETE_DEPLOYED_ERROR_MESSAGE", "L\u00f6schen von {0} war nicht erfolgreich, weil diese Management Plug-Ins noch immer bereitgestellt sind."},
		{"DELETE_FAILED_ERROR_MESSAGE", "L\u00f6schen von {0} war aus anderen Gr\u00fcnden nicht erfolgreich. Pr\u00fcfen Sie den Status des Management-Systems." },
		{"DELETE_SUCCESS_MESSAGE", "Die {0} Management Plug-Ins wurden erfolgreich gel\u00f6scht."},
		{"DELETE_SUCCESS_ONE_MESSAGE", "Ein Management Plug-In wurde erfolgreich gel\u00f6scht."},
		{"DELETE_NO_MPS", "Keine zu l\u00f6schenden Management Plug-Ins."},
    {"DELETE_TIMED_OUT", "Timeout beim Best\u00e4tigen des L\u00f6schvorgangs. Sie m\u00fcssen die Daten ausw\u00e4hlen, um noch einmal zu l\u00f6schen." },
    {"GROUP_DELETE_ERROR_MESSAGE", "Einige der ausgew\u00e4hlten Gruppen konnten nicht gel\u00f6scht werden:"},
    {"GROUP_DELETE_SUCCESS_MESSAGE", "Die Plug-In-Gruppen wurden erfolgreich gel\u00f6scht."},
    {"GROUP_DELETE_INCL_SUCCESS_MESSAGE", "Die Plug-In-Gruppen und ihre Mitglieder wurden erfolgreich gel\u00f6scht."},
		{"EXPORT_INFO", "Der Export der folgenden Management Plug-Ins wurde initiiert."},
    {"EXPORT_NO_SELECTION", "Es sind keine Management Plug-Ins oder Plug-In-Gruppen f\u00fcr den Export ausgew\u00e4hlt."},
		{"EXPORT_ERROR_MESSAGE", "Export der Management Plug-Ins war nicht erfolgreich."},

		{"MANAGEMENT_PLUGIN_ARCHIVE", "Management Plug-In-Archiv"},
		{"IMPORT_ERROR_TIMEOUT", "Timeout beim Datenimport. Sie m\u00fcsssen das Management Plug-In-Archiv erneut hochladen."},
		{"IMPORT_ERROR_BACKBUTTON", "Auf die Import-Seite wurde \u00fcber die ZUR\u00dcCK-Schaltfl\u00e4che des Browsers zugegriffen. Verwenden Sie die Schaltfl\u00e4che \"Importieren\" auf dieser Seite, um zu der Import-Seite zu gelangen." },
    {"IMPORT_ERROR_NO_SELECTIONS", "Keine Management Plug-Ins oder Plug-In-Gruppen f\u00fcr den Import ausgew\u00e4hlt."},
		{"IMPORT_ERROR_ALL_FAILED", "Fehler beim Import. Keine Management Plug-Ins oder Plug-In-Gruppen wurden importiert." },
		{"IMPORT_SUCCESS_ONE_MESSAGE","Ein Management Plug-In oder eine Plug-In-Gruppe wurde erfolgreich importiert."},
		{"IMPORT_SUCCESS_MESSAGE","{0} Management Plug-Ins oder Plug-In-Gruppen wurden erfolgreich importiert."},
		{"IMPORT_FAILED_ONE_SUCCESS_MESSAGE","Das folgende Management Plug-In oder die folgende Plug-In-Gruppe wurde erfolgreich importiert: {0}."},
		{"IMPORT_FAILED_SUCCESS_MESSAGE","Die folgenden Management Plug-Ins oder Plug-In-Gruppen wurden erfolgreich importiert: {0}."},
		{"IMPORT_FAILED_ONE_DUP_MESSAGE","Das folgende Management Plug-In oder die folgende Plug-In-Gruppe konnte nicht importiert werden, weil sie bereits importiert ist: {0}."},
		{"IMPORT_FAILED_DUP_MESSAGE","Die folgenden Management Plug-Ins oder Plug-In-Gruppen konnten nicht importiert werden, weil sie bereits importiert sind: {0}."},
		{"IMPORT_FAILED_ONE_OTHER_MESSAGE","Das folgende Management Plug-In oder die folgende Plug-In-Gruppe konnte nicht importiert werden: {0}."},
		{"IMPORT_FAILED_OTHER_MESSAGE","Die folgenden Management Plug-Ins oder Plug-In-Gruppen konnten nicht importiert werden: {0}."},
    {"IMPORT_UPLOAD_ERROR_MESSAGE", "Fehler beim Hochladen des Management Plug-in-Archivs"},   
		{"LIST_MPA", "Management Plug-Ins in Archiv auflisten"},
		{"IMPORT_WARNING","Nur Management Plug-Ins, die von Oracle mit einem sicheren Verfahren geliefert werden, sollten importiert werden."},

    //
    //
    // Attributes specific to groups edit/view/create backend
    //
    //
    {"GROUP_EDIT_TIMED_OUT", "Timeout beim Erstellen der Gruppe. Die Bearbeitung muss erneut durchgef\u00fchrt werden."},
    {"GROUP_EDIT_EMPTY_GROUP", "Gruppe ist leer, f\u00fcgen Sie mindestens ein Mitglied hinzu." },
    {"GROUP_EDIT_GROUP_EXISTS", "Eine Gruppe mit dem gleichen Namen ist bereits vorhanden." },
    {"GROUP_EDIT_FATAL_ERROR", "Beim Speichern der Gruppendefinition ist ein Abbruchfehler aufgetreten. Weitere Einzelheiten finden Sie in der Log-Datei."},
    
    {"GROUP_EDIT_INVALID_VERSION", "\"{0}\" ist keine g\u00fcltige Management Plug-In-Version."},
    {"GROUP_EDIT_NO_GROUP_NAME", "Gruppenname darf nicht leer sein."},
    {"GROUP_EDIT_EMPTY_PLUGIN_NAME", "Mitgliedsname darf nicht leer sein"},
    {"GROUP_EDIT_DUPLICATE_MEMBERS", "Mehrere Versionen desselben Management Plug-Ins sind als Gruppenmitglieder nicht zul\u00e4ssig."},

    {"GROUP_MEMBER_VERSION","Beim Deployment oder bei der Aufhebung des Deployments verwenden Sie diese spezifische Version ({0})."},
    {"GROUP_MEMBER_ANY","Beim Deployment verwenden Sie die letzte Version. Bei der Aufhebung des Deployments verwenden Sie die Version, die gerade vorhanden ist."},

    //
    //
    // General Messages for all backend
    //
    //

    // deploy 
		{"NO_DEPLOYS", "Keine bereitgestellten Agents"},
		{"UNDEPLOY_MESSAGE_BOX", "Aufheben von Deployment abgeschlossen."},
		{"UNDEPLOY_NO_TARGETS_ERROR", "Keine Ziele f\u00fcr Aufheben des Deployments ausgew\u00e4hlt"},
    {"NO_DEPLOY_TARGETS_ERROR", "Es sind keine Agents vorhanden, in denen dieses Management Plug-In bereitgestellt wurde." },
    {"GROUP_NO_MPS_FOR_DEPLOY_ERROR", "Es sind keine Gruppenmitglieder vorhanden, die bereitgestellt werden k\u00f6nnen. Im Repository sind keine Management Plug-Ins in dieser Gruppe vorhanden." },
    {"GROUP_NO_MPS_FOR_UNDEPLOY_ERROR", "Es sind keine Gruppenmitglieder vorhanden, deren Deployment aufgehoben werden kann. Im Repository sind keine Management Plug-Ins in dieser Gruppe vorhanden." },
    // search
    {"SEARCH_MP","Management Plug-Ins"},
    {"SEARCH_MP_HOMEPAGE","Plug-Ins"},
		{"SEARCH_MP_DEPLOY","Management Plug-In Deployments suchen"},
		{"DATE_TIP", "(Beispiel: {0})"},

    // Wait
    {"DEPLOY_PROCESSING_TITLE","Management Plug-In wird bereitgestellt"},
    {"DEPLOY_PROCESSING_TIP","Deployment erst abgeschlossen, wenn das letzte Deployment abgeschlossen ist."},
    {"UNDEPLOY_PROCESSING_TIP","Aufheben des Deployments erst abgeschlossen, wenn das letzte Deployment aufgehoben wurde."},
    {"UNDEPLOY_PROCESSING_TITLE","Deployment des Management Plug-Ins wird aufgehoben"},
    {"DEPLOY_PROCESSING_TEXT","{0} von {1} Agents teilweise bereitgestellt."},
    {"UNDEPLOY_PROCESSING_TEXT","Deployment von {0} von {1} Agents teilweise aufgehoben."},

    // deployment results
    {"NO_RECORD", "Keine Aufzeichnung"},
    {"LBL_MP_NAME", "Name"},
    {"LBL_MP_VERSION", "Version"},
    {"LBL_AGENT", "Agent"},
    {"LBL_DEPLOY_DATE", "Anfangsdatum"},
    {"LBL_DEPLOY_DATE_END", "Enddatum"},
    {"LBL_STATUS", "Status"},
    {"LBL_ANY_NAME", "Alle"},
    {"LBL_SUCCESS", "Bereitgestellt"},
    {"LBL_ERROR", "Fehler"},

    {"ERROR_RETRIEVING_MPS", "Fehler beim Abrufen von Management Plug-In-Daten."},
    {"ERROR_RETRIEVING_gROUPS","Fehler beim Abrufen von Gruppendaten."},

    {"TABLE_SELECTION_TIP", "Alle ausw\u00e4hlen und Keine ausw\u00e4hlen gelten f\u00fcr alle {0} Management Plug-Ins"},
    {"UNDEPLOY_SELECTION_TIP", "Alle ausw\u00e4hlen und Keine ausw\u00e4hlen gelten f\u00fcr alle {0} Agents"},
    
    {"INVALID_DATE_ERROR", "Das angegebene Datum ist nicht g\u00fcltig. Geben Sie ein richtig formatiertes Datum ein, und wiederholen Sie die Suche." },
    {"CACHE_TIMED_OUT", "Beim Datencache ist es zu einem Timeout gekommen. Der angeforderte Vorgang konnte jetzt nicht ausgef\u00fchrt werden."},
    {"ERROR_BEGIN_END_DATE", "Das Anfangsdatum darf in der Suche nicht nach dem Enddatum liegen."},
    {"ERROR_BEGIN_DATE", "Das Anfangsdatum ist kein g\u00fcltiges Datumsformat."},
    {"ERROR_END_DATE", "Das Enddatum ist kein g\u00fcltiges Datumsformat."},

    // table summary
    {"DEPLOY_PLAN_TABLE_SUMMARY", "In dieser Tabelle werden m\u00f6gliche Inkompatibilit\u00e4ten beim Deployment des ausgew\u00e4hlten Management Plug-Ins f\u00fcr den ausgew\u00e4hlten Agent aufgef\u00fchrt." },
    {"DEPLOY_STATUS_TABLE_SUMMARY", "In dieser Tabelle wird der Status der Management Plug-In Deployments aufgef\u00fchrt." },
    {"DEPLOY_ERRORS_TABLE_SUMMARY", "In dieser Tabelle werden die Deployment-Fehler f\u00fcr das ausgew\u00e4hlte Management Plug-In aufgef\u00fchrt." },
    {"TOOLCENTER_TABLE_SUMMARY", "In dieser Tabelle werden die Management Plug-Ins aufgef\u00fchrt, die in das Enterprise Manager Repository importiert wurden." },
    {"GROUPS_TABLE_SUMMARY", "In dieser Tabelle werden die Gruppen aufgef\u00fchrt, die importiert oder erstellt wurden."},    
    {"DEPLOY_TABLE_SUMMARY", "In dieser Tabelle werden die Agents aufgef\u00fchrt, die f\u00fcr das Deployment des Management Plug-Ins ausgew\u00e4hlt wurden." },
    {"UNDEPLOY_TABLE_SUMMARY", "In dieser Tabelle werden die Agents aufgef\u00fchrt, f\u00fcr die das ausgew\u00e4hlte Management Plug-In bereitgestellt wurde." },
    {"DEPLOY_VERIFY_TABLE_SUMMARY", "In dieser Tabelle werden die Agents aufgef\u00fchrt, f\u00fcr die das ausgew\u00e4hlte Management Plug-In bereitgestellt wird." }, 
    {"IMPORT_TABLE_SUMMARY", "In dieser Tabelle werden die Management Plug-Ins aufgef\u00fchrt, die in dem hochgeladenen Management Plug-In-Archiv enthalten sind." },
    
    {"EMPTY_GROUP_TIP", "Keine Mitglieder"},
    
    {"GROUP_OPERATION_FAILED","Gruppenvorgang war f\u00fcr die folgenden Management Plug-Ins nicht erfolgreich: {0}. Pr\u00fcfen Sie den Deployment-Status dieser Management Plug-Ins."}
	}; // contents

	/**
	 * Overrides the one abstract method of ListResourceBundle, which calls it to get the key/value
	 * rows and then answers getObject and getString from a map built out of them, not by scanning
	 * the array on every lookup. Singular and plural texts have separate keys here, for example
	 * DELETE_SUCCESS_ONE_MESSAGE next to DELETE_SUCCESS_MESSAGE with its {0} count, so choosing
	 * between them is left to whoever asks for the string.
	 */
	@Override
  public Object[][] getContents()
	{
		// Returns the static array object itself, not a copy, so every instance of this bundle
		// hands the superclass the same rows.
		return contents;
	}
}

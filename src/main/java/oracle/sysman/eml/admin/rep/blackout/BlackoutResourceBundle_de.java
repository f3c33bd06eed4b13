/*
 * Supplies German display text for the blackout screens as a Java ListResourceBundle, and holds no
 * logic beyond one fixed table of key and text pairs. Each row of the static contents array pairs
 * a String key with its German String, and getContents hands that whole array to the
 * ListResourceBundle base class. ResourceBundle.getBundle chooses this class for German locales
 * because of the "_de" suffix on the class name. When the base class first looks up a key, it
 * reads the array once and builds a key-to-text map; later lookups use only that map. Entries
 * containing markers such as {0} and {1} are templates whose positions are filled in by whatever
 * formats the text. A key missing here is looked for in the parent bundle, if one is set.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * This class is the German Resource Bundle for blackouts.
 * 
 */

public class BlackoutResourceBundle_de extends ListResourceBundle {

	/**
	 * The Contents for this Resource Bundle.
	 * 
	 */
	static final Object[][] contents = {
			/* Blackout Page */
			{ "BLACKOUT", "Blackout" },
			{ "NO_BLACKOUT_DEFINED", "Keine Blackouts gefunden" },
			{ "NEXT_SCHEDULED_DATE", "Nächstes geplantes Datum" },
			{ "STOPPED_BY_USER", "Manuell gestoppt um {0}" },
			{ "BLK_SCHEDULED", "Geplant" },
			{ "BLK_START_PROCESSING", "Verarbeitung starten" },
			{ "BLK_START_FAILED", "Start nicht erfolgreich" },
			{ "BLK_STARTED", "Gestartet" },
			{ "BLK_STOP_PARTIAL", "Teilweises Blackout - Stopp nicht erfolgreich" },
			{ "BLK_EDIT_PARTIAL", "Teilweises Blackout - Bearbeiten nicht erfolgreich" },
			{ "BLK_STOP_PENDING", "Stopp steht aus" },
			{ "BLK_STOP_FAILED", "Vollständiges Blackout - Stopp nicht erfolgreich" },
			{ "BLK_EDIT_FAILED", "Vollständiges Blackout - Bearbeiten nicht erfolgreich" },
			{ "BLK_STOPPED", "Gestoppt" },
			{ "BLK_ENDED", "Beendet" },
			{ "BLK_ENDED_PARTIAL", "Partiell beendet" },
			{ "BLK_MODIFY_PENDING", "Änderung steht aus" },
			{ "BLK_UNKNOWN_STATE", "Unbekannt" },

			/* Blackout Content Area Headers */
			{ "CREATE_BLACKOUT_HDR", "Blackout erstellen: {0}" },
			{ "EDIT_BLACKOUT_HDR", "Blackout bearbeiten {0}: {1}" },
			{ "VIEW_BLACKOUT_HDR", "Blackout {0} anzeigen" },

			/* Blackout Content Area Section Titles */
			{ "SCHEDULE", "Ausführungsplan" },
			{ "DEPENDENCIES", "Member-Ziele" },
			{ "HOSTS", "Ziele auf Host" },
			{ "HOST_DEPENDENCIES", "Host-Dependencys" },
			{ "NO_REASONS", "Keine Ursachen definiert" },
			{ "REASON", "Ursache" },
			{ "CREATED_BY", "Erstellt von" },
			{ "LAST_UPDATED_BY", "Zuletzt aktualisiert von " },
			{ "COMMENTS", "Kommentare" },
			{ "PARENT", "Übergeordnet" },

			/* Select Targets Page */
			{ "SHOW_INCLUDED_TARGETS", "Alle enthaltenen Ziele anzeigen" },
			{ "TARGET", "Ziel" },
			{ "COMPOSITE", "Zusammengesetzt" },
			{ "GROUP", "Gruppe" },
			{ "HOST", "Host" },
			{ "VIEW_BY", "Anzeigen nach" },
			{ "BLACKOUT_NAME", "Blackout-Name" },
			{ "TARGETS_BLACKOUT", "Ziele in Blackout" },
			{ "SHOW", "Anzeigen" },
			{ "FUTURE_JOBS", "Zukünftig" },
			{ "FULL", "Vollständiges Blackout" },

			/* Select Targets Page - Prompts */
			{ "MAIN_DESC",
					"Mit Blackouts können Sie die Überwachung auf einem oder mehreren Zielen unterbrechen, um Wartungsvorgänge auszuführen. "
							+ "Um ein Blackout für ein Ziel festzulegen, benötigen Sie mindestens Operator-Berechtigungen auf dem Ziel." },
			{ "BLACKOUT_REASONS_TITLE", "Ursachen verwalten" },
			{ "BLACKOUT_REASONS_DESC",
					"Definieren Sie eine Liste mit Ursachen für die Festlegung eines Blackouts für ein Ziel. Die hier definierte Liste wird Administratoren verfügbar gemacht, wenn diese Blackouts erstellen. "
							+ "Sie können auch festlegen, dass für jedes erstellte Blackout eine Ursache ausgewählt wird. " },
			{ "REASONS_REQUIRED", "Ursachen sind für ein Blackout erforderlich" },
			{ "NO_REASONS_DEFINED", "Keine Blackout-Ursachen wurden definiert." },
			{ "APPLY_CHANGES_INFO", "Klicken Sie auf OK, damit die Änderungen permanent werden." },
			{ "NEW_BLACKOUT_REASON", "" },
			{ "DELETE_BLACKOUT_REASON",
					"Sie haben beschlossen, Blackout-Ursache \"{0}\" zu löschen. Möchten Sie fortfahren?" },
			{ "REASON_UNDELETEABLE",
					"Die Blackout-Ursache \"{0}\" ist mit den folgenden Blackouts verknüpft und kann nicht gelöscht werden." },
			{ "DELETE_REASON_SUCCESS", "Blackout-Ursache \"{0}\" erfolgreich gelöscht." },
			{ "INVALID_REASON", "\"{0}\" ist eine ungültige Blackout-Ursache." },
			{ "NULL_REASON", "Blackout-Ursache hat keinen Wert." },
			{ "DUPLICATE_REASON", "Die eingegebene Ursache ist ein Duplikat einer bestehenden Ursache." },
			{ "REASON_MANDATORY", "Ursachen sind für Blackout erforderlich. Geben Sie eine Ursache ein." },
			{ "ERROR_ADDING_REASONS", "Korrigieren Sie die folgenden Fehler" },
			{ "SUBMITTED_GROUP", "An die Gruppe weitergeleitet" },
			{ "SUBMITTED_MEMBER", "An eines der Mitglieder weitergeleitet" },
			{ "SHOW_BLKOUT_TIP",
					"Reguläre Administratoren können nur die Blackouts anzeigen, deren Eigentümer sie sind. Enterprise Manager- "
							+ "Superadministratoren können alle definierten Blackouts anzeigen, ungeachtet des Eigentümers." },
			{ "NAME_DESC", "Blackout-Namen müssen für einen bestimmten Benutzer eindeutig sein." },
			{ "JOB_PROMPT", "Jobs während des Blackouts ausführen" },
			{ "TARGET_SEL_PROMPT",
					"Wählen Sie die Ziele, für die ein Blackout festgelegt werden soll. Sie können nur die Ziele sehen, für die Sie Operator-Berechtigungen haben. "
							+ "Agents werden nicht angezeigt, weil für sie nur ein Blackout im Rahmen eines vollständigen Host-Blackouts möglich ist. " },
			{ "AGENT_HOST_CHOICE", "Blackout erfolgt nur, wenn die Option \"Vollständiges Blackout\" ausgewählt ist." },
			{ "MEMBER_TARGET_TIP", "Der Schritt 'Member-Ziele' ist nur bei zusammengesetzten Zielen relevant." },
			{ "HOST_TARGET_TIP", "Der Schritt 'Ziele auf Host' ist nur relevant, wenn ein Host ausgewählt ist." },
			{ "FULL_NO_OPERATOR_TIP",
					"\"Erfordert Operator-Berechtigung\" bedeutet, dass Sie aktuell keine Operator-Berechtigungen auf dem Ziel haben und "
							+ "für das Ziel deshalb kein Blackout festgelegt wird. Wenn die Berechtigungen hinzugefügt werden, bevor das Blackout gestartet wird, "
							+ "wird für das Ziel ein Blackout festgelegt." },
			{ "MEMBER_NO_OPERATOR_TIP",
					"\"Erfordert Operator-Berechtigung\" bedeutet, dass Sie aktuell keine Operator-Berechtigungen auf dem Ziel haben und "
							+ "das Ziel deshalb nicht für ein Blackout auswählen können." },
			{ "NO_OPERATOR_TIP", "Erfordert Operator-Berechtigung, siehe Tipp unter der Tabelle." },
			{ "NEW_REASON_PROMPT", "Neue Ursache eingeben" },
			{ "REASON_TIP", "Die Ursachen-Liste wird von Superadministratoren aufgefüllt." },

			/* Main Dependency Prompt - used by both full and member page */
			{ "DEPENDENCY_PROMPT",
					"Ziele, wie Gruppen, Websites und Application Server verfügen über Member-Ziele. "
							+ "Geben Sie die Member-Ziele an, die in dem Blackout aufgenommen werden sollen. "
							+ "Agents, die Members sind, werden ignoriert. Für sie ist nur ein Blackout im Rahmen des "
							+ "vollständigen Host-Blackouts möglich." },
			{ "HOSTS_PROMPT",
					"Geben Sie die Ziele auf jedem Host an, die in dem Blackout aufgenommen werden sollen. "
							+ "Für Agents ist ein Blackout nur im Rahmen eines vollständigen Host-Blackouts möglich." },
			{ "PRESENT_IN_TREE", "An anderer Stelle in der Hierarchie angezeigt." },
			{ "CURRENT_TARGETS", "Alle aktuellen Ziele" },
			{ "CASCADE_TARGETS", "Vollständiges Blackout (alle Ziele zur Blackout-Startzeit)" },
			{ "CURRENT_MEMBERS", "Alle aktuellen Member-Ziele" },
			{ "CASCADE_MEMBERS", "Vollständiges Blackout (alle Members zur Blackout-Startzeit)" },
			{ "SELECTED_COMPOSITES", "Ausgewählte zusammengesetzte Ziele" },
			{ "SELECTED_HOSTS", "Ausgewählte Hosts" },
			{ "SELECTED_MEMBERS", "Ausgewählte Member-Ziele" },

			/* Scedule page */
			{ "SCHEDULE_NODE_GEN_FAILED",
					"Interner Fehler beim Generieren der Ausführungsplan-Benutzeroberfläche: {0}." },
			{
					"SCHEDULE_PROMPT",
					"Richten Sie einen Ausführungsplan für das Blackout mit der Zeitzone der Ziele ein. Wenn Ziele über mehrere Zeitzonen gehen, "
							+ "können Sie die Zeitzone für den Ausführungsplan wählen, das Blackout erfolgt jedoch gleichzeitig bei allen Zielen." },
			{ "SCHEDULE_SUMMARY_PROMPT", "Das Blackout wird bei dem bzw. den folgenden Zielen wie unten angegeben wirksam." },
			{ "SCHEDULE_DUR_DESC", "{0} bis {1}" },
			{ "SCHEDULE_INDEF_DESC", "Unbestimmt, Start {0}" },
			{ "IMMEDIATE_ENDATE_DESC", "Wird jetzt gestartet bis {0}" },
			{ "IMMEDIATE_DURATION_DESC", "Wird jetzt gestartet für {0} Stunden und {1} Minuten" },
			{ "DURATION_DESC", "{0} Stunden und {1} Minuten" },
			{ "DUR_HOURS_DESC", "{0} Stunden" },
			{ "DUR_MINUTES_DESC", "{0} Minuten" },
			{ "IMMEDIATE_INDEF_DESC", "Unbestimmt, Start jetzt" },
			{ "FREQUENCY_PROMPT", "Häufigkeitstyp" },
			{ "FREQUENCY_ONE_TIME", "Einmal" },

			/* Targets Page - Confirm Delete Page */
			{ "TARGETS_AND_SCHEDULE", "Ziele und Ausführungsplan" },
			{ "TARGET_BLKOUT_STATUS", "Blackout-Status" },
			{ "CASCADE", "Vollständiges Blackout" },
			{ "NOT_IN_BLACKOUT", "Kein Blackout festgelegt" },
			{ "IN_BLACKOUT", "In Blackout" },
			{ "DEPENDENT_TARGETS", "Abhängige Ziele" },
			{ "PARENT_NAME", "Übergeordneter Name" },
			{ "PARENT_TYPE", "Übergeordneter Typ" },
			{ "PREV_BLKOUT_MEM_TARGETS", "Aus Blackout-Definition entfernte Ziele" },
			{
					"PREV_BLKOUT_MEM_TARGETS_DEF",
					"Die folgenden Ziele wurden aus der Blackout-Definition entfernt, weil der Blackout-Ersteller keine Operator-Berechtigungen auf " +
							"den Zielen mehr hat oder weil die Ziele aus einem der ursprünglich ausgewählten zusammengesetzten Ziele entfernt wurden." },
			{
					"MISSING_VIEW_PRIVS_MSG_OWNER",
					"Der Benutzer hat keine Anzeigen-Berechtigungen auf einem oder mehreren Zielen in diesem Blackout. "
							+ "Diese Ziele werden in den nachfolgenden Zieltabellen nicht angezeigt. Nur Superuser können diesen Blackout ändern oder stoppen." },
			{
					"MISSING_VIEW_PRIVS_MSG_ALL_USERS",
					"Der Benutzer hat keine Anzeigen-Berechtigungen auf einem oder mehreren Zielen in diesem Blackout. "
							+ "Diese Ziele werden in der bzw. den nachfolgenden Zieltabellen nicht angezeigt. " },
			{ "TARGETS_TO_BE_REMOVED", "Zu entfernende Ziele" },

			/* Delete Page */
			{ "DEL_CONFIRM_MSG", "Sie haben beschlossen, Blackout \"{0}\" zu löschen. Möchten Sie fortfahren?" },
			{ "STOP_CONFIRM_MSG", "Sie haben beschlossen, Blackout \"{0}\" zu stoppen. Möchten Sie fortfahren?" },
			{ "STOP_REPEAT_BLKOUT_TIP", "Dadruch werden alle zukünftigen Ausführungen dieses Blackouts gestoppt." },
			{ "STOP_TARGET_CONFIRM_MSG",
					"Sie haben beschlossen, das Blackout auf Ziel \"{0}\" zu stoppen. Möchten Sie fortfahren?" },
			{ "STOP_MULTIPLE_CONFIRM_MSG",
					"Das Ziel, das Sie ausgewählt haben, ist Bestandteil des Blackouts \"{0}\". Wenn Sie das Blackout stoppen, "
							+ "wird das Blackout auf allen unten aufgeführten Zielen gestoppt. Möchten Sie fortfahren?" },

			/* Blackout Name */
			{ "BLKOUT_NAME", "Blackout-Name" },
			{ "INVALID_BLKOUT_NAME", "Blackout-Name ist ungültig." },
			{ "EMPTY_BLKOUT_NAME", "Blackout-Name ist leer." },
			{ "BLKOUT_NAME_IN_USE", "Blackout-Name wird aktuell benutzt." },
			{ "EMPTY_BLKOUT_NAME_PROMPT", "Geben Sie den Blackout-Namen ein." },
			{ "BLKOUT_NAME_LEN_PROMPT", "Blackout-Name kann maximal 64 Zeichen enthalten." },
			{ "BLKOUT_NAME_ERR_PROMPT",
					"Blackout-Name muss mit einem Buchstaben beginnen und kann nur alphanumerische Zeichen, ein Leerzeichen, \"-\", \"_\", \".\" oder \":\" enthalten." },

			/* Blackout Comments */
			{ "INVALID_COMMENTS", "Kommentare sind ungültig" },
			{ "BLKOUT_COMMENTS_LEN_PROMPT", "Blackout-Kommentare können maximal 2000 Zeichen umfassen" },

			/* Blackout Reasons */
			{ "REASON_NOT_SELECTED", "Ursache ist nicht ausgewählt." },
			{ "REASON_SELECT_PROMPT", "Wählen Sie eine Blackout-Ursache." },
			{ "NEW_REASON", "Neue Ursache" },
			{ "EMPTY_NEW_REASON", "Neue Ursache ist leer." },
			{ "INVALID_NEW_REASON", "Neue Ursache ist ungültig." },
			{
					"VALID_NEW_REASON_PROMPT",
					"Ursache muss mit einem Buchstaben beginnen, kann nur alphanumerische Zeichen und Leerzeichen enthalten und darf maximal 64 Zeichen lang sein." },
			{ "REASON_ALREADY_EXISTS", "Ursache ist schon vorhanden." },

			/* Schedule Page */
			{ "INVALID_START_DATE", "Ungültiges Startdatum." },
			{ "START_DATE_ERR_PROMPT", "Geben Sie ein gültiges Startdatum ein." },
			{ "START_DATE_IN_PAST", "Startdatum liegt in der Vergangenheit." },
			{ "START_DATE_PAST_ERR_PROMPT", "Geben Sie ein zukünftiges Startdatum ein." },
			{ "INVALID_DURATION", "Ungültige Dauer." },
			{ "INVALID_DURATION_PROMPT", "Geben Sie eine Dauer größer als Null ein." },
			{ "SHORTER_DURATION", "Dauer muss länger als die vorher festgelegte Endzeit sein." },
			{ "SHORTER_DURATION_PROMPT", "Geben Sie eine Dauer ein, die länger ist als die vorher festgelegte Endzeit." },
			{ "INVALID_END_DATE", "Ungültiges Enddatum." },
			{ "INVALID_END_DATE_PROMPT", "Geben Sie ein gültiges Enddatum ein." },
			{ "END_DATE_BEFORE_START", "Endzeit liegt vor Startzeit oder ist identisch mit Startzeit." },
			{ "END_DATE_BEFORE_START_PROMPT", "Geben Sie eine Endzeit ein, die hinter der Startzeit liegt." },
			{ "CACHE_EXPIRED", "Cache abgelaufen." },
			{ "MISSING_CACHED_DATA", "Erwartete Daten fehlen." },
			{ "MISSING_CACHED_DATA_PROMPT", "Wiederholen Sie den Vorgang." },
			{ "NO_TIMEZONE", "Keine Zeitzone ausgewählt" },
			{ "NO_TIMEZONE_PROMPT", "Wählen Sie eine Zeitzone" },
			{ "SHORTER_END_DATE", "Endzeit muss länger als vorher festgelegte Endzeit sein." },
			{ "SHORTER_END_DATE_PROMPT", "Geben Sie eine Endzeit ein, die länger ist als die vorher festgelegte Endzeit." },
			{ "DURATION_IN_HRS_MINUTES", "Dauer muss in Stunden und Minuten für sich wiederholende Blackouts angegeben werden." },
			{ "DURATION_IN_HRS_MINUTES_PROMPT", "Geben Sie die Dauer in Stunden und Minuten ein." },
			{ "REPEAT_INTERVAL_END_DATE", "Enddatum von Wiederholungsintervall." },
			{ "INVALID_FREQUENCY", "Ungültige Häufigkeit." },
			{ "INVALID_FREQUENCY_PROMPT", "Geben Sie eine Häufigkeit größer als Null ein." },
			{ "REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT", "Geben Sie eine Häufigkeit größer als 15 Minuten ein." },
			{ "REPEAT_FREQUENCY_MIN_TIP", "Wiederholungshäufigkeit muss mindestens 15 Minuten betragen." },
			{ "REPEAT_FREQUENCY_LESS_THAN_DUR", "Die Differenz zwischen zwei aufeinanderfolgenden Blackouts ist kleiner als die Blackout-Dauer." },
			{ "REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT",
					"Geben Sie eine Wiederholungshäufigkeit größer als (oder gleich) der Blackout-Dauer ein." },
			{ "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN",
					"Die Differenz zwischen zwei aufeinanderfolgenden Blackouts muss mindestens 5 Minuten länger als die Blackout-Dauer sein." },
			{ "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT",
					"Geben Sie eine Wiederholungshäufigkeit ein, die mindestens 5 Minuten länger als die Blackout-Dauer ist.." },
			{ "NO_DAYS_OF_WEEK_SELECTED", "Keine Wochentage ausgewählt." },
			{ "DAYS_OF_WEEK_SEL_PROMPT", "Wählen Sie mindestens einen Wochentag." },
			{ "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR",
					"Die Differenz zwischen einem oder mehreren aufeinanderfolgenden Blackouts ist kleiner als die Blackout-Dauer." },
			{ "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT",
					"Wählen Sie Wochentage, die durch mehr als die (oder dieselbe) Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. " },
			{ "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
					"Wählen Sie Wochentage, die durch mindestens 5 Minuten mehr als die Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. " },
			{ "NO_DAYS_OF_MONTH_SELECTED", "Keine Tage des Monats ausgewählt." },
			{ "DAYS_OF_MONTH_SEL_PROMPT", "Wählen Sie mindestens einen Tag des Monats." },
			{ "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT",
					"Wählen Sie Tage des Monats, die durch mehr als die (oder dieselbe) Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. " },
			{ "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
					"Wählen Sie Tage des Monats, die durch mindestens 5 Minuten mehr als die Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. " },
			{ "NO_DAYS_IN_YEAR_SEL", "Keine Tage im Jahr ausgewählt." },
			{ "NO_DAYS_IN_YEAR_SEL_PROMPT", "Wählen Sie mindestens einen Tag des Jahres." },
			{ "DUP_DAYS_IN_YEAR_SEL", "Zwei oder mehr der ausgewählten Tage sind doppelt vorhanden." },
			{ "DUP_DAYS_IN_YEAR_SEL_PROMPT", "Wählen Sie eindeutige Tage im Jahr." },
			{ "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT",
					"Wählen Sie Tage des Jahres, die durch mehr als die (oder dieselbe) Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. " },
			{ "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
					"Wählen Sie Tage des Jahres, die durch mindestens 5 Minuten mehr als die Blackout-Dauer getrennt sind, oder verringern Sie die Blackout-Dauer. " },
			{ "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL",
					"Ein oder mehrere der ausgewählten Tage des Jahres fallen nicht innerhalb den ausgewählten Start- und Endzeitraum des Blackouts." },
			{ "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT", "Geben Sie Tages des Jahres ein, die innerhalb des ausgewählten Start- und Enddatums liegen." },
			{ "REPEAT_INTERVAL_DEF", "In Abständen von {0} {1}" },
			{ "REPEAT_INTERVAL_HRS_MIN_DEF", "Alle {0} Stunden und {1} Minuten" },
			{ "REPEAT_INTERVAL_WEEK_DEF", "Jede Woche am {0}" },
			{ "REPEAT_INTERVAL_MONTH_DEF", "Jeden Monat an den folgenden Tagen: {0}" },
			{ "REPEAT_INTERVAL_YEAR_DEF", "Jedes Jahr an den folgenden Tagen: {0}" },
			{ "REPEAT_INTERVAL_SPEC_DATES_DEF", "An einem der folgenden Tage: {0}" },
			{
					"REPEAT_TYPE_TIP",
					"Nachdem ein Blackout gestartet wurde, kann der Wiederholungstyp nicht von sich wiederholend in sich nicht wiederholend und umgekehrt geändert werden." },

			/* Blackout Modify Errors */
			{ "NO_MODIFY_PRIVS", "Der Benutzer hat keine Berechtigung zur Änderung des Blackouts \"{0}\"." },
			{ "NOT_CREATED_BY", "Der Benutzer ist kein Superadministrator oder hat das Blackout \"{0}\" nicht erstellt." },
			{ "AGENT_CREATED", "Blackout \"{0}\" wurde auf einem Agent eingeleitet und kann nicht aus der Konsole geändert werden." },
			{
					"NO_CRT_LIKE_AGENT_CRTD",
					"Blackout \"{0}\" wurde auf einem Agent eingeleitet. Der Vorgang Ähnliche erstellen ist bei Blackouts nicht zulässig, die auf einem Agent eingeleitet wurden." },
			{ "NO_SUCH_BLACKOUT", "Blackout \"{0}\" nicht gefunden." },
			{ "INV_STATE_FOR_MOD", "Blackout \"{0}\" kann im aktuellen Status nicht geändert werden." },
			{
					"INV_STATE_FOR_DEL",
					"Blackout \"{0}\" kann im aktuellen Status nicht gelöscht werden. Ein "
							+ "Blackout kann nur gelöscht werden, wenn er sich im Status Gestoppt oder Beendet befindet." },
			{
					"INV_STATE_FOR_STOP",
					"Blackout \"{0}\" kann im aktuellen Status nicht gestoppt werden. Ein "
							+ "Blackout kann nur gestoppt werden, wenn er sich gerade nicht im Blackout-Status "
							+ "befindet oder wenn er sich vollständig oder teilweise im Blackout-Status befindet." },
			{
					"NO_PRIVS_ON_SEL_TARGETS",
					"Der Benutzer hat keine OPERATOR-Berechtigungen auf allen ausgewählten Zielen in dem Blackout \"{0}\" und "
							+ "kann dieses Blackout in keiner Weise ändern." },
			{
					"NO_PRIVS_ON_HOST_TARGETS",
					"Der Benutzer hat keine OPERATOR-Berechtigungen für alle Ziele auf einem oder mehreren Hosts in dem Blackout "
							+ "\"{0}\" und kann dieses Blackout in keiner Weise ändern." },

			/* Blackout Errors */
			{ "ERR_GETTING_BLACKOUTS", "Fehler beim Abrufen von Blackouts." },
			{ "ERR_GETTING_BLACKOUT", "Fehler beim Abrufen von Blackout \"{0}\": {1}." },
			{
					"ERROR_EDITING",
					"Fehler beim Bearbeiten des Blackouts \"{0}\": Der Ersteller \"{1}\" dieses Blackouts hat keine OPERATOR-Berechtigung "
							+ "auf den unten rot markierten Zielen. Der Benutzer kann dieses Blackout in keiner Weise ändern. Um dieses "
							+ "Blackout zu ändern, muss der Ersteller OPERATOR-Berechtigungen auf den Zielen erhalten, die rot markiert sind." },
			{ "GENERIC_EDITING_ERROR", "Fehler beim Bearbeiten des Blackouts \"{0}\": {1}." },
			{
					"ERROR_CREATING",
					"Fehler beim Erstellen des Blackouts \"{0}\": Der Benutzer hat keine OPERATOR-Berechtigung "
							+ "auf allen Zielen, die in dem Blackout ausgewählt sind und kann dieses Blackout auf keine Weise ändern. "
							+ "Um dieses Blackout zu erstellen, muss der Benutzer OPERATOR-Berechtigungen auf allen ausgewählten Zielen erhalten." },
			{
					"BLACKOUT_EXISTS",
					"Fehler beim Erstellen des Blackouts \"{0}\": ein Blackout mit diesem Namen ist schon für diesen Benutzer vorhanden." },
			{ "ERROR_STOPPING", "Fehler beim Stoppen von Blackout \"{0}\": {1}." },
			{ "ERROR_STOPPING_BLACKOUT", "Fehler beim Stoppen des Blackouts auf \"{0}\": {1}." },
			{ "ERROR_DELETING", "Fehler beim Löschen des Blackouts \"{0}\": {1}." },
			{ "NO_DELETE_PRIVS", "Benutzer hat keine Berechtigung, das Blackout \"{0}\" zu löschen." },
			{ "NO_STOP_PRIVS", "Benutzer hat keine Berechtigung, das Blackout \"{0}\" zu stoppen." },
			{
					"AGENT_START_FAILED",
					"Warnung: Auf den Agent kann aktuell nicht zugegriffen werden. Vorgang wird automatisch wiederholt, wenn auf den Agent zugegriffen werden kann." },
			{
					"AGENT_STOP_FAILED",
					"Fehler: Blackout kann nicht gestoppt werden, weil der Agent nicht verfügbar ist. Wiederholen Sie den Vorgang \"Blackout stoppen\", wenn der Agent verfügbar wird." },

			/* Blackout Processing */
			{ "BLKOUT_CREATE_SUCCESS", "Blackout \"{0}\" erfolgreich erstellt." },
			{ "BLKOUT_EDIT_SUCCESS", "Blackout \"{0}\" erfolgreich geändert." },
			{
					"BLKOUT_REP_EDIT_SUCCESS",
					"Blackout \"{0}\" erfolgreich geändert. Weil das Blackout schon begonnen hat, werden die Änderungen erst beim nächsten Vorkommen wirksam." },
			{ "BLKOUT_REP_MODIFY_TIP",
					"Änderungen an sich wiederholenden Blackouts, die schon begonnen haben, werden erst beim nächsten Vorkommen wirksam." },
			{ "BLKOUT_STOP_SUCCESS", "Anforderung zum Stoppen von Blackout \"{0}\" wurde erfolgreich verarbeitet." },
			{ "BLKOUT_TARGET_STOP_SUCCESS", "Anforderung zum Stoppen des Blackouts auf \"{0}\" wurde erfolgreich verarbeitet." },
			{ "BLKOUT_DELETE_SUCCESS", "Blackout \"{0}\" erfolgreich gelöscht." },

			/* Target Details - Blackout Tab */
			{
					"TARGET_BLKOUT_DESC",
					"Dies sind die Blackouts, die aktuell zur Ausführung geplant oder für dieses Ziel in Arbeit sind." },

			/* Target Details - Blackout Detail */
			{
					"CANT_EDIT_SCHEDULE_MSG",
					"Ausführungsplan kann nicht geändert werden, wenn Ziele entfernt werden, nachdem ein Blackout gestartet "
							+ "wurde, oder wenn sich das Blackout nicht im Status Gestartet befindet." },
			{ "BLACKOUT_OCCURRENCE_HDR", "Vorkommen" },
			{ "BLACKOUT_HISTORY_HDR", "Blackout-Historie" },
			{ "BLACKOUT_HISTORY_LIMIT_TIP", "Nur die letzten {0} Zeilen werden angezeigt." },
			{ "CANT_EDIT_SCHEDULE_MSG1",
					"Ausführungsplan kann nicht geändert werden, wenn Ziele entfernt werden, nachdem ein Blackout gestartet "
							+ "wurde, oder wenn das Blackout nicht vollständig aktiv ist. " },

			{ "PREVIOUS_TIMEZONE_DELTA_MSG",
					"Dieses Blackout wurde mit einer älteren Version von Enterprise Manager erstellt. Die vorherige Zeitzone für "
							+ "dieses Blackout war {0}. Eine neue Zeitzone wurde ausgewählt." },
			{ "PREVIOUS_TIMEZONE_DELTA_MSG_MULTIPLE_TARGETS",
					"Dieses Blackout wurde mit einer älteren Version von Enterprise Manager erstellt. Die vorherige Zeitzone für "
							+ "dieses Blackout war {0}. Wählen Sie die entsprechende Zeitzone für dieses Blackout." },
			{ "BLKOUT_ADD_REASON_SUCCESS", "Blackout-Ursachen wurden erfolgreich hinzugefügt" },
			{ "NEED_OPERATOR_TIP", "Erfordert Operator-Berechtigungen" },

			/* Tips for view mode */
			{ "FULL_NO_OPERATOR_VIEW_TIP",
					"\"Erfordert Operator-Berechtigungen\" bedeutet, dass der Administrator, der das Blackout weitergeleitet hat, "
							+ "aktuell keine Operator-Berechtigungen auf dem Ziel hat, sodass für das Ziel kein Blackout festgelegt wird. "
							+ "Wenn diesem Administrator die Berechtigung erteilt wird, bevor das Blackout startet, wird für das Ziel ein Blackout "
							+ "festgelegt." },
			{ "MEMBER_NO_OPERATOR_VIEW_TIP",
					"\"Erfordert Operator-Berechtigungen\" bedeutet, dass der Administrator, der das Blackout weitergeleitet hat, "
							+ "aktuell keine Operator-Berechtigungen auf dem Ziel hat und somit das Ziel nicht für ein Blackout "
							+ "auswählen kann. " },

			/* Accessibility fields */
			{ "SELECT_TARGET_TYPE", "Zieltyp auswählen" },
			{ "ENTER_TARGET_NAME", "Zielname eingeben" },
			{ "SELECT_PARENT_TYPE", "Übergeordneten Typ auswählen" },
			{ "ENTER_PARENT_NAME", "Übergeordneten Namen eingeben" },
			{
					"NO_JAVASCRIPT_MSG",
					"Diese Seite verwendet JavaScript, um die Liste mit Werten zu durchsuchen. Entweder unterstützt der Browser JavaScript nicht, "
							+ "oder er ist deaktiviert. Aktivieren Sie JavaScript, oder nehmen Sie ein Upgrade des Browsers vor." },
			{ "SELECT_REASON", "Grund auswählen"},
			{ "ENTER_COMMENTS", "Kommentare für Blackout eingeben"},
			{"DELETE_CONFIRMATION_SUMMARY", "Ziele in Blackout "},
			{"COMPOSITESEL_SUMMARY", "Member-Ziele"},
			{"ALL_DATE_TIP", "Datum impliziert Startdatum für Aktive Blackouts, Nächstes geplantes Datum für zukünftige Blackouts und Enddatum für Historien-Blackouts."},
			{"NOT_APPLICABLE", "n/a"},
			{"INVALID_TIMEZONE_MSG", "Dieses Blackout hat Ziele mit nicht unterstützten Zeitzonenbereichen. Wählen Sie eine entsprechende Zeitzone für dieses Blackout."},
			{"CREATE_RBK_TITLE", "Retroaktives Blackout erstellen"},
			{"TIME_PERIOD", "Zeitraum"},
			{"CREATE_RBK_HDR", "Retroaktives Blackout erstellen: {0}"},
			{"RBK_TARGET_SEL_PROMPT", "Ein retroaktives Blackout kann nur für einen Zeitraum in der Vergangenheit erstellt werden. Dadurch werden die Verfügbarkeitsdaten der Ziele geändert, für die ein Blackout festgelegt ist. "+
					"Sie können nur die Ziele sehen, für die Sie Operator-Berechtigungen haben. " +
					"Agents werden nicht angezeigt, weil für sie nur ein Blackout im Rahmen eines Host-Blackouts möglich ist. " },
			{"RBK_NO_OPERATOR_PRIV_TIP", "\"Erfordert Operator-Berechtigung\" bedeutet, dass Sie aktuell keine Operator-Berechtigung "+
					"auf dem Ziel haben und das Ziel deshalb nicht an dem retroaktiven Blackout teilnehmen kann."},
			{"RBK_TIME_PERIOD_PROMPT", "Geben Sie den Zeitraum für das retroaktive Blackout an, oder wählen Sie ihn aus der Ausfallzeit-Dauer, die für die ausgewählten Ziele verfügbar ist."},
			{"RBK_END", "Ende"},
			{ "START_DATE_IN_FUTURE", "Zukünftiges Startdatum" },
			{ "START_DATE_FUTURE_ERR_PROMPT", "Geben Sie ein Startdatum in der Vergangenheit ein." },
			{ "END_DATE_IN_FUTURE", "Zukünftiges Enddatum" },
			{ "END_DATE_FUTURE_ERR_PROMPT", "Geben Sie ein Enddatum in der Vergangenheit ein." },
			{"RBK_CREATE_SUCCESS", "Retroaktives Blackout erfolgreich erstellt. Die Verfügbarkeitsdatensätze für die angegebenen Ziele wurden aktualisiert. Hinweis: Details zu dem retroaktiven Blackout werden in der folgenden Tabelle nicht angezeigt."},
			{"RBK_SUMMARY_PROMPT", "Mit \"Retroaktives Blackout erstellen\" werden die Verfügbarkeitsdaten für die ausgewählten Ziele für den angegebenen Zeitraum aktualisiert. Hinweis: Änderungen der Verfügbarkeitsdaten für angegebene Ziele wegen "+
													 "\"Retroaktives Blackout erstellen\" können nicht rückgängig gemacht werden." },
			{"SPECIFY_TIME", "Zeitraum angeben"},
			{"DOWNTIME_TIME_PERIOD_PROMPT", "Wählen Sie das Ziel aus der Tabelle. Ausfallzeitinformationen für das ausgewählte Ziel werden in der "+
					"\tTabelle unten angezeigt. Der Zeitraum für Ausfallzeiten des retroaktiven Blackouts wird auf den Zeitraum festgelegt, der der ausgewählten Ausfallzeitzeile in der Tabelle entspricht."},
			{"CUSTOM_TIME_CHOICE", "Benutzerdefiniert"},
			{"AVAIL_DATA_TIME", "Von Ziel-Ausfallzeitdauer"},
			{"CUSTOM_TIME_PROMPT", "Geben Sie einen Zeitraum für das retroaktive Blackout mit der Zeitzone der Ziele an. Wenn Ziele über mehrere Zeitzonen gehen, können Sie die Zeitzone wählen, das "+
					"Blackout erfolgt jedoch gleichzeitig für alle Ziele. Startzeit und Endzeit müssen vor der aktuellen Zeit liegen."},
			{"NO_REASON_SPEC", "Kein Grund angegeben."},
			{"RBK_CONFIG_TITLE", "Konfiguration des retroaktiven Blackouts"},
			{"RBK_CONFIG_PROMPT", "Aktiviert oder deaktiviert das Feature Retroaktives Blackout. Wenn Sie dieses Feature aktivieren, kann ein EM-Benutzer, der die entsprechenden Berechtigungen hat, ein "+
					"retroaktives Blackout erstellen. "},
			{"ENABLE_CHECKBOX_TEXT", "Feature Retroaktives Blackout aktivieren"},
			{"RBK_CONFIG_ENABLE_SUCCESS", "Retroaktives Blackout erfolgreich aktiviert."},
			{"RBK_CONFIG_DISABLE_SUCCESS", "Retroaktives Blackout erfolgreich deaktiviert."},
			{"SPECIFY_TARGETS", "Ziel auswählen"},
			{"TARGET_NAME_TYPE_PAIR", "{0}({1})"},
			{"AVAIL_DATA_TABLE_SUMMARY", "Verfügbarkeits-Ausfallzeitdaten für das ausgewählte Ziel"},
			{"NO_AVAIL_DATA_FOR_TAR", "Keine Ausfallzeitdaten für das Ziel"},
			{"FROM", "Von"},
			{"TO", "Bis"},
			{"NO_TARGET_AVAIL_DATA_SEL_PROMPT", "Ändern Sie die Zielauswahl, und wählen Sie die Ausfallzeitdauer in der folgenden Tabelle. Sonst wählen Sie den Zeitraum als Benutzerdefiniert und geben den Zeitraum an."},
			{"NO_TARGET_AVAIL_DATA_SEL", "Keine Ausfallzeitdauer für das Ziel ausgewählt"},
			{"TARGET_DOWNTIME_DURATION", "Ausfallzeitdauer des Ziels"},
			{"AVAIL_DATA_ERROR", "Ausfallzeitdaten für Ziel"},
			{"AVAIL_DATA_ERROR_MSG", "Fehler beim Abrufen des Verfügbarkeitsdatensatzes."},
			{"START_BEFORE_AVAIL", "Geben Sie die Startzeit erneut ein. Die Startzeit muss hinter der Zeit liegen, bei der die Verfügbarkeitsdaten für alle Ziele vorhanden sind. Ziele, für " +
					"die keine Verfügbarkeitsdaten zu dem angegebenen Zeitpunkt vorhanden sind, werden in der folgenden Tabelle angezeigt. "},
			{"START_BEFORE_AVAIL_PROMPT", "Geben Sie die Startzeit ein, sodass Verfügbarkeitsdaten für alle Ziele vorhanden sind. Hierzu wird auf die Verfügbarkeitstabelle unten verwiesen."},
			{"UNSUP_CUR_TARGET_STATE", "Geben Sie die Endzeit erneut ein. Die Endzeit muss vor der Zeit liegen, seit alle Ziele aktuell im Status \"Nicht erreichbar\", \"Fehler\" oder \"Status Ausstehend\" sind. Ziele, die aktuell in diesem Status sind, werden in der folgenden Tabelle angezeigt."},
			{"UNSUP_CUR_TARGET_STATE_PROMPT", "Geben Sie die Endzeit erneut ein, sodass sie nicht mit der Zeit überlappt, ab der ein Ziel aktuell im Status \"Nicht erreichbar\", \"Fehler\" oder \"Status ausstehend\" ist. "},
			{"UNSUP_CUR_TAR_STATE_ERR_HEADER", "Ziele, die aktuell im Status \"Nicht erreichbar\", \"Fehler\" oder \"Status ausstehend\" sind"},
			{"NO_UNSUP_CUR_TAR_STATE", "Kein Ziel aktuell im Status \"Nicht erreichbar\", \"Fehler\" oder \"Status ausstehend\""},
			{"TARGET_DOWNTIME_DUR_HEADER", "Ausfallzeitdauer des Ziels"},
			{"TARGET_AVAIL_DATA_ERR_HEADER", "Ziele mit Verfügbarkeitsdaten sind für den angegebenen Zeitraum nicht vorhanden"},
			{"AVAIL_FROM", "Verfügbarkeitsdaten vorhanden ab"},
			{"AVAIL_START_CHECK_ERROR", "Prüfung der Verfügbarkeitsdaten wird gestartet"},
			{"RBK_BLK_OVL_DUR", "{0}. Von {1} bis {2}"},
			{"NO_BLK_OVL", "Kein Blackout überlappt mit dem angegebenen Zeitraum"},
			{"BLK_OVL_PROMPT", "Ziel {0} hat die folgende Blackout-Dauer, die mit dem angegebenen Zeitraum überlappt:"},
			{"OVL_BLK_FETCH_ERROR_MSG", "Fehler beim Abrufen des überlappenden Blackout-Datensatzes."},
			{"OVL_BLK_FETCH_ERROR_SUM", "Prüfung des überlappenden Blackouts"},
			{"OVL_BLK_TOOLTIP", "Überlappendes Blackout"},
			{"RBK_NO_PRIV_ERR", "Fehler beim Erstellen des retroaktiven Blackouts. Berechtigungen auf einigen der ausgewählten Ziele werden entfernt. Starten Sie den Vorgang neu."},
			{"RBK_TARGET_DOES_NOT_EXIST", "Fehler beim Erstellen des retroaktiven Blackouts. Einige der ausgewählten Ziele sind entfernt. Starten Sie den Vorgang neu."},
			{"RBK_CREATE_GENERIC_ERR", "Fehler beim Erstellen des retroaktiven Blackouts."},
			{"RBK_CURRENT_OUTAGE_TIP", "Retroaktives Blackout würde nicht für die Dauer angewendet, ab der das Ziel aktuell im Status \"Nicht erreichbar\", \"Fehler\" oder \"Unbekannt\" ist."},
			{"RBK_ACT_BLK_OVL_DUR", "{0}. Aktuell Blackout festgelegt ab {1}"},
			{"RBK_DISABLED", "Fehler beim Erstellen des retroaktiven Blackouts. Das Feature Retroaktives Blackout ist deaktiviert. Aktivieren Sie das Feature, bevor Sie das retroaktive Blackout erstellen."},
			{"ADDED_VIA_EMCTL_UTILITY_NLSID", "Über emctl-Utility hinzugefügt"},
			{"APPS_NEW_APPLICATION_MONITORING_NLSID", "Apps: Überwachung von neuen Anwendungen"},
			{"APPS_APPLICATION_DECOMMISSIONING_NLSID", "Apps: Außerbetriebnahme von Anwendungen"},
			{"APPS_APPLICATION_CONFIGURATION_CHANGE_NLSID", "Apps: Änderung der Anwendungskonfiguration"},
			{"APPS_APPLICATION_EMERGENCY_NLSID", "Apps: Anwendung - Besondere Dringlichkeit"},
			{"APPS_APPLICATION_PASSWORD_CHANGE_NLSID", "Apps: Änderung des Anwendungskennwortes"},
			{"APPS_APPLICATION_PATCH_MAINTENANCE_NLSID", "Apps: Patch/Wartung der Anwendung"},
			{"APPS_APPLICATION_UPGRADE_NLSID", "Apps: Anwendungs-Upgrade"},
			{"APPS_APPLICATION_STANDARDIZATION_NLSID", "Apps: Anwendungsstandardisierung"},
			{"SLB_LOAD_BALANCER_UPGRADE_NLSID", "SLB: Load Balancer Upgrade"},
			{"SLB_LOAD_BALANCER_EMERGENCY_NLSID", "SLB: Besondere Dringlichkeit des Load Balancers"},
			{"SLB_LOAD_BALANCER_CONFIGURATION_CHANGE_NLSID", "SLB: Load Balancer-Konfigurationsänderung"},
			{"SLB_LOAD_BALANCER_PATCH_MAINTENANCE_NLSID", "SLB: Patch/Wartung des Load Balancers"},
			{"AS_APPLICATION_SERVER_CONFIGURATION_CHANGE_NLSID", "AS: Application Server-Konfigurationsänderung"},
			{"AS_APPLICATION_SERVER_EMERGENCY_NLSID", "AS: Application Server - Besondere Dringlichkeit"},
			{"AS_APPLICATION_SERVER_PATCH_MAINTENANCE_NLSID", "AS: Patch/Wartung des Application Servers"},
			{"AS_APPLICATION_SERVER_UPGRADE_NLSID", "AS: Application Server Upgrade"},
			{"AS_APPLICATION_SERVER_BOUNCE_NLSID", "AS: Hochfahren des Application Servers"},
			{"DB_DATABASE_COLD_BACKUP_NLSID", "DB: Offline-Backup der Datenbank"},
			{"DB_NEW_DATABASE_MONITORING_NLSID", "DB: Überwachung der neuen Datenbank"},
			{"DB_DATABASE_DECOMMISSIONING_NLSID", "DB: Außerbetriebnahme der Datenbank"},
			{"DB_DATABASE_CONFIGURATION_CHANGE_NLSID", "DB: Datenbank-Konfigurationsänderung"},
			{"DB_DATABASE_EMERGENCY_NLSID", "DB: Datenbank - Besondere Dringlichkeit"},
			{"DB_DATABASE_PASSWORD_CHANGE_NLSID", "DB: Änderung des Datenbankkennwortes"},
			{"DB_DATABASE_PATCH_MAINTENANCE_NLSID", "DB: Patch/Wartung der Datenbank"},
			{"DB_DISASTER_RECOVERY_NODE_NLSID", "DB: Disaster Recovery-Knoten"},
			{"DB_DATABASE_REFRESH_NLSID", "DB: Datenbankaktualisierung"},
			{"DB_DATABASE_UPGRADE_NLSID", "DB: Datenbank-Upgrade"},
			{"HARDWARE_CONFIGURATION_CHANGE_NLSID", "Hardware-Konfigurationsänderung"},
			{"HARDWARE_EMERGENCY_NLSID", "Hardware - Besondere Dringlichkeit"},
			{"HARDWARE_PATCH_MAINTENANCE_NLSID", "Patch/Wartung der Hardware"},
			{"HARDWARE_UPGRADE_NLSID", "Hardware Upgrade"},
			{"HARDWARE_FAILURE_NLSID", "Hardware-Fehler"},
			{"NETWORK_EMERGENCY_NLSID", "Netzwerk - Besondere Dringlichkeit"},
			{"NETWORK_OUTAGE_NLSID", "Netzwerkausfall"},
			{"NETWORK_PATCH_MAINTENANCE_NLSID", "Patch/Wartung des Netzwerks"},
			{"NETWORK_CONFIGURATION_CHANGE_NLSID", "Netzwerkkonfigurationsänderung"},
			{"NETWORK_UPGRADE_NLSID", "Netzwerk-Upgrade"},
			{"NETWORK_HARDWARE_FAILURE_NLSID", "Netzwerk-Hardware-Fehler"},
			{"STORAGE_FILER_UPGRADE_NLSID", "Storage Filer Upgrade"},
			{"SECURITY_PATCH_NLSID", "Sicherheits-Patch"},
			{"TESTING_NLSID", "Testen"},
			{"OS_CONFIGURATION_CHANGE_NLSID", "BS-Konfigurationsänderung"},
			{"OS_EMERGENCY_NLSID", "BS-Notfall"},
			{"OS_PATCH_MAINTENANCE_NLSID", "BS-Patch/-Wartung"},
			{"OS_PASSWORD_CHANGE_NLSID", "BS-Kennwortänderung"},
			{"OS_UPGRADE_NLSID", "BS-Upgrade"},
			{"SERVER_BOUNCE_NLSID", "Hochfahren des Servers"},
			{"SERVER_DECOMMISSIONING_NLSID", "Außerbetriebnahme des Servers"},
			{"SERVER_PHYSICAL_MOVE_NLSID", "Physisches Verschieben des Servers"},
			{"OTHER_CUSTOMER_REQUEST_NLSID", "Andere: Kundenanforderung"},
			{"EM_AGENT_CONFIGURATION_CHANGE_NLSID", "EM: Agent-Konfigurationsänderung"},
			{"EM_AGENT_EMERGENCY_NLSID", "EM: Agent-Notfall"},
			{"EM_AGENT_PATCH_MAINTENANCE_NLSID", "EM: Patch/Wartung von Agent"},
			{"EM_AGENT_UPGRADE_NLSID", "EM: Agent Upgrade"},
			{"EM_OMS_SERVER_MAINTENANCE_NLSID", "EM: Wartung des OMS-Servers"},
			{"EM_OMS_SERVER_CONFIGURATION_CHANGE_NLSID", "EM: OMS-Server-Konfigurationsänderung"},
			{"EM_OMS_SERVER_EMERGENCY_NLSID", "EM: OMS-Server - Besondere Dringlichkeit"},
			{"EM_OMS_SERVER_PATCH_MAINTENANCE_NLSID", "EM: Patch/Wartung des OMS-Servers"},
			{"EM_OMS_SERVER_UPGRADE_NLSID", "EM: OMS-Server-Upgrade"}};

	/**
	 * Returns the locale-specific Objects from the resource bundle for
	 * Blackouts.
	 * 
	 * @return the locale-specific Objects from the resource bundle for
	 *         Blackouts.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every call hands back the same
		// rows. ListResourceBundle calls this only when it first builds its lookup table, so
		// changes made to the array after that first lookup are not seen by lookups. Each row must
		// hold a non-null String key at index 0 and a non-null value at index 1, because the base
		// class throws a NullPointerException while building the table if either is null. If a key
		// appears twice, the later row overwrites the earlier one in the table. For example, a
		// second {"BLK_STOPPED", ...} row placed after the existing one would replace "Gestoppt".
		return contents;
	}
}

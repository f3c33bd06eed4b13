/*
 * Supplies German display text for the same repository metric extension keys.
 * ResourceBundle.getBundle picks it when the requested locale is Locale.GERMAN, whose "de" suffix
 * names this class directly. getBundle also links oracle_emrep_ExtMsg as this bundle's parent, so
 * getString first checks the German table and then falls back to the English base. A key without a
 * German row therefore shows English text rather than failing. The table is a static array
 * returned by getContents and is never changed after class initialization.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Rows are keyed by the same oracle_emrep_ExtMsgID constants as the base table, for example
 * Management_Servlet_Status gives "Aktive Management Servlets" here and "Active Management
 * Servlets" there. A key renamed or added in oracle_emrep_ExtMsgID must be changed in this table
 * too if German text is wanted for it. The literals contain non-ASCII letters such as ä, ö and Ü,
 * so the file must be compiled with the encoding it is saved in. Otherwise those letters come out
 * as different characters in the bundle.
 */
public class oracle_emrep_ExtMsg_de extends ListResourceBundle
{
	/**
	 * Constructor of oracle_emrep_ExtMsg_de
	 *
	 */
	public oracle_emrep_ExtMsg_de()
	{
		// Kept public and argument-free because ResourceBundle.getBundle finds locale bundles by
		// class name and creates them reflectively through such a constructor. The German table
		// needs no setup here since it lives in the static contents field. The parent link to the
		// English base bundle is set by getBundle after construction, not by this constructor or
		// its super() call.
		super();
	}

	/*
	 * (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the static table itself on every call. ListResourceBundle reads its pairs into
		// the lookup it consults before the parent bundle, so every row needs a String key and a
		// non-null value. Keys absent from this array fall through to oracle_emrep_ExtMsg, so
		// deleting a German row quietly shows the English text instead of raising
		// MissingResourceException. Several German texts repeat under different keys: "Wartende
		// Benachrichtigungen" serves both waiting and notifications_queued, and "Verletzungsgrad"
		// serves both oracle_emrep_violation_level and its _desc key. This is allowed, since only
		// keys must be distinct.
		return contents;
	}

	/**
	 * Contents of the resource bundle
	 */
	static final Object[][] contents = {
	{ oracle_emrep_ExtMsgID.Response, "Antwort" },
	{ oracle_emrep_ExtMsgID.Status, "Status" },
	{ oracle_emrep_ExtMsgID.Message, "Meldung" },
	
	{ oracle_emrep_ExtMsgID.Management_Servlet_Status, "Aktive Management Servlets" },
	{ oracle_emrep_ExtMsgID.servicename, "Management Service-Name"},
	{ oracle_emrep_ExtMsgID.since, "Status seit" },
	{ oracle_emrep_ExtMsgID.status, "Management Service-Status" },
	{ oracle_emrep_ExtMsgID.loaderror, "Letzter Ladefehler" },
	{ oracle_emrep_ExtMsgID.load_backlog, "Dateien, die auf Laden warten" },
	{ oracle_emrep_ExtMsgID.load_directory, "Loader-Verzeichnis" },
	{ oracle_emrep_ExtMsgID.load_oldestfile, "Älteste Loader-Datei"},
	{ oracle_emrep_ExtMsgID.notification_count, "Verarbeitete Benachrichtigungen" },
	
	{ oracle_emrep_ExtMsgID.DBMS_Job_Status, "DBMS-Job-Status" },
	{ oracle_emrep_ExtMsgID.jobName, "DBMS-Job-Name" },
	{ oracle_emrep_ExtMsgID.jobUpDown, "DBMS-Job UpDown" },
	{ oracle_emrep_ExtMsgID.jobInvalidTime, "DBMS-Job Ungültiger Ausführungsplan " },
	{ oracle_emrep_ExtMsgID.jobprocessing, "DBMS-Job Verarbeitungszeit (% der letzten Stunde)"},
	{ oracle_emrep_ExtMsgID.jobthroughput, "Durchsatz pro Sekunde"},
	{ oracle_emrep_ExtMsgID.scheduled, "Nächste geplante Laufzeit"},
	{ oracle_emrep_ExtMsgID.lasterror, "Letzter Fehler" },
	
	{ oracle_emrep_ExtMsgID.Notification_Performance, "Benachrichtigungs-Performance" },
	{ oracle_emrep_ExtMsgID.notificationUpDown, "Benachrichtigung UpDown" },
	{ oracle_emrep_ExtMsgID.notificationprocessing, "Benachrichtigungs-Verarbeitungszeit (% der letzten Stunde)"},
	{ oracle_emrep_ExtMsgID.notificationthroughput, "Durchsatz pro Sekunde"},
	{ oracle_emrep_ExtMsgID.waiting, "Wartende Benachrichtigungen" },
	{ oracle_emrep_ExtMsgID.delivery_avg, "Benachrichtigungs-Zustellungszeit"},
	
	{ oracle_emrep_ExtMsgID.Job_Dispatcher_Performance, "Job Dispatcher Performance"},
	{ oracle_emrep_ExtMsgID.joburl, "Job Dispatcher Management Service" },
	{ oracle_emrep_ExtMsgID.processing, "Job Dispatcher Verarbeitungszeit (% der letzten Stunde)"},
	{ oracle_emrep_ExtMsgID.throughput, "Schritte pro Sekunde"},
	{ oracle_emrep_ExtMsgID.backlog, "Durchschnittl. Backlog von Job Dispatcher Job-Schritt"},
	
	{ oracle_emrep_ExtMsgID.Configuration, "Konfiguration" },
	{ oracle_emrep_ExtMsgID.targetCount, "Anzahl von Zielen"},
	{ oracle_emrep_ExtMsgID.userCount, "Anzahl von Administratoren" },
	{ oracle_emrep_ExtMsgID.roleCount, "Anzahl von Rollen" },
	{ oracle_emrep_ExtMsgID.groupCount, "Anzahl von Gruppen" },
	{ oracle_emrep_ExtMsgID.totalRepSpace, "Gesamter Repository Tablespace" },
	{ oracle_emrep_ExtMsgID.usedRepSpace, "Belegter Repository Tablespace"},
	{ oracle_emrep_ExtMsgID.targetAdditionRate, "Ziel-Hinzufügen-Rate (letzte Stunde)" },
	{ oracle_emrep_ExtMsgID.userAdditionRate, "Benutzer-Hinzufügen-Rate (letzte Stunde)" },
	
	{ oracle_emrep_ExtMsgID.Targets_not_uploading, "Ziele, die keine Daten bereitstellen" },
	{ oracle_emrep_ExtMsgID.targets, "Ziele, die keine Daten bereitstellen" },
	{ oracle_emrep_ExtMsgID.message, "Meldung" },
	
	{ oracle_emrep_ExtMsgID.Repository_sessions, "Repository Sessions" },
	{ oracle_emrep_ExtMsgID.omsName, "Management Service-Name"},
	{ oracle_emrep_ExtMsgID.sessionCount, "Session-Anzahl" },
	
	{ oracle_emrep_ExtMsgID.Duplicate_targets, "Doppelte Ziele" },
	{ oracle_emrep_ExtMsgID.target_count, "Ziel-Anzahl" },
	
	{ oracle_emrep_ExtMsgID.Management_Loader_Status, "Aktiver Loader-Status" },
	{ oracle_emrep_ExtMsgID.loadername, "Loader-Name" },
	{ oracle_emrep_ExtMsgID.loader_processing_hour, "Loader-Durchsatz (Zeilen pro Stunde)" },
	{ oracle_emrep_ExtMsgID.load_run, "Gesamte Loader-Laufzeit in der letzten Stunde (Sekunden)" },
	{ oracle_emrep_ExtMsgID.load_processing, "Loader-Durchsatz (Zeilen pro Sekunde)" },
	
	{ oracle_emrep_ExtMsgID.Repository_Job_Dispatcher, "Repository Job Dispatcher" },
	{ oracle_emrep_ExtMsgID.repository_job_backlog, "Durchschnittl. Backlog von Job Dispatcher Job-Schritt" },

	{ oracle_emrep_ExtMsgID.No_Agents, "Aktive Agents"},
	{ oracle_emrep_ExtMsgID.agent_Count, "Anzahl von aktiven Agents"},

	{ oracle_emrep_ExtMsgID.Agent_Status, "Agent-Status"},
	{ oracle_emrep_ExtMsgID.agent_name, "Agent-Name" },
	{ oracle_emrep_ExtMsgID.restart_count, "Anzahl von Neustarts" },
	
	{ oracle_emrep_ExtMsgID.Notification_Method_Performance, "Performance von Benachrichtigungsmethode"},
	{ oracle_emrep_ExtMsgID.method_type, "Methodentyp" },
	{ oracle_emrep_ExtMsgID.notifications_queued, "Wartende Benachrichtigungen" },
	{ oracle_emrep_ExtMsgID.delivery_time, "Durchschnittliche Zustellungsdauer (ms)"},
	{ oracle_emrep_ExtMsgID.total_delivery_time, "Durchschnittliche Zustellungsdauer (ms)"},

	{ oracle_emrep_ExtMsgID.Repo_Collection_Performance, "Performance der Repository Collections"},
	{ oracle_emrep_ExtMsgID.repo_taskclass, "Task-Klasse"},
	{ oracle_emrep_ExtMsgID.repo_throughput, "Gesamter Durchsatz über Worker" },
	{ oracle_emrep_ExtMsgID.repo_workers, "Anzahl von Workern" },
	{ oracle_emrep_ExtMsgID.repo_waiting, "Collections, die auf Ausführung warten" },
	{ oracle_emrep_ExtMsgID.repo_processing, "Verarbeitete Collections"},
	{ oracle_emrep_ExtMsgID.repo_duration, "Collection-Dauer (Sekunden)"},
	
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_comp, "Konformität der Zielsicherheit"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_comp_descr, "Misst die Konformität der Zielsicherheits-Policy im Laufe der Zeit."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_comp, "Konformität der Gruppensicherheit"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_comp_descr, "Misst die Konformität der Zielsicherheits-Policy einer Gruppe im Laufe der Zeit."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_new, "Neue Zielsicherheitsverletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_new_descr, "Berechnet die Anzahl der neuen Verletzungen der Zielsicherheits-Policy im Laufe der Zeit."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_clrd, "Gelöste Zielsicherheitsverletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_tgt_sec_viol_clrd_descr, "Berechnet die Anzahl von Verletzungen der Zielsicherheits-Policy, die im Laufe der Zeit gelöst wurden."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_new, "Neue Gruppensicherheitsverletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_new_descr, "Berechnet die Anzahl der neuen Verletzungen der Sicherheits-Policy für eine Gruppe im Laufe der Zeit."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_clrd, "Gelöste Gruppensicherheitsverletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_sec_viol_clrd_descr, "Berechnet die Anzahl von Verletzungen der Sicherheits-Policy, die für eine Gruppe im Laufe der Zeit gelöst wurden."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_object_target_guid, "Objektziel-Guid"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_object_target_guid_desc, "Identifiziert das Ziel der Metrik, seit die Metrik in dem EM Rep-Ziel enthalten ist."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_compliance_score, "Konformitätsbewertung"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_compliance_score_desc, "Die Konformitätsbewertung"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_violation_level, "Verletzungsgrad"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_violation_level_desc, "Verletzungsgrad"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_new_violations, "Neue Verletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_new_violations_desc, "Neue Verletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_cleared_violations, "Gelöste Verletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_cleared_violations_desc, "Gelöste Verletzungen"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_tgt_guid, "Gruppenziel-Guid"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_grp_tgt_guid_desc, "Identifiziert das Gruppenziel der Metrik, seit die Metrik in dem EM Rep-Ziel enthalten ist."},
	{ oracle_emrep_ExtMsgID.oracle_emrep_mem_tgt_type, "Member-Zieltyp"},
	{ oracle_emrep_ExtMsgID.oracle_emrep_mem_tgt_type_desc, "Identifiziert den Zieltyp des Members."}

	};
}

/*
 * Gives German text for the same keys, in the same order, as the root EmdConfigResourceBundle
 * class, and ResourceBundle.getBundle picks it for a German locale. Its parent is the root bundle,
 * so a key missing here silently returns the English value instead of failing. A key added to the
 * root therefore needs a matching row here for German pages to stay fully translated.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * The _de suffix also serves regional German locales such as de_AT or de_CH, because getBundle
 * falls back to the language-only candidate when no more specific class exists. getBundle creates
 * the class by reflection, so it must stay public with a no-argument constructor.
 */
public class EmdConfigResourceBundle_de extends ListResourceBundle{
	
	/**
	 * Hands ListResourceBundle the static array, from which it builds its lookup table on first
	 * use. A key found here shadows the same key in the English parent. If a key were repeated
	 * within this array, its last row would win.
	 */
	public Object[][] getContents(){
		return contents;
		
	}
	
	static final Object[][] contents = {
			{"ADD_DB_USER_TIP_TEXT","F\u00fcllen Sie die Felder aus, um sich bei der Datenbank anzumelden, die Sie hinzuf\u00fcgen m\u00f6chten. Sie m\u00fcssen sich als Benutzer mit Sysdba-Systemberechtigung anmelden und dann auf die Schaltfl\u00E4che Skript weiterleiten und ausf\u00fchren klicken, um einen \u00fcberwachenden Benutzer zu erstellen."},
			{"CANCEL_BUTTON","Abbrechen"},
			{"CONTINUE_BUTTON","Fortfahren"},
			{"BACK_BUTTON","Zur\u00fcck"},
			{"REMOVE_BUTTON","Entfernen"},
			{"INSTALL_AGENT_LABEL","Agent installieren"},
			{"INSTALL_AGENT_TITLE","Oracle Enterprise Manager - Agent installieren"},
			{"INSTALL_AGENT_HEADER","Agent installieren"},
			{"INSTALL_AGENT_DESC","Die folgenden Informationen werden f\u00fcr das Herunterladen, Installieren und Konfigurieren des Agenten ben\u00f6tigt."},
			{"DOWNLOAD_AGENT_LABEL","Agent herunterladen"},
			{"DOWNLOAD_AGENT_TITLE","Oracle Enterprise Manager - Agenten-Dateien herunterladen"},
			{"DOWNLOAD_AGENT_HEADER","Herunterladen"},
			{"DOWNLOAD_AGENT_DESC","Befolgen Sie die Instruktionen in der unten aufgef\u00fchrten Reihenfolge, um den Agenten herunterzuladen, zu installieren und zu konfigurieren."},
			{"MACHINE_NAME","Rechnername"},
			{"HOST_NAME","Host-Name"},
			{"HOST_NAME_ERR_MSG","Host-Name ist leer"},
			{"HOST_NAME_ERR_ACTION","Geben Sie einen Host-Namen an..."},
			{"OPERATING_SYSTEM","Betriebssystem"},
			{"OPERATING_SYSTEM_ERR_MSG","Kein Betriebssystem ausgew\u00e4hlt"},
			{"OPERATING_SYSTEM_ERR_ACTION","W\u00e4hlen Sie ein g\u00fcltiges Betriebssystem..."},
			{"ORACLE_HOME","Oracle-Standardverzeichnis"},
			{"SELECT_OS_DESC_BAK","W\u00e4hlen Sie das Betriebssystem des Rechners, auf dem EMD installiert wird."},
			{"SELECT_OS_DESC","Um einen plattform-spezifischen Agenten herunterzuladen, w\u00e4hlen Sie das Betriebssystem des Rechners, auf dem der Agent installiert wird, und klicken dann auf die Schaltfl\u00E4che Fortfahren unten."},
			{"SELECT_OS_INST","<Betriebssystem ausw\u00e4hlen>"},
			{"PAGE_ACCESS_ERR_MSG","Fehler beim Zugriff auf Seite"},
			{"INSTALL_AGENT_PRIV_ERR_MSG","Sie haben keine Berechtigungen (Create Target) f\u00fcr den Zugriff auf diese Seite. Melden Sie sich als Benutzer mit den entsprechenden Berechtigungen an, damit Sie auf diese Seite zugreifen k\u00f6nnen."},
			{"RETURN_TO_AGENTS_PAGE_MSG","Zur\u00fcck zur Seite Agenten"},
			{"DOWNLOAD_AGENT_INSTR_TEXT","Instruktionen f\u00fcr Herunterladen und Installation:"},
			{"DOWNLOAD_AGENT_ERR_MSG","Klicken Sie auf die Schaltfl\u00E4che Zur\u00fcck, und wiederholen Sie den Versuch."},
			{"INSUFFICIENT_DATA_MSG","Nicht ausreichende Daten"},
			{"ERR_MISSING_PROP","Fehlende Eigenschaften"},
			{"ERROR","Fehler"},
			{"FILE_DOWNLOAD_ERR_MSG","Fehler beim Herunterladen von Datei"},
			{"FILE_NOT_FOUND_ERR_MSG","Datei nicht gefunden: "},
			{"CORRECT_THE_ERROR_MSG","Korrigieren Sie die folgenden Fehler"},
			{"INSTALL_AGENT_MSG","Wo m\u00f6chten Sie den Agenten installieren?"},
			{"DOWNLOAD_INSTR_MSG_1_P1","Herunterladen durch Klicken "},
			{"DOWNLOAD_INSTR_MSG_1_P2","hier"},
			{"DOWNLOAD_INSTR_MSG_2","Heruntergeladene Datei einblenden"},
			{"DOWNLOAD_INSTR_MSG_3","Setup ausf\u00fchren"},
			{"DOWNLOAD_INSTR_MSG_4_P1","Klicken Sie "},
			{"DOWNLOAD_INSTR_MSG_4_P2","hier"},
			{"DOWNLOAD_INSTR_MSG_4_P3","um die Installation abzuschlie\u00dfen"},
			{"AGENT_TO_OMS_TIME","Antwortzeit von Agent an Management Service (ms)"}
			
	};

}

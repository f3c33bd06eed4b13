/*
 * Supplies the German text for a fixed set of message keys: dashboard labels, chart titles,
 * severity names, report instructions and a validation error. As a ListResourceBundle subclass, it
 * only hands over a constant table through getContents, and the superclass turns that table into
 * its key lookup. ResourceBundle.getBundle picks this class for a German locale by the _de suffix
 * on the base name EsaMsg. A key missing here is looked up in the parent bundle that getBundle
 * chains in, and getString throws MissingResourceException if no bundle holds it. Values
 * containing {0}, {1} or {2} are patterns that callers fill in themselves.
 */
package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
* German message resource bundle for Enterprise Security.
*/
public class EsaMsg_de extends ListResourceBundle
{

  /**
  * Returns the content of the message resource bundle.
  * The content is a 2 dimensional static array of german messages.
  * @return  The bundle contents as a Object[][] with the messages in it. The actual content is stored in the "contents" object of EsaMsg_de class.
  */

	public   Object[][] getContents()
    {
      // Returns the shared static array itself, not a copy, so a caller that writes into it
      // changes the rows every later reader of contents sees. ListResourceBundle calls this when
      // it first needs its lookup and copies the pairs into a map, which makes this array the
      // single source of this bundle's keys and values. Application code normally reaches these
      // strings through getString or getObject with a key rather than through this method; for
      // example, getString("NEW_LBL") yields "Neu".
      return contents;
    }

    /**
     * Each row is a two-element pair of key and German value, and row order does not matter to
     * lookup. When ListResourceBundle builds its map, a null key or value throws
     * NullPointerException and a repeated key keeps only the later row, so new keys must be
     * unique. Several _INSTR_TEXT keys have an ALL_ twin worded for all database targets instead
     * of the selected one, as TABSP_OWN_INSTR_TEXT and ALL_TABSP_OWN_INSTR_TEXT show. Filling
     * LBL_TIME_PERIOD_IN_DAYS with 7 gives "Letzte 7 Tage"; under MessageFormat a single quote
     * starts quoted text, so a literal quote in a formatted value must be written twice.
     */
    static final Object[][] contents = 
    {
       {"SECURITY", "Sicherheit" }, 
       {"SECURITY_AT_A_GLANCE", "Sicherheit auf einen Blick" }, 
       {"ENT_SECURITY_AT_A_GLANCE", "Enterprise Security auf einen Blick" }, 
       {"LAST_24_HRS", "Letzte 24 Stunden" }, 
       {"LAST_7_DAYS", "Letzte 7 Tage" }, 
       {"LAST_31_DAYS", "Letzte 31 Tage" }, 
       {"VIOL_FLUX_GRAPH_LABEL", "Anzahl von Verletzungen" }, 
       {"COMPL_SCORE_GRAPH_LABEL", "Erreichter Prozentsatz der Konformität (%)" }, 
       {"COMPL_SCORE_HDR", "Erreichter Prozentsatz der Konformität (%)" }, 
       {"VIOL_FLUX_HDR", "Verletzungs-Fluss" }, 
       {"FILTER_BY_HDR", "Filter" }, 
       {"SEVERITY_LBL", "Dringlichkeit" }, 
       {"SEVERITY_CRIT_LBL", "Kritisch" }, 
       {"SEVERITY_WARN_LBL", "Warnung" }, 
       {"SEVERITY_INFO_LBL", "Informationsmeldung" }, 
       {"SEC_VIOL_SINCE_LBL", "Daten anzeigen" }, 
       {"NEW_VIOL_IN_LAST_24_HRS", "Neu in den letzten 24 Stunden" }, 
       {"POLICY_VIOLATIONS", "Policy-Verletzungen" }, 
       {"SEC_POLICY_VIOLATIONS", "Verletzungen der Sicherheits-Policy" }, 
       {"TGT_GRP_LBL", "Zielgruppe" }, 
       {"REL_LINKS_HDR", "Zugehörige Links" }, 
       {"FIXED_LBL", "Gelöscht" }, 
       {"NEW_LBL", "Neu" }, 
       {"ALL", "Alle" }, 
       {"MEMBER", "Mitglied" }, 
       {"TOP_VIOL_TARGETS_HDR", "{0} Ziele, die verletzen" }, 
       {"TOP_VIOL_MEMBER_TARGETS_HDR", "Member-Ziele, die verletzen" }, 
       {"TOP_VIOL_ALL_TARGETS_HDR", "Alle Ziele, die verletzen" }, 
       {"ALL_TARGETS", "Alle Ziele" }, 
       {"VIOL_SUMM_BY_SEVERITY_HDR", "Dringlichkeitsstatistiken" },
       {"CRIT_SEC_PATCH_ADV_HDR", "Kritische Sicherheits-Patch Advisorys" },  
       {"CRIT_PATCH_ADV_HDR", "Kritische Patch Advisorys" }, 
       {"MANAGE_POLICY_LIB_LINK", "Policy Library verwalten" }, 
       {"POLICY_VIOLATIONS_LINK", "Policy-Verletzungen" }, 
       {"TREND_OVW_LINK", "Trend-Überblick" }, 
       {"CRIT_IMG_SHRT_DESC", "Kritische Sicherheitsverletzungen" }, 
       {"WARN_IMG_SHRT_DESC", "Sicherheitsverletzungen mit Warnung" }, 
       {"INFO_IMG_SHRT_DESC", "Sicherheitsverletzungen mit Informationsmeldung" }, 
       {"CRIT_RULE_IMG_SHRT_DESC", "Verletzte kritische Sicherheitsregeln" }, 
       {"WARN_RULE_IMG_SHRT_DESC", "Verletzte Sicherheitsregeln mit Warnung" }, 
       {"INFO_RULE_IMG_SHRT_DESC", "Verletzte Sicherheitsregeln mit Informationsmeldung" }, 
       {"VIOL_FLUX_SHRT_DESC", "Diagramm Verletzungs-Fluss" }, 
       {"COMPL_SCORE_SHRT_DESC", "Diagramm Erreichter Prozentsatz der Konformität" }, 
       {"CURRENT_VIOLATIONS", "Aktuell" }, 
       {"RULES_VIOLATED", "Eindeutige Regeln verletzt" }, 
       {"SEV_SEL_ERR", "Mindestens eine Sicherheitsebene muss ausgewählt sein" }, 
       {"LAST_SEC_EVAL", "Letzte Sicherheitsauswertung" }, 
       {"LOCKED_IMG_SHRT_DESC", "Keine Verletzungen der Sicherheits-Policy: 100% konform" }, 
       {"UNLOCKED_IMG_SHRT_DESC", "Es sind {0} Kritische Sicherheitsverletzungen, {1} Sicherheitsverletzungen mit Warnungen und {2} Sicherheitsverletzungen mit Informationsmeldung vorhanden" }, 
       {"NO_VIOLATIONS_FOUND", "(Keine Policy-Verletzungen gefunden)" }, 
       {"LBL_TARGETNAME", "Name" }, 
       {"LBL_VIOLATIONCOUNT", "Aktuell" }, 
       {"LBL_CLEARED", "Gelöscht" }, 
       {"LBL_NEW", "Neu" }, 
       {"LBL_POLICY_VIOLATED", "Eindeutige Regeln verletzt" }, 
       {"LBL_TARGETTYPE", "Typ" }, 
       {"LBL_SEVERITY", "Dringlichkeit" }, 
       {"LBL_TIME_PERIOD_IN_DAYS", "Letzte {0} Tage" }, 
       {"LBL_TIME_PERIOD_IN_HRS", "Letzte {0} Stunden" }, 
       {"POW_PRIV_INSTR_TEXT", "In diesem Bericht werden die Benutzer und Rollen angezeigt, die die Berechtigung CREATE, Zugriff zu einem beliebigen Dictionary sowie die Berechtigung ANY haben und schließlich die Benutzer und Rollen mit der Berechtigung ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE oder CREATE LIBRARY in dem ausgewählten Datenbankziel. Wenn z.B. die Berechtigung ALTER SESSION dem Benutzer ADAMS über die Rolle CONNECT erteilt wurde, wird in dem Eintrag ALTER SESSION->CONNECT->ADAMS angezeigt. " }, 
       {"DIR_PRIV_INSTR_TEXT", "In diesem Bericht werden die Benutzer angezeigt, denen Berechtigungen auf dem ausgewählten Datenbankziel direkt erteilt wurden und nicht über eine Rolle. In dem Diagramm werden nur die Top 15 Berechtigungen angezeigt. " }, 
       {"ALL_PRIV_INSTR_TEXT", "In diesem Bericht werden die Benutzer und Rollen angezeigt, die die Berechtigungen GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY und BECOME USER in dem ausgewählten Datenbankziel haben. Wenn z.B. GRANT ANY PRIVILEGE dem Benutzer SYS über die Rolle DBA erteilt wurde, enthält der Eintrag GRANT ANY PRIVILEGE->DBA->SYS." },	
	{"PUB_EXE_INSTR_TEXT", "In diesem Bericht werden die System-Packages angezeigt, für die PUBLIC Ausführungsberechtigungen in dem ausgewählten Datenbankziel hat." },
	{"CONN_RES_INSTR_TEXT", "In diesem Bericht werden Benutzer und Rollen mit der Rolle CONNECT oder RESOURCE, einer Rolle wie '%CATALOG%' oder mit der DBA-Rolle in dem ausgewählten Datenbankziel. Wenn z.B. die Rolle CONNECT dem Benutzer DBSNMP über die Rolle OEM_MONITOR erteilt wurde, enthält der Eintrag CONNECT->OEM_MONITOR->DBSNMP." },
	{"TABSP_OWN_INSTR_TEXT", "In diesem Bericht werden die Tablespaces des ausgewählten Datenbankziels und deren Eigentümer angezeigt." },
	{"WITH_GRANT_INSTR_TEXT", "In diesem Bericht werden die Datenbankberechtigungen angezeigt, die mit der Option WITH GRANT oder WITH ADMIN in dem ausgewählten Datenbankziel erteilt wurden. Die Diagramme enthalten nur die Top 15 Berechtigungen." },
	{"DBA_GRP_INSTR_TEXT", "In diesem Bericht werden die Betriebssystembenutzer angezeigt, die in der Benutzergruppe DBA enthalten sind." },
	{"ORAHOME_OWN_INSTR_TEXT", "In diesem Bericht werden die Eigentümer und Berechtigungen von Dateien in dem Oracle-Standardverzeichnis und die Berechtigungen von Trace- und Audit-Dateien des ausgewählten Datenbankziels angezeigt." },
	{"PUB_PERM_INSTR_TEXT", "In diesem Bericht werden die Datenbankberechtigungen angezeigt, die Public in dem ausgewählten Datenbankziel erteilt wurden." },
	{"KEY_OBJ_INSTR_TEXT", "In diesem Bericht werden Benutzer mit Zugriff zu den Tabellen AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS in dem ausgewählten Datenbankziel angezeigt." },
       {"ALL_POW_PRIV_INSTR_TEXT", "In diesem Bericht werden die Benutzer und Rollen angezeigt, die die Berechtigung CREATE, Zugriff zu einem beliebigen Dictionary und die Berechtigung ANY haben, und schließlich die Benutzer und Rollen mit der Berechtigung ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE oder CREATE LIBRARY in allen Datenbankzielen. Wenn z.B. die Berechtigung ALTER SESSION dem Benutzer ADAMS über die Rolle CONNECT erteilt wurde, enthält der Eintrag ALTER SESSION->CONNECT->ADAMS.. " }, 
       {"ALL_DIR_PRIV_INSTR_TEXT", "In diesem Bericht werden die Benutzer angezeigt, denen Berechtigungen auf alle Datenbankziele direkt und nicht über eine Rolle erteilt wurden." },
       {"ALL_ALL_PRIV_INSTR_TEXT", "In diesem Bericht werden die Benutzer und Rollen angezeigt, die die Berechtigungen GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY und BECOME USER in allen Datenbankzielen haben. Wenn z.B. die Berechtigung GRANT ANY PRIVILEGE dem Benutzer SYS über die Rolle DBA erteilt wurde, enthält der Eintrag GRANT ANY PRIVILEGE->DBA->SYS" },
	{"ALL_PUB_EXE_INSTR_TEXT", "In diesem Bericht werden die System-Packages angezeigt, für die PUBLIC Ausführungsberechtigungen in allen Datenbankzielen hat." },
	{"ALL_CONN_RES_INSTR_TEXT", "In diesem Bericht werden Benutzer und Rollen mit der Rolle CONNECT oder RESOURCE, einer Rolle wie '%CATALOG%' oder mit der DBA-Rolle in dem ausgewählten Datenbankziel angezeigt. Wenn z.B. die Rolle CONNECT dem Benutzer DBSNMP über die Rolle OEM_MONITOR erteilt wurde, enthält der Eintrag CONNECT->OEM_MONITOR->DBSNMP." },
       {"ALL_WITH_GRANT_INSTR_TEXT", "In diesem Bericht werden die Datenbankberechtigungen angezeigt, die mit der Option WITH GRANT oder WITH ADMIN in allen Datenbankzielen erteilt wurden." },
       {"ALL_DBA_GRP_INSTR_TEXT", "In diesem Bericht werden die Betriebssystembenutzer angezeigt, die in der Benutzergruppe DBA enthalten sind." }, 
       {"ALL_ORAHOME_OWN_INSTR_TEXT", "In diesem Bericht werden die Eigentümer und Berechtigungen von Dateien nach Oracle-Standardverzeichnis und die Berechtigungen von Trace- und Audit-Dateien von allen Datenbankzielen angezeigt." }, 
       {"ALL_TABSP_OWN_INSTR_TEXT", "In diesem Bericht werden die Tablespaces aller Datenbankziele und deren Eigentümer angezeigt." }, 
       {"ALL_PUB_PERM_INSTR_TEXT", "In diesem Bericht werden die Datenbankberechtigungen angezeigt, die Public in allen Datenbankzielen erteilt wurden." }, 
       {"ALL_KEY_OBJ_INSTR_TEXT", "In diesem Bericht werden die Benutzer mit Zugriff zu den Tabellen AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS in allen Datenbankzielen angezeigt." }, 
       {"VIOL_FLUX_INSTR_TEXT", "In diesem Bericht wird ein Diagramm angezeigt, in dem neue und gelöste Sicherheitsverletzungen bei allen Zielen für einen ausgewählten Zeitraum verglichen werden." }, 
       {"SEC_COMPL_INSTR_TEXT", "In diesem Bericht wird ein Diagramm angezeigt, in dem die Konformitätsbewertung der Sicherheits-Policy von allen Zielen verglichen mit einem ausgewählten Zeitraum dargestellt wird." }, 
       {"USER_OR_ROLE", "Berechtigungen, Rollen und Benutzer" }, 
       {"PRIV_OR_ROLE", "Berechtigung oder Rolle" }, 
       {"USER_ID", "Benutzer" }, 
       {"PRIVILEGE_ID", "Berechtigung" }, 
       {"PACKAGE_ID", "Package" }, 
       {"GRANTED_ROLE", "Erteilte Rolle" }, 
       {"TABSP_ID", "Tablespace" }, 
       {"OS_USER_ID", "Betriebssystembenutzer" }, 
       {"FILE_ID", "Datei" }, 
       {"OWNER_ID", "Eigentümer" }, 
       {"PERMISSION_ID", "Berechtigung" }, 
       {"PURPOSE_ID", "Zweck" }, 
       {"OBJECT_ID", "Objekt" }, 
       {"OBJECT_NAME_ID", "Objektname" }, 
	{"DB_TGT_NAME", "Datenbankzielname" },
	{"ESAPROP_JOB_TYPE", "Konfiguration der Sicherheits-Policy"},
	{"ESAPROP_MAX_COUNT", "Maximale Zeilenanzahl"},
	{"ESAPROP_MAX_COUNT_HINT", "Geben Sie die maximale Anzahl von Zeilen ('All' für alle Zeilen) ein, die aus der agent-seitigen Metrik hochgeladen werden können, die mit der ausgewählten Policy verknüpft ist."},
	{"SEC_POL_LBL" , "Sicherheits-Policy"},
	{"NO_POL_INFO_MSG" , "Für den ausgewählten Zieltyp ist keine Sicherheits-Policy definiert"},
       {"VALIDATE_ERROR_MSG", "Das obligatorische Feld muss eine positive Ganzzahl oder 'Alle' enthalten."},

    };
}

package oracle.sysman.eml.ecm.compliance;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies handleGetObject and getKeys. This class only provides the pair
 * table, so lookups, key iteration and the parent fallback all come from the superclass. A lookup
 * for a key absent here and from every parent throws MissingResourceException rather than
 * returning null.
 */
public class ComplianceMsg_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, on the first lookup or key listing, and builds its
     * internal map from the result. Edits made to the array after that point do not reach an
     * instance that has already loaded. It reads each row as key at index 0 and value at index 1
     * and casts the key to String. A null key or value in any row makes that load fail with
     * NullPointerException.
     */
    public Object[][] getContents()
    {

        // Returns the shared static array itself, not a copy. Every instance of this bundle
        // therefore loads from the same rows.
        return contents;
    }

    /**
     * Each inner array is one {key, value} pair. All keys and values are Strings, so getString
     * works for every key without a ClassCastException. Placeholders such as {0} through {3} stay
     * in the text as literal characters; this table never substitutes them. Only a caller that
     * formats the text fills them in, for example "Auswertung {0} geplant." with a job name. When
     * the same key appears twice, the map keeps whichever pair is put last. SQL_ERROR occurs twice
     * with identical text " SQL-Fehler ", leading and trailing spaces included, so a lookup
     * returns that same string either way. LBL_BLANK maps to an empty string, which is a valid
     * non-null value.
     */
    static final Object[][] contents = {
            {
                    "PAGE_TITLE_SCHEDULE_EVALUATION", "Auswertung planen: {0}"
            },
            {
                    "PAGE_TITLE_EDIT_SCHEDULE_EVALUATION",
                            "Geplante Auswertung bearbeiten: {0}"
            },
            {
                    "PAGE_TITLE_VIEWSTANDARD", "Policy-Gruppe: {0}"
            },
            {
                    "PAGE_TITLE_VIEWVIOLATIONS", "Auswertungsergebnisse: {0}"
            },
            {
                    "SQL_ERROR", " SQL-Fehler "
            },

            {
                    "PAGE_TITLE_COMPLIANCELIBRARY", "Policy-Gruppen-Library"
            },
            {
                    "PAGE_TITLE_COMPLIANCERESULTS",
                            "Ergebnisse der Policy-Gruppenauswertung"
            },
            {
                    "PAGE_TITLE_COMPLIANCEJOBS", "Geplante Auswertungen: {0}"
            },
            {
                    "PAGE_TITLE_COMPLIANCEERRORS",
                            "Fehler bei der Policy-Gruppenauswertung"
            },
            {
                    "COMPLIANCE_EVALUATION", "Konformit\u00E4tsauswertung"
            },
            {
                    "CE_JOB", "Konformit\u00E4tsauswertung"
            },

            {
                    "LBL_JOBNAME", "Auswertungsname"
            },
            {
                    "LBL_JOBSTATUS", "Status"
            },
            {
                    "LBL_JOBTYPE", "Job-Typ"
            },
            {
                    "LBL_SCHEDULED", "Geplant"
            },

            {
                    "LBL_TARGETTYPE", "Zieltyp"
            },
            {
                    "LBL_SCHEDULECOMPLIANCE", "Ausf\u00FChrungsplan"
            },
            {
                    "LBL_DESC", "Beschreibung"
            },
            {
                    "LBL_TARGET", "Nach Ziel filtern"
            },
            {
                    "CHOICE_NONE", "Alle"
            },

            {
                    "BTN_OK", "OK"
            },
            {
                    "BTN_EDIT", "Bearbeiten"
            },
            {
                    "BTN_YES", "Ja"
            },
            {
                    "BTN_NO", "Nein"
            },
            {
                    "BTN_RETURN", "Zur\u00FCck"
            },
            {
                    "BTN_CANCEL", "Abbrechen"
            },
            {
                    "BTN_SELECT", "Ziel w\u00E4hlen"
            },
            {
                    "BTN_CLEAR", "L\u00F6schen"
            },

            {
                    "BTN_SCHEDULEDEVALS", "Geplante Auswertungen"
            },

            {
                    "HDR_SCHEDULE", "Ausf\u00FChrungsplan"
            },
            {
                    "COMPLIANCE_JOBNAME", "CS {0} {1}"
            },
            {
                    "HDR_TARGETS", "Ziele"
            },
            {
                    "DESC_ADDTARGETS", "F\u00FCgen Sie die auszuwertenden Ziele hinzu."
            },
            {
                    "NO_TARGETS_FOUND", "(Keine Ziele gefunden)"
            },
            {
                    "TBLSUM_TARGETS",
                            "In dieser Tabelle wird eine Liste mit Zielen angezeigt."
            },
            {
                    "BTN_REMOVE", "Entfernen"
            },
            {
                    "BTN_ADD", "Hinzuf\u00FCgen"
            },
            {
                    "LBL_TARGETNAME", "Ziel"
            },
            {
                    "LBL_TYPE", "Typ"
            },

            {
                    "ERR_NO_SELECTION", "Keine Elemente ausgew\u00E4hlt"
            },
            {
                    "ERRMSG_NO_SELECTION_REMOVE",
                            "W\u00E4hlen Sie ein oder mehrere zu entfernende Elemente aus."
            },
            {
                    "MSG_JOBSUBMITTED", "Auswertung {0} geplant."
            },

            {
                    "ERR_JOBDELETE",
                            "Fehler beim L\u00F6schen der Auswertung: {0}."
            },
            {
                    "MSG_JOBMODIFIED", "Auswertung {0} ge\u00E4ndert."
            },
            {
                    "MSG_JOBDELETED", "Auswertung {0} gel\u00F6scht."
            },

            {
                    "ERR_JOBSUBMITTED",
                            "Fehler bei der geplanten Auswertung: {0}."
            },
            {
                    "ERR_DUPJOBNAME",
                            "Auswertungsname {0} ist vorhanden. Name muss eindeutig sein. Geben Sie einen neuen Auswertungsnamen ein."
            },
            {
                    "ERRHDR_SCHEDULE", "Ausf\u00FChrungplanfehler"
            },
            {
                    "ERRMSG_SCHEDULE",
                            "Fehler bei der Planung der Konformit\u00E4tsauswertung."
            },

            {
                    "HDR_NAMETRUNC", "Auswertungsname zu lang"
            },
            {
                    "MSG_NAMETRUNC", "Wert auf {0} Zeichen abgeschnitten."
            },
            {
                    "ERRHDR_INSUFFPRIVS", "Nicht ausreichende Berechtigungen"
            },

            {
                    "ERR_INSUFFPRIVS",
                            "Sie verf\u00FCgen nicht \u00FCber die mindestens erforderliche OPERATOR-Berechtigung f\u00FCr den Zugriff auf alle Ziele in der geplanten Auswertung {0}. Diese Zugriffsberechtigung ist erforderlich, um die geplante Auswertung zu bearbeiten."
            },
            {
                    "ERR_NOPRIVJOBDELETE",
                            "Sie sind nicht der Eigent\u00FCmer oder haben keine ausreichenden Berechtigungen, um die geplante Auswertung {0} zu l\u00F6schen."
            },
            {
                    "ERR_EDITJOB",
                            "Die einmalige Auswertung erfolgt und wird nach Abschluss gel\u00F6scht. Nur ausstehende geplante Berechtigungen k\u00F6nnen ge\u00E4ndert oder gel\u00F6scht werden."
            },
            {
                    "ERR_EDIT_JOBDOESNOTEXIST",
                            "Die geplante Auswertung {0} ist nicht mehr vorhanden. Sie m\u00FCssen eine neue Auswertung planen, wenn Sie die Policy-Gruppe erneut auswerten m\u00F6chten."
            },
            {
                    "ERR_DELETE_JOBDOESNOTEXIST",
                            "Die geplante Auswertung {0} ist nicht mehr vorhanden."
            },
            {
                    "HDR_CONFIRMATION", "Best\u00E4tigung"
            },

            {
                    "MSG_CONFIRM_DELETE_JOB",
                            "M\u00F6chten Sie die Auswertung wirklich l\u00F6schen: {0} ?"
            },
            {
                    "MSG_CONFIRM_DELETE_RESULTS",
                            "M\u00F6chten Sie die Auswertungsergebnisse f\u00FCr {0} wirklich l\u00F6schen?"
            },
            {
                    "MSG_EVAL_RESULTS_DELETED",
                            "Auswertungsergebnisse f\u00FCr {0} gel\u00F6scht."
            },
            {
                    "MSG_EVAL_RESULTS_PARTIAL_DELETED",
                            "Sie verf\u00FCgen nicht \u00FCber die mindestens erforderliche OPERATOR-Berechtigung f\u00FCr den Zugriff auf alle Ziele, f\u00FCr die Auswertungsergebnisse vorhanden sind. Diese Zugriffsberechtigung ist erforderlich, um die Auswertungsergebnisse zu l\u00F6schen. Deshalb wurden nur die Auswertungsergebnisse, f\u00FCr die Sie OPERATOR-Berechtigungen haben, gel\u00F6scht. "
            },
            {
                    "SQL_ERROR", " SQL-Fehler "
            },

            {
                    "LBL_STANDARDNAME", "Policy-Gruppe"
            },
            {
                    "LBL_VERSION", "Version"
            },
            {
                    "LBL_KEYWORDS", "Schl\u00FCsselw\u00F6rter"
            },
            {
                    "LBL_AUTHOR", "Autor"
            },
            {
                    "LBL_DESCRIPTION", "Beschreibung"
            },
            {
                    "LBL_EVALDESCRIPTION", "Auswertungsbeschreibung"
            },
            {
                    "LBL_JOBCOUNT", "Auswertungen"
            },
            {
                    "LBL_TARGETCOUNT", "Ziele"
            },
            {
                    "LBL_OWNER", "Eigent\u00FCmer"
            },
            {
                    "LBL_SCORE", "Bewertung (%)"
            },
            {
                    "LBL_VALUE", "Wert"
            },
            {
                    "LBL_LIFECYCLE", "Lifecycle-Modus"
            },
            {
                    "BTN_SCHEDULE", "Auswertung planen"
            },
            {
                    "BTN_DELETE", "L\u00F6schen"
            },
            {
                    "BTN_DETAILS", "Details anzeigen"
            },

            {
                    "SHORTDESC_HELPICON", "Zus\u00E4tzliche Hilfe"
            },
            {
                    "SHORTDESC_NOTEICON", "Hinweis zu Empfehlungen"
            },
            {
                    "SHORTDESC_CIGAR",
                            "Zigarrendiagramm mit dem Prozentsatz von Verletzungen"
            },

            {
                    "TAB_LIBRARY", "Library"
            },
            {
                    "TAB_EVALUATIONRESULTS", "Bewertungsergebnisse"
            },
            {
                    "TAB_ERRORS", "Fehler"
            },
            {
                    "TBLSUM_RESULTSTABLE",
                            "In dieser Tabelle werden die Suchergebnisse angezeigt."
            },
            {
                    "ERRHDR_MISSINGDATA", "Fehlende Daten"
            },
            {
                    "ERRMSG_MISSINGJOBNAME",
                            "Ein Auswertungsname muss eingegeben werden, um diese Auswertung zu planen."
            },

            {
                    "ERRMSG_MISSINGTARGETS",
                            "Mindestens ein Ziel muss hinzugef\u00FCgt werden, um diese Auswertung zu planen."
            },

            {
                    "MSG_NA", "Nicht anwendbar"
            },

            {
                    "HDR_COMPLIANCE_BROWSER", "Policy-Gruppendetails"
            },
            {
                    "HDR_STANDARDDETAILS", "Policy-Gruppen\u00FCbersicht"
            },
            {
                    "HDR_FOLDERDETAILS", "Ordner\u00FCbersicht"
            },
            {
                    "HDR_RESULTS", "Ergebnisse"
            },

            {
                    "HDR_STANDARD", "Policy-Gruppe: {0}"
            },
            {
                    "HDR_FOLDER", "Ordner: {0}"
            },
            {
                    "HDR_RULE", "Regel: {0}"
            },
            {
                    "TAB_DETAILS", "Zusammenfassung"
            },
            {
                    "TAB_RULEDETAILS", "Verletzungen"
            },
            {
                    "TAB_CHART", "Trend-\u00DCberblick"
            },

            {
                    "TYPE_STANDARD", "Policy-Gruppe"
            },
            {
                    "TYPE_FOLDER", "Ordner"
            },
            {
                    "TYPE_RULE", "Regel"
            },

            {
                    "LBL_TARGETSTESTED", "Ausgewertete Ziele"
            },
            {
                    "LBL_RULESVIOLATED", "Verletzt"
            },
            {
                    "LBL_RULESCOMPLIANT", "Konform"
            },
            {
                    "LBL_RULESERROR", "Fehler"
            },
            {
                    "LBL_RULESNOTEVALUATED", "Nicht ausgewertet"
            },
            {
                    "LBL_NOOFVIOLATIONS", "Anzahl von Verletzungen"
            },
            {
                    "LBL_AVECOMPLIANCESCORE",
                            "Durchschnittlicher erreichter Prozentsatz der Konformit\u00E4t (%)"
            },
            {
                    "LBL_COMPLIANCESCORE",
                            "Erreichter Prozentsatz der Konformit\u00E4t (%)"
            },
            {
                    "LBL_RULES_AVERAGE_HEADER", "Durchschnittliche Anzahl von Regeln"
            },

            {
                    "LBL_RULES_NUMBER_HEADER", "Anzahl von Regeln"
            },
            {
                    "LBL_AVERULES_NONCOMPLAINT", "Nicht konform"
            },
            {
                    "LBL_AVERULES_INERROR", "Fehler"
            },

            {
                    "LBL_AVERULES_COMPLIANT", "Konform"
            },
            {
                    "LBL_HIDESUMMARY", "Zusammenfassung ausblenden"
            },
            {
                    "LBL_SHOWSUMMARY", "Zusammenfassung anzeigen"
            },

            {
                    "LBL_COMPLIANCESCORELESST20", "0-20%"
            },
            {
                    "LBL_COMPLIANCESCOREBW21AND40", "21-40%"
            },
            {
                    "LBL_COMPLIANCESCOREBW41AND60", "41-60%"
            },
            {
                    "LBL_COMPLIANCESCOREBW61AND80", "61-80%"
            },
            {
                    "LBL_COMPLIANCESCOREMORET80", "81-100%"
            },

            {
                    "LBL_COMPL_EVAL_SUMM_REPORT_DESC",
                            "Dieser Bericht enth\u00E4lt die \u00DCbersicht aller Policy-Gruppenauswertungen"
            },
            {
                    "LBL_COMPL_EVAL_SUMM_TARGET_DESC",
                            "In diesem Bericht wird die Zusammenfassung der Konformit\u00E4tsauswertung f\u00FCr das ausgew\u00E4hlte Ziel angezeigt."
            },
            {
                    "LBL_COMPL_EVAL_SUMM_GRP_DESC",
                            "In diesem Bericht wird die Zusammenfassung der Konformit\u00E4tsauswertung f\u00FCr die ausgew\u00E4hlte Gruppe angezeigt."
            },
            {
                    "LBL_COMPL_EVAL_TREND_REPORT_DESC",
                            "In diesem Bericht wird der Konformit\u00E4tstrend f\u00FCr das ausgew\u00E4hlte Ziel angezeigt"
            },

            {
                    "LBL_EVAL_TIMESTMP_HEADER", "Letzte Auswertung"
            },
            {
                    "LBL_EVAL_TIMESTMP", "Zuletzt ausgewertet"
            },

            {
                    "LBL_IMPORTANCELEVEL", "Priorit\u00E4tsebene"
            },
            {
                    "LBL_RATIONALE", "Auswirkung der Verletzung"
            },
            {
                    "LBL_RECOMMENDATION", "Empfehlung"
            },

            {
                    "IMPORTANCE_ELOW", "Extrem niedrig"
            },
            {
                    "IMPORTANCE_LOW", "Niedrig"
            },
            {
                    "IMPORTANCE_NORMAL", "Normal"
            },
            {
                    "IMPORTANCE_HIGH", "Hoch"
            },
            {
                    "IMPORTANCE_EHIGH", "Extrem hoch"
            },
            {
                    "IMPORTANCE_NOTSCORED", "Nicht bewertet"
            },

            {
                    "NA", "n/a"
            },

            {
                    "LBL_RULE_NAME", "Regelname"
            },
            {
                    "LBL_NAME", "Name"
            },
            {
                    "TBLSUM_EVALS",
                            "In dieser Tabelle werden Konformit\u00E4tsauswertungen angezeigt."
            },
            {
                    "MSG_NO_PARAMS_FOUND", "(Keine Parameter gefunden)"
            },
            {
                    "TBLSUM_PARAMS",
                            "In dieser Tabelle werden Konformit\u00E4tsparameter angezeigt."
            },

            {
                    "MSG_NO_VIOLATIONS_FOUND", "(Keine Verletzungen gefunden)"
            },
            {
                    "ALT_NOEVALS", "(Keine Auswertungen gefunden)"
            },
            {
                    "ALT_NOERRORS", "(Keine Fehler gefunden)"
            },
            {
                    "ALT_NOJOBS", "(Keine geplanten Auswertungen gefunden)"
            },
            {
                    "ALT_NOSTANDARDS",
                            "(Keine Policy-Gruppen gefunden)"
            },
            {
                    "ALT_NORESULTS", "(Keine Auswertungsergebnisse gefunden)"
            },

            {
                    "LBL_VIOLATIONS", "Verletzungen"
            },
            {
                    "LBL_SUMMARY", "Zusammenfassung"
            },
            {
                    "LBL_RULESCOUNT", "Regeln"
            },
            {
                    "MSG_SSUMMARY",
                            "F\u00FCr diese Policy-Gruppe wurden {0} {1} Ziele ausgewertet. Dabei haben sich {2} Verletzungen ergeben. {3} Regeln wurden verletzt. "
            },
            {
                    "MSG_FSUMMARY",
                            "Innerhalb dieses Ordners wurden {0} {1} Ziele ausgewertet, die {2} Verletzungen ergeben haben. {3} Regeln wurden verletzt. "
            },
            {
                    "MSG_RSUMMARY",
                            "F\u00FCr diese Regel wurden {0} {1} Ziele ausgewertet, die {2} Verletzungen ergeben haben."
            },

            {
                    "LBL_LASTEVALUATION", "Letzte Auswertung"
            },
            {
                    "LBL_NONCOMPLIANTSINCE", "Nicht-konform seit"
            },

            {
                    "PAGE_EXPIRED",
                            "Diese Seite ist abgelaufen. Beenden Sie den Vorgang, und rufen Sie die Seite erneut auf."
            },

            {
                    "LBL_AVGCOMPLIANCESCORE",
                            "Durchschnittlicher erreichter Prozentsatz der Konformit\u00E4t (%)"
            },
            {
                    "LBL_AVGVIOLCOUNTPERTGT",
                            "Durchschnittliche Anzahl von Verletzungen pro Ziel"
            },
            {
                    "LBL_AVENOOFVIOLATIONS", "Durchschnittliche Anzahl von Verletzungen"
            },

            {
                    "LBL_COMPSCOREDISTRIBUTION",
                            "Anzahl von Zielen nach erreichtem Prozentsatz der Konformit\u00E4t"
            },

            {
                    "SHORTDESC_AVGCOMPLIANCESCORE",
                            "Durchschnittlicher erreichter Prozentsatz der Konformit\u00E4t (%): {0}"
            },
            {
                    "SHORTDESC_AVGVIOLCNTPERTGT",
                            "Durchschnittliche Anzahl von Verletzungen pro Ziel: {0}"
            },
            {
                    "SHORTDESC_TARGETSEVALUATED", "Ausgewertete Ziele: {0}"
            },
            {
                    "SHORTDESC_LEV1_COMPSCORE", "Anzahl von Zielen im Bereich 0-20%: {0}"
            },
            {
                    "SHORTDESC_LEV2_COMPSCORE", "Anzahl von Zielen im Bereich 21-40%: {0}"
            },
            {
                    "SHORTDESC_LEV3_COMPSCORE", "Anzahl von Zielen im Bereich 41-60%: {0}"
            },
            {
                    "SHORTDESC_LEV4_COMPSCORE", "Anzahl von Zielen im Bereich 61-80%: {0}"
            },
            {
                    "SHORTDESC_LEV5_COMPSCORE", "Anzahl von Zielen im Bereich 81-100%: {0}"
            },

            {
                    "CUSTOM_DATE_INVALID",
                            "Die Konformit\u00E4tsdaten sind nur f\u00FCr den angegebenen Zeitraum verf\u00FCgbar."
            },

            {
                    "DESC_NUMBEROFEVALS", "Anzahl von geplanten Auswertungen"
            },

            {
                    "LBL_VIEW", "Anzeigen"
            },

            {
                    "CHOICE_ALL_EVAL", "Alle Ergebnisse"
            },
            {
                    "CHOICE_VIOLATED_EVALS", "Verletzungen"
            },
            {
                    "LBL_GROUPNAME", "Gruppe"
            },
            {
                    "LBL_RULE", "Regel"
            },
            {
                    "LBL_TIMESTAMP", "Zeitstempel"
            },
            {
                    "LBL_ERRORTYPE", "Fehlertyp"
            },
            {
                    "LBL_MESSAGE", "Meldung"
            },

            {
                    "LBL_LIST_TARGETS", "Liste mit Zielen"
            },
            {
                    "LBL_TARGETNAME$LBL_TARGETTYPE", "Mitglied von"
            },
            {
                    "LBL_LIST_GROUPS",
                            "Liste mit Gruppen und Zielen, die andere Ziele enthalten"
            },
            {
                    "LBL_SEARCH_CRITERIA", "Suchen"
            },
            {
                    "RULE_EVAL_ERROR", "Fehler beim Auswerten der Regel"
            },
            {
                    "LBL_BLANK", ""
            },

            {
                    "INSTR_COMPLIANCE_ERRORS",
                            "In dieser Tabelle werden Policy-Gruppen aufgef\u00FChrt, bei denen Auswertungsfehler aufgetreten sind. Diese Fehler sind h\u00E4ufig auf Probleme bei der Installation oder Konfiguration zur\u00FCckzuf\u00FChren."
            },
            {
                    "INSTR_COMPLIANCE_RESULTS",
                            "In dieser Tabelle werden die Policy-Gruppenauswertungen zusammengefasst. Klicken Sie auf den Namen der Policy-Gruppe f\u00FCr detaillierte Informationen."
            },
            {
                    "INSTR_COMPLIANCE_LIBRARY",
                            "In dieser Tabelle werden die verf\u00FCgbaren Policy-Gruppen aufgef\u00FChrt."
            },
            {
                    "INSTR_COMPLIANCE_JOBS",
                            "In dieser Tabelle werden alle geplanten Auswertungen f\u00FCr die Policy-Gruppe aufgef\u00FChrt."
            },

            {
                    "ERR_NO_REPOS_CONN",
                            "Die Repository-Verbindung ist nicht verf\u00FCgbar."
            },

            {
                    "ERR_CS_NOT_FOUND",
                            "Die Policy-Gruppe {0}.{1}.{2} wurde nicht gefunden."
            },
            {
                    "ERR_CS_COMPILE_EXCEPTION",
                            "Eine Exception wurde bei der Kompilierung der folgenden Policy-Gruppe abgefangen {0}.{1}.{2}: {3}"
            },
            {
                    "ERR_CS_EVALUATE_EXCEPTION",
                            "Eine Exception wurde bei der Auswertung der folgenden Policy-Gruppe abgefangen {0}.{1}.{2}: {3}"
            },
            {
                    "ERR_CS_EVALUATE_RESULTS_EXCEPTION",
                            "Eine Exception wurde beim Abrufen der Auswertungsergebnisse f\u00FCr die folgende Policy-Gruppe abgefangen {0}.{1}.{2}: {3}"
            },

            {
                    "COMPLIANCE_EVALRESULT_TIP1",
                            "Eine Regel wird nicht ausgewertet, wenn eine der folgenden Bedingungen auftritt: das Ziel wird von einem \u00E4lteren Management Agent verwaltet, die Regel ist f\u00FCr das Ziel nicht anwendbar oder die Auswertung der Regel hat zu einem Fehler gef\u00FChrt. Die Version des Management Agents, der das Ziel \u00FCberwacht, finden Sie in"
            },
            {
                    "COMPLIANCE_EVALRESULT_TIP2", "Management Agent"
            },
            {
                    "COMPLIANCE_EVALRESULT_TIP3",
                            " Eine Liste der Auswertungsfehler finden Sie in"
            },
            {
                    "COMPLIANCE_EVALRESULT_TIP4", "Auswertungsfehler"
            },
            {
                    "CHAR_DOT", "."
            },
            {
                    "ALT_NODETAILS", "(Keine Details gefunden)"
            },
            {
                    "ERR_EXCEPTION", "Unerwartete Exception: {0}"
            },
            {
                    "ERR_INVSTANDARD",
                            "Ung\u00FCltige Policy-Gruppe ausgew\u00E4hlt"
            },
            {
                    "LBL_DOWNLOADPOLICYGROUPS",
                            "Policy-Gruppen herunterladen"
            }
    };
}

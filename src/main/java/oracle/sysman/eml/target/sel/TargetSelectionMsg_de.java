/*
 * Gives the German text for the same keys as the base bundle, and ResourceBundle.getBundle picks
 * it for a German locale. For example, a de_DE request finds no TargetSelectionMsg_de_DE class,
 * drops the country and loads this one.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_de extends ListResourceBundle
{
    /**
     * The shared static table is returned directly; ListResourceBundle reads it into its map on
     * first lookup.
     */
    public Object[][] getContents() { return contents; }
    /**
     * The {0} in the search tip is filled by index when the text is formatted MessageFormat-style
     * with one argument, so it must keep the same index as the base entry.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "Suchen und Auswählen: Ziele"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "Nur Ziele mit {0} Berechtigung werden angezeigt"},
         { TargetSelectionMsgID.DATABASE_NAME, "Datenbank-Server"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "Zielname"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "Auf Host"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "Ziel auswählen"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "Zieltyp"},
         { TargetSelectionMsgID.PAGE_TITLE, "Oracle-Produkte Suche -from TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "SQL-Anweisung -from TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "Dies ist ein Test mit Anweisungen."},
         { TargetSelectionMsgID.BTN_SIMPLE, "Einfache Suche"},
         { TargetSelectionMsgID.BTN_ADVANCED, "Erweiterte Suche"},
         { TargetSelectionMsgID.DISPLAY_NAME, "Anzeigename"},
         { TargetSelectionMsgID.EMD_URL, "Emd URL"},
         { TargetSelectionMsgID.SELECT, "Auswählen"},
         { TargetSelectionMsgID.CANCEL, "Abbrechen"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "Member-Typ"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "Member-Name"},
         { TargetSelectionMsgID.NOSELECTION, "Sie müssen mindestens ein Ziel auswählen, um diese Aktion auszuführen"},
         { TargetSelectionMsgID.SELECTBTNDESC, "Ziele auswählen"},
         { TargetSelectionMsgID.CANCELBTNDESC, "Diese Seite schließen"}
	 };
} // TargetSelectionMsg_de

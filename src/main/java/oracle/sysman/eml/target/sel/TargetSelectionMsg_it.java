/*
 * Supplies the Italian text for the shared message keys, and ResourceBundle.getBundle loads it for
 * an Italian locale. An it_IT request finds no TargetSelectionMsg_it_IT class and falls back to
 * this one.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_it extends ListResourceBundle
{
    /**
     * Gives ListResourceBundle the static table, which it turns into a key map on first lookup.
     */
    public Object[][] getContents() { return contents; }
    /**
     * The search tip needs one argument for {0} when formatted MessageFormat-style. The host label
     * has an apostrophe, which survives only while that text is not passed through MessageFormat.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "Cerca e seleziona: destinazioni"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "Vengono visualizzate solo le destinazioni con privilegio {0}"},
         { TargetSelectionMsgID.DATABASE_NAME, "Database server"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "Nome destinazione"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "Sull'host"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "Seleziona destinazione"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "Tipo di destinazione"},
         { TargetSelectionMsgID.PAGE_TITLE, "Ricerca di prodotti Oracle - da TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "Istruzione SQL - da TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "Questo è un test relativo alle istruzioni."},
         { TargetSelectionMsgID.BTN_SIMPLE, "Ricerca semplice"},
         { TargetSelectionMsgID.BTN_ADVANCED, "Ricerca avanzata"},
         { TargetSelectionMsgID.DISPLAY_NAME, "Nome visualizzato"},
         { TargetSelectionMsgID.EMD_URL, "URL EMD"},
         { TargetSelectionMsgID.SELECT, "Seleziona"},
         { TargetSelectionMsgID.CANCEL, "Annulla"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "Tipo di membro"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "Nome membro"},
         { TargetSelectionMsgID.NOSELECTION, "È necessario selezionare almeno una destinazione prima di eseguire questa azione"},
         { TargetSelectionMsgID.SELECTBTNDESC, "Seleziona destinazioni"},
         { TargetSelectionMsgID.CANCELBTNDESC, "Chiudi questa pagina"}
	 };
} // TargetSelectionMsg_it

/*
 * Supplies the Brazilian Portuguese text for the shared message keys. ResourceBundle.getBundle
 * picks it only for a locale with language pt and country BR. A plain pt locale finds no
 * TargetSelectionMsg_pt class and falls back to the default locale's bundle or the base one.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_pt_BR extends ListResourceBundle
{
    /**
     * ListResourceBundle turns this static table into its lookup map on first use.
     */
    public Object[][] getContents() { return contents; }
    /**
     * One argument fills {0} when the search tip is formatted, and the index must match the one in
     * the base entry.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "Pesquisar e Selecionar: Alvos"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "Apenas alvos com privilégio de {0} são exibidos"},
         { TargetSelectionMsgID.DATABASE_NAME, "Servidor de Banco de Dados"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "Nome do Alvo"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "No Host"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "Selecionar Alvo"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "Tipo de Alvo"},
         { TargetSelectionMsgID.PAGE_TITLE, "Pesquisa de Produtos Oracle - em TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "Instrução SQL -em TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "Este é um teste com instruções."},
         { TargetSelectionMsgID.BTN_SIMPLE, "Pesquisa Simples"},
         { TargetSelectionMsgID.BTN_ADVANCED, "Pesquisa Avançada"},
         { TargetSelectionMsgID.DISPLAY_NAME, "Nome para Exibição"},
         { TargetSelectionMsgID.EMD_URL, "URL Emd"},
         { TargetSelectionMsgID.SELECT, "Selecionar"},
         { TargetSelectionMsgID.CANCEL, "Cancelar"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "Tipo de Membro"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "Nome do Membro"},
         { TargetSelectionMsgID.NOSELECTION, "Você deve selecionar pelo menos um Alvo para executar esta ação."},
         { TargetSelectionMsgID.SELECTBTNDESC, "Selecionar Alvos"},
         { TargetSelectionMsgID.CANCELBTNDESC, "Fechar esta página"}
	 };
} // TargetSelectionMsg_pt_BR

/*
 * Brazilian Portuguese texts for the pages that save, export and collect target configurations,
 * including confirmation headers, table column labels and progress pop-up messages. Each row pairs
 * a lookup key with its translated text. Texts holding {0} to {4} are patterns whose placeholders
 * the caller fills in before display. The Java resource bundle mechanism selects this class for
 * the pt_BR locale and reads the rows through getContents.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Keys not found here fall back to the parent bundles in the locale chain, so any key used by
 * callers but left out of this table shows the parent's text.
 */
public class SaveConfigMsg_pt_BR extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this once, lazily, on the first lookup and builds its key map from
	 * the returned rows; later lookups never call it again.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself, so every instance of this bundle shares the same
		// rows.
		return contents;
	}

   /**
    * Each row must be exactly a String key followed by its value, and neither may be null, or
    * building the lookup map fails; a repeated key keeps its last row. For example,
    * HDR_COMPOSITE_CONFIG_SAVE_CONFIRM with arguments A, B, C, D, E renders as "Configurações para
    * A de B C de D E salvas com sucesso", keeping the placeholder numbers shared by every locale.
    */
   static final Object[][] contents = 
   {
	   /*
		* CONFIG DETAILS PAGE TEXT
		*/
      { "TITLE_SAVECONFIG",                        "Oracle Enterprise Manager - Salvar Configuração" },

      { "HDR_SAVECONFIG",                          "Salvar Configuração" },

      { "MSG_SAVECONFIG",                          "Uma configuração salva serve como registro de histórico pontual que pode ser referenciado posteriormente para exibição ou comparação." },

	   { "MSG_SAVE_COMPOSITE_CONFIG",               "Salvar também as configurações de todos os {0} deste {1}" },

	   /* 
      * Msg to be displayed for confirmation of save page.
      */	  	  	 
      { "HDR_CONFIRMATION",                        "Confirmação" },
      { "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM",       "Configurações para {0} de {1} {2} de {3} {4} salvas com sucesso" },
      { "HDR_COMPOSITE_CONFIG_SAVE_ERROR",         "Configurações para {0} de {1} {2} de {3} {4} não foram salvas por vários erros" },
      
      /* 
      * Text of show/hide details buttons.
      */	   
      { "TXT_SHOW_DETAILS",                        "Mostrar Detalhes" },
      { "TXT_HIDE_DETAILS",                        "Ocultar Detalhes" },
      
      /* 
      * Labels for save to enterprise manager links
      */
      { "MSG_SAVECONFIG_TOREPOS",                  "Salvar no Repositório do Enterprise Manager" },

      { "MSG_SAVECONFIG_TOREPOS1",                 "Permite compartilhar com outros administradores e pode ser referenciado posteriormente através da página Configurações Salvas." },

      { "MSG_SAVECONFIG_TOFILE",                   "Exportar para Arquivo" },

      { "MSG_SAVECONFIG_TOFILE1",                  "Permite compartilhar a configuração com outros ambientes do Enterprise Manager que usam um repositório diferente." },

      /* 
      * Text for number counts 
      */
      { "ALL_COUNT_MSG",                           "Tudo" },
      { "NONE_COUNT_MSG",                          "Nenhum" },

      /* 
      * Miscellaneous labels
      */
      { "MSG_DESCRIPTION",                         "Descrição" },
      { "DEFAULT_MEMBERS_STRING",                  "membros" },

      /*
       * Labels for Generic table.
       */
      { "COL_TARGET_NAME",                         "Nome do Alvo" },

      { "COL_TARGET_TYPE",                         "Tipo de Alvo" },

      { "COL_COLLECTION_TIME",                     "Coletados" },

      { "COL_ERROR_MSG",                           "Mensagem" },
      /* 
       *  Save Config Progress Pop-up Page Error Messages.
       */
       
      { "SAVE_CONFIG_PROGRESS_MESSAGE",            "O salvamento da configuração está em andamento" },

      { "SAVE_CONFIG_PROGRESS_PAGE_HEADER",        "Salvando configuração {0}" },

	   { "SAVE_CONFIG_UI_ERROR",                    "Erro ao salvar configuração" },

	   { "SQL_ERROR_CODE",                          "Código de Erro SQL: {0} " },

      /* 
       *  Save Config Progress Step lines in the Pop-up Page.
       */	   
      { "SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE",    "A configuração {0} está sendo salva" },

      { "SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE",  "Esta operação pode demorar um pouco para ser concluída, dependendo do volume de informações de Configuração a ser salvo." },
      
      /* 
       *  Refresh Config Progress Pop-up Page Error Messages.
       */
       
      { "REFRESH_CONFIG_PROGRESS_MESSAGE",         "A configuração de coleta está em andamento" },

      { "REFRESH_CONFIG_PROGRESS_PAGE_HEADER",     "Coletando a configuração de {0}" },

	   { "REFRESH_CONFIG_UI_ERROR",                 "Erro ao coletar informações sobre configuração para {0}" },

      /* 
       *  Refresh Config Progress Step lines in the Pop-up Page.
       */	   
      { "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE", "A configuração {0} está sendo coletada" },

      { "REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE",  "Esta operação poderá levar algum tempo para ser concluída, dependendo do volume de informações de configuração a serem coletadas." }
   };
}

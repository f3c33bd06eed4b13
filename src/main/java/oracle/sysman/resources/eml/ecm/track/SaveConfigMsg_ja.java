package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Japanese bundle for this package's save-configuration messages. ResourceBundle lookup falls back
 * to the base bundle for any key missing here, so a key dropped from this table shows the base
 * text instead of Japanese.
 */
public class SaveConfigMsg_ja extends ListResourceBundle
{
	/**
	 * Hands back the shared static table itself, not a copy; ListResourceBundle reads it once to
	 * build its key map, so editing entries at runtime has no effect.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

   /**
    * Each row is a key and its text. Keys must stay identical across every locale bundle, and a
    * duplicate key here makes ListResourceBundle throw when the bundle is loaded. Placeholders
    * such as {0} to {4} are filled by position, so Japanese word order can move them freely. For
    * example, {3} {4}の{1} {2}の{0} still expects the same five arguments in the same order as the
    * other locales.
    */
   static final Object[][] contents = 
   {
	   /*
		* CONFIG DETAILS PAGE TEXT
		*/
      { "TITLE_SAVECONFIG",                        "Oracle Enterprise Manager - 構成を保存" },

      { "HDR_SAVECONFIG",                          "構成を保存" },

      { "MSG_SAVECONFIG",                          "保存された構成は、将来、表示や比較用に参照できる、ある時点の履歴レコードとして使用されます。" },

	   { "MSG_SAVE_COMPOSITE_CONFIG",               "この{1}のすべての{0}の構成も保存します" },

	   /* 
      * Msg to be displayed for confirmation of save page.
      */	  	  	 
      { "HDR_CONFIRMATION",                        "確認" },
      { "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM",       "{3} {4}の{1} {2}の{0}の構成は正常に保存されました" },
      { "HDR_COMPOSITE_CONFIG_SAVE_ERROR",         "{3} {4}の{1} {2}の{0}の構成は、様々なエラーにより保存されませんでした" },
      
      /* 
      * Text of show/hide details buttons.
      */	   
      { "TXT_SHOW_DETAILS",                        "詳細を表示" },
      { "TXT_HIDE_DETAILS",                        "詳細を非表示" },
      
      /* 
      * Labels for save to enterprise manager links
      */
      { "MSG_SAVECONFIG_TOREPOS",                  "Enterprise Managerリポジトリに保存" },

      { "MSG_SAVECONFIG_TOREPOS1",                 "他の管理者との共有が可能になり、「保存された構成」ページを使用して後で参照できます。" },

      { "MSG_SAVECONFIG_TOFILE",                   "ファイルにエクスポート" },

      { "MSG_SAVECONFIG_TOFILE1",                  "異なるリポジトリを使用する他のEnterprise Manager環境との構成の共有が可能になります。" },

      /* 
      * Text for number counts 
      */
      { "ALL_COUNT_MSG",                           "すべて" },
      { "NONE_COUNT_MSG",                          "なし" },

      /* 
      * Miscellaneous labels
      */
      { "MSG_DESCRIPTION",                         "説明" },
      { "DEFAULT_MEMBERS_STRING",                  "メンバー" },

      /*
       * Labels for Generic table.
       */
      { "COL_TARGET_NAME",                         "ターゲット名" },

      { "COL_TARGET_TYPE",                         "ターゲット・タイプ" },

      { "COL_COLLECTION_TIME",                     "収集済" },

      { "COL_ERROR_MSG",                           "メッセージ" },
      /* 
       *  Save Config Progress Pop-up Page Error Messages.
       */
       
      { "SAVE_CONFIG_PROGRESS_MESSAGE",            "構成の保存が進行中です" },

      { "SAVE_CONFIG_PROGRESS_PAGE_HEADER",        "{0}構成を保存中" },

	   { "SAVE_CONFIG_UI_ERROR",                    "構成の保存中にエラーが発生しました" },

	   { "SQL_ERROR_CODE",                          "SQLエラー・コード: {0} " },

      /* 
       *  Save Config Progress Step lines in the Pop-up Page.
       */	   
      { "SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE",    "{0}構成は現在保存中です" },

      { "SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE",  "保存する構成情報の量によっては、この操作の完了に時間がかかる場合があります。" },
      
      /* 
       *  Refresh Config Progress Pop-up Page Error Messages.
       */
       
      { "REFRESH_CONFIG_PROGRESS_MESSAGE",         "構成の収集が進行中です" },

      { "REFRESH_CONFIG_PROGRESS_PAGE_HEADER",     "{0}構成を収集中" },

	   { "REFRESH_CONFIG_UI_ERROR",                 "{0}の構成情報の収集中にエラーが発生しました" },

      /* 
       *  Refresh Config Progress Step lines in the Pop-up Page.
       */	   
      { "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE", "{0}構成は現在収集中です" },

      { "REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE",  "収集する構成情報の量によっては、この操作の完了に時間がかかる場合があります。" }
   };
}

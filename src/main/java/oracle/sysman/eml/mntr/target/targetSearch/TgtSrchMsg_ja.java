package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

/**
 * TgtSrchMsg_ja class is created for internationalization support.
 */
public class TgtSrchMsg_ja extends ListResourceBundle
{
	/**
	 * Default Constructor
	 */

	public TgtSrchMsg_ja()
	{
	}
	
	
	/**
	 * Returns the shared static table itself, not a copy. Keys are missing from this table fall
	 * back to the base TgtSrchMsg bundle through the normal parent-bundle lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
    
	// Simple Look & Feel Label constants
	static final Object[][] contents =
	{
		{TgtSrchMsgID.LBL_TGT_SRCH, "ターゲットの検索" },
		{TgtSrchMsgID.LBL_TGT_NAME, "名前" },
		{TgtSrchMsgID.LBL_TGT_TYPE, "タイプ" },
		{TgtSrchMsgID.LBL_SRCH, "検索" },
		
		{TgtSrchMsgID.LBL_DEPLOYMENT, "デプロイメント・タイプ" },
		{TgtSrchMsgID.LBL_LOCATION, "場所" },
		{TgtSrchMsgID.LBL_CONTACT, "連絡先" },
		{TgtSrchMsgID.LBL_LINE_OF_BUS, "部門" },
		{TgtSrchMsgID.LBL_COMMENT, "コメント" },		
		{TgtSrchMsgID.PAGE_TITLE, "「ターゲットの検索」ページのサンプル" },
		{TgtSrchMsgID.SQL_STATEMENT, "SQL文" },		
		{TgtSrchMsgID.BTN_SIMPLE, "簡易検索" },
		{TgtSrchMsgID.BTN_ADVANCED, "拡張検索" },		
		{TgtSrchMsgID.AGENT_NAME, "エージェント" },
		{TgtSrchMsgID.ANY_NAME, "任意" },		
		{TgtSrchMsgID.DATABASE_NAME, "データベース・サーバー" },		
		{TgtSrchMsgID.LBL_BASEVERSION, "ベース・バージョン -TgtSrchMsgから" },
		{TgtSrchMsgID.LBL_COMPNAME, "コンポーネント名" },		
		{TgtSrchMsgID.LBL_COMPNAME_NO_OPR, "コンポーネント名 - 演算子なし" },
		{TgtSrchMsgID.LBL_HOSTNAME, "ホスト名 -TgtSrchMsgから" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME, "製品名 -TgtSrchMsgから" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME_TOP_IS_NOT, "製品名が最上位にありません" },			
		{TgtSrchMsgID.LBL_TARGET_TYPE, "ターゲット・タイプ" },
		{TgtSrchMsgID.LBL_USERNAME, "ユーザー名" },
		
		// This is a placeholder.  Reserve this for 'empty' string.
		// Always leave this at the last index of the array.
		//  Rules:
		//	- English is English.  If English is specified, make EMPTY_STRING ""
		//	- For other languages, leave EMPTY_STRING in the language that you wish.
		{TgtSrchMsgID.LBL_EMPTY_STRING, ""}
	};
	
}

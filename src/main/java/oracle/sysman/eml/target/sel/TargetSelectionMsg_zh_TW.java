package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese form of the TargetSelectionMsg bundle; keys must match the base bundle,
 * since lookups by key that are missing here fall back to the parent bundle.
 */
public class TargetSelectionMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Fetches instance-specific contents of this {@link ListResourceBundle}.
	 * 
	 * @return the contents
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array, so callers that change it change the bundle for every
		// lookup.
		return contents;
	} // End of method

	/**
	 * Each row is a key and its display text; a duplicate key in this array makes
	 * ListResourceBundle throw when the bundle is first loaded.
	 */
	static final Object[][] contents =
	{
    {"PAGE_TITLE_MSG", "搜尋並選取\u003a \u76ee標"},
    
    // for each tip available in the page include a message line here and refer to it from more help button
    {"TARGET_SEARCH_TIP","只顯示具有\u0020\u007b\u0030\u007d\u0020權\u9650的目標"},
    
    // page labels
	{"DATABASE_NAME", "資料庫\u4F3A\u670D器"},
	{"LBL_HOSTNAME", "\u76ee標名\u7A31"},
	{"LBL_PRODUCTNAME","主機名\u7A31"},
    {"LBL_SEARCH_CRITERIA", "選取\u76ee標"},
    { "LBL_TARGET_TYPE", "\u76ee標類\u578B" },
    
    {"PAGE_TITLE","Oracle 產\u54C1搜尋 \u002D 從\u0020TargetSelectionMsg 取\u5F97"},
    {"SQL_STATEMENT", "SQL 敘述句 \u002D 從\u0020TargetSelectionMsg 取\u5F97"},
    {"INSTR_SEARCH", "這是\u5305\u542B說明\u7684測試\u002E"},
    {"BTN_SIMPLE", "簡單搜尋" },
    {"BTN_ADVANCED", "進\u968E搜尋" },
    {"DISPLAY_NAME","顯示名\u7A31"},
    {"EMD_URL","Emd URL"},
    
    {"SELECT","選取"},
    {"CANCEL","取消"},
    
    {"LBL_CHILD_TYPE","成\u54E1類\u578B"},
    {"LBL_CHILDNAME","成\u54E1名\u7A31"},
    {"NOSELECTION","您至\u5C11\u5FC5須先選取一個「目標」, 才能執行此動作\u002E"},
    
    {"SELECTBTNDESC","選取\u76ee標"},
    {"CANCELBTNDESC","關閉此\u9801面"},
    };
} // End of class.

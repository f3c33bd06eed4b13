/*
 * Supplies the Traditional Chinese texts for ResourceBundle.getBundle, keyed by the shared ids.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_zh_TW extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * Here \'\' is written with escapes but is the same two apostrophes as '', so MessageFormat
	 * prints one.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
	 	"目標不存在或使用者無法存取"},
		
		{PropertiesResourceBundleID.INEXISTENT_PROP,
	 	"特性 \'\'{0}/{1}\'\' 不存在"},

		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "未預期的 SQL 異常狀況 {0}."}, 
		
		{PropertiesResourceBundleID.NAME_COL_HEADER,
		 "名稱"},
		
		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "值"},

		{PropertiesResourceBundleID.ERROR,
	 	"嘗試處理您的要求時發生下列錯誤:"},	
	 }; // end of contents[][]
}

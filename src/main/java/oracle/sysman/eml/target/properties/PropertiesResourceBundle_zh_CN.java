/*
 * Supplies the Simplified Chinese texts for ResourceBundle.getBundle, keyed by the shared ids.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_zh_CN extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * Characters are written literally, not as escapes, so the source encoding must match the
	 * compiler's; '' yields one apostrophe.
	 */
	static final Object[][] sm_contents =
	 {
		{PropertiesResourceBundleID.INVALID_TGT,
		 "目标不存在或对于用户不可访问。"},

 		{PropertiesResourceBundleID.INEXISTENT_PROP,
		 "属性 ''{0}/{1}'' 不存在。"},

		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "意外的 SQL 异常错误 {0}。"},

		{PropertiesResourceBundleID.NAME_COL_HEADER,
		 "名称"},

		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "值"},

		{PropertiesResourceBundleID.ERROR,
		 "尝试处理请求时出现以下错误:"},
			
	}; // end of Object[][]
}

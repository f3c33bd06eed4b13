/*
 * Supplies the Korean texts for ResourceBundle.getBundle, keyed by the shared ids.
 */
package oracle.sysman.eml.target.properties;

import java.util.ListResourceBundle;

public class PropertiesResourceBundle_ko extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return sm_contents;
	}
    
        
	/**
	 * Text is written as literal Hangul, so the compiler must read the source in a matching
	 * encoding; each '' becomes one apostrophe after MessageFormat.
	 */
	static final Object[][] sm_contents =
	{
		{PropertiesResourceBundleID.INVALID_TGT,
	 	 "대상이 존재하지 않거나 사용자가 액세스할 수 없습니다."},
						
		{PropertiesResourceBundleID.INEXISTENT_PROP,
		 "''{0}/{1}'' 속성이 존재하지 않습니다."},
		 
		{PropertiesResourceBundleID.SQL_EXCEPTION,
		 "예상치 않은 SQL 예외 사항 {0}입니다."}, 
		 
		{PropertiesResourceBundleID.NAME_COL_HEADER,
		 "이름"},
		 
		{PropertiesResourceBundleID.VAL_COL_HEADER,
		 "값"},
		 
		{PropertiesResourceBundleID.ERROR,
		 "요청을 처리하려는 중 다음 오류가 발생했습니다."},
	}; // end of contents[][]
}

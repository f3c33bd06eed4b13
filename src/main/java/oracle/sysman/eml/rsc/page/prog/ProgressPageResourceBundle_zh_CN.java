/*
 * Gives the simplified Chinese text for the eight progress page keys. ResourceBundle.getBundle
 * picks it by the _zh_CN suffix and chains it to the unsuffixed bundle. The characters are written
 * directly, so the file needs compiling with its own source encoding.
 */
package oracle.sysman.eml.rsc.page.prog;

import java.util.ListResourceBundle;

public class ProgressPageResourceBundle_zh_CN extends ListResourceBundle
{
	/**
	 * Returns the shared static table that ListResourceBundle loads once into its lookup map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * All eight keys are present. The {0} in PAGE_HEADER is the only slot the caller has to fill.
	 */
	static final Object[][] contents =
	{      
	    { ProgressPageResourceBundleID.CANCEL_TIP, "此操作不能取消。即使关闭浏览器窗口, 此操作仍会继续。"},                     
	       { ProgressPageResourceBundleID.PAGE_HEADER,        "处理: {0}" },                               
	       { ProgressPageResourceBundleID.CANCELING_MESSAGE,  "当前步骤完成后, 将取消处理。" },                                
	       { ProgressPageResourceBundleID.RETURN_BUTTON,      "返回" },                                
	       { ProgressPageResourceBundleID.RETURN_TIP,         "此操作不能取消。即使关闭浏览器窗口或按“返回”按钮, 此操作仍会继续。" },
	       { ProgressPageResourceBundleID.PAGE_EXPIRED,       "此页已失效。您可能是在单击浏览器的“后退”按钮后进入此页的。" },
	       { ProgressPageResourceBundleID.FINISHED,           "处理已完成。" },
	       { ProgressPageResourceBundleID.CANCELED,           "处理已取消。" },
			
       
	};
}

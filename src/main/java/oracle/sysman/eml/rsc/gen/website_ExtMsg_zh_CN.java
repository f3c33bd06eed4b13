/*
 * Simplified Chinese versions of both alert texts; the down message reads {1} before {0}, matched
 * to arguments by index.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_zh_CN extends ListResourceBundle
{
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"WEBSITE_STATUS_DOWN_DETAILS", "来自 {1} 的 {0} 已关闭; 详细资料: {2}"},
			{"WEBSITE_METRIC_VIOLATED", "{0}/{1} 违反了阈值! 度量: {2} 收集的值: {3}; 阈值: {4}"}
	};
}

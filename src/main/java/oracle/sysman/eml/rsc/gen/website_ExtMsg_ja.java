/*
 * Japanese versions of both alert texts; the down message puts {1} before {0}, so arguments are
 * bound by index.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_ja extends ListResourceBundle
{
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"WEBSITE_STATUS_DOWN_DETAILS", "{1}の{0}が停止しています。詳細: {2}"},
			{"WEBSITE_METRIC_VIOLATED", "{0}/{1}がしきい値を超えています。メトリック: {2} 収集値: {3}; しきい値: {4}"}
	};
}

/*
 * Korean versions of both alert texts; the down message names {1} before {0}, which works because
 * placeholders bind by index.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_ko extends ListResourceBundle
{
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"WEBSITE_STATUS_DOWN_DETAILS", "{1}에서 {0}의 작동이 중지되었습니다. 세부 정보: {2}"},
			{"WEBSITE_METRIC_VIOLATED", "{0}/{1}이(가) 임계값을 위반했습니다! 측정 단위: {2} 수집된 값: {3} 임계값: {4}"}
	};
}

/*
 * Handles events for a TestMetricsUIBean segment. On "testTypeChangedEvent" it stores the
 * requested test type in the bean, then leaves page navigation to the inherited handleEvent.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.gensvc.admin.data.ui.TestMetricsUIBean;

import org.apache.log4j.Category;

public class GenSvcTestMetricsPageSegController extends GenSvcPageSegController
{
	@Override
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		Object object = psc.getPageSegmentBean();

		PageForward newPage = null;

		if (object instanceof TestMetricsUIBean)
		{
			TestMetricsUIBean bean = (TestMetricsUIBean) object;

			HttpServletRequest request = psc.getHttpServletRequest();
			String event = request.getParameter("event");

			if (event != null && "testTypeChangedEvent".equals(event))
				newPage =
					this.handleChangeTestTypeEvent(request, bean);
		}

		// handleChangeTestTypeEvent returns null on every path, so this method always returns
		// super.handleEvent.
		if (newPage == null)
			return super.handleEvent(psc);

		return newPage;
	}

	/**
	 * Only updates the bean's test type; a null bean makes it a no-op.
	 */
	private PageForward handleChangeTestTypeEvent(HttpServletRequest request, TestMetricsUIBean bean)
	{
		if (bean == null)
			return null;

		String testType = request.getParameter("testType");
		bean.setTestType(testType);

		return null;
	}

	private final static Category m_log = Category.getInstance(GenSvcTestMetricsPageSegController.class);

}

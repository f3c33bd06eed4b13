/*
 * Copies the test name, description and collection interval from the request into a TestGenUIBean
 * during form update. On a "testTypeChangedEvent" it passes the chosen test type to the bean
 * before the inherited event handling.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.gensvc.admin.data.ui.TestGenUIBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;

public class GenSvcTestGenPageSegController extends GenSvcPageSegController
{
	protected void updateForm(PageSegmentContext psc)
	{
		Object bean = psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();

		// Fields are copied only when updateFormRequired is false and the parameter is present;
		// absent parameters keep the bean's current values.
		if (bean instanceof TestGenUIBean && ! GenSvcUtil.updateFormRequired(request))
		{
			TestGenUIBean tBean = (TestGenUIBean) bean;

			String testName = request.getParameter("testName");
			if (testName != null)
				tBean.setTestName(testName);

			String description = request.getParameter("description");
			if (description != null)
				tBean.setDescription(description);

			String collectionInterval = request.getParameter("collectionInterval");
			// setCollectionInterval returns false for a value it rejects; the rejected text is
			// then passed as the argument of the VALIDATOR_RANGE_INTERVAL message shown on the
			// page.
			if (collectionInterval != null)
				if (! tBean.setCollectionInterval(request, collectionInterval))
				{
					String[] args = {collectionInterval};
					GenSvcUtil.showError(request,GensvcStr.getMessage(request, "VALIDATOR_RANGE_INTERVAL", args));
				}
		}

		super.updateForm(psc);
	}

	protected PageForward handleEvent(PageSegmentContext psc)
	{
		Object object = psc.getPageSegmentBean();
		if ( object instanceof TestGenUIBean)
		{
			TestGenUIBean bean = (TestGenUIBean) object;

			HttpServletRequest request = psc.getHttpServletRequest();
			String event = request.getParameter("event");

			// The test type is set before super.handleEvent, whose result is always returned.
			if ("testTypeChangedEvent".equals(event))
			{
				String testType = request.getParameter("testType");
				bean.setTestType(request, testType);
			}
		}

		return super.handleEvent(psc);
	}
}

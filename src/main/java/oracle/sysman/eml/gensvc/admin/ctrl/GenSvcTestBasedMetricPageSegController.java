/*
 * Controls a page segment whose bean is a TestBasedMetricPageViewBean. updateForm copies the
 * request's test selection, metric source choice and step or step group source names into the
 * bean, then runs the inherited form update. handleEvent passes events for the "deps" table to the
 * bean's table data before the inherited event handling. Requests whose bean is some other type go
 * straight to the superclass.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.ui.TestBasedMetricPageViewBean;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GenSvcTestBasedMetricPageSegController extends GenSvcMetricSourcePageSegController
{
	protected void updateForm(PageSegmentContext psc)
	{
		Object object = psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();

		// The bean is touched only when updateFormRequired returns false; either way
		// super.updateForm still runs at the end.
		if (object instanceof TestBasedMetricPageViewBean && ! GenSvcUtil.updateFormRequired(request))
		{
			TestBasedMetricPageViewBean bean = (TestBasedMetricPageViewBean) object;
			String event = request.getParameter("event");
			if (event != null)
			{
				if (event.equals("testChangedEvent"))
				{
					String testIndex = request.getParameter("testNames");
					if (testIndex != null && testIndex.length() > 0)
					{
						// The testNames parameter holds an index as a decimal string, so "2"
						// becomes changeTest(2); a null or empty value leaves the test unchanged.
						int testNameIndex = Integer.parseInt(testIndex);
						bean.changeTest(testNameIndex);
					}
				}

				else if (event.equals("testMetricSourceChangedEvent"))
				{
					String testMetricSource = request.getParameter("testMetricSource");
					OracleConnection conn = null;
					try
					{
						conn = GenSvcUtil.getConnection(request);
						// The three parameter values map onto the codes noted below; a null or
						// unrecognised value leaves the selection unchanged.
						if (testMetricSource != null)
						{
							// 1 = transaction, 2 = step, 3 = step group
							if ("useTestMetricSourceTxn".equals(testMetricSource))
								bean.changeMetricSourceSelection(request, 1);

							else if ("useTestMetricSourceStep".equals(testMetricSource))
								bean.changeMetricSourceSelection(request, 2);

							else if ("useTestMetricSourceStepgroup".equals(testMetricSource))
								bean.changeMetricSourceSelection(request, 3);
						}
					}
					catch(GenSvcException ex)
					{
						// A GenSvcException is reported on the request rather than rethrown, so
						// the remaining fields and super.updateForm are still processed.
						GenSvcUtil.handleException(request, ex);
					}
					finally
					{
						// Runs whether or not the change succeeded, so the connection taken in the
						// try block is always released.
						JDBCUtil.close(conn);
					}
				}
			}

			// Step and step group names are applied on every qualifying request, not only on an
			// event, and after the event branch, so a metric source change is followed by the
			// submitted names.
			String stepMetricSourceName = request.getParameter("testMetricSourceStep");
			if (stepMetricSourceName != null)
				bean.setStepMetricSource(stepMetricSourceName);

			String stepgroupMetricSourceName = request.getParameter("testMetricSourceStepgroup");
			if (stepgroupMetricSourceName != null)
				bean.setStepgroupMetricSource(stepgroupMetricSourceName);
		}

		super.updateForm(psc);
	}

	@Override
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		Object bean = psc.getPageSegmentBean();
		if (! (bean instanceof TestBasedMetricPageViewBean))
		{
			return super.handleEvent(psc);
		}

		HttpServletRequest request = psc.getHttpServletRequest();
		TestBasedMetricPageViewBean sBean = (TestBasedMetricPageViewBean) bean;

		String tableId;

		tableId = "deps";
		// Only events addressed to the "deps" table reach the bean's table data; super.handleEvent
		// runs in both cases.
		if (GenSvcUtil.isTableEvent(request, tableId) )
		{
			GenSvcUtil.handleTableEvent(request, tableId, sBean.getTableData());
		}

		return super.handleEvent(psc);
	}

	private final static Category m_log = Category.getInstance(GenSvcTestBasedMetricPageSegController.class);

}

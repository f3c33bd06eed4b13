/*
 * Handles events for a page segment whose bean is a MetricsPageViewBean holding a table of
 * aggregate metrics. handleEvent dispatches on the request's "event" parameter. Add and edit
 * forward to a drill-down page, passing the Metric and a mode string in an InterPageMessage
 * attached to the URL. The "processAggMetric" event later consumes that message and adds or
 * replaces the metric in the bean. Remove deletes the selected row, and any other event goes to
 * the generic table handler. When no handler returns a forward, the superclass handles the event.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcUIConstants;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Metric;
import oracle.sysman.eml.gensvc.admin.data.MetricSource;
import oracle.sysman.eml.gensvc.admin.data.ui.MetricsPageViewBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GenSvcAggMetricPageSegController extends GenSvcPageSegController
{
	
	@Override
	protected void updateForm(PageSegmentContext psc)
	{
		Object bean = psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();
		// The bean reads form values from the request only when updateFormRequired is false; the
		// superclass update runs in every case.
		if (bean instanceof MetricsPageViewBean && !GenSvcUtil.updateFormRequired(request))
		{
			MetricsPageViewBean mBean = (MetricsPageViewBean) bean;
			mBean.updateForm(request);
		}
		super.updateForm(psc);
	}

	@Override
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		Object bean = psc.getPageSegmentBean();
		PageForward newPage = null;
		if (bean instanceof MetricsPageViewBean)
		{
			HttpServletRequest request = psc.getHttpServletRequest();
			MetricsPageViewBean mBean = (MetricsPageViewBean) bean;
			String event = request.getParameter("event");
			if (m_log.isDebugEnabled())
			{
				m_log.debug("GenSvcAggMetricPageSegController.handleEvent: " + event);
			}
			// A missing event parameter skips all dispatching and leaves the request to the
			// superclass.
			if (event != null)
			{
				if ("addMetric".equals(event))
				{
					newPage = handleAddEvent(request, mBean);
				}
				else
					if ("edit".equals(event))
					{
						newPage = handleEditEvent(request, mBean);
					}
					else
						if ("remove".equals(event))
						{
							String tableId = mBean.getMetricsTableId();
							// The index comes from the table's single selection; -1 means nothing
							// was selected, and the remove handler then does nothing.
							int selectedIndex = GenSvcUtil.getSingleSelectionIndex(request, tableId);
							newPage = handleConfirmedRemoveEvent(mBean, selectedIndex);
						}
						else
							if ("processAggMetric".equals(event))
							{
								newPage = handleProcessedEvent(request, mBean);
							}
							else
							{
								// Any other non-null event is treated as a table event and applied
								// to the bean's table data.
								String tableId = mBean.getMetricsTableId();
								GenSvcUtil.handleTableEvent(request, tableId, mBean.getTableData());
							}
			}
		}

		// Every handler here returns null unless it builds a drill-down forward, so most events
		// still reach super.handleEvent.
		if (newPage != null)
		{
			return newPage;
		}
		return super.handleEvent(psc);
	}

	private PageForward handleProcessedEvent(HttpServletRequest request, MetricsPageViewBean mBean)
	{
		try
		{
			Metric metric = null;
	
			String mode = null;
			// The message is peeked first so consumeMessage is only called when one exists. Its
			// body is expected to be the Map built in handleDrillDownEvent, keyed by "METRIC_DATA"
			// and PAGE_MODE_KEY.
			InterPageMessage ipm = MessageManager.peekMessage(request);
			if (ipm != null)
			{
				ipm = MessageManager.consumeMessage(request);
				if (ipm != null)
				{
					Object body = ipm.getBody();
					if (body instanceof Map)
					{
						metric = (Metric) ((Map) body).get("METRIC_DATA");
						mode = (String) ((Map) body).get(GenSvcUIConstants.PAGE_MODE_KEY);
					}
				}
			}
	
			// In create mode the key value is replaced by the localized metric column label before
			// adding. A metric with no MetricSource is not added, and no error is shown.
			if ("createMode".equals(mode))
			{
				if(metric != null)
				{
					MetricSource ms = metric.getMetricSource();
					if(ms != null)
					{	
						String label = TargetMetricUtil.getLocalizedLabel(request, ms.getTargetType(), ms.getMetricColumnLabel(), ms.getMetricColumnNLSId());
						metric.setKeyValue(label);
						mBean.addMetric(request, metric);
					}
				}
			}
			else
				if ("editMode".equals(mode))
				{
					// Edit mode replaces the row at the bean's last selected index rather than
					// reading the selection from the request; -1 or a null metric skips the edit.
					int selectedIndex = mBean.getLastSelectedIndex();
					if (selectedIndex != -1 && metric != null)
						mBean.editMetric(request, metric, selectedIndex);
				}
		}
		catch (GenSvcException ex)
		{
			GenSvcUtil.handleException(request, ex);
		}
		return null;
	}

	private PageForward handleAddEvent(HttpServletRequest request, MetricsPageViewBean mBean)
	{
		String metricSource = request.getParameter("metricSource");
		String url = null;
		Metric data = null;
		// A metricSource other than "TEST" or "SYSTEM" leaves url and data null, so
		// handleDrillDownEvent returns null and no page change happens.
		if ("TEST".equals(metricSource))
		{
			// 2 = test-based metric
			data = mBean.createMetric(2);
			url = "gensvc/admin/gensvcTestBasedMetric";
		}
		else
		{
			if ("SYSTEM".equals(metricSource))
			{
				// 1 = system-based metric
				data = mBean.createMetric(1);
				url = "gensvc/admin/gensvcSystemBasedMetric";
			}
		}
		return handleDrillDownEvent(request, url, data, "createMode");
	}

	private PageForward handleEditEvent(HttpServletRequest request, MetricsPageViewBean mBean)
	{
		PageForward newPage = null;
		String tableId = mBean.getMetricsTableId();
		String url = null;
		Metric data = null;

		// Get selected Index
		int selectedIndex = GenSvcUtil.getSingleSelectionIndex(request, tableId);
		if (selectedIndex != -1)
		{
			data = mBean.getMetric(selectedIndex);
			
			//to get the metric property for the edit case
			if(data.getMetricSource() == null)
			{
				OracleConnection conn = null;
				try
				{
					conn = GenSvcUtil.getConnection(request);
					GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);
					if(serviceData != null)
					{
						data.getSvcAggMetDtlsForEdit(conn, serviceData);
					}
				}
				catch(GenSvcException ex)
				{
					GenSvcUtil.handleException(request, ex);
				}
				finally
				{
					JDBCUtil.close(conn);
				}
			}

			// Type 1 opens the system-based edit page and type 2 the test-based one. Other types
			// get a category-specific error, and a category outside the three shown gets none; url
			// stays null, so no forward is built.
			if (data.getMetricType() == 1)
			{
				url = "gensvc/admin/gensvcEditSystemBasedMetric";
			}
			else
				if (data.getMetricType() == 2)
				{
					url = "gensvc/admin/gensvcEditTestBasedMetric";
				}
				else
				{
					String message = null;
					if ("Performance".equals(data.getMetricCategory()))
					{
						message = GensvcStr.getMessage(request, "PERFORMANCE_METRIC_HAS_NO_DEPENDENCY_ERR_MSG");
						GenSvcUtil.showError(request, message);
					}
					else
						if ("Usage".equals(data.getMetricCategory()))
						{
							message = GensvcStr.getMessage(request, "USAGE_METRIC_HAS_NO_DEPENDENCY_ERR_MSG");
							GenSvcUtil.showError(request, message);
						}
						else
							if ("Business".equals(data.getMetricCategory()))
							{
								message = GensvcStr.getMessage(request, "BUSINESS_METRIC_HAS_NO_DEPENDENCY_ERR_MSG");
								GenSvcUtil.showError(request, message);
							}
				}
		}
		else
		{
			// 7 = no rows selected
			GenSvcUtil.handleException(request, new GenSvcException(7));
		}
		if (url != null)
		{
			newPage = handleDrillDownEvent(request, url, data, "editMode");
		}

		return newPage;
	}

	private PageForward handleDrillDownEvent(HttpServletRequest request, String url, Metric data, String mode)
	{
		PageForward newPage = null;
		if (url != null && data != null)
		{
			// "processAggMetric" is the event handleEvent routes to handleProcessedEvent. It is
			// set on the request before prepareReturnURL builds the return URL.
			request.setAttribute("event", "processAggMetric");

			Map props = new HashMap(6);
			GenSvcUtil.prepareDefaultProperties(request, props);
			props.put(GenSvcUIConstants.WIZARD_MODE_KEY, request
					.getParameter(GenSvcUIConstants.WIZARD_MODE_KEY));
			if (data.getKeyValue() != null)
			{
				props.put(GenSvcUIConstants.METRIC_KEY_VALUE_PAGE_PROPERTY, data.getKeyValue());
			}
			GenSvcUtil.prepareReturnURL(request, props);
			url = GenSvcUtil.getURL(request, url, props, null);
			// The page mode and the Metric object travel in a session-scoped inter-page message.
			// They are read back under the same two keys in handleProcessedEvent.
			Map message = new HashMap(2);
			message.put(GenSvcUIConstants.PAGE_MODE_KEY, mode);
			message.put("METRIC_DATA", data);
			MessageManager mm = MessageManager.getInstance(request.getSession());
			InterPageMessage ipm = new InterPageMessage();
			ipm.setBody(message);
			url = mm.appendToURL(url, ipm);
			newPage = GenSvcUtil.getPageForward(request, url, null, null, true);
		}

		return newPage;
	}

	/**
	 * An index of -1 is ignored. The method always returns null, so the superclass still handles
	 * the event.
	 */
	private PageForward handleConfirmedRemoveEvent(MetricsPageViewBean bean, int selectedIndex)
	{
		if (selectedIndex != -1)
		{
			bean.removeMetric(selectedIndex);
		}
		return null;
	}
	
	/**
	 * Used only for the debug trace of incoming events.
	 */
	private static final Category m_log = Category.getInstance(GenSvcAggMetricPageSegController.class);
}

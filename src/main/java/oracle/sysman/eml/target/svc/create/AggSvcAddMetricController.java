package oracle.sysman.eml.target.svc.create;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.svc.AggSvcHelp;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This is the page Hander used for the add stats page
 *
 */
public class AggSvcAddMetricController extends PageHandler 
{
	private static final Category m_log = Category.getInstance(AggSvcAddMetricController.class);

	private static final String LAST_UPDATE_TIME_KEY = "lastUpdateTime";

	protected PageForward handleEvent(final PageInfo pageInfo)
		throws ServletException, IOException
    {
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Entry");
		}

		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context = pageInfo.getServletContext();

		String event = request.getParameter("event");
		PageForward page =  null;

		if (event == null)
			return super.handleEvent(pageInfo);

		/**
		 * Check if form data is in the cache, if not send out the error page
		 */
		final DictionaryData pageCache = (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, pageInfo.getFileName());
		final AggSvcModelBean modelBeanCache = AggSvcUtil.getCachedModelBean(pageInfo);

		if (pageCache == null || modelBeanCache == null)
		{
			AggSvcUtil.handleCacheLoss(pageInfo);
			return super.handleEvent(pageInfo);
		}

		// "GoAddMetric", "Cancel" and "Continue" must match case exactly, while the other event
		// names are compared without regard to case.
		if (event.equals("GoAddMetric"))
			page = handleAvailableMetricEvent(pageInfo);
		else if (event.equalsIgnoreCase("addRows"))
			page = handleAddRowsEvent(pageInfo);
		else if (event.equalsIgnoreCase("onChangeServiceName"))
			page = handleOnChangeServiceName(pageInfo);
		else if (event.equalsIgnoreCase("removeRow"))
			page = handleRemoveRowEvent(pageInfo);
		else if (event.equals("Cancel"))
			page = handleCancelEvent(pageInfo);
		else if (event.equals("Continue"))
		{
			/**
			 * Get the selected single metric and metric type
			 */
			final ServiceMetricBean svcBean = getSelectedServiceMetric(pageInfo);

			/**
			 * THe page is valid if any one of the condition is true
			 * 1. Single service and metric choice are valid
			 * 2. Multiple services and metric selected.
			 */
			String select = request.getParameter("selectedMetricType");
			ArrayList compList = svcBean.getComponentMetrics();
			String	serviceName = null;
			String	metricName	= null;

			// The service and metric choices come from different request parameters depending on
			// which radio button was selected ("stat" prefixed for the multiple sub service
			// table).
			if (select.equals("multiSubsvcs"))
			{
				serviceName =	request.getParameter("statserviceChoice");
				metricName = request.getParameter("statmetricChoice");
			}
			else
			{
				serviceName =	request.getParameter("serviceChoice");
				metricName = request.getParameter("metricChoice");
			}

			if (((serviceName == null || serviceName.length() == 0) ||
				 (metricName == null || metricName.length() == 0)) &&
				(compList == null || compList.size() == 0))
			{
				// With no service/metric choice and no component metrics, Continue behaves like
				// Cancel and returns to the calling create page.
				page = handleCancelEvent(pageInfo);
			}
			else
			{
				/**
				 * Validate the page
				 */
				final boolean hasError = validatePage(pageInfo);

				// When validation fails, page stays null, so this page is shown again with the
				// errors the validation stored in the request.
				if (!hasError)
					page = handleSelectedMetricEvent(pageInfo);
			}
		}

		// Handlers that only change cached state return null, so the event falls through to the
		// default handling and the same page is rendered again with the updated beans.
		return page != null ? page : super.handleEvent(pageInfo);
	}

	protected PageForward prepareData(final PageInfo pageInfo)
		throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		String fileName							 = pageInfo.getFileName();

		/**
		 * Get the cached page
		 */
		final CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// The page data is cached per session under the page file name, the same key that the
		// AggSvcUtil helpers use elsewhere in this class.
		final DictionaryData data = (DictionaryData)cacheMgr.getCachedObject(request.getSession(), fileName);

		/**
		 * Get the type and target parameters.
		 */
		String type	= request.getParameter("type");
		request.getParameter("target");

		// A missing or empty type parameter defaults to "aggregate_service" so the JSP always
		// finds a type attribute.
		if (type == null || type.length() == 0)
			type = "aggregate_service";

		/**
		 * Set the type in the request to be used by JSP file.
		 */
		request.setAttribute("type", type);

		/**
		 * Create the view bean and set it in the request
		 */
		final AggSvcAddMetricViewBean metricBean =  new AggSvcAddMetricViewBean(pageInfo);

		String metricType = request.getParameter("metricType");
		// Only the business variant of this page gets its own help topic. The file name is changed
		// only for the help lookup and is not used after that.
		if (fileName.equals("target/svc/create/aggSvcAddMetric") && "businessType".equals(metricType))
		{
			fileName = fileName + "Business";
		}

		/**
		 * Set the help topic.
		 */
		AggSvcHelp.setHelpTopic(request, fileName);

		request.setAttribute("aggSvcAddMetric",metricBean);

		/**
		 * Add the view bean to the cache.
		 */
		cacheMgr.setCachedObject("aggSvcAddMetric", metricBean);

		return super.prepareData(pageInfo);
	}

	protected String getPageHeader(final PageInfo pageInfo)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Entry");

		super.getPageHeader(pageInfo);
		String header = "";

		/**
		 * Get the request object && get the header string
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();

		final AggSvcAddMetricViewBean aggSvcAddMetric = (AggSvcAddMetricViewBean)request.getAttribute("aggSvcAddMetric");
		// If prepareData has not put the view bean in the request, the header is the empty string.
		if (aggSvcAddMetric != null)
			header = aggSvcAddMetric.getPageHeader();

		return header;
	}

	public Map filterPageProperties (final String path, final Map candidates)
		throws IllegalArgumentException
	{
		final Map newProps = super.filterPageProperties(path, candidates);
		// These three request properties are kept in the filtered page properties, so the redirect
		// URLs built from pageInfo.getProperties() keep target, type and metric type.
		final Object[] passKey = {"target", "type", "metricType"};

		keepSpecificPageProperties(candidates, newProps, passKey, false);
		return newProps;
	}

	/**
	 * Get the selected single metric and make that metric as selcted
	 * We are handling only one item here sicen this case exists only when
	 * the add metric button is clicked & add rows event is generated
	 *
	 * Also we need to clear the metric selected from the table and put it
	 * in to the addComponentMetric for generating the page correctly
	 */
	private PageForward handleAddRowsEvent(final PageInfo pageInfo)
	{

		if (m_log.isDebugEnabled())
			m_log.debug("Entry -- AddRowsEvent");

		/**
		 * Get the request and the layer data from the cache
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		String fileName					 = pageInfo.getFileName();
		final DictionaryData data		 = (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, fileName);

		/**
		 * Get the data from all the table rows of the page.
		 */
		updateCompMetricsTableData(pageInfo);

		/**
		 * Get the service metric Bean from page cache.
		 */
		final ServiceMetricBean sBean  = (ServiceMetricBean)data.selectValue(null, "statserviceMetricBean");

		/**
		 * Get the function type from the request
		 */
		String function = request.getParameter("function");

		/**
		 * Get table data obj from the cached page obj.
		 */
		GenDataObjectList subSvcList = (GenDataObjectList)data.selectValue(null, "availSubServicesList");

		/**
		 * If there are available sub services, add the first one
		 * into the component metric
		 */
		if (subSvcList != null && subSvcList.getMax() > 0)
		{
			/**
			 * Get the service name of the row. This also has
			 * target name and target type in it.
			 */
			final DictionaryData firstRow = (DictionaryData)subSvcList.getItem(0);
			final String serviceName = (String)firstRow.selectValue(null, "serviceName");
			// serviceName carries both the target name (first token) and the target type (second
			// token).
			String tName = AggSvcUtil.parseFirstTokenFromString(serviceName);
			String tType = AggSvcUtil.parseSecondTokenFromString(serviceName);

			/**
			 * Add the first row from the data object.
			 */
			sBean.addComponentMetric(tName, tType , "");
			// The function is set only when a row was actually added. With no available sub
			// services, only the table refresh above takes effect.
			sBean.setFunction(function);
		}

		return null;
	}

	private PageForward handleRemoveRowEvent(final PageInfo pageInfo)
	{
		/**
		 * Get the request and the layer data from the cache
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();

		final DictionaryData data = (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, fileName);

		/**
		 * Get the data from all the table rows of the page.
		 */
		updateCompMetricsTableData(pageInfo);

		/**
		 * Get the service metric Bean from page cache.
		 */
		ServiceMetricBean sBean  = (ServiceMetricBean)data.selectValue(null, "statserviceMetricBean");

		/**
		 * Get the row to be deleted and
		 * remove the compMetrics within the
		 * ServiceMetricBean
		 */
		final String rowIndexToDelete = request.getParameter("rowId");
		if (rowIndexToDelete != null)
		{
			// rowId must be a decimal integer. A non-numeric value throws NumberFormatException,
			// and an index outside the list makes remove throw IndexOutOfBoundsException.
			final int rowNumber = new Integer(rowIndexToDelete).intValue();

			/**
			 * Remove the row number from the array list .
			 */
			final ArrayList compMetricsList = sBean.getComponentMetrics();
			compMetricsList.remove(rowNumber);
		}
		return null;
	}

	private PageForward handleOnChangeServiceName(final PageInfo pageInfo)
	{
		/**
		 * Get the request and the layer data from the cache
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();

		final DictionaryData data = (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, fileName);

		/**
		 * Get the data from all the table rows of the page.
		 */
		updateCompMetricsTableData(pageInfo);

		/**
		 * Get the service metric Bean from page cache.
		 */
		final ServiceMetricBean sBean  = (ServiceMetricBean)data.selectValue(null, "statserviceMetricBean");

		/**
		 * Get the row that changed and if the row exists ,
		 * update the service name.
		 */
		final String rowIndexToDelete = request.getParameter("rowId");
		if (rowIndexToDelete != null)
		{
			final int rowNumber = new Integer(rowIndexToDelete).intValue();

			/**
			 * Look up the changed row in the array list .
			 */
			final ArrayList compMetricsList = sBean.getComponentMetrics();
			// The bounds check means an unknown row index leaves the request attribute unset
			// instead of failing.
			if (compMetricsList != null && compMetricsList.size() > rowNumber)
			{
				final HashMap map = (HashMap)compMetricsList.get(rowNumber);
				final String serviceName = (String)map.get("targetName");
				// The changed row's target name is passed to the JSP through the
				// "statavailServiceName" request attribute.
				request.setAttribute("statavailServiceName", serviceName);
			}
		}

		return null;
	}

	private PageForward handleAvailableMetricEvent(final PageInfo pageInfo)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Entry");

		/**
		 * Get the request and the layer data from the cache
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();
		final DictionaryData data		 = (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, fileName);
		final AggSvcModelBean modelBean  = AggSvcUtil.getCachedModelBean(pageInfo);

		/**
		 * Get the service metric bean from the page cache
		 */
		final ServiceMetricBean sBean  = (ServiceMetricBean)data.selectValue(null, "serviceMetricBean");

		/**
		 * Get the radio button selection and the service name/metric name
		 * Set the selected radio and add component metric.
		 * Since this is done after checking from the radio button we are assuming that
		 * only one metric can be selected on the page
		 */
		String select = request.getParameter("selectedMetricType");
		// The radio selection is stored in the cached page data so it survives the re-render.
		data.put("selectedMetricType", select);

		/**
		 * Get the target name and type and add component metric.
		 * Also make sure that the metric is selected from the list. Else do
		 * not add
		 */
		final String serviceName =	request.getParameter("serviceChoice");
		final String targetName  =  AggSvcUtil.parseFirstTokenFromString(serviceName);
		final String targetType  =  AggSvcUtil.parseSecondTokenFromString(serviceName);

		/**
		 * If the metric is not selected then dont add component metric
		 */
		if (targetType != null)
		{
			// Clearing first keeps exactly one component metric for the single sub service case.
			sBean.clearComponentMetrics();
			sBean.addComponentMetric(targetName, targetType, "");
		}

		return null;
	}

	/**---------------------------------------------------------------------------------------
	 * Scriptlet to be executed when the continue button event is generated.
	 * With a single metric selected , we need to check the following to determine
	 * which page to move to.
	 *   1. single or backup service selected.
	 *   2. if raw performance metric selected, usage metric or business metric
	 * Once the metrics have been saved into the valueobj , lets move to the page
	 *		'aggSvcCreatePerf.jsp', 'aggSvcCreateUsage.jsp' or 'aggSvcCreateBusiness.jsp'.
	 */
	private PageForward handleSelectedMetricEvent(final PageInfo pageInfo)
	{
		/**
		 * Get the servlet request, servlet context and file name
		 * from the page info.
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		String fileName					 = pageInfo.getFileName();

		final DictionaryData data  = (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, pageInfo.getFileName());
		// The component metrics are read from the multi sub service bean or the single sub service
		// bean, depending on the radio selection.
		GenDataObjectList tableData = (GenDataObjectList)data.selectValue(null, "tableDataKey");

		/**
		 * Get the selected radio button
		 */
		String select = request.getParameter("selectedMetricType");

		/**
		 * Get the type parameter from the request.
		 * Since we dont need this parameter, no need to set this into the servlet request
		 */
		request.getParameter("type");
		request.getParameter("target");

		ServiceMetricBean svcBean = null;
		String metricChoice = null;

		/**
		 * Get the selected jsp radio button
		 */
		if (select.equals(AggSvcAddMetricViewBean.CREATE_FROM_MULTI_SUBSVCS))
		{
			svcBean = (ServiceMetricBean)data.selectValue(null, "statserviceMetricBean");
			metricChoice = request.getParameter("availableStatMetrics:statavailMetricName:0");
		}
		else
		{
			svcBean = (ServiceMetricBean)data.selectValue(null, "serviceMetricBean");
			metricChoice =	request.getParameter("metricChoice");
		}

		/**
		 * Get the model bean
		 */
		final AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);

		/**
		 * Get the metric type from the radio button
		 */
		final String metricType = request.getParameter("metricType");

		String pageName = null;

		/**
		 * Only if adding a new metric (for edit they wont be passed in the request)
		 * add the parameters to be used by the JSPs.
		 */
		if (!AggSvcUtil.isEditMetric(request, context, fileName))
		{
			// On add, the service metric name is the third token of the metric choice when
			// present, otherwise the second token.
			String serviceName = AggSvcUtil.parseThirdTokenFromString(metricChoice);

			if (serviceName == null || serviceName.length() == 0)
				serviceName = AggSvcUtil.parseSecondTokenFromString(metricChoice);

			svcBean.setServiceMetricName(serviceName);
		}

		if (m_log.isDebugEnabled())
			m_log.debug("metricChoice=" + metricChoice);

		/**
		 * Based on the metric type , if performance, usage or business type save into
		 * the service model bean and jump to the appropriate page.
		 */
		if ("perfType".equals(metricType))
		{
			// The column is built as "Performance" + SEP + "PerformanceValue" + SEP + metric name.
			// For a metric name "resp" this gives Performance, PerformanceValue and resp joined by
			// AggSvcUtil.SEP. Usage and business below follow the same shape.
			svcBean.setMetricNameColumn("Performance" + AggSvcUtil.SEP + "PerformanceValue" + AggSvcUtil.SEP + svcBean.getServiceMetricName());
			savePerformanceMetrics(modelBean, svcBean, metricChoice, pageInfo);
			pageName = "target/svc/create/aggSvcCreatePerf";
		}
		else if ("usageType".equals(metricType))
		{
			svcBean.setMetricNameColumn("Usage" + AggSvcUtil.SEP + "UsageValue" + AggSvcUtil.SEP + svcBean.getServiceMetricName());
			saveUsageMetrics(modelBean, svcBean, metricChoice, pageInfo);
			pageName = "target/svc/create/aggSvcCreateUsage";
		}
		else if ("businessType".equals(metricType))
		{
			svcBean.setMetricNameColumn("Business" + AggSvcUtil.SEP + "BusinessValue" + AggSvcUtil.SEP + svcBean.getServiceMetricName());
			saveBusinessMetrics(modelBean, svcBean, metricChoice, pageInfo);
			pageName = "target/svc/create/aggSvcCreateBusiness";
		}

		/**
		 * remove the cached page since the information we need is stored in the modelBean
		 */
		AggSvcUtil.cleanCachedPageObject(request, context, pageInfo.getFileName());

		/**
		 * reset the redirectURL ; redirect to the pageName file
		 */
		final String returnURL =  URLUtil.getURL( ServletUtil.getServletContextPath( request, pageName ),  pageInfo.getProperties(), null );

		return new PageForward(returnURL, true);
	}

	private PageForward handleCancelEvent(final PageInfo pageInfo)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String metricType = request.getParameter("metricType");
		String pageName = pageInfo.getFileName();

		/**
		 * Cancel button clicked. Remove the page from session cache
		 */
		AggSvcUtil.cleanCachedPageObject(request, context, pageName);

		/**
		 * depending on the metrics selected (perf, usage, business)
		 * goto the respective pages
		 */
		if ("perfType".equals(metricType))
		{
			pageName = "target/svc/create/aggSvcCreatePerf";
		}
		else if ("usageType".equals(metricType))
		{
			pageName = "target/svc/create/aggSvcCreateUsage";
		}
		else if ("businessType".equals(metricType))
		{
			pageName = "target/svc/create/aggSvcCreateBusiness";
		}

		/**
		 * reset the redirectURL ; redirect to the pageName file
		 */
		final String redirectURL = URLUtil.getURL( ServletUtil.getServletContextPath( request, pageName ),  pageInfo.getProperties(), null );

		return new PageForward(redirectURL, true);
	}

	/**
	 * Get the data from the page and update the component metrics
	 * if any field have to be updated.
	 */
	private ServiceMetricBean getSelectedServiceMetric(final PageInfo pageInfo)
	{
		/**
		 * Get the servlet request, servlet context and file name
		 * from the page info.
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();

		/**
		 * Get the radio button  value (Multi service or single service)
		 */
		final String selmetricType = request.getParameter("selectedMetricType");

		/**
		 * Get the metric type from the radio button
		 */
		request.getParameter("metricType");
		final DictionaryData data				  = (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, fileName);
		ServiceMetricBean sBean = null;

		final String metricChoice = request.getParameter("metricChoice");
		GenDataObjectList tableData = null;
		String columnName = null;

		/**
		 * get the table data based on the radio button
		 */
		if (selmetricType.equals(AggSvcAddMetricViewBean.CREATE_FROM_SINGLE_SUBSVC))
		{
			tableData = (GenDataObjectList)data.selectValue(null, "tableDataKey");
			sBean = (ServiceMetricBean)data.selectValue(null, "serviceMetricBean");
		}
		else
		{
			tableData = (GenDataObjectList)data.selectValue(null, "stattableDataKey");
			sBean = (ServiceMetricBean)data.selectValue(null, "statserviceMetricBean");
		}

		/**
		 * Get the metric name
		 */
		String metricName = sBean.getServiceMetricName();

		/**
		 * If the metric name is empty, get the metric name from the page
		 */
		if (metricName == null || metricName.length() < 1)
		{
			/**
			 * If only one service has been selected , metricName will be set
			 * to the metric name that was selected from te radio button
			 */
			if (AggSvcAddMetricViewBean.CREATE_FROM_SINGLE_SUBSVC.equals(selmetricType))
			{
				metricName = metricChoice;
			}
			else
			{
				/**
				 * Otherwise get the metric name from the first row
				 * of the stats table.
				 */
				final FlattenedDataSet dataSet  = new ServletRequestDataSet(request, "availableStatMetrics");
				if (dataSet != null && dataSet.getLength() > 0)
				{
					final DataObject row  = dataSet.getItem(0);
					metricName = (String)row.selectValue(null,"statavailMetricName");
				}
			}

			/**
			 * if metric name is found, parse the column name from it
			 * otherwise dont set the values
			 */
			if (metricName != null)
			{
				// The full choice string is stored as the column, and its third token becomes the
				// service metric name.
				columnName = AggSvcUtil.parseThirdTokenFromString(metricName);
				sBean.setMetricNameColumn(metricName);
				sBean.setServiceMetricName(columnName);
			}
		}

		// Components are cleared only after the metric name has been resolved, because that
		// resolution reads from the request and not from the component list.
		sBean.clearComponentMetrics();

		/**
		 * For single subsvc selection we need to add the selected metric and
		 * put the threshold values into the sBean. For stats page threshold and operator is done by the
		 * user; dont do the following block of code.
		 */
		if (selmetricType != null && AggSvcAddMetricViewBean.CREATE_FROM_SINGLE_SUBSVC.equals(selmetricType))
		{
			/**
			 * Get the target name and type of the selected service.
			 */
			final String name = request.getParameter("serviceChoice");
			final String targetName = AggSvcUtil.parseFirstTokenFromString(name);
			final String targetType = AggSvcUtil.parseSecondTokenFromString(name);

			sBean.addComponentMetric(targetName, targetType, metricChoice);

			/**
			 * Get the servicemetriccache from the page layer data.
			 * [Stats page attributes are stored in another cache;  get it from there ;
			 * if not found]
			 * If this cache is not null, need to set the threshold
			 * values in to the metric bean.
			 */
			HashMap thresholdMap = (HashMap)data.selectValue(null, "serviceMetricCache");

			// The stats page keeps its metric cache under a separate key, which is used when the
			// single service cache is absent.
			if (thresholdMap == null)
			{
				thresholdMap = (HashMap)data.selectValue(null, "statserviceMetricCache");
			}

			if (thresholdMap != null)
			{
				final ServiceMetricBean tBean = (ServiceMetricBean)thresholdMap.get(metricChoice);

				if (tBean != null)
				{
					sBean.setWarningThreshold(tBean.getWarningThreshold());
					sBean.setCriticalThreshold(tBean.getCriticalThreshold());
					// The copy function and thresholds are set only when cached thresholds exist
					// for this exact metric choice.
					sBean.setFunction("MGMT_METRIC_HELPER.copy_value");
				}
			}

			return sBean;
		}

		/**
		 * Begin If Multi service radio button is selected.
		 */
		else
		{
			/**
			 * Get the stats table rows from the request
			 */
			final FlattenedDataSet dataSet  = new ServletRequestDataSet(request, "availableStatMetrics");

			// With no posted stats rows, the stats bean is returned with its components already
			// cleared above.
			if (dataSet.getLength() > 0)
				sBean = updateCompMetricsTableData(pageInfo);
		}

		return sBean;
	}

	/**
	 * Get the data from the page and update the component metrics
	 * if any field have to be updated.
	 */
	private ServiceMetricBean updateCompMetricsTableData(final PageInfo pageInfo)
	{

		/**
		 * Get the servlet request, servlet context and file name
		 * from the page info.
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();

		/**
		 * Get the data from the stats table;
		 * This data was rendered from the jsps.
		 */
		final FlattenedDataSet dataSet  = new ServletRequestDataSet(request, "availableStatMetrics");

		final int dataSetLength = dataSet.getLength();

		final DictionaryData data = (DictionaryData)AggSvcUtil.getCachedPageObject(request,context, fileName);
		String selectedServiceName = null;
		String selectedMetricName  = null;

		final String functionType  = request.getParameter("function");

		/**
		 * Get the metric Bean from page cache
		 */
		final ServiceMetricBean sBean  = (ServiceMetricBean)data.selectValue(null, "statserviceMetricBean");

		// The bean is reset on each call, so the component list, function, thresholds and operator
		// always reflect just the current request. The row order of the components follows the
		// table.
		sBean.clearComponentMetrics();

		sBean.setFunction(functionType);
		sBean.setWarningThreshold("");
		sBean.setCriticalThreshold("");
		sBean.setOperator("");

		for (int i = 0 ; i < dataSetLength; i++)
		{
			final DataObject row = dataSet.getItem(i);
			selectedServiceName = (String)row.selectValue(null,"statavailServiceName");
			selectedMetricName  = (String)row.selectValue(null,"statavailMetricName");

			final HashMap mMap = (HashMap)data.selectValue(null, "metricsMap");

			String tName = AggSvcUtil.parseFirstTokenFromString(selectedServiceName);
			// Each row's service value holds the target name as its first token and the target
			// type as its second.
			String tType = AggSvcUtil.parseSecondTokenFromString(selectedServiceName);

			sBean.addComponentMetric(tName, tType , selectedMetricName);
		}

		return sBean;
	}

	/**
	 * Save metric into storage
	 */
	private void savePerformanceMetrics(final AggSvcModelBean modelBean, final ServiceMetricBean sBean,
		final String metricChoice, final PageInfo pageInfo)
	{
		/**
		 * check if the metrics is already present. If it is, then replace
		 * the existing metrics ; else add new metric
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();
		final String serviceName = sBean.getServiceMetricName();
		final Integer id = sBean.getID();
		int index = 0;
		final boolean edit = AggSvcUtil.isEditMetric(request, context, fileName);

		final ArrayList perfList = modelBean.getPerfMetrics();
		final Integer perfListMax = modelBean.getMaxPerfIndex();

		/**
		 * If replacing the metric
		 */
		if (edit)
		{
			/**
			 * First find the index of the existing metric
			 */
			for (index = 0; perfList != null && (index < perfList.size()); index ++)
			{
				final ServiceMetricBean bean = (ServiceMetricBean)perfList.get(index);
				final Integer beanID = bean.getID();
				if (beanID != null && beanID.equals(id))
				{
					break;
				}
			}

			// When the loop ends without a match, index equals the list size, so this test
			// separates found from not found.
			if (index < perfList.size())
			{
				// Inserting at index and then removing the old entry at index + 1 replaces the
				// bean in place and keeps its position in the list.
				perfList.add(index, sBean);
				perfList.remove(index + 1);
			}
			else
			{
				m_log.error("Could not locate metric " + serviceName + " when editing metric");
			}
		}
		/**
		 * If we are adding a new metric, set the index
		 * and add the metric.
		 */
		else
		{
			// New IDs are the highest ID so far plus one, for example a max index of 3 gives ID 4,
			// and the model's max index is advanced to match.
			final Integer newID = new Integer(perfListMax.intValue()+1);
			sBean.setID(newID);
			modelBean.setMaxPerfIndex(newID);
			perfList.add(sBean);
		}
	}

	/**
	 * Save metric into storage
	 */
	private void saveUsageMetrics(final AggSvcModelBean modelBean, final ServiceMetricBean sBean,
		final String metricChoicei, final PageInfo pageInfo)
	{
		/**
		 * check if the metrics is already present. If it is, then replace
		 * the existing metrics ; else add new metric
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();

		final String serviceName = sBean.getServiceMetricName();

		final ArrayList usageList = modelBean.getUsageMetrics();
		int index = 0;
		final boolean edit = AggSvcUtil.isEditMetric(request, context, fileName);

		/**
		 * If replacing the metric
		 */
		if (edit)
		{
			/**
			 * First find the index of the existing metric
			 */
			for (index = 0; usageList != null && (index < usageList.size()); index ++)
			{
				final ServiceMetricBean bean = (ServiceMetricBean)usageList.get(index);
				final String name  = bean.getServiceMetricName();
				if (name != null && name.equals(serviceName))
				{
					break;
				}
			}

			/**
			 * If the index is less that the obj size then
			 * remove the existing metric and add the new metric
			 */
			if (index < usageList.size())
			{
				usageList.add(index, sBean);
				usageList.remove(index + 1);
			}
			return;
		}
		else
		{
			/**
			 * If we are adding a new metric; add the bean
			 * to the usage list.
			 */
			usageList.add(sBean);
		}
	}

	/**
	 * Save metric into storage
	 */
	private void saveBusinessMetrics(final AggSvcModelBean modelBean, final ServiceMetricBean sBean,
		final String metricChoicei, final PageInfo pageInfo)
	{

		/**
		 * check if the metrics is already present. If it is, then replace
		 * the existing metrics ; else add new metric
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();
		final String fileName			 = pageInfo.getFileName();

		final String serviceName = sBean.getServiceMetricName();

		final ArrayList businessList = modelBean.getBusinessMetrics();
		int index = 0;
		final boolean edit = AggSvcUtil.isEditMetric(request, context, fileName);

		/**
		 * If replacing the metric
		 */
		if (edit)
		{
			/**
			 * First find the index of the existing metric
			 */
			for (index = 0; businessList != null && (index < businessList.size()); index ++)
			{
				final ServiceMetricBean bean = (ServiceMetricBean)businessList.get(index);
				final String name  = bean.getServiceMetricName();
				if (name != null && name.equals(serviceName))
					break;
			}

			/**
			 * If the index is less that the obj size then
			 * remove the existing metric and add the new metric
			 */
			if (index < businessList.size())
			{
				businessList.add(index, sBean);
				businessList.remove(index + 1);
			}

			return;
		}
		else
			businessList.add(sBean);
	}

	/**
	 * Validate that enough metrics are selected when
	 * creating from multiple services.
	 */
	private boolean validatePage(final PageInfo pageInfo)
	{
		/**
		 * Get the request object, servlet context and
		 * cached data from the dictionary layer
		 */
		final HttpServletRequest request = pageInfo.getServletRequest();
		final ServletContext context	 = pageInfo.getServletContext();

		/**
		 * Get the resourcebundle
		 */
		final ResourceBundle aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), request);
		final ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		final DictionaryData data	= (DictionaryData)AggSvcUtil.getCachedPageObject(request, context, pageInfo.getFileName());
		boolean hasError = false;
		ServiceMetricBean sBean = null;

		final String metricType = request.getParameter("selectedMetricType");
		
		ArrayList errorList = new ArrayList();
		
		/**
		 * Multiple services need at least two selected metric rows
		 */
		if (metricType != null && AggSvcAddMetricViewBean.CREATE_FROM_MULTI_SUBSVCS.equals(metricType))
		{
			sBean = (ServiceMetricBean)data.selectValue(null, "statserviceMetricBean");

			FlattenedDataSet dataSet  = new ServletRequestDataSet(request, "availableStatMetrics");
			// Creating from multiple sub services needs at least two posted stats rows. One row or
			// none adds an inline error against the stats table.
			if (dataSet == null || dataSet.getLength() < 2)
			{
				hasError = true;
				ErrorData errorData = new ErrorData(false,
				aggSvcMsg.getString("AVAILABLE_METRICS"),
				aggSvcMsg.getString("METRIC_SEL_INVALID"),
				"statAnchor",
				"availableStatMetrics",
				"statInlineMsg",
				aggSvcMsg.getString("METRIC_SEL_INVALID"),
				"statMsgType");
				errorList.add(errorData);
			}
		}
		else
			sBean = (ServiceMetricBean)data.selectValue(null, "serviceMetricBean");

		String metricName = sBean.getServiceMetricName();

		/**
		 * If we have any error, store them in the error object
		 */
		if (errorList.size() > 0)
		{
			// The errors are put in the request so the re-rendered page shows them.
			request.setAttribute("errors", AggSvcUtil.getErrorData(errorList));
		}

		// This returns true only for a multiple sub service selection with fewer than two rows.
		// The single service path never reports an error here.
		return hasError;
	}
}

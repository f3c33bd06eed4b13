/*
 * Renders an availability timeline element for one bound target by reusing the group
 * availability-history segment bean. The controller first passes the element's targets and
 * time-period and timezone parameters through setParameters, then calls prepareData. prepareData
 * checks the target against the element's allowed types, picks a row count and time window, and
 * hands them to the superclass setTreeData. getDataToStore and setDataFromStore save and reload
 * the shown state as a HashMap keyed by fixed strings; a reloaded state takes a separate path in
 * prepareData that reuses the saved window instead of decoding the time period. Errors are kept in
 * a separate RenderBean, and the error accessors delegate to it.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.IPTimeFrameDecode;
import oracle.sysman.eml.target.grps.GroupsAvailHistorySegmentBean;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * Render bean for the availability timeline element
 * 
 * 
 */
public class AvailRenderBean extends GroupsAvailHistorySegmentBean
{
	private static Category s_log = Category
			.getInstance(AvailRenderBean.class);

	/**
	 * Constructor
	 */
	public AvailRenderBean(HttpServletRequest req, String pageSegmentName)
	{
		super(req, pageSegmentName);
		// The message bundle is chosen per request, so error texts and column headers follow that
		// request's locale.
		m_rb = NLSUtil.getBundle(IPMsg.class.getName(), req);
		m_errorBean = new RenderBean();
	}

	/**
	 * Get data for storage
	 */
	public Serializable getDataToStore()
	{
		HashMap hm = new HashMap();
		Integer intNumRows = new Integer(getShowNumRows());

		// The flag is set on this bean before it is read back, so the stored RESTORE entry is the
		// value just set, and the live bean switches to the restore path as well.
		setReportRestoreFlag("true");
		hm.put("RESTORE", getReportRestoreFlag());
		hm.put("TARGET", m_selectedIPTarget);
		hm.put("NAME", m_pageSegmentName);
		hm.put("COMPONENTS", getExpandedComponents());
		hm.put("COMPONENT_IDS", getExpandedComponentIDs());
		hm.put("EXPANDED_TARGETS", getExpandedTargets());
		hm.put("PERIOD_DAYS_STR", getPeriodDaysStr());
		hm.put("START_TIMESTAMP",(Timestamp) getStartTimestamp());
		hm.put("END_TIMESTAMP",(Timestamp) getEndTimestamp());
		// The row count is stored as text; setDataFromStore parses it back, and only a positive
		// count replaces the superclass row count.
		hm.put("NUM_ROWS", intNumRows.toString());
		hm.put("TARGET_TZ", getRootTargetTZ());
		hm.put("DISPLAY_TZ", getDisplayTZ());
		
		return hm;
	}

	/**
	 * Restore data from storage
	 */
	public void setDataFromStore(Object obj, String savingOMSTimezone)
	{
		// Any object that is not a HashMap is ignored, which leaves the bean's current state
		// unchanged.
		if (obj instanceof HashMap)
		{
			HashMap hm = (HashMap) obj;

			// A restored "true" flag makes prepareData use the saved target, period and timestamps
			// instead of decoding the element parameters.
			m_restoreFlag = (String) hm.get("RESTORE");
			String strNumRows = (String) hm.get("NUM_ROWS");

			if (strNumRows != null && strNumRows.length() > 0);
			Integer iNumRows = new Integer(strNumRows);
			if (iNumRows.intValue() > 0) 
				super.setShowNumRows(iNumRows);

			m_selectedIPTarget = (IPTarget) hm.get("TARGET");

			if (m_selectedIPTarget != null)
			{
				setTargetName(m_selectedIPTarget.getName());
				setTargetType(m_selectedIPTarget.getType());
			}

			setDisplayTZ((String) hm.get("DISPLAY_TZ"));
			setTargetTZ((String) hm.get("TARGET_TZ"));

			setExpandedTargets((ArrayList)hm.get("EXPANDED_TARGETS"));
			m_pageSegmentName = (String) hm.get("NAME");
			
			ArrayList expandedComponentIDs= (ArrayList) hm.get("COMPONENT_IDS");
			setExpandedComponentIDs(expandedComponentIDs);
			
			ArrayList componentsList=(ArrayList) hm.get("COMPONENTS");
			setExpandedComponents(componentsList);
			
			
			setPeriodDaysStr((String)hm.get("PERIOD_DAYS_STR"));
			
			Timestamp origStart = (Timestamp) hm.get("START_TIMESTAMP");
			// The saved timestamps were recorded under the saving server's timezone, so they are
			// normalized against savingOMSTimezone before being set.
			Timestamp adjustedStart = IPUtils.normalizeTimestamp(origStart,
					savingOMSTimezone);
			setStartTimestamp(adjustedStart);

			Timestamp origEnd = (Timestamp) hm.get("END_TIMESTAMP");
			Timestamp adjustedEnd = IPUtils.normalizeTimestamp(origEnd,
					savingOMSTimezone);
			setEndTimestamp(adjustedEnd);
			
			// Retain timestamp values
			m_startAvailTimestamp = getStartTimestamp();
			m_endAvailTimestamp = getEndTimestamp();
		}
	}

	/**
	 * Takes the bound target and the time period and timezone parameters of
	 * the element.
	 */
	public void setParameters(IPTarget[] targets, HashMap params)
	{
		// Only the first bound target is used; a null or empty array keeps whatever target was
		// already selected.
		if (targets != null && targets.length > 0)
		{
			m_selectedIPTarget = targets[0];
		}

		// params must not be null; the keys are the element's fully qualified parameter names.
		m_timeframeEncoding = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
		m_timeZone = (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
		m_bShowLegend=Boolean.TRUE;
	}

	/**
	 * Prepare data for page rendering
	 */
	protected void prepareData(PageSegmentContext pageSegmentContext)
	{
		HttpServletRequest request=pageSegmentContext.getHttpServletRequest();
		
		request.getSession().getServletContext();
		
		ElemRenderContext renderCtx = ElemRenderContext
			.getElemRenderContext(pageSegmentContext);

		// check if we have a target selected
		if (m_selectedIPTarget == null)
		{
			// The error is recorded in m_errorBean and the method returns early; the controller
			// then picks the error page through getShowError.
			String error = m_rb.getString("WARN_MISSING_PARAMETERS");
			setErrorWithString(request, error, "error");
			return;
		}

		// Check if supported type
		IPElement elem = renderCtx.getElement();
        // This call comes before the binding check and before getAllowedTargetTypes, which both
        // read from the element.
        elem.populateAllowedTargetTypes(request);

		if (!elem.isTargetBindingAllowed(m_selectedIPTarget))
		{
		
			
			// Builds the list shown in the message, using the localized label when there is one
			// and the raw type otherwise; for two types X and Y the result is "{X, Y}.".
			String allowedTypesString = "{";
			Set allowedTypes = elem.getAllowedTargetTypes();

			Iterator allowedTypesIter = allowedTypes.iterator();
			String allowedType = null, allowedTypeName = null;

			while (allowedTypesIter.hasNext())
			{
				allowedType = (String) allowedTypesIter.next();
				allowedTypeName = TargetMetricUtil
						.getLocalizedTargetTypeLabel(request,
								allowedType);
				if (allowedTypeName == null)
					allowedTypesString += allowedType;
				else
					allowedTypesString += allowedTypeName;

				if (allowedTypesIter.hasNext()) allowedTypesString += ", ";
			}

			allowedTypesString += "}.";
			String error = MessageFormat.format(m_rb
					.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"),
					allowedTypesString);
			setErrorWithString(request, error, "error");
			return;
		}

		// Links to charts are disabled for this element.
		super.setDisableLinksFlag(true);
		
		
		// A row count is chosen only when not restoring, so a restored NUM_ROWS is kept. Printable
		// pages expand every node and allow 1000 rows.
		if(renderCtx != null && getReportRestoreFlag().equals("false")){
			if(renderCtx.isPrintablePage()){

				super.setExpandAllFlag(true);
				super.setShowNumRows(1000);			
			}else{
				// Show the most recent 25 rows
				super.setShowNumRows(25);
			}
		}

		// The restore path reads the superclass fields filled by setDataFromStore, passes a null
		// node and page type, and returns before the timeframe is decoded. Exceptions are logged
		// rather than rethrown, so rendering continues.
		if(getReportRestoreFlag().equals("true")){
			String node = null;
			String pageType = null;
			try{
				super.setTreeData(pageSegmentContext, m_targetName, m_targetType, pageType, m_periodDaysStr, m_startTimestamp, m_endTimestamp, node);
		}catch (Exception e){
			s_log.error("Error restoring Availability Timeline Target Name : " + m_targetName + "Target Type : " + m_targetType +  "report ID :" + renderCtx.getReportID() +  ": " + e, e);
		}
			return;
		}

				
		IPTimeFrameDecode timeframe = new IPTimeFrameDecode(request, m_timeframeEncoding, m_timeZone);

		// The values are reset so that a custom range leaves the period at "0", while fixed ranges
		// leave both timestamps null. byDay maps to 1, byWeek to 7 and byMonth to 31 days, and any
		// other type keeps "0" with no timestamps.
		m_startAvailTimestamp = null;
		m_endAvailTimestamp = null;
		m_period = "0";
		
		if(timeframe.getTimeRangeType() == "byCustom"){

			// A custom range is shifted to the target's timezone before its start and end are
			// read.
			timeframe.adjustToTZ(m_selectedIPTarget.getTZ());
			 m_startAvailTimestamp = timeframe.getStartTimestamp();
	    	 m_endAvailTimestamp = timeframe.getEndTimestamp();
	
		}else if(timeframe.getTimeRangeType() == "byDay"){

	           m_period = "1";

		}else if(timeframe.getTimeRangeType() == "byWeek"){

			 m_period = "7";

		}else if(timeframe.getTimeRangeType() == "byMonth"){

			 m_period = "31";

		}
		
		// Ensure that display timezone is up-to-date
		// this must be set before setting hierarchy/grid data.
		super.setDisplayTZ(m_timeZone);
		// The target timezone always comes from the bound target, whatever timezone the element
		// parameter holds.
		super.setTargetTZ(m_selectedIPTarget.getTZ());
        
		/* get fetch node value, when the nodes are expanded. Pass it onto super
         * bean
         */
		String node = request.getParameter("node");
		String pageType = null;
		try{
			// The live path passes the bound target's name and type together with m_period, not
			// the restored superclass fields.
			super.setTreeData(pageSegmentContext, m_selectedIPTarget.getName(), m_selectedIPTarget.getType(), pageType, m_period, m_startAvailTimestamp, m_endAvailTimestamp, node);
	}catch (Exception e){
		s_log.error("Error restoring Availability Timeline Target Name : " + m_targetName + "Target Type : " + m_targetType +  "report ID :" + renderCtx.getReportID() + ": " + e, e);
	}
	}// prepareData
	
	
	public ArrayList getAvailTableData() 
	{
		return m_availTableData;
	}
	
	 /**
	  * Produces three header cells, each a map with a "text" entry: target name, target type, and
	  * the DATE_RANGE message with the start and end dates as its two arguments.
	  */
	 public ArrayList getColumnHeaderData() {
	        ArrayList list = new ArrayList();
	        HashMap column;
	        column = new HashMap();
	        column.put("text", m_rb.getString(
	                "REPORTS_FILTER_TARGET_NAME"));
	        list.add(column);
	        column = new HashMap();
	        column.put("text", m_rb.getString(
	                "REPORTS_FILTER_TARGET_TYPE"));
	        list.add(column);
	        column = new HashMap();
	        String[] args = new String[2];
	        args[0] = getStartDate();
	        args[1] = getEndDate();
	        column.put("text", MessageFormat.format(
	                m_rb.getString("DATE_RANGE"), args));
	        list.add(column);
	        return list;
	    }
	/**
	 * Keeps only the formatted text, so getStartDate returns a display string rather than a Date.
	 */
	public void setStartDate(ServletContext ctx,HttpServletRequest request, Date date){
		 m_startDate = NLSUtil.getFormattedDate(ctx,request,date);
	}
	
	public String getStartDate(){
		return m_startDate;
	}
	
	public void setEndDate(ServletContext ctx,HttpServletRequest request, Date date){
		 m_endDate = NLSUtil.getFormattedDate(ctx,request,date);
	}
	
	public String getEndDate(){
		return m_endDate;
	}

    /**
     * Each error accessor below guards against a null m_errorBean. In that case they fall back to
     * no error, content shown and null strings, and the setters do nothing.
     */
    public String getMessageType()
	{
		if (m_errorBean == null)
		{
			return null;
		}

		return m_errorBean.getMessageType();
	}

	public void setMessageType(String messageType)
	{
		if (m_errorBean == null)
		{
			return;
		}

		m_errorBean.setMessageType(messageType);
	}

	public Boolean getShowError()
	{
		if (m_errorBean == null)
		{
			return Boolean.FALSE;
		}

		return m_errorBean.getShowError();
	}

	public String getErrorMessage()
	{
		if (m_errorBean == null)
		{
			return null;
		}

		return m_errorBean.getErrorMessage();
	}

	public void setErrorMessage(String errorMessage)
	{
		if (m_errorBean == null)
		{
			return;
		}

		m_errorBean.setErrorMessage(errorMessage);
	}

	public String getErrorMessageTitle()
	{
		if (m_errorBean == null)
		{
			return null;
		}

		return m_errorBean.getErrorMessageTitle();
	}

	public void setErrorMessageTitle(String errorMessageTitle)
	{
		if (m_errorBean == null)
		{
			return;
		}

		m_errorBean.setErrorMessageTitle(errorMessageTitle);
	}

	public Boolean getShowContent()
	{
		if (m_errorBean == null)
		{
			return Boolean.TRUE;
		}

		return m_errorBean.getShowContent();
	}

	public void setErrorWithException(HttpServletRequest request,
			Exception e, String messageType)
	{
		if (m_errorBean == null)
		{
			return;
		}

		m_errorBean.setErrorWithException(request, e, messageType);
	}

	public void setErrorWithString(HttpServletRequest request,
			String err, String messageType)
	{
		if (m_errorBean == null)
		{
			return;
		}

		m_errorBean.setErrorWithString(request, err, messageType);
	}

	public void clearErrors()
	{
		if (m_errorBean == null)
		{
			return;
		}

		m_errorBean.clearErrors();
	}

	private ResourceBundle m_rb = null;
	/**
	 * Created in the constructor and holds the message, title and display flags that decide
	 * between the error page and the normal page.
	 */
	private RenderBean m_errorBean = null;
	private String m_timeframeEncoding = null;
	private String m_timeZone = null;
	private IPTarget m_selectedIPTarget = null;
	private String m_pageSegmentName = null;
	private Boolean m_bShowLegend=Boolean.TRUE;
    private String m_startDate = null;
    private String m_endDate = null;
    /**
     * The number of days as text ("0", "1", "7" or "31") that the live path passes to setTreeData.
     */
    private String m_period = null;
    private Timestamp m_startAvailTimestamp = null;
    private Timestamp m_endAvailTimestamp = null;
    private ArrayList m_availTableData = null;
}

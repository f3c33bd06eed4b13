package oracle.sysman.emdrep.rca;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rca.RcaUtil;
import oracle.sysman.resources.RCAResourceBundle;

import org.apache.log4j.Category;

/**
 * Internal representation of a cause event for RCA.
 * 
 */
public class RcaCause
{
	private String targetName;
	private String targetType;
	private String targetTypeLabel;
	private String message;
	private String messageNlsId;
	private String messageParams;
	private String localizedMessage;
	private Date collectionTime;
	private String eventAction;
	private String metricName;
	private String metricColumn;
	private String keyValue;
	private String severityGuid;
	private int eventSourceType = -1;
	private boolean rootCause;
	
	/* we use the results to set the target type label */
	private RcaResults results;

	public RcaCause()
	{
	}

	protected RcaCause(RcaResults results)
	{
		this.results = results;
	}
	
	/**
	 * Attribute order is fixed: name, type, collection time, message, NLS id, params. A null time
	 * at index 2 throws a NullPointerException.
	 */
	protected RcaCause(RcaResults results, STRUCT struct) throws SQLException
	{
		this(results);

		// obtain the individual elements from the array
		Object[] fields = struct.getAttributes();
		
		this.setTargetName((String)fields[0]);                     
		this.setTargetType((String)fields[1]);                     
		// Goes through the setter, not the field, so the target type label gets resolved too.
		this.setCollectionTime(new Date(((Timestamp)fields[2]).getTime()));                     
		this.message = (String)fields[3];                     
		this.messageNlsId = (String)fields[4];                     
		this.messageParams = (String)fields[5];                                         
	}

	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}
	public String getTargetName()
	{
		return targetName;
	}
	/**
	 * The label is looked up from the request first, then the servlet context. With neither, it
	 * stays null and getTargetTypeLabel falls back to the raw type.
	 */
	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
		
		if (results != null)
		{
			if (results.request != null) {
				targetTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(results.request, targetType);
			} else if (results.servletContext != null) {
				targetTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(results.servletContext, results.locale, targetType);			
			}
		}
	}
	public String getTargetType()
	{
		return targetType;
	}
	public String getTargetTypeLabel() {
		if (targetTypeLabel == null) {
			targetTypeLabel = targetType;
		}
		
		return targetTypeLabel;
	}
	public void setCollectionTime(Date collectionTime)
	{
		this.collectionTime = collectionTime;
	}
	public Date getCollectionTime()
	{
		return collectionTime;
	}
	
	public String getCauseString()
	{
		return getCauseString(true, true); // by default show both target name and type
	}
	
	// to control the description when the targetName or targetType need to be excluded
	public String getCauseString(boolean includeTargetName, boolean includeTargetType)
	{
		// Needs results to be set; a cause made with the no-arg constructor throws a
		// NullPointerException here.
		if (results.request == null) {
			return getLocalizedMessage();
		} else {
			if (includeTargetName == true && includeTargetType == true) {
				return results.getString("CAUSE_WITH_TARGET_AND_TYPE", new String [] {getTargetName(), TargetMetricUtil.getLocalizedTargetTypeLabel(results.request, targetType), getLocalizedMessage()});
			} else if (includeTargetName == true && includeTargetType == false) {
				return results.getString("CAUSE_WITH_TARGET", new String [] {getTargetName(), getLocalizedMessage()});			
			} else if (includeTargetName == false && includeTargetType == true) {
				// This branch fills the CAUSE_WITH_TARGET pattern with the type label in the
				// target name's place.
				return results.getString("CAUSE_WITH_TARGET", new String [] {TargetMetricUtil.getLocalizedTargetTypeLabel(results.request, targetType), getLocalizedMessage()});			
			}
			
			// Reached when both flags are false.
			return getLocalizedMessage();		
		}
	}
	public void setMessage(String message, String messageNlsId, String messageParams)
	{
		this.message = message;
		this.messageNlsId = messageNlsId;
		this.messageParams = messageParams;
	}

	public void setEventAction(String eventAction)
	{
		this.eventAction = eventAction;
	}

	public String getEventAction()
	{
		return eventAction;
	}

	public void setMetricName(String metricName)
	{
		this.metricName = metricName;
	}
	public String getMetricName()
	{
		return metricName;
	}
	public void setMetricColumn(String metricColumn)
	{
		this.metricColumn = metricColumn;
	}
	public String getMetricColumn()
	{
		return metricColumn;
	}
	public void setKeyValue(String keyValue)
	{
		this.keyValue = keyValue;
	}
	public String getKeyValue()
	{
		return keyValue;
	}
	public void setSeverityGuid(String severityGuid)
	{
		this.severityGuid = severityGuid;
	}
	public String getSeverityGuid()
	{
		return severityGuid;
	}
	public void setEventSourceType(int eventSourceType)
	{
		this.eventSourceType = eventSourceType;
	}
	public int getEventSourceType()
	{
		return eventSourceType;
	}
	
	/**
	 * localizedMessage is never assigned in this class, so the first check never returns early.
	 */
	public String getLocalizedMessage()
	{
		if (localizedMessage != null)
			return localizedMessage;
		
		if (this.messageNlsId == null)
			return message;
		
		// without a request or servlet context the message is not localized
		if (results.request == null && results.servletContext == null)
			return message;
		
		return getLocalizedMessage(results.request, results.servletContext, results.locale);
	}
	
	public String getLocalizedMessage(HttpServletRequest request)
	{
		return getLocalizedMessage(request, request.getSession().getServletContext(), request.getLocale());
	}

	private String getLocalizedMessage(HttpServletRequest request, ServletContext servletContext, Locale locale)
	{
		if (messageNlsId == null)
		{
			if (this.message == null)
				this.message = "";
			return this.message;
		}
		
		// An id with ';' after its first character, such as "x;KEY", is read from the RCA bundle
		// by the key after the ';'. Other ids go to the severity message lookup.
		int sep = this.messageNlsId.indexOf(";");
		
		if (sep > 0)
		{
			// ids of the form "bundle;key" are localized in the rca bundle.
			messageNlsId.substring(0,sep);
			String nlsId = messageNlsId.substring(sep+1,messageNlsId.length());
			ResourceBundle bundle = ResourceBundle.getBundle(RCAResourceBundle.class.getName(), locale);
			String fmt = bundle.getString(nlsId);
			
			if (messageParams != null)
				return MessageFormat.format(fmt, Metric.split(messageParams,"&"));
			else
				return fmt;
		}
		
		if (message == null)
			message = "";
		
		if (request != null) {			
		    return TargetMetricUtil.getLocalizedSeverityMessage(request, this.targetType, message, this.messageNlsId, this.messageParams);
		} else if (results.servletContext != null) {		
		    return TargetMetricUtil.getLocalizedSeverityMessage(servletContext, locale, this.targetType, message, this.messageNlsId, this.messageParams);
		} else {
			return message;
		}
	}
	
	// get the appropriate destination url for the problem
	// This is only valid to call from a servlet environment in
	// which a context and request are known.
	// This should only be called from appropriate ui context. The value may be null, {for example, an informational
	// cause is passed} in which case the ui will show plain text.
	public String getCauseAction(HttpServletRequest request)
	{
		final ServletContext servletContext = request.getSession().getServletContext();
		EMServletUtil.getConsoleServletPath(servletContext);
		
		// A severity GUID takes precedence over the event source type.
		if (severityGuid != null)
		{
			// any type of problem that we have an alert for should dive into that alert
			return RcaUtil.getAlertDetailsDest(request, targetName, targetType, severityGuid, "monitoring/availOverview", "All Targets", "byDay");
		}
		else if (eventSourceType == 3)
		{
			// if we didn't find an actual event for the target, the cause is based on one of its metric
			// alerts and goes to the current metric details page.
			return RcaUtil.getMetricDetailsDest(request, collectionTime, RcaUtil.getTargetTimezone(request, targetName, targetType), targetName, targetType, metricName, metricColumn, keyValue);
		}
		else if (eventSourceType == 1)
		{
			// availability causes go to the availability destination for the target.
			return RcaUtil.getAvailDest(request, targetName, targetType, "byDay");
		}

		return null;
	}
	
	/**
	 * What we return about RCA can be a root cause or a side effect.
	 */
	public void setRootCause(boolean rootCause)
	{
		this.rootCause = rootCause;
	}
	public boolean isRootCause()
	{
		return rootCause;
	}
	
    final static Category s_log = Category.getInstance("em.rca");
}

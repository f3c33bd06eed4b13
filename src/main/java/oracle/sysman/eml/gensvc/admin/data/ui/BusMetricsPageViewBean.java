/*
 * Holds the business metrics table for a generic service. On construction it loads the "Business"
 * metrics through the parent's sync. updateForm copies edited rows from the request into the bean
 * before the parent handles the rest of the form. prepareData decides whether adding metrics is
 * offered before the parent prepares the page.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;

/**
 * 
 * View bean class for Generic Service Metrics page
 *
 */
public class BusMetricsPageViewBean extends MetricsPageViewBean
{

	/**
	 * Prefix of every request parameter for this table, and the id returned by getMetricsTableId.
	 */
	public static final String METRICS_KEY = "businessMetrics";
	
	public BusMetricsPageViewBean(GenServiceTargetConfigData service)
	{
		sync(service);
	}

	public void sync(GenServiceTargetConfigData service)
	{
		super.sync(service,"Business");
	}
	
	public void updateForm(HttpServletRequest request)
	{
		String tableId = METRICS_KEY;
		// A missing length parameter means no rows were posted, so only the parent update runs.
		String sLength = request.getParameter(tableId + ":length");
		if( sLength != null)
		{
			// A non-numeric length makes parseInt throw NumberFormatException out of updateForm.
			int lLength = Integer.parseInt(sLength);
			String namePrefix = tableId + ":" + "name" + ":";
			String opPrefix = tableId + ":" + "operator" + ":";
			String warnPrefix = tableId + ":" + "warnThreshold" + ":";
			String critPrefix = tableId + ":" + "critThreshold" + ":";
			Locale locale = NLSUtil.getClientLocale(request);
			
			// Row parameters are indexed from zero; a length of "2" reads rows
			// "businessMetrics:name:0" and "businessMetrics:name:1".
			for (int i = 0; i < lLength; i++)
			{
				String name = request.getParameter(namePrefix + i);
				if (name != null)
					setName(i, name);
				
				String metricOperator = request.getParameter(opPrefix + i);
				if (metricOperator != null)
				{
					// The operator arrives as its numeric type code.
					int operatorType = Integer.parseInt(metricOperator);
					setOperatorType(i, operatorType);
				}
				
				String warning = request.getParameter(warnPrefix + i);
				if (warning != null)
				{
					setWarningThreshold(locale, i, warning);
				}				

				String critical = request.getParameter(critPrefix + i);
				if (critical != null)
				{
					setCriticalThreshold(locale, i, critical);
				}				
			}
			
		}
		
		super.updateForm(request);
	}

	public void prepareData(HttpServletRequest request) throws GenSvcException
	{
		boolean showAdd = false;
		// Adding is offered only when the service has a system with at least one member target.
		if(m_service != null && m_service.hasSystem())
		{	
			ArrayList memberTargets = m_service.getSystemServiceAssoc().getMemberTargets();
			if ( memberTargets.size() > 0)
				showAdd = true;
		}
		put("showAddMetric",showAdd);
		put("cannotAddMetric",!showAdd);
		super.prepareData(request);
	}

	/**
	 * Default-chart hooks do nothing for business metrics.
	 */
	protected void doSetDefaultChart(String key){}
	protected String doGetDefaultChart(){return null;}
	
	
	public String getMetricsTableId()
	{
		return METRICS_KEY;
	}

}

/*
 * Builds the values a key-component summary segment binds to and stores them as entries of this
 * map: system name and existence flag, critical and warning counts with links, system homepage and
 * topology links, and one icon, link and count entry per availability state. The constructor reads
 * target and type from the request and stores the two severity icons. prepareData must run
 * afterwards; it loads data through GenSvcHomeData unless setDataBean supplied it. The alert links
 * open the show-alerts page with the SYSTEM_ALERTS choice that GenSvcHomeAlertsViewBean reads.
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class GenSvcKeyCompSummaryViewBean extends HashMap
{
	private String targetName, targetType;
	private GenSvcHomeData data_bean;
	private HttpServletRequest m_request;

	public static String CRITICAL_ALERTS_KEY = "CRITICAL_ALERTS";
	public static String CRITICAL_ALERTS_LINK_KEY = "CRITICAL_ALERTS_LINK";
	public static String WARNING_ALERTS_KEY = "WARNING_ALERTS";
	public static String WARNING_ALERTS_LINK_KEY = "WARNING_ALERTS_LINK";
	public static String SYSTEM_NAME_KEY = "SYSTEM_NAME";
	public static String SYSTEM_NAME_LINK_KEY = "SYSTEM_NAME_LINK";
	//for availability states
	public static String TEXT_KEY = "TEXT_KEY";
	public static String LINK_KEY = "LINK_KEY";
	public static String IMAGE_KEY = "IMAGE_KEY";
	public static String STATES = "STATES";
	public static String SYSTEM_TOPOLOGY_LINK_KEY = "SYSTEM_TOPOLOGY_LINK_KEY";
	public static String IMAGE_SEV_CRITICAL = "IMAGE_SEV_CRITICAL";
	public static String IMAGE_SEV_WARNING = "IMAGE_SEV_WARNING";
	public static String SYSTEM_EXISTS = "SYSTEM_EXISTS";
	
	public void setDataBean(GenSvcHomeData d)
	{
		data_bean = d;
	}
	
	/**
	 * Target and type are checked even when a data bean was injected, giving GenSvcException 2 or
	 * 3 if the request lacked them.
	 */
	public void prepareData(OracleConnection conn) throws GenSvcException
	{
		//ensure we have a target
		if (targetName == null)
			throw new GenSvcException(2);
		if (targetType == null)
			throw new GenSvcException(3);

		// A bean given through setDataBean is used as is; only otherwise is the summary queried on
		// conn.
		if (data_bean == null)
		{
			data_bean = new GenSvcHomeData(targetName, targetType);
			data_bean.grabKeyCompSummary(conn);
		}
		GenSvcHomeData.KeyComponentSummary summary = data_bean.getKeyCompSummary();
		
		// A null summary leaves only the constructor's two icons. With no system, only the "NONE"
		// text and a false SYSTEM_EXISTS are added, with no counts, links or states.
		if (summary == null)
			return;
		else if (summary.systemName == null)
		{
				// Need to load the new resources
			ResourceBundle gensvcRB = ResourceBundle.getBundle (GensvcResourceBundle.class.getName (), 
				NLSUtil.getClientLocale (m_request));
			put(SYSTEM_NAME_KEY, gensvcRB.getString("NONE"));
			put(SYSTEM_EXISTS, Boolean.FALSE);
			return;
		}
		
		put(SYSTEM_EXISTS, Boolean.TRUE);
		put(SYSTEM_NAME_KEY, summary.systemName);
		put(CRITICAL_ALERTS_KEY, new Integer(summary.numCritical));
		put(WARNING_ALERTS_KEY, new Integer(summary.numWarning));

		// props holds just target and type here, so the homepage and topology links carry only the
		// system; the same map is later extended for the state links.
		Map props = new HashMap();
		props.put("target", summary.systemName);
		props.put("type", summary.systemType);

		put(SYSTEM_NAME_LINK_KEY, IntegrationManager.getTargetHomepageURL(m_request.getSession().getServletContext (),m_request, summary.systemType,props));
		put(SYSTEM_TOPOLOGY_LINK_KEY,HomeUtil.getDestination(
			m_request,"target/groups/view/topology",null,props));

		Iterator it = summary.states.keySet().iterator();
		ArrayList stateArray = new ArrayList();
		// Target and type are put again after the default properties are added, so the system's
		// values replace any defaults under those keys.
		GenSvcUtil.prepareDefaultProperties(m_request,props);
		props.put("target", summary.systemName);
		props.put("type", summary.systemType);
		props.put("svcTarget", targetName);
		props.put("svcType", targetType);
		// curStatus is overwritten on the shared props map each pass, so each state's link is
		// built before the next pass changes it; entries follow the iteration order of
		// summary.states.
		while (it.hasNext())
		{
			Integer stateNumber= (Integer) it.next();
			Integer stateTargets= (Integer) summary.states.get(stateNumber);
			props.put("curStatus", stateNumber.toString());
			HashMap singleState = new HashMap();
			singleState.put(IMAGE_KEY, MetricUtil.getAvailShortIconDest(m_request,stateNumber));
			singleState.put(LINK_KEY, HomeUtil.getDestination(m_request, "monitoring/availCurrent",
				props, null));
			singleState.put(TEXT_KEY, stateTargets);	
			stateArray.add(singleState);	 
		}
		put(STATES, stateArray);
		
		// Calculate the values for critical alerts link and warning alerts link
		Map additionalProps = new HashMap ();
		additionalProps.put("event", "CHANGE_TEST_TYPE_EVENT");
		additionalProps.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "SYSTEM_ALERTS");
		// 25 and 20 are the same severity codes the constructor uses for the critical and warning
		// icons.
		additionalProps.put("severityType", String.valueOf(25));

		String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, additionalProps);

		// Only severityType changes, so both links share the event and choice-box values.
		additionalProps.put("severityType", String.valueOf(20));
		String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, additionalProps);

		// A link is stored only for a nonzero count, so a zero count shows without a link.
		if (summary.numCritical != 0)
			put(CRITICAL_ALERTS_LINK_KEY, alertsLinkCritical);
		if (summary.numWarning != 0)
			put(WARNING_ALERTS_LINK_KEY, alertsLinkWarning);
	}
	
	public GenSvcKeyCompSummaryViewBean(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		m_request = request;
		targetName = request.getParameter("target");				
		targetType = request.getParameter("type");	
		put(IMAGE_SEV_WARNING, MetricUtil.getSeverityIconDest(request,20));
		put(IMAGE_SEV_CRITICAL, MetricUtil.getSeverityIconDest(request,25));
	}

	/**
	 * Replaces the request used for bundles and links; target and type stay as the constructor
	 * read them.
	 */
	public void setRequest(HttpServletRequest m_request)
	{
		this.m_request = m_request;
	}
}

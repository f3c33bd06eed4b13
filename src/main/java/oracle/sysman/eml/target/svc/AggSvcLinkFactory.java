/*
 * Builds the breadcrumb path for aggregate service pages. Every path starts with the root, targets
 * and pref selection links, followed by target links when the link carries a target name. Only the
 * add-metric page gets two more links: one back to the performance or usage create page, labelled
 * as creating or editing the service, and a selected link for the current step. Any other link
 * name gets only the common prefix.
 */
package oracle.sysman.eml.target.svc;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class AggSvcLinkFactory extends BaseLinkFactory
{

	private static final Category m_log = Category.getInstance(AggSvcLinkFactory.class);

	public AggSvcLinkFactory()
	{
		// This name identifies the link family this factory serves.
		setName("target/svc");
	}

	/**
	 * @param context
	 * @param request
	 * @param link
	 * @return link[] - the navigator path for the given link
	 */
	public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
	{
		NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ResourceBundle aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), request);

		Link[] path = null;

		Vector vect = new Vector();
		String linkName = link.getName();
		if (m_log.isDebugEnabled())
			m_log.debug("Entry - name = " + linkName);

		vect.addElement(new SelectionLink("/"));
		vect.addElement(new SelectionLink("targets"));
		vect.addElement(new SelectionLink("pref"));
		Link tmpLink;
		String targetName = (String) link.getProperty("target");
		String targetType = (String) link.getProperty("type");

		// A missing or empty type falls back to aggregate_service, so the labels and the
		// destination URL always carry a type.
		if (targetType == null || targetType.length() < 1)
		{
			targetType = AggSvcConstants.DEFAULT_AGGSVC_TYPE;
		}

		if (targetName != null)
			TargetUtil.addTargetLinks(context, request, link, vect, true);

		// add service name link

		if (linkName.equals("target/svc/create/aggSvcAddMetric"))
		{
			String metricType = request.getParameter("metricType");
			String stepName = null;
			String destPage = null;
			// Edit or add wording is chosen by AggSvcUtil's edit-mode check. Any metricType other
			// than PERF_TYPE, including null, gets the usage wording.
			if(AggSvcUtil.isEditModeForAddMetric(request,context,linkName))
				{
					if(AggSvcConstants.PERF_TYPE.equals(metricType))
						stepName = aggSvcMsg.getString("EDIT_PERF_METRIC");
					else
						stepName = aggSvcMsg.getString("EDIT_USAGE_METRIC");
				}
				
				else
			if (AggSvcConstants.PERF_TYPE.equals(metricType))
				stepName = aggSvcMsg.getString("ADD_PERF_METRIC");
			else
				stepName = aggSvcMsg.getString("ADD_USAGE_METRIC");

			// The back link returns to the create page that matches the metric type; a
			// non-performance type goes to the usage page.
			if (AggSvcConstants.PERF_TYPE.equals(metricType))
				destPage = "target/svc/create/aggSvcCreatePerf";
			else
				destPage = "target/svc/create/aggSvcCreateUsage";

			if (m_log.isDebugEnabled())
				m_log.debug("Page = " + linkName + " link=" + link.toString() + " stepName=" + stepName + " targetType=" + targetType);

			String dispType = targetType;
			dispType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

			String linkText = null;
			// With no target name the label says create; otherwise it says edit and passes the
			// name as the second format argument. The localized type label is used when available,
			// with the raw type as a fallback.
			if (targetName == null || targetName.length() < 1)
			{
				linkText = MessageFormat.format(aggSvcMsg.getString("CREATE_AGG_SVC_WITH_TYPE"), (dispType != null) ? dispType : targetType);
			}
			else
				linkText = MessageFormat.format(aggSvcMsg.getString("EDIT_AGG_SVC_WITH_TYPE"), (dispType != null) ? dispType : targetType,
						targetName);

			// Becomes the query parameters of the back link's URL.
			HashMap map = new HashMap();
			map.put("type", targetType);

			// edit mode -> add target name, create mode -> target name will be added in create pages
			tmpLink = new Link();
			tmpLink.setName(link.getName());
			tmpLink.setRendered(true);
			tmpLink.setText(linkText);
			// The target name is added to the URL only in edit mode; in create mode it is omitted.
			if(AggSvcUtil.isEditModeForAddMetric(request,context,linkName))
				map.put("target", targetName);
			tmpLink.setDestination(URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + destPage, null, map));
			vect.addElement(tmpLink);

			// current page link
			tmpLink = new Link();
			tmpLink.setName(link.getName());
			tmpLink.setRendered(true);
			tmpLink.setText(stepName);
			// Marks the step link as the current page, so it comes last in the path.
			tmpLink.setSelected(true);
			vect.addElement(tmpLink);
		}
		// The Vector order (root, targets, pref, target links, back link, step link) is the order
		// the breadcrumb is rendered.
		path = new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}
}

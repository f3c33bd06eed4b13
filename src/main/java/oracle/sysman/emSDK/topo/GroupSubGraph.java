/*
 * Shows a group target as a topology subgraph node. Its data lives in named attributes on the
 * inherited attribute store: each setter here adds a new Attribute with a visibility level, and
 * each getter reads it back, parsing the numeric ones. updateDisplayStrings uses these attributes
 * and the request's resource bundles to build the node label and to set localized display names,
 * display values and link destinations. getAttributeNames puts the target attributes first in a
 * fixed order, getDecorations adds an icon picked from the current status code, and
 * isSameBusinessObject matches groups by GUID.
 */
package oracle.sysman.emSDK.topo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;
import oracle.sysman.eml.target.grps.GroupUtil;

import org.apache.log4j.Category;

/**
 * GroupSubGraph is the subgraph node class used to render groups.
 */
public class GroupSubGraph extends SubGraph implements TopoTargetIntf
{
	// -----------------
	// Class attributes.
	// -----------------
	
	/**
	 * Logger for this class.
	 */
	@SuppressWarnings("unused")
	private static final Category	log						= Category.getInstance(GroupSubGraph.class);

	/**
	 * name of the attribute to display current status
	 */
	public static String			CURRENT_STATUS_ATTRIBUTE_NAME	= "currentStatus";

	/**
	 * name of the attribute to display warning count
	 */
	public static String			WARNING_COUNT_ATTRIBUTE_NAME	= "warningCount";

	/**
	 * name of the attribute to display critical count
	 */
	public static String			CRITICAL_COUNT_ATTRIBUTE_NAME	= "criticalCount";
	
	/**
	 * name of the attribute to display policy violation
	 */
	public static String			POLICY_VC_ATTRIBUTE_NAME		= "policyVC";

	/**
	 * name of the attribute to display target name
	 */
	public static String			TARGET_NAME_ATTRIBUTE_NAME		= "targetName";

	/**
	 * name of the attribute to display target type
	 */
	public static String			TARGET_TYPE_ATTRIBUTE_NAME		= "targetType";

	// -----------------
	// Public methods.
	// -----------------

	public String getGUID()
    {
        String guid = null;
        // The GUID is kept under the literal key "GUID" rather than a constant, and the result is
        // null when it was never set.
        Attribute guidAttr = getAttribute("GUID");
        if (guidAttr != null)
        {
            guid = guidAttr.getValue();
        }
        return guid;
    }
    public void setGUID(String guid)
    {
        Attribute attr = new Attribute("GUID", guid);
        // The GUID gets visible level 1, while every other attribute set in this class gets level
        // 2.
        attr.setVisibleLevel(1);
        addAttribute(attr);
        return;
    }
	
	public String getTargetName()
	{
		String targetName = null;
		// Returns null if setTargetName was never called, and updateDisplayStrings cannot handle
		// that case.
		Attribute targetNameAttr = getAttribute(TARGET_NAME_ATTRIBUTE_NAME);
		if (targetNameAttr != null)
		{
			targetName = targetNameAttr.getValue();
		}
		return targetName;
	}

	public void setTargetName(String targetName)
	{
		Attribute attr;
		attr = new Attribute(TARGET_NAME_ATTRIBUTE_NAME, targetName);
		attr.setVisibleLevel(2);
		addAttribute(attr);
		return;
	}

	public String getTargetType()
	{
		String targetType = null;
		Attribute targetTypeAttr = getAttribute(TARGET_TYPE_ATTRIBUTE_NAME);
		if (targetTypeAttr != null)
		{
			targetType = targetTypeAttr.getValue();
		}
		return targetType;
	}

	public void setTargetType(String targetType)
	{
		Attribute attr;
		attr = new Attribute(TARGET_TYPE_ATTRIBUTE_NAME, targetType);
		attr.setVisibleLevel(2);
		addAttribute(attr);
		return;
	}

	public int getCurrentStatus()
	{
		// A missing attribute yields 0, which getDecorations then treats as status code 0.
		int currentStatus = 0;
		Attribute currentStatusAttr = getAttribute(CURRENT_STATUS_ATTRIBUTE_NAME);
		if (currentStatusAttr != null)
		{
			// Values written by setCurrentStatus always parse; any other non-integer text stored
			// under this name would throw NumberFormatException.
			currentStatus = Integer.parseInt(currentStatusAttr.getValue());
		}
		return currentStatus;
	}

	public void setCurrentStatus(int status)
	{
		Attribute attr;
		// The int is stored as decimal text, so 5 becomes "5" and getCurrentStatus parses it back
		// to 5.
		attr = new Attribute(CURRENT_STATUS_ATTRIBUTE_NAME, String.valueOf(status));
		attr.setVisibleLevel(2);
		addAttribute(attr);
		return;
	}

	public int getWarningAlerts()
	{
		// The warning, critical and policy counts follow the same pattern: 0 when the attribute is
		// absent, and a parse of the stored text otherwise.
		int warningAlerts = 0;
		Attribute attr = getAttribute(WARNING_COUNT_ATTRIBUTE_NAME);
		if (attr != null)
		{
			warningAlerts = Integer.parseInt(attr.getValue());
		}
		return warningAlerts;
	}

	public void setWarningAlerts(int warningAlerts)
	{
		Attribute attr;
		attr = new Attribute(WARNING_COUNT_ATTRIBUTE_NAME, String.valueOf(warningAlerts));
		attr.setVisibleLevel(2);
		addAttribute(attr);
		return;
	}

	public int getCriticalAlerts()
	{
		int criticalAlerts = 0;
		Attribute attr = getAttribute(CRITICAL_COUNT_ATTRIBUTE_NAME);
		if (attr != null)
		{
			criticalAlerts = Integer.parseInt(attr.getValue());
		}
		return criticalAlerts;
	}

	public void setCriticalAlerts(int criticalAlerts)
	{
		Attribute attr;
		attr = new Attribute(CRITICAL_COUNT_ATTRIBUTE_NAME, String.valueOf(criticalAlerts));
		attr.setVisibleLevel(2);
		addAttribute(attr);
		return;
	}

	public int getPolicyVC()
	{
		int policyVC = 0;
		Attribute attr = getAttribute(POLICY_VC_ATTRIBUTE_NAME);
		if (attr != null)
		{
			policyVC = Integer.parseInt(attr.getValue());
		}
		return policyVC;
	}

	public void setPolicyVC(int policyVC)
	{
		Attribute attr;
		attr = new Attribute(POLICY_VC_ATTRIBUTE_NAME, String.valueOf(policyVC));
		attr.setVisibleLevel(2);
		addAttribute(attr);
		return;
	}
	
	public String getImage()
	{
		// The image path is fixed whatever the attributes hold; status is shown through
		// getDecorations instead.
		return "/images/defaultNode.svg";
	}

	public void updateDisplayStrings(ServletRequest request)
	{
		// The base class update runs before the group label and the attribute display data are set
		// below.
		super.updateDisplayStrings(request);
		// rb supplies the topology strings (truncation, names and count labels), and grb supplies
		// only SUBGRAPH_LABEL. Both casts need an HttpServletRequest.
		ResourceBundle rb = NLSUtil.getBundle(TopoResourceBundle.class.getName(), (HttpServletRequest) request);
		ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), (HttpServletRequest) request);
		Graph graph = getGraph();

		// Adjust the labels accordingly.
		int graphTextWrapMode = graph.getTextWrap();
		int nodeTextWrapMode = getTextWrap();

		// Prepare target name for display.
		String targetName = getTargetName();
		String truncatedTargetName = targetName;
		// The name is truncated only when the node or the graph has wrap mode 0; otherwise the
		// full name goes into the label.
		if ((nodeTextWrapMode == 0)
				|| (graphTextWrapMode == 0))
		{
			// Whether we should limit length to show depends on wrapping mode.
			int truncateLength = getTextTruncateLength();
			// A node truncate length of -1 means the graph's length is used instead.
			if (truncateLength == -1)
			{
				truncateLength = graph.getTextTruncateLength();
			}

			// The target name must be set before this method runs, or length() fails here.
			int targetNameLength = targetName.length();
			if (targetNameLength > truncateLength)
			{
				// Keeps truncateLength-2 characters and formats them into TRUNCATED_LABEL. For
				// example, a limit of 10 and a 15-character name put the first 8 characters into
				// the pattern. A limit below 2 makes substring throw.
				truncatedTargetName = MessageFormat.format(rb.getString("TRUNCATED_LABEL"), new Object[]
				{ targetName.substring(0, truncateLength - 2) });
			}
		}

		// set label
		String labelFormat = grb.getString("SUBGRAPH_LABEL");
		// The SUBGRAPH_LABEL pattern gets {0} as the possibly truncated name and {1} as the
		// localized availability label for the current status.
		MessageFormat mf = new MessageFormat(labelFormat);
		Object[] objArray = new Object[2];
		objArray[0] = truncatedTargetName;
		objArray[1] = MetricUtil.getAvailabilityLabel((HttpServletRequest) request, getCurrentStatus());
		setLabel(mf.format(objArray));

		//set target name label
		Attribute tgtNameAttr = getAttribute(TARGET_NAME_ATTRIBUTE_NAME);
		// The name and type attributes must exist here; unlike the status and count attributes
		// below, they are not null-checked.
		tgtNameAttr.setDisplayName(rb.getString("NAME"));
		// The name links to the target home page built by getHomeURL.
		tgtNameAttr.setValueDestination(getHomeURL(request));

		//set target type label
		Attribute tgtTypeAttr = getAttribute(TARGET_TYPE_ATTRIBUTE_NAME);
		tgtTypeAttr.setDisplayName(rb.getString("TYPE"));
		// The raw type value stays in the attribute; only the displayed value is localized.
		tgtTypeAttr.setDisplayValue(TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest) request, getTargetType()));

		//set current status label
		Attribute curStatusAttr = getAttribute(CURRENT_STATUS_ATTRIBUTE_NAME);
		if (curStatusAttr != null)
		{
			curStatusAttr.setDisplayName(rb.getString("CURRENT_STATUS"));
			curStatusAttr.setDisplayValue(MetricUtil.getAvailabilityLabel((HttpServletRequest) request, getCurrentStatus()));
			// The availability link is requested with the "byDay" period.
			curStatusAttr.setValueDestination(GroupUtil.getAvailabilityURL(request, getTargetName(), getTargetType(), "byDay"));
		}

		//set warning alerts label
		Attribute warnAlertsAttr = getAttribute(WARNING_COUNT_ATTRIBUTE_NAME);
		if (warnAlertsAttr != null)
		{
			String warnAlertsValue = warnAlertsAttr.getValue();
			warnAlertsAttr.setDisplayName(rb.getString("WARNING_ALERTS"));
			warnAlertsAttr.setDisplayValue(warnAlertsValue);
			// Only a non-zero count gets a link, so a count of 0 displays as plain text.
			// Non-numeric text throws here.
			if (Integer.parseInt(warnAlertsValue) != 0)
			{
				warnAlertsAttr.setValueDestination(GroupUtil.getAlertsURL(request, getTargetName(), 
						getTargetType(), "warning"));
			}
		}

		// Update Critical Alerts information.
		Attribute critAlertsAttr = getAttribute(CRITICAL_COUNT_ATTRIBUTE_NAME);
		if (critAlertsAttr != null)
		{
			String critAlertsValue = critAlertsAttr.getValue();
			critAlertsAttr.setDisplayName(rb.getString("CRITICAL_ALERTS"));
			critAlertsAttr.setDisplayValue(critAlertsValue);
			// Same rule as for warnings: a link is added only when the critical count is non-zero.
			if (Integer.parseInt(critAlertsValue) != 0)
			{
				critAlertsAttr.setValueDestination(GroupUtil.getAlertsURL(request, getTargetName(), 
						getTargetType(), "critical"));
			}
		}

		// Update Policy Violations information.
		Attribute policyVCAttr = getAttribute(POLICY_VC_ATTRIBUTE_NAME);
		if (policyVCAttr != null)
		{
			String policyVCValue = policyVCAttr.getValue();
			policyVCAttr.setDisplayName(rb.getString("POLICY_VIOLATIONS"));
			policyVCAttr.setDisplayValue(policyVCValue);
			// A link is added only for a non-zero violation count; the last URL argument is passed
			// as null.
			if (Integer.parseInt(policyVCValue) != 0)
			{
				policyVCAttr.setValueDestination(GroupUtil.getPolicyViolationsURL(request, 
						getTargetName(), getTargetType(), null));
			}
		}
	}

	public String[] getAttributeNames()
	{
		// The parent's names come in whatever order the base class returns them; below they are
		// split into fixed-order names followed by the rest.
		String[] attrNames = super.getAttributeNames();
		ArrayList orderedAttrNames = new ArrayList();

		// Re-order the attributes.
		String[] ordering =
		{ TARGET_TYPE_ATTRIBUTE_NAME, TARGET_NAME_ATTRIBUTE_NAME, CURRENT_STATUS_ATTRIBUTE_NAME,
				CRITICAL_COUNT_ATTRIBUTE_NAME, WARNING_COUNT_ATTRIBUTE_NAME, POLICY_VC_ATTRIBUTE_NAME };
		int j = 0;
		for (int i = 0; i < ordering.length; i++)
		{
			// Names in the ordering are kept only if the attribute exists. For example, with no
			// policyVC attribute, five names lead the list.
			Attribute attr = getAttribute(ordering[i]);
			if (attr != null)
			{
				orderedAttrNames.add(attr.getName());
			}
		}

		// Add the other values.
		for (int i = 0; i < attrNames.length; i++)
		{
			// Every other attribute follows in the parent's order, and names already placed are
			// skipped so none appears twice.
			if (orderedAttrNames.contains(attrNames[i]) == false)
			{
				orderedAttrNames.add(attrNames[i]);
			}
		}

		return (String[]) orderedAttrNames.toArray(new String[0]);
	}

	/**
	* Return the array of Decorations
	*/
	public Decoration[] getDecorations()
	{
		// A null array from the parent is treated as empty.
		Decoration[] parentDecors = super.getDecorations(); // retrieve the parent's Decorations
		ArrayList decors = new ArrayList(); // create a blank arraylist
		// copy over the parent Decorations
		if (parentDecors != null)
		{
			for (int i = 0; i < parentDecors.length;i++)
				decors.add(parentDecors[i]);
		}
		// add in the SDK specific decoration if they exist
		int status = getCurrentStatus();

		Decoration decor = null;

		// Maps the status code to an icon under the key SDK_CURRENT_STATUS: 1 adds no icon, 3 and
		// 4 share one icon, and 6 and any unlisted code share another.
		switch (status)
		{
		case 0:
			decor = new Decoration("/sdk/images/down.svg", "SDK_CURRENT_STATUS", 0);
			break;
		case 1:
			// decor stays null here, so status 1 returns only the parent decorations.
			break;
		case 2:
			decor = new Decoration("/sdk/images/critical.svg", "SDK_CURRENT_STATUS", 0);
			break;
		case 3:
			decor = new Decoration("/sdk/images/agent_unreachable.svg", "SDK_CURRENT_STATUS", 0);
			break;
		case 4:
			decor = new Decoration("/sdk/images/agent_unreachable.svg", "SDK_CURRENT_STATUS", 0);
			break;
		case 5:
			decor = new Decoration("/sdk/images/blackout.svg", "SDK_CURRENT_STATUS", 0);
			break;
		case 6:
			decor = new Decoration("/sdk/images/unknown.svg", "SDK_CURRENT_STATUS", 0);
			break;
		default:
			decor = new Decoration("/sdk/images/unknown.svg", "SDK_CURRENT_STATUS", 0);
			break;
		}

		// add it to the collection to return
		if (decor != null)
		{
			decors.add(decor);
		}
		return (Decoration[]) decors.toArray(new Decoration[0]);
	}

	public boolean isSameBusinessObject(ModelObject obj)
	{
		boolean result = false;
		// Any object that is not a GroupSubGraph, including null, compares as false.
		if (obj instanceof GroupSubGraph)
		{
		    String myGUID = getGUID();
		    String otherGUID = ((GroupSubGraph)obj).getGUID();
		    // Two groups match only when both have a GUID, so two groups without GUIDs are not the
		    // same object.
		    if(myGUID != null && otherGUID != null)
		    {
		    	// The GUID comparison ignores case.
		    	result = myGUID.equalsIgnoreCase(otherGUID);
		    }
		}
		return result;
	}
	
	public String getHomeURL(ServletRequest request)
	{
		HttpServletRequest req = (HttpServletRequest) request;
		// HttpServletRequest.getSession() creates a session if the request has none.
		ServletContext context = req.getSession().getServletContext();

		// The target name and type go into the property map, and the type is also passed
		// separately to choose the home page URL.
		Map properties = new HashMap();
		properties.put("target", getTargetName());
		properties.put("type", getTargetType());
		String homeURL = IntegrationManager.getTargetHomepageURL(context, request, getTargetType(), properties);

		return homeURL;
	}

	/**
	 * Return a String representation of object
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer(); // to hold the String representation
		// Nothing is added beyond the parent's representation.
		sb.append(super.toString()); // get the parent's data
		return sb.toString();
	}
}

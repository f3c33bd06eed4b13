/*
 * Builds the target type and host drop-down lists for the header of the component performance
 * graph table, and records which entry each list selects. Types come from the webapp's component
 * types and hosts from its components of type "host". Each list ends with an "ALL" entry whose
 * value is "$ALL$". When the selected type or host is not found, that list's selection index
 * points at this last entry.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

import org.apache.log4j.Category;

/**
 * Provides the data objects to display the header for the list (table) of
 * component performance graphs.
 * <p>
 * Choices (selects) for target type and host are provided to set filters
 * when displaying performance graphs.
 */
public class WebappComponentPerfHdrData implements WebappConstants
{
	private static final Category s_log = Category.getInstance(WebappComponentPerfHdrData.class);

	private ListDataObjectList targetTypeChoiceData;
	private int targetTypeChoiceSelection;
	private String selectedTargetType;

	private ListDataObjectList hostChoiceData;
	private int hostChoiceSelection;
	private String selectedHost;

	public final static String COMPONENT_PERF_HDR_DATA = "componentPerfHdrData";

	/**
	 * Constructor.
	 */
	public WebappComponentPerfHdrData(PageInfo pageInfo, Webapp webapp, String selectedType, String host) throws ServletException, IOException
	{
		this.selectedTargetType = selectedType;
		this.selectedHost = host;
		prepareTypeChoice(pageInfo, webapp, selectedType, selectedHost);
	}

	/**
	 * Prepare data for displaying the <code>targetType</code> choice select component filter.
	 */
	private void prepareTypeChoice(PageInfo pageInfo, Webapp webapp, String selectedType, String selHost) throws ServletException, IOException
	{
		targetTypeChoiceSelection = -1;
		// for simplicity, the selected type is checked for every data choice added
		Object[] types = webapp.getDistinctComponentTypes(pageInfo,("oc4j".equals(selectedType) ? Webapp.SHOW_E2E_ASSOC_COMPONENTS : Webapp.SHOW_KEY_COMPONENTS));

		targetTypeChoiceData = new ListDataObjectList();
		
		int i=0; 
		for (i=0; i<types.length; i++)
		{
			String type = ((String) types[i]);

			WebappUtil.addChoiceItem(targetTypeChoiceData, webapp.getTypeLabel(pageInfo, type), type);

			if (selectedType != null && type.equals(selectedType))
				targetTypeChoiceSelection = i;
		}
		WebappUtil.addChoiceItem(targetTypeChoiceData, WebappStr.getMessage(pageInfo, "ALL"), "$ALL$");

		// After the loop, i equals types.length, which is the index of the ALL entry; with three
		// types and no match, the selection is 3.
		if (targetTypeChoiceSelection == -1)
			targetTypeChoiceSelection = i;

		hostChoiceSelection = -1;
		
		ArrayList hosts = webapp.getComponentsOfType(pageInfo, "host");
		hostChoiceData = new ListDataObjectList();
		i = 0;
		if (hosts != null)
		{
			Iterator h = hosts.iterator();
			while (h.hasNext())
			{
				WebappGenericComponent host = (WebappGenericComponent) h.next();
				// The host name serves as both the label and the value of each choice.
				WebappUtil.addChoiceItem(hostChoiceData, host.getName(), host.getName());

				if (selHost != null && (host.getName().equals(selHost)))
					hostChoiceSelection = i;

				i++;
			}
		}
		WebappUtil.addChoiceItem(hostChoiceData, WebappStr.getMessage(pageInfo, "ALL"), "$ALL$");

		// i counts the hosts added, so with a null host list it stays 0 and ALL is both the first
		// entry and the selection.
		if (hostChoiceSelection == -1)
			hostChoiceSelection = i;
	}

	/*
	 * Getters.
	 */
	public ListDataObjectList getTargetTypeChoiceData()
	{
		return targetTypeChoiceData;
	}

	public int getTargetTypeChoiceSelection()
	{
		return targetTypeChoiceSelection;
	}

	public String getSelectedTargetType()
	{
		return selectedTargetType;
	}

	public ListDataObjectList getHostChoiceData()
	{
		return hostChoiceData;
	}

	public int getHostChoiceSelection()
	{
		return hostChoiceSelection;
	}

	/**
	 * Returns the host passed to the constructor, not a target type.
	 */
	public String getHostTargetType()
	{
		return selectedHost;
	}

}

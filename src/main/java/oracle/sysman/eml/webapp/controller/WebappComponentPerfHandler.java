package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappComponentPerfData;
import oracle.sysman.eml.webapp.data.WebappComponentPerfHdrData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * Custom Page handler for Web Application Component Performance Summary panel.
 * 
 */
public class WebappComponentPerfHandler
{
	private static final Category s_log = 
		Category.getInstance(WebappComponentPerfHandler.class);


	/**
	 * Single shared instance; the class keeps no per-request state, so callers obtain it through
	 * getHandler().
	 */
	private static WebappComponentPerfHandler _handler = new WebappComponentPerfHandler();

	private static final String COMPONENT_PERF_DATA_LIST   = "componentPerfDataList";
	private static final String COMP_FORM_DESTINATION      = "componentPerfFormDestination";

	public static WebappComponentPerfHandler getHandler()
	{
		return _handler;
	}

	private WebappComponentPerfHandler()
	{
	}

	/**
	 * Picks which component types to show and stores the header data, the per-type data list and
	 * the form destination as request attributes. With no memType or memHost given, a memTypeList
	 * request attribute wins; otherwise it returns early unless defaultToHost is set.
	 */
	public void prepareComponentPerformanceData(PageInfo pageInfo, 
			Webapp webapp, WebappTimeContext timeContext, boolean defaultToHost)
	throws ServletException, IOException
	{ 
		Map properties = pageInfo.getQueryParams();
		HttpServletRequest request = pageInfo.getServletRequest();
		String selectedType = (String)properties.get("memType");
		String selectedHost = (String)properties.get("memHost");
		Object [] selectedTypes = null;
		if (selectedType == null && selectedHost == null)
		{
			// Check if type list in request.
			if (request.getAttribute("memTypeList") != null)
			{
				// The list comes from the request attribute, so every type in it gets its own
				// section below, with no host filter.
				ArrayList types = (ArrayList)request.getAttribute("memTypeList");
				selectedTypes = types.toArray();
				selectedHost = null;
			}
			else if (defaultToHost == false)
			{
				// Early exit if we do not default type to host and no
				// component type provided by request.
				return;
			}
			else 
			{
				selectedType = "host";
				selectedHost = null;
				// If app does not contain any hosts, use first key type.
				if (webapp.hasComponentOfType("host") == false)
				{
					Object [] types = 
						webapp.getDistinctComponentTypes(pageInfo, Webapp.SHOW_KEY_COMPONENTS);
					// Assumes the webapp has at least one key component type; an empty array would
					// throw here. The chosen type is written back into the query params.
					selectedType = (String) types[0];
					properties.put("memType", selectedType);
				}
			}
		}
		
		// change ALL back to null so it's easier to process downstream
		if (selectedHost != null && selectedHost.equals("$ALL$"))
		{
			// "$ALL$" means no filter; null is what the code below treats as "every host" or
			// "every type".
			selectedHost = null;
		}
		if (selectedType != null && selectedType.equals("$ALL$"))
		{
			selectedType = null;
		}

		// Computed but not read later in this method.
		boolean isHost = (selectedHost != null) ? true : false;

		// Initialize our table-of-contents to keep track of the
		// expand/collapse state of each component type.
		// Check for event parameter specifying show or hide of type
		String event = pageInfo.getServletRequest().getParameter("event");
		boolean hideType = (event != null && event.equals("hide"));
		String source = (String) pageInfo.getServletRequest().getParameter("source");

		// prepare main performance header data
		pageInfo.getServletRequest().setAttribute(
				"componentPerfHdrData",
				new WebappComponentPerfHdrData(pageInfo, webapp, selectedType, selectedHost));

		ArrayList perfDataList = new ArrayList();
		// A null type means a section per type, each with its own remembered collapse state. A
		// single type takes its hidden state straight from the current event.
		if (selectedType == null) 
		{
			if (selectedTypes == null)
			{
				selectedTypes = webapp.getDistinctComponentTypes(pageInfo);
			}
			// create list of view components for each major section in preview panel 
			for (int t = 0; t < selectedTypes.length; t++) 
			{
				String type = (String) selectedTypes[t];
				boolean typeClosed = 
					isTypeClosed(type, source, event, pageInfo, webapp);
				perfDataList.add(
						new WebappComponentPerfData(pageInfo, webapp, type,
								selectedHost, typeClosed, timeContext));
			}
		} 
		else 
		{
			perfDataList.add(
					new WebappComponentPerfData(pageInfo, webapp, selectedType,
							selectedHost, hideType, timeContext));
		}
		pageInfo.getServletRequest().setAttribute(COMPONENT_PERF_DATA_LIST, perfDataList);
		pageInfo.getServletRequest().setAttribute(
				COMP_FORM_DESTINATION,
				HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, 
						filterQueryParams(properties)));
	}
	
	/**
	 * Returns state of component type section in performance summary panel.  The
	 * state indicates whether or not the component type section is collapsed or
	 * expanded.
	 * 
	 * @param type that is being rendered
	 * @param source component that made the page request.  May be one of the individual
	 * component type header components or the performance panel otherwise.
	 * @param event UI event (such as show or hide) that may have caused request
	 * @param pageInfo data
	 * @return true if type is collapsed; false otherwise
	 * @throws ServletException
	 */
	private boolean isTypeClosed(String type, String source, String event, 
			PageInfo pageInfo, Webapp webapp) 
	throws ServletException 
	{
		Boolean headerClosed = null;
		// source is expected to start with "compHeaderId"; a shorter non-empty value makes
		// substring throw. The remainder names the component type whose header sent the event.
		String sourceType = 
			(source == null || source.length() == 0 ? null : source.substring(
					"compHeaderId".length(), 
					source.length()));
		// Per-webapp, per-page map from type to Boolean, fetched from cache (the true argument
		// appears to request creation when absent) so collapse state lasts across requests.
		HashMap typeTable = (HashMap) WebappUtil.getCachedObject(
				pageInfo,
				getTypeTableKey(pageInfo, webapp), true,
				HashMap.class);
		if (sourceType != null && sourceType.equals(type))
		{
			// A header-originated request sets this type's state from the event when the header
			// belongs to this type.
			headerClosed = (event != null && event.equals("hide")) ? Boolean.TRUE :
				Boolean.FALSE;
			typeTable.put(type, headerClosed);
		} 
		else 
		{
			headerClosed = (Boolean) typeTable.get(type);
			if (headerClosed == null)
			{
				// set initial state to collapsed
				headerClosed = Boolean.TRUE;
				typeTable.put(type, headerClosed);
			}
		}
		return headerClosed.booleanValue();
	}
	
	private static String getTypeTableKey(PageInfo pageInfo, Webapp webapp)
	{
		// For example webapp "shop" on page "home.uix" gives "shop.home.uix".
		return webapp.getName() + "." + pageInfo.getFileName();
	}

	private Map filterQueryParams(Map properties)
	{
		// Copies every param but memType and memHost, flattening String[] values to their first
		// element. A zero-length array would throw.
		HashMap newProps = new HashMap(23);
		Iterator iter = properties.entrySet().iterator();
		while (iter.hasNext()) 
		{
			Map.Entry entry = (Map.Entry)iter.next();
			String key = (String)entry.getKey();
			if(key.equals("memType") ||
					key.equals("memHost"))
			{
				continue;
			}
			else 
			{
				String newValue = null;
				Object propValue = entry.getValue();
				if (propValue instanceof String[])
				{
					newValue = ((String[]) propValue)[0];
				}
				else
				{
					newValue = (String)propValue;
				}
				newProps.put(key, newValue);
			}
		}
		return newProps;
	}
}

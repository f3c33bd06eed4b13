package oracle.sysman.emSDK.tgt;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;

/**
 * Service holding the config page handlers per target type and the target
 * types and links that may be added in each page.
 */
public class ConfigHandlerManager implements Service
{
	public static final String SERVICE_NAME = "oracle.sysman.emSDK.tgt.ConfigHandlerManager";
	public static final String SERVICES_FOLDER = "Services";
	public static final String SYSTEMS_FOLDER = "Systems";

	/**
	 * Maps of target type to handler, and of page to list of allowed types or links, in that
	 * order. They are unsynchronized and created in init.
	 */
	private HashMap configHdlrClass;
	private HashMap typeRegMap;
	private HashMap linkRegMap;

	public void init( ServletContext sc ) throws Exception
	{
		configHdlrClass = new HashMap();
		typeRegMap = new HashMap();
		linkRegMap = new HashMap();
	}

	/**
	 * Any call after destroy fails on the handler map, although the two registration methods
	 * re-create their own maps.
	 */
	public void destroy()
	{
		configHdlrClass.clear();
		configHdlrClass = null;
		typeRegMap.clear();
		typeRegMap = null;
		linkRegMap.clear();
		linkRegMap = null;
	}
	

	
	/** 
	 * Set the config page handler object for the specified type.
	 *
	 */
	public void setConfigHandler(String type, TargetConfigHandler handler)
	{
		configHdlrClass.put(type, handler);
	}
	
	/**
	 * A type with no registered handler gets a new default handler on every call; it is not
	 * stored, so changes made to it are lost.
	 */
	public TargetConfigHandler getConfigHandler(String type)
	{
		TargetConfigHandler hdlr = (TargetConfigHandler)configHdlrClass.get(type);
		if(hdlr == null)
		{
			hdlr = new TargetConfigHandler();
		}
		return hdlr;
	}

	/** Register all the target types that allowed to be added in
	 *  the particular side nav page.
	 */
	public void allowAddInPage(String page, String type)
	{
		// The map is re-created lazily here, so registration still works after destroy.
		if(typeRegMap == null)
			typeRegMap = new HashMap();

		ArrayList typeList = (ArrayList)typeRegMap.get(page);
		if(typeList== null)
			typeList = new ArrayList();
		// Duplicates are not filtered, so registering the same type twice lists it twice.
		typeList.add(type);
		typeRegMap.put(page, typeList);
	}

	/** Register all the special links (not a part of the glo file)
	 *  that are allowed to be added in the particular side nav page.
	 */
	public void allowAddInPage(String page, Link link)
	{
		if(linkRegMap == null)
			linkRegMap = new HashMap();

		ArrayList linkList = (ArrayList)linkRegMap.get(page);
		if(linkList== null)
			linkList = new ArrayList();
		linkList.add(link);
		linkRegMap.put(page, linkList);
	}

	
	public String[] getAllowAddTypes(String page)
	{
		String[] typeList = null;
		// No registration for the page gives null rather than an empty array.
		if(typeRegMap == null || typeRegMap.get(page) == null)
			return null;

		ArrayList list = (ArrayList)typeRegMap.get(page);
		typeList = (String[])list.toArray(new String[0]);

		return typeList;
	}
	
	public Link[] getAllowAddLinks(String page)
	{
		if(linkRegMap == null || linkRegMap.get(page) == null)
			return null;

		Link[]linkList = (Link[])((ArrayList)linkRegMap.get(page)).toArray(new Link[0]);
		return linkList;
	}

	/**
	 * Searches links across all pages and returns the first whose name matches; the iteration
	 * order of HashMap is not defined, so equal names on several pages give an undefined pick. A
	 * null name throws.
	 */
	public Link getAllowAddLink(String name)
	{
		if(linkRegMap == null)
			return null;

		Object[]list = (Object[])linkRegMap.values().toArray();
		for (int i=0; list!=null && i<list.length; i++)
		{
			ArrayList linkList = (ArrayList)list[i];
			for (int j=0; j<linkList.size(); j++)
			{
				Link link = (Link)linkList.get(j);
				if(name.equals(link.getName()))
					return link;
			}
		}
		return null;
	}

	public static ConfigHandlerManager getInstance(ServletContext sc)
	{
		return (ConfigHandlerManager)ServiceUtil.getService(sc, SERVICE_NAME);
	}
}

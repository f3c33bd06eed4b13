/*
 * Keeps string-keyed registries: one topology controller per page type, plus an ordered list of
 * menu factories and one command handler per object type. It also keeps client locales per graph
 * ID. It assigns graph IDs to sets of key parameters and stores paired forward and reverse maps in
 * the HTTP session, so an ID given to the client can be turned back into its parameters. The
 * instance is read from the servlet context attribute named after this class.
 */
package oracle.sysman.emSDK.topo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TopoManager implements Service
{

  private static final Category   log                 = Category.getInstance(TopoManager.class.getName());

  private Map                     topoControllerMap;

  private Map                     menuFactoriesMap;

  private Map                     cmdHandlerMap;

  /**
   * Maps graph ID to Locale, and is the only registry wrapped in Collections.synchronizedMap.
   */
  private Map                     clientLocaleMap;

  /**
   * Session attribute key for the map from encoded parameters to graph ID; getGraphIDFromKeyParam
   * creates it together with ID_TO_KEY_PARAM_MAP.
   */
  private static final String     KEY_PARAM_TO_ID_MAP = "oracle.sysman.emSDK.topo.TopoManager.KeyParamToIDMap";

  private static final String     ID_TO_KEY_PARAM_MAP = "oracle.sysman.emSDK.topo.TopoManager.IDToKeyParamMap";

  /** Creates a new instance of TopoManager */
  public TopoManager()
  {
    topoControllerMap = new HashMap();
    menuFactoriesMap = new HashMap();
    cmdHandlerMap = new HashMap();
    clientLocaleMap = Collections.synchronizedMap(new HashMap());
  }

  public TopoController getTopoController(String topoPageType)
  {
    return (TopoController) topoControllerMap.get(topoPageType);
  }

  public void setTopoController(String topoPageType, TopoController tc)
  {
    topoControllerMap.put(topoPageType, tc);
  }

  /**
   * Get the list of MenuFactory object for the the given object type. The result is a collection of Menu descriptors
   * that is used to build menu for a node in the SVG map.
   *
   * @param objectType an object type used to register the MenuFactory object.
   * @return returns the list of MenuFactory objects, or null if there is no such list.
   */
  public List getMenuFactories(String objectType)
  {
    // Returns the stored list itself, so a caller's changes show up in later lookups.
    return (List) menuFactoriesMap.get(objectType);
  }

  public void addMenuFactory(String objectType, MenuFactory menuFactory)
  {
    // The first registration for a type creates the list and later ones append to it, so
    // duplicates are kept in call order.
    List menuFactoryList = (List) menuFactoriesMap.get(objectType);
    if (menuFactoryList != null)
    {
      menuFactoryList.add(menuFactory);
    }
    else
    {
      menuFactoryList = new ArrayList();
      menuFactoryList.add(menuFactory);
      menuFactoriesMap.put(objectType, menuFactoryList);
    }
  }

  /**
   * Get the TopoCommandHandler object for the the given object type. The result is a general handler for action links
   * as well as menu items in the SVG map.
   *
   * @param objectType an object type used to register the TopoCommandHandler object.
   * @return returns TopoCommandHandler object, or null if there is no such object.
   */
  public TopoCommandHandler getTopoCommandHandler(String objectType)
  {
    return (TopoCommandHandler) cmdHandlerMap.get(objectType);
  }

  public void setTopoCommandHandler(String objectType, TopoCommandHandler tch)
  {
    cmdHandlerMap.put(objectType, tch);
  }

  public Map getKeyParamFromGraphID(ServletRequest request, String graphID)
  {
    Map keyParams = null;

    // getSession(true) creates a session if none exists; with no IDs issued yet, the result is
    // null.
    HttpSession session = ((HttpServletRequest) request).getSession(true);
    HashMap idToKeyParamMap = (HashMap) session.getAttribute(ID_TO_KEY_PARAM_MAP);
    if (idToKeyParamMap != null)
    {
      keyParams = (Map) idToKeyParamMap.get(graphID);
    }
    if (keyParams != null)
    {
      // Returns a shallow copy so callers cannot change the parameters held in the session.
      keyParams = new HashMap(keyParams);
    }

    return keyParams;
  }

  private String encodeParams(Map params)
  {
    StringBuffer encodedString = new StringBuffer();

    // Sorting the keys makes the encoding independent of map order: keys b and a are written as
    // A=...&B=.... An empty map gives an empty string.
    TreeSet sortedSet = new TreeSet(params.keySet());
    Iterator keys = sortedSet.iterator();

    for (boolean isFirst = true; keys.hasNext();)
    {
      String key = (String) keys.next();
      String value = (String) params.get(key);
      if (isFirst)
      {
        isFirst = false;
      }
      else
      {
        encodedString.append('&');
      }
      // Keys are upper-cased only after sorting, and every value must be a String or the cast
      // fails.
      encodedString.append(key.toUpperCase());
      encodedString.append('=');
      encodedString.append(URLUtil.encode(value));
    }

    return encodedString.toString();
  }

  public String getGraphIDFromKeyParam(ServletRequest request, Map keyParams)
  {
    String graphID = null;
    String encodedParams = encodeParams(keyParams);
    String tmpIDObj = null;

    HttpSession session = ((HttpServletRequest) request).getSession(true);

    HashMap idToKeyParamMap = (HashMap) session.getAttribute(ID_TO_KEY_PARAM_MAP);
    HashMap keyParamToIDMap = (HashMap) session.getAttribute(KEY_PARAM_TO_ID_MAP);
    // If either map is missing, both are replaced so the two directions stay paired.
    if (keyParamToIDMap == null || idToKeyParamMap == null)
    {
      keyParamToIDMap = new HashMap();
      session.setAttribute(KEY_PARAM_TO_ID_MAP, keyParamToIDMap);
      idToKeyParamMap = new HashMap();
      session.setAttribute(ID_TO_KEY_PARAM_MAP, idToKeyParamMap);
    }

    // The same parameter set always encodes to the same string, so a repeat call returns the ID
    // issued earlier.
    tmpIDObj = (String) keyParamToIDMap.get(encodedParams);

    if (tmpIDObj == null)
    {
      // A new ID comes from the encoded string's hash. If another parameter set already holds that
      // ID, an IllegalStateException is thrown rather than overwriting it.
      graphID = ModelObject.toStringID(encodedParams.hashCode());
      if (idToKeyParamMap.get(graphID) != null)
      {
        throw new IllegalStateException("A graph already exists with the ID: " + graphID);
      }
      // Stores a copy so later changes to the caller's map leave the recorded parameters alone.
      idToKeyParamMap.put(graphID, new HashMap(keyParams));

      keyParamToIDMap.put(encodedParams, graphID);

    }
    else
    {
      graphID = tmpIDObj;
    }

    return graphID;
  }

  public void setClientLocale(String graphID, Locale clientLocale)
  {
    clientLocaleMap.put(graphID, clientLocale);
  }

  public Locale getClientLocale(HttpServletRequest request)
  {
    Locale clientLocale = null;

    ServletContext context = request.getSession(true).getServletContext();
    String path = EMServletUtil.getServletPath(context, request);

    // Only servlet paths ending in topology or SVGServlet are looked up, using the graphID request
    // parameter; any other path, or a missing or unknown ID, gives null.
    if (path != null && (path.endsWith("topology") || path.endsWith("SVGServlet")))
    {
      String graphID = (String) request.getParameter("graphID");
      if (graphID != null)
      {
        clientLocale = (Locale) clientLocaleMap.get(graphID);
      }
    }

    return clientLocale;
  }

  public void init(ServletContext context) throws Exception
  {

    TopoUtil.removeImagesCacheContents(context);
  }

  public void destroy()
  {

  }

  /**
   * Returns null unless an instance was stored under this class's fully qualified name.
   */
  public static TopoManager getInstance(ServletContext context)
  {
    return (TopoManager) context.getAttribute(TopoManager.class.getName());
  }

}

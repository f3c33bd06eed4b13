/*
 * Builds console URLs for three baselining pages and decides whether those pages can be reached
 * for a target. A page type string selects three things: the console path from _nameOf, the link
 * title message ID, and the list of request parameters to carry over. Each _getPageDestination
 * overload copies only the listed parameters that have values into a query on
 * "<contextPath>/console/<page>". The getURL overloads that take no servlet request need a request
 * from the request constructor or from setRequest, and they return "" without one. isSatisified
 * denies access unless both "target" and "type" are non-empty.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngineRegistry;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

/** 
 * A URI generator used to navigate baselining administrative pages.
 * It also serves as a condition on the accessibility of those pages.
 */
public class EmBaselineURLGenerator extends URLGenerator implements Condition
{
  /**
   * These are the page-type keys. Each one is matched in parallel chains in getLinkMessageID,
   * getPageParameters and _nameOf, so adding a type means extending all three.
   */
  static final String PAGE_TYPE_BSLN_ADMIN  = "BASELINE_ADMIN";
  static final String PAGE_TYPE_BSLN_NMLZN  = "BASELINE_NORMALIZATION";
  static final String PAGE_TYPE_BSLN_METRS  = "BASELINE_METRICS";

  public EmBaselineURLGenerator (String pageType)
  {
    super();
    // The page type is stored as the base URLGenerator's page name, and getPageType reads back
    // that same pageName field.
    setEncodeType("PATHINFO");
    setPageType(pageType);
    // The overloads getURL(String, Map) and getURL(String, MessageData, String[], String[]) return
    // "" until a request is supplied here or through setRequest.
    m_request = null;
  }

  public EmBaselineURLGenerator()
  {
    // An empty page type matches no constant. getLinkMessageID then returns null,
    // getPageParameters returns an empty array, and the servlet getURL returns "".
    this ("");
  }

  public EmBaselineURLGenerator (HttpServletRequest request)
  {
    this();
    m_request = request;
  }

  public String getPageType()
  {
    return pageName;
  }

  public void setPageType (String pageType)
  {
    setPageName(pageType);
  }

  public HttpServletRequest getRequest()
  {
    return m_request;
  }

  public void setRequest (HttpServletRequest request)
  {
    m_request = request;
  }
  
  /*
   * Overrides URLGenerator::getLinkBundleClassName()
   */
  public final String getLinkBundleClassName()
  {
    return EmBaselineMsg.class.getName();
  }
  
  /*
   * Overrides URLGenerator::getLinkMessageID()
   */
  public String getLinkMessageID()
  {
    // An unrecognised page type leaves the message ID null.
    String msgId = null;

    if (PAGE_TYPE_BSLN_ADMIN.equals(getPageType()))
      msgId = "TITLE_MANAGEBASELINING";
    else if (PAGE_TYPE_BSLN_NMLZN.equals(getPageType()))
      msgId = "TITLE_NORMALIZATION";
    else if (PAGE_TYPE_BSLN_METRS.equals(getPageType()))
      msgId = "TITLE_REGISTERDATASOURCES";

    return msgId;
  }
  
  /*
   * Overrides URLGenerator::getPageParameters()
   */
  public String[] getPageParameters (String pageType)
  {
    // An unrecognised type yields an empty array rather than null. The loops in
    // _getPageDestination then copy nothing, and only the event parameter is added.
    String[] params = new String[0];

    if (PAGE_TYPE_BSLN_ADMIN.equals(pageType))
      params = new String[]{"target", "type"};
    else if (PAGE_TYPE_BSLN_NMLZN.equals(pageType))
      params = new String[]{"target", "type", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp"};
    else if (PAGE_TYPE_BSLN_METRS.equals(pageType))
      params = new String[]{"target", "type", "ivdy"};
    
    return params;
  }

  // ----- URL generator API -----------------------------------------------------------------------//

  /*
   * Overrides URLGenerator::getURL(ServletContext, ServletRequest, Map)
   */
  @Override
  public String getURL (ServletContext context, ServletRequest request, Map properties)
  {
    String bslnURL = "";
    // _nameOf returns null for an unknown page type, and in that case no URL is built.
    String bslnPageName = _nameOf(getPageType());
    if (bslnPageName != null)
    {
      MessageData results = new MessageData();
      // The properties are marshalled into a MessageData so that only this type's parameters are
      // selected. For example, BASELINE_METRICS keeps just target, type and ivdy.
      EmBaselineController._marshalParams(properties, results);
      // The request is cast to HttpServletRequest because its context path starts the URL.
      bslnURL = _getPageDestination((HttpServletRequest)request,
                                     bslnPageName,
                                     results,
                                     getPageParameters(getPageType()),
                                     "doLoad");
    }
    return bslnURL;
  }

  /**
   * Returns a baselining page URI with parameters. This method is convenient when building
   * Baselining page URIs from a Java servlet.
   */
  public String getURL (String pageName, Map properties)
  {
    String url = "";
    if (m_request != null)
    {
      // Every key of properties becomes a parameter name, so every non-null value is copied. Each
      // value is cast to String in _getPageDestination, so a non-String value throws
      // ClassCastException.
      ArrayList propNames = new ArrayList (properties.keySet());
      // pageName here is a console path such as "baselines/systemStatus", not a page type. It is
      // appended after "/console/".
      url = _getPageDestination(m_request,
                                pageName,
                                properties,
                                (String[]) propNames.toArray(new String[propNames.size()]),
                                "doLoad" );
    }
    return url;
  }

  public String getURL(String pageType, MessageData results, String[] propNames, String[] propValues)
  {
    String url = "";
    if (m_request != null)
    {
      // This overload takes a page type and delegates to IntegrationManager. It is seeded with the
      // type's listed parameters, read from results.
      Map params = EmBaselineController._unmarshalParams(results, getPageParameters(pageType));
      if (propNames != null && propValues != null)
      {
        // Names and values pair by index, and the longer array's extra entries are ignored; for
        // example, three names and two values put two pairs. The explicit pairs are put last, so
        // they override unmarshalled values with the same name.
        final int _PROP_C = Math.min(propNames.length, propValues.length);
        for (int propI = 0 ; propI < _PROP_C ; propI++)
          params.put( propNames[propI], propValues[propI] );
      }
      // The servlet context comes from the stored request's session, and getSession() creates a
      // session if none exists.
      url = IntegrationManager.getPageURL(m_request.getSession().getServletContext(), m_request, pageType, params);
    }
    return url;
  }

  // ----- condition API   --------------------------------------------------------------------//

  /*
   * Overrides Condition::isSatisified()
   */
  public boolean isSatisified (ServletContext context,
                               ServletRequest request,
                               String pageType,
                               Map properties)
  {
    // The result stays false when properties is null or when target or type is missing or empty.
    boolean satisfied = false;
    if (properties != null)
    {
      String targetType = (String) properties.get("type");
      String targetName = (String) properties.get("target");
      if ((targetType != null && targetType.length() > 0) &&
          (targetName != null && targetName.length() > 0))
      {
        // In embedded DB console mode, only the "oracle_database" target type qualifies, and the
        // registry is not consulted.
        if (EMServletUtil.isEmbeddedDBConsoleMode(context))
        {
          satisfied = "oracle_database".equals(targetType);
        }
        else
        {
          // The registry answers first. The controller's baselineable condition is a second
          // chance, asked only when the registry says no.
          satisfied = BaselineEngineRegistry.getRegistry().isBaselineable(context, request, targetName, targetType);
          if (!satisfied)
          {
            satisfied = EmBaselineController.getBaselineableCondition()
                            .isSatisified(context,
                                          request,
                                          pageType,
                                          properties);
          }
        }
      }
    }
    return satisfied;
  }

  // ----- helper methods -------------------------------------------------------------------//

  static String _getPageDestination (HttpServletRequest req, String page, Map pageProps, String[] propNames, String event)
  {
    // For example, context path "/em" with page "baselines/systemStatus" gives
    // "/em/console/baselines/systemStatus", and URLUtil then appends destProps.
    String destUrl = req.getContextPath() + "/console/" + page;
    HashMap destProps = new HashMap();
    String[] _COPIED_PROPS = propNames;
    for (int propI = 0 ; propI < _COPIED_PROPS.length ; propI++)
    {
      // Names that are absent or mapped to null are skipped rather than sent as empty parameters.
      String propVal = (String) pageProps.get(_COPIED_PROPS[propI]);
      if (propVal != null)
        destProps.put(_COPIED_PROPS[propI], propVal);
    }
    // A null event omits the "event" parameter. Every caller in this class passes "doLoad".
    if (event != null)
      destProps.put("event", event);
    return URLUtil.getURL(destUrl, destProps);
  }

  static String _getPageDestination (HttpServletRequest req, String page, MessageData results, String[] propNames, String event)
  {
    String destUrl = req.getContextPath() + "/console/" + page;
    HashMap destProps = new HashMap();
    String[] _COPIED_PROPS = propNames;
    for (int propI = 0 ; propI < _COPIED_PROPS.length ; propI++)
    {
      // This is the same copy as the Map overload, except that each value is selected from the
      // MessageData by name with a null context.
      String propVal = (String) results.selectValue(null, _COPIED_PROPS[propI]);
      if (propVal != null)
        destProps.put(_COPIED_PROPS[propI], propVal);
    }
    if (event != null)
      destProps.put("event", event);
    return URLUtil.getURL(destUrl, destProps);
  }

  static String _getPageDestination (HttpServletRequest req, String page, Map pageProps)
  {
    // This overload uses a fixed parameter set (target, type, bsln) with the doLoad event.
    return _getPageDestination(req, page, pageProps, new String[]{"target", "type", "bsln"}, "doLoad");
  }

  private String _nameOf (String pageType)
  {
    String pageName = null;

    if (PAGE_TYPE_BSLN_ADMIN.equals(pageType))
      pageName = "baselines/systemStatus";
    else if (PAGE_TYPE_BSLN_NMLZN.equals(pageType))
      pageName = "baselines/normalizedBaseline";
    else if (PAGE_TYPE_BSLN_METRS.equals(pageType))
      pageName = "baselines/registerDataSources";
    
    return pageName;
  }

  // ----- data --------------------------------------------------------------------------------//
  private HttpServletRequest  m_request;  // a default request to use
}

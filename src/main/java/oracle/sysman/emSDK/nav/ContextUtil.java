package oracle.sysman.emSDK.nav;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.URLUtil;

/**
 * Contains Utility for handling the OEM Context
 */
public class ContextUtil {
  static public final String CONTEXT_TARGET_PROPERTY = "ctxName";
  static public final String CONTEXT_TYPE_PROPERTY = "ctxType";

  static public final String OEM_CONSOLE_URL_PARAM_NAME = "oemConsoleURL";
  
  /**
   * The non-indexed properties copied by the getContext and getContextString methods; only ctxType
   * is listed, so a plain ctxName is not copied.
   */
  static public final String[] _contextArray = { CONTEXT_TYPE_PROPERTY };
    
  /**
   * getContext(Page page)
   * @param page page to retrieve the context from
   * @return context map for the given page. The context map will only contain the ctxType property
   * and the indexed context properties ctxTypeX and ctxNameX
   */
  static public Map getContext( Page page )
  {
    HashMap map = new HashMap();
    if (page != null)
    {
      for (int i = 0; i < _contextArray.length; i++)
      {
        String prop = PageUtil.getDecodedProperty( page, _contextArray[i] );
        if (prop != null)
          map.put( _contextArray[i], prop );
      }
      
      // if multiple context target exists, check for the different context target modules.
      int i = 1;
      while (true)
      {
        String target = PageUtil.getDecodedProperty( page, CONTEXT_TARGET_PROPERTY + i );
        String type = PageUtil.getDecodedProperty( page, CONTEXT_TYPE_PROPERTY + i );
        if (target == null || type == null)
          break;
        
        map.put(CONTEXT_TARGET_PROPERTY + i, target);
        map.put(CONTEXT_TYPE_PROPERTY + i, type);
        i++;
      }
    }
    return map;
  }
  
  /**
   * getContext(Link link)
   * @param link link to retrieve the context from
   * @return context map for the given link. The context map will only contain the ctxType property
   * and the indexed context properties ctxTypeX and ctxNameX
   */
  static public Map getContext( Link link )
  {
    HashMap map = new HashMap();
    if (link != null)
    {
      for (int i = 0; i < _contextArray.length; i++)
      {
        String prop = link.getProperty( _contextArray[i] );
        if (prop != null)
          map.put( _contextArray[i], prop );
      }
      
      // if multiple context target exists, check for the different context target modules.
      int i = 1;
      while (true)
      {
        String target = link.getProperty( CONTEXT_TARGET_PROPERTY + i );
        String type = link.getProperty( CONTEXT_TYPE_PROPERTY + i );
        if (target == null || type == null)
          break;

        map.put(CONTEXT_TARGET_PROPERTY + i, target);
        map.put(CONTEXT_TYPE_PROPERTY + i, type);
        i++;
      }
    }
    return map;
  }
    
  /**
   * getContext(Map propMap)
   * @param propMap Map that contains the properties
   * @return context map for the given properties. The context map will only contain the ctxType property
   * and the indexed context properties ctxTypeX and ctxNameX
   */
  static public Map getContext( Map propMap )
  {
    HashMap map = new HashMap();
    if (propMap != null)
    {
      for (int i = 0; i < _contextArray.length; i++)
      {
        // Values are cast to String, so a non-String value under a context key throws
        // ClassCastException.
        String prop = (String)propMap.get( _contextArray[i] );
        if (prop != null)
          map.put( _contextArray[i], prop );
      }
      
      // if multiple context target exists, check for the different context target modules.
      int i = 1;
      while (true)
      {
        String target = (String)propMap.get( CONTEXT_TARGET_PROPERTY + i );
        String type = (String)propMap.get( CONTEXT_TYPE_PROPERTY + i );
        if (target == null || type == null)
          break;
        
        map.put(CONTEXT_TARGET_PROPERTY + i, target);
        map.put(CONTEXT_TYPE_PROPERTY + i, type);
        i++;
      }
    }
    return map;
  }
  
  
  /**
   * getContextString(Page page)
   * @param page page to retrieve the context from
   * @return context string which comprises of the context in the format
   * <code>$ctxType=type$ctxName1=name$ctxType1=type</code>.<br>
   * If there are multiple context parameters, the properties are ctxTypeX and ctxNameX
   */
  static public String getContextString( Page page )
  {
    // Returns "" when the page is null or holds no context; otherwise each entry is prefixed with
    // "$", e.g. "$ctxType=t$ctxName1=n$ctxType1=t".
    String ctxString = "";
    if (page != null)
    {
      for (int i = 0; i < _contextArray.length; i++)
      {
        String prop = PageUtil.getDecodedProperty( page, _contextArray[i] );
        if (prop != null)
          ctxString = ctxString + "$" + _contextArray[i] + "=" + prop;
      }
      
      // if multiple context target exists, check for the different context target modules.
      int i = 1;
      while (true)
      {
        String target = PageUtil.getDecodedProperty( page, CONTEXT_TARGET_PROPERTY + i );
        String type = PageUtil.getDecodedProperty( page, CONTEXT_TYPE_PROPERTY + i );
        if (target == null || type == null)
          break;

        ctxString = ctxString + "$" + CONTEXT_TARGET_PROPERTY + i + "=" + target;
        ctxString = ctxString + "$" + CONTEXT_TYPE_PROPERTY + i + "=" + type;
        i++;
      }
    }
    return ctxString;     
  }
  
  /**
   * getContextString(Map propMap)
   * @param propMap Map that contains the properties
   * @return context string which comprises of the context in the format
   * <code>$ctxType=type$ctxName1=name$ctxType1=type</code>
   * If there are multiple context parameters, the properties are ctxTypeX and ctxNameX
   */
  static public String getContextString( Map propMap )
  {
    String ctxString = "";
    if (propMap != null)
    {
      for (int i = 0; i < _contextArray.length; i++)
      {
        String prop = (String)propMap.get( _contextArray[i] );
        if (prop != null)
          ctxString = ctxString + "$" + _contextArray[i] + "=" + prop;
      }
      
      // if multiple context target exists, check for the different context target modules.
      int i = 1;
      while (true)
      {
        String target = (String)propMap.get( CONTEXT_TARGET_PROPERTY + i );
        String type = (String)propMap.get( CONTEXT_TYPE_PROPERTY + i );
        if (target == null || type == null)
          break;

        ctxString = ctxString + "$" + CONTEXT_TARGET_PROPERTY + i + "=" + target;
        ctxString = ctxString + "$" + CONTEXT_TYPE_PROPERTY + i + "=" + type;
        i++;
      }
    }
    return ctxString;     
  }
  
  /**
   * setContext loads the contextMap into the dictionary passed to the routine
   * @param prop dictionary to hold the properties in the contextMap
   * @param contextMap map containing the context
   */
  static public void setContext( Dictionary prop, Map contextMap )
  {
    setContext( prop, contextMap, false );
  }
  
  /**
   * setContext loads the contextMap into the dictionary passed to the routine
   * @param prop dictionary to hold the properties in the contextMap
   * @param contextMap map containing the context
   * @param encoded true if the parameter values need to be encoded
   */
  static public void setContext( Dictionary prop, Map contextMap, boolean encoded )
  {
    // Every entry of contextMap is copied, not just context keys, and existing entries with the
    // same names are overwritten.
    if (prop != null && contextMap != null)
    {
      Iterator iterator = contextMap.keySet().iterator();
      while( iterator.hasNext() )
      {
        String name = (String)iterator.next();
        String value = (String)contextMap.get( name );
        // With encoded set, each value goes through URLUtil.encode before it is stored.
        if (encoded)
          prop.put( name, URLUtil.encode( value ) );
        else
          prop.put( name, value );
      }
    }
  }
  
  /**
   * setContext loads the contextMap into the map passed to the routine
   * @param prop map to hold the properties in the contextMap
   * @param contextMap map containing the context
   */
  static public void setContext( Map prop, Map contextMap )
  {
    setContext( prop, contextMap, false );
  }
  
  /**
   * setContext loads the contextMap into the map passed to the routine
   * @param prop map to hold the properties in the contextMap
   * @param contextMap map containing the context
   * @param encoded true if the parameter values need to be encoded
   */
  static public void setContext( Map prop, Map contextMap, boolean encoded )
  {
    if (prop != null && contextMap != null)
    {
      Iterator iterator = contextMap.keySet().iterator();
      while( iterator.hasNext() )
      {
        String name = (String)iterator.next();
        String value = (String)contextMap.get( name );
        if (encoded)
          prop.put( name, URLUtil.encode( value ) );
        else
          prop.put( name, value );
      }
    }
  }
  
  /**
   * setContext loads the contextMap into the page passed to the routine
   * @param page page to hold the properties in the contextMap
   * @param contextMap map containing the context
   */
  static public void setContext( Page page, Map contextMap )
  {
    setContext( page, contextMap, false );
  }

  /**
   * setContext loads the contextMap into the page passed to the routine
   * @param page page to hold the properties in the contextMap
   * @param contextMap map containing the context
   * @param encoded true if the parameter values need to be encoded
   */
  static public void setContext( Page page, Map contextMap, boolean encoded )
  {
    if (page != null && contextMap != null)
    {
      Iterator iterator = contextMap.keySet().iterator();
      while( iterator.hasNext() )
      {
        String name = (String)iterator.next();
        String value = (String)contextMap.get( name );
        if (encoded)
          page.setProperty( name, URLUtil.encode( value ) );
        else
          page.setProperty( name, value );
      }
    }    
  }
  
  // determines the number of context targets in a context map
  static public int getNumCtxTarget( Map contextMap )
  {
    // Counts only complete consecutive pairs from index 1 and ignores the non-indexed ctxType;
    // e.g. pairs 1 and 2 present with 3 missing gives 2.
    int num = 0;
    if( contextMap != null )
    {
      int i = 1;
      // if multiple context target exists, check for the different context target modules.
      while (contextMap.containsKey( CONTEXT_TARGET_PROPERTY + i ) 
          && contextMap.containsKey( CONTEXT_TYPE_PROPERTY + i ))
      {
        num++;
        i++;
      }
    }
    return (num);
  }
  
  /**
   * appendConsoleURL append the console URL to the url passed.
   * 
   * @param url url to append the console URL to
   * @param rCtx Current rendering context
   * @return string containing appended url
   */
  static public String appendConsoleURL(String url, RenderingContext rCtx)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rCtx);
      
    // pickup the ServletContext and HttpServletRequest object used to obtain the 
    // host, port and protocol.
    ServletContext servletContext = 
          (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    // The ServletContext comes from the Baja context service lookup and the request from the same
    // Baja context.
    return (appendConsoleURL( url, request, servletContext ));
  }
  
  /**
   * appendConsoleURL append the console URL to the url passed.
   * 
   * @param url url to append the console URL to
   * @param req HttpServletRequest which is used to get the request host, scheme 
   * and requestURI. May be null.
   * @param ctx ServletContext which is used to get the server host and scheme 
   * by reading the configured entries for oracle.sysman.emSDK.svlt.ConsoleServer
   * 
   * @return string containing appended url
   */
  static public String appendConsoleURL(String url, HttpServletRequest req, ServletContext ctx)
  {
    String cnslURL = getConsoleURL( req, ctx );
    if (cnslURL != null)
    {
      // The whole console URL is encoded so its own "?" and "&" do not break the query string of
      // the outer url.
      cnslURL = oracle.sysman.emSDK.util.jdk.URLUtil.encode( cnslURL );
      // Uses "&" when url already has a query string and "?" otherwise; url must not be null.
      if (url.indexOf( "?" ) >= 0 ) 
      {
        url += "&" + OEM_CONSOLE_URL_PARAM_NAME + "=" + cnslURL;
      }
      else
      {
        url += "?" + OEM_CONSOLE_URL_PARAM_NAME + "=" + cnslURL;
      }
    }
    
    return (url);    
  }
  
  /**
   * getWebListenerURL returns the Console base URL (upto the host:port portion)
   * 
   * The scheme is read from the servlet context init parameter 
   * <code>oracle.sysman.emSDK.svlt.ConsoleServerScheme</code>; the host and port are 
   * read from the configured properties <code>oracle.sysman.emSDK.svlt.ConsoleServerHost</code> 
   * and <code>oracle.sysman.emSDK.svlt.ConsoleServerPort</code>. Any value that is not 
   * configured is taken from the HttpServletRequest, if one is passed.
   * 
   * The port number is only added when it is not the default port of the 
   * "http" (80) or "https" (443) scheme.
   * 
   * @return String containing the console base URL.
   */
  public static String getWebListenerURL(HttpServletRequest req, ServletContext ctx)
  {
    StringBuffer url = new StringBuffer();
    String scheme = null;
    String host = null;
    // Defaults to 80 only when neither a configured port nor a request is available.
    int port = 80;
    // determine the scheme to be used
    scheme = ctx.getInitParameter("oracle.sysman.emSDK.svlt.ConsoleServerScheme");
    if (scheme == null)
    {
      // with neither a configured scheme nor a request, http goes with the default port 80
      scheme = (req != null) ? req.getScheme() : "http";
    }
    // now determine the host
    ConfigManager mgr = ConfigManager.getInstance(ctx);
    host = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHost");
    if (host == null && req != null)
    {
      host = req.getServerName();
    }
    // ok, now do the port
    String tmp = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");
    if (tmp != null)
    {
      // A configured port that is not a number throws NumberFormatException.
      port = Integer.parseInt(tmp);
    }
    else if (req != null)
    {
      port = req.getServerPort();
    }
    
    // construct final URL
    url.append(scheme);
    url.append("://");
    url.append(host);
    
    // The port is omitted only for default ports; any other scheme always
    // gets the port appended.
    if (((scheme.equals("http") && port != 80) 
      || (scheme.equals("https") && port != 443)))
    {
      url.append(':');
      url.append(port);
    }
    
    return url.toString();
  }
  
  /** 
   * Builds the console URL from the web listener URL followed by the request URI 
   * and query string, or by the console servlet path when the request has no URI.
   * 
   * @return String containing the console URL
   */
  public static String getConsoleURL(HttpServletRequest req, ServletContext ctx)
  {
    // start from the web listener URL
    StringBuffer url = new StringBuffer(getWebListenerURL(req, ctx));
  
    if (req != null)
    {
      // append the request URI and query string
      String tmp = req.getRequestURI();
      // The query string is kept only when there is a request URI; with no URI, the console
      // servlet path is used instead.
      if (tmp != null)
      {
         url.append(tmp);
         tmp = req.getQueryString();
         if (tmp != null && tmp.length() > 0)
            url.append("?" + tmp);
      }
      else // Use the servlet-path only
      {
         tmp = EMServletUtil.getConsoleServletPath(ctx);
         if (tmp != null)
            url.append(tmp);
      }
    } 
    
    return (url.toString());
  }

}

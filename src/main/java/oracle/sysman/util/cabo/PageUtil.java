/*
 * Static helpers for UIX pages: building destination strings, checking required parameters,
 * copying and URL-decoding page properties, padding empty table cells, and fetching or creating
 * page state. The three destination builders all start from the page name and add page properties
 * and query parameters; they differ in order and encoding. getDestination escapes each property
 * key and value with _appendPagePropertyEncodedForm, then rewrites the joined run with
 * __encodePathInfoWorkaround. The pre-904 form only URL-encodes values. The JSP form turns the
 * properties into extra query parameters.
 */
package oracle.sysman.util.cabo;

import java.io.UnsupportedEncodingException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdk.URLUtil;

public class PageUtil
{
  /**
   * Properties become a "$key=value" run right after the name, and event params become a
   * "?k=v&k=v" query. Pair order follows the Dictionary's key enumeration. A null pageName leaves
   * the name out.
   */
  public static String getDestination(String pageName, Dictionary pageProperties, Dictionary eventParams)
  {
    StringBuffer dest = new StringBuffer(100);
    
    if (pageName != null) dest.append (pageName);
    
    // Page properties first
    if (pageProperties != null  && !pageProperties.isEmpty())
    {

      Enumeration    theEnum = pageProperties.keys();
      StringBuffer   props   = new StringBuffer();

      while (theEnum.hasMoreElements())
      {
        String key = (String)theEnum.nextElement();
        props.append ('$');
        // Escaping '$' and '=' inside keys and values keeps them distinct from the separators.
        // Values must be non-null Strings, since the helper calls s.length().
        _appendPagePropertyEncodedForm (props, key, true);
        props.append ('=');
        String val = (String)pageProperties.get(key);
        _appendPagePropertyEncodedForm (props, val, true);
      }
      // Only the property run is percent-encoded and rewritten; the page name and the query part
      // are not.
      dest.append(__encodePathInfoWorkaround(props.toString()));
    }

    // Event params next
    if (eventParams != null  && !eventParams.isEmpty())
    {
      dest.append ('?');

      int keycnt = eventParams.size();
      int count  = 0;      

      Enumeration    theEnum = eventParams.keys();
      
      while (theEnum.hasMoreElements())
      {
        String key = (String)theEnum.nextElement();
        // Query keys and values go through the UIX query encoder, not the property escaping.
        EncoderUtils.appendUIXQueryParameter (dest, key);
        dest.append ('=');
        String val = (String)eventParams.get(key);
        EncoderUtils.appendUIXQueryParameter (dest, val);

        // count trails the enumeration, so '&' goes between pairs and never after the last one.
        if (count<keycnt-1) { dest.append ('&'); }
        count++;
      }
    }

    return dest.toString();
  }

  /**
   * Same layout as getDestination, but keys are appended raw and only values pass through
   * URLUtil.encode. There is no '$' or '=' escaping and no path-info rewrite.
   */
  public static String getPre904Destination(String pageName, Dictionary pageProperties, Dictionary eventParams)
  {
    StringBuffer dest = new StringBuffer(100);
    
    if (pageName != null) dest.append(pageName);
    
    // Page properties first
    if (pageProperties != null  && !pageProperties.isEmpty())
    {
      Enumeration    theEnum = pageProperties.keys();

      while (theEnum.hasMoreElements())
      {
        String key = (String)theEnum.nextElement();        
        dest.append ('$');
        dest.append (key);
        dest.append ('=');
        String val = (String)pageProperties.get(key);        
        dest.append (URLUtil.encode(val));
      }
    }

    // Event params next
    if (eventParams != null  && !eventParams.isEmpty())
    {      
      dest.append ('?');

      int keycnt = eventParams.size();
      int count  = 0;      

      Enumeration    theEnum = eventParams.keys();
      
      while (theEnum.hasMoreElements())
      {
        String key = (String)theEnum.nextElement();
        dest.append (key);
        dest.append ('=');
        String val = (String)eventParams.get(key);
        dest.append (URLUtil.encode(val));

        if (count<keycnt-1) { dest.append ('&'); }
        count++;
      }
    }

    return dest.toString();
  }  

  /**
   * Query params come first, then properties as further parameters. Example: "p.jsp" with param
   * x=1 and property a=2 gives "p.jsp?x=1&a=2"; with no params it gives "p.jsp?a=2". Keys are raw,
   * and values use the SDK URLUtil.
   */
  public static String getJSPDestination(String pageName, Dictionary pageProperties, Dictionary eventParams)
  {
    StringBuffer dest = new StringBuffer(100);
    
    if (pageName != null) dest.append (pageName);

    // Event params
    if (eventParams != null  && !eventParams.isEmpty())
    {
      dest.append ('?');

      int keycnt = eventParams.size();
      int count  = 0;      

      Enumeration    theEnum = eventParams.keys();
      
      while (theEnum.hasMoreElements())
      {
        String key = (String)theEnum.nextElement();
        dest.append (key);
        dest.append ('=');
        String val = (String)eventParams.get(key);
        val = oracle.sysman.emSDK.util.jdk.URLUtil.encode(val);
        dest.append (val);

        if (count<keycnt-1) { dest.append ('&'); }
        count++;
      }
    }

    // Page properties
    if (pageProperties != null  && !pageProperties.isEmpty())
    {
      Enumeration    theEnum = pageProperties.keys();

      while (theEnum.hasMoreElements())
      {
        String key = (String)theEnum.nextElement();        
        // Properties join with '&', or with '?' when the destination has no query part yet.
        dest.append (dest.indexOf("?") < 0 ? '?' : '&');
        dest.append (key);
        dest.append ('=');
        String val = (String)pageProperties.get(key);
        val = oracle.sysman.emSDK.util.jdk.URLUtil.encode(val);
        dest.append (val);        
      }
    }

    return dest.toString();
  }  

  /**
   * Checks every listed name rather than stopping at the first gap, adding one error per missing
   * name. Returns true if any is missing, and false for a null or empty list.
   */
  public static boolean checkParams(PageEvent event, String[] params, MessageData msgData)
  {
    if (params == null || params.length == 0) return false;

    boolean error = false;

    for (int i=0; i<params.length; i++)
    {
      String param = params[i];
      if (event.getParameter(param) == null)
      {
        error = true;
        msgData.addError (param, null, null, null, getMissingParamError(param));
      }
    }

    return error;
  }

  /**
   * Same check, but against the page's properties.
   */
  public static boolean checkParams(Page page, String[] params, MessageData msgData)
  {
    if (params == null || params.length == 0) return false;

    boolean error = false;

    for (int i=0; i<params.length; i++)
    {
      String param = params[i];
      if (page.getProperty(param) == null)
      {
        error = true;
        msgData.addError (param, null, null, null, getMissingParamError(param));
      }
    }

    return error;
  }

  /**
   * Same check against the PageInfo property table, storing messages in errors keyed by parameter
   * name. A repeated name overwrites its entry.
   */
  public static boolean checkParams(PageInfo pageInfo, String[] params, Hashtable errors)
  {
    if( params == null || params.length == 0 )
    {
      return false;
    }

    boolean error = false;

    for ( int i=0; i<params.length; i++ )
    {
      String param = params[i];
      if ( pageInfo.getProperties().get( param ) == null )
      {
        error = true;
        errors.put( param, getMissingParamError( param ) );
      }
    }

    return error;
  }  

  private static String getMissingParamError (String param)
  { 
    // Example: "id" gives "id page property expected".
    return param + " page property expected"; 
  }

  public static String getDestination(Page page)
  {
    // Properties only; no query part is added.
    return getDestination (page.getName(), page.getProperties(), null);
  }

  // Takes parameters from an event and places those into the page properties
  public static void eventToPage (PageEvent event, Page page)
  {
    // A null event is ignored. Each parameter is decoded and overwrites any page property with the
    // same name.
    if (event == null) return;
    
    Enumeration    theEnum = event.getParameterNames();      

    while (theEnum.hasMoreElements())
    {
      String key = (String)theEnum.nextElement();
      String val = URLUtil.decode(event.getParameter(key));
      page.setProperty (key, val);
    }
  }

  /**
   * Replaces each property value with its URLUtil-decoded form. A page with no property dictionary
   * is left alone.
   */
  public static void decodePageProperties(Page page)
  {
     Dictionary dict = page.getProperties();
     if (dict != null)
     {
       Enumeration    theEnum = dict.keys();
       if (theEnum != null)
       {      
        while (theEnum.hasMoreElements())
        {
          String key = (String)theEnum.nextElement();
          String val = URLUtil.decode(page.getProperty(key));
          page.setProperty (key, val);
        }
       }
    }
  }

  public static final void printPage(Page page)
  {
  }      
  
  public static String getDecodedProperty(Page page, String key)
  {
      String value = page.getProperty(key);
      // Reads the raw property and returns it decoded through URLUtil.
      return URLUtil.decode (value);
  }

  // Fills empty or missing cells with a non-breaking space.
  public static void checkForEmptyData(RenderingContext context, String[] columnArray, DictionaryData table)
  {
    // A cell counts as empty when missing, "", or whitespace only, and is then set to a single
    // non-breaking space (U+00A0). Other cells are left untouched, and a non-String value throws
    // ClassCastException.
    for (int i=0;i<columnArray.length;i++)
    {
      // This is an empty string.
      if (table.selectValue(context,columnArray[i]) == null || "".equals((String)(table.selectValue(context,columnArray[i]))) || "".equals(((String)table.selectValue(context,columnArray[i])).trim()))
      {
        table.put(columnArray[i],"\u00a0");
      }
    }
  }

  public static void checkForEmptyData(String[] columnArray, Hashtable table)
  {
    // Same rule applied to a Hashtable.
    for (int i=0;i<columnArray.length;i++)
    {
      // This is an empty string.
      if (table.get(columnArray[i]) == null || "".equals((String)(table.get(columnArray[i]))) || "".equals(((String)table.get(columnArray[i])).trim()))
      {
        table.put(columnArray[i],"\u00a0");
      }
    }
  }


  /**
   * create a new page state if one doesn't exist
   */
  public static State getPageState(RenderingContext rc, boolean createIfNull)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Page        page    = BajaRenderingContext.getPage(rc);

    return getPageState(context, page, createIfNull);
  }

  /**
   * create a new page state if one doesn't exist
   */
  public static State getPageState(BajaContext context, Page page, boolean createIfNull)
  {
    // An expired state is treated like a missing one. With createIfNull, a new state comes from
    // the context's state manager and is stored on the page. Otherwise the null or expired state
    // is returned as is.
    State state = page.getState();
    if (state == null || state.isExpired())
    {
      if (createIfNull)
      {
        StateManager stateManager = context.getStateManager(true);
        state = stateManager.getNewState();     
        page.setState(state);
      }
    }
    return state;
  }

  // Returns the hex digit for a value from 0 to 15
  private static char _toHex(
    int fourBits
    )
  {
    // Example: 9 gives '9' and 12 gives 'C'. Callers mask with 0x0f so the input stays in 0..15.
    if (fourBits < 10)
      return (char) ('0' + fourBits);
    return (char) ((byte) 'A' + (fourBits - 10));
  }
  

  
  /**
   * Percent-encodes the string, then rewrites it so no '%' remains. '%' becomes '_', while
   * existing '_' and '*' become "*_" and "**", which keeps the mapping reversible. Null returns
   * null, and an UnsupportedEncodingException leaves the text unencoded before the rewrite.
   */
  public static String __encodePathInfoWorkaround(
    String string
    )
  {
    if (string == null)
      return null;
      
    // == Convert String URL to '%'-encoded form ==
    try
    {
      string = EncoderUtils.encodeURL(string, null, false);
    }
    catch (UnsupportedEncodingException uee) 
    {
      // keep the string unencoded
    }

    
    // == Convert '%'-encoded form to Servlet 2.1 Safe form ==
    int length = string.length();
    StringBuffer buffer = new StringBuffer(length + 10);
    
    for (int i = 0;  i < length;  i++)
    {
      // Example: "a%2Fb_c*" becomes "a_2Fb*_c**".
      char ch = string.charAt(i);
      if (ch == '%')
        buffer.append('_');
      else if (ch == '_')
        buffer.append("*_");
      else if (ch == '*')
        buffer.append("**");
      else
        buffer.append(ch);
    }
       
    return buffer.toString();
  }
  

  /**
   * Escapes one key or value for the '$'-separated property form. '$' and '=' get a '$' prefix.
   * With encodeAsPathInfo, '/' becomes "$|", '\' becomes "$)", and a '.' followed by '.' gets a
   * '$' after it; without it these characters pass through unchanged. Example with path info:
   * "a=b/.." gives "a$=b$|.$.". A null s throws NullPointerException.
   */
  public static void _appendPagePropertyEncodedForm(
    StringBuffer buffer,
    String        s,
    boolean       encodeAsPathInfo
    )
  {
    buffer.ensureCapacity(buffer.length() + s.length());
    int length = s.length();
    // No surrogate issues here, since the characters we're looking
    // at are all 7-bit ASCII.
    for (int i = 0; i < length; i++)
    {
      char c = s.charAt(i);
      if (((c == '$') || (c == '='))
      )
      {
        buffer.append('$');
        buffer.append(c);
      }
      // Escaping '/', considering the argument is a path info
      else if (c == '/')
      {
        if (encodeAsPathInfo)
        {
          buffer.append('$');
          buffer.append('|');
        }
        else
        {
          buffer.append('/');
        }
      }
      // Escaping '\\', considering the argument is a path info
      else if (c == '\\')
      {
        if (encodeAsPathInfo)
        {
          buffer.append('$');
          buffer.append(')');
        }
        else
        {
          buffer.append('\\');
        }
      }
      else if (((c == ']') || (c == '|') || (c == ')'))
      )
      {
        // If at the beginning of a page property value,
        // escape in pairs, or we wind up being ambiguous
        if (i == 0)
        {
          // Example: "|x" becomes "]|x", while a later '|' is copied as is.
          buffer.append(']');
        }
        buffer.append(c);
      }
      // Break up ".." sequences in path info
      else if (c == '.')
      {
        buffer.append('.');
        if (encodeAsPathInfo)
        {
          if (((i + 1) < length) && (s.charAt(i + 1) == '.'))
          {
            buffer.append('$');
          }
        }
      }
      else if (  
        // Percent-encode these reserved characters
          ((c == '%')
        || (c == '?')
        || (c == '#')
        || (c == ';')
        || (c == ':')
        || (c == '&')
          )
      )
      {
        // Low byte as two hex digits
        buffer.append('%');
        // Example: '?' (0x3F) gives "%3F" and '&' (0x26) gives "%26". Only the low 8 bits are
        // written, which covers these ASCII characters.
        buffer.append(_toHex((int)((c >> 4) & 0x0f)));
        buffer.append(_toHex((int)(c        & 0x0f)));
      }
      else
      {
        buffer.append(c);
      }
    }
  }
  

  

  /**
   * Private, so the class is used only through its static methods.
   */
  private PageUtil()
  {
  }  
}

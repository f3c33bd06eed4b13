package oracle.sysman.emSDK.util.jdk;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.share.url.EncoderUtils;

/**
 * This class provides helper methods for working with URLs and Baja URI strings.
 *
 */
public class URLUtil
{

  private URLUtil() { }

  //---------------- Utilities for encoding/decoding URLs ----------------
  /**
   * Encodes the string using the <code>EncoderUtils</code> class from Baja. In case
   * of an exception the original String object is returned.
   *
   * @param str The string to encode.
   * @return  The encoded string.
   */
  public final static String encode(String str)
  {
    return encode(str, "UTF-8");
  }

  /**
   * Encodes the string using the <code>EncoderUtils</code> class from Baja and
   * using the response's character encoding.  In case of an exception the
   * original String object is returned.
   *
   * @param str  The string to encode.
   * @param response  The servlet response for this request.
   * @return  The encoded string.
   */
  public final static String encode(String str, ServletResponse response)
  {
    // Uses the response's character encoding so encoded values match what the page declares; a
    // null response throws NullPointerException.
    return encode(str, response.getCharacterEncoding());
  }

  /**
   * Encodes the string using the <code>EncoderUtils</code> class from Baja
   * using the character encoding string passed into the method.  In case of an
   * exception the original String object is returned.
   *
   * @param str  The string to encode.
   * @param charEncoding  The character encoding to use.
   * @return  The encoded string.
   */
  public final static String encode(String str, String charEncoding)
  {

    String value = null;
    try {
      value = EncoderUtils.encodeString(str, charEncoding);
    }
    catch (Exception e) {
      value = str;
      e.printStackTrace();
    }
    return value;
  }

  //---------------- Utilities for decoding URLs ----------------
  /**
   * Decodes the string using the <code>EncoderUtils</code> class from Baja.
   * In case of an exception the original String object is returned.
   *
   * @param str The string to decode.
   * @return  The decoded string.
   */
  public final static String decode(String str)
  {
    return decode(str, "UTF-8");
  }

  /**
   * Decodes the string using the <code>EncoderUtils</code> class from Baja
   * using the response's character encoding.  In case of an exception the
   * original String object is returned.
   *
   * @param str  The string to decode.
   * @param response  The servlet response for this request.
   * @return  The decoded string.
   */
  public final static String decode(String str, ServletResponse response)
  {
    return decode(str, response.getCharacterEncoding());
  }

  /**
   * Decodes the string using the <code>EncoderUtils</code> class from Baja
   * using the character encoding string passed into the method.  In case of an
   * exception the original String object is returned.
   *
   * @param str  The string to decode.
   * @param charEncoding  The character encoding to use.
   * @return  The decoded string.
   */
  public final static String decode(String str, String charEncoding)
  {

    String value = null;
    try {
      value = EncoderUtils.decodeString(str, charEncoding);
    }
    catch (Exception e) {
      value = str;
      e.printStackTrace();
    }
    return value;
  }


  //---------------- Utilities for generating URLs ----------------
  /**
   * Method getURL.  Generate a URL from a Map of properties and query
   * parameters.
   * <p>
   * This method, by default, encodes the values (but not the names) of the
   * query parameters.
   *
   *@param path  The path to be used as the base of the URL, such as
   *"/window1.html".  This will not be encoded, so the caller must ensure that
   *it is already encoded.
   *@param pageProperties  A Map of implicit query parameters.
   *See {@link oracle.cabo.servlet.Page Page}, for details on implicit query
   * parameters.  This Map should be null if there are no implicit parameters.
   *<p>The values in the Map may be one of 2 values: a String, representing a
   * property with one value, or an array of Strings,
   * representing a property with multiple values.  There is one important
   * syntactic detail to keep in mind:  the property name (the key in the Map)
   * must already be encoded in a form understandable to Baja.
   *@return A String containing the URL.
   */
  public final static String getURL(String path, Map pageProperties)
  {
    return getURL(path, pageProperties, null);
  }

  /**
   * Method getURL.  Generate a URL from a Map of properties and query
   * parameters.
   * <p>
   * This method, by default, encodes the values (but not the names) of the
   * query parameters.
   *
   *@param path  The path to be used as the base of the URL.  This will not be
   * encoded, so the caller must ensure that it is already encoded.
   *@param pageProperties  A Map of implicit query parameters, or null.
   *@param queryParameters  A Map of query parameters, or null.
   *@return A String containing the URL.
   */
  public final static String getURL(String path, Map pageProperties, Map queryParameters)
  {
    return getURL(path, pageProperties, queryParameters, true);
  }

  /**
   * Method getURL.  Generate a URL from a Map of properties and query
   * parameters.
   *
   *@param path  The path to be used as the base of the URL, such as
   *"/window1.html".  This will not be encoded, so the caller must ensure that
   *it is already encoded.
   *@param pageProperties  A Map of implicit query parameters.  See {@link
   * oracle.cabo.servlet.Page Page}, for details on implicit query parameters.
   * This Map should be null if there are no implicit parameters.
   *<p>The values in the Map may be one of 2 values: a String, representing a
   * property with one value, or an array of Strings,
   * representing a property with multiple values.  There is one important
   * syntactic detail to keep in mind:  the property name (the key in the Map)
   * must already be encoded in a form understandable to Baja.
   *@param queryParameters  A Map of query parameters with String keys and
   * values.  This Map should be null if there are no query parameters.
   *<p>The values in the Map may be one of 2 values: a String, representing a
   * property with one value, or an array of Strings,
   * representing a property with multiple values.
   *@param encodeValues If set to true will encode the parameter values
   * using the encode(String) method.
   *@return A String containing the URL.
   */
  public final static String getURL(String path, Map pageProperties, Map queryParameters, boolean encodeValues)
  {
    // The path is appended verbatim, so it must already be encoded and must not already contain a
    // query string; otherwise a second '?' is added.
    StringBuffer url = new StringBuffer(path);
    boolean firstValue = true;

    //Set up the page properties as a HashMap.
    HashMap tmp = (pageProperties == null) ? new HashMap() : new HashMap(pageProperties);
    
    //Merge in the queryParameters
    if (queryParameters != null)
      tmp.putAll(queryParameters);

    // HashMap iteration order is unspecified, so the order of parameters in the result is not
    // stable.
    Iterator iter = tmp.entrySet().iterator();
    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      Object value = entry.getValue();
      // Null values are skipped before the separator is written, so they never leave a stray '?'
      // or '&'.
      if (value == null)
        continue;
      if (firstValue)
      {
        url.append('?');
        firstValue = false;
      }
      else
      {
        url.append('&');
      }

      if (value instanceof String)
      {
        // Keys are never encoded here; only values are, and only when encodeValues is true.
        url.append(key);
        url.append('=');
        if (encodeValues) value = encode((String)value);
        url.append((String)value);
      }
      else if (value instanceof String[])
      {
        String[] values = (String[])value;
        // Each array element becomes its own key=value pair, e.g. {"a","b"} under key k gives
        // "k=a&k=b"; an empty array writes no pair.
        for (int i=0; i<values.length; i++)
        {
          if (i > 0)
          {
            url.append('&');
          }

          url.append(key);
          url.append('=');
          if (encodeValues) value = encode((String)values[i]);
          else value = values[i];
          url.append((String)value);
        }
      }
    }
    return url.toString();
  }

  /**
   * Appends query parameters into a passed in URL, encoding the parameter
   * values.
   *
   * @param url The URL to use as the base. It will not be encoded by this method.
   * @param queryParams The query parameter Map which should be appended to the QueryParams.
   *        The values in the Map may be one of 2 values: a String, representing a
   *        property with one value, or an array of Strings,
   *        representing a property with multiple values.
   * @return The full URL with the appended query parameters.
   */
  public final static String appendQueryParams(String url, Map queryParams)
  {
    return appendQueryParams(url, queryParams, true);
  }

  /**
   * Appends query parameters into a passed in URL.
   *
   * @param url The URL to use as the base. It will not be encoded by this method.
   * @param queryParams The query parameter Map which should be appended to the QueryParams.
   *        The values in the Map may be one of 2 values: a String, representing a
   *        property with one value, or an array of Strings,
   *        representing a property with multiple values.
   * @param encode  Indicates whether URL parameters should be encoded.
   *                True indicates the parameters should be encoded.
   * @return The full URL with the appended query parameters.
   */
  public final static String appendQueryParams(String url, Map queryParams, boolean encode)
  {
    //Check to see if there are any query parameters to append.
    if (queryParams == null || queryParams.size() == 0)
      return url;
    
    StringBuffer sb = new StringBuffer(url);
    //Is this URL already appended with parameters?
    int tmpInt = url.indexOf("?");
    // With no '?' yet, getURL starts the query with '?'; otherwise every entry is added after '&'.
    if (tmpInt < 0)
      return getURL(url, null, queryParams, encode);

    Iterator iter = queryParams.entrySet().iterator();
    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      Object value = entry.getValue();
      if (value == null)
        continue;
      sb.append('&');

      if (value instanceof String)
      {
        sb.append(key);
        sb.append('=');
        if (encode) value = encode((String)value);
        sb.append(value);
      }
      else if (value instanceof String[])
      {
        String[] values = (String[])value;
        for (int i=0; i<values.length; i++)
        {
          if (i > 0)
          {
            sb.append('&');
          }

          sb.append(key);
          sb.append('=');
          if (encode) value = encode(values[i]);
          else value = values[i];
          sb.append((String)value);
        }
      }
    }
    return sb.toString();
  }

  /**
   * Appends event=eventName into an already existing URL.
   * This method will check to see if the passed in URL already has
   * query parameters attached to it or not; and accordingly
   * uses either '?' or '&' to append "event=eventName".
   * It will also encode the event name before appending it into
   * the passed in URL.
   *
   * @param url  The URL which is to be appended with eventName.
   * @param eventName The name of the event to fire.
   * @return The new URL.
   */
  public final static String appendEvent(String url, String eventName)
  {
    return appendEvent(url, eventName, true);
  }

  /**
   * Appends event=eventName into an already existing URL.
   * This method will check to see if the passed in URL already has
   * query parameters attached to it or not; and accordingly
   * uses either '?' or '&' to append "event=eventName".
   *
   * @param url The URL which is to be appended with eventName.
   * @param eventName The name of the event to fire.
   * @param encode  Indicates whether URL parameters should be encoded.
   *                True indicates the parameters should be encoded.
   * @return The new URL.
   */
  public final static String appendEvent(String url, String eventName, boolean encode)
  {
    // A null eventName is skipped by appendQueryParams, so the URL comes back unchanged.
    Map map = new HashMap();
    map.put("event", eventName);
    return appendQueryParams(url, map, encode);
  }
	
	/**
   * Method getUixURL.Generate a URL from a Map of properties and query
   * parameters. It will encode the full URL using the DefaultPageEncoder
   * class in BAJA.
   *
   * A BaseBajaContext is built from the servlet stored in the request and
   * passed to the BajaContext overload.
   *
   * See {@link oracle.cabo.servlet.Page Page}, for details on
   * how implicit query parameters are used.
   *
   *@param req  The servlet request object.
   *@param resp The servlet response object.
   *@param context The servlet context for generating the URL.
   *@param pageName  The name of the page (before it is encoded by Baja).
   *@param pageProperties  A Map of implicit query parameters.  See {@link
   * oracle.cabo.servlet.Page Page}, for details on implicit query parameters.
   * This Map should be null if there are no implicit parameters.
   *<p>The values in the Map may be one of 2 values: a String, representing a
   * property with one value, or an array of Strings,
   * representing a property with multiple values.  There is one important
   * syntactic detail to keep in mind:  the property name (the key in the Map)
   * must already be encoded in a form understandable to Baja.
   *@param queryParameters  A Map of query parameters with String keys and
   * values.  This Map should be null if there are no query parameters.
   *<p>The values in the Map may be one of 2 values: a String, representing a
   * property with one value, or an array of Strings,
   * representing a property with multiple values.
   *@return A String containing the URL.
   * @see oracle.cabo.share.url.EncoderUtils
   * @see oracle.cabo.servlet.url.DefaultPageEncoder
   */
    public final static String getUixURL(HttpServletRequest req,
                                         HttpServletResponse resp,
                                         ServletContext context,
                                         String pageName,
                                         Map pageProperties,
                                         Map queryParameters)
    { 
    // Requires the request attribute holding the servlet under this name; the context parameter is
    // not used.
    Servlet svlt = (Servlet) req.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
    BaseBajaContext bbctx = new BaseBajaContext(svlt ,new UIXPageBroker(), req, resp);
        return getUixURL(bbctx, pageName, pageProperties, queryParameters);
    }

  /**
   * Method getUixURL.  Generate a URL from a Map of properties and query
   * parameters. It will encode the full URL using the
   * DefaultPageEncoder class in BAJA.
   *
   * See {@link oracle.cabo.servlet.Page Page}, for details on
   * how implicit query parameters are used.
   *
   * Entries with a null value are removed from the passed in pageProperties.
   *
   *@param ctx The Baja context used for encoding the URL; if null, null is
   * returned.
   *@param pageName The name of the page.
   *@param pageProperties  A Map of implicit query parameters.  See {@link
   * oracle.cabo.servlet.Page Page}, for details on implicit query parameters.
   * This Map should be null if there are no implicit parameters.
   *<p>The values in the Map may be one of 2 values: a String, representing a
   * property with one value, or an array of Strings,
   * representing a property with multiple values.  There is one important
   * syntactic detail to keep in mind:  the property name (the key in the Map)
   * must already be encoded in a form understandable to Baja.
   *@param queryParameters  A Map of query parameters with String keys and
   * values.  This Map should be null if there are no query parameters.
   *<p>The values in the Map may be one of 2 values: a String, representing a
   * property with one value, or an array of Strings,
   * representing a property with multiple values.
   *@return A String containing the URL.
   * @see oracle.cabo.share.url.EncoderUtils
   * @see oracle.cabo.servlet.url.DefaultPageEncoder
   */
  public final static String getUixURL(BajaContext ctx, String pageName, Map pageProperties, Map queryParameters)
  {

    if (ctx == null)
      return null;

    // The Page is built from the page name and the non-null page properties, then encoded by the
    // Baja page encoder.
    PageEncoder pgEncoder = new DefaultPageEncoder(ctx, null);
    Page newPage = null;

    if (pageProperties != null)
    {
      //Remove page properties with a null value.
      //Iterate over a copy, so that entries can be removed from the map.
      HashMap tmp = new HashMap(pageProperties);
      Iterator iter = tmp.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry)iter.next();
        String key = (String)entry.getKey();
        // Each value may be a String or an array of Strings; only null values are removed.
        Object value = entry.getValue();
        if (value == null)
        {
          pageProperties.remove(key);
        }
      }

      //Get a Hashtable for Page instantiation.
      Hashtable ht = new Hashtable(pageProperties);
      //Instantiate a Page object.
      if (pageProperties.size() > 0)
        newPage = new Page(pageName, ht);
      else
        newPage = new Page(pageName);
    }
    else {
        newPage = new Page(pageName);
    }

    // Query parameters are added after the encoded page with '?', so this assumes encodePage
    // returns no query string of its own.
    StringBuffer url = new StringBuffer(pgEncoder.encodePage(newPage));

    if (queryParameters != null)
    {
      //Copy query parameters to tmp, so as to not change their original values.
      HashMap tmp = new HashMap(queryParameters);

      boolean firstValue = true;

      Iterator iter = tmp.entrySet().iterator();
      // As in getURL, null values are skipped before the separator is written; values of other
      // types still leave a bare '&' or '?'.
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry)iter.next();
        String key = (String)entry.getKey();
        Object value = entry.getValue();
        if (value == null)
          continue;
        if (firstValue)
        {
          url.append('?');
          firstValue = false;
        }
        else
        {
          url.append('&');
        }

        if (value instanceof String)
        {
          // Both key and value are encoded through Baja's UIX rules regardless of any flag.
          EncoderUtils.appendUIXQueryParameter(url, key);
          url.append('=');
          EncoderUtils.appendUIXQueryParameter(url, (String)value);
        }
        else if (value instanceof String[])
        {
          String[] values = (String[])value;
          for (int i=0; i<values.length; i++)
          {
            if (i > 0)
            {
              url.append('&');
            }
            EncoderUtils.appendUIXQueryParameter(url, key);
            url.append('=');
            EncoderUtils.appendUIXQueryParameter(url, values[i]);
          }
        }
      }
    }
    return url.toString();
  }

  /**
   * Constructs the entire URL of a page using a new DefaultPageEncoder.
   * @param ctx The Baja context used by the page encoder.
   * @param page The Page object to encode.
   * @return The complete String URL
   * @see PageEncoder
   * @see BaseBajaContext
   */
  public final static String getUixURL(BajaContext ctx, Page page)
  {
    PageEncoder pgEncoder = new DefaultPageEncoder(ctx, null);
    StringBuffer url = new StringBuffer(pgEncoder.encodePage(page));
    return url.toString();
  }

  /**
   * Method to get a decoded property page.
   *
   * @param req  The Servlet request object.
   * @param resp The Servlet response object.
   * @param pathInfo Represents the encoded String of a property page.
   * @return Page representing the decoded page.
   *
   */
  public static final Page getDecodedPropertyPage(HttpServletRequest req,HttpServletResponse resp, String  pathInfo )
  {
    Servlet svlt = (Servlet) req.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
    BaseBajaContext bbctx = new BaseBajaContext(svlt,new UIXPageBroker(),req,resp);
    DefaultPageEncoder encoder = new DefaultPageEncoder(bbctx,null);
   // Rebuilds the same Baja context as getUixURL so decoding uses the same page encoding rules.
   Page newPage = encoder.decodePage(pathInfo);
   return newPage;
  }
}

package oracle.sysman.emSDK.intg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Title: URLGenerator.java <br>
 * Description: This is the class which can produce various URL based on
 * parameters.<br>
 */
public class URLGenerator
{
	// The console page name.
	protected String pageName = null;
	// The type of the encoding of the parameters. Value can be REQUEST_PARAMETER
	// or PATHINFO.
	protected String encodeType = "REQUEST_PARAMETER";
	// The boolean flag indicating if the URL should be encoded to replace
	// characters special to
	// URLs.
	protected boolean encodeCharacter = true;
	// The list of request parameter to be added at the end of the URL.
	protected ArrayList reqParams = null;
	// The list of property names used only in request parameter mode to specify the
	// parameter names
	// to be generated in the URL if any, the others will be ignored for URL
	// generation.
	protected String[] propertyNames = null;
	
	/**
	 * Set the console page of the URL to generate.
	 * 
	 * @param pageName
	 *            The name of the console page. To be built as a http/https URL the
	 *            parameter must start with "http", it will then assume it's an
	 *            absolute URL. Otherwise it will take the console servlet path as
	 *            prefix.
	 */
	public void setPageName(String pageName)
	{
		this.pageName = pageName;
	}
	
	/**
	 * Set the encoding type.
	 * 
	 * @param encodeType
	 *            Value can be REQUEST_PARAMETER or PATHINFO.
	 */
	public void setEncodeType(String encodeType)
	{
		this.encodeType = encodeType;
	}
	
	/**
	 * Set if the URL should be encoded to replace the unwanted character appearing
	 * in a URL. By default, it's true.
	 * 
	 * @param encodeCharacter
	 *            True if should be encoded.
	 */
	public void setEncodeCharacter(boolean encodeCharacter)
	{
		this.encodeCharacter = encodeCharacter;
	}

	/**
	 * Add a request parameter.<br>
	 * The new request parameter does not replace another parameter with the same
	 * name in an older request.
	 * 
	 * @param name
	 *            The name.
	 * @param value
	 *            The value.
	 */
	public void addRequestParam(String name, String value)
	{
		// The list is created lazily; a null list means no request parameters, which
		// clearRequestParams restores.
		if (reqParams == null)
		{
			reqParams = new ArrayList(3);
		}
		// Pairs keep insertion order and duplicates are all emitted, so adding "a" twice yields
		// "a=1&a=2".
		reqParams.add(new String[] {name, value});
	}

	/**
	 * Clear all request parameters added using the addRequestParam() method.
	 */
	public void clearRequestParams()
	{
		reqParams = null;
	}
	
	/**
	 * Set the names of the property to include in the URL in the REQUEST_PARAMETER
	 * mode. <br>
	 * By default all properties are included (except URL parameters of course).
	 * 
	 * @param properties
	 *            The properties name list.
	 */
	public void setProperties(String[] properties)
	{
		propertyNames = properties;
	}

	/**
	 * Generate the URL for the given page based on the predefined settings.
	 * 
	 * @param context
	 *            The servlet context.
	 * @param request
	 *            The http request.
	 * @param properties
	 *            The map storing the properties to set in the URL.
	 */
	public String getURL(ServletContext context, ServletRequest request, Map properties)
	{
		StringBuffer dest = new StringBuffer(100);
		String tmpStr = null;

		// A null page name throws here; every generator must have one set before a URL is built.
		// Anything starting with "http", including "https", is used verbatim with no servlet
		// prefix.
		if (pageName.startsWith("http"))
		{
			// The page name is an entire URL.
			dest.append(pageName);
		}
		else
		{
			// Append the console servlet name.
			tmpStr = EMServletUtil.getConsoleServletPath(context);
			if (tmpStr != null)
			{
				dest.append(tmpStr);
			}

			// If the page name is not fully qualified, append it after the servlet
			// URL.
			if (!pageName.startsWith("/"))
			{
				// A slash is inserted only when a servlet path exists and lacks a trailing one, so
				// "/console" plus "home" gives "/console/home" while "/console/" plus "home" gives
				// no double slash.
				if ((tmpStr != null) && (!tmpStr.endsWith("/")))
				{
					dest.append("/");
				}

				dest.append(pageName);
			}
			else
			{
				// A page starting with "/" is appended as is, so a servlet path ending in "/"
				// yields a double slash.
				dest.append(pageName);
			}
		}

		// If the parameter property list is specified, remove from it all properties
		// that are
		// not in the list. Those will be ignored for URL generation.
		Map filteredProps = null;

		// The caller's map is never modified; a copy is always built, and with a null map no
		// properties are appended at all.
		if (properties != null)
		{
			if (propertyNames == null)
			{
				// Keep all properties by default.
				filteredProps = new HashMap(properties);
			}
			else
			{
				// The context is carried over even when its key is not listed in propertyNames, so
				// filtering never drops it.
				filteredProps = new HashMap();
				
				// Transfer the context from the original map.
				ContextUtil.setContext(filteredProps, ContextUtil.getContext(properties));
				
				// Filter out properties which are not in the list.
				Iterator iterator = properties.keySet().iterator();

				while (iterator.hasNext())
				{
					// Get the property value.
					String name = (String) iterator.next();
					Object value = properties.get(name);

					// Check if the property is in the list of property to include.
					for (int i = 0; i < propertyNames.length; i++)
					{
						if (name.equals(propertyNames[i]))
						{
							filteredProps.put(name, value);
							break;
						}
					}
				}
			}
		}

		// If there are parameters, append them to the URL in the desired format.
		if ((filteredProps != null) && (filteredProps.size() > 0))
		{
			// An encodeType other than the two recognised values appends no properties but still
			// appends reqParams below.
			if ("REQUEST_PARAMETER".equals(encodeType)) // Request
			// parameters
			{
				boolean isFirst = false;
				// The '?' test looks at pageName, not at dest, so a '?' inside the servlet path is
				// not considered.
				int idx = pageName.indexOf('?');

				// Append the "?" indicator unless the passed URL already has one;
				// no "&" is needed if it is located at the end of the passed URL.
				if (idx < 0)
				{
					dest.append('?');
					isFirst = true;
				}
				else
				{
					// For "page?" nothing separates the first property from '?'; for "page?a=1"
					// every property, the first included, is preceded by '&'.
					if (idx == (pageName.length() - 1))
					{
						isFirst = true;
					}
				}

				// Add the parameters.
				Iterator iterator = filteredProps.keySet().iterator();

				while (iterator.hasNext())
				{
					String name = (String) iterator.next();
					Object value = filteredProps.get(name);

					if (!(value instanceof String)
						&& !((value instanceof String[]) && (((String[]) value).length > 0)))
					{
						continue;
					}

					if (!isFirst)
					{
						dest.append('&');
					}

					isFirst = false;

					// Values that are neither String nor String[], and empty arrays, are skipped
					// before any separator is written.
					if (value instanceof String)
					{
						dest.append(name);
						dest.append('=');

						if (encodeCharacter)
						{
							dest.append(URLUtil.encode((String) value));
						}
						else
						{
							dest.append(value);
						}
					}
					else if (value instanceof String[])
					{
						String[] tmpList = (String[]) value;

						// Each array element becomes its own name=value pair, so {"a","b"} under
						// "x" gives "x=a&x=b"; an empty array is skipped above.
						for (int i = 0; i < tmpList.length; i++)
						{
							if (i > 0)
							{
								dest.append('&');
							}

							dest.append(name);
							dest.append('=');

							if (encodeCharacter)
							{
								dest.append(URLUtil.encode(tmpList[i]));
							}
							else
							{
								dest.append(tmpList[i]);
							}
						}
					}
				}
			}
			else if ("PATHINFO".equals(encodeType)) // Path info properties
			{
				// Path info form is "$name=value" per entry, both halves encoded by PageUtil
				// regardless of encodeCharacter.
				StringBuffer props = new StringBuffer();
				Iterator iterator = filteredProps.keySet().iterator();

				while (iterator.hasNext())
				{
					String name = (String) iterator.next();
					Object value = filteredProps.get(name);

					if (value instanceof String)
					{
						props.append('$');
						PageUtil._appendPagePropertyEncodedForm(props, name, true);
						props.append('=');
						PageUtil._appendPagePropertyEncodedForm(props, (String) value, true);
					}
					else if (value instanceof String[])
					{
						String[] tmpList = (String[]) value;

						for (int i = 0; i < tmpList.length; i++)
						{
							props.append('$');
							PageUtil._appendPagePropertyEncodedForm(props, name, true);
							props.append('=');
							PageUtil._appendPagePropertyEncodedForm(props, tmpList[i], true);
						}
					}
				}

				// The encoded path info is appended directly after the page with no separator
				// added here.
				dest.append(PageUtil.__encodePathInfoWorkaround(props.toString()));
			}
		}

		// If there are request parameters, append them to the URL.
		if (reqParams != null)
		{
			// Unlike the property step, this checks the URL built so far, so a '?' added by
			// properties is seen and the request parameters follow with '&'.
			tmpStr = dest.toString();
			int idx = tmpStr.indexOf('?');

			// Append the "?" indicator or a "&" unless already located at the end of the
			// passed URL.
			if (idx >= 0)
			{
				if (idx != (tmpStr.length() - 1))
				{
					dest.append('&');
				}
			}
			else
			{
				dest.append('?');
			}

			// Add the parameters.
			String[] params;

			for (int i = 0; i < reqParams.size(); i++)
			{
				params = (String[]) reqParams.get(i);

				if (i > 0)
				{
					dest.append('&');
				}

				// Request parameter names and values are appended without URL encoding, whatever
				// encodeCharacter is set to.
				dest.append(params[0]);
				dest.append('=');
				dest.append(params[1]);
			}
		}

		return dest.toString();
	}

   /**
    * Create a URLGenerator with the default encoding type to REQUEST_PARAMETER
    * and the default encodeCharacter flag to true.
    * All page properties are encoded.
    *
    * @param pageName The name of the console page. To be built as a http/https URL the parameter
    *                 must start with "http", it will then assume it's an absolute URL. Otherwise
    *                 it will take the console servlet path as prefix.
    */
    public static URLGenerator create(String pageName)
    {
       return URLGenerator.create(pageName,
                                  "REQUEST_PARAMETER",
                                  true, null);
    }
    
    /**
     * Create a URLGenerator with the default encoding type to REQUEST_PARAMETER
     * and the default encodeCharacter flag to true.
     * encoding is done on specified page property names only.
     *
     * @param pageName The name of the console page. To be built as a http/https URL the parameter
     *                 must start with "http", it will then assume it's an absolute URL. Otherwise
     *                 it will take the console servlet path as prefix.
     * @param properties The list of property names used only in request parameter mode to specify
     *                   parameter names generated in the URL if any, the others will be ignored for
     *                   URL generation
     */
     public static URLGenerator create(String pageName, String[] properties)
     {
        return URLGenerator.create(pageName,
                                   "REQUEST_PARAMETER",
                                   true,
                                   properties);
     }

    /**
     * Create a URLGenerator with the encodeCharacter flag set to true for REQUEST_PARAMETER
     * and to false otherwise.
     *
     * @param pageName The name of the console page. To be built as a http/https URL the parameter
     *                 must start with "http", it will then assume it's an absolute URL. Otherwise
     *                 it will take the console servlet path as prefix.
     * @param encodeType The type of the encoding of the parameters. Value can be REQUEST_PARAMETER
     *                   or PATHINFO.
     */
     public static URLGenerator create(String pageName, String encodeType)
     {
        // A null encodeType throws here; only the exact string "REQUEST_PARAMETER" turns character
        // encoding on.
        if (encodeType.equals("REQUEST_PARAMETER"))
        {
           return URLGenerator.create(pageName, encodeType, true, null);
        }
        else
        {
           return URLGenerator.create(pageName, encodeType, false, null);
        }
     }

    /**
     * Create a URLGenerator with the encodeCharacter flag set to true for REQUEST_PARAMETER
     * and to false otherwise.
     *
     * @param pageName The name of the console page. To be built as a http/https URL the parameter
     *                 must start with "http", it will then assume it's an absolute URL. Otherwise
     *                 it will take the console servlet path as prefix.
     * @param encodeType The type of the encoding of the parameters. Value can be REQUEST_PARAMETER
     *                   or PATHINFO.
     * @param properties The list of property names used only in request parameter mode to specify
     *                   parameter names generated in the URL if any, the others will be ignored for
     *                   URL generation
     */
    public static URLGenerator create(String pageName, String encodeType, String[] properties)
    {
       if (encodeType.equals("REQUEST_PARAMETER"))
       {
          return URLGenerator.create(pageName, encodeType, true, properties);
       }
       else
       {
          return URLGenerator.create(pageName, encodeType, false, properties);
       }
    }
   
    /**
     * Create a URLGenerator with the given encoding settings.
     * All page properties are encoded.
     *
     * @param pageName The name of the console page. To be built as a http/https URL the parameter
     *                 must start with "http", it will then assume it's an absolute URL. Otherwise
     *                 it will take the console servlet path as prefix.
     * @param encodeType The type of the encoding of the parameters. Value can be REQUEST_PARAMETER
     *                   or PATHINFO.
     * @param encodeCharacter Indicates whether the URL should be encoded to replace the unwanted character
     *                        appearing in a URL or not.
     */
    public static URLGenerator create(String pageName, String encodeType, boolean encodeCharacter)
    {
       return URLGenerator.create(pageName, encodeType, encodeCharacter, null);
    }
    
    /**
     * Create a URLGenerator with the given encoding settings.
     * encoding is done on specified page property names only.
     *
     * @param pageName The name of the console page. To be built as a http/https URL the parameter
     *                 must start with "http", it will then assume it's an absolute URL. Otherwise
     *                 it will take the console servlet path as prefix.
     * @param encodeType The type of the encoding of the parameters. Value can be REQUEST_PARAMETER
     *                   or PATHINFO.
     * @param encodeCharacter Indicates whether the URL should be encoded to replace the unwanted character
     *                          appearing in a URL or not.
     * @param properties The list of property names used only in request parameter mode to specify
     *                   parameter names generated in the URL if any, the others will be ignored for
     *                   URL generation
     */
    public static URLGenerator create(String pageName,
                                      String encodeType,
                                      boolean encodeCharacter,
                                      String[] properties)
    {
       // Create the URL generator instance and set attributes.
       URLGenerator ug = new URLGenerator();

       ug.setPageName(pageName);
       ug.setEncodeType(encodeType);
       ug.setEncodeCharacter(encodeCharacter);
       ug.setProperties(properties);

       return ug;
    }
}

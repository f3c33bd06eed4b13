/*
 * Gates a servlet request on the client IP address, reads this application's settings from the
 * servlet context, and writes debug lines to a log file. The context init parameters named "csa
 * ..." are merged into m_params and m_customItems, and an app-specific value overrides a global
 * value with the same name. The helpers use m_request and m_context, and resolveParam reads
 * m_params, so those fields must be set and getParamsFromContext must run before resolveParam or
 * getOutputDir is called. Nothing is logged unless m_debug is true and m_logFile names a writable
 * file.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.util.CaboHttpUtils;

public abstract class BaseCSAApplicationBean
{
	
	//---------------------------------------------------
	// Constants
	//---------------------------------------------------

	public static final String CSA_COOKIE = "ORA_SMP_CSA";
	public static String LOG_FILE_NAME = "";

	//---------------------------------------------------
	// Member Variables
	//---------------------------------------------------
        
    protected String m_outputDir;
    /**
     * Path that logLine and logEx open in append mode on every call.
     */
    protected String m_logFile;
    /**
     * Remote address of the client, set by checkIPAddress before the address is parsed.
     */
    protected String m_effIPAddr;
    /**
     * Turns on logLine and logEx; while it is false (the default), both return without touching
     * the file.
     */
    protected boolean m_debug;
    protected String m_debugMode;
    protected String m_appID;
    
  	/**
  	 * Read by checkIPAddress and resolveParam; m_context is read by getInclusionList,
  	 * getParamsFromContext and getOutputDir.
  	 */
  	public HttpServletRequest m_request;
  	public HttpServletResponse m_response;
  	public ServletContext m_context;
		
	/**
	 * Merged non-custom settings, with app-specific values laid over global ones; null until
	 * getParamsFromContext runs.
	 */
	protected HashMap m_params;
	protected HashMap m_customItemsFromURL;
	protected HashMap m_customItems;
	/**
	 * Returned by isIPAddressAllowed; false until something assigns it.
	 */
	protected boolean m_isIPAddressAllowed;
        
    //---------------------------------------------------
    // Constructor
    //---------------------------------------------------
    
    public BaseCSAApplicationBean() 
    {
    	// The strings start out empty, while the maps and servlet fields stay null until they are
    	// assigned.
    	m_outputDir = "";    	
    	m_logFile = "";
    	m_debugMode = "";
    	m_appID = "";
    	m_effIPAddr = "";
    }
    
    /**
     * The helpers below dereference m_request and m_context, so both must be assigned before any
     * helper is called.
     */
    public abstract void init(ServletContext context, HttpServletRequest request, HttpServletResponse response);

    //---------------------------------------------------
    // Check IP Address
    //---------------------------------------------------
    
    protected boolean checkIPAddress()
    {
    	m_effIPAddr =  m_request.getRemoteAddr();
    	logLine("Checking client IP address");
    	logLine("Effective IP address is " + m_effIPAddr);
    	// This is null for an address without four numeric dot parts, such as "::1", which is then
    	// refused.
    	int ipBytes[] = parseBytes(m_effIPAddr);    	

    	if(ipBytes == null)
    	{
    		logLine("Error: effective IP address could not be parsed");
    		return false;
    	}
    	    		
    	String [] inclusionList = getInclusionList();
    	boolean status = false;

    	// A missing or empty list allows every client without any match check.
    	if(inclusionList == null || inclusionList.length == 0)
    	{
    		return true;
    	}
    	else
    	{
    		for(int i = 0; i < inclusionList.length; i++)
    		{
    			String currentIP = inclusionList[i];
    			StringTokenizer tok = new StringTokenizer(currentIP, ".");
    			// An entry with fewer than four parts is logged and skipped, and any parts after
    			// the fourth are never read.
    			if(tok == null || tok.countTokens() < 4)
    			{
    				logLine("Entry " + currentIP + " could not be parsed");
    			}
    			else
    			{
    				boolean match = true;

    				for(int j = 0; j < 4; j++)
    				{
    					String range = tok.nextToken().trim();

    					if("*".equals(range))
    					{
    						continue;
    					}
    					else if(range.startsWith("[") && range.endsWith("]"))
    					{
    						// Removes the brackets, so "[1-5]" splits into "1" and "5".
    						// StringTokenizer drops empty tokens, so "[-5]" yields one token and
    						// the entry fails.
    						range = range.substring(1, range.length() -1);
    						StringTokenizer tok2 = new StringTokenizer(range, "-");
    						if(tok2 == null || tok2.countTokens() != 2)
    						{
    							logLine("IP Address range " + range + "cannot be parsed");
    							match = false;
    							break;
    						}
    						String lower = tok2.nextToken().trim();
    						String upper = tok2.nextToken().trim();

    						int lowerBound = 0;
    						int upperBound = 0;

    						try
    						{
    							lowerBound = Integer.parseInt(lower);
    							upperBound = Integer.parseInt(upper);
    						}
    						catch(Exception e)
    						{
    							logLine("Number format exception while parsing " + currentIP);
    							match = false;
    							break;
    						}

    						// Both bounds are inclusive, so with [1-5] the values 1 and 5 pass and
    						// 6 fails.
    						if(ipBytes[j] < lowerBound || ipBytes[j] > upperBound)
    						{
    							match = false;
    							break;
    						}
    					}
    					else
    					{
    						try
    						{
    							// The comparison is numeric, so the entry part "010" matches the
    							// byte 10.
    							if(ipBytes[j] != Integer.parseInt(range))
    							{
    								match = false;
    								break;
    							}
    						} 
    						catch(Exception e)
    						{
    							logLine("Number format exception while parsing " + currentIP);
    							match = false;
    							break;
    						}
    					}
    				}

    				// The first matching entry ends the search; the entries after it are not
    				// examined.
    				if(match)
    				{
    					status = true;
    					logLine("IP Address matches entry " + currentIP + " in inclusion list");
    					break;
    				}	    				
    			}
    		}    		

    		if(!status)
    		{
    			logLine("IP Address does not match any entry in the inclusion list");
    		}

    		return status;    		
    	}
    }
        
    private int[] parseBytes(String addr)
    {
    	StringTokenizer tok = new StringTokenizer(addr, ".");
    	if(tok == null || tok.countTokens() < 4)
    	{
    		return null;
    	}
    	else
    	{
    		int[] bytes = new int[4];
    		for(int i = 0; i < bytes.length; i++)
    		{
    			try
    			{ 
    				bytes[i] = Integer.parseInt(tok.nextToken().trim()); 
    			}
    			catch(Exception e)
    			{
    				logLine("Caught Exception while attempting to parse bytes of IP address " + addr);
    				logEx(e);
    				return null;
    			}
    		}
    		return bytes;
    	}
    }
        
    private String[] getInclusionList()
    {
    	String[] list = null;
    	    	
    	String listParam = m_context.getInitParameter("csa inclusionList");
    	if(listParam != null)
    	{
    		StringTokenizer tok = new StringTokenizer(listParam, ";");
    		int tokLength = tok.countTokens();
    		list = new String[tokLength];
    		for(int j = 0; j < tokLength; j++)
    		{
    			list[j] = tok.nextToken().trim();
    		}
    	}
    	
    	return list;
    }
    
    //---------------------------------------------------
    // Logging
    //---------------------------------------------------
        
    protected void logLine(String line)
    {
    	// Opens, writes and closes the file on each call, and any exception while writing is
    	// swallowed so logging cannot interrupt the caller.
    	if(m_debug)
    	{
    		try 
    		{
    			PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(m_logFile, true)));
    			writer.println(line);
    			writer.flush();
    			writer.close();
    		} catch (Exception e) {
            }
    	}
    }
    
    protected void logEx(Exception e)
    {
    	if(m_debug)
    	{
    		try 
    		{
    			PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(m_logFile, true)));
    			e.printStackTrace(writer);
    			writer.flush();
    			writer.close();
    		} catch (Exception e2) {
            }
    	}
    }
    
    protected void getOutputDir()
    {
    	// Looks up "outputDir" in restricted mode, so a URL parameter cannot change it. '/'
    	// becomes the server separator, and a leading "%ORACLE_HOME%" plus separator is expanded.
    	// With ORACLE_HOME "/opt/oh", "%ORACLE_HOME%/csa/out" becomes "/opt/oh/csa/out/". An empty
    	// value falls back to the real path of the context root.
    	String serverFileSeparator = System.getProperty("file.separator");
    	m_outputDir = resolveParam("outputDir");
    	
    	if(m_outputDir != null && !m_outputDir.equals(""))
    	{
    		char sepCharacter = serverFileSeparator.toCharArray()[0];
    		m_outputDir = m_outputDir.replace('/', sepCharacter);
    		
    		if(m_outputDir.startsWith("%ORACLE_HOME%" + serverFileSeparator))
    		{
    			String oHome = System.getProperty("ORACLE_HOME");
    			// The ORACLE_HOME system property must be set here, because oHome is dereferenced
    			// on the next line.
    			String path = m_outputDir.substring(m_outputDir.indexOf(serverFileSeparator) + 1);
    			
    			if(!oHome.endsWith(serverFileSeparator))
    			{
    				oHome += serverFileSeparator;
    			}
    			
    			m_outputDir = oHome + path;
       		}
    	}
    	else
    	{
    		m_outputDir = m_context.getRealPath("/");
    	}

      	// Every branch leaves the directory ending in a separator, so callers can append a file
      	// name directly.
      	if(!m_outputDir.endsWith(serverFileSeparator))
      	{
    		m_outputDir += serverFileSeparator;
    	}
    }
        
    public static final Locale getClientLocale(
      HttpServletRequest request)
    {
      // Falls back to the JVM default locale when none can be determined from the request.
      Locale locale = CaboHttpUtils.determineLocale(request);
      if (locale == null)
        locale = Locale.getDefault();
      return locale;
    }

	
	//---------------------------------------------------
	// Parameter handling
	//---------------------------------------------------

	protected void getParamsFromContext(String appIDURL)
	{
		// The app id comes from the argument, then from the "csa application" init parameter, and
		// otherwise stays "".
		String appID = "";
		
		if(appIDURL != null && !appIDURL.equals(""))
		{
			appID = appIDURL;
		}
		else
		{
			String idFromContext = m_context.getInitParameter("csa application");
			
			if(idFromContext != null && !idFromContext.equals(""))
			{
				appID = idFromContext;
			}
		}
		
		m_appID = appID;
		
		HashMap globalParams = new HashMap();
		Enumeration paramNames = m_context.getInitParameterNames();
		globalParams = new HashMap();
		HashMap specificParams = new HashMap();
		HashMap globalCustomParams = new HashMap();
		HashMap specificCustomParams = new HashMap();
		
		while(paramNames.hasMoreElements())
		{
			String currentParam = (String) paramNames.nextElement();
							
			int idx = currentParam.indexOf(" ");
			// Only names whose first space is at index 3 and start with "csa" are handled. "csa
			// myapp outputDir" gives app "myapp" and name "outputDir", "csa outputDir" has no app
			// segment, and other names are ignored.
			if(idx == 3) // this is the length of "csa"
			{
				String header = currentParam.substring(0, idx);
				if(header.equals("csa"))
				{
					// this is a CSA Param, figure out if it is specific,
					// generic or erroneous.
					int idx2 = currentParam.lastIndexOf(" ");
					String currentApp = "";
					if(idx < idx2)
					{
						currentApp = currentParam.substring(idx + 1, idx2);
					}
					String paramName = currentParam.substring(idx2 + 1);
					String paramValue = m_context.getInitParameter(currentParam);

					// With no app segment the parameter is global; names starting with
					// custom_value_, custom_type_, custom_name_ui_, custom_display_ui_ or
					// custom_history_tracking_ go to the custom map.
					if(currentApp.equals(""))
					{
						// generic parameter
						if(!paramName.startsWith("custom_value_") 
								&& !paramName.startsWith("custom_type_")
								&& !paramName.startsWith("custom_type_ui_")
								&& !paramName.startsWith("custom_name_ui_")
								&& !paramName.startsWith("custom_display_ui_")
								&& !paramName.startsWith("custom_history_tracking_"))
						{
							globalParams.put(paramName, paramValue);
						}
						else
						{
							globalCustomParams.put(paramName, paramValue);
						}
					}
					else
					{
						// Parameters for other apps are dropped. For this app, names starting with
						// custom_name_, custom_type_, custom_display_ui_ or
						// custom_history_tracking_ go to the custom map.
						if(appID.equals(currentApp))
						{
							if(!paramName.startsWith("custom_name_")
									&& !paramName.startsWith("custom_type_")
									&& !paramName.startsWith("custom_type_ui_")
									&& !paramName.startsWith("custom_name_ui_")
									&& !paramName.startsWith("custom_display_ui_")
									&& !paramName.startsWith("custom_history_tracking_"))
							{
								specificParams.put(paramName, paramValue);
							}
							else
							{
								specificCustomParams.put(paramName, paramValue);
							}
						}
					}
				}
			}
		}
		
		// Overlay the Specific Params over the Global so specific params take precedence
    	Object[] specificParamNames = specificParams.keySet().toArray();
    	// Specific values replace global ones with the same key. With "csa outputDir"=/a and "csa
    	// myapp outputDir"=/b, app myapp gets /b.
    	for(int i = 0; i < specificParamNames.length; i++)
    	{
    		globalParams.put(specificParamNames[i], specificParams.get(specificParamNames[i]));
    	}
    	
    	Object[] specificCustomParamNames = specificCustomParams.keySet().toArray();
    	for(int i = 0; i < specificCustomParamNames.length; i++)
    	{
    		globalCustomParams.put(specificCustomParamNames[i], specificCustomParams.get(specificCustomParamNames[i]));
    	}
		
		// Replaces any maps built by an earlier call instead of merging into them.
		m_params = globalParams;
		m_customItems = globalCustomParams;
	}
	    
    protected String resolveParam(String name, boolean restricted)
    {
        // m_params must already be filled. In unrestricted mode a non-empty request parameter of
        // the same name wins; a missing name yields "". The result is XML-escaped, so "a&b" comes
        // back as "a&amp;b".
        String paramString = (String) m_params.get(name);
        String ret = "";

        if(paramString == null) paramString = "";
        
        if(!restricted)
        {
        	String URLString = m_request.getParameter(name);
                
        	if(URLString != null && !URLString.equals("")) 
        	{
        		ret = URLString;
        	}
        	else
        	{
        		ret = paramString;
        	}
        }
        else
        {
        	ret = paramString;
        }
                
        logLine("Paramter " + name + "has value " + ret);
        
        return fixXMLEntities(ret);
    }
    
    protected String resolveParam(String name)
    {
    	// The one-argument form is restricted, so only configured values are used.
    	return resolveParam(name, true);
    }
    
    //---------------------------------------------------
    // Miscellaneous
    //---------------------------------------------------
    
    public boolean isIPAddressAllowed()
    {
    	return m_isIPAddressAllowed;
    }
    
    //--------------------------------------------------------------------------	
    // fixXMLEntities
    //-------------------------------------------------------------------------
    public String fixXMLEntities(String colValue)
    {   	
    		// Only an input that is exactly one space becomes a numeric entity; spaces inside
    		// longer strings, as in " a", are kept. Escaping is not idempotent ("&lt;" becomes
    		// "&amp;lt;"), so results of resolveParam should not be escaped again.
    		if(colValue.equals(" "))
    		{
    			return "&#x20;";
    		}
        	StringBuffer oldValue = new StringBuffer(colValue);    
        	StringBuffer newValue = new StringBuffer(colValue.length());
				
        	char c = 0x00;
			
        	for(int i = 0; i < colValue.length(); i++)
        	{
        		c = oldValue.charAt(i);

          		// Replaces the five XML special characters with their entities, so "a<b" becomes
          		// "a&lt;b". A null input throws.
          		switch(c)
          		{			
        			case '<':
          				newValue.append("&lt;");
        			break;
        				
        			case '>':
        				newValue.append("&gt;");
        			break;
				
        			case '&':
        				newValue.append("&amp;");
        			break;
					
        			case '\"':
        				newValue.append("&quot;");
        			break;

        			case '\'':
        				newValue.append("&apos;");
        			break;	
						
        			default:	
        				newValue.append(c);
        			break;
        		} // end of switch(c)
        	}
			
        	return newValue.toString();
    }	
      
    
}

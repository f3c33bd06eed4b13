/*
 * Static helpers for the service-level rule pages: reading request parameters with defaults,
 * padding numbers, splitting delimited strings, building URLs for the current page, the rule
 * editor and a service's home page, resolving time zones, and looking up a target type's localized
 * name in mgmt_target_types. The methods keep no state of their own. getSLRuleURL shares the
 * session attribute gotoURLOnSLRuleEditSuccess with SLURLGenerator.
 * createMetricNameColumnKeyValueLists builds on createArrayList, and createNVPairArray expects
 * valueList to be at least as long as nameList.
 */
package oracle.sysman.eml.target.svclvl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SLRuleUtil
{
	
/**
 * Returns the parameter only when it exactly equals one of validvalues; a missing or unlisted
 * value falls back to the first entry, so validvalues[0] acts as the default.
 */
public static String getParam(HttpServletRequest request, String param, String[] validvalues)
{
	
	String value = null;
	
	value = request.getParameter(param);
	
	if(value != null)
	{
		for (int i = 0; i < validvalues.length ; i++)
			if(value.equals(validvalues[i]))
				return value;
	}
	
	return validvalues[0];
}

/**
 * Unlike the overload above, any present value is accepted, including an empty one; only an absent
 * parameter yields defaultvalue.
 */
public static String getParam(HttpServletRequest request, String param, String defaultvalue)
{
	
	String value = null;
	
	value = request.getParameter(param);
	
	if(value != null)
	{
		return value;
	}
	
	return defaultvalue;
}

public static String getTwoDigitString(int digit)
{

	// Negative input or input above 100 yields "00". Single digits get a leading zero, so 7
	// becomes "07", and 10 through 99 pass through unchanged.
	if((digit < 0) || (digit > 100))
		return "00";
	else
	if(digit < 10)
		return "0" + Integer.toString(digit);
	else 
		return Integer.toString(digit);

}

public static ArrayList createArrayList(String delimitedString, String delimiter)
{

  ArrayList list = new ArrayList();

  // StringTokenizer treats every character of delimiter as a separator and drops empty tokens, so
  // "a::b" split on ":" gives [a, b].
  StringTokenizer st = new StringTokenizer(delimitedString, delimiter);

  while (st.hasMoreTokens())
       list.add(st.nextToken());
  
  return list;
  
}

public static String getURL(HttpServletRequest request)
{

   if(request == null) 
   		return null;

   // Rebuilds the address of the current request from its URI and all its parameters; a null
   // request yields null.
   return URLUtil.getURL(request.getRequestURI(), null, request.getParameterMap());

}

public static String getSLRuleURL(HttpServletRequest request, String svcName, String targetType, String successURL)
{
	if((request == null) || (svcName == null) || (targetType == null))
		return null;

   String slRuleURI = request.getContextPath() + "/console/" + "target/svclvl/slrule";	   

   // The success URL goes into the same session attribute that SLURLGenerator.getURL writes, so
   // the last call to run sets the stored value. A null successURL leaves any earlier value in
   // place.
   if(successURL != null)
	   request.getSession().setAttribute("gotoURLOnSLRuleEditSuccess", successURL);

   HashMap queryParams = new HashMap();
   queryParams.put("svcName", svcName);
   queryParams.put("targetType", targetType);

   return URLUtil.getURL(slRuleURI, null, queryParams);
   
}

public static TimeZone getTimeZone(String timezone)
{

	// Strings containing a colon are read as hour:minute offsets. Other strings are passed as zone
	// IDs, which TimeZone.getTimeZone maps to GMT when the ID is unknown.
	if(timezone.indexOf(":") != -1)
	{
	
		int hrs;
		int min;
		
		try
		{
			hrs = Integer.parseInt(timezone.substring(0, timezone.indexOf(":")));
			min = Integer.parseInt(timezone.substring(timezone.indexOf(":") + 1));
				
		} catch (NumberFormatException e)
		{
			// An unparsable hour or minute part yields null rather than a default zone.
			e.printStackTrace();
			return null;
		}			
		
		// For "-05:30", hrs is -5 and the offset is (-300 - 30) * 60 * 1000 = -19800000 ms. For
		// "05:30" the offset is 19800000 ms.
		String timezoneIDs[];
		
		// Offset in milliseconds; minutes carry the sign of the hours
		if(hrs < 0)
			timezoneIDs = TimeZone.getAvailableIDs((hrs * 60 - min) * 60 * 1000);
		else	
			timezoneIDs = TimeZone.getAvailableIDs((hrs * 60 + min) * 60 * 1000);

		// If no zone has this raw offset, the result is null. Otherwise the first ID the JDK lists
		// for the offset is used.
		if(timezoneIDs.length == 0)
			return null;

		return TimeZone.getTimeZone(timezoneIDs[0]);		
	}
	else
		return TimeZone.getTimeZone(timezone);		
		
}

public static String getSvcURL(String svcName, String targetType, HttpServletRequest request, HttpServletResponse response, ServletContext context)
{
	String consoleServletPath					= EMServletUtil.getConsoleServletPath(context) + "/";	

	IntegrationManager im = IntegrationManager.getInstance(context);
	URLGenerator ug = im.getTargetURLGenerator(targetType);

	String redirectURL = null;
	
	HashMap properties = new HashMap(3);
				
	properties.put("target",svcName);
	properties.put("type",targetType);
	properties.put("ctxType","Services");
	properties.put("event","Refresh");
	// A URL generator registered for the target type takes priority. Otherwise the generic target
	// home page is built, prefixed with the console servlet path, with event=doLoad added as a
	// query parameter next to the target properties.
	if(ug != null) // Navigate to this target's Home Page
	{
		redirectURL = ug.getURL(context, request, properties);						
	}
	else // Target does not have an Integration so we use the Default Target's Home Page
	{	
		String pageName = "target/homepage";
		HashMap queryParams = new HashMap(1);

		queryParams.put("event", "doLoad");

		redirectURL = consoleServletPath + URLUtil.getUixURL(request, response, context, pageName, properties, queryParams);
	}							
 	
	return redirectURL;
	
}

public static String getNLSTargetTypeName(HttpServletRequest request, String targetType) 
{
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;    
  
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(request.getSession().getServletContext(), ConnectionService.class.getName());

    String textValue=null;
       
    // Although DISTINCT is used, only the first row read is consulted.
    String sql = "SELECT DISTINCT type.target_type, type.type_display_nlsid, type.type_resource_bundle, type.type_display_name "
               + "FROM mgmt_target_types type WHERE type.target_type = ?";       
           
	try
	{
        
		conn = connSrv.getConnection(request);                
        stmt = conn.prepareStatement(sql);
        stmt.setString(1, targetType);
        result = stmt.executeQuery(); 
              
        if (result.next()) 
        {
          String internalType = result.getString(1);
          String displayTypeNLSID = result.getString(2);
          String resBundle    = result.getString(3);
          String displayType  = result.getString(4);
          ResourceBundle bundle;

          // The name is taken from the type's resource bundle first, then from the stored display
          // name, then from the internal type name. Any failure while loading the bundle or key is
          // swallowed so that the other sources are still tried.
          if (( resBundle != null ) && ( displayTypeNLSID != null)) 
          {        
 	 	    try {
	 		   bundle = NLSUtil.getBundle(resBundle,request);
 		       textValue = bundle.getString(displayTypeNLSID);
		    } catch (Exception e) {
		       // fall back to the display name below
		    }
          }

          if (textValue == null)
             textValue = displayType;
          
          if (textValue == null)
             textValue = internalType;
       }
	   } 
       catch (Throwable e) 
       {
    	      e.printStackTrace();
	          // On a query failure the method returns whatever was resolved so far, normally null.
	          // When no row matches, the result is also null.
	          return textValue;
       } 
       finally 
       {
     	      // Runs on every exit path, including the early return above, so the connection,
     	      // statement and result set are released either way.
     	      JDBCUtil.close(conn, stmt, result);
       }
       
       return textValue;

 }


public static Object[] createNVPairArray(ArrayList nameList, ArrayList valueList)
{

    ArrayList nvPairList = new ArrayList();

	// Names and values are paired by index over nameList's length. Any pair in which either side
	// is not a String is skipped with a console message instead of failing.
	for(int index = 0; index < nameList.size(); index++)
	{                     

      if((nameList.get(index) instanceof String) &&
		 (valueList.get(index) instanceof String)) 
    		 nvPairList.add(new String[]{(String) nameList.get(index), (String) valueList.get(index)});
      else
    	  System.out.println("createNVPairArray: non String items");
 
	}
   
    // Each element of the returned array is a two-element String array holding {name, value}.
    return nvPairList.toArray();
  
}

public static ArrayList createMetricNameColumnKeyValueLists(String respInclConcats)
{

	// The input is colon-separated entries of the form name|column|key, for example
	// "Response|Status|host1:Load|CPU|host2".
	ArrayList respInclList = SLRuleUtil.createArrayList(respInclConcats, ":");
	
	ArrayList metricNameList = new ArrayList();
	ArrayList metricColumnList = new ArrayList();
	ArrayList metricKeyValueList = new ArrayList();
	
	for(int index = 0; index < respInclList.size() ; index++)
	{

		String concat = (String)respInclList.get(index);
		
		String metricName = concat.substring(0, concat.indexOf("|"));

		// The column is everything between the first and the last bar. For "Response|Status|host1"
		// this gives name "Response", column "Status" and key "host1".
		String metricColumn = concat.substring(concat.indexOf("|") + 1, concat.lastIndexOf("|") );
		
		String metricKeyValue = concat.substring(concat.lastIndexOf("|") + 1);
		
		System.out.println(concat);
		System.out.println(metricName);		
		System.out.println(metricColumn);		
		System.out.println(metricKeyValue);
								
		metricNameList.add(metricName);
		metricColumnList.add(metricColumn);
		metricKeyValueList.add(metricKeyValue);		
	}

	// The result holds three parallel lists in a fixed order: names at index 0, columns at 1 and
	// key values at 2.
	ArrayList metrics = new ArrayList();
	metrics.add(metricNameList);
	metrics.add(metricColumnList);
	metrics.add(metricKeyValueList);	
		
	return metrics;

}

}

package oracle.sysman.emSDK.util.search;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/** This class contains useful utility methods for searching.
*/
public class SearchUtil
{
  /** Given input search string, returns Pattern that can be used in database
    @param input The input search string which may contain wildcards.
    @return a pattern for database queries containing no wildcards other then '%'
  */
  public static String getDBSearchPattern(String input)
  {
    // A null result means no filtering, the same as an empty, "%" or "*" input.
    if (input == null || input.length() == 0)
    {
      return null;
    }
    else if (input.equals("%") || input.equals("*"))
    {
      return null;
    }
    else
    {
      String returnValue = input;

      // replace all '*'s with '%'
      returnValue = returnValue.replace('*', '%');

      // strip off all trailing '%' except for one
      while (returnValue.endsWith("%") && !(returnValue.length() == 1))
      {
        returnValue = returnValue.substring(0, returnValue.length()-1);
      }
      
      // now append one '%' to the end
      returnValue = returnValue.concat("%");
      // and uppercase the entire string
      returnValue = returnValue.toUpperCase();

      // prepend a '%' if we don't have one at the front
      if (!returnValue.startsWith("%"))
      {
        returnValue = "%" + returnValue;
      }

      return returnValue;
    }
  }
  
  /**
	* return the max rows a single query to be retrieved from database
	* The value is defaulted to 2000 if not set in the property
	*/
  public static int getMaxNumRows(ServletContext context)
  {
    String maxNumRows = null;
    int maxNumRowsLocal = -1; //default to -1
    ConfigManager confM = null;
    confM = ConfigManager.getInstance(context);
    maxNumRows = confM.getProperty("oracle.sysman.emSDK.eml.maxRows");
    if (maxNumRows != null)
    {
      try
      {
        // A value that does not parse, or is literally -1, falls back to 2000; other values, zero
        // and negatives included, are returned as set.
        maxNumRowsLocal = Integer.parseInt(maxNumRows);
      }
      catch (Exception e)
      {
        maxNumRowsLocal = -1;
      }
    }

    if (maxNumRowsLocal == -1)
	{
      maxNumRowsLocal = 2000;
	}

    return maxNumRowsLocal;
  }
  
  /**
   * returns the message indicating that the max number of rows returned from a search was reached. The message depends on
   * input parameters: this method specifies that sorting, paging, and more confine searches are allowed.
   */
  public static String getMaxRowsExceededMsg(ServletContext context,
                                             HttpServletRequest request,
                                             String entityType)
  {
    return getMaxRowsExceededMsg(context, request, entityType, true);
  }

  /**
   * returns the message indicating that the max number of rows returned from a search was reached. The message depends on
   * input parameters.
   * @param context servlet context
   * @param request request
   * @param entityType type of the searched entities, or null for a message without it
   * @param searchNarrowingAllowed if we can allow searches to be narrowed by the user (e.g. sorting, paging, and/or more confine searches)
   */
  public static String getMaxRowsExceededMsg(ServletContext context,
                                             HttpServletRequest request,
                                             String entityType,
                                             boolean searchNarrowingAllowed)
  {
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    // Message keys with no entity type take only the row limit as argument {0}; the others add the
    // entity type as {1}.
    if (entityType == null)
	{
       if (searchNarrowingAllowed)
         return MessageFormat.format(srb.getString("ROW_LIMIT_MSG_FIXED"), new Integer(getMaxNumRows(context)));
       else
         return MessageFormat.format(srb.getString("ROW_LIMIT_MSG_FIXED_NO_SEARCH"), new Integer(getMaxNumRows(context)));
	}
    else
    {
      if (searchNarrowingAllowed)
        return MessageFormat.format(srb.getString("ROW_LIMIT_MSG"), new Integer(getMaxNumRows(context)), entityType);
      else
        return MessageFormat.format(srb.getString("ROW_LIMIT_MSG_NO_SEARCH"), new Integer(getMaxNumRows(context)), entityType);
	}
  }
}

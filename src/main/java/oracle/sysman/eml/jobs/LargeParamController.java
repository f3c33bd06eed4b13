package oracle.sysman.eml.jobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class LargeParamController extends PageHandler
{
	private static final Category m_log = Category.getInstance(LargeParamController.class);

    /**
     * Handles the event sent to the large param parameter page.
     * This method is overriden from PageHandler.
     * This method requires one non-null, non-empty parameter called event.
     * The event only allows one value: ok.
     * In the context of this page, this value means to go back to the page from
     * which the large param page was called.
     * 
     * @param pageInfo This is the page information object for this page handler.
     * The pageInfo has information like servlet request, servlet context.
     * 
     * @return the page to display next after the current request is processed, 
     * or null if the event is not ok.
     * 
     * @exception IOException if any of the pages/resources not found
     * @exception ServletException if any servlet error occurs
     * 
     * @see oracle.sysman.emSDK.svlt.PageHandler
     * @see oracle.sysman.emSDK.svlt.PageInfo
     * @see oracle.sysman.emSDK.svlt.PageForward
     */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String event = request.getParameter("event");

    PageForward pageForward = null;
    String newPage = null;

    // Any event other than "ok", including a missing one, returns null.
    if (event != null && event.equals("ok"))
    {
      CacheManager cacheMgr;
      String destUrl = null;
      //get cache manager service
      cacheMgr = (CacheManager) ServiceUtil.getService(session.getServletContext(),
                                                       CacheManager.class.getName());
      // get back the url for the cached parent page
      destUrl = (String) (cacheMgr.getCachedObject(session,
                                                   "jobLargeParamCurrentUrl"+session.hashCode()));
      if (destUrl == null)
        // if the cached url is null, then
        // return to the jobs default page
        destUrl = ServletUtil.getServletContextPath(request,
                                                    "jobs/jobsTable");

      // the true indicates a redirect to the destination page
      pageForward = new PageForward(destUrl,
                                    true);
    }

    return pageForward;
  }

  /**
   * Prepares data to be viewed by the large param page.
   * If id is given, it contains the hex id of the parameter
   * value from mgmt_job_large_params whose value needs to be displayed,
   * and name is used as the header.
   * Note that if the size of the parameter value exceeds a certain limit,
   * only partial value of the parameter will be displayed and the user will
   * be given the choice to see more.
   * 
   * @param pageInfo This is the page information object for this page handler.
   * The pageInfo has information like servlet request, servlet context.
   * 
   * @return the result of PageHandler.prepareData.
   * 
   * @exception IOException if any of the pages/resources not found
   * @exception ServletException if any servlet error occurs
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler
   * @see oracle.sysman.emSDK.svlt.PageInfo
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
                                              request);
    String pagepath = pageInfo.getPath();
    String largeParamName = JobUtil.getProperty(pageInfo,
                                                "name");
    String largeParamId = JobUtil.getProperty(pageInfo,
                                              "id");
    String executionId = JobUtil.getProperty(pageInfo,
                                              "execId");
    String errorStatusCode = JobUtil.getProperty(pageInfo,
                                                 "errorId");
    String jobType = JobUtil.getProperty(pageInfo, "jobTypeCategory");
    String sCharIndex = JobUtil.getProperty(pageInfo,
                                          "charIndex");
    String skippedReasonId = JobUtil.getProperty(pageInfo, "SKIPPED_REASON_ID");
    
    // ids of the outputs to get execution level errors for
    String output_ids = JobUtil.getProperty(pageInfo, "OUTPUT_IDS");
    
    

    // Without a name the page sets no attributes, so getPageHeader returns null. When a name is
    // given, the branches are checked in a fixed order: id, execId, errorId, SKIPPED_REASON_ID,
    // OUTPUT_IDS. The first non-null one wins.
    if (largeParamName != null)
    {
      //if largeParamId is not null, it contains the hex id of the large
      //parameter value and largeParamName is used as the header
      if (largeParamId != null)
      {
        String largeValue = "";

        long charIndex = 0;

        if (sCharIndex != null)
        {
          // A non-numeric charIndex throws NumberFormatException out of prepareData, because it is
          // not caught here.
          charIndex = Long.parseLong(sCharIndex);
        }

        request.setAttribute("header", largeParamName);

        Object[] longData = getLargeValue(largeParamId, pageInfo, charIndex);

        largeValue = (String) longData[0];
        request.setAttribute("largeValue", largeValue);

        Boolean showMore = (Boolean) longData[1];
        request.setAttribute("showMore", showMore);

        //if indeed need to show more, then compute the link which will
        //call us back with the next set of unseen characters
        if (showMore.booleanValue())
        {
          //first compute the destination page
          Long charLength = (Long) longData[2];
          String destPage = ServletUtil.getServletContextPath(request,
                                                              "jobs/largeParam");

          HashMap pageParam = new HashMap();

          pageParam.put("name", largeParamName);
          pageParam.put("id", largeParamId);
          // The link carries only name, id and the new charIndex. The next request therefore takes
          // the same large-param branch and continues from where this page stopped.
          pageParam.put("charIndex", charLength.toString());

          String dest = URLUtil.getURL(destPage,
                                       pageParam,
                                       null);

          request.setAttribute("showMoreDest", dest);
        }
      }
      //if execution id is not null, then display the value of the
      //regular job parameter for this execution.
      else if (executionId != null)
      {
        // If the query fails or finds no row, the map is empty, so the header and value are null.
        HashMap data = (HashMap) getRegularParamData(largeParamName,
                                                     executionId,
                                                     pageInfo);

        //we are using the name since it is the display name.
        request.setAttribute("header", data.get("name"));
        request.setAttribute("largeValue", data.get("value"));
        request.setAttribute("showMore", new Boolean(false));
      }
      else if (errorStatusCode != null)
      {
        // A non-numeric errorId throws NumberFormatException.
        int statusCode = Integer.parseInt(errorStatusCode);
        // In this branch and the ones that follow, the name is a resource key rather than display
        // text. A missing key throws MissingResourceException.
        request.setAttribute("header", bundle.getString(largeParamName));

        String warningMsg = JobUtil.getLocalizedJobTypeErrMsg(request,
                                                              statusCode,
                                                              jobType);

        request.setAttribute("largeValue", warningMsg);
        request.setAttribute("showMore", new Boolean(false));
      }
      else if(skippedReasonId != null)
      {
        request.setAttribute("header", bundle.getString(largeParamName));
        request.setAttribute("largeValue", bundle.getString(skippedReasonId));
        request.setAttribute("showMore", new Boolean(false));
      }
      else if (output_ids != null)
      {
        try
        {
          
          //
          // Get the execution level errors
          //
          String errorMsg = JobUtil.getExecutionLevelErrors(request,output_ids);
          
          request.setAttribute("header", bundle.getString(largeParamName));
          request.setAttribute("largeValue", errorMsg);
          request.setAttribute("showMore", new Boolean(false));
        }
        catch (Exception e)
        {
          m_log.error(e, e);
          Hashtable current = JobUtil.getHashtable(pageInfo.getServletRequest(), "errors");
          ResourceBundle jobRes = NLSUtil.getBundle(JobsResource.class.getName(), pageInfo.getServletRequest());
          current.put(jobRes.getString("ERROR_GETTING_EXECUTION_LEVEL_ERRORS"),JobUtil.getExceptionMessage(e));
        }
      }
      //otherwise, simply display the value passed by the parent
      else
      {
        // name is the value in this case
        request.setAttribute("header", largeParamName);
        request.setAttribute("showMore", new Boolean(false));
      }
    }

    return super.prepareData(pageInfo);
  }

  /**
   * getPageHeader() is used by the base page handler for returning the 
   * mainhead.  The title of the page is determined by the header attribute
   * set in prepare data.
   * 
   * @param pageInfo This is the page information object for this page handler.
   * The pageInfo has information like servlet request, servlet context.
   * 
   * @return String
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler
   * @see oracle.sysman.emSDK.svlt.PageInfo
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    return (String) pageInfo.getServletRequest().getAttribute("header");
  }

  /**
   * The getNavigatorPath is used to get the navigation path when using the
   * default template.
   * This method returns an array of Links. A Link is a object which wraps the
   * link label and href (link url).
   * 
   * @param pageInfo This is the page information object for this page handler.
   * The pageInfo has information like servlet request, servlet context.
   * 
   * @return the link array of label(s) and href(s).
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler
   * @see oracle.sysman.emSDK.svlt.PageInfo
   * @see oracle.sysman.emSDK.nav.Link
   * @see oracle.sysman.emSDK.nav.SelectionLink
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] links = new Link[2];

    links[0] = new SelectionLink("jobs/jobsTable");
    links[1] = new SelectionLink("ctxActive");

    return links;
  }

  /**
   * This is a helper function which is used to get, for the parameter
   * whose id matches largeParamId, the value stored in the
   * mgmt_job_large_params table. This value however, is only part of the
   * value starting at the char index. A maximum of MAX_LINES lines
   * will be retrieved.
   * An object array is returned when this function is called.
   * The object array first contains the value as a String, and then 
   * the boolean indicating if more data is to be shown and the last
   * long element is the char index at which the unread data starts.
   * This function catches exceptions, if any thrown while trying to get the
   * parameter value, and adds a new error entry into the error
   * table stored in the request parameter.
   * 
   * @param largeParamId Assumed to be the hexstring representation
   * of the parameter id.
   * @param pageInfo The pageInfo is necessary because we need to get the servlet
   * context and the servlet request. The request parameter is used to add error
   * entry for this operation. The servlet context is used to create a 
   * connection using the ConnectionService resource.
   * @param charIndex the character index from which to get values for the
   * parameter value. The value at charIndex will be included in
   * the returned segment of characters.
   */
  private static Object[] getLargeValue(String largeParamId, PageInfo pageInfo, long charIndex)
  {
    // Index 0 is the text read so far, index 1 the showMore flag and index 2 the next charIndex.
    // Index 0 is filled after the finally block, so it holds an empty string or partial text even
    // when an error was caught.
    Object[] returnArr = new Object[3];

    returnArr[1] = new Boolean(false);

    int MAX_LINES = 5000;
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql;
    sql = "SELECT param_value FROM MGMT_JOB_LARGE_PARAMS WHERE param_id = HEXTORAW(?)";

    BufferedReader reader = null;

    StringBuffer buf = new StringBuffer("");

    try
    {
      // get the connection to operate on
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                             ConnectionService.class.getName());
      conn = connSrv.getConnection(request);

      // prepare the statement
      stmt = conn.prepareStatement(sql);
      // set the query parameter
      stmt.setString(1, largeParamId);
      // fetch the row
      rs = stmt.executeQuery();
      // If no row matches the id, the result is an empty value with showMore false.
      if (rs.next())
      {
        //get the CLOB object value from the result set
        CLOB output = ((OracleResultSet) rs).getCLOB(1);
        //create a buffered reader for the clob to use to retrieve textual
        //values from the clob
        reader = new BufferedReader(output.getCharacterStream());
        //to contain a line of text retrieved from the clob
        String line = null;
        //skip the character index specified
        reader.skip(charIndex);

        //size of the data retreived thus far
        long charlength = charIndex;

        // Reading stops after MAX_LINES lines or at the end of the CLOB, whichever is first. If
        // the loop stops on the line limit, line still holds the last line read and is non-null,
        // so one more character is read to check whether any data remains in the CLOB.
        for (int i = 0; i < MAX_LINES && ( (line = readRawLine(reader)) != null); i++)
        {
          //add length of line to chars read
          //the line includes its own line terminator
          charlength += line.length();
          buf.append(stripLineEnd(line) + "\n");
        }

        //if line is not null and a further character exists, there is
        //still more data to be retrieved for this paramname.
        if (line != null && reader.read() != -1)
        {
          returnArr[1] = new Boolean(true);
          // This index is only set when more data remains, so index 2 stays null otherwise.
          // Callers must check index 1 before they read it.
          returnArr[2] = new Long(charlength);
        }
      }
    }
    catch (Throwable t)
    {
        m_log.error("Error getting value for large parameter id: " + largeParamId, t);
        Hashtable current = JobUtil.getHashtable(pageInfo.getServletRequest(), "errors");
        ResourceBundle jobRes = NLSUtil.getBundle(JobsResource.class.getName(), pageInfo.getServletRequest());
        current.put(jobRes.getString("ERROR_GETTING_VALUE_FOR_LARGE_PARAMETER"),JobUtil.getExceptionMessage(t));
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);

      try
      {
        if (reader != null)
        {
          reader.close();
        }
      }
      catch (IOException e1)
      {
      }
    }

    returnArr[0] = buf.toString();
    return returnArr;
  }
  
  /**
   * This is a helper function which is used to get the data for a 
   * regular job parameter.
   * The data is obtained by executing a query which uses the name
   * of the parameter and the execution id of the job for which the parameter
   * has to be retrieved.
   * A map is returned when this function is called.
   * The map contains the display name of the parameter under "name",
   * the value under "value" and the type under "type".
   * This function catches exceptions, if any thrown while trying to get the
   * parameter value, and adds a new error entry into the error
   * table stored in the request parameter.
   */
  private static Map getRegularParamData(String paramName, String execId, PageInfo pageInfo)
  {
    HashMap returnMap = new HashMap();

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql;
    sql = "SELECT jp.PARAMETER_NAME," +
    		"jp.PARAMETER_TYPE," +
    		"jp.ENCRYPTED," +
    		"jp.SCALAR_VALUE," +
    		"  jp.VECTOR_VALUE, j.JOB_TYPE, i.LABEL_DEFAULT, i.LABEL_NLSID " +
    		"FROM mgmt_job_parameter jp, MGMT_JOB j, MGMT_JOB_TYPE_MAX_VERSIONS mv, MGMT_JOB_TYPE_PARAM_DSPLY_INFO i " +
    		"WHERE jp.execution_id = ? AND " +
    		"jp.parameter_name = ? AND " +
    		"jp.JOB_ID = j.JOB_ID AND " +
    		"j.JOB_TYPE = mv.JOB_TYPE AND j.job_type_major_version=mv.major_version " +
    		"AND mv.job_type_id=i.job_type_id " +
    		"AND jp.PARAMETER_NAME = i.PARAMETER_NAME";

    BufferedReader reader = null;

    StringBuffer buf = new StringBuffer("");

    try
    {
      // get the connection to operate on
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                             ConnectionService.class.getName());
      conn = connSrv.getConnection(request);

      // prepare the statement
      stmt = conn.prepareStatement(sql);
      // set the query parameter
      stmt.setString(1, execId);
      stmt.setString(2, paramName);
      // fetch the row
      rs = stmt.executeQuery();
      if (rs.next())
      {
        //get the rest of the output
        int paramType = rs.getInt(2);
        
        // A stored value of 1 means encrypted. The flag is read but not used further below.
        boolean encrypted = rs.getInt(3) == 1;
        
        String scalarValue = rs.getString(4);
        
        // Display name
        String jobType = rs.getString(6);
        String labelDefault = rs.getString(7);
        String labelNlsid = rs.getString(8);
        String name = JobUtil.getNLSDisplayName(pageInfo.getServletRequest(),
                                                                           jobType,
                                                                           labelNlsid,
                                                                           labelDefault,
                                                                           paramName);

        returnMap.put("name", name);

        // Type 1 is scalar and type 0 is vector. Any other type leaves only "name" in the map.
        if (paramType == 1)
        {
          returnMap.put("value", scalarValue);
          returnMap.put("type", new Integer(paramType));
        }
        else if (paramType == 0)
        {
          //vector parameter, so need to decode the array
          Array vectorParams = rs.getArray(5);

          StringBuffer value = new StringBuffer();

          if (vectorParams != null)
          {
            Object[] elements = (Object[]) vectorParams.getArray();
            // A null or empty array leaves "value" and "type" unset. A null element is appended as
            // the text "null".
            if (elements != null && elements.length > 0)
            {
              for (int i = 0; i < elements.length; i++)
              {
                value.append( (String) elements[i]);

                if (i != elements.length - 1)
                {
                  // Elements are joined with a comma and newline. For example, {"a","b"} becomes
                  // "a,\nb".
                  value.append(",\n");
                }
              }

              returnMap.put("name", name.toString());
              returnMap.put("value", value.toString());
              returnMap.put("type", new Integer(paramType));
            }
          }
        }
      }
    }
    catch (Throwable t)
    {
        m_log.error("Error in getting parameter value of : " + paramName, t);
        Hashtable current = JobUtil.getHashtable(pageInfo.getServletRequest(), "errors");
        ResourceBundle jobRes = NLSUtil.getBundle(JobsResource.class.getName(), pageInfo.getServletRequest());
        current.put(jobRes.getString("ERROR_GETTING_VALUE_FOR_PARAMETER"),JobUtil.getExceptionMessage(t));
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);

      try
      {
        if (reader != null)
        {
          reader.close();
        }
      }
      catch (IOException e1)
      {
      }
    }

    return returnMap;
  }

  private static String readRawLine(BufferedReader reader) throws IOException
  {
    StringBuffer sb = new StringBuffer();
    int c;
    while ((c = reader.read()) != -1)
    {
      sb.append((char) c);
      if (c == '\n')
        break;
      if (c == '\r')
      {
        reader.mark(1);
        if (reader.read() == '\n')
          sb.append('\n');
        else
          reader.reset();
        break;
      }
    }
    return sb.length() == 0 ? null : sb.toString();
  }

  private static String stripLineEnd(String line)
  {
    int end = line.length();
    while (end > 0 && (line.charAt(end - 1) == '\n' || line.charAt(end - 1) == '\r'))
      end--;
    return line.substring(0, end);
  }

}

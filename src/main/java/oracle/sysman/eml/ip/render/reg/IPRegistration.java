package oracle.sysman.eml.ip.render.reg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AccessElement;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.JITSelectionBean;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.ui.edit.RepDefEditBean;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * IPRegistration
 * This is a singleton class that provides functions to write/read
 * report data to/from the MGMT_IP_* tables in the EM repository.  This class
 * does not maintain any instance_specific state; it is thread-safe and can
 * be shared between all active threads within an application context.
 */
public class IPRegistration
{  
  /**
   * The single logger for this class; every static method logs through it, so the category name
   * "em.ip" decides where all registration messages go.
   */
  public static Category getCategory()
  {
    return s_log;
  }

  //Singleton class - private constructor
  private IPRegistration()
  {
  }

  private int m_chunkSize = 32 * 1024;  //Internal buffer size in bytes - default is 32KB
  public static final String EMAIL_NOTIFICATION_QUERY =
    "select " +
    "  MAIL_HOST, " +
    "  EMAIL_ADDRESS " +
    "from " +
    "  MGMT_NOTIFY_EMAIL_GATEWAY ";

  public static final String USER_EMAIL_QUERY =
    "select " +
    "  EMAIL_ADDRESS " +
    "from " +
    "  MGMT_NOTIFY_DEVICES " +
    "where " +
    "  PROFILE_NAME = ? " +
    "    and " +
    "  TYPE in (1, 5) " +
    "    and " +
    "  ROWNUM < 2 ";

  /**
   * This thread-safe method returns the singleton instance of this class
   */
  public static IPRegistration instance()
  {
    // Fast path without locking: once the singleton exists, callers return here and never contend
    // on syncObj.
    if (theIPRegistration != null)
    {
      // not null - use existing object reference
      return theIPRegistration;
    }

    // synchronize before creating the singleton
    IPRegistration ipRegistration;
    // Only the first callers reach this block; the second null check inside it stops two threads
    // that both saw null from creating two instances.
    synchronized (syncObj)
    {
      if (theIPRegistration == null) 
      {
        theIPRegistration = new IPRegistration();
        getCategory().debug("Created IPRegistration singleton object");
      }
      // Copy the field while still holding the lock so the value returned is the one this block
      // saw.
      ipRegistration = theIPRegistration;
    }

    // return the singleton, which is there no
    // matter which thread executed the above block or when
    return ipRegistration;
  }

   /**
   * Given a cache key, this method looks for the report definition in the HttpSession Cache
   *
   *@param     context          - Servlet context
   *@param     request          - The servlet request
   *@param     reportKEY        - Cache key of the report
   *@return      The report stored in the session cache
   */
  public static IPReport getReportFromSession(ServletContext context,
                                              HttpServletRequest request,
                                              String reportKEY)
  throws IPRegistrationException
  {
    HttpSession mySession = request.getSession();
    IPReport report = null;
    try
    {
      // The cached object is only used when it is an IPPreviewBean; any other type, or no entry,
      // leaves the result null rather than failing.
      Object cacheData = IPCacheManager.getCachedObject(request, reportKEY);
      if(cacheData instanceof IPPreviewBean)
      {
        report = ((IPPreviewBean)cacheData).getReport();
      }      
    } 
    catch(Exception e)
    {
		String errMsg = "Error retrieving report from session cache for key :" + reportKEY +
							                               ":" +  e;
      getCategory().error(errMsg);              
      // Any failure reading the cache, including a bad key, is logged and rethrown as
      // IPRegistrationException, so callers see one exception type.
      throw(new IPRegistrationException(errMsg));
    }
    return(report);
  } 

  /**
   * Given a report title and owner, this method stores the report owner render context in 
   * the HttpSession Cache
   *
   *@param     request            - The servlet request
   *@param     reportTitle        - Title of the report
   *@param     reportOwner        - Owner of the report
   *@param     ownerRenderContext - The owner render context to store
   */
  public static void setReportOwnerRenderContext(HttpServletRequest request,
                                                 String reportTitle,
                                                 String reportOwner,
                                                 String ownerRenderContext)
  throws IPRegistrationException
  {
    HttpSession mySession = request.getSession();
    ServletContext context = mySession.getServletContext();
    try
    {
      //Save owner render context to the session cache
      String key = getOwnerCacheKey(reportTitle, reportOwner);
      // The value is stored under the key from getOwnerCacheKey, so readers must build the key the
      // same way, with the owner upper-cased and trimmed.
      IPCacheManager.setCachedObject(request,
                                         key, 
                                         ownerRenderContext);      
    } 
    catch(Exception e)
    {
      String errMsg = "Error setting report owner on session :" + ownerRenderContext +
                                    ": for report owner :" + reportOwner + 
				    ": report Title :" + reportTitle + ": " + e;
      getCategory().error(errMsg);              
      throw(new IPRegistrationException(errMsg));
    }
  } 
  
  /**
   * convenience method to generate the cache key for the owner's render context
   */
  public static String getOwnerCacheKey(String title, String reportOwner)
  {
    // Only the owner is normalized; the title is used as given. Example: title "T" and owner " bob
    // " give the key "repOwner@@TBOB". A null owner throws NullPointerException.
    String uReportOwner = reportOwner.toUpperCase().trim();
    return(REPORT_OWNER_KEY + title + uReportOwner);
  }
  
   /**
   * Given a reportID, this method looks up the report definition in the repository.
   *
   *@param     context          - Servlet context
   *@param     request          - The servlet request
   *@param     reportID         - ID of the report
   *@param     reportTitle      - Title nlsid for report
   *@param     reportOwner      - Owner of the report
   *@return      The report with all fields from report table, and element objects.
   */
  public static IPReport getReportFromRep(ServletContext context,
                                          HttpServletRequest request,
					  String reportID,
					  String reportTitle,
					  String reportOwner) throws IPRegistrationException
  {
    // Plain lookup, not a "save as" copy, so the report keeps its ID, times and grantees.
    return(getReportFromRep(context, request, reportID, reportTitle, reportOwner, false));
  }
                                                                                                                                               
  /**
   * Variant of method getReportFromRep that adds flag to return a report for "SAVE AS" or not
   */
  public static IPReport getReportFromRep(ServletContext context,
                                          HttpServletRequest request,
					  String reportID,
					  String reportTitle,
					  String reportOwner,
					  boolean bCreateLike) throws IPRegistrationException
  {
    IPReport retReport = null;
    Connection conn = null;
    StringBuffer query = new StringBuffer(2000);
    OracleCallableStatement stmt = null;
    String uReportOwner = null;
    ResultSet result = null;
    ResultSet elements = null;
    ResultSet jitTargets = null;
    ResultSet rwTargets = null;
    ResultSet rwParams = null;
    boolean ifStored = false;
    String repOwner = null;
    ResultSet grantedUsers = null;
    String publishToPublic = null;
    boolean bGrantAnyViewerPriv = false;

    //CURRENT USER
    String currentUser = LoginUtil.getUserName(request.getSession());
    // With no logged-in user name the lookup runs as SYSMAN, so the stored procedure always gets a
    // non-empty current user.
    if (currentUser == null || currentUser.length() == 0)
    {
      currentUser = "SYSMAN";
    }
    String uCurrentUser = currentUser.toUpperCase().trim();

    //OWNER
    if (reportOwner != null)
    {
      uReportOwner = reportOwner.toUpperCase().trim();
    }
    
    //NLS
    Locale dlfLocale = NLSUtil.getClientLocale(request, 1);
    String languageCode = dlfLocale.getLanguage();
    String countryCode = dlfLocale.getCountry();
    String msgClass = "REPORTS";
    
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    try
    {
      //Acquire connection
      conn = connSrv.getConnection(request);
      // The procedure takes 8 inputs followed by 9 outputs; the bind order below must match its
      // parameter list exactly, or values land in the wrong parameters.
      query.append(" BEGIN ");
      query.append("   MGMT_IP.getReportFromRep(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
      query.append(" END;");
      stmt = (OracleCallableStatement)conn.prepareCall(query.toString());
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind, reportID);                           iBind++;
      stmt.setString(iBind, reportTitle);                        iBind++;
      // A null owner is looked up as SYSMAN; uReportOwner keeps that value, so it also appears in
      // the error message below.
      if (uReportOwner == null)
      {
        uReportOwner = "SYSMAN";
      }
      stmt.setString(iBind, uReportOwner);                       iBind++;
      stmt.setString(iBind, msgClass);                           iBind++;
      stmt.setString(iBind, languageCode);                       iBind++;
      stmt.setString(iBind, countryCode);                        iBind++;
      // The procedure takes the "save as" flag as the strings "true" or "false", not as a number.
      stmt.setString(iBind, bCreateLike ? "true" : "false");     iBind++;
      stmt.setString(iBind, uCurrentUser);                       iBind++;
      // Outputs 9 to 13 are cursors: main report row, elements, JIT target types, report-wide
      // targets and report-wide parameters.
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);      iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);      iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);      iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);      iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);      iBind++;
      // Outputs 14 and 15 are strings: the stored-to-file marker and the repository owner.
      stmt.registerOutParameter(iBind, Types.VARCHAR);           iBind++;
      stmt.registerOutParameter(iBind, Types.VARCHAR);           iBind++;
      // Output 16 is the grantee cursor and output 17 the numeric publish-to-public flag.
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR);      iBind++;
      stmt.registerOutParameter(iBind, Types.NUMERIC);           iBind++;
      stmt.execute();

      //Instantiate an empty IP Report object
      retReport = new IPReport();
      
      //Retrieve results
      int oBind = 9;
      String retReportID = null;
      String errMsg = null;
      Exception exc = null;      
      //Retrieve main report
      int iCol = 1;
      //Get retrieve report id, if report doesnt exists then throw IPReportIDNotFoundException.
      try
      {
        // The main row cursor is left on its first row; only column 1, the ID, is read here, and
        // the remaining columns are read from iCol 2 onward further down.
        result = (ResultSet)stmt.getCursor(oBind);
        oBind++;
        // When the cursor has no row, reading the ID fails with SQLException, which is caught
        // below and turned into IPReportIDNotFoundException.
        result.next();
        retReportID = result.getString(iCol);                     iCol++;
      }
      catch(SQLException se)
      {           
        // Each cursor failure is recorded rather than thrown, so the remaining cursors are still
        // fetched and all of them get closed in the finally block; only the last failure message
        // is kept.
        exc = se;
        errMsg = "reportID :" + reportID + ": not found";
        getCategory().error(errMsg);
      }
      //Retrieve all elements for report
      try
      {
         elements = (ResultSet)stmt.getCursor(oBind);
         oBind++;
      }
      catch(SQLException se)
      {
         exc = se;
         errMsg = "Retrieving Elements exception :" + reportID;
         getCategory().error(errMsg);
      }
      //Retrieve all JIT target types for this report
      try
      {
        jitTargets = (ResultSet)stmt.getCursor(oBind);
        oBind++;
      }
      catch(SQLException se)
      {
        exc = se;
        errMsg = "Retrieving JIT targets exception :" + reportID;
        getCategory().error(errMsg);
      }
       //Retrieve report wide targets
      try
      {
        rwTargets = (ResultSet)stmt.getCursor(oBind);
        oBind++;
      }
      catch(SQLException se)
      {
        exc = se;
        errMsg = "Retrieving Report-wide targets exception :" + reportID;
        getCategory().error(errMsg);
      }
      //Retrieve all report wide params
      try
      {
        rwParams = (ResultSet)stmt.getCursor(oBind);
        oBind++;
      }
      catch(SQLException se)
      {
        exc = se;
        errMsg = "Retrieving Report-wide parameters exception :" + reportID;
        getCategory().error(errMsg);
      }
      String storedOutToFile = stmt.getString(oBind);  oBind++;
      // Any non-null value means the report has output stored to file; the content of the string
      // is not examined.
      ifStored = (storedOutToFile != null);
      
      //Get repOwner
      repOwner = stmt.getString(oBind);
      oBind++;
      //Retrieve grantees
      try
      {
        grantedUsers = (ResultSet)stmt.getCursor(oBind);
        oBind++;
      }
      catch(SQLException se)
      {
        exc = se;
        errMsg = "Retrieving Granted users exception :" + reportID;
        getCategory().error(errMsg);
      }      
      // A missing ID is checked before the general failure, so callers get the more specific
      // IPReportIDNotFoundException even when other cursors also failed.
      if(retReportID == null) {
        throw new IPReportIDNotFoundException( "reportID :" + reportID + ": not found");
      }
      if(exc != null)
      {
        throw new IPRegistrationException(errMsg);   
      }
      //Check if show Make Public flag needs to be displayed
      publishToPublic = stmt.getString(oBind);
      oBind++;
      //Check for PUBLISH_TO_PUBLIC priv
      if("1".equals(publishToPublic)){
        bGrantAnyViewerPriv = true;
      }
      retReport.setShowPublishToPublic(bGrantAnyViewerPriv);
      
      // These reads must follow the column order of the main cursor exactly: ID, schedule,
      // schedule flag, store flag, purge policy, NLS ids, translated texts, times, flags, email
      // settings and purge numbers.
      String scheduleID = result.getString(iCol);                         iCol++;
      retReport.setSched(scheduleID);                                   
      // The schedule flag is kept twice so a later save can compare the current value with the one
      // seen on load; -1 marks a one-time immediate schedule.
      int schedule_enabled = result.getInt(iCol);                         iCol++;
      retReport.setScheduleChecked(schedule_enabled);
      retReport.setOriginalScheduleChecked(schedule_enabled);
      int store_enabled = result.getInt(iCol);                            iCol++;
      retReport.setStoreChecked(store_enabled != 0);
      String purgePolicyID = result.getString(iCol);                      iCol++;
      retReport.setPurgePolicyID(purgePolicyID);      
      String titleNLS = result.getString(iCol);                           iCol++;
      retReport.setTitleNLS(titleNLS);                                    
      String descNLS = result.getString(iCol);                            iCol++;
      retReport.setDescNLS(descNLS);                                      
      String owner = result.getString(iCol);                              iCol++;
      retReport.setOwner(owner);                                           
      String catNLS = result.getString(iCol);                             iCol++;
      retReport.setCatNLS(catNLS);                                         
      String subCatNLS = result.getString(iCol);                          iCol++;
      retReport.setSubCatNLS(subCatNLS);                                 
      String title = result.getString(iCol);                              iCol++;
      retReport.setTitleXlat(title);                                       
      String desc = result.getString(iCol);                               iCol++;        
      retReport.setDescXlat(desc);                                         
      String cat = result.getString(iCol);                                iCol++;
      retReport.setCatXlat(cat);                                           
      String subCat = result.getString(iCol);                             iCol++;
      retReport.setSubCatXlat(subCat);                                   
      Timestamp lastPubTime = result.getTimestamp(iCol);                  iCol++;
      Timestamp lastEditTime = result.getTimestamp(iCol);                 iCol++;
      String lastEditBy = result.getString(iCol);                         iCol++;
      int isJITInt = result.getInt(iCol);                                 iCol++;
      retReport.setIsJIT(new Integer(isJITInt));                      
      int addTOCInt = result.getInt(iCol);                                iCol++;
      retReport.setAddTOC(new Integer(addTOCInt));
      int isSystem = result.getInt(iCol);                                 iCol++;
      int isPublic = result.getInt(iCol);                                 iCol++;
      retReport.setIsPublic(isPublic == 1);
      String customReportBeanClass = result.getString(iCol);              iCol++;
      retReport.setCustomReportBeanClass(customReportBeanClass);
      int internalOnly = result.getInt(iCol);                             iCol++;
      retReport.setInternalOnly(internalOnly);
      String packName = result.getString(iCol);                           iCol++;
      retReport.setPackName(packName);
      String style = result.getString(iCol);                              iCol++;
      retReport.setStyle(style);
      int generateContext = result.getInt(iCol);                          iCol++;
      retReport.setGenerateOwnerContext(generateContext == 1);
      String helpTopicID = result.getString(iCol);                        iCol++;
      int showNavigation = result.getInt(iCol);                           iCol++;
      retReport.setShowNavigation(showNavigation == 1);

      // Only the value 1 turns email on; 0, null (read as 0 by getInt) and any other value turn it
      // off.
      int emailEnabled = result.getInt(iCol);                   iCol++;
      if ( emailEnabled == 1 )
        retReport.setEmailChecked(Boolean.TRUE);
      else
        retReport.setEmailChecked(Boolean.FALSE);

      String sender = result.getString(iCol);                   iCol++;
      retReport.setEmailSender(sender);
      String subject = result.getString(iCol);                  iCol++;
      retReport.setEmailSubject(subject);
      String recipients = result.getString(iCol);               iCol++;
      retReport.setEmailRecipients(recipients);
      String purge2PolicyID = result.getString(iCol);           iCol++;
      // getInt returns 0 for SQL NULL, so a missing purge number becomes the string "0", never an
      // empty string.
      Integer keepVersions = new Integer(result.getInt(iCol)); iCol++;
      retReport.setPurgeKeepVersions(keepVersions.toString());
      Integer retInterval = new Integer(result.getInt(iCol));  iCol++;
      retReport.setPurgeRetentionInterval(retInterval.toString());
      Integer numIntervals = new Integer(result.getInt(iCol)); iCol++;
      retReport.setPurgeNumIntervals(numIntervals.toString());

    // translate the results of the query into the Purge Policy Mode
      if (purge2PolicyID != null && purge2PolicyID.length() > 0)
      {
        if (retReport.getPurgeKeepVersions().length() > 0 &&
            retReport.getPurgeKeepVersionsIntValue() != 0)
        {
          retReport.setPurgePolicyMode("KEEP_VERSIONS_MODE");
        }
        else
        {
          retReport.setPurgePolicyMode("KEEP_DAYS_MODE");
        }
      }
      else
      {
        retReport.setPurgePolicyMode("NO_POLICY_MODE");
      }

      // check if this is a "save as" operation
      if(bCreateLike){
        retReport.setLastPubTime(null);
        retReport.setLastEditTime(null);
        retReport.setHelpTopicID(null);
        retReport.setLastEditBy(uCurrentUser);
        retReport.setOwner(uCurrentUser);
        // The copy can only stay public when the current user may publish to the public.
        if(!bGrantAnyViewerPriv){
          retReport.setIsPublic(false);
        }
        // use the database information only as a starting point for the users
        if (uCurrentUser.equals(repOwner))
        {
          // current user is the repOwner -> populate all his/her grantees
          AccessElement[] users = getGrantedUsersFromRep(grantedUsers, retReportID, repOwner);
          retReport.setUsers(users);
        }
        else
        {
          // A privileged user gets all grantees of the source plus themselves. Example: grantees
          // OWNER, A and current user B give OWNER, A, B; if B is already listed the list is
          // reused unchanged.
          if (LoginUtil.isUserPrivileged(request))
          {
            // get everyone that has access to this report
            AccessElement[] users = getGrantedUsersFromRep(grantedUsers, retReportID, repOwner);
            AccessElement[] usersPlusOwner = null;
            if (users != null && users.length > 0)
            {
              for (int iuser = 0; iuser < users.length; iuser++)
              {
                if (uCurrentUser.equals(users[iuser].getName()))
                {
                  //Current user is already one of the grantees
                  usersPlusOwner = users;
                  break;
                }
              }
              //Current user is not already one of the grantees
              if (usersPlusOwner == null)
              {
                // add the current user to the list of users
                usersPlusOwner = new AccessElement[users.length + 1];
                for (int iuser = 0; iuser < users.length; iuser++)
                {
                  usersPlusOwner[iuser] = users[iuser];
                }
                AccessElement accessElement = 
                    new AccessElement(uCurrentUser, 0, "", "VIEW_TARGET");
                usersPlusOwner[usersPlusOwner.length - 1] = accessElement;
              }
            }
            // Reached when getGrantedUsersFromRep returned an empty list; the current user is then
            // the only grantee.
            if(usersPlusOwner == null){
              AccessElement accessElement = 
                new AccessElement(uCurrentUser, 0, "", "VIEW_TARGET");
              usersPlusOwner = new AccessElement[1];
              usersPlusOwner[0] = accessElement;
            }
            retReport.setUsers(usersPlusOwner);
          }
          else
          {
            // the current user doesn't have privileges. give him/her view access only
            AccessElement accessElement = new AccessElement(uCurrentUser, 0, "", "VIEW_TARGET");
            AccessElement[] users = new AccessElement[1];
            users[0] = accessElement;
            retReport.setUsers(users);
          }
        }
      }
      else
      {
        // Only a plain lookup carries over the ID, stored flag, times, system flag and help topic
        // of the source report.
        retReport.setID(retReportID);
        retReport.setIfStored(ifStored);        
        retReport.setLastPubTime(lastPubTime);
        retReport.setLastEditTime(lastEditTime);
        retReport.setLastEditBy(lastEditBy);
        retReport.setIsSystem(isSystem == 1);
        retReport.setHelpTopicID(helpTopicID);
        AccessElement[] users = getGrantedUsersFromRep(grantedUsers, retReportID, repOwner);
        retReport.setUsers(users);
      }
      //Populate report-wide params
      HashMap repParams = new HashMap(10);
      setParamsFromResultSet(rwParams, repParams);
      retReport.setParameters(repParams);                    

      // Reports that generate an owner context fetch owner parameter values for every element; all
      // others fetch viewer values.
      String reportContext = VIEWERS_CONTEXT;
      if(retReport.getGenerateOwnerContext())
      {
        reportContext = OWNERS_CONTEXT;
      }
      
      //Retrieve elements, image, parameters, and targets
      ArrayList elemList = getElementsFromRep(context, conn, elements, reportContext);
      for (int i = 0; i < elemList.size(); i++)
      {
        IPElement elem = (IPElement)elemList.get(i);
        //If createLike clear elem.id, elem.reportID
        if(bCreateLike){
          elem.setID(null);
          elem.setReportID(null);
          //Need a new image guid
          if(elem.getImage().getID() != null){
            String newImageID = generateGUID(conn);
            if(!elem.getImage().moveImage(newImageID)){
              String imgErrMsg = "Failed to move image id :" + elem.getImage().getID() + 
                             ": to image id :" + newImageID + ":";
              throw(new IPRegistrationException(imgErrMsg));
            }
          }
        }
        retReport.addElement(elem);
      }
      //Retrieve JIT target types
      getJITTargetTypesFromRep(jitTargets, retReport, retReport.getID());
      //Retrieve report wide targets
      getReportWideTargetsfromRep(rwTargets, retReport, retReportID);        
    }
    catch(SQLException e)
    {    
      String errMsg = "Failed to execute query to get report :" + query.toString() +	                               
                      ": for reportID :" + reportID +	  
					  ": report Title :" + reportTitle +
					  ": report Owner :" + uReportOwner + 
                      ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
    catch (IPReportIDNotFoundException e)
    {
      throw e;
    }    
    catch(Exception e)
    {
      String errMsg = "Unknown Exception in order to get report for reportID :" + reportID +
                                      ": " +  e;                                                                                
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {              
      // All six cursors are closed before the statement and connection, whether the load succeeded
      // or not.
      JDBCUtil.close(result);
      JDBCUtil.close(elements);
      JDBCUtil.close(jitTargets);
      JDBCUtil.close(rwTargets);
      JDBCUtil.close(rwParams);
      JDBCUtil.close(grantedUsers);
      JDBCUtil.close(conn, stmt);
    }
    return(retReport);
  }

  /**
   * Given report title nlsid and report owner, indicate if the MGMT_IP_REPORT_DEF table
   * has a matching report definition
   *
   *@param     context          - servlet context
   *@param     request          - The servlet request
   *@param     reportTitle      - Report title nlsid
   *@param     reportOwner      - Report owner
   *@returns   whether report definition exists
   */
  public static boolean doesReportExist(ServletContext context,
                                        HttpServletRequest request,
                                        String reportTitle,
                                        String reportOwner)
  {
    return doesReportExist(context, request, reportTitle, reportOwner, false);
  }

  /**
   * Given report title nlsid and report owner, indicate if the MGMT_IP_REPORT_DEF table
   * has a matching report definition
   *
   *@param     context          - servlet context
   *@param     request          - The servlet request
   *@param     reportTitle      - Report title nlsid
   *@param     reportOwner      - Report owner
   *@param     isSystem         - If the finder should look for a system report or user-defined report
   *@returns   whether report definition exists
   */
  public static boolean doesReportExist(ServletContext context,
                                        HttpServletRequest request,
                                        String reportTitle,
                                        String reportOwner,
                                        boolean isSystem)
  {
    // Existence is a GUID lookup with the system flag matched; any database failure there returns
    // null, so this method answers false on errors too.
    String guid = getGuidForReport(context, request, reportTitle, reportOwner, true, isSystem);
    return (guid != null);
  }

  /**
   * Given report title nlsid and report owner, return the guid of a matching report.
   *
   *@param     context          - servlet context
   *@param     request          - The servlet request
   *@param     reportTitle      - Report title nlsid
   *@param     reportOwner      - Report owner
   *@param     systemOnly       - If the system report flag should be matched
   *@param     isSystem         - The system report flag to match, when systemOnly is set
   *@returns   guid of report, null if the report was not found
   */
  public static String getGuidForReport(ServletContext context,
                                        HttpServletRequest request,
                                        String reportTitle,
                                        String reportOwner,
                                        boolean systemOnly,
                                        boolean isSystem)
  {
    String guid = null;
    Connection conn = null;
    StringBuffer query = new StringBuffer(2000);
    PreparedStatement stmt = null;
    ResultSet result = null;
    String uReportOwner = null;
    // A null owner stays null here, unlike getReportFromRep, so the query then matches no rows.
    if (reportOwner != null)
    {
      uReportOwner = reportOwner.toUpperCase().trim();
    }
    
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    try
    {
      //Acquire connection
      conn = connSrv.getConnection(request);
      query.append("SELECT ");
      query.append("    REPORT_GUID ");
      query.append(" FROM ");
      query.append("MGMT_IP_REPORT_DEF");
      query.append(" WHERE TITLE_NLSID = ? ");
      query.append("   AND OWNER = ? ");
      // ROWNUM = 1 caps the result at one row, so with duplicate title/owner pairs an arbitrary
      // matching GUID is returned.
      query.append("   AND ROWNUM = 1 ");
      if (systemOnly)
      {
        // The system flag is only added to the query when asked for; the bind below must be added
        // under the same condition, or bind counts differ.
        query.append("   AND SYSTEM_REPORT = ? ");
      }

      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();

      int iBind = 1;
      stmt.setString(iBind, reportTitle);                          iBind++;
      stmt.setString(iBind, uReportOwner);                         iBind++;
      if (systemOnly)
      {
        // SYSTEM_REPORT is matched as the string "1" or "0".
        stmt.setString(iBind, isSystem ? "1" : "0");               iBind++;
      }

      result = stmt.executeQuery();
      
      if (result.next())
      {
        guid = result.getString(1);
      }
    }
    catch(SQLException e)
    {    
      String errMsg = "Failed to execute query to test for existence of report :" + reportTitle +	                               
                      ": report Owner :" + uReportOwner + ": " + e;
      getCategory().error(errMsg);
    }
    catch(Exception e)
    {
      String errMsg = "Unknown Exception in order to test for existence of  report :" + reportTitle +
	              ": report owner :" + uReportOwner + ": " +  e;        
      getCategory().error(errMsg);
    }
    finally
    {              
      JDBCUtil.close(conn, stmt, result);
    }
    return guid;
  }

  /**
   * Given scheduleJobID, this method looks in the MGMT_JOB tables
   * for the schedule of this job.
   *
   *@param     context          - Servlet context
   *@param     request          - The servlet request
   *@param     reportObj        - IPReport object for which a schedule may have been specified
   *@param     scheduleJobID    - String representing the MGMT_JOB.JOB_ID entry for the job (what we store as SCHEDULE_GUID)
   *@param     originalSchedCheckedFlag  
   *                            - flag indicating if the schedule was defined when the page was loaded;
   *                              -1 = one-time immediate schedule, for which no schedule is returned
   *@return    ScheduleSegmentBean object containing all the data elements relevant for a MGMT_JOB schedule.
   */
  public static ScheduleSegmentBean getScheduleFromRep(ServletContext context,
                                                       HttpServletRequest request,
						       IPReport reportObj,
					               String scheduleJobID,
                                                       int originalSchedCheckedFlag)
    throws IPRegistrationException 
  {
    // A one-time immediate schedule (-1) has no stored schedule to show, so no database access is
    // made.
    if (originalSchedCheckedFlag == ONE_TIME_IMMEDIATE)
    {
      return null;
    }

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    
    Connection conn = null;
    if (scheduleJobID != null && scheduleJobID.length() != 0)
    {
      //Look up the MGMT_JOB.SCHEDULE_ID for the job
      PreparedStatement stmt = null;
      ResultSet result = null;
      
      String getJobSchedIdSql = "select SCHEDULE_ID from MGMT_JOB where JOB_ID = HEXTORAW(?)";
      
      String scheduleID = null;
      try
      {
        //Acquire connection
        conn = connSrv.getConnection(request);
        stmt = conn.prepareStatement(getJobSchedIdSql);
        stmt.clearParameters();
        stmt.setString(1, scheduleJobID);
        result = stmt.executeQuery();
        // If several rows came back, the last SCHEDULE_ID wins.
        while (result.next())
        {
          scheduleID = result.getString(1);
        }
        if (scheduleID == null) // this should really never happen, since we already have a job ID that definitely exists for the schedule
        {
  	String errMsg = "Failed to look up schedule associated with report, for reportID: " + reportObj.getID() + ", Report Title: " 
                        + reportObj.getTitle();
          throw(new IPRegistrationException(errMsg));
        }
      }
      catch(SQLException e)
      {
        String errMsg = "Failed to execute query :" + getJobSchedIdSql +
  	                    ": in order to get MGMT_JOB schedule_id for reportID :" + reportObj.getID() +
                        ": " + e;
        JDBCUtil.close(conn, stmt, result);
        throw(new IPRegistrationException(errMsg));
      }
      catch(Exception e)
      {
        JDBCUtil.close(conn, stmt, result);
        String errMsg = "Unknown Exception get MGMT_JOB schedule_id for reportID :" + reportObj.getID() +
                                            ": " + e;                                                                                
        throw(new IPRegistrationException(errMsg));         
      }

      Schedule schedule = null;
      ScheduleSegmentBean scheduleBean = null;
    
      try
      {
        // The schedule is loaded on the same connection used for the SCHEDULE_ID lookup.
        ScheduleData schedData = new ScheduleData(conn, scheduleID);
        schedule = (Schedule) schedData.getSchedule();
        scheduleBean = JobUIUtil.getScheduleSegmentBean(schedule);
      }
      catch(SQLException e)
      {
        String errMsg = "Failed in IPRegistration.getScheduleFromRep() - creating the ScheduleData object or converting " +
                        "to the ScheduleSegmentBean for reportID: " + reportObj.getID() + ", MGMT_JOB scheduleID:  " + scheduleID + 
                        "Exception Text: " + e;                                                                                
        throw(new IPRegistrationException(errMsg));                 
      }
      catch(Exception e)
      {
        String errMsg = "Unknown Exception:  Failed in IPRegistration.getScheduleFromRep() - creating the ScheduleData object or converting " +
                        "to the ScheduleSegmentBean for reportID: " + reportObj.getID() + ", MGMT_JOB scheduleID:  " + scheduleID + 
                        "Exception Text: " + e;                                                                                
        throw(new IPRegistrationException(errMsg));         
      }
      finally
      {              
        JDBCUtil.close(conn, stmt, result);
      }
      return scheduleBean;
    }
    else
    {
      // A null or empty job ID means no schedule was set; null is returned without touching the
      // database.
      return null;
    }
    
  }

   /**
   * Reads the element rows of the given result set into IPElement objects, and loads each element's
   * image, parameters, parameter classes and targets.
   *
   * @param   context       The servlet context
   * @param   conn          The reference to the data connection
   * @param   result        The result set of all of the elements that have been captured
   * @param   reportContext Indicates to MGMT_IP.getParamsAndTargets() which param values to fetch
   *                        reportContext will either VIEWERS_CONTEXT or OWNERS_CONTEXT
   * @return  The list of IPElement objects of the report
   */
  private static ArrayList getElementsFromRep(ServletContext context,
                                              Connection conn,
                                              ResultSet result,
                                              String reportContext)
                          throws IPRegistrationException
  {
    // The returned list keeps the order of the element cursor rows.
    ArrayList retList = new ArrayList();
    String reportID = null;
    try
    {
      while (result.next())
      {
        //Fill in all the elements from query (except for parameter info)
        IPElement element = new IPElement();
        int iCol = 1;
        //Fill in all element objects
        String elemName = result.getString(iCol);                        iCol++;
        element.setName(elemName);                                      
        String elemType = result.getString(iCol);                        iCol++;
        element.setType(elemType);                                    
        String elemDesc = result.getString(iCol);                        iCol++;
        element.setDesc(elemDesc);                                  
        String elemHeader = result.getString(iCol);                      iCol++;
        element.setHeader(elemHeader);
        String elemDisplayName = result.getString(iCol);                 iCol++;
        element.setDisplayName(elemDisplayName);
        String elemDisplayType = result.getString(iCol);                 iCol++;
        element.setDisplayType(elemDisplayType);
        String elemDisplayDesc = result.getString(iCol);                 iCol++;
        element.setDisplayDesc(elemDisplayDesc);
        String elemDisplayHeader = result.getString(iCol);               iCol++;
        element.setDisplayHeader(elemDisplayHeader);
        String elemClass = result.getString(iCol);                       iCol++;
        element.setElemClass(elemClass);
        reportID = result.getString(iCol);                               iCol++;        
        element.setReportID(reportID);
        String elemID = result.getString(iCol);                          iCol++;
        element.setID(elemID);
        String elemRowStr = result.getString(iCol);                      iCol++;
        // ELEMENT_ROW is parsed from a string; a null or non-numeric value throws
        // NumberFormatException, which is not caught here.
        Integer elemRowInt = Integer.valueOf(elemRowStr);
        element.setRow(elemRowInt);

        String elemImageID = result.getString(iCol);                     iCol++;
        BLOB image_blob = (BLOB)((OracleResultSet)result).getBLOB(iCol); iCol++;
        //If image_blob is non null, retrieve image and save to a file
        IPImage image = getImageFromRep(context, image_blob, elemImageID);  
        element.setImage(image);
        //Element is not selected
        element.setSelected(Boolean.FALSE);
        HashMap repDefParams = new HashMap(10);
        HashMap allParams = new HashMap(10);
        ArrayList pClasses = new ArrayList(10);
        ArrayList targets = new ArrayList(10);
        // A failure loading parameters or targets does not drop the element; it is kept with
        // whatever the maps and lists hold, possibly empty.
        try
        {
          getParamsAndClassesAndTargetsFromRepForReport(conn,
			                                            reportID,
			                                            elemID,
			                                            elemName,
			                                            elemType,
                                                                    reportContext,
			                                            repDefParams,
			                                            allParams,
			                                            pClasses,
			                                            targets);
        }
        catch (IPRegistrationException e)
        {
          // the failure is already logged; continue with the rest of the data
        }
        
        element.setDefParameters(repDefParams);
        element.setParameters(allParams);

        //Translate Param Classes to array
        String[] paramClasses = null;
        // An element without parameter classes gets null, not an empty array.
        if(pClasses.size() > 0)
        {
          paramClasses = new String[pClasses.size()];
          for (int i = 0; i < pClasses.size(); i++)
          {
            String paramClass = (String)pClasses.get(i);
            paramClasses[i] = paramClass;
          }
        }
        //Set all parameterClasses
        element.setParamClasses(paramClasses);
        //Set all targets
        element.setTargets(targets);

        retList.add(element);
      }//While more rows are left...
      return(retList);
     }
    //Error occured retrieing elements
    catch (SQLException se)
    {
      String errMsg = "Error reading elements for reportID :" + reportID + ": " + se;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }
  }

  // Unpack the report-wide targets of the given result set into the report
  private static void getReportWideTargetsfromRep(ResultSet result,
                                                  IPReport reportObj,
                                                  String reportID)
                                                  throws IPRegistrationException
  {
    ArrayList targets = new ArrayList(10);
    // These targets are stored as the report's JIT targets; an empty cursor sets null rather than
    // an empty array.
    setTargetsFromResultSet(result, targets);
    IPTarget[] reportTargets = null;
    if (targets != null && targets.size() > 0)
    {
      reportTargets = new IPTarget[targets.size()];
      for (int i = 0; i < targets.size(); i++)
      {
        reportTargets[i] = (IPTarget)targets.get(i);
      }
    }
    reportObj.setJITTargets(reportTargets);
  }

  // Unpack the JIT target types of the given result set into the report
  private static void getJITTargetTypesFromRep(ResultSet result,
                                               IPReport reportObj,
                                               String reportID)
                                               throws IPRegistrationException
  {
    ArrayList list = new ArrayList();
    try
    {
      while (result.next())
      {
        String type = result.getString(1);
        // Null target types are skipped. If no types remain, the setter is not called and the
        // report keeps its previous value.
        if (type != null)
        {
          list.add(type);
        }
      }
      if (list.size() > 0)
      {
        String[] types = new String[list.size()];
        for (int i = 0; i < types.length; i++)
        {
          types[i] = (String)list.get(i);
        }
        reportObj.setJITTargetTypes(types);
      }
    }
    catch(SQLException se)
    {
      String errMsg = "error get target types for report ID :" + reportObj.getID() + ": " + se;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }
  }

  // Build the list of grantees of the report; the owner is always the first entry
  private static AccessElement[] getGrantedUsersFromRep(ResultSet result,
                                                        String reportID,
                                                        String owner)
                                                        throws IPRegistrationException
  {
    AccessElement[] ret = null;
    ArrayList users = new ArrayList();
    try
    {
      getCategory().debug("ReportID : " + reportID + ": is owned by :" + owner + ":");
      // The owner is always the first entry and is added even when the cursor is empty, so the
      // result has at least one element.
      AccessElement ownerAccessElement = new AccessElement(owner, 0, "", "VIEW_TARGET");
      users.add(ownerAccessElement);
      while (result.next())
      {
        int oBind = 1;
        // Grantee cursor columns are name, privilege and grantee type.
        String user = result.getString(oBind);         oBind++;
        // The upper-cased name is only used for logging; the access element keeps the name as
        // returned.
        String uUser = user.toUpperCase().trim();
        String priv = result.getString(oBind);         oBind++;
        String type = result.getString(oBind);         oBind++;
        // Grantees of type "ROLE" get access type 2; every other type gets 0.
        int aType = "ROLE".equals(type) ? 2 : 0;
        AccessElement accessElement = new AccessElement(user, aType, "", "VIEW_TARGET");
        if(getCategory().isDebugEnabled())
        {
          getCategory().debug("For ReportID :" + reportID + ": and admin/role :" + owner + ": User :" + uUser +
                              ": of type :" + type + ": has privilege :" + priv + ": of type :" + type + ":");
        }
        users.add(accessElement);
      }
      ret = new AccessElement[users.size()];
      for (int i = 0; i < users.size(); i++)
      {
        ret[i] = (AccessElement)users.get(i);
      }
      return(ret);
    }
    catch(SQLException e)
    {
      String errMsg = "Failed to get list of grantees for report ID :" + reportID + ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
    catch(Exception e)
    {
      String errMsg = "Unknown Exception in order to get report grantees for reportID :" + reportID + ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
  }

  /**
   * Indicates if the given user may publish reports to the public
   *
   *@param     context     - Servlet context
   *@param     request     - Current http request
   *@param     user        - The user name
   *@return    whether the user may publish to the public
   */
  public static boolean getPublishToPublic(ServletContext context,
                                           HttpServletRequest request,
                                           String user)
                                           throws IPRegistrationException
  {
    Connection conn = null;
    boolean pub = false;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    try
    {
      //Acquire connection
      conn = connSrv.getConnection(request);
      // The connection is closed here; the helper only closes its own statement.
      pub = getPublishToPublic(conn, request, user);
    }
    catch(SQLException e)
    {
      String errMsg = "Error determining if user :" + user + ": can publish to public: " + e;
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return pub;
  }

  // Privileged users may always publish; otherwise ask MGMT_IP.USER_HAS_PUBLISH_TO_PUBLIC
  private static boolean getPublishToPublic(Connection conn,
                                            HttpServletRequest request,
                                            String user)
                                            throws IPRegistrationException
  {
    OracleCallableStatement stmt = null;
    boolean ret = false;
    StringBuffer query = new StringBuffer(2000);
    // A null user throws NullPointerException before the privilege check.
    String uUser = user.toUpperCase().trim();
    // Privileged users are allowed without querying the database.
    if (LoginUtil.isUserPrivileged(request))
    {
      return true;
    }
    try
    {
      query.append(" BEGIN ");
      query.append("    ? := MGMT_IP.USER_HAS_PUBLISH_TO_PUBLIC(?); ");
      query.append(" END; ");
      stmt = (OracleCallableStatement)conn.prepareCall(query.toString());
      stmt.clearParameters();
      stmt.registerOutParameter(1, Types.NUMERIC);
      stmt.setString(2, uUser);
      stmt.execute();
      String retNumber = stmt.getString(1);
      // The function's numeric result is read as a string; only exactly "1" means allowed. A null
      // result throws and is reported as an unknown exception.
      if (retNumber.equals("1"))
      {
        ret = true;
      }
      getCategory().debug("user :" + uUser + (ret ? ": does" : "does not") +
                          " have the publish_to_public system privilege");
    }
    catch(SQLException e)
    {
      String errMsg = "Failed to determine if user :" + uUser + ": has publish_to_public system privilege :" + e;
      throw(new IPRegistrationException(errMsg));
    }
    catch(Exception e)
    {
      String errMsg = "Unknown Exception in order to determine publish_to_public system privilege for user :" +
                      uUser + ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return ret;
  }

  /**
   * Reads the default parameters of an element from MGMT_IP_ELEM_DEFAULT_PARAMS
   *
   *@param     conn             - Database connection
   *@param     elementNameNLSID - Element name nlsid
   *@param     elementTypeNLSID - Element type nlsid
   *@return    map of parameter names to values
   */
  public static HashMap getDefaultParamsFromRep(Connection conn,
                                                String elementNameNLSID,
                                                String elementTypeNLSID)
                                                throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
    HashMap params = new HashMap(10);
    String query = null;
    try
    {
      query = "SELECT PARAM, VALUE  FROM MGMT_IP_ELEM_DEFAULT_PARAMS WHERE       element_name_nlsid = ?      AND element_type_nlsid = ?";
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind, elementNameNLSID);     iBind++;
      stmt.setString(iBind, elementTypeNLSID);
      result = stmt.executeQuery();
      // Each row is a parameter name and a CLOB value; see setParamsFromResultSet.
      setParamsFromResultSet(result, params);
    }
    catch(SQLException e)
    {
      String errMsg = "Failed to execute query :" + query + "element name :" + elementNameNLSID +
                      ": element type :" + elementTypeNLSID + ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
    catch(Exception e)
    {
      String errMsg = "element name :" + elementNameNLSID + ": element type :" + elementTypeNLSID + ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return params;
  }

  /**
   * This private function fetches the default parameters, all parameters, parameter classes and targets
   * of a report element by calling MGMT_IP.getParamsAndTargets().
   *
   *@param conn              Database connection
   *@param reportID          ID of the report
   *@param elementID         ID of the element
   *@param elemName          String representing the name of the report element
   *@param elemType          String representing the type of the report element
   *@param reportContext     String indicating whether ownersContext or viewersContext is to be used
   *@param defParams         Hashmap containing a mapping of default parameter names to default parameter values
   *@param allParams         Hashmap containing a mapping of parameter names to parameter values
   *@param paramClasses      ArrayList of the element parameter classes
   *@param targets           ArrayList of the targets associated with the element
   */
  private static void getParamsAndClassesAndTargetsFromRepForReport(Connection conn, 
						                    String reportID,
                                                                    String elementID,
                                                                    String elemName,
                                                                    String elemType,
                                                                    String reportContext,
                                                                    HashMap defParams,
                                                                    HashMap allParams,
                                                                    ArrayList paramClasses,
                                                                    ArrayList targets)
                                                 throws IPRegistrationException
  {
    OracleCallableStatement stmt = null;
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;
    ResultSet defParamsRS = null;
    ResultSet allParamsRS = null;
    ResultSet paramClassesRS = null;
    ResultSet targetsRS = null;
    try
    {
      query.append(" BEGIN ");
      // Five inputs then four cursor outputs; the outputs are bound 6 to 9 in the order default
      // parameters, all parameters, parameter classes, targets.
      query.append("   MGMT_IP.getParamsAndTargets(?, ?, ?, ?, ?,?, ?, ?, ?);");
      query.append(" END;");
      stmt = (OracleCallableStatement)conn.prepareCall(query.toString());
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind, reportID); iBind++;
      stmt.setString(iBind, elementID); iBind++;
      stmt.setString(iBind, elemName); iBind++;
      stmt.setString(iBind, elemType); iBind++;
      stmt.setString(iBind, reportContext); iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR); iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR); iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR); iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR); iBind++;
     
      stmt.execute();
      
      // Output binds start right after the five input binds.
      int oBind = 6;      
      defParamsRS = (ResultSet)stmt.getCursor(oBind); oBind++;
      allParamsRS = (ResultSet)stmt.getCursor(oBind); oBind++;
      paramClassesRS = (ResultSet)stmt.getCursor(oBind); oBind++;
      targetsRS = (ResultSet)stmt.getCursor(oBind); oBind++;

      setParamsFromResultSet(defParamsRS, defParams);
      setParamsFromResultSet(allParamsRS, allParams);
      setParamClassesFromResultSet(paramClassesRS, paramClasses);
      setTargetsFromResultSet(targetsRS, targets);
    }
    catch (Exception e)
    {
      // the error is logged and thrown after the cleanup below
      errMsg = "Error retrieving params and classes For report ID :" + 
               reportID + ": element ID :" + elementID + 
	       ": elemName :" + elemName +  ": elemType :" + elemType + ": " + e;
    }
    finally
    {
      JDBCUtil.close(defParamsRS);
      JDBCUtil.close(allParamsRS);
      JDBCUtil.close(paramClassesRS);
      JDBCUtil.close(targetsRS);
      JDBCUtil.close(stmt);
      if(errMsg != null)
      {
        getCategory().error(errMsg);
        throw(new IPRegistrationException(errMsg));
      }
    }
  }

  // Unpack the given result set into the given hashmap
  private static void setParamsFromResultSet(ResultSet result, HashMap params) throws IPRegistrationException
  {
    Reader char_reader = null;
    BufferedReader bchar_reader = null;
    String param = null;
    try
    {
      // Column 1 is the parameter name and column 2 a CLOB value. A repeated name overwrites the
      // earlier value in the map.
      while (result.next())
      {
	param = result.getString(1);
            CLOB clob = (CLOB)((OracleResultSet)result).getCLOB(2);
            StringBuffer value = new StringBuffer();

            // A null CLOB is stored as an empty string, never as null.
            if (clob != null)
            {
        // The read buffer uses the CLOB's own buffer size, so each read returns at most that many
        // characters.
        int buffsize = clob.getBufferSize(); 
        char inbuff[] = new char[buffsize];
        try
        {
                if (bchar_reader != null) bchar_reader.close();
                char_reader = clob.getCharacterStream();
	          bchar_reader = new BufferedReader(char_reader);
	          int chars_read=0;        
          while ((chars_read = bchar_reader.read(inbuff, 0, buffsize)) > 0)
          {
                    String str = new String(inbuff, 0, chars_read);
              value.append(str);
	        }
        }
        catch (Exception e)
        {
          String errMsg = "Error reading in parameter CLOB data for parameters :" + param +
			           ": " + e.getMessage();
          throw(new IPRegistrationException(errMsg));         
        }
      }
	String stringValue = value.toString(); 

      params.put(param, stringValue);
      // Cleared so an error message never names the parameter of a row that already succeeded.
      param = null;            
    }
  }
  catch(SQLException se)
  {
    String errMsg = "error reading parameter :" + param + ": " + se;
    getCategory().error(errMsg);
    throw(new IPRegistrationException(errMsg));
  }
    finally
    {
      // Only the last reader opened is closed here; earlier readers are closed in the loop
      // before the next one is opened.
      try {if (bchar_reader != null) bchar_reader.close();}
      catch (IOException e) {}
    }
  }
 
  /**
   * convenience prototype, defaults to 'viewersContext'
   */
  public static ArrayList getTargetsFromRep(Connection conn, 
                                            String reportID,
                                            String elementID)
  {
     // Without a context, viewer parameter values are used.
     return(getTargetsFromRep(conn, reportID, elementID, VIEWERS_CONTEXT));
  }

  /**
   * Unpack the given result set into the given ArrayList
   */
  public static void setTargetsFromResultSet(ResultSet result, ArrayList targets) throws IPRegistrationException
  {
    try
    {
      while (result.next())
      {
        IPTarget targetEntry = new IPTarget();
        int iCol = 1;
        // Target cursor columns are ID, name, type and time zone, in that order.
        targetEntry.setID(result.getString(iCol));        iCol++;
        targetEntry.setName(result.getString(iCol));      iCol++;
        targetEntry.setType(result.getString(iCol));      iCol++;
        targetEntry.setTZ(result.getString(iCol));        iCol++;
        targets.add(targetEntry);
      }
    }
    catch(SQLException se)
    {
      String errMsg = "error reading targets :" + se;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }
  }

   /**
   * This function calls MGMT_IP.getTargetsFromRep to get any report-specific targets for this element ID.
   * The ArrayList returned contains a set of IPTarget objects, which have the basic details (ID, name, type, TZ) for
   * these targets.
   *
   *@param     conn             Database connection
   *@param     reportID         ID for the report definition
   *@param     elementID        ID of the element
   *@param     reportContext    ownersContext or viewersContext
   *@return    ArrayList containing a set of IPTarget objects for the targets defined for the element
   */
  public static ArrayList getTargetsFromRep(Connection conn, 
                                            String reportID,
                                            String elementID,
                                            String reportContext)
  {
    ArrayList retList = new ArrayList();

    OracleCallableStatement stmt = null;
    ResultSet result = null;
    StringBuffer query = new StringBuffer(2000);
    try
    {
      query.append(" BEGIN ");
      query.append("   MGMT_IP.getTargetsFromRep(?,?,?,?);");
      query.append(" END;");
      stmt = (OracleCallableStatement)conn.prepareCall(query.toString());
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind, reportID); iBind++;
      stmt.setString(iBind, elementID); iBind++;
      stmt.setString(iBind, reportContext); iBind++;
      stmt.registerOutParameter(iBind, OracleTypes.CURSOR); iBind++;
      stmt.execute();
      // The cursor is the fourth bind, right after the three inputs.
      result = (ResultSet)stmt.getCursor(4);
      setTargetsFromResultSet(result, retList);
    }
    catch (Exception e)
    {
      getCategory().error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return retList;
  }
  
  /**
   *@param context      Servlet context
   *@param image_blob   image data to be saved from db
   *@param imageID      imageID of blob
   *@return             Image reference (IPImage) 
   */
  private static IPImage getImageFromRep(ServletContext context,
                                         BLOB image_blob,
                                         String imageID) throws IPRegistrationException
  {
    InputStream instream = null;
    String imageFilename = null;
    File imageFile = null;
    FileOutputStream imageOS = null;
    boolean successfulCopy = false;

    IPImage image = new IPImage(context, imageID);

    try
    {
      // A null BLOB means no image data; no file is written and the image is returned as is.
      if (image_blob != null)
      {
        try
        {
          instream = image_blob.getBinaryStream();
          imageFilename = image.getRealFilename();
          imageFile = new File(imageFilename);

          imageOS = new FileOutputStream(imageFile);

          int bytes_read=0;
          int bytes_written=0;

          // Copies in chunks of the BLOB's buffer size until the stream returns 0 or -1.
          int buffsize = image_blob.getBufferSize(); 
          byte inbuff[] = new byte[buffsize];
          while ((bytes_read = instream.read(inbuff, 0, buffsize)) > 0)
          {
            imageOS.write(inbuff, 0, bytes_read);
          }
          // Set only after the whole copy, so the finally block can tell a complete file from a
          // partial one.
          successfulCopy = true;
        }
        catch (Exception e)
        {
          throw(new IPRegistrationException("Error copying image blob to file :" + imageFilename + 
                                            ": " + e.getMessage()));
        }
      }
    }
    catch(Exception e)
    {
      throw(new IPRegistrationException("Error reading image element row: " + e.getMessage()));
    }
    finally
    {
      if (instream != null)
      {
        try {instream.close();}
        catch (IOException e) {getCategory().error("Error closing blob input: " + e);}
      }
      if (imageOS != null)
      {
        try 
        {
          imageOS.flush();
          imageOS.close();
        }
        catch (IOException e) {getCategory().error("Error closing image file for writing: " + e);}
      }
      // A failed copy leaves no partial file behind; the file is deleted.
      if (!successfulCopy && imageFile != null)
      {
        imageFile.delete();
      }
    }
    return(image);
  }

  /**
   * Give elementNameNLSID, elementTypeNLSID - this function go to table
   * MGMT_IP_ELEM_PARAM_CLASSES to get list of parameter class names
   *
   *@param     conn             - Database connection
   *@param     elementNameNLSID - Element name nlsid
   *@param     elementTypeNLSID - Element type nlsid
   *@return    The parameter class names, or null if there are none.
   */
  public static String[] getParamClassesFromRep(Connection conn, 
                                               String elementNameNLSID,
                                               String elementTypeNLSID)
  {
    ArrayList retList = new ArrayList();

    PreparedStatement stmt = null;
    ResultSet result = null;
    StringBuffer query = new StringBuffer(2000);
    String[] str = null;

    try
    {
      query.append("SELECT ELEMENT_PARAM_CLASS");
      query.append(" FROM ");
      query.append("MGMT_IP_ELEM_PARAM_CLASSES");
      query.append(" WHERE ELEMENT_NAME_NLSID = ?");
      query.append("  AND ELEMENT_TYPE_NLSID = ?");
      // Class names come back in DISPLAY_ORDER, which is the order the caller shows them.
      query.append("  ORDER BY DISPLAY_ORDER ASC");
      stmt = conn.prepareStatement(query.toString());
      int iBind = 1;
      stmt.clearParameters();
      stmt.setString(iBind, elementNameNLSID);                iBind++;
      stmt.setString(iBind, elementTypeNLSID);                iBind++;
      result = stmt.executeQuery();
      setParamClassesFromResultSet(result, retList);
    }
    catch (Exception e)
    {
      getCategory().error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    // An empty list returns null, not an empty array.
    if (retList.size() > 0)
    {
      str = new String[retList.size()];
      for (int i = 0; i < retList.size(); i++)
      {
        str[i] = (String)retList.get(i);
      }
    }
    return str;
  }

  /**
   * Unpack the given result set into the given ArrayList
   */
  public static void setParamClassesFromResultSet(ResultSet result, ArrayList pClasses) 
                                                       throws IPRegistrationException
  {      
    ArrayList retList = new ArrayList();
      
    try
    {                
      while (result.next())
      {                 
        // Null class names are added as is; unlike JIT target types they are not filtered.
        String paramClass = result.getString(1);
        pClasses.add(paramClass);
      }

    }
    catch(SQLException se)
    {               
      String errMsg = "error setting param classes :" + se;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }               
  }  

   /**
   * Given the edit bean of a report, this function inserts the MGMT_IP_XXX
   * tables with report definition data.
   *
   *@param     context     - Servlet context
   *@param     request     - Current http request
   *@param     editBean    - holds report object
   */
  public static void saveReportToRep(ServletContext context,
                                     HttpServletRequest request,
                                     RepDefEditBean editBean)
                                     throws IPRegistrationException
  {
    IPReport report = editBean.getReport();

    Connection conn = null;
    StringBuffer query = new StringBuffer(2000);
    PreparedStatement stmt = null;    
    String errMsg = null;
    // Everything below runs in one transaction; only reaching the end of the try block clears this
    // flag and allows the commit.
    boolean rollback = true;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    try
    {
      //Acquire connection
      conn = connSrv.getConnection(request);

      //Get owner from login service and upcase
      String currentUser = LoginUtil.getUserName(request);
      // The owner is the logged-in user, upper-cased; a null user name throws and the transaction
      // is rolled back.
      String uCurrentUser = currentUser.toUpperCase().trim();
      report.setOwner(uCurrentUser);

      //Assign unique GUID to new report
      String reportID = generateGUID(conn);
      report.setID(reportID);

      //If a purge policy mode is set (policy exists)
      //Assign it a new non-NULL purge policy id
      if(!report.getPurgePolicyMode().equals("NO_POLICY_MODE"))
      {
        String purgeID = generateGUID(conn);
        report.setPurgePolicyID(purgeID);
      }
      else
      {
        report.setPurgePolicyID(null);
      }

      query.append("INSERT INTO ");
      query.append("MGMT_IP_REPORT_DEF");
      query.append("    (REPORT_GUID,");
      query.append("     SCHEDULE_GUID,");
      query.append("     SCHEDULE_ENABLED,");
      query.append("     STORE_ENABLED,");
      query.append("     PURGE_POLICY_GUID,");
      query.append("     TITLE_NLSID,");
      query.append("     DESCRIPTION_NLSID,");
      query.append("     OWNER,");
      query.append("     CATEGORY_NLSID,");
      query.append("     SUB_CATEGORY_NLSID,");
      query.append("     LAST_EDIT_TIME_UTC,");
      query.append("    LAST_EDIT_BY,");
      query.append("    IS_JIT_TARGET,");
      query.append("    INTERNAL_ONLY,");
      query.append("    PACK_NAME,");
      query.append("    STYLE,");
      query.append("    SHOW_NAVIGATION,");
      query.append("    GENERATE_CONTEXT,");
      query.append("    ADD_TOC,");
      query.append("    PUBLISH_TO_PUBLIC)");
      query.append(" VALUES ");
      query.append("    (hextoraw(?),");
      query.append("     hextoraw(?),");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     hextoraw(?),");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      // The edit time is set by the database in UTC, so it has no bind; the binds below skip it.
      query.append("     mgmt_global.sysdate_utc(),");  //Current system time in UTC
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?,");
      query.append("     ?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      int iBind = 1;
      // Bind order must match the column list above; the report GUID and schedule and purge GUIDs
      // pass through hextoraw.
      stmt.setString(iBind, report.getID());                          iBind++;
      stmt.setString(iBind, report.getSched());                       iBind++;
      stmt.setInt(iBind, report.getScheduleCheckedInt());             iBind++;
      stmt.setInt(iBind, report.getStoreChecked() ? 1 : 0);           iBind++;
      stmt.setString(iBind, report.getPurgePolicyID());               iBind++;
      stmt.setString(iBind, report.getTitleNLS());                    iBind++;
      stmt.setString(iBind, report.getDescNLS());                     iBind++;
      stmt.setString(iBind, report.getOwner());                       iBind++;
      stmt.setString(iBind, report.getCatNLS());                      iBind++;
      stmt.setString(iBind, report.getSubCatNLS());                   iBind++;
      //Last Edit time set above
      stmt.setString(iBind, report.getLastEditBy());                  iBind++;
      stmt.setInt(iBind, report.isJITTarget() ? 1 : 0);               iBind++;
      stmt.setInt(iBind, report.getInternalOnly());                   iBind++;
      stmt.setString(iBind, report.getPackName());                    iBind++;
      stmt.setString(iBind, report.getStyle());                       iBind++;
      stmt.setInt(iBind, report.getShowNavigation() ? 1 : 0);         iBind++;
      stmt.setInt(iBind, report.getGenerateOwnerContext() ? 1 : 0);   iBind++;
      stmt.setInt(iBind, report.getShowTOC().booleanValue() ? 1 : 0); iBind++;
      stmt.setInt(iBind, report.getIsPublic() ? 1 : 0);               iBind++;
      stmt.execute();

      JITSelectionBean targetDataBean = editBean.getJITSelectionBean();
      
      // Report-wide targets come from the JIT selection table on the edit bean, not from the
      // report object.
      IPTarget[] targets = JITSelectionBean.getSelectedTargets(request, targetDataBean.getTableData());
      
      saveReportWideTargets(conn, report.getID(), targets);
  
      //Saves report wide params
      saveParametersForReport(conn, report.getID(), report.getID(), report.getParameters());
  
      //Insert into MGMT_IP_REPORT_DEF_ELEMENTS table and related tables
      saveElementsForReportToRep(conn, report);
       
      //Insert into MGMT_IP_EMAIL_REPORT and MGMT_IP_PURGE_POLICY tables, as applicable
      saveEmailOptionsForReportToRep(conn, report);
      savePurgePolicyForReportToRep(conn, report);

      //Grant view access to each user of the report
      AccessElement[] users = report.getUsers();
      // Every listed user, including the owner entry, is granted view access; a null user list
      // throws and rolls back.
      for(int iUser = 0; iUser < users.length; iUser++)
      {
        AccessElement user = users[iUser];
        grantViewReportToUser(conn, report.getID(), user.getName());
      }
      //Save JIT types to table MGMT_IP_REPORT_DEF_JIT_TYPES
      saveJITTargetTypesToRep(conn, report);
                                     
      //DB side of commit complete
      rollback = false;
     }            
    catch(SQLException se)
    {              
      errMsg = "Error inserting report row For report :" + report.getTitle() +
	       ": " + se;
    }
    catch(IPRegistrationException e)
    {
      errMsg = "Error inserting elements/parameters For report :" + report.getTitle() +
      	       ": " + e;
    }
    catch(Exception e)
    {              
      errMsg = "Unknown Exception in order to save report for :" + report.getTitle() +
	       ": " + e;
    }
    finally
    {
      // Rollback also runs when the commit itself fails, and only then is the error set from the
      // commit.
      if (rollback)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      else
      {
        try
        {
          conn.commit();
        }
        catch(SQLException se)
        {
          errMsg = "Error commiting transaction to save report :" + 
                   report.getTitle() + ": " + se;          
          JDBCUtil.forceTransactionRollback(conn);
        }
      }
      
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);

      // The error is thrown after the connection is closed, so no connection is left open on
      // failure.
      if (errMsg != null)
      {
        getCategory().error(errMsg);
        throw(new IPRegistrationException(errMsg));         
      }
    }
  }

  /**
   * Given report object, and connection object, this function inserts the email settings
   * of the report into MGMT_IP_EMAIL_REPORT, if email is enabled.
   *
   *@param     conn        - Database connection
   *@param     report      - holds report object
   */
  private static void saveEmailOptionsForReportToRep(Connection conn,
                                                     IPReport report) throws IPRegistrationException
  {
    String errMsg = null;
    int email_checked = 0;

    // Nothing is written when email is unset or off; MGMT_IP_EMAIL_REPORT then has no row for the
    // report.
    if ( (report.getEmailChecked() == null) ||
         report.getEmailChecked().equals(Boolean.FALSE))
    {
    }
    else
    {
      email_checked = 1;

      try
      {
        String recipients = report.getEmailRecipients();

        // Semicolons become commas. Example: "a@x;b@y" is stored as "a@x,b@y".
        if ( recipients != null )
          recipients = recipients.replace(';', ',');
                    
        insertEmailSettings(conn, 
            report.getID(),
            email_checked,
            report.getEmailSubject(),
            report.getEmailSender(),
            recipients);                        
      }
      catch(IPRegistrationException e)
      {
        errMsg = "Error inserting elements/parameters For report :" + report.getTitle() +
                 ": " + e;
        throw(new IPRegistrationException(errMsg));
      }
    }
  }
    
    
   /**
   * Insert into MGMT_IP_EMAIL_REPORT
   * tables.
   *
   *@param     conn        - Database connection
   *@param     reportID    - the ID for the report definition
   *@param     email_enabled - flag indicating whether the report will be e-mailed or not
   *@param     subject     - subject line for the e-mail
   *@param     sender      - return address for the notification e-mails
   *@param     recipients  - the list of email recipients
   */
  private static void insertEmailSettings(Connection conn, 
                                          String reportID,
                                          int email_enabled,
                                          String subject,
                                          String sender,
                                          String recipients
                                          ) throws IPRegistrationException
  {
    PreparedStatement stmt = null;    
    int iBind = 0;                    
    StringBuffer query = new StringBuffer(300);
    String errMsg = null;
    try
    {              
      query.append("INSERT INTO ");
      query.append("MGMT_IP_EMAIL_REPORT");
      query.append(" (REPORT_GUID,");
      query.append("  EMAIL_ENABLED,");
      query.append("  EMAIL_SUBJECT,");
      query.append("  EMAIL_SENDER,");
      query.append("  EMAIL_RECIPIENTS)");
      query.append(" VALUES ");
      query.append("  (hextoraw(?),");
      query.append("   ?,");
      query.append("   ?,");
      query.append("   ?,");
      query.append("   ?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      // An empty or blank sender or recipient list is stored as a single space, never as null or
      // an empty string.
      if( sender == null || sender.trim().length() == 0 )
        sender = " ";
      if( recipients == null || recipients.trim().length() == 0 )
        recipients = " ";

      iBind = 1;
      stmt.setString(iBind++, reportID);
      stmt.setInt(iBind++, email_enabled);
      stmt.setString(iBind++, subject);
      stmt.setString(iBind++, sender);
      stmt.setString(iBind++, recipients);

      stmt.execute();
    }
    catch(SQLException e)
    {
      errMsg = "Error saving email options for report : " + reportID +
               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {              
      JDBCUtil.close(stmt);
    }
  }
    
  /**
   * Given report object, and connection object, this function inserts the purge policy
   * of the report into MGMT_IP_PURGE_POLICY.
   * @param     conn        - Database connection
   * @param     report      - holds report object
   */
  private static void savePurgePolicyForReportToRep(Connection conn,
                                                   IPReport report)  throws IPRegistrationException
  {
    // No policy mode means no row; report rows then keep a null purge policy GUID.
    if (report.getPurgePolicyMode().equals("NO_POLICY_MODE"))
    {
      return;      
    }
    PreparedStatement stmt = null;
    int iBind = 0;
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;
    try
    {
      query.append("INSERT INTO ");
      query.append("MGMT_IP_PURGE_POLICY");
      query.append(" (PURGE_POLICY_GUID,");
      query.append("  REPORT_GUID,");
      query.append("  KEEP_NUM_VERSIONS,");
      query.append("  RETENTION_INTERVAL,");
      query.append("  NUM_INTERVALS)");
      query.append(" VALUES ");
      query.append("  (hextoraw(?),");
      query.append("   hextoraw(?),");
      query.append("   ?,");
      query.append("   ?,");
      query.append("   ?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      iBind = 1;
      // Uses the policy GUID assigned in saveReportToRep, so it matches the report row's
      // PURGE_POLICY_GUID.
      stmt.setString(iBind, report.getPurgePolicyID());                          iBind++;
      stmt.setString(iBind, report.getID());                                     iBind++;
      stmt.setInt(iBind, report.getPurgeKeepVersionsIntValue());                 iBind++;
      stmt.setInt(iBind, report.getPurgeRetentionIntervalIntValue());                 iBind++;
      stmt.setInt(iBind, report.getPurgeNumIntervalsIntValue());                 iBind++;
      stmt.execute();
    }
    catch(SQLException e)
    {
      errMsg = "Error saving purge policy for report : " + report.getID() +
               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {              
      JDBCUtil.close(stmt);                                                                         
    }
  }
  /**
   * Given report object, and connection object, this function inserts the JIT types to the MGMT_IP_REPORT_DEF_JIT_TYPES
   *
   *@param     conn        - Database connection
   *@param     report      - holds report object
   */
  private static void saveJITTargetTypesToRep(Connection conn,
                                              IPReport report) throws IPRegistrationException
  {
    // Null and empty type lists both write nothing.
    if (report.getJITTargetTypes() == null)
    {
      return;      
    }
    if (report.getJITTargetTypes().length == 0)
    {
      return;
    }
    PreparedStatement stmt = null;
    int iBind = 1;
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;
    try
    {
      // One row per type, each with its own statement closed before the next; a duplicate type is
      // inserted twice.
      for(int i = 0; i < report.getJITTargetTypes().length; i++)
      {
        query.setLength(0);
        iBind = 1;
        query.append("INSERT INTO ");
        query.append("MGMT_IP_REPORT_DEF_JIT_TYPES");
        query.append(" (REPORT_GUID, TARGET_TYPE)");
        query.append(" VALUES ");
        query.append("  (hextoraw(?), ?)");
        stmt = conn.prepareStatement(query.toString());
        stmt.clearParameters();
        stmt.setString(iBind, report.getID());               iBind++;
        stmt.setString(iBind, report.getJITTargetTypes()[i]); iBind++;
        stmt.execute();
        JDBCUtil.close(stmt);
      }
    }
    catch(SQLException e)
    {
      errMsg = "Error saving JIT Target types for report : " + report.getID() +
               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {              
      JDBCUtil.close(stmt);                                                                         
    }
  }

  /**
   * Given report object, and connection object, this function updates the email settings
   * and the purge policy that the schedule page may change.
   * A non-numeric purge setting is reported as a warning on the request.
   *
   *@param     request     - Current http request
   *@param     conn        - Database connection
   *@param     report      - holds report object
   */
  private static void modifySchedulePageOptions(HttpServletRequest request, Connection conn,
                                                IPReport report)
    throws IPRegistrationException
  {
    String errMsg = null;

    try
    {
      modifyEmailSettings(conn, report);
      modifyPurgePolicy(conn, report);
    }
    catch (NumberFormatException e)
    {
      String warningMsg = "A non-numeric number of purge intervals or keep days was entered";
      Hashtable warnings = new Hashtable();
      warnings.put("titleText", "Warning - Purge policy update failed");
      warnings.put("mainText", warningMsg);
      request.setAttribute("warnings", warnings);      
    }
    catch(IPRegistrationException e)
    {
      errMsg = "Error modifying schedule options For report :" + report.getTitle() +
               ": " + e;
      throw (new IPRegistrationException(errMsg));                 
    }
  }
    
  /**
   * Given report object, and connection object, this function updates the MGMT_IP_XXX
   * table for the email settings.
   * @param     conn        - Database connection
   * @param     report      - holds report object
   */
  private static void modifyEmailSettings(Connection conn,
                                          IPReport report) throws IPRegistrationException, NumberFormatException
  {
    String errMsg = null;
    int email_checked = 0;
    try
    {
      // 0 means no row exists yet, 1 a row with email on, 2 a row with email off.
      int emailEnabledFlag = reportEmailRecordExists(conn, report.getID());
      Boolean bEmailChecked = report.getEmailChecked();
      String sender = report.getEmailSender();
      String subject = report.getEmailSubject();
      String recipients = report.getEmailRecipients();
      if (bEmailChecked != null && bEmailChecked.equals(Boolean.TRUE))
      {
        email_checked = 1;
      }
      if (recipients != null)
      {
        recipients = recipients.replace(';', ',');
      }
      // An existing row, on or off, is always updated, so turning email off keeps the row.
      if (emailEnabledFlag == 2 || emailEnabledFlag == 1)
      {
        updateEmailSettings(conn, report.getID(), email_checked, sender, subject, recipients);
      }
      else if (sender != null && sender.length() != 0 ||
               subject != null && subject.length() != 0 ||
               recipients != null && recipients.length() != 0)
      {
        insertEmailSettings(conn, report.getID(), email_checked, subject, sender, recipients);
      }
    }
    catch(IPRegistrationException e)
    {
      errMsg = "Error modifying email settings For report :" + report.getTitle() +
               ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
  }

  /**
   * Given report object, and connection object, this function updates the MGMT_IP_XXX
   * table for the purge policy .
   * @param     conn        - Database connection
   * @param     report      - holds report object
   */
  private static void modifyPurgePolicy(Connection conn,
                                        IPReport report) throws IPRegistrationException,
                                                                NumberFormatException
  {
    String errMsg = null;
    boolean policyExists = false;
    // A policy exists when the report carries a non-empty purge policy GUID.
    if (report.getPurgePolicyID() != null && report.getPurgePolicyID().length() > 0)
    {
      policyExists = true;
    }      
    String purgeMode = report.getPurgePolicyMode();
    try
    {
      if (policyExists)
      {
        // Switching to no policy deletes the row and clears the GUID in both the table and the
        // report object.
        if (purgeMode.equals("NO_POLICY_MODE"))
        {
          deletePurgePolicyRecord(conn, report.getID(), report.getPurgePolicyID());
          report.setPurgePolicyID(null);
        }
        else
        {
          // The IntValue getters may throw NumberFormatException on non-numeric input; it passes
          // up to modifySchedulePageOptions.
          updatePurgePolicyRecord(conn, report.getID(), report.getPurgePolicyID(), report.getPurgeKeepVersionsIntValue(), 
                                  report.getPurgeRetentionIntervalIntValue(), report.getPurgeNumIntervalsIntValue());
        }
      }
      else if (!purgeMode.equals("NO_POLICY_MODE"))
      {
        insertPurgePolicyRecord(conn, report, report.getPurgeKeepVersionsIntValue(), 
                                report.getPurgeRetentionIntervalIntValue(),report.getPurgeNumIntervalsIntValue());
      }
    }
    catch(NumberFormatException e)
    {
      // Rethrown unchanged so the caller can turn it into a warning.
      throw(e);
    }
    catch(IPRegistrationException e)
    {
      errMsg = "Error modifying elements/parameters For report :" + report.getTitle() +
      	       ": " + e;
      throw(new IPRegistrationException(errMsg));
    }
  }

  /**
   * Deletes the purge policy record of a report and clears the purge policy guid
   * of the report definition.
   *
   *@param     conn        - Database connection
   *@param     reportID    - ID for the report definition
   *@param     purgeID     - ID for the purge policy
   */
   private static void deletePurgePolicyRecord(Connection conn,
                                               String reportID,
                                               String purgeID) throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    PreparedStatement stmt_2 = null;
    int iBind = 0;
    StringBuffer query = new StringBuffer(150);
    String errMsg = null;
    try
    {
      query.append("DELETE FROM ");
      query.append("MGMT_IP_PURGE_POLICY");
      // Both GUIDs are matched, so only the policy belonging to this report is removed.
      query.append(" WHERE REPORT_GUID = hextoraw(?) ");
      query.append("   AND PURGE_POLICY_GUID = hextoraw(?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind, reportID);   iBind++;
      stmt.setString(iBind, purgeID);    iBind++;
      stmt.execute();

      StringBuffer updRptQuery = new StringBuffer(150);
      updRptQuery.append("UPDATE ");
      updRptQuery.append("MGMT_IP_REPORT_DEF");
      // The report row is cleared after the policy row is gone.
      updRptQuery.append(" SET PURGE_POLICY_GUID = NULL ");
      updRptQuery.append(" WHERE REPORT_GUID = hextoraw(?)");
      stmt_2 = conn.prepareStatement(updRptQuery.toString());
      stmt_2.clearParameters();
      iBind = 1;
      stmt_2.setString(iBind, reportID);   iBind++;
      stmt_2.execute();
    }
    catch(SQLException e)
    {
      errMsg = "Error deleting purge policy for report : " + reportID +
               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {              
      JDBCUtil.close(stmt);
      JDBCUtil.close(stmt_2);
    }
  }

  /**
   * This function updates the subject, sender, email recipients, and email_enabled columns of a row in the
   * MGMT_IP_EMAIL_REPORT table for a specific report.
   *
   *@param     conn            - Database connection
   *@param     reportID        - ID for the report definition
   *@param     email_enabled   - flag indicating if email notification of the report is desired
   *@param     sender          - return email address for notifications
   *@param     subject         - subject line for notification emails
   *@param     recipients      - recipient list for e-mail notifications
   *
   */
  private static void updateEmailSettings(Connection conn, String reportID, int email_enabled,
                                          String sender, String subject, String recipients)
                                          throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    int iBind = 0;
    StringBuffer query = new StringBuffer(150);
    String errMsg = null;
    try
    {              
      query.append("UPDATE ");
      query.append("MGMT_IP_EMAIL_REPORT");
      query.append(" SET");
      query.append("   EMAIL_ENABLED = ?,");
      query.append("   EMAIL_SENDER = ?,");
      query.append("   EMAIL_SUBJECT = ?,");            
      query.append("   EMAIL_RECIPIENTS = ?");
      query.append(" WHERE");
      query.append("    REPORT_GUID = hextoraw(?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      iBind = 1;
      stmt.setInt(iBind, email_enabled); iBind++;
      stmt.setString(iBind, sender);     iBind++;
      stmt.setString(iBind, subject);    iBind++;
      stmt.setString(iBind, recipients); iBind++;
      stmt.setString(iBind, reportID);   iBind++;
      stmt.execute();
    }
    catch(SQLException e)
    {
      errMsg = "Error updating email settings for report : " + reportID +
               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {              
      JDBCUtil.close(stmt);
    }
  }

  /**
   * This function updates the MGMT_IP_REPORT_DEF table schedule_guid.  If the schedule
   * is set to run once immediately, then it will also update SCHEDULE_ENABLED flag
   * to -1.
   *
   *@param     conn            - Database connection
   *@param     jobID           - ID of the schedule job
   *@param     reportID        - ID for the report definition
   *@param     schedBean       - the schedule, may be null
   *
   */
  public static void updateReportScheduleGuid(Connection conn,
                                              String jobID,
                                              String reportID,
                                              ScheduleSegmentBean schedBean) throws SQLException
  {
    PreparedStatement stmt = null;
    int iBind = 0;
    String errMsg = null;
    boolean updateSchedEnabledFlag = false;
    String update_1 = "update mgmt_ip_report_def set schedule_guid = hextoraw(?) where report_guid = hextoraw(?)";
    String update_2 = "update mgmt_ip_report_def set schedule_guid = hextoraw(?), schedule_enabled = -1 where report_guid = hextoraw(?)";

    if (schedBean != null)
    {
      int frequency = schedBean.getFrequencyCode();
      String startType = schedBean.getStartType();
      // A frequency code of 1 with start type "now" also sets SCHEDULE_ENABLED to -1, the same
      // code getScheduleFromRep treats as one-time immediate.
      if (frequency == 1 && startType.equals("now"))
      {
        updateSchedEnabledFlag = true;
      }
    }
    try
    {              
      // Both statements bind the job ID and report ID in the same order, so the binds below serve
      // either.
      if (!updateSchedEnabledFlag)
      {
        stmt = conn.prepareStatement(update_1);
      }
      else
      {
        stmt = conn.prepareStatement(update_2);
      }
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind, jobID);          iBind++;
      stmt.setString(iBind, reportID);       iBind++;
      stmt.execute();
    }
    catch(SQLException e)
    {
      errMsg = "Error updating report schedule guid for report : " + reportID +
               ": " + e;
      getCategory().error(errMsg);
      // The original SQLException is rethrown so the caller decides about the transaction.
      throw(e);
    }
    finally
    {              
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Given ip report object, number of versions to keep, retention interval and number of intervals,
   * this function inserts a new record of a specific report's purge policy in the MGMT_IP_PURGE_POLICY table
   *
   *@param     conn                - Database connection
   *@param     report              - the report bean of the report that this purge policy is associated to
   *@param     keepVersions        - the number of reports to keep
   *@param     retentionInterval   - the retention interval
   *@param     numIntervals        - the number of intervals
   */
   private static void insertPurgePolicyRecord(Connection conn,
                                               IPReport report,
                                               int keepVersions,
                                               int retentionInterval,
                                               int numIntervals) throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    PreparedStatement stmt_2 = null;
    int iBind = 0;
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;
    try
    {              
      // The policy gets a new GUID, and the report row is pointed at it right after the insert.
      String purgeID = generateGUID(conn);
      query.append("INSERT INTO ");
      query.append("MGMT_IP_PURGE_POLICY");
      query.append(" (PURGE_POLICY_GUID,");
      query.append("  REPORT_GUID,");
      query.append("  KEEP_NUM_VERSIONS,");
      query.append("  RETENTION_INTERVAL,");
      query.append("  NUM_INTERVALS)");
      query.append(" VALUES ");
      query.append("  (hextoraw(?),");
      query.append("   hextoraw(?),");
      query.append("   ?,");
      query.append("   ?,");
      query.append("   ?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind, purgeID);                         iBind++;
      stmt.setString(iBind, report.getID());                  iBind++;
      stmt.setInt(iBind, keepVersions);                       iBind++;
      stmt.setInt(iBind, retentionInterval);                       iBind++;
      stmt.setInt(iBind, numIntervals);                       iBind++;
      stmt.execute();

      StringBuffer updRptQuery = new StringBuffer(150);
      updRptQuery.append("UPDATE ");
      updRptQuery.append("MGMT_IP_REPORT_DEF");
      updRptQuery.append(" SET PURGE_POLICY_GUID = hextoraw(?) ");
      updRptQuery.append(" WHERE REPORT_GUID = hextoraw(?)");
      stmt_2 = conn.prepareStatement(updRptQuery.toString());
      stmt_2.clearParameters();
      iBind = 1;
      stmt_2.setString(iBind, purgeID);                    iBind++;
      stmt_2.setString(iBind, report.getID());              iBind++;
      stmt_2.execute();
    }
    catch(SQLException e)
    {
      errMsg = "Error saving purge policy for report : " + report.getID() +
               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {              
      JDBCUtil.close(stmt);
      JDBCUtil.close(stmt_2);
    }
  }

    /**
   * This function updates the number of versions to keep, retention interval, and number of intervals
   * of a row in the MGMT_IP_PURGE_POLICY table for a specific report.
   *
   *@param     conn            - Database connection
   *@param     reportID        - ID for the report definition
   *@param     purgeID         - ID for the purge policy definition
   *@param     keepVersions    - number of versions to keep
   *@param     retentionInterval - the retention interval
   *@param     numIntervals    - the number of intervals
   *
   */
  private static void updatePurgePolicyRecord(Connection conn, String reportID, String purgeID, int keepVersions,
                                              int retentionInterval, int numIntervals)
                                               throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    int iBind = 0;
    StringBuffer query = new StringBuffer(150);
    String errMsg = null;
    try
    {              
      query.append("UPDATE ");
      query.append("MGMT_IP_PURGE_POLICY");
      query.append(" SET");
      query.append("   KEEP_NUM_VERSIONS = ?,");
      query.append("   RETENTION_INTERVAL = ?,");
      query.append("   NUM_INTERVALS = ?");
      query.append(" WHERE");
      query.append("    REPORT_GUID = hextoraw(?) AND PURGE_POLICY_GUID = hextoraw(?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      iBind = 1;
      stmt.setInt(iBind, keepVersions);   iBind++;
      stmt.setInt(iBind, retentionInterval);   iBind++;
      stmt.setInt(iBind, numIntervals);   iBind++;
      stmt.setString(iBind, reportID);    iBind++;
      stmt.setString(iBind, purgeID);     iBind++;
      stmt.execute();
    }
    catch(SQLException e)
    {
      errMsg = "Error updating purge policy for report : " + reportID +
               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {              
      JDBCUtil.close(stmt);
    }
  }
  
  //Private function executes table lookups and determines if report has any record
  //in the MGMT_IP_EMAIL_REPORT table
  //RETURNS:  0 - No record in MGMT_IP_EMAIL_REPORT for repDef
  //          1 - Email notication to occur
  //          2 - Email dont notify
  private static int reportEmailRecordExists(Connection conn,
			                     String reportID) throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
    int iBind = 1;
    StringBuffer query = new StringBuffer(200);
    String errMsg = null;
    int retFlag = 0;
    try
    {              
      query.append("SELECT EMAIL_ENABLED FROM ");
      query.append("MGMT_IP_EMAIL_REPORT");
      query.append(" WHERE REPORT_GUID = hextoraw(?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      stmt.setString(iBind, reportID);                   
      result = stmt.executeQuery();
      // If several rows exist, the last row decides the result.
      while (result.next())
      {                 
      	int email_checked = result.getInt(1);
	      // Only 1 counts as enabled; any other value, including 0, returns 2.
	      if(email_checked == 1)
	      {
          // Email enabled
	        retFlag = 1;
	      }
        else
        {
          // Email disabled
          retFlag = 2;
        }       
       }//While more rows are left...                     
     }
     catch(SQLException e)
     {
       errMsg = "Error selecting email settings for report : " + reportID +
                ": " + e;
       getCategory().error(errMsg);
       throw(new IPRegistrationException(errMsg));         
     }
     finally
     {              
      JDBCUtil.close(stmt, result);
     }
     return(retFlag);
  }                                                 

  /**
   * Given report object, and connection object, this function inserts data into the MGMT_IP_REPORT_DEF_ELEMENTS
   * and subordinate tables. For image elements, the image file is written into the repository.
   *
   *@param     conn        - Database connection
   *@param     report      - holds report object
   */
  private static void saveElementsForReportToRep(Connection conn,
                                                 IPReport report)
                                                 throws IPRegistrationException
  {
    IPElement[] elements = report.getElements();
    int iElem = -1;
    String errMsg = null;
    //NOTENOTE: might be case of no elements.
    if (elements == null)
    {
      return;
    }
    try
    {              
      String reportID = report.getID();
      for (iElem = 0; iElem < elements.length; iElem++)
      {
        // ELEMENT_ORDER is 1-based. Example: the first element in the array is stored as order 1.
        saveIndividualElementToRep(conn, reportID, elements[iElem], new Integer(iElem + 1));
        IPTarget[] targets = elements[iElem].getTargets();
        if (targets != null)
        {
          for (int iTarg = 0; iTarg < targets.length; iTarg++)
          {
            saveIndividualTargetToRep(conn, reportID, elements[iElem].getID(), targets[iTarg]);
          }
        }
        saveImageForElement(conn, elements[iElem]);
        // Element parameters use the element's own report ID, which saveIndividualElementToRep has
        // just set.
        saveParametersForReport(conn, elements[iElem].getReportID(), 
                                elements[iElem].getID(), elements[iElem].getParametersToSave());

      }//While more elems
    }
    catch(SQLException e)
    {
      // iElem is -1 only if the failure happens before the loop starts.
      errMsg = "Error saving element :" + 
                  (iElem == -1 ? "(null)" : elements[iElem].getName()) +
		               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
  }
  
  //Revoke ALL grants for repDef
  private static void revokeAllGrantsForReport(Connection conn,
                                               String reportID,
                                               String owner) throws SQLException
  {    
    PreparedStatement stmt = null;
    int iBind = 0;
    HashMap params = null;
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;
    try
    {              
      query.append(" BEGIN ");
      // Revokes every grant on the report; callers grant the current users again afterwards in the
      // same transaction.
      query.append("   MGMT_USER.REVOKE_VIEW_REPORT_ALL(HEXTORAW(?), ?); ");
      query.append(" END; ");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind, reportID); iBind++;
      stmt.setString(iBind, owner); iBind++;                        
      stmt.execute();
      if(getCategory().isDebugEnabled())
      {
        getCategory().debug("Revoked VIEW_REPORT to all  user(s) of reportID :" + reportID + ":");
      }
    }
    catch(SQLException se)
    {              
      errMsg = "Error revoking privileges for all users for report ID :" + reportID + ": " + se;
      throw(new SQLException(errMsg));
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  //Save the individual element into the REPORT_DEF_ELEMENTS table
  private static void saveIndividualElementToRep(Connection conn,
                                                 String reportID,
                                                 IPElement element,
                                                 Integer elemNumber)
                                                 throws IPRegistrationException, SQLException
  {
     
    PreparedStatement stmt = null;
    int iBind = 0;                    
    HashMap params = null;
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;
    try
    {              
      // A new element GUID is set on the element object, so the caller can read it back for
      // dependent rows.
      String elementID = generateGUID(conn);
      element.setID(elementID);
      element.setReportID(reportID);

      query.append("INSERT INTO ");
      query.append("MGMT_IP_REPORT_DEF_ELEMENTS");
      query.append(" (REPORT_GUID,");
      query.append("  ELEMENT_GUID,");
      query.append("  IMAGE_GUID,");
      query.append("  ELEMENT_NAME_NLSID,");
      query.append("  ELEMENT_TYPE_NLSID,");
      query.append("  HEADER_NLSID,");
      query.append("  ELEMENT_ORDER,");
      query.append("  ELEMENT_ROW)");
      query.append(" VALUES ");
      query.append("  (hextoraw(?),");
      query.append("   hextoraw(?),");
      query.append("   hextoraw(?),");
      query.append("   ?,");
      query.append("   ?,");
      query.append("   ?,");
      query.append("   ?,");
      query.append("   ?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      iBind = 1;
      stmt.setString(iBind, element.getReportID());                   iBind++;
      stmt.setString(iBind, element.getID());                         iBind++;
      // A null image ID is bound as null, so elements without an image have a null IMAGE_GUID.
      stmt.setString(iBind, element.getImage().getID());             iBind++;
      stmt.setString(iBind, element.getName());                       iBind++;
      stmt.setString(iBind, element.getType());                       iBind++;
      stmt.setString(iBind, element.getHeader());                     iBind++;
      // Order and row are bound as strings.
      stmt.setString(iBind, elemNumber.toString());                   iBind++;
      stmt.setString(iBind, element.getRow().toString());             iBind++;
      stmt.execute();
    }
    catch(SQLException se)
    {              
      errMsg = "Error inserting Element for report: " + se;
      throw(new SQLException(errMsg));   
    }
    finally
    {
      JDBCUtil.close(stmt);   
    }
  }

  //Grant VIEW_REPORT to user for report
  private static void grantViewReportToUser(Connection conn,
                                            String reportID,
                                            String user)
                                            throws IPRegistrationException, SQLException
  {
    OracleCallableStatement stmt = null;
    int iBind = 0;                    
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;

    // The user name is upper-cased and trimmed before granting; a null user throws
    // NullPointerException.
    String uUser = user.toUpperCase().trim();
      
    //Grant the privilege
    try
    {                                   
      query.append("  BEGIN ");        
      query.append("    MGMT_IP.GRANT_REPORT_TO_USER(?, HEXTORAW(?)); ");
      query.append("  END; ");                 
      stmt = (OracleCallableStatement)conn.prepareCall(query.toString());          
      stmt.clearParameters();                            
      iBind = 1;           
      stmt.setString(iBind, uUser); iBind++;
      stmt.setString(iBind, reportID); iBind++;            
      stmt.execute();
      if(getCategory().isDebugEnabled())
      {
        getCategory().debug("Granted VIEW_REPORT for report ID :" + reportID + ": to user :" + uUser + ":");
      }
    }
    catch(SQLException se)
    {
      errMsg = "SQL Error granting access for reportID : " + reportID + ": to user :" + uUser + ": " + se;
      throw(new SQLException(errMsg));   
    }
    catch(Exception e)
    {
      errMsg = "unknown Error granting access for reportID : " + reportID + ": to user :" + uUser + ": " + e;
      throw (new IPRegistrationException(errMsg));         
    }
    finally
    { 
      JDBCUtil.close(stmt);   
    }
  }

 //Save  target to table MGMT_IP_REPORT_ELEM_TARGETS, as applicable
  private static void saveIndividualTargetToRep(Connection conn,
						String reportID,
                                                String elementID,
                                                IPTarget target)
                                                throws IPRegistrationException, SQLException
  {
    PreparedStatement stmt = null;
    int iBind = 0;
    HashMap params = null;
    StringBuffer query = new StringBuffer(2000);
    String errMsg = null;                                           
    try
    {
      // The report and element IDs are also written into the target object, so the caller's
      // targets are changed.
      target.setReportID(reportID);
      target.setElementID(elementID);                        
      query.append("INSERT INTO ");
      query.append("MGMT_IP_REPORT_ELEM_TARGETS");
      query.append(" (REPORT_GUID,");
      query.append("  ELEMENT_GUID,");
      query.append("  TARGET_GUID,");
      query.append("  TARGET_NAME,");
      query.append("  TARGET_TYPE)");
      query.append(" VALUES ");
      query.append("  (hextoraw(?),");
      query.append("   hextoraw(?),");
      query.append("   hextoraw(?),");
      query.append("   ?,");
      query.append("   ?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();                                              
      iBind = 1;                                                                                                                          
      stmt.setString(iBind, target.getReportID());              iBind++;
      stmt.setString(iBind, target.getElementID());              iBind++;
      stmt.setString(iBind, target.getID());             iBind++;
      stmt.setString(iBind, target.getName());          iBind++;
      stmt.setString(iBind, target.getType());          iBind++;
      stmt.execute();
    }
    catch(SQLException se)
    {
      errMsg = "Error inserting target for Element: " + se;
      throw(new SQLException(errMsg));   
    }
    finally
    {              
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Given a report ID and a list of element IDs that are to be deleted for that report definition, this 
   * function removes entries in MGMT_IP_REPORT_DEF_ELEMENTS for those elements
   *
   *@param conn    Database connection
   *@param reportID   ID of the report
   *@param elemIDs  List of element IDs for elements that have been deleted from the report definitions
   */
  private static void deleteUnusedElementsForReport(Connection conn,
                                                    String reportID,
                                                    ArrayList elemIDs) 
                                                    throws IPRegistrationException
  {
    if (elemIDs == null)
    {
      return;
    }
    // Each element is deleted with its own statement; the first failure stops the loop and is
    // thrown.
    for (int ei = 0; ei < elemIDs.size(); ei++)
    {
      int iBind = 0;
      PreparedStatement stmt = null;
      try
      {              
        String elementID = (String)elemIDs.get(ei);
	      
        StringBuffer delRow = new StringBuffer(2000);
        delRow.append("DELETE FROM ");
        delRow.append("MGMT_IP_REPORT_DEF_ELEMENTS");
        delRow.append(" WHERE REPORT_GUID = hextoraw(?) ");
        delRow.append("  AND ELEMENT_GUID = hextoraw(?) ");
        stmt = conn.prepareStatement(delRow.toString());
        stmt.clearParameters();
        iBind = 1;
        stmt.setString(iBind, reportID);      iBind++;
        stmt.setString(iBind, elementID);     iBind++;
        stmt.execute();

        int delCount = stmt.getUpdateCount();
        getCategory().debug("Deleted :" + delCount + ": element row(s) for reportID :" + reportID + 
                     ": element ID :" + elementID + ":");
	JDBCUtil.close(stmt);
       }
       catch(SQLException se)
       {
         String errMsg = "Error deleting element(s) For reportID :" + reportID +  ": " + se;
         throw(new IPRegistrationException(errMsg));         
       }
       finally
       {
         JDBCUtil.close(stmt);
       }
      
    }
  }

  /**
   * Given a report ID, this function removes ALL entries in MGMT_IP_REPORT_ELEM_PARAMS.
   *
   *@param conn    Database connection
   *@param reportID   ID of the report
   */
  private static void deleteAllParametersForReport(Connection conn,
                                             String reportID) 
                                             throws IPRegistrationException
  {
     PreparedStatement stmt = null;
     int iBind = 0;
     StringBuffer delRow = new StringBuffer(2000);
     
     try
     {
       delRow.append("DELETE FROM ");
       // Removes parameters for all elements of the report and the report-wide ones, because every
       // parameter is reinserted afterwards.
       delRow.append("MGMT_IP_REPORT_ELEM_PARAMS");
       delRow.append(" WHERE REPORT_GUID = hextoraw(?) ");
       
       stmt = conn.prepareStatement(delRow.toString());
       stmt.clearParameters();
       
       iBind = 1;
       stmt.setString(iBind, reportID);     iBind++;
       stmt.execute();
       
       int delCount = stmt.getUpdateCount();
       getCategory().debug("Deleted :" + delCount + ": parameters for reportID :" + reportID + ":");
     }
     catch (SQLException se)
     {
       String errMsg = "Error deleting parameter(s) For reportID :" + reportID +  ": " + se;
       throw(new IPRegistrationException(errMsg));         
     }
     finally
     {
       JDBCUtil.close(stmt);
     }
  }

  /**
   * Given a report ID, this function removes image entry in MGMT_IP_REPORT_ELEM_IMAGE.
   *
   *@param conn    Database connection
   *@param reportID   ID of the report
   */
  private static void deleteImageForElement(Connection conn,
                                          String reportID) 
                                          throws IPRegistrationException
  {
  
    PreparedStatement stmt = null;
    int iBind = 0;
    StringBuffer delRow = new StringBuffer(2000);
     
    try
    {
      delRow.append("DELETE FROM ");
      // Removes the images of all elements of the report; saveImageForElement inserts them again.
      delRow.append("MGMT_IP_REPORT_ELEM_IMAGE");
      delRow.append(" WHERE REPORT_GUID = hextoraw(?) ");
       
      stmt = conn.prepareStatement(delRow.toString());
      stmt.clearParameters();
       
      iBind = 1;
      stmt.setString(iBind, reportID);     iBind++;
      stmt.execute();
       
      int delCount = stmt.getUpdateCount();
      getCategory().debug("Deleted :" + delCount + ": image for reportID :" + reportID + ":");
    }
    catch (SQLException se)
    {
      String errMsg = "Error deleting image For reportID :" + reportID +  ": " + se;
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {
      JDBCUtil.close(stmt);
    } 
  }

  // Removes all entries in MGMT_IP_REPORT_ELEM_TARGETS for the report
  private static void deleteAllTargetsForElement(Connection conn,
						 String reportID)
                                                 throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    int iBind = 0;
    StringBuffer delRow = new StringBuffer(2000);

    try
    {
      delRow.append("DELETE FROM ");
      // Removes both element targets and report-wide targets, since both live in this table.
      delRow.append("MGMT_IP_REPORT_ELEM_TARGETS");
      delRow.append(" WHERE REPORT_GUID = hextoraw(?) ");

      stmt = conn.prepareStatement(delRow.toString());
      stmt.clearParameters();

      iBind = 1;
      stmt.setString(iBind, reportID);     iBind++;
      stmt.execute();

      int delCount = stmt.getUpdateCount();
      getCategory().debug("Deleted :" + delCount + ": targets for reportID :" + reportID + ":");
    }
    catch (SQLException se)
    {
      String errMsg = "Error deleting targets(s) For reportID :" + reportID +  ": " + se;
      throw(new IPRegistrationException(errMsg));         
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  // Saves the report-wide targets, using the report ID as element ID
  private static void saveReportWideTargets(Connection conn,
					    String reportID,
                                            IPTarget[] targets)
                                            throws IPRegistrationException
  {
    try
    {
      if(targets != null)
      {
        for (int i = 0; i < targets.length; i++)
        {
          // Report-wide targets are stored with the report ID as element ID.
          saveIndividualTargetToRep(conn, reportID, reportID, targets[i]);
        }
      }
    }
    catch(SQLException se)
    {
      String errMsg = "Error inserting report-wide targets For reportID :" + 
                      reportID;
      throw (new IPRegistrationException(errMsg));
    }
  }
                                                                                
  //Save parameters for a report of element                         
  private static void saveParametersForReport(Connection conn,
					      String reportID,
                                              String elementID,
                                              HashMap parameters)
                                              throws IPRegistrationException
  {
    // A null map saves nothing.
    if (parameters == null) return;
     
    Set paramKeys = parameters.keySet();
    Iterator paramKeyEntries = paramKeys.iterator();
    while (paramKeyEntries.hasNext())
    {
      StringBuffer insRow = new StringBuffer();
      PreparedStatement stmt = null;
      String paramKey = null;
      String paramValue = null;
      
      try
      {
        // Each key gets its own insert; a failure stops at that key and earlier rows stay in the
        // open transaction.
        insRow = new StringBuffer(2000);        
        paramKey = (String)paramKeyEntries.next();
        paramValue = (String)parameters.get(paramKey);

        insRow.append("INSERT INTO ");
        insRow.append("MGMT_IP_REPORT_ELEM_PARAMS");
        insRow.append(" (REPORT_GUID, ELEMENT_GUID, PARAM, VALUE) ");
        insRow.append(" VALUES (hextoraw(?), hextoraw(?), ?, ?) ");
                                                                                
        stmt = conn.prepareStatement(insRow.toString());
        stmt.clearParameters();
        int iBind = 1;
        stmt.setString(iBind, reportID);            iBind++;
        stmt.setString(iBind, elementID);           iBind++;
        stmt.setString(iBind, paramKey);            iBind++;
        stmt.setString(iBind, paramValue);          iBind++;
        stmt.execute();

        getCategory().debug("For reportID :" + reportID + ": and elementID :" + elementID + 
                            ": Wrote :" + paramKey + " := " + paramValue + ":");     
      }
      catch (SQLException se)
      {                                                                          
        String errMsg = 
                "Error inserting parameter(s) For reportID :" + reportID +
                ": and elementID :" + elementID +  
                ": Wrote :" + paramKey + " := " + paramValue;
        throw (new IPRegistrationException(errMsg));
      }
      finally
      {
        JDBCUtil.close(stmt);
      }
    }
  }
                                                                                
  //Save image to blob object for element
  //cannot leave loose transaction handles
  private static void saveImageForElement(Connection conn,
                                          IPElement element)
                                          throws IPRegistrationException
  {
    PreparedStatement stmt1 = null;
    PreparedStatement stmt2 = null;
    String errMsg = null;
    StringBuffer insRow = new StringBuffer();

    ResultSet result = null;
    OutputStream outstream = null;            
    String imageFilename = null;
    FileInputStream imageIS = null;
                                                                                
    String elementID = element.getID();
    String reportID = element.getReportID();
    String imageID = element.getImage().getID();

    // Elements without an image ID write no image row.
    if ( imageID == null ) return;

    try
    {

    insRow = new StringBuffer(2000);                               
    insRow.append("INSERT INTO ");
    insRow.append("MGMT_IP_REPORT_ELEM_IMAGE");
    insRow.append(" (REPORT_GUID, ELEMENT_GUID, IMAGE_GUID, IMAGE_DATA) ");
    // The row is inserted with an empty BLOB first; the BLOB is then selected FOR UPDATE to lock
    // the row and get a locator to write into.
    insRow.append(" VALUES (hextoraw(?), hextoraw(?), hextoraw(?), empty_blob()) ");
    stmt1 = conn.prepareStatement(insRow.toString());
    stmt1.clearParameters();
    int iBind = 1;
    stmt1.setString(iBind, reportID);              iBind++;
    stmt1.setString(iBind, elementID);             iBind++;
    stmt1.setString(iBind, imageID);
    iBind++;
    stmt1.execute();
                               
    try
    {
    BLOB image_blob = null;
    StringBuffer query = new StringBuffer();
    query.append("SELECT IMAGE_DATA FROM ");
    query.append("MGMT_IP_REPORT_ELEM_IMAGE");
    query.append(" WHERE REPORT_GUID = hextoraw(?) ");
    query.append("   AND ELEMENT_GUID = hextoraw(?) ");
    query.append("   AND IMAGE_GUID = hextoraw(?) ");
    query.append(" FOR UPDATE");

    stmt2 = conn.prepareStatement(query.toString());
    stmt2.clearParameters();

    iBind = 1;
    stmt2.setString(iBind, reportID);    iBind++;
    stmt2.setString(iBind, elementID);   iBind++;
    stmt2.setString(iBind, imageID);     iBind++;

    result = stmt2.executeQuery();
    // The row inserted just above is expected here; if it is absent, getBLOB fails and the image
    // save fails.
    result.next();

    image_blob = (BLOB)((OracleResultSet)result).getBLOB(1);

    outstream = image_blob.setBinaryStream(0L);

    try
    {
    imageFilename = element.getImage().getRealFilename();
    imageIS = new FileInputStream(imageFilename);
    int bytes_read=0;
    int bytes_written=0;
                                                                                
    // The file is copied in chunks of the BLOB's buffer size.
    int buffsize = image_blob.getBufferSize();
    byte inbuff[] = new byte[buffsize];

    while ((bytes_read = imageIS.read(inbuff, 0, buffsize)) > 0) 
    {
      outstream.write(inbuff, 0, bytes_read);
    }
    }
    catch (Exception e)
    {
      errMsg = "Error writing image file : " + imageFilename + ": to  blob :" + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }
    }
    catch (Exception e)
    {
      errMsg = "Error getting blob placeholder for image copy: " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }
    }
    catch (SQLException se)
    {
      errMsg = "Error saving image for  imageID :" + imageID + ": and reportID :" + reportID +
               ": and elementID :" + elementID + ":";
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {
      if (imageIS != null)
      {
        try {imageIS.close();}       
        catch (IOException e) {getCategory().error("Error closing image file for reading: " + e);} 
      }

      // The BLOB stream is flushed and closed before the statements, so its data is written while
      // the locator is still valid.
      if (outstream != null)
      {
        try 
        {
          outstream.flush();
          outstream.close();
        }
        catch (IOException e) {getCategory().error("Error closing image blob for writing: " + e);}
      }
      JDBCUtil.close(result);
      JDBCUtil.close(stmt1);
      JDBCUtil.close(stmt2);
    }
  }

  /**
   * Given the edit bean of a report, this function updates data in the MGMT_IP_XXX
   * tables for particular report; a report without ID is saved as a new report
   *
   *@param     context     - Servlet context
   *@param     request     - Current http request
   *@param     editBean    - holds report object
   */
  public static void modifyReportToRep(ServletContext context,
                                       HttpServletRequest request,
                                       RepDefEditBean editBean)
                                       throws IPRegistrationException
  {
    //Modified report
    IPReport report = editBean.getReport();
                                                                                
    Connection conn = null;
    StringBuffer query = new StringBuffer(2000);
    PreparedStatement stmt = null;
    Locale locale = NLSUtil.getClientLocale(request);
    String strLocale = locale.toString();
    String errMsg = null;

    boolean rollback = true;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    try
    {
      // A report without ID is saved as new through saveReportToRep, which opens and commits its
      // own connection.
      if(report.getID() == null) 
      {
        saveReportToRep(context, request, editBean);
        return;
      }      
      //Get owner from login service and upcase
      String currentUser = LoginUtil.getUserName(request);
      String uCurrentUser = currentUser.toUpperCase().trim();
                                                                                
      //Acquire connection
      conn = connSrv.getConnection(request);

      String reportID = report.getID();
                                                                                
      //Update the report row
      query.append("UPDATE ");
      query.append("MGMT_IP_REPORT_DEF");
      query.append(" SET");
      query.append("    TITLE_NLSID = ?,");
      query.append("    DESCRIPTION_NLSID = ?,");
      query.append("    CATEGORY_NLSID = ?,");
      query.append("    SUB_CATEGORY_NLSID = ?,");
      query.append("    LAST_EDIT_BY = ?,");
      // The edit time is set by the database in UTC and has no bind.
      query.append("    LAST_EDIT_TIME_UTC = mgmt_global.sysdate_utc(),");  //Current system time in UTC
      query.append("    IS_JIT_TARGET= ?,");
      query.append("    STYLE = ?,");
      query.append("    SHOW_NAVIGATION = ?,");
      query.append("    GENERATE_CONTEXT = ?,");
      query.append("    PUBLISH_TO_PUBLIC = ?,");
      query.append("    ADD_TOC = ?,");
      query.append("    SCHEDULE_ENABLED = ?,");
      query.append("    STORE_ENABLED = ?,");
      // The last published time comes from the report object; a null value clears it.
      query.append("    LAST_PUBLISHED_UTC = ?");
      query.append(" WHERE");
      query.append("    REPORT_GUID = hextoraw(?)");

      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      int iBind = 1;      
      stmt.setString(iBind, report.getTitleNLS());                    iBind++;
      stmt.setString(iBind, report.getDescNLS());                     iBind++;
      stmt.setString(iBind, report.getCatNLS());                      iBind++;
      stmt.setString(iBind, report.getSubCatNLS());                   iBind++;
      stmt.setString(iBind, uCurrentUser);                            iBind++;
      //Last Edit time set above
      stmt.setInt(iBind, report.isJITTarget() ? 1 : 0);               iBind++;
      stmt.setString(iBind, report.getStyle());                       iBind++;
      stmt.setInt(iBind, report.getShowNavigation() ? 1 : 0);         iBind++;
      stmt.setInt(iBind, report.getGenerateOwnerContext() ? 1 : 0);   iBind++;
      stmt.setInt(iBind, report.getIsPublic() ? 1 : 0);               iBind++;
      stmt.setInt(iBind, report.getShowTOC().booleanValue() ? 1 : 0); iBind++;
      stmt.setInt(iBind, report.getScheduleCheckedInt());             iBind++;
      stmt.setInt(iBind, report.getStoreChecked() ? 1 : 0);           iBind++;
      stmt.setTimestamp(iBind, report.getLastPubTime());              iBind++;
      // The report GUID is the last bind, matching the WHERE clause.
      stmt.setString(iBind, reportID);                                iBind++;
      stmt.execute();

      //We always delete our targets - since the selection may have moved
      //from report-wide to individual elements or vice-verca
      deleteAllParametersForReport(conn, report.getID());   
      deleteAllTargetsForElement(conn, reportID);
      deleteImageForElement(conn, reportID);
                                      
      JITSelectionBean targetDataBean = editBean.getJITSelectionBean();
      
      // Report-wide targets again come from the JIT selection table on the edit bean.
      IPTarget[] targets = JITSelectionBean.getSelectedTargets(request, targetDataBean.getTableData());
      
      saveReportWideTargets(conn, report.getID(), targets);

      //Saves report wide params
      saveParametersForReport(conn, reportID, reportID, report.getParameters());
                                                                                
      //Insert into MGMT_IP_REPORT_DEF_ELEMENTS table and related tables
      modifyElementsForReportToRep(conn, report, strLocale);
                                 
      //Insert into MGMT_IP_EMAIL_REPORT and MGMT_IP_PURGE_POLICY tables, as applicable
      modifySchedulePageOptions(request, conn, report);
                                     
      //Insert into MGMT_IP_REPORT_DEF_JIT_TYPES  table
      modifyJITTargetTypesToRep(conn, report);

      // Grants are rebuilt from scratch: all revoked, then granted again to each listed user.
      revokeAllGrantsForReport(conn, report.getID(), report.getOwner());
                                                                                
      //Grant view access to each user of the report
      AccessElement[] users = report.getUsers();
      for(int iUser = 0; iUser < users.length; iUser++)
      {
        String userName = users[iUser].getName();
        grantViewReportToUser(conn, report.getID(), userName);
      }
      //Db side of commit complete
      rollback = false;
     }
    catch(SQLException se)
    {
      errMsg = "Error modifying report row For report :" + report.getTitle() +
	       ": " + se;
    }
    catch(IPRegistrationException e)
    {
      errMsg = "Error modifying elements/parameters For report :" + report.getTitle() +
      	       ": " + e;
    }
    catch(Exception e)
    {
      errMsg = "Unknown Exception in order to modify report for :" + report.getTitle() +
	       ": " + e;
    }
    finally
    {
      // Rollback also runs when the commit fails, and only then is the commit error set.
      if (rollback)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      else
      {
        //Otherwise, commit transaction
        try
        {
          conn.commit();
        }
        catch(SQLException se)
        {
          errMsg = "Error commiting transaction to update report :" + 
                   report.getTitle() + ": " + se;
          JDBCUtil.forceTransactionRollback(conn);
        }
      }
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
      // Unlike saveReportToRep, the error is thrown without being logged here.
      if (errMsg != null) 
      {
        throw(new IPRegistrationException(errMsg));
      }
    }
  }

  /**
   * Update the last published date of an existing report
   *
   *@param     context     - Servlet context
   *@param     request     - Current http request
   *@param     reportID    - ID of the report
   *@param     timestamp   - the last published date
   */
  public static void updateLastPublishedDate(ServletContext context,
                                             HttpServletRequest request,
                                             String reportID,
                                             Timestamp timestamp)
    throws IPRegistrationException
  {    
    Connection conn = null;
    StringBuffer query = new StringBuffer(2000);
    PreparedStatement stmt = null;
    String errMsg = null;
    boolean rollback = true;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    try
    {
     
      //Acquire connection
      conn = connSrv.getConnection(request);
                                                                                
      //Update the report row
      query.append("UPDATE ");
      query.append("MGMT_IP_REPORT_DEF");
      query.append(" SET");
      // The timestamp is stored as given; no UTC conversion is done here.
      query.append("    LAST_PUBLISHED_UTC = ? ");
      query.append(" WHERE");
      query.append("    REPORT_GUID = hextoraw(?)");

      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      int iBind = 1;      
      stmt.setTimestamp(iBind, timestamp);   iBind++;
      stmt.setString(iBind, reportID);       iBind++;
      stmt.execute();
      //Db side of commit complete
      rollback = false;
    }
    catch(SQLException se)
    {
      errMsg = "Error updating last published date For reportID :" + reportID +
	       ": " + se;
    }
    catch(Exception e)
    {
      errMsg = "Unknown Exception in order to update last published date for reportID :" + reportID + ": " + e;
    }
    finally
    {
      if (rollback)
      {
       JDBCUtil.forceTransactionRollback(conn);
      }
      else
      {
        //Otherwise, commit transaction
        try
        {
          conn.commit();
        }
        catch(SQLException se)
        {
          errMsg = "Error commiting transaction to update last published date for reportID :" + reportID + 
                   ": " + se;
          JDBCUtil.forceTransactionRollback(conn);
        }
      }
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
      if (errMsg != null) 
      {
        throw(new IPRegistrationException(errMsg));
      }
    }  
  }

  //Delete removed elements, then update or insert the remaining ones
  private static void modifyElementsForReportToRep(Connection conn,
                                                   IPReport report,
                                                   String strLocale)
                                                   throws IPRegistrationException
  {
    IPElement[] elements = null;
    int iElem = -1;
    String errMsg = null;
    try
    {              
       String reportID = report.getID();
       
      //Delete unused elements - leave the transaction open for now (we are in the middle of multiple operations)
      //If an exception is thrown, the caller should rollback the transaction
      ArrayList delElems = report.getElementsToDelete();
      // Removed elements are deleted first, in the same open transaction; the caller commits or
      // rolls back.
      deleteUnusedElementsForReport(conn, reportID, delElems);

      elements = report.getElements();

      //NOTENOTE: might be case of no elements.
      if(elements == null)
      {
        return;
      }
      
      for (iElem = 0; iElem < elements.length; iElem++)
      {
        // Every element is tied to the report first, because new elements and their parameters are
        // saved with this report ID.
        elements[iElem].setReportID(report.getID());
        modifyIndividualElementToRep(conn, reportID, elements[iElem], new Integer(iElem + 1));
        String elementID = elements[iElem].getID();

        IPTarget[] targets = elements[iElem].getTargets();
        if (targets != null)
        {
          for (int iTarg = 0; iTarg < targets.length; iTarg++)
          {
            // Targets are inserted fresh, since modifyReportToRep deleted all of them beforehand.
            saveIndividualTargetToRep(conn, reportID, elementID, targets[iTarg]);
          }
        }
        saveImageForElement(conn, elements[iElem]);
        

        saveParametersForReport(conn, elements[iElem].getReportID(), 
                                elements[iElem].getID(), elements[iElem].getParametersToSave());
      }//While more elems
    }
    catch(SQLException e)
    {
      errMsg = "Error saving element :" + 
                  (iElem == -1 ? "(null)" : elements[iElem].getName()) +
		               ": " + e;
      getCategory().error(errMsg);
      throw(new IPRegistrationException(errMsg));         
    }
  }
  
  //modify the individual element in the REPORT_DEF_ELEMENTS table
  private static void modifyIndividualElementToRep(Connection conn,
                                                   String reportID,
                                                   IPElement element,
                                                   Integer elemNumber)
                                                   throws IPRegistrationException, SQLException
  {
    StringBuffer query = new StringBuffer(2000);
    PreparedStatement stmt = null;
    String errMsg = null;
    try
    {              
      //Insert the element if it is new
      if(element.getID() == null)
      {
        saveIndividualElementToRep(conn, reportID, element, elemNumber);
        return;
      }      
      
      query.append("UPDATE ");
      query.append("MGMT_IP_REPORT_DEF_ELEMENTS");
      query.append(" SET");
      query.append("    ELEMENT_NAME_NLSID = ?,");
      query.append("    ELEMENT_TYPE_NLSID = ?,");
      query.append("    HEADER_NLSID = ?,");
      query.append("    ELEMENT_ORDER = ?,");
      query.append("    ELEMENT_ROW = ?,");
      query.append("    IMAGE_GUID = hextoraw(?)");
      query.append(" WHERE");
      query.append("   REPORT_GUID = hextoraw(?)");
      query.append("   AND ELEMENT_GUID = hextoraw(?)");
      stmt = conn.prepareStatement(query.toString());
      stmt.clearParameters();
      int iBind = 1;
      stmt.setString(iBind, element.getName());                  iBind++;
      stmt.setString(iBind, element.getType());                  iBind++;
      stmt.setString(iBind, element.getHeader());                iBind++;
      // Order and row are bound as strings, in the same form as the insert.
      stmt.setString(iBind, elemNumber.toString());              iBind++;
      stmt.setString(iBind, element.getRow().toString());        iBind++;
      stmt.setString(iBind, element.getImage().getID());         iBind++;
      stmt.setString(iBind, reportID);                           iBind++;
      stmt.setString(iBind, element.getID());                    iBind++;  
      stmt.execute();
    }
    catch(SQLException se)
    {
      errMsg = "Error modifying element for report: " + se;
      throw(new SQLException(errMsg));   
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Replaces the report's JIT target types: all rows are deleted, then the current list is
   * inserted.
   */
  private static void modifyJITTargetTypesToRep(Connection conn,
                                                IPReport report) throws IPRegistrationException
  {
    PreparedStatement stmt = null;
    try
    {
      // first, delete them
      StringBuffer delRow = new StringBuffer(2000);
      delRow.append("DELETE FROM ");
      delRow.append("MGMT_IP_REPORT_DEF_JIT_TYPES");
      delRow.append(" WHERE REPORT_GUID = hextoraw(?) ");

      stmt = conn.prepareStatement(delRow.toString());
      stmt.clearParameters();

      stmt.setString(1, report.getID());  
      stmt.execute();
      JDBCUtil.close(stmt);
    }
    catch(SQLException se)
    {
      String errMsg = "Error deleting jit targets types For reportID :" + report.getID() +  ": " + se;
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    // second, save them
    saveJITTargetTypesToRep(conn, report);

  }

  /**
   * Creates a GUID for an IP instance.
   *
   *@param     context     - Servlet context
   *@param     request     - Current http request
   *@return    the new GUID
   */
  public static String generateGUID(ServletContext context,
                                    HttpServletRequest request)
                                    throws IPRegistrationException
  {
    // Returns only the GUID part of the version info.
    IPVersion versionInfo = generateVersionInfo(context, request);
    return versionInfo.getVersionID();
  }

  /**
   * Creates a GUID from the database and records the current local time converted to UTC.
   * This function is threadsafe.
   *
   *@param     context     - Servlet context
   *@param     request     - Current http request
   *@return    Version information with the GUID, the current UTC timestamp and the OMS timezone
   */
  public static IPVersion generateVersionInfo(ServletContext context,
                                              HttpServletRequest request)
                                              throws IPRegistrationException
  {
    IPVersion ret = null;
    Connection conn = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    try
    {
      //Acquire connection
      conn = connSrv.getConnection(request);
      ret = generateVersionInfo(conn);      
    }
    catch(SQLException e)
    {
      String errMsg = "Error generating version info/guid: " + e;
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    return(ret);  
  }

  // get just the name (not schema!) of the mgmt_view owner
  public static String getMgmtView(ServletContext context,
                                    HttpServletRequest request)
                                    throws IPRegistrationException
  {
    // Returned as the default only if the procedure call is not reached; once it runs, its output
    // replaces this value.
    String ret = "MGMT_VIEW";
    OracleCallableStatement stmt = null;
    String query = null;
    String errMsg = null; 
    Connection conn = null;
    ConnectionService connSrv = 
      (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());    
    try
    {
      //Acquire connection
      conn = connSrv.getConnection(request);
      
      query = "begin MGMT_VIEW_PRIV.get_view_user(?) ; end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      ret = stmt.getString(1);      
    }
    catch(SQLException se)
    {
      errMsg = "Error retrieving mgmt_view username from db: " + se;
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {
      JDBCUtil.close(conn, stmt); 
    }
    return(ret);  
  }
  
  /**
   * Creates a GUID on the given connection.
   *
   *@param     conn        - connection
   *@return    GUID for the ReportDefinition or an instance of a ReportDefinition
   */
  public static String generateGUID(Connection conn) throws SQLException
  {
    IPVersion versionInfo = generateVersionInfo(conn);
    return versionInfo.getVersionID();
  }

  /**
   * Creates a GUID from the database and records the current local time converted to UTC.
   * This function is threadsafe.
   *
   *@param     conn        - connection
   *@return    Version information with the GUID, the current UTC timestamp and the OMS timezone
   */
  public static IPVersion generateVersionInfo(Connection conn) throws SQLException
  {
    IPVersion ret = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    String query = null;
    String errMsg = null;
    
    try
    {
      // The GUID comes from the database's sys_guid().
      query = "select sys_guid() from dual where rownum = 1";
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();
      
      result = stmt.executeQuery();
      result.next();
      ret = new IPVersion();
      ret.setVersionID(result.getString(1));
      //Get TS in local time
      Timestamp curTime = new Timestamp((new Date()).getTime());
      //Adjust it to UTC timezone
      curTime = IPUtils.adjustTimestampToTimezone(curTime, TimeZone.getDefault().getID(), "UTC");
      ret.setTimestampUTC(curTime);
      // The JVM default time zone ID is recorded alongside the UTC time.
      ret.setOMSTimezone(TimeZone.getDefault().getID());
    }
    catch(SQLException se)
    {
      errMsg = "Error retrieving sys_guid from db: " + se;
      throw(new SQLException(errMsg));
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return(ret);  
  }

  public static String getReportLinkDest(PageInfo pageInfo, 
                                         String targetName, 
                                         String targetType,
                                         String memberOfGroup)
  {
    Hashtable pageParam = new Hashtable();
    // Null or empty arguments are left out of the URL. Example: target "db1" with empty type and
    // group gives only the parameter target=db1.
    if ((targetName != null) && (!targetName.equals("")))
    {
      pageParam.put("target", targetName);
    }
    if ((targetType != null) && (!targetType.equals("")))
    {
      pageParam.put("type", targetType);
    }
    if ((memberOfGroup != null) && (!memberOfGroup.equals("")))
    {
      pageParam.put("membersOf", memberOfGroup);
    }

    ServletContext context = pageInfo.getServletContext();
    ServletRequest request = pageInfo.getServletRequest();

    // The link always points at reports/admin under the current servlet path.
    String servletPath = EMServletUtil.getServletPath(context, request) + "/";
    String linkDest = URLUtil.getURL(servletPath + "reports/admin", pageParam);
    
    return linkDest;
  }
  
  public static String getSmtpServer(ServletContext context, HttpServletRequest request)
  {
    Connection conn = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());    
    try
    {
      //Acquire connection
      conn = connSrv.getConnection(request);
    }
    catch(SQLException e)
    {
    }
    String server = getSmtpServer(conn);
    JDBCUtil.close(conn);
    return server;
  }

  public static String getSmtpServer(Connection conn)
  {
    PreparedStatement stmt = null;
    ResultSet result = null;
        
    String query = "select MAIL_HOST from MGMT_NOTIFY_EMAIL_GATEWAY"; 
    String returnServer = null;
    try
    {
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();
      
      result = stmt.executeQuery();
      
      // If several gateway rows exist, the last MAIL_HOST wins.
      while(result.next()) 
      {
        returnServer = result.getString(1);
      }
      
    }
    catch(SQLException e)
    {    
      String errMsg = "Failed to execute query :" + query +
  	      ": in order to get SMTP server for EM installation :" + e;
      getCategory().error(errMsg);
    }
    catch(Exception e)
    {
      getCategory().error("Unknown Exception in getSmtpServer()", e);
      String errMsg = "Unknown Exception in getSmtpServer() :" +  e;          
    }
    finally
    {              
      JDBCUtil.close(stmt, result);
    }
    return returnServer;
  }
  
  public static HashMap getEmailNotification(ServletContext context, HttpServletRequest request)
    throws IPRegistrationException
  {
    ConnectionService connSrv = null;
    Connection conn = null;
    
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    HashMap retval = null;
            
    String query = EMAIL_NOTIFICATION_QUERY;    
  
    try
    {
      connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());    
    
      conn = connSrv.getConnection(request);
        
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();
      
      result = stmt.executeQuery();
      
      // Only the first gateway row is read; with no row the method returns null, not an empty map.
      if ( result.next() )
      {
        retval = new HashMap();
      
        retval.put("MAIL_HOST", result.getString(1));
        retval.put("EMAIL_ADDRESS", result.getString(2));
      }
    }
    catch(SQLException e)
    {    
      String errMsg = "Failed to execute query :" + query +
  	      ": in order to get Email Notification for EM installation :" + e;
      throw(new IPRegistrationException(errMsg));
    }
    catch(Exception e)
    {
      String errMsg = "Unknown Exception in getEmailNotifcation() :" +  e;          
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {              
      JDBCUtil.close(conn, stmt, result);
    }
    return retval;
  }

  
    public static String getUserEmail(ServletContext context, HttpServletRequest request, String userName)
    throws IPRegistrationException
  {
    ConnectionService connSrv = null;
    Connection conn = null;
    
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    String email = null;
            
    String query = USER_EMAIL_QUERY;    
  
    try
    {
      connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());    
    
      conn = connSrv.getConnection(request);
        
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();

      int iBind = 1;
      stmt.setString(iBind++, userName);
      
      result = stmt.executeQuery();
      
      // USER_EMAIL_QUERY returns at most one row because of ROWNUM < 2; with none, null is
      // returned.
      if ( result.next() )
        email = result.getString(1);      
    }
    catch(SQLException e)
    {    
      String errMsg = "Failed to execute query :" + query +
  	      ": in order to get Email for User :" + e;
      throw(new IPRegistrationException(errMsg));
    }
    catch(Exception e)
    {
      String errMsg = "Unknown Exception in getUserEmail() :" +  e;          
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {              
      JDBCUtil.close(conn, stmt, result);
    }
    return email;
  }
  
   public static Timestamp getRptLastEditedTime(ServletContext context, HttpServletRequest request, String reportGuid)
    throws IPRegistrationException
  {
    ConnectionService connSrv = null;
    Connection conn = null;
    
    PreparedStatement stmt = null;
    ResultSet result = null;
    
    Timestamp rptLastEdited = null;
            
    String query = "SELECT last_edit_time_utc FROM mgmt_ip_report_def WHERE report_guid = hextoraw(?)" ;
  
    try
    {
      connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());    
    
      conn = connSrv.getConnection(request);
        
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();

      int iBind = 1;
      stmt.setString(iBind++, reportGuid);
      
      result = stmt.executeQuery();
      
      // A report GUID with no row returns null.
      if ( result.next() )
        rptLastEdited = result.getTimestamp(1);
    }
    catch(SQLException e)
    {    
      String errMsg = "Failed to execute query :" + query +
  	      ": in order to get last edited timestamp of the report :" + e;
      throw(new IPRegistrationException(errMsg));
    }
    catch(Exception e)
    {
      String errMsg = "Unknown Exception in getRptLastEditedTime() :" +  e;          
      throw(new IPRegistrationException(errMsg));
    }
    finally
    {              
      JDBCUtil.close(conn, stmt, result);
    }
    return rptLastEdited;
  }
  
  private static final Category s_log = Category.getInstance("em.ip");

  // private static object used to synchronize on the singleton instance
  private static Object syncObj = new Object();

  //Singleton IPRegistration
  private static IPRegistration theIPRegistration = null;

  /**
   * Prefix for owner render context cache keys; see getOwnerCacheKey.
   */
  private static final String REPORT_OWNER_KEY = "repOwner@@";

  //Special codes
  private static final int ONE_TIME_IMMEDIATE = -1;

  /**
   * These two strings are passed to the stored procedures as the report context.
   */
  private static final String VIEWERS_CONTEXT = "viewersContext";
  private static final String OWNERS_CONTEXT = "ownersContext";

    
}

package oracle.sysman.eml.target.grps.adm;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupColumnInfo;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * GroupAdminUtil Class Used for creating or retrieving the view bean
 * , admin object (local and global)
 */

public class GroupAdminUtil
{

  private static final String CACHE_KEY    = "oracle.sysman.eml.grps.adm.GroupViewBean.cachekey";
  private static final String VIEWBEAN_KEY = "viewBean";
  private static final String ADMIN_OBJECT_KEY = "adminObject";

  private static final Category m_log      = Category.getInstance(GroupAdminUtil.class);
  /**
   *
   *  get the view bean
   */
  public static GroupViewBean getViewBean(ServletRequest servletRequest)
  {
    HttpServletRequest request = (HttpServletRequest)servletRequest;
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    return getViewBean(request, targetName, targetType);
  }

  /**
   *
   *  get the view bean
   */
  public static GroupViewBean getViewBean(ServletRequest servletRequest, String targetName, String targetType   )
  {
     HttpServletRequest request = (HttpServletRequest)servletRequest;

     request.getPathInfo();

    //first check in the request context variable , if vbean is there in the request
    // simply return it.....

    GroupViewBean viewBean = (GroupViewBean) request.getAttribute(VIEWBEAN_KEY);
    // A view bean already stored in the request wins, so repeated calls within one request never
    // touch the session cache or the repository.
    if (viewBean==null)
    {
        String cacheKey = null;


        // Get the target type out of the query string.
        if(targetType == null)
        {
           targetType = request.getParameter("type");
           // With no type from either the argument or the request, no cache key can be built. An
           // uncached bean that carries only an error is returned, and no admin object is
           // attached.
           if (targetType == null) {
             m_log.error("Cannot build cache key for view bean");

             viewBean = new GroupViewBean();
             ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), request);
             viewBean.setError(rb.getString("ERRMSG_MISSINGPARAM"), false);
             //do not populate data in the viewbean, just return the error msg
             return viewBean;
          }
        }
        {
           // The cache key is per type and, when known, per target. For example, type "composite"
           // with target "g1" gives CACHE_KEY + "?composite&g1", so each group gets its own view
           // bean in the session.
           cacheKey = CACHE_KEY + "?" + targetType;
           if(targetName == null)
              targetName = request.getParameter("target");

           // Append target name to target type to build target specific cache key
           if (targetName != null)
             cacheKey += '&' + targetName;
        }

       // Get cache manager from servlet context.
       HttpSession session = request.getSession();
       ServletContext context = session.getServletContext();


       CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                CacheManager.class.getName());

      // Check to see if we've stashed the expensive group view bean
      // to the session cache.
      viewBean = (GroupViewBean) cacheMgr.getCachedObject(session,cacheKey);


      // On a cache miss the admin object is built from scratch. With a target name it is loaded
      // from the repository; without one it is a new group with default settings.
      if (viewBean == null)
      {

          viewBean = new GroupViewBean();

          // Create the GroupAdminObject and use it for inits later
          GroupAdminObject grpAdmObj = new GroupAdminObject();

          // Initialize as appropriate
          if (targetType != null)
          {
             grpAdmObj.setTargetType(targetType);
             grpAdmObj.setSystem(TargetUtil.isSystem(request, targetType));
             grpAdmObj.setGroup(TargetUtil.isGroup(request, targetType));
             grpAdmObj.setRedundancyGroup(TargetUtil.isRedundancyGroup(request, targetType));
          }

          if (targetName != null)
          {
             grpAdmObj.setName(targetName);

             // Stash the exception because we need to close the connection ASAP
             Exception ex = null;
             OracleConnection conn = null;
             try
             {
               // Get cached db connection from servlet context
               ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                   ConnectionService.class.getName());
               conn = (OracleConnection) connSrv.getConnection(request);
               // Now use the connection
                grpAdmObj.initialize(conn);

             }
             catch (AdminObjectException e)
             {
               ex = e;
             }
             catch (SQLException e)
             {
               ex = e;
             }
             finally
             {
               // The connection is closed here before any error handling, so the localization and
               // label lookups below never run while it is held open.
               JDBCUtil.close(conn);
             }

             // Look for any errors now that the connection is closed
             if (ex != null)
             {
               m_log.error("Group Admin Object cannot be initialized");
               m_log.error(ex.getMessage(), ex);
               // The logged exception is replaced by its cause when it has one, so the error-code
               // checks below test the wrapped exception and not the one that was caught.
               ex = (ex.getCause() instanceof Exception) ? (Exception) ex.getCause() : ex;
               // Error code 20206 from the repository is shown as the localized "target does not
               // exist" message, with the type label falling back to the raw type name.
               if ( (ex instanceof SQLException) && (((SQLException) ex).getErrorCode() == 20206))
               {
                  ResourceBundle grb = NLSUtil.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request);
                  String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                  typeDisplayString = (typeDisplayString==null) ? targetType : typeDisplayString;
                  viewBean.setError(MessageFormat.format(grb.getString("ERR_TARGET_DOES_NOT_EXIST"), typeDisplayString), false);
               }
               else if ( (ex instanceof SQLException) && (((SQLException) ex).getErrorCode() == 20221)) {
                  ResourceBundle grb = NLSUtil.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request);
                  viewBean.setError(grb.getString("EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG"), false);
               }
               else
               {
                  ResourceBundle mntrBundle = MntrResourceBundle.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request.getLocale());
                  viewBean.setError(MessageFormat.format(mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), targetName, ex.getMessage() ), false);
               }
             }
             /*
                Add any requested column or provide default group members table configuration
             */
            List columnList = grpAdmObj.getColumns();
            // A loaded group with no stored columns gets the same five default member columns as a
            // new group, in display order 0 to 4.
            if(columnList.size() == 0)
            {
               GroupColumnInfo colInfo = new GroupColumnInfo();
               colInfo.setColumnType(3);
               colInfo.setPropertyName("targetName");
               colInfo.setDisplayOrder(0);
               colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
               grpAdmObj.addColumn(colInfo);

               colInfo = new GroupColumnInfo();
               colInfo.setColumnType(3);
               colInfo.setPropertyName("typeName");
               colInfo.setDisplayOrder(1);
               colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
               grpAdmObj.addColumn(colInfo);

               colInfo = new GroupColumnInfo();
               colInfo.setColumnType(3);
               colInfo.setPropertyName("status");
               colInfo.setDisplayOrder(2);
               colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
               grpAdmObj.addColumn(colInfo);

               colInfo = new GroupColumnInfo();
               colInfo.setColumnType(3);
               colInfo.setPropertyName("alerts");
               colInfo.setDisplayOrder(3);
               colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
               grpAdmObj.addColumn(colInfo);

               colInfo = new GroupColumnInfo();
               colInfo.setColumnType(3);
               colInfo.setPropertyName("policyviolation");
               colInfo.setDisplayOrder(4);
               colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
               grpAdmObj.addColumn(colInfo);
            }
            // Dashboard preferences are filled only where the loaded group has none, so stored
            // values are kept.
            if(grpAdmObj.getPref("Dashboard_Refresh_Time")==null)
                grpAdmObj.setPref("Dashboard_Refresh_Time", "1");
            if(grpAdmObj.getPref("Dashboard_View_Type")==null)
               grpAdmObj.setPref("Dashboard_View_Type", "Full");
            if(grpAdmObj.getPref("Dashboard_Alert_Table")==null)
               grpAdmObj.setPref("Dashboard_Alert_Table", "On");

          }
          else
          {
             //
             // Default group members table configuration
             //
            GroupColumnInfo colInfo = new GroupColumnInfo();
            colInfo.setColumnType(3);
            colInfo.setPropertyName("targetName");
            colInfo.setDisplayOrder(0);
            colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
            grpAdmObj.addColumn(colInfo);

            colInfo = new GroupColumnInfo();
            colInfo.setColumnType(3);
            colInfo.setPropertyName("typeName");
            colInfo.setDisplayOrder(1);
            colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
            grpAdmObj.addColumn(colInfo);

            colInfo = new GroupColumnInfo();
            colInfo.setColumnType(3);
            colInfo.setPropertyName("status");
            colInfo.setDisplayOrder(2);
            colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
            grpAdmObj.addColumn(colInfo);

            colInfo = new GroupColumnInfo();
            colInfo.setColumnType(3);
            colInfo.setPropertyName("alerts");
            colInfo.setDisplayOrder(3);
            colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
            grpAdmObj.addColumn(colInfo);

            colInfo = new GroupColumnInfo();
            colInfo.setColumnType(3);
            colInfo.setPropertyName("policyviolation");
            colInfo.setDisplayOrder(4);
            colInfo.setAbbreviation(GroupManageColumnController.getSimpleColumnDisplayName(request, colInfo));
            grpAdmObj.addColumn(colInfo);

            //
            // Dashboard defaults
            //
            grpAdmObj.setPref("Dashboard_Refresh_Time", "1");
            grpAdmObj.setPref("Dashboard_View_Type", "Full");
            grpAdmObj.setPref("Dashboard_Alert_Table", "On");
            // New group: no time zone
            grpAdmObj.setTimezone(null);
          }

        // member target type can be set from the URL parameters
        String mbrType = request.getParameter("mbrType");
        // A member type given in the URL overrides whatever was loaded or defaulted. It applies
        // only when the bean is built, not to a cached bean.
        if (mbrType!=null)
        {
          grpAdmObj.setMemberTargetType(mbrType);
        }
        // Set the group admin object back into the view bean
         viewBean.setGroupAdminObject(grpAdmObj);
          // Stash it for the next request
           cacheMgr.setCachedObject(session,cacheKey, viewBean, Long.MAX_VALUE);

           // init runs after the admin object is attached and after caching, so it sees the fully
           // prepared admin object.
           viewBean.init(request);
           // Set both the admin object and view into the request context
           request.setAttribute(ADMIN_OBJECT_KEY,grpAdmObj);
           request.setAttribute(VIEWBEAN_KEY,viewBean);
        }
        else
        {
          // Get the admin object from the cached viewbean
          request.setAttribute(ADMIN_OBJECT_KEY,viewBean.getGroupAdminObject());
        }
    }
    return viewBean;//return the viewbean instead of the admin object
  }

  /**
   *  Get the admin object from the cached view bean
   */
  public static GroupAdminObject getGrpAdmObj(ServletRequest request)
  {
    //first check in the request
    GroupAdminObject grpAdmObj = (GroupAdminObject) request.getAttribute(ADMIN_OBJECT_KEY);
    if (grpAdmObj!=null)
      return grpAdmObj;

    //if not just grab it from the view bean (which does the caching of the admin object)
    GroupViewBean viewBean = getViewBean(request);
    grpAdmObj = viewBean.getGroupAdminObject();
    //put it in the request for later access
    request.setAttribute(ADMIN_OBJECT_KEY,grpAdmObj);
    if(grpAdmObj == null)
      m_log.error("Group Admin Object still be null !! ");
    return grpAdmObj;
  }

  /**
   *  Get the admin object from the cached view bean
   */
  public static GroupAdminObject getGrpAdmObj(ServletRequest request, String targetName, String targetType)
  {
    //first check in the request
    GroupAdminObject grpAdmObj = (GroupAdminObject) request.getAttribute(ADMIN_OBJECT_KEY);
    if (grpAdmObj!=null)
      return grpAdmObj;

    //if not just grab it from the view bean (which does the caching of the admin object)
    GroupViewBean viewBean = getViewBean(request, targetName, targetType);
    grpAdmObj = viewBean.getGroupAdminObject();
    //put it in the request for later access
    request.setAttribute(ADMIN_OBJECT_KEY,grpAdmObj);
    if(grpAdmObj == null)
      m_log.error("Group Admin Object still be null !! ");
    return grpAdmObj;
  }

  /**
   * Cleans up and removes the cached view bean for the current type and target, then clears both
   * request attributes. The key has to be built exactly as in getViewBean or the cached bean is
   * not found.
   */
  public static void removeBoth(ServletRequest servletRequest)
  {
    HttpServletRequest request = (HttpServletRequest) servletRequest;

    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());

   // check and see if a group view bean has been previously created
    String cacheKey;
    String type = request.getParameter("type");
    String targetName = null;
    if (type == null) {
      m_log.error("Cannot build cache key for destroying view bean");
      cacheKey = "";
    }
    else
    {
       targetName = request.getParameter("target");
       cacheKey = CACHE_KEY + "?" + type;
       // Append target name to target type to build target specific cache key
       if (targetName != null)
         cacheKey += '&' + targetName;
    }

    GroupViewBean viewBean = (GroupViewBean) cacheMgr.getCachedObject(session,cacheKey);

    if ( viewBean != null )
    {
      GroupAdminObject grpAdmObj = viewBean.getGroupAdminObject();
      if(grpAdmObj!=null)
         grpAdmObj.cleanup(); //cleanup the admin object's temp objects
      cacheMgr.removeCachedObject(session,cacheKey);
    }
    //request context
    request.removeAttribute(VIEWBEAN_KEY);
    request.removeAttribute(ADMIN_OBJECT_KEY);
  }

  /**
   * Prepends the console servlet path to a relative URL
   * @return the formatted URL, or the given one if it starts with '/' or "http://"
   */
  public static String prependURL(ServletContext context, String url)
  {
    // only try to format URL if need to
    // if its just /URL or http://... just return the url given
    //
    // otherwise, *format* the URL
    //
    if  (url.charAt(0) != '/'&& !url.startsWith("http://"))
    {
      String servletPath =  EMServletUtil.getConsoleServletPath(context);
      String retUrl = URLUtil.getURL(servletPath + "/" + url,null);
      return retUrl;
    }
    else
    {
       return url;
    }

  }

  /**
   * Returns null when the name is valid, or the first problem found otherwise. The name must be
   * non-blank, at most 255 characters, and made only of the allowed characters. It needs the group
   * admin object from the request or cache to choose the error heading.
   */
  public static ErrorData validateName(String tgtName, ServletRequest request)
  {
    ErrorData errorData=null;
    GroupAdminObject grpAdmObj= GroupAdminUtil.getGrpAdmObj(request);

    ResourceBundle grb=NLSUtil.getBundle(GroupsMsg.class.getName(),(HttpServletRequest)request);
    ResourceBundle sdkUI=NLSUtil.getBundle(SDKUIMsg.class.getName(),(HttpServletRequest)request);
    String targetType=((HttpServletRequest)request).getParameter("type");
    String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)request, targetType);
    typeDisplayString = (typeDisplayString==null) ? targetType : typeDisplayString;

    // validate target name (null and length)
    if ( (tgtName == null) || (tgtName.trim().length() == 0) ) {
      errorData=new ErrorData();
      errorData.setAnchorValue("tgtName");
      if (grpAdmObj != null && grpAdmObj.isSystem()) {
        errorData.setErrorMessageBoxText(grb.getString("GROUP_ADMIN_COMPONENT")+":"+sdkUI.getString("NAME"));
      }
      else {
        errorData.setErrorMessageBoxText(grb.getString("GROUP_ADMIN_MEMBERSHIP")+":"+sdkUI.getString("NAME"));
      }
      errorData.setErrorMessageBoxLongDesc(MessageFormat.format(grb.getString("GROUP_ADMIN_NAME_NULL"),typeDisplayString));
      return errorData;
    }
    else if (tgtName.length() > 255) {
      errorData=new ErrorData();
      errorData.setAnchorValue("tgtName");
      errorData.setErrorMessageBoxText(sdkUI.getString("NAME"));
      errorData.setErrorMessageBoxLongDesc(grb.getString("GROUP_ADMIN_NAME_LENGTH"));
      return errorData;
    }
    // validate target name (valid chars)
    char[] tgtNameChars = tgtName.toCharArray();
    // Allowed characters are space, '-', '.', digits, ':', ASCII letters, '_', and any character
    // above 127. Any other character fails the name.
    for (int i=0; i < tgtNameChars.length; i++) {
      if ( ! ( (tgtNameChars[i] == ' ') || (tgtNameChars[i] == '-') || (tgtNameChars[i] == '.') ||
               ((tgtNameChars[i] >= '0') && (tgtNameChars[i] <= ':')) || (tgtNameChars[i] == ':') ||
               ((tgtNameChars[i] >= 'A') && (tgtNameChars[i] <= 'Z')) || (tgtNameChars[i] == '_') ||
               ((tgtNameChars[i] >= 'a') && (tgtNameChars[i] <= 'z')) || (tgtNameChars[i] > 127) ) ) {
        errorData=new ErrorData();
        errorData.setAnchorValue("tgtName");
        errorData.setErrorMessageBoxText(sdkUI.getString("NAME"));
        errorData.setErrorMessageBoxLongDesc(grb.getString("GROUP_ADMIN_NAME_INVALID"));
        return errorData;
      }
    }

    return errorData;
  }

  /**
   * Column type 0 first tries the localized metric label for the member type. Otherwise, or if
   * that lookup finds nothing, the simple display name is used, cut to its first 64 characters.
   */
  public static String getDefaultColumnAbbr(GroupColumnInfo groupColumn, HttpServletRequest request)
  {
    String abbreviation=null;
    if(groupColumn.getColumnType() == 0)
    {
       abbreviation = TargetMetricUtil.getLocalizedLabel(request,
                                                  groupColumn.getMemberTgtType(),
                                                  groupColumn.getPropertyDisplayName(),
                                                  groupColumn.getPropertyDisplayNlsId());
    }
    //If not found then use simple name
    if(abbreviation == null)
    {
       String simpleName = GroupManageColumnController.getSimpleColumnDisplayName(request, groupColumn);
       abbreviation = (simpleName.length() > 64)? simpleName.substring(0,64) : simpleName;
    }
    return abbreviation;
  }

}

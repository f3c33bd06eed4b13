/*
 * Static helpers for servlet pages that run inside a UIX-style Baja rendering context. Overloads
 * taking a RenderingContext or BajaContext unwrap it to the servlet request, response or session
 * and then delegate to the request-based form, so each URL is built in one place from context path
 * plus servlet path. Several methods turn an error text and an optional throwable into a status
 * dictionary, a message on the current page, or a redirect to a shared error page. The session
 * stores per-page return URLs under "ReturnToURL" plus the page name: setReturnURL and
 * getPreviousPageURL write them, getReturnURL reads them, and removeSessionPages clears the
 * compare-wizard entries. getARUConnection records a failure code as the page property
 * "configError", and getConfigStatus later turns that code into a message once and clears it.
 */
package oracle.sysman.eml.ecm.util;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.patch.ARUConnection;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class  EcmSessionUtil
{
    private static final Category  s_log = Category.getInstance(EcmSessionUtil.class.getName());

    /**
     * Prefix for session keys that hold a page's return URL; the page name is appended, so page
     * "ecm/a" uses key "ReturnToURLecm/a".
     */
    private static final String S_RETURNURL         = "ReturnToURL";
    private static final String S_STATUS            = "status";
    private static final String S_ERRHDR            = "errHdr";
    private static final String S_ERRMSG            = "errMsg";

    /**
     * The three MSGTYPE values are written to the error page's "messageType" property by
     * createErrorPage.
     */
    public static final String  MSGTYPE_ERROR       = "error";
    public static final String  MSGTYPE_INFO        = "info";
    public static final String  MSGTYPE_WARNING     = "warning";

    private static final String S_FAILURE           = "failure";

    private static final String S_SUCCESS           = "success";

    /**
     * Binds the repository user name and a privilege name; isSuperUser treats a result of 1 as
     * granted.
     */
    private static final String IS_SUPER_USER       =  "SELECT MGMT_USER.HAS_PRIV(?, ?) FROM DUAL";


    public static HttpSession getHttpSession(RenderingContext rc)
    {
        return getHttpSession(rc,false);
    } //getHttpSession

    /**
     * The RenderingContext is unwrapped to its BajaContext so the session lookup is shared with
     * the BajaContext overloads.
     */
    public static HttpSession getHttpSession(RenderingContext rc, boolean createIfNull)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        return getHttpSession(context,createIfNull);
    } //getHttpSession

    public static HttpSession getHttpSession(BajaContext context)
    {
        return getHttpSession(context,false);
    } //getHttpSession

    public static HttpServletRequest getHttpServletRequest(RenderingContext rc)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);

        return getHttpServletRequest(bc);
    }

    public static HttpServletRequest getHttpServletRequest(BajaContext bc)
    {
        HttpServletRequest req = bc.getServletRequest();

        return req;
    }
    public static HttpServletResponse getHttpServletResponse(RenderingContext rc)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        HttpServletResponse resp = bc.getServletResponse();

        return resp;
    } //getHttpServletResponse

    public static HttpServletResponse getHttpServletResponse(BajaContext bc)
    {

        HttpServletResponse resp = bc.getServletResponse();

        return resp;
    } //getHttpServletResponse

    /**
     * The result holds a single entry, "loginTitle", filled from getOEMLoginTitle; namespaceURI
     * and name do not affect it.
     */
    public static DataObject getLoginTitle(RenderingContext rc,String namespaceURI, String name)
    {

        DictionaryData data = new DictionaryData();
        data.put("loginTitle",getOEMLoginTitle(rc));
        return data;
    }

    /**
     * The two strings are joined with no separator, so any spacing must already be part of the
     * bundle text or pageTitle.
     */
    public static String getFullOEMPageTitle(RenderingContext rc, String pageTitle)
    {
        String fullPageTitle = getOEMLoginTitle(rc) + pageTitle ;
        return fullPageTitle;
    }

    /**
     * The bundle pattern FUNC_INTRO_TITLE is formatted with a fixed product name as argument {0}
     * and the logged-in user name as argument {1}.
     */
    public static String getOEMLoginTitle(RenderingContext rc)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());

        String repUser = oracle.sysman.emSDK.sec.auth.LoginUtil.getUserName(context);
        String  username = repUser;
        Object[]    s_args = {"Oracle Enterprise Manager", username};
        String msg = ecm_rb.getString("FUNC_INTRO_TITLE");
        String oracleTitle = MessageFormat.format(msg, s_args);

        return oracleTitle;
    }

    /**
     * The current page name is passed on, but prevPageURL only uses the Referer header and the
     * functions-page fallback.
     */
    public  static  String  getPreviousPage(BajaContext bc, Page  curPage)
    {
        HttpServletRequest  req     = getHttpServletRequest(bc);
        String  curPageName = curPage.getName();

        return prevPageURL(req, curPageName);
    }


    /**
     * Builds context path + servlet path + "/functions", e.g. "/em" and "/console" give
     * "/em/console/functions".
     */
    public static String    getFunctionsPage(HttpServletRequest req)
    {
        String  path = getContextPath(req)+"/functions";

        return path;
    } //getFunctionsPage


    public static String    getSQLPage(HttpServletRequest req)
    {
        String  path = getContextPath(req)+"/ecm/sql/sqlQueryResultDestination";

        return path;
    } //getSQLPage

    public static  String   getServletContextPath(RenderingContext rc, String filename)
    {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        return  getServletContextPath(bc,filename);
    }

    public static  String   getServletContextPath(BajaContext bc, String filename)
    {
        HttpServletRequest req = bc.getServletRequest();
        return  getServletContextPath(req,filename);
    } //getServletContextPath

    /**
     * Expects a non-null filename, since length() is called before any check.
     */
    public static  String   getServletContextPath(HttpServletRequest req, String filename)
    {
        // A leading slash is added to non-empty names, so "ecm/x" becomes "/ecm/x"; an empty name
        // stays empty.
        if ((filename.length() != 0) && (!filename.startsWith("/")))
        {
            filename = "/" + filename;
        }
        String  contextPath = req.getContextPath();
        // A filename that already starts with the context path is taken as complete and returned
        // unchanged, so nothing is prefixed twice.
        if ((contextPath.length() != 0) && (filename.startsWith(contextPath + "/")))
        {
            return filename;
        }
        StringBuffer    strBuf  = new StringBuffer(contextPath);

        String  servletPath = req.getServletPath();
        // The servlet path is added only when the filename does not already begin with it: with
        // context "/em" and servlet "/console", "/ecm/x" gives "/em/console/ecm/x" and
        // "/console/a" gives "/em/console/a". An empty filename gives "/em/console".
        if ((servletPath.length() != 0) && (!filename.startsWith(servletPath+"/")))
        {
            strBuf.append(servletPath);
        }
        strBuf.append(filename);

        return  strBuf.toString();
    } //getServletContextPath

    /**
     * Plain concatenation of the two servlet API paths; other URL builders in this class append
     * their page paths to this prefix.
     */
    public static  String   getContextPath(HttpServletRequest req)
    {
        String  contextPath = req.getContextPath();
        String  servletPath = req.getServletPath();

        return  contextPath+servletPath;

    }

    /**
     * Only the context path is prepended, not the servlet path, so img should begin with "/" to
     * form a valid path such as "/em/images/x.gif".
     */
    public static String    getImageContextPath(RenderingContext rc,String img)
    {
        HttpServletRequest  req = getHttpServletRequest(rc);

        return  req.getContextPath()+img ;
    }

    public static String    getJobsPage(HttpServletRequest req)
    {
        String path = getContextPath(req)+ "/" +"jobs/results";
        return path;
    }

    public static String    getJobsTablePage(HttpServletRequest req)
    {
        // The "$ctxType=ctxActive" suffix is appended literally as part of the path.
        String path = getContextPath(req)+"/"+"jobs/jobsTable$ctxType=ctxActive";
        return path;
    }

    public static String    getFunctionsPage(BajaContext bc)
    {
        HttpServletRequest  req     = getHttpServletRequest(bc);

        return  getFunctionsPage(req);
    } //getFunctionsPage


    public static String    getSQLPage(BajaContext bc)
    {
        HttpServletRequest  req     = getHttpServletRequest(bc);

        return getSQLPage(req);
    } //getSQLPage

    public static String    getJobsPage(BajaContext bc)
    {
        HttpServletRequest  req     = getHttpServletRequest(bc);

        return getJobsPage(req);
    } //getJobsPage

    public static String    getJobsTablePage(BajaContext bc)
    {
        HttpServletRequest  req     = getHttpServletRequest(bc);

        return getJobsTablePage(req);
    } //getJobsTablePage

    public  static  String   getPreviousPage(RenderingContext rc)
    {
        HttpServletRequest  req     = getHttpServletRequest(rc);
        Page  curPage = BajaRenderingContext.getPage(rc);
        String  curPageName = curPage.getName();
        return prevPageURL(req, curPageName);
    }

    /**
     * The Referer header is used as the previous page; curPageURL does not affect the result.
     */
    public  static  String   prevPageURL(HttpServletRequest req, String  curPageURL)
    {
        String  prevURL = req.getHeader("Referer");     //Get previous page

        // A missing or empty Referer falls back to the functions page, so this method never
        // returns null.
        if (prevURL == null || prevURL.length() == 0)
        {
            prevURL = getFunctionsPage(req);
        }

        return prevURL;
    }

    public  static  String   getFullPath(BajaContext bc)
    {
        return getFullPath(getHttpServletRequest(bc));
    }

    public  static  String   getFullPath(HttpServletRequest req)
    {
        String  fullPath  = getContextPath(req)+ "/";
        return fullPath;
    }

    /**
     * With createIfNull false, the servlet API returns null when the request has no session, so
     * callers that dereference the result need an existing session.
     */
    public static HttpSession getHttpSession(BajaContext context, boolean createIfNull)
    {
        return context.getServletRequest().getSession(createIfNull);
    } //getHttpSession


    public static void debugSession(HttpSession httpSess)
    {
        // not yet implemented
    }

    /**
     * Builds the status dictionary: "status" is "failure", "errHdr" is the header, and "errMsg" is
     * infoMsg plus a space plus the throwable's message when it has one. For example, "Save
     * failed" and a message "timeout" give "Save failed timeout", after newlines are turned into
     * spaces.
     */
    public static DictionaryData    createErrorMessage(String errHdr, String infoMsg, Throwable t)
    {
        DictionaryData dataObj = new DictionaryData();
        dataObj.put(S_STATUS, S_FAILURE);
        dataObj.put(S_ERRHDR, errHdr);
        // The trailing space is always kept, so with no throwable the message ends in a space; a
        // null infoMsg becomes the text "null ".
        String  msg = infoMsg + " ";
        if (t != null)
        {
            // The exception is passed to Trace before its message is read, so a throwable with a
            // null message is still traced.
            Trace.displayException(t);
            if (t.getMessage() != null)
            {
                msg += t.getMessage();
            }
        }
        dataObj.put(S_ERRMSG, strip_backslashn(msg));
        return dataObj;
    }

    /**
     * The error prefix comes from the ECM resource bundle for this request's locale. The
     * throwable's message is appended when it is not null.
     */
    public static UIEventResult   createErrorMessage(BajaContext  context,
                                                Page sourcePage, String errorMsg, Throwable t)
    {

        UIEventResult res = null;
        MessageData msgData = new MessageData();

        String msg = errorMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);

            if (t.getMessage() != null)
                msg += t.getMessage();
        }

        ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());

        // The localized ERRPREFIX text goes in as the first argument of addError and the combined,
        // newline-stripped message as the second.
        msgData.addError(ecm_rb.getString("ERRPREFIX"), strip_backslashn(msg), null);

        // The result re-renders sourcePage with the message data attached as its data provider, so
        // the error shows on the page the event came from.
        res = new UIEventResult(sourcePage);
        res.setDataProvider(msgData.toDataProvider());

        return res;

    }

// method that returns an UIEventResult object with an error message, pointing
// to a field  and the fieldname.
    public static UIEventResult   createErrorMessage(Page sourcePage, String errorSelect, String errorMsgLinkText,String errorMsg, Throwable t)
    {
        UIEventResult res = null;
        MessageData msgData = new MessageData();

        String msg = errorMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);
            if (t.getMessage() != null)
                msg += t.getMessage();
        }

        // errorSelect and errorMsgLinkText are passed to addError with the message so the error
        // can point at a named field; no link URI is given here.
        msgData.addError(errorSelect, strip_backslashn(msg), null,errorMsgLinkText,null);

        res = new UIEventResult(sourcePage);

        res.setDataProvider(msgData.toDataProvider());
        return res;
    }

// method that returns an UIEventResult object with an  error message, pointing
// to a field , the  fieldname, and  a link to another uri.
     public static UIEventResult   createErrorMessage(Page sourcePage, String errorSelect, String errorLink, String errorMsgLinkText,String errorMsg, Throwable t)
    {
        UIEventResult res = null;
        MessageData msgData = new MessageData();

        String msg = errorMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);
            if (t.getMessage() != null)
                msg += t.getMessage();
        }

        // Same as the field-pointing variant, but errorLink is also passed as the link target.
        msgData.addError(errorSelect, strip_backslashn(msg), errorLink,errorMsgLinkText,null);

        res = new UIEventResult(sourcePage);

        res.setDataProvider(msgData.toDataProvider());
        return res;
    }



// method that returns an UIEventResult object with an information  message

    public static UIEventResult   createInfoMessage( Page sourcePage, String infoSelect, String infoMsgLinkText,String infoMsg, Throwable t)
    {
        UIEventResult res = null;
        MessageData msgData = new MessageData();

        String msg = infoMsg + " ";

        if (t != null)
        {
            Trace.displayException(t);
            if (t.getMessage() != null)
                msg += t.getMessage();
        }

        // Works like the error variants but adds an info-level message; any throwable's message is
        // still appended and traced.
        msgData.addInfo(infoSelect, strip_backslashn(msg), null,infoMsgLinkText,null);

        res = new UIEventResult(sourcePage);

        res.setDataProvider(msgData.toDataProvider());
        return res;
    }
    /**
     * Both short forms pass no title, urlRoot, labels or errMsgs and fix the type to
     * MSGTYPE_ERROR.
     */
    public static UIEventResult   createErrorPage(String errMsg, String backPage, String newPage)
    {
        return  createErrorPage(null,MSGTYPE_ERROR,errMsg,null,backPage,newPage,null,null,null);
    } //createErrorPage

    public static UIEventResult   createErrorPage(String errMsg, String backPage, String newPage, Throwable t)
    {
        return  createErrorPage(null,MSGTYPE_ERROR,errMsg,null,backPage,newPage,t,null,null);
    } //createErrorPage

    public static UIEventResult    createErrorPage(String title, String errType, String hdrMsg, String urlRoot, String backPage, String newPage,Throwable t,      String labels, String errMsgs)
    {
        // urlRoot is prefixed directly with no separator, e.g. "/em/console" + "/ecm/home" gives
        // "/em/console/ecm/home".
        if (urlRoot != null)
        {
            newPage = urlRoot + newPage;
        }

        String  pageName = "/ecm/ecmErrorPage";

        Page    errorPage = new Page(pageName);

        // A throwable adds " : " and its message to the header, using toString() when the message
        // is null, so the text is never just " : null".
        if (t != null)
        {
            String  msg = t.getMessage();
            if (msg == null)
                msg = t.toString();
            hdrMsg += (" : " + msg);
        }
        if (title != null)
        {
            errorPage.setProperty("title",title);
        }
        // A null errType falls back to MSGTYPE_ERROR, so the "messageType" property is always set.
        if (errType == null)
             errType = MSGTYPE_ERROR;
        errorPage.setProperty("messageType",errType);
        errorPage.setProperty("message",hdrMsg);
        // newPage is set even when null, while title, backPage, labels and errMsgs are set only
        // when non-null.
        errorPage.setProperty("newPage",newPage);
        if (backPage != null)
        {
            errorPage.setProperty("backPage",backPage);
        }
        if (labels != null)
        {
            errorPage.setProperty("labels",labels);
        }
        if (errMsgs != null)
        {
            errorPage.setProperty("errMsgs",errMsgs);
        }

        // The event result moves to the shared "/ecm/ecmErrorPage" page, which reads these
        // properties.
        return new UIEventResult(errorPage);
    } //createErrorPage


    /**
     * Stores the Referer-based previous page under the current page's return-URL key; getReturnURL
     * with the same page reads it back.
     */
    public static void setReturnURL(RenderingContext rc)
    {

         HttpSession    httpSess = getHttpSession(rc);
         Page  page = BajaRenderingContext.getPage(rc);

         // The key is the prefix joined directly to the page name, which must match the literal
         // keys that removeSessionPages deletes.
         String  Attr = S_RETURNURL+ page.getName();
         String  calledFromURL = getPreviousPage(rc);

         httpSess.setAttribute(Attr,calledFromURL);

    } //setReturnURL

    public static String getReturnURL(RenderingContext rc)
    {
        HttpSession    httpSess = getHttpSession(rc);
        Page  page = BajaRenderingContext.getPage(rc);

        String  Attr = S_RETURNURL+ page.getName();
        // Returns null if setReturnURL or getPreviousPageURL never stored a value for this page.
        String  calledFromURL = (String)httpSess.getAttribute(Attr);

        return calledFromURL;
    } //getReturnURL

    public static String getReturnURL(BajaContext context, Page  page)
    {
        HttpSession    httpSess = getHttpSession(context);

        String  Attr = S_RETURNURL+ page.getName();
        String  calledFromURL = (String)httpSess.getAttribute(Attr);

        return calledFromURL;
    }

    /**
     * Records the page that first led to this page and keeps returning it even after the page
     * posts back to itself.
     */
    public static String getPreviousPageURL(BajaContext context, Page page)
    {
        String  calledFromURL = getPreviousPage(context,page);
        String  curPage = page.getName();

        HttpSession    session = getHttpSession(context);
        String  Attr = S_RETURNURL+ curPage;


        // When the Referer contains the current page name past its first character, the request
        // came from this page, so the stored URL is returned as is, even if it is null.
        if (calledFromURL.indexOf(curPage) > 0)
        {
             calledFromURL =  (String )session.getAttribute(Attr);
             return calledFromURL;
        }

        String url = (String )session.getAttribute(Attr);

        // The first visit from another page stores that page as the return URL. For example, a
        // Referer of "/em/console/ecm/list" on page "ecm/edit" stores and returns it, and later
        // visits return the stored value.
        if (url==null || url.equals(""))
        {
            session.setAttribute(Attr, calledFromURL);
            url = calledFromURL;
        }

        return url;
    }

    //Method to get a connection from the connection pool for queries.
    public static Connection getConnection(BajaContext context)
    {
        Connection conn = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context ,
                                                                              ConnectionService.class.getName());

        try
        {
            conn = connSrv.getConnection(context.getServletRequest());
            if (conn == null)
            {
              Trace.diagnostic("DB connection is null");
            }
        }
        catch(Exception e)
        {
            Trace.diagnostic("Failed to get connection. " + e.getMessage());

        }
        return conn;
    }

    //Method to get a connection from the connection pool for queries.
    public static Connection getConnection(RenderingContext rc, BajaContext context)
    {
      Connection conn = null;
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(rc,
                                                                           ConnectionService.class.getName());

     try
     {
       conn = connSrv.getConnection(context.getServletRequest());
       if (conn == null)
       {
         Trace.diagnostic("DB connection is null");
       }
     }
     catch(Exception e)
     {
       Trace.diagnostic("Failed to get connection. " + e.getMessage());

     }
     return conn;
    }

    public static String    getJobsStatusPage(HttpServletRequest req)
    {
        String path = getContextPath(req)+ "/" +"jobs/jobsTable";
        return path;
    }

    public static String  getJobsStatusPage(BajaContext bc)
    {
        HttpServletRequest  req     = getHttpServletRequest(bc);
        return getJobsStatusPage(req);

    }

    /**
     * The caller owns conn and it is not closed here; only the statement and result set are
     * released in the finally block.
     */
    public static boolean  isSuperUser(Connection conn, BajaContext context) throws SQLException
    {

       String   repUser = oracle.sysman.emSDK.sec.auth.LoginUtil.getUserName(context);

       PreparedStatement    stmt = null;
       ResultSet    rs = null;
       String    sql = IS_SUPER_USER;

       int isSuper     = 0;

       try
       {
           stmt = conn.prepareStatement(sql);
           stmt.setString(1,repUser);

           stmt.setString(2,"SUPER_USER");

           rs = stmt.executeQuery();

           // No result row leaves isSuper at 0, so the user counts as not a super user; SQL errors
           // reach the caller.
           if (rs.next())
           {
               isSuper = rs.getInt(1);
           }

       }
       finally
       {
           JDBCUtil.close(stmt, rs);
       } //finally

       return (isSuper == 1);
    }

    /**
     * Splits on newline characters and joins the pieces with a trailing space after each, so
     * "a\nb" gives "a b " and "a\n\nb" also gives "a b ", because empty tokens are skipped.
     */
    public static String strip_backslashn(String msg)
    {

        String backslashn = new String("\n");
        String space = new String(" ");
        // Null input or input without a newline is returned unchanged, without the trailing space.
        if(msg != null && msg.indexOf(backslashn) != -1)
        {
            StringBuffer resultMsg = new StringBuffer();
            StringTokenizer st = new StringTokenizer(msg,backslashn);
            while(st.hasMoreTokens())
            {
                resultMsg.append(st.nextToken());
                resultMsg.append(space);
            }
            return resultMsg.toString();
        }

        return msg;

    }

    /**
     * Sends the user to the error page as a warning whose only destination is the functions page;
     * no back page is offered.
     */
    public static UIEventResult    showPageInvalid(BajaContext context)
    {
        ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
        String title = ecm_rb.getString("MSGHDR_PAGEINVALID");
        String hdrMsg = ecm_rb.getString("MSG_PAGEINVALID");

        String contextPath = BajaUtil.getServletContextPath(context,"functions");

        return  EcmSessionUtil.createErrorPage(title,EcmSessionUtil.MSGTYPE_WARNING, hdrMsg,null,null,contextPath,null,null,null);
    } //showPageInvalid

    /**
     * Reads the "configError" code that getARUConnection may have left on the page and turns it
     * into data for display.
     */
    public static DataObject getConfigStatus(RenderingContext rc, String namespaceURI, String name) {
        String contextPath, errMsg;
        Page  page = BajaRenderingContext.getPage(rc);
        DictionaryData  data = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
        ResourceBundle    patch_rb  = EcmUtil.getPatchResourceBundle(bajaContext.getServletRequest());
        String msg = null;

         errMsg = page.getProperty("configError");

        if (errMsg != null)
        {
            // Codes ERR_GETSEARCHURL, ERR_MISSINGCREDS and ERR_AUTHFAILED map to the bundle entry
            // of the same name; any other non-null code maps to ERR_ARUCONNECT.
            if (errMsg.equals("ERR_GETSEARCHURL"))
            {
                msg = patch_rb.getString ("ERR_GETSEARCHURL");
            }
            else if (errMsg.equals("ERR_MISSINGCREDS"))
            {
                msg = patch_rb.getString("ERR_MISSINGCREDS");
            }
            else if (errMsg.equals("ERR_AUTHFAILED"))
            {
                msg = patch_rb.getString("ERR_AUTHFAILED");
            }
            else
            {
                msg = patch_rb.getString("ERR_ARUCONNECT");
        }

            // The message comes with a link destination built for the patch configuration
            // parameters page.
            contextPath = BajaUtil.getServletContextPath(bajaContext,"ecm/patch/patchConfigParams");

            data.put("configError", Boolean.TRUE);
            data.put("configMsg", msg);
            data.put("configDest", contextPath);

            // The property is cleared so the same error is reported only once, on this rendering.
            page.setProperty("configError",null);

        }
        else
        {
            data.put("configError",Boolean.FALSE);
        }
        return data;
    }

    /**
     * Returns null on every failure and leaves a code in the page's "configError" property for
     * getConfigStatus; the caller owns conn.
     */
    public static ARUConnection  getARUConnection(
            BajaContext context,
            Connection conn,
            Page page)
    {
        ARUConnection    ARUconn = null;

        try
        {
            String cred[] = TargetsSql.getMetalinkCredentials(conn);
            // Both of the first two credential entries must be present; a missing one stops the
            // method before the search URL is read.
            if (cred[0] == null || cred[1] == null)
            {
                page.setProperty("configError", "ERR_MISSINGCREDS");
                return ARUconn;
            }

            // The search URL comes from the repository parameter "Patch_Search_URL"; if it is
            // absent the code ERR_GETSEARCHURL is set.
            String  aruURL = ParametersSql.getParameterValue(conn,"Patch_Search_URL");
            if (aruURL == null)
            {
                page.setProperty("configError", "ERR_GETSEARCHURL");
                return ARUconn;
            }

            // only checks that the search URL is well formed
            try
            {
                // A malformed URL is reported as ERR_ARUCONNECT instead of falling through to the
                // outer catch.
                new URL(aruURL);
            }
            catch(Exception e)
            {
                page.setProperty("configError","ERR_ARUCONNECT");
                return ARUconn;
            }
            // Needs an existing HTTP session for its servlet context; getHttpSession(context) does
            // not create one.
            ARUconn =  new ARUConnection(
                    aruURL,
                    cred[0],
                    cred[1],
                    getHttpSession(context).getServletContext());
        }
        catch (Exception e)
        {
                // Any other exception, from the credential or parameter queries, the session
                // lookup or the ARUConnection constructor, is recorded as ERR_AUTHFAILED.
                page.setProperty("configError", "ERR_AUTHFAILED");
        }

        return  ARUconn;
    } //getARUConnection

    public static void removeSessionPages(BajaContext context)
    {
        // The "ReturnToURL" literal matches S_RETURNURL, so these are the keys setReturnURL and
        // getPreviousPageURL would create for these compare pages.
        CommonUtility.removeSessionData(context, "ReturnToURL" + "ecm/track/compare/compareWizardSelectSecondTarget");
        CommonUtility.removeSessionData(context, "ReturnToURL" + "ecm/track/compareWizard/compareWiz_ComparisonHosts");
        CommonUtility.removeSessionData(context, "ReturnToURL" + "ecm/track/compareWizard/compareWiz_AddMultHosts");
        // Clears the remaining compare-wizard session state, keyed by fixed names.
        CommonUtility.removeSessionData(context,"fileComparisonCase");
        CommonUtility.removeSessionData(context, "firstCompareFile");
        CommonUtility.removeSessionData(context, "cancelTo");
        CommonUtility.removeSessionData(context,"calledFrom");
        //Remove "Cancel" button
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);
        //Remove "Back" Button
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compare/compareWizardSelectFirstTarget");
        // Back-button keys are the constant prefix joined to each wizard page name, one entry per
        // page from the first target step through review.
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compare/compareWizardSelectSecondTarget");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_ComparisonHosts");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_AddMultHosts");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_Schedule");
        CommonUtility.removeSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + "ecm/track/compareWizard/compareWiz_Review");
        //Remove DataHandlerResult in session
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compare/compareWizardSelectFirstTarget");
        // Per-page data handler results use the same page-name suffix scheme with the
        // "dataHandlerResult" prefix.
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compare/compareWizardSelectSecondTarget");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_ComparisonHosts");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_AddMultHosts");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_Schedule");
        CommonUtility.removeSessionData(context, "dataHandlerResult" + "ecm/track/compareWizard/compareWiz_Review");
    }

} //EcmSessionUtil

package oracle.sysman.eml.ip.render;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ElemUtil;
import oracle.sysman.eml.ip.render.elem.IPControllerException;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPRegistration;
import oracle.sysman.eml.ip.render.reg.IPRegistrationException;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPReportIDNotFoundException;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.reg.IPVersion;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 *
 * IPRenderController class is the page controller for report preview.
 * It renders the report or its error messages.
 *
 *
 * This Controller is shared by the restore, generate, save, genAndSave and preview actions.
 *
 */
public class IPRenderController extends PageHandler
{
  private static Category s_log = Category.getInstance(IPRenderController.class);

  // ==============
  // CONSTANTS
  // ==============

  // Refresh report after editing: If RptDef in session cache is older than RptDef in DB, the cached bean is dropped
  public static final String REFRESH = "refresh";

  // 15 minutes
  private static final int CACHE_EXPIRATION_TIME = (15 * 60 * 1000);

  /*************************
   * PAGE HANDLER CONSTANTS
   *************************/

  private static final String INSTANCE = "instance";

  //event parameters
  protected static final String EVENT = "event";
  protected static final String DONE_SET_TIME_PERIOD = "doneSetTimePeriod";
  //time Period Parameter
  private static final String TIME_PERIOD = "timePeriod";
  private static final String TIMEZONE_PARAM = "selTimeZone";


  private static final String UINODE_NAME = "UINODE:" + IPRenderController.class.getName();

  /**
   * Returns a key to be used for caching. Different information is used for
   * the key depending on whether we have the report ID, the key (meaning it's
   * previously un-saved), or the title.
   */
  protected static String getCacheKey(PreviewRenderBean previewRenderBean)
  {
    // Empty strings count as missing. Returns null when the bean has no ID, key or title, for
    // example an error bean from an invalid identifier; callers must handle a null key.
    if ((previewRenderBean.getReportID()!=null)&&(previewRenderBean.getReportID().length()>0))
      return getCacheKeyReportID( previewRenderBean.getReportID(), previewRenderBean.getAction(), previewRenderBean.getVersionID() );
    else if ((previewRenderBean.getReportKEY()!=null)&&(previewRenderBean.getReportKEY().length()>0))
      return getCacheKeyKey( previewRenderBean.getReportKEY(), previewRenderBean.getAction() );
    else if ((previewRenderBean.getReportTitle()!=null)&&(previewRenderBean.getReportTitle().length()>0))
      return getCacheKeyTitle( previewRenderBean.getReportTitle(), previewRenderBean.getReportOwner(), previewRenderBean.getAction(), previewRenderBean.getVersionID() );
    else
      return null;
  }

  /**
   * Looks up the cached bean for the request parameters only -- we don't
   * want to create another one if it doesn't exist.
   */
  private static PreviewRenderBean getCachedBean( HttpServletRequest request )
  {
    PreviewRenderBean previewRenderBean = null;
    String cacheKey;
    String reportID = request.getParameter( "reportID" );
    String action = request.getParameter( "action" );
    if (action == null)
    {
      // Fall back to the request attribute when no action parameter is passed
      action = (String)request.getAttribute( "action" );
    }
    if (action == null)
    {
      action = "generate";
    }
    String versionID;
    versionID = request.getParameter( "versionID" );

    cacheKey = null;
    String reportKEY;
    reportKEY = request.getParameter( "reportKEY" );
    String reportTitle;
    reportTitle = request.getParameter( "title" );
    String reportOwner;
    reportOwner = request.getParameter( "owner" );
    // The owner is read and then discarded, so the lookup key built here matches the one
    // createPreviewRenderBean builds, since that method also drops the owner.
    reportOwner = null; //the report owner parameter is ignored
    // The first non-empty of ID, key and title is chosen, in the same order
    // getCacheKey(PreviewRenderBean) uses. If the two orders differ, a bean would be stored under
    // one key and looked up under another.
    if (reportID != null && reportID.length() > 0 && cacheKey == null)
    {
      cacheKey = getCacheKeyReportID( reportID, action, versionID );
    }
    else if (reportKEY != null && reportKEY.length() > 0 && cacheKey == null)
    {
      cacheKey = getCacheKeyKey( reportKEY, action );
    }
    else if (reportTitle != null && reportTitle.length() > 0 && cacheKey == null)
    {
      cacheKey = getCacheKeyTitle( reportTitle, reportOwner, action, versionID );
    }

    if (cacheKey != null)
    {
      previewRenderBean = (PreviewRenderBean)IPCacheManager.getCachedObject( request, cacheKey );
    }
    return previewRenderBean;
  }

  /**
   * Gets the PreviewRenderBean object from the session. If possible it tries
   * to get an existing bean, otherwise it creates a new bean. A newly created
   * bean is put on the session cache when a cache key can be built for it.
   */
  public static PreviewRenderBean getPreviewRenderBean( HttpServletRequest request )
  {
    PreviewRenderBean previewRenderBean = getCachedBean( request );

    // If we still don't have a PreviewRenderBean, we need to create one
    if (previewRenderBean == null)
    {
      previewRenderBean = createPreviewRenderBean( request.getSession().getServletContext(), request );
      String key = getCacheKey( previewRenderBean );
      if (key != null)
      {
        IPCacheManager.setCachedObject( request, key, previewRenderBean );
      }
    }
    request.setAttribute( "renderBean", previewRenderBean );

    return previewRenderBean;
  }

  /**
   * Removes a PreviewRenderBean from the session.
   */
  public static void clearPreviewRenderBean(HttpServletRequest request)
  {
    PreviewRenderBean previewRenderBean = getCachedBean( request );
    if (previewRenderBean != null)
    {
      String key = getCacheKey( previewRenderBean );
      if (key != null)
      {
        IPCacheManager.removeCachedObject( request, key );
      }
    }
  }

  /**
   * If report render bean for report being edited in session cache is out of date with respect to
   * the last edit time of report definition in DB, it is removed
   *
   * @param context servlet context is needed to get service and repository instance
   *
   * @param request the request should contains the report id for the report to edit
   *
   */
  private static void clearPreviewRenderBeanOnRptDefEdit(ServletContext context, HttpServletRequest request)
  {
    // This may create and cache a new bean; in that case its report is already current, and the
    // timestamps match unless the DB changes in between.
    PreviewRenderBean previewRenderBean = getPreviewRenderBean(request);
    IPReport rptDefInCache = null;
    Timestamp rptLastEditedTime = null;
    if (previewRenderBean != null)
    {
      rptDefInCache = previewRenderBean.getReport();
    }
    if (rptDefInCache != null)
    {
      try
      {
        rptLastEditedTime = IPRegistration.getRptLastEditedTime(context, request, rptDefInCache.getID());
      }
      catch (IPRegistrationException e)
      {
        s_log.error("Error retrieving report from repository", e);
      }
      if (rptLastEditedTime != null)
      {
        Timestamp timeStampInCache = rptDefInCache.getLastEditTime();
        if (timeStampInCache != null)
        {
          // Any difference counts, not just a newer DB time. A null timestamp on either side keeps
          // the cached bean.
          if (timeStampInCache.getTime() != rptLastEditedTime.getTime())
          {
            //time in session is different from that stored in DB
            clearPreviewRenderBean(request);
          }
        }
      }
    }
  }

  /**
   * Builds the PreviewRenderBean for the request from its report identifier
   * (report ID, session key or title) and its action.
   *
   * @param context servlet context used to reach the repository
   *
   * @param request The request context
   * @return PreviewRenderBean to use in preview; errors are recorded on the bean
   *         rather than thrown
   */

  private static PreviewRenderBean createPreviewRenderBean(ServletContext context, HttpServletRequest request)
  {
    PreviewRenderBean previewRenderBean = new PreviewRenderBean();
    ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
    HttpSession session = request.getSession();

    String reportTitle = null;
    String reportOwner = null;
    String reportID = null;
    IPVersion versionInfo = new IPVersion();
    String reportKEY = null;
    int reportMode = -1;
    StringBuffer errMsg = new StringBuffer();
    IPReport report = null;
    String errType = null;

    /************************************************
     * Retrieve all the Request Parameters.
     * Blank values are treated as missing.
     ************************************************/

    reportID = request.getParameter("reportID");
    if (reportID != null && reportID.trim().length() == 0)
    {
      reportID = null;
    }
    reportKEY = request.getParameter("reportKEY");
    if (reportKEY != null && reportKEY.trim().length() == 0)
    {
      reportKEY = null;
    }
    reportTitle = request.getParameter("title");
    if (reportTitle != null && reportTitle.trim().length() == 0)
    {
      reportTitle = null;
    }
    reportOwner = request.getParameter("owner");
    if (reportOwner != null && reportOwner.trim().length() == 0)
    {
      reportOwner = null;
    }
    reportOwner = null; //the report owner parameter is ignored

    if (s_log.isDebugEnabled())
    {
      s_log.debug("reportID = " + reportID);
      s_log.debug("reportKEY = " + reportKEY);
      s_log.debug("reportTitle = " + reportTitle);
      s_log.debug("reportOwner = " + reportOwner);
    }

    //use reportID if provided in preference to title... ignore title
    if (reportID != null)
    {
      reportTitle = null;
      reportOwner = null;
    }
    // Either the key alone or an ID/title must be provided
    if ((reportTitle == null && reportID == null && reportKEY == null) || (reportTitle != null || reportID != null) && (reportKEY != null))
    {
      // Return an error indicating that we don't have a report id to use
      previewRenderBean.setErrorWithString(request, rb.getString("ERR_INVALID_REPORT_IDENTIFIER"), "error");
      return previewRenderBean;
    }

    String action = request.getParameter("action");
    if (action == null)
    {
      action = "generate";
    }

    versionInfo.setVersionID(request.getParameter("versionID"));

    /**************************************************************
     * Determine the Current Report Mode we are going to generate:
     **************************************************************/

    if (action.equals("restore"))
    {
      // restore a stored copy
      reportMode = 10;
    }
    else if (action.equals("generate"))
    {
      // Default -- generate a report "live"
      reportMode = 11;

    }
    else if (action.equals("save"))
    {
      //Generate a report with the intent of only storing data
      reportMode = 12;
    }
    else if (action.equals("genAndSave"))
    {
      // Generate a report with the intent of storing data
      reportMode = 13;

    }
    else if (action.equals("preview"))
    {
      // preview a report from temp area of the session cache
      reportMode = 14;

    }
    else
    {
      // We don't understand what to do with this, report an error
      reportMode = -1;
      previewRenderBean.setErrorWithString(request, MessageFormat.format(rb.getString("ERR_ILLEGAL_REPORT_ACTION"),
                                  new String[]
                                  { action }), "error");
    }
    if (s_log.isDebugEnabled())
    {
      s_log.debug("action = " + action);
      s_log.debug("reportMode = " + reportMode);
    }

    // Preview works only with a report key
    if ((reportMode==14)&&((reportID!=null)||(reportTitle!=null)))
    {
      previewRenderBean.setErrorWithString(request, rb.getString("ERR_REPORTID_PREVIEW"), "error");
      reportMode = -1;
    }

    // A report key is allowed only for preview
    if ((reportMode != 14)&&(reportKEY!=null))
    {
      previewRenderBean.setErrorWithString(request, rb.getString("ERR_REPORTKEY_PREVIEW"), "error");
      reportMode = -1;
    }

    previewRenderBean.setReportMode(reportMode);
    previewRenderBean.setAction(action);
    previewRenderBean.setReportID(reportID);
    previewRenderBean.setReportKEY(reportKEY);
    previewRenderBean.setReportOwner(reportOwner);
    previewRenderBean.setReportTitle(reportTitle);

    // If we have an error get out
    if (reportMode == -1)
    {
      return previewRenderBean;
    }


    // Retrieve the full Report.
    try
    {

      /**************************************************************
       * Generate a Report Version Information:
       **************************************************************/
      IPVersion newVI = IPRegistration.generateVersionInfo(context, request);
      // Only save (12) and generate-and-save (13) take the newly generated version ID. Restore,
      // generate and preview keep the requested version ID and take only the new UTC timestamp, so
      // a restore still points at the stored copy asked for.
      if ((reportMode==12)||(reportMode==13))
      {
        //only if we are saving (store or storeandgen) then we generate a new version ID
        versionInfo = newVI;
      }
      else
      {
        //if we are on a restore, preview or generate.. then only the timestamp changes not the version ID
        versionInfo.setTimestampUTC(newVI.getTimestampUTC());
      }
      previewRenderBean.setVersionInfo(versionInfo);

      if (s_log.isDebugEnabled())
      {
        s_log.debug("versionID = " + versionInfo.getVersionID());
      }


      //if we are not in preview mode (ie. we are in restore, save or generate)
      //then get the report from the repository. Otherwise, get the report
      //from the session
      if (reportMode != 14)
      {
        errType = "ID";
        report = IPRegistration.getReportFromRep(context, request, reportID, reportTitle, reportOwner);

        //if user is in public servlet never get a !isPublic report
        if (EMServletUtil.isPublicServlet(request) && !report.getIsPublic())
        {
          report = null;
        }

        //generating a report that has stored data in the public servlet is not allowed
        if ((reportMode == 11) && (report != null) && EMServletUtil.isPublicServlet(request) && report.getIfStored())
        {
          report = null;
          s_log.error("Attempt to generate report with saved copies in public servlet");
        }

        //saving is not allowed in the public servlet,
        //nor for any user other than MGMT_VIEW
        if ((reportMode == 12) || (reportMode == 13))
        {
          if (EMServletUtil.isPublicServlet(request))
          {
            report = null;
            s_log.error("Attempt to save report as public user");
          }
          else
          {
            // If getMgmtView fails, its exception is swallowed and the literal "MGMT_VIEW" stays
            // in use. The user name is upper-cased before the comparison, but mgmt_view is
            // compared as returned.
            String mgmt_view = "MGMT_VIEW";
            try{
              mgmt_view = IPRegistration.getMgmtView(context,request);
            }catch(IPRegistrationException e){
            }
            String currentUser = LoginUtil.getUserName(session);
            if (currentUser == null ||
                !currentUser.toUpperCase().equals(mgmt_view))
            {
              report = null;
              s_log.error("Attempt to save report as non MGMT_VIEW user :" + currentUser + ":");
            }
          }
        }
      }
      else
      {
        errType = "KEY ";
        report = IPRegistration.getReportFromSession(context, request, reportKEY);
      }
      // A null report here means either it was not found in the session (preview) or one of the
      // access checks rejected it. Both cases give the same illegal-action error, and reportMode
      // is only reset locally; the bean keeps the mode set earlier.
      if (report != null)
      {
        previewRenderBean.setReport(report);
      }
      else
      {
        // The report is not available for this action, report an error
        reportMode = -1;
        previewRenderBean.setErrorWithString(request, MessageFormat.format(rb.getString("ERR_ILLEGAL_REPORT_ACTION"),
                                    new String[]
                                    { action }), "error");
      }
    }
    catch (IPReportIDNotFoundException e)
    {
      String errMsg2 = rb.getString("ERR_INVALID_REPORT_IDENTIFIER");
      String errTitle = rb.getString("REPORT_NOT_FOUND");
      previewRenderBean.setErrorWithString(request, errMsg2, errTitle, "error");

    }
    catch (IPRegistrationException e)
    {
      String errMsg2 = rb.getString("ERR_UNEXPECTED");
      String errTitle = rb.getString("REPORT_NOT_FOUND");
      previewRenderBean.setErrorWithString(request, errMsg2, errTitle, "error");
      s_log.error("Error retrieving report from repository", e);
    }
    catch (Exception unexpectedException)
    {
      previewRenderBean.setErrorWithException(request, unexpectedException, "error");
    }

    return previewRenderBean;
  }

  // =============================================================================
  // JSP Page Handling Stuff
  // =============================================================================

  // Method to instatiate PageSegmentContexts required by PageHandler class
  @Override
  protected PageSegmentContext[] instantiatePageSegmentContexts(String p_path, HttpServletRequest p_request, HttpServletResponse p_response)
  {
    return IPRenderController.createPageSegmentContexts(p_request, p_response);
  }

  public static PageSegmentContext[] createPageSegmentContexts(HttpServletRequest p_request, HttpServletResponse p_response)
  {
    PageSegmentContext[] pageSegmentContexts = null;

    /****************************************************
     * Construct one PageSegmentContext per element, each
     * with a unique 'instance' name, and register the
     * element's controller with the PageHandlerManager.
     ****************************************************/

    PreviewRenderBean previewRenderBean = getPreviewRenderBean(p_request);
    if (previewRenderBean == null)
    {
      return null;
    }

    //if in error, just return null array.. nothing else to do
    if (previewRenderBean.getShowError().equals(Boolean.TRUE) || previewRenderBean.getReport()==null)
    {
      return null;
    }

    //if the printable page was requested
    boolean bPrintable = false;
    String printablePage = p_request.getParameter("printablePage");
    if (printablePage != null && printablePage.equals("true"))
    {
      bPrintable = true;
    }

    // Get all of the elements of the report
    ArrayList elements = previewRenderBean.getReport().getAllElements();

    // Check to see if this report actually has any elements
    if (elements == null)
    {
      return null;
    }

    // The array has one slot per element, but slots stay null for elements with no element class.
    // Later code indexes contexts by element position (iElem - 1), so this relies on every element
    // having a class.
    int elemRenderCount = previewRenderBean.getReport().getAllElements().size();
    // Collect PageSegmentContexts in the array
    pageSegmentContexts = new PageSegmentContext[elemRenderCount];

    int renderIndex = 0;
    for (int i = 0; i < elemRenderCount; i++)
    {
      // Process each of the elements

      // Create the Controller instance per element
      IPElement elem = (IPElement)previewRenderBean.getReport().getAllElements().get(i);

      PageHandlerManager phm = PageHandlerManager.getInstance( p_request.getSession().getServletContext() );

      if (elem.getElemClass() != null)
      {
        ElemRenderContext renderCtx = new ElemRenderContext(p_request.getSession().getServletContext(), p_request, p_response,
                                                            previewRenderBean.getReport().getID(),
                                                            elem.getID(),
                                                            previewRenderBean.getVersionID(),
                                                            previewRenderBean.getReportMode(),
                                                            previewRenderBean.getReport(),
                                                            elem, elem.getParameters());
            renderCtx.setPrintablePage(bPrintable);
            renderCtx.setVersionInfo(previewRenderBean.getVersionInfo());
            renderCtx.setElementNumber(i+1);
            // The instance name "instance" + i uses the element's position. renderReport looks up
            // the element's UINode as elemClass + "_instance" + index, so the two must keep the
            // same numbering.
            pageSegmentContexts[renderIndex] = new PageSegmentContext(p_request, p_response, elem.getElemClass(), INSTANCE + i);
            ElemRenderContext.setElemRenderContext(pageSegmentContexts[renderIndex], renderCtx);
            renderIndex++;
        // The context is registered even if the controller class cannot be loaded or is not an
        // ElemController. Such failures are only logged, and the page then renders without a
        // handler for that class.
        try
        {
          Class elemControllerClass = Class.forName(elem.getElemClass());
          Object o = elemControllerClass.newInstance();
          if (o instanceof ElemController)
          {
            PageSegmentHandler pc = (PageSegmentHandler) o;
            phm.setPageSegmentHandler(elem.getElemClass(), pc);
          }
          else
          {
            throw new IPControllerException("Controller class must be of type ElemController");
          }
        }
        catch (IPControllerException ipce)
        {
          s_log.error(ipce);
        }
        catch (IllegalAccessException iae)
        {
          s_log.error(iae);
        }
        catch (ClassNotFoundException cnfe)
        {
          s_log.error(cnfe);
        }
        catch (InstantiationException ie)
        {
          s_log.error(ie);
        }
      }
    }
    return pageSegmentContexts;
  }

  public static PageSegmentHandler[] getPageSegmentHandlers( HttpServletRequest request )
  {
    Object obj = request.getAttribute( "oracle.sysman.emSDK.page.seg.pageSegmentHandlers" );

    // The framework may store the handlers either as an array or as an ArrayList. Both come out as
    // an array; anything else yields null.
    if (obj instanceof PageSegmentHandler[])
      return (PageSegmentHandler[])obj;
    else if (obj instanceof ArrayList)
    {
      ArrayList psh = (ArrayList)obj;
      int sz = psh.size();
      PageSegmentHandler[] temp = new PageSegmentHandler[sz];
      for ( int i = 0; i < sz; i++ )
        temp[i] = (PageSegmentHandler)psh.get( i );
      return temp;
    }
    else
      return null;
  }

  /**********************************************************************************************
   * Method to obtain all the PageSegment contexts that have been previously created
   * and populate each of them with the corresponding bean from the PreviewRenderBean bean.
   **********************************************************************************************/
  @Override
  protected void populatePageSegmentBeans(HttpServletRequest p_request, boolean allowPrivateCache)
  {
    // Order matters: saved beans are put into the contexts first, the superclass then fills in
    // whatever is still missing, and the result is written back to the bean so it survives to the
    // next request.
    PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(p_request);
    // Populate them all with the respective beans
    IPRenderController.fillPageSegmentBeans(pageSegmentContexts, p_request, allowPrivateCache);

    // Superclass handles the rest
    super.populatePageSegmentBeans(p_request, false);

    // And finally, set them in the preview render bean
    IPRenderController.cachePageSegmentBeans(pageSegmentContexts, p_request, allowPrivateCache);
  }

  /***********************************************************************
   * Method to get the page segment beans from the PreviewRenderBean and
   * fill them into the PageSegmentContexts
   **********************************************************************/
  public static void fillPageSegmentBeans(PageSegmentContext[] pageSegmentContexts, HttpServletRequest p_request, boolean allowPrivateCache)
  {
    PreviewRenderBean previewRenderBean = getPreviewRenderBean(p_request);

    // Throws NullPointerException if pageSegmentContexts is null, which createPageSegmentContexts
    // returns when there is an error or no elements.
    for (int count = 0; count < pageSegmentContexts.length; count++)
    {
      Object psbean = previewRenderBean.getPageSegmentBean(pageSegmentContexts[count].getPageSegmentInstanceName());
      pageSegmentContexts[count].setPageSegmentBean(psbean);
    }
  }

  /********************************************************************************************
   * Method to set the PageSegmentBeans from the PageSegmentContexts into the PreviewRenderBean
   * bean so that they are kept across requests
   *******************************************************************************************/
  public static void cachePageSegmentBeans(PageSegmentContext[] pageSegmentContexts, HttpServletRequest p_request, boolean allowPrivateCache)
  {
    // Get the PreviewRenderBean bean to set them in there
    PreviewRenderBean previewRenderBean = getPreviewRenderBean(p_request);

    for (int count = 0; count < pageSegmentContexts.length; count++)
    {
      Object psbean = pageSegmentContexts[count].getPageSegmentBean();
      previewRenderBean.setPageSegmentBean(pageSegmentContexts[count].getPageSegmentInstanceName(), psbean);
    }
  }

  /**
   * Get the user for the context for the report.
   * A user cached under the report's owner cache key is used if present.
   * Otherwise the report owner is the context when the report is public and
   * viewed in the public servlet, or when the report is neither JIT nor system,
   * is owned by someone other than the logged in user and generates in the
   * owner's context. In all other cases the result is null.
   */
  public static String getRenderContextUsername( HttpServletRequest request )
  {
    HttpSession session = request.getSession();
    String username = null;

    PreviewRenderBean bean = getPreviewRenderBean( request );
    IPReport report = bean.getReport();
    if (report == null)
    {
      return null;
    }

    // A user cached under the owner key is stored again under the same key. An owner context is
    // applied only when nothing was cached.
    String key = IPRegistration.getOwnerCacheKey(report.getTitleNLS(), report.getOwner());
    username = (String)IPCacheManager.getCachedObject(request, key);
    if (username != null)
    {
      IPCacheManager.setCachedObject(request, key, username);
    }
    // An owner context is used when a public report is viewed in the public servlet, or when a
    // report that is not JIT and not system, owned by someone else, is set to generate in its
    // owner's context.
    if ((report.getIsPublic() && EMServletUtil.isPublicServlet(request)) ||
        ((!report.isJITTarget()) && (!report.getOwner().equals(LoginUtil.getUserName(session))) &&
         (!report.isSystem()) && (report.getGenerateOwnerContext())))
    {
      if (username == null)
      {
        username = report.getOwner();
      }
    }
    return username;
  }

  @Override
  public PageForward handleRequest(String p_path, Map p_properties, Map p_queryParams, ServletContext p_context,
                                   HttpServletRequest p_request, HttpServletResponse p_response) throws IOException, ServletException
  {

    // Runs before the refresh check, so the owner connection is opened for whatever bean is cached
    // at this point, before any stale bean is dropped.
    checkUserContext(p_context, p_request);

    /*on a refresh event, drop the cached report if its definition
     *was edited in the DB after it was cached
     */
    String event = p_request.getParameter(EVENT);
    // Here refresh only drops the bean when the definition's edit time in the DB differs from the
    // cached one. The next getPreviewRenderBean then rebuilds it from the repository.
    if (event != null && event.equals(REFRESH))
    {
      clearPreviewRenderBeanOnRptDefEdit(p_context, p_request);
    }

    PreviewRenderBean previewRenderBean = getPreviewRenderBean(p_request);
    // Save since this is used over multiple http requests
    IPCacheManager.setCachedObject(p_request, getCacheKey(previewRenderBean), previewRenderBean);
    // A report-wide error stays on the bean across requests. All other errors are cleared, so each
    // request starts without element errors from the previous one.
    if (!"reportWideError".equals(previewRenderBean.getErrorType()))
    {
      previewRenderBean.clearErrors();
    }

    //set the targets for jit
    setJITTargets(p_context, p_request);

    PageForward page = super.handleRequest(p_path, p_properties, p_queryParams, p_context, p_request, p_response);
    return page;
  }

  // =============================================================================
  // JSP Lifecycle Methods
  // =============================================================================
  // ===============
  // PROCESS STAGE
  // ===============

  public static void checkUserContext(ServletContext p_context, HttpServletRequest p_request) throws ServletException
  {
    HttpSession session = p_request.getSession();

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( p_context, ConnectionService.class.getName() );

    String username = IPRenderController.getRenderContextUsername(p_request);
    PreviewRenderBean bean = getPreviewRenderBean(p_request);

    if (username != null)
    {
      IPReport report = bean.getReport();
      if (report != null)
      {
        try
        {
          // The connection is not kept here. Failure aborts the request with a ServletException,
          // while success is only logged.
          Connection conn = connSrv.getNewConnection( p_request, session, report.getOwner() );
          if (conn != null && s_log.isDebugEnabled())
          {
            s_log.debug("preloaded connection cache with owner :" + report.getOwner() + ":");
          }
        }
        catch (SQLException e)
        {
          String errMsg = "Error setting user context to that of report: " + e;
          s_log.error(errMsg);
          throw new ServletException(errMsg);
        }

      }
    }

  }

  /**
   * Set the jit targets for the elements in the report.
   * @param p_context
   * @param p_request
   */
  public static void setJITTargets(ServletContext p_context, HttpServletRequest p_request)
  {
    PreviewRenderBean bean = getPreviewRenderBean(p_request);
    IPReport report = bean.getReport();
    if ((report != null) && (report.isJITTarget()) &&
        (p_request.getParameter("target") != null) &&
        (p_request.getParameter("type") != null))
    {
      String name = p_request.getParameter("target");
      String type = p_request.getParameter("type");

      IPTarget tgt = IPRepository.getTargetInfo(p_context, p_request, name, new String[]{ type });

      IPTarget[] currentTgts = report.getJITTargets();
      // Page segment beans built for one target are dropped when the JIT target changes, or when
      // there was no target before, so elements are not shown with the old target's data.
      if (currentTgts != null && currentTgts.length > 0)
      {
        if (!currentTgts[0].getName().equals(name) || !currentTgts[0].getType().equals(type))
        {
          // Clear all cached data when the target changes
          bean.clearPageSegmentBeans();
        }
      }
      else
      {

        // Clear all cached data when the targets are null and there
        // is a new target selected by this cycle
        bean.clearPageSegmentBeans();
      }
      // An unknown target clears the report's JIT targets instead of keeping the previous one.
      if(tgt != null)
      {
        IPTarget[] tgts = new IPTarget[1];
        tgts[0] = tgt;
        report.setJITTargets(tgts);
      }
      else
      {
        report.setJITTargets(null);
      }
    }
    // Refresh and done-set-time-period events also drop all cached element beans, so every element
    // fetches its data again.
    if (clearCacheEvent(p_request))
    {
      bean.clearPageSegmentBeans();
    }
  }

  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest p_request = pageInfo.getServletRequest();

    String event = p_request.getParameter(EVENT);
    ServletContext p_context = pageInfo.getServletContext();
    p_request = pageInfo.getServletRequest();
    HttpServletResponse p_response = pageInfo.getServletResponse();
    if (event == null)
    {
       event ="";
    }
    // Apply the newly selected time period, then let the superclass handle the event
    if ((!event.equals("")) && (event.equals(DONE_SET_TIME_PERIOD)))
    {
      PreviewRenderBean bean = getPreviewRenderBean(p_request);
      doneSetTimePeriod(pageInfo,bean);
    }
    return super.handleEvent(pageInfo);
  }

  private PageForward doneSetTimePeriod(PageInfo pageInfo, PreviewRenderBean bean)
  {
    HttpServletRequest p_request = pageInfo.getServletRequest();
    String timePeriodText = p_request.getParameter(TIME_PERIOD);
    if (timePeriodText == null || timePeriodText.length()==0)
    {
      // A missing time period falls back to "0:0", and a missing time zone to the server's default
      // zone.
      timePeriodText = "0:0";
    }
    String timeZone = p_request.getParameter(TIMEZONE_PARAM);
    if(timeZone==null || timeZone.length() ==0) {
        timeZone = TimeZone.getDefault().getID();
    }
    bean.setTimePeriodText(p_request, timePeriodText, timeZone);

    // Update the report so that it carries the selected time period and time zone
    IPReport report = bean.getReport();
    if (report != null)
    {
      ElemUtil.setReportTimePeriodText(report, timePeriodText);
      ElemUtil.setReportTimeZone(report, timeZone);
    }
    return null;
  }


  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest p_request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpServletResponse p_response = pageInfo.getServletResponse();
    PreviewRenderBean previewRenderBean = getPreviewRenderBean(p_request);
    PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(p_request);
    PageSegmentHandler[] pageSegmentHandlers = getPageSegmentHandlers(p_request);
    ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), p_request);

    /**********************************************************************
     * If the preview render bean already contains error messages
     * then we don't want to override the error messages and the error type.
     ***********************************************************************/

    if (previewRenderBean.getShowError())
    {
      super.prepareData(pageInfo);
      previewRenderBean.initNavigation(pageInfo);
      return null;
    }

    // the report could not be loaded
    if (previewRenderBean.getReport() == null)
    {
      s_log.error("Error restoring report ID :" + previewRenderBean.getReportID());
      previewRenderBean.setErrorWithString(p_request, MessageFormat.format(rb.getString("ERR_ILLEGAL_REPORT_ACTION"),
                                  new String[]
                                  { "(null)" }), "error");
      super.prepareData(pageInfo);
      previewRenderBean.initNavigation(pageInfo);
      return null;
    }
    /**
     * Restore the stored copies of data into the elements.
     * An error is reported only if no element could be restored.
     */
    try
    {
      // Does nothing outside restore mode. It fails only when no element could be restored.
      restoreReport(previewRenderBean, pageSegmentContexts, pageSegmentHandlers);
    }
    catch (IPControllerException e)
    {
      s_log.error("Error restoring report ID :" + previewRenderBean.getReportID() + ": " + e);
      previewRenderBean.setErrorWithString(p_request, rb.getString("ERR_STORED_COPY_DELETED"), "error");
      super.prepareData(pageInfo);
      previewRenderBean.initNavigation(pageInfo);
      return null;
    }


    /************************************************************
     * Set up the dynamic parameters and let the superclass
     * prepare the data of the page segments.
     *************************************************************/

    previewRenderBean.initDynamicParameters(pageInfo, pageSegmentContexts);
    try
    {
      super.prepareData(pageInfo);
    }
    catch (Exception e)
    {
      s_log.error("Error restoring report ID :" + previewRenderBean.getReportID() + ": " + e, e);
      previewRenderBean.setErrorWithString(p_request, rb.getString("ERR_OCCUR") + " : " + e.toString(), "error");
      previewRenderBean.setErrorType("elementSpecificError");
      // Clearing the contexts attribute stops later rendering from touching elements whose data
      // preparation failed.
      pageInfo.getServletRequest().setAttribute("oracle.sysman.emSDK.page.seg.pageSegmentContexts", null);
      previewRenderBean.initNavigation(pageInfo);
      return null;
    }

    previewRenderBean.initNavigation(pageInfo);

    /**********************************************************************
     * Save the objects used by the JSP in the request attributes so that
     * the JSP can use them.
     **********************************************************************/

    p_request.setAttribute("oracle_sysman_emSDK_eml_nav_ProductBranding", previewRenderBean.getProductBranding());
    p_request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalTabs", previewRenderBean.getGlobalTabs());
    p_request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalButtons", previewRenderBean.getGlobalButtons());
    p_request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs", previewRenderBean.getBreadCrumbs());
    p_request.setAttribute("oracle_sysman_emSDK_eml_nav_AboutApplication", previewRenderBean.getShowAboutLink() ? previewRenderBean.getAboutLink() : null);
    //clear the showPackInfo request attribute when pack info is not to be shown
    if (!previewRenderBean.getShowPackInfo())
    {
      p_request.setAttribute("showPackInfo", null);
    }
    p_request.setAttribute("oracle_sysman_eml_ip_render_util_TimestampBean", previewRenderBean.getTimestampBean());


    pageInfo.setFileName("ip/render/previewReport.jsp");

    // Set help
    if (previewRenderBean.getReport().getHelpTopicID() == null)
      IPHelp.setIPReportHelpTopic( pageInfo, "info_pub_gc_cs_rep_defn_default" );
    else
      IPHelp.setIPReportHelpTopic( pageInfo, previewRenderBean.getReport().getHelpTopicID() );


    // Runs last, after the superclass has prepared every element's data, so the stored copy holds
    // the prepared data. It does nothing outside save modes.
    saveReport(previewRenderBean, pageSegmentContexts, pageSegmentHandlers, p_request, context);
    return null;
  }

  /**
   * In restore mode, loads the stored data into each element controller.
   * Throws the last failure only if no element could be restored.
   */
  public static void restoreReport(PreviewRenderBean previewRenderBean,
                                   PageSegmentContext[] pageSegmentContexts,
                                   PageSegmentHandler[] pageSegmentHandlers) throws IPControllerException
  {

    boolean error = true;
    IPControllerException ipe = null;
    //restore
    if (previewRenderBean.getReportMode() == 10 && pageSegmentContexts != null)
    {
      for (int count = 0; count < pageSegmentContexts.length; count++)
      {
        if (pageSegmentHandlers[count] instanceof ElemController)
        {
          // Read the stored data into the element
          try
          {
            ((ElemController) pageSegmentHandlers[count]).transformFromStoredData(pageSegmentContexts[count]);
            // One successful element clears the error for the whole report. Later failures are
            // remembered, but they are thrown only if no element at all succeeded.
            error = false;
          }
          catch (IPControllerException e)
          {
            //remember the last failure; the element (one the copy does not hold) is shown as not restored
            ipe = e;
            ElemRenderContext.getElemRenderContext(pageSegmentContexts[count]).setRestoreError(true);
          }

        }//endif
      }
    }
    // If there are no ElemController handlers, or the mode is not restore, nothing is thrown.
    if (error && ipe != null)
    {
      throw ipe;
    }
  }

  /**
   * In save modes, writes the data of each element controller to storage
   * and updates the report's last published date.
   */
  public static void saveReport(PreviewRenderBean previewRenderBean,
                                PageSegmentContext[] pageSegmentContexts,
                                PageSegmentHandler[] pageSegmentHandlers,
                                HttpServletRequest request, ServletContext context)
  {

    // Only when saving (store or store and generate)
    if ((previewRenderBean.getReportMode() == 12 || previewRenderBean.getReportMode() == 13)
        && pageSegmentContexts != null)
    {
      for (int count = 0; count < pageSegmentContexts.length; count++)
      {
        if (pageSegmentHandlers[count] instanceof ElemController)
        {
          // Write the element data out in its storable format
          try
          {
            ((ElemController) pageSegmentHandlers[count]).transformToStoredData(pageSegmentContexts[count]);
          }
          catch (IPControllerException e)
          {
            ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContexts[count]);
            s_log.error("Error saving element data: for reportID :" + renderCtx.getReportID() + ": elementID :" + renderCtx.getElementID() + ":", e);
          }

        }//endif
      }
      //updateLastPublishedDate
      try
      {
        // Publication uses the timestamp generated for this request, even when some elements
        // failed to save; those failures are only logged.
        IPRegistration.updateLastPublishedDate(context, request, previewRenderBean.getReportID(), previewRenderBean.getVersionInfo().getTimestampUTC());
      }
      catch (IPRegistrationException e)
      {
        s_log.error("Error updating last published date for report ID :" + previewRenderBean.getReportID() + ": " + e);
      }
    }
  }

  /**
   * Builds the report UI and renders the preview page.
   */
  @Override
  protected void render(PageInfo pageInfo) throws ServletException, IOException
  {
    PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(pageInfo.getServletRequest());
    String fileName = (String) null;

    fileName = "/ip/render/previewReport.jsp";

    super.render(renderReport(fileName, pageInfo, pageSegmentContexts));
  }
  public static PageInfo renderReport(String fileName, PageInfo pageInfo, PageSegmentContext[] pageSegmentContexts) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PreviewRenderBean previewRenderBean = getPreviewRenderBean(request);

    // Nothing to render on error or when only storing
    if (previewRenderBean.getShowError().equals(Boolean.TRUE) ||
        previewRenderBean.getReportMode() == 12)
    {
      //if in error, then just return blank page as current JSP
      StackLayoutBean stack = new StackLayoutBean();
      request.setAttribute(UINODE_NAME, stack);
      pageInfo.setFileName(fileName);
      return pageInfo;
    }

    // Get all of the elements of the report
    ArrayList elements = previewRenderBean.getReport().getAllElements();
    Iterator elementEntries = elements.iterator();

    StackLayoutBean stack = new StackLayoutBean();
    TableLayoutBean tlb = new TableLayoutBean();
        tlb.setWidth("100%");
    stack.addIndexedChild(tlb);
    int reportRow = 1;
    RowLayoutBean rowBean = new RowLayoutBean();
    rowBean.setVAlign("top");
    rowBean.setHAlign("left");

    tlb.addRowLayout(rowBean);

    int iElem = 0;
    while (elementEntries.hasNext())
    {
      iElem++;
      IPElement elem = (IPElement)elementEntries.next();
      int elemRow = elem.getRow();
      // A new row starts on any change of element row, and reportRow only counts up by one.
      // Elements are expected to be ordered by row with consecutive row numbers; a skipped number
      // starts a new row for every element after the gap.
      if (elemRow != reportRow)
      {
        rowBean = new RowLayoutBean();
        rowBean.setVAlign("top");
        rowBean.setHAlign("left");

        tlb = new TableLayoutBean();
        tlb.setWidth("100%");
        stack.addIndexedChild(tlb);

        tlb.addRowLayout(rowBean);

        reportRow++;
      }
      // The contexts array must line up with the report's element list. A null slot here, such as
      // an element without a class, throws.
      ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContexts[iElem - 1]);
      boolean restoreError = renderCtx.getRestoreError();
      if (restoreError)
      {
        ResourceBundle ipBundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
        StackLayoutBean errorCell = new StackLayoutBean();
        errorCell.addIndexedChild(new MessageBoxBean("warning",
                      MessageFormat.format(ipBundle.getString("WARN_UNABLE_TO_DISPLAY"), new String[]
                                           { ElemUtil.getElementHeaderAndName(elem),
                                             ipBundle.getString("ERR_NO_RESTORE_DATA") })));

        rowBean.addIndexedChild(errorCell);
        continue;
      }
      // Get the UINode that the element put into the request
      Object elemObj = request.getAttribute(elem.getElemClass() + "_" + INSTANCE + (iElem - 1));
      // If the elem is an object and is an instance of UINode, then we should use it
      if (elemObj != null && elemObj instanceof UINode)
      {
        MutableUINode cell = null;
        String elemHeader = ElemUtil.getElementHeader(elem);
        if (elemHeader != null && previewRenderBean.getShowElemHeaders())
        {
          HeaderBean headerBean = new HeaderBean();
          headerBean.setText(elemHeader);
          cell = headerBean;
        }
        else
        {
          cell = new StackLayoutBean();
        }
        rowBean.addIndexedChild( cell );

        // display element attributes.
        HashMap params = elem.getParameters();
        Object overrideTargetParam = params.get("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride");
        Object overrideTimePeriodParam = params.get("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride");

        boolean isDashboardReport = false;
        try
        {
          // A missing style makes equals fail on null, and the catch turns that into "not a
          // dashboard".
          isDashboardReport = previewRenderBean.getReport().getStyle().equals("DASHBOARD");
        }
        catch(Exception ex)
        {
          // ignore
        }

        // Overrides are shown only when an element does not inherit from the viewer or report.
        // Dashboard reports never show them.
        boolean overrideTarget = overrideTargetParam != null &&
                                !overrideTargetParam.equals("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.InheritTargetsSelectedByViewer") &&
                                !isDashboardReport;
        boolean overrideTimePeriod =  overrideTimePeriodParam != null &&
                                     !overrideTimePeriodParam.equals("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.InheritReportTimePeriod") &&
                                     !isDashboardReport;

        if (overrideTarget || overrideTimePeriod)
        {
          // Add this element's attributes above its content
          ResourceBundle ipBundle = NLSUtil.getBundle(IPMsg.class.getName(), request);
          ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
          TableLayoutBean elemAttrs = new TableLayoutBean();

          if (overrideTarget)
          {
            String targetType = mntrBundle.getString("TARGET");
            String targetName = null;

            if ("oracle.sysman.eml.ip.render.elem.SetTargetsOption.InheritOrOverride.UseAllTargets".equals(overrideTargetParam))
            {
              targetType = ipBundle.getString("TARGETS");
              targetName = ipBundle.getString("ALL_TARGETS");
            }
            else
            {
              IPTarget[] targets = elem.getTargets();
              if (targets != null && targets.length > 0)
              {
                IPTarget target = targets[0];

                String boundType = target.getType();

                boolean sameTypes = true;
                // With 2 host targets a and b, sameTypes stays true and the value shows as "a, b"
                // under the host label. With mixed types, each name carries its own type, for
                // example "a (Host), d (Database)".
                for (int i = 0; i < targets.length; i++)
                  sameTypes &= boundType.equals(targets[i].getType());

                boundType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, boundType);

                if (sameTypes)
                {
                  targetType = boundType;
                  targetName = target.getName();
                  for (int i = 1; i < targets.length; i++)
                    targetName += ", " + targets[i].getName();
                }
                else
                {
                  targetType = ipBundle.getString("TARGETS");
                  targetName = target.getName() + " (" + boundType + ")";
                  for (int i = 1; i < targets.length; i++)
                    targetName += ", " + targets[i].getName() + " (" +
                            TargetMetricUtil.getLocalizedTargetTypeLabel(request, targets[i].getType()) + ")";
                }
              }
            }

            CellFormatBean nameCell = new CellFormatBean( "right", "top" );
            nameCell.addIndexedChild( new StyledTextBean( targetType, "OraPromptText" ) );
            CellFormatBean spacerCell = new CellFormatBean( "center", "middle" );
            spacerCell.addIndexedChild( new SpacerBean(10, 0) );
            CellFormatBean valueCell = new CellFormatBean( "left", "top" );
            valueCell.addIndexedChild( new StyledTextBean( targetName, "OraDataText" ) );
            RowLayoutBean attrRow = new RowLayoutBean();
            attrRow.addIndexedChild( nameCell );
            attrRow.addIndexedChild( spacerCell );
            attrRow.addIndexedChild( valueCell );
            elemAttrs.addIndexedChild( attrRow );
          }

          if( overrideTimePeriod )
          {
            String timePeriod = (String) params.get( "oracle.sysman.eml.ip.render.elem.TimePeriodParam" );
            String timeZone = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
            if(timeZone == null || timeZone.length() == 0){
                timeZone = request.getParameter(TIMEZONE_PARAM);
                if(timeZone == null || timeZone.length() == 0){
                    timeZone = TimeZone.getDefault().getID();
                }
            }

            String timePeriodDisplay = null;
            // restored relative periods are shown against the saved time
            if (previewRenderBean.getReportMode() == 10
                && (        timePeriod.equals("0:0")
                    	 ||	timePeriod.equals("0:1")
                     ||	timePeriod.equals("0:2"))
               )
            {
            	Timestamp savedTime = IPUtils.getSavedTime(previewRenderBean.getReport().getSavedVersionInfo(),timeZone);
            	timePeriodDisplay = ElemUtil.getTimePeriodDisplayString(request, timePeriod, timeZone, savedTime);
            }
            else
            	timePeriodDisplay = ElemUtil.getTimePeriodDisplayString(request, timePeriod, timeZone);

            CellFormatBean nameCell = new CellFormatBean( "right", "top" );
            nameCell.addIndexedChild( new StyledTextBean( ipBundle.getString("TIME_PERIOD_LABEL"), "OraPromptText" ) );
            CellFormatBean spacerCell = new CellFormatBean( "center", "middle" );
            spacerCell.addIndexedChild( new SpacerBean(10, 0) );
            CellFormatBean valueCell = new CellFormatBean( "left", "top" );
            valueCell.addIndexedChild( new StyledTextBean( timePeriodDisplay, "OraDataText" ) );
            RowLayoutBean attrRow = new RowLayoutBean();
            attrRow.addIndexedChild( nameCell );
            attrRow.addIndexedChild( spacerCell );
            attrRow.addIndexedChild( valueCell );
            elemAttrs.addIndexedChild( attrRow );
          }

          cell.addIndexedChild(elemAttrs);

          RowLayoutBean separatorRow = new RowLayoutBean("100%");
          separatorRow.addIndexedChild(new SeparatorBean());
          cell.addIndexedChild(separatorRow);
        }
        // All objects whose type is UINode get rendered here
        UINode uiNode = (UINode)elemObj;
        cell.addIndexedChild( uiNode );
      }
    }

    request.setAttribute(UINODE_NAME, stack);


    // Set the destination file name
    pageInfo.setFileName(fileName);
    return pageInfo;

  }
  // ===============
  // NAVIGATOR STAGE
  // ===============
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] links = new Link[1];
    links[0] = new SelectionLink("reports/admin");

    return links;
  }

  // ================
  // GET PAGE HEADER
  // ================
  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest p_request = pageInfo.getServletRequest();
    PreviewRenderBean previewRenderBean = getPreviewRenderBean(p_request);
    String pageHeader = previewRenderBean.getPageHeader(pageInfo);
    return pageHeader;
  }

  // =============================================================================
  // FACTORY METHODS
  // =============================================================================

  /**
   * Returns a key to be used for caching. The key is constructed from the action
   * type and version ID (if action is restore), in addition to the repository ID.
   * @param reportID report identifier
   * @param action action taken on report -- restore, save, save and reload, etc.
   * @param versionID ID used if action is restore
   *
   */
  protected static String getCacheKeyReportID(String reportID, String action, String versionID)
  {
    StringBuffer sb = new StringBuffer();

    if (reportID != null)
    {
      sb.append(reportID);
    }
    if (action != null)
    {
      sb.append(action);
      // The version ID is part of the key only for restore. That keeps each stored copy separate,
      // while other actions share one bean per report and action.
      if (action.equals("restore") && versionID != null)
      {
        sb.append(versionID);
      }
    }
    return getCacheKey(sb.toString());
  }

  /**
   * Returns a key to be used for caching. The key is constructed from the action
   * type in addition to the report key
   * @param reportKEY report key in the session
   * @param action action taken on report -- restore, save, save and reload, etc.
   *
   */
  protected static String getCacheKeyKey(String reportKEY, String action)
  {
    StringBuffer sb = new StringBuffer();

    if (reportKEY != null)
    {
      sb.append(reportKEY);
    }
    if (action != null)
    {
      sb.append(action);
    }
    return getCacheKey(sb.toString());
  }

  /**
   * Returns a key to be used for caching. The key is constructed from the action
   * type and version ID (if action is restore), in addition to the title and owner.
   * @param reportTitle report identifier
   * @param reportOwner identifier of owner of the report
   * @param action action taken on report -- restore, save, save and reload, etc.
   * @param versionID ID used if action is restore
   *
   */
  protected static String getCacheKeyTitle(String reportTitle, String reportOwner, String action, String versionID)
  {
    StringBuffer sb = new StringBuffer();

    if (reportTitle != null)
    {
      sb.append(reportTitle);
    }
    if (reportOwner != null)
    {
      sb.append(reportOwner);
    }
    if (action != null)
    {
      sb.append(action);
      if (action.equals("restore") && versionID != null)
      {
        sb.append(versionID);
      }
    }
    return getCacheKey(sb.toString());
  }
  protected static String getCacheKey(String beanName)
  {
    // Every preview bean key carries this prefix, for example report 12 with action "restore" and
    // version 3 gives "repDefPreviewBean@@12restore3".
    return "repDefPreviewBean@@" + beanName;
  }
  /**
   * Refresh and done-set-time-period are the two events that invalidate cached element data.
   */
  private static boolean clearCacheEvent(HttpServletRequest request){
      String event = request.getParameter(EVENT);
      if (event != null && event.equals(REFRESH))
      {
        return true;
      }
      else if (event != null && event.equals(DONE_SET_TIME_PERIOD))
      {
        return true;
      }
      else
      {
        return false;
      }
  }
}

package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.AvailabilityPageBean;
import oracle.sysman.eml.gensvc.admin.data.ui.AvailabilityPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.BeaconsPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.SystemAssocPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestsPageViewBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Availability page handler to manage Edit Availability page.
 * <P>
 * @see oracle.sysman.emSDK.svlt.PageHandler
 */

public class GenSvcAvailHandler extends GenSvcEditBaseHandler
{
  /**
   * Request attribute set when this request created a fresh AvailabilityPageBean; prepareData
   * reads it to load the service details from the database exactly once and to tell the segment
   * beans to populate.
   */
  private static final String  POPULATE_SERVICE_DATA = "populateServiceData";
  
  /**
   * Determines the page header for this page.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method is called by <tt>prepareData()</tt> to retrieve the page
   * header for this page.
   * 
   * @param inPageInfo
   *          Parsed page information.
   * 
   * @return page tile.
   */
  @Override
  protected String getPageHeader( PageInfo inPageInfo )
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    ResourceBundle rb         = NLSUtil.getBundle( GensvcResourceBundle.class.getName(), request );

    return rb.getString("AVAILABILITY_DEFINITION");
  }
  
  /**
   * Clear sesion data.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method clears the sessioned AvailabilityPageBean and the sessioned
   * GenServiceTargetConfigData.
   * 
   * @param inHttpServletRequest
   *          request from client.
   * 
   */
  private void clearSessionData( HttpServletRequest inHttpServletRequest )
  {
    clearAvailBean( inHttpServletRequest );
    GenSvcUtil.clearServiceData( inHttpServletRequest );
  }
  
  /**
   * Populates the page segment beans for this page.
   * 
   * @param inHttpServletRequest
   *          Request from the browser.
   * @param inPrivateCache
   *          Flag to indicate cache type.
   */
  @Override
  protected void populatePageSegmentBeans( HttpServletRequest inHttpServletRequest, boolean inPrivateCache )
  {
    // If the current page is not Availability page and the user's event
    // isn't a confirmation, clear all session data.
    
    // Make sure the session data is not cleared if the user has clicked
    // on either OK or Cancel from the confirmation page.
    String currentPage = inHttpServletRequest.getParameter("currentPage");
    String event = inHttpServletRequest.getParameter("event");
    // Any request arriving from another page drops the cached bean and service data, so the editor
    // starts from current data. The confirmation page round-trip is exempt because the OK handler
    // still needs the edited bean.
    if (!"gensvc/admin/gensvcAvail".equals(currentPage) && !"confirmationYes".equals(event) && !"confirmationNo".equals(event))
    {
      clearSessionData( inHttpServletRequest );
    }
        
    AvailabilityPageBean bean = getAvailBean( inHttpServletRequest );
    
    // A new bean is built only on a plain first load (no event) or when returning with a success
    // message. Any other event with no bean is left for validate, which shows the cache expired
    // page.
    if ( ( bean == null ) && ( ( event == null ) || ( "showConfirmation".equals( event ) ) ) )
    {
      GenServiceTargetConfigData configData = GenSvcUtil.getServiceData( inHttpServletRequest, true );
      if ( configData != null )
      {
        bean = new AvailabilityPageBean( configData );
        setAvailBean( inHttpServletRequest, bean );
        // Marks this request so prepareData fetches the stored availability settings into the new
        // config data.
        inHttpServletRequest.setAttribute( POPULATE_SERVICE_DATA, "true" );
      }
    }
    
    PageSegmentContext[] pscs = getPageSegmentContexts( inHttpServletRequest );
    
    // Each known segment type is bound to its view bean from the shared AvailabilityPageBean, so
    // every segment edits the same service data. Unknown segment types are left untouched.
    if ( ( pscs != null ) && ( bean != null ) )
    {
      for ( int ii = 0; ii < pscs.length; ++ii )
      {
        PageSegmentContext psc = pscs[ii];
        String psType = psc.getPageSegmentType();

        if ( "gensvc/admin/segments/tests".equals( psType ) )
        {
          TestsPageViewBean baseBean = bean.getTestsPageViewBean();
          baseBean.setMode( "editMode" );
          baseBean.setShowKeyColumn( true );    
          baseBean.setShowSelectionColumn( false );
          baseBean.setShowButtonsAboveTable( false );
          psc.setPageSegmentBean( baseBean );
        }
        else if ( "gensvc/admin/segments/availability".equals( psType ) )
        {
          AvailabilityPageViewBean baseBean = bean.getAvailabilityPageViewBean();
          baseBean.setMode( "editMode" );
          psc.setPageSegmentBean( baseBean );
        }
        else if ( "gensvc/admin/segments/beacons".equals( psType ) )
        {
          BeaconsPageViewBean baseBean = bean.getBeaconsPageViewBean();
          baseBean.setMode( "editMode" );
          baseBean.setShowKeyColumn( true );    
          baseBean.setShowSelectionColumn( false ); 
          baseBean.setShowButtonsAboveTable( false );
          // Only the beacons already attached to the service are listed here, not the local ones.
          baseBean.setShowLocalBeacons( false );
          psc.setPageSegmentBean( baseBean );
        }
        else if ( "gensvc/admin/segments/systemAssoc".equals( psType ) )
        {
          SystemAssocPageViewBean baseBean = bean.getSystemAssocPageViewBean();
          baseBean.setMode( "editMode" );
          baseBean.setShowTip( false );
          baseBean.setShowPageText( false );       
          baseBean.setShowSystemInfo( false );
          baseBean.setShowSystemInfo( false );
          // The header is hidden because this handler supplies its own page header.
          baseBean.hideHeader();
          psc.setPageSegmentBean( baseBean );
        }
      }
    }
  }
  
  /**
   * Validate the user's inputs and data.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method needs to return <tt>null</tt> if there is no error.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * 
   * @return <tt>PageForward</tt> or <tt>null</tt> if there's no error.
   * @exception java.io.IOException
   *              Cannot forward request via servlet.
   * @exception javax.servlet.ServletException
   *              Cannot get page to foward via servlet.
   * @see oracle.sysman.emSDK.svlt.PageHandler#validate(PageInfo)
   */
  @Override
  protected PageForward validate( PageInfo inPageInfo )
      throws java.io.IOException, javax.servlet.ServletException
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    String event = request.getParameter( "event" );
    
    AvailabilityPageBean availBean = getAvailBean( request );

    // If it's not a cancel event and the session data is not avail, then
    // either the session expires, or something has gone wrong.
    // Either way display the cache expired page.
    
    if ( ( availBean == null ) && !"cancel".equals( event ) )
    {
      return( GenSvcUtil.getCacheExpiredPage( request, "gensvc/view/gensvcMntrConfig" ) );
    }
    
    // Validation errors are recorded on the request rather than returned, so this method returns
    // null. handleOKEvent then sees the error through hasError and stays on the page.
    if ( ( event != null ) && ( "ok".equals( event ) ) )
    {
      try
      {
        GenServiceTargetConfigData serviceData = availBean.getServiceData();
        if ( serviceData != null )
        {
          serviceData.validateAvailability();
        }
      }
      catch( GenSvcException ex )
      {
        GenSvcUtil.handleException( request, ex );
      }
    }
    
    return( null );
  }

  /**
   * Handle event and decide which page to be forwarded to.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> Falls back to the superclass if no event of this page yields a page to forward.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * 
   * @return <tt>PageForward</tt> or <tt>null</tt> if there's no page to
   *         forward.
   * @exception java.io.IOException
   *              Cannot forward request via servlet.
   * @exception javax.servlet.ServletException
   *              Cannot get page to foward via servlet.
   */
  @Override
  protected PageForward handleEvent( PageInfo inPageInfo )
      throws java.io.IOException, javax.servlet.ServletException
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    String event = request.getParameter( "event" );

    PageForward forward = null;
    // manageBeacons and manageTests, like any event not listed here, go straight to the
    // superclass.
    if ( ( event != null ) && !"manageBeacons".equals( event ) && !"manageTests".equals( event ) )
    {
      if ( "cancel".equals( event ) )
      {
        forward = handleCancelEvent( inPageInfo );
      }
      else if ( "confirmationYes".equals( event ) )
      {
        forward = handleConfirmationEvent( inPageInfo, true );
      }
      else if ( "confirmationNo".equals( event ) )
      {
        forward = handleConfirmationEvent(  inPageInfo, false );
      }
      else if ( "ok".equals( event ) )
      {
        forward = handleOKEvent( inPageInfo );
      }
      else if ( "changeAvailability".equals( event ) )
      {
        forward = handleChangeAvailabilityEvent( inPageInfo );
      }
      else if ( "hide".equals( event ) )
      {
        forward = handleShowHideEvent( inPageInfo, false );
      }
      else if ( "show".equals( event ) )
      {
        forward = handleShowHideEvent( inPageInfo, true );
      }
    }
 
    if ( forward != null )
    {
      return( forward );
    }
    
    // A null forward, either from an unhandled event or from a handler that redisplays this page,
    // falls through to the superclass.
    return( super.handleEvent( inPageInfo ) );
  }

  /**
   * Handle Cancel event.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method clears all session data and returns.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * 
   * @return return <tt>PageForward</tt>.
   */
  private PageForward handleCancelEvent( PageInfo inPageInfo )
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    
    clearSessionData( request );
    
    return( getReturnPage( request, null, request.getParameter( "returnUrl" ) ) );
  }
  
  /**
   * Handle confirmation event.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method checks if the user has clicked OK or Cancel from the
   * confirmation page and settings the return URL accordingly.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * 
   * @return <tt>PageForward</tt> or <tt>null</tt> if no page to forward.
   */
  @SuppressWarnings("unchecked")
  private PageForward handleConfirmationEvent( PageInfo inPageInfo, boolean inTrue )
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    PageForward forward = null;
    
    ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData( request );
    if ( cpData != null )
    {
      Object message = cpData.getObject();
      // The payload is the map built in handleOKEvent. Only its "event" and "returnUrl" entries
      // matter here, and any other payload type is ignored.
      if( message instanceof Map )
      {
        Map map = (Map)message;
        String event = (String)map.get( "event" );
        String returnUrl = (String)map.get( "returnUrl" );

        // The return URL is exposed even when the user declined, so the redisplayed page can still
        // return to its origin.
        request.setAttribute( "returnUrl", returnUrl );

        // Changes are saved only when the confirmed action was OK and the user answered Yes.
        // Answering No redisplays the page with its edits kept.
        if ( ( event != null ) && "ok".equals( event ) && inTrue )
        {
          forward = handleConfirmedOKEvent( inPageInfo, returnUrl );
        }
      }
    }
    
    return( forward );
  }
  
  /**
   * Handle OK event.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method calls <tt>GenSvcUtil.getConfirmationPage()</tt> to return
   * a confirmation message to the user to perform the same action.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * 
   * @return <tt>PageForward</tt> or <tt>null</tt> if no page to forward.
   */
  @SuppressWarnings("unchecked")
  private PageForward handleOKEvent( PageInfo inPageInfo )
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    
    // Errors recorded by validate stop the flow here, so the confirmation page is never shown for
    // invalid input.
    if ( GenSvcUtil.hasError( request ) )
    {
      return( null );
    }
    
    // build confirmation message
    Map               message = new HashMap( 2 );
    message.put( "event", "ok" );
    message.put( "returnUrl", request.getParameter( "returnUrl" ) );
    
    String text = GenSvcUtil.getLocalizedString( request, 
                                                 "CONFIRM_CHANGE_AVAIL_MSG", 
                                                 GensvcResourceBundle.class.getName(), 
                                                 null );

    return( GenSvcUtil.getConfirmationPage( inPageInfo, text, "", message ) );
  }
  
  /**
   * Handle confirmered OK event.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> Call <tt>AvailabilityPageBean.getServiceData().setSvcDtlsForAvail()</tt> 
   * to apply changes.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * @param inReturnUrl
   *          Return URL.
   * 
   * @return <tt>PageForward</tt> or <tt>null</tt> if no page to forward.
   */
  private PageForward handleConfirmedOKEvent( PageInfo inPageInfo, String inReturnUrl )
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    
    if ( GenSvcUtil.hasError( request ) )
    {
      return( null );
    }
    
    OracleConnection conn = null;
    // Set only after setSvcDtlsForAvail completes without throwing; every other path, including a
    // missing bean or data, rolls back.
    boolean success = false;
    
    try
    {
      conn = GenSvcUtil.getConnection( request );
      
      AvailabilityPageBean availBean = getAvailBean( request );
      if ( availBean != null )
      {
        GenServiceTargetConfigData serviceData = availBean.getServiceData();
        if ( serviceData != null )
        {
          serviceData.setSvcDtlsForAvail( conn );
          success = true;
        }
      }
    }
    catch( GenSvcException ex )
    {
      GenSvcUtil.handleException( request, ex );
    }
    finally
    {
      // Commit and rollback happen before close, so partial writes from a failed save are never
      // kept.
      if ( success )
      {    
        GenSvcDBUtil.commit( conn );
      }
      else
      {
        JDBCUtil.forceTransactionRollback( conn );
      }
      JDBCUtil.close( conn );
    }

    // After a failed save the edited bean stays cached and this page is redisplayed with the
    // error.
    if ( GenSvcUtil.hasError( request ) )
    {
      return( null );
    }
    
    // Cached state is dropped only after a successful commit, so the next visit reloads fresh
    // data.
    clearSessionData( request );
    
    // Invalidate the cached webapp data
    Webapp.invalidateWebapp( inPageInfo );

    return( getReturnPage( request, "showConfirmation", inReturnUrl ) );
  }

  /**
   * Handle changing availability constraint related event.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> Get the new constraint and set tests or system section collapsed or
   * opened.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * 
   * @return <tt>null</tt> all the time.
   */
  private PageForward handleChangeAvailabilityEvent( PageInfo inPageInfo )
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    String testOrSystem = request.getParameter( "avail" );
    
    AvailabilityPageBean availBean = getAvailBean( request );
    
    if ( ( testOrSystem != null ) && ( availBean != null ) )
    {
      // These two branches set the expanded sections to match the chosen basis: test-based shows
      // tests and beacons, system-based shows the system section. Any other value changes nothing.
      if ( "basedOnSystem".equals( testOrSystem ) )
      {
        availBean.setHideShowDisclose( "showTests", false );
        availBean.setHideShowDisclose( "showBeacons", false );
        availBean.setHideShowDisclose( "showSystem", true );
      }

      if ( "basedOnTest".equals( testOrSystem ) )
      {
        availBean.setHideShowDisclose( "showTests", true );
        availBean.setHideShowDisclose( "showBeacons", true );
        availBean.setHideShowDisclose( "showSystem", false );
      }
    }
 
    return( null );
  }
  
  /**
   * Handle section show/hide changing event.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> Set the section collapsed or opened.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * @param setHide
   *          Set the section closed if false otherwise open it.
   * 
   * @return <tt>null</tt> all the time.
   */
  private PageForward handleShowHideEvent( PageInfo inPageInfo, boolean setHide )
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    
    String source = request.getParameter( "source" );
    AvailabilityPageBean availBean = getAvailBean( request );
    if ( ( source != null ) && ( availBean != null ) )
    {
      // The "source" parameter names the section key, such as "showTests". The value is passed on
      // without checking it.
      availBean.setHideShowDisclose( source, setHide );
    }
 
    return( null );
  }
  
  /**
   * Determine the page forward according to return url and event.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method is called by this class internally to return a page back
   * based on returnUrl and showConfirmation event.
   * 
   * @param inHttpServletRequest
   *          Request from the browser.
   * @param inEvent
   *          Event to pass on; a success message is shown if not <tt>null</tt>.
   * @param inReturnUrl
   *          Return URL.
   */
  @SuppressWarnings("unchecked")
  private PageForward getReturnPage( HttpServletRequest inHttpServletRequest, String inEvent, 
                                     String inReturnUrl )
  {
    String result = null;
    String confirmMsg = null;

    // A success message is attached only when an event is given. The cancel path passes null and
    // shows no message.
    if ( inEvent != null )
    {
      confirmMsg = GensvcStr.getMessage( inHttpServletRequest, "CHANGE_AVAIL_SUCCESS_MSG" );
    }

    // A blank or whitespace-only return URL falls back to the service's monitoring configuration
    // page.
    if ( ( inReturnUrl == null ) || 
         ( inReturnUrl.trim().length() == 0 ) )
    {
      Map props = new HashMap();
      GenSvcUtil.prepareDefaultProperties( inHttpServletRequest, props );
      result = URLUtil.getURL( "gensvc/view/gensvcMntrConfig", props );
    }
    else
    {
      result = inReturnUrl;
    }

    return( GenSvcUtil.getReturnPage( inHttpServletRequest, inEvent, confirmMsg, result ) );
  }

  /**
   * All preparations and/or calculations will be done prior to display.
   * 
   * <P>
   * <DT><B>Notes:</B></DT>
   * <DD> This method needs to return page or <tt>null</tt> if there is no page to foward.
   * 
   * @param inPageInfo
   *          Page Inforamtion.
   * 
   * @return <tt>PageForward</tt> or <tt>null</tt> if there's no page to
   *         forward.
   * @exception java.io.IOException
   *              Cannot forward request via servlet.
   * @exception javax.servlet.ServletException
   *              Cannot get page to foward via servlet.
   */
  @Override
  protected PageForward prepareData( PageInfo inPageInfo )
    throws java.io.IOException, javax.servlet.ServletException
  {
    HttpServletRequest request = inPageInfo.getServletRequest();
    
    PageSegmentContext[]        pscs        = getPageSegmentContexts( request );
    AvailabilityPageBean        availBean   = getAvailBean( request );
    GenServiceTargetConfigData  serviceData = null;
    
    if ( availBean != null )
    {
      serviceData = availBean.getServiceData();
    }
    
    String populateData = (String)request.getAttribute( POPULATE_SERVICE_DATA );
    
    // Runs only on the request that created the bean, as flagged in populatePageSegmentBeans. The
    // database load here sets up the sections' initial open or closed state.
    if( ( "true".equals( populateData ) ) && ( serviceData != null ) )
    {
      OracleConnection conn = null;
      try
      {
        conn = GenSvcUtil.getConnection( request );
        
        serviceData.getSvcDtlsForAvail( conn );
        
        // Set the sections collapsed or opened according to the
        // availability constraint.
        if ( serviceData.getIsTestAvailability() )
        {
          availBean.setHideShowDisclose( "showTests", true );
          availBean.setHideShowDisclose( "showBeacons", true );
          availBean.setHideShowDisclose( "showSystem", false );
        }
        else
        {
          availBean.setHideShowDisclose( "showTests", false );
          availBean.setHideShowDisclose( "showBeacons", false );
          availBean.setHideShowDisclose( "showSystem", true );
        }
      
        serviceData.populateTypeMetaVer( conn );
      }
      catch( GenSvcException ex )
      {
        // Errors are recorded on the request and the page still renders. The connection is only
        // closed here, with no commit or rollback.
        GenSvcUtil.handleException( request, ex ); 
      }
      finally
      {
        JDBCUtil.close( conn );
      }
    }
    
    // Segment beans are told to load their own data only on the first load, so edits made on later
    // requests are not overwritten.
    if ( ( pscs != null ) && ( "true".equals( populateData ) ) )
    {
      for ( int ii = 0; ii < pscs.length; ++ii )
      {
        PageSegmentContext psc = pscs[ii];
        Object obj = psc.getPageSegmentBean();
        
        if ( obj instanceof BeaconsPageViewBean )
        {
          BeaconsPageViewBean baseBean = (BeaconsPageViewBean)obj;
          baseBean.setDoPopulateData( true );
        }
        else if ( obj instanceof TestsPageViewBean )
        {
          TestsPageViewBean baseBean = (TestsPageViewBean)obj;
          baseBean.setDoPopulateData( true );
        }
        else if ( obj instanceof SystemAssocPageViewBean )
        {
          SystemAssocPageViewBean baseBean = (SystemAssocPageViewBean)obj;
          baseBean.setDoPopulateData( true );
        }
      }
    }
    
    // set page title   
    request.setAttribute( "pageHeader", getPageHeader( inPageInfo ) );
    // Echoed back by the form as the "currentPage" parameter; populatePageSegmentBeans uses it to
    // keep session data across requests on this page.
    request.setAttribute( "currentPage", "gensvc/admin/gensvcAvail" );
    request.setAttribute( "bean", getAvailBean( request ) );
    
    // Prepare return url for this page
    GenSvcUtil.prepareReturnURL( inPageInfo );

    // Prepare help for this page
    GenSvcHelp.setHelpTopic( request, inPageInfo.getPath() );
    
    prepareRelatedLinks( request );
    
    return( super.prepareData( inPageInfo ) );
  }
  
   /**
    * The key is scoped to the target name and type, so different services edited in one session
    * keep separate beans. It returns null when either is missing, and then get, set and clear all
    * do nothing.
    */
   private String getAvailBeanCacheKey( HttpServletRequest inHttpServletRequest )
   {
     String targetName = GenSvcUtil.getTargetName( inHttpServletRequest );
     String targetType = GenSvcUtil.getTargetType( inHttpServletRequest );
     if ( (targetName == null) || (targetType == null) )
       return (null);
     else
       return (CacheHelper.getCachedObjectKey( targetName, targetType, AvailabilityPageBean.class ));
   }
   
   private AvailabilityPageBean getAvailBean( HttpServletRequest inHttpServletRequest )
   {
     String availBeanCacheKey = getAvailBeanCacheKey( inHttpServletRequest );
     if ( availBeanCacheKey != null )
     {
        Object obj = (CacheHelper.getCachedObject(
                          inHttpServletRequest.getSession().getServletContext(),
                          inHttpServletRequest,
                          availBeanCacheKey ));
        // The instanceof check also covers a missing or expired cache entry, which yields null.
        if ( obj instanceof AvailabilityPageBean )
          return ((AvailabilityPageBean)obj);
     }
     return (null);
   }

   private void setAvailBean( HttpServletRequest inHttpServletRequest, AvailabilityPageBean inAvailBean )
   {
     String availBeanCacheKey = getAvailBeanCacheKey( inHttpServletRequest );
     if ( (availBeanCacheKey != null) && (inAvailBean != null ) )
     {
       CacheHelper.setCachedObject(
           inHttpServletRequest.getSession().getServletContext(),
           inHttpServletRequest,
           availBeanCacheKey, inAvailBean );
     }
   }

   private void clearAvailBean( HttpServletRequest inHttpServletRequest )
   {
     String availBeanCacheKey = getAvailBeanCacheKey( inHttpServletRequest );
     if ( availBeanCacheKey != null )
     {
       CacheHelper.cleanCache(
           inHttpServletRequest.getSession().getServletContext(), 
           inHttpServletRequest, 
           availBeanCacheKey );
     }
     return;
   }
   
  /**
   * Prepare links to related pages.
   * 
   */
  private void prepareRelatedLinks( HttpServletRequest inRequest )
  {
    ServletContext servletContext = inRequest.getSession().getServletContext();

    ArrayList  links = new ArrayList();

    String     name = null;
    String     desc = null;
    String     dest = null;

    {
      name = GenSvcUtil.getLocalizedString( inRequest, "TESTS_AND_BCNS",
                                            GensvcResourceBundle.class.getName(),
                                            "Service Tests and Beacons" );
      desc = name;

      Map    props = new HashMap();
      GenSvcUtil.prepareDefaultProperties( inRequest, props );

      Map    returnProps = new HashMap();
      GenSvcUtil.prepareDefaultProperties( inRequest, returnProps );
      String returnUrl = URLUtil.getURL( "gensvc/admin/gensvcAvail", returnProps );

      props.put( "returnUrl", returnUrl );
      
      dest = EMServletUtil.getConsoleServletPath( servletContext ) + "/" + URLUtil.getURL( "gensvc/admin/gensvcTestsBcns", props ); 

      GenSvcUtil.addRelatedLink( inRequest, name, desc, dest, links );
    }

    {
      name = GenSvcUtil.getLocalizedString( inRequest, "SYSTEM_CONFIGURATION",
                                            GensvcResourceBundle.class.getName(),
                                            "System Configuration" );
      desc = name;

      Map    props = new HashMap();
      GenSvcUtil.prepareDefaultProperties( inRequest, props );

      Map    returnProps = new HashMap();
      GenSvcUtil.prepareDefaultProperties( inRequest, returnProps );
      String returnUrl = URLUtil.getURL( "gensvc/admin/gensvcAvail", returnProps );

      props.put( "returnUrl", returnUrl );
      
      dest = EMServletUtil.getConsoleServletPath( servletContext ) + "/" + URLUtil.getURL( "gensvc/admin/gensvcEditServiceStep1", props ); 
      
      GenSvcUtil.addRelatedLink( inRequest, name, desc, dest, links );
    }

    GenSvcUtil.prepareRelatedLinks( inRequest, links );
  }
}

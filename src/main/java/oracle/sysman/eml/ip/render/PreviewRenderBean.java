/*
 * Backing bean for a page that renders a stored or on-demand report, or a preview of one. Callers
 * fill in report state through the setters. initNavigation then loads the message bundle, works
 * out the printable, public-servlet and application-mode flags, builds the printable-page,
 * prior-copies and return links, and adjusts branding, tabs and global buttons; it ends by calling
 * initRefresh, which builds the refresh URL and the timestamp bean. initDynamicParameters sets the
 * target prompt and the saved or generated time, and pushes the report time period into element
 * render contexts. The getShow* getters combine the report's style, its show-navigation flag and
 * these flags to decide what the page draws.
 */
package oracle.sysman.eml.ip.render;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.IPUtils;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ElemUtil;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.reg.IPPreviewBean;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.reg.IPVersion;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.TimestampBean;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;

public class PreviewRenderBean extends RenderBean
{
  /**
   * Takes the report title, or the REPORT_NOT_FOUND message when no report is set, then trims it.
   * m_ipMsg must already be loaded, by getPageHeader or initNavigation. Example: a report titled
   * "Disk Usage" with a null reportID is run through the PREVIEW_HEADER_SUFFIX pattern with "Disk
   * Usage" as its argument.
   */
  public String getTitle()
  {
    String title = null;
    if ( m_report != null ) {
       title = m_report.getTitle();
    }
    else {
       title = m_ipMsg.getString( "REPORT_NOT_FOUND" );
    }
    
    // A report without a reportID is a preview, so the title gets the preview suffix
    if ( (m_report != null) && (m_reportID == null) ) {
      title = MessageFormat.format(m_ipMsg.getString( "PREVIEW_HEADER_SUFFIX" ),new String[] {title});
    }
    return title.trim();
  }

  /**
   * Loads the IP message bundle for the request's locale only if nothing has loaded it yet, so
   * getTitle has its messages; the title is then wrapped with the DOUBLE_QUOTES_WRAPPER pattern.
   */
  public String getPageHeader( PageInfo pageInfo )
  {
    if ( m_ipMsg == null )
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      m_ipMsg = NLSUtil.getBundle( IPMsg.class.getName(), request );
    }

    String pageHeader = MessageFormat.format( m_ipMsg.getString( "DOUBLE_QUOTES_WRAPPER" ), new String[]{ getTitle() } );
    return pageHeader;
  }
  
  /**
   * The report's TOC flag is copied only for a non-null report, so passing null keeps the previous
   * m_showTOC; a later setShowTOC call overrides the copied value.
   */
  public void setReport( IPReport report )
  {
    m_report = report;    
    if (m_report != null)
      m_showTOC = report.getShowTOC();
  }
  
  public IPReport getReport()
  {
    return m_report;
  }

  /**
   * Creates the IPVersion lazily, so getVersionID returns null until either this or setVersionInfo
   * has run.
   */
  public void setVersionID( String versionID )
  {
    if ( m_versionInfo == null )
    {
      m_versionInfo = new IPVersion();
    }

    m_versionInfo.setVersionID( versionID );
  }

  public String getVersionID()
  {
    if ( m_versionInfo == null )
    {
      return null;
    }

    return m_versionInfo.getVersionID();
  }

  public void setVersionInfo( IPVersion versionInfo )
  {
    m_versionInfo = versionInfo;
  }

  public IPVersion getVersionInfo()
  {
    return m_versionInfo;
  }

  /**
   * Mode 10 is read as stored by getRenderMode and setTimePeriodText; every other value, including
   * the default -1, is treated as on demand.
   */
  public void setReportMode( int reportMode )
  {
    m_reportMode = reportMode;
  }

  public int getReportMode()
  {
    return m_reportMode;
  }

  // No table of contents is shown for dashboard-style reports
  
  public boolean getShowTOC()
  {
    String style = null;
    if ( m_report != null ) {
       style = m_report.getStyle();
    }
    
    return (m_showTOC && !"DASHBOARD".equals( style ));
  }

  /**
   * Must not be given null: getShowTOC unboxes this Boolean in a boolean expression.
   */
  public void setShowTOC( Boolean showTOC )
  {
    m_showTOC = showTOC;
  }

  public String getReportID()
  {
    return m_reportID;
  }

  /**
   * A null ID marks the bean as a preview in getTitle and stops initNavigation from building the
   * prior-copies link.
   */
  public void setReportID( String id) {
	m_reportID = id;
  }
  
  /**
   * Key under which IPCacheManager may hold an IPPreviewBean; initNavigation reads the return link
   * from that bean.
   */
  public void setReportKEY( String reportKEY )
  {
    m_reportKEY = reportKEY;
  }

  public String getReportKEY()
  {
    return m_reportKEY;
  }

  public void setReportTitle( String reportTitle )
  {
    m_reportTitle = reportTitle;
  }

  public String getReportTitle()
  {
    return m_reportTitle;
  }

  public void setReportOwner( String reportOwner )
  {
    m_reportOwner = reportOwner;
  }

  public String getReportOwner()
  {
    return m_reportOwner;
  }
  
  public void setAction( String action )
  {
    m_action = action;
  }
  
  public String getAction()
  {
    return m_action;
  }

  /**
   * Example: mode 10 gives "stored"; the default -1 gives "ondemand".
   */
  public String getRenderMode()
  {
    return ( ( m_reportMode == 10 ) ? "stored" : "ondemand" );
  }

  public String getRenderConfiguration()
  {
    String style = null;
    if ( m_report != null ) {
       style = m_report.getStyle();
    }
    
    // With no report the style is null, so the result is "default".
    return "DASHBOARD".equals( style ) ? "dashboardConfig" : "default";
  }

  /**
   * Builds the refresh link and the timestamp bean shown with the report. initNavigation calls it
   * last, after m_isPrintable is known. The saved or generated time and the time zone come from
   * fields set by initDynamicParameters and setTimePeriodText.
   */
  public void initRefresh(PageInfo pageInfo) {
    
    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletResponse();
    String contextPath = EMServletUtil.getContextPath(request.getSession().getServletContext());

	// The refresh icon path is rooted at the web application's context path.
	m_refreshIcon = contextPath + "/" + "images/refresh.gif";
	
    // The locale and both labels are resolved per request; the timestamp label picks one of them
    // according to m_onDemand.
    m_locale = NLSUtil.getClientLocale( request );
    ResourceBundle rb = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );
    m_refreshedLabel = rb.getString( "PAGE_REFRESHED_TIME" );
    
    rb = NLSUtil.getBundle( IPMsg.class.getName(), request );
    m_generatedLabel = rb.getString( "REPORT_GENERATED" );
    
    String console = EMServletUtil.getServletPath(request.getSession().getServletContext(), request);
    
    //destination url
    String page = console + "/" + "reports/render" ;
    // Copies the request parameter map into a new HashMap, so the edits below change only the
    // refresh link and not the request's own parameters.
    Map pageQuery=null; Map pageProps=new HashMap( request.getParameterMap());
    // Marks the rebuilt URL as a refresh event.
    pageProps.put("event", "refresh");
    // A restore request is refreshed as a new generation: the refresh URL
    // asks to generate and no longer carries the versionID of the saved copy.
    Object obj = pageProps.get("action");
    if ( obj != null ) {
       // The action parameter may be a String or a String array; use its first value.
       String action = "";
       
       if ( obj instanceof String ) {         
          action = (String) obj;
       }
       else if ( obj instanceof String[] ) {
          String[] actions = (String[]) obj;
          if ( actions.length > 0 ) action = (String) actions[0];
       }
       
       // Example: action=restore sets m_onDemand to false, so the timestamp uses the generated
       // label. The link then carries action=generate and has no versionID.
       if ( action.equals("restore") ) {
          m_onDemand = false; // change the variable to false
          request.getParameter("reportID");
          request.getParameter("versionID");
          pageProps.put("action", "generate");
          pageProps.remove("versionID");
       }
    }
    m_destination = URLUtil.getURL(page, pageProps , pageQuery); 
    
    // A scheduled run likewise switches the timestamp label from refreshed to generated.
    boolean isScheduled = "true".equals(request.getParameter("scheduled"));
    if (isScheduled) m_onDemand = false;

    // The timestamp bean is built only once until clearPageSegmentBeans resets it, so its label
    // and time are fixed on the first call. Later calls update only the refresh link and the icon
    // flag.
    if ( m_timestampBean == null ) {
      m_timestampBean = new TimestampBean(request);
      m_timestampBean.setLabel(m_onDemand ? m_refreshedLabel : m_generatedLabel);
      m_timestampBean.setTime(IPUtils.getTimestampNoTZConversion(m_locale, m_savedORGenTime, m_timeZone));
    }
    m_timestampBean.setRefreshDestination(m_destination);    
    // The printable page draws no refresh icon.
    m_timestampBean.setRenderRefreshIcon( !m_isPrintable );
  }

  public TimestampBean getTimestampBean() {
    return m_timestampBean;
  }

  /**
   * Must run before the visibility getters are used, since it sets m_ipMsg, m_isPrintable,
   * m_isPublicServlet and m_reportApplicationMode, which they read.
   */
  public void initNavigation( PageInfo pageInfo )
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();
    HttpSession session = request.getSession();

    m_ipMsg = NLSUtil.getBundle( IPMsg.class.getName(), pageInfo.getServletRequest() );
    m_servletPath = EMServletUtil.getServletPath(request.getSession().getServletContext(), request) + "/";
    // A request through the public servlet marks the session as being in application mode. Later
    // requests in the same session keep that mode even through a non-public servlet.
    m_isPublicServlet = EMServletUtil.isPublicServlet(request);
    if ( m_isPublicServlet ) {
      request.getSession().setAttribute("applicationMode", "true");
    }
    String appMode = (String) session.getAttribute("applicationMode");
    m_reportApplicationMode = ( appMode != null && appMode.equals("true"));
    
    String printable = request.getParameter("printablePage");
    m_isPrintable = ( printable != null && printable.equals("true"));    

    // Printable Page Link:
    String linkReportGenerate = null;
    String baseReportGenerate = EMServletUtil.getServletPath(context, request) + "/" + "reports/render";
    // Starts from all current request parameters, so the printable link reproduces the same
    // report.
    Map paramsReportGenerate = new Hashtable(request.getParameterMap());

    // We're wiping away the "event=refresh" parameter and adding a printablePage=true.
    paramsReportGenerate.remove("event");
    paramsReportGenerate.put("printablePage", "true" );
    
    linkReportGenerate = URLUtil.getURL( baseReportGenerate, paramsReportGenerate, null);
    m_printablePageDestination = linkReportGenerate;
    
    // Prior Copies Link (comes from the IPRepository):
    m_previousCopiesCount = IPRepository.getPriorCopiesCount( context, request, getReportID() );

    String linkReportPublish = null;    
    // The prior copies link is only built when there is a report ID.
    if ( getReportID() != null ) {
      String baseReportPublish = EMServletUtil.getServletPath(context, request) + "/" + "reports/previousCopies";
      Map paramsReportPublish = new Hashtable();
      // Only reportID is passed to the prior-copies page; the other request parameters are
      // dropped.
      paramsReportPublish.put( "reportID", getReportID() );
    
      linkReportPublish = URLUtil.getURL( baseReportPublish, paramsReportPublish, null);
      m_previousCopiesDestination = linkReportPublish;
    }

    // These two links are used for the Return Navigation links:
    String linkReportDefinitions = EMServletUtil.getServletPath(context, request) + "/" + "reports/admin";
    String linkPublicReports = EMServletUtil.getServletPath(context, request) + "/" + "reports";

    // A reportKEY refers to a cached preview bean that holds the return link (the bean's: a blank one is none)
    String reportKEY = getReportKEY();
    if ( reportKEY != null ) {
      IPPreviewBean previewBean = null;
      Object cacheData = IPCacheManager.getCachedObject( pageInfo.getServletRequest(), reportKEY );
      // If the key finds nothing, or an object of another type, the return text and destination
      // keep their previous values, which are null on a new bean.
      if ( cacheData instanceof IPPreviewBean ) {
        previewBean = (IPPreviewBean) cacheData;
        m_returnNavigationDestination = previewBean.getReturnURL();
        m_returnNavigationText = MessageFormat.format(m_ipMsg.getString( "RETURN_TO"),new String[] {previewBean.getSourceLinkText()});
      }
    }
    else {
      // Without a reportKEY the return link depends on whether we're in "report admin" or in
      // the reports application mode.
      if ( getReportApplicationMode() ) {      
        m_returnNavigationText = MessageFormat.format(m_ipMsg.getString( "RETURN_TO"),new String[] {m_ipMsg.getString( "SIMPLE_REPORTS_PAGE_TITLE" )});
        m_returnNavigationDestination = linkPublicReports;
      }
      else {
        m_returnNavigationText = MessageFormat.format(m_ipMsg.getString( "RETURN_TO"),new String[] {m_ipMsg.getString( "REPORTS_PAGE_TITLE" )});
        m_returnNavigationDestination = linkReportDefinitions;
      }
    }

    // The reports branding image replaces the default one only in application mode, because
    // getUseAlternateProductBranding returns that flag.
    m_productBranding = LinkUtil.getProductBranding( context, request );
    if ( getUseAlternateProductBranding() )
    {
      m_alternateProductBrandingImage = "/em/images/reportsBranding.gif";
      m_productBranding.setImage( getAlternateProductBrandingImage() );
    }

    m_productBranding.setRendered( getShowProductBranding() );

    m_globalTabs = LinkUtil.getGlobalTabs( context, request );
    // Tabs are hidden when the report turns off navigation, in application mode, or on the
    // printable page.
    if ( ! getShowFirstLevelNavigationTabs() )
    {
      for ( int i = 0; i < m_globalTabs.length; i++ )
      {
        m_globalTabs[i].setRendered( false );
      }
    }

    m_globalButtons = LinkUtil.getGlobalButtons( context, request, response );
    // Example: application mode with navigation shown trims the buttons, leaving only help and
    // logout rendered. On a printable page, or when navigation is off, every button, help and
    // logout included, is hidden. Either way the session login redirect is pointed at the console
    // reports path.
    if ( getTrimGlobalButtons() || getHideGlobalButtons() )
    {
      for ( int i = 0; i < m_globalButtons.length; i++ )
      {
        if ( ! m_globalButtons[i].getName().equals( "help" ) &&
             ! m_globalButtons[i].getName().equals( "logout" ) )
              m_globalButtons[i].setRendered( false );
        else
          m_globalButtons[i].setRendered( ! getHideGlobalButtons() );
      }

      LoginUtil.setSessionRedirectURL( session, EMServletUtil.getConsoleServletPath( context ) + "/" + "reports" );
    }

    // Runs after m_isPrintable is set, because initRefresh uses it to decide whether to show the
    // refresh icon.
    initRefresh( pageInfo );
    
    m_aboutLink = LinkUtil.getAboutApplication( context, request );
    m_aboutLink.setRendered( getShowAboutLink() );
  }

  /**
   * Returns early when no report is set, leaving the target and time fields as they were. With a
   * report, m_action must already be set, since it is dereferenced here.
   */
  public void initDynamicParameters(PageInfo pageInfo, PageSegmentContext[] pageSegmentContexts)
  {
    ResourceBundle rb = NLSUtil.getBundle( MntrResourceBundle.class.getName(), pageInfo.getServletRequest() );
    if ( m_report == null )
    {
      return;
    }

    // Only the first JIT target is shown: its localized type label becomes the prompt and its name
    // the display text. With no targets the generic TARGET label is used and no display text is
    // shown.
    IPTarget[] tgts = m_report.getJITTargets();
    if ( tgts != null && tgts.length > 0 )
    {
      m_targetPrompt = TargetMetricUtil.getLocalizedTargetTypeLabel( pageInfo.getServletRequest(), tgts[0].getType() );
      m_targetDisplayText = tgts[0].getName();
    }
    else
    {
      m_targetPrompt = rb.getString( "TARGET" );
      m_targetDisplayText = null;
    }

    // Set any dynamic report parameters
    String timePeriodText = ElemUtil.getReportTimePeriodText( m_report );
    String timeZone = ElemUtil.getReportTimeZone( m_report );
    // An empty or missing report time zone falls back to the JVM default zone ID.
    if ( timeZone == null || timeZone.length() == 0 ) {
      timeZone = TimeZone.getDefault().getID();
    }

    // A restore shows the saved version's time. Otherwise the current time is shifted from the JVM
    // default zone to the report's zone, so stored-mode displays use the report zone.
    if ( m_action.equals("restore") ) {
      m_savedORGenTime = IPUtils.getSavedTime( m_report.getSavedVersionInfo(), timeZone );
    }
    else {
      m_savedORGenTime = new Timestamp(new java.util.Date().getTime());
      m_savedORGenTime = IPUtils.adjustTimestampToTimezone( m_savedORGenTime, TimeZone.getDefault().getID(), timeZone );
    }
    
    // Runs after m_savedORGenTime is set, because stored-mode display text is computed relative to
    // it.
    if (timePeriodText != null) {
      setTimePeriodText(pageInfo.getServletRequest(), timePeriodText, timeZone);

      // Pass the report time period to elements that inherit it or have no time period option
      for ( int count = 0; count < pageSegmentContexts.length; count++ ) {

        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext( pageSegmentContexts[count] );

        // Elements set to InheritReportTimePeriod, or with no option at all, receive the report
        // period and zone. Elements with any other option value keep their own.
        // pageSegmentContexts must be non-null whenever the report has a time period.
        String tpOption = (String)renderCtx.getParameters().get("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride");
        if (tpOption != null) {
          if (tpOption.equals("oracle.sysman.eml.ip.render.elem.TimePeriodOption.InheritOrOverride.InheritReportTimePeriod")) {
            renderCtx.getParameters().put( "oracle.sysman.eml.ip.render.elem.TimePeriodParam", timePeriodText);
            renderCtx.getParameters().put( "oracle.sysman.eml.ip.render.elem.TimezoneRegion", timeZone);
          }
        }
        else {
          renderCtx.getParameters().put( "oracle.sysman.eml.ip.render.elem.TimePeriodParam", timePeriodText);
          renderCtx.getParameters().put( "oracle.sysman.eml.ip.render.elem.TimezoneRegion", timeZone);
        }
      }
    }
  }

  public Link[] getBreadCrumbs()
  {
    return m_breadCrumbs;
  }

  public Link[] getGlobalButtons()
  {
    return m_globalButtons;
  }

  public Link[] getGlobalTabs()
  {
    return m_globalTabs;
  }

  public Link getAboutLink()
  {
    return m_aboutLink;
  }

  public Link getProductBranding()
  {
    return m_productBranding;
  }

  public boolean getReportApplicationMode()
  {
    return m_reportApplicationMode;
  }

  public boolean getIsPrintable() {
    return m_isPrintable;
  }

  /**
   * Alternate branding is tied directly to application mode.
   */
  public boolean getUseAlternateProductBranding()
  {
    return m_reportApplicationMode;
  }

  /**
   * Pack information is hidden only for the public servlet.
   */
  public boolean getShowPackInfo() {
    return ((!m_isPublicServlet) ? true : false);
  }
  
  /**
   * When no report is set, navigation counts as shown; this getter and the others below that read
   * getShowNavigation follow that default.
   */
  public boolean getShowProductBranding()
  {
    boolean reportShowNav = true;
    if ( m_report != null ) {
      reportShowNav = m_report.getShowNavigation();
    }
    
    return ( reportShowNav && !m_isPrintable );
  }

  public String getAlternateProductBrandingImage()
  {
    return m_alternateProductBrandingImage;
  }

  public boolean getTrimGlobalButtons()
  {
    boolean reportShowNav = true;
    if ( m_report != null ) {
      reportShowNav = m_report.getShowNavigation();
    }
    
    return m_reportApplicationMode && reportShowNav;
  }

  /**
   * Example: navigation on but printable gives true, which hides every global button in
   * initNavigation.
   */
  public boolean getHideGlobalButtons()
  {
    boolean reportShowNav = true;
    if ( m_report != null ) {
      reportShowNav = m_report.getShowNavigation();
    }
    
    return ( !reportShowNav || m_isPrintable );
  }

  /**
   * The About Link is shown unless we're printing a report, we're in a
   * public servlet, or the report has the dashboard style.
   */
  public boolean getShowAboutLink()
  {
    String style = null;
    if ( m_report != null ) {
      style = m_report.getStyle();
    }
    
    return !m_isPrintable 
            && !m_isPublicServlet 
            && !"DASHBOARD".equals( style );
  }

  public boolean getShowReturnNavigation()
  {
    boolean reportShowNav = true;
    if ( m_report != null ) {
      reportShowNav = m_report.getShowNavigation();
    }

    return ( reportShowNav && ! m_isPrintable );
  }

  public String getReturnNavigationText()
  {
    return m_returnNavigationText;
  }

  public String getReturnNavigationDestination()
  {
    return m_returnNavigationDestination;
  }

  /**
   * Hidden on the printable page or when the repository reports zero prior copies.
   */
  public boolean getShowPreviousCopies()
  {
    return ( ! m_isPrintable && m_previousCopiesCount != 0 );
  }

  public String getPreviousCopiesText()
  {
    // Example: a count of 3 gives "3".
    return Integer.toString( m_previousCopiesCount );
  }

  public String getPreviousCopiesDestination()
  {
    return m_previousCopiesDestination;
  }

  public boolean getShowPrintablePage()
  {
    boolean reportShowNav = true;
    if ( m_report != null ) {
      reportShowNav = m_report.getShowNavigation();
    }

    return ( reportShowNav && ! m_isPrintable );
  }

  public String getPrintablePageDestination()
  {
    return m_printablePageDestination;
  }

  public boolean getShowPrivacyNotice()
  {
    return true;
  }
  
  public boolean getShowPageStatus()
  {
    return !m_isPrintable;
  }
  
  public boolean getShowFirstLevelNavigationTabs()
  {
    boolean reportShowNav = true;
    if ( m_report != null ) {
      reportShowNav = m_report.getShowNavigation();
    }

    return ( reportShowNav && ! m_reportApplicationMode && ! m_isPrintable );
  }

  public boolean getUsePageLayout()
  {
    String style = null;
    if ( m_report != null ) {
      style = m_report.getStyle();
    }
    
    // Page layout is dropped for dashboards and printable pages.
    return ( !"DASHBOARD".equals( style ) && !m_isPrintable );
  }

  public boolean getShowElemHeaders()
  {
    String style = null;
    if ( m_report != null ) {
      style = m_report.getStyle();
    }

    return !"DASHBOARD".equals( style );
  }

  public boolean getShowReportAttributes()
  {
    // Report attributes show if either the JIT target or the time period is shown.
    return ( getShowJITTarget() || getShowTimePeriod() );
  }

  public boolean getShowTimePeriod()
  {
    if (m_report == null) {
      return false;
    }
    
    String timePeriodOption = ElemUtil.getReportTimePeriodOption( m_report );

    // The option must equal "true" exactly; any other text, or null, hides the time period.
    return ( ( timePeriodOption != null ) ? timePeriodOption.equals("true") : false );
  }

  public boolean getShowTimePeriodDynamic()
  {
    // Editing the time period is offered only on a normal, non-public page for a report that is
    // not being restored. The report must also allow user customisation with "true" and show its
    // time period.
    if ( m_report == null || m_isPrintable || m_isPublicServlet ) {
      return false;
    }
    
    if ( getAction() != null && getAction().equals("restore") ) {
      return false;
    }

    String userCustOption = ElemUtil.getReportTimePeriodUserCust( m_report );
    
    return( ( userCustOption != null && userCustOption.equals("true") ) ? getShowTimePeriod() : false );
  }

  public boolean getShowJITTarget()
  {
    // True when the report is flagged as a JIT target or carries at least one JIT target.
    return ( m_report != null && ( m_report.isJITTarget() || ( ( m_report.getJITTargets() != null ) && m_report.getJITTargets().length > 0 ) ) );
  }

  public String getTargetPrompt()
  {
    return m_targetPrompt;
  }

  public String getTargetDisplayText()
  {
    return m_targetDisplayText;
  }

  /**
   * Fills an empty period with "0:0" and an empty zone with the JVM default ID. It always resets
   * the display text to an empty string, which callers then replace.
   */
  public void setTimePeriodTextDefault() {
    
    if ( m_timePeriodText == null || m_timePeriodText.length() == 0 ) {
      m_timePeriodText = "0:0";
    }

    if ( m_timeZone == null || m_timeZone.length() == 0 ) {
      m_timeZone = TimeZone.getDefault().getID();
    }
        
    m_timePeriodDisplayText  = "";
  }

  /**
   * Example: in mode 10 with period "0:1", the display text is computed relative to
   * m_savedORGenTime; in any other mode it is computed without it. A null result falls back to
   * UNSPECIFIED_TIME_PERIOD, which needs m_ipMsg to be loaded.
   */
  public void setTimePeriodText(HttpServletRequest request, String timePeriodText, String timeZone)
  {
    m_timePeriodText = timePeriodText;
    m_timeZone = timeZone;
    setTimePeriodTextDefault();
    
    // Stored reports display these time periods relative to the saved or generated time
    if ( m_reportMode == 10 &&
         ( m_timePeriodText.equals( "0:0" )   ||
           m_timePeriodText.equals( "0:1" )      ||
           m_timePeriodText.equals( "0:2" )
         ) ) {
        
      m_timePeriodDisplayText = ElemUtil.getTimePeriodDisplayString(request, m_timePeriodText, m_timeZone, m_savedORGenTime);
    }
    else  {
      m_timePeriodDisplayText = ElemUtil.getTimePeriodDisplayString(request, m_timePeriodText, m_timeZone);
    }
    
    if ( m_timePeriodDisplayText == null ) {
      m_timePeriodDisplayText = m_ipMsg.getString("UNSPECIFIED_TIME_PERIOD");
    }
  }

  public String getDestinationURL()
  {
    // Example: period "0:0" and zone "UTC" give javascript:openTimePeriodPopup("add","0:0","UTC").
    String js= "javascript:openTimePeriodPopup(\"add\",\"" + m_timePeriodText + "\"" + "," + "\"" + m_timeZone + "\"" + ")";
    return js;
  }

  public String getTimePeriodDisplayText()
  {
    // With no display text, defaults are applied, which also fill in the period and zone; the
    // result is then an empty string.
    if (m_timePeriodDisplayText == null || m_timePeriodDisplayText.length() == 0) {
      setTimePeriodTextDefault();
    }        

    return m_timePeriodDisplayText;
  }

  protected void setPageSegmentBean( String instanceName, Object obj )
  {
    // One bean per segment instance name; storing under an existing name replaces the earlier
    // bean.
    m_segmentBeanCache.put( instanceName, obj );
  }

  protected Object getPageSegmentBean( String instanceName )
  {
    return m_segmentBeanCache.get( instanceName );
  }

  /**
   * Also drops the timestamp bean, so the next initRefresh rebuilds it with the current label and
   * time.
   */
  public void clearPageSegmentBeans()
  {
    m_segmentBeanCache.clear();
    m_timestampBean = null;
  }

  protected void setCustomReportBeanClass( CustomReportBean bean )
  {
    m_customReportBean = bean;
  }

  protected CustomReportBean getCustomReportBeanClass()
  {
    return m_customReportBean;
  }

  public static final String REPORT_WIDE_ERROR = "reportWideError";
  public static final String ELEMENT_SPECIFIC_ERROR = "elementSpecificError";

  /**
   * Errors are report-wide until setErrorType changes them.
   */
  private String m_errorType = REPORT_WIDE_ERROR;

  public String getErrorType()
  {
    return m_errorType;
  }
  
  public void setErrorType(String type)
  {
    m_errorType = type;
  }

  /**
   * Shows an error through the inherited error fields; the error type is left as it is.
   */
  public void setErrorWithString( HttpServletRequest request, String errMsg, String errTitle, String messageType )
  {
    setShowError( true );
    setErrorMessage( errMsg );
    setErrorMessageTitle( errTitle );
    setMessageType( messageType );
  }

  // Report values
  private IPReport m_report = null;
  /**
   * -1 means no mode has been set and counts as on demand.
   */
  private int m_reportMode = -1;
  private Boolean m_showTOC = Boolean.FALSE;
  private IPVersion m_versionInfo = null;
  /**
   * Set by initDynamicParameters; read by initRefresh for the timestamp and by setTimePeriodText
   * for stored reports.
   */
  private Timestamp m_savedORGenTime = null;
  private String m_reportKEY;
  private String m_reportID = null;
  private String m_reportTitle;
  private String m_reportOwner;
  private String m_action;

  private String m_alternateProductBrandingImage = null;
  private String m_returnNavigationText = null;
  private String m_returnNavigationDestination = null;
  /**
   * Filled from the repository in initNavigation.
   */
  private int m_previousCopiesCount = 0;
  private String m_previousCopiesDestination = null;
  private boolean m_isPrintable = false;
  private String m_printablePageDestination = null;
  private boolean m_reportApplicationMode = false;  
  private boolean m_administratorPrivileges = true;
  private CustomReportBean m_customReportBean = null;

  private Link[] m_breadCrumbs = null;
  private Link[] m_globalButtons = null;
  private Link[] m_globalTabs = null;
  private Link m_productBranding = null;
  private Link m_aboutLink = null;
  private ResourceBundle m_ipMsg = null;
  private String m_servletPath = null;
  private String m_targetPrompt = null;
  private String m_targetDisplayText = null;
  private String m_timePeriodDisplayText = null;
  private String m_timePeriodText = null;
  private String m_timeZone = null;
  /**
   * Per-bean cache of page segment beans, emptied by clearPageSegmentBeans.
   */
  private HashMap m_segmentBeanCache = new HashMap();

  // Refresh processing
  private String m_refreshIcon = null;
  private String m_destination = null;
  private String m_generatedLabel = null;
  private String m_refreshedLabel = null;
  private boolean m_isPublicServlet = false;
  /**
   * Stays true unless the request is a restore or a scheduled run; it picks the refreshed or the
   * generated label.
   */
  private boolean m_onDemand = true;
  private Locale m_locale;
  /**
   * Built lazily by initRefresh and reset by clearPageSegmentBeans.
   */
  private TimestampBean m_timestampBean = null;
}

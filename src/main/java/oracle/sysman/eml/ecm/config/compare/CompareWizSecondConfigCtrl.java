package oracle.sysman.eml.ecm.config.compare;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.config.compareWizard.ConfigurationInfo;
import oracle.sysman.eml.ecm.config.compareWizard.LatestConfigResult;
import oracle.sysman.eml.ecm.config.compareWizard.LatestConfigResultUI;
import oracle.sysman.eml.ecm.config.compareWizard.SavedConfigResult;
import oracle.sysman.eml.ecm.config.compareWizard.SavedConfigResultUI;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *  This is the CompareWizSecondConfigCtrl class. Its purpose is to provide the business logic
 *  of handling search and display latest saved/collected configuration versions of the same target
 *  for comparison with the first configuration version.
 */
public class CompareWizSecondConfigCtrl extends PageHandler
{
  // Constants
  public final static String DEFAULT_BEAN = "defaultBean";
  public final static String COMPAREWIZ_SECOND_CONFIG_BEAN = "compareWizSecondConfigBean";
  public final static String SESSION_BEAN = "oracle.sysman.eml.ecm.config.compare.COMPAREWIZ_SECOND_CONFIG_BEAN";
  public final static String COMPAREWIZ_SECOND_CONFIG_CLASS = CompareWizSecondConfigBean.class.getName();
  public final static String COMPARE_CONFIG_BUNDLE = "compareConfigBundle";
  public final static String SDK_BUNDLE = "sdkBundle";
  public static int ERROR_INIT_FIRST_CONFIG = -1;
  public static int SUCCESS = 0;
  public static final String MAIN_TEXT = "mainText";
  public static final String TITLE_TEXT = "titleText";
  public static final String ERRORS = "errors";
  public static final String ERROR_TYPE = "errorType";
  public static final String ERROR_MSG = "error";
  public static final String WARNING_MSG = "warning";
  public static final String INFORMATION_MSG = "information";
  // instantiate filter search bean for this control
  private CompareWizSecondConfigSearch m_search =
          new CompareWizSecondConfigSearch( this);

  // Get an instance of my Logger
  private static Category s_log = Category.getInstance(CompareWizSecondConfigCtrl.class.getName());

  /**
   * This method perform all events and getting all data.
   * @param pageInfo	Use pageInfo get other tier's object
   * @throws ServletException, IOException.
   *  @return	PageForward	Page forward object
   */
  protected PageForward prepareData(PageInfo pageInfo)
          throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String event = request.getParameter("event");

    // Assume search filter event first
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
    SearchBean sb = getSearchBean( pageInfo, bean);

    // Check if the event is for navigation in result table
    if (event != null)
    {
      if (event.equals("goto"))
      {
        onGoto(pageInfo);
      }
      else if (event.equals("sort"))
      {
        onSort(pageInfo);
      }
    }
    // build the sql statement
    if( (sb != null) && (bean != null) )
    {
      // The SQL is rebuilt on every request, so the bean always holds the statement matching the
      // current filter values.
      sb.buildSqlStatement();
      bean.setSqlStatement( sb.getSqlStatement());
    }
    // get latest config details or load result from db
    if( (sb != null) && (bean != null) )
    {
      // Results are reloaded only on initial load and on search or mode-switch events. Goto and
      // sort reuse the rows already loaded.
      if( (event == null) ||
          event.equals("doLoad") ||
          event.equals("SCPESI") ||
          event.equals("SCPEA") ||
          event.equals("SCPES")
        )
      {
        bean.updateResultsTable( pageInfo);
      }
    }

    try
    {
      OnlineHelp.setConfigHelpTopic( pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      CompareWizUtils.logException( s_log, h);
    }

    return super.prepareData(pageInfo);
  }

  /** This method is called before doing the base prepareData.
   *  Here is the place to perform all events processing.
   *  The method should return the new page to be displayed.
   * @param event Event for form processing.
   * @param pageInfo	Use pageInfo get other tier's object
   * @throws ServletException, IOException.
   *  @return	String destination page.
   */
  protected String onEvent(
          String event,
          PageInfo pageInfo)
          throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String destination = null;
//	Get bean object from session
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
//	First check if the first config information has been passed in
    if( ("cancel".equals( event) || "back".equals( event)) ||
        bean.getFirstConfigInfoAvailable())
    {
      if (event != null)
      {
//		Perform the search if search button is clicked
        if (event.startsWith("SCP"))
          destination = onSearchFilterEvent( pageInfo);
//		Perform the cancel from the 'no target available' screen
        if (event.equals("cancel"))
          destination = onCancel(pageInfo);
//	        Perform go back to firstConfig screen
        if (event.equals("back"))
          destination = onBack( pageInfo);
//		Perform the compare if event is 'compare'
        if (event.equals("compare") && bean.getFirstConfigInfoAvailable())
          destination = onCompare( pageInfo);
//		Perform the direct compare for multiple compare case
        if (event.equals("directLaunchCompare"))
          destination = onDirectLaunchCompare( pageInfo);
        //	reset the selected index of the second config
        setSelectedIndex( pageInfo, 0);
      }
    }
    else
    {
//	    If first config info is not available, show error message
      destination = onErrorFirstConfig( pageInfo);
    }
//	Set the page forward object with the new page
    if (destination != null)
    {
      PageForward pageFwd = new PageForward(destination, true);

      setPageForward(pageInfo, pageFwd);
    }
    return destination;
  }

  /**
   * This method is the actual driver to start the comparison workflow.
   *  @param oconn			The Oracle connection.
   *  @param session_id		The session id.
   *  @param firstConfigGuid The GUID of the first configuration version in Hex string format.
   *  @param secondConfigGuid The GUID of the second configuration version in Hex string format.
   *  @param targetType		The target type of the configurations.
   *  @param snapType		The snapshot type of the configurations.
   *  @return	RAW	The Generic Comparison Guid in RAW format.
   *  @throws				Exception.
   */
  public static RAW compareConfigurations(
          OracleConnection oconn, RAW session_id,
          String firstConfigGuid, String secondConfigGuid,
          String targetType, String snapType)
          throws Exception
  {

    // When no session id is given, a new one is obtained from the connection, so both procedure
    // calls always receive a non-null session.
    RAW m_sessionId = session_id;
    if (session_id == null)
    {
      m_sessionId = TrackUtilities.getNewSessionID(oconn);
    }

    Object[] objects = null;
    String GEN_COMPARE_AND_SAVE_PROC =
            "begin ? :=  MGMT_ECM_SNAPSHOT_PKG."
            + "compare_gen_conf_and_save( ?, ?, HEXTORAW(?), HEXTORAW(?),?); end;";

    // Determine whether or not this is for host target type
    if (TrackUtilities.isHostTargetType(targetType))
    {
      // For host targets, the GUIDs are passed as hex strings and the session id as its string
      // value. The other path converts GUIDs to RAW and binds RAWs, matching the HEXTORAW
      // placeholders in GEN_COMPARE_AND_SAVE_PROC.
      objects = TrackUtilities.executeCallableStatement(oconn,
              "begin ? := host_config_comparison.compare_hc_and_save( ?, ?, ? ); end;",
              new int[]
              {
                      1, 1, 1
              }, new Object[]
      {
              firstConfigGuid, secondConfigGuid, m_sessionId.stringValue()
      },
              new int[]
              {
                      2, 3, 4
              },
              new int[]
              {
                      5
              },
              new int[]
              {
                      1
              }
      );
    }
    else
    {
      RAW fGuid = TrackUtilities.convertHexToRaw(oconn, firstConfigGuid);
      RAW sGuid = TrackUtilities.convertHexToRaw(oconn, secondConfigGuid);
      objects = TrackUtilities.executeCallableStatement(oconn,
              GEN_COMPARE_AND_SAVE_PROC,
              new int[]
              {
                      1, 1, 5, 5, 5
              }, new Object[]
      {
              snapType, targetType, fGuid, sGuid, m_sessionId
      },
              new int[]
              {
                      2, 3, 4, 5, 6
              },
              new int[]
              {
                      5
              },
              new int[]
              {
                      1
              }
      );
    }
    // The first returned object is cast to RAW and taken as the comparison GUID. doCompare turns
    // it into its string form.
    return (RAW) objects[0];
  }

  /**
   * This method creates the OracleConnection and then calls the
   * compareConfigurations to start the comparison workflow.
   *  @param request  the HttpServlet request object.
   *  @param servletContext			The servletContext object.
   *  @param firstConfigGuid The GUID of the first configuration version in Hex string format.
   *  @param secondConfigGuid The GUID of the second configuration version in Hex string format.
   *  @param targetType		The target type of the configurations.
   *  @param snapshotType		The snapshot type of the configurations.
   *  @return	String		The Generic Comparison Guid in String format.
   */
  private static String doCompare(HttpServletRequest request,
          ServletContext servletContext,
          String firstConfigGuid, String secondConfigGuid,
          String targetType, String snapshotType)
  {
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
            servletContext, ConnectionService.class.getName());
    OracleConnection oconn = null;

    // Get connection from service
    RAW compGuid = null;
    // Every failure is logged, shown to the user and swallowed, leaving compGuid null. Callers
    // treat null as "no comparison" and build no destination URL.
    try
    {
      s_log.debug(
              "Comparing two configurations, fGuid = " + firstConfigGuid +
              "sGuid=" +
              secondConfigGuid);
      oconn = (OracleConnection) connSrv.getConnection(request);
      HttpSession session = request.getSession(true);
      RAW session_id = TrackUtilities.getSessionId(oconn, session);

      // The file cleaner is registered before the comparison runs, under the same session id that
      // is then passed to compareConfigurations.
      SnapshotFactory.registerSessionFileCleaner(session, connSrv, session_id);

      // Get comparison guid
      compGuid = CompareWizSecondConfigCtrl.compareConfigurations(oconn,
              session_id,
              firstConfigGuid, secondConfigGuid, targetType, snapshotType);
    }
    catch (SQLException e)
    {
      CompareWizUtils.logException(s_log, e);
      CompareWizUtils.displayException(request, e,
              PolicyJspMsg.class.getName(),
              "SQL_ERROR", null);
    }
    catch (RepositoryOperationException e)
    {
      CompareWizUtils.logException(s_log, e);
      CompareWizUtils.displayException(request, e);
    }
    catch (Exception e)
    {
      CompareWizUtils.logException(s_log, e);
      CompareWizUtils.displayException(request, e);
    }
    if (compGuid != null)
    {
      s_log.debug("Comparison Guid = " + compGuid.stringValue());
      return compGuid.stringValue();
    }
    else
    {
      return null;
    }
  }

  /**
   * This method get the comparison summary page url to launch.
   *  @param request  the HttpServlet request object.
   *  @param servletContext			The servletContext object.
   *  @param firstTargetName The target name of the first configuration.
   *  @param secondTargetName The target name of the second configuration.
   *  @param compGuid		The comparison Guid in String format.
   *  @param firstConfigGuid The Guid of the first configuration version in String Format.
   *  @param secondConfigGuid The Guid of the second configuration version in String Format.
   *  @param targetType		The target type of the configurations.
   *  @param snapshotType		The snapshot type of the configurations.
   *  @param compareUrlKey   The url key for the comparison summary page.
   *  @return	String		The Comparison summary page url.
   */
  private static String getComparisonSummaryPageUrl(
          HttpServletRequest request,
          ServletContext servletContext,
          String firstTargetName, String secondTargetName,
          String compGuid,
          String firstConfigGuid, String secondConfigGuid,
          String targetType, String snapshotType, String compareUrlKey)
  {
    String destination = null;

    // Build the destination URL comparison summary page, to perform reconfig
    if (TrackUtilities.isHostTargetType(targetType))
    {
      destination = getHostConfigComparisonSummaryPageURL(request,
              servletContext,
              firstConfigGuid, secondConfigGuid, compGuid);
    }
    else
    {
      HashMap props = new HashMap();

      props.put("compGuid", compGuid);
      props.put("fConfigGuid", firstConfigGuid);
      props.put("sConfigGuid", secondConfigGuid);
      props.put("target", firstTargetName);
      props.put("type", targetType);
      // target1 is added only when a second target name is known, but type1 always reuses the
      // first config's target type.
      if (secondTargetName != null)
      {
        props.put("target1", secondTargetName);
      }
      props.put("type1", targetType);
      // An explicit URL key from the bean wins. Only when none is set and the generic viewer is
      // installed is "CONFIG_VIEW_COMPARE" used. If neither applies, the key stays null.
      if ((compareUrlKey == null) && EcmUtil.isGenericViewerInstalled())
      {
        compareUrlKey = "CONFIG_VIEW_COMPARE";
      }
      destination = IntegrationManager.getPageURL(servletContext, request,
              compareUrlKey, props);
    }
    s_log.debug("comparison Summary page URL key " + compareUrlKey);
    s_log.debug("comparison Summary page URL is " + destination);
    return destination;
  }

  /**
   * This method is called when a user clicks on the Compare button in the UI.
   *  The method would basically call the <code> compareConfigurations </code>
   *  with appropriate paramaters to start the actual workflow.
   *  @param pageInfo PageInfo object that has the context and other utility
   * 		objects stored for that iteration of the server invocation.
   *  @return	String		The Comparison summary page url.
   */
  private String onCompare(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
    ServletContext servletContext = pageInfo.getServletContext();

    ConfigurationInfo secondConfig = null;
    String value = null;
    String destination = null;

    // Determine the row index to get second config version info
    String firstConfigGuid = bean.getFirstConfigGuid();
    String secondConfigGuid = null;
    String compGuid = null;
    String firstTargetName = null, firstTargetType = null;
    String secondTargetName = null, secondTargetType = null;

    value = getSelectedTableIndex( pageInfo);
    // Perform compare action only when selected second config row is available
    if (value != null && !value.equals(""))
    {
      if ("latest".equals(bean.getSearchType()))
      {
        // Get the selected row data
        LatestConfigResultUI uiDataSource =
                (LatestConfigResultUI) bean.getLatestConfigUIDataSource();
        // The posted selection index is relative to the visible page, so the first visible row's
        // offset is added. For example, with rows 11 to 20 shown (first visible index 10) and
        // radio value 3, the row read is 13. A non-numeric value throws NumberFormatException.
        int rowIndex =
                uiDataSource.getIndexOfFirstVisibleRow() +
                Integer.parseInt(value);

        secondConfig = uiDataSource.getConfigInfo(rowIndex);
      }
      else if ("saved".equals(bean.getSearchType()))
      {
        SavedConfigResultUI uiDataSource =
                (SavedConfigResultUI) bean.getSavedConfigUIDataSource();
        int rowIndex =
                uiDataSource.getIndexOfFirstVisibleRow() +
                Integer.parseInt(value);

        secondConfig = uiDataSource.getConfigInfo(rowIndex);
      }

      // This is reached when the search type is neither "latest" nor "saved", or when the data
      // source has no config at the computed row.
      if (secondConfig == null)
      {
        // If secondConfig is null, the selected row data was not found
        String errorMsg =
                EcmUIUtil.getResourceString(request, SavedConfigMsg.class.
                getName(),
                "ROW_SELECT_DATA_NOT_FOUND", null);

        setErrorMsgTxt(pageInfo, "ERROR_MSG_TITLE", errorMsg, ERROR_MSG);

        return destination;
      }

      secondConfigGuid = secondConfig.getConfigGuid();
      secondTargetName = secondConfig.getTargetName();
      secondTargetType = secondConfig.getTargetType();
    }

    // If no row was selected, secondConfigGuid is still null, and this falls to the "no selection"
    // warning instead of comparing.
    if (firstConfigGuid != null && secondConfigGuid != null)
    {
      compGuid = doCompare(request, servletContext, firstConfigGuid,
              secondConfigGuid,
              bean.getFirstConfigTargetType(),
              bean.getFirstConfigSnapType());

      // Build the destination URL comparison summary page, to perform reconfig
      if (compGuid != null)
      {
        destination =
                getComparisonSummaryPageUrl(request, servletContext,
                bean.getFirstConfigTargetName(),
                secondTargetName,
                compGuid,
                firstConfigGuid, secondConfigGuid,
                bean.getFirstConfigTargetType(),
                bean.getFirstConfigSnapType(), bean.getCompareUrlKey());

        if (destination == null)
        {
          String errorMsg = EcmUIUtil.getResourceString(request,
                  CompareConfigWizMsg.class.
                  getName(),
                  "MSG_COMPARE_URL_NOT_FOUND", new String[]
            {
              bean.getFirstConfigDisplayTargetType()
            });

          setErrorMsgTxt(pageInfo, "WARNING_MSG_TITLE", errorMsg,
                  WARNING_MSG);
        }
      }
    }
    else
    {
      // The return value is discarded. The call only loads the bundle for the request locale
      // before setErrorMsgRsc resolves the keys.
      NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request);
      setErrorMsgRsc(pageInfo, "MSGHDR_NOSELECT",
              "MSG_NOSELECT_SINGLE",
              WARNING_MSG);
    }
    return destination;
  }

  /**
   * This method is called when a user clicks on the 'Compare' button for more than one selections
   *  passed in parameterstatement in the UI.
   *  @param pageInfo  the PageInfo object.
   *  @return	String		The Comparison summary page url.
   */
  private String onDirectLaunchCompare(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    CompareWizSecondConfigBean bean = null;
    ServletContext servletContext = pageInfo.getServletContext();

    String destination = null;

    // Determine the row index to get second config version info
    String firstConfigGuid = null;
    String secondConfigGuid = null;
    String compGuid = null;
    String firstTargetName = null, firstTargetType = null;
    String secondTargetName = null, secondTargetType = null;

    // Get bean object
    bean = new CompareWizSecondConfigBean();
    // Initialize the first config info
    bean.initFirstConfigInfo(pageInfo);
    // Check if cancel url is passed in as parameter
    bean.setCancelUrl(request.getParameter("cancelUrl"));

    // Get firstConfig guid and initialize bean
    firstConfigGuid = request.getParameter("fConfigGuid");
    // Get second config guid
    secondConfigGuid = request.getParameter("sConfigGuid");
    secondTargetName = request.getParameter("target1");
    secondTargetType = request.getParameter("type1");
    s_log.debug("Direct Launch of compare fGuid=" + firstConfigGuid +
            "sGuid = " + secondConfigGuid + "target Type = " +
            secondTargetType);
    // Perform compare action only when selected second config row is available
    if (firstConfigGuid != null && secondConfigGuid != null)
    {
      compGuid = doCompare(request, servletContext, firstConfigGuid,
              secondConfigGuid,
              bean.getFirstConfigTargetType(),
              bean.getFirstConfigSnapType());

      // Build the destination URL comparison summary page, to perform reconfig
      if (compGuid != null)
      {
        destination =
                getComparisonSummaryPageUrl(request, servletContext,
                bean.getFirstConfigTargetName(),
                secondTargetName,
                compGuid,
                firstConfigGuid, secondConfigGuid,
                bean.getFirstConfigTargetType(),
                bean.getFirstConfigSnapType(), bean.getCompareUrlKey());

        if (destination == null)
        {
          String errorMsg = EcmUIUtil.getResourceString(request,
                  CompareConfigWizMsg.class.
                  getName(),
                  "MSG_COMPARE_URL_NOT_FOUND", new String[]
            {
              bean.getFirstConfigDisplayTargetType()
            });

          setErrorMsgTxt(pageInfo, "WARNING_MSG_TITLE", errorMsg,
                  WARNING_MSG);
        }
      }
    }
    else
    {
      NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request);
      setErrorMsgRsc(pageInfo, "MSGHDR_NOSELECT",
              "MSG_NOSELECT_SINGLE",
              WARNING_MSG);
    }
    return destination;
  }

  /**
   * This method builds the comparison summary page URL in case of Host
   * snapshot type, since the compare-host jsp cannot handle the pageInfo
   * serlvet resources properly.
   * Hence building the URL manually and returning the same.
   * @param request  -   current http servlet request object
   * @param context  -   The servlet context
   * @param firstConfigGuid - first Configuration guid in hex
   * @param secondConfigGuid - seond Configuration guid in hex
   * @param compGuid -  comparison report guid in hex.
   * @return The URL string.
   */
  public static String getHostConfigComparisonSummaryPageURL(
          HttpServletRequest request,
          ServletContext context,
          String firstConfigGuid,
          String secondConfigGuid,
          String compGuid)
  {
    HashMap props = new HashMap();
    HashMap params = new HashMap();

    props.put( "fguid", firstConfigGuid);
    // The host summary page is built by hand with a console servlet path and fixed event
    // parameters, instead of going through IntegrationManager.
    props.put( "sguid", secondConfigGuid);
    props.put( "compGUID", compGuid);
    params.put( "event", "compareSnapshots");
    params.put( "fileToFile", "false");
    String servletPath = EMServletUtil.getConsoleServletPath( context);

    return EcmUIUtil.constructURLWithPageProperties( request, servletPath,
            "ecm/track/compare/snapshotComparisonSummaryPage", props, params );
  }

  /**
   * Processes the search filter section events.
   *
   *  @param pageInfo 	Use pageInfo get other tier's object
   *  @throws ServletException, IOException
   */
  private String onSearchFilterEvent( PageInfo pageInfo)
          throws ServletException, IOException
  {
    SearchBean sb = SearchBean.getFromSession( pageInfo, m_search);

    if( null != sb)
    {
      Hashtable updateErrors = new Hashtable();

      sb.setPageInfo( pageInfo);
      sb.updateForm( pageInfo, updateErrors);
      if( !updateErrors.isEmpty())
      {
        pageInfo.getServletRequest().setAttribute( ERRORS, updateErrors);
      }
      else
      {
        Hashtable eventErrors = sb.handleEvent( pageInfo);

        if( (null != eventErrors) && (!eventErrors.isEmpty()))
        {
          pageInfo.getServletRequest().setAttribute( ERRORS, eventErrors);
        }
        else
        {
          String event = pageInfo.getServletRequest().getParameter("event");

          // if doing execute search, make sure the sql statement gets stored
          if( "SCPES".equals( event))
          {
            CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
                    pageInfo);

            bean.setSqlStatement( sb.getSqlStatement());
          }
          // if switching the search type, carry the target filter over
          if( event.equals("SCPESI") || event.equals("SCPEA") )
            onSwitchSearchType(pageInfo);
        }
      }
    }
    return null;
  }

  /**
   *  This method helps to set variables for different search filter by searchtype
   *  @param  pageInfo  	pageInfo get other tier's object
   *  @return             null
   */
  private String onSwitchSearchType( PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
    SearchBean sb = getSearchBean( pageInfo, bean);

    sb.getDescriptor();

    // Switching modes copies the typed target name from the old mode's filter into the new one, so
    // the user's filter survives the toggle.
    if( event.equals("SCPESI") )
    {
      bean.setSearchType("latest");
      sb.setSimpleMode(true);
      String target = sb.getFilterValue("LBL_TARGET_NAME");

      if( target != null)
      {
        sb.setFilterValue("SEARCH_CONFIG_LBL", target);
      }
    }
    else if( event.equals("SCPEA") )
    {
      bean.setSearchType("saved");
      sb.setSimpleMode(false);
      String target = sb.getFilterValue("SEARCH_CONFIG_LBL");

      if( target != null)
      {
        sb.setFilterValue("LBL_TARGET_NAME", target);
      }
    }
    return null;
  }

  /**
   *  This method is used to initialize my selection task flow in
   *  single selection mode.
   *  @param  pageInfo	pageInfo get other tier's object
   *  @param  sb 		Search filter bean
   *  @return             The page forwarding to task flow.
   */
  private PageForward handleInitializeMyTargetSelection(
          PageInfo pageInfo,
          SearchBean sb )
  {
    // Use pageInfo get other tier's object
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();
    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();

    // Load the resource bundle
    ResourceBundle rb = ResourceBundle.getBundle(CompareConfigWizMsg.class.
            getName(), NLSUtil.getClientLocale(request));

    // Set the target page task to be single selection.
    targetSelection.setAllowOnlySingleSelection(true);
    // Set the pre-selected targets based on given parameter.
    targetSelection.setPreSelectOn(true);

    // Specifies whether targets that are hosted on the host specified in the hostName parameter should be shown.
    targetSelection.setShowOnHost(false);
    // Set the target selection task header
    targetSelection.setTargetSelectionPageHeader(rb.getString(
            "HDR_TARGET_SEL"));
    // Specifies whether all target types should be shown
    targetSelection.setShowAllTargetType(true);

    // Create a SearchParamBean with the target name from the search filter
    SearchParamBean tpSearchBean = new SearchParamBean();
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(pageInfo);
    String filterVal = null;
    // Target names live under different filter ids for each mode: "SEARCH_CONFIG_LBL" for latest
    // and "LBL_TARGET_NAME" for saved.
    String filterId = "latest".equals(bean.getSearchType()) ?
            "SEARCH_CONFIG_LBL" : "LBL_TARGET_NAME";

    filterVal = sb.getFilterValue(filterId);
    if( filterVal != null && filterVal.trim().length() > 0)
      tpSearchBean.setTargetName(filterVal);

    targetSelection.setSearchParamBean(tpSearchBean);
    // Specifies whether the initial target search should be executed when the task
    // starts with the target information as specified in searchParamBean
    targetSelection.setSearchOnLoad(true);

    // The filter id and search bean id go into the return URL, so handleProcessSelectedTargets
    // knows which filter to fill when the flow comes back.
    properties.put("filterToSet",filterId);
    properties.put("SCPNIN",sb.getId());

    //Add the returnURL string to the target selection UI bean.
    String returnURL = URLUtil.getURL(
            ServletUtil.getServletContextPath(
            request, pageInfo.getFileName()),
            properties, null);

    targetSelection.setReturnURL(returnURL);
    String targetSelectionURL =
            TargetSelectionUtil.getTargetSelectionURL(request,
            targetSelection);
    // Return the task flow URL to forward to page.
    return new PageForward(targetSelectionURL, true);
  }

  /**
   *  This method is used to add selected targets from the task flow page
   *  back to the application page.
   *  @param  pageInfo  	pageInfo get other tier's object
   *  @param  sb 		Search filter bean
   */
  private void handleProcessSelectedTargets(
          PageInfo pageInfo,
          SearchBean sb)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String filterToSet = request.getParameter("filterToSet");
    TargetSelectionUIBean targetSelection =
            TargetSelectionUtil.getTargetSelectionUIBean(request);

    if (targetSelection != null)
    {
      ArrayList selectedTargets =
              targetSelection.getSelectedTargets();

      for (int i = 0; i < selectedTargets.size(); i++)
      {
        SelectedTarget selectedTarget =
                (SelectedTarget) selectedTargets.get(i);

        // Use the target name of the selected target as filter value
        String targetName = selectedTarget.getTargetName();
        String targetType = selectedTarget.getTargetType();
        String key = targetName + targetType;

        // With several selections each one overwrites the filter, so only the last selected
        // target's name remains. Single selection is set when the flow is started.
        sb.setFilterValue( filterToSet, targetName );
      }
    }
  }

  /**
   * This method is called when a user clicks on the 'Cancel' button
   *  when an error is displayed because no targets are available.
   *  @param pageInfo  the PageInfo object.
   *  @return	String	Page of redirect from cancel event.
   */
  private String onCancel(PageInfo pageInfo)
  {
//	Get the cancel URL from bean and return
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
    String cancelUrl = bean.getCancelUrl();

    // A cancel URL that points to another host is dropped and null is returned, so onEvent sets no
    // page forward and the wizard page is shown again. A null cancel URL is returned as null.
    if (cancelUrl != null &&
        !isSameServerUrl(pageInfo.getServletRequest(), cancelUrl))
    {
      s_log.debug("Ignoring cancel URL pointing outside this server: " +
              cancelUrl);
      return null;
    }
    return cancelUrl;
  }

  /**
   * Determines whether the given URL is relative or points to the server
   * that handles the current request.
   * @param request  the HttpServlet request object.
   * @param url      the URL to check.
   * @return boolean true if the URL stays on this server.
   */
  private static boolean isSameServerUrl(HttpServletRequest request, String url)
  {
    try
    {
      // The URL is trimmed before parsing so leading or trailing blanks do not make a usable URL
      // fail the syntax check. Any URISyntaxException falls through to false, which makes the
      // caller drop the cancel URL.
      URI uri = new URI(url.trim());
      String scheme = uri.getScheme();

      // No scheme and no authority means a relative reference such as "/em/console/x" or
      // "page?x=1", which resolves against the current server, so it is accepted.
      if (scheme == null && uri.getRawAuthority() == null)
      {
        return true;
      }
      return ("http".equalsIgnoreCase(scheme) ||
              "https".equalsIgnoreCase(scheme)) &&
             uri.getHost() != null &&
             uri.getHost().equalsIgnoreCase(request.getServerName());
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }

  /**
   * This method is used to get the selected table row in the table.
   *  @param pageInfo  the PageInfo object.
   *  @return	String	The selected index of the result table.
   */
  private String getSelectedTableIndex( PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
    String value = null;
    if ("latest".equals(bean.getSearchType()))
    {
      value = request.getParameter("latestConfigResult:selected");
    }
    else if ("saved".equals(bean.getSearchType()))
    {
      value = request.getParameter("savedConfigResult:selected");
    }
    return value;
  }

  /**
   * This method is used to transfer the flow to the firstConfig wizard screen
   *  when the firstConfig info has not been passed in to the wizard.
   *  @param pageInfo  the PageInfo object.
   *  @return	String	The url of the firstConfig wizard to redirect from
   */
  private String onErrorFirstConfig( PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
    String destination = null;
    String cancelUrl = null;
    HashMap props = new HashMap();

    if (bean.getFirstConfigTargetName() != null)
    {
      props.put("target", bean.getFirstConfigTargetName());
    }
    if (bean.getFirstConfigTargetType() != null)
    {
      props.put("type", bean.getFirstConfigTargetType());
    }
    cancelUrl = bean.getCancelUrl();
    // The cancel URL is put into the props even when it is null.
    props.put("cancelUrl", cancelUrl);
    props.put("event", "errorFirstConfig");
    destination =
            IntegrationManager.getPageURL(pageInfo.getServletContext(),
            request, "COMPARE_CONFIG_FIRSTCONFIG", props);
    return destination;
  }

  /**
   * This method is used to transfer the flow to the Previous firstConfig wizard case in
   *  the comparison wizard flow.
   *  @param pageInfo  the PageInfo object.
   *  @return	String	The url of the firstConfig wizard to redirect from
   */
  private String onBack( PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);
    String value = null;
    String destination = null;
    String cancelUrl = null;
    HashMap props = new HashMap();

    // A current first config has no saved GUID, so it is sent back by target name and type. A
    // saved one is sent back by its GUID.
    if (!bean.getFirstConfigIsCurrent())
    {
      props.put("fConfigGuid", bean.getFirstConfigGuid());
    }
    else
    {
      props.put("target", bean.getFirstConfigTargetName());
      props.put("type", bean.getFirstConfigTargetType());
    }
    cancelUrl = bean.getCancelUrl();
    props.put("cancelUrl", cancelUrl);
    props.put("event", "back");
    destination =
            IntegrationManager.getPageURL(pageInfo.getServletContext(),
            request, "COMPARE_CONFIG_FIRSTCONFIG", props);
    return destination;
  }

  /**
   * This method is used to validate the source config table and retrieve the
   * source.
   * @param pageInfo  the PageInfo object.
   * @param source The source config table.
   * @return Object The source object associated with the source config table.
   * @throws java.beans.IntrospectionException
   * @throws java.lang.reflect.InvocationTargetException
   * @throws java.lang.IllegalAccessException
   */
  protected Object getSourceObject(
          PageInfo pageInfo,
          String source)
          throws java.beans.IntrospectionException,
          InvocationTargetException,
          IllegalAccessException
  {
    Object sourceObject = null;

    // A null or empty source parameter yields null, which makes onGoto and onSort do nothing.
    if (source != null && !source.equals(""))
    {
//	    Validate source for CompareWizSecondConfigBean.		
      CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
              pageInfo);

      if (bean != null)
      {
        sourceObject = bean.getUiDataSource();
        // Only a TableUIDataSource is returned. onGoto and onSort then cast it to
        // SimpleTableUIDataSource, so a data source of another subtype would fail that cast and
        // surface as a ServletException.
        if (sourceObject != null && !(sourceObject instanceof TableUIDataSource))
        {
          sourceObject = null;
        }
      }
    }
    return sourceObject;
  }

  /**
   * This method is used to navigate through pages of UI source.
   * @param pageInfo  the PageInfo object.
   * @throws ServletException
   * @throws IOException
   */
  protected void onGoto(PageInfo pageInfo)
          throws ServletException,
          IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      String source = request.getParameter("source");
      Object sourceObject = getSourceObject(pageInfo, source);

      if (sourceObject != null)
      {
        String value = request.getParameter("value");

        if (value != null && !value.equals(""))
        {
          int rowIndex = 0;
          SimpleTableUIDataSource uiDataSource =
                  (SimpleTableUIDataSource) sourceObject;

          if ("all".equals(value))
          {
            uiDataSource.setShowAll("yes");
          }
          else
          {
            // The page value is 1-based, while the first-visible-row index is 0-based, so "11"
            // becomes row 10. "all" leaves the index at 0 and turns show-all on.
            rowIndex = Integer.parseInt(value) - 1;
            uiDataSource.setShowAll("no");
          }
          uiDataSource.setIndexOfFirstVisibleRow(rowIndex);
        }
      }
    }
    catch (Exception e)
    {
      CompareWizUtils.logException(s_log, e);
      throw new ServletException(e.toString());
    }
  }

  /**
   * This method would sort through the table based on the column selected.
   * @param pageInfo  the PageInfo object.
   * @throws ServletException
   * @throws IOException
   */
  protected void onSort(PageInfo pageInfo)
          throws ServletException,
          IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      String source = request.getParameter("source");
      Object sourceObject = getSourceObject(pageInfo, source);

      if (sourceObject != null)
      {
        String value = request.getParameter("value");

        if (value != null && !value.equals(""))
        {
          SimpleTableUIDataSource uiDataSource =
                  (SimpleTableUIDataSource) sourceObject;
          TwoDDataSource twoDDataSource = uiDataSource.getTwoDDataSource();
          int columnIndex = Integer.parseInt(value);
          String state = request.getParameter("state");

          // Sorting is ascending only when state is exactly "ascending". A missing or different
          // state sorts descending.
          twoDDataSource.sort(columnIndex,
                  ((state != null) && state.equals("ascending")));
          // An index of -1 is left as it is. Any other index is reset to 0 so the sorted table
          // starts on its first page.
          if (uiDataSource.getIndexOfFirstVisibleRow() != -1)
            uiDataSource.setIndexOfFirstVisibleRow(0);
        }
      }
    }
    catch (Exception e)
    {
      CompareWizUtils.logException(s_log, e);
      throw new ServletException(e.toString());
    }
  }

  /**
   * This method is used to set the index of second configuration, selected from
   *  the results table.
   * @param pageInfo  the PageInfo object.
   * @param ind The index of the second selected config object.
   */
  protected void setSelectedIndex(
          PageInfo pageInfo,
          int ind)
  {
//	Get the bean from session
    CompareWizSecondConfigBean beanObject = (CompareWizSecondConfigBean) getBean(
            pageInfo);

//	Set the index of the selected config version
    beanObject.setSelectedIndex(ind);
  }

  /**
   * This method is used to reset the compare wizard bean in the session.
   * @param pageInfo The pageInfo object.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    // Clearing the attribute forces getBean to build a new bean on its next call.
    session.setAttribute(SESSION_BEAN, null);
  }

  /**
   * This method is used to set the request attributes to be used by the JSPs
   *  and Taglibs for display of the UI elements.
   * @param pageInfo The pageInfo object.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Object beanObject = getBean(pageInfo);

    if (beanObject != null)
    {
      request.setAttribute(DEFAULT_BEAN, beanObject);
      request.setAttribute(COMPAREWIZ_SECOND_CONFIG_BEAN, beanObject);
      request.setAttribute(COMPARE_CONFIG_BUNDLE,
              new BundleDataObject(NLSUtil.getBundle(
              CompareConfigWizMsg.class.
              getName(), request)));
      request.setAttribute(SDK_BUNDLE,
              new BundleDataObject(NLSUtil.getBundle(
              SDKUIMsg.class.getName(),
              request)));
    }
  }

  // This method is used to handle the event and create the next page.
/**
 *  This method handles event, process data,
 *  and return page forward object which content all informaion of next page.
 * @param pageInfo 	Use pageInfo get other tier's object
 * @throws ServletException, IOException.
 * @return	PageForward	Page forward object
 */
  protected PageForward handleEvent(PageInfo pageInfo)
          throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    CompareWizSecondConfigBean bean = (CompareWizSecondConfigBean) getBean(
            pageInfo);

    // A missing event is treated as "doLoad". The session bean is cleared first, so getBean below
    // rebuilds it with fresh first-config info and data sources.
    if (event == null || event.equals("doLoad"))
    {
      resetBean(pageInfo);
      event = "doLoad";
    }

    SearchBean sb = getSearchBean(pageInfo, bean);

    /*
     *  update form, return in case of any error validating form here
     *	Set the errors hashtable into request attribute so they can be
     *  displayed
     */
    Hashtable updateErrors = new Hashtable();

    sb.setPageInfo(pageInfo);
    sb.updateForm(pageInfo,
            updateErrors);
    // When form validation fails, the target-selection events are skipped, but onEvent still runs.
    if (!updateErrors.isEmpty())
    {
      pageInfo.getServletRequest().setAttribute("errors", updateErrors);
    }
    else
    {
      if ("initializeMyTargetSelection".equals(event))
      {
        // The target-selection task flow is entered directly, bypassing onEvent and the page
        // forward stored in the request.
        return handleInitializeMyTargetSelection(pageInfo, sb);
      }
      else if ("processSelectedTargets".equals(event))
      {
        handleProcessSelectedTargets(pageInfo, sb);
      }
    }
//		Handle the event
    String newPage = onEvent(event, pageInfo);
//	Get the page forward (if any)    
    PageForward pageFwd = getPageForward(pageInfo);

    // A forward set by onEvent ends the request here. Otherwise the page file name is set and null
    // is returned.
    if (pageFwd != null)
    {
      return pageFwd;
    }
//         Set the page forward
    if (newPage == null)
    {
      newPage = getNewPage(pageInfo);
    }

    pageInfo.setFileName(newPage);
//	Set the request attributes
    setRequestAttributes(pageInfo);
    return pageFwd;
  }

  // This method is used to get bean object from session.
  /**
   * This method is used to get the compare wizard bean object
   *  from session or create one if the object is not found in the session.
   * @param pageInfo The pageInfo object.
   * @return Object The compare wizard bean object.
   */
  protected Object getCompareWizSecondConfigBean(PageInfo pageInfo)
  {
//	    Use some helper objects to handle request
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    CompareWizSecondConfigBean bean = null;

//	    Get the saved compare wizard bean object
    Object beanObject = session.getAttribute(SESSION_BEAN);

    // A session attribute of another type is ignored and replaced with a newly built bean.
    if (beanObject != null &&
            beanObject instanceof CompareWizSecondConfigBean)
    {
      bean = (CompareWizSecondConfigBean) beanObject;
    }
    else // Or create and save one
    {
      // A new bean gets both the latest and saved data sources and a search bean up front, so
      // switching modes needs no rebuild.
      String servletContextPath = EcmSessionUtil.getContextPath(request);

//	    Get the compareWizSecondConfig bean
      bean = new CompareWizSecondConfigBean();
      bean.setServletContextPath(servletContextPath);
      // initialize first config info
      bean.initFirstConfigInfo(pageInfo);
      // Check if cancel url is passed in as parameter
      bean.setCancelUrl(request.getParameter("cancelUrl"));
//        Create the LatestConfigResults and the SavedConfigResults UI table data source
      LatestConfigResultUI latestConfigUiDataSource =
              new LatestConfigResultUI(
              new LatestConfigResult(pageInfo));
      SavedConfigResultUI savedConfigUiDataSource =
              new SavedConfigResultUI(
              new SavedConfigResult(pageInfo));

      latestConfigUiDataSource.setServletContextPath(servletContextPath);
      savedConfigUiDataSource.setServletContextPath(servletContextPath);

      // save the table data source onto the bean object
      bean.setLatestConfigUIDataSource(latestConfigUiDataSource);
      bean.setSavedConfigUIDataSource(savedConfigUiDataSource);
      //	Instantiate the search bean and save it into bean and session
      SearchBean sb = SearchBean.getInstance(pageInfo,
              m_search.getSearchType(),
              m_search.getSearchVersion(),
              m_search);

      bean.setSearchBean( sb);
//	      If User's attribute is set in session, pass it onto the bean.
      if (NLSUtil.getClientLocale(request) != null)
      {
        bean.setLocale(NLSUtil.getClientLocale(request));
      }
//	    set the bean object
      session.setAttribute(SESSION_BEAN, bean);
    }
    return bean;
  }

  /** This method is used to get bean object from session.
   *
   *  @param pageInfo	Use pageInfo get other tier's object
   *  @return	object
   */
  public Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    CompareWizSecondConfigBean bean = null;

    Object beanObject = session.getAttribute(SESSION_BEAN);

    if (beanObject != null &&
            beanObject instanceof CompareWizSecondConfigBean)
    {
      bean = (CompareWizSecondConfigBean) beanObject;
    }
    else
    {
      bean = (CompareWizSecondConfigBean) getCompareWizSecondConfigBean(
              pageInfo);
    }
    // The bean is re-pointed at the current request's PageInfo on every call, because the session
    // bean outlives each request.
    bean.setPageInfo(pageInfo);
    //	Add the bean object to the Request object
    request.setAttribute(DEFAULT_BEAN, bean);
    request.setAttribute(COMPAREWIZ_SECOND_CONFIG_BEAN, bean);
    return bean;
  }
  /**
   * This method is used to get the search filter bean
   *
   * @param pageInfo 	The page info for all the jsp pages.
   * @param bean 	Bean associated with this search filter
   * @return SearchBean	The search filter bean
   */
  private SearchBean getSearchBean(
          PageInfo pageInfo,
          CompareWizSecondConfigBean bean )
  {
    SearchBean searchBean = null;

    if( null != bean)
    {
      // Once the bean records a search bean id, that instance is reused. Otherwise one is created
      // and stored on the bean.
      if( null != bean.getSearchBeanId() )
      {
        searchBean = SearchBean.getInstance( pageInfo, true, bean.getSearchBeanId() );
      }
      else
      {
        searchBean = SearchBean.getInstance(pageInfo,
                m_search.getSearchType(),
                m_search.getSearchVersion(),
                m_search);
        bean.setSearchBean( searchBean);
      }
    }
    return searchBean;
  }

  /** This method is used to get the PageFoward from request object.
   *
   *  @param pageInfo	Use pageInfo get other tier's object(request).
   *  @return	PageForward - Page forward object
   */
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageFwd = (PageForward) request.getAttribute("fwdRwd");

    return pageFwd;
  }

  /** This method is used to set the PageFoward object into request.
   *
   * @param pageInfo	Use pageInfo get other tier's object(request).
   * @param pageFwd - Page forward object
   */
  protected void setPageForward(
          PageInfo pageInfo,
          PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("fwdRwd", pageFwd);
  }

  /**
   *  This method is used to get the main JSP page name.
   *  @return	String	Compare Wiz second Config page.
   */
  private String getMainPage()
  {
    // Compare wiz second Config main page
    return "ecm/config/compare/compareWizSecondConfig";
  }

  /**
   *  This method is used to get the default JSP page name.
   *  @return	String	Compare Wiz second Config page.
   */
  protected String getDefaultPage(PageInfo pageInfo)
  {
    return getMainPage();
  }

  /**
   *  This method is used to get new JSP page name.
   *  @return	String	Compare Wiz second Config page.
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    return getDefaultPage(pageInfo);
  }

  /** This method is used to get the resource bundle used for this UI.
   *
   *  @param pageInfo	Use pageInfo get other tier's object.
   *  @return	ResourceBundle Bundle for this page.
   */
  protected ResourceBundle getResourceBundle(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Load the resource bundle
    String baseName =
            CompareConfigWizMsg.class.getName();
    ResourceBundle scRB = NLSUtil.getBundle(baseName, request);

    return scRB;
  }

  /**
   * This method is used to set the error message text using resource bundle
   *
   * @param pageInfo	Use pageInfo get other tier's object
   * @param title		Error title resource bundle
   * @param error		Error resource bundle
   * @param type		Error type
   */
  protected void setErrorMsgRsc(
          PageInfo pageInfo,
          String title,
          String error,
          String type)
  {
    ResourceBundle scRB = getResourceBundle(pageInfo);
    String errorNLS = null;

    try
    {
      errorNLS = scRB.getString(error);
    }
    catch (MissingResourceException mre)
    {
      CompareWizUtils.logException(s_log, mre);
      // A missing key falls back to the key text itself rather than failing. setErrorMsgTxt's
      // title lookup has no such fallback, so an unknown title key throws.
      errorNLS = error;
    }

    setErrorMsgTxt(pageInfo, title, errorNLS, type);
  }

  /**
   * This method is used to set the error or warning message
   *  to be displayed in the UI.
   * @param pageInfo 	PageInfo object available at all points in the
   * 		program
   * @param title   	String indicating the error title text
   * @param error    	String indicating the error text
   * @param type    	String type "warning" or "error"
   */
  protected void setErrorMsgTxt(
          PageInfo pageInfo,
          String title,
          String error,
          String type)
  {
    ResourceBundle scRB = getResourceBundle(pageInfo);
    String titleNLS = scRB.getString(title);
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errorTable = new Hashtable();

    errorTable.put(TITLE_TEXT, titleNLS);
    errorTable.put(MAIN_TEXT, error);

    // Only one message per request is kept. A later call replaces both the text table and the
    // type.
    request.setAttribute(ERRORS, errorTable);
    request.setAttribute(ERROR_TYPE, type);
  }
}

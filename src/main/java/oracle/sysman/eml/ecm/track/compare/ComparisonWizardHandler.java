/*
 * Drives a multi-page wizard that compares one host, or an imported file snapshot, against a list
 * of other hosts and submits the comparison as a job. Static event handlers build each page's
 * display data into a session DictionaryData stored under "dataHandlerResult" plus the page name,
 * and later handlers read those entries back. The Comparison Hosts page must therefore be built
 * before the schedule, review and submit steps run. Navigation runs through continueNext and
 * getNextPage, which map a step index onto S_WIZARDCOMPARESEQ and redirect with page properties
 * plus an "event" parameter naming the handler that fills the target page. Back and Cancel targets
 * are kept in session arrays of page name, properties and event name, and each is removed once
 * used.
 */
package oracle.sysman.eml.ecm.track.compare;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.SubmitJobDateException;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * Holds only static handlers; the implemented Constants interface supplies S_WIZARDCOMPARESEQ, the
 * ordered wizard page names that step indexes select from.
 */
public class ComparisonWizardHandler
    implements Constants
{

  /**
   * Starts a comparison by dropping stored session pages and redirecting to the first-target
   * selection page with the getListOfHostTargets event, so that handler fills the page on arrival.
   * Any failure shows the comparison error page with the previous page as the return target.
   */
  public static EventResult initialiseComparison(
    BajaContext context,
    Page page,
    PageEvent event)
    throws Exception
  {

    Page nextPage = null;

    try
    {
      EcmSessionUtil.removeSessionPages(context);

      OracleConnection connection  = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo snapshotComparisonPageInfo  = new SnapshotComparisonPageInfo( connection,
        context,
        page,
        event);

      String                 multiSnapshotsComparisonCaseFlag  = event.getParameter("multiSnapshotsComparisonCaseFlag");

      HashMap pageProps = new HashMap();
      HashMap eventParams = new HashMap();

      eventParams.put("event", "getListOfHostTargets" );

      // Forwarded only when present, and as an event parameter rather than a page property;
      // getListOfHostTargets reads the request parameter first and falls back to the page
      // property.
      if( multiSnapshotsComparisonCaseFlag != null )
      {
        eventParams.put("multiSnapshotsComparisonCaseFlag", multiSnapshotsComparisonCaseFlag );
      }
      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(
        context,
        "ecm/track/compare/compareWizardSelectFirstTarget",
        pageProps,
        eventParams );
      nextPage = RedirectUtils.getRedirectPage(nextPageURL);
      OnlineHelp.setHelpTopic(context, nextPage);
    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }

  /**
   * Entry point for comparing one host or file snapshot against many hosts. It loads the snapshot
   * named by the page's snapshotguid property, then redirects straight to the Comparison Hosts
   * page with the multiple-comparison flag forced to "true" and the getMultiListOfHostTargets
   * event.
   */
  public static EventResult gotoPageForSchedulingHostToHostsComparison(
    BajaContext context,
    Page page,
    PageEvent event)
    throws Exception
  {

    Page nextPage = null;

    try
    {
      EcmSessionUtil.removeSessionPages(context);

      OracleConnection connection  = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo snapshotComparisonPageInfo  = new SnapshotComparisonPageInfo( connection,
        context,
        page,
        event);


      String firstTargetName = page.getProperty("target");
      String fileContentsGUID = page.getProperty("snapshotguid");


      HttpServletRequest request    = context.getServletRequest();
    
      /**
       * Load the snapshot and set its properties on the page.
       */
      RAW snapshotGuid             = PersistenceUtil.getRAWSnapshotGuid(
        connection,
        fileContentsGUID,
        null,
        null,
        "host_configuration",
        null);
      // The GUID is resolved for the host_configuration type, and the snapshot is read without its
      // components because only its properties are set on the request below.
      Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(
        snapshotGuid,
        null,
        connection);
      SnapshotUrls.setSnapshotProperties(request, snapshot, page, null, null);
      // The file name becomes the firstCompareFile page property, which getMultiListOfHostTargets
      // uses to label the comparison with the file instead of the host.
      String fileName = EcmLinkFactory.getFileName(request);


      HashMap pageProps = new HashMap();
      pageProps.put("multiSnapshotsComparisonCaseFlag", "true");

      // Each value is added only when non-null, so absent values never enter the property map.
      if( firstTargetName != null )
      {
        pageProps.put("firstCompareTarget", firstTargetName );
      }

      if( fileContentsGUID != null )
      {
        pageProps.put("fileGUID", fileContentsGUID );
      }

      if( fileName != null )
      {
        pageProps.put("firstCompareFile", fileName );
      }

      HashMap eventParams = new HashMap();

      eventParams.put("event", "getMultiListOfHostTargets" );

      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(
        context,
        "ecm/track/compareWizard/compareWiz_ComparisonHosts",
        pageProps,
        eventParams );
      nextPage = RedirectUtils.getRedirectPage(nextPageURL);
      OnlineHelp.setHelpTopic(context, nextPage);
    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }

  /**
   * Validates or stores the submitted form of the current wizard page before navigation, and
   * returns a non-null result only when navigation must stop. The Comparison Hosts page refuses to
   * move forward with an empty host list. The Schedule page saves the job name and description,
   * then hands the date and time fields to DateTimePageHandler and returns its result. Every other
   * page gets null.
   */
  public static UIEventResult savePageData(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    DictionaryData data;
    String pageOn = page.getName();
    UIEventResult res = null;

    if( pageOn.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts") )
    {
      // Going back is allowed with no hosts chosen; only forward moves are checked.
      if( ! isBack(page,event) )
      {
        // A count of 1 returns at most one name, so an empty result means the
        // multiListOfHostTargets table is missing or has no rows. The call throws
        // SnapshotStaleException when the page's session data is gone.
        if( getHostNameList(context, 1).trim().length() == 0 )
        {
          ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
          String msg = rb.getString("MSG_NOSELECT");
          res = EcmSessionUtil.createErrorMessage(page, null, rb.getString("MSGHDR_NOSELECT"), msg, null);
          return res;
        }
      }
    }

    if( pageOn.equals("ecm/track/compareWizard/compareWiz_Schedule") )
    {
      data = new DictionaryData();
      // Existing session data is reused so values saved earlier for the Schedule page survive; a
      // new DictionaryData is only the fallback when nothing was saved.
      data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + page.getName());

      if (data == null)
      {
        data = new DictionaryData();
      }

      data.put("jobName", event.getParameter("jobName"));
      data.put("jobDesc", event.getParameter("jobDesc"));


      // Stored before the date handler runs, so the typed name and description are kept even when
      // the date input is rejected.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      res = DateTimePageHandler.handleDateTimeData( context, page, event );
    }

    OnlineHelp.setHelpTopic(context, page);
    return res;

  }

  /**
   * Handles the wizard's forward and step-link action. It saves the page through savePageData and
   * returns that result unchanged when it is non-null; otherwise it works out the next URL and
   * redirects. Any Throwable, including one from savePageData, becomes the failed-save message on
   * the current page.
   */
  public static EventResult continueNext(BajaContext context, Page page, PageEvent event)
  {

  StringBuffer       nextPageURL = null;
  Page nextPage = null;
  UIEventResult res = null;

    try
    {
      // Read from the page properties, unlike initialiseComparison, which receives the flag as a
      // request parameter.
      String         multiSnapshotsComparisonCaseFlag = page.getProperty("multiSnapshotsComparisonCaseFlag");
      String pageOn = page.getName();

      // Data processing  section
      res = savePageData( context, page, event );
      if(res != null)
      {
        return res;
      }

      if( pageOn.equals("ecm/track/compare/compareWizardSelectFirstTarget") )
      {
        // Any value other than "false", such as "true", sends the first-target page into the
        // multi-host sequence. Null or "false" keeps the two-target comparison, which goes to the
        // second-target page with the chosen host's display name.
        if( multiSnapshotsComparisonCaseFlag != null && !multiSnapshotsComparisonCaseFlag.equals( "false") )
        {
          nextPageURL = getNextPage(context, page, event);
        }
        else
        {
          // The selected row comes from the table stored in session under listOfHostTargetsTable,
          // the key getListOfHostTargets writes, and its displayName column is returned.
          String firstTargetName = (String) EcmUIUtil.getSelectedTableItemFromSession(
            context,
            page,
            event,
            "listOfHostTargetsTable",
            "displayName");


          HashMap pageProps = new HashMap();
          HashMap eventParams = new HashMap();

          if( firstTargetName != null )
          {
            pageProps.put("firstCompareTarget", firstTargetName );
          }

          eventParams.put("event", "getListOfHostTargets" );

          String dest = EcmUIUtil.constructURLWithPageProperties(context,
            "ecm/track/compare/compareWizardSelectSecondTarget",
            pageProps,
            eventParams);


          nextPageURL = new StringBuffer(dest);

        }
      }
      else
      {
        nextPageURL = getNextPage(context, page, event);
      }

      // getNextPage returns null when there is no "value" parameter; toString then throws, and the
      // catch block reports a failed save.
      nextPage = RedirectUtils.getRedirectPage(nextPageURL.toString());

      OnlineHelp.setHelpTopic(context, nextPage);
      res = new UIEventResult(nextPage);
    }
    catch (Throwable t)
    {
      ResourceBundle ecm_rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());
      res = EcmSessionUtil.createErrorMessage(
        page,
        null, // focussed field
        ecm_rb.getString("ERRHDR_FAILEDSAVE"),
        ecm_rb.getString("ERRMSG_FAILEDSAVE"),
        t);
    }
    return res;
  }

  /**
   * Blanks the Schedule page's saved job name and description so getJobName and getJobDesc build
   * fresh defaults. Does nothing when the Schedule page has no session data yet. getNextPage calls
   * it when the user jumps back to the first-target or Comparison Hosts step, where the host list
   * that the default description names can change.
   */
  private static void clearJobInfo(BajaContext context)
  {
    DictionaryData data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule");
    if( data != null )
    {
      data.put("jobName", "");
      data.put("jobDesc", "");
      CommonUtility.setSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule", data);
    }
  }

  /**
   * Copies fileGUID and firstCompareFile from the current page into the outgoing properties so the
   * file-to-hosts case survives each redirect. Properties absent on the page are left out.
   */
  private static void _setFileToHostsComparisonProperties(
    HashMap pageProps,
    Page page)
  {
    String fileContentsGUID = page.getProperty("fileGUID");
    if( fileContentsGUID != null )
    {
      pageProps.put("fileGUID", fileContentsGUID );
    }

    String fileName = page.getProperty("firstCompareFile");
    if( fileName != null )
    {
      pageProps.put("firstCompareFile", fileName );
    }
  }

  /**
   * Maps the 1-based "value" parameter onto S_WIZARDCOMPARESEQ and builds the redirect URL for
   * that step. A backwards move returns the stored previous-page URL instead. When there is no
   * "value" parameter, or the step name matches none of the four branches, the result is null.
   */
  public static StringBuffer getNextPage(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    final String       S_VALUE                    = "value";
    Page               nextPage                   = null;
    String             nextPageName               = null;
    int                selPageIndex               = -1;
    int                curPageIndex               = -1;
    StringBuffer       nextPageURL                = null;
    boolean            backSelected               = false;
    String             eventName                  = null;

    if ( event.getParameter(S_VALUE) != null )
    {
      backSelected = isBack( page, event );
      if( backSelected )
      {
        nextPageURL    = new StringBuffer( EcmSessionUtil.getPreviousPageURL( context, page ) );
        return nextPageURL;
      }

      // For example, a value of "3" selects pageNames[2]. A value of 0 or one past the array end
      // throws, as does a non-numeric value; both exceptions reach continueNext's catch block.
      selPageIndex = Integer.parseInt( event.getParameter(S_VALUE) );
      String[] pageNames = S_WIZARDCOMPARESEQ;
      nextPageName    = pageNames[selPageIndex -1];

      // Returning to the first step forces the multiple-comparison flag so the first-target page
      // keeps the multi-host path, and no event is sent.
      if( nextPageName.equals("ecm/track/compare/compareWizardSelectFirstTarget") )
      {
        HashMap pageProps = new HashMap();
        pageProps.put("multiSnapshotsComparisonCaseFlag", "true");

        String dest = EcmUIUtil.constructURLWithPageProperties(context,
          "ecm/track/compare/compareWizardSelectFirstTarget",
          pageProps,
          null);

          nextPageURL = new StringBuffer(dest);

        clearJobInfo(context);
      }
      else if( nextPageName.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts") )
      {
        HashMap pageProps = new HashMap();
        HashMap eventParams = new HashMap();

        // The chosen first host is read from the first-target page's table in session and passed
        // on as firstCompareTarget.
        if( ! backSelected )
        {
          EcmUIUtil.getSelectedTableItemFromSession(
            context,
            page,
            event,
            "listOfHostTargetsTable",
            "displayName");


          String firstTargetName = (String) EcmUIUtil.getSelectedTableItemFromSession(
            context,
            page,
            event,
            "listOfHostTargetsTable",
            "displayName");

          pageProps.put("firstCompareTarget", firstTargetName );

          clearJobInfo(context);
        }


        pageProps.put("multiSnapshotsComparisonCaseFlag", "true");

        if( ! backSelected )
        {
          // This event makes the Comparison Hosts page build its data through
          // getMultiListOfHostTargets, which keeps existing session data if the page was built
          // before.
          eventName = "getMultiListOfHostTargets";
          eventParams.put("event", eventName );
        }

        String dest = EcmUIUtil.constructURLWithPageProperties(context,
          "ecm/track/compareWizard/compareWiz_ComparisonHosts",
          pageProps,
          eventParams);

          nextPageURL = new StringBuffer(dest);

      }
      else if( nextPageName.equals("ecm/track/compareWizard/compareWiz_Schedule") )
      {
        HashMap pageProps = new HashMap();
        HashMap eventParams = new HashMap();

        pageProps.put("multiSnapshotsComparisonCaseFlag", "true");

        // The Schedule and Review steps both carry the file properties forward, so a later handler
        // on those pages, such as doSubmitJob, can still read fileGUID and firstCompareFile.
        _setFileToHostsComparisonProperties(pageProps, page);

        if( ! backSelected )
        {
          // getScheduleData fills the job name and description on arrival.
          eventName = "getScheduleData";

          eventParams.put("event", eventName );
        }

        String dest = EcmUIUtil.constructURLWithPageProperties(context,
          "ecm/track/compareWizard/compareWiz_Schedule",
          pageProps,
          eventParams);

          nextPageURL = new StringBuffer(dest);

      }
      else if( nextPageName.equals("ecm/track/compareWizard/compareWiz_Review") )
      {
        HashMap pageProps = new HashMap();
        HashMap eventParams = new HashMap();

        pageProps.put("multiSnapshotsComparisonCaseFlag", "true");

        _setFileToHostsComparisonProperties(pageProps, page);

        if( ! backSelected )
        {
          // getReviewData assembles the summary from the session data of the earlier steps.
          eventName = "getReviewData";

          eventParams.put("event", eventName );
        }

        String dest = EcmUIUtil.constructURLWithPageProperties(context,
          "ecm/track/compareWizard/compareWiz_Review",
          pageProps,
          eventParams);

          nextPageURL = new StringBuffer(dest);
      }
    }
    return nextPageURL;
  }

  /**
   * Reports whether the requested step lies before the current page in S_WIZARDCOMPARESEQ; both
   * pages are located by a full scan of the sequence. If the current page is not in it, idxOn
   * stays -1 and the result is false, as it is when there is no "value" parameter or the step is
   * the current one. Example: on the third page with value "1", idxOn is 2 and idxNext is 0, so
   * the move counts as back.
   */
  private static boolean isBack(Page page, PageEvent event)
  {
    int idxOn   = -1;
    int idxNext = -1;

    String value = event.getParameter("value");
    if( value == null  )
    {
      return false;
    }

    int                selPageIndex               = Integer.parseInt( value );
    String             pageOn                     = page.getName();
    String[] pageNames = S_WIZARDCOMPARESEQ;
    String nextPageName    = pageNames[selPageIndex -1];

    for(int i=0; i<pageNames.length; i++)
    {
      if( pageOn.equals(pageNames[i]) )
      {
        idxOn = i;
      }
      if( nextPageName.equals(pageNames[i]) )
      {
        idxNext = i;
      }
    }
    return (idxOn > idxNext);
  }

  /**
   * Returns to the page recorded for this page's Back button, rebuilding it from the saved name,
   * properties and event. The session entry is keyed by the current page name and removed after
   * use, so a second Back without a new record goes to the functions page.
   */
  public static EventResult back(BajaContext context, Page page, PageEvent event)
  {
    Object[] backButtonDestinationInfo =
      (Object[]) CommonUtility.getSessionData(
        context,
        SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + page.getName());

    if( backButtonDestinationInfo == null )
    {
      return EcmUtil.returnToFunctions( context,
        page);
    }

    String savedPageName = (String)backButtonDestinationInfo[0];
    // Index 1 is null when the record came from the first-target branch of getListOfHostTargets,
    // which saves no properties.
    Dictionary savedPageProperties = (Dictionary) backButtonDestinationInfo[1];
    String savedEventName = (String)backButtonDestinationInfo[2];
    Page savedPage = EcmUIUtil.constructPage(
      context,
      savedPageName,
      savedPageProperties,
      savedEventName);

    CommonUtility.removeSessionData(
      context,
      SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + page.getName());

    OnlineHelp.setHelpTopic(context, savedPage);

    return  new UIEventResult(savedPage);
  }



  /**
   * Leaves the wizard. Stored session pages are cleared on every path. The saved Cancel
   * destination is then rebuilt and its session entry removed; without one, the user returns to
   * the functions page. This destination is a single key shared by all wizard pages, unlike Back's
   * per-page keys.
   */
  public static EventResult cancel(BajaContext context, Page page, PageEvent event)
  {
    Object[] cancelButtonDestinationInfo =
      (Object[]) CommonUtility.getSessionData(
        context,
        SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);


    EcmSessionUtil.removeSessionPages(context);

    if( cancelButtonDestinationInfo == null )
    {
          OnlineHelp.setHelpTopic(context, page);
      return EcmUtil.returnToFunctions( context,
        page);
    }

    // The default Cancel record from getListOfHostTargets is "functions" with null properties and
    // a null event.
    String savedPageName = (String)cancelButtonDestinationInfo[0];
    Dictionary savedPageProperties = (Dictionary) cancelButtonDestinationInfo[1];
    String savedEventName = (String)cancelButtonDestinationInfo[2];
    Page savedPage = EcmUIUtil.constructPage(
      context,
      savedPageName,
      savedPageProperties,
      savedEventName);

    CommonUtility.removeSessionData(
      context,
      SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);

    OnlineHelp.setHelpTopic(context, savedPage);


    return  new UIEventResult(savedPage);
  }



  /**
   * Fills a host-selection page. It records whether this is a multiple or file comparison, builds
   * the titles, remembers Back and Cancel destinations the first time through, and loads the
   * licensed host list filtered by searchName. The page data is stored in session under this
   * page's key, and the method returns null so the page renders from it. Errors show the
   * comparison error page.
   */
  public static EventResult getListOfHostTargets(
    BajaContext context,
    Page page,
    PageEvent event)
    throws Throwable
  {
    EventResult uiEventResult = null;

    try
    {
      EcmSessionUtil.getPreviousPageURL(context, page);

      boolean fileComparison = false;

      OracleConnection connection  = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo snapshotComparisonPageInfo  = new SnapshotComparisonPageInfo( connection,
        context,
        page,
        event);

      DictionaryData data = new DictionaryData();


      // The request parameter wins over the page property, and only the exact value "true" is
      // recorded.
      String multiSnapshotsComparisonCaseFlag  = event.getParameter("multiSnapshotsComparisonCaseFlag");

      if( multiSnapshotsComparisonCaseFlag == null )
      {
        multiSnapshotsComparisonCaseFlag = page.getProperty("multiSnapshotsComparisonCaseFlag");
      }

      if( multiSnapshotsComparisonCaseFlag != null &&
        multiSnapshotsComparisonCaseFlag.equals("true"))
      {
        data.put( "multiSnapshotsComparisonCaseFlag",
          "true");
        // Written back as a page property so later events on this page that lack the request
        // parameter still see the flag.
        page.setProperty( "multiSnapshotsComparisonCaseFlag",
          multiSnapshotsComparisonCaseFlag);
      }

      // A firstCompareFile property marks the file-to-hosts case. It is also saved in session
      // because getPageHeader, getJobDesc and getSummaryHeader read it from there rather than from
      // the page.
      String firstFileName = page.getProperty("firstCompareFile");
      if( firstFileName != null )
      {
        CommonUtility.setSessionData(context, "fileComparisonCase", "true");
        CommonUtility.setSessionData(context, "firstCompareFile", firstFileName);

        data.put( "firstCompareFile", firstFileName);
        data.put( "fileComparisonCase", "true" );
        fileComparison = true;
      }
      else
      {
        data.put( "fileComparisonCase", "false" );
        fileComparison = false;
      }

      data.put( "pageTitle", getPageTitle(context, page, multiSnapshotsComparisonCaseFlag) );
      data.put( "pageHeader", getPageHeader(context, page, multiSnapshotsComparisonCaseFlag) );

      // Back and Cancel destinations are recorded only once a first target is known.
      String firstTargetName = page.getProperty("firstCompareTarget");
      if( firstTargetName != null )
      {
        data.put( "firstCompareTarget", firstTargetName);
        String url = "";
        String eventName = "";

        String fguid = page.getProperty("fguid");
        Hashtable pageProps = null;
        // With a non-empty fguid, Back leads to the host configuration summary loaded with the
        // doLoad event, for the host type or for the imported file name and snapshot GUID.
        // Otherwise Back returns to the first-target page with its list event.
        if( fguid != null && ! fguid.equals(""))
        {
          url = "ecm/track/view/hostConfigSummary";
          eventName = EcmUIConstants.DOLOAD_EVENT;
          pageProps = new Hashtable();
          pageProps.put("target", firstTargetName);
          if( ! fileComparison )
          {
            pageProps.put("type", "host");
          }
          else
          {
            pageProps.put("importedFilename", firstFileName);
            pageProps.put("snapshotguid", fguid);
          }

        }
        else
        {
          url = "ecm/track/compare/compareWizardSelectFirstTarget";
          eventName = "getListOfHostTargets";
        }


        // An existing Back record is kept, so the first destination recorded for this page wins
        // over later visits.
        Object[] backButtonDestinationInfo =
          (Object[]) CommonUtility.getSessionData(
            context,
            SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO + page.getName());

        if( backButtonDestinationInfo == null )
        {
          CommonUtility.setSessionData( context,
            SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO +
              page.getName(),
            new Object[]{url, pageProps, eventName});
        }

        Object[] cancelButtonDestinationInfo =
          (Object[]) CommonUtility.getSessionData(
            context,
            SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);


        // Cancel defaults to the "functions" page with no properties or event, again only when
        // nothing is recorded yet.
        if( cancelButtonDestinationInfo == null )
        {
          CommonUtility.setSessionData( context,
            SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO,
            new Object[]{"functions", null, null});
        }


      }


      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      // The search text from the request takes precedence over the page property.
      String filterBy = event.getParameter("searchName");
      if( filterBy == null )
      {
        filterBy = page.getProperty("searchName");
      }


      // The query lists targets whose type is bound to the single ? parameter and that hold at
      // least one of the four listed packs in mgmt_licensed_targets. The filter, the shared column
      // layout, the false flag and a page size of 10 are passed to SnapshotComparisonUtil along
      // with it.
      SimpleDataObjectList uiTable =
        SnapshotComparisonUtil.constructUITableOfListOfHosts(
          context,
          connection,
          "select at.target_type, at.display_name, at.target_name  from mgmt_targets at  WHERE at.target_type = ? AND EXISTS ( SELECT 1 FROM  mgmt_licensed_targets lt  WHERE at.target_guid = lt.target_guid  AND lt.pack_name in ('db_config', 'as_config','nos_config','linux_host_pack'))",
          filterBy,
          s_listOfHostTargetsUITableColumns,
          false, 10);

      // searchName is kept in the page data only when non-empty.
      if( filterBy != null && filterBy.length() > 0 )
      {
        data.put("searchName", filterBy );
      }

      data.put( "listOfHostTargetsTable", uiTable);


      uiEventResult = null;

    // get this value from session if possible
      HttpSession session = EcmSessionUtil.getHttpSession(context);
      // The first cancelTo value stored in the session is reused by this and the later wizard
      // pages that read it, so they all cancel to the same place.
      String cancelTo = (String)session.getAttribute("cancelTo");
      if (cancelTo == null || cancelTo.equals(""))
      {
        cancelTo = EcmSessionUtil.getPreviousPageURL(context, page);
        session.setAttribute("cancelTo", cancelTo);
      }
      data.put("cancelTo", cancelTo);
      OnlineHelp.setHelpTopic(context, page);

    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                             EcmSessionUtil.getPreviousPage(context, page),
                             e, context.getServletRequest());
    }

    return uiEventResult;
  }

  /**
   * Builds the Comparison Hosts page: a label naming the host or file being compared, and an empty
   * multiListOfHostTargets table that doUpdateHostTable later fills. If this page already has
   * session data, the method returns at once, which keeps hosts already added when the user comes
   * back from the add-hosts page or a later step.
   */
  public static EventResult getMultiListOfHostTargets(
    BajaContext context,
    Page page,
    PageEvent event)
    throws Throwable
  {
    EventResult uiEventResult = null;
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());

    try
    {
      EcmSessionUtil.getPreviousPageURL(context, page);


      DictionaryData data = (DictionaryData) CommonUtility.getSessionData( context,
        "dataHandlerResult" + page.getName() );

      if( data != null )
      {
        return uiEventResult;
      }

      data = new DictionaryData();

      data.put( "pageTitle", getPageTitle(context, page, "true") );
      data.put( "pageHeader", getPageHeader(context, page, "true") );

      // save first name
      String firstTargetName = page.getProperty("firstCompareTarget");
      String firstCompareFileName = page.getProperty("firstCompareFile");
      data.put( "hostName", firstTargetName);

      Object[] arg = null;
      // Example: with firstCompareFile "a.txt" the label names "a.txt"; with an absent or empty
      // file name it names the first host.
      if(firstCompareFileName != null && !firstCompareFileName.equals(""))
      {
        arg = new Object[] { firstCompareFileName };
      }
      else
      {
        arg = new Object[] { firstTargetName };
      }

      String msg = rb.getString("LBL_COMPARISONHOST");
      String lbl = MessageFormat.format(msg, arg);
      data.put( "firstCompareTarget", firstTargetName);
      data.put( "compareMsg", lbl);

      data.put("multiSnapshotsComparisonCaseFlag", "true");

      // PAGE_TABLE_NAME names the data entry that holds the page's table; it matches the key the
      // table is stored under below.
      data.put( EcmUIConstants.PAGE_TABLE_NAME, "multiListOfHostTargets");

      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      Vector list = new Vector();
      ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_listOfHostTargetsUITableColumns);

      SimpleDataObjectList uiTable  = new SimpleDataObjectList( list,
        columnInfo,
        10, true);

      data.put( "multiListOfHostTargets", uiTable);

      uiEventResult = null;

    // get this value from session if possible
      HttpSession session = EcmSessionUtil.getHttpSession(context);
      String cancelTo = (String)session.getAttribute("cancelTo");
      if (cancelTo == null || cancelTo.equals(""))
      {
        cancelTo = EcmSessionUtil.getPreviousPageURL(context, page);
        session.setAttribute("cancelTo", cancelTo);
      }
      data.put("cancelTo", cancelTo);
      String imageURL =   BajaUtil.getContextPath(
        context,
        "images/deleteicon_enabled.gif");
      data.put( "resultImage",  imageURL);
      data.put( "resultImageToolTip",  rb.getString("Remove") );

      OnlineHelp.setHelpTopic(context, page);

    }
    catch (Exception e)
    {

      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());
    }

    return uiEventResult;
  }

  /**
   * Builds the add-hosts page: a multi-select host table that hides hosts already on the
   * Comparison Hosts list. Cached session data is reused unless a different search term arrives.
   * The table then comes from that data or, if none is cached, from a database query. Rows are
   * moved between the table and a listOfHostsRemoved vector to match the current comparison list.
   */
  public static EventResult getMultiSelectListOfHostTargets(
    BajaContext context,
    Page page,
    PageEvent event)
    throws Throwable
  {
    EventResult uiEventResult = null;
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
    String tip = "";

    try
    {
      DictionaryData data = new DictionaryData();

      String pageOn = page.getName();



      data = (DictionaryData) CommonUtility.getSessionData(context,
        "dataHandlerResult" + pageOn);

      String filterBy = event.getParameter("searchName");

      String lastFilter = null;

      if (data != null)
      {
        lastFilter = (String) data.selectValue(null, "searchName");
      }

      // Data is rebuilt when nothing is cached or when the search term differs from the last one;
      // an absent or unchanged term keeps the cached table and its removed rows. Example: cached
      // search "db" and new search "web" give fresh data and a fresh query.
      if (data == null || (filterBy != null && (lastFilter == null || ! lastFilter.equals(filterBy))))
      {
        data = new DictionaryData();
      }


      HttpSession session = EcmSessionUtil.getHttpSession(context);
      // Uses the calledFrom session attribute, separate from the cancelTo used by the other pages,
      // with the same keep-the-first-value rule.
      String cancelTo = (String)session.getAttribute("calledFrom");
      if (cancelTo == null || cancelTo.equals(""))
      {
        cancelTo = EcmSessionUtil.getPreviousPageURL(context, page);
        session.setAttribute("calledFrom", cancelTo);
      }

      data.put("calledFrom", cancelTo);

      if( filterBy != null )
      {
        data.put("searchName", filterBy );
      }


      data.put( "pageTitle", getPageTitle(context, page, "true") );
      data.put( "pageHeader", getPageHeader(context, page, "true") );

      data.put( EcmUIConstants.PAGE_TABLE_NAME, "listOfHosts_multiSel");


      tip = EcmUIUtil.getCountMultiSelectTip(context, null);
      data.put( "rowSelectCountTip", tip);


      Vector list = new Vector();
      ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_listOfHostTargetsUITableColumns);
      SimpleDataObjectList uiTable = new SimpleDataObjectList( list, columnInfo,
        10);

      // The empty table built above is replaced by the cached one, or by a database query when
      // none is cached.
      uiTable = (SimpleDataObjectList) data.selectValue(null, "listOfHosts_multiSel");

      if( uiTable == null )
      {
        OracleConnection connection  = TrackUtilities.getConnection(context);
        uiTable =
          SnapshotComparisonUtil.constructUITableOfListOfHosts(
            context,
            connection,
            "select at.target_type, at.display_name, at.target_name  from mgmt_targets at  WHERE at.target_type = ? AND EXISTS ( SELECT 1 FROM  mgmt_licensed_targets lt  WHERE at.target_guid = lt.target_guid  AND lt.pack_name in ('db_config', 'as_config','nos_config','linux_host_pack'))",
            filterBy,
            s_listOfHostTargetsUITableColumns,
            false, 10);
      }

      // Hide hosts already chosen on the comparison hosts page
      String sourceTableName = "multiListOfHostTargets";

      DictionaryData compareHostData = (DictionaryData) CommonUtility.getSessionData(context,
        "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

      // Without the Comparison Hosts data there is nothing to match against, so the invalid-page
      // result is shown.
      if( compareHostData == null )
      {
        return EcmSessionUtil.showPageInvalid(context);
      }

      SimpleDataObjectList compareTableData = (SimpleDataObjectList) compareHostData.selectValue(null, sourceTableName);

      if( compareTableData != null )
      {
        List compareList = compareTableData.getList();
        int tSize = compareList.size();

        Vector removedList = (Vector) data.selectValue(null, "listOfHostsRemoved");

        if( removedList == null )
        {
          removedList = new Vector();
          data.put("listOfHostsRemoved", removedList);
        }

        boolean dup = false;

        // First pass: each host on the comparison list is looked up by name in the selectable
        // table and, when found, moved from the table into removedList. Example: comparison list
        // {h1} and table {h1, h2} leave table {h2} and removed {h1}.
        for(int count=0; count < tSize; count++)
        {
          DataObject cObj = null;
          DataObject dObj = (DataObject)compareList.get(count);
          String dObj_name = (String) dObj.selectValue(null, "name");

          for(int j=0; j<uiTable.getSize(); j++)
          {
            dup = false;
            cObj = uiTable.getItem(j);
            String cObj_name = (String) cObj.selectValue(null, "name");
            if( cObj_name.equals(dObj_name) )
            {
              dup = true;
              break;
            }

          }
          if( dup )
          {
            int index = uiTable.indexOf(cObj);
            DataObject removedObject = uiTable.removeItem(index);
            removedList.add(removedObject);
          }
        }

        // Second pass: a removed host that is no longer on the comparison list goes back into the
        // table. Removing it from removedList shifts later entries down, so count and tSize both
        // drop to revisit the shifted entry and stop at the new end. Example: after h1 is deleted
        // from the comparison list, the next visit moves h1 back to the table.
        tSize = removedList.size();

        for(int count=0; count < tSize; count++)
        {
          DataObject cObj = null;
          DataObject dObj = (DataObject)removedList.get(count);
          String dObj_name = (String) dObj.selectValue(null, "name");

          for(int j=0; j<compareList.size(); j++)
          {
            dup = false;
            cObj = (DataObject)compareList.get(j);
            String cObj_name = (String) cObj.selectValue(null, "name");
            if( cObj_name.equals(dObj_name) )
            {
              dup = true;
              break;
            }

          }
          if( ! dup )
          {
            uiTable.addItem(dObj);
            removedList.remove(count);
            count--;
            tSize--;
          }
        }
      }

      // Applied on every path, whether the table was cached or just queried.
      uiTable.setMultipleSelectOptionEnabled( true );
      uiTable.setTableName("listOfHosts_multiSel");
      data.put( "listOfHosts_multiSel", uiTable);

      CommonUtility.setSessionData(context, "dataHandlerResult" + pageOn, data);

      uiEventResult = null;

      OnlineHelp.setHelpTopic(context, page);

    }
    catch (Exception e)
    {
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());
    }

    return uiEventResult;
  }



  /**
   * Returns the first compared host that getMultiListOfHostTargets saved as hostName in the
   * Comparison Hosts data. Throws SnapshotStaleException with INVALID_PAGE_ERROR when that page's
   * session data is missing.
   */
  public static String  getHostName(BajaContext context) throws SnapshotStaleException
  {
    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

    if( data == null )  {
      throw new SnapshotStaleException("SQLException: Invalid page error.", TrackResourceBundle.class.getName(),
                                          "INVALID_PAGE_ERROR", null, null);
    }
    String hostName = (String) data.selectValue(null, "hostName");
    return  hostName;
  }

  /**
   * Merges one host name into the row's accumulated hItem text through
   * TrackUtilities.createPaddedString with the common width maxLen. A missing hItem starts from an
   * empty string, and a null row is ignored.
   */
  private static void addDetails( DictionaryData data, String name, int maxLen )
  {
    if ( data == null)
      return;
    String details = (String)data.selectValue(null, "hItem");
    if (details == null) details = new String("");

    details = TrackUtilities.createPaddedString(maxLen, name, details);
    data.put("hItem", details);
  }

  /**
   * Builds one DictionaryData whose hItem holds every comparison host name, padded to the longest
   * name's width. Returns null when the host table is missing, and also when it has no rows,
   * because nothing is then put under the "hostTable" key.
   */
  public static DictionaryData getHostNameTable(BajaContext context) throws SnapshotStaleException
  {
    Hashtable hostTable = new Hashtable();
    ArrayList hostList = new ArrayList();
    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

    if( data == null )  {
      throw new SnapshotStaleException("SQLException: Invalid page error.", TrackResourceBundle.class.getName(),
                                          "INVALID_PAGE_ERROR", null, null);
    }


    SimpleDataObjectList uiTable = (SimpleDataObjectList) data.selectValue(null, "multiListOfHostTargets");
    if( uiTable == null )
    {
      return null;
    }

    int size = uiTable.getSize();


    uiTable.setStart(0);

    StringBuffer sb = new StringBuffer();
    for (int i=0; i < size; i++)
    {
      DataObject dObj = uiTable.getItem(i);
      String chost = (String) dObj.selectValue(null, "name");
      hostList.add(chost);
    }

   // The longest name sets the padding width used for every name.
   int maxLen = TrackUtilities.computeMaxLength(hostList);

   DictionaryData oneRow = null;
   for( int i = 0; i < size; i++)
   {
     // The first pass creates the single row; each later pass fetches that same row and adds the
     // next name through addDetails, so all hosts end up in one hItem string.
     if (hostTable.containsKey("hostTable"))
     {
         oneRow = (DictionaryData)hostTable.get("hostTable");
     }
     else
     {
       oneRow = new DictionaryData();
       oneRow.put("hItem", "");
     }
     String item = (String) hostList.get(i);
     addDetails(oneRow, item, maxLen);
     hostTable.put("hostTable", oneRow);
   }

   DictionaryData text = (DictionaryData)hostTable.get("hostTable");
   return text;

  }

  /**
   * Counts the rows of the comparison host table: 0 when the table has not been built, and a
   * stale-page exception when the page's session data is missing.
   */
  public static int getHostListSize(BajaContext context) throws SnapshotStaleException
  {
    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

    if( data == null )  {
      throw new SnapshotStaleException("SQLException: Invalid page error.", TrackResourceBundle.class.getName(),
                                          "INVALID_PAGE_ERROR", null, null);
    }

    SimpleDataObjectList uiTable = (SimpleDataObjectList) data.selectValue(null, "multiListOfHostTargets");
    if( uiTable == null )
    {
      return 0;
    }
    return uiTable.getSize();
  }

  /**
   * Joins comparison host names with commas, keeping at most count names and adding "..." when
   * more exist; a count of -1 means no limit. Example: hosts a, b, c, d, e, f, g with count 5 give
   * "a,b,c,d,e...", and with -1 all seven are joined. A missing table or one with no rows gives an
   * empty string.
   */
  public static String  getHostNameList(BajaContext context, int count) throws SnapshotStaleException
  {
    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

    if( data == null )  {
      throw new SnapshotStaleException("SQLException: Invalid page error.", TrackResourceBundle.class.getName(),
                                          "INVALID_PAGE_ERROR", null, null);
    }

    SimpleDataObjectList uiTable = (SimpleDataObjectList) data.selectValue(null, "multiListOfHostTargets");
    if( uiTable == null )
    {
      return "";
    }

    int size = uiTable.getSize();

    uiTable.setStart(0);

    String suffix = "";
    if( count != -1 )
    {
      if( size > count )
      {
        size = count;
        suffix = "...";
      }
    }

    StringBuffer ccatHosts = new StringBuffer();
    for (int i=0; i <= size-1; i++)
    {
      DataObject dObj = uiTable.getItem(i);
      String chost = (String) dObj.selectValue(null, "name");
      ccatHosts.append(chost);
      // The comma goes only between names, never after the last one.
      if( i < size-1 )
      {
        ccatHosts.append(",");
      }
    }
    ccatHosts.append(suffix);

    return ccatHosts.toString();
  }

  /**
   * Returns the description typed on the Schedule page when non-empty. Otherwise it formats
   * COMPARE_JOBDESC with the compared file, or the first host when there is no file, as {0}, and
   * up to five comparison hosts as {1}. Building the default can throw SnapshotStaleException when
   * the Comparison Hosts data is gone.
   */
  public static String  getJobDesc(BajaContext context) throws SnapshotStaleException
  {
    DictionaryData data = new DictionaryData();
    String jobDesc = "";

    data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule");

    if( data != null )
    {
      jobDesc = (String) data.selectValue(null, "jobDesc");
    }

    if( jobDesc != null && jobDesc.length() > 0 )
    {
      return jobDesc;
    }

    String ccatHomes = "";

    // The session value set by getListOfHostTargets decides between the file and the host as {0}.
    String firstCompareFile = (String) CommonUtility.getSessionData(context, "firstCompareFile");
    String hostName = null;
    if( firstCompareFile != null && ! firstCompareFile.equals("") )
    {
      hostName = firstCompareFile;
    }
    else
    {
      hostName         = getHostName(context);
    }

    String ccatHosts = getHostNameList( context, 5);

    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());

    Object[] d_args = {
          hostName,
          ccatHosts
    };
    String msg = rb.getString("COMPARE_JOBDESC");
    jobDesc = MessageFormat.format(msg, d_args);

    return jobDesc;
  }

  /**
   * Returns the job name typed on the Schedule page when non-empty. Otherwise it builds one from
   * COMPARE_JOBNAME with the current time, formatted in the user's locale with the pattern below.
   */
  public static String getJobName(BajaContext context)
  {
  DictionaryData data = new DictionaryData();
  String         jobName = "";

    data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_Schedule");

    if( data != null )
    {
      jobName = (String) data.selectValue(null, "jobName");
    }

    if( jobName != null && jobName.length() > 0 )
    {
      return jobName;
    }

    Date date = new Date();
    Locale locale = context.getLocaleContext().getLocale();
    String ccatDate = NLSUtil.getFormattedDate(locale, date, "MM/dd/yyyy h:mm a");

    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());

    Object[] j_args = {
          ccatDate
    };
    String msg = rb.getString("COMPARE_JOBNAME");
    jobName = MessageFormat.format(msg, j_args);

    return jobName;
  }

  /**
   * Prepares the Schedule page with titles plus the current job name and description, which are
   * either the saved entries or freshly built defaults, and stores them as this page's session
   * data. Returning null lets the page render from that data; failures show the comparison error
   * page.
   */
  public static EventResult getScheduleData(
    BajaContext context,
    Page page,
    PageEvent event)
    throws Throwable
  {
    EventResult uiEventResult = null;
    try
    {
      EcmSessionUtil.getPreviousPageURL(context, page);


      DictionaryData data = new DictionaryData();


      data.put( "pageTitle", getPageTitle(context, page, "true") );
      data.put( "pageHeader", getPageHeader(context, page, "true") );

      data.put( "jobName", getJobName(context) );
      data.put( "jobDesc", getJobDesc(context) );

      CommonUtility.setSessionData(context,
        "dataHandlerResult" + page.getName(), data);

      HttpSession session = EcmSessionUtil.getHttpSession(context);
      String cancelTo = (String)session.getAttribute("cancelTo");
      if (cancelTo == null || cancelTo.equals(""))
      {
        cancelTo = EcmSessionUtil.getPreviousPageURL(context, page);
        session.setAttribute("cancelTo", cancelTo);
      }
      data.put("cancelTo", cancelTo);
    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());
    }

    OnlineHelp.setHelpTopic(context, page);
    return uiEventResult;
  }

  /**
   * Builds the Review page's summary sentence: with more than five comparison hosts it states the
   * count, otherwise it lists them. File-to-host wording is used when a compared file name is in
   * session. Both the Review and Comparison Hosts session data must exist, or
   * SnapshotStaleException is thrown.
   */
  public static String getSummaryHeader(BajaContext context) throws SnapshotStaleException
  {

    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());

    int count = getHostListSize(context);

    String summaryMsg  = null;
    boolean fileToHost = false;

    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_Review");

    if( data == null )  {
      throw new SnapshotStaleException("SQLException: Invalid page error.", TrackResourceBundle.class.getName(),
                                       "INVALID_PAGE_ERROR", null, null);
    }

    String firstCompareFile = (String) CommonUtility.getSessionData(context, "firstCompareFile");

    String hostName = null;

    if( firstCompareFile != null && ! firstCompareFile.equals("") )
    {
      hostName = firstCompareFile;
      fileToHost = true;
    }
    else
    {
      hostName         = getHostName(context);
    }


    // Example: seven hosts give SUMMARYCOUNTHOSTS with {1} = "7". Five hosts give
    // SUMMARYDISPLAYHOSTS with all five names, since a limit of five never truncates a list of
    // five or fewer.
    if( count > 5)
    {
      Object[] c_args = {
            hostName,
            Integer.toString(count)};
      String msg = "";
      if( fileToHost )
      {
        msg = rb.getString("SUMMARYCOUNTFILETOHOSTS");
      }
      else
      {
        msg = rb.getString("SUMMARYCOUNTHOSTS");
      }
      summaryMsg = MessageFormat.format(msg, c_args);
    }
    else
    {
      String displayList =  getHostNameList( context, 5);

      Object[] h_args = {
          hostName,
          displayList};
      String msg = "";
      if( fileToHost )
      {
        msg = rb.getString("SUMMARYDISPLAYFILETOHOSTS");
      }
      else
      {
        msg = rb.getString("SUMMARYDISPLAYHOSTS");
      }
      summaryMsg = MessageFormat.format(msg, h_args);
    }
    return summaryMsg;
  }

  /**
   * Fills the Review page from the earlier steps: the first host, the summary header, the Schedule
   * page's execution time, and the job name and description. A SnapshotStaleException from any of
   * these lookups shows the invalid-page result instead of the general error page.
   */
  public static EventResult getReviewData(
    BajaContext context,
    Page page,
    PageEvent event)
    throws Throwable
  {
    EventResult uiEventResult = null;
    try
    {
      EcmSessionUtil.getPreviousPageURL(context, page);

      DictionaryData data = new DictionaryData();
      // Must be stored before getSummaryHeader runs, because that method throws when the Review
      // page has no session data.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      data.put( "pageTitle", getPageTitle(context, page, "true") );
      data.put( "pageHeader", getPageHeader(context, page, "true") );
      data.put( "hostName", getHostName(context) );
      data.put( "hdrSummary", getSummaryHeader(context) );

      // Keyed by the Schedule page name, the page whose input savePageData passes to
      // DateTimePageHandler.
      data.put( "schedDate", DateTimePageHandler.getExecuteDisplayTime(context, "ecm/track/compareWizard/compareWiz_Schedule") );
      data.put( "jobName", getJobName(context) );
      data.put( "jobDesc", getJobDesc(context) );

      HttpSession session = EcmSessionUtil.getHttpSession(context);
      String cancelTo = (String)session.getAttribute("cancelTo");
      if (cancelTo == null || cancelTo.equals(""))
      {
        cancelTo = EcmSessionUtil.getPreviousPageURL(context, page);
        session.setAttribute("cancelTo", cancelTo);
      }
      data.put("cancelTo", cancelTo);
    }
    catch(SnapshotStaleException ste)
    {
      return EcmSessionUtil.showPageInvalid(context);
    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e, context.getServletRequest());
    }

    OnlineHelp.setHelpTopic(context, page);
    return uiEventResult;
  }



  /**
   * Derives the title from the same text as the page header, so the two always match.
   */
  public static String getPageTitle(
    BajaContext bajaContext,
    Page page,
    String multiCompare)
  {
    String pageTitleString = getPageHeader(bajaContext, page, multiCompare);
    return EcmUIUtil.getPageTitle(bajaContext, pageTitleString);
  }

  /**
   * Builds the header for the current wizard page.
   * @param bajaContext BajaContext object
   * @param page current page
   * @param multiCompare "true" for the multiple comparison case
   * @return page header
   */
  public static String getPageHeader(
    BajaContext bajaContext,
    Page page,
    String multiCompare)
  {
    ResourceBundle rb         = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
    String firstFileCompare   = (String) CommonUtility.getSessionData(bajaContext, "firstCompareFile");
    String pageOn             = page.getName();

    String pageHeaderString = null;

    // The prefix depends on the multiple-comparison flag, where only "true" counts, and on whether
    // a compared file name is in session. Example: multiCompare "true" with a file gives
    // PAGEHDR_WIZCOMPAREFILE followed by ": ".
    if( multiCompare != null && multiCompare.equals("true"))
    {
      if( firstFileCompare != null && ! firstFileCompare.equals("") )
      {

        pageHeaderString =  rb.getString("PAGEHDR_WIZCOMPAREFILE") + ": ";
      }
      else
      {
        pageHeaderString =  rb.getString("PAGEHDR_WIZCOMPAREHOST") + ": ";
      }
    }
    else // not multiple comparison case
    {
      if( firstFileCompare != null && ! firstFileCompare.equals("") )
      {

        pageHeaderString =  rb.getString("COMPARE_FILEINVENTORIES") + ": ";
      }
      else
      {
        pageHeaderString =  rb.getString("COMPARE_INVENTORIES") + ": ";
      }
    }

    // The step name is appended for the known wizard pages; any other page keeps only the prefix
    // and its trailing ": ". On the first-target page the suffix also follows the flag.
    if( pageOn.equals("ecm/track/compare/compareWizardSelectFirstTarget") )
    {
      if( multiCompare != null && multiCompare.equals("true") )
      {
        pageHeaderString =
          pageHeaderString + rb.getString("PAGEHDR_HOST");
      }
      else
      {
        pageHeaderString =
          pageHeaderString + rb.getString("COW_SELECTFIRSTTARGET");
      }
    }
    else if( pageOn.equals("ecm/track/compare/compareWizardSelectSecondTarget") )
    {
      pageHeaderString =
        pageHeaderString + rb.getString("COW_SELECTSECONDTARGET");
    }
    else if( pageOn.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts") )
    {
      pageHeaderString =
        pageHeaderString + rb.getString("PAGEHDR_COMPARISONHOSTS");
    }
    else if( pageOn.equals("ecm/track/compareWizard/compareWiz_Schedule") )
    {
      pageHeaderString = pageHeaderString + rb.getString("PAGEHDR_SCHEDULE");
    }
    else if( pageOn.equals("ecm/track/compareWizard/compareWiz_Review") )
    {
      pageHeaderString =
        pageHeaderString + rb.getString("PAGEHDR_REVIEW");
    }
    else if( pageOn.equals("ecm/track/compareWizard/compareWiz_AddMultHosts") )
    {
      pageHeaderString =
        pageHeaderString + rb.getString("PAGEHDR_MULTHOSTS");
    }
    return pageHeaderString;
  }

  /**
   * Sends the user from Comparison Hosts to the add-hosts page, keeping the multiple-comparison
   * flag and the file properties, with getListOfHostTargets as the event.
   */
  public static EventResult doAddMultipleHosts(
    BajaContext context,
    Page page,
    PageEvent event)
  {
    UIEventResult res = null;


    HttpSession session = EcmSessionUtil.getHttpSession(context);

    HashMap pageProps = new HashMap();
    HashMap eventParams = new HashMap();


    pageProps.put("multiSnapshotsComparisonCaseFlag", "true");

    _setFileToHostsComparisonProperties(pageProps, page);


    String eventName = "getListOfHostTargets";

    eventParams.put("event", eventName );

    String dest = EcmUIUtil.constructURLWithPageProperties(context,
      "ecm/track/compareWizard/compareWiz_AddMultHosts",
      pageProps,
      eventParams);

      StringBuffer nextPageURL = new StringBuffer(dest);

    Page nextPage = RedirectUtils.getRedirectPage(nextPageURL.toString());

    OnlineHelp.setHelpTopic(context, nextPage);
    return new UIEventResult(nextPage);
  }

  /**
   * Returns from the add-hosts page. Each selected row not already on the comparison list is added
   * to multiListOfHostTargets as a row holding the host name and a removeURL. The add-hosts
   * session data is then dropped and the browser is redirected to Comparison Hosts. Throws
   * SnapshotStaleException when the Comparison Hosts data is missing.
   */
  public static EventResult doUpdateHostTable(
    BajaContext context, Page page, PageEvent event)
    throws Throwable, SnapshotStaleException
  {
    UIEventResult res = null;

    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());


    EcmUIUtil.setMultipleSelection(context, page, event);

    SimpleDataObjectList uiTable = EcmUIUtil.getTableDataFromSession(context,
      page,
      event);

      uiTable.setStart(0);


    String selectMode = page.getProperty("selectMode");

    DictionaryData data =
      (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

    if( data == null )  {
      throw new SnapshotStaleException("SQLException: Invalid page error.", TrackResourceBundle.class.getName(),
                                          "INVALID_PAGE_ERROR", null, null);
    }

    String sourceTableName = "multiListOfHostTargets";

    SimpleDataObjectList multTableData = (SimpleDataObjectList) data.selectValue(null, sourceTableName);
    SimpleDataObjectList compareTableData = (SimpleDataObjectList) data.selectValue(null, sourceTableName);
    List compareList = compareTableData.getList();

    if( uiTable != null )
    {
      int tSize = uiTable.getSize();
      boolean dup = false;
      for(int i=0; i<tSize; i++)
      {
        DataObject dObj = uiTable.getItem(i);
        String dObj_name = (String) dObj.selectValue(null, "name");

        String isSelected = (String) dObj.selectValue(null, "IS_SELECTED");
        // Only rows whose IS_SELECTED value is the string "true" are considered, and the name
        // check against compareList keeps a host from being added twice.
        if( isSelected != null && isSelected.equals("true") )
        {
          for(int j=0; j<compareList.size(); j++)
          {
            dup = false;
            DataObject cObj = (DataObject)compareList.get(j);
            String cObj_name = (String) cObj.selectValue(null, "name");
            if( cObj_name.equals(dObj_name) )
            {
              dup = true;
              break;
            }
          }
          if( ! dup )
          {
            HashMap pageProps = new HashMap();
            HashMap eventParams = new HashMap();
            pageProps.put("multiSnapshotsComparisonCaseFlag", "true");

            // The removeURL fires doDelete on Comparison Hosts with deleteByRowValue set and the
            // host name as the selected row, so each added row can delete itself by name.
            eventParams.put("multiListOfHostTargets:selected", dObj_name);
            eventParams.put("deleteByRowValue", "true");
            eventParams.put("event", "doDelete");
            String removeURL = EcmUIUtil.constructURLWithPageProperties(
              context,
              "ecm/track/compareWizard/compareWiz_ComparisonHosts",
              pageProps,
              eventParams);

            Hashtable hTable = new Hashtable();
            hTable.put("name", dObj_name);
            hTable.put("removeURL", removeURL);
            KeyedDisplayItem kdi = new KeyedDisplayItem(hTable);

            multTableData.addItem(kdi);
          }
        }
      }
    }
    data.put(sourceTableName, multTableData);

    CommonUtility.setSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts", data);
    // Dropping the add-hosts data makes getMultiSelectListOfHostTargets query its table afresh on
    // the next visit, hiding hosts against the updated comparison list.
    CommonUtility.removeSessionData(context,"dataHandlerResultecm/track/compareWizard/compareWiz_AddMultHosts");

    // The first host is read from the firstCompareTarget item that getMultiListOfHostTargets
    // stored in the Comparison Hosts session data.
    String firstTargetName =
      (String) EcmUIUtil.getDataItemFromSession(
        context,
        "ecm/track/compareWizard/compareWiz_ComparisonHosts",
        "firstCompareTarget");

    HashMap pageProps = new HashMap();
    pageProps.put("multiSnapshotsComparisonCaseFlag", "true");


    pageProps.put("firstCompareTarget", firstTargetName);
    _setFileToHostsComparisonProperties(pageProps, page);

    String dest = EcmUIUtil.constructURLWithPageProperties(context,
      "ecm/track/compareWizard/compareWiz_ComparisonHosts",
      pageProps,
      null);

      StringBuffer nextPageURL = new StringBuffer(dest);

    Page nextPage = RedirectUtils.getRedirectPage(nextPageURL.toString());

    OnlineHelp.setHelpTopic(context, nextPage);

    return new UIEventResult(nextPage);
  }

  /**
   * Submits or schedules the comparison job from the wizard data, clears stored session pages, and
   * redirects to the job results page for the returned execution. An invalid schedule date gives
   * the invalid-date message; any other failure gives the submit-error message on the current
   * page.
   */
  public static EventResult doSubmitJob(BajaContext context, Page page, PageEvent event)
  {
    UIEventResult res = null;
      HttpServletRequest request = context.getServletRequest();

    try
    {

      String nameOfHostOrFileToBeCompared         = getHostName(context);

      String fileContentsGUID = page.getProperty("fileGUID");
      // A fileGUID property switches the compared item from the first host to the file name, so
      // the job's firstCompareTarget parameter names the file.
      if( fileContentsGUID != null )
      {
        nameOfHostOrFileToBeCompared = page.getProperty("firstCompareFile");
      }

      String[] listOfSelectedHosts = _getListOfAllSelectedHosts(context);

      String[] jobInfo =  _scheduleMultiHostsComparisonJob( context, nameOfHostOrFileToBeCompared, listOfSelectedHosts, fileContentsGUID);

      // Session pages are cleared only after the job has been created; on failure the wizard data
      // remains for another attempt.
      EcmSessionUtil.removeSessionPages(context);

      // The name the job was submitted under is used, because a default name includes the
      // current minute and could differ if computed again.
      String jobURL =  SnapshotComparisonUtil.getUrlDestination(
        request,
        "jobs/results",
        new String[][]{
          {"execId", jobInfo[1]},
          {"jobName", jobInfo[2]} },
        (String[][])null);

      Page nextPage = RedirectUtils.getRedirectPage(jobURL);
      res = new UIEventResult(nextPage);
    }
    catch(SubmitJobDateException e)
    {
      ResourceBundle ecm_rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());
      res = EcmSessionUtil.createErrorMessage(page, null, ecm_rb.getString("ERRHDR_INVDATE"), ecm_rb.getString("ERRMSG_SUBMITERR"), null);
    }
    catch(Throwable t)
    {
      ResourceBundle ecm_rb = NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest());

      res = EcmSessionUtil.createErrorMessage(page, null, ecm_rb.getString("ERRHDR_SUBMITERR"), ecm_rb.getString("ERRMSG_SUBMITERR"), t);
    }
    return res;
  }

  /**
   * Builds the job confirmation page from a result of _scheduleMultiHostsComparisonJob: jobInfo[0]
   * becomes jobId and jobInfo[2] the job name, with the HostComparison job type.
   */
  private static Page _getJobConfirmPage(BajaContext context, Page page, String[] jobInfo)
  {
    Page nextPage = new Page("ecm/ecmConfirmJobMsg");

    String jobName = jobInfo[2];

    String calledFrom = null;
    nextPage.setProperty("jobName", jobName);
    nextPage.setProperty("jobId", jobInfo[0]);
    nextPage.setProperty("jobType", "HostComparison");

    nextPage.setProperty("calledFrom", calledFrom);
    return nextPage;
  }

  /**
   * Creates a HostComparison job with one "host" target per selected host and two parameters,
   * firstCompareTarget and fileGUID. It runs immediately when the Schedule page chose that;
   * otherwise it is scheduled at the page's execution time with its time zone offset. Returns the
   * two job ids followed by the job name and description used.
   */
  private static String[] _scheduleMultiHostsComparisonJob(BajaContext context, String nameOfHostOrFileToBeCompared, String[] listOfSelectedHosts, String fileContentsGUID)
    throws SQLException,
    ParseException,
    SnapshotStaleException,
    SubmitJobDateException
  {
    String[]                        ids;
    Date                            submitDate;

    OracleConnection connection =   (OracleConnection) EcmSessionUtil.getConnection(context);

    // Job information
    String                         jobName             = getJobName(context);
    String                         jobDescription      = getJobDesc(context);

    Target targetsList[] = new Target[listOfSelectedHosts.length];
    for(int i=0; i<listOfSelectedHosts.length; i++)
    {
      targetsList[i] = new Target(listOfSelectedHosts[i], "host");
    }


    // When there is no file, fileGUID is sent as the fixed INVALID_GUID value, so the job
    // parameter is never null.
    String INVALID_GUID = "A";

    if( fileContentsGUID == null )
    {
      fileContentsGUID = INVALID_GUID;
    }

        ids                 = new String[2];

        if (DateTimePageHandler.schedImmediate(context, "ecm/track/compareWizard/compareWiz_Schedule"))
        {
          ids = JobManager.instance().submitJob(connection, jobName, "HostComparison",
                jobDescription, targetsList,
                new Parameter[] {
                new Parameter("firstCompareTarget", nameOfHostOrFileToBeCompared),
                new Parameter("fileGUID", fileContentsGUID)});
        }
        else
        {
          submitDate = DateTimePageHandler.getExecuteTime(context, "ecm/track/compareWizard/compareWiz_Schedule");

          // A missing execution time aborts with SubmitJobDateException, which doSubmitJob reports
          // as an invalid date.
          if (submitDate == null)
          {
            throw new SubmitJobDateException();
          }

            int                 tzOffset    = DateTimePageHandler.getTimeZoneOffset(context, "ecm/track/compareWizard/compareWiz_Schedule");
            Schedule schedule = new Schedule(new Timestamp(submitDate.getTime()),
                                             new TimeZoneInfo(3, tzOffset));

          ids = JobManager.instance().scheduleJob(connection, jobName, "HostComparison",
                jobDescription, targetsList,new Parameter[] {
                new Parameter("firstCompareTarget", nameOfHostOrFileToBeCompared),
                new Parameter("fileGUID", fileContentsGUID)},
                schedule);
        }

    // doSubmitJob uses index 1 as the execution id and index 2 as the job name; _getJobConfirmPage
    // reads index 0 as the job id.
    return new String[]{ids[0], ids[1], jobName, jobDescription};
  }

  /**
   * Returns the name of every row in the comparison host table, in table order. The array is empty
   * if the table was never built, and SnapshotStaleException is thrown if the Comparison Hosts
   * data is missing.
   */
  private static String[] _getListOfAllSelectedHosts(BajaContext context)
    throws SnapshotStaleException
  {
  DictionaryData data =
    (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultecm/track/compareWizard/compareWiz_ComparisonHosts");

    if( data == null )  {
      throw new SnapshotStaleException("SQLException: Invalid page error.", TrackResourceBundle.class.getName(),
                                          "INVALID_PAGE_ERROR", null, null);
    }

    SimpleDataObjectList uiTable = (SimpleDataObjectList) data.selectValue(null, "multiListOfHostTargets");
    if( uiTable == null )
    {
      return new String[0];
    }

    int size = uiTable.getSize();

    String[] listOfSelectedHosts = new String[size];

    uiTable.setStart(0);
    for (int i=0; i < size; i++)
    {
      DataObject dObj = uiTable.getItem(i);
      listOfSelectedHosts[i] = (String) dObj.selectValue(null, "name");
    }

    return listOfSelectedHosts;
  }

   /**
    * Column layout shared by the single-select, comparison and add-hosts tables. Each row gives
    * the column key, the resource bundle class, the key of its header text, and a yes/no flag
    * passed to ColumnInfo.createColumnInfo.
    */
   private static final String [][] s_listOfHostTargetsUITableColumns =
  {
    {"displayName",
     TrackResourceBundle.class.getName(),"HOST", "yes"},
  {"remove",
     TrackResourceBundle.class.getName(),"Remove", "no"}
  };

}

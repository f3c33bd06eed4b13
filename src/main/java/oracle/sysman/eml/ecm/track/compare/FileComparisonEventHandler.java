/*
 * Handles the events that start the comparison wizard from a file snapshot. Each handler clears
 * the session pages and then resolves the page's snapshotguid to a stored snapshot. It copies that
 * snapshot's properties onto the request and page, reads the file name back from the request and
 * redirects to a wizard page. The two goToPage handlers first record the current page name, its
 * properties and DOLOAD_EVENT in the session as the Cancel and Back destinations, which the
 * private helpers later turn into URLs. On any exception, each handler returns an error display
 * that points back to the previous page instead of redirecting.
 */
package oracle.sysman.eml.ecm.track.compare;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class FileComparisonEventHandler
{
  /**
   * Starts the file-to-hosts comparison wizard and redirects to the page for choosing the hosts to compare.
   */
  public static EventResult gotoPageForSchedulingFileToHostsComparison(BajaContext context, 
                                                                 Page page,
                                                                 PageEvent event) throws Exception
  {
    Page nextPage = null;
    try
    {
      EcmSessionUtil.removeSessionPages(context);

      OracleConnection connection = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo snapshotComparisonPageInfo =  new SnapshotComparisonPageInfo(connection, context, page, event);  

      String firstTargetName = (String)page.getProperty("target");
       String fileContentsGUID = (String)page.getProperty("snapshotguid");
       HttpServletRequest request = context.getServletRequest();
       // Resolves the string GUID from the page into the RAW key used to load the snapshot; the
       // other lookup arguments are null apart from the fixed "host_configuration".
       RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(connection, fileContentsGUID, null, null, "host_configuration", null); 
    
       //Getting File snapshot basic information 
       Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, null, connection);
       // getFileName below reads from this same request after these snapshot properties have been
       // set on it.
       SnapshotUrls.setSnapshotProperties(request, snapshot, page, null, null);
       
       String fileName = EcmLinkFactory.getFileName(request);

       // Marks the session as a file-to-hosts comparison; CompareHostsData.populateTrainLabels
       // checks a fileComparisonCase session attribute to label the first train step as the file
       // step.
       CommonUtility.setSessionData(context, "fileComparisonCase" , "true");
       CommonUtility.setSessionData(context, "firstCompareFile" , fileName);
       
       // These properties are passed for the next page's URL. A multiSnapshotsComparisonCaseFlag
       // of "true" is what makes CompareHostsData build the four-step train and the multiStep
       // button bar.
       HashMap pageProps = new HashMap();
       pageProps.put("multiSnapshotsComparisonCaseFlag","true");
       pageProps.put("firstCompareTarget",firstTargetName);
       pageProps.put("fileGUID",fileContentsGUID);
       pageProps.put("firstCompareFile",fileName); 
       HashMap eventParams = new HashMap();
      // The redirect URL carries getMultiListOfHostTargets as its event parameter.
      eventParams.put("event", "getMultiListOfHostTargets"); 
      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context, "ecm/track/compareWizard/compareWiz_ComparisonHosts", pageProps, eventParams); 
      nextPage           = RedirectUtils.getRedirectPage(nextPageURL);
    }  
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());    
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(context, page),e,context.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }

  /**
   * This method is called to show the page for selecting target to be compared.
   */
  public static EventResult goToPageForSelectingHostToBeCompared(BajaContext context, 
                                                                 Page page,
                                                                 PageEvent event) throws Throwable
  {
    Page nextPage = null;
    try
    {      
      EcmSessionUtil.removeSessionPages(context);

      OracleConnection connection = TrackUtilities.getConnection(context);
    
      // Saves the current page name, its properties and DOLOAD_EVENT as the Cancel destination.
      // _getCancelOrBackButtonDestination later reads this three-element array in exactly that
      // order.
      CommonUtility.setSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO, new Object[]{page.getName(), page.getProperties(),EcmUIConstants.DOLOAD_EVENT});             

      // The Back destination is recorded identically, so both buttons lead back to this same page.
      CommonUtility.setSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO, new Object[]{page.getName(), page.getProperties(),EcmUIConstants.DOLOAD_EVENT});             

      String target = (String)page.getProperty("target");
      String type = (String)page.getProperty("type");
      String sguid = (String)page.getProperty("snapshotguid");
      HttpServletRequest request = context.getServletRequest();
      RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(connection, sguid, null, null, "host_configuration", null); 
   
      //Getting File snapshot basic information 
      Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, null, connection); 
      // Passes the page's target and type, which the file-to-hosts and file-selection handlers
      // pass as null.
      SnapshotUrls.setSnapshotProperties(request, snapshot, page, target, type);

      String firstFileName = EcmLinkFactory.getFileName(request);
      
      String firstTargetName = target;
      String firstTargetSnapshotGUID = null; 
      
      // The first target is stored only when present, and the file name and fguid only when
      // getFileName found a name, so absent values leave existing page properties untouched.
      if(firstTargetName != null)
      page.setProperty("firstCompareTarget", firstTargetName);
      
      if(firstFileName != null)
      {
        // fguid re-reads snapshotguid after setSnapshotProperties has run, whereas the
        // file-selection handler uses the value read before that call.
        firstTargetSnapshotGUID = (String)page.getProperty("snapshotguid");
        page.setProperty("firstCompareFile", firstFileName);
        page.setProperty("fguid",firstTargetSnapshotGUID);
      }
        
      // The page info is built only after the properties above are set on the page. This call
      // passes null extra properties and only the getListOfHostTargets event.
      SnapshotComparisonPageInfo snapshotComparisonPageInfo =  new SnapshotComparisonPageInfo(connection, context, page, event);  
      HashMap eventParams = new HashMap();
      eventParams.put("event", "getListOfHostTargets");
      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context, "ecm/track/compare/compareWizardSelectSecondTarget", null, eventParams); 
      nextPage           = RedirectUtils.getRedirectPage(nextPageURL);
    }  
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());    
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(context, page),e,context.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }

  /**
   * This method is called to show the page for selecting the file to be compared.
   */
  public static EventResult goToPageForSelectingFileToBeCompared(BajaContext context, 
                                                                 Page page,
                                                                 PageEvent event) throws Throwable
  {
    Page nextPage = null;
    try
    {      
      EcmSessionUtil.removeSessionPages(context);

      OracleConnection connection = TrackUtilities.getConnection(context);
    
      CommonUtility.setSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO, new Object[]{page.getName(), page.getProperties(),EcmUIConstants.DOLOAD_EVENT});      
        
      CommonUtility.setSessionData(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO, new Object[]{page.getName(), page.getProperties(),EcmUIConstants.DOLOAD_EVENT});

      String sguid = (String)page.getProperty("snapshotguid");
      HttpServletRequest request = context.getServletRequest();
      RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(connection, sguid, null, null, "host_configuration", null); 
   
      //Getting File snapshot basic information 
      Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, null, connection); 
      SnapshotUrls.setSnapshotProperties(request, snapshot, page, null, null);

      String firstFileName = EcmLinkFactory.getFileName(request);
      
      String firstTargetSnapshotGUID = sguid;

      // Here the file name and fguid are set without a null check, even when getFileName returned
      // null.
      page.setProperty("firstCompareFile", firstFileName);
      page.setProperty("fguid",firstTargetSnapshotGUID);
        
      SnapshotComparisonPageInfo snapshotComparisonPageInfo =  new SnapshotComparisonPageInfo(connection, context, page, event);  
                                                                
      // Builds the redirect with neither extra page properties nor an event.
      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context, "ecm/track/compare/compareWizardSelectSecondFile", null, null); 
      nextPage           = RedirectUtils.getRedirectPage(nextPageURL);

      ServletUtil.getServletContextPath(context.getServletRequest(), "ecm/track/compare/compareWizardSelectSecondFile");
      DictionaryData data = new DictionaryData();
      // Store the result data for the next page under its data handler session key.
      CommonUtility.setSessionData(context, "dataHandlerResult" + "ecm/track/compare/compareWizardSelectSecondFile", data);
      // Fills the dictionary that was handed to setSessionData above with the Cancel and Back
      // URLs, built from the records saved at the start of this handler.
      _appendCancelAndBackButtonDestination(context, data);
    }  
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());    
      return EcmUtil.displayError( rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(context, page),e,context.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }

  /**
   * Rebuilds a button URL from a session record holding page name, page properties and event name,
   * in that array order. With no record under the key, it falls back to the functions page, passed
   * through encodeRedirectURL so the servlet container can add session tracking when needed.
   */
  private static String _getCancelOrBackButtonDestination(BajaContext context, String sessionKey)
    {
    String buttonDestination = null;
    Object[] buttonDestinationInfo = (Object[]) CommonUtility.getSessionData(context, sessionKey);
    if (buttonDestinationInfo == null)
    {
      HttpServletResponse response = EcmSessionUtil.getHttpServletResponse(context);
      String functionsPage = EcmSessionUtil.getFunctionsPage(context);
      buttonDestination = response.encodeRedirectURL(functionsPage);
    }
    else
    {
      String savedPageName = (String)buttonDestinationInfo[0];
      Dictionary savedPageProperties = (Dictionary)buttonDestinationInfo[1];
      String savedEventName = (String)buttonDestinationInfo[2];

      buttonDestination = EcmUIUtil.constructURLWithPagePropertiesAndEvent(context, savedPageName, savedPageProperties, savedEventName);
    }
    return buttonDestination;
    }


  /**
   * Puts the Cancel URL and then the Back URL into data under the wizard's destination-URL keys.
   * Each one independently falls back to the functions page when its own session record is
   * missing.
   */
  private static void _appendCancelAndBackButtonDestination(BajaContext context, DictionaryData data)
  {
  String cancelButtonDestination = _getCancelOrBackButtonDestination(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO);
  data.put(SnapshotComparisonConstants.COMPARISON_WIZARD_CANCEL_BUTTON_DESTINATION_URL, cancelButtonDestination);

  String backButtonDestination = _getCancelOrBackButtonDestination(context, SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO);
  data.put(SnapshotComparisonConstants.COMPARISON_WIZARD_BACK_BUTTON_DESTINATION_URL, backButtonDestination);
  }

 
}

/*
 * Runs the monitoring-settings pages where thresholds and collection settings are edited for a
 * transaction held in a MonitorConfigBean, which MonitorConfigUtil stores between requests. Each
 * request passes through validate, which scrubs and validates the transaction data on save,
 * continue and tab events; then handleEvent, which dispatches on the "event" parameter; then
 * prepareData, which sets the header, button flags and tab attributes for rendering. Saving takes
 * two steps: "ok" only shows a confirmation page carrying a map with event "ok", and a
 * "confirmationYes" answer to that page writes the changes through the transaction's persistence
 * interface, then commits or rolls back. Leaving the pages clears the stored bean once a return
 * page has been found.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FireAction;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcPageNames;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.gensvc.test.data.ui.MonitorConfigBean;
import oracle.sysman.eml.gensvc.test.data.ui.UAGroupThresholdBean;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
  * This class serves as page handler for:
 * <pl> shows thresholds pages with various tabs
 */

public class ThresholdHandler extends PageHandler
      implements GenSvcPageNames

{

   /**
    * Event names fired by the two tabs built in prepareTabs; validate and handleEvent match the
    * same constants, so all three places must agree.
    */
   private final static String SELECT_THRESHOLDS_TAB_EVENT = "selectThresholdsTab";
   private final static String SELECT_COLLECTION_SETTINGS_TAB_EVENT = "selectCollectionSettingsTab";


   /**
    * Debug logging is guarded by isDebugEnabled in each caller.
    */
   private static final Category m_log = Category.getInstance ("console.csm.target");


   /** 
   * This function is to return page header
   * 
   * @param pi PageInfo object
   * 
   * @return page header
   */
   @Override
   protected String getPageHeader(PageInfo pi)
   {
      HttpServletRequest request = pi.getServletRequest();
      // The header is the localized "MONITORING_SETTINGS" string for the request's locale;
      // prepareData stores it as the "pageHeader" attribute.
      ResourceBundle rb =  NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
      
      String ph = rb.getString("MONITORING_SETTINGS");

      return ph; 
   }
   
   @Override
   public Map filterPageProperties (String pagePath, Map pageProps)
         throws IllegalArgumentException
   {
      Map filteredPageProps = super.filterPageProperties (pagePath, pageProps);
      // The base filter runs first, and MonitorConfigUtil then refines its result with access to
      // the unfiltered map as well.
      filteredPageProps = MonitorConfigUtil.filterPageProperties(pagePath, filteredPageProps, pageProps);
      return filteredPageProps;
   }
   
   // Validates form data for all event handlers...
   @Override
   protected PageForward validate(PageInfo pi)
         throws IOException, ServletException
   {
      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("validate");
      }
      // Base validation runs first, and any forward it returns ends validation here.
      PageForward pf = super.validate(pi);
      if (pf != null)
         return pf;

      HttpServletRequest request = pi.getServletRequest();
      String event = request.getParameter("event");
      // The false flag fetches the bean without creating one. A missing bean means the edit data
      // is gone, so every event except cancel goes to the cache-expired page; cancel passes so the
      // user can still leave.
      MonitorConfigBean bean =  MonitorConfigUtil.getMonitorConfigBean(request, false);
      if (bean == null && !"cancel".equals(event))
         return GenSvcUtil.getCacheExpiredPage(request, "gensvc/admin/gensvcTestsBcns");
         
      // Nothing is checked when there is no bean, which only cancel reaches, or when the mode
      // matches "viewMode", since nothing can be edited.
      if (bean == null || "viewMode" == bean.getMode())
         return null;

      // Only events that save or leave the current tab check the data; confirmation answers are
      // not validated again here.
      if ("ok".equals(event) ||
            "continue".equals(event) ||
            SELECT_THRESHOLDS_TAB_EVENT.equals(event) ||
            SELECT_COLLECTION_SETTINGS_TAB_EVENT.equals(event)
            )
      {         
         TestPropertyReader tpr = bean.getMetadata();
         TransactionData td = bean.getTransactionData();
         TestUIIntgMessage tmsg = bean.getTestUIIntgMessage();
         boolean isTemplateMode = false;
         if(tmsg != null)
         {
            // Template mode holds only when the integration message's navigation mode is
            // "templateMode"; scrubTest receives this flag.
            isTemplateMode = "templateMode".equals(tmsg.getNavMode());
         }
         // The data is scrubbed before validation, so the validator sees the normalized values.
         MetadataUtil.scrubTest(td, tpr, isTemplateMode, NLSUtil.getClientLocale(request));
         
         try
         {
            ValidationException.validate(td, tpr);
         }
         catch(ValidationException ve)
         {
            // The beacon map is attached before the error is recorded on the request. validate
            // still returns null, and the event handlers check hasError and return null, so the
            // same page is shown again with the messages.
            ve.setBeaconMap(MonitorConfigUtil.getAllBeacons(bean.getAllBeacons()));
            
            GenSvcUtil.handleException(request, ve);
         }
      }

      return null;
   }
   
   
   @Override
   protected void populatePageSegmentBeans (HttpServletRequest request, boolean override)
   {
      // Binds each page segment context to the matching sub-bean of the MonitorConfigBean, chosen
      // by segment type.
      PageSegmentContext[] pscs = getPageSegmentContexts(request);
      if (pscs != null)
      {
         MonitorConfigBean bean = null;
         // A pending integration message on the request starts a fresh bean: the stored one is
         // cleared and a new one created. Without a message the stored bean is reused and none is
         // created, so a null bean leaves the segments unbound.
         TestUIIntgMessage tuim = TestUIIntgUtil.peekTestUIIntgMessageFromRequest(request);
         if (tuim != null)
         {
            MonitorConfigUtil.clearMonitorConfigBean (request);
            bean = MonitorConfigUtil.getMonitorConfigBean (request, true);
         }
         else
         {
            bean = MonitorConfigUtil.getMonitorConfigBean (request, false);
         }
         if (bean != null)
         {
            PageSegmentContext psc = null;
            // Segment types not matched below get no bean from this loop.
            for(int i=0; i < pscs.length; i++)
            {
               psc = pscs[i];
               String psType = psc.getPageSegmentType();
               if ("gensvc/test/segments/txnThreshold".equals(psType))
               {
                  psc.setPageSegmentBean (bean.getTxnThresholdBean());
               }
               else if ("gensvc/test/segments/uaGroupThreshold".equals(psType))
               {
                  psc.setPageSegmentBean (bean.getUAGroupThresholdBean());
               }
               else if ("gensvc/test/segments/collectionFrequency".equals(psType))
               {
                  psc.setPageSegmentBean (bean.getCollectionSettingBean());
               }
               else if ("gensvc/test/segments/collectionProperties".equals(psType))
               {
                  psc.setPageSegmentBean (bean.getCollectionPropertiesBean());
               }
            }
         }
      }
   }
   
   
   private static String getTxnHomePage(PageInfo pi)
   {
      // Builds the transaction home page URL with txnName and txnId taken from the bean's
      // transaction, or returns null when there is no bean.
      Map defaultProps = new HashMap(3);
      Map query = new HashMap(3);
      HttpServletRequest request = pi.getServletRequest();
      MonitorConfigBean bean = MonitorConfigUtil.getMonitorConfigBean (request, false);
      if (bean != null)
      {
         TransactionData txnData = bean.getTransactionData();
         GenSvcUtil.prepareDefaultProperties (request, defaultProps);
         query.put("txnName",txnData.getName());
         query.put("txnId",txnData.getId());

         return HomeUtil.getURL(pi, "monitoring/website/txn/txnHomepage", defaultProps, query);
      }
       
      return null;
   }
   
   
   /**
    * With an integration message, TestUIIntgUtil chooses the return page and receives txnData,
    * which is null for cancel and view mode; without one the user is redirected to the transaction
    * home page. The bean is cleared only when a page results, so a null leaves it in place and
    * handleEvent falls back to the base handler.
    */
   private PageForward getReturnPage (PageInfo pi, TransactionData txnData)
   {
      HttpServletRequest request = pi.getServletRequest();
      TestUIIntgMessage tuim = MonitorConfigUtil.getTestUIIntgMessage(request);
      PageForward newPage = null;
      if (tuim != null)
         newPage = TestUIIntgUtil.getReturnPage(request, tuim, txnData);
      else
         newPage = new PageForward(getTxnHomePage(pi), true);
         
      if (newPage != null)
         MonitorConfigUtil.clearMonitorConfigBean(request);
         
      return newPage;
   }
   
   
   /**
    * Used after a successful save: shows a confirmation with msg, returning to the integration
    * message's return URL or else to the "returnUrl" request parameter. The bean is cleared in
    * every case.
    */
   private PageForward getReturnPage(PageInfo pi, String msg)
   {
      HttpServletRequest request = pi.getServletRequest();
      TestUIIntgMessage tuim = MonitorConfigUtil.getTestUIIntgMessage(request);
      String returnUrl = tuim != null ? tuim.getReturnUrl() : request.getParameter("returnUrl"); 
            
      MonitorConfigUtil.clearMonitorConfigBean(request);
      return GenSvcUtil.getReturnPage(request, "showConfirmation", msg, returnUrl);
   }
   
   @Override
   protected PageForward handleEvent (PageInfo pi) 
            throws IOException, ServletException
   {
      HttpServletRequest request = pi.getServletRequest();
      // The bean may be null here, because validate lets cancel through without one; handleCancel
      // does not use it.
      MonitorConfigBean bean = MonitorConfigUtil.getMonitorConfigBean (request, false);
      PageForward newPage = null;
      String event = request.getParameter ("event");
      if (event != null)
      {
         if ("ok".equals(event))
         {
            newPage = handleOK(pi, bean);   
         }
         else if ("cancel".equals(event))
         {
            newPage = handleCancel(pi);
         }
         else if ("continue".equals(event))
         {
            newPage = handleContinue(pi, bean);
         }
         else if ("confirmationYes".equals(event))
         {
            newPage = handleConfirmationEvent(pi, true);
         }
         else if ("confirmationNo".equals(event))
         {
            newPage = handleConfirmationEvent(pi, false);
         }   
         else if (SELECT_THRESHOLDS_TAB_EVENT.equals(event))
         {
            newPage = handleSelectThresholdsTab(pi);
         }
         else if (SELECT_COLLECTION_SETTINGS_TAB_EVENT.equals(event))
         {
            newPage = handleSelectCollectionSettingsTab(pi);
         }
      }
      
      // An unknown event, or a handler that returns null (for example after validation errors),
      // falls through to the base handler.
      if (newPage != null)
         return newPage;
         
      return super.handleEvent (pi);
   }   
   
   private PageForward handleConfirmationEvent (PageInfo pi, boolean flagYes)
   {
      HttpServletRequest request = pi.getServletRequest();
      PageForward newPage = null;
      ConfirmationPageData cpd = ConfirmationPageUtils.getConfirmationPageData(request);
      // Only a yes answer whose stored confirmation object is a Map with "event" set to "ok" saves
      // the changes; a no answer or any other payload returns null.
      if (cpd != null && flagYes)
      {
         Object o = cpd.getObject();
         if (o instanceof Map)
         {
            Map map = (Map)o;
            String e = (String)map.get("event");
            if(e != null && "ok".equals(e))
               newPage = handleConfirmedOK(pi);
         }
      }
      
      return newPage;
   }
   
   private PageForward handleOK (PageInfo pi, MonitorConfigBean bean)
   {
      // Does not save. Recorded errors return null so the page is shown again, and view mode
      // leaves without saving.
      HttpServletRequest request = pi.getServletRequest();
      
      if (GenSvcUtil.hasError(request))
         return null;
      
      if ("viewMode" == bean.getMode())
      {
         return getReturnPage(pi, (TransactionData) null);
      }
            
      // This map is the only link between the confirmation answer and the save;
      // handleConfirmationEvent reads the "event" key back from it.
      Map confMap = new HashMap(1);
      confMap.put("event", "ok");
      String message = GenSvcUtil.getLocalizedString(request, "CONFIRM_CHANGE_MONITORING_SETTINGS_MSG", 
                                                  GensvcResourceBundle.class.getName(), null); 
      
      return GenSvcUtil.getConfirmationPage(pi, message, "", confMap);
   }


   private PageForward handleContinue (PageInfo pi, MonitorConfigBean bean)
   {
      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("handleContinue");
      }
      
      // Continue hands the edited transaction data back to the calling flow and does not persist
      // it; prepareData shows this button instead of OK when the integration message carries
      // transaction data.
      HttpServletRequest request = pi.getServletRequest();
      if (MonitorConfigUtil.hasError(request))
      {
         return null;
      }
      
      // In view mode no data is handed back.
      if ("viewMode" == bean.getMode())
      {
         return getReturnPage(pi, (TransactionData) null);
      }
      
      return getReturnPage(pi, bean.getTransactionData());
   }

   private PageForward handleCancel (PageInfo pi)
   {
      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("handleCancel");
      }
      
      // Cancel discards the edits by handing back no transaction data.
      return getReturnPage(pi, (TransactionData) null);
   }
   
   
   private PageForward handleConfirmedOK (PageInfo pi)
   {
      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("handleOK");
      }
      HttpServletRequest request = pi.getServletRequest();
      if (MonitorConfigUtil.hasError(request))
      {
         return null;
      }
      
      // The bean is read again because a confirmation round trip has happened since the form was
      // posted; if it is gone, nothing is saved.
      MonitorConfigBean bean = MonitorConfigUtil.getMonitorConfigBean (request, false);
      if (bean == null)
         return null;
         
      Hashtable ht_mesg = null;
      boolean failed = false;
      OracleConnection conn = null;
      TransactionData txnData = bean.getTransactionData();

      try
      {
         ServletContext sctx = request.getSession().getServletContext();
         // The connection is obtained per save and closed in the finally block below.
         conn = ControllerUtil.getConnection(sctx, request);
         TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();
   
         // modifyTxnData returns a message table; a null or empty table counts as success.
         ht_mesg = txnPI.modifyTxnData(conn);
            
         if (ht_mesg != null && !ht_mesg.isEmpty())
         {
            String mesg = (String)ht_mesg.get("mainText");
            if (mesg != null)
            {
               // Only the "mainText" entry becomes an error message on the request.
               MonitorConfigUtil.handleException(request, mesg);
            }
         }
      }
      catch (SQLException sqle)
      {
         failed = true;
         // Recording the exception on the request makes the hasError check below stop before the
         // success message.
         MonitorConfigUtil.handleException(request, sqle);
      }
      finally
      {
         // A SQLException rolls back here; otherwise the outcome is judged from ht_mesg, and any
         // non-empty message table, even one without "mainText", rolls back.
         if (failed || (ht_mesg != null && !ht_mesg.isEmpty()))
            JDBCUtil.forceTransactionRollback (conn);
         else
            GenSvcDBUtil.commit(conn);
            
         JDBCUtil.close(conn);
      }
      // Any error recorded during the save keeps the user on this page; otherwise a success
      // confirmation leads back to the return URL.
      if (MonitorConfigUtil.hasError(request))
         return null;

      String message = GensvcStr.getMessage(request, "CHANGE_MONITORING_SETTINGS_SUCCESS_MSG");
      return getReturnPage(pi, message);
   }

   
   private PageForward handleSelectThresholdsTab (PageInfo pi)
   {
      HttpServletRequest request = pi.getServletRequest();
      
      // Switching tabs is blocked while errors from validate are recorded, so invalid data stays
      // on the current tab.
      if (GenSvcUtil.hasError(request))
         return null;
               
      Map pageProps = new HashMap();
      // MonitorConfigUtil supplies the default page properties for the target tab page.
      MonitorConfigUtil.prepareDefaultProperties(request, pageProps);
      return GenSvcUtil.getPageForward (request, "gensvc/test/configThresholds",
                                     pageProps, null, true);
   }
   
   
   private PageForward handleSelectCollectionSettingsTab (PageInfo pi)
   {
      HttpServletRequest request = pi.getServletRequest();
      
      if (GenSvcUtil.hasError(request))
         return null;
               
      Map pageProps = new HashMap();
      // Same as the thresholds tab, but forwards to the collection settings page.
      MonitorConfigUtil.prepareDefaultProperties(request, pageProps);
      return GenSvcUtil.getPageForward (request, "gensvc/test/configCollectionSettings",
                                     pageProps, null, true);
   }


   // The "prepareData" method called at the very end
   // for loading data...
   @Override
   protected PageForward prepareData (PageInfo pi)
            throws IOException, ServletException
   {
      HttpServletRequest request = pi.getServletRequest();
      // The header is computed again here because this runs for every request, not only on events.
      request.setAttribute("pageHeader", getPageHeader(pi));
      MonitorConfigUtil.setTestNameInfo(request);
      MonitorConfigBean bean = MonitorConfigUtil.getMonitorConfigBean (request, false);
      if(bean != null)
      {
         TestUIIntgMessage msg = bean.getTestUIIntgMessage();
         // With an integration message, Cancel is hidden in view mode, and Continue replaces OK
         // when the message carries transaction data. Without a message, OK and Cancel are shown
         // and Continue is not.
         if(msg != null)
         { 
            if ("viewMode" == bean.getMode())
            {
               request.setAttribute("showCancel", Boolean.FALSE);
            }
            else
            {
               request.setAttribute("showCancel", Boolean.TRUE);
            }
            
            if(msg.getTransactionData() != null)
            {
               request.setAttribute("showContinueButton", Boolean.TRUE);
               request.setAttribute("showOKButton", Boolean.FALSE);
            }
            else
            {
               request.setAttribute("showContinueButton", Boolean.FALSE);
               request.setAttribute("showOKButton", Boolean.TRUE);
            }
         }
         else
         {
            request.setAttribute("showContinueButton", Boolean.FALSE);
            request.setAttribute("showOKButton", Boolean.TRUE);
            request.setAttribute("showCancel", Boolean.TRUE);
         }
         
         // The apply-wizard train is prepared only for the "templateApplyMode" navigation mode.
         if(msg != null && "templateApplyMode".equals(msg.getNavMode()))
         {
            GenSvcUtil.prepareApplyWizardTrain(request);
         }
         if(msg != null)
         {
            request.setAttribute("returnUrl",msg.getReturnUrl());
         }
         
         // The flag tells the page whether step-level metric columns exist; without a bean it is
         // FALSE.
         UAGroupThresholdBean uagtbean = bean.getUAGroupThresholdBean();
         request.setAttribute("stepLevelMetricsColExist", 
                              isStepLevelMetricExist(uagtbean));
      }
      else
         request.setAttribute("stepLevelMetricsColExist", 
                              Boolean.FALSE);
      
      // Tabs and the help topic both depend on the current page path; the base prepareData runs
      // last.
      prepareTabs(request, pi.getPath());
      GenSvcHelp.setHelpTopic (request, pi.getPath());   
            
      return super.prepareData(pi);
   }
   
   
   private void prepareTabs (HttpServletRequest request, String pagePath)
   {
      // Builds one map per tab with its localized "name" and a FireAction for its event, and
      // stores the list as "svcSubTabs".
      ResourceBundle rb =  NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
      String[] tabNames = {"THRESHOLDS", "COLLECTION_SETTINGS"};
      String[] tabEvents =  {SELECT_THRESHOLDS_TAB_EVENT, SELECT_COLLECTION_SETTINGS_TAB_EVENT};
      String[] tabPages =  {"gensvc/test/configThresholds", 
                              "gensvc/test/configCollectionSettings"};
      Map tabData = null;
      ArrayList alTabs = new ArrayList();      
      // The bound checks only names and events; all three arrays have two entries.
      for (int i=0; i<tabNames.length && i<tabEvents.length; ++i)
      {
         tabData = new HashMap(2);
         tabData.put("name".intern(), rb.getString(tabNames[i]));
         tabData.put("primaryAction".intern(), new FireAction(tabEvents[i]));
         alTabs.add(tabData);

         // The tab whose page equals the current path becomes "selectedIndex": for
         // "gensvc/test/configCollectionSettings" it is 1. If no page matches, the attribute is
         // not set.
         if (tabPages[i].equals(pagePath))
         {
            request.setAttribute("selectedIndex", new Integer(i));
         }
      }     
      request.setAttribute("svcSubTabs", alTabs);   
   }
   
   /**
    * This function is to check whether step level metrics exists.
    * 
    * @param uagtbean UAGroupThresholdBean object
    * 
    * @return Boolean
    */
   protected Boolean isStepLevelMetricExist(UAGroupThresholdBean uagtbean) 
   {
      // Returns TRUE only when the bean holds at least one metric column; a null bean, or a null
      // or empty column array, gives FALSE.
      if(uagtbean == null)
         return Boolean.FALSE;
         
      MetricColumnOut[] metricColOuts = uagtbean.getAllMetricColumns();
      if(metricColOuts != null && metricColOuts.length > 0)
         return Boolean.TRUE;
      else
         return Boolean.FALSE;
   }
}

/*
 * Records a web transaction and merges it into the transaction held in the UI bean. The recorder
 * posts the recording with event RecordedTxn; handleUploadTxn parses it through reflection and
 * keeps it in a cache under a per-controller key. The first recordContinue shows each step's
 * success string for editing. The second, marked by suggestionShown, writes the edits back into
 * the cached steps, and handleReturn then copies the steps and selected properties onto the bean's
 * transaction. cancelRecording drops both the cache entry and the bean, and a completed return
 * clears both as well.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.http.resources.HTTPTestResource;
import oracle.sysman.eml.gensvc.test.util.MultiValuesHandler;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.tmpl.data.Transaction;
import oracle.sysman.util.chronos.CacheHelper;

public class TxnRecordController extends TxnRecorderBaseController {
   private static final String SUC_STRINGS_ID = "sucStringsTable";
   private static final String RECORD_TXN_EVENT = "RecordedTxn";

   /**
    * Stored as the UserAgent property of every transaction that handleReturn completes from a
    * recording.
    */
   private static final String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0";

   private static String GET_BEACONS_INFO_SQL = "begin MGMT_BCN_TXN_VIEW.GET_CUR_BEACONS_AGENT_INFO(?, ?); end;";

   @Override
   protected String getPageHeader(PageInfo p_pageInfo) {
      HttpServletRequest reqst = p_pageInfo.getServletRequest();
      String fileName = p_pageInfo.getFileName();
      if ("monitoring/website/txn/txnRecord".equals(fileName)) {
         return getWebsiteRB(reqst).getString("RECORD_WEB_TRANSACTION");
      }
      else {
         return getWebsiteRB(reqst).getString("TXN_RECORDER_SUCCESS_STRINGS_SUGGESTION");
      }
   }

   @Override
   protected PageForward handleEvent(PageInfo p_pageInfo)
             throws ServletException, IOException {

      HttpServletRequest reqst = p_pageInfo.getServletRequest();

      String event = reqst.getParameter("event");

      PageForward newPage = null;

      if (GenSvcUtil.isForwardedPage(reqst)) {
         return null;
      }                 

      // handleUploadTxn always returns null, so the superclass handler still runs for this event.
      if (event != null && RECORD_TXN_EVENT.equals(event)) {
         newPage = handleUploadTxn(p_pageInfo);
      }

      if ("recordContinue".equals(event)) {
         newPage = handleContinue(p_pageInfo);
      }
      else if ("cancelRecording".equals(event)) {
         newPage = handleCancel(reqst);
      }

      // A null from a handler means the event was not fully handled here, so the superclass gets
      // it.
      return newPage != null ? newPage : super.handleEvent(p_pageInfo);
   }

   /**
    * Marks the request as forwarded so that a later handleEvent call on the same request returns
    * early. It always answers with the txnRecordingResponse page, whose "status" attribute is "OK"
    * or "Failed".
    */
   private PageForward handleUploadTxn(PageInfo p_pageInfo) {

      HttpServletRequest reqst = p_pageInfo.getServletRequest();

      TransactionData txnData = populateTemplate(reqst);

      if (txnData != null) {
         setRecordingInCache(reqst, txnData);
         reqst.setAttribute("status", "OK");
      }
      else {
         reqst.setAttribute("status", "Failed");
      }                  
      
      GenSvcUtil.setForwardedPage(reqst);
      p_pageInfo.setFileName("monitoring/website/txn/txnRecordingResponse");
      return null;
   }

   /**
    * The first continue has no "suggestionShown" flag and shows the success-string page. The form
    * then posts "true", which saves the edits and completes the return.
    */
   private PageForward handleContinue(PageInfo p_pageInfo) {

      HttpServletRequest reqst = p_pageInfo.getServletRequest();
      
      String suggestionShown = reqst.getParameter("suggestionShown");

      if ("true".equals(suggestionShown)) {
         collectSuccessStrings(reqst);
         return handleReturn(reqst);
      }
      else {
         return handleShowSuccessStrings(p_pageInfo);
      }
   }

   /**
    * Without a cached recording it goes straight to handleReturn. Each step whose SuccessString
    * property parses to a value list adds one row with the step name and only the first value. For
    * example, steps A, B and C with a success string only on B give one row. With no rows the page
    * is skipped.
    */
   private PageForward handleShowSuccessStrings(PageInfo p_pageInfo) {
      HttpServletRequest reqst = p_pageInfo.getServletRequest();

      TransactionData newData;
      Object obj = getRecordingInCache(reqst);

      if (obj instanceof TransactionData) {
         newData = (TransactionData)obj;
      }
      else {
         return handleReturn(reqst);
      }

      // create the data to display
      GenDataObjectList tableData = new GenDataObjectList();
      tableData.setShowAll(true);

      MultiValuesHandler handler = new MultiValuesHandler();
      
      ArrayList steps = newData.getSteps();
      for (int i = 0; i < steps.size(); ++i) {
         DictionaryData row = new DictionaryData();

         TransactionData.Step step = (TransactionData.Step)steps.get(i);
         Object sucStringObj = step.getProperty("SuccessString");
         if (sucStringObj != null) {
            ArrayList values = handler.getValues(sucStringObj.toString());
            if (values != null) {
               row.put("name", step.getName());
               row.put("value", values.get(0));            
               tableData.addItem(row);
            }
         }
      }

      if (tableData.getLength() == 0) return handleReturn(reqst);

      // init the column info
      ResourceBundle rb = NLSUtil.getBundle(HTTPTestResource.class.getName(), reqst);

      ColumnInfo[] columnInfoArray = null;

      columnInfoArray = new ColumnInfo[2];
      columnInfoArray[0] = new ColumnInfo(rb.getString("HTTP_PAGE"), null, true);
      columnInfoArray[1] = new ColumnInfo(rb.getString("HTTP_SUCCESS_STRING"), null, true);

      tableData.setColumnInfo(columnInfoArray);

      reqst.setAttribute("columnHeaderData", tableData.getColumnData());
      reqst.setAttribute(SUC_STRINGS_ID, tableData);

      // set the page name
      p_pageInfo.setFileName("monitoring/website/txn/txnRecordSucString");
      return null;
   }

   /**
    * Reads the posted table rows ("sucStringsTable:length", then name, value and selected with
    * suffix i) and matches them to steps in order. stepIndex only moves forward, so rows must keep
    * step order, as the table built by handleShowSuccessStrings does. Example: for steps A, B, C
    * and rows [B, C], row 0 skips A and matches B, and row 1 matches C. A row whose name matches
    * no later step uses up the remaining steps, and steps without a row keep their property.
    */
   private void collectSuccessStrings(HttpServletRequest p_request) {
      TransactionData newData;
      Object obj = getRecordingInCache(p_request);

      if (obj instanceof TransactionData) {
         newData = (TransactionData)obj;
      }
      else {
         return;
      }

      String tableId = SUC_STRINGS_ID;

      String sLength = p_request.getParameter(tableId + ":length");
      // With no length parameter the form was not posted, so the cached steps stay unchanged.
      if (sLength == null) return;

      int lLength = Integer.parseInt(sLength);

      String namePrefix = tableId + ":name:";
      String valPrefix = tableId + ":value:";
      String selePrefix = tableId + ":selected:";                              

      ArrayList steps = newData.getSteps();
      int stepIndex = 0;
      String name;
      MultiValuesHandler handler = new MultiValuesHandler();

      for (int i = 0; i < lLength; ++i) {

         while (stepIndex < steps.size()) {
            TransactionData.Step step = (TransactionData.Step)steps.get(stepIndex);
            String stepName = step.getName();
            name = p_request.getParameter(namePrefix + i);

            if (stepName == null || !stepName.equals(name)) {
               ++stepIndex;
               continue;
            }

            String selected = p_request.getParameter(selePrefix + i);
            String newVal = p_request.getParameter(valPrefix + i);
            // An unchecked row or an empty value removes the step's success string. Otherwise the
            // single value is stored, encoded by the same handler that reads it back.
            if (selected == null || newVal == null || newVal.length() == 0) {
               step.removeProperty("SuccessString");
            }
            else {      
               ArrayList values = new ArrayList();
               values.add(newVal);
               step.setProperty("SuccessString", 
                                handler.getValuesString(values));
            }
            ++stepIndex;
            break;
         }
      }
   }

   /**
    * With a cached recording, its steps replace all steps and step groups of the bean's
    * transaction. This branch expects a non-null UI bean.
    */
   private PageForward handleReturn(HttpServletRequest p_request) {

      TransactionData newData;
      Object obj = getRecordingInCache(p_request);
      TestUIIntgMessage txnMsg = getUIBean(p_request);

      if (obj instanceof TransactionData) {
         TransactionData txnData = txnMsg.getTransactionData(); 

         newData = (TransactionData)obj;

         txnData.clearStepgroups();         
         txnData.clearSteps();

         ArrayList steps = newData.getSteps();
         for (int i = 0; i < steps.size(); ++i) {
            txnData.addStep((TransactionData.Step)steps.get(i));
         }

         // user agent
         txnData.setProperty("UserAgent", USER_AGENT);
         
         // accept language
         Locale locale = NLSUtil.getClientLocale(p_request);
         if (locale != null) {
            txnData.setProperty("AcceptLanguage", locale.toString());
         }

         // record version
         updateProperty(txnData, newData, "recVersion");

         // session parameters
         updateProperty(txnData, newData, "session_parameters");

         // variables
         updateProperty(txnData, newData, "variables");
         updateProperty(txnData, newData, "variablesModes");

         // constants
         updateProperty(txnData, newData, "constants");

         // Success string
         txnData.removeProperty("SuccessString");
         txnData.removeProperty("successStringModes");

         // failure string
         txnData.removeProperty("FailureString");
         txnData.removeProperty("failureStringModes");

         txnData.removeProperty("headers");

         // update type if new txn, when txn id is null, let's check if the target supports DHTML test type
         if (null == txnData.getId()) {
            String targetType = p_request.getParameter("type");
            if (true == hasDHTMLTestType(p_request, targetType))
            {
               txnData.setType(newData.getType());
            }
            else 
               txnData.setType("HTTP");
         }
         else {
            // keep the existing type of the transaction
            String newType = newData.getType();
            String oldType = txnData.getType();
            if (oldType != null && !oldType.equals(newType))
            {
               txnData.setType(oldType);
            }
         }

         // Both the cache entry and the bean are dropped before returning, so a repeated continue
         // falls to the no-recording branch.
         clearRecordingInCache(p_request);
         clearUIBean(p_request);
         return TestUIIntgUtil.getReturnPage(p_request, txnMsg, txnData);
      }
      else {
         return TestUIIntgUtil.getReturnPage(p_request, txnMsg, null);
      }
   }

   /**
    * Mirrors one property: present in the recording means copied, absent means removed, so no
    * stale value from the old transaction survives.
    */
   private void updateProperty(TransactionData txnData, TransactionData newData, 
                               String propertyName) {
      Object obj = newData.getProperty(propertyName);
      if (obj != null) {
         txnData.setProperty(propertyName, obj);
      }
      else {
         txnData.removeProperty(propertyName);
      }
   }

   private PageForward handleCancel(HttpServletRequest p_request) {
      clearRecordingInCache(p_request);
      TestUIIntgMessage txnMsg = getUIBean(p_request);
      clearUIBean(p_request);
      return TestUIIntgUtil.getReturnPage(p_request, txnMsg, null);
   }

   /**
    * Loads TransactionUtils by name at runtime and calls its static
    * getTransactionsFromStream(InputStream) on the request body; the null receiver means a static
    * call. Only the first transaction is used. A non-List result or an empty list gives null, and
    * each reflection or I/O failure is reported through handleException and also gives null.
    */
   private TransactionData populateTemplate(HttpServletRequest reqst) {
      try {
         // invoke TransactionUtils.getTransactionsFromStream to get txn
         Class txnUtilsClass = Class.forName("oracle.sysman.eml.webapp.tmpl.emcli.TransactionUtils");

         Class[] classes= { InputStream.class };

         Method getTxnMethod = txnUtilsClass.getMethod("getTransactionsFromStream", classes);

         if (getTxnMethod == null)
            return null;

         Object[] args = { reqst.getInputStream() };

         Object result = getTxnMethod.invoke(null, args);

         if (!(result instanceof List))
            return null;

         List transactions = (List)result;

         Iterator it = transactions.iterator();

         if (!it.hasNext()) return null;

         Transaction txn = (Transaction)it.next();

         return txn.getTxnData();
      }
      catch(InvocationTargetException iteEx) {
         GenSvcUtil.handleException(reqst, iteEx);
         return null;
      }
      catch(IllegalAccessException iaEx) {
         GenSvcUtil.handleException(reqst, iaEx);
         return null;
      }
      catch(NoSuchMethodException nsmEx) {
         GenSvcUtil.handleException(reqst, nsmEx);
         return null;
      }
      catch(ClassNotFoundException classNotFound) {
         GenSvcUtil.handleException(reqst, classNotFound);
         return null;
      }
      catch (IOException ioEx) {
         GenSvcUtil.handleException(reqst, ioEx);
         return null;
      }
   }

   /**
    * For the txnRecord page it publishes the transaction name, an overwrite warning flag when
    * steps already exist, and the cancel and post URLs. This branch expects a non-null UI bean.
    */
   @Override
   protected PageForward prepareData(PageInfo p_pageInfo)
            throws IOException, ServletException {

      HttpServletRequest reqst = p_pageInfo.getServletRequest();

      String fileName = p_pageInfo.getFileName();

      // using record txn UI
      if ("monitoring/website/txn/txnRecord".equals(fileName)) {
         // test name
         TestUIIntgMessage txnMsg = getUIBean(reqst);
         TransactionData txnData = txnMsg.getTransactionData();

         if (txnData != null) {
            reqst.setAttribute("txnName", txnData.getName());

            if (txnData.getSteps().size() != 0) {
               reqst.setAttribute("showOverwrite", "true");
            }

            // Cancel URL:
            Map params = new HashMap();
            TxnControllerUtil.prepareDefaultProperties(reqst, params);                 
            // Built before "event" is added to the shared map, so only the post URL carries
            // RecordedTxn. That post is what handleEvent routes to handleUploadTxn.
            String cancelURL = GenSvcUtil.getPageURL(reqst, "monitoring/website/txn/txnGenProps", 
                                                     params, null);
            reqst.setAttribute("cancelURL", cancelURL);

            // post URL
            params.put("event", RECORD_TXN_EVENT);
            String postURL = GenSvcUtil.getPageURL(reqst, "monitoring/website/txn/txnRecord",
                                                   params, null);
            reqst.setAttribute("postURL", postURL);            
         }

         // set help topic
         GenSvcHelp.setHelpTopic(reqst, pageInfoPath(p_pageInfo));
      }

      return super.prepareData(p_pageInfo);
   }

   private String pageInfoPath(PageInfo p_pageInfo) {
      return p_pageInfo.getPath();
   }

   /**
    * Store the recording in the cache.
    *
    * @param p_request        JSP request
    * @param p_object         the object to cache
    */
   private void setRecordingInCache(HttpServletRequest p_request,
                                      Object p_object)
   {
      // All three cache methods must build the same key from this class and the "_TXN" suffix, or
      // they would read and clear a different entry from the one stored.
      String cacheKey = 
            TxnControllerUtil.getCacheName(p_request, TxnRecordController.class, "_TXN");
      ServletContext context = p_request.getSession().getServletContext();
      CacheHelper.setCachedObject(context, p_request, cacheKey, p_object);
   }

   /**
    * Retrieve the recording from the cache.
    *
    * @param p_request           JSP request
    *
    * @return the value of the cached object
    */
   private Object getRecordingInCache(HttpServletRequest p_request)
   {

      String cacheKey = 
         TxnControllerUtil.getCacheName(p_request, TxnRecordController.class, "_TXN");
      ServletContext context = p_request.getSession().getServletContext();
      return CacheHelper.getCachedObject(context, p_request, cacheKey);
   }

   /**
    * Removes the recording from the cache.
    *
    * @param p_request          JSP request
    */
   private void clearRecordingInCache(HttpServletRequest p_request)
   {
      String cacheKey = 
         TxnControllerUtil.getCacheName(p_request, TxnRecordController.class, "_TXN");
      ServletContext context = p_request.getSession().getServletContext();
      CacheHelper.cleanCache(context, p_request, cacheKey);
   }
   
   /**
    * Returns true if any test type registered for the target type is "DHTML". A null list, a
    * metadata error or an SQL error all give false, which makes handleReturn fall back to "HTTP".
    */
   private boolean hasDHTMLTestType(HttpServletRequest p_request, String p_targetType) {
      try {
         TestMetadata[] testMetadatas = TestMetadataUtil.readTestList(p_targetType, null, null, null, 
               null, null, null, p_request.getSession().getServletContext(), p_request);
         if (testMetadatas != null) {
            int len = testMetadatas.length; 
            for (int i=0; i<len; i++) {
               String testTypeValue = testMetadatas[i].getTestType();
               if ("DHTML".equals(testTypeValue)) {
                  return true;
               }
            }
            return false;
         }
         else {
            return false;
         }
      } catch (TestMetadataException ex) {
         return false;
      } catch (SQLException ex) {
         return false;
      }
   }

}

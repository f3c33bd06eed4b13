/*
 * Serves transaction playback pages and dispatches each request on its "event" parameter. A
 * "playback" request makes sure the transaction is in the UI bean, loading it from the database
 * through retrieveTxn if it is missing, and records the trace mode and the follow-up event.
 * prepareData gives the page a URL carrying event GetTxn and the chosen method. That later GetTxn
 * request writes the transaction out as plain text for "HTTP" or as XML user actions for "DHTML".
 * ShowResults caches the posted playback outputs and forwards to the results page. Continue
 * returns to the calling page; both clear the UI bean, which all handlers share through getUIBean.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.chronos.data.TxnRecorderUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.dhtml.DHTMLTxnCollGeneratorV1;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TxnPlayController extends TxnRecorderBaseController {

   private static final String GET_TXN_EVENT = "GetTxn";
   private static final String SHOW_RESULTS_EVENT = "ShowResults";
   private static final String CONTINUE_EVENT = "Continue";
   public static final String METHOD_PARAM = "method";
   public static final String SHOW_RESULTS_PARAM = "showResults";
   public static final String TRACE_PARAM = "trace";


   @Override
   protected String getPageHeader(PageInfo p_pageInfo) {
      HttpServletRequest reqst = p_pageInfo.getServletRequest();
      String key;
      String trace = reqst.getParameter("trace");
      if ("true".equals(trace)) {
         key = "PLAY_WITH_TRC_TXT";
      }
      else {
         key = "PLAY_TXT";
      }
      return getWebsiteRB(reqst).getString(key);
   }
   
   @Override
   protected PageForward handleEvent(PageInfo p_pageInfo)
       throws ServletException, IOException {
       
      HttpServletRequest reqst = p_pageInfo.getServletRequest();
      
      // A request already marked as forwarded skips all dispatch, including the superclass
      // handler.
      if (GenSvcUtil.isForwardedPage(reqst)) {
         return null;
      }                 
      String event = reqst.getParameter("event");
      
      if ("playback".equals(event)) {
         // pass the showResults flag on and pick the follow-up event from it
         reqst.setAttribute(SHOW_RESULTS_PARAM, reqst.getParameter(SHOW_RESULTS_PARAM));
         // Only an exact "true" selects ShowResults, so a missing flag means Continue; this
         // dispatch reads only the "event" parameter, never this attribute.
         String showResults = reqst.getParameter(SHOW_RESULTS_PARAM);
         if("true".equals(showResults))
            reqst.setAttribute("event", SHOW_RESULTS_EVENT);
         else
            reqst.setAttribute("event", CONTINUE_EVENT);
         // handleLoad always returns null, so a playback request never forwards elsewhere from
         // here.
         return handleLoad(reqst, "true".equals(reqst.getParameter(TRACE_PARAM)));
      }
      
      if (GET_TXN_EVENT.equals(event)) {
         // With no UI bean, null transaction data is passed on: the HTTP handler hands it to the
         // formatter, and the DHTML handler then does nothing.
         TestUIIntgMessage txnMsg = getUIBean(reqst);         
         
         String method = reqst.getParameter(METHOD_PARAM);         
         
         if ("HTTP".equals(method)) {
             return handlePlayHTTP(p_pageInfo, txnMsg != null ? txnMsg.getTransactionData() : null);
         }
         else if ("DHTML".equals(method)) {
             return handlePlayDHTML(p_pageInfo, txnMsg != null ? txnMsg.getTransactionData() : null);
         }
      }
      else if (SHOW_RESULTS_EVENT.equals(event)) {
         return handleShowResults(reqst);
      }
      else if (CONTINUE_EVENT.equals(event)) {
         return handleContinue(reqst);
      }
      else {
         return super.handleEvent(p_pageInfo);
      }
      // Reached when GetTxn has a method other than "HTTP" or "DHTML", or none at all.
      return super.handleEvent(p_pageInfo);
   }  
   
   /**
    * Loads from the database only when a bean exists but holds no transaction. If retrieveTxn
    * fails it stores null, so the next playback load tries the database again.
    */
   private PageForward handleLoad(HttpServletRequest p_request, boolean p_trace) {
      
      TestUIIntgMessage txnMsg = getUIBean(p_request);
      
      if (txnMsg != null) {
         TransactionData txnData = txnMsg.getTransactionData();
         if (txnData == null) {
            txnData = retrieveTxn(p_request);
            txnMsg.setTransactionData(txnData);
         }
      }
      // set trace flag
      p_request.setAttribute("traceMode", p_trace ? "true" : "false");
      
      return null;
   }

   /**
    * formatPlayBackTxn fills the buffer and reports whether the data could be formatted. On
    * failure only a localized error is shown and the page file is left unchanged. On success the
    * text goes to the txnPlayData page in the "data" attribute.
    */
   private PageForward handlePlayHTTP(PageInfo p_pageInfo, TransactionData p_txnData) {
      
      HttpServletRequest reqst = p_pageInfo.getServletRequest();
      
      StringBuffer txnDataStrBuf = new StringBuffer();
      
      boolean isValidData = TxnRecorderUtil.formatPlayBackTxn(p_txnData, txnDataStrBuf);
      
      if (false == isValidData) {
         String msg = getWebsiteRB(reqst).getString("INVALID_TXN_DATA_PB_MSG");
         GenSvcUtil.showError(reqst, msg);
      }
      else {

         HttpServletResponse response = p_pageInfo.getServletResponse();
         response.setContentType("text/plain; charset=UTF-8");
         response.setHeader ("Cache-Control", "no-cache");
         response.setHeader ("Pragma", "no-cache");

         reqst.setAttribute("data", txnDataStrBuf.toString());
         p_pageInfo.setFileName("monitoring/website/txn/txnPlayData");
      }
      
      return null;
   }

   /**
    * Null data leaves the request untouched. An empty user-action string and a GenSvcException
    * both give the same invalid-data error, and the playbackdata page is set only for a non-empty
    * result.
    */
   private PageForward handlePlayDHTML(PageInfo p_pageInfo, TransactionData p_txnData) {
      
      HttpServletRequest reqst = p_pageInfo.getServletRequest();
      
      if (p_txnData != null) {
         try {
            String txnDataStr = DHTMLTxnCollGeneratorV1.getUserActions(p_txnData);
            if (txnDataStr.length() == 0) {
               String msg = getWebsiteRB(reqst).getString("INVALID_TXN_DATA_PB_MSG");
               GenSvcUtil.showError(reqst, msg);
            }
            else {
               HttpServletResponse response = p_pageInfo.getServletResponse();
               response.setContentType("text/xml; charset=UTF-8");
               response.setHeader ("Cache-Control", "no-cache");
               response.setHeader ("Pragma", "no-cache");               
               reqst.setAttribute("txnData", txnDataStr);
               p_pageInfo.setFileName("monitoring/website/txn/playbackdata");
            }
         }
         catch (GenSvcException e) {
            String msg = getWebsiteRB(reqst).getString("INVALID_TXN_DATA_PB_MSG");
            GenSvcUtil.showError(reqst, msg);
         }
      }
      
      return null;
   }   
   
   /**
    * Builds a TransactionData for the request's target and "txnId" and lets its persistence
    * interface fill it from the database. Returns null after showing an error when the privilege
    * check fails or an exception is caught.
    */
   private TransactionData retrieveTxn(HttpServletRequest p_request) {
      
      TransactionData txnData = null;
      
      String id = p_request.getParameter("txnId");
      
      OracleConnection conn = null;
      
      try {
         // Get target from request and load the transaction from DB
         String targetName = GenSvcUtil.getTargetName(p_request);
         String targetType = GenSvcUtil.getTargetType(p_request);
         
         conn = GenSvcUtil.getConnection(p_request);

         // Check that the user has the required privilege on the target
         String privError = GenSvcUtil.checkUserPrivs(p_request, targetName, targetType, 
               16, conn);
         
         if (privError != null) {
            GenSvcUtil.showError(p_request, privError);
            return null;
         }                                 
         
         txnData = new TransactionData(targetName, targetType);
         txnData.setId(id);
         txnData.setLocaleFromRequest(p_request);
         
         TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();

         Hashtable result = txnPI.retrieveTxnDetails(conn);

         // A "mainText" entry is shown as an error, but the transaction object is still returned
         // to the caller.
         if (result != null) {
            String message = (String)result.get("mainText");  
            if (message != null) {
               GenSvcUtil.showError(p_request, message);
            }
         }         
                  
      } catch (InvalidArgumentException ex) {
         GenSvcUtil.handleException(p_request, new GenSvcException(ex));
         return null;      
      } catch (MetaDataException ex) {
         GenSvcUtil.handleException(p_request, ex);
         return null;      
      } catch (GenSvcException ex) {
         GenSvcUtil.handleException(p_request, ex);
         return null;         
      } finally { 
         // Runs on every path, including the early returns, so the connection is released even
         // when the privilege check fails.
         JDBCUtil.close(conn);      
      }
      
      return txnData;
   }

   private PageForward handleContinue(HttpServletRequest p_request) {
      
      // retrieve txn message from request
      TestUIIntgMessage txnMsg = getUIBean(p_request);

      clearUIBean(p_request);

      return TestUIIntgUtil.getReturnPage(p_request, txnMsg, null);
   }   

   private void addRequestParam(HttpServletRequest p_request, Map p_map, String attr) {
      // Absent parameters are left out, so consumers of the cached map must treat missing keys as
      // not posted.
      String attrValue = p_request.getParameter(attr);
      // never put null as value
      if (attrValue != null)
         p_map.put(attr, attrValue);
      return;
   }
   
   /**
    * The cached map holds the posted playback parameters plus the transaction under "txnData". The
    * forward to the main results page happens even when there is no UI bean and nothing was
    * cached.
    */
   private PageForward handleShowResults(HttpServletRequest p_request) {
      ServletContext context = p_request.getSession().getServletContext();
      
      TestUIIntgMessage txnMsg = getUIBean(p_request);
      
      if (txnMsg != null) {
         TransactionData txnData = txnMsg.getTransactionData();

         // The transaction was read above, so clearing the bean here does not lose it.
         clearUIBean(p_request);       
               
         Map map = new HashMap();
         
         // put other params here
         addRequestParam(p_request, map, "dmsData");
         addRequestParam(p_request, map, "pbPostData");
         addRequestParam(p_request, map, "requestData");
         addRequestParam(p_request, map, "regression_env");
         addRequestParam(p_request, map, "txnId");

         if (txnData != null) {
            map.put("txnData", txnData);
         }
         
         // The results page is expected to read this map back under the "e2e_recOutputs" key.
         CacheHelper.setCachedObject(context, p_request, "e2e_recOutputs", map);         
      }

      // go to main results page
      Map params = new HashMap();
      GenSvcUtil.prepareDefaultProperties(p_request, params);
      params.put("event", "postresults");
      return GenSvcUtil.getPageForward(p_request, "webapp/e2e/trace/mainresults", params, null, true);
   }

   /**
    * Gives the page a GET URL back to this page with event GetTxn and the current method, which
    * handleEvent then routes to the HTTP or DHTML handler. A missing method is stored as null,
    * which HashMap accepts.
    */
   @Override
   protected PageForward prepareData(PageInfo p_pageInfo)
   throws IOException, ServletException {

      HttpServletRequest reqst = p_pageInfo.getServletRequest();

      Map params = new HashMap();
      TxnControllerUtil.prepareDefaultProperties(reqst, params);        
      params.put("event", GET_TXN_EVENT);
    
      params.put(METHOD_PARAM, reqst.getParameter(METHOD_PARAM));
      
      String getURL = 
            GenSvcUtil.getPageURL(reqst, "monitoring/website/txn/txnPlay", params, null);
        
      reqst.setAttribute("getURL", getURL);
      reqst.setAttribute(METHOD_PARAM, reqst.getParameter(METHOD_PARAM));
      
      // set help topic
      Help.setHelpTopic(reqst, "wbsite_cs_transaction_playback");
      
      return super.prepareData(p_pageInfo);
   }

}

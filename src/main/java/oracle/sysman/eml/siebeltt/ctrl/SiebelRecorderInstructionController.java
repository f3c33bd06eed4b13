/*
 * Drives the Siebel recording instructions page across requests. handleEvent restores a
 * SiebelRecorderInstructionData from cached page settings and sets recorder visibility for the
 * browser. It then saves the recording back to the stored return URL, cancels to that URL, or
 * re-caches the state and lets the base class render the page. A doLoad event clears the cache
 * first.
 */
package oracle.sysman.eml.siebeltt.ctrl;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.siebeltt.SiebelTestTypeConstants;
import oracle.sysman.eml.siebeltt.data.SiebelRecorderInstructionData;
import oracle.sysman.eml.siebeltt.data.SiebelTxnRecorderData;
import oracle.sysman.resources.eml.siebeltt.SiebelTestResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/**
 * Controller class from which real transactions can be recorded.
 */
public class SiebelRecorderInstructionController extends PageHandler
{

  private static final Category s_log = Category.getInstance(SiebelRecorderInstructionController.class);  
  
  /**
   * Reads SIEBELTEST_RECORDING_HEADER and also stores it under the "header" request attribute.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();  
      ResourceBundle uirb =
      NLSUtil.getBundle(SiebelTestResourceBundle.class.getName(), request);
      String header = uirb.getString("SIEBELTEST_RECORDING_HEADER");
      request.setAttribute("header", header); 
      return header;
  }  
      
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
    {     
    s_log.debug(" prepareData start");          
    return super.prepareData(pageInfo);
    }
 
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
     HttpServletRequest request = pageInfo.getServletRequest();
     String event =   request.getParameter("event");          
     ResourceBundle uirb = NLSUtil.getBundle(SiebelTestResourceBundle.class.getName(), request);
     request.setAttribute(SiebelTestTypeConstants.SIEBEL_RECORDING_EVENT, event);
     s_log.debug(" event ="+event);             
      
     // Reuses recording data already placed in this request; otherwise builds it from pageInfo.
     SiebelRecorderInstructionData siebelRecordingData = (SiebelRecorderInstructionData) request.getAttribute(SiebelTestTypeConstants.SIEBEL_TXN_RECORDING_DATA);              
     if (siebelRecordingData == null) siebelRecordingData = new SiebelRecorderInstructionData(pageInfo);           

     if ("doLoad".equals(event))
     {
        // Clears the cache so the getCachedPageSettings call below restores nothing from an
        // earlier load.
        siebelRecordingData.cleanCachedPageSettings(pageInfo);
     }
      
     siebelRecordingData.getCachedPageSettings(pageInfo);
     // This runs on every event, so the recorder and verify button flags are set from the current
     // browser each time.
     checkForIEBrowser(pageInfo,siebelRecordingData);
     // The return URL is set only when none is held yet.
     if (siebelRecordingData.getReturnUrl() == null)
     {
        siebelRecordingData.setReturnUrl(pageInfo);        
     }
     if (        
         ("siebelVerifyRecording".equals(event))
            )
         {
         // verification stays on the current page
       }
       else if (
         "siebelSaveRecording".equals(event)           
            )
         {
          String siebelRecordingDescription =request.getParameter("rec_txn");          
          s_log.debug("PARAM_SIEBEL_RECORDING_DESCRIPTION==="+siebelRecordingDescription);
          // A missing rec_txn parameter means no recording was posted. The error is set, and the
          // page is shown again through the common path below.
          if (siebelRecordingDescription != null)
          {              
            siebelRecordingData.setSiebelRecording(pageInfo);
            String returnUrl = siebelRecordingData.getReturnUrl();          
            Hashtable props = siebelRecordingData.getSiebelRecording();                   
            // The recorded properties are handed back with the siebelSave event to the stored
            // return URL; cached settings are not saved again on this path.
            PageForward returnPage = GenSvcUtil.getReturnPage(request, "siebelSave", props,  returnUrl);
            return returnPage;
          }
          else
          {              
            siebelRecordingData.setError(uirb.getString("TXN_NOT_RECORDED"));                                
          }
         }
       else if (
         "siebelCancelRecording".equals(event)           
            )
         {
           // The return URL is read before the cache is cleared, then joined to the context and
           // servlet paths for the forward.
           String returnUrl = siebelRecordingData.getReturnUrl();
           siebelRecordingData.cleanCachedPageSettings(pageInfo);
           return new PageForward(request.getContextPath()+request.getServletPath()+"/"+returnUrl,true);
         }
     // Verify, a failed save and any other event reach here. The state is cached for the next
     // request and exposed under SIEBEL_TXN_RECORDING_DATA before the base class handles the
     // event.
     siebelRecordingData.setCachedPageSettings(pageInfo);                    
     request.setAttribute(SiebelTestTypeConstants.SIEBEL_TXN_RECORDING_DATA, siebelRecordingData);
     return super.handleEvent(pageInfo);
   }
  
  /**
   * Shows the recorder and verify button only when ControllerUtil.isIEBrowser reports Internet
   * Explorer. For any other browser both are hidden and IE_REQ_INFO_MAIN_TEXT_2 is set as the
   * error. Null data is ignored.
   */
  private void checkForIEBrowser(PageInfo pageInfo, SiebelRecorderInstructionData siebelRecorderInstructionData)
        
    {
        String websiteBundleClassName = WebsiteResourceBundle.class.getName();
        if (siebelRecorderInstructionData == null)
        {
            return  ;
        }        
        SiebelTxnRecorderData siebelRecordingData = siebelRecorderInstructionData.getSiebelRecorder();        
        HttpServletRequest request = pageInfo.getServletRequest();

        boolean isIE = ControllerUtil.isIEBrowser(request);
        if(!isIE)
        {
          siebelRecordingData.setShowRecorder(false);
          siebelRecordingData.setShowVerifyButton(false);
          Hashtable infomsg = new Hashtable();
          infomsg.put("titleText", ControllerUtil.getString("IE_REQ_INFO_TITLE_TEXT", websiteBundleClassName, pageInfo));
          infomsg.put("mainText", ControllerUtil.getString("IE_REQ_INFO_MAIN_TEXT_2", websiteBundleClassName, pageInfo));
          siebelRecorderInstructionData.setError(
            ControllerUtil.getString("IE_REQ_INFO_MAIN_TEXT_2", websiteBundleClassName, pageInfo));
        }
        else
        {
            siebelRecordingData.setShowRecorder(true);
            siebelRecordingData.setShowVerifyButton(true);
        }    
        
        return  ;
    }
    
}

package oracle.sysman.eml.formsapp.ctrl;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.formsapp.data.FormsRecorderInstructionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.resources.eml.formsapp.FormsappStr;

import org.apache.log4j.Category;

/**
 * Page handler for forms transaction recording. State is kept in session page settings, and the
 * data object is passed on as a request attribute.
 */
public class FormsRecorderInstructionController extends PageHandler
{
  private static final Category s_log = Category.getInstance(FormsRecorderInstructionController.class);
  
  @Override
  protected String getPageHeader(PageInfo p_pageInfo) 
  {
    HttpServletRequest l_req = p_pageInfo.getServletRequest();
	
	String l_Header = FormsappStr.getMessage(l_req, "FORMS_RECORDING_HEADER");
    l_req.setAttribute("header", l_Header);
    
    return l_Header;
  }
  
  @Override
  protected PageForward handleEvent(PageInfo p_pageInfo) throws ServletException, IOException
  {
    HttpServletRequest l_req = p_pageInfo.getServletRequest();
    
    // get the event
    String l_Event =  l_req.getParameter("event");
    
    // The event is handed to the JSP so it can render by recording step.
    l_req.setAttribute("formsRecordingEvent", l_Event);
    
    // Get the FormsRecorderInstructionData object
	FormsRecorderInstructionData l_FormsTxnRecData = (FormsRecorderInstructionData)l_req.getAttribute("formsTxnRecordingData");
	// A request attribute only lasts one request, so a new object is normally built here.
	if(l_FormsTxnRecData == null)
	{
	  l_FormsTxnRecData = new FormsRecorderInstructionData(p_pageInfo);
	}
	
	/*
	 * On a fresh load clean up already existing settings from session.
	 */
	if("doLoad".equals(l_Event))
	{
	  // Clearing must come before getCachedPageSettings, or the old session state would be loaded
	  // back.
	  l_FormsTxnRecData.cleanCachedPageSettings(p_pageInfo);
	}
	
	// Create (or retrieve) already existing settings from the session
    l_FormsTxnRecData.getCachedPageSettings(p_pageInfo);
    
    /*
     * Make sure to fixup the return URL only for the first time, so that we return
     * to the appropriate calling page.
     */
	if(l_FormsTxnRecData.getReturnUrl() == null)
	{
	  // The return URL is set only when the session has none, so repeated events keep the first
	  // calling page.
	  l_FormsTxnRecData.setReturnUrl(p_pageInfo);
	}
	
	// Errors are kept on save, so a failed save can still show an error set before.
	if(!"formsSaveRecording".equals(l_Event))
	  l_FormsTxnRecData.clearError();
	
	if ("formsRecordAgain".equals(l_Event))
	{
	  l_FormsTxnRecData.cleanRecordingData(p_pageInfo);
	}
	else if("formsDataPost".equals(l_Event))
	{
	  // new forms recording is posted to this page
	  l_FormsTxnRecData.setFormsRecording(p_pageInfo);
	}
	else if("formsSaveRecording".equals(l_Event))
	{
      // The save only goes ahead when a recording has been posted under the key FormsRecording.
      if (l_FormsTxnRecData.getFormsRecording().get("FormsRecording") != null)
	  {
        String l_ReturnUrl = l_FormsTxnRecData.getReturnUrl();
		
		Hashtable l_Properties = l_FormsTxnRecData.getFormsRecording();
        
        // Save the recording against which this request has come
		PageForward l_ReturnPage  = GenSvcUtil.getReturnPage(l_req, "formsSave", l_Properties, l_ReturnUrl);
		// The flow returns without storing settings back, so the session keeps the recording data.
		return l_ReturnPage;
      }
	  else 
		if(!l_FormsTxnRecData.getHasError())
	     l_FormsTxnRecData.setError(FormsappStr.getMessage(p_pageInfo, "TXN_NOT_RECORDED"));
	}
	else if("formsCancelRecording".equals(l_Event))
	{
	  // User canceled the Recording, redirect to ReturnUrl page
	  String l_ReturnUrl = l_FormsTxnRecData.getReturnUrl();
	  
	  // cleanup the session for recording related data
	  l_FormsTxnRecData.cleanCachedPageSettings(p_pageInfo);
	 
	  // The return URL is treated as relative to this servlet. The session has just been cleaned,
	  // and the value was read first.
	  return new PageForward(l_req.getContextPath() + l_req.getServletPath() + "/" + l_ReturnUrl, true);
	}
    
	// Save back the current settings.
	l_FormsTxnRecData.setCachedPageSettings(p_pageInfo);
	
	// Save back the FormsTxnRecData, this is because the object may created in this function if not already available
	l_req.setAttribute("formsTxnRecordingData", l_FormsTxnRecData);
    	
	return super.handleEvent(p_pageInfo);
  } 
}

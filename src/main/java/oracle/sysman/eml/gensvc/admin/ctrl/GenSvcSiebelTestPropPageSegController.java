/*
 * Handles the Siebel test property page segment. handleEvent sends siebelRecord to a redirect
 * toward siebeltt/siebelRecorderInstruct and siebelSave to copying recorded properties from an
 * inter-page message into the test; siebelVerify and every other event end in the superclass
 * handler, since none of them produce a forward. prepareData shows the Go button only in Internet
 * Explorer, with an error message otherwise. It shows the Siebel properties and verify button once
 * a SiebelRecording property exists, or when the event is View or Edit.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.SiebelTestPropUIBean;
import oracle.sysman.resources.eml.siebeltt.SiebelTestResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

public class GenSvcSiebelTestPropPageSegController extends GenSvcTestPropPageSegController
{

	private final static org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(GenSvcSiebelTestPropPageSegController.class);

	/**
	 * Handle the event from the client page
	 * @param psc PageSegmentContext
	 */
	@Override
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		Object obj = psc.getPageSegmentBean();
		PageForward newPage = null;	
		if (obj instanceof SiebelTestPropUIBean)
		{
			SiebelTestPropUIBean bean = (SiebelTestPropUIBean) obj;
			HttpServletRequest request = psc.getHttpServletRequest();

			String event = request.getParameter("event");
			if(m_log.isDebugEnabled()) {
				m_log.debug("SiebelTestPropUIBean.handleEvent: "+event);
			}
			// Each handler may return null, in which case the superclass handles the event as
			// usual.
			if("siebelRecord".equals(event)){
				newPage = handleSiebelRecordEvent(request, bean);
			}
			else if("siebelSave".equals(event)){
				newPage = handleSiebelSaveEvent(request, bean);
			}
			else if("siebelVerify".equals(event)){
				newPage = handlePlayBack(request, bean);
			}
		}
		if (newPage == null)
			return super.handleEvent(psc);
		else
			return newPage;
	}

	/**
	 * Produces no forward, so a siebelVerify event ends in the superclass handler.
	 */
	private PageForward handlePlayBack(HttpServletRequest request, SiebelTestPropUIBean bean) {
		return null;
	}

	private PageForward handleSiebelRecordEvent(HttpServletRequest request, SiebelTestPropUIBean bean) {
		PageForward siebelRecordingPage = null;
		String siebelRecordingUrl = null;
		Map props = new Hashtable();
		// props collects the default properties and the return URL from GenSvcUtil, and params
		// holds event=doLoad. URLUtil combines both with the context path, the servlet path and
		// siebeltt/siebelRecorderInstruct.
		GenSvcUtil.prepareDefaultProperties(request, props);
		GenSvcUtil.prepareReturnURL(request, props);
		Map params = new Hashtable();
		params.put("event" , "doLoad");

		siebelRecordingUrl = URLUtil.getURL(new StringBuilder().append(request.getContextPath()).append(request.getServletPath()).append("/").append("siebeltt/siebelRecorderInstruct").toString(), props, params);
		
		m_log.debug("siebelRecordingUrl=" + siebelRecordingUrl);
		siebelRecordingPage = new PageForward(siebelRecordingUrl , true);
		
		return siebelRecordingPage;
	}

	private PageForward handleSiebelSaveEvent(HttpServletRequest request, SiebelTestPropUIBean bean) {
		
		m_log.debug("Start");
		InterPageMessage ipm = MessageManager.consumeMessage(request);
		// Without a posted-back message nothing changes, and the superclass handles the event.
		if( ipm == null ) return null;

		Object messageBody = ipm.getBody();
		// Each non-null value is trimmed; a non-empty result is set as a test property under its
		// key, while a blank one such as " " removes that property. Null values are skipped, and
		// bodies other than a Hashtable are ignored.
		if(messageBody instanceof Hashtable) {
			Hashtable parameters = (Hashtable)messageBody;
			Iterator itr = parameters.keySet().iterator();
			while(itr.hasNext()) {
				String key = (String)itr.next();
				String propertyName = key;
				m_log.debug("Property Name ="+ key);
				String propertyValue = (String)parameters.get(key);
				m_log.debug("Property Value ="+ propertyValue);
				
				if(propertyValue != null ) {
					propertyValue = propertyValue.trim();
				
					if(propertyValue.length() > 0) {
						//Set Test Property....
						bean.setTestProperty(propertyName , propertyValue);
					}
					else{
						bean.removeTestProperty(propertyName);
					}
				}
			}
		}
		return null;
  }

	@Override
	protected PageForward prepareData(PageSegmentContext psc){

		Object obj = psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();
  		String event = request.getParameter("event");


		if (obj instanceof SiebelTestPropUIBean){
			SiebelTestPropUIBean bean = (SiebelTestPropUIBean) obj;
			if(bean != null){
				// The browser check runs on every prepare, before the visibility flags are set.
				checkForIEBrowser(psc, bean);

				Object siebelRecordingData = bean.getTest().getProperty("SiebelRecording");
				m_log.debug("SIEBEL_RECORDING_KEY ="+ siebelRecordingData);

				// We have to display the Siebel Properties for both "Edit" with an existing test and "View" with an existing test
				if(siebelRecordingData == null && !"View".equals(event) && !"Edit".equals(event)){
					// Hidden only for a test without a recording outside View and Edit; for
					// example, a Create with no SiebelRecording property hides both, while View or
					// Edit always shows them.
					bean.setShowSiebelProperties(false);
					bean.setShowVerifyButton(false);
				}
				else{
					bean.setShowSiebelProperties(true);
					bean.setShowVerifyButton(true);
				}
			}
		}

		return super.prepareData(psc);
	}

	private void checkForIEBrowser(PageSegmentContext psc, SiebelTestPropUIBean bean){

		HttpServletRequest request = psc.getHttpServletRequest();	
		ResourceBundle uirb = NLSUtil.getBundle(SiebelTestResourceBundle.class.getName(), request);

		boolean isIE = ControllerUtil.isIEBrowser(request);
		// Outside Internet Explorer the IE_REQ_INFO_MAIN_TEXT_1 text is shown as an error through
		// GenSvcUtil.showError and the Go button is hidden.
		if(!isIE){
		   String messageType = "showError";
		   String message = uirb.getString("IE_REQ_INFO_MAIN_TEXT_1");
		   GenSvcUtil.showError(request, message);
			bean.setShowGoButton(false);
		}
		else{
			bean.setShowGoButton(true);
		}
	}

	//Set Page message....
	private void setPageMessage(HttpServletRequest request,String messageType , String message){
			if(request != null) {
				request.setAttribute("showMessage",messageType);
				request.setAttribute("message",message);
			}
		}
}

package oracle.sysman.eml.siebeltt.data;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * This class encapsulates variables for the recording transaction instruction.
 */
public class SiebelTxnRecorderData {
        /**
         * Holds the settings the recording page needs: the recorder object id, its download
         * location, and the flags for showing the record and verify options.
         */
        public static final String ORA_SIEBEL_REC_CAB_FILE = "siebeltt/EMSiebelRecording.CAB";
	private static final Category m_log = Category.getInstance(SiebelTxnRecorderData.class);

	private boolean showVerifyOption = false;
	private boolean showRecOption = false;
	private Locale locale = Locale.getDefault();
	private TransactionData txnData = null;
	private String objectID="clsid:5956D803-C1FC-4384-854F-10A53FA42F57";
	/**
	 * Relative to the web application; getCodeBase adds the request's context path in front.
	 */
	private String codeBase="/siebeltt/EMSiebelRecording.CAB#version=1,2,0,1";
	private String ctxPath;
	private String recordingInstructUrl;

	/**
	 * Constructor
	 *
	 * @param request the request supplying the context path
	 */
	public SiebelTxnRecorderData(HttpServletRequest request) 
	{
		// Only the context path is kept from the request, so this object does not depend on the
		// request once it is built.
		ctxPath = request.getContextPath();
		this.recordingInstructUrl = "about:blank";
	}
	
	
	public String getRecorderObjID(){
		return this.objectID;
	}
	public String getCodeBase(){
		return this.ctxPath+this.codeBase;
	}

	public String getRecordingInstructURL(){
		return this.recordingInstructUrl;
	}
        /**
	 * Route error code messages through this method to get the correct resources from the bundle
	 * @param id The error id (as reported from the client)
	 */
	public String getRecErrMsg(int id) {
		switch(id) {
			case 1:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_1");
			case 2:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_2");
			case 3:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_3");
			case 4:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_4");
			case 5:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_5");
			case 6:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_6");
			case 7:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_7");
			case 8:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_UNK_STEP");
			case 100:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_INTERRUPTED");
		    default:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ERR_INTERRUPTED");
		}
	}


	/**
	 * Method to get alert messages to inform user of activity recording configuration problems
	 * @param id The alert message id used to retrieve the correct string from the resource bundle
	 * @return String The alert message
	 */
	public String getRecAlertMsg(int id)  {
		switch(id) {
			case 1:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_1");
			case 2:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_2");
			case 3:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_3");
			case 4:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_4");
			case 5:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_5");
			case 6:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_6");
			case 7:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_7");
		    default:
				return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_ALERT_0");
		}
	}
	
	/**
	 * Method to get a string out of a resource bundle by key
	 */
	private String getString(String className, String key)  
	{
		String msg=null;
		if(className!=null&&key!=null){
			try {
				// Uses the default locale captured when the object was built, not the request's
				// locale.
				ResourceBundle bundle = ResourceBundle.getBundle(className, locale);
				
				msg=bundle.getString(key); 
			
			} catch(MissingResourceException mre)  {
				m_log.error("Missing Resource "+mre.getMessage(), mre);
		
			}
		}
		return msg;
	}
	
	public void setShowRecorder(boolean p_showRecOption) {
		showRecOption = p_showRecOption;
	}
	
	public void setTransactionData(TransactionData p_txnData) {
		txnData = p_txnData;	
	}
	public TransactionData getTransactionData(){
		return txnData;
	}
	public void setShowVerifyButton(boolean p_showiVerifyOption) {
		showVerifyOption = p_showiVerifyOption;
	}
	
	public String getRecConfirmMsg() {
		return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_CONFIRM");
	}
	
	/**
	 * The primitive flag is autoboxed, so the result is never null.
	 */
	public Boolean getShowRecorder()  {
		return showRecOption;
	}
	
	public Boolean getShowVerifyButton() {
		return showVerifyOption;
	}
	
	
}

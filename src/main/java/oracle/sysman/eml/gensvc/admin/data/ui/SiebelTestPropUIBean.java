/*
 * Backs a Siebel test properties page. Three string fields (retry interval, timeout and
 * transaction details) are exposed through plain getters and setters; they are kept on the bean,
 * not in its key/value data. The other public methods write Boolean flags into the bean's data
 * under the key constants below. prepareData adds a notTemplateMode flag after the parent's
 * preparation. The event constants are only names in this class and are not read here.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;

public class SiebelTestPropUIBean extends TestPropUIBean {

    private String retryInterval ;
    private String timeoutInterval ;
    private String txnDetails ;

  
    public static final String SIEBEL_RETRY_KEY = "retryinterval";
    public static final String SIEBEL_TIMEOUT_KEY = "timeoutduration";
    public static final String SIEBEL_TXN_KEY = "txnDetails";
    /**
     * Page-data keys. The last four hold the Boolean flags set by this class's methods.
     */
    public static final String SIEBEL_RECORDING_KEY = "SiebelRecording";
    public static final String NOT_TEMPLATE_MODE_KEY = "notTemplateMode";
    public static final String SHOW_SIEBEL_PROPERTIES_KEY = "showSiebelProperties";
    public static final String SHOW_GO_BUTTON = "showGoButton";
    public static final String SHOW_VERIFY_BUTTON = "showVerifyButton";

    /**
     * Event names for recording, verifying and saving. This class does not read them.
     */
    public static final String SIEBEL_RECORD_EVENT = "siebelRecord";
    public static final String SIEBEL_VERIFY_EVENT = "siebelVerify";
    public static final String SIEBEL_SAVE_EVENT = "siebelSave";
    public static final String SIEBEL_SAVE_TEST_EVENT = "siebelSaveTest";

   
    public SiebelTestPropUIBean(final GenServiceTargetConfigData service, final Test test)
    {
        super(service, test);
    }

    public String getRetryInterval(){
        return retryInterval;
    }

    public void setRetryInterval(String sretryInterval){
        this.retryInterval=sretryInterval;
    }

    public String getTimeoutInterval(){
        return timeoutInterval;
    }

    public void setTimeoutInterval(String stimeoutinterval){
		this.timeoutInterval=stimeoutinterval;
    }

	public String getTxnDetails( ) {
        return txnDetails;
    }

	public void setTxnDetails(String stxnDetails ) {
		this.txnDetails=stxnDetails;
    }


    public void prepareData(HttpServletRequest request) throws GenSvcException {
	    super.prepareData(request) ;
        // Stores the inverse of the inherited isTemplateMode, so true means the page is not in
        // template mode.
        put(NOT_TEMPLATE_MODE_KEY, new Boolean(!this.isTemplateMode));
    }

    public void setShowSiebelProperties(boolean showProperties){
        put(SHOW_SIEBEL_PROPERTIES_KEY,  new Boolean(showProperties));
    }
    /**
     * Writes the flag under SHOW_VERIFY_BUTTON.
     */
    public void setShowVerifyButton(boolean showGo) {
        put(SHOW_VERIFY_BUTTON,  new Boolean(showGo));
    }

    public void setShowGoButton(boolean showGo) {        
        put(SHOW_GO_BUTTON,  new Boolean(showGo));
    }
}

/*
 * Adds checks for Forms recording properties to the test property page and controls the Record
 * button by browser. validate stops at the first missing Forms property and runs the parent
 * validation only when none is missing. Connection details are required only for socket
 * connections. prepareData always sets the record-button flag from the browser check. It prepares
 * the parent data and the template-mode flag only for Internet Explorer, or for view and edit
 * modes in other browsers.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.util.chronos.ControllerUtil;

public class FormsTestPropUIBean extends TestPropUIBean 
{
    /**
     * Names of the Forms values read from the test's properties during validate.
     */
    public static final String FORMS_RECORDING_KEY = "FormsRecording";
    public static final String FORMS_RECORDING_TYPE_KEY = "FormsRecordingType";
    public static final String FORMS_CONNECTION_TYPE_KEY = "FormsConnectionType";
    public static final String FORMS_SERVER_HOST_KEY = "FormsServerHost";
    public static final String FORMS_SERVER_PORT_KEY = "FormsServerPort";
    
    /**
     * Page data keys, written with put, that the page reads.
     */
    public static final String NOT_TEMPLATE_MODE_KEY = "notTemplateMode";
    public static final String SHOW_FORMS_PROPERTIES_KEY = "showFormsProperties";
    public static final String DISABLE_RECORD_BUTTON_KEY = "showRecordButton";

    public static final String FORMS_RECORD_EVENT = "formsRecord";
    public static final String FORMS_SAVE_EVENT = "formsSave";
    public static final String FORMS_SAVE_TEST_EVENT = "formsSaveTest";
	
    public FormsTestPropUIBean(GenServiceTargetConfigData service, Test test)
    {
    	super(service, test);
    }

	public void validate(HttpServletRequest request) throws GenSvcException 
	{		
	    // With no test there is nothing Forms-specific to check, so only the parent validation
	    // runs.
	    if (test != null) 
	    {
			Object recording = test.getProperty(FORMS_RECORDING_KEY);
			Object recordingType = test.getProperty(FORMS_RECORDING_TYPE_KEY);
			// Cast to String; a test with no connection type is treated as not using a socket.
			String connType = (String) test.getProperty(FORMS_CONNECTION_TYPE_KEY);
			Object host = test.getProperty(FORMS_SERVER_HOST_KEY);
			Object port = test.getProperty(FORMS_SERVER_PORT_KEY);
			
			// The checks are ordered, so only the first missing value is reported, and
			// super.validate is skipped whenever one is missing.
			if (recording == null)
			{
				GenSvcUtil.showError(
					request, FormsappStr.getMessage(request, "FORMS_RECORDING_MISSING_ERROR"));				
			}			
			else if (recordingType == null)
			{
				GenSvcUtil.showError(
					request, FormsappStr.getMessage(request, "FORMS_RECORDING_TYPE_MISSING_ERROR"));				
			}			
			else if ("socket".equals(connType) && host == null)
			{
				// Host and port are required only when the connection type is exactly "socket";
				// any other or absent type skips both checks.
				GenSvcUtil.showError(
					request, FormsappStr.getMessage(request, "FORMS_SERVER_HOST_MISSING_ERROR"));				
			}			
			else if ("socket".equals(connType) && port == null)
			{
				GenSvcUtil.showError(
					request, FormsappStr.getMessage(request, "FORMS_SERVER_PORT_MISSING_ERROR"));				
			}			
			else 
			{
				super.validate(request);		    	
			}
	    }
	    else 
	    {
			super.validate(request);		    
	    }
	}    
    
	/**
	 * Recording needs Internet Explorer; in other browsers only the view
	 * and edit modes are prepared.
	 */
	public void prepareData(HttpServletRequest request) throws GenSvcException 
	{
		boolean isIE = ControllerUtil.isIEBrowser(request);
		// The stored flag is true when the browser is not Internet Explorer.
		setDisableRecordButton(!isIE);
		if (!isIE)
		{
			GenSvcUtil.showInfo(request, FormsappStr.getMessage(request, "IE_REQ_INFO"));
			String pageMode = getMode();
			if ("viewMode".equals(pageMode) || "editMode".equals(pageMode))
			{
				super.prepareData(request);
				// The flag holds the negation of the inherited isTemplateMode.
				put(NOT_TEMPLATE_MODE_KEY, new Boolean(!isTemplateMode));
			}
		}
		else
		{
			super.prepareData(request);
			put(NOT_TEMPLATE_MODE_KEY, new Boolean(!isTemplateMode));
		}			
	}	

	public void setShowFormsProperties(boolean showProperties)
	{
		put(SHOW_FORMS_PROPERTIES_KEY, new Boolean(showProperties));
	}

	public void setDisableRecordButton(boolean disableRecordButton)
	{
		put(DISABLE_RECORD_BUTTON_KEY, new Boolean(disableRecordButton));
	}
	
}

/*
 * Drives the SOAP test property page segment. It keeps one SoapSegTxnData per target (WSDL URL,
 * operation signature, endpoint, edit flag and page message) in a cache keyed by the request's
 * target and type parameters, and mirrors it as a request attribute. handleEvent fills or resets
 * that object on Create, View, Edit and test-type changes. On GENERATE_SOAP it probes the WSDL URL
 * over HTTP and, on a 200 answer, forwards to the buildSoap page with a SoapIPBean carried in an
 * inter-page message. When that page comes back with processReturnEvent, the returned transaction
 * data is written into the test and a confirmation or error message is recorded, which prepareData
 * then exposes to the page as request attributes.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.net.ssl.SSLException;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.SoapIPBean;
import oracle.sysman.eml.chronos.data.SoapSegTxnData;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.data.ui.SOAPTestPropUIBean;
import oracle.sysman.eml.gensvc.test.soap.resources.SoapResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class GenSvcSOAPTestPropPageSegController extends GenSvcPageSegController
{
	private static final org.apache.log4j.Category m_log = 
		org.apache.log4j.Category.getInstance(GenSvcSOAPTestPropPageSegController.class);
	
    private static String HELP_TOPIC_ID = "generic_service_gc_cs_test_soap" ;

    /**
     * Bundle of localized SOAP messages, loaded for the request's locale at the start of
     * handleEvent for a SOAPTestPropUIBean; the GENERATE_SOAP and processReturnEvent branches read
     * their error and confirmation texts from it.
     */
    private ResourceBundle srb;

	/**
	 * These are JVM-wide system properties, so later HttpURLConnection calls to https URLs,
	 * including the WSDL probe in testWsdl, see them. An HTTPS value that is already set is never
	 * overwritten, and host and port are checked independently of each other.
	 */
	public GenSvcSOAPTestPropPageSegController()
	        {
        //Copy the HTTP proxy settings to HTTPS when no HTTPS proxy is configured.
		if(System.getProperty("http.proxyHost")!=null && System.getProperty("https.proxyHost")==null)
            {
            System.setProperty("https.proxyHost",System.getProperty("http.proxyHost"));
            } 
        if(System.getProperty("http.proxyPort")!=null && System.getProperty("https.proxyPort")==null) {
            System.setProperty("https.proxyPort",System.getProperty("http.proxyPort"));
            } 
        }

    /**
     * Request attribute name under which the current SoapSegTxnData is mirrored, so later lookups
     * within the same request return that object before the cache is read.
     */
    private static String  SOAP_SEG_TXN_DATA= "soapSegTxnData_request"; 

    
    /**
     * Whatever the bean type or the updateFormRequired result, the actual form update is left to
     * the superclass call at the end.
     */
    protected void updateForm(PageSegmentContext psc)
	{
        Object obj=psc.getPageSegmentBean();
        HttpServletRequest request=psc.getHttpServletRequest();
        if(obj instanceof SOAPTestPropUIBean && 
           (GenSvcUtil.updateFormRequired(request) == false))
        {
            SOAPTestPropUIBean soapTestPropUIBean=(SOAPTestPropUIBean) obj;                
        }
        super.updateForm(psc);
    }
    /**
     * Prepare data for the page...
     *
     * @param psc PageSegmentContext
     */
    protected PageForward prepareData(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        // If nothing is cached for this target and type, the three attributes stay unset and the
        // page renders without WSDL data.
        SoapSegTxnData soapSegTxnData = getSoapSegTxnDataInCache(request); //Get Cached value
        if(soapSegTxnData != null){
            request.setAttribute("wsdl" , soapSegTxnData.getWsdl());
            request.setAttribute("populatedOperation" , soapSegTxnData.getPopulatedOperation());
			request.setAttribute("soapEndpoint" , soapSegTxnData.getSoapEndpoint());
		}
		return super.prepareData(psc);
	}

	
    /**
     * Handle the event from the client page
     *
     * @param psc PageSegmentContext
     */
    protected PageForward handleEvent(PageSegmentContext psc)
	{

        Object object = psc.getPageSegmentBean();
		PageForward newPage = null;
		 
        // Beans of any other type skip all SOAP handling and go straight to the superclass handler
        // at the end.
        if (object instanceof SOAPTestPropUIBean)
		{
            SOAPTestPropUIBean bean = (SOAPTestPropUIBean) object;
            HttpServletRequest request = psc.getHttpServletRequest();
            // Loaded before the event dispatch because both the GENERATE_SOAP and
            // processReturnEvent branches read messages from srb.
            srb = NLSUtil.getBundle(SoapResourceBundle.class.getName(), request);
            String event = request.getParameter("event");			
			if( m_log.isDebugEnabled())
            m_log.debug("GenSvcSOAPTestPropPageSegController.handleEvent: "+event);
            if(event != null) {
                if("Create".equals(event)){
                    // Create starts from an empty holder, replacing whatever was cached for this
                    // target and type.
                    SoapSegTxnData soapSegTxnData = new SoapSegTxnData();
                    setSoapSegTxnDataInCache(request, soapSegTxnData);
                }
                else if("View".equals(event)){
                    SoapSegTxnData soapSegTxnData = new SoapSegTxnData();
                    // View copies the saved test's WSDL URL, operation and endpoint into a fresh
                    // holder with edit mode off. A missing soap_parameters property yields an
                    // empty parameter list, so operation getQuote becomes getQuote().
                    TransactionData txnData = bean.getTest().getTransactionData();
                    if(txnData != null ){
                        String wsdl = txnData.getProperty("soap_wsdl_url").toString();
                        String soapOperation = txnData.getProperty("soap_operation").toString();
                        Object soapParameter = txnData.getProperty("soap_parameters");
                        String soapParams = (soapParameter != null)?soapParameter.toString():"";
                        String populatedOperation = getPopulatedOperation(soapOperation , soapParams);

	    				String soapEndpoint = txnData.getProperty("soap_endpoint").toString();

						if (soapSegTxnData != null){
                            soapSegTxnData.setPopulatedOperation(populatedOperation);
							soapSegTxnData.setWsdl(wsdl);
		    				soapSegTxnData.setSoapEndpoint(soapEndpoint);
					    	
						    soapSegTxnData.setEditMode(false);
                            setSoapSegTxnDataInCache(request, soapSegTxnData);
	                   }
                    }
                }
                else if( "Edit".equals(event)) {
                    // Same as View except that edit mode is on, which later selects
                    // EDIT_CONFIRMATION instead of CREATE_CONFIRMATION after a successful build.
                    TransactionData txnData = bean.getTest().getTransactionData();
                    SoapSegTxnData soapSegTxnData = new SoapSegTxnData();
                    if(txnData != null) {
                        
                        String wsdl = txnData.getProperty("soap_wsdl_url").toString();
                        String soapOperation = txnData.getProperty("soap_operation").toString();
                        Object soapParameter = txnData.getProperty("soap_parameters");
                        String soapParams = (soapParameter != null)?soapParameter.toString():"";
                        String populatedOperation = getPopulatedOperation(soapOperation , soapParams);

		    		    String soapEndpoint = txnData.getProperty("soap_endpoint").toString();
			    	    
		    		    soapSegTxnData.setPopulatedOperation(populatedOperation);
	    				soapSegTxnData.setWsdl(wsdl);
                        soapSegTxnData.setEditMode(true);
		    			soapSegTxnData.setSoapEndpoint(soapEndpoint);
	
                        setSoapSegTxnDataInCache(request, soapSegTxnData);
                    }
                }              
				else if ("GENERATE_SOAP".equals(event))
				{
                    // May be null when nothing is cached; the error messages below are then set on
                    // the request only.
                    SoapSegTxnData soapSegTxnData = getSoapSegTxnDataInCache(request); //Get Cached Value
					String wsdl = request.getParameter("WSDL_URL");

					// A null, empty or whitespace-only WSDL URL stops here with BLANK_WSDL_ERROR,
					// and the entered value is kept in the cached object.
					if (wsdl == null || wsdl.trim().length() == 0)
                    {
                        String messageType = "showError";
                        String message = srb.getString("BLANK_WSDL_ERROR");
                        setPageMessage(request,messageType,message);
                        if(soapSegTxnData != null) {
                            soapSegTxnData.setWsdl(wsdl);
                            soapSegTxnData.setMessage(message);
                            soapSegTxnData.setMessageType(messageType);
                            setSoapSegTxnDataInCache(request, soapSegTxnData);

                        }
                        return super.handleEvent(psc);
                    }

                    int response; //We get the response code and set the error message accordingly. We will get 200 for success.
					// Any status other than 200, including redirects such as 302, counts as a
					// failure. Positive values are HTTP status codes; negative values are the
					// error codes returned by testWsdl.
					if ( (response = testWsdl(wsdl)) != 200)
                    {
                        String messageType = "showError";
                        String message;
                        if(response > 0) {
                            // The message is the WSDL_URL_ERROR text followed by the code. A 404
                            // yields that text, then 404, then the WSDL_URL_ERROR_404 text in
                            // parentheses; codes such as 403 get no parenthesised explanation.
                            StringBuffer sb = new StringBuffer(srb.getString("WSDL_URL_ERROR"));
                            sb.append(response);

                            if(response==500){
                                sb.append("(").append(srb.getString("WSDL_URL_ERROR_500")).append(")");
                            }
                            else if(response==502){ 
                                sb.append("(").append(srb.getString("WSDL_URL_ERROR_502")).append(")");
                            }
                            else if(response==404){
                                sb.append("(").append(srb.getString("WSDL_URL_ERROR_404")).append(")");
                            }
                            else if(response==401){
                                sb.append("(").append(srb.getString("WSDL_URL_ERROR_401")).append(")");
                            }

                           message = sb.toString();
                        }
                        else if(response == -2){
                            message = srb.getString("WSDL_URL_CONNECTION_ERROR");
                        }
                        else if(response == -3){ //MalformedURLException
                            message = srb.getString("MALFORMED_URL");
                        }
                        else if(response == -4) {
                            message = srb.getString("WSDL_URL_SSL_ERROR");
                        }
                        else{
                            message = srb.getString("WSDL_URL_CONNECTION_ERROR");
                        }
                        setPageMessage(request,messageType,message);
                        if(soapSegTxnData != null) {
                            soapSegTxnData.setWsdl(wsdl);
                            soapSegTxnData.setMessage(message);
                            soapSegTxnData.setMessageType(messageType);
                            setSoapSegTxnDataInCache(request, soapSegTxnData);
                        }
                        return super.handleEvent(psc);
					}
                    //Build the URL to return to this page and pass the data 
                    //in an Inter Page message. 
					String wizardMode = request.getParameter("wizardMode");
					request.setAttribute("event", "processReturnEvent");
					String returnUrl;
					// In template mode the return URL is rebuilt from the path info with the same
					// type and target parameters that getCacheName keys on, e.g. type=T and
					// target=X give <path>?type=T&target=X&event=processReturnEvent.
					if ("templateMode".equals(bean.getNavMode())){
						StringBuffer sb = new StringBuffer(request.getPathInfo());
							 sb.append("?");
							 sb.append("type=").append(request.getParameter("type"));
							 sb.append("&target=").append(request.getParameter("target"));
							 sb.append("&event=processReturnEvent");
							 returnUrl = sb.toString();
					}
					else{
						returnUrl = GenSvcUtil.getReturnURL(request);
					}

					String mode = bean.getMode();

					//Create properties for buildSoap page ...
					Map properties = new HashMap();
					// The default properties plus event=PARSE_WSDL are handed to getPageForward
					// for the buildSoap page.
					GenSvcUtil.prepareDefaultProperties(request, properties);
                    properties.put("event", "PARSE_WSDL");

                    //Create a copy of transactionData.
                    TransactionData txnData = bean.getTest().getTransactionData().getCopy();
                    //Create and populate the params object
					SoapIPBean soapIPBean = new SoapIPBean();
					// The SoapIPBean carries the WSDL URL, return URL, modes and the txnData from
					// getCopy. processReturnEvent stores that data back into the test only when
					// the build page marks it changed.
					soapIPBean.setWsdlURL(wsdl);
					soapIPBean.setWizardMode(wizardMode);
					soapIPBean.setReturnUrl(returnUrl);
                    soapIPBean.setTxnData(txnData);
                    soapIPBean.setBreadCrumbs(bean.getBreadCrumbs());
					soapIPBean.setPageMode(bean.getMode());
					soapIPBean.setTemplateMode("templateMode".equals(bean.getNavMode()));

                    MessageManager mm = MessageManager.getInstance(request);
					InterPageMessage ipm = new InterPageMessage();
					//Set Inter Page message ...
					ipm.setBody(soapIPBean);
											
					newPage = GenSvcUtil.getPageForward(request, "gensvc/admin/buildSoap", properties, null, true);

					//Append to URL
					String newPageUrl = newPage.getPath();
					// The inter-page message is attached to the forward URL through the
					// MessageManager. Because newPage is now non-null, handleEvent returns this
					// forward instead of calling the superclass.
					newPageUrl = mm.appendToURL(newPageUrl, ipm);
											
					newPage.setPath(newPageUrl);
                }
				else if ("processReturnEvent".equals(event))
				{
					StringBuffer url = new StringBuffer();
					// Takes the message handed back by the build page. With no message, or a body
					// that is not a SoapIPBean, nothing is changed and the superclass handles the
					// request.
					InterPageMessage ipm = MessageManager.consumeMessage(request);
				    if(ipm != null)
					{
						object = ipm.getBody();
						if (object instanceof SoapIPBean)
						{
                            SoapSegTxnData soapSegTxnData = getSoapSegTxnDataInCache(request);   //Get Cache value.
							SoapIPBean soapIPBean = (SoapIPBean)object;
							if (soapIPBean != null)
							{
								String wsdl = soapIPBean.getWsdlURL();

                                String messageType;
                                String message;

                                // Precedence: a build error wins over an unusable service, which
                                // wins over changed data. Codes 1 to 3 have specific messages, and
                                // any other code gets SOAP_BUILD_ERROR.
                                if (soapIPBean.isError())
                                {
                                    messageType = "showError";
                                    m_log.debug("error code = " + soapIPBean.getErrorCode());
                                    switch (soapIPBean.getErrorCode())
                                    {
                                        case 1 : message = srb.getString("INVALID_WSDL_ERROR");
                                                                            break;
                                        case 2 : message = srb.getString("JAVA_COMPILATION_FAILED");
                                                                            break;
                                        case 3 : message = srb.getString("BINDING_NOT_SUPPORTED");
                                                                            break;
                                        default : message = srb.getString("SOAP_BUILD_ERROR");
                                    }
                                }
								else if (!soapIPBean.isUsableService()) 
								{
                                    messageType = "showError";
                                    message = srb.getString("COMPLEX_SERVICE_ERROR");
								} 
								else if (soapIPBean.isChanged())
								{
									// Stays false when the returned txnData is null or has an
									// empty operation, so such a return still yields a
									// confirmation message although nothing is saved.
									boolean saveFailed = false;
									TransactionData txnData = soapIPBean.getTxnData();
									if(txnData != null){
										String soapEndpoint = txnData.getProperty("soap_endpoint").toString();
                                        String soapOp = txnData.getProperty("soap_operation").toString();
							    		if (soapOp != null && soapOp.length() > 0) 
										{
                                            Object soapParameters = txnData.getProperty("soap_parameters");
                                            soapParameters = ( soapParameters != null)?soapParameters:"";
                                            // Rebuilds the displayed signature, e.g. operation add
                                            // with parameters
                                            // java.lang.Integer/~/java.lang.Integer becomes
                                            // add(Integer, Integer).
                                            String populatedOp = getPopulatedOperation(soapOp , soapParameters.toString());

                                            if(soapSegTxnData != null) {
                                                soapSegTxnData.setSoapEndpoint(soapEndpoint);
										    	soapSegTxnData.setPopulatedOperation(populatedOp);
                                            }

                                            //Set the Transaction Data to the test.
                                            try{
                                                // An InvalidArgumentException here sets saveFailed,
                                                // which turns the outcome into SOAP_BUILD_ERROR
                                                // instead of a confirmation.
                                                bean.getTest().setTransactionData(txnData);
                                            }
                                            catch(InvalidArgumentException iae){
                                                saveFailed = true;
                                                if(m_log.isDebugEnabled()) {
                                                    m_log.debug("Exception : " + iae.getMessage());
                                                    iae.printStackTrace();
                                                }
                                            }
										}
									}

                                    //Set the error message if the data was not saved, else the confirmation message based on edit/create.
                                    messageType = "showConfirmation";
                                    if(saveFailed) {
                                        messageType = "showError";
                                        message = srb.getString("SOAP_BUILD_ERROR");
                                    }
                                    else if(soapSegTxnData != null && soapSegTxnData.isEditMode())
                                        message = srb.getString("EDIT_CONFIRMATION");
                                    else
                                        message = srb.getString("CREATE_CONFIRMATION");
							    }
                                else { //Transaction data not changed. 
                                    // Unchanged data clears any earlier message by using an empty
                                    // type and an empty text.
                                    messageType = "";
                                    message = "";
                                }
                                //Set WSDL in cache
                                if(soapSegTxnData != null){
                                    soapSegTxnData.setWsdl(wsdl);
                                    setPageMessage(request,messageType,message);
                                    soapSegTxnData.setMessageType(messageType);
                                    soapSegTxnData.setMessage(message);
                                }
							}
						}
					}
				}
                else if( "testTypeChangedEvent".equals(event) ) {
                    String testType = request.getParameter("testType");
                    TransactionData txnData = bean.getTest().getTransactionData();
                    // Switching the test type removes every SOAP property from the test's
                    // transaction data and caches a fresh holder, so no WSDL, operation, payload
                    // or endpoint value carries over to the new type.
                    if(txnData != null) {
                        txnData.removeProperty("soap_wsdl_url");
                        txnData.removeProperty("soap_operation");
                        txnData.removeProperty("soap_parameters");
                        txnData.removeProperty("soap_payload");
                        txnData.removeProperty("soap_action_uri");
                        txnData.removeProperty("soap_endpoint");
                    }

                    //Create new object.
                    SoapSegTxnData soapSegTxnData = new SoapSegTxnData();
                    setSoapSegTxnDataInCache(request, soapSegTxnData);
                }
            }
        }
		// Only GENERATE_SOAP with a reachable WSDL sets newPage; every other path ends in the
		// superclass handler.
		if (newPage == null)
			return super.handleEvent(psc);
		else
			return newPage;
	}

    //Set Page message....
    private void setPageMessage(HttpServletRequest request,String messageType , String message)
	{
        // Stores the message type (showError, showConfirmation or empty) under showMessage and the
        // text under message; a null request is ignored.
        if(request != null) {
            request.setAttribute("showMessage",messageType);
            request.setAttribute("message",message);
        }
    }

    //Returns a entire operation ...
    private String getPopulatedOperation(String operation , String parameters)
    {
        // An empty or null operation gives an empty string whatever the parameters are. Otherwise
        // the result has the form op(p1, p2), e.g. echo with java.lang.String/~/int gives
        // echo(String, int).
        StringBuffer sb = new StringBuffer();
        if( (operation == null ) || (operation.length() == 0) ) {
            return "";
        }

        sb.append(operation).append("(");
        if(parameters != null && parameters.length() > 0) {
            // String.split drops trailing empty pieces, so a trailing /~/ adds no empty parameter.
            // The pattern contains no regex metacharacters.
            String[] splitParams = parameters.split("/~/");
            for(int i=0;i < splitParams.length; i++) {
                String param = splitParams[i];
                if( m_log.isDebugEnabled())
                m_log.debug("SOAP Operation " +  operation + " Param : " + param);
                if( (param != null) && param.startsWith("java.lang.")) {
                    // Strips the 10-character java.lang. prefix, leaving simple names such as
                    // String; other package names are kept whole.
                    sb.append(param.substring(10));
                }
                else if(param != null) {
                    sb.append(param);
                }
                if(i+1 < splitParams.length) sb.append(", ");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * test the WSDL URL input
     * @param wsdlURL String
     * @return int indicating the status
     */
	private int testWsdl(String wsdlURL)
	{
		// Returns the HTTP status code, or -3 for a malformed URL, -4 for an SSL failure and -2
		// for any other exception. A non-HTTP URL such as file: fails the HttpURLConnection cast
		// and also yields -2.
		int responseCode;
		HttpURLConnection urlConn = null;
		try
		{
			URL url = new URL(wsdlURL); //check for valid url
			urlConn = (HttpURLConnection)	url.openConnection(); //check url ...
			responseCode = urlConn.getResponseCode();
		}
		catch (MalformedURLException e)
		{
            responseCode = -3;
		}
        catch (SSLException e)
		{
            responseCode = -4;
		}
		catch (Exception e)
		{
			responseCode= -2;
		}
		finally
		{
			// Runs on every outcome, so the connection is released after both success and failure.
			if (urlConn != null) urlConn.disconnect();
		}
		return responseCode;

    }


    //Store Cache value.
    private void setSoapSegTxnDataInCache(HttpServletRequest request, SoapSegTxnData soapSegTxnData){
        // Writes the object to the servlet-context cache under the target/type key and also to the
        // request attribute, so later reads in the same request get the new object without
        // consulting the cache.
        String cacheName = getCacheName(request);

        ServletContext context = request.getSession().getServletContext();

        CacheHelper.setCachedObject(context, request, cacheName, soapSegTxnData);
        request.setAttribute(SOAP_SEG_TXN_DATA, soapSegTxnData);
    }

    //Get cached value
    private SoapSegTxnData getSoapSegTxnDataInCache( HttpServletRequest request){

        // The request attribute is checked first, so an object stored earlier in this request
        // wins. Otherwise the cache is read, which may return null when nothing is stored under
        // this key.
        Object obj = request.getAttribute(SOAP_SEG_TXN_DATA);
        if (obj instanceof SoapSegTxnData){
            return (SoapSegTxnData)obj;
        }

        String cacheName = getCacheName(request);

        ServletContext context = request.getSession().getServletContext();

        return (SoapSegTxnData) CacheHelper.getCachedObject(context, request, cacheName);
    }

    //Get unique id for cache
    private String getCacheName( HttpServletRequest request ) {
        // Missing target or type parameters are passed as empty strings rather than null when the
        // key is built.
        String targetName = (String) request.getParameter("target");
	    String targetType = (String) request.getParameter("type");
	    targetName = (targetName == null) ? "" : targetName;
	    targetType = (targetType == null) ? "" : targetType;

        return CacheHelper.getCachedObjectKey(targetName, targetType, SoapSegTxnData.class);

    }
}

/*
 * Drives a page that builds and sends a test SOAP request from a WSDL. handleEvent branches on the
 * "event" request parameter. PARSE_WSDL reads an inter-page message carrying the WSDL and return
 * URL, builds an AxisProxyGenerator and BuildSoapViewBean under a temporary context class loader,
 * and caches them in a SoapTxnData keyed by target name and type. The other events fetch that
 * cached SoapTxnData, fold the submitted form values into the view bean and rebuild its input
 * section, so PARSE_WSDL must run first. SOAP_OK invokes the chosen operation through a stub built
 * with the local OMS URL read from the database, waits briefly for session values holding the
 * captured payload or SOAP action, writes the results into transaction data and forwards to the
 * return URL with a message.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.app.Console;
import oracle.sysman.eml.chronos.data.AxisProxyGenerator;
import oracle.sysman.eml.chronos.data.BuildSoapViewBean;
import oracle.sysman.eml.chronos.data.SoapClassLoader;
import oracle.sysman.eml.chronos.data.SoapIPBean;
import oracle.sysman.eml.chronos.data.SoapTxnData;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.TestPageUIBean;
import oracle.sysman.eml.gensvc.test.soap.resources.SoapResourceBundle;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.ip.render.elem.ElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static constants, so per-user state lives in the cached SoapTxnData and in request
 * attributes rather than in the handler instance.
 */
public class SoapController extends PageHandler {
	/**
	 * Almost every diagnostic in this class is written at debug level through this category; only
	 * the OMS URL lookup and metadata lookup failures use error level.
	 */
	private static final Category m_log = Category.getInstance(SoapController.class);

	/**
	 * Request attribute under which SoapTxnData is also stored, so a lookup later in the same
	 * request is served without going to the cache.
	 */
	private static final String SOAP_TXN_DATA = "soapTxnData_request";
	private static final String HELP_TOPIC_ID =
			"generic_service_gc_cs_test_soap_request";
	/**
	 * This key and the view bean key name entries in SoapTxnData's test data map, shared between
	 * PARSE_WSDL, which stores them, and the later events, which read them back.
	 */
	private static final String AXIS_PROXY_GENERATOR =
			"axisProxyGenerator";
	private static final String BUILD_SOAP_VIEW_BEAN = "buildSoapViewBean";
	/**
	 * Request attribute holding the freshly built input parameter section; each event that changes
	 * parameters, operation or port sets it again.
	 */
	private static final String STACK_LAYOUT_BEAN = "stackLayoutBean";
	/**
	 * Request attribute holding the view bean for rendering; set by every branch that re-renders
	 * this page.
	 */
	private static final String MY_SOAP_VIEW_BEAN = "mySoapViewBean";
	/**
	 * The credential parameters are copied into request attributes of the same names so a
	 * re-rendered page can show what was typed.
	 */
	private static final String USER_NAME = "username";
	private static final String PASSWORD = "password";
	private static final String REALM = "realm";
	/**
	 * Request parameter carrying the raw payload text typed in payload (non HTML form) input mode.
	 */
	private static final String PAYLOAD_TEXT_INPUT = "payloadTextInput";

	/**
	 * Forwards back to the calling page with an error message and restores
	 * the given class loader, if any.
	 * 
	 * @param request
	 * @param soapTxnData
	 * @param sysClassLoader
	 * @param wsdl
	 * @param errorCode
	 * @return the page forward to the return URL
	 */
	private PageForward returnToPageSegment(HttpServletRequest request, 
										    SoapTxnData soapTxnData,
											ClassLoader sysClassLoader,
											String wsdl,
											int errorCode){
		// A fresh bean carries only the WSDL, the error flag and the code; the return URL comes
		// from soapTxnData, so callers must pass one whose return URL was set.
		SoapIPBean soapIPBean2 = new SoapIPBean();
		soapIPBean2.setWsdlURL(wsdl);
		soapIPBean2.setError(true);
		soapIPBean2.setErrorCode(errorCode);
		PageForward newPage = GenSvcUtil.getPageForward(request, soapTxnData.getReturnURL(), null, null, true);
		MessageManager mm = MessageManager.getInstance(request);
		InterPageMessage ipm2 = new InterPageMessage();
		ipm2.setBody(soapIPBean2);
		String newUrl = newPage.getPath();
		// The message travels as part of the forward URL, so the calling page receives it only
		// through this rewritten path.
		newUrl = mm.appendToURL(newUrl, ipm2);
		newPage.setPath(newUrl);
		// Callers from events other than PARSE_WSDL pass null because those events never replaced
		// the thread's context class loader.
		if (sysClassLoader != null){
			Thread.currentThread().setContextClassLoader(sysClassLoader);
			m_log.debug("SC.Thread class loader on return .... = " + Thread.currentThread().getContextClassLoader().getClass().getName());
		}
		return newPage;
	}

	/**
	 * Handle event.
	 * 
	 * @param pageInfo
	 *          the page info
	 * @returns the page forward
	 * @throws ServletException
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
	throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		// The help topic is set for every event, including unknown ones that end in a null return.
		Help.setHelpTopic(request, HELP_TOPIC_ID);
		HttpSession session = request.getSession();
		// Each branch below compares against this value; a missing or unrecognised event matches
		// none and the method returns null.
		String event = request.getParameter("event");
		m_log.debug("###soap controller event hellllllllo" + event);
		ResourceBundle srb = NLSUtil.getBundle(
				SoapResourceBundle.class.getName(), request);
		if ("PARSE_WSDL".equals(event)) {
			// Saved before being replaced so both the error returns and the normal exit of this
			// branch can put it back on the thread.
			ClassLoader sysClassLoader = Thread.currentThread().getContextClassLoader();
			m_log.debug("Susclassloader class+"+ sysClassLoader);
			try{
				// Directory under the JVM temp dir named after the current thread's hash code;
				// with java.io.tmpdir "/var/tmp", separator "/" and hash 12345 this is
				// "/var/tmp/12345/".
				String tmpDir = System.getProperty("java.io.tmpdir")+System.getProperty("file.separator")+ Thread.currentThread().hashCode()+System.getProperty("file.separator");
				m_log.debug(tmpDir);
				m_log.debug("sysClassLoader = " + sysClassLoader.getClass().getName());
				File tmpDirFile = new File(tmpDir);
				// The mkdir result is only logged; an existing directory gives false and
				// processing carries on using it.
				m_log.debug("Creating a dir = " + tmpDirFile.mkdir());
				URL tmpDirURL = tmpDirFile.toURL();
				m_log.debug("Creating new classloader tmpDirURL"+ tmpDirURL);
			    // The temp directory URL is the only location handed to the new loader.
			    SoapClassLoader soapClassLoader = new SoapClassLoader(new URL[]{tmpDirURL});
				m_log.debug("soapClassLoader class+"+soapClassLoader);
				m_log.debug("setting new classloader");
				// If anything in this try fails, the exception is printed and the original loader
				// simply stays in place.
				Thread.currentThread().setContextClassLoader(soapClassLoader);
				m_log.debug("SC.Thread class loader.... = " + Thread.currentThread().getContextClassLoader().getClass().getName());
			}catch(Exception e){
				m_log.debug("Exception caught : "+e.getMessage());
				e.printStackTrace();
			}
			// A new SoapTxnData is built on each parse; it reaches the cache only on the success
			// path further down, so a failed parse leaves any earlier cached data untouched.
			SoapTxnData soapTxnData = new SoapTxnData();
			// With no message, or a body that is not a SoapIPBean, nothing is cached, the loader
			// is restored and the method falls through to return null.
			InterPageMessage ipm = MessageManager.consumeMessage(request);
			if (ipm != null) {
				Object object = ipm.getBody();
				SoapIPBean soapIPBean = null;
				if (object instanceof SoapIPBean) {
					soapIPBean = (SoapIPBean) object;
					String wsdl = soapIPBean.getWsdlURL();
					soapTxnData.setWsdl(wsdl);
					soapTxnData.setWizardMode(soapIPBean.getWizardMode());
					String returnURL = soapIPBean.getReturnUrl();
					soapTxnData.setReturnURL(returnURL);
					soapTxnData.setNavMode(soapIPBean.getPageMode());
					soapTxnData.setTemplateMode(soapIPBean.isTemplateMode());
					soapTxnData.setBreadCrumbs(soapIPBean.getBreadCrumbs());
					soapTxnData.setTxnData(soapIPBean.getTxnData());
					AxisProxyGenerator axisProxy = null;
					BuildSoapViewBean soapViewBean = null;							
					try{
						axisProxy = new AxisProxyGenerator(session.getServletContext(), wsdl);
						// A nonzero error code from the generator sends the user back with that
						// code after the generator's static cleanup runs.
						if ((axisProxy != null) && (axisProxy.getErrorCode() != 0)){
							AxisProxyGenerator.cleanup();
							return returnToPageSegment(request, soapTxnData, sysClassLoader, wsdl, axisProxy.getErrorCode()); 
						}
						soapTxnData.setSoapTestData(AXIS_PROXY_GENERATOR, axisProxy);
						m_log.debug("axis proxy created successfully .............. --------");
						soapViewBean = new BuildSoapViewBean();
						// The view bean is filled from the port to operation map and package
						// names, and its endpoint comes from the proxy for the port type the bean
						// selected.
						soapViewBean.prepareData(axisProxy.getPortOperationMap(), 
								axisProxy.getPackageNames());
						soapViewBean.setSoapEndpoint(axisProxy.getEndPoint(soapViewBean.getPortType()));
						StackLayoutBean stackLayoutBean = soapViewBean.createInputParametersSection(soapViewBean.getParamsDataSet());
						request.setAttribute(STACK_LAYOUT_BEAN, stackLayoutBean);
					}catch(Throwable t){
						t.printStackTrace();
						//returning back to parent segment
						if (axisProxy != null){
							AxisProxyGenerator.cleanup();
							return returnToPageSegment(request, soapTxnData, sysClassLoader, wsdl, axisProxy.getErrorCode());
						}else{
							return returnToPageSegment(request, soapTxnData, sysClassLoader, wsdl, 0);
						}
					}
					request.setAttribute(MY_SOAP_VIEW_BEAN, soapViewBean);
					// The page file is set here because this branch renders the build page rather
					// than returning a forward.
					pageInfo.setFileName("gensvc/admin/buildSoap");
					soapTxnData.setSoapTestData(BUILD_SOAP_VIEW_BEAN, soapViewBean);
					// Caching after both beans are stored in soapTxnData lets the later events
					// find the proxy and the view bean.
					setSoapTxnDataInCache(request, soapTxnData);
					// Cleanup runs after caching; the proxy object itself stays reachable through
					// soapTxnData for the later events.
					if (axisProxy != null){
						AxisProxyGenerator.cleanup();
					}				
				}
			}
			// Restores the saved loader on the success path and when no usable message arrived.
			Thread.currentThread().setContextClassLoader(sysClassLoader);
			m_log.debug("SC.Thread class loader on return .... = " + Thread.currentThread().getContextClassLoader().getClass().getName());
		}
		if ("SOAP_CANCEL".equals(event)) {
			// With nothing cached, cancel does nothing and the method returns null.
			SoapTxnData soapTxnData = getSoapTxnDataInCache(pageInfo.getServletRequest());
			if (soapTxnData != null){
				//Send an intrapage message
				PageForward newPage = null;
				SoapIPBean soapIPBean = new SoapIPBean();
				BuildSoapViewBean soapViewBean = (BuildSoapViewBean)(soapTxnData.getSoapTestData(BUILD_SOAP_VIEW_BEAN));
				if (soapViewBean != null){
					// Without a view bean the changed flag is left as a new SoapIPBean has it.
					soapIPBean.setChanged(false);
				}
				// Cancel sends back a message without WSDL or transaction data, unlike SOAP_OK.
				newPage = GenSvcUtil.getPageForward(request, soapTxnData.getReturnURL(), null, null, true);
				MessageManager mm = MessageManager.getInstance(request);
				InterPageMessage ipm = new InterPageMessage();
				ipm.setBody(soapIPBean);
				String newUrl = newPage.getPath();
				newUrl = mm.appendToURL(newUrl, ipm);
				newPage.setPath(newUrl);
				return newPage;
			}
		}
		if ("SOAP_MSG_INPUT_STYLE_CHANGE".equals(event)) {
			m_log.debug("###SOAP_MSG_INPUT_STYLE_CHANGE");
			String inputMode = request.getParameter("inputStyle");
			m_log.debug("###SOAP_MSG_INPUT_STYLE_CHANGE");
			m_log.debug("###inputMode"+inputMode);
			//setting the request attributes
			request.setAttribute(USER_NAME, request.getParameter(USER_NAME));
			request.setAttribute(PASSWORD, request.getParameter(PASSWORD));
			request.setAttribute(REALM, request.getParameter(REALM));
			SoapTxnData soapTxnData = getSoapTxnDataInCache(pageInfo.getServletRequest());
			if (soapTxnData != null){
				BuildSoapViewBean soapViewBean = (BuildSoapViewBean)(soapTxnData.getSoapTestData(BUILD_SOAP_VIEW_BEAN));
				if (soapViewBean != null){
					// Switching to HTML form mode rebuilds the input section from stored
					// parameters and keeps whatever payload text was typed.
					if ("htmlForm".equals(inputMode)){
						soapViewBean.setHtmlFormStyleInput(true);
						StackLayoutBean stackLayoutBean = soapViewBean.createInputParametersSection(soapViewBean.getParamsDataSet());
						request.setAttribute(STACK_LAYOUT_BEAN, stackLayoutBean);
						//set the payload attribute. 
						soapViewBean.setPayloadString(request.getParameter(PAYLOAD_TEXT_INPUT));
					}else{
						//update the parameter values
						HashMap paramValueMap = new HashMap();
						// Each known parameter name is read from the request and trimmed; a
						// missing parameter is stored as null, so names a and b with a=" 5 " and
						// no b give {a="5", b=null}.
						Iterator names = soapViewBean.getParamNames().iterator();
						while(names.hasNext()){
							String name = (String)(names.next());
							String val = request.getParameter(name);
							if (val != null){
								val = val.trim();
							}
							paramValueMap.put(name,val);
						}
						// Stored before leaving HTML form mode so the values reappear if the user
						// switches back.
						soapViewBean.updateParamValues(paramValueMap);
						soapViewBean.setHtmlFormStyleInput(false);
					}
					// The endpoint is always replaced by the submitted value, even when that
					// parameter is absent.
					soapViewBean.setSoapEndpoint(request.getParameter("endpoint"));
				}
				// Stores the bean back, which may be null when none was cached.
				soapTxnData.setSoapTestData(BUILD_SOAP_VIEW_BEAN, soapViewBean);
				request.setAttribute(MY_SOAP_VIEW_BEAN, soapViewBean);
			}
		}
		if ("SOAP_OP_CONTINUE".equals(event)) {
			m_log.debug("SOAP_OP_CONTINUE");
			SoapTxnData soapTxnData = getSoapTxnDataInCache(pageInfo.getServletRequest());
			if (soapTxnData != null){
				try{
					// The error flag is cleared at the start of each of these events so an earlier
					// validation failure does not linger.
					soapTxnData.setError(false);
					String opName = request.getParameter("operation");		
					request.setAttribute(USER_NAME, request.getParameter(USER_NAME));
					request.setAttribute(PASSWORD, request.getParameter(PASSWORD));
					request.setAttribute(REALM, request.getParameter(REALM));
					BuildSoapViewBean soapViewBean = (BuildSoapViewBean)(soapTxnData.getSoapTestData(BUILD_SOAP_VIEW_BEAN));
					//update the parameter values
					HashMap paramValueMap = new HashMap();
					if (soapViewBean != null){
						Iterator names = soapViewBean.getParamNames().iterator();
						while(names.hasNext()){
							String name = (String)(names.next());
							String val = request.getParameter(name);
							if (val != null){
								val = val.trim();
							}
							paramValueMap.put(name,val);
						}
						// Current values are kept before the operation changes; setParamList then
						// rebuilds the parameter list for the new operation.
						soapViewBean.updateParamValues(paramValueMap);
						soapViewBean.setOperationName(opName);				
						soapViewBean.setParamList();
						soapViewBean.setSoapEndpoint(request.getParameter("endpoint"));
						StackLayoutBean stackLayoutBean = soapViewBean.createInputParametersSection(soapViewBean.getParamsDataSet());
						request.setAttribute(STACK_LAYOUT_BEAN, stackLayoutBean);
					}
					soapTxnData.setSoapTestData(BUILD_SOAP_VIEW_BEAN, soapViewBean);
					request.setAttribute(MY_SOAP_VIEW_BEAN, soapViewBean);	
				}catch(Throwable t){
					t.printStackTrace();
					// Any failure returns to the caller with code 0 and an empty WSDL; null is
					// passed because this event never swapped the class loader.
					return returnToPageSegment(request, soapTxnData, null, "", 0);
				}
			}
		} 
		if ("PORT_TYPE_CHANGE".equals(event)) {
			m_log.debug("PORT_TYPE_CHANGE");
			SoapTxnData soapTxnData = getSoapTxnDataInCache(pageInfo.getServletRequest());
			if (soapTxnData != null){
				try{
					soapTxnData.setError(false);
					String portType = request.getParameter("portTypes");
					request.setAttribute(USER_NAME, request.getParameter(USER_NAME));
					request.setAttribute(PASSWORD, request.getParameter(PASSWORD));
					request.setAttribute(REALM, request.getParameter(REALM));
					// The proxy cached by PARSE_WSDL supplies the endpoint for the newly chosen
					// port type.
					AxisProxyGenerator axisProxy = (AxisProxyGenerator) soapTxnData.getSoapTestData(AXIS_PROXY_GENERATOR);
					BuildSoapViewBean soapViewBean = (BuildSoapViewBean)(soapTxnData.getSoapTestData(BUILD_SOAP_VIEW_BEAN));
					//update the parameter values
					HashMap paramValueMap = new HashMap();
					if(soapViewBean != null){
						Iterator names = soapViewBean.getParamNames().iterator();
						while(names.hasNext()){
							String name = (String)(names.next());
							String val = request.getParameter(name);
							if (val != null){
								val = val.trim();
							}
							paramValueMap.put(name,val);
						}
						soapViewBean.updateParamValues(paramValueMap);
						//update the port type					
						soapViewBean.setPortType(portType);
						//update the method list
						soapViewBean.setMethodList();
						//update the endpoint and method parameter list
						soapViewBean.setSoapEndpoint(axisProxy.getEndPoint(soapViewBean.getPortType()));
						// A port change always returns the user to HTML form input mode.
						soapViewBean.setHtmlFormStyleInput(true);
						StackLayoutBean stackLayoutBean = soapViewBean.createInputParametersSection(soapViewBean.getParamsDataSet());
						request.setAttribute(STACK_LAYOUT_BEAN, stackLayoutBean);
					}
					soapTxnData.setSoapTestData(BUILD_SOAP_VIEW_BEAN, soapViewBean);
					request.setAttribute(MY_SOAP_VIEW_BEAN, soapViewBean);				
				}catch(Throwable t){
					t.printStackTrace();
					return returnToPageSegment(request, soapTxnData, null, "", 0);			
				}
			}
		}
		if ("SOAP_OK".equals(event)) {
			SoapTxnData soapTxnData = getSoapTxnDataInCache(pageInfo.getServletRequest());
			if (soapTxnData != null){
				try{
					PageForward newPage = null;
					SoapIPBean soapIPBean = new SoapIPBean();
					soapTxnData.setError(false);
					AxisProxyGenerator axisProxy = (AxisProxyGenerator) soapTxnData.getSoapTestData(AXIS_PROXY_GENERATOR);
					//update the UI bean
					BuildSoapViewBean soapViewBean = (BuildSoapViewBean)(soapTxnData.getSoapTestData(BUILD_SOAP_VIEW_BEAN));
					// With no view bean there is nothing to invoke, so null is returned without
					// any message.
					if (soapViewBean == null) {
						if (m_log.isDebugEnabled())
							m_log.debug("soapBean = null");
						return null;
					}
					// axisProxy must have been cached by PARSE_WSDL; if it is missing this call
					// throws and the catch at the end returns to the caller.
					soapIPBean.setWsdlURL(axisProxy.getWsdlURL());	
					//Get the operation from the request
					String opName = request.getParameter("operation");
					String pEndpoint = request.getParameter("endpoint");
					m_log.debug("Endpoint"+pEndpoint);
					if (pEndpoint != null)
						soapViewBean.setSoapEndpoint(pEndpoint.trim());	
					String payloadStr = request.getParameter("payloadTextInput");
					if (payloadStr != null)
						soapViewBean.setPayloadString(payloadStr.trim());
					Map invalidParamsValues = new HashMap();
					//update the parameter values
					HashMap paramValueMap = new HashMap();
					Iterator names = soapViewBean.getParamNames().iterator();
					ArrayList inputs = new ArrayList();
					// Values here are not trimmed; inputs keeps them in getParamNames order
					// because they later become positional invocation arguments.
					while(names.hasNext()){
						String name = (String)(names.next());
						String val = request.getParameter(name);
						paramValueMap.put(name,val);
						inputs.add(val);
						invalidParamsValues.put(name, val);
					}
					//check if the endpoint is null.. if it is return to the same page
					//with an info message
					if (pEndpoint == null || pEndpoint.length() == 0){
						MessageBoxBean mb = new MessageBoxBean();
						mb.setMessageType("error");
						mb.setMessage(srb.getString("BLANK_ENDPOINT_MSG_TEXT"));
						soapViewBean.updateParamValues(paramValueMap);
						request.setAttribute(USER_NAME, request.getParameter(USER_NAME));
						request.setAttribute(PASSWORD, request.getParameter(PASSWORD));
						request.setAttribute(REALM, request.getParameter(REALM));
						StackLayoutBean stackLayoutBean = soapViewBean.createInputParametersSection(soapViewBean.getParamsDataSet());
						request.setAttribute(STACK_LAYOUT_BEAN, stackLayoutBean);
						request.setAttribute("myMessageBean", mb);
						request.setAttribute(MY_SOAP_VIEW_BEAN, soapViewBean);        	
						return null;
					}
					//set the operation name
					soapViewBean.setOperationName(opName);
					// Check if the parameters are valid only based on the mode
					// ie in html form mode
					if (soapViewBean.isHtmlFormStyleInput()){
						m_log.debug("soapViewBean.isHtmlFormStyleInput()==true");
						// The returned map is read as parameter name to "true" for an invalid
						// value, so {qty="true", id="false"} yields one link labelled qty.
						Map invalidParams = soapViewBean.getInvalidParameters(paramValueMap);					
						if ((invalidParams != null) 
								&& (invalidParams.containsValue("true"))){
							request.setAttribute(USER_NAME, request.getParameter(USER_NAME));
							request.setAttribute(PASSWORD, request.getParameter(PASSWORD));
							request.setAttribute(REALM, request.getParameter(REALM));
							soapViewBean.updateParamValues(paramValueMap);
							// The error flag marks the cached transaction data as failed until the
							// next event clears it.
							soapTxnData.setError(true);
							// Put up an error message box listing the parameters with invalid values.
							MessageBoxBean mb = new MessageBoxBean();
							mb.setMessageType("error");
							mb.setMessage(srb.getString("INVALID_PARAMS_MSG_TEXT"));
							mb.setText(srb.getString("INVALID_PARAM_MSG_TITLE"));
							Iterator invalidNames = invalidParams.keySet().iterator();
							while(invalidNames.hasNext()){
								String pName = (String)(invalidNames.next());
								if ("true".equals(invalidParams.get(pName))){
									// Print this name as a link
									LinkBean linkBean = new LinkBean();
									linkBean.setText(pName);
									mb.addIndexedChild(linkBean);
								}
							}
							StackLayoutBean stackLayoutBean = soapViewBean.createInputParametersSection(soapViewBean.getParamsDataSet());
							request.setAttribute(STACK_LAYOUT_BEAN, stackLayoutBean);
							request.setAttribute("myMessageBean", mb);
							request.setAttribute(MY_SOAP_VIEW_BEAN, soapViewBean);
							return null;
						}//end of parameter validation
						// Parameter values are committed only after validation passes.
						soapViewBean.setParamValues(paramValueMap);
					}//no need to validate payload input.				
					else{
						//ie. the payload input need not be validated but should not be null.
						if (payloadStr == null || payloadStr.length() == 0){
							//add an err mess into the request and display this page again (or the user can always cancel)
							MessageBoxBean mb = new MessageBoxBean();
							mb.setMessageType("error");
							mb.setMessage(srb.getString("XML_SOURCE_BLANK_ERROR"));
							soapViewBean.updateParamValues(paramValueMap);
							request.setAttribute(USER_NAME, request.getParameter(USER_NAME));
							request.setAttribute(PASSWORD, request.getParameter(PASSWORD));
							request.setAttribute(REALM, request.getParameter(REALM));
							request.setAttribute("myMessageBean", mb);
							request.setAttribute(MY_SOAP_VIEW_BEAN, soapViewBean);
							return null;						
						}
					}
					//Set the method
					soapViewBean.setMethod();
					//look up the local OMS URL and invoke the operation
					try {
						// Stores the OMS URL in soapTxnData before getPortStub reads it through
						// getOmsURL.
						setLocalEndpoint(request, soapTxnData);
						// Removing both attributes first means the waits below stop only on values
						// set after this point, not on ones left from an earlier call.
						session.removeAttribute("payload");
						session.removeAttribute("soapaction");
						// The session id is passed to getPortStub along with the OMS URL.
						session = request.getSession();
						m_log.debug("session id b4 invoke = "+session.getId());
						m_log.debug("###Selected PortType"+soapViewBean.getPortType());
						
						
						if (soapViewBean.isHtmlFormStyleInput()){
							// Copies the ordered inputs into a String array for positional
							// invocation.
							String[] args = new String[inputs.size()];
							for (int i=0; i< args.length; i++){
								args[i] = (String)(inputs.get(i));
							}
							soapViewBean.invoke(args, axisProxy.getPortStub(soapViewBean.getPortType(), soapTxnData.getOmsURL(), session.getId()));
							//Sleep and wait for action
							for(int i=0; session.getAttribute("payload")==null && i<20;i++){
								Thread.sleep(50);
							}
						}else{
							m_log.debug("### invoking method with null arguments");
							// Payload mode invokes with no argument array and waits the same way,
							// at most 1 second, for "soapaction".
							soapViewBean.invoke(axisProxy.getPortStub(soapViewBean.getPortType(), soapTxnData.getOmsURL(), session.getId()));
							//Sleep and wait for action	
							for(int i=0; session.getAttribute("soapaction")==null && i<20;i++){
								Thread.sleep(50);
							}
						}						
					}catch(Throwable se){
						se.printStackTrace();
					}

					//Send an intrapage message
					newPage = GenSvcUtil.getPageForward(request, soapTxnData.getReturnURL(), null, null, true);
					String realm = request.getParameter(REALM);
					String username = request.getParameter(USER_NAME);
					String password = request.getParameter(PASSWORD);
					// Blank or whitespace-only values become ""; any other value is kept
					// untrimmed.
					if (realm == null || realm.trim().length() == 0)
						realm = "";
					if (username == null || username.trim().length() == 0)
						username = "";
					if (password == null || password.trim().length() == 0)
						password = "";

					String soapAction = (String)(session.getAttribute("soapaction"));
					m_log.debug("###  soapAction"+soapAction);
					if (soapAction == null || soapAction.trim().length() == 0){
						soapAction = "";						
					}else{
						// Strips one leading and one trailing double quote, so "\"urn:op\""
						// becomes urn:op.
						if (soapAction.indexOf("\"") == 0)
							soapAction = soapAction.substring(1, soapAction.length());
						if (soapAction.lastIndexOf("\"") == soapAction.length()-1)
							soapAction = soapAction.substring(0, soapAction.length()-1);
					}
					soapViewBean.setSoapActionURI(soapAction);
					soapViewBean.setRealm(realm);
					soapViewBean.setUsername(username);
					soapViewBean.setPassword(password);
					soapViewBean.setWsdlURL(axisProxy.getWsdlURL());
					TransactionData txnData = soapTxnData.getTxnData();
					// Without transaction data the forward goes back with no message appended.
					if (txnData != null ){
						//Set the values into a transaction data obj.
						String soapPayload = null;
						// The payload comes from the session value set during invocation in HTML
						// form mode, and from the typed text otherwise.
						if (soapViewBean.isHtmlFormStyleInput()){
							soapPayload = (String)session.getAttribute("payload");
						}else{
							pageInfo.getQueryParams();
							soapPayload = soapViewBean.getPayloadString();
						}
						soapViewBean.setSoapPayload(soapPayload);
						m_log.debug("#### soapPayload = "+soapPayload);
						// In template mode, values go through the test metadata conversion per
						// property. Any failure there is logged at debug level, and control goes
						// back to the calling page with an error.
						if (soapTxnData.isTemplateMode()){
							OracleConnection conn = null;
							try{
								conn = ControllerUtil.getConnection(request.getSession().getServletContext(), request);
								TestPropertyReader reader = getMetadata(request.getSession().getServletContext(), request, conn, srb.getString("SOAP_TEST_NAME"));
								if (reader != null){
									TestProperty testProps[] = reader.getAllPropertiesSorted();
									writeTemplateProperties(testProps, soapViewBean, txnData, request.getLocale());
								}
							}catch(Exception e){
								if (m_log.isDebugEnabled()){
									m_log.debug("Caught exception in Template mode"+e.getMessage());
								}
								throw e;
							}finally{
								if (conn != null)
									closeConnection(conn, null, null);
							}
						}else{							
							// Outside template mode, fixed property names are written directly;
							// soap_parameters is always the empty string.
							txnData.setProperty("soap_auth_realm", realm);
							txnData.setProperty("soap_auth_username", username);
							txnData.setProperty("soap_auth_password", password);
							txnData.setProperty("soap_payload", soapPayload);
							txnData.setProperty("soap_endpoint", soapViewBean.getSoapEndpoint());	
							txnData.setProperty("soap_operation", soapViewBean.getOperationName());
							txnData.setProperty("soap_parameters", "");
							txnData.setProperty("soap_action_uri", soapAction);
							txnData.setProperty("soap_wsdl_url", axisProxy.getWsdlURL());
						}	//end of else 

						// changed is set to true here, which distinguishes this return from
						// cancel.
						soapIPBean.setWsdlURL(axisProxy.getWsdlURL());
						soapIPBean.setTxnData(txnData);
						soapIPBean.setChanged(true);
						MessageManager mm = MessageManager.getInstance(request);
						InterPageMessage ipm = new InterPageMessage();
						ipm.setBody(soapIPBean);
						String newUrl = newPage.getPath();
						newUrl = mm.appendToURL(newUrl, ipm);
						newPage.setPath(newUrl);
					}
					// The updated bean is stored back in the cached data before forwarding.
					soapTxnData.setSoapTestData(BUILD_SOAP_VIEW_BEAN, soapViewBean);
					return newPage;
				}catch(Throwable t){
					t.printStackTrace();
					// Any failure, including a rethrown template mode exception, returns with code
					// 0 and an empty WSDL.
					return returnToPageSegment(request, soapTxnData, null, "", 0);
				}
			}
		}
		return null;
	}

	/**
	 * Prepare data.
	 * 
	 * @param pageInfo
	 *        the page info
	 * @returns the page forward
	 */
	protected PageForward prepareData(PageInfo pageInfo)
	throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		// The wizard train is prepared only when a cached SoapTxnData exists for this target.
		SoapTxnData soapTxnData = getSoapTxnDataInCache(request);
		NLSUtil.getBundle(SoapResourceBundle.class.getName(), request);
		if (soapTxnData != null)
			GenSvcUtil.prepareCreateWizardTrain(request, soapTxnData.getWizardMode());
		return super.prepareData(pageInfo);
	}//end of prepareData()

	public String getPageHeader(PageInfo pageInfo) {
		// The bundle title replaces the inherited header whenever the bundle is found.
		String pageHeader = super.getPageHeader(pageInfo);
		ResourceBundle srb = NLSUtil.getBundle(SoapResourceBundle.class.getName(),
				pageInfo.getServletRequest());
		if (srb != null) {
			pageHeader = srb.getString("SOAP_REQUEST_PAGE_TITLE");
		}
		return pageHeader;
	}

	private TestUIIntgMessage getTestUIIntgMessage(HttpServletRequest request){
		// Returns null when no TestPageUIBean is cached for the target.
		TestPageUIBean bean = getTestPageUIBean(request);
		if(bean != null)
			return bean.getTestUIIntgMessage();
		return null;
	}

	private String getTestPageUIBeanCacheKey(HttpServletRequest request){
		// Target name and type come from GenSvcUtil here, unlike getCacheName, which reads raw
		// request parameters with defaults.
		String targetName = GenSvcUtil.getTargetName(request);
		String targetType = GenSvcUtil.getTargetType(request);
		return CacheHelper.getCachedObjectKey(targetName, targetType, TestPageUIBean.class);
	}

	private TestPageUIBean getTestPageUIBean(HttpServletRequest request){
		String cacheKey = getTestPageUIBeanCacheKey(request);
		if(cacheKey != null){
			// The instanceof check turns a missing entry or one of another type into null.
			Object bean = CacheHelper.getCachedObject(request.getSession().getServletContext(), request, cacheKey);
			if(bean instanceof TestPageUIBean)
				return (TestPageUIBean)bean;
		}
		return null;
	}

	public Link[] getNavigatorPath(PageInfo pageInfo) {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		Link link = new Link();
		GenSvcUtil.prepareDefaultProperties(request, link);
		link.setText(getPageHeader(pageInfo));
		link.setName(pageInfo.getPath());
		TestUIIntgMessage intgMessage = getTestUIIntgMessage(request);
		Vector vect = new Vector();
		// Breadcrumbs set earlier take priority; target links are added only in wizard mode
		// without them, and this page's link always comes last, so two breadcrumbs give a path of
		// three.
		if(intgMessage != null){
			Vector breadCrumbs = intgMessage.getBreadCrumbs();
			if(breadCrumbs != null){//bread crumbs are set by the previous controller
				vect.addAll(intgMessage.getBreadCrumbs());
			}else if ("gensvcWizardMode".equals(intgMessage.getNavMode())){
				GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, false, link.getName());
			}
		}
		vect.add(link);
		Link path [] = new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}

	private void writeTemplateProperties(TestProperty[] testProps, 
			BuildSoapViewBean soapBean,
			TransactionData txnData,
			Locale locale){
		// Returns without writing anything when testProps or txnData is null.
		if (testProps == null || testProps == null || txnData == null)
			return;
		Object convertedValue = null;
		// Properties are visited in the reader's sorted order; each name matching one of nine
		// soap_ names gets the converted bean value, and any other name is ignored.
		for (int i=0; i<testProps.length; i++){
			if ("soap_operation".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getOperationName(), true, locale);
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_parameters".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getSoapParameters(), true, locale);
				// For parameters, action URI, realm, username and password, a null converted value
				// is stored as ""; for the other matched names a null is stored as returned.
				if(convertedValue == null)
					convertedValue = "";
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_payload".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getSoapPayload(), true, locale);
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_endpoint".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getSoapEndpoint(), true, locale);
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_action_uri".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getSoapActionURI(), true, locale);
				if (convertedValue == null)
					convertedValue = "";
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_wsdl_url".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getWsdlURL(), true, locale);
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_auth_realm".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getRealm(), true, locale);
				if (convertedValue == null)
					convertedValue = "";
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_auth_username".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getUsername(), true, locale);	
				if (convertedValue == null)
					convertedValue = "";
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}
			if ("soap_auth_password".equals(testProps[i].getPropertyName())){
				convertedValue = MetadataUtil.getPropertyValue(testProps[i], soapBean.getPassword(), true, locale);
				if (convertedValue == null)
					convertedValue = "";
				txnData.setProperty(testProps[i].getPropertyName(), convertedValue);
			}			
		}
	}	
	
	private SoapTxnData createSoapTxnData(SoapIPBean soapipBean) {
		return null;
	}

	/**
	 * Stores the data both in the cache, for later requests, and as a request attribute, for the
	 * rest of this request.
	 */
	private void setSoapTxnDataInCache(HttpServletRequest request, SoapTxnData soapTxnData) {
		String cacheName = getCacheName(request);
		ServletContext context = request.getSession().getServletContext();
		CacheHelper.setCachedObject(context, request, cacheName, soapTxnData);
		request.setAttribute(SOAP_TXN_DATA, soapTxnData);
	}

	private SoapTxnData getSoapTxnDataInCache(HttpServletRequest request) {
		// The request attribute is checked first, so data set earlier in this request wins over
		// the cache.
		Object obj = request.getAttribute(SOAP_TXN_DATA);
		if (obj instanceof SoapTxnData) {
			return (SoapTxnData) obj;
		}
		String cacheName = getCacheName(request);
		ServletContext context = request.getSession().getServletContext();
		// Returns null when nothing is cached under this target's key.
		return (SoapTxnData) CacheHelper.getCachedObject(context, request, cacheName);    
	}

	/**
	 * A missing target becomes "" and a missing type becomes "generic_service", so target=svc1
	 * without a type gives the key for ("svc1", "generic_service").
	 */
	private String getCacheName(HttpServletRequest request) {
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		if(targetName == null) targetName = "";
		if(targetType == null) targetType = "generic_service";
		return CacheHelper.getCachedObjectKey(targetName, targetType, SoapTxnData.class);
	}


	/**
	 * Reads the test metadata for the given test type, from the connection
	 * if one is given, otherwise through the servlet context.
	 * 
	 * @param context
	 * @param request
	 * @param conn
	 * @param testType
	 * @return the property reader, or null if none could be obtained
	 * @throws SQLException
	 * @throws TestMetadataException
	 */
	private TestPropertyReader getMetadata(ServletContext context,
			HttpServletRequest request,
			OracleConnection conn,
			String testType)
	throws SQLException, TestMetadataException {
		TestPropertyReader metadata = null;
		// A supplied connection is preferred; otherwise both context and request are needed, and
		// with neither an error is logged and null returned.
		if (conn != null) {
			metadata = TestMetadataUtil.readProperties(testType, conn);
		} else if (context != null && request != null){
			// Fetch the metadata using the servlet  
			metadata = TestMetadataUtil.readProperties(testType, context, request);
		} else{
			m_log.error("Unable to get TestPropReader");
		}
		return metadata;
	}//end of getMetadata()
	
	/**
	 * Looks up the OMS URL of this host and stores it, with a trailing
	 * slash, in the given transaction data.
	 * 
	 * @param request
	 * @param soapTxnData
	 * @throws Exception
	 */
	private void setLocalEndpoint(HttpServletRequest request, SoapTxnData soapTxnData) 
		throws Exception{
		// This host's OMS name is the key used to look up its OMS URL row.
		String hostURL = Console.getOmsName(request.getSession().getServletContext());
		if (m_log.isDebugEnabled())
			m_log.debug("Got host URL from context : " + hostURL);
		StringBuffer sb = new StringBuffer();
		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		OracleResultSet rs = null;
		try{
			conn = (OracleConnection)(getConnection(request.getSession().getServletContext(), request));
			if (conn != null){
				// Both values are bound as parameters, and NAME is compared in lower case against
				// "oms_url".
				sb.append("SELECT VALUE FROM MGMT_OMS_PARAMETERS WHERE HOST_URL = ?");
				sb.append(" AND lower(NAME) = ?");
				stmt = (OraclePreparedStatement)(conn.prepareStatement(sb.toString()));
				//Empty the string buffer
				sb = new StringBuffer();
				if (stmt != null){
					stmt.setString(1, hostURL);
					stmt.setString(2, "oms_url");
					rs = (OracleResultSet)(stmt.executeQuery());
					if (rs != null && rs.next()){
						// Only the first matching row is read.
						sb.append(rs.getString("VALUE"));
						if (m_log.isDebugEnabled())
							m_log.debug("OMS_URL = " + sb.toString());
					}else{
						m_log.error("Could not get OMS_URL");
					}
				}else{
					m_log.error("Could not create Statement. Could not get OMS_URL");
				}
			}else{
				m_log.error("Unable to get OracleConnection. Could not get OMS_URL");
			}
		}catch(Exception e){
			m_log.error("Caught Exception : "+e.getMessage());
			e.printStackTrace();
		}finally{
			// Statement and result set are closed together with the connection, and only when a
			// connection was obtained.
			if (conn != null)
				closeConnection(conn, stmt, rs);
		}			
		// Appends the trailing slash, so a stored value v becomes "v/".
		sb.append("/");
		if (soapTxnData != null){
			soapTxnData.setOmsURL(sb.toString());
		}
	}//end of setLocalEndpoint()
	
	/**
	 * Gets the connection.
	 * 
	 * @param context
	 *          the context
	 * @param request
	 *          the request
	 * @returns the connection
	 * @throws SQLException
	 *           the sQL exception
	 */
	protected Connection getConnection (
			ServletContext context,
			HttpServletRequest request)
	throws SQLException{		
		Connection con = null;
		ConnectionService connSrv = null;
		// The connection service is looked up from the servlet context on every call.
		connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
		con = connSrv.getConnection(request);
		return con;
	}//end of getConnection()

	/**
	 * Close connection.
	 * 
	 * @param con
	 *          the con
	 * @param stmt
	 *          the stmt
	 * @param result
	 *          the result
	 */
	protected void closeConnection(
			Connection con,
			PreparedStatement stmt,
			ResultSet result) {
		// Closing is delegated to JDBCUtil.close with all three handles in one call.
		JDBCUtil.close(con, stmt, result);
	}

	/**
	 * Creates a statement for the query with the given targets bound.
	 * 
	 * @param con
	 *          the connection
	 * @param params
	 *          the parameters
	 * @param contextTargets
	 *          the targets to bind
	 * @param sql
	 *          the query
	 * @returns the prepared statement
	 * @throws SQLException
	 */
	protected PreparedStatement getStatement(
			Connection con,
			HashMap params,
			IPTarget[] contextTargets,
			String sql) throws SQLException 
	{
		PreparedStatement stmt = null;
		// Target binding is delegated entirely to ElemUtil.getStatementWithTargetBinding.
		stmt = ElemUtil.getStatementWithTargetBinding(con, params, contextTargets, sql);
		return stmt;
	}
}//end of class

package oracle.sysman.eml.ecm.sql;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
 * *********************************************************************
 * 
 * This class is the controller that forwards a SQL search request to the
 * SQL search page.
 * 
 * *********************************************************************
 */

public class SearchSqlPageController extends PageHandler {

	/**
	 * This method handles HTTP GET request. The HttpServletRequest represents
	 * the request the HttpServletResponse encapsulates the communication from
	 * the servlet back to the client.
	 * 
	 * @param servlet_file_name
	 *            a String specifying the name of the servlet
	 * @param session_bean_form_data
	 *            a Map specifying the list of JavaBeans for this servlet
	 * @param query_params
	 *            a Map specifying the Http query parameters
	 * @param servlet_context
	 *            a ServletContext
	 * @param req
	 *            an HttpServletRequest object that contains the request the
	 *            client has made of the servlet
	 * @param res
	 *            an HttpServletResponse object that contains the response the
	 *            servlet sends to the client
	 * @return a PageForward to the page the server should redirect to
	 * @exception java.io.IOException
	 *                , ServletException
	 * */
	@Override
	public PageForward handleRequest(String servlet_file_name,
			Map session_bean_form_data, Map query_params,
			ServletContext servlet_context, HttpServletRequest req,
			HttpServletResponse res) throws IOException, ServletException {
		String error_message = null;
		try {
			// search for the bean that stores the property values
			SearchUsingSqlBean propertyBean = null;

			propertyBean = getData(req, servlet_context, query_params);
			if (propertyBean == null)  // the message body was not a SearchUsingSqlBean, so the submission is ignored
				return null;
			
			String[] eventParams = {"event", "source", "value", "state"};
        	
        	// read the query text from the bean
            String sqlString = propertyBean.getQueryText() ;

            String bundleName = propertyBean.getBundleName();

            String destinationURL = SnapshotUrls.getSearchUsingSqlUrl(
            req, servlet_context, bundleName,sqlString); 
            for (int i=0; i<eventParams.length; i++)
            {
              String param = (String)query_params.get(eventParams[i]) ;
              if (param != null)
                destinationURL += "&"+eventParams[i]+"="+URLUtil.encode(param) ;
            }
            
            int lengthOfUrl = destinationURL.length();
            if(lengthOfUrl <= browserSupportedUrlLength())
            {
            	PageForward pageForward = new PageForward(destinationURL, true);	
            	return pageForward;
            }
            
            // the URL is too long, so pass the bean to the SQL search page in a message
    		String url = IntegrationManager.getPageURL(servlet_context, req,
            		"SQL_SEARCH", new HashMap());

            InterPageMessage interPageMessage = new InterPageMessage();

            interPageMessage.setBody(propertyBean);
            MessageManager messageManager = MessageManager.getInstance(req);
            destinationURL = messageManager.appendToURL(url,
            		interPageMessage);
            
            for (int i=0; i<eventParams.length; i++)
            {
              String param = (String)query_params.get(eventParams[i]) ;
              if (param != null)
                destinationURL += "&"+eventParams[i]+"="+URLUtil.encode(param) ;
            }
            PageForward pageForward = new PageForward(destinationURL, true);
            return pageForward;

		} catch (Exception e) {
			error_message = e.getMessage();
			session_bean_form_data.put("ALERT_TYPE", "error");
			ResourceBundle rb = NLSUtil.getBundle(SearchResourceBundle.class
					.getName(), req);
			String title = rb.getString("MSG_EXPFAILED");
			session_bean_form_data.put("title", title);
			session_bean_form_data.put("message", error_message);
			session_bean_form_data.put("messageType",
					"error");
			String backURL = EcmSessionUtil.prevPageURL(req, "");
			session_bean_form_data.put("backPage", backURL);
			String consoleServletPath = EMServletUtil
					.getConsoleServletPath(servlet_context)
					+ "/";

			String redirectURL = consoleServletPath
					+ URLUtil.getUixURL(req, res, servlet_context,
							"ecm/ecmErrorPage", session_bean_form_data, null);
			PageForward pageForward = new PageForward(redirectURL, true);
			return pageForward;
		}

	}

	/**
	 * This method returns the SearchUsingSqlBean for the request. If the
	 * MessageManager has no message, a new bean is created with the query
	 * text from the query parameters and stored. Otherwise the bean is taken
	 * from the message body; null is returned if the body is not a
	 * SearchUsingSqlBean.
	 * 
	 * @param req
	 *            an HttpServletRequest object that contains the request the
	 *            client has made of the servlet
	 * @param servlet_context
	 *            a ServletContext
	 * @param query_params
	 *            a Map specifying the Http query parameters
	 */
	private SearchUsingSqlBean getData(HttpServletRequest req,
			ServletContext servlet_context, Map query_params) {

		SearchUsingSqlBean beanData = null;

		InterPageMessage interPageMessage = MessageManager.peekMessage(req);
		if (interPageMessage == null) {
			// the query parameters need are fetched
	        String sqlQuery  = (String)query_params.get("sqlQueryText");
	        beanData = new SearchUsingSqlBean();
	        beanData.setQueryText(sqlQuery);
	        beanData.storeData(req, servlet_context);
		} else {
			Object messageBody = null ;
			messageBody = interPageMessage.getBody();
			if (messageBody instanceof SearchUsingSqlBean) {
				beanData = (SearchUsingSqlBean) messageBody;
			}
		}
		return beanData ;
	}

	/**
	 * This method returns the maximum URL length used for a direct redirect.
	 * 
	 */
	public int browserSupportedUrlLength() {
		final int constantUrlLength = 2060;
		return constantUrlLength;
	}

}

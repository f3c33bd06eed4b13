/*
 * Carries a SQL search's query text and client bundle name between pages as the body of an
 * inter-page message. The getters and setters hold the two values, and storeData builds the
 * SEARCH_SQL page URL with this bean attached as the message. The overload taking a PageInfo only
 * unpacks its request and context before doing the same.
 */
package oracle.sysman.eml.ecm.sql;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.util.MessageBeansInterface;

public class SearchUsingSqlBean implements MessageBeansInterface {

	private String m_bundleName = null;
	private String m_queryText = null;
	/**
	 * Null until storeData has run, so getAppendedUrl returns null before then.
	 */
	private String m_AppendedUrl = null;

	public void setBundleName(String p_bundleName) {
		m_bundleName = p_bundleName;
	}

	public String getBundleName() {
		return m_bundleName;
	}

	public void setQueryText(String p_queryText) {
		m_queryText = p_queryText;
	}

	public String getQueryText() {
		return m_queryText;
	}

	public String getAppendedUrl() {
		return m_AppendedUrl;
	}
	
	public void storeData(PageInfo pageInfo) {
		storeData(pageInfo.getServletRequest(), pageInfo.getServletContext());
	}

	public void storeData(HttpServletRequest req, ServletContext servlet_context) {

		// build the SQL search page URL carrying this bean as a message
		InterPageMessage interPageMessage = new InterPageMessage();

		// The body is this bean itself, so the target page reads the query text and bundle name
		// from it.
		interPageMessage.setBody(this);
		MessageManager messageManager = MessageManager.getInstance(req);
		String url = IntegrationManager.getPageURL(servlet_context, req,
				"SEARCH_SQL", new HashMap());
		m_AppendedUrl = messageManager.appendToURL(url, interPageMessage);		
	}
	
}

/*
 * Holds the values a transaction recorder page needs: the absolute URLs it posts to and fetches
 * playback data from, the session id, a play mode and localized messages. The first constructor
 * serves recording: it keeps the session id and points postUrl at the recorder servlet under the
 * context path. The second serves playback: it fills getUrl with the play-data address plus the
 * query text built from params, points postUrl at the results endpoint and picks the play mode.
 * Both constructors take scheme, host and port from the given URL and load the resource bundle,
 * and the getters only read what they stored.
 */
package oracle.sysman.eml.chronos.data;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 *	saves the data to be used in transaction recorder 
 */
public class TxnRecorderData {
	public static final String ORA_BCN_TXN_REC_CAB_FILE = "monitoring/website/txn/OraBcnTxnRec.CAB";
	private static final Category m_log = Category.getInstance("console.csm.target");
	
	private static final String objectID = "clsid:1F3FD8C7-B68B-408A-B462-61EE1CB34B1E";
	private static final String codeBase = "/monitoring/website/txn/OraBcnTxnRec.CAB#version=1,21,0,0";
	/**
	 * Appended after the context path when the recording constructor builds postUrl.
	 */
	private static final String TXN_SERVLET_URL = "/monitoring/website/txn/txnRecorder";
	
	public static final String SERVER_TRACE = "all";
	public static final String NO_TRACE = "NONE";
	ResourceBundle rb = null;
	String sessionID = null;
	String postUrl = null;
	String playBackURL = null;
	String getUrl = null;
	String txnName ;
	private String ctxPath = null;
	/**
	 * Stays NONE unless the playback constructor receives isTraceOn true; the recording
	 * constructor never changes it.
	 */
	String playMode = NO_TRACE;
	/**
	 * Replaced by the constructor's locale; getString reads it for every message lookup.
	 */
	Locale locale = Locale.getDefault();

	public TxnRecorderData(Locale inLocale, String sessionID, String inUrl, String contextPath) 
	throws MalformedURLException, ProtocolNotSuppException {
		this.ctxPath = contextPath;
		this.sessionID = sessionID;
		this.playBackURL = inUrl;
		this.locale = inLocale;

		Map tmp_map = null;
		// A null map is passed, so the parsed string is whatever getURL yields for the bare URL; a
		// malformed result throws MalformedURLException out of the constructor.
		URL url = new URL(URLUtil.getURL(inUrl, tmp_map));
		if (url != null) {
			String proto = url.getProtocol();
			String machine = url.getHost();
			int port = url.getPort();
			if(port <= 0) {
	            postUrl =  proto.trim() + "://" 
	                       + machine.trim() 
	                       + ctxPath
	                       + TXN_SERVLET_URL;
	    	}
	    	else {
				postUrl =  proto.trim() + "://" 
					+ machine.trim() 
					+ ":" + Integer.toString(port).trim()
					+ ctxPath
					+ TXN_SERVLET_URL;
			}
		}
        // Kept only for getRecorderTitle; the alert, error and confirm lookups load the bundle
        // again through getString.
        rb = ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(), inLocale);
	}
	
	public TxnRecorderData(Locale inLocale, 
						   String inUrl, 
						   String basePath,
						   String contextPath, 
						   Map params,
						   boolean isTraceOn) 
	throws MalformedURLException, ProtocolNotSuppException {
		this.ctxPath = contextPath;
		this.playBackURL = inUrl;
		// The same generated string is parsed here and searched for its query text further down.
		String url_str = URLUtil.getURL(inUrl, params);
		URL url = new URL(url_str);
		this.locale = inLocale;

		if (url != null) {
			String proto = url.getProtocol();
			String machine = url.getHost();
			int port = url.getPort();


			// Same port rule as the other constructor, but rooted at the trimmed basePath rather
			// than the context path; the result ends with '?' so query text can follow.
			if(port <= 0) {
				getUrl =  proto.trim() + "://" 
				+ machine.trim() 
				+ basePath.trim() + "/" + "monitoring/website/txn/txnPlayData"
				+ "?";
			}
			else {
				getUrl =  proto.trim() + "://" 
				+ machine.trim() 
				+ ":" + Integer.toString(port).trim()
				+ basePath.trim() + "/" + "monitoring/website/txn/txnPlayData"
                + "?";
			}
			if(params != null && !params.isEmpty()) {
			  int param_idx = url_str.indexOf('?');
			  if (param_idx > 0) {
				 getUrl +=  url_str.substring(param_idx+1) + "&";
			  }
		    }
			if (m_log.isDebugEnabled()){
				m_log.debug("getUrl "+getUrl);
			}
			// The results address carries event=pbResults as its only query parameter.
			if(port <= 0) {
				postUrl =  proto.trim() + "://" 
				+ machine.trim() 
				+ basePath.trim() + "/" + "webapp/e2e/trace/postresults"
				+ "?" + "event" + "=" + "pbResults";
			}
			else {
				postUrl =  proto.trim() + "://" 
				+ machine.trim() 
				+ ":" + Integer.toString(port).trim()
				+ basePath.trim() + "/" + "webapp/e2e/trace/postresults"
				+ "?" + "event" + "=" + "pbResults";
			}
			if (m_log.isDebugEnabled()){
				m_log.debug("postUrl "+postUrl);
			}

		}
        rb = ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(), inLocale);
        if (isTraceOn) {
        	playMode = SERVER_TRACE;
        }
	}

	/**
	 * Reads the bundle loaded in the constructor directly, so a missing key throws
	 * MissingResourceException here, unlike the getString based lookups, which return null.
	 */
	public  String getRecorderTitle() {
		return rb.getString("TXN_RECORDER_TITLE");
	}
	
	/**
	 * Supplies type, target and event=verifyUserAction, adds txnId only when it is non-null, and
	 * lets URLUtil.getURL combine them with the stored playback URL.
	 */
	public String getPlayBackURL(String targetName, String targetType,
			String txnId) {
		Map params = new HashMap();
		params.put("type", targetType);
		params.put("target", targetName);
		params.put("event", "verifyUserAction");
		if (txnId != null)
		  params.put("txnId", txnId);
		return URLUtil.getURL(playBackURL, params);
	}

	public String getRecorderObjID() {
		return objectID;
	}
	public String getPlayMode() {
		return playMode;
	}

	public String getCodeBase() {
		// Prefixes the context path, so a context path of /em yields a code base starting with
		// /em/monitoring/website/txn/.
		return ctxPath +codeBase;
	}

	public String getSessionID() {
		return sessionID;
	}
	
	public String getGetURL() {
		return getUrl;
	}
	public String getPostURL() {
		if (m_log.isDebugEnabled()){
			m_log.debug("postUrl "+postUrl);
		}
		return postUrl;
	}
	
	public String getTxnName() {
		return txnName;
	}
	public void setTxnName(String inTxnName) {
		txnName = inTxnName;
	}
	
	/**
	 * Ids 1 to 7 select TXN_REC_ALERT_1 to TXN_REC_ALERT_7; any other id, including 0 and
	 * negatives, falls back to TXN_REC_ALERT_0.
	 */
	public String getRecAlertMsg(int id) {

		switch (id) {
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
	 * Ids 1 to 7 select TXN_REC_ERR_1 to TXN_REC_ERR_7 and 8 the unknown-step text; 100 and every
	 * other id give the interrupted message.
	 */
	public String getRecErrMsg(int id) {
		switch (id) {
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

	public String getRecConfirmMsg() {
		return getString(WebsiteResourceBundle.class.getName(), "TXN_REC_CONFIRM");
	}
	
	/**
	 * Returns null instead of throwing when either argument is null or the key is absent, logging
	 * the absent key; the bundle is looked up with the locale stored by the constructor.
	 */
	private String getString(String className, String str){
		   String value = null;
		   if(className == null || str == null){
		      return value;
		   }
		   try{
			  value = ResourceBundle.getBundle(className, locale).getString(str);
		   }
		   catch(MissingResourceException ex){
			  m_log.error("Missing Resource "+ ex.getMessage(), ex);
		   }
		   return value;
	 }

}

/*
 * Holds the data for a page that shows transaction results. The constructor checks the transaction
 * id and recorder data, then init reads the ctxType parameter and the localized
 * results-not-available message from the request. Target name and type arrive later through
 * setters, and getFormDest turns them into the form URL. setError switches the page to its error
 * node.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TxnRecorderData;
import oracle.sysman.eml.webapp.WebappStr;

public class ShowResultsData 
{
	TxnRecorderData txnRecorderData;
	
	String txnId;
	 
	String header;
	 
	String formDest = null;
	
	private String nodeValue = "okNode";
	private String errorMessage = null;
	private String playResultsNotAvailMsg = null;
	 
	private String tgtName;
	private String tgtType;
	private String ctxType;
	private String basePath;
	

	/**
	 * Builds an empty instance with no checks and no request data; every field keeps its default.
	 */
	public ShowResultsData() throws Exception
	{

	}

	public ShowResultsData(HttpServletRequest request, String id, 
	    TxnRecorderData txnRecData, String basePath) 
	    throws Exception
	{
       
	   if (id == null || id.length() == 0)
	   {
	      throw new Exception ("Invalide Argument Exception: Transaction ID");
	   }
	  
	   if (txnRecData == null) 
	   {
	      throw new Exception ("Invalide Argument Exception: TxnRecorderData");
	   } 

      this.txnId = id;
      this.txnRecorderData = txnRecData;
      
      init(request, basePath);
	}

	private void init(HttpServletRequest request, String basePath) 
	{
	   this.basePath = basePath;
	   this.ctxType = request.getParameter("ctxType");
	   
	   this.playResultsNotAvailMsg = WebappStr.getMessage(request, 
	                                           "PB_RESULTS_NOT_AVAIL_MSG");
	} 
   

	/**
	 * Values that were never set go into the map as null; event is always Continue.
	 */
	public HashMap initParams()
	{
	    HashMap params = new HashMap();
       
	    params.put("target", tgtName);
	    params.put("type", tgtType);
	    params.put("ctxType", ctxType);
	    params.put("event", "Continue");
	    
	    return params;
	} 
   
	public String getTxnID()
	{
	    return txnId;
	}
	
	public String getPlayResultsNotAvailMsg()
	{
	    return playResultsNotAvailMsg;
	} 

	public String getHeader()
	{
	    return this.header;
	}
   
	public TxnRecorderData getTxnRecorderData()
	{
	    return this.txnRecorderData;
	}
   
	public void setHeader(String inHeader)
	{
	    this.header = inHeader;
	}
   
	/**
	 * The URL is built on the first call and then cached, so the target name and type must be set
	 * before that call; later changes to them do not reach the URL.
	 */
	public String getFormDest()
	{
	    if (formDest == null)
	    {
	        // basePath is joined without a separator, so "/em/" gives
	        // "/em/webapp/e2e/trace/showresults".
	        formDest = URLUtil.getURL(basePath + "webapp/e2e/trace/showresults", 
                                   initParams());
	    }
	    return formDest;
	} 

	public String getTargetName()
	{
	    return tgtName;
	}
   
	public void setTargetName(String tgt)
	{
	   tgtName = tgt;
	}

	public String getTargetType()
	{
	    return tgtType;
	}
   
	public void setTargetType(String type)
	{
	    tgtType = type;
	}
	
	public String getCtxType()
	{
	    return ctxType;
	}

	public void setError(String errMsg)
	{
	    nodeValue = "errNode";
        
	    // A null message becomes an empty string, and the node still switches to "errNode".
	    if (errMsg == null)
	    {
	        errorMessage = "";
	    }  
   
	    else
	    {
	        errorMessage = errMsg; 
	    }  
	} 

	public String getNodeValue()
	{
	    return nodeValue;
	}
}

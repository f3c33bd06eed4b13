/*
 * Static page-event handlers for the agent configuration pages: each takes the Baja context, the
 * page and the event, reads request parameters, and returns an EventResult for the same page. The
 * handlers share state through the session CacheManager: gotoTable moves the paging start of a
 * cached table, while doRefresh and doPing drop cached entries, including tgtList_cache, which
 * gotoTable reads for emdTable. Results for the page to show go out as request attributes, such as
 * the ping status from doPing and the upload message from doUploadNow.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Event handlers for the agent configuration pages.
 */
public class EmdConfigEvents 
{
    /**
     * Shared logger; gotoTable writes its trace lines at error level, so they appear whenever
     * error logging is on.
     */
    private static final Category m_log = 
                    Category.getInstance( EmdConfigEvents.class );
	
	public static EventResult gotoTable(final BajaContext context, final Page page,
																 final PageEvent event)
	{
				
		// The pager posts a 1-based position; a missing or non-numeric value throws
		// NumberFormatException before any cache work.
		int start = Integer.parseInt(event.getParameter("value")); 		
		CacheManager cacheMgr = (CacheManager)
				ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = context.getServletRequest().getSession();
		String tableName = event.getParameter("source");
		DictionaryData cacheData = null;
		m_log.error("start : " + start + "\n" + "tableName : " + tableName + "\n");		
		// The source parameter picks the cache key: emdTable reads tgtList_cache, unconfigTable
		// reads the page name plus _emdTable, and any other source reads the page name plus
		// _agtsMetricErrTable. A missing source throws NullPointerException here.
		if(tableName.equals("emdTable"))
		{
			 cacheData = (DictionaryData) 
				cacheMgr.getCachedObject(session, "tgtList_cache");
		}
		else if(tableName.equals("unconfigTable"))
		{
			 cacheData = (DictionaryData) cacheMgr.getCachedObject(session,
						page.getName()+"_"+"emdTable");
		}
		else
		{
			 cacheData = (DictionaryData) cacheMgr.getCachedObject(
						 session,page.getName()+"_"+"agtsMetricErrTable"); 
		}
		m_log.error("cacheData : "+cacheData);
		// With nothing cached, or with a start of 0 or less, the table is left as it was and the
		// page is just shown again.
		if(cacheData != null )
		{	
			GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null,"row");
			if(start > 0 )
			{	
				// Converts to the list's 0-based start; for example, value 21 becomes start 20.
				list.setStart(start - 1);

				cacheData.put("blockSize", list.getBlockSize() + "");
				cacheData.put("minValue","1");
				cacheData.put("maxValue",list.getMax() + "");
				// The paging values are stored back as strings, and value is recomputed from the
				// list's start instead of being copied from the request, so the pager shows the
				// start the list actually kept; with start 20 this writes 21.
				cacheData.put("value",(list.getStart() + 1) + "");
			}
		}
		
		return new EventResult(page);
	}

    public static EventResult doNull(final BajaContext context,
                                      final Page page,
                                      final PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();
        // Only the upload error page gets returnUrl copied from the event into a request
        // attribute; the help topic below is set for every page.
        if(page.getName().equals("admin/rep/emdConfig/uploadError"))
        {
            String returnUrl = event.getParameter("returnUrl");
            req.setAttribute("returnUrl",returnUrl);
        }
        Help.setHelpTopic(context,"oem_admin_cs_oms_agents_host");
        return new EventResult(page);
    }
    public static EventResult doRefresh(final BajaContext context,
                                        final Page page,
                                         final PageEvent event)
    {
       HttpServletRequest req = context.getServletRequest();
       CacheManager cacheMgr = (CacheManager)
                ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
       HttpSession session = context.getServletRequest().getSession();
       //clear the cache for the page
       cacheMgr.resetCachedObject(session, page.getName());
       // tgtList_cache is dropped as well, so a later gotoTable on emdTable finds no cached data
       // until something caches it again.
       cacheMgr.resetCachedObject(session,"uploadCache");
       cacheMgr.resetCachedObject(session,"tgtList_cache");
       // The metric errors page keeps the agent URL cache; every other page drops it too.
       if(!page.getName().equals("admin/rep/emdConfig/emdMetricErrors"))
         cacheMgr.resetCachedObject(session,"emdurl_cache");
       return new EventResult(page);
    }

    public static EventResult doPing(final BajaContext context,
                                                final Page page,
                                                final PageEvent event)
    {
        ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class,null);
        HttpServletRequest req = context.getServletRequest();
        HttpSession session = context.getServletRequest().getSession();
        CacheManager cacheMgr = (CacheManager)
               ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");

        ResourceBundle bundle =
                          NLSUtil.getBundle(oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg.class.getName(),req);

        String emdUrl = event.getParameter("emdUrl");
        String errMsg = null;
        EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
        Exception ex = null;
        boolean pingStatus =false;
        try
        {
            // Only CommException is caught and logged; any unchecked exception from ping leaves
            // this handler.
            pingStatus = emdClt.ping();
        }catch(CommException e)
        {
            m_log.error(e,e);
            ex = e;
        }

        Boolean status = Boolean.FALSE;
        // On a communication failure the page gets pingError, the exception text and the type
        // error, with pingStatus FALSE; otherwise pingStatus is TRUE only when ping returned true.
        if(ex != null)
        {
            errMsg = ex.toString();
            req.setAttribute("pingError","true");
            req.setAttribute("pingErrMsg",errMsg);
            req.setAttribute("pingErrMsgType","error");
            req.setAttribute("pingStatus",status);
        } else
        {
            if(pingStatus)
                status = Boolean.TRUE;

            req.setAttribute("pingStatus",status);
        }

        // The page cache and tgtList_cache are reset whether or not the ping succeeded.
        cacheMgr.resetCachedObject(session, page.getName());
        cacheMgr.resetCachedObject(session,"tgtList_cache");

       return new EventResult(page);
     }

    public static EventResult doUploadNow(final BajaContext context,
                                          final Page page,
                                          final PageEvent event)
    {
       ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class,null);
        HttpServletRequest req = context.getServletRequest();
        HttpSession session = context.getServletRequest().getSession();
        CacheManager cacheMgr = (CacheManager)
               ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");

        ResourceBundle bundle =
                          NLSUtil.getBundle(oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg.class.getName(),req);

        String emdUrl = event.getParameter("emdUrl");
        String errMsg = null;
        EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);
        Exception ex = null;
        try
        {
            // OperationException and CommException are both caught without logging, and their text
            // becomes the page message.
            emdClt.uploadData();
        }catch(OperationException e)
        {
            ex = e;
        }catch(CommException e)
        {
            ex = e;
        }

        if(ex != null)
        {
            errMsg = ex.toString();
            req.setAttribute("uploadClicked","true");
            req.setAttribute("uploadMsg",errMsg);
            req.setAttribute("uploadMsgType","error");
        } else
        {
            errMsg = bundle.getString("UPLOAD_SUC_MSG");
            String lastAttemptedUpload = null;
            try
            {
              // A failure while reading the status is only logged; a null result, a missing
              // LAST_ATTEMPTED_UPLOAD entry or an exception all fall back to the UNAVAIL text, so
              // lastLoadTime is always set after a successful upload.
              Properties props = emdClt.getUploadManagerStatus();
              if(props != null)lastAttemptedUpload = props.getProperty( "LAST_ATTEMPTED_UPLOAD" );
            }catch(Exception e){ m_log.error(e.getMessage());}

            if(lastAttemptedUpload == null)lastAttemptedUpload = bundle.getString( "UNAVAIL" );
            req.setAttribute("uploadClicked","true");
            req.setAttribute("uploadMsg",errMsg);
            req.setAttribute("uploadMsgType","info");
            req.setAttribute("lastLoadTime",lastAttemptedUpload);
        }

        return new EventResult(page);
    }

}

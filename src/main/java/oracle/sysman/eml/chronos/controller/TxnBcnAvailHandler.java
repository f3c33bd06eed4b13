/*
 * Serves the beacon availability segment for a transaction and keeps one TxnBcnAvailViewBean per
 * target name and type in the CacheHelper cache, so the bean lasts across requests.
 * getPageSegmentBean supplies a cached or new bean. handleEvent applies sort, paging, period or
 * refresh events to that bean. prepareData makes sure a bean exists, reloads its data from the
 * database only when the RefreshData request attribute is Boolean.TRUE, and points the segment at
 * its JSP.
 */
package oracle.sysman.eml.chronos.controller;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.chronos.data.TxnBcnAvailViewBean;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.ctrl.SvcCompAvailHandler;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TxnBcnAvailHandler extends PageSegmentHandler
{
	private static final Category m_log = Category.getInstance(TxnBcnAvailHandler.class.getName());

	
	/**
	 * The key is built only from the target and type request parameters plus the bean class, so
	 * every request for the same target shares one cached bean.
	 */
	private String getCacheKey(HttpServletRequest request) 
    {
    	String targetName = request.getParameter("target");
    	String targetType = request.getParameter("type");  	
    	
	    String key = CacheHelper.getCachedObjectKey(targetName,targetType,TxnBcnAvailViewBean.class);
	    return key;
    }
	
	
	/**
     * Override to return bean stored in cache if available.
     *
     * @see PageSegmentHandler#getPageSegmentBean(PageSegmentContext,boolean)
     */
	@Override
	protected Object getPageSegmentBean(PageSegmentContext ctx, boolean usePrivateCache)
	{		
		
		HttpServletRequest request = ctx.getHttpServletRequest();		
		String key = getCacheKey(request);		
		TxnBcnAvailViewBean ui_bean = (TxnBcnAvailViewBean)CacheHelper.getCachedObject(request.getSession().getServletContext(), request, key);
						
		//prepare/re-prepare, if null or non-private cache
		if((ui_bean == null) || (!usePrivateCache))
		{			
			ui_bean = new TxnBcnAvailViewBean(ctx);
			CacheHelper.setCachedObject(request.getSession().getServletContext(), request, key, ui_bean);
			ctx.setPageSegmentBean(ui_bean);
			SvcCompAvailHandler.setRefreshTrue(request);
		}
		
		//attach the current request every time
		if(ui_bean != null)
		{
			ui_bean.setRequest(request);
		}
		
		return ui_bean;
	}
	
	
	  @Override
	    protected PageForward handleEvent(PageSegmentContext psc)
	    {
	        final HttpServletRequest request = psc.getHttpServletRequest();
	        String event = request.getParameter("event");
	        // With no event parameter the request counts as Refresh, unless it carries pageType,
	        // because the period branch is tested before Refresh.
	        if(event == null)
	        {
	        	event = "Refresh";
	        }
	        final TxnBcnAvailViewBean ui_bean = (TxnBcnAvailViewBean)psc.getPageSegmentBean();	        
	        // Sort and goto are tested first, so a pageType parameter on such a request does not
	        // change the period.
	        if("sort".equals(event) ||"goto".equals(event) )
	        {
	        	if(ui_bean!=null && ui_bean.getTable()!=null)
	            	ui_bean.getTable().handleEvent(psc.getHttpServletRequest());
	        }
	        else if("CHANGE_PERIOD".equals(event) ||
	        		 request.getParameter("pageType") != null)
	        {	        	
	        	String period = request.getParameter("pageType");
	            if(period != null && ui_bean!=null)
	            {
	            	ui_bean.setPeriod(period);
	            	SvcCompAvailHandler.setRefreshTrue(request);
	            }            
	        }	    
	        else if ("Refresh".equals(event))
	        {
	        	// Dropping both the cache entry and the segment bean makes prepareData build a new
	        	// bean for this request.
	        	String key = getCacheKey(request);	        	
	    		CacheHelper.cleanCache(request.getSession().getServletContext(), request, key);
	    		psc.setPageSegmentBean(null);
	    		SvcCompAvailHandler.setRefreshTrue(request);
	        }
	        return super.handleEvent(psc);
	    }

	  
	  

	  /**
	   * A GenSvcException is logged and passed to GenSvcUtil.handleException instead of
	   * propagating; the finally block closes the connection on both paths, including the early
	   * return.
	   */
	  private void refreshData(PageSegmentContext psc, TxnBcnAvailViewBean ui_bean)
      {
		     
		  final HttpServletRequest request = psc.getHttpServletRequest();
		  
		  
		  
		  OracleConnection conn = null;
	        try 
	        {

	        	conn = GenSvcUtil.getConnection(request);
	        	ui_bean.prepareData(psc,conn); 

	        }
	        catch (GenSvcException e) 
	        {
	        	   m_log.error(e.getMessage(), e); 
	        	   GenSvcUtil.handleException(request, e);
	        	   return; 
	        }
	        finally 
	        {
	        	JDBCUtil.close(conn);
	        }
		  
		

      
      }
	
	
	  /**
	  Generate the html fragment for the Availability data for a transaction.
	  **/
	  @Override
	  protected PageForward prepareData(PageSegmentContext psc)
	  {

		  final HttpServletRequest request = psc.getHttpServletRequest();
		         

		  String key = getCacheKey(request);
		  
		  TxnBcnAvailViewBean ui_bean = (TxnBcnAvailViewBean ) psc.getPageSegmentBean();
		  
	        // The bean is null after a Refresh event, so a new one is built and cached under the
	        // same key that getPageSegmentBean uses.
	        if(ui_bean == null)
	        {
	        	ui_bean = new TxnBcnAvailViewBean(psc);
	        	CacheHelper.setCachedObject(request.getSession().getServletContext(), request, key, ui_bean);
	        	psc.setPageSegmentBean(ui_bean);   
	        } 
	        
	        
	        // A missing attribute or any value other than Boolean.TRUE keeps the bean's current
	        // data.
	        if(java.lang.Boolean.TRUE.equals(request.getAttribute("RefreshData")))
	        {
	        	refreshData(psc,ui_bean); 
	        }
	       
	      
	        psc.setAttribute("TxnBcnAvailViewBean", ui_bean);		  
	        psc.setFileName("/monitoring/website/txn/txnBcnAvailSegment.jsp");
	        ui_bean.saveCachedPageProperties(psc);
	        
		  
		   return super.prepareData(psc);
	  }	 
	  

	    
	  
	  
}

/*
 * Serves the task details page of a job run by loading a TaskBean for the step named by the stepId
 * property and caching it in the session under that stepId for 300000. handleEvent and prepareData
 * share that cache entry. Tree navigation events (expand, collapse, paging) keep the cached bean,
 * while any other event drops it and carries over only the hierarchical grid state. prepareData
 * builds the execution tree once per cached bean and puts it on the request inside a
 * JobExecutionData named allMetrics. The doExecFilter event becomes a forward back to the task
 * page with the filter values as URL parameters.
 */
package oracle.sysman.eml.jobs.results;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TaskDetailsController extends PageHandler 
{

    private static final Category m_log = Category.getInstance(TaskDetailsController.class);

    /**
     * Key of the TaskBean inside the per-step cache map; that map also holds CurrentStepsCount and
     * whatever RunDetailsBean.preserveHGridStateInfo writes into it.
     */
    private final String cachedObjName = "JOB_EXECUTION_OBJECT_CACHE";


public   Map filterPageProperties(String path,Map candidates) throws IllegalArgumentException  
{
    Map newProps = super.filterPageProperties( path, candidates );

    Object[] keepKeys = {"execId",
			 "stepId",
                         "showRun",
			 "filterStatus",
			 "filterTgtName",
			};


    // Adds these five named properties from candidates to the map the base class returned; false
    // is passed straight through to keepSpecificPageProperties.
    keepSpecificPageProperties(candidates, newProps, keepKeys, false);
    return newProps;
}


    protected String getPageHeader(PageInfo pageInfo)
    {
        super.getPageHeader( pageInfo );
        pageInfo.getServletRequest();
	// The header is the summaryHeader property; the base class result is ignored.
	String s = JobUtil.getProperty(pageInfo,"summaryHeader");
	return s;	
    }

    protected PageForward prepareData(PageInfo info)
            throws ServletException, IOException 
    {    
	HttpServletRequest request  = info.getServletRequest();
	request.setAttribute("statusList",JobUtil.getResultsJobStatusAndBucketList(request));

        Connection conn = null;
	TaskBean tb = null;

	request.setAttribute("filterStatus",JobUtil.getProperty(info,"filterStatus"));
	request.setAttribute("filterTgtName",JobUtil.getProperty(info,"filterTgtName"));

	ServletContext context = request.getSession().getServletContext();
	String stepId = JobUtil.getProperty(info, "stepId");

	if (m_log.isDebugEnabled())
	    m_log.debug("Entering  prepareData of TaskDetails  stepId  "+stepId);
	//
	// use the stepId as the cache name
	//
	String cacheReferName = (stepId ==null) ? "": stepId;

	CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
	Map cachedObj = (Map)cacheManager.getCachedObject(request.getSession(),cacheReferName);
	// A cached map that already holds a TaskBean skips the database. Otherwise an existing map is
	// reused, since it may hold only grid state written by handleEvent, or a new one is created.
	if (cachedObj !=null && cachedObj.get(cachedObjName)!=null){

	    tb = (TaskBean) cachedObj.get(cachedObjName);
	} else {	     
	    if (cachedObj== null )
		cachedObj = new HashMap();
	    try {
		tb = new TaskBean();
		JobUtil.getProperty(info, "jobName");
		// The loaded bean and its fetched step count go into the cache map, and the count also
		// goes onto the request; the map is then cached for 300000.
		conn = JobUtil.getConnection(info);
		tb.load(conn,stepId);
		cachedObj.put(cachedObjName,tb);
		cachedObj.put("CurrentStepsCount", Integer.toString(tb.getFetchedStepsCount()));
		request.setAttribute("CurrentStepsCount", Integer.toString(tb.getFetchedStepsCount()));
		cacheManager.setCachedObject(request.getSession(),cacheReferName,cachedObj,300000);	    	
	    } catch (SQLException m) {
                // On a database failure the message is added to the request's errors table and
                // processing continues with the unloaded bean; setCachedObject is skipped, so
                // nothing new is cached.
                m_log.error("SQLException in TaskDetailsController.prepareData" , m);
                Hashtable error = JobUtil.getHashtable(request, "errors");
                error.put("page attribute error", JobUtil.getExceptionMessage(m));
	    } finally {
               	// Runs whether or not loading succeeded.
               	JDBCUtil.close(conn);
	    }
	}
		

	JobExecutionData je = new JobExecutionData(request);
	
	String filterStatus = JobUtil.getProperty(info,"filterStatus");
	String filterTargetName = JobUtil.getProperty(info,"filterTgtName");
   
   //root node will be cached in tb bean. 
   DictionaryData rootNode = tb.getRootNode();
   // The tree is built with this request's filter values only when the bean has none yet. A reused
   // bean keeps its earlier tree, which is why handleEvent clears the cache on doExecFilter before
   // the filters change.
   if (rootNode == null){
	   rootNode=tb.processExecution(request,filterTargetName,filterStatus);	
	   tb.setRootNode(rootNode);
	}	
	
	je.setRootNode(rootNode);
        
	Map m = je.getDisplayMap();

	m.put("col1",tb.getSumCol1());
	m.put("col2",tb.getSumCol2());
	request.setAttribute("allMetrics", je);
	je.handleAllExecutionEvent(request);

       	// A non-null forward from the base class is returned at once, without setting the help
       	// topic; otherwise the help topic is set and null is returned.
       	PageForward thePage = super.prepareData( info );
        
	if (thePage != null)
	    return thePage;

	Help.setHelpTopic(request,"oemjobs_cs_task_details");

	 if (m_log.isDebugEnabled())
		m_log.debug("Leaving prepareData of TaskDetails  stepId  "+stepId);
        
	return thePage;
    }

    private String getTaskPage()
    {
	return "jobs/task";
    }

    //
    // detect the event which need to keep the cache
    //
    private boolean keepCache(PageInfo info)
    {
	 // True only for expand, collapsed, expandAll, collapseAll, next and previous. Any other
	 // event, including doExecFilter or no event at all, makes handleEvent drop the cached bean.
	 String eventName = JobUtil.getProperty(info, "event");

	 if (eventName!=null && (eventName.equals("expand")||eventName.equals("collapsed")||eventName.equals("expandAll")||
		eventName.equals("collapseAll")||eventName.equals("next")||eventName.equals("previous")))
		return true;
	 else
		return false;		

    }


  private boolean doHandle(PageInfo info)
  {
         // Matches the same events as keepCache plus doExecFilter.
         String eventName = JobUtil.getProperty(info, "event");
	 if (eventName!=null && (eventName.equals("expand")||eventName.equals("collapsed")||eventName.equals("expandAll")||
		eventName.equals("collapseAll")||eventName.equals("doExecFilter")||eventName.equals("next")||eventName.equals("previous")))
		return true;
	 else
		return false;		
  }

    protected PageForward handleEvent(PageInfo info)
            throws IOException, ServletException 
    {
        HttpServletRequest request  = info.getServletRequest();
	ServletContext context = info.getServletContext();
    
        String eventName = JobUtil.getProperty(info, "event");

	info.getPath();
        PageForward thePage = null;

	String stepId = JobUtil.getProperty(info, "stepId");

	if (m_log.isDebugEnabled())
		m_log.debug("Entering  handleEvent of TaskDetails  stepId  "+stepId+" Event $"+eventName);
	String cacheReferName = (stepId ==null) ? "": stepId;

	 // The old map is first passed to retriveHGridLastStateInfo, then removed. A fresh map without
	 // a TaskBean gets grid state through preserveHGridStateInfo with false and is cached for
	 // 300000, so the next prepareData reloads the bean from the database.
	 if (!keepCache(info)){
        	CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
	 	Map cachedObj = (Map)cacheManager.getCachedObject(request.getSession(),cacheReferName);
		// retrieve H grid last state info
		RunDetailsBean.retriveHGridLastStateInfo(cachedObj, request);

	 	cacheManager.removeCachedObject(request.getSession(),cacheReferName);
		
	 	cachedObj = new HashMap();
	 	RunDetailsBean.preserveHGridStateInfo(cachedObj, request, false);
	 	cacheManager.setCachedObject(request.getSession(),cacheReferName,cachedObj,300000);	    	

	 } else {
        	
	 	CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
	 	Map cachedObj = (Map)cacheManager.getCachedObject(request.getSession(),cacheReferName);
		// On navigation events the existing map, bean and tree included, stays and only its grid
		// state is updated, with true.
		RunDetailsBean.preserveHGridStateInfo(cachedObj, request, true);
	 }

	// handle the execution filter event
	if (eventName!=null && eventName.equals("doExecFilter"))
	{
	    // Only non-empty estatus and tname become filterStatus and filterTgtName. showRun is sent
	    // as the fixed value showRun whenever present. stepId and execId are copied when non-null.
	    // For example, estatus=Failed with an empty tname yields filterStatus=Failed plus the ids.
	    Hashtable params = new Hashtable();
	    String status = JobUtil.getProperty(info, "estatus");
	    if (status!=null && status.length()>0)
			params.put("filterStatus",status);
	    String tgt = JobUtil.getProperty(info, "tname");
	    if (tgt!=null && tgt.length()>0)
			params.put("filterTgtName",tgt);

            String viewChoice =  JobUtil.getProperty(info, "showRun"); 
	    if (viewChoice!=null) {
			params.put("showRun","showRun");
	    }

	    if (stepId!=null)
			params.put("stepId",stepId);

    	    String reqExecId = JobUtil.getProperty(info, "execId");
 	    // execId is put in only when present, like stepId.
 	    if (reqExecId!=null)
 			params.put("execId",reqExecId);
	    // The forward points to jobs/task under the servlet context path, carrying those
	    // parameters.
	    String taskPage = ServletUtil.getServletContextPath(request,getTaskPage());

	    String destPage = URLUtil.getURL(  
			taskPage , params, null);

           thePage = new PageForward(destPage,true);

	    

		if (m_log.isDebugEnabled())
		m_log.debug("Leaving handleEvent of TaskDetails  stepId  "+stepId+" Event $"+eventName);


            return thePage;

	}

	if (m_log.isDebugEnabled())
		m_log.debug("Leaving handleEvent of TaskDetails  stepId  "+stepId+" Event $"+eventName);

      // Every event other than doExecFilter returns null here, after the cache adjustment above.
      return thePage;
    }



	public Link[] getNavigatorPath(PageInfo info)
	{
		HttpServletRequest request  = info.getServletRequest();
		Link[] ln = null;

        	try {
                	// Copies the Vector of links from TaskBean into an array; on SQLException the
                	// error goes into the request's errors table and null is returned.
                	Vector  links = TaskBean.getNavigatorLinks(request);
			ln = new Link[links.size()];
			for (int i=0;i<ln.length;i++)
				ln[i]=(Link)links.get(i);
        
        	} catch(SQLException e) {

               		m_log.error(e,e);
               		Hashtable error = JobUtil.getHashtable(request, "errors");
               		error.put("page attribute error", JobUtil.getExceptionMessage(e));

		} 
        return ln;

	}


}

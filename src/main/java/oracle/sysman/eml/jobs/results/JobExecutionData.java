/*
 * Holds the state for one job run details page and builds the data that its hierarchical grid and
 * table header need. Callers store the root node, display map, single-step job list and flags
 * through setters and read them back when rendering. Column formats and header texts are built as
 * two parallel five-entry lists in the same order: target, status, started, ended, running time.
 * handleAllExecutionEvent turns the grid's navigation request into a ClientStateHGridDataProxy and
 * leaves it in the request attribute "proxy" for the view.
 */
package oracle.sysman.eml.jobs.results;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

public class JobExecutionData
{
    
    private static final Category m_log = Category.getInstance(JobExecutionData.class);
    
    
    private static final int    GRID_DISPLAY_BLOCK_SIZE = 10;
    
    /**
     * Always returns 10, from GRID_DISPLAY_BLOCK_SIZE, so every instance reports the same block
     * size.
     */
    public int getGridBlockSize()
    {
        return GRID_DISPLAY_BLOCK_SIZE;
    }
    
    private static final String QUERY = "BEGIN MGMT_JOB_UI.get_run_details(?,?,?,?,?); END;";
    private static final int    ROOT_NODE             = 0;
    private static final int    METRIC_NODE           = 1;
    private static final int    COLUMN_NODE           = 2;
    
    
    /**
     * Leaves m_bundle null, so getColumnHeaderData returns an empty list until setBundle is
     * called.
     */
    public JobExecutionData()
    {
        
    }
    
    /**
     * Loads the bundle at once, so header texts are available straight after construction.
     */
    public JobExecutionData(HttpServletRequest request)
    {
        setBundle(request);
    }
    
    private int m_nodeCounter = 0;
    
    private Map  m_nodeMap;
    
    private ResourceBundle m_bundle = null;
    
    /**
     * Starts as an empty HashMap, so getDisplayMap does not return null before setDisplayMap runs;
     * setDisplayMap replaces the reference and does not copy entries.
     */
    private Map  m_displayMap=new HashMap();
      
    private DataObject m_rootNode = null;
    
    private GenDataObjectList m_singleStepJobList;
    
    
    boolean m_allDetailsEnabled;

    private boolean m_singleExecutionJob;

    public void setSingleStepJobList(GenDataObjectList list)
    {
        m_singleStepJobList = list;
    }
    
    public GenDataObjectList getSingleStepJobList()
    {
        return m_singleStepJobList;
    }

   
    public Map getDisplayMap(){
    	return m_displayMap; 
    }
    
    
    public boolean getAllDetailsEnabled(){
    	return m_allDetailsEnabled;
    }
    
    public void setAllDetailsEnabled(boolean val){
    	m_allDetailsEnabled = val ; 	
    }
    
    
    public void setDisplayMap(Map mp){
    	m_displayMap = mp ; 	
    }
    
    public boolean isSingleExecutionJob()
    {
        return m_singleExecutionJob;
    }
    
    public void setSingleExecutionJob(boolean val)
    {
        m_singleExecutionJob = val;    	
    }

    /**
     * Each entry gives one column's data format and width. The order must match
     * getColumnHeaderData, and only the fifth column, running time, uses numberFormat.
     */
    public DataObjectList getColumnFormats()
    {
        GenDataObjectList list = new GenDataObjectList(false);
        
        DictionaryData column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("width", "10%");
        list.addItem(column);
        
        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("width", "10%");
        list.addItem(column);
        
        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("width", "20%");
        list.addItem(column);
        
        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("width", "20%");
        list.addItem(column);
        
        column = new DictionaryData();
        column.put("columnDataFormat", "numberFormat");
        column.put("width", "10%");
        list.addItem(column);
        
        return list;
    }
    
    public DataObjectList getColumnHeaderData()
    {
        
        GenDataObjectList list = new GenDataObjectList(false);
        
        // Without a bundle no header entries are added, so an instance built with the no-arg
        // constructor gets an empty header list.
        if (m_bundle != null)
        {
            DictionaryData column = new DictionaryData();
            column.put("text", m_bundle.getString("JOBS_TABLE_HEADER_TARGET"));
            list.addItem(column);
            
            column = new DictionaryData();
            column.put("text", m_bundle.getString("SUMMARY_STATUS"));
            list.addItem(column);
            
            column = new DictionaryData();
            column.put("text", m_bundle.getString("SUMMARY_STARTED"));
            list.addItem(column);
            
            column = new DictionaryData();
            column.put("text", m_bundle.getString("JOBS_TABLE_HEADER_ENDED"));
            list.addItem(column);
            
            column = new DictionaryData();
            column.put("text", m_bundle.getString("EXEC_TABLE_RUNNING_TIME_COLUMN"));
            list.addItem(column);
        }
        return list;
    }
    
    /**
     * Returns the same field as getRootNode, so the tree shows whatever setRootNode last stored,
     * or null if it was never called.
     */
    public DataObject getTreeData()
    {
        return m_rootNode;
    }
    
    
    public void setRootNode(DataObject node)
    {
        m_rootNode = node;
    }
    
    public DataObject getRootNode()
    {
        return m_rootNode;
    }
    
    public void handleAllExecutionEvent(HttpServletRequest request)
            
    {
        
        String event = request.getParameter("event");
        
        String state = request.getParameter("state");
        
        String root = request.getParameter("root");
        
        String node = request.getParameter("node");
        
        
        String prevCount=(String)request.getAttribute("PreviousStepsCount");
        String currentCount=(String)request.getAttribute("CurrentStepsCount");
        
        // Missing counts default to different values, "" and "-1", so when neither attribute is
        // set the fallback below cannot fire. When both are set to, say, "5", they match and the
        // stored _event, _state, _root and _node attributes are reused.
        prevCount=(prevCount==null)?"":prevCount;
        currentCount=(currentCount==null)?"-1":currentCount;
      
        
        if(m_log.isDebugEnabled())
        {
        	m_log.debug( " inside handleAllExecutionEvent " +
        			"event=$" 			+event+"$, "+
        			"state=$" 			+state+"$ " +
        			"root=$" 			+root +"$ "+
        			"node $"			+node +"$ "+
        			"CURRENT COUNT=$" 	+ currentCount +"$ "+
                    "PREVIOUS COUNT" 	+prevCount);
        }

        
        // Without request parameters and with an unchanged step count, fall back to the stored grid state
        if(event == null && state == null && currentCount.equals(prevCount))
        {
            event = (String)request.getAttribute("_event");           
            state = (String)request.getAttribute("_state");            
            root =(String) request.getAttribute("_root");
            node = (String)request.getAttribute("_node");           
            
            if(m_log.isDebugEnabled())
            {
            	m_log.debug( " inside handleAllExecutionEvent " +
            			" event == null && state == null && currentCount.equals(prevCount) "+
            			"event=$" 			+event+"$, "+
            			"state=$" 			+state+"$ " +
            			"root=$" 			+root +"$ "+
            			"node $"			+node +"$ "+
            			"CURRENT COUNT=$" 	+ currentCount +"$ "+
                        "PREVIOUS COUNT" 	+prevCount);
            }
            
            
        }
        
        // A missing root becomes "0", so each proxy constructor below receives a root value.
        if (root == null) root = "0";
        HGridDataProxy proxy;
        
        
       
        // Both "next" and "previous" pass root and node; the flag is true only for "previous",
        // which selects the paging direction.
        if ("next".equals(event) || "previous".equals(event)){
        	proxy = new ClientStateHGridDataProxy(state, root, node, "previous".equals(event)); 
        }
        
        else
        if ("expand".equals(event)){
        	proxy = new ClientStateHGridDataProxy(state, root, node);
		}
        else
        	if ("focus".equals(event)){
            proxy = new ClientStateHGridDataProxy(state, root);
        }
        else
        	if ("expandAll".equals(event)){
        	// expandAll and collapseAll use the same constructor and differ only in the true or
        	// false flag.
        	proxy = new ClientStateHGridDataProxy(state, root, true);
        }
        else
        		if ("collapseAll".equals(event)){
        		proxy = new ClientStateHGridDataProxy(state, root, false);
        	}
        else{
    		// Any other event, including null when the fallback found no stored event, gets a
    		// default proxy built without the client state.
    		proxy = new ClientStateHGridDataProxy();
		}
       
        ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
        
        // The view picks the proxy up from this attribute. Breadcrumbs were switched off on it
        // just above, before it is stored.
        request.setAttribute("proxy", proxy);
        
       
       
    }
    
    /**
     * Looks up the JobsResource bundle through NLSUtil using the current request, so header text
     * is resolved for each request.
     */
    public void setBundle(HttpServletRequest request)
    {
        
        m_bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        
    }
    
    
}

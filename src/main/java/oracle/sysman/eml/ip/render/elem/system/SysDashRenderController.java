package oracle.sysman.eml.ip.render.elem.system;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 *
 *  Render Controller for the System Dashboard page.
 */

public class SysDashRenderController extends ElemController{
	
/**
 * Log4j category for this controller; every debug message below is guarded by isDebugEnabled, so
 * the message strings are only built when debug logging is on.
 */
private static Category s_log     = Category.getInstance(SysDashRenderController.class);
/**
 * JSP path handed back by getPagePath to render this segment.
 */
private static final String PAGE_PATH = "/ip/render/elem/system/sysdashRender.jsp";

	/**
	 * Prefixes of the session-cache entries that hold the target, alert and rollup rows. A full
	 * name is prefix + reportID + instance name + target type + sDashTargetTypes. For example,
	 * "tCR" + "R1" + "instance0" + "host" with no filter gives "tCRR1instance0hostnull", because a
	 * null filter concatenates as "null".
	 */
	public static final String TARGET_CACHE        = "tCR";
	public static final String ALERT_CACHE     	= "aCR";
	public static final String ROLLUP_CACHE     	= "tRCR";
	/**
	 * Prefixes of the session attributes that prepareData sets to FIRST_TIME after loading a
	 * table. The key adds the reportID and the instance name. An absent attribute means the next
	 * render loads through the bean instead of the cache.
	 */
	public static final String TARGET_ATTRI        = "CHKTarget";
	public static final String ALERT_ATTRI     	= "CHKAlert";
	public static final String ROLLUP_ATTRI     	= "CHKTargetRollup";
	public static final String FIRST_TIME			= "FirstTime";
	/**
	 * Request attribute under which the bean is published for the JSP, for getPageHeader and for
	 * the cache-loss path.
	 */
	public static final String BEAN_NAME			= "systemdashboardbean";
	/**
	 * Request parameter carrying the report id, which is part of almost every cache and session
	 * key here.
	 */
	public static final String REPORT_ID			= "reportID";
	/**
	 * Request parameter naming the instance that the target and type parameters are meant for; it
	 * is also the prefix of a cache entry that getPageHeader removes.
	 */
	public static final String INSTANCE_INVOLVED	= "instanceInvolved";
	public static final String HEADING_INFO		= "headingInfo";
	/**
	 * Used both as the prefix of getInfo's counter cache entry and as the key inside its nested
	 * maps.
	 */
	public static final String INSTANCE 			= "instance";
	public static final String INSTANCE_INFO 		= "instanceInfo";
	public static final String INSTANCE_INFO_VALUE	= "instanceInfoValue";
	/**
	 * Prefixes of the request attributes where handleSortGoto leaves the re-sorted rows as
	 * DictionaryData; within the same request, prepareData prefers them over the cache.
	 */
	public static final String TARGET_TAB_ATTRI	= "availableTargetTableData";
	public static final String ALERT_TAB_ATTRI     = "availableAlertTableData";
	public static final String ROLLUP_TAB_ATTRI     = "availableTargetRollupTableData";
	/**
	 * Table names matched exactly against the source parameter after "instance" and an index are
	 * appended, for example "AlertTableinstance1".
	 */
	public static final String TARGET_TAB_NAME     = "TargetTable";
	public static final String ALERT_TAB_NAME      = "AlertTable";
	public static final String ROLLUP_TAB_NAME     = "TargetRollupTable";
	/**
	 * Keys inside a per-table column map: one for the sorted column index (an Integer, -1 when the
	 * value could not be parsed) and one for the sort state string.
	 */
	public static final String COLUMN_INDEX        = "columnIndex";
	public static final String COLUMN_STATE        = "columnState";
	/**
	 * Keys inside a per-table column map for the raw page value that handleGoto saves and
	 * formatDisplay reads back.
	 */
	public static final String ROLLUP_TAB_VALUE    = "RollupTableValue";
	public static final String ALERT_TAB_VALUE     = "AlertTableValue";
	public static final String TARGET_TAB_VALUE    = "TargetTableValue";
  /**
   * Prefixes of the per-table column maps. The cache name is prefix + reportID + "instance" +
   * index with no target type, so the same map is shared whatever the target type.
   */
  public static final String TARGET_COLUMN_KEY   = "tablecolumnkeyTarget";
	public static final String ALERT_COLUMN_KEY    = "tablecolumnkeyAlert";
	public static final String ROLLUP_COLUMN_KEY   = "tablecolumnkeyRollup";
	public static final String COMPOSITE      			= "composite";
	public static final String GENERIC_SYSTEM      = "generic_system";
	
    /**
     * Builds a fresh bean from the request and the segment instance name on every call;
     * keepSelected is not consulted.
     */
    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean keepSelected)
    {                
        return new SysDashRenderBean(pageSegmentContext.getHttpServletRequest(), pageSegmentContext.getPageSegmentInstanceName());                
    }                
    
  /**
   * Decides this instance's target. In three of its branches it replaces the render context
   * targets with a single IPTarget, built from a cached TargetKey or from the target and type
   * request parameters. The name and type locals are not returned, so that replacement is the
   * method's only lasting effect. prepareData and handleSortGoto call it before they resolve the
   * target again themselves, so their fallback to targets[0] already sees the replaced array.
   */
  public void setGroupName(ElemRenderContext renderCtx,HttpServletRequest request,String instanceName)
  {
 	      if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:setGroupName");
          HttpSession session = request.getSession();
          ServletContext context = session.getServletContext();
          String paramGrpName=null;
          String m_targettype=null;
          IPTarget[] tgt=null;
          IPTarget[] targets = renderCtx.getTargets();
          String instanceInvolved = request.getParameter(INSTANCE_INVOLVED);

          String keyNo = request.getParameter("keyNo");
          String beanID = request.getParameter(REPORT_ID);
          String fromGroupName = request.getParameter("fromGroupName");
          String cacheName = null;
          //Getting the group name if its undefined

          if(keyNo != null) { 
          // With a keyNo, the target comes from a cached name/type map. A fromGroupName selects a
          // map stored per report, instance and group; without it, the shared
          // "sysDashboardGUIDList" entry is read.
          CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
          		if(fromGroupName!=null){
          		   // Example: beanID "R1", instanceName "instance0" and fromGroupName "G1" give
          		   // "nameTypeMapR1instance0G1".
          		   cacheName = "nameTypeMap" + beanID + instanceName + fromGroupName;
          		}
                else{ //getting value from the service cache
                    cacheName = "sysDashboardGUIDList";
                } 

              HashMap nameTypeMapCacheData = (HashMap)cacheManager1.getCachedObject(session, cacheName);        	
                if(nameTypeMapCacheData != null){
                	// The lookup path is cached map → "nameTypeMap" → "keyTargetKeyMap" → keyNo →
                	// TargetKey, and each level is expected to be present for the keyNo that was
                	// sent.
                	HashMap nameTypeMap = (HashMap)nameTypeMapCacheData.get("nameTypeMap");
                    HashMap keyTargetKeyMap = (HashMap)nameTypeMap.get("keyTargetKeyMap");
                    TargetKey targetKey = (TargetKey)keyTargetKeyMap.get(keyNo);
                    paramGrpName = targetKey.getTargetName();
                    m_targettype = targetKey.getTargetType();
                    tgt = new IPTarget[1];
                    tgt[0] = new IPTarget();
                    tgt[0].setName(paramGrpName);
                    tgt[0].setType(m_targettype);
                    // Replacing the context targets makes later reads of renderCtx.getTargets()
                    // see this single target, including prepareData's setParameters call.
                    renderCtx.setTargets(tgt);
                }
                else{ //Getting value from repviewattribute
                	// A missing instanceInvolved is treated as naming another instance.
                	if(targets !=null && targets.length > 0 && !instanceName.equals(instanceInvolved)){
		                    // On a cache miss, keep the configured first target, but only when
		                    // instanceInvolved does not name this instance; the context is left
		                    // unchanged either way.
		                    IPTarget ipTarget = targets[0];
		                    paramGrpName = targets[0].getName();
		                    m_targettype = targets[0].getType();
                    }   
                }
         } else {
    // No keyNo, and the request is addressed to this instance with both parameters, so the request
    // target becomes the context's only target.
    if(instanceInvolved != null && instanceInvolved.equals(instanceName) && request.getParameter("type") != null 
           && request.getParameter("target") != null){
          paramGrpName = request.getParameter("target");
          m_targettype = request.getParameter("type");
          tgt = new IPTarget[1];
          tgt[0] = new IPTarget();
          tgt[0].setName(paramGrpName);
          tgt[0].setType(m_targettype);
          //set targets in renderCtx
          renderCtx.setTargets(tgt);
    } else {       
        	// The request names another instance, so its target and type parameters are ignored
        	// here and this instance keeps its configured first target.
        	if(instanceInvolved != null && !instanceInvolved.equals(instanceName) && request.getParameter("type") != null 
               && request.getParameter("target") != null){
              		if(targets !=null && targets.length > 0){
              		IPTarget ipTarget = targets[0];
              		paramGrpName = targets[0].getName();
              		m_targettype = targets[0].getType();
              		}
            } else {
       
                // Reached when instanceInvolved is absent or a parameter is missing, so both
                // parameters being present means instanceInvolved is absent. For example, target
                // "db1" and type "oracle_database" replace the context targets with that one
                // target.
                if(request.getParameter("type") != null && request.getParameter("target") != null){ //Checking if we are getting it from request attribute
                    paramGrpName = request.getParameter("target");
                    m_targettype = request.getParameter("type");
                    
                    //Setting the target 
                    tgt = new IPTarget[1];
                    tgt[0] = new IPTarget();
                    tgt[0].setName(paramGrpName);
                    tgt[0].setType(m_targettype);
                    renderCtx.setTargets(tgt);
                }
                else
                {  //get value from repviewattribute or database
                	// Without both parameters, fall back to the configured first target without
                	// touching the context.
                	if(targets !=null && targets.length > 0){
		                    IPTarget ipTarget = targets[0];
		                    paramGrpName = targets[0].getName();
		                    m_targettype = targets[0].getType();
                    }
                }
             }
        
        }
    } 
      if (s_log.isDebugEnabled()) 	s_log.debug("Exiting SysDashRenderController:setGroupName");
  }
    
  /**
   * Sets the overall page title once getInfo reports that every segment instance of the report has
   * been counted, and lets the last-named instance clear the report's INSTANCE_INVOLVED and
   * HEADING_INFO cache entries. It reads the bean from the BEAN_NAME request attribute, so
   * prepareData publishes the bean before calling it. With three segments, the first two calls get
   * FALSE and the third gets TRUE, whichever instances make them.
   */
  protected void getPageHeader(PageSegmentContext pageSegmentContext) {        
      if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:getPageHeader");
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
      String header = null;
      String instanceName = pageSegmentContext.getPageSegmentInstanceName();
   
          // The number of segment instances on the page is the size of the request's list of
          // contexts.
          PageSegmentContext [] pageSegmentContexts = getPageSegmentContexts( request );
          int numberOfPageSegs = pageSegmentContexts.length;

          HttpSession session = request.getSession();
          String beanID = request.getParameter(REPORT_ID);
          ServletContext context = session.getServletContext();
          CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
          HashMap cacheData = null;
          cacheData = (HashMap)cacheManager1.getCachedObject(session, INSTANCE_INVOLVED + beanID);
      	  
   	      // getInfo is called on every pass, so each call advances the shared counter even when no
   	      // title is set.
   	      String headinginfo = getInfo(pageSegmentContext);
      	  SysDashRenderBean systemDashboardBean = (SysDashRenderBean) request.getAttribute(BEAN_NAME);
      	  if(headinginfo.equals("TRUE")) {
          	// The bean builds the title text from the request, and it is then stored as the
          	// request attribute "_emSDK_PageTitle".
          	header = systemDashboardBean.setOverallPageHeader(request);
          	request.setAttribute("_emSDK_PageTitle", header);
          }
      	// Instance names are taken to be "instance" plus a zero-based index, so with 3 segments
      	// "instance2" counts as the last one and does the cleanup.
      	if(instanceName.equals("instance" + (numberOfPageSegs - 1))) {
          cacheManager1.removeCachedObject(session, INSTANCE_INVOLVED + beanID);
          cacheManager1.removeCachedObject(session, HEADING_INFO + beanID);
      	}
      if (s_log.isDebugEnabled()) 	s_log.debug("Exiting SysDashRenderController:getPageHeader");
  }    
                    
/**
 * Counts calls per report in the session cache entry INSTANCE + reportID (for example
 * "instanceR1"). It answers "TRUE" once the count reaches the number of segment instances and then
 * deletes the entry so the next pass restarts at 1; otherwise it answers "FALSE".
 */
public String getInfo(PageSegmentContext pageSegmentContext) {
    if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:getInfo");
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    ServletContext context = request.getSession().getServletContext();
    HttpSession session = request.getSession();
    String beanID = request.getParameter(REPORT_ID);
    int instanceInfoValue = 0;
    PageSegmentContext [] pageSegmentContexts = getPageSegmentContexts( request );
      String instanceName = pageSegmentContext.getPageSegmentInstanceName();
      int numberOfPageSegs = pageSegmentContexts.length;

      CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HashMap cacheData = null;
      // The count is kept as a String inside a nested map: outer map → INSTANCE → inner map →
      // INSTANCE → for example "2".
      cacheData = (HashMap)cacheManager1.getCachedObject(session, INSTANCE + beanID);
      if(cacheData != null) {
        HashMap instanceInfoMap = (HashMap)cacheData.get(INSTANCE);
        // An inner map without a count leaves the value at 0, which the increment below turns into
        // 1.
        if((String)instanceInfoMap.get(INSTANCE) != null)
          instanceInfoValue = Integer.parseInt((String)instanceInfoMap.get(INSTANCE));
        instanceInfoValue++;
        // A new inner map replaces the old one, and the outer map is stored again under the same
        // name.
        HashMap tempMap = new HashMap();
        tempMap.put(INSTANCE, Integer.toString(instanceInfoValue));
        cacheData.put(INSTANCE, tempMap);
        cacheManager1.setCachedObject(session, INSTANCE + beanID, cacheData, Long.MAX_VALUE);
      }
      else {
        // The first call for this report in the session starts the count at 1.
        instanceInfoValue = 1;
        cacheData = new HashMap();
        HashMap tempMap = new HashMap();
        tempMap.put(INSTANCE, Integer.toString(instanceInfoValue));
        cacheData.put(INSTANCE, tempMap);
        cacheManager1.setCachedObject(session, INSTANCE + beanID, cacheData, Long.MAX_VALUE);
      }
      //  TRUE once every page segment instance has been counted.
      if(instanceInfoValue >= numberOfPageSegs) {
   	 		//Remove instanceInfoCache, as the value has been obtained.
    		cacheManager1.removeCachedObject(session, INSTANCE + beanID);
    		// With a single segment, the first call already returns TRUE, since 1 >= 1.
    		return "TRUE";
      }
      else
    		return "FALSE";
  }    
  /**                
   * Initializes the PageSegmentBean with the data from data layer.                  
   *  
   * @param                
   *            pageSegmentContext Page segment contexts for this request.                
   */                
  protected PageForward prepareData(PageSegmentContext pageSegmentContext)                
  {                
      // Builds the segment for one instance. setGroupName first narrows the context targets; then
      // the target name and type are resolved locally and handed to the bean together with the
      // context parameters. If both are known, the alert table is filled along with either the
      // target table (view "Full") or the rollup table; each is loaded through the bean on first
      // render and rebuilt from cache or request data afterwards. Otherwise a localized
      // missing-parameters warning is set. The result is always null.
      if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:prepareData");
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
      HttpServletResponse response = pageSegmentContext.getHttpServletResponse();
      HttpSession session = request.getSession();
      ServletContext context = session.getServletContext();
      PageForward pageForward = null;

      // The render context supplies the configured targets and parameters that are read below.
      ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);        

      SysDashRenderBean rb = (SysDashRenderBean) pageSegmentContext.getPageSegmentBean();

      DataObject m_availableTargetTableData = null;
      DataObject m_availableAlertTableData = null;
      DataObject m_availableTargetRollupTableData = null;

      PageSegmentContext [] pageSegmentContexts = getPageSegmentContexts( request );

      String reportID = request.getParameter(REPORT_ID);
      String instanceName = pageSegmentContext.getPageSegmentInstanceName();
	  
	  //Setting the groupname value
 	      setGroupName(renderCtx,request,instanceName);

      //Setting the help link
      rb.setHelpLink(request, response, "info_pub_gc_cs_ob_smd");
       String groupName=null;
       String target_type=null;

        String strEventName = request.getParameter("event");        
       // Optional filter that forms the last part of every row-cache name.
       String m_sDashTargetType = request.getParameter("sDashTargetTypes");
        String keyNo = request.getParameter("keyNo");
        String fromGroupName = request.getParameter("fromGroupName");
       String instanceInvolved = request.getParameter(INSTANCE_INVOLVED);
   IPTarget[] targets = renderCtx.getTargets();
        
        
        // An empty filter becomes null, so "" and a missing parameter both produce the "null"
        // suffix in the cache names, the same as in the other handlers.
        if (m_sDashTargetType != null && m_sDashTargetType.equals("")==true) {
			m_sDashTargetType = null;
		}
       

       
       if (strEventName != null)
        {
            // Only a case-insensitive "Refresh" is recorded on the bean; any other event name is
            // ignored here.
            if(strEventName.equalsIgnoreCase("Refresh")) {
				rb.setEvent("Refresh");
                if (s_log.isDebugEnabled()) s_log.debug("Event is refresh");
			}
        }
     
        //Getting the group name if its undefined
        String cacheName = null;
       // Resolves groupName and target_type with the same precedence as setGroupName but without
       // writing the context. targets was read after setGroupName ran, so targets[0] may already
       // be the request's target.
       if(renderCtx != null) { 
          if(keyNo != null) { 
          // Same keyNo lookup as in setGroupName, with the reportID in the per-group cache name.
          CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        		if(fromGroupName!=null){
                                  cacheName = "nameTypeMap" + reportID + instanceName + fromGroupName;
        		}
                else{ //getting value from the service cache
                    cacheName = "sysDashboardGUIDList";
                } 

              HashMap nameTypeMapCacheData = (HashMap)cacheManager1.getCachedObject(session, cacheName);        	
                if(nameTypeMapCacheData != null){
                	HashMap nameTypeMap = (HashMap)nameTypeMapCacheData.get("nameTypeMap");
                    HashMap keyTargetKeyMap = (HashMap)nameTypeMap.get("keyTargetKeyMap");
                    TargetKey targetKey = (TargetKey)keyTargetKeyMap.get(keyNo);
                    groupName = targetKey.getTargetName();
                    target_type = targetKey.getTargetType();
                }
                else{ //Getting value from repviewattribute
                    	if(targets !=null && targets.length > 0 && !instanceName.equals(instanceInvolved)){
                                    IPTarget ipTarget = targets[0];
		                    groupName = targets[0].getName();
		                    target_type = targets[0].getType();
                    }   
                }
        }
        else{//if GROUPELEMENT req not from context
			// The request is meant for another instance and both parameters are present, so the
			// configured first target is used.
			if(instanceInvolved != null && !instanceInvolved.equals(instanceName) && request.getParameter("type") != null 
		      && request.getParameter("target") != null){
                            if(targets !=null && targets.length > 0){
                            IPTarget ipTarget = targets[0];
			   groupName = targets[0].getName();
			   target_type = targets[0].getType();
                            }
		    }
        	else //Getting value from context
			{
		        // Only target is checked here, so a request with a target but no type leaves
		        // target_type null and the page ends with the missing-parameters warning.
		        if(request.getParameter("target")       != null) {
		          groupName = request.getParameter("target");
		          target_type = request.getParameter("type");       
		        }
		        else
		        {    //get value from repviewattribute
                            // An empty targets array is treated like a missing one.
                            if(targets !=null && targets.length > 0)
                            {    IPTarget ipTarget = targets[0];
		                        groupName = targets[0].getName();
		                        target_type = targets[0].getType();
		                    }
		            else {            
                                if (s_log.isDebugEnabled()) s_log.debug("Parameters missing in dashboard pagesegment");
                            }
		        }
	      }
        }
	     // The bean gets the context's targets, which setGroupName may have replaced, plus the
	     // context parameters and the instance name.
	     rb.setParameters(renderCtx.getTargets(), renderCtx.getParameters(), request, instanceName);
     }

     // Both values are needed to build the row-cache names; if either is missing, the else branch
     // shows a warning and no table data is set.
     if(groupName != null && target_type != null) {
        // First render of this report and instance, or the first after handleEvent cleared the
        // flag: the bean loads the alert rows, then the flag is set so later renders take the
        // cached path.
        if(session.getAttribute(ALERT_ATTRI + reportID + instanceName) == null){
	    if (s_log.isDebugEnabled()) s_log.debug("CHKAlert is null so getting from database");
			rb.getAlertObjectData(request, response, instanceName);	
			session.setAttribute(ALERT_ATTRI + reportID + instanceName, FIRST_TIME);
        }
        else {
	    if (s_log.isDebugEnabled()) s_log.debug("CHKAlert is not null so getting cached data"+session.getAttribute(ALERT_ATTRI + reportID + instanceName));
			
			// This request attribute is present only when handleSortGoto re-sorted the alert table
			// during this request; the value set here is replaced below.
			m_availableAlertTableData = (DataObject) request.getAttribute(ALERT_TAB_ATTRI + reportID + instanceName);
      		rb.setAlertTableData(m_availableAlertTableData); 

			GenDataObjectList list_alert = null;

			CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
	        // Example: reportID "R1", instance "instance0", type "host" and no filter give
	        // "aCRR1instance0hostnull".
	        String cacheNameAlert = (ALERT_CACHE + reportID + instanceName) + target_type + m_sDashTargetType;
	        HashMap cacheDataAlert = (HashMap)cacheManager.getCachedObject(session, cacheNameAlert);
	        if(cacheDataAlert != null)
	             {
	             	// Cached rows sit under "row" as a GenDataObjectList and are wrapped under
	             	// "tableDataKey" for the table.
	             	list_alert = (GenDataObjectList)cacheDataAlert.get("row");
	     			m_availableAlertTableData = new DictionaryData("tableDataKey",list_alert );
	             }
                    // Freshly sorted data from the request takes precedence over the cached rows.
                    if (request.getAttribute(ALERT_TAB_ATTRI + reportID + instanceName)!= null){
			                  m_availableAlertTableData =
			                      (DataObject) request.getAttribute(ALERT_TAB_ATTRI + reportID + instanceName);
                                          }
			                rb.setAlertTableData(m_availableAlertTableData);                     
        }
         
        // View "Full" shows the per-target table, and any other selected view shows the rollup
        // table instead; the alert table above is filled in both cases.
        if(rb.getSelectedView().equals("Full")) {
                // Same first-render rule as for the alert table, with its own flag.
                if(session.getAttribute(TARGET_ATTRI + reportID + instanceName) == null) {
           if (s_log.isDebugEnabled()) s_log.debug("CHKTarget is null so getting from database");
		           rb.getTargetObjectData(request, response, instanceName);
		           session.setAttribute(TARGET_ATTRI + reportID + instanceName, FIRST_TIME);
                }
                else {
           if (s_log.isDebugEnabled()) s_log.debug("CHKTarget is not null so getting cached data"+session.getAttribute(TARGET_ATTRI + reportID + instanceName));
                        GenDataObjectList list_target = null;

					CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                    // Same naming as the alert cache, but with the "tCR" prefix.
                    String cacheNameTarget = (TARGET_CACHE + reportID + instanceName) + target_type + m_sDashTargetType;

                    HashMap cacheDataTarget = (HashMap)cacheManager.getCachedObject(session, cacheNameTarget);
                    if(cacheDataTarget != null)
                    { list_target = (GenDataObjectList)cacheDataTarget.get("row");
                      m_availableTargetTableData = new DictionaryData("tableDataKey",list_target );
                    }
                    // When handleSortGoto left sorted data, the list used for the table node is
                    // taken from it, so the node and the table data hold the same rows.
                    if(request.getAttribute(TARGET_TAB_ATTRI + reportID + instanceName) != null){
		   				   m_availableTargetTableData =	(DataObject) request.getAttribute(TARGET_TAB_ATTRI + reportID + instanceName);
						   list_target =
		   				   	(GenDataObjectList)m_availableTargetTableData.selectValue(null, "tableDataKey");						  
                    }						  
                    // Failures while setting the data or building the table node are logged and
                    // not rethrown, so the rest of the segment still renders.
                    try {
                        rb.setTargetTableData(m_availableTargetTableData);
                        rb.setTargetTable((TableBean)rb.getUINode(request,list_target,instanceName));
                    }
                    catch (Exception e) {
                            s_log.error(e.getMessage(), e);
                    }
                                }
        }
        else {
                // The rollup view follows the same first-render and cache rules, with the "tRCR"
                // prefix and the CHKTargetRollup flag.
                if(session.getAttribute(ROLLUP_ATTRI + reportID + instanceName) == null) {
                     if (s_log.isDebugEnabled()) s_log.debug("CHKTargetRollup is null so getting from database"); 
                     rb.getTargetRollupObjectData(request, response, instanceName);
                     session.setAttribute(ROLLUP_ATTRI + reportID + instanceName, FIRST_TIME);
                }
                else {
           if (s_log.isDebugEnabled()) s_log.debug("CHKTargetRollup is not null so getting cached data"+session.getAttribute(ROLLUP_ATTRI + reportID + instanceName));
                GenDataObjectList listRollup = null;        
                    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                    String cacheNameRollup = (ROLLUP_CACHE + reportID + instanceName) + target_type + m_sDashTargetType;
                    HashMap cacheDataRollup = (HashMap)cacheManager.getCachedObject(session, cacheNameRollup);
                    if(cacheDataRollup != null)
                    { listRollup = (GenDataObjectList)cacheDataRollup.get("row");
                      m_availableTargetRollupTableData = new DictionaryData("tableDataKey",listRollup );
                    }
                    if(request.getAttribute(ROLLUP_TAB_ATTRI + reportID + instanceName) != null){
		   					m_availableTargetRollupTableData =	
				   				(DataObject) request.getAttribute(ROLLUP_TAB_ATTRI + reportID + instanceName);
		   					listRollup =
		   							(GenDataObjectList)m_availableTargetRollupTableData.selectValue(null, "tableDataKey");						  

                     }   
                    // As with the target table, errors from building the rollup node are logged
                    // and rendering goes on.
                    try {
                    rb.setRollupTableData(m_availableTargetRollupTableData);
                    rb.setRollupTable((TableBean)rb.getRollupUINode(request,listRollup,instanceName));
                    }
                    catch (Exception e) {
                            s_log.error(e.getMessage(), e);
                    }
                }
    }
     
	}	
	else	{
        if(s_log.isDebugEnabled()) s_log.debug("Error : parameters not set for dashboard report");
				// The warning text comes from the IPMsg resource bundle that NLSUtil resolves for
				// this request.
				ResourceBundle m_rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
				String error   = m_rb.getString("WARN_MISSING_PARAMETERS");                               		
            rb.setErrorWithString(request, error, "warning");
        }
 
    //set the bean onto the request
    request.setAttribute(BEAN_NAME, rb);    
    //call getPageHeader
    if(groupName != null && target_type != null) {
        // Runs after the bean attribute is set, because getPageHeader reads the bean from the
        // request. It is skipped when there is no target, so such passes do not advance getInfo's
        // counter.
        getPageHeader(pageSegmentContext);
    }else{
        if (s_log.isDebugEnabled()) s_log.debug("Not setting the report title due to lack of parameters");
    }
    

    if (s_log.isDebugEnabled()) 	s_log.debug("Exiting SysDashRenderController:prepareData");
    return null;
  }
  
  /**
   * Turns the framework's request-attribute list of segment contexts into an array, returning null
   * when the attribute is absent; callers take its length as the number of instances.
   */
  protected PageSegmentContext[] getPageSegmentContexts(HttpServletRequest request)
  {
       ArrayList pageSegmentContexts =
            (ArrayList)request.getAttribute("oracle.sysman.emSDK.page.seg.pageSegmentContexts");

      if( pageSegmentContexts == null )
      {
          return null;
      }
      
      PageSegmentContext []  ps = new PageSegmentContext[pageSegmentContexts.size()];
      return (PageSegmentContext []) pageSegmentContexts.toArray(ps);
  }
  
	/**                
	* The returned object should be a persistent serializable object that can be later given to PageSegmentBean.            
    */                
	public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
	{                
        // Delegates to the bean for the serializable state that is stored.
        SysDashRenderBean rb = (SysDashRenderBean) pageSegmentContext.getPageSegmentBean();
        return rb.getDataToStore();                
	}                
    

   protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
  {
  	    // Dispatches by event. With no event, the CHK flags of every instance index are removed,
  	    // so the next prepareData loads fresh data; a Refresh does the same without checking
  	    // first. "sort" and "goto" go to handleSortGoto, and any other event does nothing. The
  	    // return value is always null.
  	    if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:handleEvent");
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
      HttpSession session = request.getSession();
      PageForward pageForward = null;
      ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);        

      String source = request.getParameter("source");        			
      String eventName = request.getParameter("event");
			String instanceName = pageSegmentContext.getPageSegmentInstanceName();

      String reportID = request.getParameter(REPORT_ID);

      PageSegmentContext [] pageSegmentContexts = getPageSegmentContexts(request);
      int numberOfPageSegs = pageSegmentContexts.length;


      if(eventName == null) {
       
        // Example: two segments and reportID "R1" remove "CHKAlertR1instance0" and
        // "CHKAlertR1instance1", along with the matching CHKTarget and CHKTargetRollup attributes.
        for(int count = 0 ; count < numberOfPageSegs; count++) {

          if(session.getAttribute(ALERT_ATTRI + reportID + "instance" + count) != null)  {
              session.removeAttribute(ALERT_ATTRI + reportID + "instance" + count);
          }
          if(session.getAttribute(TARGET_ATTRI + reportID + "instance" + count) != null)  {
              session.removeAttribute(TARGET_ATTRI + reportID + "instance" + count);
          }
          if(session.getAttribute(ROLLUP_ATTRI + reportID + "instance" + count) != null){
              session.removeAttribute(ROLLUP_ATTRI + reportID + "instance" + count);
          }

          // Removed on the first pass; later passes find it already gone.
          if(session.getAttribute("sDashTargetTypes") != null)  {
              session.removeAttribute("sDashTargetTypes");
          }
        } 
            	        	
    }
    else if(eventName.equalsIgnoreCase("Refresh")) {

        // HttpSession.removeAttribute does nothing for a name that is not bound, so no existence
        // checks are needed in this loop.
        for(int count = 0 ; count < numberOfPageSegs; count++) {
          session.removeAttribute(ALERT_ATTRI + reportID + "instance" + count);
  	  	  session.removeAttribute(TARGET_ATTRI + reportID + "instance" + count);
          session.removeAttribute(ROLLUP_ATTRI + reportID + "instance" + count);
          session.removeAttribute("sDashTargetTypes");
        } 
	}			
    else {
        // Both events share one handler, which updates the cached rows and the sort or page state.
        if (("sort").equals(eventName) || ("goto").equals(eventName) ) {
            if (s_log.isDebugEnabled())    s_log.debug("handleEvent: event is " + eventName);
            pageForward = handleSortGoto(pageSegmentContext);
            
        }
    }
    return null;
  }

   /**
    * Marks the bean as having lost its cached rows and publishes it under BEAN_NAME;
    * handleSortGoto uses this when a sort or goto finds no cached row list.
    */
   private void setCacheLossData(HttpServletRequest request, SysDashRenderBean rb)
    {
        rb.setCacheLoss(true);
        request.setAttribute(BEAN_NAME,rb);
    }
  /**
   * Restores stored state through the bean.
   */
  public void setDataFromStore(PageSegmentContext pageSegmentContext, Object obj)
  { 
    SysDashRenderBean rb = (SysDashRenderBean) pageSegmentContext.getPageSegmentBean();
    rb.setDataFromStore(obj);
  }


  public String getPagePath()
  {             
      return PAGE_PATH;             
  }

  /**
	*  Stores the requested sort column and state in the cached data of the table named by the source parameter.
	*/          
	private void handleSort(PageSegmentContext pageSegmentContext)                
	{ 
        //***********************Getting the instance information.***********************//
    
	  if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:handleSort");
        // The cache name to update contains the target type, so the target is resolved here with
        // the same precedence as in prepareData before the source table is matched.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        String target_type = null;
        String groupname = null;        
        String m_sDashTargetType = request.getParameter("sDashTargetTypes");
    if (m_sDashTargetType != null && m_sDashTargetType.equals("")==true) {
			m_sDashTargetType = null;
		}
    // source names the table, for example "TargetTableinstance0"; value is the column to sort on
    // and state is the direction.
    String dealtTable = request.getParameter("source");
		String sortValue = request.getParameter("value");
		String sortState = request.getParameter("state");
        
        String keyNo = request.getParameter("keyNo");
        String beanID = request.getParameter(REPORT_ID);
        String instanceName = pageSegmentContext.getPageSegmentInstanceName();
        String fromGroupName = request.getParameter("fromGroupName");
        String instanceInvolved = request.getParameter(INSTANCE_INVOLVED);

        IPTarget[] targets = renderCtx.getTargets();
        String cacheName = null;
          if(renderCtx != null) { 
          if(keyNo != null) { 
          CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            if(fromGroupName!=null){
              cacheName = "nameTypeMap" + beanID + instanceName + fromGroupName;
            }
                else{//getting value from the service cache
                    cacheName = "sysDashboardGUIDList";
                } 

              HashMap nameTypeMapCacheData = (HashMap)cacheManager1.getCachedObject(session, cacheName);          
                if(nameTypeMapCacheData != null){
                  HashMap nameTypeMap = (HashMap)nameTypeMapCacheData.get("nameTypeMap");
                    HashMap keyTargetKeyMap = (HashMap)nameTypeMap.get("keyTargetKeyMap");
                    TargetKey targetKey = (TargetKey)keyTargetKeyMap.get(keyNo);
                    groupname = targetKey.getTargetName();
                    target_type = targetKey.getTargetType();
                }
                else{ //Getting value from repviewattribute
                        if(targets !=null && targets.length > 0 && !instanceName.equals(instanceInvolved)){
                                    IPTarget ipTarget = targets[0];
                                    groupname = targets[0].getName();
                                    target_type = targets[0].getType();
                    }   
                }
        }
        else{//if GROUPELEMENT req not from context
			if(instanceInvolved != null && !instanceInvolved.equals(instanceName) && request.getParameter("type") != null 
		      && request.getParameter("target") != null){
                if(targets !=null && targets.length > 0){
                IPTarget ipTarget = targets[0];
                   groupname = targets[0].getName();
                   target_type = targets[0].getType();
                }
		    }
        	else //Getting value from context
			{
		        // As in prepareData, target alone decides this branch, so type may be null here.
		        if(request.getParameter("target")       != null) {
                       target_type = request.getParameter("type");       
		          groupname = request.getParameter("target");
		        }
		        else
		        {    //get value from repviewattribute
                            if(targets !=null && targets.length > 0)
                            {    IPTarget ipTarget = targets[0];
                                target_type = targets[0].getType();
			                    groupname = targets[0].getName();
		                    }
		            else {            
                                if (s_log.isDebugEnabled()) s_log.debug("Parameters missing for target:handleSort");
                            }
		        }
	      }
        }
          
        }      

      PageSegmentContext [] pageSegmentContexts = getPageSegmentContexts( request );

        String cacheData_name= null;
      String reportID = request.getParameter(REPORT_ID);

      int numberOfPageSegs = pageSegmentContexts.length;
      String name2 = null;
      String name3 = null;
      String name1 = null;

        // Each loop compares source with one kind of table for every index. Names must match
        // exactly, so "TargetTableinstance1" never matches index 10, and at most one loop sets
        // cacheData_name. Example: source "AlertTableinstance1", reportID "R1", type "host" and no
        // filter give "aCRR1instance1hostnull".
        for(int count = 0 ; count < numberOfPageSegs; count++) {
           name1 = TARGET_TAB_NAME + "instance" + count; 
        if(dealtTable.equals(name1))
		{
		cacheData_name = (TARGET_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
		}
    	}

        for(int count = 0 ; count < numberOfPageSegs; count++) {
        name2 = ALERT_TAB_NAME + "instance" + count; 
    if(dealtTable.equals(name2))
		{
		cacheData_name = (ALERT_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
		}
    	}

        for(int count = 0 ; count < numberOfPageSegs; count++) {
        name3 = ROLLUP_TAB_NAME + "instance" + count; 
        if(dealtTable.equals(name3))
            {
            cacheData_name = (ROLLUP_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
            }
        }

      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      // The new sort values are written into the map returned here, and no setCachedObject call
      // follows.
      HashMap cacheData = (HashMap)cacheManager.getCachedObject(session, cacheData_name);

		if(cacheData != null) 
		{
		   	// A blank or missing value is stored as null, which makes handleSortGoto skip sorting.
		   	if(sortValue != null && sortValue.trim().length() > 0) {
		   			cacheData.put("value", sortValue);
		   	}
		   	else {
		   			cacheData.put("value", null);
		   	}
		   	// A blank or missing state is stored as null, which makes handleSortGoto call the
		   	// one-argument sort.
		   	if(sortState != null && sortState.trim().length() > 0) {
		   			cacheData.put("state", sortState);
		   	}
		   	else {
		   			cacheData.put("state", null);
		   	}
        }
		else{
		   	if (s_log.isDebugEnabled()) s_log.debug("CacheData is null in handle sort");
		}   
        if (s_log.isDebugEnabled()) 	s_log.debug("Exiting SysDashRenderController:handleSort");
	}                


    /**
	 *  Stores the requested page start in the cached data of the table named by the source parameter.
	 */          
	private void handleGoto(PageSegmentContext pageSegmentContext)                
	{                                    
      // Records a page move for the source table: value "all" asks for every row, a number is a
      // 1-based start row, and anything else gives start 0. The raw value string is saved in the
      // table's column map for formatDisplay, and the cached row list gets its start or show-all
      // setting.
      if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:handleGoto");
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
        String reqdTable = request.getParameter("source");
        String cacheData_name = null;
        String target_type=null;
        String groupname = null;        
        String m_sDashTargetType = request.getParameter("sDashTargetTypes");

        String keyNo = request.getParameter("keyNo");
        String beanID = request.getParameter(REPORT_ID);
        String instanceName = pageSegmentContext.getPageSegmentInstanceName();
        String instanceInvolved = request.getParameter(INSTANCE_INVOLVED);
        String fromGroupName = request.getParameter("fromGroupName");
        String cacheName = null;
        IPTarget[] targets = renderCtx.getTargets();
        // The empty filter is turned into null so the cache names match those built in
        // prepareData.
        if (m_sDashTargetType != null && m_sDashTargetType.equals("")==true) {
            m_sDashTargetType = null;
        }
        
          if(renderCtx != null) { 
          if(keyNo != null) { //Checking whether GROUP ELEMENT req from context
          CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            if(fromGroupName!=null){
              cacheName = "nameTypeMap" + beanID + instanceName + fromGroupName;
            }
                else{//getting value from the service cache
                    cacheName = "sysDashboardGUIDList";
                } 
              HashMap nameTypeMapCacheData = (HashMap)cacheManager1.getCachedObject(session, cacheName);          
                if(nameTypeMapCacheData != null){
                  HashMap nameTypeMap = (HashMap)nameTypeMapCacheData.get("nameTypeMap");
                    HashMap keyTargetKeyMap = (HashMap)nameTypeMap.get("keyTargetKeyMap");
                    TargetKey targetKey = (TargetKey)keyTargetKeyMap.get(keyNo);
                    groupname = targetKey.getTargetName();
                    target_type = targetKey.getTargetType();
                }
                else{ //Getting value from repviewattribute
                        if(targets !=null && targets.length > 0 && !instanceName.equals(instanceInvolved)){
                                    IPTarget ipTarget = targets[0];
                                    groupname = targets[0].getName();
                                    target_type = targets[0].getType();
                    }   
                }
        }
        else{//if GROUPELEMENT req not from context
        if(instanceInvolved != null && !instanceInvolved.equals(instanceName) && request.getParameter("type") != null 
          && request.getParameter("target") != null){
                if(targets !=null && targets.length > 0){
                IPTarget ipTarget = targets[0];
           groupname = targets[0].getName();
           target_type = targets[0].getType();
                }
        }
        else //Getting value from context
            {
                if(request.getParameter("target")       != null) {
                       target_type = request.getParameter("type");       
                  groupname = request.getParameter("target");
                }
                else
                {    //get value from repviewattribute
                 if(targets !=null && targets.length > 0)
                  {    IPTarget ipTarget = targets[0];
                                target_type =targets[0].getType();
        groupname = targets[0].getName();
                        }
                else {            
                if (s_log.isDebugEnabled()) s_log.debug("Parameters missing in target config :handleSort"); 
                }
                }
          }

        }
          }

		String value = request.getParameter("value");
		int start = 0;
		boolean showAll = false;


    // Example: value "26" gives start 26, and "all" sets showAll with start left at 0; for "abc"
    // or a missing value, parseInt throws NumberFormatException and start falls back to 0.
    if(value != null && value.equals("all"))
    		showAll = true;
    else
        try {
          start = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
          start = 0;
    }        


      PageSegmentContext [] pageSegmentContexts = getPageSegmentContexts( request );

		String reportID = request.getParameter(REPORT_ID);

      int numberOfPageSegs = pageSegmentContexts.length;

      String name1 = null;
      String name2 = null;
      String name3 = null;

        for(int count = 0 ; count < numberOfPageSegs; count++) {
        name1 = TARGET_TAB_NAME + "instance" + count; 
        // The column map is keyed without the target type; it is created when missing and always
        // stored again with the new page value.
        if(reqdTable.equals(name1))
		{  
			cacheData_name = (TARGET_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;

            CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HashMap cacheData = (HashMap)cacheManager1.getCachedObject(session, TARGET_COLUMN_KEY + reportID + "instance" + count);

        if(cacheData == null) {
            cacheData = new HashMap();
        }

            String TargetTableValue = new String(value);
            cacheData.put(TARGET_TAB_VALUE , TargetTableValue);
            cacheManager1.setCachedObject(session, TARGET_COLUMN_KEY + reportID + "instance" + count, cacheData, Long.MAX_VALUE);	
        }		
        }

        for(int count = 0 ; count < numberOfPageSegs; count++) {
        name2 = ALERT_TAB_NAME + "instance" + count; 
    if(reqdTable.equals(name2))
		{
		cacheData_name = (ALERT_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;

            CacheManager cacheManager2 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HashMap cacheData2 = (HashMap)cacheManager2.getCachedObject(session, ALERT_COLUMN_KEY + reportID + "instance" + count);

        if(cacheData2 == null) {
            cacheData2 = new HashMap();
        }

            String AlertTableValue = new String(value);
            cacheData2.put(ALERT_TAB_VALUE, AlertTableValue);
            cacheManager2.setCachedObject(session, ALERT_COLUMN_KEY + reportID + "instance" + count, cacheData2, Long.MAX_VALUE);
		}
	}

               	for(int count = 0 ; count < numberOfPageSegs; count++) {
               	name3 = ROLLUP_TAB_NAME + "instance" + count; 
               	if(reqdTable.equals(name3))
               		{
               		cacheData_name = (ROLLUP_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
                        CacheManager cacheManager3 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                        HashMap cacheData3 = (HashMap)cacheManager3.getCachedObject(session, ROLLUP_COLUMN_KEY + reportID + "instance" + count);

                    if(cacheData3 == null) {
                        cacheData3 = new HashMap();
                    }

                        String RollupTableValue = new String(value);
                        cacheData3.put(ROLLUP_TAB_VALUE, RollupTableValue);
                        cacheManager3.setCachedObject(session, ROLLUP_COLUMN_KEY + reportID + "instance" + count, cacheData3, Long.MAX_VALUE);
		}
               	}

		// cacheData_name is set only if a table matched; the row list itself lives in the cache
		// keyed by target type.
		CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HashMap cacheData = (HashMap)cacheManager.getCachedObject(session, cacheData_name);

		if(cacheData != null) 
		{
		   	GenDataObjectList list =(GenDataObjectList) cacheData.get("row");
		   	// With start 0 and no show-all, the list is left as it was.
		   	if((list != null && start > 0) || (list != null && showAll ) )
		   	{
		   		// start is 1-based: value "26" gives setStart(25), and setPieceMeal(true) is set
		   		// along with it.
		   		if(start > 0){			   			
		   			list.setStart(start-1);
		   			list.setPieceMeal(true);
		   		}
		   		else if(showAll) {
		   			list.setShowAll(showAll);
			   	}
	
	   			// The same list object is put back under "row".
	   			cacheData.put("row", list);

		   	}
        }
    if (s_log.isDebugEnabled()) 	s_log.debug("Exiting SysDashRenderController:handleGoto");
	}                

    private PageForward handleSortGoto(PageSegmentContext pageSegmentContext){
      // Handles sort and goto for one source table. It resolves the target and looks up the
      // table's cached rows; if they are gone, it marks cache loss and stops. Otherwise handleGoto
      // or handleSort updates the cache, and the stored sort value and state are read back and
      // applied to the list. formatDisplay then recomputes the visible window, and the list is
      // left in a request attribute for prepareData, with the column index and state saved in the
      // table's column map. Always returns null.
      if (s_log.isDebugEnabled()) 	s_log.debug("Entering SysDashRenderController:handleSortGoto");
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = session.getServletContext();
      // Starts as an empty map and is replaced by the cache lookup when source matches a table;
      // that lookup may give null.
      HashMap systemDashboardBeanCacheData = new HashMap();
      String eventName = request.getParameter("event");
      String whichTable = request.getParameter("source");
      String m_sortValue = null;      
      String m_sortState = null;
      GenDataObjectList list = null; 
      DataObject m_availableTargetTableData = null;
      DataObject m_availableAlertTableData = null;
      DataObject m_availableTargetRollupTableData = null;

      SysDashRenderBean systemDashboardBean = (SysDashRenderBean) pageSegmentContext.getPageSegmentBean();     
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
      PageSegmentContext [] pageSegmentContexts = getPageSegmentContexts(request);
      String instanceName = pageSegmentContext.getPageSegmentInstanceName();
      String instanceInvolved = request.getParameter(INSTANCE_INVOLVED);
      String cacheData_name = null;
      String reportID = request.getParameter(REPORT_ID);
      int numberOfPageSegs = pageSegmentContexts.length;
        // setGroupName runs first so that the targets read below reflect any request target.
        setGroupName(renderCtx,request,instanceName);

        String target_type=null;
        String groupname = null;        
        String m_sDashTargetType = request.getParameter("sDashTargetTypes");

        String keyNo = request.getParameter("keyNo");
        String beanID = request.getParameter(REPORT_ID);
        String fromGroupName = request.getParameter("fromGroupName");
        String cacheName = null;
        IPTarget[] targets = renderCtx.getTargets();
        if (m_sDashTargetType != null && m_sDashTargetType.equals("")==true) {
            m_sDashTargetType = null;
        }
          if(renderCtx != null) { 
          if(keyNo != null) { 
          CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            if(fromGroupName!=null){
              cacheName = "nameTypeMap" + beanID + instanceName + fromGroupName;
            }
                else{//getting value from the service cache
                    cacheName = "sysDashboardGUIDList";
                } 

              HashMap nameTypeMapCacheData = (HashMap)cacheManager1.getCachedObject(session, cacheName);          
                if(nameTypeMapCacheData != null){
                  HashMap nameTypeMap = (HashMap)nameTypeMapCacheData.get("nameTypeMap");
                    HashMap keyTargetKeyMap = (HashMap)nameTypeMap.get("keyTargetKeyMap");
                    TargetKey targetKey = (TargetKey)keyTargetKeyMap.get(keyNo);
                    groupname = targetKey.getTargetName();
                    target_type = targetKey.getTargetType();
                }
                else{ //Getting value from repviewattribute
                        if(targets !=null && targets.length > 0 && !instanceName.equals(instanceInvolved)){
                                    IPTarget ipTarget = targets[0];
                                    groupname = targets[0].getName();
                                    target_type = targets[0].getType();
                    }   
                }
        }
        else{//if GROUPELEMENT req not from context
        if(instanceInvolved != null && !instanceInvolved.equals(instanceName) && request.getParameter("type") != null 
          && request.getParameter("target") != null){
                if(targets !=null && targets.length > 0){
                IPTarget ipTarget = targets[0];
           groupname = targets[0].getName();
           target_type = targets[0].getType();
                }
        }
        else //Getting value from context
            {
                if(request.getParameter("target")       != null) {
                       target_type = request.getParameter("type");       
                  groupname = request.getParameter("target");
                }
                else
                {    //get value from repviewattribute
                 if(targets !=null && targets.length > 0)
                  {    IPTarget ipTarget = targets[0];
                                target_type =targets[0].getType();
        groupname = targets[0].getName();
                        }
                else {            
                if (s_log.isDebugEnabled()) s_log.debug("Parameters not initialized:handleSortGoto"); 
                }
                }
          }

        } 
          }

      String nameTarget = null;
      String nameAlert = null;
      String nameRollup = null;       
         
        for(int count = 0 ; count < numberOfPageSegs; count++) {
           nameTarget = TARGET_TAB_NAME + "instance" + count; 
        if(whichTable.equals(nameTarget)) {
            // The matched table's row-cache map; its "row", "value" and "state" entries drive the
            // rest of this method.
            cacheData_name = (TARGET_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
        systemDashboardBeanCacheData = (HashMap)cacheManager.getCachedObject(session, cacheData_name);
	}
    }
         
    for(int count = 0 ; count < numberOfPageSegs; count++) {
	nameAlert = ALERT_TAB_NAME + "instance" + count; 
	if(whichTable.equals(nameAlert)) {
	    cacheData_name = (ALERT_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
	systemDashboardBeanCacheData = (HashMap)cacheManager.getCachedObject(session, cacheData_name);
	}
    }

        for(int count = 0 ; count < numberOfPageSegs; count++) {
		nameRollup = ROLLUP_TAB_NAME + "instance" + count; 
        if(whichTable.equals(nameRollup)) {
		    cacheData_name = (ROLLUP_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
            systemDashboardBeanCacheData = (HashMap)cacheManager.getCachedObject(session, cacheData_name);
        }
    }
		
        GenDataObjectList tableData = null;
    // A null cache map makes get throw NullPointerException, which is caught, so tableData stays
    // null and the cache-loss path below runs; the error is logged only when debug is enabled.
    try{
     tableData = (GenDataObjectList)systemDashboardBeanCacheData.get("row");
    }
    catch (Exception e) {
                      if (s_log.isDebugEnabled()) 	
                            s_log.error(e.getMessage(), e);
                    }
  int columnIndex = -1;
   // eventName is "goto" or "sort" when this is called from handleEvent; for either one, missing
   // rows end the method here with cache loss before any state is changed.
   if(eventName.equals("goto")){
      
      if(tableData == null){
            setCacheLossData(request, systemDashboardBean);
            return null;
          }
      
      handleGoto(pageSegmentContext);
  }
   else if(eventName.equals("sort"))
   {

        if(tableData == null){
            setCacheLossData(request, systemDashboardBean);
            return null;
        }
        handleSort(pageSegmentContext);        
    }   
    // Read after handleSort or handleGoto has updated the map.
    if(systemDashboardBeanCacheData != null) {
          list   = (GenDataObjectList) systemDashboardBeanCacheData.get("row");
          m_sortValue  = (String) systemDashboardBeanCacheData.get("value");
          m_sortState  = (String) systemDashboardBeanCacheData.get("state");
      }
    else systemDashboardBeanCacheData = new HashMap(); 
    if(!eventName.equals("goto") && !eventName.equals("sort") ) {
        //nothing to do here, just display
        return null;
    }
    // Without a row list, nothing else happens.
    if(list != null) {    
          // m_sortValue comes from the row-cache map, so a goto also re-applies the last stored
          // sort before paging.
          if(m_sortValue != null) {
     	           // A non-numeric sort value leaves columnIndex at -1, and that is passed to sort
     	           // unchanged.
     	           try {columnIndex = Integer.parseInt(m_sortValue);}
   	           catch (NumberFormatException e) {}
            if(m_sortState != null && !m_sortState.trim().equals("")) {
                              boolean ascending =  false;
                              // Only the exact state "ascending" counts as ascending. The second
                              // sort argument is !ascending, so "descending" or any other
                              // non-blank state passes true; a blank or null state uses the
                              // one-argument sort.
                              if(m_sortState.equals("ascending")) {
                                      ascending = true;
                              }
                          list.sort(columnIndex, !ascending);
                      }
            else 	
                    list.sort(columnIndex);
                      
    		}
		else
    		{
    			if (s_log.isDebugEnabled()) s_log.debug("Null value");
		}
    // Recomputes the visible slice for the source table from its stored page value before the
    // sorted list is published.
    formatDisplay(pageSegmentContext,systemDashboardBean,numberOfPageSegs);
    for(int count = 0 ; count < numberOfPageSegs; count++) 
	{
	    nameTarget = TARGET_TAB_NAME + "instance" + count; 
            if(whichTable.equals(nameTarget))
		{
			// prepareData finds this attribute later in the same request and uses it in place of
			// the cached rows.
			m_availableTargetTableData = new DictionaryData("tableDataKey", list);
			request.setAttribute(TARGET_TAB_ATTRI + reportID + "instance" + count, m_availableTargetTableData); 
            
			// Column index and state are remembered only when a sort value exists; for example,
			// value "2" and state "ascending" store Integer 2 and "ascending".
			if(m_sortValue!=null) { 
              
                    // The column map is keyed by report and instance index only, not by target
                    // type.
                    CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
					HashMap cacheData = (HashMap)cacheManager1.getCachedObject(session, TARGET_COLUMN_KEY + reportID + "instance" + count);

					if(cacheData == null) {
						cacheData = new HashMap();
					}

			   		    Integer intcolumnIndex = new Integer(columnIndex);
					    cacheData.put(COLUMN_INDEX, intcolumnIndex);
						cacheData.put(COLUMN_STATE, m_sortState);
                        cacheManager1.setCachedObject(session, TARGET_COLUMN_KEY + reportID + "instance" + count, cacheData, Long.MAX_VALUE);
		            
		        }
		      
    		}
	}

    for(int count = 0 ; count < numberOfPageSegs; count++) 
        {
        nameAlert = ALERT_TAB_NAME + "instance" + count; 
        if(whichTable.equals(nameAlert))
        {                        
            // The alert table is published the same way, under ALERT_TAB_ATTRI and with its own
            // column map.
            m_availableAlertTableData = new DictionaryData("tableDataKey", list);
            request.setAttribute(ALERT_TAB_ATTRI + reportID + "instance" + count, m_availableAlertTableData);
            
            if(m_sortValue!=null) {                        
                    CacheManager cacheManager2 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                    HashMap cacheData2 = (HashMap)cacheManager2.getCachedObject(session, ALERT_COLUMN_KEY + reportID + "instance" + count);
                  if(cacheData2 == null) 
                  {
                    cacheData2 = new HashMap(); 	
                  }

                    Integer intcolumnIndex = new Integer(columnIndex);
                                    
                    cacheData2.put(COLUMN_INDEX, intcolumnIndex);
                    cacheData2.put(COLUMN_STATE, m_sortState);
                    cacheManager2.setCachedObject(session, ALERT_COLUMN_KEY + reportID + "instance" + count, cacheData2, Long.MAX_VALUE);
            }
        }
    }

    for(int count = 0 ; count < numberOfPageSegs; count++) 
    {
        nameRollup = ROLLUP_TAB_NAME + "instance" + count; 
        if(whichTable.equals(nameRollup))
        {                        
	            // The rollup table is published the same way, under ROLLUP_TAB_ATTRI and with its
	            // own column map.
	            m_availableTargetRollupTableData = new DictionaryData("tableDataKey", list); 
	            request.setAttribute(ROLLUP_TAB_ATTRI + reportID + "instance" + count, m_availableTargetRollupTableData);

				if(m_sortValue!=null) { 
                    CacheManager cacheManager3 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                    HashMap cacheData3 = (HashMap)cacheManager3.getCachedObject(session, ROLLUP_COLUMN_KEY + reportID + "instance" + count);                    

                    if(cacheData3 == null) 
		            {
		            	cacheData3 = new HashMap(); 	
		            }
                            Integer intcolumnIndex = new Integer(columnIndex);
                            
			    cacheData3.put(COLUMN_INDEX, intcolumnIndex);
                cacheData3.put(COLUMN_STATE, m_sortState);
                cacheManager3.setCachedObject(session, ROLLUP_COLUMN_KEY + reportID + "instance" + count, cacheData3, Long.MAX_VALUE);
	            
            }
		}
       }
   }
   return null;
 }
 
private void formatDisplay(PageSegmentContext pageSegmentContext,SysDashRenderBean sysDashRenderBean,int numberOfPageSegs) {
         // Works out which rows of the source table to show. It resolves the target and reads the
         // table's saved page value, defaulting to "1" when no column map exists yet (the map is
         // then created and stored); for a goto it takes the request value instead. It then sets
         // the list's start or show-all, computes a start/end row window and has the bean build
         // the target or alert table display from it.
         HttpServletResponse response = pageSegmentContext.getHttpServletResponse();
		 HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
         HttpSession session = request.getSession();
         ServletContext context = session.getServletContext();
         ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);

		  String target = request.getParameter("target");
		  String reqdTable = request.getParameter("source");
		  String cacheData_name = null;
		  int start =0;
		  boolean showAll = false;
		  String value = null;
		  String name1 = null;
		  String name2 = null;
		  String name3 = null;
          String reportID = request.getParameter(REPORT_ID);
          String instanceName = pageSegmentContext.getPageSegmentInstanceName();
          String instanceInvolved = request.getParameter(INSTANCE_INVOLVED);
          String target_type=null;
        String groupname = null;        
        String m_sDashTargetType = request.getParameter("sDashTargetTypes");

        String keyNo = request.getParameter("keyNo");
        String fromGroupName = request.getParameter("fromGroupName");
        String cacheName = null;
        IPTarget[] targets = renderCtx.getTargets();
        if (m_sDashTargetType != null && m_sDashTargetType.equals("")==true) {
            m_sDashTargetType = null;
        }
        
          if(renderCtx != null)
          { 
          if(keyNo != null) { 
          CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            if(fromGroupName!=null){
              cacheName = "nameTypeMap" + reportID + instanceName + fromGroupName;
            }
                else{//getting value from the service cache
                    cacheName = "sysDashboardGUIDList";
                } 

              HashMap nameTypeMapCacheData = (HashMap)cacheManager1.getCachedObject(session, cacheName);          
                if(nameTypeMapCacheData != null){
                	HashMap nameTypeMap = (HashMap)nameTypeMapCacheData.get("nameTypeMap");
                    HashMap keyTargetKeyMap = (HashMap)nameTypeMap.get("keyTargetKeyMap");
                    TargetKey targetKey = (TargetKey)keyTargetKeyMap.get(keyNo);
                    groupname = targetKey.getTargetName();
                    target_type = targetKey.getTargetType();
                }
                else{ //Getting value from repviewattribute
                    	if(targets !=null && targets.length > 0 && !instanceName.equals(instanceInvolved)){
                                    IPTarget ipTarget = targets[0];
		                    groupname = targets[0].getName();
		                    target_type = targets[0].getType();
                    }   
                }
        }
        else{//if GROUPELEMENT req not from context
			if(instanceInvolved != null && !instanceInvolved.equals(instanceName) && request.getParameter("type") != null 
		      && request.getParameter("target") != null){
                            if(targets !=null && targets.length > 0){
                            IPTarget ipTarget = targets[0];
			   groupname = targets[0].getName();
			   target_type = targets[0].getType();
                            }
		    }
        	else //Getting value from context
			{
		        if(request.getParameter("target")       != null) {
		          groupname = request.getParameter("target");
		          target_type = request.getParameter("type");       
		        }
		        else
		        {    //get value from repviewattribute
                            if(targets !=null && targets.length > 0)
                            {    IPTarget ipTarget = targets[0];
		                        groupname = targets[0].getName();
		                        target_type =targets[0].getType();
		                    }
		            else {            
                                if (s_log.isDebugEnabled()) s_log.debug("Parameters missing in target config :formatDisplay");    
                            }
		        }
	      }
        }
          }

        for(int count = 0 ; count < numberOfPageSegs; count++) 
        {
            name1 = TARGET_TAB_NAME + "instance" + count; 
            if(reqdTable.equals(name1))
		    {
                cacheData_name = (TARGET_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
          
                CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                HashMap cacheData = (HashMap)cacheManager1.getCachedObject(session, TARGET_COLUMN_KEY + reportID + "instance" + count);

		        if(cacheData == null) {
                    // No column map yet means the first page.
                    value = "1"; 
            		cacheData = new HashMap();
                } else {
                    // A map holding only sort data has no page value; null then parses to start 1
                    // below.
                    value = (String)cacheData.get(TARGET_TAB_VALUE);
    	        }
                // Stored back so that a newly created map persists for the next call.
                cacheManager1.setCachedObject(session, TARGET_COLUMN_KEY + reportID + "instance" + count, cacheData, Long.MAX_VALUE);	
            }
         }

         for(int count = 0 ; count < numberOfPageSegs; count++) 
         {
         name2 = ALERT_TAB_NAME + "instance" + count; 
	    if(reqdTable.equals(name2))
		{
		    cacheData_name = (ALERT_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;

            CacheManager cacheManager2 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HashMap cacheData2 = (HashMap)cacheManager2.getCachedObject(session, ALERT_COLUMN_KEY + reportID + "instance" + count);

	        if(cacheData2 == null) {
		        value = "1";
		    	cacheData2 = new HashMap();
		    } else {
                value = (String)cacheData2.get(ALERT_TAB_VALUE);
		    }
                cacheManager2.setCachedObject(session, ALERT_COLUMN_KEY + reportID + "instance" + count, cacheData2, Long.MAX_VALUE);	
		        }
	        }

                    	for(int count = 0 ; count < numberOfPageSegs; count++) {
                    	name3 = ROLLUP_TAB_NAME + "instance" + count; 
                    	if(reqdTable.equals(name3))
                    		{
                            cacheData_name = (ROLLUP_CACHE + reportID + "instance" + count) + target_type + m_sDashTargetType;
                    		

                            CacheManager cacheManager3 = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                           HashMap cacheData3 = (HashMap)cacheManager3.getCachedObject(session, ROLLUP_COLUMN_KEY + reportID + "instance" + count);

                            if(cacheData3 == null) {
                               value = "1";
                               cacheData3 = new HashMap();
                            } else {
                                value = (String)cacheData3.get(ROLLUP_TAB_VALUE);
                            }
                            cacheManager3.setCachedObject(session, ROLLUP_COLUMN_KEY + reportID + "instance" + count, cacheData3, Long.MAX_VALUE);
		        }
		    }


        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        HashMap cacheData = (HashMap)cacheManager.getCachedObject(session, cacheData_name);
		String eventName = request.getParameter("event");

    	// For a goto, the request's value wins over the saved one.
    	if(eventName.equals("goto")) {
			value = request.getParameter("value");
		}
		
        // Unlike handleGoto, a missing or non-numeric value falls back to start 1, so a sort
        // without a saved page shows the first block.
        if(value != null && value.equals("all"))
        		showAll = true;
        else
                  try {
                    start = Integer.parseInt(value);
                  } catch (NumberFormatException ex) {
                    start = 1;
                }               
        
            if(cacheData != null) {
		   	    GenDataObjectList list =(GenDataObjectList) cacheData.get("row");
		   		// start 0 (value "0") without show-all leaves both the list and the display
		   		// untouched.
		   		if((list != null && start > 0) || (list != null && showAll ) )
		   		{
		   			if(start > 0){			   			
		   				list.setStart(start-1);		   			
						list.setPieceMeal(true);
		                    }
                    else if(showAll) {
                            list.setShowAll(showAll);
            	    }

            // Window: by default it runs from 0 to min(max, block size); with a start it is
            // start-1 plus one block, capped at max; show-all extends the end to max. Example: max
            // 57 and block 25 with start 26 give 25 to 50; start 51 gives 50 to 57; "all" gives 0
            // to 57.
            int listMaxSize = list.getMax();
            int counterStart = 0;
            int counterEnd = (listMaxSize > list.getBlockSize()) ? list.getBlockSize() :
                                listMaxSize;
            if(start > 0) {                
                //Get starting point
                counterStart = start - 1;
                //Get end point
                if(listMaxSize >= counterStart + list.getBlockSize()) counterEnd = counterStart + list.getBlockSize();
                else counterEnd = listMaxSize;
            }
            if(showAll) {                                
                counterEnd = listMaxSize;    
            }

				for(int count = 0 ; count < numberOfPageSegs; count++) 
				{
					name1 = TARGET_TAB_NAME + "instance" + count; 
					if(reqdTable.equals(name1)) {
                                         // The target table builder gets the matching instance
                                         // name, while the alert builder below gets only the
                                         // window.
                                         sysDashRenderBean.setupDisplayTargetsTable(request, response, list, counterStart, counterEnd,"instance" + count);
					}
				}
                                
				for(int count = 0 ; count < numberOfPageSegs; count++) 
				{
					name2 = ALERT_TAB_NAME + "instance" + count; 
					if(reqdTable.equals(name2))
					{
                                        sysDashRenderBean.setUpAlertObjectData(request, list, counterStart, counterEnd);          
					}
				}


				for(int count = 0 ; count < numberOfPageSegs; count++) 
				{
					name3 = ROLLUP_TAB_NAME + "instance" + count; 
					if(reqdTable.equals(name3))
					{
					}
				}

		   		// The same list is put back under "row" with its new start or show-all setting.
		   		cacheData.put("row", list);

			}
		   	}

  }
}

package oracle.sysman.eml.admin.rep.blackout;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers for the blackout pages. They read the request parameters, keep sort state and the
 * host tree in the blackout caches, and pass the "step" request attribute to the page.
 */
public class BlackoutEvents
{
  // get a Log4j Category reference
  private static final Category m_log = Category.getInstance(BlackoutEvents.class);

  /**
   * Event handler:  handles horizontal step grid events
   *
   * @param context The BajaContext Object
   * @param page    The Page being displayed
   * @param event   The PageEvent
   **/
  public static EventResult doHGridEvent(BajaContext context,
                                         Page        page, 
                                         PageEvent   event)
  {
    HttpServletRequest request = context.getServletRequest();
 
    // Get the current step and put it in the request.
    String selectedStep = event.getParameter("step");
    // With no "step" parameter the event returns null and the request attribute is left unset.
    if (selectedStep == null)
      return null;  
    request.setAttribute("step",selectedStep);
    
    // The step is stored on the request before doNull runs, so the page can render that step.
    return doNull(context,page,event);
  }

  /**
   * Event Handler: do Sort table
   *
   * @param context    The Context object
   * @param page       The Page object
   * @param event      The PageEvent
   *
   * @return           An EventResult object, if the values were processed 
   *                   successfully
   */
  public static EventResult doSort(BajaContext context,
                                   Page        page, 
                                   PageEvent   event)
  {
    String               sortValue     = event.getParameter("value");
    String               sortState     = event.getParameter("state");
    HttpServletRequest   request       = context.getServletRequest();

    // A missing state becomes an empty string, which later selects the default single-argument
    // sort.
    if (sortState == null)
      sortState = "";
      
    String source = event.getParameter("source");

    // available targets and available targets with errors are sorted in place
    if ( source.equals("availData") || source.equals("availDataErr") )
    {
      // get all the filtered targets
      DictionaryData cacheData = BlackoutData.getBlkCache(context,page);
      GenDataObjectList targets = null;
      if (cacheData != null) 
      {
	if (source.equals("availData"))
	  targets = (GenDataObjectList)cacheData.selectValue(null,"selTarAvailData");
	else
        {
	  targets  = (GenDataObjectList)cacheData.selectValue(null,"selTarErrAvailData");
          // Sorting the error list also marks the error table as shown, so it stays visible after
          // the sort.
          request.setAttribute("showAvailErrorTable",new Boolean(true));
        }  
      }
        
      if (targets != null) 
      {
        if (sortValue != null && !sortValue.trim().equals("") ) 
	{
	  try 
          {
            // get sort index for matching the column index of the table
	    int columnIndex = Integer.parseInt(sortValue);
    
	    if (sortState != null && !sortState.trim().equals("")) 
	    {
	      boolean state;
    
	      if (sortState.equals("ascending"))
	        state = true;
	      else
	        state = false;
	    
	      // The second argument is the negation of "ascending". An ascending state passes false,
	      // and any other non-empty state passes true.
	      targets.sort(columnIndex,!state);
	    }
            else
	      targets.sort(columnIndex);
	  } 
          catch (NumberFormatException nfe) {}
        }
      }
    
      // set the step    
      request.setAttribute("step","4");

      return doNull(context,page,event);
    }
    else
    {
      DictionaryData theCache = null;
      // Handle sorting for repeating tables
      if (source.equals("T"))
        theCache= BlackoutData.getStopConfirmPageCache(context,page);
      else if (source.equals("D") || source.equals("S"))
      {
        theCache= BlackoutData.getTableDetailsCache(context,page,source);
  
        // the sort value needs adjusting when the optional timezone or propagate
        // columns are left out of the table
        DictionaryData cache = BlackoutData.getBlkCache(context,page);
        if (cache != null)
        {
          String hasAtleastOneTimezoneDiff  = (String)cache.selectValue(null,"hasAtleastOneTimezoneDiff");
          String mode                       =(String)cache.selectValue(null,"mode");
          if (mode ==  null) mode ="";
          String hasAtleastOneErrorMessage  = (String)cache.selectValue(null,"hasAtleastOneErrorMessage");
          // A missing or unparsable value falls back to 1, as the second argument shows.
          int sortValueInt = (int)BlackoutData.getIntValue(sortValue,1);
  
          if (source.equals("D"))
          {
            // Columns 1 to 3 of the details table are never shifted. Later visible columns are
            // mapped to the full column index by adding back the hidden optional columns. For
            // example, with no timezone difference and mode not "view", column 4 becomes 7; in
            // "view" mode it becomes 6. When there is a timezone difference and mode is not
            // "view", only columns above 5 move, so 6 becomes 7.
            if (sortValueInt > 3)
            {
              if ( hasAtleastOneTimezoneDiff.equals("false") )
              {
                if ( ! mode.equals("view") )
                    sortValueInt +=3; 
                else
                    sortValueInt +=2;
              }
              else if ( sortValueInt > 5 && (! mode.equals("view")) )
                sortValueInt +=1;
  
              // The adjusted index replaces the raw request value, and that adjusted index is what
              // gets cached.
              sortValue =sortValueInt+"";
            }
          }
          else if (source.equals("S"))
          {
            String hasAtleastOnePropogate     = (String)cache.selectValue(null,"hasAtleastOnePropogate");
           
            // Column 1 of the schedule table is never shifted. With no timezone difference and no
            // propagate column, mode not "view" adds 4 (2 becomes 6) and "view" adds 3. If a
            // propagate column is present and mode is not "view", column 2 becomes 4 and column 3
            // becomes 6; in "view" mode each column moves up by 2. When there is a timezone
            // difference, only columns above 3 move, by at most 2.
            if (sortValueInt > 1)
            {
              if ( hasAtleastOneTimezoneDiff.equals("false") )
              {
                if ( hasAtleastOnePropogate.equals("false") )
                {
                  if ( ! mode.equals("view") )
                      sortValueInt +=4; 
                  else
                      sortValueInt +=3;
                }
                else
                {
                  if ( ! mode.equals("view") )
                  {
                     // Column 2 moves by one less than the later columns, so the gap falls right
                     // after it.
                     if (sortValueInt ==2)
                        sortValueInt+=2;
                     else
                        sortValueInt+=3;
                  }
                  else
                     sortValueInt+=2;
                }
              }
              else if (sortValueInt > 3)
              {
                if ( hasAtleastOnePropogate.equals("false") )
                {
                 if ( ! mode.equals("view") )
                     sortValueInt+=2; 
                 else
                     sortValueInt+=1;
                }     
              else if (sortValueInt>4 && (! mode.equals("view") ))
                  sortValueInt+=1;
              }
              sortValue =sortValueInt+"";
            } 
          }
        } 
      } 
      else
        theCache= BlackoutData.getBlkMainCache(context,page);
      // If no cache exists yet, a new one is created so the sort value and state are always saved.
      if (theCache == null)
        theCache = new DictionaryData();
      theCache.put("tableSortValue",sortValue);
      theCache.put("state",sortState);
      
      if (source.equals("T"))
        BlackoutData.setStopConfirmPageCache(context,page,theCache);
      else if (source.equals("D") || source.equals("S"))
      {
        BlackoutData.setTableDetailsCache(context,page,source,theCache);
        // Sorting the details or schedule tables always leaves the page at step 5.
        request.setAttribute("step","5");
      }
      else
        BlackoutData.setBlkMainCache(context,page,theCache);
    
      return doNull(context,page,event);
    }
  
  }

  


  /**
   * Get the flattened list of hosts and targets from the repository and
   * store the resulting host tree in the blackout cache
   * 
   * @param context    Context object for the request
   * @param page       Page object for the request
   */
  private static void getFlattenedHosts(BajaContext context,
                                        Page        page)
  {
    HttpServletRequest req       = context.getServletRequest();
    DictionaryData rootNode     = null;

    HashMap nodeList            = null;
    DictionaryData compRootNode = null;
    HashMap memberNodeList      = null;
    String memTarget            = null;
    String memTargetDispName    = null;
    Object[][] newGuids         = null;
    Iterator se                 = null;
    String type                 = "host";
    String dispName             = null;
    DictionaryData oldRootNode  = null;
    HashMap oldNodeList         = null;
    boolean hasOldSelection     = false;
    DictionaryData node         = null;
    String selChoiceStr         = null;
    HashMap compSelTargets      = new HashMap();
    HashMap targetLabels        = null;    
    HashMap typeLabels          = null;
    boolean regionBased         = true;
    Boolean regionBasedObj      = null;   
    String blkName              = null;
    boolean edit                = false;
    boolean createLike          = false;
    boolean createRbk           = false;
    boolean blkStarted          = false;
    Boolean blkStartedObj       = null;
    String mode                  = null;
    HashMap targetsOperPriv    = null;
  
    // get the list of already selected entities so that we can make sure that we have not counted them; be careful about agents since they are not included as child targets
    DictionaryData cacheData = BlackoutData.getBlkCache(context,page);
    HashMap selectedIDs = (HashMap)cacheData.selectValue(null,"selTargets");
    String currentUser = LoginUtil.getUserName(req);
    
    boolean showHostNoOperTip       = false;
    boolean hostFullNoOperatorTip   = false;
    boolean hostMemberNoOperatorTip = false;
    
    // repository exception
    String exc = null;
    
    // This early return, like the one for the host list, logs the problem and does not write the
    // blackout cache back.
    if ( selectedIDs == null )
    {
      exc = "Internal error: Selected target list is empty";
      m_log.error(exc);
      return ;
    }
    
    // go through the members of the composites and filter out those that were already selected at the root level
    compRootNode = (DictionaryData)cacheData.selectValue(null,"composites");
    if ( compRootNode != null )
    {
      // get the node children names and iterate through all the names
      memberNodeList = (HashMap)compRootNode.selectValue(null,"nodeList");
      if (memberNodeList != null)
      {
	// Composite members already selected at the root level are skipped. Members marked with
	// blackout "true" are collected here so that host children can later be shown as "repeat"
	// rows, or so that their earlier choice can be reused.
	se = memberNodeList.keySet().iterator();
	while ( se.hasNext() )
        {
	  String id = (String)se.next();
        
	  if ( ( selectedIDs.get(id) != null ) || (compSelTargets.get(id) != null) )
	    continue;
  
          // Member ids must contain '|'. Without it, indexOf returns -1 and substring throws.
          String tgtName = id.substring(0,id.indexOf('|'));
	  String tgtType = id.substring(id.indexOf('|')+1,id.length());
  
	  DictionaryData cNode = (DictionaryData)(memberNodeList.get(id));
        
	  if (cNode != null)
	  {
	    String blkStr = (String)(cNode.selectValue(null,"blackout"));
          
	    if ("true".equals(blkStr))
	      compSelTargets.put(id,cNode);
	  }
	}
      }
    }
  
    // get list of computed target labels
    targetLabels = (HashMap)cacheData.selectValue(null,"targetLabels");
    if (targetLabels == null)
      targetLabels = new HashMap();
  
    // get list of computed type labels
    typeLabels = (HashMap)cacheData.selectValue(null,"typeLabels");
    if (typeLabels == null)
      typeLabels = new HashMap();
  
    // get the time zone based radio button choice
    regionBasedObj = (Boolean)(cacheData.selectValue(null,"regionBased"));
    if ( regionBasedObj != null )
      regionBased = (regionBasedObj).booleanValue();
  
    // The mode comparisons ignore case, so "EDIT" and "edit" select the same behaviour.
    mode        = page.getProperty("mode");
    edit        = "edit".equalsIgnoreCase(mode);
    createLike  = "createLike".equalsIgnoreCase(mode);
    createRbk   = "createRBK".equalsIgnoreCase(mode);
    blkStartedObj   = (Boolean)(cacheData.selectValue(null,"blkStarted"));
    blkStarted  = Boolean.TRUE.equals(blkStartedObj);
    blkName     = page.getProperty("blkName");
  
    // get time zone info for derived members of composites. This is needed when we show repeating target names
    // and is keyed by targetName|targetType
    HashMap targetTZList =(HashMap)(cacheData.selectValue(null,"targetTZList"));
    if (targetTZList == null)
      targetTZList =  new HashMap();
  
    // check if there was some old selection
    oldRootNode =  (DictionaryData)(cacheData.selectValue(null,"hosts"));
    if ( oldRootNode != null )
    {
      // An earlier "hosts" tree in the cache means the user already made choices, and those
      // choices take priority over the mode defaults below.
      hasOldSelection = true;
      oldNodeList = (HashMap)(oldRootNode.selectValue(null,"nodeList"));
      if (oldNodeList == null)
        oldNodeList = new HashMap();
    }
  
    nodeList = new HashMap();
  
    //get the selected hosts list
    HashMap tempSelectedHosts = null;
    tempSelectedHosts = (HashMap)cacheData.selectValue(null,"allSelectedHostsList");
    if (tempSelectedHosts == null)
    {
      m_log.error("All selected hosts list is null. Internal error..");
      return ;
    }
  
    // store the number of selected hosts
    cacheData.put("numHosts",tempSelectedHosts.size()+"");
  
    ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(),req);
    rootNode = new DictionaryData();
    rootNode.put("selected",    brb.getString("SELECTED_HOSTS"));
    rootNode.put("targetName",  brb.getString("SELECTED_HOSTS"));
    rootNode.put("targetID",    "ROOT");
    rootNode.put("level",       "ignore");
    rootNode.put("blackout",    "ignore");
    rootNode.put("rowId",       "ignore");
    rootNode.put("expandable",  "expanded");
    rootNode.put("expandAll",   "false");
    rootNode.put("nodes", new GenDataObjectList(false));
  
    int i            = 0;
    
    // Get the host name, type, disp name for the hosts first
    int hostCount = tempSelectedHosts.size();
    // One name/type row is allocated per selected host. The loop below fills every row, because it
    // iterates over the same map whose size set the array length.
    newGuids = new Object[hostCount][2];
    i = 0;
    se = tempSelectedHosts.keySet().iterator();
    while ( se.hasNext() )
    {
      memTarget         = (String)se.next();
      memTargetDispName = (String)targetLabels.get(memTarget);
      if ( memTargetDispName == null )
        memTargetDispName = memTarget;
    
      // Set the name and type of the host in the name value pair array for the call to get_flat_targets_host
      newGuids[i][0] = memTarget;
      newGuids[i][1] = type;
    
      DictionaryData rowData = new DictionaryData();
      rowData.put("targetName",   memTargetDispName);
      dispName = BlackoutData.getLocalizedTypeName(req,typeLabels,type,null);
      rowData.put("typeName",     dispName);
      rowData.put("targetID",     memTarget+'|'+type);
    
      // set as selected in case of privilege issues
      rowData.put("selected",   memTargetDispName);
      rowData.put("selectedID", memTarget+'|'+type);
    
      String propChoice = (String)selectedIDs.get(memTarget+'|'+type);
    
      // sort out the selection
      boolean inFullBlackout = true;
      // Only edit and create-like modes query whether the host is fully blacked out. In other
      // modes the value stays true and is not consulted.
      if( edit || createLike )
      {
        inFullBlackout = BlackoutData.checkFullBlackout(context,page,memTarget,type);
      }
      if (hasOldSelection )
      {
        node = (DictionaryData)oldNodeList.get(memTarget+'|'+type);
        if (node != null)
        {
          selChoiceStr = (String)(node.selectValue(null,"selChoice"));
          if (selChoiceStr != null)
          {
  	  rowData.put("selChoice",selChoiceStr);
  	  // Any choice other than "propTargets" turns on the member-only tooltip flag instead of the
  	  // full-host one.
  	  if (! selChoiceStr.equals("propTargets") )
  	    hostMemberNoOperatorTip = true;
            else
              hostFullNoOperatorTip = true;
          }
        }
        else
        {
    	  if (  createRbk )
          {
  	    rowData.put("selChoice","curTargets");
  	    hostMemberNoOperatorTip = true;
          }
  	  else
          {
	    rowData.put("selChoice","propTargets");
            hostFullNoOperatorTip = true;
  	  }
        }
      }
      else if ( edit || createLike )
      {
        if ( inFullBlackout )
        {
          rowData.put("selChoice","propTargets");
          hostFullNoOperatorTip = true;
        }
        else
          rowData.put("selChoice","selTargets");
      }
      else
      {
        if (  createRbk  )
        {
  	  rowData.put("selChoice","curTargets");
	  hostMemberNoOperatorTip = true;
        }
        else
        {
	  rowData.put("selChoice","propTargets");
          hostFullNoOperatorTip = true;
        }
      } 
    
      rowData.put("expandAll",  "false");
      rowData.put("level",      "top");
      rowData.put("rowId",      memTarget+'|'+type);
      rowData.put("expandable", "expanded");
      rowData.put("nodes",      new GenDataObjectList(false));
      BlackoutData.addChildToParent(rootNode,rowData);
      nodeList.put(memTarget+'|'+type,rowData);
      i++;
    }  
  
    // get the flattened target list for the selected hosts
    OracleConnection conn  = null;
    OracleCallableStatement stmt = null;
    ResultSet numTargetsResult = null;
    ResultSet result = null;
    try 
    {
      // The stored procedure takes the host name/type pairs and returns, through the cursor in
      // parameter 2, one row per target on those hosts.
      String  sql = "begin mgmt_blackout_ui.get_flat_targets_host(?,?); end; ";
  
      ServletContext svltCtx = (ServletContext)(context.getService(ServletContext.class,null));
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(req); 
  
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
  
      ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",conn);
      // Each row of newGuids becomes one element of the SMP_EMD_NVPAIR_ARRAY type, holding the
      // name first and the type second.
      ARRAY newArray = new ARRAY(nvpairDesc,conn,newGuids);
    
      stmt.setARRAY(1,newArray);
      stmt.registerOutParameter(2,OracleTypes.CURSOR);
      stmt.execute();
    
      result = (ResultSet)stmt.getCursor(2);
      if (result != null)
      {
        result.getMetaData();
        int tdnIndx   = result.findColumn("display_name");
        int tnIndx    = result.findColumn("target_name");
        int ttIndx    = result.findColumn("target_type");
        int ttdnIndx  = result.findColumn("type_display_name");
        int tzIndx    = result.findColumn("timezone_delta");
        int tzRgnIndx = result.findColumn("timezone_region");
        int htIndx    = result.findColumn("host_target_name");
  
        // get the operator priv targets cache
        // for edit get the one related to creator
        // for others get the one related to current user
        if( edit )
        {
          if ( cacheData != null )
          {
            targetsOperPriv = (HashMap)cacheData.selectValue(null,"creatorOperPrivTargets");
          }
        }
        else
        {
          if ( cacheData != null )
          {
            targetsOperPriv = (HashMap)cacheData.selectValue(null,"userOperPrivTargets");
          }
        }
  
        DictionaryData parentNode = null;
        while (result.next())
        {
          String targetName     = null;
          String targetDispName = null;
          String targetType     = null;
          String targetDispType = null;
          int tzDelta        = 0;
          String tzRgn       = null;
          String hostName    = null;
    
    
          // get target name and disp name
          targetName = result.getString(tnIndx);
          targetDispName = result.getString(tdnIndx);
          // When a display name is present it is remembered in targetLabels, which is written back
          // to the cache at the end.
          if ( targetDispName == null )
            targetDispName = targetName;
          else
            targetLabels.put(targetName,targetDispName);
    
          // get target type and disp name
          targetType = result.getString(ttIndx);
          targetDispType = result.getString(ttdnIndx);
          targetDispType = BlackoutData.getLocalizedTypeName(req,typeLabels,targetType,targetDispType);
    
          // Determine the timezoneregion and timezone delta
          // 1. For create: regionbased: Show timezone region && rbtn enabled
          // 2. For create: offsetbased: Show timezone delta && rbtn disabled.
          // 3. For editUpcoming: Show region based if offset not applied.
          // 4. For editUpcoming+RB: Show region and enable radio buttons.
          tzDelta = result.getInt(tzIndx);
          tzRgn   = result.getString(tzRgnIndx);
          hostName= result.getString(htIndx);
        
          // The timezone region is stored for region-based blackouts, for offset-based edits not
          // yet started, and for offset-based create-like. In every other case the numeric delta
          // is stored as a string, for example "-5".
          if ( ( regionBased ) || 
               ( !regionBased && edit && !blkStarted ) || 
               ( !regionBased && createLike) ) 
          {  
            targetTZList.put(targetName+'|'+targetType,tzRgn);
          }
          else
          {
            targetTZList.put(targetName+'|'+targetType,""+tzDelta);
          }
    
          DictionaryData rowData = new DictionaryData();
          rowData.put("targetName",targetDispName);
          rowData.put("typeName",targetDispType);
          rowData.put("targetID",targetName+'|'+targetType);
          rowData.put("selected",targetDispName+" ("+targetDispType+")");
          rowData.put("selectedID",targetName+'|'+targetType);
          rowData.put("rowId",targetName+'|'+targetType);
    
          // Check operator privileges on the target:
          // for edit they are checked for the blackout creator
	  int hasOperatorPriv = -1;
          if( edit )
  	  {
	    String blkCreator = page.getProperty("blkCreator");
	    if ( targetsOperPriv != null )
	    {
              // A cached privilege map that lacks the creator|creator key is replaced with an
              // empty map before the check, so entries cached for another user are not reused.
              if (! targetsOperPriv.containsKey(blkCreator+
							 '|'+"creator") )
                targetsOperPriv = new HashMap();
	    }
	    else
              targetsOperPriv = new HashMap();
	     
	    hasOperatorPriv = BlackoutData.checkOperatorPrivs(context,page,
	                                                targetName,
                                                        targetType,
							blkCreator,
							"creator",
                                                        targetsOperPriv,
                                                        cacheData);
	 }
         else
	 {
	   // No targets cached
           if ( targetsOperPriv != null )
	   {
             if (!  targetsOperPriv.containsKey(currentUser+'|'+"user") )
               targetsOperPriv = new HashMap();
	   }
           else
	     targetsOperPriv = new HashMap();
             
	   hasOperatorPriv = BlackoutData.checkOperatorPrivs(context,page,
                                                       targetName,
                                                       targetType,
                                                       currentUser,
                                                       "user",
                                                       targetsOperPriv,
                                                       cacheData);
	 }
         // Only a result of exactly 1 counts as having operator privilege. Any other value flags
         // the row and turns on the host tooltip.
         if ( hasOperatorPriv != 1 )
         {
	    rowData.put("noOperPriv",Boolean.TRUE);
	    if ( ! showHostNoOperTip )
	      showHostNoOperTip =true;
          }
          else
  	    rowData.put("noOperPriv",Boolean.FALSE);
  
  
          // Parents are always looked up as hostName|host, which is the key the first loop used
          // for each selected host row.
          parentNode = (DictionaryData)(nodeList.get(hostName+'|'+type));
    
          // we need to sort out selections on timezones & selection
          // Since this is a host children we can use the full for this
          // first the root node
          rootNode.put("selChoice","propTargets");
          // rowdata is for the target in question
          if (  ! createRbk )
	    hostFullNoOperatorTip=true;
          else
	    hostMemberNoOperatorTip=true;
    
          rowData.put("hostID",hostName+'|'+type);
          rowData.put("expandable","no");
          rowData.put("expandAll",   "false");
    
          // The level decides how the row is shown. Main-level selections win first, then agents
          // (except in createRBK mode), then repeats from composites. Only plain children carry a
          // blackout flag and selection state.
          if (selectedIDs.containsKey(targetName+'|'+targetType))
            rowData.put("level","main");
          else if ("oracle_emd".equals(targetType) && !createRbk)
          {
	    rowData.put("level","agent");
	    nodeList.put(targetName+'|'+targetType,rowData);   
          }
          else if (compSelTargets.containsKey(targetName+'|'+targetType))
            rowData.put("level","repeat");
          else
          {
            // this is ok as the target could have jus come down in a composite
            rowData.put("level","child");
            boolean blackout = false;
            if (hasOldSelection )
            {
              // An earlier choice for a child is taken from the old host tree first, and otherwise
              // from the matching composite member.
              DictionaryData oldNode = (DictionaryData)oldNodeList.get(targetName+'|'+targetType);
    	      if (oldNode == null)
                oldNode = (DictionaryData)compSelTargets.get(targetName+'|'+targetType);
  	      if (oldNode != null)	
              {
	        String blkStr = (String)(oldNode.selectValue(null,"blackout"));
                if ("true".equals(blkStr))
                  blackout = true;
  	      }
	    }
            rowData.put("blackout",blackout+"");
            rowData.put("disableSelection",Boolean.FALSE);
	    nodeList.put(targetName+'|'+targetType,rowData);
          }
    
          BlackoutData.addChildToParent(parentNode,rowData);
        }
      }
  
      // The cache is updated only after every row has been read. On an SQLException, none of these
      // keys change.
      rootNode.put("nodeList",nodeList);
      cacheData.put("showHostNoOperTip",showHostNoOperTip?Boolean.TRUE:Boolean.FALSE);
      cacheData.put("hostFullNoOperatorTip",hostFullNoOperatorTip?Boolean.TRUE:Boolean.FALSE);
      cacheData.put("hostMemberNoOperatorTip",hostMemberNoOperatorTip?Boolean.TRUE:Boolean.FALSE);
      cacheData.put("hosts",rootNode);
      
      cacheData.put("targetTZList",targetTZList);
         
      cacheData.put("targetLabels",targetLabels);
    }
    catch (SQLException se1) 
    {
      m_log.error(se1.getMessage(),se1);
    }
    finally 
    {
      // close the cursors, statement and connection
      JDBCUtil.close(numTargetsResult);
      // The connection, statement and cursor are closed whether or not the call succeeded.
      JDBCUtil.close(conn,stmt,result);
    }
  
    // The cache is saved back even when the query failed. In that case it holds only the
    // "numHosts" update from earlier.
    BlackoutData.setBlkCache(context,page,cacheData);
  
  }
}

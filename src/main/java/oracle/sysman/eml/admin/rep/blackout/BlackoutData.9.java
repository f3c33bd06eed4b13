package oracle.sysman.eml.admin.rep.blackout;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Loads the list of blackout reasons and works out which targets are selected,
 * propagated or dependent for a blackout, and whether any targets must be
 * removed from an existing blackout.
 */
public class BlackoutData 
{
  private static final Category m_log = Category.getInstance(BlackoutData.class);


  /**
   * gets the list of blackout reasons from the db and formats them into
   * a list of DictionaryData.
   * Each entry holds the display string under "reasonTypes" and the
   * reason value under "reasonVals". The first entry is empty.
   * 
   * @param bajaContext
   * @return GenDataObjectList sorted by the display string
   */
  public static GenDataObjectList getBlackoutReasons(BajaContext bajaContext) {
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    GenDataObjectList availReason =  new GenDataObjectList(false);
    ArrayMap one = new ArrayMap(2,2);
    String reasonVal = new String("");
    String reasonNlsId = new String("");
    String reasonDispVal = "";
    one.put("reasonTypes", reasonDispVal);
    one.put("reasonVals", reasonVal);
    // The blank entry is added before the query, so the list always offers an empty choice, even
    // when the query fails or returns no rows.
    availReason.addItem(new DictionaryData(one));
    
    try 
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());

      // prepare
      stmt = (OracleCallableStatement) conn
                .prepareCall("begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ");

      // execute statement
      stmt.clearParameters();
      stmt.registerOutParameter(1,
            oracle.jdbc.OracleTypes.CURSOR);
      stmt.execute();

      // get the result set
      result = stmt.getCursor(1);
      // A null cursor leaves only the blank entry in the list.
      if (result != null)
      {
        // find out column indices
        result.getMetaData();
        int rIndx = result.findColumn("reason");
        int rnlsIndx = result.findColumn("reason_nls_id");

        while (result.next()) 
        {
          reasonVal = result.getString(rIndx);
          reasonNlsId = result.getString(rnlsIndx);
          reasonDispVal = getReasonDispString(bajaContext.getServletRequest(), reasonVal, reasonNlsId);
          // Each row gets a fresh map, so no two entries share one.
          one = new ArrayMap(2,2);
          one.put("reasonTypes", reasonDispVal);
          one.put("reasonVals", reasonVal);
          availReason.addItem(new DictionaryData(one));
        }
      }
    }
    catch (SQLException e)
    {
       // The error is logged and not rethrown. The caller still gets the blank entry plus any rows
       // read before the failure.
       m_log.error(e.getMessage(), e);
    }
    finally
    {
       // Closing in finally releases the connection, statement and cursor on both the success and
       // the error path.
       JDBCUtil.close(conn, stmt, result);
    }
    ColumnInfo[] columnInfoArray = new ColumnInfo[1];

    columnInfoArray[0] = new ColumnInfo("reasonTypes",
            new NamedStringComparator("reasonTypes"), true);
    availReason.setColumnInfo(columnInfoArray);
    // Column 0 is the only column defined, so the list is sorted by the display string, not by the
    // reason value.
    availReason.sort(0);    
    
    return availReason;
  }
  

  /**
   * picks up from the cache all the targets that were selected for blackout.
   * Targets on the hosts are processed first, then the rest of the selections.
   * 
   * This method returns a Hashmap - key - target id, value - "yes" if propogate,
   * "no" if not, "na" if no selection choice applies
   * 
   * @param context
   * @param page
   * @return HashMap - key target id, value - "yes" if propogate, "no" if not,
   *  "na" if no selection choice applies
   */
  static HashMap getFinalListOfTargets(BajaContext context, Page page)
  {
    
    DictionaryData cacheData = getBlkCache(context, page);
    
    // selections for blackout
    HashMap allTargets = new HashMap();
    HashMap selectedIDs = 
      (HashMap) cacheData.selectValue(null, "selTargets");
    // With no selection map, the result is empty, even if host nodes are cached.
    if (selectedIDs == null) // none of them are selected, 
      return allTargets;
    
    DictionaryData rootNode = 
      (DictionaryData) cacheData.selectValue(null, "composites");
    HashMap compTargetList = null;
    if (rootNode != null)
      compTargetList = 
        (HashMap) rootNode.selectValue(null, "nodeList");
    if (compTargetList == null)
      compTargetList = new HashMap();

    rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
    HashMap allTargetsInHostsList = null;
    HashMap hostTargetsList = null;
    if (rootNode != null)
    {
      allTargetsInHostsList = 
        (HashMap) rootNode.selectValue(null, "nodeList");      
      hostTargetsList = (HashMap) rootNode.selectValue(null, "nodeMap");
    }
    if (hostTargetsList == null)
      hostTargetsList = new HashMap();
    
    if (allTargetsInHostsList == null)
      allTargetsInHostsList = new HashMap();
    
    
    // Process all targets on the host
    String id;
    // Host children are processed first. An id that already has a value is never overwritten, so
    // for an id known to both a host and a composite, the host node's choice wins.
    Iterator he = hostTargetsList.keySet().iterator();
    while (he.hasNext())
    {
      id = (String) he.next();
      // Only ids containing a '|' separator are processed. Null ids and ids without the separator
      // are skipped.
      if (id == null || id.indexOf('|') == -1)
        continue;
      processIDForBlackoutSelection(id, allTargets, 
                                    compTargetList, allTargetsInHostsList, true);
    }
    //====== Now pick up rest of the selections . i.e. add to allTarget
    // only if not already added
    Iterator se = selectedIDs.keySet().iterator();
    while (se.hasNext())
    {
      id = (String) se.next();
      if (id == null || id.indexOf('|') == -1)
        continue;      
      processIDForBlackoutSelection(id, allTargets, 
                                    compTargetList, allTargetsInHostsList, false);    
    }
    
    if (m_log.isDebugEnabled())
      m_log.debug("All Selected targets and propogation choices: " + allTargets);

    return allTargets;
  }

    /** takes id- its represents the selection choice. Does a get 
     * for this id in selNodes. If it finds a value nothing is to be done.
     * If it is a NULL then we have to retrieve its node and apply the selection
     * action and set the appropriate value
     * you pass in compTargetList; allTargetsInHostsList
     * DO NOT PASS IN NULLS!
     * 
     * @param id         : contains a '|' separator
     * @param selNodes
     * @param compTargetList
     * @param allTargetsInHostsList
     * @param hostTargetOnly : we are processing only targets that are child of a selected host
     */
    private static void processIDForBlackoutSelection(String id, HashMap selNodes,
                                                      HashMap compTargetList, 
                                                      HashMap allTargetsInHostsList,
                                                      boolean hostTargetOnly)
    {
      // if its not a NULL, nothing to be done
      if (selNodes.get(id) != null)
        return;
      DictionaryData cNode = null;
      // Host-only passes look only in the hosts node list. Other passes try the composite node
      // first and fall back to the host node.
      if (!hostTargetOnly)
        cNode = (DictionaryData) compTargetList.get(id);
      if (cNode == null)
        cNode = (DictionaryData) allTargetsInHostsList.get(id);
      // An id found in neither node list, or with an unrecognised choice, is marked "na", so every
      // processed id ends up with a value.
      if (cNode != null)
      {
        String selStr = (String) cNode.selectValue(null,"selChoice");           
        // "curTargets" and "selTargets" are handled the same way: children are gathered and the id
        // itself is marked "no".
        if ("curTargets".equals(selStr))
        {
          getAllChildrenForBlackout(cNode, selNodes, true);
          selNodes.put(id, "no");
        }
        else if ("selTargets".equals(selStr))
        {
          getAllChildrenForBlackout(cNode, selNodes, true);
          selNodes.put(id, "no");
        }
        else if ("propTargets".equals(selStr))
          selNodes.put(id, "yes");
        else
          selNodes.put(id, "na");
      }
      else
        selNodes.put(id, "na");
    }

    
  /**
   * picks up from the cache all the targets that were not selected for blackout
   * directly and are part of a composite / on a host and marked for blackout.
   * 
   * This method returns a Hashmap - key - target id, value - the id of either the group
   * or the host whichever they belong to, followed by '|' and the noOperPriv flag
   * You can group by this value in order to display the dependent targets
   *  
   * 
   * @param context
   * @param page
   * @return HashMap - key - target id, value - the id of either the group
   * or the host whichever they belong to, followed by '|' and the noOperPriv flag
   */
  static HashMap getDependentTargets(BajaContext context, Page page)
  {
    DictionaryData cacheData = getBlkCache(context, page);

    HashMap depTargets = new HashMap();
    
    // selections for blackout
    HashMap selectedIDs = 
      (HashMap) cacheData.selectValue(null, "selTargets");
      
    if (selectedIDs == null) // none of them are selected, 
      return depTargets;
    
    // cycle through all composites
    String id;
    DictionaryData rootNode = 
      (DictionaryData) cacheData.selectValue(null, "composites");
    if (rootNode != null)
    {
      HashMap memberNodeList = 
        (HashMap) rootNode.selectValue(null, "nodeList");
      if (memberNodeList != null) 
      {
        // find selections that are in the given member node
        Iterator se = memberNodeList.keySet().iterator();
        while (se.hasNext())
        {
          id = (String) se.next();
          // Directly selected targets are excluded, so a target is never both selected and
          // dependent.
          if (selectedIDs.get(id) != null) // only pick up non-selected
            continue;
          // Composites are scanned before hosts. If an id is a member of both, it keeps its group
          // id rather than the host id.
          if (depTargets.get(id) != null) // should not add same target twice 
            continue;
          id.substring(0, id.indexOf('|'));
          id.substring(id.indexOf('|') + 1, 
                                        id.length());

          DictionaryData cNode = 
            (DictionaryData) memberNodeList.get(id);
          if (cNode != null)
          {
            // Only nodes whose "blackout" value is the string "true" count as dependents.
            String blkStr = (String) cNode.selectValue(null,"blackout");
            if ("true".equals(blkStr))
            {
              String groupID = 
                (String) cNode.selectValue(null,"groupID");
              // Every blacked-out member node is expected to carry noOperPriv as a Boolean.
              String noOperPriv = 
                  ((Boolean) cNode.selectValue(null,"noOperPriv")).toString();
              // A node without a group id is left out, even when it is marked for blackout.
              if (groupID != null)
              {
                // The value has the form group id, '|', flag. For example, group "G1" with
                // noOperPriv false gives "G1|false".
                depTargets.put(id,
                               groupID + '|' + noOperPriv);
              }              
            }
          } 
        }
      }
    }
    // cycle through all hosts
    rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
    if (rootNode != null)
    {  
      HashMap memberNodeList = 
        (HashMap) rootNode.selectValue(null, "nodeList");
      if (memberNodeList != null) 
      {
        // find selections that are in the given member node
        Iterator se = memberNodeList.keySet().iterator();
        while (se.hasNext())
        {
          id = (String) se.next();
          if (selectedIDs.get(id) != null) // only pick up non-selected
            continue;
          if (depTargets.get(id) != null) // should not add same target twice 
            continue;
          id.substring(0, id.indexOf('|'));
          id.substring(id.indexOf('|') + 1, 
                                        id.length());

          DictionaryData cNode = 
            (DictionaryData) memberNodeList.get(id);
          if (cNode != null)
          {
            String blkStr = (String) cNode.selectValue(null,"blackout");
            if ("true".equals(blkStr))
            {
              String hostID = 
                (String) cNode.selectValue(null,"hostID");
              String noOperPriv = 
                  ((Boolean) cNode.selectValue(null,"noOperPriv")).toString();
              // A node without a host id is left out, even when it is marked for blackout.
              if (hostID != null)
              {
                depTargets.put(id,
                               hostID + '|' + noOperPriv);
              }
            }
          } 
        }
      } 
    }
     
    return depTargets;
  }  

  /**
   * picks up from the cache -
   *  1. the list of targets that were selected for blackout
   *  2. the dependent targets of selected composites and hosts
   *  3. the list of target that are currently in blackout
   *  
   * evaluates the above data to decide if there are targets that 
   * are currently in blackout state and have to be removed from the 
   * current blackout 
   * 
   * 
   * @param context
   * @param page
   * @return true if there are any content in the current blackout that should
   * not be there
   */
  static boolean anyTargetsToBeRemoved(BajaContext context, Page page)
  {
    boolean targetsToBeRemoved = false;
    
    DictionaryData cacheData = getBlkCache(context, page);
    
    // selections for blackout
    HashMap selectedIDs = 
      (HashMap) cacheData.selectValue(null, "selTargets");
    if (selectedIDs == null) 
    {
      m_log.error("Internal error- selected target list is empty");
      // A missing selection map is treated as needing removal, so the caller errs toward showing
      // the removal step.
      return true;
    }    
    
    
    
    HashMap depTargets = getDependentTargets(context, page);
    
    // now look at all blackout targets
    HashMap blackoutStatusList = 
      (HashMap) cacheData.selectValue(null, "flatBlackoutStatusList");
    // With no current blackout status list, nothing needs removing and the result is false.
    if (blackoutStatusList == null)
      blackoutStatusList = new HashMap();
      
    Iterator se = blackoutStatusList.keySet().iterator();
    String id;
    while (se.hasNext())
    {
      id = (String) se.next();
      if (m_log.isDebugEnabled()) 
        m_log.debug("Target currently in blackout : " + id);
      
      // if its present in either selected targets or as a part of a 
      // selected host or part of a selected composite then dont remove
      if ( selectedIDs.get(id) != null || depTargets.get(id) != null)
        continue;
      
      // otherwise- not found any where - hence we should remove this from 
      // this blackout
      targetsToBeRemoved = true;
      if (m_log.isDebugEnabled()) 
          m_log.debug("Target to be removed from blackout : " + id);
      // Only a yes/no answer is needed, so the scan stops at the first target that must be
      // removed.
      break;

    }
    
    if (m_log.isDebugEnabled()) 
      m_log.debug("Targets to be removed ?: " + targetsToBeRemoved);
    
    return targetsToBeRemoved;
  }

}

package oracle.sysman.eml.admin.rep.blackout;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class
  BlackoutEvents
{
  private static final Category m_log = Category.getInstance(BlackoutEvents.class);

  /**
   * Retrieves the target and group name and target and group type of the specified 
   * targets and populates the data cache with them.
   * @param context the baja context.
   * @param page the currently active page.
   * @return the number of top level composites.
   */
  private static int getFlattenedTargets(BajaContext context, 
                                         Page        page)
  {
    HttpServletRequest req = (HttpServletRequest) context.getServletRequest();
    int numComps = 0;

    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    HashMap targetsOperPriv = null;
    HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");
    String currentUser = LoginUtil.getUserName(req);
    boolean showCompNoOperTip = false;
    boolean compFullNoOperatorTip = false;
    boolean compMemberNoOperatorTip = false;

    // With nothing selected the tree is not rebuilt and the cache is left untouched.
    if(selectedIDs == null)
      return 0;

    if(m_log.isDebugEnabled())
      m_log.debug("Currently selected main targets: "+selectedIDs);

    HashMap depTargets  = BlackoutData.getDependentTargets(context, page);
    HashMap targetLabels = (HashMap)cacheData.selectValue(null,"targetLabels");

    // The label, type and time zone maps are created when absent, so the later puts never hit
    // null.
    if(targetLabels == null)
      targetLabels = new HashMap();

    Boolean regionBasedObj = (Boolean)cacheData.selectValue(null, "regionBased");
    boolean regionBased = true;
    if(regionBasedObj != null)
      regionBased = ((Boolean)regionBasedObj).booleanValue();

    String mode = page.getProperty("mode");
    boolean edit = "edit".equalsIgnoreCase(mode);
    boolean createLike = "createLike".equalsIgnoreCase(mode);
    boolean createRbk = "createRBK".equalsIgnoreCase(mode);

    Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
    boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);
    String blkName = page.getProperty("blkName");

    HashMap typeLabels = (HashMap)cacheData.selectValue(null,"typeLabels");

    if(typeLabels == null)
      typeLabels = new HashMap();
    HashMap targetTZList = (HashMap)cacheData.selectValue(null,"targetTZList");

    if(targetTZList == null)
      targetTZList = new HashMap();

    boolean hasOldSelection = false;
    DictionaryData oldRootNode = (DictionaryData)cacheData.selectValue(null,
                                                               "composites");
    HashMap oldNodeList = null;

    // The presence of an earlier "composites" tree decides whether choices are carried over or
    // derived from the mode.
    if(oldRootNode != null)
    {
      hasOldSelection = true;
      oldNodeList = (HashMap)oldRootNode.selectValue(null, "nodeList");

      if(oldNodeList == null)
        oldNodeList = new HashMap();
    }

    // One row of [name, type] per selected key, bound as SMP_EMD_NVPAIR_ARRAY; the row count
    // always equals the number of selected keys.
    Object newGuids[][] = new Object[selectedIDs.size()][2];
    int guidIndex = 0;

    for(Iterator idIterator = (selectedIDs.keySet()).iterator(); idIterator.hasNext();)
    {
      String id = (String)idIterator.next();
      // Each key must contain '|'; a key without one makes indexOf return -1 and substring throw.
      // The text before the first '|' is the name and the rest is the type, so
      // "db1|oracle_database" gives "db1" and "oracle_database".
      String memTarget = id.substring(0,id.indexOf('|'));
      String memType  = id.substring(id.indexOf('|')+1,id.length());
      newGuids[guidIndex][0] = memTarget;
      newGuids[guidIndex][1] = memType;
      ++guidIndex;
    }

    HashMap nodeList = new HashMap();

    final ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), req);

    DictionaryData rootNode = new DictionaryData();
    rootNode.put("selected",brb.getString("SELECTED_COMPOSITES"));
    rootNode.put("targetName",brb.getString("SELECTED_COMPOSITES"));
    rootNode.put("targetID","ROOT");
    rootNode.put("level","ignore");
    rootNode.put("rowId","ignore");
    rootNode.put("expandable", "expanded");
    rootNode.put("expandAll","true");
    rootNode.put("nodes",new GenDataObjectList(false));

    // Loads the full blackout targets ahead of the loop, as later checkFullBlackout calls depend
    // on them in edit and create-like modes.
    if(edit || createLike)
      BlackoutData.getFullBlackoutTargets(context, page, blkName);

    // SQL statement and the variables to query the flattened targets
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ARRAY result = null;
    Object[] elements =null;

    try
    {
      final String sql =
        "begin mgmt_blackout_ui.get_flattened_targets(?,?); end; ";

      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn =  (OracleConnection) connSrv.getConnection(req);

      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      final ArrayDescriptor nvpairDesc =
        ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      final ARRAY newArray = new ARRAY(nvpairDesc, conn, newGuids);

      stmt.setARRAY(1, newArray);

      stmt.registerOutParameter(2, OracleTypes.ARRAY,
                                "MGMT_BLACKOUT_FLAT_TGTS_ARRAY");

      stmt.execute();

      result = (ARRAY) stmt.getARRAY(2);
      if(result != null)
      {
        elements = (Object[]) result.getArray();
        int elementsLength = elements.length;

        // Retrieve the operator privileges hash for the targets involved in this blackout

        if(edit)
        {
          // cacheData was already dereferenced above, so this null check never fails.
          if(cacheData != null)
            targetsOperPriv = (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
        }
        else
        {
          if(cacheData != null)
            targetsOperPriv = (HashMap)cacheData.selectValue(null, "userOperPrivTargets");
        }
        if(elementsLength != 0)
        {
          STRUCT firstStruct = (STRUCT) elements[0];
          firstStruct.getAttributes();

          // The last element of the returned array is never visited: the bound is length - 1, so
          // with a single element the loop body never runs.
          for(int elementIndex = 0; elementIndex < elementsLength - 1;
              elementIndex++)
          {
            STRUCT struct = (STRUCT) elements[elementIndex];
            Object[] fields = struct.getAttributes();
            String targetName = null;
            String targetDispName = null;
            String targetType = null;
            String targetDispType = null;
            int tzDelta = 0;
            String tzRgn = null;
            String groupName = null;
            String groupDispName = null;
            String groupType = null;
            String groupDispType = null;
            int level = 0;

            // Get the target name
            targetDispName = (String) fields[0];
            targetName = (String) fields[1];

            // A label is recorded only when a display name is returned; otherwise the internal
            // name is shown.
            if (targetDispName == null) targetDispName = targetName;
            else targetLabels.put(targetName, targetDispName);

            // Get the target type
            targetType = (String) fields[2];

            // Get the target display type
            targetDispType = (String) fields[3];
            targetDispType = BlackoutData.getLocalizedTypeName(req, typeLabels, targetType, targetDispType);

            // Get the timezone offset
            BigDecimal tzDeltaBD = (BigDecimal) fields[4];
            if (tzDeltaBD != null)
              tzDelta = tzDeltaBD.intValue();

            // Get the timezone region
            tzRgn =  (String) fields[5];

            // Get the group name
            groupName = (String)fields[6];

            // Get the group type
            groupType = (String)fields[7];

            // Get the depth level of the target
            BigDecimal levelBD = (BigDecimal) fields[8];
            if (levelBD != null)
              level = levelBD.intValue();

            // This reduces to !regionBased && !edit && !createLike, or !regionBased && blkStarted
            // && !createLike: only then is the numeric offset stored; otherwise the region name is
            // stored, which may be null.
            if (!regionBased && (regionBased || !edit || blkStarted) &&
                (regionBased || !createLike))
            {
              // The offset is stored as a string, so an offset of 330 becomes "330".
              targetTZList.put(targetName + '|' + targetType, tzDelta + "");
            }
            else
            {
              targetTZList.put(targetName + '|' + targetType, tzRgn);
            }

            // A target that shows up as its own group at level 1 is treated
            // as a top level node.
            if(targetName.equals(groupName) &&
               targetType.equals(groupType) &&
               level == 1)
              level = 0;

            DictionaryData rowData = new DictionaryData();
            rowData.put("targetName", targetDispName);
            rowData.put("typeName", targetDispType);
            rowData.put("targetID", targetName +'|'+ targetType);
            rowData.put("selected",targetDispName +" ("+targetDispType+")");
            rowData.put("selectedID",targetName+'|'+targetType);
            rowData.put("rowId", targetName+'|'+targetType);
            rowData.put("expandAll","false");

            // Work out the operator privileges for each target of the blackout creator

            int hasOperatorPriv =-1;
            if(edit)
            {
              String blkCreator = page.getProperty("blkCreator");

              if(targetsOperPriv != null)
              {
                // The cached map is kept only if it holds the creator's marker key; otherwise a
                // new empty map is passed in, so privileges cached for a different user are never
                // reused.
                if(!targetsOperPriv.containsKey(blkCreator+'|'+"creator"))
                  targetsOperPriv = new HashMap();
              }
              else
                targetsOperPriv = new HashMap();

              hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, targetName, targetType,
                                                   blkCreator, "creator", targetsOperPriv, cacheData);
            }

            // Work out the operator privileges for each target for the current user

            else
            {
              if(targetsOperPriv != null)
              {
                // Same rule for the current user: the cached map is reused only when its marker
                // key is this user's.
                if(!targetsOperPriv.containsKey(currentUser+'|'+"user"))
                  targetsOperPriv = new HashMap();
              }
              else
                targetsOperPriv = new HashMap();

              hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, targetName, targetType,
                                                   currentUser, "user", targetsOperPriv, cacheData);
            }

            // Any result other than 1 counts as no operator privilege, including the initial -1.
            if(hasOperatorPriv != 1)
            {
              rowData.put("noOperPriv", Boolean.TRUE);

              if(!showCompNoOperTip)
                showCompNoOperTip = true;
            }
            else
              rowData.put("noOperPriv", Boolean.FALSE);

            boolean inFullBlackout = true;

            // Check if the passed target is in full blackout already, if edit or
            // create-like selected

            if (edit || createLike)
              inFullBlackout = BlackoutData.checkFullBlackout(context, page, targetName, targetType);

            boolean blackout = false;

            // With an earlier tree in the cache, the blackout flag and top level selection choice
            // come from the matching old node, not from the selected IDs.
            if (hasOldSelection)
            {
              DictionaryData oldNode = (DictionaryData)oldNodeList.get(targetName+'|'+targetType);

              if(oldNode == null)
              {
                // A target that was not in the old tree is looked up by its parent from the
                // dependent targets map; the found node is not read further in this branch.
                String parentID = (String)depTargets.get(targetName+'|'+targetType);
                oldNode = (DictionaryData)oldNodeList.get(parentID);

                // Only new top level rows get a default choice here; new member rows keep none.
                if(level == 0)
                {
                  if(createRbk)
                  {
                    rowData.put("selChoice", "curTargets");
                    compMemberNoOperatorTip = true;
                  }
                  else
                  {
                    rowData.put("selChoice", "propTargets");
                    compFullNoOperatorTip = true;
                  }
                }
              }
              else
              {
                String blkStr = (String) oldNode.selectValue(null, "blackout");
                if ("true".equals(blkStr))
                  blackout = true;

                // Only top level targets have their select choice kept
                if(level == 0)
                {
                  String selChoiceStr = (String) oldNode.selectValue(null, "selChoice");
                  if(selChoiceStr != null)
                  {
                    rowData.put("selChoice", selChoiceStr);
                    if(!selChoiceStr.equals("propTargets"))
                    {
                      compMemberNoOperatorTip = true;
                    }
                    else
                    {
                      compFullNoOperatorTip = true;
                    }
                  }
                }
              }
            }
            else
            {
              if(level == 0)
              {
                String propChoice = (String)selectedIDs.get(targetName+'|'+targetType);
                if(m_log.isDebugEnabled())
                  m_log.debug("Propogate choice: for "+targetName+'|'+targetType+" is "+propChoice);

                if(edit || createLike)
                {
                  if (inFullBlackout)
                  {
                     rowData.put("selChoice", "propTargets");
                     compFullNoOperatorTip = true;
                  }
                  else
                    rowData.put("selChoice", "selTargets");
                }
                else if(createRbk)
                {
                  rowData.put("selChoice", "curTargets");
                  compMemberNoOperatorTip = true;
                }
                else
                {
                  rowData.put("selChoice", "propTargets");
                  compFullNoOperatorTip = true;
                }
              }
            }

            if(level == 0)
            {
              rowData.put("level", "top");
              rowData.put("expandable", "no");
              rowData.put("nodes",new GenDataObjectList(false));
              BlackoutData.addChildToParent(rootNode, rowData);
              nodeList.put(targetName + '|' + targetType, rowData);
            }
            else
            {
              // A row that names itself as its own group at a level above 1 is skipped entirely.
              if((!targetName.equals(groupName) || !targetType.equals(groupType)))
              {
                // The parent must already be in nodeList, so the procedure is expected to return a
                // group before its members; otherwise parentNode is null and parentNode.put
                // throws.
                DictionaryData parentNode = (DictionaryData)nodeList.get(groupName +
                                                                        '|' +groupType);

                boolean alreadyInHierarchy = false;
                boolean selectedInMain = false;

                // Is the target itself one of the selected main targets?
                if(selectedIDs.containsKey(targetName+'|'+targetType))
                  selectedInMain=true;

                if(nodeList.containsKey(targetName +'|'+targetType))
                  alreadyInHierarchy=true;

                // A selected target that was added as a top level row but is also a
                // member of this group is moved below the group.
                if(alreadyInHierarchy && selectedInMain)
                {
                  DictionaryData oldSelectedNode = (DictionaryData)nodeList.get(targetName +
                                                                          '|' +targetType);
                  String oldLevelStr = (String) oldSelectedNode.selectValue(null, "level");

                  if("top".equals(oldLevelStr))
                  {
                    oldSelectedNode.put("level", "main");
                    oldSelectedNode.put("blackout", "ignore");
                    oldSelectedNode.put("selectedID", "ignore");
                    oldSelectedNode.put("rowId", "ignore");

                    // After the move the node takes its disabled state from the parent's choice:
                    // selection stays enabled only when the parent is "selTargets".
                    BlackoutData.moveNode(rootNode, parentNode, oldSelectedNode);
                    String parentSelChoice = (String) parentNode.selectValue(null, "selChoice");

                    if("selTargets".equals(parentSelChoice))
                      BlackoutData.propogateDisableSelection(oldSelectedNode, false);
                    else
                      BlackoutData.propogateDisableSelection(oldSelectedNode, true);

                    // The moved node replaces the new row, so no second row is added for this
                    // target.
                    continue;
                  }
                }

                groupDispName = (String)targetLabels.get(groupName);

                if(groupDispName == null)
                  groupDispName = groupName;

                rowData.put("groupName", groupDispName);
                groupDispType = (String)typeLabels.get(groupType);

                if(groupDispType == null)
                  groupDispType = groupType;

                rowData.put("groupType", groupDispType);
                rowData.put("groupID", groupName+'|'+groupType);

                // Agent rows are checked first, so an agent is marked "agent" even when it is
                // repeated or selected.
                if ("oracle_emd".equals(targetType))
                {
                  rowData.put("level", "agent");
                  rowData.put("blackout", "ignore");
                  rowData.put("rowId", "ignore");
                }
                else if(!alreadyInHierarchy && !selectedInMain)
                {
                  rowData.put("level", "child");
                  rowData.put("blackout", blackout+"");
                }
                else if(alreadyInHierarchy)
                {
                  rowData.put("level", "repeat");
                  rowData.put("blackout", "ignore");
                  rowData.put("selectedID", "ignore");
                  rowData.put("rowId", "ignore");
                }
                else
                {
                  rowData.put("level", "main");
                  rowData.put("blackout", "ignore");
                  rowData.put("selectedID", "ignore");
                  rowData.put("rowId", "ignore");
                }

                rowData.put("disableSelection", Boolean.FALSE);
                rowData.put("expandable", "no");
                rowData.put("expandAll","false");

                // Only the first occurrence is recorded, so later lookups find the first row, not
                // the repeats.
                if(!alreadyInHierarchy)
                  nodeList.put(targetName+'|'+targetType, rowData);
                // Any group that gets a child becomes collapsible, including the top level rows
                // that were created with "no".
                parentNode.put("expandable", "collapsed");

                BlackoutData.addChildToParent(parentNode, rowData);
              }
            }
          }
        }
      }

      rootNode.put("nodeList",nodeList);

      GenDataObjectList topLevelList = (GenDataObjectList)rootNode.selectValue(null, "nodes");
      if(topLevelList != null)
        numComps = topLevelList.getMax();

      // A single top level composite is shown expanded.
      if(numComps == 1)
      {
        DictionaryData firstNode = (DictionaryData)topLevelList.getItem(0);
        if(firstNode != null)
          firstNode.put("expandable", "expanded");
      }

      // The tip flags are stored only when the query succeeds; on an SQLException they, the tree
      // and the label and time zone maps stay as they were in the cache.
      cacheData.put("showCompNoOperTip",showCompNoOperTip ? Boolean.TRUE : Boolean.FALSE);
      cacheData.put("compFullNoOperatorTip",compFullNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
      cacheData.put("compMemberNoOperatorTip",compMemberNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
      cacheData.put("composites", rootNode);
      cacheData.put("targetTZList",targetTZList);
      cacheData.put("targetLabels",targetLabels);
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
    }
    finally
    {
       // The connection and statement are closed on every path, including after an SQLException.
       JDBCUtil.close(conn, stmt);
    }

    // The cache is written back even when the query failed.
    BlackoutData.setBlkCache(context, page, cacheData);

    return numComps;
  }
}

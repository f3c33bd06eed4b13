/*
 * Builds the deleted-targets health page. Each getData call reads the request parameters and acts
 * on a sort, Refresh or Delete event. It then queries the repository for targets in the delete
 * table and publishes one page of rows and six column headers as request attributes. The sort
 * column, sort direction, start row, show-all flag and the rows last shown are kept between calls
 * in a per-session Hashtable that the CacheManager holds under "deletedTargets". A Delete event
 * works on row positions taken from that cached page, so it depends on an earlier getData call
 * having stored it.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Fills the fields header, m_request, m_properties, faintTab and errorMessage, which are used here
 * but not declared here, and calls sortArray, also not defined here, to order the rows.
 */
public class HealthDeletedTargets extends SystemHealthBeanBase implements Constants,
                                                                          HealthConstants
{
  private static final org.apache.log4j.Category m_log
    = org.apache.log4j.Category.getInstance(oracle.sysman.eml.health.data.
      HealthDeletedTargets.class);

  private String deletedTargetTableLabel = "";
  /**
   * Rows from the last query, each a String[8]: name, type, agent URL, formatted request,
   * completion and update times, agent page link, and agent status.
   */
  private Vector targetVector = new Vector();
  /**
   * Becomes "TRUE" once show-all is chosen and stays so for the life of this object; it is written
   * to the cache as tableNavShowAll.
   */
  private String showallobj="FALSE";
  /**
   * Row count of the last query; every page range is clipped against it.
   */
  private int listMaxSize = 1;
  /**
   * 1-based number of the first row on the shown page, cached as tableNavStart.
   */
  private int startIndex = 1;
  /**
   * Rows per page.
   */
  private int blockSize =25;
  
  public HealthDeletedTargets(HttpServletRequest request, Map properties)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
    ResourceBundle rb = NLSUtil.getBundle(
                    HealthResourceBundle.class.getName(), request);
                    
    // The header uses the same bundle key that getData later uses for the table label.
    header = (String)rb.getString("DELETED_TARGETS_LABEL");
    m_request = request;
    m_properties = properties;
  }

  public void getData(HttpServletRequest request,
                      ServletContext context,
                      Connection conn,
                      PageInfo pageInfo)
  {
    Map queryParams = pageInfo.getQueryParams();
    // Copied into a Hashtable so that its keys can be walked with an Enumeration.
    Hashtable params = new Hashtable(queryParams);

    ListDataObjectList deletedTargetsDataObjectList = new ListDataObjectList();
    ListDataObjectList deletedTargetsHeaderObjectList = new ListDataObjectList();

    Enumeration keys = params.keys();
    String eventName = "";
    String sizeParm = "";
    String valueParm = "";
    String sourceParm = "";
    String stateParm = "";
    int i = 0;
    faintTab = OVERVIEW_TAB;
    HttpSession session = request.getSession();
    // Marks the overview tab for this session.
    session.setAttribute("faintTab", faintTab);

    ResourceBundle rb = NLSUtil.getBundle(
                   HealthResourceBundle.class.getName(), request);
    String noMetric = (String) rb.getString("METRIC_NOT_AVAILABLE");
    String nocompleteTime = (String) rb.getString("NOT_COMPLETED");
    String requestTime = null;
    String completeTime = null;
    String updateTime = null;
    OracleCallableStatement cstmt = null;

    boolean refresh = false;
    boolean delete = false;
    boolean deleteable = false;
    boolean ascending = true;
    boolean showall = false;
    boolean valueparmFlag= false;
    boolean sorting = false;
    int delsortIndex = 1;
    String oldSortIndex = "";
    String oldSortValue = "";


    Vector deleteRow = new Vector();


    deletedTargetTableLabel = (String) rb.getString(
                       "DELETED_TARGETS_LABEL");

    OraclePreparedStatement stmt = null;
    ResultSet result = null;

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Per-session state from earlier calls. On the first visit the cache holds nothing, so an
    // empty table is used and every later get on it returns null.
    Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session,
                "deletedTargets");
    if (cacheData == null)
      cacheData = new Hashtable();


    oldSortIndex = (String) cacheData.get("oldSortIndex");
    oldSortValue = (String) cacheData.get("oldSortValue");
    if(m_log.isInfoEnabled()) m_log.info("Enter");

    while (keys.hasMoreElements())
    {
      String parm = (String) keys.nextElement();
      String[] valArray = new String[0];
      Object val = params.get(parm);
      // A parameter may arrive as a single String or as a String[]; values of any other type are
      // skipped.
      if (val instanceof String)
        valArray = new String[] {(String) val};
      else if (val instanceof String[])
        valArray = (String[]) val;
      else
        continue;
       if(m_log.isInfoEnabled()) m_log.info("parameter =" + parm + " valArray.length="+valArray.length);
      for (i = 0; i < valArray.length; i++)
      {
        if (valArray[i] == null) continue;
        valArray[i].trim();
        // Empty values are ignored, so a blank parameter leaves its default of "".
        if (!(valArray[i].length() > 0)) continue;

 
        if (parm.equals("event"))
        {
          eventName = valArray[i];
          if(m_log.isInfoEnabled()) m_log.info("Event parameter found: value=" + valArray[i]);
        }
        else if (parm.equals("size"))
          sizeParm = valArray[i];
        else if (parm.equals("value"))
          valueParm = valArray[i];
        else if (parm.equals("source"))
          sourceParm = valArray[i];
        else if (parm.startsWith("deletedTargetTable:selected"))
        {
          if(m_log.isInfoEnabled()) m_log.info("Found row " + valArray[i] + " to be deleted");
          // Each checked row box sends a value that the Delete branch reads as a position in the
          // cached page list. Several boxes can arrive under matching names.
          deleteRow.addElement(valArray[i]);
        }
        else if (parm.equals("state"))
          stateParm = valArray[i];
      }

    }
     // The page properties are only logged here.
     Map properties = pageInfo.getProperties();
     Hashtable props = new Hashtable(properties);
     keys = props.keys();
     while (keys.hasMoreElements())
     {
       String prop = (String) keys.nextElement();
       String val = (String) props.get(prop);
       if(m_log.isInfoEnabled()) m_log.info("property =" + prop + " value=" + val);
      }   

      // For a sort event, value carries the column to sort on, from 0 to 5.
      if (eventName.equals("sort"))
      {
        sorting = true;
        try
        {
          delsortIndex = Integer.parseInt(valueParm);
        } 
        catch (NumberFormatException e)
        {
          delsortIndex = 0;
        }

      // A non-number or a column outside 0..5 falls back to column 0.
      if(delsortIndex >= 6)
        delsortIndex = 0;

      if(delsortIndex <0)
        delsortIndex = 0;
          
       // Choosing the same column again flips the direction. For example, a cached oldSortIndex of
       // "2" and oldSortValue of "true" with value=2 gives descending. Any other column starts
       // ascending.
       if(oldSortIndex!=null && oldSortIndex.equals(new Integer(delsortIndex).toString()))
      {
        if(oldSortValue.equals(new Boolean(true).toString()))
          ascending = false;
        else
          ascending = true;
      }
      else
        ascending = true;
        
      }
      else if (eventName.equals("Refresh"))
          refresh = true;
      else if (eventName.equals("Delete"))
      {
        if(m_log.isInfoEnabled()) m_log.info("Delete event found");

        delete = true;

        // These are the rows the previous call stored, which is only the page shown then. The
        // selected numbers are therefore positions within that page, not within the full result.
        deletedTargetsDataObjectList = (ListDataObjectList)cacheData.get("tableData");


        if(deletedTargetsDataObjectList != null)
        {
          int count = deleteRow.size();
          int tableCt = deletedTargetsDataObjectList.getLength();

          if(m_log.isInfoEnabled()) m_log.info("deletedTargetsDataObjectList.getLength() = " + tableCt + " delete count=" + count);
          int index = 0;
          boolean ignore = false;
          try
          {
           // One callable statement is reused for every selected row, with its parameters cleared
           // before each call.
           cstmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_admin.delete_target(?,?,0,0,1); end; ");
          for (i = 0; i < count; i++) {
            // A non-numeric value or a failing call throws into the catch below, and the remaining
            // selections are not processed.
            index = (new Integer((String) deleteRow.elementAt(i))).intValue();
            if(m_log.isInfoEnabled()) m_log.info("Deleting row " + index);
            // Positions at or past the cached list length are skipped. For example, with 25 cached
            // rows, position 25 is ignored.
            if (index < tableCt) {
                MapDataObject row = (MapDataObject) deletedTargetsDataObjectList.getItem(
                    index);
                String targetName = (String) row.get("targetName");
                String targetType = (String) row.get("targetType");
                cstmt.clearParameters();
                cstmt.setString(1,targetName);
                cstmt.setString(2,targetType);
                ignore = cstmt.execute();
            }
          }
        }
        catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          // The message is left for the page, and the table is still rebuilt from a fresh query
          // below.
          errorMessage = e.getMessage();
        }finally{
          if(cstmt != null)
          {
            JDBCUtil.close(cstmt);
            cstmt = null;
          }
        }
      }
      else
        if(m_log.isInfoEnabled()) m_log.info("deletedTargetsDataObjectList is null");

        // Runs whether or not a cached list existed, because the else above covers only the log
        // line. The new list is filled from the query below.
        deletedTargetsDataObjectList = new ListDataObjectList();

      }
     
      else  
      {   
        // Only events other than sort, Refresh and Delete restore the cached column and direction.
        // After Refresh or Delete, the table uses the defaults of column 1, ascending.
        if(oldSortIndex!=null)
          delsortIndex = Integer.parseInt(oldSortIndex);
        if(oldSortValue!=null)
        {
          if(oldSortValue.equals(new Boolean(true).toString()))
            ascending = true;
          else
            ascending = false;
        }
        else
          ascending = true;

        // value=all turns on show-all, and a number names the first row of the page. A non-number
        // leaves valueparmFlag false, so the cached start row is used further down.
        if(valueParm.equals("all"))
        {
          showall = true;
          showallobj = "TRUE";
        }
        else if(valueParm.length() > 0 && valueParm != null)
        {
          try
          {
            startIndex = Integer.parseInt(valueParm);
            valueparmFlag = true;
          } catch (NumberFormatException e)
          {
          startIndex = 0;
          }

        }
      }

     try
        {
          // The first branch pairs each deleted target with the agent of the same emd_url and that
          // agent's current status (1 shows as UP, anything else as DOWN). The second branch
          // covers targets whose emd_url matches no agent and reports them DOWN with agent
          // 'Unknown'. UNION drops duplicate rows, and the result is ordered by target name.
          stmt = (OraclePreparedStatement)
              conn.prepareStatement(
(
" " +
" SELECT " +
" DECODE(c.CURRENT_STATUS,1,'UP','DOWN') agent_status,  " +
" a.target_name,  " +
" a.target_type,  " +
" a.emd_url,  " +
" a.delete_request_time,  " +
" a.delete_complete_time,  " +
" a.last_updated_time,   " +
" NVL(b.target_name,'Unknown') " +
" FROM mgmt_targets_delete a,  " +
" mgmt_targets b,  " +
" mgmt_current_availability c,  " +
" mgmt_targets d " +
" WHERE  " +
" b.target_type(+) = 'oracle_emd' AND " +
" d.target_type(+) = 'oracle_emd' AND " +
" c.target_guid = d.target_guid  AND  " +
" a.emd_url = b.emd_url(+)  AND  " +
" a.emd_url = d.emd_url(+) " +
" UNION  " +
" SELECT 'DOWN' agent_status, " +
" a.target_name, " +
" a.target_type, " +
" a.emd_url, " +
" a.delete_request_time, " +
" a.delete_complete_time, " +
" a.last_updated_time, " +
" 'Unknown' " +
" FROM mgmt_targets_delete a,  " +
" mgmt_targets b " +
" WHERE a.emd_url NOT IN  " +
" (SELECT emd_url FROM mgmt_targets  " +
" WHERE target_type='oracle_emd') " +
" ORDER BY target_name " +
"")               
          );

          result = stmt.executeQuery();
          targetVector = new Vector();
          // Set again later only if a shown row can still be deleted.
          deleteable = false;

          if (result != null)
          {

            while (result.next())
            {
              String agentDown = result.getString(1);
              String targetName = result.getString(2);
              String targetType = result.getString(3);
              String emdUrl = result.getString(4);
              Timestamp requestts = result.getTimestamp(5);
              Timestamp completets = result.getTimestamp(6);
              Timestamp updatets = result.getTimestamp(7);
              String agent = result.getString(8);


              // Missing timestamps become localized placeholders. A missing completion time gets
              // the not-completed text, which later makes the row selectable.
              if(requestts != null) //date delete requested
                requestTime = NLSUtil.getFormattedDate(context,request,
                      new Date(requestts.getTime()));
              else
                requestTime = noMetric;

                
              if(completets != null) 
                completeTime = NLSUtil.getFormattedDate(context,request,
                                                            new Date(completets.getTime()));
              else
                completeTime = nocompleteTime;

                if(updatets != null) 
                  updateTime = NLSUtil.getFormattedDate(context,request,
                      new Date(updatets.getTime()));
                else
                  updateTime = noMetric;                

                  String agentDest=null;
                  // The query returns 'Unknown' when no agent matched. That value is not blank, so
                  // a link is built for it as well.
                  if(agent != null && agent.trim().length()>0) 
                  {

                    ArrayMap event1 = new ArrayMap(0);
                    ArrayMap map1 = new ArrayMap(2);
                    map1.put("target",agent);
                    String pageName1 =  EMServletUtil.getConsoleServletPath(context) + "/"+
                            "admin/rep/emdConfig/emdTargetsMain";
                    map1.put("type","oracle_emd");
                    agentDest = PageUtil.getDestination(pageName1, map1, event1); 

                  }
                   
                  // The order of this array fixes the indices that the row-building loop reads.
                  targetVector.addElement(new String[] 
                  {targetName , targetType, emdUrl, requestTime, completeTime,
                    updateTime, agentDest,agentDown});

                  if (m_log.isInfoEnabled())
                    m_log.info("Added: " + "targetName=(" + targetName + ")\n" +
                               "targetType=(" + targetType + ")\n" +
                               "emdUrl=(" + emdUrl + ")\n" +
                               "requestTime=(" + requestTime + ")\n"+
                               "completeTime=(" + completeTime + ")\n" +
                               "updateTime=(" + updateTime + ")\n" +
                               "agentDest=(" + agentDest + ")");

            }
          }
          if (m_log.isInfoEnabled())
            m_log.info("added " + targetVector.size() + " rows to targetVector ");
        } catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          errorMessage = e.getMessage();
        } finally
        {
          if (stmt != null)
            JDBCUtil.close(stmt, result);
        }


        // copyInto replaces each row slot with the 8-element array from the vector, so the inner
        // length of 7 has no effect; only the outer length counts.
        String[][] targetArray = new String[targetVector.size()][7];
        listMaxSize = targetArray.length;

        targetVector.copyInto(targetArray);
        
        // Sorting runs on the whole result before paging, so each page is a slice of the sorted
        // list.
        targetArray = sortArray(targetArray,delsortIndex,ascending);
        
       // Header i matches sort column i. The sorted column shows its direction, and the others are
       // only marked sortable.
       for (i = 0; i < 6; i++)
       {
        MapDataObject targetColumn = new MapDataObject();
        targetColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),
                         (String) rb.getString(
                             "DELETED_TARGETS_HEADER_" + new Integer(i + 1).toString()));

        if (i == delsortIndex)
        {
          if (ascending==true)
            targetColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "ascending");
          else
            targetColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "descending");
        } else
          targetColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(), "yes");

        deletedTargetsHeaderObjectList.addItem(targetColumn);
       }

       Object deletedTargetsTableHeaderData = deletedTargetsHeaderObjectList;


        

       int counterStart = 0;
       // The default range is the first page.
       int counterEnd = (listMaxSize>blockSize?blockSize:listMaxSize);

        String startValue = (String) cacheData.get("tableNavStart");
        if (startValue == null)
          startValue = "1";
        // An explicit numeric start row from this request wins; otherwise the cached one is used.
        if(valueparmFlag != true)
          startIndex = (new Integer(startValue)).intValue();

        // Example with 60 rows: start 51 gives counterStart 50, and since 75 is more than 60,
        // counterEnd is 60, so rows 51–60 show. Start 70 is past the end, so it resets to row 1
        // and rows 1–25 show.
        if (startIndex > 0)
        {
          if (startIndex > listMaxSize)
          {
            counterStart = 0;
            startIndex = 1;
          }
          else
            counterStart = startIndex - 1;

          if(listMaxSize >= counterStart + blockSize)
            counterEnd = counterStart + blockSize;
          else
            counterEnd = listMaxSize;

        } else
        {
          startIndex = 1;
          counterEnd = (listMaxSize>blockSize?blockSize:listMaxSize);
        }



        int prevStartIndex = 0;
        try
        {
            // On a first visit the cached value is null, so parseInt throws and the previous start
            // becomes 1.
            prevStartIndex = Integer.parseInt((String) cacheData.get("tableNavStart"));
        } catch (NumberFormatException e)
        {
          prevStartIndex = 1;
        }
        // keep the previously shown page when re-sorting
        if(sorting == true){
          // This counterEnd is replaced just below. The cached start row is reused, so the page
          // position stays the same while its contents are re-sorted.
          counterEnd = listMaxSize;
          if (prevStartIndex > listMaxSize)
            prevStartIndex = 1;
          counterStart = prevStartIndex -1;

          if(listMaxSize >= counterStart + blockSize)
            counterEnd = counterStart + blockSize;
          else
            counterEnd = listMaxSize;                    
        }
         
        String showallValue = (String)cacheData.get("tableNavShowAll");        
        // Show-all comes either from value=all in this request or from the cached flag, unless
        // this request names a start row. In either case the whole list is shown.
        if(showall == true || (showallValue=="TRUE" && valueparmFlag!=true))
        {
          startIndex = 1;
          counterEnd = listMaxSize;
          counterStart = 0;
          showallobj = "TRUE";
        }
       

        // An empty result leaves the list empty.
        if(targetArray != null && targetArray.length>0)
        {

          for (i=counterStart;i<counterEnd;i++)
        {
          MapDataObject targetrow = new MapDataObject();
          int idx = 0;
          targetrow.put("targetName",targetArray[i][idx]);
          idx++;
          targetrow.put("targetType",targetArray[i][idx]);
          idx++;
          targetrow.put("emdUrl",targetArray[i][idx]);
          idx++;
          targetrow.put("deleteReqTime",targetArray[i][idx]);
          idx++;
          targetrow.put("deleteCompleteTime",targetArray[i][idx]);
          idx++;
          targetrow.put("lastUpdateTime",targetArray[i][idx]);
          idx++;
          
          // The link is stored only when one was built for the row.
          if(targetArray[i][idx] != null && targetArray[i][idx].length()>0)
          {
            targetrow.put("emdUrldestination",targetArray[i][idx]);
          }
          
          // idx is 6 here, so idx-2 is the completion time. Only rows that still show the
          // not-completed text can be selected, and one such row is enough to offer Delete.
          if(targetArray[i][idx-2].equals(nocompleteTime))
          {
            targetrow.put("disabled", new Boolean("false"));
            if(m_log.isInfoEnabled()) m_log.info("Setting disabled false " + targetArray[i][idx-2]);
            deleteable = true;
          }
          else
          {
            targetrow.put("disabled", new Boolean("true"));
            if(m_log.isInfoEnabled()) m_log.info("Setting disabled true");
          }
          deletedTargetsDataObjectList.addItem(targetrow);
        }

      }
       Object deletedTargetsTableData = deletedTargetsDataObjectList;

        request.setAttribute("deletedTargetTableData",deletedTargetsTableData);
        request.setAttribute("deletedTargetTableHeaderData", deletedTargetsTableHeaderData);
      // Saved for the next call: the show-all flag, the start row, and the sort column and
      // direction as strings that are parsed back near the top.
      cacheData.put("tableNavShowAll",showallobj);
      cacheData.put("tableNavStart", startIndex + "");
      cacheData.put("oldSortIndex",new Integer(delsortIndex).toString());
      cacheData.put("oldSortValue",new Boolean(ascending).toString());

        String pageName = EMServletUtil.getConsoleServletPath(context) + "/"+
                "health/healthDeletedTargets";

        // The Delete links are set only when a shown row can be selected. Deletedestination leads
        // to the confirm page with value=deletedTargets.
        if(deleteable)
        {
          request.setAttribute("hasDelete","true");
          HashMap map = new HashMap();
          HashMap event = new HashMap();
          event.put("event","Delete");

          String destination = URLUtil.getURL(pageName,map,event);
          request.setAttribute("deleteDestination",destination);

          map = new HashMap();
          event = new HashMap();

          map.put("value","deletedTargets");

          String confirmpageName = EMServletUtil.getConsoleServletPath(context) + "/"+
                "health/healthConfirm";

          destination = URLUtil.getURL(confirmpageName,map,event);
          request.setAttribute("Deletedestination",destination);

        }

        ArrayMap event = new ArrayMap(1);
        ArrayMap map = new ArrayMap(0);
        event.put("event","Refresh");
        // The refresh link sends event=Refresh back to this page.
        String destination = PageUtil.getDestination(pageName, map, event);
        request.setAttribute("refreshDestination", destination);

        request.setAttribute("timestamp", NLSUtil.getFormattedDate(context,request,new Date()) );

        // Only the rows of the shown page are cached, and Delete's selected positions index into
        // this list.
        cacheData.put("tableData",deletedTargetsDataObjectList);

        // Writes the whole state table back under the same session key it was read from.
        cacheMgr.setCachedObject(session, "deletedTargets", cacheData, Long.MAX_VALUE);


   }

   public int getdelStIndex() {
      // 1-based first row of the page that getData built.
      return startIndex;
   }

   public int getdelMaxSize() {
      // Total row count from the last getData call.
      return listMaxSize;
   }

   public int getdelBlockSize() {
      // Fixed page size of 25.
      return blockSize;
   }

}

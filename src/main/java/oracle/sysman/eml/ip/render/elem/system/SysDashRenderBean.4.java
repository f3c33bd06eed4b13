package oracle.sysman.eml.ip.render.elem.system;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SysDashRenderBean
{
  private static final Category m_log =
    Category.getInstance(SysDashRenderBean.class);
  private TableBean table = null;
  private TableBean rollupTable = null;
  private String m_eventName = null;

  private String beanID = null;
  private String m_userName = null;

  private ResourceBundle sdkRB = null;
  private ResourceBundle sdrb = null;
  private ResourceBundle mntrRB = null;

  /** 
   * This will have the data required for the sys and mntr table
   */
  public DataObject m_availableTargetRollupTableData = null;
  public DataObject m_availableTableData = null;
  /** 
   * This will have the format (presentation) information for the rows
   */
  private GenDataObjectList m_targetColumnFormatsData = null;

  /** 
  * The list of metrics we're displaying
  */
  public ArrayList m_packList = new ArrayList();
  public ArrayList m_packList2 = new ArrayList();

  public String alertTableName = null;
  public String rollupTableName = null;
  private String m_property = null;


  private String m_targetTypeReqd = null;

  private String m_ctxType = null;
  private String m_sDashCaller = null;

  private String m_sDashTargetType = null;
  private String critKey = "criticalCountName";
  private String warnKey = "warningCountName";

  public void getTargetRollupObjectData(HttpServletRequest request, HttpServletResponse response,
                                      String instanceName)
  {
    GenDataObjectList tableData = new GenDataObjectList(true, 10);
    populateTargetRollupColumnHeaderData( tableData );
    //Get a connection to the repository from the connection service
    ServletContext context = request.getSession().getServletContext();
    HttpSession session = request.getSession();
    ConnectionService connSrv = (ConnectionService)
    ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;

    OracleCallableStatement stmt = null;

    ResultSet rsViewObject = null;
    String cacheNameTargetRollup = "";
    IntegrationManager.getInstance(context);
    URLGenerator availPageURLG = null;

    ArrayList list = null;
    ARRAY rollupArray = null;
    Object elements[] = null;
    STRUCT struct; 
    HashMap cacheDataTargetRollup = null;

    String targetTypeName = "";

    String groupName = m_property; 
    String statusType = "";
    String alertType = "";
    int alertCnt = 0;
    int cntStatus =  0;
    int typeStatus = 0;

    // alert string for types
    String strUnknownRollup = "";
    String strClearRollup  = "";
    int strWarningRollup = 0;
    String strNotapplRollup = "";
    int strCriticalRollup = 0;
    String strThrsnotsetRollup = "";
    String strCollerrorRollup = "";
    int strTargetDown = 0;
    int strStatusUnknown = 0;

    //status types
    String strUpCntRollup = "";
    String strDownCntRollup = "";
    String strNaCntRollup = "";
    String strStErrorCntRollup = "";
    String strAgDonwCntRollup = "";
    String strTarUnrchCntRollup = "";
    String strBlkCntRollup = "";
    String strUnKnwnCntRollup = "";

    boolean rollup_composite_up = false;
    boolean rollup_composite_down = false;
    boolean rollup_composite_na = false;
    boolean rollup_composite_err = false;
    boolean rollup_composite_agntDwn = false;
    boolean rollup_composite_tarun = false;
    boolean rollup_composite_blk = false;
    boolean rollup_composite_unknw = false;
  
    try
    {
      String sql= "begin em_system_dashboard.get_target_info_rollup(?,?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall
      ("begin em_system_dashboard.get_target_info_rollup(?,?,?); end;");
      stmt.setString(1, groupName);
      stmt.setString(2, m_targetTypeReqd);
      stmt.registerOutParameter(3, OracleTypes.ARRAY, "EM_TARGETTYPE_ARRAY");
      stmt.execute();
      rollupArray = stmt.getARRAY(3); 

      // reads the status and alert arrays of the first element
      elements = (Object[])rollupArray.getArray();
      // elements[0] is read before the null check on rollupArray below, so a null or empty result
      // array throws here and lands in the catch, leaving the rollup table with only its header
      // data.
      STRUCT struct1 = (STRUCT) elements[0];
      Object fields1[] = struct1.getAttributes();
      Object statusarray1[] = null;
      Object alertarray1[] = null;
      if(fields1[1] != null)
      {
        statusarray1 = ((Object[])(((ARRAY)fields1[1]).getArray()));
      }
      if(fields1[2] != null)
      {
        alertarray1 = ((Object[])(((ARRAY)fields1[2]).getArray()));
      }
      Object alertarray[] = null;
      Object statusarray[] = null;

      if (rollupArray != null)
      {
        elements = (Object [])rollupArray.getArray();
        int elementsLength = elements.length;
        if(elementsLength != 0)
        {
          for (int i = 0; i < elementsLength; i++)
          {
            DictionaryData rowData = new DictionaryData();

            struct = (STRUCT) elements[i];
            Object fields[] = struct.getAttributes();

            targetTypeName = (String)fields[0];

            // targettype column 
            putData(rowData, "targettypedestination",
                  getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, null, "Full", null, targetTypeName, instanceName));

            putData(rowData, "typeName", convertTargetType(targetTypeName , request));

            strUpCntRollup = "0";
            strDownCntRollup = "0";
            strNaCntRollup ="0";
            strStErrorCntRollup ="0";
            strAgDonwCntRollup ="0";
            strTarUnrchCntRollup ="0";
            strBlkCntRollup ="0";
            strUnKnwnCntRollup ="0";

            if(fields[1] != null)
            {
              statusarray = ((Object[])(((ARRAY)fields[1]).getArray()));

              // reset all the status flags
              rollup_composite_up =  false;
              rollup_composite_down =  false;
              rollup_composite_na =  false;
              rollup_composite_err =  false;
              rollup_composite_agntDwn = false;
              rollup_composite_tarun =false;
              rollup_composite_blk =  false;
              rollup_composite_unknw = false;

              int agDownCntRollup = 0;
              int targetUnreachCntRollup = 0;
              int unKnwCntRollup = 0;

              int statusarrayLength = statusarray.length;

              for (int j = 0; j < statusarrayLength; j++)
              {
                struct =(STRUCT) statusarray[j];
                Object statusfields[] = struct.getAttributes();
                statusType = (String)statusfields[0];
                cntStatus = ((BigDecimal)statusfields[1]).intValue();
                // The status type arrives as a numeric string; a non-numeric value throws
                // NumberFormatException, which aborts the whole rollup build through the outer
                // catch.
                typeStatus = new Integer(statusType).intValue();

                // Codes map to columns as 0 down, 1 up, 2 status error, 3 agent down, 4 target
                // unreachable, 5 blackout, 6 unknown, 100 not applicable; any other code is
                // ignored and its column stays at "0".
                switch (typeStatus) {
                  case 0:
                    strDownCntRollup = cntStatus + "";
                    break;
                  case 1:
                    strUpCntRollup = cntStatus + "";
                    break;
                  case 2:
                    strStErrorCntRollup = cntStatus + "";
                    break;
                  case 3:
                    strAgDonwCntRollup = cntStatus + "";
                    break;
                  case 4:
                    strTarUnrchCntRollup = cntStatus + "";
                    break;
                  case 5:
                    strBlkCntRollup = cntStatus + "";
                    break;
                  case 6:
                    strUnKnwnCntRollup = cntStatus + "";
                    break;
                  case 100:
                    strNaCntRollup = cntStatus +"";
                    break;    
                }//switch

                // These checks run inside the status loop after every entry, so the sums below are
                // recomputed each time and use whatever counts have been seen so far.
                if((new Integer(strTarUnrchCntRollup).intValue()) > 0)
                {
                  targetUnreachCntRollup = new Integer(strTarUnrchCntRollup).intValue();
                }

                if((new Integer(strAgDonwCntRollup).intValue()) > 0)
                {
                  agDownCntRollup = new Integer(strAgDonwCntRollup).intValue();
                }

                if((new Integer(strUnKnwnCntRollup).intValue()) > 0)
                {
                  unKnwCntRollup = new Integer(strUnKnwnCntRollup).intValue();
                }

                // agent down and target unreachable are counted as unknown
                unKnwCntRollup = unKnwCntRollup+agDownCntRollup+targetUnreachCntRollup;
                strUnKnwnCntRollup = String.valueOf(unKnwCntRollup);

                // All row values and links are written on every pass of the status loop; later
                // passes overwrite earlier ones under the same key, so the last pass decides the
                // final row.
                putData(rowData, "a7upCntRollup", strUpCntRollup);
                if((new Integer(strUpCntRollup).intValue()) > 0)
                {
                  rollup_composite_up = true;
                  putData(rowData, "upstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, "Full", "1", targetTypeName, instanceName));
                } 

                putData(rowData, "a1downCntRollup", strDownCntRollup);
                if((new Integer(strDownCntRollup).intValue()) > 0)
                {
                  rollup_composite_down = true;
                  putData(rowData, "downstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, "Full", "0", targetTypeName, instanceName));
                }

                putData(rowData, "a6naCntRollup", strNaCntRollup);
                if((new Integer(strNaCntRollup).intValue()) > 0)
                {
                  rollup_composite_na = true;
                  putData(rowData, "nastatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, "Full", "100", targetTypeName, instanceName));
                }

                putData(rowData, "a4stErrorCntRollup", strStErrorCntRollup);
                if((new Integer(strStErrorCntRollup).intValue()) > 0)
                {
                  rollup_composite_err = true;
                  putData(rowData, "stErrorstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, "Full", "2", targetTypeName, instanceName));
                }

                putData(rowData, "a5blkCntRollup", strBlkCntRollup);
                if((new Integer(strBlkCntRollup).intValue()) > 0) 
                { 
                  rollup_composite_blk = true;
                  putData(rowData, "blkstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, "Full", "5", targetTypeName, instanceName));
                }

                putData(rowData, "a2unKnwnCntRollup", strUnKnwnCntRollup); 
                if((new Integer(strUnKnwnCntRollup).intValue()) > 0)
                {
                  rollup_composite_unknw = true;
                  putData(rowData, "unKnwnstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, "Full", "6", targetTypeName, instanceName));
                }

                // Composite flags are reset only when a status array is present; rows with a null
                // status array get no flag keys and keep the "0" count defaults only as locals,
                // which are never put.
                putData(rowData,  "rollup_composite_up", new Boolean(rollup_composite_up) );
                putData(rowData,  "rollup_composite_down", new Boolean(rollup_composite_down) );
                putData(rowData,  "rollup_composite_na", new Boolean(rollup_composite_na) );
                putData(rowData,  "rollup_composite_err",new Boolean(rollup_composite_err));
                putData(rowData,  "rollup_composite_blk",new Boolean(rollup_composite_blk));
                putData(rowData,  "rollup_composite_unknw",new Boolean(rollup_composite_unknw));
              }
            }  // status check closed

            // code for alert Array
            if(fields[2] != null)
            { 
              alertarray = ((Object[])(((ARRAY)fields[2]).getArray()));

              // Critical, warning, target-down and status-unknown are summed across entries, so
              // repeated alert types add up; the other alert types keep only the last count seen.
              strWarningRollup = 0;
              strCriticalRollup = 0;
              strTargetDown = 0;
              strStatusUnknown = 0;

              int alertarrayLength = alertarray.length;
              for (int j = 0; j < alertarrayLength; j++)
              {
                struct =(STRUCT) alertarray[j];
                Object alertsfields[] = struct.getAttributes();
                alertType = (String)alertsfields[0];
                alertCnt = ((BigDecimal)alertsfields[1]).intValue();

                if("Clear".equals(alertType))
                {
                  strClearRollup = alertCnt +"";
                }
                else if("Metric Collection Error".equals(alertType))
                {
                  strCollerrorRollup  = alertCnt + "";
                }
                else if("Critical".equals(alertType))
                {
                  strCriticalRollup +=  alertCnt;
                } 
                else if("Not Applicable".equals(alertType))
                {
                  strNotapplRollup =  alertCnt + "";
                }  
                else if("Metric Threshold Not Set".equals(alertType))
                {
                  strThrsnotsetRollup  = alertCnt + "";
                }
                else if("Unknown".equals(alertType))
                {
                  strUnknownRollup = alertCnt + "";
                } 
                else if("Warning".equals(alertType))
                {
                  strWarningRollup+= alertCnt;
                }
                else if("Status Unknown".equals(alertType))
                {
                  strStatusUnknown+= alertCnt;
                }
                else if("Target Down".equals(alertType))
                {
                  strTargetDown+= alertCnt;
                } 
              }

              String warnValue = Integer.toString(strWarningRollup);
              String critValue = Integer.toString(strCriticalRollup);

              putData(rowData, critKey , critValue);
              putData(rowData, warnKey , warnValue);

              //critical and warning agreegate link
              if ( strCriticalRollup != 0 )
              {
                if (m_userName != null)
                {
                  putData(rowData, "criticalstatusdestination",
                       getAlertDestination( request, m_property, m_targetTypeReqd, targetTypeName, "critical", 1));
                }
              }

              if (strWarningRollup != 0)
              {
                if (m_userName != null)
                {
                  putData(rowData, "warningstatusdestination",
                       getAlertDestination( request, m_property, m_targetTypeReqd, targetTypeName, "warning", 1));
                }
              }
            }
            else
            {
              // With no alert array both counts show "0" and both destinations are a single space,
              // so the columns still have a value to render.
              putData(rowData, critKey , "0");
              putData(rowData, warnKey , "0");

              putData(rowData, "criticalstatusdestination", " ");
              putData(rowData, "warningstatusdestination", " ");
            }

            tableData.addItem(rowData);
          }
        }
        else
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("null scenario");
          }
        }
      }
    }
    catch ( Exception e )
    {
      if(m_log.isDebugEnabled())
      {
        // The error is logged only when debug is enabled, so failures are silent at normal log
        // levels and the method goes on with whatever rows were added.
        m_log.error( e.getMessage(), e );
      }
    }
    finally
    {
      // Locally-created resources are cleaned up here.
      JDBCUtil.close(conn, stmt,  rsViewObject);
    }//finally

    CacheManager cacheManager2 = (CacheManager)
    ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");


    HashMap cacheData2 = null;
    // The EM caller keys sort state by group name; other callers key it by bean ID plus instance
    // name, so two instances of one bean keep separate state.
    if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
      cacheData2 = (HashMap)cacheManager2.getCachedObject(session, "tablecolumnkeyRollup"+groupName);
    else
      cacheData2 = (HashMap)cacheManager2.getCachedObject(session, "tablecolumnkeyRollup"+beanID+instanceName);

    int intcolumnIndex = 2;
    Integer i;
    String m_sortState = null;
    int value = 0;
    boolean showAll = false;
    String RollupTableValue = "0";
    // Cached state holds the sort column, sort direction and page start ("all" or a 1-based row
    // number). It is cleared after reading, so it applies to one request unless saved again below.
    if (cacheData2 != null)
    {
      i = (Integer)cacheData2.get("columnIndex");
      RollupTableValue = (String)cacheData2.get("RollupTableValue");
      if(RollupTableValue != null && RollupTableValue.equals("all"))
      {
        showAll = true;
      }
      else
      {
        try
        {
          // A non-numeric page value is logged and ignored, leaving value at 0 so no paging start
          // is applied.
          value = Integer.parseInt(RollupTableValue);
        }
        catch(Exception e)
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("This is exception Rollup"+e);
          }
        }
      }
      m_sortState = (String)cacheData2.get("columnState");
      if (i != null)
      {
        intcolumnIndex = i.intValue();
      }
      cacheData2.clear();
    }

    // Saved sort and paging are applied only on a Refresh event; any other event sorts descending
    // on column 2.
    if(m_eventName != null &&
     m_eventName.equalsIgnoreCase("Refresh"))
    {

      boolean ascending = false;
      if(m_sortState != null)
      {
        if(m_sortState.equals("ascending"))
        {
          ascending = true;
        }
        // The second argument is passed as the negation of ascending, so "ascending" gives false
        // and any other saved state gives true.
        tableData.sort(intcolumnIndex,!ascending);
      }
      else
      {
        tableData.sort(intcolumnIndex,ascending);
      }
      if(value > 0)
      {
        // The cached start is 1-based and GenDataObjectList is 0-based; getValue adds the 1 back.
        // Example: cached "11" sets start 10.
        tableData.setStart(value-1);
        tableData.setPieceMeal(true);
      }
      else if(showAll)
      {
        tableData.setShowAll(true);
      }
      cacheManager2 = (CacheManager)
      ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
        cacheData2 = (HashMap)cacheManager2.getCachedObject(session, "tablecolumnkeyRollup"+groupName);
      else
        cacheData2 = (HashMap)cacheManager2.getCachedObject(session, "tablecolumnkeyRollup"+beanID+instanceName);

      if (cacheData2 == null)
      {
        cacheData2 = new HashMap();
      }
      i = new Integer(intcolumnIndex);
      cacheData2.put("columnIndex", i);
      cacheData2.put("columnState", m_sortState);
      cacheData2.put("RollupTableValue",RollupTableValue);
      // Only the EM caller writes the state back; for other callers the map is fetched again and
      // not stored, so their state was cleared above and does not persist.
      if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
        cacheManager2.setCachedObject(session,"tablecolumnkeyRollup"+groupName, cacheData2, Long.MAX_VALUE);
      else
        cacheData2 = (HashMap)cacheManager2.getCachedObject(session,
        "tablecolumnkeyRollup"+beanID+instanceName );
    }
    else
      tableData.sort(2, false);
    m_availableTargetRollupTableData = (DataObject) new DictionaryData("tableDataKey", tableData);

    //Check for an existing value under this key in the cache.
    CacheManager cacheManager = (CacheManager)
    ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // A caller that is neither EM nor null leaves the cache name as "", so its rows are stored
    // under the empty key.
    if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
    {
      cacheNameTargetRollup = "targetRollupCache"+groupName;
    }
    else
    {
      if (m_sDashCaller == null)
        cacheNameTargetRollup = "tRCR"+beanID+instanceName+m_targetTypeReqd+m_sDashTargetType;
    }
    cacheDataTargetRollup = (HashMap)cacheManager.getCachedObject(session, cacheNameTargetRollup);
    if (cacheDataTargetRollup == null)
    {
      cacheDataTargetRollup = new HashMap ();
    }
    // The built rows are kept in the session cache so later requests can reuse the same list.
    cacheDataTargetRollup.put("row", tableData);
    cacheManager.setCachedObject(session, cacheNameTargetRollup, cacheDataTargetRollup, Long.MAX_VALUE);

    //Create TableBean
    setRollupTableData(m_availableTargetRollupTableData);
    setRollupTable((TableBean)getRollupUINode (request, tableData, instanceName) );
    if (m_log.isDebugEnabled())
    {
      m_log.debug("SysDashRenderBean.getRollupObjectData: OUT");
    }
  }



/**
  Get the table
*/
  public TableBean getTargetTable()
  {
    return table;
  }

  /**
  Set the table
*/
  public void setTargetTable(TableBean table)
  {
    this.table = table;
  }

/**
  Get the table
*/
  public TableBean getRollupTable()
  {
    return rollupTable;
  }

  /**
  Set the table
*/
  public void setRollupTable(TableBean table)
  {
    this.rollupTable = table;
  }



  /**
  Get the TableBean's table data
*/
  public DataObject getTableData()
  {
    return ( m_availableTableData );
  }

  /**
  Set the TableBean's table data
*/
  public void setTargetTableData(DataObject dataObject)
  {
    m_availableTableData = dataObject;
  }

  /**
  Set the rollup TableBean's table data
*/
  public void setRollupTableData(DataObject dataObject)
  {

    m_availableTargetRollupTableData = dataObject;
  }


  /**
  Get the maximum number of rows
*/
  public long getMaxValue()
  {
    if( m_availableTableData == null )
    {
      // Returning 1 when no data is set gives the caller a nonzero maximum.
      return 1;
    }
    else
    {
      GenDataObjectList availableData = (GenDataObjectList)
      m_availableTableData.selectValue(null, "tableDataKey");
      return availableData.getMax();
    }
  }

  /**
  Get the next row to go to.
*/
  public long getValue()
  {
    if( m_availableTableData == null )
    {
      return 0;
    }
    else
    {
      GenDataObjectList availableData = (GenDataObjectList)
      m_availableTableData.selectValue(null, "tableDataKey");
      // Converts the 0-based start to the 1-based row shown to the user.
      return availableData.getStart()+1;
    }
  }

  /**
    This method is used to set the format for the columns of the 
target rollup table
    @param request 
 */
  public void setColumnFormats(HttpServletRequest request)

  {
    // Formats are listed in column order: this first entry is for the target column and the loop
    // adds one per metric.
    GenDataObjectList targetColumnFormatsData = new GenDataObjectList(false);
    ArrayList metricList = null;
    ArrayList headerList = null;
    DictionaryData column = new DictionaryData();

        //The target column may wrap text
        column.put( "columnDataFormat", "textFormat" );
        column.put( "cellNoWrapFormat",  Boolean.FALSE );        
        targetColumnFormatsData.addItem( column );

    // The EM caller takes its metric and header lists from the session cache filled under
    // "targetCache" plus the property; other callers use the pack lists on this bean.
    if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
    {
      ServletContext context = request.getSession().getServletContext();

      HttpSession session = request.getSession();

      CacheManager cacheManager = (CacheManager)
      ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      //Check for an existing value under this key in the cache.
      String cacheNameTarget = "targetCache"+m_property;
      HashMap cacheDataTarget = (HashMap)cacheManager.getCachedObject(session, cacheNameTarget);
      if (cacheDataTarget == null)
      {
        cacheDataTarget = new HashMap ();
      }
      else
      {
        metricList  = (ArrayList)cacheDataTarget.get("METRIC_LIST");
        headerList  = (ArrayList)cacheDataTarget.get("HEADER_LIST");
      }
    }
    else if (m_sDashCaller==null)
    {
      metricList = m_packList;
      headerList = m_packList2;
    }

    // metricList stays null for an EM caller with no cache entry and for a caller that is neither
    // EM nor null, so this line throws in those cases.
    int arrayListSize = metricList.size();
    for (int i = 0; i < arrayListSize; i++)
    {
      String type = (String)metricList.get(i);
      // The header list is one longer than the metric list, with its first entry for the target
      // column, so metric i matches header i+1.
      String toolTip = (String)headerList.get(i+1);
      column = new DictionaryData();

      // Columns are chosen by comparing the header tooltip with localized strings, so headers must
      // use the same resource text; unmatched headers default to an icon button.
      if(mntrRB.getString("POLICY_VIOLATIONS").equals(toolTip) ||
        mntrRB.getString("POLICY_COMPLIANCE_SCORE").equals(toolTip))
        column.put( "columnDataFormat", "numberFormat" );
      else if(sdkRB.getString("TARGET_TYPE").equals(toolTip))
        column.put( "columnDataFormat","textFormat" );
      else if(sdkRB.getString("STATUS").equals(toolTip))
        column.put( "columnDataFormat","numberFormat" );
      else if(sdrb.getString("ALERTS_TIP").equals(toolTip))
        column.put( "columnDataFormat","numberFormat" );
      else
        column.put( "columnDataFormat","iconButtonFormat" );

      column.put( "cellNoWrapFormat",  Boolean.TRUE );        
      targetColumnFormatsData.addItem(column);
    }
    m_targetColumnFormatsData = targetColumnFormatsData;

  }

/**
    This method gives the formats of the columns in the TableBean
    @return DataObjectList The column format data
 */
  public DataObjectList getColumnFormats()
  {

    return m_targetColumnFormatsData;
  }
  
  public String getDashTargetTypes()
  {
    return m_sDashTargetType;
  }

  public String getAlertTableName()
  {
    return alertTableName;
  }

  public void setAlertTableName(String instanceName)
  {
    // The name is derived from the instance name so several tables on one page stay apart.
    // Example: instance "A" gives "AlertTableA".
    alertTableName = "AlertTable"+instanceName;
  }

  public String getRollupTableName()
  {
    return rollupTableName;
  }

  public void setRollupTableName(String instanceName)
  {
    // Example: instance "A" gives "TargetRollupTableA".
    rollupTableName = "TargetRollupTable"+instanceName;
  }


}//SysDashRenderBean

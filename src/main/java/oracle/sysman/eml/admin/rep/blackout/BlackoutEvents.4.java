package oracle.sysman.eml.admin.rep.blackout;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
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
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutEvents
{
  // Log4j Logger object
  private static final Category m_log = Category.getInstance(BlackoutEvents.class);

  /*
   * ValidateRbkTimePeriod calls SP validate_rbk_time_period which makes the following 
   * check if any of the targets has the following condition:
   * "Start time of the blackout in rollback should not be before the end time of last available 
   * record. "
   * It also reports targets whose current state is not supported.
   * If the SP returns any affected targets, their error tables are put into the cache
   * data and the method returns false.
   * On a SQL error the error is logged, set on the request and the current flag is returned.
   */
  private static boolean validateRbkTimePeriod(BajaContext context,  Page page, DictionaryData cacheData,
              Date startTime, Date endTime)      
  {
     // OK flag we return if everything went all right
     boolean dataOk = true;
     HttpServletRequest request = context.getServletRequest();

     HashMap selTargets = 
       BlackoutData.getFinalListOfTargets(context,page);
     // One row of two columns per selected target, in the order the key iterator yields them; the
     // rows become the MGMT_TARGET_ARRAY passed as parameter 1.
     Object[][] newTargets = new Object[selTargets.size()][2];
      
     Iterator targetKeys = selTargets.keySet().iterator();
     int i = 0;
     while (targetKeys.hasNext()) 
     {
         String id         = (String) targetKeys.next();
         // Each key is split at its first '|' into target name and type, so "db1|oracle_database"
         // gives "db1" and "oracle_database"; a key without '|' makes indexOf return -1 and
         // substring throws.
         String memTarget  = id.substring(0, id.indexOf('|'));
         String memType    = id.substring(id.indexOf('|')+1, id.length());
         newTargets[i][0] = memTarget;
         newTargets[i][1] = memType;
         i++;
     }

     // Get the timezone region
     String timeZoneRgn = (String) cacheData.selectValue(null, "timezoneRgn");

     OracleConnection conn = null;
     OracleCallableStatement stmt = null;
     Exception ex = null;
     // The six placeholders are the target array, the start time, the end time, the time zone
     // region, and two output arrays.
     String sql = "begin mgmt_blackout_ui.validate_rbk_time_period(?,?,?,?,?,?); end;";
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
     
     try {
       conn = (OracleConnection)connSrv.getConnection(request);
       stmt = (OracleCallableStatement) conn.prepareCall(sql);
       // Get the descriptor for the ARRAY
       ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY", conn);
       // Each two-element row of newTargets becomes one element of the SQL collection, so the row
       // layout must match the database type's attributes.
       ARRAY     newArray    = new ARRAY(nvpairDesc, conn, newTargets);
        
       stmt.setARRAY(1, newArray);
       // Dates are sent as SQL timestamps together with the time zone region from the cache data,
       // which the procedure uses to interpret them.
       stmt.setTimestamp(2, new Timestamp(startTime.getTime()));
       stmt.setTimestamp(3, new Timestamp(endTime.getTime()));
       stmt.setString(4,timeZoneRgn);
       // Parameter 5 returns targets whose rollback start time is before the end of their last
       // available record; parameter 6 returns targets whose current state is not supported.
       stmt.registerOutParameter(5, OracleTypes.ARRAY, "MGMT_RBK_TARGET_INFO_ARRAY");
       stmt.registerOutParameter(6, OracleTypes.ARRAY, "MGMT_RBK_TARGET_INFO_ARRAY");
       stmt.execute();

       ARRAY result = stmt.getARRAY(5);
            
       if( result != null)
       {
         Object[] elements = (Object[]) result.getArray();
         int elementsLength1 = elements.length;
             
         if ( elementsLength1 > 0)
         {
           // Any returned target makes the whole validation fail, even if every element is a null
           // struct and the table ends up empty.
           dataOk = false;
           request.setAttribute("rbkStartTimeBeforeAvailRecErr",Boolean.TRUE);
           request.setAttribute("showAvailErrorTable", new Boolean(true));
           GenDataObjectList selTarAvailData = new GenDataObjectList(true);
           
           HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
           HashMap targetLabels = (HashMap) cacheData.selectValue(null, "targetLabels");

           for (int elementIndex = 0; elementIndex < elementsLength1; elementIndex++)
           {
             STRUCT struct = (STRUCT) elements[elementIndex];
                 
             // Null elements are skipped, so the table can hold fewer rows than the array length.
             if (struct != null )
             {
               Object[] fields = struct.getAttributes();
               String targetName = null;
               String targetType = null;
               Date availStart =  null;
               String tzRgn = null;
           
               // Attributes are read by position from the returned struct: 1 name, 2 type, 3
               // availability start, 5 time zone region. Reordering the database type's attributes
               // breaks these casts.
               targetName = (String) fields[1];
               targetType = (String) fields[2];
               availStart = (Timestamp)fields[3];
               tzRgn = (String) fields[5];
          
               DictionaryData data = new DictionaryData();

               // Fall back to the raw name when no display label is cached for this target.
               String targetDisplayName = (String)targetLabels.get(targetName);
               if (targetDisplayName == null)
                 targetDisplayName = targetName;
               
               // Fall back to the raw type when no display label is cached for this type.
               String targetDispType = (String)typeLabels.get(targetType);
               if (targetDispType == null)
                 targetDispType = targetType;

               data.put("targetName", targetDisplayName);
               data.put("typeName", targetDispType);              
               // fromDate keeps the raw timestamp for sorting by TimestampComparator; "from" is
               // the text shown in the target's own time zone.
               data.put("fromDate", availStart);
               data.put("from", BlackoutData.getConvertedTimestampWithTZ(context, availStart, null, tzRgn));
               selTarAvailData.addItem(data);
 
             } // end if.. struct != null
           } // end for

           ResourceBundle rb = NLSUtil.getBundle(
                         BlackoutResourceBundle.class.getName(),
                              request );
           ResourceBundle srb = NLSUtil.getBundle(
                         SDKUIMsg.class.getName(),
			request );

           // Column order must match the fields put into each row: name, type, from.
           ColumnInfo[] columnInfoArray = new ColumnInfo[3];
           columnInfoArray[0] = new ColumnInfo( srb.getString("NAME"),
                    new NamedStringComparator("targetName"), true);
           columnInfoArray[1] = new ColumnInfo( srb.getString("TYPE"),
                    new NamedStringComparator("typeName"), true);
           columnInfoArray[2] = new ColumnInfo( rb.getString("FROM"),
                    new TimestampComparator("fromDate"), true);

           selTarAvailData.setColumnInfo(columnInfoArray);
           selTarAvailData.setMin(1);
           // The page reads this table under selTarErrAvailData; the not-supported table is stored
           // separately under unSupCurTarStateData.
           cacheData.put("selTarErrAvailData",selTarAvailData); 
               
         } // endif.. elementsLength1
       }

       //Process NOT_SUPPORTED targets in current state
       result = stmt.getARRAY(6);
       if ( result != null)
       {
         Object[] elements = (Object[]) result.getArray();
         int elementsLength1 = elements.length;
         if ( elementsLength1 > 0) {
           // This check runs even if the first one already failed, so both error tables can be
           // shown together.
           dataOk = false;
           request.setAttribute("rbkOvlUnsupTarCurStateErr",Boolean.TRUE);
           request.setAttribute("showCurUnSupTarStateErrorTable", new Boolean(true));

           GenDataObjectList selTarAvailData = new GenDataObjectList(true);
           HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
           HashMap targetLabels = (HashMap) cacheData.selectValue(null, "targetLabels");

           ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request );
           ResourceBundle srb = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );
           String targetName = null;
           String targetType = null;
           BigDecimal status = null;
           Date availStart = null;
           String tzRgn = null;

           for (int elementIndex = 0; elementIndex < elementsLength1; elementIndex++)
           {
             STRUCT struct = (STRUCT) elements[elementIndex];

             if (struct != null) {
               Object[] fields = struct.getAttributes();
               targetName = (String) fields[1];
               targetType = (String) fields[2];
               availStart = (Timestamp) fields[3];
               tzRgn = (String) fields[5];
               // The not-supported array carries the availability status at position 6 in addition
               // to the fields read for the first array.
               status = (BigDecimal) fields[6];

               DictionaryData data = new DictionaryData();

               String targetDisplayName = (String)targetLabels.get(targetName);
               if (targetDisplayName == null) {
                 targetDisplayName = targetName;
               }

               String targetDispType = (String)typeLabels.get(targetType);
               if (targetDispType == null) {
                 targetDispType = targetType;
               }

               data.put("targetName", targetDisplayName);
               data.put("typeName", targetDispType);
               data.put("status", status);
               // A null status leaves statusMsg and imgSource unset, so the row shows no label or
               // icon rather than failing on intValue.
               if(status != null) {
                 int statusVal = status.intValue();
                 data.put("statusMsg", MetricUtil.getAvailabilityLabel(request,statusVal) );
                 data.put( "imgSource", MetricUtil.getAvailShortIconDest(request,statusVal));
               }
               data.put("fromDate", availStart);
               data.put( "from", BlackoutData.getConvertedTimestampWithTZ(context, availStart, null, tzRgn));
               selTarAvailData.addItem(data);
             }
           }
           // Column order matches the row fields: name, type, status, from.
           ColumnInfo[] columnInfoArray = new ColumnInfo[4];
           columnInfoArray[0] = new ColumnInfo( srb.getString("NAME"),
                    new NamedStringComparator("targetName"), true);
           columnInfoArray[1] = new ColumnInfo( srb.getString("TYPE"),
                    new NamedStringComparator("typeName"), true);
           columnInfoArray[2] = new ColumnInfo( srb.getString("STATUS"),
                    new AvailabilityComparator("status"), true);
           columnInfoArray[3] = new ColumnInfo( rb.getString("FROM"),
                    new TimestampComparator("fromDate"), true);
           selTarAvailData.setColumnInfo(columnInfoArray);
           selTarAvailData.setMin(1);
           cacheData.put("unSupCurTarStateData",selTarAvailData);
         }
       }


     } catch(SQLException e) {
           // log the error and pass it on to the page through the request
           m_log.error("Exception in checking start time Avail rec RBK: " + e.getMessage(),e);     
           // The SQL message and an error flag go to the page through the request.
           request.setAttribute("availExpMsg",e.getMessage());
           request.setAttribute("rbkGetNoAvailFetchErr",Boolean.TRUE);
           // At this point dataOk is false only if an earlier step had already set it; otherwise
           // the SQL error alone does not make the validation fail.
           return dataOk;
     } finally {
         // The connection and statement are closed on every path, including the early return from
         // the catch block.
         JDBCUtil.close(conn,stmt );
     }
 
     return(dataOk);
  } // end validateRbkTimePeriod

} // end of class

package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class MetricThresholdsDataObject implements Constants
{
  // positions of the 5 key part values in a thresholds object array row
  public static final int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX = {17, 18, 19, 20, 21};
  private static final Category          m_log = Category.getInstance(MetricThresholdsDataObject.class);

  /**
   * Copies the cached edit thresholds of the current target to the selected targets. Failures are
   * logged and returned rather than thrown. Null is returned on success, and also when the cache
   * holds no thresholds array.
   */
  private static Exception copyThresholdsTo(PageInfo pageInfo, GenDataObjectList selectedTargetsForCopyTo,
                                            DictionaryData copyResultData)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): IN");
    }

    ConnectionService connSrv = null;
    OracleConnection  conn    = null;
    ServletContext    context = null;

    Vector               aVector        = null;
    ARRAY                array          = null;
    ARRAY                newArray       = null;
    ArrayDescriptor      desc           = null;
    ARRAY                jobTargetsArray = null;
    ArrayDescriptor      jobTargetsListDesc = null;
    ARRAY                integerArray   = null;
    ArrayDescriptor      integerArrayDesc   = null;

    boolean              ignore     = false;

    String               query      = "";

    /*
     * Get the current target name
    */
    HttpServletRequest   request     = pageInfo.getServletRequest();
    HttpSession          session     = request.getSession();
    context = pageInfo.getServletContext();
    String               currentTargetName= request.getParameter("target");
    String               currentTargetType= request.getParameter("type");

    /*
     * Get the metric thresholds obj array cache containing the thresh values
     */
    ResourceBundle resBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // The cache is keyed by both the current target name and type.
    String cacheName         = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
    DictionaryData cachedThrData  = (DictionaryData) getCachedObject(context, session, cacheName);
    if (null == cachedThrData)
    {
      // the thresholds data to copy is no longer in the cache
      return new Exception(
        resBundle.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
    }
    Object[][] thresholdsDataObj =
      (Object[][]) cachedThrData.selectValue(null,  "editThresholdsObjArray");
    // Nothing is copied and null is returned, the same result as a successful copy.
    if (null == thresholdsDataObj)
    {
      return null;
    }

    /*
     * Get the selected targets and their copy_common (0 or 1) settings
     *
     */
    int             arrayLength                  = selectedTargetsForCopyTo.getMax();
    String[]        destinationList              = new String[arrayLength];
    int[]           copyOptions                  = new int[arrayLength];
    String[][]      jobTargetsList               = new String[arrayLength][2];
    String          sourceTargetType             = "";
    DictionaryData  row                          = null;
    String          destinationTargetName        = "";
    String          destinationTargetType        = "";
    String          sourceTargetName             = "";
    String          selectedTargetName           = "";
    int             copyCommonOnlyIntVal         = -1;
    Boolean         isCopyCommon                 = null;
    Boolean         isCopyAll                    = null;


    for(int i = 0; i < arrayLength; i++)
    {
      row = (DictionaryData) selectedTargetsForCopyTo.getActualItem( i );
      selectedTargetName = (String)row.selectValue(null, "targetName");
      isCopyCommon       = (Boolean)row.selectValue(null, "selectCopyCommon");
      isCopyAll          = (Boolean)row.selectValue(null, "selectCopyAll");
      
      // Copy all alone gives option 0 and copy common alone gives 1; when both or neither are
      // selected, the previous row's value is kept, which is -1 for the first row. Both Boolean
      // values must be non-null here.
      if (isCopyAll.equals(Boolean.TRUE) &&
          isCopyCommon.equals(Boolean.FALSE))
      {
        copyCommonOnlyIntVal = 0;
      }
      else if (isCopyAll.equals(Boolean.FALSE) &&
               isCopyCommon.equals(Boolean.TRUE))
      {
        copyCommonOnlyIntVal = 1;
      }
      
      destinationList[i] = selectedTargetName;
      copyOptions[i] = copyCommonOnlyIntVal;
      //targetName, targetType of job_target_list array
      jobTargetsList[i][0] = selectedTargetName;
      // Every destination is given the current target type, so thresholds are only copied between
      // targets of one type.
      jobTargetsList[i][1] = currentTargetType;
    }

    Exception ex = null;
    OracleCallableStatement stmt  = null;
    String                  errMsg      = "";

    ResultSet                 result      = null;

    boolean transactionDone = false;

    // A single destination is copied through emd_mntr_baseline.copy_thresholds, its thresholds are
    // sent to the EMD, and the DB changes are committed only if that succeeds. Several
    // destinations are handed to copy_metric_thresholds with a last argument of 1 and committed at
    // once.
    if (1 == arrayLength) // only one destination
    {
      sourceTargetName = currentTargetName;
      sourceTargetType = currentTargetType;
      destinationTargetName = destinationList[0];
      destinationTargetType = currentTargetType;
      if (null == sourceTargetName || null == sourceTargetType ||
          null == destinationTargetName)
      {
        // This is thrown before the try block, so it reaches the caller instead of being returned
        // like the other failures.
        throw new RuntimeException("insufficient data for copy thresholds ...");
      }

      GenDataObjectList metricList = new GenDataObjectList(false);


      try
      {
        connSrv  = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        conn    = (OracleConnection)connSrv.getConnection(request);
        
        desc          = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
        // create an Oracle ARRAY object based on the java array
        newArray = new ARRAY(desc, conn, thresholdsDataObj);
        
        jobTargetsListDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
        jobTargetsArray = new ARRAY(jobTargetsListDesc, conn, jobTargetsList);

        integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
        integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);


        query = "begin emd_mntr_baseline.copy_thresholds(?,?,?,?,?,?,?,?,?,?); end; ";
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        // set input parameters
        stmt.clearParameters();
        stmt.setString(1,  sourceTargetName);
        stmt.setString(2,  sourceTargetType);
        stmt.setString(3,  destinationTargetName);
        stmt.setString(4,  destinationTargetType);
        stmt.setARRAY( 5,  newArray );
        // With one destination, its copy option is the only one passed.
        stmt.setInt(6,     copyOptions[0]);

        // register output parameter type
        stmt.registerOutParameter(7, OracleTypes.CURSOR);
        stmt.registerOutParameter(8, OracleTypes.ARRAY,
                                        "SMP_EMD_STRING_ARRAY");
        stmt.registerOutParameter(9, OracleTypes.ARRAY,
                                        "SMP_EMD_STRING_ARRAY");
        stmt.registerOutParameter(10, OracleTypes.NUMBER);        
        ignore = stmt.execute();

        result = (ResultSet) stmt.getCursor(7);

        aVector = new Vector();

        while ((null != result) && (result.next() == true))
        {
          // 22 slots per row: 0 to 16 hold the metric fields, 17 to 21 the five key part values at
          // METRIC_THR_DATA_OBJ_KEY_PART_IDX.
          Object[] ob = new Object[22];

          String   metricName        = result.getString(result.findColumn("metric_name"));
          String   metricColumn      = result.getString(result.findColumn("metric_column"));
          int      metricType        = result.getInt(result.findColumn("metric_type"));
          String   keyColumn         = result.getString(result.findColumn("key_column"));
          String   collName          = result.getString(result.findColumn("coll_name"));
          String   keyValue          = result.getString(result.findColumn("key_value"));
          int      evalOrder         = result.getInt(result.findColumn("eval_order"));

          String   warningThreshold   = result.getString(result.findColumn("warning_threshold"));
          String   criticalThreshold  = result.getString(result.findColumn("critical_threshold"));
          int      warningOperator    = result.getInt(result.findColumn("warning_operator"));
          int      criticalOperator   = result.getInt(result.findColumn("critical_operator"));
          int      numOccurences      = result.getInt(result.findColumn("num_occurences"));
          String   fixitJob           =
                         result.getString(result.findColumn("fixit_job"));

          int      numKeys           = result.getInt(result.findColumn("num_keys"));
          String[] keyValues         = new String[5];
          for (int i = 0; i < 5; i++)
          {
            keyValues[i] = result.getString(
              result.findColumn("key_part" + (i+1) + "_value"));
            if (null == keyValues[i])
            {
              // use an empty value for a missing key part
              keyValues[i] = "";
            }
          }
          String   metricGuid       =
                       result.getString(result.findColumn("metric_guid"));
          String   targetGuid       =
                       result.getString(result.findColumn("target_guid"));

          // UDM and response status rows are left out of destThresholdsDataObj, so they are never
          // sent to the EMD. Response status rows are cached instead, while the cursor is still on
          // that row.
          if (isUDMMetric(metricName, metricColumn))
          {
            m_log.debug("udm metric found, so continuing ...");
            continue;
          }

          if (isResponseStatusMetric(metricName, metricColumn))
          {
            if (m_log.isDebugEnabled())
            {
              m_log.debug("response status metric found so continuing ...");
            }

            /*
             * Cache status metric thresh info
             */
            cacheResponseStatusMetric(null, context, session, currentTargetName, currentTargetType, targetGuid, result);
            continue;
          }

          // we need non-null values for data model columns
          if (null == metricName)
          {
            metricName = "";
          }
          if (null == metricColumn)
          {
            metricColumn = "";
          }
          if (null == keyColumn)
          {
            keyColumn = "";
          }
          // A blank collection name falls back to the metric name.
          if ((null == collName) || (collName.trim().length() == 0))
          {
            collName = metricName;
          }
          if (null == keyValue)
          {
            keyValue = "";
          }
          if (null == warningThreshold)
          {
            warningThreshold = "";
          }
          if (null == criticalThreshold)
          {
            criticalThreshold = "";
          }
          if (null == fixitJob)
          {
            fixitJob = "";
          }
          if (null == metricGuid)
          {
            metricGuid = "";
          }
          if (null == targetGuid)
          {
            targetGuid = "";
          }

          // The procedure reports an unset threshold as "NotDefined", which is shown as an empty
          // value.
          if (warningThreshold.equals("NotDefined"))
          {
            warningThreshold = "";
          }
          if (criticalThreshold.equals("NotDefined"))
          {
            criticalThreshold = "";
          }

          int hasColumnIntVal = 0;
          // 1 when the metric has a non-blank key column, otherwise 0.
          if (null != keyColumn && keyColumn.trim().length() > 0)
          {
            hasColumnIntVal = 1;
          }

          RAW   metricGuidRawValue =  null;
          RAW   targetGuidRawValue =  null;

          // The GUID strings are turned into RAW values byte by byte as ASCII.
          metricGuidRawValue =  new RAW(StringUtil.asciiStringToByteArray(metricGuid));
          targetGuidRawValue =  new RAW(StringUtil.asciiStringToByteArray(targetGuid));

          // get the object array
          ob[0] = metricName;
          ob[1] = metricColumn;
          ob[2] = new Integer(metricType);
          ob[3] = keyColumn;
          ob[4] = collName;
          ob[5] = keyValue;

          ob[6] = new Integer(evalOrder);
          ob[7] = new Integer(numOccurences);
          ob[8] = fixitJob;
          ob[9] = warningThreshold;
          ob[10] = criticalThreshold;

          ob[11] = new Integer(warningOperator);
          ob[12] = new Integer(criticalOperator);
          ob[13] = new Integer(hasColumnIntVal);
          ob[14] = metricGuidRawValue;
          ob[15] = targetGuidRawValue;

          ob[16] = new Integer(numKeys);
          for(int i = 0; i < 5; i++)
          {
            ob[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = keyValues[i];
          }
          aVector.addElement(ob);
        }

        // Rows are copied from the Vector into the two-dimensional array that
        // saveThresholdsDataToEmd takes.
        Object[][] destThresholdsDataObj = new Object[aVector.size()][22];

        for (int i = 0; i < aVector.size(); i++)
        {
          destThresholdsDataObj[i] = (Object[]) aVector.elementAt(i);
        }

        // extract out parameters
        array = stmt.getARRAY( 8 );
        String[] nonApplicableMetrics = (String[]) array.getArray();

        array = stmt.getARRAY( 9 );
        String[] nonApplicableKeyValues = (String[]) array.getArray();
        // The two out arrays are paired by index, so the key value array must be at least as long
        // as the metric array. A blank part becomes "", giving entries such as "cpu " when the key
        // value is blank.
        for (int i = 0; i < nonApplicableMetrics.length; i++)
        {
          DictionaryData ctxData = new DictionaryData();

          String keyPart1 = nonApplicableMetrics[i];
          String keyPart2 = nonApplicableKeyValues[i];
          if ((null == keyPart1) || (keyPart1.trim().length() == 0))
          {
            keyPart1 = "";
          }
          if ((null == keyPart2) || (keyPart2.trim().length() == 0))
          {
            keyPart2 = "";
          }
          ctxData.put("nonApplicableMetric", keyPart1 + " " + keyPart2);
          metricList.addItem(ctxData);
        }
        copyResultData.put("metricList", metricList);

        // Out parameter 10 equal to 1 marks a multi-agent target; the copy is then also passed to
        // mgmt_target_update.copy_metric_thresholds with the whole job target and option arrays
        // and a last argument of 0, before the thresholds are saved to the EMD.
        int isMultiAgentTarget = stmt.getInt(10);

        if(isMultiAgentTarget == 1)
        {
            query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";
        
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            // set input parameters
            stmt.clearParameters();
            stmt.setString(1,  currentTargetName);
            stmt.setString(2,  currentTargetType);
            stmt.setARRAY( 3,  newArray );
            stmt.setARRAY( 4,  jobTargetsArray);
            stmt.setARRAY( 5,  integerArray);
            stmt.setInt(6, 0);
            ignore = stmt.execute();
        }
        /*
          Save the thresholds to the EMD; the DB changes are committed
          only if that succeeds.
        */


        SetCollectionException[] scException = null;
        CommException           commEx       = null;
        NoSuchTargetException   nstEx        = null;
        SAXException            saxEx        = null;
        SQLException            sqlEx        = null;

        // Each failure type is held separately so that only one is rethrown, in this order: set
        // collection, comm, no such target, SAX, SQL. The outer catch turns it into the returned
        // exception.
        try
        {
          scException = saveThresholdsDataToEmd(context, request, session,
                                                destinationTargetName,
                                                destinationTargetType,
                                                destThresholdsDataObj);
        }
        catch(CommException aCommException)
        {
          commEx = aCommException;
        }
        catch(NoSuchTargetException aNoSuchTargetException)
        {
          nstEx = aNoSuchTargetException;
        }
        catch(SAXException aSAXException)
        {
          saxEx = aSAXException;
        }
        catch(SQLException aSQLException)
        {
          sqlEx = aSQLException;
        }

        if ((null != scException && scException.length != 0) ||
            (null != commEx) || (null != nstEx) || (null != saxEx) ||
            (null != sqlEx))
        {
          // saving the thresholds failed, so the finally block rolls back instead of committing
          transactionDone = false;

          // merge the item names of all failed set collections, separated by spaces,
          // into a single SetCollectionException
          if((null != scException) && (scException.length > 0))
          {
            // All failed item names are joined with single spaces, for example "a b c", into one
            // SetCollectionException.
            String  itemNames = "";
            int     count  = scException.length;

            if (m_log.isDebugEnabled())
            {
              m_log.debug("scException.length: " + scException.length);
            }

            for (int i = 0; i < count; i++)
            {
              itemNames += scException[i].getItemName();
              if (i < count - 1) // not the last item
              {
                itemNames += " ";
              }
              if (m_log.isDebugEnabled())
              {
                m_log.debug(i + ": errMsg: " + scException[i].getMessage() + ", item name: " + scException[i].getItemName());
              }
            }
            errMsg = resBundle.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");

            if (m_log.isDebugEnabled())
            {
              m_log.debug("set collection occurred: errMsg: " + errMsg + ", item names: " + itemNames);
            }

            SetCollectionException retScException = new SetCollectionException(itemNames, errMsg);
            throw retScException;
          }
          else if (null != commEx)
          {
            throw commEx;
          }
          else if (null != nstEx)
          {
            throw nstEx;
          }
          else if (null != saxEx)
          {
            throw saxEx;
          }
          else if ((null != sqlEx))
          {
            throw sqlEx;
          }
        }
        else
        {
          // commit the changes in the DB only if the EMD has saved them
          conn.commit();
          // The flag is set only after commit returns, so a failing commit is still rolled back in
          // the finally block.
          transactionDone = true;
        }
      }
      catch (Exception e)
      {
        // Every failure, including the rethrown EMD save errors, ends here and is returned after
        // the finally block.
        ex = e;
        m_log.error(e.getMessage(), e);
      }
      finally
      {
        if (!transactionDone)
        {
          m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
          JDBCUtil.forceTransactionRollback(conn);
        }
        // The statement and the cursor are closed separately; result stays null if execution
        // failed before the cursor was read.
        JDBCUtil.close(conn, stmt);
        JDBCUtil.close(result);
      }
    }
    else
    {
      try
      {
        connSrv  = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        conn    = (OracleConnection)connSrv.getConnection(request);
        
        desc          = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
        // create an Oracle ARRAY object based on the java array
        newArray = new ARRAY(desc, conn, thresholdsDataObj);
        
        jobTargetsListDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
        jobTargetsArray = new ARRAY(jobTargetsListDesc, conn, jobTargetsList);

        integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
        integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);


        query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";

        stmt = (OracleCallableStatement) conn.prepareCall(query);

        // set input parameters
        stmt.clearParameters();
        stmt.setString(1, currentTargetName);
        stmt.setString(2, currentTargetType);
        stmt.setARRAY( 3, newArray );
        stmt.setARRAY( 4, jobTargetsArray);
        stmt.setARRAY( 5, integerArray);
        stmt.setInt(6, 1);
        ignore = stmt.execute();
        // In this branch no EMD save follows, so the copy is committed as soon as the procedure
        // returns.
        transactionDone = true;
        conn.commit();
      }
      catch(Exception e)
      {
        ex = e;
        m_log.error(e.getMessage(), e);
      }
      finally
      {
        if(!transactionDone)
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Exception occurred while submitting job, rolling back transaction");
          }
          JDBCUtil.forceTransactionRollback(conn);
        }
        JDBCUtil.close(conn, stmt);
      }
    }

   if (m_log.isDebugEnabled())
   {
     m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): OUT");
   }

   // Null means the copy was committed.
   return ex;
  }

}

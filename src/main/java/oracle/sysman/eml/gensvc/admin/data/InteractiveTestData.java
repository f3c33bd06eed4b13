package oracle.sysman.eml.gensvc.admin.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.MetricOut;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

/**
 * Data model for interactive tests, containing all beacons, test list and
 * drilldown transaction data for this target.
 * 
 * In order to optimize the data queries, we can pass in the PageInfo from
 * the InteractiveTestViewBean, which contains the selected transaction ID, and
 * the beacon ID list.
 *
 */
public class InteractiveTestData extends TargetData
{
  private ArrayList                 beacons     = new ArrayList();
  private ArrayList                 tests       = new ArrayList();
  private static final String       TXN_LEVEL   = "TXN";
  
  private TransactionMetricData     currentTxn  = new TransactionMetricData();
  
  private String                    targetName;
  private String                    targetType;
  private Version                   typeMetaVer;
  private HashSet bcns = new HashSet();

  /**
   * Container for metric drilldown data for the current test.
   */
  public class TransactionMetricData
  {
    /** The ID of the transaction. */
    public String txnId;
    public TransactionData txnData;
    public MetricColumnOut[] metricCols;
    public String availMetricColumn;
  }


  /**
   * Creates the data model for the given target without loading any data.
   * 
   * @param targetName The target name.
   * @param targetType The target type.
   */
  public InteractiveTestData(String targetName, String targetType)
  {
    this.targetName = targetName;
    this.targetType = targetType;
  }

  /**
   * Constructor for the InteractiveTestData class, which will be used to fetch
   * the test list, the selected transaction data and the beacons for the
   * target named in the page info.
   * 
   * @param pageInfo The page info from the HTTP request.
   * @param conn An open JDBC Connection to the DB where the data is stored.
   * @throws GenSvcException if an error occurs during processing.
   */
  public InteractiveTestData(PageInfo pageInfo, OracleConnection conn)
  throws GenSvcException
  {
    // The target name and type both come from the page info; either missing fails with 20233
    // before the connection is checked.
    String targetName = (String) GenSvcUtil.getPropertyFromPageInfo("target", pageInfo);
    String targetType = (String) GenSvcUtil.getPropertyFromPageInfo("type", pageInfo);
    if (targetName == null || targetType == null)
    {
      throw new GenSvcException(20233);
    }
    
    if (conn == null)
    {
      throw new GenSvcException(9);
    }
    
    this.targetName = targetName;
    this.targetType = targetType;
    
    try
    {
      String[] beacons = (String[]) GenSvcUtil.getPropertyFromPageInfo(InteractiveTestViewBean.BCN_INPUT_LIST, pageInfo);
      TransactionData txnData = (TransactionData) GenSvcUtil.getPropertyFromPageInfo(InteractiveTestViewBean.TEST_DATA, pageInfo);
      String txnId = (String) GenSvcUtil.getQueryParamFromPageInfo("txnId", pageInfo);
      this.typeMetaVer = (Version) GenSvcUtil.getPropertyFromPageInfo(InteractiveTestViewBean.TYPE_META_VER, pageInfo);
      // Duplicate beacon IDs collapse in the set; an empty set later means no beacon filter at
      // all.
      this.bcns = new HashSet();
      if (beacons != null)
      {
        for (int i = 0; i < beacons.length; i++)
        {
          this.bcns.add(beacons[i]);
        }
      }

      // If the request contains a TransactionData, get it-- otherwise
      // get all transactions and selected transaction.
      if (txnData != null)
      {
        // Transaction data passed in the request becomes the only test, so no test query is run
        // and the beacon list stays empty until the fallback below.
        setCurrentTxn(txnData, conn, this.bcns);
        addCurrentToTests();
      }
      else if (txnId != null && txnId.length() != 0)
        {
          // A non-empty txnId selects that test; an empty string is treated like no id, which
          // loads the first test.
          grabTests(conn, this.bcns, txnId);
        }
        else
        {
          grabTests(conn, this.bcns, null);
        }
      // Get the beacon data for the selected target if we haven't
      // gotten it from the txn data above.
      if (beacons == null)
      {
        if (this.beacons.isEmpty())
          grabBeacons(targetName, targetType, conn);
      }
      else
      {
        // An explicit beacon list from the request is looked up by ID rather than by the target's
        // monitoring beacons.
        if (this.beacons.isEmpty())
          grabBeacons(beacons, conn);
      }
    }
    catch (TestMetadataException e)
    {
      throw new GenSvcException(e);
    }
    catch (SQLException e)
    {
      throw new GenSvcException(e);
    }
    catch (oracle.sysman.eml.chronos.admin.InvalidArgumentException e)
    {
      throw new GenSvcException(20233);
    }
    
    // Every path must end with at least one beacon; an empty list after all loading, including a
    // target with no beacons or a transaction whose beacons all lack an emd URL, fails with 32.
    if (this.beacons.isEmpty())
    {
      throw new GenSvcException(32);
    }
  }
  
  /**
   * Read the beacons that monitor this target and have an emd URL.
   * 
   * @param targetName The target name to use in the query.
   * @param targetType The target type to use in the query.
   * @param conn An open JDBC Connection to the DB where the data is stored.
   * @throws SQLException if an error occurs querying the DB.
   * @throws GenSvcException if an error occurs querying the DB.
   */
  private void grabBeacons(String targetName, String targetType, 
                            OracleConnection conn)
    throws SQLException, GenSvcException
  {
    if (conn == null)
    {
      return;
    }

    StringBuffer sql = new StringBuffer();
    sql.append("SELECT t.target_name, t.target_type, t.emd_url, t.type_meta_ver, t.target_guid ");
    sql.append("  FROM mgmt_targets t2, mgmt_targets t, mgmt_bcn_target b ");
    sql.append(" WHERE t2.target_type = ?");
    sql.append("   AND t2.target_name = ?");
    sql.append("   AND t2.target_guid = b.target_guid");
    sql.append("   AND t.target_guid  = b.beacon_target_guid");
    // Excludes the row where the target is its own beacon, so only other targets acting as beacons
    // are returned.
    sql.append("   AND t2.target_guid <> b.beacon_target_guid");
    // Beacons without an emd URL are skipped, matching the rule applied in filterBeacons.
    sql.append("   AND t.emd_url IS NOT NULL");
    sql.append("   ORDER BY t.target_name");

    OracleCallableStatement stmt = null;
    ResultSet bcnCursor = null;
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(sql.toString());
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);

      bcnCursor = stmt.executeQuery();

      // The list is cleared only after the query succeeds, so a failed query leaves the previous
      // beacons in place.
      if (this.beacons != null)
      {
        this.beacons.clear();
      }
      else
      {
        this.beacons = new ArrayList();
      }
      
      if (bcnCursor != null)
      {
        while (bcnCursor.next())
        {
          int i = 1;
          String bcnName    = bcnCursor.getString(i++);
          String bcnType    = bcnCursor.getString(i++);
          String emdUrl     = bcnCursor.getString(i++);
          String version    = bcnCursor.getString(i++);
          String id         = bcnCursor.getString(i++);

          oracle.sysman.eml.beacon.data.Beacon newBcn = new oracle.sysman.eml.beacon.data.Beacon();
          newBcn.setEmdUrl(emdUrl);
          newBcn.setId(id);
          newBcn.setName(bcnName);
          newBcn.setVersion(version);
          newBcn.setType(bcnType);
          
          this.beacons.add(newBcn);
        }
      }
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(bcnCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Read the beacons whose IDs are specified in the String array.
   * 
   * @param beaconIds An array of strings containing beacon IDs to fetch the
   *                  data for.
   * @param conn An open JDBC Connection to the DB where the data is stored.
   * @throws SQLException if an error occurs querying the DB.
   * @throws GenSvcException if an error occurs querying the DB.
   */
  private void grabBeacons(String[] beaconIds, OracleConnection conn)
    throws SQLException, GenSvcException
  {
    if (beaconIds == null || beaconIds.length == 0 || conn == null)
    {
      return;
    }

    StringBuffer sql = new StringBuffer();
    
    sql.append("SELECT target_name, target_type, emd_url, type_meta_ver, target_guid ");
    sql.append("  FROM mgmt_targets ");
    // Restricted to beacon targets, so IDs of other target types silently yield no row.
    sql.append(" WHERE target_type = 'oracle_beacon'");
    // One placeholder per ID: three IDs give "IN (?,?,?)". The caller guarantees at least one, so
    // the list is never "IN ()".
    sql.append("   AND target_guid IN (?");
    for (int i = 1; i < beaconIds.length; i++)
    {
      sql.append(",?");
    }
    
    sql.append(")");

    OracleCallableStatement stmt = null;
    ResultSet bcnCursor = null;
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(sql.toString());

      for (int i = 0; i < beaconIds.length; i++)
      {
        String bcn_id = beaconIds[i];
        stmt.setString((i+1), bcn_id);
      }
      
      bcnCursor = stmt.executeQuery();

      if (this.beacons != null)
      {
        this.beacons.clear();
      }
      else
      {
        this.beacons = new ArrayList();
      }
      
      if (bcnCursor != null)
      {
        while (bcnCursor.next())
        {
          int i = 1;
          String bcnName    = bcnCursor.getString(i++);
          String bcnType    = bcnCursor.getString(i++);
          String emdUrl     = bcnCursor.getString(i++);
          String version    = bcnCursor.getString(i++);
          String id         = bcnCursor.getString(i++);

          oracle.sysman.eml.beacon.data.Beacon newBcn = new oracle.sysman.eml.beacon.data.Beacon();
          newBcn.setEmdUrl(emdUrl);
          newBcn.setId(id);
          newBcn.setName(bcnName);
          newBcn.setVersion(version);
          newBcn.setType(bcnType);
          
          this.beacons.add(newBcn);
        }
      }
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(bcnCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Filter beacon list based on whether a beacon is in the user-supplied
   * list and whether a beacon has an emd URL.
   * 
   * @param txnPI The transaction persistence interface to iterate.
   * @param bcns The list of beacon IDs to check for.
   */
  private void filterBeacons(TxnPersistenceInterface txnPI, HashSet bcns)
  {
    oracle.sysman.eml.beacon.data.Beacon[] allBcns = txnPI.getBeacons();
    
    // Replaces, not merges, the beacon list, so each loaded transaction defines the beacons shown.
    this.beacons.clear();
    
    for (int i = 0; (allBcns != null && i < allBcns.length); i++)
    {
      oracle.sysman.eml.beacon.data.Beacon b = allBcns[i];
      // An empty ID set keeps every beacon that has an emd URL; otherwise a beacon must be in the
      // set as well.
      if ((bcns.isEmpty() || bcns.contains(b.getId())) && b.getEmdUrl() != null)
      {
        this.beacons.add(b);
      }
    }
  }
  
  /**
   * Does nothing for null, keeping the previous current transaction; the bcns argument is not used
   * here.
   */
  public void setCurrentTxn(TransactionData current, OracleConnection conn,
      HashSet bcns) throws SQLException,
      oracle.sysman.eml.chronos.admin.InvalidArgumentException,
      TestMetadataException
  {
    if (current != null)
    {
      this.currentTxn.txnData = current;
      this.currentTxn.txnId = current.getId();
      setMetricCols(current, conn);
    }
  }

  public void grabTests(OracleConnection conn, HashSet bcns, String tguid)
                  throws SQLException, 
                         oracle.sysman.eml.chronos.admin.InvalidArgumentException,
                         TestMetadataException, GenSvcException
  {
    if (conn == null)
    {
      return;
    }
    
    StringBuffer sql = new StringBuffer();
    sql.append(" SELECT d.txn_guid, d.name, d.txn_type, d.state ");
    sql.append("   FROM mgmt_bcn_txn_defn d, ");
    sql.append("        mgmt_targets t ");
    sql.append("  WHERE d.target_guid = t.target_guid ");
    sql.append("    AND t.target_name = ?");
    sql.append("    AND t.target_type = ?");
    sql.append("  ORDER BY d.name, d.txn_type");

    OracleCallableStatement stmt = null;
    ResultSet txnCursor = null;
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(sql.toString());
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);

      txnCursor = stmt.executeQuery();

      if (this.tests != null)
      {
        this.tests.clear();
      }

      if (txnCursor != null)
      {
        while (txnCursor.next())
        {
          int i = 1;
          String guid       = txnCursor.getString(i++);
          String name       = txnCursor.getString(i++);
          String type       = txnCursor.getString(i++);
          String state      = txnCursor.getString(i++);

          Test test = new Test(this, guid, name, type);
          // Only state "M" counts as enabled; any other value, including null, disables the test.
          if ("M".equals(state))
          {
            test.setIsEnabled(true);
          }
          else
          {
            test.setIsEnabled(false);
          }
          
          if (this.tests != null)
          {
            this.tests.add(test);
          }
        }
      }
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    finally
    {
      JDBCUtil.close(txnCursor);
      JDBCUtil.close(stmt);
    }
    
    // The detail query runs only when the target has tests; with none, no current transaction is
    // set and the beacons stay unloaded.
    if (this.tests.size() > 0)
    {
      if (tguid == null)
      {
        // Load the first test
        tguid = ((Test)this.tests.get(0)).getTransactionId();
      }
      grabTxn(tguid, conn, bcns);
    }
  }
  
  public void addCurrentToTests () 
  {
    // currentTxn is created with the object and never null here, but its txnData may be; this then
    // fails with a NullPointerException if no transaction was set first.
    if (this.currentTxn != null)
    {
      this.tests.clear();
      TransactionData curr = this.currentTxn.txnData;
      Test currTest = new Test(this, curr.getId(), curr.getName(), curr.getType());
      this.tests.add(currTest);
    }
  }
  
  /**
   * Load the transaction details for the given transaction, filter the
   * beacon list by it and make it the current transaction.
   * @param txnId The ID of the transaction to load.
   * @param conn The JDBC connection to the DB.
   * @param bcns The beacon IDs to keep; an empty set keeps all beacons.
   * 
   * @throws SQLException if an error occurs querying the DB.
   * @throws InvalidArgumentException if an error occurs retrieving the data.
   */
  public void grabTxn(String txnId, OracleConnection conn, HashSet bcns)
    throws SQLException, oracle.sysman.eml.chronos.admin.InvalidArgumentException,
    TestMetadataException, GenSvcException
  {
    if (conn == null || txnId == null)
      return;
    // Loading the transaction that is already current is skipped, so its beacon filter is not
    // reapplied even if bcns changed.
    if (txnId.equals(this.currentTxn.txnId))
      return;

    TransactionData txn = new TransactionData(targetName, targetType);
    txn.setId(txnId);

    TxnPersistenceInterface txnPI = txn.getPersistenceInterface();
    // Details must be retrieved before filtering, because filterBeacons reads the beacons from
    // this persistence interface.
    txnPI.retrieveTxnDetails(conn);
    filterBeacons(txnPI, bcns);
    setCurrentTxn(txn, conn, bcns);
  }
  
  private void setMetricCols(TransactionData txn, OracleConnection conn)
                              throws SQLException, 
                                     oracle.sysman.eml.chronos.admin.InvalidArgumentException,
                                     TestMetadataException
  {
    String txnType = txn.getType();

    // The type metadata version from the page info is reused; it is read from the DB only once,
    // then cached in the field.
    if (typeMetaVer == null)
    {
      typeMetaVer = TargetData.readTypeMetaVer(this.targetName, this.targetType, conn);
    }
    TestTargetMetrics mgts = TestMetadataUtil.readMetricColumns(txnType, this.targetType, typeMetaVer, conn);

    MetricOut[] metrics = mgts.getMetrics();
    // Only the first interactive metric supplies the columns; if none is interactive, metricCols
    // keeps its earlier value, possibly from a previous transaction.
    for (int i = 0; i < metrics.length; i++)
    {
      if (metrics[i].getIsInteractive())
      {
        this.currentTxn.metricCols = metrics[i].getMetricColumns();
        break;
      }
    }
    this.currentTxn.availMetricColumn = mgts.getAvailabilityMetricColumn();
  }

  public TransactionMetricData getTest(String wantedTxnId, OracleConnection conn)
  throws SQLException, oracle.sysman.eml.chronos.admin.InvalidArgumentException, 
         TestMetadataException, GenSvcException
  {
    // A null id returns null rather than the current transaction.
    if (wantedTxnId == null)
      return null;
    
    // Set the current transaction.
    if (!wantedTxnId.equals(this.currentTxn.txnId))
    {
      grabTxn(wantedTxnId, conn, this.bcns);
    }
    
    return this.currentTxn;
  }

  public TransactionMetricData getCurrentTest()
  {
    return this.currentTxn;
  }

  public ArrayList getBeacons()
  {
    return this.beacons;
  }
  
  public ArrayList getTests()
  {
    return this.tests;
  }

  public String getTargetName()
  {
    return targetName;
  }


  public String getTargetType()
  {
    return targetType;
  }
}

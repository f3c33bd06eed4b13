/*
 * Finds a reachable instance of a cluster target by asking the repository database for the
 * cluster's master instance and its other instances, then probing each instance's agent.
 * getAvailableClusterInstance tries the master first and then walks the returned cursor in order,
 * returning the first instance that checkAgentAndTarget accepts. checkAgentAndTarget pings the
 * agent and, unless target-down checks are skipped, reads the Status column of the Response metric
 * through getMetricColumn. A lazily created singleton exposes this, and main drives it from the
 * command line.
 */
package oracle.sysman.emSDK.tgt;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetManager
{
  static final Category s_log = Category.getInstance("emSDK.tgt");
  private static TargetManager s_tgtManager = null;
  private static final Object syncObj = new Object();
  public static final TargetManager instance()	
  {
	// The fast path returns the existing instance without locking; the second null check inside
	// the lock stops two racing first callers from each creating an instance.
	if (s_tgtManager != null) 
		return s_tgtManager;
	synchronized (syncObj) {
		if (s_tgtManager == null) 
			s_tgtManager = new TargetManager();
		return s_tgtManager ;
	}
  }
  private TargetManager() {	
  }

  // gets a single column value from the first row of a metric
  // returns null upon error
  private static String getMetricColumn(
	EMDClient emdClient, 
	String metric, 
	String column, 
	String targetName, 
	String targetType) 
  {
	Vector metV = null;
  	try {
  	    MetricQuery mq = new MetricQuery(targetType, targetName, metric);
		metV = emdClient.getMetric(mq, false).getValueRows();		
	} catch (Exception e) {
		s_log.info("Error getting response metric:", e);
		return null;
	}
    if (metV.isEmpty())
		return null;
    // Only the first row is read; any further rows are ignored.
    ValueRow vr = (ValueRow)metV.get(0);
	return vr.getValue(column);  
  }

  // checks agent connectivity , then checks the availability of the target
  // using the Response metric of that target
  // checks against agent unreachable and target down
  // Passing true for ignoreTargetDown skips the target down check
  // Returns true if agent is connected and either 
  //   Response metric returns 1
  //   or ignoreTargetDown is true
  private boolean checkAgentAndTarget(String /*in*/ cinstName, 
							 String /*in*/ cinstType, 
							 String /*in*/ emdAddr,
                             boolean /*in*/ ignoreTargetDown)
  {

	// first check if the agent is accessible
	if (s_log.isInfoEnabled()) {
    	s_log.info("TargetManager.checkAgentAndTarget(): checking target " + 
			 cinstName + ":" + cinstType + " on " + emdAddr);
	}
	EMDClient clnt = EMDClient.createRemoteEMDClient(emdAddr);
	// A ping that returns false and a ping that throws are both treated as an unreachable agent.
	try { 
		if (!clnt.ping()) {
			if (s_log.isInfoEnabled()) {
		    	s_log.info("TargetManager.checkAgentAndTarget(): cannot ping agent");
			}			
			return false;
		}
	} catch (Exception e) {
		s_log.info("TargetManager.checkAgentAndTarget(): cannot ping agent:", e);				
		return false;
	}

	// now ping the target
	if (!ignoreTargetDown) {
		String resp = getMetricColumn(clnt, "Response", "Status", cinstName, cinstType);
		if (s_log.isInfoEnabled()) {
			s_log.info("TargetManager.checkAgentAndTarget(): response is " + resp);
		}
		if (resp == null) 
			return false;
		// Only the exact string "1" counts as up, so "0" or "1.0" both mean down.
		return resp.equals("1");
	}
	// When target-down checks are skipped, a reachable agent is enough and no metric query is
	// made.
	return true;
    
  }
  public String[] getAvailableClusterInstance(
			Connection /*in*/ conn, 
			String /*in*/ clusterName,
			String /*in*/ clusterType,
			boolean /*in*/ ignoreDownInstances) throws SQLException 
	{
	final String SQL = 
		"BEGIN EM_TARGET.get_cluster_target_info(?,?,?,?,?,?); END;";
    String masterInstanceName = null;
	String masterInstanceType = null;
	String masterEMDURL = null;
	String [] instanceNames = null;
	String [] instanceTypes = null;
	String [] emdURLs = null;
	OracleCallableStatement stmt = null;
	ResultSet instanceRs = null;
    
	if (s_log.isInfoEnabled()) {
    	s_log.info("TargetManager: getting available instance for cluster " + clusterName + ":" + clusterType);
	}
    
	try {
        stmt = (OracleCallableStatement)conn.prepareCall(SQL);
		stmt.setString(1, clusterName);
		stmt.setString(2, clusterType);
		// Parameters 3 to 5 come back as the master's name, type and agent URL, and parameter 6 is
		// a cursor whose rows hold the other instances as name, type and URL.
		stmt.registerOutParameter(3, Types.VARCHAR);
		stmt.registerOutParameter(4, Types.VARCHAR);
		stmt.registerOutParameter(5, Types.VARCHAR);
		stmt.registerOutParameter(6, OracleTypes.CURSOR);
		stmt.execute();
		masterInstanceName = stmt.getString(3);
		masterInstanceType = stmt.getString(4);
		masterEMDURL = stmt.getString(5);
		instanceRs = stmt.getCursor(6);			

		if (s_log.isInfoEnabled()) {
	    	s_log.info("TargetManager.getAvailableClusterInstance: Master emd url is " + masterEMDURL 
			+ ", master instance is " + masterInstanceName + ":" + masterInstanceType);
		}
		// The master is tried first; if it passes, the cursor is never read. The array order name,
		// type, URL is what main prints as ret[0..2].
		if (checkAgentAndTarget(masterInstanceName, masterInstanceType, masterEMDURL, ignoreDownInstances)) {
			return new String[] { masterInstanceName, masterInstanceType, masterEMDURL };
		}

		String instanceName = null;
		String instanceType = null;
		String instanceEmdUrl = null;
		while (instanceRs.next()) {
			instanceName = instanceRs.getString(1);
			instanceType = instanceRs.getString(2);
			instanceEmdUrl = instanceRs.getString(3);
	    	if (checkAgentAndTarget(instanceName, instanceType, instanceEmdUrl, ignoreDownInstances)) {
				return new String[] { instanceName, instanceType, instanceEmdUrl };
			}
		} 
	} finally {
		// Runs on every exit, including an early return from inside the loop; the connection
		// itself belongs to the caller and stays open.
		JDBCUtil.close(stmt, instanceRs);
	}
	// Reached when neither the master nor any cursor row passes, including when the cursor is
	// empty.
	return null;
  }
  
  public static void main(String [] args) 
  {
  	// Seven arguments are required; the eighth, the target-down flag, is optional and defaults to
  	// false.
  	if (args.length < 7){ 
		System.out.println("Usage: <rep user> <rep passwd> <rep host> <rep port> <rep sid> <cluster name> <cluster type> [<ignore target down>: true|false]");
		System.exit(1);
	}
	String repUser = args[0];
	String repPasswd = args[1];
	String repHost = args[2];
	String repPort = args[3];
	String repSid = args[4];
	String clusterName = args[5];
	String clusterType = args[6];
	// Host, port and SID join into the thin-driver address, so "dbhost", "1521", "orcl" give
	// "jdbc:oracle:thin:@dbhost:1521:orcl".
	String alias = repHost + ":" + repPort + ":" + repSid;
	boolean ignoreTargetDown = false;
	if (args.length > 7) 
		ignoreTargetDown = new Boolean(args[7]).booleanValue();
    Connection conn = null;
	 try {
        Class.forName("oracle.jdbc.OracleDriver");
    } catch (ClassNotFoundException e) {
        System.out.println ("Could not load jdbc drivers: exiting ...\n");
        System.exit(1);
    }
	try {
	    	String connectString = "jdbc:oracle:thin:@" + alias;
			conn = ConnectionHelper.getConnection(connectString, 
				repUser, repPasswd);
			TargetManager mgr = TargetManager.instance();
			String [] ret = mgr.getAvailableClusterInstance(conn, clusterName, clusterType, ignoreTargetDown);
			if (ret != null) 
				System.out.println("Cluster instance: " + ret[0] + ":" + ret[1] + " emd url:" + ret[2]);
			else 
				System.out.println("No available instance found");
	} catch (Exception e) {
     	e.printStackTrace(); 		
	} 
  }
}

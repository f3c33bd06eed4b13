/*
 * Declares transaction persistence operations over an Oracle JDBC connection: retrieving details,
 * creating (with a string flag for pushing to beacons), modifying, starting monitoring, and
 * stopping or deleting by an int action; each returns a Hashtable, alongside getters for
 * transaction data and beacons.
 */
package oracle.sysman.eml.chronos.data;

import java.util.Hashtable;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.beacon.data.Beacon;

public interface TxnPersistenceInterface
{
	
	public static final String CREATE_ONLY = "N";
	
	public static final String CREATE_AND_PUSH = "Y";
		
	public static final int STOP_MONITOR = 1;
	
	public static final int DELETE = 2;
	
	public TransactionData getTransactionData();
	
	public Hashtable retrieveTxnDetails(OracleConnection conn);
	
	public Hashtable createTxnData(String pushTxnToBeacon, OracleConnection conn);
	
	public Hashtable modifyTxnData(OracleConnection conn);
	
	public Hashtable processStartMonitor(OracleConnection conn);
	
	public Hashtable processStopDelete(int action, OracleConnection conn);
	
	public Beacon[] getBeacons();
	
}

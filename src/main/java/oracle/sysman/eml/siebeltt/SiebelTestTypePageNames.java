/*
 * Names the Siebel test type's page paths, used as keys when registering page handlers and as
 * forward targets.
 */
package oracle.sysman.eml.siebeltt;

public interface SiebelTestTypePageNames
{
	public static final String SIEBEL_RECORDER_INSTRUCT_PAGE="siebeltt/siebelRecorderInstruct";
  public static final String SIEBEL_TXN_SIEBEL_RESULTS_PAGE = "siebeltt/txn/txnSiebelResults";
  public static final String SIEBEL_TXN_SIEBEL_POST_PAGE = "siebeltt/txn/siebelPostResults";
	
}

/*
 * Holds string keys shared by the Siebel test type code for request attributes, parameters and
 * event names, such as the playback event value.
 */
package oracle.sysman.eml.siebeltt;

public interface SiebelTestTypeConstants
{
	public static final String SIEBEL_TXN_RECORDING_DATA="siebelTxnRecordingData";	
	public static final String SIEBEL_RECORDING_EVENT="siebelRecordingEvent";
	public static final String SIEBEL_POST_ID="siebelPostID";
    public static final String TXN_FROM_RECORDER="txnFromRecorder";
    public static final String SIEBEL_PLAYBACK_EVENT="pbSiebelEvent";
	
}

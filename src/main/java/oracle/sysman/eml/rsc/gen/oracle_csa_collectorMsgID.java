/*
 * Collects the key strings shared by every CSA collector bundle. Each value equals its own field
 * name, so bundles and callers reference one constant instead of repeating the literal key.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_csa_collectorMsgID {
		
	//default messages for metrics
	public static final String EMAGENT_DEFAULT_MESSAGE= "EMAGENT_DEFAULT_MESSAGE";
	/**
	 * Adds a key argument, so the pattern expects one more placeholder than the plain message.
	 */
	public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY= "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
	public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE= "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
	public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY= "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
	
	//static NLSIDS
	public static final String oracle_csa_collector= "oracle_csa_collector";
	public static final String oracle_csa= "oracle_csa";
	public static final String ora_recvFileDir_iprop= "ora_recvFileDir_iprop";
	public static final String csa_resp= "csa_resp";
	public static final String csa_resp_stat= "csa_resp_stat";
	public static final String csa_resp_stat_short= "csa_resp_stat_short";
}

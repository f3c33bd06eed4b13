/*
 * Defines the base English bundle for the CSA collector's messages and labels, keyed by the
 * constants in oracle_csa_collectorMsgID. The locale bundles repeat the same keys, and a lookup
 * falls back here when the locale bundle lacks the key.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each WITH_KEY pattern takes one more argument than its plain form.
	 */
	static final Object[][] contents = {
		
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE, "The value of {0} is {1}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "The value of {0} for {1} is {2}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "Alert for {0} is cleared"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "Alert for {0} for {1} is cleared"},
		{oracle_csa_collectorMsgID.oracle_csa_collector,"CSA Collector"},
		{oracle_csa_collectorMsgID.oracle_csa,"CSA Configuration"},
		{oracle_csa_collectorMsgID.ora_recvFileDir_iprop,"Receive File Directory"},
		{oracle_csa_collectorMsgID.csa_resp,"Response"},
		{oracle_csa_collectorMsgID.csa_resp_stat,"Status"},
		{oracle_csa_collectorMsgID.csa_resp_stat_short,"Status"}
	};
}

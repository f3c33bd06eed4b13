/*
 * Supplies the Italian text for the CSA collector keys from oracle_csa_collectorMsgID, keeping the
 * base bundle's placeholder indices.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_it extends ListResourceBundle {

	/**
	 * Returns the shared static array; the bundle reads it once and caches the entries for later
	 * lookups.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Values are plain Java string literals, so an accented letter such as è depends on the source
	 * being compiled with a matching encoding.
	 */
	static final Object[][] contents = {				
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE, "Il valore di {0} è {1}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "Il valore di {0} per {1} è {2}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "Alert per {0} cancellato"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "Alert per {0} per {1} cancellato"},
		{oracle_csa_collectorMsgID.oracle_csa_collector,"CSA Collector"},
		{oracle_csa_collectorMsgID.oracle_csa,"Configurazione CSA"},
		{oracle_csa_collectorMsgID.ora_recvFileDir_iprop,"Directory file ricevuti"},
		{oracle_csa_collectorMsgID.csa_resp,"Risposta"},
		{oracle_csa_collectorMsgID.csa_resp_stat,"Stato"},
		{oracle_csa_collectorMsgID.csa_resp_stat_short,"Stato"}
	};

}

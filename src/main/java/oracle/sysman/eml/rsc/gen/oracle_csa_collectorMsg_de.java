/*
 * Provides the German text for the CSA collector keys, using the same oracle_csa_collectorMsgID
 * constants and keeping the base bundle's placeholder indices.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_de extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * A key left out here is looked up in the base bundle instead. Both status keys map to the
	 * same word, as they do in the base bundle.
	 */
	static final Object[][] contents = {			
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE, "Der Wert von {0} ist {1}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "Der Wert von {0} für {1} ist {2}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "Alert für {0} ist zurückgesetzt"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "Alert für {0} für {1} ist zurückgesetzt"},
		{oracle_csa_collectorMsgID.oracle_csa_collector,"CSA Collector"},
		{oracle_csa_collectorMsgID.oracle_csa,"CSA-Konfiguration"},
		{oracle_csa_collectorMsgID.ora_recvFileDir_iprop,"Receive-Dateiverzeichnis"},
		{oracle_csa_collectorMsgID.csa_resp,"Antwort"},
		{oracle_csa_collectorMsgID.csa_resp_stat,"Status"},
		{oracle_csa_collectorMsgID.csa_resp_stat_short,"Status"}
	};
}

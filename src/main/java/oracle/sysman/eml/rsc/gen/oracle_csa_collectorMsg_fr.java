/*
 * Supplies the French text for the CSA collector keys, matching the base bundle key for key and
 * placeholder for placeholder.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_fr extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * When formatted with java.text.MessageFormat, the doubled apostrophe in L''alerte prints a
	 * single quote. A lone apostrophe would instead open a quoted span, and {0} and {1} would then
	 * print literally.
	 */
	static final Object[][] contents = {				
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE, "La valeur de {0} est {1}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "La valeur de {0} pour {1} est {2}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "L''alerte pour {0} a été effacée"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "L''alerte de {0} pour {1} a été effacée"},
		{oracle_csa_collectorMsgID.oracle_csa_collector,"Collecteur CSA"},
		{oracle_csa_collectorMsgID.oracle_csa,"Configuration CSA"},
		{oracle_csa_collectorMsgID.ora_recvFileDir_iprop,"Répertoire de réception de fichiers"},
		{oracle_csa_collectorMsgID.csa_resp,"Réponse"},
		{oracle_csa_collectorMsgID.csa_resp_stat,"Statut"},
		{oracle_csa_collectorMsgID.csa_resp_stat_short,"Statut"}
	};

}

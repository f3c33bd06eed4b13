/*
 * Supplies the Spanish text for the CSA collector keys defined in oracle_csa_collectorMsgID, with
 * one entry per key and the base bundle's placeholder numbering.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_es extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The cleared-alert sentences are reordered for Spanish but keep {0} and {1} in the same roles
	 * as the base patterns, so callers pass arguments in the same order as for English.
	 */
	static final Object[][] contents = {				
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE, "El valor de {0} es {1}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "El valor de {0} para {1} es {2}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "Se ha limpiado la alerta para {0}"},
		{oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "Se ha limpiado la alerta para {0} de {1}"},
		{oracle_csa_collectorMsgID.oracle_csa_collector,"Recopilador de CSA"},
		{oracle_csa_collectorMsgID.oracle_csa,"Configuración de CSA"},
		{oracle_csa_collectorMsgID.ora_recvFileDir_iprop,"Directorio de Archivo de Recepción"},
		{oracle_csa_collectorMsgID.csa_resp,"Respuesta"},
		{oracle_csa_collectorMsgID.csa_resp_stat,"Estado"},
		{oracle_csa_collectorMsgID.csa_resp_stat_short,"Estado"}
	};

}

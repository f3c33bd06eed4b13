/*
 * Provides the Italian counterparts of the same keyed strings, covering repository connection
 * fields, response and notification labels, and policy compliance and violation metric names and
 * descriptions. A call to ResourceBundle.getBundle with base name
 * oracle.sysman.eml.rsc.gen.oracle_emrepMsg and an Italian locale resolves to this class by its
 * _it suffix. Keys not listed here are answered by the parent bundle in the lookup chain.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Only getContents is implemented; ListResourceBundle supplies key lookup, key enumeration and
 * parent fallback on top of the returned table.
 */
public class oracle_emrepMsg_it extends ListResourceBundle
{
  /**
   * Gives the key/value rows to ListResourceBundle, which reads them when it builds its lookup; a
   * null in either position of any row makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call, so all instances share one set of rows.
    return contents;
  }

  static final Object[][] contents =
  {
    {"oracle_emrep_name", "OMS e repository"},
    {"oracle_emrep_MachineName_iprop", "Nome del computer repository"},
    {"oracle_emrep_Port_iprop", "Porta del repository"},
    {"oracle_emrep_SID_iprop", "SID del repository"},
    {"oracle_emrep_ConnectDescriptor_iprop", "Descrittore di connessione del repository"},
    {"oracle_emrep_UserName_iprop", "Nome utente del repository"},
    {"oracle_emrep_password_iprop", "Password del repository"},
    {"oracle_emrep_resp", "Risposta"},
    {"oracle_emrep_resp_status", "Stato"},
    {"oracle_emrep_resp_message", "Messaggio"},
    {"notification_status", "Stato delle notifiche"},
    {"notification_updown", "UpDown delle notifiche"},
    {"oracle_emrep_notif_message", "Messaggio"},
    {"oracle_emrep_pol_targ_comp", "Conformit\u00E0 destinazione"},
    {"oracle_emrep_pol_targ_viol", "Violazioni destinazione"},
    {"oracle_emrep_pol_grp_comp", "Conformit\u00E0 gruppo"},
    {"oracle_emrep_pol_grp_viol", "Violazioni gruppo"},
    {"oracle_emrep_pol_grp_targ_comp", "Conformit\u00E0 destinazione gruppo"},
    {"oracle_emrep_pol_targ_comp_descr", "Misura il livello di conformit\u00E0 dei criteri della destinazione nel tempo."},
    {"oracle_emrep_pol_targ_viol_descr", "Misura il numero di violazioni dei criteri della destinazione nel tempo."},
    {"oracle_emrep_pol_grp_comp_descr", "Misura il livello di conformit\u00E0 dei criteri del gruppo nel tempo."},
    {"oracle_emrep_pol_grp_viol_descr", "Misura il numero di violazioni dei criteri di gruppo nel tempo."},
    {"oracle_emrep_pol_grp_targ_comp_descr", "Misura il livello di conformit\u00E0 dei criteri della destinazione in un gruppo nel tempo."},
    {"oracle_emrep_pol_obj_targ_guid", "GUID destinazione oggetto"},
    {"oracle_emrep_pol_grp_targ_guid", "GUID destinazione gruppo"},
    {"oracle_emrep_pol_mem_targ_guid", "GUID destinazione membro"},
    {"oracle_emrep_pol_category", "Categoria"},
    {"oracle_emrep_pol_comp_score", "Livello di conformit\u00E0"},
    {"oracle_emrep_pol_viol_level", "Livello di violazione"},
    {"oracle_emrep_pol_viol_count", "Conteggio violazioni"},
    {"oracle_emrep_pol_comp_range_1", "Intervallo livelli di conformit\u00E0: 0-20%"},
    {"oracle_emrep_pol_comp_range_2", "Intervallo livelli di conformit\u00E0: 21-40%"},
    {"oracle_emrep_pol_comp_range_3", "Intervallo livelli di conformit\u00E0: 41-60%"},
    {"oracle_emrep_pol_comp_range_4", "Intervallo livelli di conformit\u00E0: 61-80%"},
    {"oracle_emrep_pol_comp_range_5", "Intervallo livelli di conformit\u00E0: 81-100%"},
    {"oracle_emrep_pol_mem_targ_type", "Tipo di destinazione membro"},
    {"oracle_emrep_pol_obj_targ_guid_descr", "Identifica la destinazione della riga dei risultati della metrica, non la destinazione della metrica stessa."},
    {"oracle_emrep_pol_grp_targ_guid_descr", "Identifica la destinazione gruppo della riga dei risultati della metrica, non la destinazione della metrica stessa."},
    {"oracle_emrep_pol_mem_targ_guid_descr", "Identifica la destinazione membro della riga dei risultati della metrica, non la destinazione della metrica stessa."},
    {"oracle_emrep_pol_category_descr", "La categoria del criterio rappresentato da questa riga di metrica."},
    {"oracle_emrep_pol_comp_score_descr", "Il livello di conformit\u00E0 della destinazione criterio rappresentato da questa riga di metrica."},
    {"oracle_emrep_pol_viol_level_descr", "Il livello delle violazioni del criterio rappresentato da questa riga di metrica."},
    {"oracle_emrep_pol_viol_count_descr", "Il conteggio delle violazioni della destinazione criterio rappresentato da questa riga di metrica."},
    {"oracle_emrep_comp_range_1_descr", "Il numero di destinazioni con livelli di conformit\u00E0 compresi nell'intervallo 0-20%."},
    {"oracle_emrep_comp_range_2_descr", "Il numero di destinazioni con livelli di conformit\u00E0 compresi nell'intervallo 21-40%."},
    {"oracle_emrep_comp_range_3_descr", "Il numero di destinazioni con livelli di conformit\u00E0 compresi nell'intervallo 41-60%."},
    {"oracle_emrep_comp_range_4_descr", "Il numero di destinazioni con livelli di conformit\u00E0 compresi nell'intervallo 61-80%."},
    {"oracle_emrep_comp_range_5_descr", "Il numero di destinazioni con livelli di conformit\u00E0 compresi nell'intervallo 81-100%."},
    {"oracle_emrep_pol_mem_targ_type_descr", "Identifica il tipo di destinazione del membro per la riga dei risultati della metrica."},
  };
}

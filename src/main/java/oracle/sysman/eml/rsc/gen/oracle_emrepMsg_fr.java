/*
 * Supplies French display text for repository connection properties, response and notification
 * fields, and policy compliance and violation metrics, each looked up by a fixed string key.
 * ResourceBundle.getBundle selects this class when the base name
 * oracle.sysman.eml.rsc.gen.oracle_emrepMsg is requested for a French locale. The library calls
 * getContents to build its key lookup, and any key missing here is resolved from the parent bundle
 * instead.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle leaves getContents as the only method to supply, and the _fr suffix
 * on the class name is what links it to French, so renaming the class breaks locale selection.
 */
public class oracle_emrepMsg_fr extends ListResourceBundle
{
  /**
   * Each row is a pair: element 0 is the String key and element 1 the localized text.
   * ListResourceBundle throws NullPointerException when loading the table if a key or value is
   * null.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy, so every instance of this bundle
    // reads the same rows.
    return contents;
  }

  static final Object[][] contents =
  {
    {"oracle_emrep_name", "OMS et r\u00E9f\u00E9rentiel"},
    {"oracle_emrep_MachineName_iprop", "Nom de l'ordinateur du r\u00E9f\u00E9rentiel"},
    {"oracle_emrep_Port_iprop", "Port du r\u00E9f\u00E9rentiel"},
    {"oracle_emrep_SID_iprop", "SID du r\u00E9f\u00E9rentiel"},
    {"oracle_emrep_ConnectDescriptor_iprop", "Descripteur de connexion de r\u00E9f\u00E9rentiel"},
    {"oracle_emrep_UserName_iprop", "Nom utilisateur du r\u00E9f\u00E9rentiel"},
    {"oracle_emrep_password_iprop", "Mot de passe du r\u00E9f\u00E9rentiel"},
    {"oracle_emrep_resp", "R\u00E9ponse"},
    {"oracle_emrep_resp_status", "Statut"},
    {"oracle_emrep_resp_message", "Message"},
    {"notification_status", "Statut de la notification"},
    {"notification_updown", "Notification active/inactive"},
    {"oracle_emrep_notif_message", "Message"},
    {"oracle_emrep_pol_targ_comp", "Conformit\u00E9 de la cible"},
    {"oracle_emrep_pol_targ_viol", "Violations de cible"},
    {"oracle_emrep_pol_grp_comp", "Conformit\u00E9 du groupe"},
    {"oracle_emrep_pol_grp_viol", "Violations de groupe"},
    {"oracle_emrep_pol_grp_targ_comp", "Conformit\u00E9 des cibles du groupe"},
    {"oracle_emrep_pol_targ_comp_descr", "Mesure la conformit\u00E9 de la cible \u00E0 la r\u00E8gle, au cours du temps."},
    {"oracle_emrep_pol_targ_viol_descr", "Mesure le nombre de violations de la r\u00E8gle pour la cible, au cours du temps."},
    {"oracle_emrep_pol_grp_comp_descr", "Mesure la conformit\u00E9 du groupe \u00E0 la r\u00E8gle, au cours du temps."},
    {"oracle_emrep_pol_grp_viol_descr", "Mesure le nombre de violations de la r\u00E8gle pour le groupe, au cours du temps."},
    {"oracle_emrep_pol_grp_targ_comp_descr", "Mesure la conformit\u00E9 de la cible \u00E0 la r\u00E8gle, dans un groupe, au cours du temps."},
    {"oracle_emrep_pol_obj_targ_guid", "GUID de la cible objet"},
    {"oracle_emrep_pol_grp_targ_guid", "GUID de la cible groupe"},
    {"oracle_emrep_pol_mem_targ_guid", "GUID de la cible membre"},
    {"oracle_emrep_pol_category", "Cat\u00E9gorie"},
    {"oracle_emrep_pol_comp_score", "Score de conformit\u00E9"},
    {"oracle_emrep_pol_viol_level", "Niveau de violation"},
    {"oracle_emrep_pol_viol_count", "Nombre de violations"},
    {"oracle_emrep_pol_comp_range_1", "Plage de scores de conformit\u00E9 : 0-20 %"},
    {"oracle_emrep_pol_comp_range_2", "Plage de scores de conformit\u00E9 : 21-40 %"},
    {"oracle_emrep_pol_comp_range_3", "Plage de scores de conformit\u00E9 : 41-60 %"},
    {"oracle_emrep_pol_comp_range_4", "Plage de scores de conformit\u00E9 : 61-80 %"},
    {"oracle_emrep_pol_comp_range_5", "Plage de scores de conformit\u00E9 : 81-100 %"},
    {"oracle_emrep_pol_mem_targ_type", "Type de cible membre"},
    {"oracle_emrep_pol_obj_targ_guid_descr", "Identifie la cible de la ligne de r\u00E9sultat de mesure, et non la cible de la mesure proprement dite."},
    {"oracle_emrep_pol_grp_targ_guid_descr", "Identifie la cible de type groupe de la ligne de r\u00E9sultat de mesure, et non la cible de la mesure proprement dite."},
    {"oracle_emrep_pol_mem_targ_guid_descr", "Identifie la cible membre de la ligne de r\u00E9sultat de mesure, et non la cible de la mesure proprement dite."},
    {"oracle_emrep_pol_category_descr", "Cat\u00E9gorie de la r\u00E8gle que repr\u00E9sente cette ligne de mesure."},
    {"oracle_emrep_pol_comp_score_descr", "Score de conformit\u00E9 de la cible de r\u00E8gle que repr\u00E9sente cette ligne de mesure."},
    {"oracle_emrep_pol_viol_level_descr", "Niveau de violation de la r\u00E8gle que repr\u00E9sente cette ligne de mesure."},
    {"oracle_emrep_pol_viol_count_descr", "Nombre de violations de la cible de r\u00E8gle que repr\u00E9sente cette ligne de mesure."},
    {"oracle_emrep_comp_range_1_descr", "Nombre de cibles dont le score de conformit\u00E9 est compris dans la plage 0-20 %."},
    {"oracle_emrep_comp_range_2_descr", "Nombre de cibles dont le score de conformit\u00E9 est compris dans la plage 21-40 %."},
    {"oracle_emrep_comp_range_3_descr", "Nombre de cibles dont le score de conformit\u00E9 est compris dans la plage 41-60 %."},
    {"oracle_emrep_comp_range_4_descr", "Nombre de cibles dont le score de conformit\u00E9 est compris dans la plage 61-80 %."},
    {"oracle_emrep_comp_range_5_descr", "Nombre de cibles dont le score de conformit\u00E9 est compris dans la plage 81-100 %."},
    {"oracle_emrep_pol_mem_targ_type_descr", "Identifie le type de cible du membre pour cette ligne de r\u00E9sultats de mesure."},
  };
}

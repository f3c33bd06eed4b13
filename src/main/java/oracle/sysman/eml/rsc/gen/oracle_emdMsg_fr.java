/*
 * Supplies the French text for the agent's labels, units and alert messages as a
 * ListResourceBundle, which ResourceBundle lookup selects by the _fr suffix. Its only state is the
 * static table. getContents exposes that table so the base class can build its key map on the
 * first lookup. Values with {n} placeholders are MessageFormat templates.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Needs to stay public with its implicit no-argument constructor so that ResourceBundle.getBundle
 * can instantiate it reflectively; keys missing here fall back to the parent bundles.
 */
public class oracle_emdMsg_fr extends ListResourceBundle {
 /**
  * Read by ListResourceBundle when it loads its map; a null key or value there raises
  * NullPointerException.
  */
 public Object [][] getContents(){
         // The static array is returned directly and is shared by all instances.
         return contents;
         }

 /**
  * In MessageFormat a lone single quote opens a quoted section, so the templates that carry
  * placeholders write an apostrophe as ''. For example, EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE
  * formatted with "CPU" yields "L'alerte pour CPU a été effacée". Each EFFACE variant takes the
  * same {0} argument as its raised counterpart. Keys have to stay spelled exactly as callers look
  * them up, odd spellings included.
  */
 static final Object[][] contents ={
{"EMAGENT_DEFAULT_MESSAGE","La valeur de {0} est {1}"},
{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","La valeur de {0} pour {1} est {2}"},
{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","L''alerte pour {0} a été effacée"},
{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","L''alerte de {0} pour {1} a été effacée"},
{"oracle_emd_name","Agent"},
{"emd_resp","Réponse"},
{"emd_resp_stat","Statut"},
{"emd_resp_stat_short","Statut"},
{"emd_nmo_stat","Statut de setuid NMO"},
{"emd_nmo_stat_short","Statut NMO"},
{"emd_ulimit","Limites utilisateur"},
{"emd_ulimit_time","Durée (secondes)"},
{"emd_ulimit_file","Fichier (blocs)"},
{"emd_ulimit_data","Données (ko)"},
{"emd_ulimit_stack","Pile (ko)"},
{"emd_ulimit_coredump","CoreDump (blocs)"},
{"emd_ulimit_nofiles","NoFiles (descripteurs)"},
{"emd_ulimit_vmemory","Mém. virtuelle (ko)"},
{"emd_hostinfo","Statistiques de processus d'agent"},
{"emd_hostinfo_pid","ID de processus"},
{"emd_hostinfo_pid_short","ID de processus"},
{"emd_hostinfo_cpu","Utilisation de l'UC (%)"},
{"emd_hostinfo_cpu_short","% d'utilisation de l'UC"},
         // units for various measurements
{"em__sys__standard_percent","%"},
{"emd_hostinfo_vsz","Utilisation de la mémoire virtuelle (ko)"},
{"emd_hostinfo_vsz_short","Mémoire virtuelle (ko)"},
{"emd_hostinfo_asz","Utilisation de la mémoire résidente (ko)"},
{"emd_hostinfo_asz_short","Mémoire résidente"},
{"emd_hostinfo_szp","Utilisation de la mémoire résidente (%)"},
{"emd_hostinfo_szp_short","% de mém. résidente"},
{"emd_hostinfo_regf","Nombre de fichiers ouverts"},
{"emd_hostinfo_regf_short","Fichiers ouverts"},
{"emd_hostinfo_regh","Nombre de descripteurs ouverts"},
{"emd_hostinfo_regh_short","Descripteurs ouverts"},
{"emd_hostinfo_numt","Nombre de threads créés"},
{"emd_hostinfo_numt_short","Nb de threads"},
{"agent_info_vsz","Utilisation de la mémoire virtuelle de l'agent (ko)"},
{"agent_info_vsz_short","Mémoire virtuelle de l'agent (ko)"},
{"agent_info_res","Utilisation de la mémoire résidente de l'agent (ko)"},
{"agent_info_res_short","Mémoire résidente de l'agent (ko)"},
{"emd_hostinfo_vszg","Augmentation de l'utilisation de la mémoire virtuelle (%)"},
{"emd_hostinfo_vszg_short","Augmentation de la mémoire virtuelle (%)"},
         // units for various measurements
{"em__sys__generic_percent","%"},
{"emd_id","Identification utilisateur"},
{"emd_username","Nom utilisateur"},
{"emd_groupname","Nom de groupe"},
{"emd_groups","Autres groupes"},
{"emd_location","Emplacement"},
{"emd_uploadstats","Télécharger les statistiques"},
{"emd_upoloadstats_ftu","Nombre de fichiers à télécharger"},
{"emd_uploadstats_stu","Taille des fichiers à télécharger (Mo)"},
{"emd_uploadstats_ut","Dernier téléchargement réussi"},
{"emd_uploadedsofar","ko téléchargés jusqu'ici"},
{"emd_uploadstats_ur","Débit de téléchargement (ko/sec)"},
         // now add the messages
{"emd_hostinfo_vszg_cond","Augmentation de la mémoire virtuelle de l''agent : {0} %"},
{"emd_hostinfo_vszg_cond_clear","EFFACE- Augmentation de la mémoire virtuelle de l''agent : {0} %"},
{"emd_hostinfo_cpu_cond","Utilisation de l''UC de l''agent : {0} %"},
{"emd_hostinfo_cpu_cond_clear","EFFACE- Utilisation de l''UC de l''agent : {0} %"},
{"emd_hostinfo_regf_cond","Nombre de fichiers ouverts par l''agent : {0}"},
{"emd_hostinfo_regf_cond_clear","EFFACE - Nombre de fichiers ouverts par l''agent : {0}"},
{"emd_hostinfo_sza_cond","Utilisation de la mémoire résidente de l''agent : {0} ko"},
{"emd_hostinfo_sza_cond_clear","EFFACE - Utilisation de la mémoire résidente de l''agent : {0} ko"},
{"emd_hostinfo_szp_cond","Utilisation de la mémoire résidente de l''agent : {0} %"},
{"emd_hostinfo_szp_cond_clear","EFFACE - Utilisation de la mémoire résidente de l''agent : {0} %"}
};
}

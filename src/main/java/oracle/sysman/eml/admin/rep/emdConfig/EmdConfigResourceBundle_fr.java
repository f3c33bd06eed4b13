/*
 * Holds the French text for the emdConfig agent install and download pages, keyed by the same
 * names as the Spanish and Italian bundles. ResourceBundle.getBundle picks this class for a French
 * locale because of the _fr suffix on its name. When it first needs a value, ListResourceBundle
 * asks getContents for the row table and indexes it by key. Page code then fetches each label,
 * description or error message by key. Unlike the Spanish bundle, the accented characters here are
 * typed directly into the source, so the build must read this file in the encoding it was saved
 * in.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup behaviour from ListResourceBundle, which builds its key map from
 * getContents.
 */
public class EmdConfigResourceBundle_fr extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle needs a public no-argument constructor to create this class by
   * reflection, so neither its visibility nor its parameter list can change.
   */
  public EmdConfigResourceBundle_fr() {
  }

  /**
   * Every call returns the same array object, because contents is a static final field set up once
   * when the class loads.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys are the left-hand Strings and are looked up exactly as written, with case mattering. Some
   * values keep trailing text, such as the space after "Cliquer " or the colon and space in
   * FILE_NOT_FOUND_ERR_MSG, and an edit must keep that spacing. Literal accented characters would
   * be read wrongly if the compiler used a different encoding from the file's.
   */
  static final Object[][] contents = {

     // common strings
    {"ADD_DB_USER_TIP_TEXT","Remplissez les champs pour vous connecter à la base de données à ajouter. "+ 
                            "Vous devez vous connecter en tant qu'utilisateur possédant des privilèges sysdba, "+ 
                            "puis cliquer sur le bouton Soumettre et exécuter le script pour créer un utilisateur "+
                            "de surveillance"},
    {"CANCEL_BUTTON",     "Annuler"},
    {"CONTINUE_BUTTON",   "Continuer"},
    {"BACK_BUTTON",       "Précédent"},
    // common strings
    {"REMOVE_BUTTON",     "Enlever"},
     
     // strings from install agent page
    {"INSTALL_AGENT_LABEL",  "Installer l'agent"},
    {"INSTALL_AGENT_TITLE",  "Oracle Enterprise Manager - Installer l'agent"},
    {"INSTALL_AGENT_HEADER", "Installer l'agent"},
    {"INSTALL_AGENT_DESC",   "Les informations ci-dessous sont nécessaires pour le téléchargement, l'installation " +
                             "et la configuration de l'agent."},
     
     // strings from download agent page
    {"DOWNLOAD_AGENT_LABEL",  "Télécharger l'agent"},
    {"DOWNLOAD_AGENT_TITLE",  "Oracle Enterprise Manager - Télécharger les fichiers de l'agent"},
    {"DOWNLOAD_AGENT_HEADER", "Télécharger"},
    {"DOWNLOAD_AGENT_DESC",   "Suivez les instructions dans l'ordre indiqué pour télécharger, installer et configurer "+
                              "l'agent."},
     
    {"MACHINE_NAME",        "Nom d'ordinateur"},
    {"HOST_NAME",           "Nom d'hôte"},
    {"HOST_NAME_ERR_MSG",   "Le nom d'hôte est vide"},
    {"HOST_NAME_ERR_ACTION",   "Indiquer un nom d'hôte..."},
    {"OPERATING_SYSTEM",    "Système d'exploitation"},   
    {"OPERATING_SYSTEM_ERR_MSG",    "Aucun système d'exploitation sélectionné"},   
    {"OPERATING_SYSTEM_ERR_ACTION",    "Sélectionner un système d'exploitation valide..."},   
    {"ORACLE_HOME",         "Répertoire d'origine Oracle Home"},
    {"SELECT_OS_DESC_BAK",      "Sélectionnez le système d'exploitation de l'ordinateur sur lequel EMD sera installé."},
    {"SELECT_OS_DESC",      "Pour télécharger un agent propre à la plate-forme, sélectionnez le système d'exploitation " +
                            "de l'ordinateur sur lequel l'agent sera installé, puis cliquez sur le bouton Continuer, " +
                            "ci-dessous."},
    {"SELECT_OS_INST",      "<Sélectionner un système d'exploitation>"},

    {"PAGE_ACCESS_ERR_MSG",         "Erreur d'accès à la page."},
    {"INSTALL_AGENT_PRIV_ERR_MSG",  "Vous ne disposez pas des privilèges nécessaires " +
                                    "(CREATE TARGET) pour accéder à cette page. Connectez-vous en tant qu'utilisateur "+
                                    "possédant les privilèges appropriés afin de pouvoir y accéder."},
    {"RETURN_TO_AGENTS_PAGE_MSG",   "Retour à la page Agents"},
    
    {"DOWNLOAD_AGENT_INSTR_TEXT",   "Instructions de téléchargement et d'installation :"},
    {"DOWNLOAD_AGENT_ERR_MSG",      "Cliquez sur le bouton Précédent et réessayez."},
    {"INSUFFICIENT_DATA_MSG",       "Données insuffisantes"},
    {"ERR_MISSING_PROP",            "Propriétés absentes."},
    {"ERROR",                       "Erreur"},
    {"FILE_DOWNLOAD_ERR_MSG",       "Erreur de téléchargement de fichier."},
    {"FILE_NOT_FOUND_ERR_MSG",      "Fichier introuvable : "},
    {"CORRECT_THE_ERROR_MSG",       "Corrigez les erreurs suivantes"},

    {"INSTALL_AGENT_MSG",       "Où souhaitez-vous installer l'agent ?"},

    {"DOWNLOAD_INSTR_MSG_1_P1", "Télécharger en cliquant "},
    {"DOWNLOAD_INSTR_MSG_1_P2", "ici"},
    {"DOWNLOAD_INSTR_MSG_2",    "Décompresser le fichier téléchargé"},
    {"DOWNLOAD_INSTR_MSG_3",    "Exécuter l'installation (setup.exe)"},
    {"DOWNLOAD_INSTR_MSG_4_P1", "Cliquer "},
    {"DOWNLOAD_INSTR_MSG_4_P2", "ici"},
    {"DOWNLOAD_INSTR_MSG_4_P3", "pour terminer l'installation"},
    {"AGENT_TO_OMS_TIME",       "Temps de réponse de l'agent au service de gestion (ms)"},

  };
}

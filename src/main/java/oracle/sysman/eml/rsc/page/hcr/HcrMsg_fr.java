/*
 * Supplies the French text for the host-credentials page keys; ResourceBundle.getBundle selects
 * this class for French locales, and keys absent here fall back to the base HcrMsg.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

public class HcrMsg_fr extends ListResourceBundle
{
  public HcrMsg_fr()
  {
    super();
  }

  /**
   * Returns the static rows, which ListResourceBundle reads once to build its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Accented letters such as ô and é are written directly, not as Unicode escapes, so the compiler
   * must read this file in the encoding it was saved in. The PAGE_INSTRUC_SWITCH_USER value is two
   * literals joined by +, a constant expression the compiler folds into one string; the trailing
   * space of the first part separates the two sentences.
   */
  static final Object[][] contents = {

      {HcrMsgID.HOST_CREDS, "Informations d'identification et de connexion de l'hôte"},
      {HcrMsgID.PAGE_INSTRUC_DEF, "Indiquez les informations d'identification et de connexion de l'hôte."},
      {HcrMsgID.PAGE_INSTRUC_SWITCH_USER, "Fournissez les informations d'identification et de connexion de l'hôte. " +
                                          "Utilisez les infos d'identification et de connexion stockées dans les préférences, ou remplacez-les pour cet hôte."},
      {HcrMsgID.USE_PREF_CRED, "Utiliser les infos d'identification et de connexion stockées dans les préférences"},
      {HcrMsgID.PREF_CRED_TYPE, "Type d'informations d'identification et de connexion"},
      {HcrMsgID.PREF_CRED_LEVEL_NORMAL, "Normal"},
      {HcrMsgID.PREF_CRED_LEVEL_PRIV, "Privilégié"},
      {HcrMsgID.OVERRIDE_PREF_CRED, "Remplacer les infos d'identification et de connexion stockées dans les préférences"},
      {HcrMsgID.HOST_USERNAME, "Nom utilisateur"},
      {HcrMsgID.HOST_PASSWORD, "Mot de passe"},
      {HcrMsgID.SAVE_AS_PREF_CREDS, "Enregistrer comme infos d'identification et de connexion stockées dans les préférences"},
      {HcrMsgID.LOGIN, "Connexion"},
      {HcrMsgID.SHOW_PREF_CREDS, "Afficher les infos d'identification et de connexion stockées dans les préférences"},
      {HcrMsgID.EMPTY_USERNAME, "Vous devez indiquer le nom utilisateur de l'hôte."},
      {HcrMsgID.EMPTY_PASSWORD, "Vous devez indiquer le mot de passe de l'hôte."},
      {HcrMsgID.INVALID_PREF_CREDS, "Les infos d'identification et de connexion stockées dans les préférences n'ont pas été configurées correctement. Le champ Nom utilisateur de l'hôte ou Mot de passe de l'hôte est NULL."},
      {HcrMsgID.CRED_CHK_FAILED, "Les informations d'identification et de connexion d'hôte indiquées sont incorrectes."},
      {HcrMsgID.SAVE_AS_PREF_FAILED, "Echec de l'enregistrement du nom utilisateur et du mot de passe de l'hôte en tant qu'infos d'identification et de connexion stockées dans les préférences."}
  };
}

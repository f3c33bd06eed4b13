/*
 * French message texts keyed like RemoteOpMsg; ResourceBundle.getBundle returns this class for
 * French locales, e.g. fr_CA resolves here when RemoteOpMsg_fr_CA does not exist, and any key
 * missing here falls back to the English base bundle. Since getMessage returns each string as is,
 * with no MessageFormat step, the apostrophes inside values such as d'informations need no
 * escaping and reach the caller unchanged.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Links message IDs and message strings.
 */
public class RemoteOpMsg_fr extends ListResourceBundle
{
   /**
    * As with the other bundles, this array is read once into an internal map on the first lookup,
    * and its key spellings must match those used by RemoteOp.getMessage exactly or the lookup
    * falls through to the parent bundle.
    */
   public Object[][] getContents()
   {
      // ERR_EXTERNAL here is the text RemoteOp shows for external-process codes 1 to 4, 11 and 13;
      // e.g. an error ending in " 2" yields this text with exit value -2048 (D_WARNING times -1),
      // which runPerlScript classifies as a warning because 2048 AND 4096 is 0.
      return contents;
   }

   // ========================
   // Maps message IDs and messages
   // Each line contains paired message ID and message value
   // ========================
   static final Object[][] contents =
   {

     // Error messages
     {"ERR_NOREPCON","Argument de connexion au r\u00e9f\u00e9rentiel non d\u00e9fini."}
   , {"ERR_NOTARGET","Arguments de type ou de nom de cible non d\u00e9finis."}
   , {"ERR_NOCREDENTIALS","Argument d'informations d'identification et de connexion non d\u00e9fini."}
   , {"ERR_NOFILE","Argument de nom de fichier non d\u00e9fini."}
   , {"ERR_NODIR","Argument de nom de r\u00e9pertoire non d\u00e9fini."}
   , {"ERR_NOURL","Impossible d'extraire l'URL du r\u00e9f\u00e9rentiel. V\u00e9rifiez le nom de cible sp\u00e9cifi\u00e9 et le type de cible correspondant. Autres causes possibles : le d\u00e9mon EMD distant ne pointe pas vers le serveur Web ou les informations de la cible distante n'ont pas \u00e9t\u00e9 charg\u00e9es."}
   , {"ERR_NOCLIENT","Impossible de cr\u00e9er un client EMD distant."}
   , {"ERR_REMOTEOPS","Echec de l'op\u00e9ration \u00e0 distance. Causes possibles : l'ex\u00e9cution du script Perl distant a \u00e9chou\u00e9."}
   , {"ERR_COMMEXCEPTION","Une exception a \u00e9t\u00e9 g\u00e9n\u00e9r\u00e9e par une op\u00e9ration \u00e0 distance. Causes possibles : le d\u00e9mon EMD distant est inaccessible."}
   , {"ERR_EXTERNAL","Erreur du processus externe."}
   , {"ERR_NON_EXTERNAL","Erreur du processus non externe."}
   , {"ERR_NOSETUID","Le setuid n'a pas \u00e9t\u00e9 d\u00e9fini sur root dans le processus de commande."}
   , {"ERR_NOSUCHUSER","L'utilisateur indiqu\u00e9 n'existe pas sur ce syst\u00e8me."}
   , {"ERR_BADPASSWORD","V\u00e9rifiez que le nom utilisateur et le mot de passe sont corrects."}
   , {"ERR_FAILEDRUN","Vous avez indiqu\u00e9 un nom utilisateur et un mot de passe valides pour l'h\u00f4te, mais le processus de connexion a \u00e9chou\u00e9 pour une raison inconnue."}
   , {"ERR_FAILEDFORK","Le nombre de processus disponibles est insuffisant pour ex\u00e9cuter la commande sur l'h\u00f4te distant."}
   , {"ERR_FAILEDEXEC","Le nombre de processus disponibles est insuffisant pour ex\u00e9cuter la commande sur l'h\u00f4te distant."}
   , {"ERR_INTERRUPTED","L'ex\u00e9cution de la commande distante sur le syst\u00e8me distant a \u00e9t\u00e9 interrompue. Cette interruption peut \u00eatre due \u00e0 l'intervention d'un utilisateur."}
   , {"ERR_CONNUNKNOWN","Echec de l'op\u00e9ration \u00e0 distance pour une raison inconnue."}

   , {"ERR_ARCHIVE_DIR_ACCESS","Pour cloner une base de donn\u00e9es RAC, tous les threads doivent partager une destination unique et locale pour les journaux d'archivage, ou la destination locale des journaux d'archivage de chaque thread doit \u00eatre accessible \u00e0 partir de toute instance.\n\nFermez l'assistant, reconfigurez la base de donn\u00e9es pour r\u00e9pondre \u00e0 ces exigences, puis retentez le clonage."}

   };
}

/*
 * Provides French wording for the remote-operation error keys used by the sibling locale bundles,
 * through ListResourceBundle. ResourceBundle.getBundle loads it for a French locale by the _fr
 * suffix and builds its lookup map from getContents on first use. Keys absent here resolve through
 * the parent bundle that getBundle sets. If none is found, getString throws
 * MissingResourceException.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than RemoteOpMsg; the fallback to other messages
 * therefore comes from the parent link getBundle sets, not from inheritance.
 */
public class RemoteOpMsg_fr extends ListResourceBundle
{
    /**
     * Returns the single static array; ListResourceBundle expects every row to hold a non-null
     * String key followed by a non-null value.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Split messages rely on each + piece carrying the space it needs, since concatenation adds
     * none. For example, "pour l'hôte, mais" joins cleanly only because the earlier piece ends in
     * "valides ". ERR_FAILEDFORK and ERR_FAILEDEXEC map to the same sentence.
     */
    static final Object[][] contents =
    {
        {"ERR_NOREPCON","Argument de connexion au référentiel non défini."},
        {"ERR_NOTARGET","Arguments de type ou de nom de cible non définis."},
        {"ERR_NOCREDENTIALS","Argument d'informations d'identification et de connexion non défini."},
        {"ERR_NOFILE","Argument de nom de fichier non défini."},
        {"ERR_NODIR","Argument de nom de répertoire non défini."},
        {"ERR_NOURL","Impossible d'extraire l'URL du référentiel. Vérifiez le nom de cible "
            +"spécifié et le type de cible correspondant. Autres causes possibles : "
            +"le démon EMD distant ne pointe pas vers le serveur Web ou les informations "
            +"de la cible distante n'ont pas été chargées."
        },
        {"ERR_NOCLIENT","Impossible de créer un client EMD distant."},
        {"ERR_REMOTEOPS","Echec de l'opération à distance. "
            +"Causes possibles : l'exécution du script Perl distant a échoué."},
        {"ERR_COMMEXCEPTION","Une exception a été générée par une opération à distance. "
            +"Causes possibles : le démon EMD distant est inaccessible."},
        {"ERR_EXTERNAL", "Erreur du processus externe."},
        {"ERR_NON_EXTERNAL", "Erreur du processus non externe."},

        {"ERR_NOSETUID",    "Le setuid n'a pas été défini sur root dans le processus de commande."},
        {"ERR_NOSUCHUSER",  "L'utilisateur indiqué n'existe pas sur ce système."},
        {"ERR_BADPASSWORD", "Vérifiez que le nom utilisateur et le mot de passe sont corrects."},
        {"ERR_FAILEDRUN",   "Vous avez spécifié un nom utilisateur et un mot de passe valides "
                            +"pour l'hôte, mais le processus de connexion a échoué pour une raison inconnue."},
        {"ERR_FAILEDFORK",  "Le nombre de processus disponibles est insuffisant pour exécuter "
                            +"la commande sur l'hôte distant."},
        {"ERR_FAILEDEXEC",  "Le nombre de processus disponibles est insuffisant pour exécuter "
                            +"la commande sur l'hôte distant."},
        {"ERR_INTERRUPTED", "L'exécution de la commande à distance sur le système distant "
                            +"a été interrompue, sans doute suite à l'intervention d'un utilisateur."},
        {"ERR_CONNUNKNOWN", "Echec de l'opération à distance pour une raison inconnue."},

        {"ERR_ARCHIVE_DIR_ACCESS","Pour cloner une base de données RAC, tous les threads doivent "
                          +"partager une destination unique et locale pour les journaux d'archivage, "
                          +"ou la destination locale des journaux d'archivage de chaque thread doit être accessible à partir de toute instance."
                          +"\n\n"
                          +"Fermez l'assistant, reconfigurez la base de données pour répondre à ces exigences, puis retentez le clonage."
        }
    };
}

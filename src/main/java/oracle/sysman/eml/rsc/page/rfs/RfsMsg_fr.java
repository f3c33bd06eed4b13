/*
 * Provides the French strings for the remote file browse-and-select page, chosen by
 * ResourceBundle.getBundle for a French locale. Keys absent here resolve from the parent RfsMsg.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

/**
 * Like the other translations, this class extends ListResourceBundle directly, so a key missing
 * here is looked up in RfsMsg only through getBundle's parent chain.
 */
public class RfsMsg_fr extends ListResourceBundle {
   /**
    * Returns the static table, which ListResourceBundle turns into its lookup map on first access.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * In DIR_DOESNT_EXIST the apostrophe is doubled. In java.text.MessageFormat pattern syntax, ''
    * yields one literal apostrophe, while a lone one starts a quoted section and vanishes from the
    * output. Keep it doubled if this value is formatted that way to fill {0}.
    */
   static final Object[][] contents = {{"DEF_HEADER", "Parcourir et s\u00e9lectionner : Fichier ou r\u00e9pertoire"}, {"PATH", "Chemin"}, {"FILE_NAME", "Nom"}, {"OWNER", "Propri\u00e9taire"}, {"GROUP", "Groupe"}, {"SIZE", "Taille (ko)"}, {"LAST_MODIFIED", "Heure de derni\u00e8re modification {0}"}, {"WINDOWS_MY_COMPUTER", "Poste de travail"}, {"FILE_TYPE_FOLDER_UNIX", "R\u00e9pertoire"}, {"FILE_TYPE_FOLDER_WINDOWS", "Dossier de fichiers"}, {"FILE_TYPE_DEFAULT", "Fichier"}, {"FILE_TYPE_DOC", "Document Microsoft Word"}, {"FILE_TYPE_HTML", "Fichier HTML"}, {"FILE_TYPE_JPG", "Image"}, {"FILE_TYPE_LINK", "Lien"}, {"FILE_TYPE_PDF", "Document Adobe Acrobat"}, {"FILE_TYPE_PPT", "Pr\u00e9sentation Microsoft PowerPoint"}, {"FILE_TYPE_TXT", "Document texte"}, {"FILE_TYPE_XLS", "Feuille de calcul Microsoft Excel"}, {"FILE_TYPE_ZIP", "Archive compress\u00e9e"}, {"SPEC_CREDS_INVALID", "Les informations d'identification et de connexion fournies pour l'h\u00f4te ne sont pas valides. Utilisez celles stock\u00e9es dans les pr\u00e9f\u00e9rences."}, {"PREF_CREDS_NOT_FOUND", "Les informations d'identification et de connexion indiqu\u00e9es pour l'h\u00f4te ne sont pas valides. Les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences n'ont pas \u00e9t\u00e9 configur\u00e9es pour cet h\u00f4te."}, {"NO_DIRS_FOUND", "(Aucun r\u00e9pertoire trouv\u00e9.)"}, {"NO_FILES_OR_DIRS_FOUND", "(Aucun fichier ou r\u00e9pertoire trouv\u00e9.)"}, {"MAX_FILES_LIMIT_HIT", "Le nombre de fichiers affich\u00e9s d\u00e9passe {0}. Utilisez Rechercher pour affiner la liste."}, {"SEARCH_TIP", "Utiliser les caract\u00e8res g\u00e9n\u00e9riques *, % ou _"}, {"CLICK_OK_AND_RELAUNCH", " Cliquez sur OK pour fermer la fen\u00eatre. R\u00e9g\u00e9n\u00e9rez la page d'appel avant d'acc\u00e9der de nouveau \u00e0 la page de s\u00e9lecteur de fichier distant."}, {"OPERATION_TIMED_OUT", "D\u00e9lai imparti \u00e0 l'op\u00e9ration \u00e9coul\u00e9. Raisons possibles : 1) Le r\u00e9pertoire pointe sur un montage NFS obsol\u00e8te. 2) Le r\u00e9pertoire contient un tr\u00e8s grand nombre de fichiers (sup\u00e9rieur \u00e0 100 000)."}, {"DIR_DOESNT_EXIST", "Le r\u00e9pertoire {0} n''existe pas. Il a peut-\u00eatre \u00e9t\u00e9 supprim\u00e9 depuis le dernier affichage de cette page."}};
}

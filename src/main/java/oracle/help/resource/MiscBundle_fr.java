/*
 * Carries the French strings for the MiscBundle family. ResourceBundle.getBundle loads this class
 * for a locale whose language is fr, and getString then answers each key from the rows it lists.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * keySet on this bundle returns its own keys together with any keys of the parent bundle that
 * getBundle attached.
 */
public class MiscBundle_fr extends ListResourceBundle
{
  /**
   * Values are returned exactly as written, including the space before each colon. The bundle does
   * no trimming or formatting of its own, so spacing changes must be made in these literals.
   */
  private Object _contents[][] = {
    {"edit.title", "&Modifier"},
    {"edit.copy", "&CCopier"},
    {"edit.fontSize", "&STaille de police"},
    {"edit.increase", "&IAugmenter"},
    {"edit.decrease", "&DRéduire"},
    {"edit.selectAll", "&Tout sélectionner"},
    {"edit.find", "&Rechercher"},
    {"edit.zoomin", "Zoom avant"},
    {"edit.zoomout", "Zoom arrière"},

    {"find.title", "Rechercher"},
    {"find.prompt", "&Rechercher :"},
    {"find.case", "R&espect maj/min"},
    {"find.backwards", "&Rechercher en arrière"},
    {"find.direction", "Sens"},
    {"find.finished", "Recherche terminée dans la rubrique."},    
    {"find.up", "&Vers le haut"},
    {"find.down", "Ver&s le bas"},
    {"find.next", "Re&chercher le suivant"},
    {"find.mark", "&Tout marquer"},
    {"find.close", "&Fermer"},
     
    {"location.prompt", "Emplacement :"},
    {"location.goto", "Atteindre"},

    {"addfavoriteitem.addtofavorites", "&Ajouter aux favoris"},
    {"addfavoriteitem.addtofavoritesdot", "&Ajouter aux favoris..."},
    {"addfavoriteitem.topicname", "&Nom de rubrique :"},
    {"addfavoriteitem.createin", "Créer &dans :"},
    {"addfavoriteitem.rename", "Renommer"},
    {"addfavoriteitem.renamedot", "&Renommer..."},
    {"addfavoriteitem.delete", "&Supprimer"},
    {"addfavoriteitem.newfolder", "Nouveau dossier"},
    {"addfavoriteitem.newfolderdot", "&Nouveau dossier..."},
    {"addfavoriteitem.foldername", "&Nom du dossier :"},
     
    {"addfavoriteitem.favorites", "Favoris"},
    {"addfavoriteitem.nolongerexists", "Ce favori n'existe plus. Voulez-vous le supprimer ?"},

    {"icebrowser.untitleddocument", "Document sans titre"},

    {"glossary.glossary", "Glossaire"},
    {"cancel", "&Annuler"}
  };

  @Override
  public Object[][] getContents()
  {
    // The array is read once by the inherited loader, so edits to the field after the first lookup
    // do not affect results.
    return _contents;
  }
}

/*
 * Supplies the German strings for the MiscBundle resource family. ResourceBundle.getBundle picks
 * this class for a German locale because of its _de suffix, then reads the key/value rows through
 * getContents.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Callers read values through the inherited getString or getObject. A key not listed here is
 * looked up in the parent bundle that getBundle links, and a MissingResourceException results only
 * if no bundle in that chain has the key.
 */
public class MiscBundle_de extends ListResourceBundle
{
  /**
   * Each row is {String key, value}. A null in either slot makes the first lookup throw
   * NullPointerException, and if a key repeats, only its last value is kept.
   */
  private Object _contents[][] = {
    {"edit.title", "&Bearbeiten"},
    {"edit.copy", "&KKopieren"},
    {"edit.fontSize", "&SSchriftgrad"},
    {"edit.increase", "&EErhöhen"},
    {"edit.decrease", "&VVerringern"},
    {"edit.selectAll", "&Alle auswählen"},
    {"edit.find", "&Suchen"},
    {"edit.zoomin", "Vergrößern"},
    {"edit.zoomout", "Verkleinern"},

    {"find.title", "Suchen"},
    {"find.prompt", "&Suchen nach:"},
    {"find.case", "&Groß-/Kleinschreibung beachten"},
    {"find.backwards", "Suchen &aufwärts"},
    {"find.direction", "Richtung"},
    {"find.finished", "Thema wurde durchsucht."},    
    {"find.up", "&Nach oben"},
    {"find.down", "&Nach unten"},
    {"find.next", "&Weitersuchen"},
    {"find.mark", "&Alles markieren"},
    {"find.close", "S&chließen"},
     
    {"location.prompt", "Speicherort:"},
    {"location.goto", "Los"},

    {"addfavoriteitem.addtofavorites", "&Zu Favoriten hinzufügen"},
    {"addfavoriteitem.addtofavoritesdot", "Zu &Favoriten hinzufügen..."},
    {"addfavoriteitem.topicname", "&Themenname:"},
    {"addfavoriteitem.createin", "&Erstellen in:"},
    {"addfavoriteitem.rename", "Umbenennen"},
    {"addfavoriteitem.renamedot", "&Umbenennen..."},
    {"addfavoriteitem.delete", "&Löschen"},
    {"addfavoriteitem.newfolder", "Neuer Ordner"},
    {"addfavoriteitem.newfolderdot", "&Neuer Ordner..."},
    {"addfavoriteitem.foldername", "O&rdnername:"},
     
    {"addfavoriteitem.favorites", "Favoriten"},
    {"addfavoriteitem.nolongerexists", "Das Favoritenelement ist nicht mehr vorhanden. Soll das Element gelöscht werden?"},

    {"icebrowser.untitleddocument", "Unbenanntes Dokument"},

    {"glossary.glossary", "Glossar"},
    {"cancel", "&Abbrechen"}
  };

  @Override
  public Object[][] getContents()
  {
    // Returns the field itself. ListResourceBundle reads it once, on the first lookup, into its
    // own map.
    return _contents;
  }
}

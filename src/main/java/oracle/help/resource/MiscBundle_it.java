/*
 * Provides the Italian strings for the MiscBundle family. ResourceBundle.getBundle selects this
 * class for a locale whose language is it and serves its rows to callers key by key.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Because the base name and the _it suffix form the class name, renaming the class or moving its
 * package stops getBundle from finding it.
 */
public class MiscBundle_it extends ListResourceBundle
{
  /**
   * Every row needs a String in slot zero, because the inherited loader casts that slot to String
   * and any other type raises ClassCastException on the first lookup.
   */
  private Object _contents[][] = {
    {"edit.title", "&Modifica"},
    {"edit.copy", "&CCopia"},
    {"edit.fontSize", "&CDimensione carattere"},
    {"edit.increase", "&AAumenta"},
    {"edit.decrease", "&DDiminuisci"},
    {"edit.selectAll", "Seleziona &tutto"},
    {"edit.find", "&Trova"},
    {"edit.zoomin", "Ingrandisci"},
    {"edit.zoomout", "Riduci"},

    {"find.title", "Trova"},
    {"find.prompt", "T&rova:"},
    {"find.case", "&Maiuscole/minuscole"},
    {"find.backwards", "&Cerca indietro"},
    {"find.direction", "Direzione"},
    {"find.finished", "Ricerca dell'argomento terminata."},    
    {"find.up", "S&u"},
    {"find.down", "G&iù"},
    {"find.next", "&Trova successivo"},
    {"find.mark", "&Contrassegna tutti"},
    {"find.close", "C&hiudi"},

     
    {"location.prompt", "Posizione:"},
    {"location.goto", "Vai"},

    {"addfavoriteitem.addtofavorites", "Aggiungi ai preferi&ti"},
    {"addfavoriteitem.addtofavoritesdot", "Aggiungi ai preferi&ti..."},
    {"addfavoriteitem.topicname", "Nome argomen&to:"},
    {"addfavoriteitem.createin", "&Crea in:"},
    {"addfavoriteitem.rename", "Rinomina"},
    {"addfavoriteitem.renamedot", "&Rinomina..."},
    {"addfavoriteitem.delete", "&Elimina"},
    {"addfavoriteitem.newfolder", "Nuova cartella"},
    {"addfavoriteitem.newfolderdot", "&Nuova cartella..."},
    {"addfavoriteitem.foldername", "Nome &cartella:"},
     
    {"addfavoriteitem.favorites", "Preferiti"},
    {"addfavoriteitem.nolongerexists", "La voce dei preferiti non esiste più. Si desidera eliminarla?"},

    {"icebrowser.untitleddocument", "Documento senza titolo"},

    {"glossary.glossary", "Glossario"},
    {"cancel", "&Annulla"}
  };

  @Override
  public Object[][] getContents()
  {
    // The inherited loader copies these rows into its own map once, so the array is not read
    // again.
    return _contents;
  }
}

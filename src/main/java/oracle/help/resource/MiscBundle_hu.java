/*
 * Supplies the Hungarian strings for the MiscBundle family. ResourceBundle.getBundle chooses this
 * class for a locale whose language is hu, and callers fetch the values by key.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The inherited lookup consults these rows first and then the parent bundle that getBundle linked.
 */
public class MiscBundle_hu extends ListResourceBundle
{
  /**
   * "edit.selectAll" and "find.mark" carry the same text here. Only keys must be distinct, so a
   * shared value is allowed, but changing one row leaves the other unchanged.
   */
  private Object _contents[][] = {
    {"edit.title", "S&zerkesztés"},
    {"edit.copy", "&MMásolás"},
    {"edit.fontSize", "&BBetűtípus mérete"},
    {"edit.increase", "&NNövelés"},
    {"edit.decrease", "&CCsökkentés"},
    {"edit.selectAll", "M&indent kijelöl"},
    {"edit.find", "&Keresés"},
    {"edit.zoomin", "Nagyítás"},
    {"edit.zoomout", "Kicsinyítés"},

    {"find.title", "Keresés"},
    {"find.prompt", "&Mit keres:"},
    {"find.case", "&Kis- és nagybetű megkülönböztetése"},
    {"find.backwards", "Keresés &visszafelé"},
    {"find.direction", "Irány"},
    {"find.finished", "A téma keresése befejeződött."},    
    {"find.up", "&Fel"},
    {"find.down", "&Le"},
    {"find.next", "&Következő keresése"},
    {"find.mark", "M&indent kijelöl"},
    {"find.close", "Be&zárás"},
     
    {"location.prompt", "Hely:"},
    {"location.goto", "Indítás"},

    {"addfavoriteitem.addtofavorites", "Hozzáadás a &kedvencekhez"},
    {"addfavoriteitem.addtofavoritesdot", "Hozzáadás a &kedvencekhez..."},
    {"addfavoriteitem.topicname", "&Témakör neve:"},
    {"addfavoriteitem.createin", "&Létrehozás a következőben:"},
    {"addfavoriteitem.rename", "Átnevezés"},
    {"addfavoriteitem.renamedot", "&Átnevezés..."},
    {"addfavoriteitem.delete", "&Törlés"},
    {"addfavoriteitem.newfolder", "Új mappa"},
    {"addfavoriteitem.newfolderdot", "&Új mappa..."},
    {"addfavoriteitem.foldername", "&Mappa neve:"},
     
    {"addfavoriteitem.favorites", "Kedvencek"},
    {"addfavoriteitem.nolongerexists", "A kedvenc elem már nem létezik. Szeretné törölni?"},

    {"icebrowser.untitleddocument", "Névtelen dokumentum"},

    {"glossary.glossary", "Fogalmak"},
    {"cancel", "&Mégse"}
  };

  @Override
  public Object[][] getContents()
  {
    // The first lookup loads these rows into the inherited map, and every later getString call
    // answers from that map.
    return _contents;
  }
}

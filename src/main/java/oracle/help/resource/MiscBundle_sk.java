/*
 * Carries the Slovak captions for the edit and find controls, the location prompt, the favorites
 * dialog, the untitled-document title, the glossary and cancel. ResourceBundle.getBundle matches
 * the _sk suffix to pick this class. ListResourceBundle then builds its key index from the pairs
 * returned by getContents, so getString("glossary.glossary") gives "Slovník".
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * A key absent from this table is looked up in the parent bundle. If nothing in the chain defines
 * it, getObject throws MissingResourceException.
 */
public class MiscBundle_sk extends ListResourceBundle
{
  /**
     @return The contents of the resources in this bundle.
  */
  @Override
  public Object[][] getContents()
  {
    // Hands back the field's own array rather than a copy. The inherited lookup code consumes this
    // array to build its key table.
    return _contents;
  }

  /**
   * The table is a set of {key, value} rows with exactly two non-null String elements, because
   * ListResourceBundle refuses null keys or values with NullPointerException. Values are returned
   * unchanged, & markers included. Keys must spell exactly what callers request, since matching is
   * case-sensitive.
   */
  private Object[][] _contents =
    {
        {"edit.title",               "U&praviť"},
        {"edit.copy",                "&KKopírovať"},
        {"edit.fontSize",            "&SVeľkosť písma"},
        {"edit.increase",            "&VZvýšiť"},
        {"edit.decrease",            "&NZnížiť"},
        {"edit.selectAll",           "Vybr&ať všetko"},
        {"edit.find",                "&Nájsť"},
        {"edit.zoomin",              "Priblížiť"},
        {"edit.zoomout",             "Oddialiť"},
        
        {"find.title",               "Nájsť"},
        {"find.prompt",              "&Hľadať:"},
        {"find.case",                "&Rozlišovať malé/VEĽKÉ"},
        {"find.backwards",           "Hľadať &späť"},
        {"find.direction",           "Smer"},
        {"find.finished",            "Hľadanie témy dokončené."},
        {"find.up",                  "Na&hor"},
        {"find.down",                "Na&dol"},
        {"find.next",                "Nájsť ďalšie"},
        {"find.mark",                "Označiť vš&etko"},
        {"find.close",               "&Zavrieť"},
        
        {"location.prompt",          "Umiestnenie:"},
        {"location.goto",            "Prejsť"},
        
        {"addfavoriteitem.addtofavorites", "Pridať &medzi obľúbené položky"},
        {"addfavoriteitem.addtofavoritesdot", "Pridať &medzi obľúbené položky..."},
        {"addfavoriteitem.topicname",      "Názov &témy:"},
        {"addfavoriteitem.createin",       "&Vytvoriť v:"},
        {"addfavoriteitem.rename",         "Premenovať"},
        {"addfavoriteitem.renamedot",         "P&remenovať..."},
        {"addfavoriteitem.delete",         "&Odstrániť"},
        {"addfavoriteitem.newfolder",      "Nový priečinok"},
        {"addfavoriteitem.newfolderdot",      "&Nový priečinok..."},
        {"addfavoriteitem.foldername",     "Názov prieči&nka:"},
        {"addfavoriteitem.favorites",      "Obľúbené položky"},
        {"addfavoriteitem.nolongerexists", "Obľúbená položka už neexistuje. Chcete ju odstrániť?"},
        
        {"icebrowser.untitleddocument",    "Dokument bez názvu"},
        
        {"glossary.glossary","Slovník"},

        {"cancel","&Zrušiť"}
    };

}

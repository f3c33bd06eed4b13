/*
 * Holds the Greek strings for the MiscBundle family. ResourceBundle.getBundle chooses this class
 * for a locale whose language is el, and callers then read the strings one key at a time.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The keys are the same as in the other MiscBundle language classes shown, so none of them has to
 * fall back to a parent bundle when this class is selected.
 */
public class MiscBundle_el extends ListResourceBundle
{
  /**
   * The Greek values are stored as literal non-Latin characters in the source. The file must be
   * compiled with the encoding it was saved in, or every label comes out garbled at run time.
   */
  private Object _contents[][] = {
    {"edit.title", "&Τροποποίηση"},
    {"edit.copy", "&ΑΑντιγραφή"},
    {"edit.fontSize", "&Μέγεθος γραμματοσειράς"},
    {"edit.increase", "Αύ&ξηση"},
    {"edit.decrease", "Μεί&ωση"},
    {"edit.selectAll", "Επι&λογή όλων"},
    {"edit.find", "&Εύρεση"},
    {"edit.zoomin", "Μεγέθυνση"},
    {"edit.zoomout", "Σμίκρυνση"},

    {"find.title", "Εύρεση"},
    {"find.prompt", "&Εύρεση του:"},
    {"find.case", "&Διάκριση πεζών/κεφαλαίων"},
    {"find.backwards", "Ανα&ζήτηση προς τα πίσω"},
    {"find.direction", "Κατεύθυνση"},
    {"find.finished", "Η αναζήτηση του θέματος ολοκληρώθηκε."},
    {"find.up", "Επάν&ω"},
    {"find.down", "Κ&άτω"},
    {"find.next", "Εύρε&ση επομένου"},
    {"find.mark", "Ση&μείωση όλων"},
    {"find.close", "&Κλείσιμο"},

    {"location.prompt", "Θέση:"},
    {"location.goto", "Έναρξη"},

    {"addfavoriteitem.addtofavorites", "Προσθή&κη στα αγαπημένα"},
    {"addfavoriteitem.addtofavoritesdot", "Προσθή&κη στα αγαπημένα..."},
    {"addfavoriteitem.topicname", "Όνομα &θέματος:"},
    {"addfavoriteitem.createin", "&Δημιουργία σε:"},
    {"addfavoriteitem.rename", "Μετονομασία"},
    {"addfavoriteitem.renamedot", "&Μετονομασία..."},
    {"addfavoriteitem.delete", "Διαγρα&φή"},
    {"addfavoriteitem.newfolder", "Δημιουργία φακέλου"},
    {"addfavoriteitem.newfolderdot", "&Νέος φάκελος..."},
    {"addfavoriteitem.foldername", "Όνομα φα&κέλου:"},

    {"addfavoriteitem.favorites", "Αγαπημένα"},
    {"addfavoriteitem.nolongerexists", "Αυτό το στοιχείο αγαπημένων δεν υπάρχει πλέον. Θέλετε να το διαγράψετε;"},

    {"icebrowser.untitleddocument", "Ανώνυμο έγγραφο"},

    {"glossary.glossary", "Γλωσσάριο"},
    {"cancel", "Ά&κυρο"}
  };
  /**
   * ListResourceBundle calls this when it first needs a value and copies the rows into a lookup
   * map at that point. Later lookups use that map and do not call this again.
   */
  @Override
  public Object[][] getContents()
  {
    return _contents;
  }
}

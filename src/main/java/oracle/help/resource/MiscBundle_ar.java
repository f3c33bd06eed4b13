package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_ar extends ListResourceBundle {
  /**
   * The '&' sits at varying points in the Arabic text rather than at a fixed place. For example,
   * it comes after the first character of edit.title and cancel, and before the last character of
   * addfavoriteitem.addtofavorites. In edit.copy, fontSize, increase and decrease, the value
   * starts with '&', one character and a space before the word, which mirrors the
   * letter-before-word layout of the English "&CCopy". Entries such as find.title, find.direction,
   * edit.zoomin and the two messages carry no '&'. The "dot" keys repeat their plain counterpart
   * with "..." appended, and addfavoriteitem.renamedot adds a '&' that the plain rename value
   * lacks.
   */
  private Object[][] _contents = {
    {  "edit.title",      "\u062a&\u062d\u0631\u064a\u0631" },
    {  "edit.copy",       "&\u0646 \u0646\u0633\u062e" },
    {  "edit.fontSize",   "&\u0628 \u062d\u062c\u0645 \u0627\u0644\u0628\u0646\u0637" },
    {  "edit.increase",   "&\u0632 \u0632\u064a\u0627\u062f\u0629" },
    {  "edit.decrease",   "&\u0642 \u062a\u0642\u0644\u064a\u0644" },
    {  "edit.selectAll",  "\u062a\u062d&\u062f\u064a\u062f \u0627\u0644\u0643\u0644" },
    {  "edit.find",       "\u0628&\u062d\u062b" },
    {  "edit.zoomin",     "\u062a\u0642\u0631\u064a\u0628" },
    {  "edit.zoomout",    "\u0625\u0628\u0639\u0627\u062f" },
    {  "find.title",      "\u0628\u062d\u062b" },
    {  "find.prompt",     "\u0628\u062d\u062b &\u0639\u0646:" },
    {  "find.case",       "\u062d&\u0633\u0627\u0633 \u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u0623\u062d\u0631\u0641" },
    {  "find.backwards",  "\u0628\u062d\u062b \u0625\u0644\u0649 \u0627\u0644&\u062e\u0644\u0641" },
    {  "find.direction",  "\u0627\u062a\u062c\u0627\u0647" },
    {  "find.finished",   "\u0627\u0646\u062a\u0647\u0627\u0621 \u0628\u062d\u062b \u0627\u0644\u0639\u0646\u0648\u0627\u0646." },
    {  "find.up",         "\u0625\u0644\u0649 \u0623\u0639&\u0644\u0649" },
    {  "find.down",       "\u0625\u0644\u0649 \u0623\u0633&\u0641\u0644" },
    {  "find.next",       "\u0628&\u062d\u062b \u0639\u0646 \u0627\u0644\u062a\u0627\u0644\u064a" },
    {  "find.mark",       "\u0648&\u0636\u0639 \u0639\u0644\u0627\u0645\u0629 \u0623\u0645\u0627\u0645 \u0627\u0644\u0643\u0644" },
    {  "find.close",      "\u0625&\u063a\u0644\u0627\u0642" },
    {  "location.prompt",  "\u0627\u0644\u0645\u0648\u0642\u0639:" },
    {  "location.goto",   "\u0627\u0646\u062a\u0642\u0627\u0644" },
    {  "addfavoriteitem.addtofavorites",    "\u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0649 \u0627\u0644\u0645\u0641\u0636\u0644\u0627&\u062a" },
    {  "addfavoriteitem.addtofavoritesdot", "\u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0649 \u0627\u0644\u0645\u0641\u0636\u0644\u0627&\u062a..." },
    {  "addfavoriteitem.topicname",         "&\u0627\u0633\u0645 \u0627\u0644\u0645\u0648\u0636\u0648\u0639:" },
    {  "addfavoriteitem.createin",          "&\u062a\u0643\u0648\u064a\u0646 \u0641\u064a:" },
    {  "addfavoriteitem.rename",            "\u0625\u0639\u0627\u062f\u0629 \u062a\u0633\u0645\u064a\u0629" },
    {  "addfavoriteitem.renamedot",         "\u0625\u0639\u0627&\u062f\u0629 \u062a\u0633\u0645\u064a\u0629..." },
    {  "addfavoriteitem.delete",            "&\u062d\u0630\u0641" },
    {  "addfavoriteitem.newfolder",         "\u0645\u062c\u0644\u062f \u062c\u062f\u064a\u062f" },
    {  "addfavoriteitem.newfolderdot",      "&\u0645\u062c\u0644\u062f \u062c\u062f\u064a\u062f..." },
    {  "addfavoriteitem.foldername",        "\u0627&\u0633\u0645 \u0627\u0644\u0645\u062c\u0644\u062f:" },
    {  "addfavoriteitem.favorites",         "\u0645\u0641\u0636\u0644\u0627\u062a" },
    {  "addfavoriteitem.nolongerexists",    "\u0644\u0645 \u064a\u0639\u062f \u0627\u0644\u0639\u0646\u0635\u0631 \u0627\u0644\u0645\u0641\u0636\u0644 \u0645\u0648\u062c\u0648\u062f\u064b\u0627. \u0647\u0644 \u062a\u0631\u063a\u0628 \u0641\u064a \u062d\u0630\u0641\u0647\u061f" },
    {  "icebrowser.untitleddocument",        "\u0645\u0633\u062a\u0646\u062f \u0628\u062f\u0648\u0646 \u0639\u0646\u0648\u0627\u0646" },
    {  "glossary.glossary", "\u0627\u0644\u0642\u0627\u0645\u0648\u0633" },
    {  "cancel", "\u0625\u0644&\u063a\u0627\u0621" }
      
  };

  /**
   * Returns the array itself for the base class to index by key.
   */
  public Object[][] getContents() { return _contents; }

}

/*
 * Holds the Russian texts for the edit menu, find dialog, location prompt, favorites dialog,
 * untitled-document caption, glossary title and cancel label. The standard ResourceBundle loader
 * chooses this class for the ru locale, then ListResourceBundle reads getContents and indexes the
 * pairs by key string. A call such as getString("location.goto") therefore returns "Перейти".
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Keys are compared exactly. A missing key falls through to the parent bundle, and getObject
 * throws MissingResourceException when no bundle supplies it.
 */
public class MiscBundle_ru extends ListResourceBundle
{
  /**
     @return The contents of the resources in this bundle.
  */
  @Override
  public Object[][] getContents()
  {
    // Returns the backing array directly, so editing it afterwards would affect what the lookup
    // table is built from.
    return _contents;
  }

  /**
   * Every row is a {key, value} pair of two non-null Strings, since ListResourceBundle throws
   * NullPointerException on null entries. Strings are returned exactly as stored, including &
   * characters and any surrounding spaces. The field is initialised during construction, so it is
   * already set when getContents is first called.
   */
  private Object[][] _contents =
    {
        {"edit.title",               "&Правка"},
        {"edit.copy",                "&CКопировать "},
        {"edit.fontSize",            "&SРазмер шрифта"},
        {"edit.increase",            "&IУвеличить"},
        {"edit.decrease",            "&DУменьшить"},
        {"edit.selectAll",           "&Выбрать Все"},
        {"edit.find",                "&Найти"},
        {"edit.zoomin",              "Увеличить"},
        {"edit.zoomout",             "Уменьшить"},
        
        {"find.title",               "Найти"},
        {"find.prompt",              "&Что искать:"},
        {"find.case",                "С у&четом регистра"},
        {"find.backwards",           "И&скать в обратном направлении"},
        {"find.direction",           "Направление"},
        {"find.finished",            "Поиск в разделе завершен."},
        {"find.up",                  "Ввер&х"},
        {"find.down",                "Вни&з"},
        {"find.next",                "На&йти далее"},
        {"find.mark",                "От&метить все"},
        {"find.close",               "&Закрыть"},
        
        {"location.prompt",          "Местоположение:"},
        {"location.goto",            "Перейти"},
        
        {"addfavoriteitem.addtofavorites", "Добави&ть в избранное"},
        {"addfavoriteitem.addtofavoritesdot", "Добави&ть в избранное..."},
        {"addfavoriteitem.topicname",      "Им&я раздела:"},
        {"addfavoriteitem.createin",       "&Создать в:"},
        {"addfavoriteitem.rename",         "Переименовать"},
        {"addfavoriteitem.renamedot",         "Пе&реименовать..."},
        {"addfavoriteitem.delete",         "У&далить"},
        {"addfavoriteitem.newfolder",      "Новая папка"},
        {"addfavoriteitem.newfolderdot",      "Соз&дать папку..."},
        {"addfavoriteitem.foldername",     "Им&я папки:"},
        {"addfavoriteitem.favorites",      "Избранное"},
        {"addfavoriteitem.nolongerexists", "Элемент папки 'Избранное' больше не существует. Удалить его?"},
        
        {"icebrowser.untitleddocument",    "Документ без названия"},
        
        {"glossary.glossary","Глоссарий"},

        {"cancel","&Отмена"}
    };

}

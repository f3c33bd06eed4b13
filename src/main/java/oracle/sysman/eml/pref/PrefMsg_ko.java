/*
 * Supplies ko-locale strings for the same 19 keys as the other PrefMsg bundles, as a
 * ListResourceBundle that ResourceBundle.getBundle finds through the _ko class suffix. Lookups by
 * key go through the table that ResourceBundle builds from getContents. A key missing here falls
 * back to the parent bundle, and a key missing everywhere makes getString throw
 * MissingResourceException.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * Chosen for a Korean locale such as ko_KR unless a bundle for that country exists. It must stay
 * public and constructible without arguments so that getBundle can create it by reflection.
 */
public class PrefMsg_ko extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Every row must hold a non-null String key and a non-null value, or ListResourceBundle throws
   * NullPointerException when it builds its table. A key repeated in two rows would keep only one
   * value. The escapes become characters at compile time.
   */
  static final Object[][] contents = {
    { "All Targets",
      "\ubaa8\ub4e0 \ub300\uc0c1" },

    { "Groups",
      "\uadf8\ub8f9" },

    { "Hosts",
      "\ud638\uc2a4\ud2b8" },

    { "Databases",
      "\ub370\uc774\ud130\ubca0\uc774\uc2a4" },

    { "Web Applications",
      "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8" },

    { "Services",
      "\uc11c\ube44\uc2a4" },

    { "SYSTEM",
      "\uc2dc\uc2a4\ud15c" },

    { "CUSTOMIZE_TARGETS_TAB",
      "\ub300\uc0c1 \ud0ed \uc0ac\uc6a9\uc790 \uc815\uc758" },

    { "AVAILABLE_FOLDERS",
      "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ub300\uc0c1 \ud558\uc704 \ud0ed" },

    { "SELECTED_FOLDERS",
      "\uc120\ud0dd\ub41c \ub300\uc0c1 \ud558\uc704 \ud0ed" },

    { "FOLDER_DESC",
      "\ub300\uc0c1 \ud558\uc704 \ud0ed\uc744 \uc0ac\uc6a9\ud558\uba74 [\ub300\uc0c1] \ud0ed \ub0b4\uc5d0 \ub098\ud0c0\ub098\ub294 \ubc94\uc8fc\ub97c \uc0ac\uc6a9\uc790\uac00 \uc815\uc758\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },

    { "NO_FOLDERS_SELECTED",
      "\uc120\ud0dd\ub41c \ub300\uc0c1 \ud558\uc704 \ud0ed \uc5c6\uc74c" },

    { "FOLDERS_SHOULD_SELECTED",
      "\uc801\uc5b4\ub3c4 \ud558\ub098\uc758 \ub300\uc0c1 \ud558\uc704 \ud0ed\uc744 \uc120\ud0dd\ud574\uc57c \ud568" },

    { "ERROR_SAVE_DATA",
      "\ub370\uc774\ud130\ub97c \uc800\uc7a5\uc18c\uc5d0 \uc800\uc7a5\ud558\ub294 \uc911 \uc624\ub958 \ubc1c\uc0dd" },

    { "TRY_AGAIN",
      "\ub098\uc911\uc5d0 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624." },

    { "ALL_TARGETS_FOLDER_NOT_SELECTED",
      "\ubaa8\ub4e0 \ub300\uc0c1 \ud558\uc704 \ud0ed\uc774 \uc120\ud0dd\ub418\uc9c0 \uc54a\uc74c" },

    { "ALL_TARGETS_FOLDER_SELECTED",
      "\ubaa8\ub4e0 \ub300\uc0c1 \ud558\uc704 \ud0ed\uc740 \ud56d\uc0c1 \uc120\ud0dd\ud574\uc57c \ud568" },

    { "CUSTOMIZE_COLUMNS_DESC",
      "Enterprise Manager\uc758 \ud558\uc704 \ud0ed\uc5d0\uc11c \ud45c\uc2dc\ud558\ub824\ub294 \uc5f4\uc744 \uad6c\uc131\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc774\ub7ec\ud55c \uc5f4\uc5d0\ub294 \uce21\uc815 \ub2e8\uc704, \uc18d\uc131 \ubc0f \uc2ec\uac01\ub3c4\uac00 \ud3ec\ud568\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc544\ub798\uc5d0\uc11c \ud574\ub2f9 \uc5f4\uc744 \uc120\ud0dd\ud558\uace0 \uc815\ub82c\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },

    { "CUSTOMIZE_COLUMNS_TIP",
      "\uc5f4\uc744 \uc0ac\uc6a9\uc790 \uc815\uc758\ud560 \ud3f4\ub354\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624." }

  };
}

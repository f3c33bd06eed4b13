/*
 * Supplies the Korean text for the configuration history pages as a ListResourceBundle.
 * ResourceBundle.getBundle, given the base name
 * oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg and a Korean locale, creates this class
 * through its implicit public no-argument constructor. It then calls getContents once and answers
 * getString lookups from the key map built out of the returned rows. Keys are exact,
 * case-sensitive strings and match the Brazilian Portuguese bundle key for key, in the same order.
 * Entries containing {0} or {1} carry positional slots that the caller must fill before display.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * Name    : ConfigHistoryMsg_ko
 * Type    : Resource Bundle
 * Params  : none
 * Function: Korean resource bundle holding the strings that 
 *            Configuration History uses
 **/
 
public class ConfigHistoryMsg_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this lazily on the first lookup or key listing and copies every row
     * into its own hash map. Because ResourceBundle also caches the loaded bundle instance, later
     * lookups read that map and never call this method again. Any change made to the array after
     * the first lookup is therefore not seen by that instance.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy, so every instance of this class
        // returns the very same rows.
        return contents;
    }

    /**
     * Each row must be a two-element pair of a String key and its value. A null key or value makes
     * the bundle's map loading throw NullPointerException. A repeated key keeps the value of its
     * last row, because the rows are put into the map in order. LBL_TARGETNAME$ keeps the dollar
     * sign as part of its key, so lookups must include it. LBL_OPERATION and LBL_CHANGETYPE map to
     * one identical string, and LBL_DELTATIME, LBL_STARTDATE and LBL_ENDDATE map to another. This
     * means the date-range fields show the same label as the change time column.
     * TEXT_HISTORY_RECORD_DETAIL and TIP_MAXROWSEXCEEDED each expect two arguments, {0} and {1}.
     */
    static final Object[][] contents = {
        {"TITLE_CONFIGURATION_HISTORY",""},    
        {"TEXT_CONFIGURATION_HISTORY", "Enterprise Manager\ub294 \ud638\uc2a4\ud2b8 \ubc0f \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc640 \uac19\uc740 \ub300\uc0c1\uc5d0 \ub300\ud55c \uad6c\uc131 \uc815\ubcf4\ub97c \uc790\ub3d9\uc73c\ub85c \uc218\uc9d1\ud569\ub2c8\ub2e4. \uc774\ub7ec\ud55c \uad6c\uc131 \uc815\ubcf4\uc5d0 \ub300\ud55c \ubcc0\uacbd \uc0ac\ud56d\uc740 \uae30\ub85d\ub418\uba70 \uc774 \ud398\uc774\uc9c0\uc5d0\uc11c \ud655\uc778\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
        {"TITLE_HISTORY_RECORD_DETAIL", "\ub0b4\uc5ed \ub808\ucf54\ub4dc \uc138\ubd80 \uc815\ubcf4"},
        {"TEXT_HISTORY_RECORD_DETAIL", "{0}\uacfc(\uc640) {1} \uac04\uc5d0 \ub2e4\uc74c \ubcc0\uacbd \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"TITLE_MAX_ROWS_EXCEEDED", "\ucd5c\ub300 \ud589 \uc218 \ucd08\uacfc"},
        {"TITLE_PROCESSING_SEARCH", "\ucc98\ub9ac \uc911: \uad6c\uc131 \ub0b4\uc5ed \uac80\uc0c9"},
        {"TEXT_PROCESSING_SEARCH", "\uac80\uc0c9 \uc9c4\ud589 \uc911"},
        {"TEXT_PROCESSING_INFO", "\uac80\uc0c9\uc774 \uc218\ud589\ub418\ub294 \ub3d9\uc548 \uae30\ub2e4\ub9ac\uc2ed\uc2dc\uc624. [\ucde8\uc18c] \ub2e8\ucd94\ub97c \uc0ac\uc6a9\ud558\uc5ec \uc774 \uac80\uc0c9 \uc791\uc5c5\uc744 \ucde8\uc18c\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
        {"MSG_PROCESS_IN_PROGRESS","\uac80\uc0c9 \uc2e4\ud589 \uc911"},

        {"HDR_PARENT_SUMMARY","{0}(\uc694\uc57d)"},    
        {"LBL_SEARCH_CRITERIA","\uac80\uc0c9"},    
        {"LBL_SIMPLE_SEARCH_CRITERIA","\ubc94\uc8fc\ubcc4 \ud544\ud130 \uc81c\uc678"},    
        {"LBL_ADVANCED_SEARCH_CRITERIA","\ubc94\uc8fc\ubcc4 \ud544\ud130 \ud3ec\ud568"},    
        {"LBL_ADVANCED_GROUP_HEADER","\ubc94\uc8fc\ubcc4 \ud544\ud130"},    
        {"LBL_GHOST_GROUP_HEADER",""},    
        {"LBL_DELTAGUID","\ud56d\ubaa9 GUID"},    
        {"LBL_TIMEZONE","\uc2dc\uac04\ub300"},    
        {"LBL_DELTATIME","\ubcc0\uacbd \uc0ac\ud56d \ubc1c\uacac"},    
        {"LBL_TARGETNAME","\ub300\uc0c1 \uc774\ub984"},    
        {"LBL_TARGETPROP","\ub300\uc0c1 \uc18d\uc131"},    
        {"LBL_TARGETTYPE","\ub300\uc0c1 \uc720\ud615"},    
        {"LBL_HOSTNAME","\ud638\uc2a4\ud2b8"},    
        {"LBL_TARGETNAME$","\ub300\uc0c1 \uba64\ubc84"},    
        {"LBL_OPERATION","\ubcc0\uacbd \uc720\ud615"},    
        {"LBL_CHANGETYPE","\ubcc0\uacbd \uc720\ud615"},    
        {"LBL_CHANGES","\ub0b4\uc5ed \ub808\ucf54\ub4dc"},    
        {"LBL_ENTRIES","\ub0b4\uc5ed \ud56d\ubaa9"},    
        {"LBL_DESCRIPTOR","\uae30\uc220\uc790"},    
        {"LBL_NAME","\uc774\ub984"},    
        {"LBL_VALUE","\uac12"},    
        {"LBL_KEY","\ud0a4"},    
        {"LBL_KEY1","\ud0a4 1"},    
        {"LBL_KEY2","\ud0a4 2"},    
        {"LBL_KEY3","\ud0a4 3"},    
        {"LBL_KEY4","\ud0a4 4"},    
        {"LBL_KEY5","\ud0a4 5"},    
        {"LBL_KEY6","\ud0a4 6"},    
        {"LBL_ATTRIBUTE","\uc18d\uc131"},    
        {"LBL_NEWVALUE","\uc0c8 \uac12"},    
        {"LBL_OLDVALUE","\uc774\uc804 \uac12"},
        {"LBL_DETAIL","\uc138\ubd80 \uc815\ubcf4"},
        {"LBL_DETAIL_DESC","\ub0b4\uc5ed \uc138\ubd80 \uc815\ubcf4 \ub808\ucf54\ub4dc \ud45c\uc2dc"},
        {"LBL_CATEGORY","\ubc94\uc8fc"},
        {"LBL_STARTDATE","\ubcc0\uacbd \uc0ac\ud56d \ubc1c\uacac"},
        {"LBL_ENDDATE","\ubcc0\uacbd \uc0ac\ud56d \ubc1c\uacac"},
        {"LBL_GHOST_FILTER",""},    
        {"LBL_LISTTARGETNAME","\ub300\uc0c1 \uc774\ub984 \ubaa9\ub85d"},
        {"LBL_LISTHOSTNAME","\ud638\uc2a4\ud2b8 \uc774\ub984 \ubaa9\ub85d"},
        {"LBL_LISTGROUPNAME","\uadf8\ub8f9 \uc774\ub984 \ubaa9\ub85d"},
        {"LBL_GROUPBY","\ub0b4\uc5ed \ub808\ucf54\ub4dc \ubcf4\uae30"},
        {"LBL_GROUPBY_NONE","\ubaa8\ub450 \ud45c\uc2dc"},
        {"LBL_GROUPBY_CATEGORY","\uadf8\ub8f9\ud654\ub428"},    
        {"GROUPBY_TYPES","[\ub0b4\uc5ed \ub808\ucf54\ub4dc \ubcf4\uae30] \uc720\ud615 \ubaa9\ub85d\uc5d0\uc11c \uc120\ud0dd"},
        {"CATEGORY_TYPES","[\ubc94\uc8fc] \uc720\ud615 \ubaa9\ub85d\uc5d0\uc11c \uc120\ud0dd"},
        {"LBL_ALL","\ubaa8\ub450"},    
        {"LBL_ANY","\uc784\uc758"},    
        {"LBL_SQL","SQL \ubb38"},
        {"BTN_SEARCHSQL","SQL\uc744 \uc0ac\uc6a9\ud558\uc5ec \uac80\uc0c9"},  
        {"BTN_SAVETOFILE","\ud30c\uc77c\uc5d0 \uc800\uc7a5"},
        {"BTN_CANCEL","\ucde8\uc18c"},
        {"BTN_OK","\ud655\uc778"},
        {"NEW_OPTION","\uc0c8 {0}"},    
        {"OLD_OPTION","\uc774\uc804 {0}"},    
        {"ATTR_OPTION","({0} \uc18d\uc131...)"},
        {"MSG_EMPTYSEARCH","(\ub0b4\uc5ed \ub808\ucf54\ub4dc\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.)"},
        {"MSG_PRESSSEARCH","(\uc218\ud589\ub41c \uac80\uc0c9 \uc5c6\uc74c)"},
        {"TBLSUM_RESULTSTABLE","\uac80\uc0c9 \uacb0\uacfc \ud14c\uc774\ube14\uc785\ub2c8\ub2e4."},
        {"MSG_SEARCHABORTED","\uac80\uc0c9\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
        {"MSG_NONFOUND","\uc9c0\uc815\ub41c \uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \uac80\uc0c9 \uacb0\uacfc\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"MSG_NOCHANGES","\uc800\uc7a5\ud560 \uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"MSG_DATEINVALID","\"\ubcc0\uacbd \uc0ac\ud56d \ubc1c\uacac: {0}\" - \ub0a0\uc9dc \ubc94\uc704\uac00 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4."},
        {"MSG_CHANGES","\ubcc0\uacbd \uc0ac\ud56d"},
        {"SQL_ERROR","SQL \uc624\ub958"},
        {"SQL_TOOLONG","\ub9e4\uac1c\ubcc0\uc218 \uae38\uc774\uac00 \ucd08\uacfc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
        {"TIP_CATEGORYUSAGE","\ubc94\uc8fc\ub97c \ubcc0\uacbd\ud558\uba74 \uae30\uc874 \uacb0\uacfc\uac00 \uc9c0\uc6cc\uc9d1\ub2c8\ub2e4."},
        {"TIP_DATEUSAGE","7\uc77c \uc774\uc0c1\uc758 \ub0b4\uc5ed\uc744 \ud45c\uc2dc\ud558\ub294 \uac83\uc740 \ud544\ud130\uc5d0 \ub530\ub77c \uc2dc\uac04\uc774 \ub9ce\uc774 \uac78\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
        {"TIP_MAXROWSEXCEEDED","{0} \uacb0\uacfc \ud14c\uc774\ube14\uc758 \ud55c \ud589\uc5d0 \uc5ec\ub7ec \uac1c\uc758 \ubcc0\uacbd \uc0ac\ud56d\uc774 \uc694\uc57d\ub418\uc5b4 \uc788\uc744 \uc218 \uc788\uc73c\ubbc0\ub85c \ud589 \uc218\uac00 {1}\uac1c\ub97c \ub118\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
        {"OPR_IS","\uc2dc\uc791 \ubb38\uc790(\ub300\uc18c\ubb38\uc790 \uad6c\ubd84)"},
        {"LBL_ALL_TARGET_TYPES","\ubaa8\ub4e0 \ub300\uc0c1 \uc720\ud615"},
        {"LBL_CHANGES_COUNT","\ubcc0\uacbd \uc0ac\ud56d"},
        {"TEXT_CONFIGURATION_CHANGES_FOR_DAYS", "\ucd5c\uadfc {0}\uc77c \ub3d9\uc548 \uad6c\uc131 \uc815\ubcf4\uac00 \ubcc0\uacbd\ub418\uc5c8\uc74c\uc774 \uac10\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
        {"TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE", "\uad6c\uc131 \ub0b4\uc5ed \ud398\uc774\uc9c0 \uc138\uadf8\uba3c\ud2b8 \ud1b5\ud569 \uc0d8\ud50c"},
        {"TITLE_CONFIGURATION_CHANGES","\uad6c\uc131 \ubcc0\uacbd \uc0ac\ud56d"}

    };
}

/*
 * Supplies the Traditional Chinese (Taiwan) text for the help system's navigators, help windows,
 * print dialog, link popup and about box, as key-value pairs. ResourceBundle.getBundle picks this
 * class by its _zh_TW suffix for that locale. ListResourceBundle calls getContents on the first
 * lookup and builds its key table from the returned rows. After that, lookups by key return these
 * strings.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class Generic_zh_TW extends ListResourceBundle {
    /**
     * Returns the instance's own array rather than a copy. ListResourceBundle reads it once, on
     * the first lookup, so edits made to the array after that are not seen by getString or
     * getObject.
     */
    public Object[][] getContents() { return _contents; }
    /**
     * Each row is a {key, value} pair. A null key or value makes the first lookup throw
     * NullPointerException, and a key repeated later in the array replaces the earlier value. Keys
     * missing here fall back to the parent bundle in the getBundle chain. Several values carry a
     * mnemonic marker written as (&letter), and the aboutbox and version rows keep Latin text
     * inside the Chinese strings.
     */
    private Object[][] _contents = {
    
	{ "navigator.tocNavigator.default_label", "內容"},

	// Labels for Keyword Navigator
	{ "navigator.keywordNavigator.default_label", "索引"},
	{ "navigator.keywordNavigator.instruct", "輸入文字的前幾個字母(&T)"},
	{ "navigator.keywordNavigator.select", "選取一個主題並按一下「開啟」(&S)"},
	{ "navigator.keywordNavigator.open", "開啟(&O)"},
	{ "navigator.keywordNavigator.topictitle", "主題標題"},
	{ "navigator.keywordNavigator.source", "來源"},
	{ "navigator.keywordNavigator.wordListSeparator", ","},

	// Labels for Search Navigator
	{ "navigator.searchNavigator.default_label", "搜尋"},
	{ "navigator.searchNavigator.fieldlabel", "輸入要搜尋的文字(&T)"},
	{ "navigator.searchNavigator.searchfor", "搜尋"},
	{ "navigator.searchNavigator.search", "搜尋(&S)"},
	{ "navigator.searchNavigator.allwords", "所有的字(&A)"},
	{ "navigator.searchNavigator.anyword",  "任一個字(&N)"},
	{ "navigator.searchNavigator.boolean", "此布林值表示式(&B)"},
	{ "navigator.searchNavigator.selectinfo", "結果: 選取一個主題並按一下「開啟」(&R)"},
	{ "navigator.searchNavigator.openbutton", "開啟(&O)"},
	{ "navigator.searchNavigator.casesensitive", "區分大小寫(&C)"},
	{ "navigator.searchNavigator.untitledDocument", "未命名的文件"}, 	// for a doc we can't find a title for
	{ "navigator.searchNavigator.rank", "等級"},
	{ "navigator.searchNavigator.topictitle", "主題標題"},
	{ "navigator.searchNavigator.source", "來源"},
	{ "navigator.searchNavigator.searchfailed", "找不到主題"},
	{ "navigator.searchNavigator.inprogress", "搜尋進行中 .."},
	{ "navigator.searchNavigator.searching", "正在搜尋..."},
	{ "navigator.searchNavigator.stopsearch", "停止"},
	{ "navigator.searchNavigator.foundtopics", "找到 %d 個主題"}, // "%d' will be replaced by the number

	// This section is about stuff that is in the help window not the navigators
	{ "defaultNavigatorWindow.title", "說明導覽器"},
	{ "defaultTopicWindow.title", "說明主題視窗"},

	{ "topicDisplay.browserTopicPrinter.title", "正在列印主題..."},
	{ "topicDisplay.browserTopicPrinter.label", "列印:  "},
	{ "topicDisplay.browserTopicPrinter.cancel", "取消(&C)"},

	{ "topicDisplay.aLinkPopup.title", "找到的主題"},
	{ "topicDisplay.aLinkPopup.prompt", "選取一個主題並按一下「顯示」(&S)"},
	{ "topicDisplay.aLinkPopup.display", "顯示(&D)"},
	{ "topicDisplay.aLinkPopup.cancel", "取消(&C)"},
	{ "topicDisplay.aLinkPopup.notopics", "找不到主題"},


	{ "aboutbox.title", "關於說明"},
	{ "aboutbox.namestring", "Oracle Help for Java"},
	{ "aboutbox.copyright", "版權所有 (c) 1997-2008, Oracle."},
	{ "aboutbox.ok", "確定(&O)"},
	{ "version.start", "版本"},
	{ "version.development", "Development 版"},
	{ "version.prealpha", "Pre-Alpha 版"},
	{ "version.alpha", "Alpha 版"},
	{ "version.beta", "Beta 版"},
	{ "version.limited", "Limited Production 版"},
	{ "version.production", "Production 版"},
	{ "helponhelp.title", "解說說明系統"},

	{ "cshmanager.popuptext", "說明"},	// in popup menu for help
	
	{ "navigator.glossaryNavigator.default_label", "辭彙"},
	
	{ "navigator.favoritesNavigator.default_label", "我的最愛"},
    };
}

/*
 * Gives the Arabic menu labels under the same menu.* keys as the default MenuLabels. getBundle
 * selects this class by its _ar suffix and falls back to the default class for any key absent
 * here.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MenuLabels_ar extends ListResourceBundle {
    public Object[][] getContents() { return _contents; }
    /**
     * As in the default table, each marked value is '&', one character, then the label. Here the
     * character is an Arabic letter, and the Dock and Undock labels also keep an English word
     * after the Arabic one.
     */
    private Object[][] _contents = {
	{ "menu.separator", "-"},

	// File menu
	{ "menu.File", "&م ملف"},
	{ "menu.Display", "&ع عرض"},
	{ "menu.Display_New", "&ن عرض في نافذة جديدة"},
	{ "menu.PrintTree", "&ب طباعة الشبكة"},
	{ "menu.PrintTopic", "&ط طباعة الموضوع"},
	{ "menu.PrintTopics", "&و طباعة الموضوعات"},
	{ "menu.Close", "&غ إغلاق"},
	{ "menu.Exit", "&ن إنهاء"},
	
	// View menu
	{ "menu.View", "&ض عرض"},
	
	// Go menu
	{ "menu.Go", "&ا انتقال"},
	{ "menu.Back", "&خ إلى الخلف"},
	{ "menu.Forward", "&م إلى الأمام"},

	// Tools menu
	{ "menu.Tools", "&د أدوات"},
	{ "menu.Find", "&ث بحث"},
	{ "menu.Dock", "&ر إرساء dock"},
	{ "menu.Undock", "&ا إلغاء الإرساء undock"},
	{ "menu.Navigator", "&ك مستكشف"},
	{ "menu.Preferences", "تفضيلات..."},

	// Help menu
	{ "menu.Help", "&ت تعليمات"},
	{ "menu.HelpOnHelp", "تعليمات حول التعليمات..."},
	{ "menu.About", "حول..."},

    };
}

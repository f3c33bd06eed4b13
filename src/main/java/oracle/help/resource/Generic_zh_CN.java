/*
 * Supplies Simplified Chinese interface text, which ResourceBundle.getBundle selects for a locale
 * with language zh and country CN through the _zh_CN suffix. Lookup tries the most specific name
 * first, so this class is used before any Generic_zh or base Generic class. Keys missing here
 * continue to the parent bundle when one is set. ListResourceBundle loads all rows into a map on
 * first use and answers each getString from it.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Each row is a key and its translated text; the key column must match the base bundle's keys
 * exactly, and only the text changes. In these values the '&' sits in a trailing parenthesis such
 * as "(&O)" after the word, rather than inside the word as in the other bundles. The strings are
 * returned unchanged for callers to interpret. A null in either column makes ListResourceBundle
 * throw a NullPointerException when it loads the rows.
 */
public class Generic_zh_CN extends ListResourceBundle
{
//********************************************************************
   //
   // Attributes
   //
   //********************************************************************

   private Object[][] _contents = {
                  {"navigator.tocNavigator.default_label", "目录"},
                  {"navigator.keywordNavigator.default_label", "索引"},
                  {"navigator.keywordNavigator.instruct", "键入单词的前几个字母(&T)"},
                  {"navigator.keywordNavigator.select", "选择主题再单击“打开”(&S)"},
                  {"navigator.keywordNavigator.open", "打开(&O)"},
                  {"navigator.keywordNavigator.topictitle", "主题标题"},
                  {"navigator.keywordNavigator.source", "源"},
                  {"navigator.keywordNavigator.wordListSeparator", ","},
                  {"navigator.searchNavigator.default_label", "搜索"},
                  {"navigator.searchNavigator.fieldlabel", "键入要搜索的单词(&T)"},
                  {"navigator.searchNavigator.searchfor", "搜索"},
                  {"navigator.searchNavigator.search", "搜索(&S)"},
                  {"navigator.searchNavigator.allwords", "所有这些词(&A)"},
                  {"navigator.searchNavigator.anyword", "这些词中任意一个(&N)"},
                  {"navigator.searchNavigator.boolean", "此布尔表达式(&B)"},
                  {"navigator.searchNavigator.selectinfo", "结果: 选择主题再单击“打开”(&R)"},
                  {"navigator.searchNavigator.openbutton", "打开(&O)"},
                  {"navigator.searchNavigator.casesensitive", "区分大小写(&C)"},
                  {"navigator.searchNavigator.untitledDocument", "未命名文档"},
                  {"navigator.searchNavigator.rank", "等级"},
                  {"navigator.searchNavigator.topictitle", "主题标题"},
                  {"navigator.searchNavigator.source", "源"},
                  {"navigator.searchNavigator.searchfailed", "未找到主题"},
                  {"navigator.searchNavigator.inprogress", "正在搜索.."},
                  {"navigator.searchNavigator.searching", "正在搜索..."},
                  {"navigator.searchNavigator.stopsearch", "停止"},
                  {"navigator.searchNavigator.foundtopics", "找到 %d 个主题"},
                  {"defaultNavigatorWindow.title", "帮助导航器"},
                  {"defaultTopicWindow.title", "帮助主题窗口"},
                  {"topicDisplay.browserTopicPrinter.title", "正在打印主题..."},
                  {"topicDisplay.browserTopicPrinter.label", "正在打印:  "},
                  {"topicDisplay.browserTopicPrinter.cancel", "取消(&C)"},
                  {"topicDisplay.aLinkPopup.title", "已找到主题"},
                  {"topicDisplay.aLinkPopup.prompt", "选择主题再单击“显示”(&S)"},
                  {"topicDisplay.aLinkPopup.display", "显示(&D)"},
                  {"topicDisplay.aLinkPopup.cancel", "取消(&C)"},
                  {"topicDisplay.aLinkPopup.notopics", "未找到主题"},
                  {"aboutbox.title", "关于帮助"},
                  {"aboutbox.namestring", "Oracle 的 Java 帮助"},
                  {"aboutbox.copyright", "版权所有 (c) 1997-2008, Oracle。"},
                  {"aboutbox.ok", "确定(&O)"},
                  {"version.start", "版本"},
                  {"version.development", "开发版"},
                  {"version.prealpha", "Alpha 之前版"},
                  {"version.alpha", "Alpha 版"},
                  {"version.beta", "Beta 版"},
                  {"version.limited", "有限正式版"},
                  {"version.production", "正式版"},
                  {"helponhelp.title", "关于帮助的帮助"},
                  {"cshmanager.popuptext", "帮助"},
                  {"navigator.glossaryNavigator.default_label", "词汇表"},
                  {"navigator.favoritesNavigator.default_label", "收藏夹"}
    };

   //********************************************************************
   //
   // Operations
   //
   //********************************************************************

   //-------------------------------------------------------------------------
   // getContents
   /**
     * Intructs the bundle to return the list of resources it handles.
    **/
   @Override
   public Object[][] getContents()
   {
      // Gives back the array held in the field, with no copy. ListResourceBundle reads it once to
      // fill its lookup map, so later changes to the array are not reflected in lookups from a
      // bundle that is already loaded.
      return _contents;
   }
   //-------------------------------------------------------------------------
}

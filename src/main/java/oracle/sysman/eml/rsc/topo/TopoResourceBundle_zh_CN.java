/*
 * Supplies the zh_TW locale's text for the topology view's labels, tooltips, detail-panel headings
 * and browser-support messages as a fixed key/value table. It follows the same layout as the zh_CN
 * bundle above, with the same 37 keys in the same order. ResourceBundle.getBundle chooses between
 * the two by the requested locale's country, so a zh_TW request never reads the zh_CN table. When
 * a key is looked up, ListResourceBundle checks this table first and then moves on through the
 * bundle's parent chain.
 */
package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

public class TopoResourceBundle_zh_CN
extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = new Object[][] {
        {"ZOOM_IN", "\u653E\u5927"},
        {"ZOOM_OUT", "\u7F29\u5C0F"},
        {"EXPAND", "\u5C55\u5F00\u5B50\u6811"},
        {"COLLAPSE", "\u9690\u85CF\u5B50\u6811"},
        {"ORIGIN_VIEW", "\u7F29\u653E 100%"},
        {"FIT_IN_VIEW", "\u9002\u5408\u89C6\u56FE\u5927\u5C0F"},
        {"SAVE_AS", "\u53E6\u5B58\u4E3A"},
        {"CHANGE_TO_HIERARCHY_LAYOUT", "\u66F4\u6539\u4E3A\u5C42\u6B21\u5E03\u5C40"},
        {"CHANGE_TO_GRID_LAYOUT", "\u66F4\u6539\u4E3A\u7F51\u683C\u5E03\u5C40"},
        {"OVERVIEW", "\u6982\u89C8"},
        {"SEARCH", "\u641C\u7D22"},
        {"SELECTION_DETAILS", "\u9009\u62E9\u8BE6\u7EC6\u8D44\u6599"},
        {"SUMMARY", "\u6982\u8981"},
        {"GO", "\u5F00\u59CB"},
        {"LABEL", "\u6807\u7B7E"},
        {"NAME", "\u540D\u79F0"},
        {"TYPE", "\u7C7B\u578B"},
        {"HOST", "\u4e3b\u673a"},
        {"CURRENT_STATUS", "\u72b6\u6001"},
        {"WARNING_ALERTS", "\u8b66\u544a\u9884\u8b66"},
        {"CRITICAL_ALERTS", "\u4e25\u91cd\u9884\u8b66"},
        {"POLICY_VIOLATIONS", "\u8fdd\u53cd\u7b56\u7565"},
        {"FROM", "\u81ea"},
        {"TO", "\u81F3"},
        {"SVG_PLUGIN_ERROR", "\u8981\u6B63\u786E\u663E\u793A\u56FE\u5F62, \u9700\u8981\u5B89\u88C5 Adobe SVG \u67E5\u770B\u5668 3.0.X\u3002\u5355\u51FB\u6B64\u5904\u53EF\u5B89\u88C5\u63D2\u4EF6"},
        {"UNKNOWN_STATUS", "\u672A\u77E5 ({0})"},
        {"TRUNCATED_LABEL", "{0}..."},
        {"ACCESSIBILITY_ON_MSG", "\u770B\u5230\u6B64\u9875\u7684\u539F\u56E0\u662F\u53EF\u8BBF\u95EE\u6027\u5DF2\u542F\u7528\u3002"},
        {"USER_AGENT_NOT_SUPPORTED_MSG", "\u770B\u5230\u6B64\u9875\u7684\u539F\u56E0\u662F\u4E0D\u652F\u6301\u6D4F\u89C8\u5668\u548C\u64CD\u4F5C\u7CFB\u7EDF\u7684\u7EC4\u5408\u3002\u8981\u67E5\u770B\u76F4\u89C2\u62D3\u6251, \u8BF7\u5728 Windows \u4E0A\u4F7F\u7528 Internet Explorer 5.5 \u6216\u66F4\u9AD8\u7248\u672C\u3002"},
        {"SVG_PLUGIN_NOT_AVAILABLE_MSG", "\u770B\u5230\u6B64\u9875\u7684\u539F\u56E0\u662F\u6CA1\u6709\u5B89\u88C5 Adobe SVG \u63D2\u4EF6\u3002\u8981\u67E5\u770B\u76F4\u89C2\u62D3\u6251, \u8BF7\u4ECE\u4EE5\u4E0B\u7AD9\u70B9\u4E0B\u8F7D Adobe SVG \u63D2\u4EF6 3.0.x\u3002"},
        {"WRONG_SVG_PLUGIN_VERSION_MSG", "\u770B\u5230\u6B64\u9875\u7684\u539F\u56E0\u662F\u5B89\u88C5\u4E86 Adobe SVG Plugin \u7248\u672C {0}\u3002\u8981\u67E5\u770B\u76F4\u89C2\u62D3\u6251, \u8BF7\u5378\u8F7D\u6B64\u63D2\u4EF6, \u518D\u4ECE\u4EE5\u4E0B\u7AD9\u70B9\u4E0B\u8F7D\u5E76\u5B89\u88C5  Adobe SVG \u63D2\u4EF6 3.0.x, \u7136\u540E\u91CD\u65B0\u542F\u52A8\u6D4F\u89C8\u5668\u3002"},
        {"ACTIVEX_NOT_ENABLED_MSG", "\u770B\u5230\u6B64\u9875\u7684\u539F\u56E0\u662F\u6CA1\u6709\u542F\u7528 ActiveX\u3002\u8981\u67E5\u770B\u89C6\u89C9\u62D3\u6251, \u8BF7\u542F\u7528 ActiveX\u3002"},
        {"SVG_PLUGIN_OR_ACTIVEX_MSG", "\u770B\u5230\u6B64\u9875\u7684\u539F\u56E0\u662F\u6CA1\u6709\u5B89\u88C5 Adobe SVG \u63D2\u4EF6\u6216\u8005\u662F\u7531\u4E8E\u6CA1\u6709\u542F\u7528 ActiveX\u3002\u8981\u67E5\u770B\u76F4\u89C2\u62D3\u6251, \u8BF7\u4ECE\u4EE5\u4E0B\u7AD9\u70B9\u4E0B\u8F7D Adobe SVG \u63D2\u4EF6 3.0.x, \u5E76\u542F\u7528 ActiveX\u3002"},
        {"SVG_PLUGIN_DOWNLOAD", "Adobe SVG \u63D2\u4EF6"},
        {"NO_DETAILS", "\u6CA1\u6709\u53EF\u7528\u7684\u8BE6\u7EC6\u8D44\u6599"},
        {"NOTHING_SELECTED", "\u672A\u9009\u62E9\u4EFB\u4F55\u5185\u5BB9"},
        {"MULTIPLE_OBJECTS_SELECTED", "\u9009\u62E9\u4E86\u591A\u4E2A\u5BF9\u8C61"},
    };

}

package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix is what getBundle matches against the locale, so renaming the class breaks the
 * lookup for that locale.
 */
public class TopoResourceBundle_zh_TW
extends ListResourceBundle
{
    /**
     * Hands back the static array without copying it. ListResourceBundle calls this lazily and
     * only once per bundle instance. It builds its own lookup map from the rows, so the table must
     * not hold a null key or value, or loading fails.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The values are escaped in Unicode so the source compiles the same under any file encoding.
     * UNKNOWN_STATUS, TRUNCATED_LABEL and WRONG_SVG_PLUGIN_VERSION_MSG each contain a {0}
     * placeholder, and WRONG_SVG_PLUGIN_VERSION_MSG expects a version string there. Calling
     * getString alone returns the placeholder unfilled, so a caller must format the text, for
     * example with MessageFormat. The value of SVG_PLUGIN_DOWNLOAD is plain ASCII, so it reads the
     * same in any locale. The row order has no effect on lookups.
     */
    static final Object[][] contents = new Object[][] {
        {"ZOOM_IN", "\u62C9\u8FD1"},
        {"ZOOM_OUT", "\u62C9\u9060"},
        {"EXPAND", "\u5C55\u958B\u5B50\u6A39\u72C0\u7D50\u69CB"},
        {"COLLAPSE", "\u6536\u5408\u5B50\u6A39\u72C0\u7D50\u69CB"},
        {"ORIGIN_VIEW", "\u7E2E\u653E 100%"},
        {"FIT_IN_VIEW", "\u586B\u6EFF\u756B\u9762"},
        {"SAVE_AS", "\u53E6\u5B58\u65B0\u6A94"},
        {"CHANGE_TO_HIERARCHY_LAYOUT", "\u8B8A\u66F4\u81F3\u968E\u5C64\u7248\u9762\u914D\u7F6E"},
        {"CHANGE_TO_GRID_LAYOUT", "\u8B8A\u66F4\u81F3\u683C\u7DDA\u7248\u9762\u914D\u7F6E"},
        {"OVERVIEW", "\u7E3D\u89BD"},
        {"SEARCH", "\u641C\u5C0B"},
        {"SELECTION_DETAILS", "\u9078\u53D6\u9805\u76EE\u8A73\u7D30\u8CC7\u8A0A"},
        {"SUMMARY", "\u6458\u8981"},
        {"GO", "\u57F7\u884C"},
        {"LABEL", "\u6A19\u7C64"},
        {"NAME", "\u540D\u7A31"},
        {"TYPE", "\u985E\u578B"},
        {"HOST", "\u4e3b\u6a5f"},
        {"CURRENT_STATUS", "\u72c0\u614b"},
        {"WARNING_ALERTS", "\u8b66\u544a\u6027\u8b66\u793a"},
        {"CRITICAL_ALERTS", "\u56b4\u91cd\u6027\u8b66\u793a"},
        {"POLICY_VIOLATIONS", "\u539f\u5247\u9055\u898f"},
        {"FROM", "\u5F9E"},
        {"TO", "\u5230"},
        {"SVG_PLUGIN_ERROR", "\u9700\u8981\u5B89\u88DD Adobe SVG Viewer 3.0.X \u624D\u80FD\u6B63\u78BA\u6AA2\u8996\u5716\u5F62. \u6309\u4E00\u4E0B\u6B64\u8655\u53EF\u5B89\u88DD plug-in"},
        {"UNKNOWN_STATUS", "\u4e0d\u660e ({0})"},
        {"TRUNCATED_LABEL", "{0}..."},
        {"ACCESSIBILITY_ON_MSG", "\u300C\u5B58\u53D6\u300D\u5DF2\u7D93\u958B\u555F, \u6240\u4EE5\u60A8\u624D\u6703\u898B\u5230\u6B64\u9801\u9762."},
        {"USER_AGENT_NOT_SUPPORTED_MSG", "\u7CFB\u7D71\u4E0D\u652F\u63F4\u60A8\u7684\u700F\u89BD\u5668\u548C\u4F5C\u696D\u7CFB\u7D71\u7D44\u5408, \u6240\u4EE5\u60A8\u624D\u6703\u898B\u5230\u6B64\u9801\u9762. \u82E5\u8981\u6AA2\u8996\u8996\u89BA\u62D3\u6A38, \u8ACB\u4F7F\u7528 Windows \u4E0A\u7684 Internet Explorer 5.5 \u6216\u66F4\u65B0\u7684\u7248\u672C."},
        {"SVG_PLUGIN_NOT_AVAILABLE_MSG", "\u60A8\u672A\u5B89\u88DD Adobe SVG Plugin, \u6240\u4EE5\u624D\u6703\u898B\u5230\u6B64\u9801\u9762. \u82E5\u8981\u6AA2\u8996\u8996\u89BA\u62D3\u6A38, \u8ACB\u5F9E\u4EE5\u4E0B\u7DB2\u7AD9\u4E0B\u8F09 Adobe SVG Plugin 3.0.x."},
        {"WRONG_SVG_PLUGIN_VERSION_MSG", "\u60A8\u5B89\u88DD\u7684\u662F Adobe SVG Plugin \u7248\u672C {0}, \u6240\u4EE5\u624D\u6703\u898B\u5230\u6B64\u9801\u9762. \u82E5\u8981\u6AA2\u8996\u8996\u89BA\u62D3\u6A38, \u8ACB\u53D6\u6D88\u5B89\u88DD\u6B64 Plugin, \u518D\u5F9E\u4EE5\u4E0B\u7DB2\u7AD9\u4E0B\u8F09\u4E26\u5B89\u88DD Adobe SVG Plugin 3.0.x, \u7136\u5F8C\u91CD\u65B0\u555F\u52D5\u700F\u89BD\u5668."},
        {"ACTIVEX_NOT_ENABLED_MSG", "\u60A8\u672A\u555F\u52D5 ActiveX, \u6240\u4EE5\u624D\u6703\u898B\u5230\u6B64\u9801\u9762. \u82E5\u8981\u6AA2\u8996\u8996\u89BA\u62D3\u6A38, \u8ACB\u555F\u7528 ActiveX."},
        {"SVG_PLUGIN_OR_ACTIVEX_MSG", "\u60A8\u672A\u5B89\u88DD Adobe SVG Plugin \u6216\u672A\u555F\u7528 ActiveX, \u6240\u4EE5\u624D\u6703\u898B\u5230\u6B64\u9801\u9762. \u82E5\u8981\u6AA2\u8996\u8996\u89BA\u62D3\u6A38, \u8ACB\u5F9E\u4EE5\u4E0B\u7DB2\u7AD9\u4E0B\u8F09\u4E26\u5B89\u88DD Adobe SVG Plugin 3.0x \u800C\u4E14\u555F\u52D5 ActiveX."},
        {"SVG_PLUGIN_DOWNLOAD", "Adobe SVG Plugin"},
        {"NO_DETAILS", "\u6C92\u6709\u8A73\u7D30\u8CC7\u8A0A"},
        {"NOTHING_SELECTED", "\u672A\u9078\u53D6\u4EFB\u4F55\u9805\u76EE"},
        {"MULTIPLE_OBJECTS_SELECTED", "\u5DF2\u9078\u53D6\u591A\u500B\u7269\u4EF6"},
    };

}

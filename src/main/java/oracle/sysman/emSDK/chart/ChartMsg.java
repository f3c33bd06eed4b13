/*
 * Supplies the base English chart messages as a ListResourceBundle, keyed by numeric codes and by
 * names. ResourceBundle lookup uses this table whenever no language-specific bundle for the
 * requested locale exists or that bundle lacks a key.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * This class contains default English translations for messages that are used
 * by Charts.  If the end user provides a different set of localized text, these
 * messages will be overriden.
 */
public class ChartMsg extends ListResourceBundle implements ChartMsgID
{

    /**
     * A public no-argument constructor is needed because ResourceBundle.getBundle creates the
     * bundle by reflection.
     */
    public ChartMsg()
    {
    }

    /**
     * ListResourceBundle calls this to build its key lookup, so the returned array must hold only
     * key/value pairs.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a {key, value} pair with a String key that must be unique. Locale variants reuse
     * these same keys, so renaming one here breaks lookups in every language that relies on it.
     */
    static final Object contents[][] = {
        {
        "5001", "No data is currently available."
        },         {
        "5002", "Slice"
        },         {
        "5003", "Value"
        },         {
        "5004", "Time"
        },         {
        "5005", "Text Description of Chart Titled: {0}"
        },         {
        "5006", "Warning"
        },         {
        "5007", "Critical"
        },         {
        "5008", "Second"
        },         {
        "5009", "Minute"
        },         {
        "5010", "Hour"
        },         {
        "5011", "Day"
        },         {
        "5012", "Month"
        },         {
        "5013", "Year"
        },         {
        "5014", "Unable to obtain Agent location for target {0}.  You may not currently be logged in."
        },         {
        "CHART_ALT_TEXT", "Chart Titled: {0}"
        },         {
        "CHART_ALT_TEXT_NOT_TITLE", "Chart"
        },         {
        "TEXT_DESCRIPTION_NO_TITLE", "Text Description of Chart"
        },         {
        "TITLE", "Title"
        },         {
        "SUBTITLE", "Subtitle"
        },         {
        "CHART_TYPE", "Chart Type"
        },         {
        "ORIENTATION", "Orientation"
        },         {
        "VERTICAL", "Vertical"
        },         {
        "HORIZONTAL", "Horizontal"
        },         {
        "BAR_CHART", "Bar Chart"
        },         {
        "PIE_CHART", "Pie Chart"
        },         {
        "TIME_SERIES_CHART", "Time-Series Chart"
        },         {
        "TIME_SERIES_BAR_CHART", "Time-Series Bar Chart"
        },         {
        "UNHANDLED_EXCEPTION", "Unhandled exception during generation of chart {0}."
        },         {
        "UNHANDLED_EXCEPTION_NO_TITLE", "Unhandled exception during chart generation."
        },         {
        "CHART_DATA", "Chart Data"
        },         {
        "CHART_PROPERTIES", "Chart Properties"
        }
    };

}

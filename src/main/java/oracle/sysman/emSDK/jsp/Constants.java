/*
 * Attribute keys shared by the tags and beans of this JSP package. Each entry pairs a string name
 * with the AttributeKey built from it by AttributeKey.getAttributeKey, so a tag can store a value
 * under a key and a bean can read it back with the same key object. ChoiceTag stores the options
 * binding under OPTIONS_ATTR and ChoiceBean reads it from there while rendering.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.AttributeKey;

public class Constants 
{
    /**
     * The _KEY string is the attribute name; the AttributeKey made from it is what
     * setAttributeValue and getAttributeValue calls take.
     */
    public static final String CHART_NAME_KEY = "chartName";
    public static final AttributeKey CHART_NAME_ATTR = AttributeKey.getAttributeKey(CHART_NAME_KEY);

    public static final String RESOURCE_BUNDLE_KEY = "resourceBundle";
    public static final AttributeKey RESOURCE_BUNDLE_ATTR = AttributeKey.getAttributeKey(RESOURCE_BUNDLE_KEY);

    public static final String ERROR_TABLE_KEY = "errorTable";
    public static final AttributeKey ERROR_TABLE_ATTR = AttributeKey.getAttributeKey(ERROR_TABLE_KEY);

    public static final String ERROR_TABLE_DESTINATIONS_KEY = "errorTableDestinations";
    public static final AttributeKey ERROR_TABLE_DESTINATIONS_ATTR = AttributeKey.getAttributeKey(ERROR_TABLE_DESTINATIONS_KEY);

    public static final String OPTIONS_KEY = "options";
    /**
     * ChoiceBean.render throws a RuntimeException unless this attribute holds a BoundValue that
     * resolves to non-null; each element of that value becomes one option.
     */
    public static final AttributeKey OPTIONS_ATTR = AttributeKey.getAttributeKey(OPTIONS_KEY);

    public static final String SELECTED_VALUES_KEY = "selectedValues";
    public static final AttributeKey SELECTED_VALUES_ATTR = AttributeKey.getAttributeKey(SELECTED_VALUES_KEY);

    /**
     * Name "dataSrcKey"; DATASRC_KEY further down is a different name, "emTableDataSrc", so the
     * two are distinct keys.
     */
    public static final String DATASRC_KEY_KEY = "dataSrcKey";
    public static final AttributeKey DATASRC_KEY_ATTR = AttributeKey.getAttributeKey(DATASRC_KEY_KEY);
    
    // Chart Window Size
    public static final String WINDOW_WIDTH_KEY = "windowWidth";
    public static final AttributeKey WINDOW_WIDTH_ATTR = AttributeKey.getAttributeKey(WINDOW_WIDTH_KEY);
    public static final String WINDOW_HEIGHT_KEY = "windowHeight";
    public static final AttributeKey WINDOW_HEIGHT_ATTR = AttributeKey.getAttributeKey(WINDOW_HEIGHT_KEY);  
    
    // Graph Viewport Size
    public static final String VIEWPORT_WIDTH_KEY = "viewportWidth";
    public static final AttributeKey VIEWPORT_WIDTH_ATTR = AttributeKey.getAttributeKey(VIEWPORT_WIDTH_KEY);
    public static final String VIEWPORT_HEIGHT_KEY = "viewportHeight";
    public static final AttributeKey VIEWPORT_HEIGHT_ATTR = AttributeKey.getAttributeKey(VIEWPORT_HEIGHT_KEY);    

    public static final String STACKED_KEY = "stacked";
    public static final AttributeKey STACKED_ATTR = AttributeKey.getAttributeKey(STACKED_KEY);
    
    public static final String HIDE_X_LABELS_KEY = "hideXLabels";
    public static final AttributeKey HIDE_X_LABELS_ATTR = AttributeKey.getAttributeKey(HIDE_X_LABELS_KEY);

    public static final String LEGEND_COLUMNS_KEY = "legendColumns";
    public static final AttributeKey LEGEND_COLUMNS_ATTR = AttributeKey.getAttributeKey(LEGEND_COLUMNS_KEY);

    public static final String UPDATE_INTERVAL_KEY = "updateInterval";
    public static final AttributeKey UPDATE_INTERVAL_ATTR = AttributeKey.getAttributeKey(UPDATE_INTERVAL_KEY);

    public static final String PRESERVE_ASPECT_RATIO_KEY = "preserveAspectRatio";
    public static final AttributeKey PRESERVE_ASPECT_RATIO_ATTR = AttributeKey.getAttributeKey(PRESERVE_ASPECT_RATIO_KEY);

    public static final String LEGEND_POS_KEY = "legendPos";
    public static final AttributeKey LEGEND_POS_ATTR = AttributeKey.getAttributeKey(LEGEND_POS_KEY);

    /**
     * Name "emTableDataSrc", separate from DATASRC_KEY_KEY above.
     */
    public static final String DATASRC_KEY = "emTableDataSrc";
    public static final AttributeKey DATASRC_ATTR = AttributeKey.getAttributeKey(DATASRC_KEY);

    public static final String COPY_PARAMS_KEY = "copyParams";
    public static final AttributeKey COPY_PARAMS_ATTR = AttributeKey.getAttributeKey(COPY_PARAMS_KEY);
    
    public static final String IS_MOBILE_KEY = "isMobile";
    public static final AttributeKey IS_MOBILE_ATTR = AttributeKey.getAttributeKey(IS_MOBILE_KEY);
    
    public static final String NO_DEFAULT_FORMATTING_KEY = "noDefaultFormatting";
    public static final AttributeKey NO_DEFAULT_FORMATTING_ATTR = AttributeKey.getAttributeKey(NO_DEFAULT_FORMATTING_KEY);
    
    /**
     * From here on the key objects drop the _ATTR suffix: TOPO_PAGE_TYPE is the AttributeKey and
     * TOPO_PAGE_TYPE_KEY its name.
     */
    public static final String TOPO_PAGE_TYPE_KEY = "topoPageType";
    public static final AttributeKey TOPO_PAGE_TYPE = AttributeKey.getAttributeKey(TOPO_PAGE_TYPE_KEY);

    /**
     * Each of these is a separate attribute name, so a value stored under one is not seen under
     * another.
     */
    public static final String KEY_PARAMETERS_KEY = "keyParameters";
    public static final AttributeKey KEY_PARAMETERS = AttributeKey.getAttributeKey(KEY_PARAMETERS_KEY);
    public static final String SUMMARY_KEY = "summary";
    public static final AttributeKey SUMMARY = AttributeKey.getAttributeKey(SUMMARY_KEY);
    public static final String REFRESH_EVENT_KEY = "refreshEvent";
    public static final AttributeKey REFRESH_EVENT = AttributeKey.getAttributeKey(REFRESH_EVENT_KEY);
    public static final String HIDE_CONTROL_KEY = "hideControl";
    public static final AttributeKey HIDE_CONTROL = AttributeKey.getAttributeKey(HIDE_CONTROL_KEY);
    public static final String HIDE_SEARCH_KEY = "hideSearch";
    public static final AttributeKey HIDE_SEARCH = AttributeKey.getAttributeKey(HIDE_SEARCH_KEY);
    public static final String HIDE_SELECTION_DETAILS_KEY = "hideSelectionDetails";
    public static final AttributeKey HIDE_SELECTION_DETAILS = AttributeKey.getAttributeKey(HIDE_SELECTION_DETAILS_KEY);
    public static final String HIDE_SUMMARY_KEY = "hideSummary";
    public static final AttributeKey HIDE_SUMMARY = AttributeKey.getAttributeKey(HIDE_SUMMARY_KEY);

    /**
     * Plain width and height names, separate from the window and viewport sizes above; a value
     * under WIDTH is not seen under WINDOW_WIDTH_ATTR or VIEWPORT_WIDTH_ATTR.
     */
    public static final String WIDTH_KEY = "width"; 
    public static final AttributeKey WIDTH = AttributeKey.getAttributeKey(WIDTH_KEY); 
    public static final String HEIGHT_KEY = "height"; 
    public static final AttributeKey HEIGHT = AttributeKey.getAttributeKey(HEIGHT_KEY); 

}

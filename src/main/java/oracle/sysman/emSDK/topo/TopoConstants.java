package oracle.sysman.emSDK.topo;

import java.awt.Color;

/**
 *  <p>
 *  This class defines all relevant constants with respect to configury a topology graph.
 *  These values are default values and can be changed for the graph being constructed.
 * </p>
 */

public final class TopoConstants {

    /**
     * The private constructor keeps this holder of static constants from being instantiated;
     * together with final, it also cannot be subclassed.
     */
    private TopoConstants(){}

    /**
     *  Topo Model Attribute Name For Page Type
     */
    public static final String TOPO_PAGE_TYPE = "topoPageType";

    /**
     *  Topo Model Attribute Name For Label
     */
    public static final String MODEL_LABEL = "modelLabel";

    /**
     *  Topo Model Attribute Name For GUID
     */
    public static final String GUID = "GUID";

    /**
     *  Topo Model Attribute Name For Target Name
     */
    public static final String TARGET_NAME = "targetName";

    /**
     *  Topo Model Attribute Name For Target Type
     */
    public static final String TYPE_DISPLAY_NAME = "typeDisplayName";
    
    /**
     *  Internal ID assigned by the Graph
     */
    public static final String INTERNAL_ID = "id";

    /**
     *  Highlighted property for Drawable elements
     */
    public static final String HIGHLIGHTED = "highlighted";

    /**
     *  Selected property for Drawable elements
     */
    public static final String SELECTED = "selected";
    
    /**
     *  Attribute Category Status
     */
    public static final int ATTR_CATEGORY_STATUS = 1;

    /**
     *  Attribute Category Configuration
     */
    public static final int ATTR_CATEGORY_CONFIGURATION = 2;

    /**
     *  Attribute Category Performance
     */
    public static final int ATTR_CATEGORY_PERFORMANCE = 3;

    /**
     *  Attribute Visible
     */
    public static final int ATTR_VISIBLE = 0;

    /**
     *  Attribute is invisible in the detail view
     */
    public static final int ATTR_INVISIBLE = 1;

    /**
     *  Attribute is visible in the tooltip
     */
    public static final int ATTR_TOOLTIP_VISIBLE = 2;

    /**
     *  Attribute is visible in the detail view
     */
    public static final int ATTR_DETAIL_VISIBLE = 3;

    /**
     *  Command type system command
     */
    public static final int SYSTEM_COMMAND_TYPE = 0;

    /**
     *  Command type framework command
     */
    public static final int FRAMEWORK_COMMAND_TYPE = 1;

    /**
     *  Command type URL based command
     */
    public static final int URL_COMMAND_TYPE = 2;

    /**
     *  Graph ID for transmitting through request parameters
     */
    public static final String GRAPH_ID_NAME = "graphID";

    /**
     *  Object ID for transmitting through request parameters
     */
    public static final String OBJECT_ID_NAME = "objectID";

    /**
     *  Name of a Topology command object for encoding.
     */
    public static final String NAME = "name";

    /**
     *  Object Type as required by internal protocol
     */
    public static final String OBJECT_TYPE_NAME = "objectType";

    /**
     *  Tooltip String
     */
    public static final String TOOLTIP_NAME = "tooltip";

    /**
     *  OnMouseOver handler
     */
    public static final String ON_MOUSE_OVER_NAME = "onmouseover";

    /**
     *  OnMouseDown handler
     */
    public static final String ON_MOUSE_DOWN_NAME = "onmousedown";

    /**
     *  SolidLink value for LinkStyle attribute
     */
    public static final String SOLID_LINK = "solidLink";

    /**
     *  DashLink to indicate a containment relationship
     */
    public static final String DASH_LINK = "dashLink";

    /**
     *  HighlightLink indicate a separate link key
     */
    public static final String HIGHLIGHT_LINK = "highlightLink";

    /**
     *  Default color used for highlighting an object
     */
    public static final Color HIGHLIGHT_COLOR = new Color(0x66, 0x99, 0xFF, 0x80);

    /**
     *  Default size for highlighting an outline shape
     */
    public static final float HIGHLIGHT_SIZE = 4;

    /**
     * Hierarchical Layout mode
     */
    public static final int HIERARCHICAL_LAYOUT_MODE = 0;

    /**
     * Grid Layout mode
     */
    public static final int GRID_LAYOUT_MODE = 1;

    /**
     * Bus Layout mode
     */
    public static final int BUS_LAYOUT_MODE = 2;

    /**
     * Top Down Layout
     */
    public static final int LAYOUT_DIRECTION_TOP_DOWN = 0;

    /**
     * Left Right Layout
     */
    public static final int LAYOUT_DIRECTION_LEFT_RIGHT = 1;

    /** Change layout command
     */
    public static final String CHANGE_LAYOUT = "changeLayout";

    /** Layout parameter: new layout mode
     */
    public static final String LAYOUT = "layout";

    /** Layout parameter: direction
     */
    public static final String LAYOUT_DIRECTION = "layoutDirection";
    
    /**
     * Default grid layout cell padding for each cell
     */
    public final static float GRID_CELL_MARGIN = 21.0F;

    /**
     * Refresh command
     */
    public static final String REFRESH = "refresh";

    /**
     * Expand command
     */
    public static final String EXPAND = "expand";

    /**
     * Collapse command
     */
    public static final String COLLAPSE = "collapse";

    /**
     * Expand/Collapse decoration key
     */
    public static final String EXPAND_COLLAPSE_DECORATION = "expandCollapseDecoration";

    /**
     * Status decoration key
     */
    public static final String STATUS_DECORATION = "statusDecoration";

    /**
     * Style attribute for a Drawable
     */
    public static final String STYLE_ATTRIBUTE_NAME = "style";

    /**
     * LinkStyle attribute for a Drawable
     */
    public static final String LINK_STYLE_ATTRIBUTE_NAME = "linkStyle";

    /**
     * Request parameter name for current graph zoom factor (a floating point value)
     */
    public static final String ZOOM_LEVEL = "zl";

    /**
     * Request parameter name for current graph pan (translation x)
     */
    public static final String PAN_X = "px";

    /**
     * Request parameter name for current graph pan (translation y)
     */
    public static final String PAN_Y = "py";

    /**
     * Request parameter name for current graph selected objects' IDs
     */
    public static final String SELECTED_OBJECT_IDS = "sIDs";

    /**
     * Request parameter name for whether HTML drag and drop is enabled
     */
    public static final String DRAG_AND_DROP_ENABLED = "dde";

    /**
     * Request parameter name for whether supporting multiple selection details are enabled
     */
    public static final String MULTIPLE_SELECTION_DETAILS_SUPPORTED  = "msd";

    /**
     * Request parameter name for the initial starting x value of the swimlane if web services are used
     */
    public static final String X0  = "x0";

    /**
     * Request parameter name for the initial starting y value of the swimlane if web services are used
     */
    public static final String Y0  = "y0";

    /**
     * Default host frame title text color
     */
    public static final Color HOST_FRAME_TITLE_TEXT_COLOR = SubGraph.DARK_TEAL_FRAME_TITLE_TEXT_COLOR;

    /**
     * Default host frame color
     */
    public static final Color HOST_FRAME_COLOR = SubGraph.DARK_TEAL_FRAME_COLOR;

    /**
     * Default host frame background gradient start color
     */
    public static final Color HOST_FRAME_BG_START_COLOR = SubGraph.DARK_TEAL_FRAME_BG_START_COLOR;

    /**
     * Default host frame background gradient end color
     */
    public static final Color HOST_FRAME_BG_END_COLOR = SubGraph.DARK_TEAL_FRAME_BG_END_COLOR;

    /**
     * Default red group frame title text color
     */
    public static final Color RED_GROUP_FRAME_TITLE_TEXT_COLOR = SubGraph.DARK_BLUE_FRAME_TITLE_TEXT_COLOR;

    /**
     * Default red group frame color
     */
    public static final Color RED_GROUP_FRAME_COLOR = SubGraph.DARK_BLUE_FRAME_COLOR;

    /**
     * Default red group frame background gradient start color
     */
    public static final Color RED_GROUP_FRAME_BG_START_COLOR = SubGraph.DARK_BLUE_FRAME_BG_START_COLOR;

    /**
     * Default red group frame background gradient end color
     */
    public static final Color RED_GROUP_FRAME_BG_END_COLOR = SubGraph.DARK_BLUE_FRAME_BG_END_COLOR;

    /**
     * Default config group frame title text color
     */
    public static final Color CONFIG_GROUP_FRAME_TITLE_TEXT_COLOR = SubGraph.LIGHT_BROWN_FRAME_TITLE_TEXT_COLOR;

    /**
     * Default config group frame color
     */
    public static final Color CONFIG_GROUP_FRAME_COLOR = SubGraph.LIGHT_BROWN_FRAME_COLOR;

    /**
     * Default config group frame background gradient start color
     */
    public static final Color CONFIG_GROUP_FRAME_BG_START_COLOR = SubGraph.LIGHT_BROWN_FRAME_BG_START_COLOR;

    /**
     * Default config group frame background gradient end color
     */
    public static final Color CONFIG_GROUP_FRAME_BG_END_COLOR = SubGraph.LIGHT_BROWN_FRAME_BG_END_COLOR;

    /**
     * Default group frame title text color
     */
    public static final Color GROUP_FRAME_TITLE_TEXT_COLOR = SubGraph.DARK_PURPLE_FRAME_TITLE_TEXT_COLOR;

    /**
     * Default group frame color
     */
    public static final Color GROUP_FRAME_COLOR = SubGraph.DARK_PURPLE_FRAME_COLOR;

    /**
     * Default group frame background gradient start color
     */
    public static final Color GROUP_FRAME_BG_START_COLOR = SubGraph.DARK_PURPLE_FRAME_BG_START_COLOR;

    /**
     * Default group frame background gradient end color
     */
    public static final Color GROUP_FRAME_BG_END_COLOR = SubGraph.DARK_PURPLE_FRAME_BG_END_COLOR;
}

package oracle.sysman.emSDK.topo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** <p>
 *  This class encapsulates information a command contains for the Topology framework to process.
 *  The graph associated with this command and a set of request parameters are provided.
 *  In addition the model objects selected for this command to process are provided.
 *  </p>
 */

public class TopoCommand {

    /**
     *  Built in command to zoom in
     */
    public static final String SDK_ZOOM_IN = "SDK_ZOOM_IN";

    /**
     *  Built in command to zoom out
     */
    public static final String SDK_ZOOM_OUT = "SDK_ZOOM_OUT";

    /**
     *  Built in command to reset to origin
     */
    public static final String SDK_ORIGIN_VIEW = "SDK_ORIGIN_VIEW";

    /**
     *  Built in command to zoom view to fit into the drawing area
     */
    public static final String SDK_FIT_IN_VIEW = "SDK_FIT_IN_VIEW";

    /**
     *  Built in command to change graph layout to hierarchy mode
     */
    public static final String SDK_CHANGE_TO_HIERARCHY_LAYOUT = "SDK_CHANGE_TO_HIERARCHY_LAYOUT";

    /**
     *  Built in command to change graph layout to grid mode
     */
    public static final String SDK_CHANGE_TO_GRID_LAYOUT = "SDK_CHANGE_TO_GRID_LAYOUT";

    /**
     *  Built in command to collapse selected hosts
     */
    public static final String SDK_COLLAPSE = "SDK_COLLAPSE";

    /**
     *  Built in command to expand selected hosts
     */
    public static final String SDK_EXPAND = "SDK_EXPAND";

    /**
     *  Built in command to add link from one node to another
     */
    public static final String SDK_ADD_LINK = "SDK_ADD_LINK";

    /**
     *  Built in command to delete selected nodes
     */
    public static final String SDK_DELETE = "SDK_DELETE";

    /**
     *  Built in command to search nodes of the graph
     */
    public static final String SDK_SEARCH = "SDK_SEARCH";

    /**
     *  Built in command to refresh objects on the graph
     */
    public static final String SDK_REFRESH = "SDK_REFRESH";

    /**
     *  Built in command to update status of objects on the graph
     */
    public static final String SDK_CURRENT_STATUS = "SDK_CURRENT_STATUS";

    /**
     *  Built in command to update state of objects on the graph
     */
    public static final String SDK_UPDATE_STATE = "SDK_UPDATE_STATE";

    /**
     *  Built in command to save current zoom factor to topo state for persistence to next refresh
     */
    public static final String SDK_SAVE_ZOOM = "SDK_SAVE_ZOOM";

    /**
     *  Built in command to save current pan (viewport position) to topo state for persistence to next refresh
     */
    public static final String SDK_SAVE_PAN = "SDK_SAVE_PAN";

    /**
     *  Built in command to save current object selections to topo state for persistence to next refresh
     */
    public static final String SDK_SAVE_SELECTIONS = "SDK_SAVE_SELECTIONS";

    /**
     *  Built in command to perform default TopoDoubleClickCommand for an object.
     */
    public static final String SDK_DOUBLE_CLICK = "SDK_DOUBLE_CLICK";

    /**
     *  Built in command to save current graph representation as a MSV file
     */
    public static final String SDK_SAVE_AS = "SDK_SAVE_AS";

    /**
     *  Built in command to save current graph representation as a SVG file compatible for VISIO
     */
    public static final String SDK_SAVE_AS_VISIO_SVG = "SDK_SAVE_AS_VISIO_SVG";

    ///////////////////////////////////////////////////////////////////////////////////////////

    private String commandID;
    /**
     * Each field stays null until its setter is called. toString tolerates null params and
     * modelObjects but prints "null" for an unset commandID.
     */
    private Graph graph;
    /**
     * This holds the caller's list itself, not a copy, so later changes by the caller are visible
     * through getModelObjects.
     */
    private List modelObjects;
    /**
     * Keys are printed by toString, and each value is cast to String[], as in a servlet request
     * parameter map.
     */
    private Map params;

    ///////////////////////////////////////////////////////////////////////////////////////////

    /**
     *  Gets the command ID.
     *  @return the command ID
     */
    public String getCommandID() {
        return commandID;
    }

    /**
     *  Sets the command ID.
     *  @param commandID the command ID
     */
    public void setCommandID(String commandID) {
        this.commandID = commandID;
    }

    /**
     *  Gets the target graph associated with this command
     *  @return the graph associated with this command
     */
    public Graph getGraph() {
        return graph;
    }

    /**
     *  Sets the target graph associated with this command
     *  @param graph the graph associated with this command
     */
    public void setGraph(Graph graph) {
        this.graph = graph;
    }

    /**
     *  Gets all model objects selected for this command to be performed. This can be zero or more elements.
     *  For command objects supporting DrillDetailCommand, the elements of the list must derive from Node.
     *  @return the list of model objects
     */
    public List getModelObjects() {
        // This returns the stored reference, so callers that modify the list modify this command's
        // selection.
        return modelObjects;
    }

    /**
     *  Sets all model objects selected for this command to be performed. This can be zero or more elements.
     *  For command objects supporting DrillDetailCommand, the elements of the list must derive from Node.
     *  @param list the list of model objects
     */
    public void setModelObjects(List list) {
        // The list is kept by reference with no check, so null is accepted and getModelObjects
        // then returns null.
        this.modelObjects = list;
    }

    /**
     *  Gets all parameters attached with this command
     *  @return the parameter map
     */
    public Map getParams() {
        // This returns the stored map itself, which may be null if setParams was never called.
        return params;
    }

    /**
     *  sets all parameters attached with this command
     *  @param map the  parameter map
     */
    public void setParams(Map map) {
        // The map is stored without validation. toString relies on every value being a non-null
        // String[].
        this.params = map;
    }

    /**
     *  Gets a string representation for debugging purpose.
     *  @return a descriptive string for debugging purpose
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TopoCommand: commandID = " + commandID + "\n");
        // With no parameters attached, the parameter section is left out of the output.
        if (params != null) {
            Iterator itr = params.keySet().iterator();
            while (itr.hasNext()) {
                Object key = itr.next();
                String paramVal = "";
                // A value that is not a String[] causes a ClassCastException here, and a null
                // value causes a NullPointerException on the length read below.
                String v[] = (String[])params.get(key);
                // The elements are joined with no separator, so {"a", "b"} prints as "ab" and an
                // empty array prints as an empty value.
                for (int i = 0; i < v.length; i++)
                    paramVal += v[i];
                sb.append("command parameter: key = " + key + "  value = " + paramVal + "\n");
            }
        }
        // Each model object is printed through its own toString, one per line, in list order.
        if (modelObjects != null) {
            Iterator itr = modelObjects.iterator();
            while (itr.hasNext())
                sb.append("command object id: " + itr.next() + "\n");
        }
        return sb.toString();
    }
}

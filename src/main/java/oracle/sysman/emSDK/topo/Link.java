package oracle.sysman.emSDK.topo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;

/**
 * 
 * 
 *         This class represents a Link on a Topology graph. It maintains the
 *         relationship between two related nodes. It has both a to Node and a
 *         from Node. There is a direction associated with the data. It contains
 *         information on how to render the Link UI. Either as a solid line or
 *         a dashed line.
 */

public class Link extends ModelObject
{
    /*
     * constants to indicate the relationship type between two Nodes. These
     * constant values define how the relationship will be viewable from the
     * UserInterface (or LookAndFeel - L&F) point of view.
     * 
     */
    // solid line
    public static final int SOLID_LINK_TYPE = 0;

    // dashed line
    public static final int DASHED_LINK_TYPE = 1;

    public static final float DEFAULT_LINK_WIDTH = 1.0f;

    /**
     * Default link color with RGB components 0x03, 0x37, 0x63.
     */
    public static final Color DEFAULT_LINK_COLOR = new Color(0x03, 0x37, 0x63);

    /**
     * Links are directional by default.
     */
    private boolean m_directional = true;

    /** the LookAndFeel type */
    private int m_uiType = SOLID_LINK_TYPE;

    /** the LookAndFeel width */
    private float m_linkWidth = DEFAULT_LINK_WIDTH;

    /** the LookAndFeel color */
    private Color m_linkColor = DEFAULT_LINK_COLOR;

    /** the LookAndFeel line style */
    private String m_linkStyle;

    /**
     * The node IDs are stored separately from the node references and are not set by the
     * constructor.
     */
    private String m_fromNodeID;

    private String m_toNodeID;

    /**
     * the graph object this link belongs to.
     */
    private Graph m_graph;

    private Node m_fromNode;

    private Node m_toNode;

    private List m_decorations;

    /**
     * Constructor where you specify which nodes are going to be linked.
     */
    public Link(Node fromNode, Node toNode)
    {
        m_fromNode = fromNode;
        m_toNode = toNode;
        m_fromNode.addOutgoingLink(this);
        m_toNode.addIncomingLink(this);
        m_decorations = new ArrayList();
    }

    public int getUIType()
    {
        return m_uiType;
    }

    public void setUIType(int type)
    {
        m_uiType = type;
    }

    public Color getColor()
    {
        return m_linkColor;
    }

    public void setColor(Color color)
    {
        m_linkColor = color;
    }

    public float getWidth()
    {
        return m_linkWidth;
    }

    public void setWidth(float width)
    {
        m_linkWidth = width;
    }

    public String getStyle()
    {
        return m_linkStyle;
    }

    public void setStyle(String style)
    {
        m_linkStyle = style;
    }

    public boolean isDirectional()
    {
        return m_directional;
    }

    public void setDirectional(boolean b)
    {
        m_directional = b;
    }

    public String getFromNodeID()
    {
        return m_fromNodeID;
    }

    public void setFromNodeID(String id)
    {
        m_fromNodeID = id;
    }

    public String getToNodeID()
    {
        return m_toNodeID;
    }

    public void setToNodeID(String id)
    {
        m_toNodeID = id;
    }

    public Node getFromNode()
    {
        return m_fromNode;
    }

    public Node getToNode()
    {
        return m_toNode;
    }

    void setGraph(Graph graph)
    {
        m_graph = graph;
    }

    public Graph getGraph()
    {
        return m_graph;
    }

    public void updateDisplayStrings(ServletRequest request)
    {
        super.updateDisplayStrings(request);
    }

    public void addDecoration(Decoration deco)
    {
        m_decorations.add(deco);
        return;
    }

    public Decoration[] getDecorations()
    {
        return (Decoration[]) m_decorations.toArray(new Decoration[0]);
    }

    /**
     * Two links match when their from nodes match and their to nodes match, so links running in
     * opposite directions do not match.
     */
    public boolean isSameBusinessObject(ModelObject obj)
    {
        if (obj != null && obj instanceof Link)
        {
            Link oneLink = (Link) obj;
            if (getFromNode().isSameBusinessObject(oneLink.getFromNode())
                    && getToNode().isSameBusinessObject(oneLink.getToNode()))
                return true;
            else
                return false;
        }
        else
        {
            return false;
        }
    }

}

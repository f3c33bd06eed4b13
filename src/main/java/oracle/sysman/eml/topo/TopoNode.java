package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.graphic.IlvTransformedGraphic;
import ilog.views.sdm.graphic.IlvGeneralNode;
import ilog.views.sdm.graphic.IlvURLGraphic;

import java.awt.Color;
import java.rmi.dgc.VMID;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Decoration;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * <code>TopoNode</code>
 * 
 * It is a derivative of IlvGeneralNode and so the implementation can be
 * simple.
 * 
 */
public class TopoNode
        extends IlvGeneralNode
        implements TopoObject
{
    /**
     * Shared across all nodes; errors are logged only when ERROR is enabled.
     */
    private static final Category s_log = Category.getInstance(TopoNode.class);
    // the unique ID of the node - generated
    private String _id;
    // the model node
    private Node modelObject;
    // the parent object view this graphic is contained in
    private TopoObject parent;
    // business attributes list
    private ArrayList attrList = new ArrayList();

    // URL of the node image
    private String _iconPath;
    /**
     * Taken from the request's "action" parameter; realize compares it with
     * "SDK_SAVE_AS_VISIO_SVG".
     */
    private String _command;

    // Icon and shape settings
    private static final float SHAPE_SIZE        = 32f;
    private static final float NODE_LABEL_MARGIN = 4f;
    // Size of decoration marks.
    private static final float MARKER_SIZE       = 13f;

    /**
     * Alpha 0 makes the node background and outline fully transparent, so only the icon, shape and
     * labels show.
     */
    private static final Color DEFAULT_NODE_COLOR = new Color(255, 255, 255, 0);
    
    // Key, the model image path; Value, the shared IlvURLGraphic
    private static HashMap _referenceIcons = new HashMap();

    /**
     * Constructor: TopoNode
     * The TopoNode gets a generated unique ID
     */
    public TopoNode(ServletRequest request, Node node)
    {
        modelObject = node;
        // unique ID for every look of the node, on any graph
        _id = new VMID().toString();

        String label = node.getLabel();

        if (label != null)
        {
            setLabel(node.getLabel());
            // Wrap mode is set before alignment and sizing; with a null label none of this runs.
            setLabelWrapMode(request, node);

            // always align the label to the center of the icon
            setLabelAlignment(16);

        }

        // Request method for remote client.
        _command = ((HttpServletRequest)request).getParameter("action");

        // Set the icon size.
        setShapeWidth(SHAPE_SIZE);
        setShapeHeight(SHAPE_SIZE);

        // Both axes use auto-resize mode 3 so the node box follows its contents.
        setHorizontalAutoResizeMode(3);
        setVerticalAutoResizeMode(3);
        
        setBackground(DEFAULT_NODE_COLOR);
	setForeground(DEFAULT_NODE_COLOR);
        
        // set business attributes for JavaScript access in tip
        TopoUtil.setBusinessAttributes(this);

        // Any failure here, such as a missing resource making getResource return null and toString
        // throw, is only logged; the icon path stays null and decorations may be skipped.
        try
        {
            // Node image
            String image = node.getImage();
            HttpServletRequest req = ((HttpServletRequest) request);
            ServletContext context = req.getSession().getServletContext();
            String imageUrlStr = context.getResource(image).toString();
            if (imageUrlStr != null)
            {
                _iconPath = imageUrlStr;
            }

            // Create the decorations.
            createDecorations(request);
        }
        catch (Exception e)
        {
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error("Error in TopoNode constructor", e);
        }
    }

    public void realize()
    {
        super.realize();

        // Create icon graphic.
        String image = modelObject.getImage();
        // For a Visio save each node gets its own icon graphic instead of a shared one.
        if (_command != null && _command.equals("SDK_SAVE_AS_VISIO_SVG"))
        {
            IlvURLGraphic referenceIcon = new IlvURLGraphic();
            referenceIcon.setURL(_iconPath);
            icon = referenceIcon;
        }
        else
        {
            // Icons are cached by image path and wrapped in an IlvTransformedGraphic, so nodes
            // with the same image share one loaded graphic.
            IlvURLGraphic referenceIcon;
            synchronized (_referenceIcons)
            {
                referenceIcon = (IlvURLGraphic) _referenceIcons.get(image);
                if (referenceIcon == null)
                {
                    referenceIcon = new IlvURLGraphic();
                    referenceIcon.setURL(_iconPath);
                    _referenceIcons.put(image, referenceIcon);
                }
            }
            if (referenceIcon != null)
            {
                icon = new IlvTransformedGraphic(referenceIcon, null, false);
            }
        }

        if (icon != null)
        {
            // After the icon has been inserted, reset the z order of the icon
            // over the shape
            int shapeIndex = getIndex(shape);
            // The icon is placed right after the shape so it draws on top of it.
            addObjectAt(icon, shapeIndex + 1, false);
        }

    }

    /**
     * Returns the action requested for the node.
     * For Visio or other clients.
     */
    public String getUserCommand()
    {
        return _command;
    }

    public void doLayout()
    {
        super.doLayout();

        // Components are named first so they can be found by name even when layout stops early
        // below.
        setNodeComponentNames();
        // If a node component is missing, stop here.
        if (icon == null || shape == null || labels == null || labels.length == 0)
        {
            return;
        }

        // node bounding box.
        IlvRect nodeBox = boundingBox(null);
        // For non-default icon type, now are IlvURLGraphic.
        IlvRect iconBox = (getIconObject()).boundingBox(null);
        IlvRect shapeBox = (getShapeObject()).boundingBox(null);
        // The shape box is replaced by the base bounding box; the first value is unused.
        shapeBox = getBaseBoundingBox(null);
        // node label bounding box.
        IlvRect labelBox = getLabelObjects()[0].boundingBox(null);
        // bounding box of decoration marks.
        IlvGraphic[] markerBoxs = getDecorations();

        // first transfer everything to floats - for ease of use
        // node x,y,width,height
        float x = (float) nodeBox.getX();
        float y = (float) nodeBox.getY();
        float w = (float) nodeBox.getWidth();
        float h = (float) nodeBox.getHeight();
        // shape width, height
        float sw = SHAPE_SIZE;
        float sh = SHAPE_SIZE;
        // set the new location of the shape
        // always centered on top half of the node
        float sx = x + w / 2 - sw / 2;
        float sy = y;
        (getShapeObject()).moveResize(new IlvRect(sx, sy, SHAPE_SIZE, SHAPE_SIZE));

        // icon width, height
        float iw = (float) iconBox.getWidth();
        float ih = (float) iconBox.getHeight();
        // set the new location of the icon
        // always centered within the top half of the node
        float ix = sx + sw / 2 - iw / 2;
        // always centered vertically within the top half of the node
        float iy = sy + sh / 2 - ih / 2;
        (getIconObject()).move(ix, iy);

        // label height
        float lh = (float) labels[0].boundingBox().getHeight();
        IlvGraphic[] labels = getLabelObjects();
        for (int i = 0; i < labels.length; i++)
        {
            float lw = (float) labels[i].boundingBox().getWidth();
            // set the new location of the label
            // always centered on the entire node
            float lx = x + w / 2 - lw / 2;
            // always starts at the bottom of the lowest shape plus a margin
            // multiplied into the number of lines above
            float ly = sy + sh + NODE_LABEL_MARGIN + (float) i * lh;
            labels[i].move(lx, ly);
        }

        // Calculate decoration size.
        // Always three fixed positions. No need to know the width and
        // height of each decoration.
        markerBoxs = getDecorations();
        // Slot 0 sits at the shape's left edge, slot 1 one marker width in, slot 2 against the
        // right edge; slots beyond 2 are not moved.
        for (int i = 0; i < markerBoxs.length; i++)
        {
            if (markerBoxs[i] != null)
            {
                IlvRect position = markerBoxs[i].boundingBox(null);
                if (i == 0)
                    markerBoxs[i].move(sx, sy);
                if (i == 1)
                    markerBoxs[i].move(sx + MARKER_SIZE, sy);
                if (i == 2)
                    markerBoxs[i].move(sx + sw - MARKER_SIZE, sy);
            }
        }
    }

    /**
     * Node settings win over the graph: node mode 1 or 2 picks label mode 0 or 1, node mode 0
     * truncates; otherwise the graph's mode applies, and anything else clips.
     */
    private void setLabelWrapMode(ServletRequest request, Node node)
    {
        Graph graph = node.getGraph();
        int graphTextWrapMode = graph.getTextWrap();

        int nodeTextWrapMode = node.getTextWrap();
        if (nodeTextWrapMode == 1)
        {
            setLabelMode(0);
        } else if (nodeTextWrapMode == 2)
        {
            setLabelMode(1);
        } else if (nodeTextWrapMode == 0)
        {
            int truncateLength = node.getTextTruncateLength();
            if (truncateLength == -1)
                truncateLength = graph.getTextTruncateLength();
            truncateLabel(request, node, truncateLength);
        } else if (graphTextWrapMode == 1)
        {
            setLabelMode(0);
        } else if (graphTextWrapMode == 2)
        {
            setLabelMode(1);
        } else
        {
            // clip
            int truncateLength = node.getTextTruncateLength();
            // A node truncate length of -1 falls back to the graph's length.
            if (truncateLength == -1)
                truncateLength = graph.getTextTruncateLength();
            truncateLabel(request, node, truncateLength);
        }
    }

    private void truncateLabel(ServletRequest request, Node node,
            int truncateLength)
    {
        // Truncate label.
        String label = node.getLabel();

        int numChars = label.length();
        // The label keeps truncateLength-2 characters to leave room for the ellipsis, e.g. length
        // 10 keeps 8. A truncate length below 2 makes substring throw.
        if (numChars > truncateLength)
        // truncate -- add on a two chars for the ellipses.
        {
            // NLS
            HttpServletRequest httpSvltReq =  (HttpServletRequest) request;
			ResourceBundle topoRB =
				NLSUtil.getBundle(TopoResourceBundle.class.getName(), httpSvltReq);
            String truncatedLabel = MessageFormat.format(topoRB.getString("TRUNCATED_LABEL"), label.substring(0, truncateLength-2));
            setLabel(truncatedLabel);
        }
        // Label mode 0 is set whether or not the label was shortened.
        setLabelMode(0);
    }

    /**
     * Create node decorations.
     */
    private void createDecorations(ServletRequest request)
    {
        HttpServletRequest req =  (HttpServletRequest) request;
        ServletContext context = req.getSession().getServletContext();
        try
        {
            // Create decorations.
            Decoration[] decorations = modelObject.getDecorations();
            if (decorations != null && decorations.length > 0)
            {
                int index = 0;
                for (int k = 0; k < decorations.length; k++)
                {
                    // The array is sized by the highest position, not by the decoration count.
                    if (index < decorations[k].getPosition())
                        index = decorations[k].getPosition();
                }

                // Decoration[0-2] are top-left, top-center, top-right
                TopoDecoration[] decorationIcons =
                    new TopoDecoration[index + 1];

                // With highest position 2 and one decoration, invisible blanks fill slots 0 and 1
                // so the real decoration stays in the right-hand slot.
                if (index == 2)
                {
                    if (decorations.length == 1)
                    {
                        // left
                        decorationIcons[0] =
                            createOneDecoration(request,
                                context.getResource("/sdk/images/blank13.svg").toString(),
                                    modelObject, null);
                        decorationIcons[0].setVisible(false);
                        // center
                        decorationIcons[1] =
                            createOneDecoration(request,
                                context.getResource("/sdk/images/blank6.svg").toString(),
                                    modelObject, null);
                        decorationIcons[1].setVisible(false);
                        // right
                        decorationIcons[2] =
                            createOneDecoration(request,
                                context.getResource(decorations[0].getImage()).toString(),
                                    modelObject, decorations[0]);
                    } else
                    {
                        for (int i = 0; i < decorations.length; i++)
                        {
                            decorationIcons[decorations[i].getPosition()] =
                                createOneDecoration(request,
                                        context.getResource(decorations[i].getImage()).toString(),
                                        modelObject, decorations[i]);
                        }

                        // center
                        decorationIcons[1] =
                            createOneDecoration(request,
                                context.getResource("/sdk/images/blank6.svg").toString(),
                                    modelObject, null);
                        // The centre slot is always overwritten with an invisible blank, even if a
                        // decoration asked for position 1.
                        decorationIcons[1].setVisible(false);
                    }

                } else
                {
                    // anyone.
                    decorationIcons[0] =
                        createOneDecoration(request,
                                context.getResource(decorations[0].getImage()).toString(),
                                modelObject, decorations[0]);
                }
                // Set decorations against the icon.
                setDecorations(decorationIcons);
            }
        } catch (Exception e)
        {
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error("Error in TopoNode constructor", e);
        }
    }

    /**
     * Create one decoration.
     */
    private TopoDecoration createOneDecoration(ServletRequest request,
            String image, Node node, Decoration decor)
    {
        IlvURLGraphic referenceIcon = new IlvURLGraphic();
        referenceIcon.setURL(image);
        if (referenceIcon != null)
        {
            return new TopoDecoration(request, referenceIcon, node, decor);
        }
        return null;
    }

    public IlvGraphic getIconObject()
    {
        return icon;
    }

    public IlvGraphic[] getLabelObjects()
    {
        return labels;
    }

    public IlvGraphic getShapeObject()
    {
        return shape;
    }

    /**
     * Names "icon", "shape", "l<i>" and "d<i>" follow array order and identify parts in the
     * output.
     */
    private void setNodeComponentNames()
    {
        if (icon != null)
        {
            icon.setName("icon");
        }
        if (shape != null)
        {
            shape.setName("shape");
        }
        if (labels != null)
        {
            for (int i = 0; i < labels.length; i++)
            {
                if (labels[i] != null)
                {
                    labels[i].setName("l" + i);
                }
            }
        }
        IlvGraphic[] decorations = getDecorations();
        if (decorations != null)
        {
            for (int i = 0; i < decorations.length; i++)
            {
                if (decorations[i] != null)
                {
                    decorations[i].setName("d" + i);
                }
            }
        }
    }

    // --------------------------------------------------------------
    // Implementation of the TopoObject interface
    // --------------------------------------------------------------
    /**
     * Returns the unique ID of the node - generated
     */
    public String getId()
    {
        return _id;
    }

    /**
     * The model node ID
     */
    public String getModelId()
    {
        return modelObject.getID();
    }

    /**
     * Returns the specific model object for the graphic.
     */
    public ModelObject getModelObject()
    {
        return modelObject;
    }

    /**
     * The direct container is either a TopoSubgraph or TopoGraph object.
     */
    public TopoObject getDirectContainer()
    {
        return parent;
    }

    /**
     * The root container is a TopoGraph object (that's at the top of the
     * containment hierarchy).
     */
    public TopoGraph getRootContainer()
    {
        // Walks up through subgraphs to the first TopoGraph; returns null when there is no
        // container or the chain ends without one.
        if (getDirectContainer() != null && getDirectContainer() instanceof TopoGraph)
        {
            return (TopoGraph) getDirectContainer();
        } else if (getDirectContainer() != null && getDirectContainer() instanceof TopoSubgraph)
        {
            TopoSubgraph parentObject = (TopoSubgraph) getDirectContainer();
            while (parentObject.getDirectContainer() != null)
            {
                if (parentObject.getDirectContainer() != null && parentObject.getDirectContainer() instanceof TopoGraph)
                {
                    return (TopoGraph) parentObject.getDirectContainer();
                } else if (parentObject.getDirectContainer() != null && parentObject.getDirectContainer() instanceof TopoSubgraph)
                {
                    parentObject = (TopoSubgraph) parentObject.getDirectContainer();
                } else
                {
                    // Not valid! throw exception
                    throw new IllegalStateException("Direct container class type "
                            + parentObject.getDirectContainer().getClass().getName() + " is wrong!");
                }
            }
        }
        return null;
    }

    /**
     * Sets the direct container
     */
    public void setDirectContainer(TopoObject parent)
    {
        this.parent = parent;
    }

    /**
     * Returns a String rep of the Node object
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("TopoNode: name = " + modelObject.getLabel() + " id = "
                + getProperty("id"));
        return sb.toString();
    }

    // ------------------------------
    // Business Attributes Related
    // ------------------------------
    /**
     * Get the specific business attribute on the node
     */
    public Attribute getBusinessAttribute(String attrName)
    {
        for (int i = 0; i < attrList.size(); i++)
        {
            Attribute attr = (Attribute) attrList.get(i);
            if (attr.getName().equals(attrName))
                return attr;
        }
        return null;
    }

    /**
     * Add business attribute to the node
     * 
     * @param attr
     *                Attribute to add
     */
    public void addBusinessAttribute(Attribute attr)
    {
        attrList.add(attr);
    }

    /**
     * Get all business attributes on the node
     */
    public Attribute[] getBusinessAttributes()
    {
        Attribute[] attrs = (Attribute[]) attrList.toArray(new Attribute[0]);
        return attrs;
    }
}

package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.graphic.IlvZoomableLabel;
import ilog.views.sdm.graphic.IlvGeneralLink;

import java.awt.Color;
import java.rmi.dgc.VMID;
import java.util.ArrayList;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Decoration;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;

/** 
 * <code>TopoLink</code>
 *
 * Connections between nodes
 *
 */
public class TopoLink 
    extends IlvGeneralLink 
    implements TopoObject
{
    // the model link
    private Link modelObject;
    // the unique ID of the link - generated
    private String _id;
    // business attributes list
    private ArrayList attrList = new ArrayList();

    /**
     * Constructor: TopoLink
     * The TopoLink gets a generated unique ID
     */
    public TopoLink(Link linkModel, IlvGraphic from, IlvGraphic to,
            IlvPoint[] points, String name)
    {
        super(from, to, linkModel.isDirectional(), points);
        modelObject = linkModel;
        // unique ID for every look of the link, on any graph
        _id = new VMID().toString();

        // set straight links
        setMode(1);
        // set default look & feel
        setArrowRatio(4f);
        // Zero or negative widths keep the superclass default line width.
        if (modelObject.getWidth() > 0) {
            setLineWidth(modelObject.getWidth());
        }
        // color
        Color linkColor = modelObject.getColor();
        // A null color keeps the default foreground and arrow color; when set, line and arrow
        // share the color.
        if (linkColor != null) {
            setForeground(linkColor);
            setArrowColor(linkColor);
        }
        // line style
        int linkType = linkModel.getUIType();
        // Only UI type 1 changes the stroke; every other value stays solid. The dash array 10,10
        // means 10 units drawn, 10 skipped.
        if (linkType == 1) // dashed line
        {
            float[] lineStyle = new float[2];
            lineStyle[0] = 10;
            lineStyle[1] = 10;
            setLineStyle(lineStyle);
        }

        // add decorations
        Decoration[] decorations = linkModel.getDecorations();

        for (int i = 0; i < decorations.length; i++) {
            String labelText = decorations[i].getLabel();
            if (labelText != null) {
                float pos;
                // Positions 3 and 5 place the label at 15% and 85% of the link length; all others,
                // including unknown ones, centre it at 50%.
                switch(decorations[i].getPosition()){
                    case 3: pos = 0.15f; break;
                    case 5: pos = 0.85f; break;
                    default: pos = 0.5f;
                }

                IlvZoomableLabel izl = new IlvZoomableLabel(new IlvPoint(0,0), labelText);
                setDecorations(i, izl);
                // Decoration slots use the array index, not a running count.
                setDecorationPositions(i, pos);
            }
        }
        // set business attributes for JavaScript access in tip
        TopoUtil.setBusinessAttributes(this);
    }

    //--------------------------------------------------------------
    // Implementation of the TopoObject interface
    //--------------------------------------------------------------
    /**
     * Returns the unique of the link - generated
     */
    public String getId()
    {
	return _id;
    }

    /**
     * Returns the model ID of the link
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

    //------------------------------
    // Business Attributes Related
    //------------------------------
    /**
     * Get the specific business attribute on the link
     */
    public Attribute getBusinessAttribute(String attrName)
	{
	    // Linear search; the first attribute with a matching name wins if names repeat, and null
	    // means none found.
	    for (int i = 0; i < attrList.size(); i++) {
		Attribute attr = (Attribute) attrList.get(i);
		if (attr.getName().equals(attrName))
		    return attr;
	    }
	    return null;
	}

    /**
     * Add business attribute to the link
     * 
     * @param attr
     *            Attribute to add
     */
    public void addBusinessAttribute(Attribute attr)
	{
	    attrList.add(attr);
	}

    /**
     * Get all business attributes on the link
     */
    public Attribute[] getBusinessAttributes()
	{
	    // Returns a fresh array; an empty list yields a zero-length array, never null.
	    Attribute[] attrs = (Attribute[]) attrList.toArray(new Attribute[0]);
	    return attrs;
	}
}

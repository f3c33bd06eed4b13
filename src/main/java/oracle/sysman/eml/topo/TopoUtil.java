/*
 * Builds and annotates the SVG DOM of a topology view, and turns the model's hierarchical layout
 * constraints into ILOG hierarchical constraints. setBusinessAttributes copies model attributes
 * onto a TopoObject. Those attributes are then written into the SVG as a "bs" group with short
 * attribute names and as a tooltip title. The selection is written both as an "sIDs" group of ids
 * and as a "detailSegment" group of per-object attributes. Status effects depend on call order:
 * addSVGEffectDefinations must place the blur filter and the three effect groups in defs so that
 * the references inserted by addStatusEffect resolve. All members are static and share no mutable
 * state; showDomTree renders any DOM subtree as indented text.
 */
package oracle.sysman.eml.topo;

import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalConstraint;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;
import ilog.views.graphlayout.hierarchical.IlvLevelRangeConstraint;
import ilog.views.graphlayout.hierarchical.IlvNodeGroup;
import ilog.views.graphlayout.hierarchical.IlvRelativeLevelConstraint;
import ilog.views.graphlayout.hierarchical.IlvRelativePositionConstraint;
import ilog.views.graphlayout.hierarchical.IlvSwimLaneConstraint;

import java.util.ArrayList;
import java.util.Map;

import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Graph;
import oracle.sysman.emSDK.topo.Link;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.topo.Node;
import oracle.sysman.emSDK.topo.SubGraph;
import oracle.sysman.emSDK.topo.TargetNode;
import oracle.sysman.emSDK.topo.layout.HierarchicalConstraint;
import oracle.sysman.emSDK.topo.layout.HierarchicalLayout;
import oracle.sysman.emSDK.topo.layout.LevelRangeConstraint;
import oracle.sysman.emSDK.topo.layout.RelativeLevelConstraint;
import oracle.sysman.emSDK.topo.layout.RelativePositionConstraint;
import oracle.sysman.emSDK.topo.layout.SwimLaneConstraint;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.w3c.dom.svg.SVGDocument;
import org.w3c.dom.svg.SVGElement;

public class TopoUtil
{
    private static final Category log = Category.getInstance(TopoUtil.class);

    /**
     * The createElementNS calls below pass this same URI as a literal rather than through the
     * constant.
     */
    public static final String SVG_NS = "http://www.w3.org/2000/svg";    
    /**
     * Radius of every status circle, and also the offset from a shape's center to the top-left
     * corner of a use reference, because the shared effect circles are centered at (radius,
     * radius). It is cast to int wherever it is written into an attribute, so 16 becomes "16", not
     * "16.0".
     */
    private static final float EFFECT_CIRCLE_RADIUS = 16;

    /*
     * servlet side SVG static attribute XML group name
     */
    public static final String BUSINESS_SEGMENT = "bs";
    /*
     * static attribute name
     */
    public static final String BUSINESS_ATTRIBUTE_NAME = "bn";
    /*
     * static attribute value
     */
    public static final String BUSINESS_ATTRIBUTE_VALUE = "bv";
    /*
     * static attribute visible level
     */
    public static final String BUSINESS_ATTRIBUTE_VISIBLE_LEVEL = "bl";
    /*
     * static attribute value URL
     */
    public static final String BUSINESS_ATTRIBUTE_URL = "bu";
    /*
     * static attribute category
     */
    public static final String BUSINESS_ATTRIBUTE_CATEGORY = "bc";
    /*
     * static attribute display name
     */
    public static final String BUSINESS_ATTRIBUTE_DISPLAY_NAME = "bdn";
    /*
     * static attribute display value
     */
    public static final String BUSINESS_ATTRIBUTE_DISPLAY_VALUE = "bdv";
    /*
     * static attribute style
     */
    public static final String BUSINESS_ATTRIBUTE_STYLE = "bas";
    /*
     * static attribute value style
     */
    public static final String BUSINESS_ATTRIBUTE_VALUE_STYLE = "bvs";

    /**
     * Namespace of the line elements that createSVGTooltip places inside the title; that method
     * writes the same URI as a literal.
     */
    public static final String GF_NS = "http://xmlns.ilog.com/JViews/GraphicsFramework";    
    
    // factory method
    public static TopoGraph createTopoGraph(ServletRequest request, Graph graph)
    {
        return new TopoGraph(request, graph);
    }

    public static void updateTopoGraph(ServletRequest request, TopoGraph oldGraph, Graph graphModel)
    {    
    } 

    public static TopoObject getTopoObject(ModelObject modelObject)
    {
        return null;
    }
    
    public static void setBusinessAttributes(TopoObject topoObject)
    {
        ModelObject modelObject = topoObject.getModelObject();
        // A null name array means the model object has no attributes, and the TopoObject is left
        // unchanged.
        String[] attrNames = modelObject.getAttributeNames();
        if( attrNames == null )
        {
            return;
        }        
        // Each name is looked up and the resulting Attribute object is passed to
        // addBusinessAttribute, one call per name, in the order getAttributeNames returns them.
        for(int i=0;i<attrNames.length;i++)
        {
            Attribute oneAttr = modelObject.getAttribute(attrNames[i]);
            topoObject.addBusinessAttribute(oneAttr);      
        }
    }
    
    // nodeGroup is the group of a node or subgraph; its second child is the shape part
    public static void addDropShadowEffect(SVGDocument doc, SVGElement nodeGroup)
    {
        ((SVGElement)nodeGroup.getChildNodes().item(1)).setAttribute("filter", "url(#shadow)");
    }
    
    /* Display node/subgraph's status by inserting an effect element
     * right before the first label (id "l0") of the node group.
     */
    public static void addStatusEffect(SVGDocument doc, Element nodeGroup, TopoNode topoNode)
    {
        ModelObject node = topoNode.getModelObject();
        // Only TargetNode models carry a current status; any other model object gets no effect.
        if(!(node instanceof TargetNode))
            return;            

        TargetNode target = (TargetNode)node;
        int status = target.getCurrentStatus();
        // The user command on the TopoNode selects between the inline Visio export path and the
        // default use-reference path; a null command takes the default path.
        String requestCommand = topoNode.getUserCommand();

        // On the Visio path the circle is built inline instead of referencing a defs group, but it
        // still points at the blur filter through url(#blur), so the filter definition must exist.
        if((requestCommand != null) && requestCommand.equals("SDK_SAVE_AS_VISIO_SVG"))
        {
            // Only statuses 0, 5, 3, 4, 2 and 6 draw an effect; any other status value leaves the
            // node group untouched.
            if((status == 0)||(status == 5)
                ||(status == 3)||(status == 4)
                ||(status == 2)||(status == 6))
            {
                double shapeX = (double)(topoNode.getShapeObject().boundingBox()).getX();
                double shapeY = (double)(topoNode.getShapeObject().boundingBox()).getY();
                double shapeWidth = (double)(topoNode.getShapeObject().boundingBox()).getWidth();
                double shapeHeight = (double)(topoNode.getShapeObject().boundingBox()).getHeight();
                // The circle sits on the bounding-box center; for example x=100, y=40, width=32,
                // height=48 gives a center of (116, 64).
                double x = shapeX + shapeWidth/2;  // shape's center x
                double y = shapeY + shapeHeight/2; // shape's center y
                
                // A plain g wrapper is used so that the label's transform, copied below, also
                // applies to the inline circle.
                Element useFilter = doc.createElementNS("http://www.w3.org/2000/svg", "g");
                SVGElement labelElement = (SVGElement)getElementById(nodeGroup, "l0");
                if(labelElement != null)
                {
                    // Copying the label's transform puts the effect in the same coordinate frame
                    // as the label; an absent or empty transform is not copied.
                    String transformString = labelElement.getAttribute("transform");
                    if((transformString != null)&&(transformString.length() > 0))
                    {
                        useFilter.setAttribute("transform",transformString);
                    }
                }            
        
                // Status 0 and status 5 each get their own fill, and the other accepted statuses
                // share a third fill; the three fills match those of downEffect, blackoutEffect
                // and unknownEffect in addSVGEffectDefinations.
                if(status == 0)
                {
                    Element downEffectChild = doc.createElementNS("http://www.w3.org/2000/svg", "circle");
                    downEffectChild.setAttribute("id", "circ");
                    downEffectChild.setAttribute("opacity", ".5");
                    downEffectChild.setAttribute("fill", "#F8310E");
            
                    // The radius is truncated to int, so it is written as "16", while cx and cy
                    // are doubles written as, for example, "116.0".
                    downEffectChild.setAttribute("r", (int)EFFECT_CIRCLE_RADIUS + "");
            
                    downEffectChild.setAttribute("filter", "url(#blur)");
                    downEffectChild.setAttribute("cx", x + "");
                    downEffectChild.setAttribute("cy", y + ""); 
                    useFilter.appendChild(downEffectChild);
                }
                else if(status == 5)
                {
                    Element downEffectChild = doc.createElementNS("http://www.w3.org/2000/svg", "circle");
                    downEffectChild.setAttribute("id", "circ");
                    downEffectChild.setAttribute("opacity", ".5");
                    downEffectChild.setAttribute("fill", "#000000");
                    downEffectChild.setAttribute("cx", x + "");
                    downEffectChild.setAttribute("cy", y + "");      
            
                    downEffectChild.setAttribute("r", (int)EFFECT_CIRCLE_RADIUS + "");
            
                    downEffectChild.setAttribute("filter", "url(#blur)");
                    useFilter.appendChild(downEffectChild);
                }
                else
                {
                    Element downEffectChild = doc.createElementNS("http://www.w3.org/2000/svg", "circle");
                    downEffectChild.setAttribute("id", "circ");
                    downEffectChild.setAttribute("opacity", ".5");
                    downEffectChild.setAttribute("fill", "#808080");
            
                    downEffectChild.setAttribute("r", (int)EFFECT_CIRCLE_RADIUS + "");
            
                    downEffectChild.setAttribute("filter", "url(#blur)");
                    downEffectChild.setAttribute("cx", x + "");
                    downEffectChild.setAttribute("cy", y + ""); 
                    useFilter.appendChild(downEffectChild);
                }        
                // The group must contain an element with id l0, because that element's parent is
                // the insertion point. Placing the effect just before the label means the label is
                // painted after the circle, on top of it.
                SVGElement textElement = (SVGElement)getElementById(nodeGroup, "l0");
                textElement.getParentNode().insertBefore(useFilter, textElement);
            }
        }
        else
        {            
            if((status == 0)||(status == 5)
                ||(status == 3)||(status == 4)
                ||(status == 2)||(status == 6))
            {
                double shapeX = (double)(topoNode.getShapeObject().boundingBox()).getX();
                double shapeY = (double)(topoNode.getShapeObject().boundingBox()).getY();
                double shapeWidth = (double)(topoNode.getShapeObject().boundingBox()).getWidth();
                double shapeHeight = (double)(topoNode.getShapeObject().boundingBox()).getHeight();
                // The shared effect circles are centered at (16, 16) in their own frame, so the
                // use element is shifted back by the radius. With the box above, (116, 64) minus
                // 16 gives x=100, y=48, and the circle lands centered on the shape.
                double x = shapeX + shapeWidth/2 - EFFECT_CIRCLE_RADIUS;  // effect's top-left x
                double y = shapeY + shapeHeight/2 - EFFECT_CIRCLE_RADIUS; // effect's top-left y
            
                // This use element refers to one of the defs groups by id, so
                // addSVGEffectDefinations must already have run on this document for the reference
                // to resolve.
                Element useFilter = doc.createElementNS("http://www.w3.org/2000/svg", "use");
                useFilter.setAttribute("x", x + "");
                useFilter.setAttribute("y", y + "");

                SVGElement labelElement = (SVGElement)getElementById(nodeGroup, "l0");
                if(labelElement != null)
                {
                    String transformString = labelElement.getAttribute("transform");
                    if((transformString != null)&&(transformString.length() > 0))
                    {
                        useFilter.setAttribute("transform",transformString);
                    }
                }            
            
                if(status == 0)
                {
                    // Status 0 maps to downEffect, status 5 to blackoutEffect, and every other
                    // accepted status to unknownEffect.
                    useFilter.setAttribute("xlink:href","#downEffect");
                }
                else if(status == 5)
                {
                    useFilter.setAttribute("xlink:href","#blackoutEffect");
                }
                else
                {
                    useFilter.setAttribute("xlink:href","#unknownEffect");
                }

                // Same insertion rule as the Visio path: directly before label l0, inside that
                // label's parent.
                SVGElement textElement = (SVGElement)getElementById(nodeGroup, "l0");
                textElement.getParentNode().insertBefore(useFilter, textElement);
            }
        }
    }

    // Note: if there are same ids in a tree, only the 1st one will be returned
    public static Element getElementById(Element node, String name)
    {
        // Pre-order depth-first search over descendants only, so the starting node itself is never
        // compared. Each element child is tested before its own subtree is searched, so among
        // several matches the first in document order wins.
        if(name == null)
            return null;
    
        NodeList children = node.getChildNodes();
        // An element with no children ends the recursion at that leaf.
        if ((children == null) || ((children != null)&&(children.getLength() == 0)))
        {
            return null;
        }
    
        for (int i = 0; i < children.getLength(); i++)
        {
            // Non-element children such as text nodes are skipped and not descended into.
            if(children.item(i) instanceof Element)
            {
                Element child  = (Element)(children.item(i));            
            
                if(name.equals(child.getAttribute("id")))
                {
                    return child;
                }
                else
                {
                    Element matchedElement = getElementById(child, name);
                    if(matchedElement != null)
                    {
                        return matchedElement;
                    }                
                }
            }
        }
        return null;            
    }

    public static void createSVGTooltip(SVGDocument doc, Element parent, TopoObject topoObject)
    {
        // The title is created up front but is attached only if at least one line is added to it.
        Element title = doc.createElementNS("http://www.w3.org/2000/svg", "title");
        Attribute[] attrs = topoObject.getBusinessAttributes();
    
        boolean tooltipExist = false;
        for(int i=0;i<attrs.length;i++)
        {  
            Attribute oneAttr = attrs[i];
            // Only attributes with visible level 2 or 0 become tooltip lines; attributes with any
            // other level are left out.
            if((oneAttr.getVisibleLevel() == 2)||(oneAttr.getVisibleLevel() == 0))
            {
                tooltipExist = true;
                Element oneLine = doc.createElementNS("http://xmlns.ilog.com/JViews/GraphicsFramework", "line");
                title.appendChild(oneLine);
                String tooltip = null;
                // The line text is the value alone if the name is null, the name alone if the
                // value is null, and otherwise "name: value"; for example, name CPU with value 40
                // gives "CPU: 40".
                if(oneAttr.getDisplayName() == null)
                {
                    tooltip = oneAttr.getDisplayValue();
                }
                else if(oneAttr.getDisplayValue() == null)
                {
                    tooltip = oneAttr.getDisplayName();      
                }
                else
                {
                    tooltip = oneAttr.getDisplayName()+": "+oneAttr.getDisplayValue();
                }      
                oneLine.appendChild(doc.createTextNode(tooltip));
            }
        }
        if(tooltipExist)
        {
            // Inserted as parent's first child, ahead of any content parent already has.
            parent.insertBefore(title, parent.getFirstChild());    
        }    
    }
    
    public static void createClientSelectionState( SVGDocument doc,
                                                   SVGElement parent, 
                                                   TopoGraph topoGraph )
    {         
        Graph modelGraph = (Graph)((Graph)topoGraph.getModelObject());                
        ArrayList selObjs = modelGraph.getSelectedObjects();    
        // Nothing is written when the selection is null or empty, so an absent sIDs group means
        // there is no selection.
        if( selObjs!=null && selObjs.size()>0 )
        {
            Element selectionSegment = doc.createElementNS("http://www.w3.org/2000/svg", "g"); 
            selectionSegment.setAttribute("id", "sIDs");
            // The sIDs group goes in as parent's first child. Each selected object then becomes an
            // empty g whose only content is its id attribute, in selection-list order.
            parent.insertBefore(selectionSegment, parent.getFirstChild());    
          
            int size = selObjs.size();
            for( int i=0; i<size; i++ )
            {
                ModelObject mo = (ModelObject)selObjs.get(i);
                String id = mo.getID();
                Element aObj = doc.createElementNS("http://www.w3.org/2000/svg", "g"); 
                aObj.setAttribute("id", id);
                selectionSegment.appendChild(aObj); 
            }            
        }
    }    
    
    public static void createSVGBusinessAttributes(SVGDocument doc, SVGElement parent, TopoObject topoObject)
    {
        Attribute[] attrs = topoObject.getBusinessAttributes();
        // A null or empty attribute array adds no bs group.
        if(attrs == null || (attrs != null && attrs.length == 0))
            return;
        Element businessSegment = doc.createElementNS("http://www.w3.org/2000/svg", "g");
        businessSegment.setAttribute("id", BUSINESS_SEGMENT);
        // Like the tooltip title, the bs group is inserted at the front of parent, so when both
        // are written to the same parent, whichever is inserted later ends up first.
        parent.insertBefore(businessSegment, parent.getFirstChild());
	    
        for(int i=0;i<attrs.length;i++)
        {
            Attribute attr = attrs[i];
            Element eAttr = doc.createElementNS("http://www.w3.org/2000/svg", "g");
            // Name, value, visible level and category are always written; the two numbers become
            // strings by concatenation, so level 2 is written as bl="2".
            eAttr.setAttribute(BUSINESS_ATTRIBUTE_NAME, attr.getName());
            eAttr.setAttribute(BUSINESS_ATTRIBUTE_VALUE, attr.getValue());
            eAttr.setAttribute(BUSINESS_ATTRIBUTE_VISIBLE_LEVEL, ""+attr.getVisibleLevel());
            eAttr.setAttribute(BUSINESS_ATTRIBUTE_CATEGORY, ""+attr.getCategory());
            // The five optional fields (bu, bdn, bdv, bas, bvs) are written only when non-null, so
            // a reader must treat a missing one as absent.
            if(attr.getValueDestination() != null)
            {
                eAttr.setAttribute(BUSINESS_ATTRIBUTE_URL, attr.getValueDestination());
            }
            if(attr.getDisplayName() != null)
            {
                eAttr.setAttribute(BUSINESS_ATTRIBUTE_DISPLAY_NAME, attr.getDisplayName());
            }
            if(attr.getDisplayValue() != null)
            {
                eAttr.setAttribute(BUSINESS_ATTRIBUTE_DISPLAY_VALUE, attr.getDisplayValue());
            }    
            if(attr.getStyle() != null)
            {
                eAttr.setAttribute(BUSINESS_ATTRIBUTE_STYLE, attr.getStyle());
            }
            if(attr.getValueStyle() != null)
            {
                eAttr.setAttribute(BUSINESS_ATTRIBUTE_VALUE_STYLE, attr.getValueStyle());
            }            
            businessSegment.appendChild(eAttr);
        }    
    }
    
    public static void addConstraints(IlvGraphLayout ilvLayout, Object modelLayout, Map nodeMap)
    {
        // Both the ILOG layout and the model layout must be hierarchical; any other pairing adds
        // no constraints.
        if(!(ilvLayout instanceof IlvHierarchicalLayout))
            return;    
        if(!(modelLayout instanceof HierarchicalLayout))
            return;
        IlvHierarchicalLayout ilvHLayout = (IlvHierarchicalLayout)ilvLayout;    
        HierarchicalLayout hlayout = (HierarchicalLayout)modelLayout;
        HierarchicalConstraint[] constraints = hlayout.getConstraints();    
            
        // Each model constraint is mapped to the ILOG constraint of the same kind, with node
        // groups resolved through nodeMap. A constraint of any other kind leaves constraint null
        // and is skipped.
        for(int i=0;i<constraints.length;i++)
        {
            Object constraint = null;
            
            if(constraints[i] instanceof SwimLaneConstraint)
            {
                SwimLaneConstraint swimCon = (SwimLaneConstraint)constraints[i];
                IlvNodeGroup nodeGroup = createIlvNodeGroup(swimCon.getNodes(), nodeMap);
                IlvSwimLaneConstraint ilvSwimCon = new IlvSwimLaneConstraint(nodeGroup);
                // The swim lane's position index and minimum margin are copied across unchanged.
                ilvSwimCon.setSpecPositionIndex(swimCon.getSpecPositionIndex());
                ilvSwimCon.setMinMargin(swimCon.getMinMargin());
                constraint = ilvSwimCon;
            }
            else if(constraints[i] instanceof LevelRangeConstraint)
            {
                LevelRangeConstraint levelCon = (LevelRangeConstraint)constraints[i];
                IlvNodeGroup nodeGroup = createIlvNodeGroup(levelCon.getNodes(), nodeMap);
                // The level range bounds are passed through exactly as the model gives them.
                constraint = new IlvLevelRangeConstraint(nodeGroup, levelCon.getMinLevel(), levelCon.getMaxLevel());
            }
            else if(constraints[i] instanceof RelativePositionConstraint)
            {
                RelativePositionConstraint relCon = (RelativePositionConstraint)constraints[i];                            
                IlvNodeGroup lowNodeGroup = createIlvNodeGroup(relCon.getLowNodes(), nodeMap);
                IlvNodeGroup highNodeGroup = createIlvNodeGroup(relCon.getHighNodes(), nodeMap);                             
                // When the model's layout direction equals 1, the high group is passed first and
                // the low group second; any other direction keeps low first.
                if(hlayout.getLayoutDirection() == 1)
                {
                    constraint = new IlvRelativePositionConstraint(highNodeGroup, lowNodeGroup, relCon.getPriority());
                }
                else
                {
                    constraint = new IlvRelativePositionConstraint(lowNodeGroup, highNodeGroup, relCon.getPriority());    
                }
            }
            else if(constraints[i] instanceof RelativeLevelConstraint)
            {
                RelativeLevelConstraint rlc = (RelativeLevelConstraint)constraints[i];
                IlvNodeGroup lowNodeGroup = createIlvNodeGroup(rlc.getLowNodes(), nodeMap);
                IlvNodeGroup highNodeGroup = createIlvNodeGroup(rlc.getHighNodes(), nodeMap);  
                // Relative level constraints always pass low then high, whatever the layout
                // direction.
                constraint = new IlvRelativeLevelConstraint(lowNodeGroup, highNodeGroup, rlc.getPriority());  
            }
            // Each constraint that was built gets the model constraint's priority set on it, and
            // is then added to the ILOG layout.
            if(constraint != null)
            {
                ((IlvHierarchicalConstraint)constraint).setPriority(constraints[i].getPriority());
                ilvHLayout.addConstraint((IlvHierarchicalConstraint)constraint);
            }
        }       
    }
    
    private static IlvNodeGroup createIlvNodeGroup(Node[] nodes, Map nodeMap)
    {
        // nodeMap maps each model Node to the TopoObject that is added to the group, in the order
        // of the nodes array.
        IlvNodeGroup nodeGroup = new IlvNodeGroup(); 
        for(int i=0;i< nodes.length;i++)
        {
            TopoObject topoNode = (TopoObject)nodeMap.get(nodes[i]);
            nodeGroup.add(topoNode);                
        }
        return nodeGroup;
    }
    
    /**
     * Returns a text rendering of the subtree rooted at node, starting at indent level 0, without
     * modifying the DOM.
     */
    public static String showDomTree(org.w3c.dom.Node node)
    {
        StringBuffer sb = new StringBuffer();
        Integer indent = new Integer(0);
        SvgToString(node, sb, indent);
        return sb.toString();
    }

    //we output all xml in a SVG file through a special format
    private static void SvgToString(org.w3c.dom.Node elem, StringBuffer sb, Integer indentInt)
    {
       // A null node adds nothing. Each element line is prefixed by two spaces per indent level.
       if (elem != null)
       {
            int indent = indentInt.intValue();
            NamedNodeMap attrs = elem.getAttributes();
            NodeList childs = elem.getChildNodes();
            int i;
            for (i = 0; i < indent; i++)
                  sb.append("  ");
            sb.append("<" +elem.getNodeName());
            if (attrs != null)
            {
                // Attributes are written from the last index to the first, so they come out in
                // reverse NamedNodeMap order.
                for (i = attrs.getLength() - 1; i >= 0; i--)
                {
                    org.w3c.dom.Node attr = attrs.item(i);
                    sb.append(" " + attr.getNodeName() + "=\"" + attr.getNodeValue() + "\"");
                }
            }
        
           // An element with children is written as open tag, children, then close tag, each
           // followed by three spaces instead of a newline; only childless elements end with " />"
           // and a newline. For example, a g holding one rect at indent 0 gives "<g>     <rect
           // />\n</g>   ".
           if(elem.hasChildNodes())
             {

                sb.append(">   ");
                // Integer is immutable, so the deeper level is passed as a new Integer, and the
                // decrement below restores this call's level before the close tag.
                ++indent;
                for(i=0;i<childs.getLength();i++)
                {
                  // Node type 1 is an element, handled by recursing one level deeper; type 3 is a
                  // text node, written indented with a trailing space. Any other child type, such
                  // as a comment, is dropped.
                  if(childs.item(i).getNodeType()==1)
                      SvgToString(childs.item(i),sb,new Integer(indent) );
                  else if(childs.item(i).getNodeType()==3)
                  {
                      for (int j = 0; j < indent; j++)
                          sb.append("  ");
                      sb.append(childs.item(i).getNodeValue()  + " ");
                  }
                }
                --indent;
                for (i = 0; i < indent; i++)
                    sb.append("  ");
                sb.append("</" +elem.getNodeName()+">   ");
             }
            else
               sb.append(" />\n");
        }
    }
    
    // Construct the blur filter and status effect definitions at the start of the svg element
    public static void addSVGEffectDefinations(Document doc)
    {
        // A null document, or one with no svg element, is left unchanged.
        if(doc == null)
            return;
            
        Element blackoutEffectChild, blurFilterChild, unknownEffectChild;

        NodeList svgList = doc.getElementsByTagName("svg");
        if(svgList == null || (svgList != null && svgList.getLength() == 0))
            return;
        // Only the first svg element in document order receives the definitions.
        org.w3c.dom.Node svgDOM = svgList.item(0);

        Element defs = doc.createElementNS("http://www.w3.org/2000/svg", "defs");
        // defs becomes the first child of svg, ahead of all of its existing content.
        svgDOM.insertBefore(defs, svgDOM.getFirstChild());
        
        // Add filter
        Element blurFilter = doc.createElementNS("http://www.w3.org/2000/svg", "filter");
        // The blur filter applies a Gaussian blur with standard deviation 2 to the source graphic;
        // every effect circle, here and on the inline Visio path, refers to it as url(#blur).
        blurFilter.setAttribute("id", "blur");
        
        blurFilterChild = doc.createElementNS("http://www.w3.org/2000/svg", "feGaussianBlur");
        blurFilterChild.setAttribute("in", "SourceGraphic");
        blurFilterChild.setAttribute("stdDeviation", "2");        
        blurFilter.appendChild(blurFilterChild);
        defs.appendChild(blurFilter);
        
        // Add down effect
        Element downEffect = doc.createElementNS("http://www.w3.org/2000/svg", "g");
        // The ids downEffect, blackoutEffect and unknownEffect are the href targets used by
        // addStatusEffect; renaming one here breaks that status mapping.
        downEffect.setAttribute("id", "downEffect");
        
        Element downEffectChild = doc.createElementNS("http://www.w3.org/2000/svg", "circle");
        downEffectChild.setAttribute("id", "circ");
        downEffectChild.setAttribute("opacity", ".5");
        downEffectChild.setAttribute("fill", "#F8310E");
        // The circle is centered at (16, 16) with radius 16, so its box spans 0 to 32 on each
        // axis; this is why addStatusEffect offsets its use element by the radius.
        downEffectChild.setAttribute("cx", (int)EFFECT_CIRCLE_RADIUS + "");
        downEffectChild.setAttribute("cy", (int)EFFECT_CIRCLE_RADIUS + "");
        downEffectChild.setAttribute("r", (int)EFFECT_CIRCLE_RADIUS + "");
        downEffectChild.setAttribute("filter", "url(#blur)");

        downEffect.appendChild(downEffectChild);
        defs.appendChild(downEffect);
        
        // Add blackout effect
        Element blackoutEffect = doc.createElementNS("http://www.w3.org/2000/svg", "g");
        // Same circle geometry as downEffect; only the fill differs.
        blackoutEffect.setAttribute("id", "blackoutEffect");
        blackoutEffectChild = doc.createElementNS("http://www.w3.org/2000/svg", "circle");
        blackoutEffectChild.setAttribute("id", "circ");
        blackoutEffectChild.setAttribute("opacity", ".5");
        blackoutEffectChild.setAttribute("fill", "#000000");
        blackoutEffectChild.setAttribute("cx", (int)EFFECT_CIRCLE_RADIUS + "");
        blackoutEffectChild.setAttribute("cy", (int)EFFECT_CIRCLE_RADIUS + "");
        blackoutEffectChild.setAttribute("r", (int)EFFECT_CIRCLE_RADIUS + "");
        blackoutEffectChild.setAttribute("filter", "url(#blur)");

        blackoutEffect.appendChild(blackoutEffectChild);
        defs.appendChild(blackoutEffect);
        
        // Add unknown effect
        Element unknownEffect = doc.createElementNS("http://www.w3.org/2000/svg", "g");
        // Same circle geometry again, with the fill that the Visio path uses for the remaining
        // statuses.
        unknownEffect.setAttribute("id", "unknownEffect");
        unknownEffectChild = doc.createElementNS("http://www.w3.org/2000/svg", "circle");
        unknownEffectChild.setAttribute("id", "circ");
        unknownEffectChild.setAttribute("opacity", ".5");
        unknownEffectChild.setAttribute("fill", "#808080");
        unknownEffectChild.setAttribute("cx", (int)EFFECT_CIRCLE_RADIUS + "");
        unknownEffectChild.setAttribute("cy", (int)EFFECT_CIRCLE_RADIUS + "");
        unknownEffectChild.setAttribute("r", (int)EFFECT_CIRCLE_RADIUS + "");
        unknownEffectChild.setAttribute("filter", "url(#blur)");
        unknownEffect.appendChild(unknownEffectChild);
        defs.appendChild(unknownEffect);
    }
    
    public static void modifySVGDocForSave(Document doc)
    {
        // modify the width,height of element SVG
        NodeList svgList = doc.getElementsByTagName("svg");
        // A document without an svg element is left as is; otherwise only the first svg element is
        // changed.
        if(svgList == null || (svgList != null && svgList.getLength() == 0))
            return;

        Element svgDOM = (Element)svgList.item(0);
        // Width and height are forced to 100%, and viewBox is overwritten with an empty string.
        svgDOM.setAttribute("width", "100%");
        svgDOM.setAttribute("height", "100%");        
        svgDOM.setAttribute("viewBox", "");
    }


    // Add detail info to SVG
    public static void addDetailInfo(Document doc, SVGElement parent, TopoGraph topoGraph)
    {    
        // Unlike createSVGBusinessAttributes, attributes are read straight from the model object
        // rather than from the TopoObject's business attributes.
        Graph graph = (Graph)(topoGraph.getModelObject());
    
        ArrayList selectedObjects = graph.getSelectedObjects();
    
        // With a null or empty selection, nothing is appended.
        if(selectedObjects != null && selectedObjects.size() > 0)
        {
            Element detailElement = doc.createElementNS("http://www.w3.org/2000/svg", "g");
            detailElement.setAttribute("id", "detailSegment");
            Element selectionSegment;    
            for(int i=0;i<selectedObjects.size();i++)
            {
                ModelObject modelObject = (ModelObject)selectedObjects.get(i);              
                
                selectionSegment = doc.createElementNS("http://www.w3.org/2000/svg", "g");
                // The id is concatenated onto an empty string, so a null ID is written as the text
                // "null".
                selectionSegment.setAttribute("objectID", "" + modelObject.getID());
                // Type tests run SubGraph, then Link, then Node, and the first match wins; an
                // object matching none of them gets no objectType attribute.
                if(modelObject instanceof SubGraph)
                {
                    selectionSegment.setAttribute("objectType", "subgraph");
                }
                else if(modelObject instanceof Link)
                {
                    selectionSegment.setAttribute("objectType", "link");
                }
                else if(modelObject instanceof Node)
                {
                    selectionSegment.setAttribute("objectType", "node");
                }
                String[] attrNames = modelObject.getAttributeNames();
                // A null names array yields a selection group with no attribute children. Each
                // attribute uses the same short keys and the same optional-field rule as
                // createSVGBusinessAttributes.
                for(int j=0;attrNames != null && j<attrNames.length;j++)
                {
                    Attribute attr = modelObject.getAttribute(attrNames[j]);
                    Element eAttr = doc.createElementNS("http://www.w3.org/2000/svg", "g");                  
                    eAttr.setAttribute(BUSINESS_ATTRIBUTE_NAME, attr.getName());
                    eAttr.setAttribute(BUSINESS_ATTRIBUTE_VALUE, attr.getValue());
                    eAttr.setAttribute(BUSINESS_ATTRIBUTE_VISIBLE_LEVEL, ""+attr.getVisibleLevel());
                    eAttr.setAttribute(BUSINESS_ATTRIBUTE_CATEGORY, ""+attr.getCategory());
                    if(attr.getValueDestination() != null)
                    {
                        eAttr.setAttribute(BUSINESS_ATTRIBUTE_URL, attr.getValueDestination());
                    }
                    if(attr.getDisplayName() != null)
                    {
                        eAttr.setAttribute(BUSINESS_ATTRIBUTE_DISPLAY_NAME, attr.getDisplayName());
                    }
                    if(attr.getDisplayValue() != null)
                    {
                        eAttr.setAttribute(BUSINESS_ATTRIBUTE_DISPLAY_VALUE, attr.getDisplayValue());
                    }    
                    if(attr.getStyle() != null)
                    {
                        eAttr.setAttribute(BUSINESS_ATTRIBUTE_STYLE, attr.getStyle());
                    }
                    if(attr.getValueStyle() != null)
                    {
                        eAttr.setAttribute(BUSINESS_ATTRIBUTE_VALUE_STYLE, attr.getValueStyle());
                    }                              
                    selectionSegment.appendChild(eAttr);
                }
                detailElement.appendChild(selectionSegment);
            }
            // detailSegment is appended as parent's last child, unlike the bs, title and sIDs
            // groups, which are inserted first.
            parent.appendChild(detailElement);        
        } 
    }
}

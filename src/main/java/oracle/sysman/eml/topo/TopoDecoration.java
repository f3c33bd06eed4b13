/*
 * Draws a marker node for a decoration attached to a model object, showing a supplied reference
 * icon in place of its own. The constructor gives each instance a new VMID-based ID and fully
 * transparent colours. It then sets the marker's topo properties by the decoration's action, and
 * for expand and collapse adds a mouse handler and a localized tooltip attribute.
 * TopoDecorationTranslator later reads these properties and attributes: it copies each property
 * onto the node's SVG element and builds a tooltip from the node. realize swaps in the reference
 * icon and sizes the node to it.
 */
package oracle.sysman.eml.topo;

import ilog.views.IlvGraphic;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.awt.Color;
import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.topo.Attribute;
import oracle.sysman.emSDK.topo.Decoration;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.topo.TopoResourceBundle;

public class TopoDecoration extends IlvGeneralNode
  implements TopoObject
{
  /**
   * A fresh VMID string, so the ID depends on neither the decoration nor its parent.
   */
  private String _id;
  private Decoration m_decor;
  private ModelObject m_parent;
  /**
   * A Hashtable rejects null keys and values. The translator casts every value to String, so only
   * strings should be stored.
   */
  private Hashtable properties = new Hashtable();
  /**
   * Keeps insertion order and allows duplicate names; lookups return the first match.
   */
  private ArrayList attrList = new ArrayList();


  private IlvGraphic m_referenceIcon;
  /**
   * Alpha 0 makes both colours fully transparent, so only the icon shows.
   */
  private static final Color DEFAULT_NODE_COLOR = new Color(255, 255, 255, 0);

  public TopoDecoration(ServletRequest request, IlvGraphic referenceIcon, ModelObject parent, Decoration decor)
  {
    m_referenceIcon = referenceIcon;
    m_parent = parent;
    m_decor = decor;


    _id = new VMID().toString();







    setBackground(DEFAULT_NODE_COLOR);
    setForeground(DEFAULT_NODE_COLOR);
    // A null decoration, or an action other than the three checked, leaves the marker with no
    // properties. A status marker gets only its object type, with no handler or tooltip.
    if ((m_decor != null) && (m_decor.getAction().equals("SDK_CURRENT_STATUS")))
    {
      setTopoProperty("objectType", "statusMarker");
    }
    else if ((m_decor != null) && (m_decor.getAction().equals("SDK_EXPAND")))
    {
      setTopoProperty("objectType", "expandMarker");
      // The translator copies this property onto the SVG element as its onmousedown attribute.
      setTopoProperty("onmousedown", "expand(evt)");
      // The request must be an HttpServletRequest for the bundle to be localized; the key "EXPAND"
      // supplies the tooltip text.
      ResourceBundle rb = NLSUtil.getBundle(TopoResourceBundle.class.getName(), (HttpServletRequest)request);
      String tooltip = rb.getString("EXPAND");
      Attribute tooltipAttr = new Attribute(null, tooltip);
      tooltipAttr.setVisibleLevel(2);
      addBusinessAttribute(tooltipAttr);
    }
    else if ((m_decor != null) && (m_decor.getAction().equals("SDK_COLLAPSE")))
    {
      setTopoProperty("objectType", "collapseMarker");
      setTopoProperty("onmousedown", "collapse(evt)");
      ResourceBundle rb = NLSUtil.getBundle(TopoResourceBundle.class.getName(), (HttpServletRequest)request);
      String tooltip = rb.getString("COLLAPSE");
      Attribute tooltipAttr = new Attribute(null, tooltip);
      tooltipAttr.setVisibleLevel(2);
      addBusinessAttribute(tooltipAttr);
    }
  }

  public String getId()
  {
    return _id;
  }

  public String getModelId()
  {
    // A decoration reports its parent's model ID; a null parent makes this throw
    // NullPointerException.
    return m_parent.getID();
  }

  public ModelObject getModelObject()
  {
    return null;
  }

  public Object getTopoProperty(String key)
  {
    return properties.get(key);
  }

  public void setTopoProperty(String key, Object value)
  {
    properties.put(key, value);
  }

  public Hashtable getTopoProperties()
  {
    // Returns the live table, not a copy; the translator iterates it directly.
    return properties;
  }

  /**
   * Returns the first match; the tooltip attributes added in the constructor have null names and
   * match only a null attrName.
   */
  public Attribute getBusinessAttribute(String attrName)
  {
    for (int i = 0; i < attrList.size(); i++)
    {
      Attribute attr = (Attribute)attrList.get(i);
      if (attrName == null ? attr.getName() == null : attrName.equals(attr.getName())) return attr;
    }
    return null;
  }

  public void addBusinessAttribute(Attribute attr)
  {
    attrList.add(attr);
  }

  public Attribute[] getBusinessAttributes()
  {
    return (Attribute[])attrList.toArray(new Attribute[0]);
  }



  /**
   * After the base realize, the inherited icon is replaced by the reference icon. The node is
   * resized to the icon's bounds, and the icon is inserted right after the shape. With a null
   * reference icon the icon is cleared and no resize happens.
   */
  public void realize()
  {
    super.realize();

    icon = m_referenceIcon;
    if (icon != null)
    {
      moveResize(icon.boundingBox(null));
      int shapeIndex = getIndex(shape);
      addObjectAt(icon, shapeIndex + 1, false);
    }
  }
}

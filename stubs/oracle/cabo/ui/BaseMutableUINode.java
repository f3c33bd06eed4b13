// Stand-in for the web UI framework's BaseMutableUINode: a node that holds attributes, indexed and
// named children, and renders itself as plain HTML through BaseRenderer (serializable, as a report
// element's saved copy stores the tables it drew).
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;

public class BaseMutableUINode implements MutableUINode, java.io.Serializable
{
  public BaseMutableUINode(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public String getNamespaceURI() { return _namespace; }
  public String getLocalName() { return _localName; }
  public String getNodeID() { return _nodeID; }
  public void setNodeID(String nodeID) { _nodeID = nodeID; }

  /** The attribute as set, a binding left unresolved. */
  public Object getAttributeValue(AttributeKey key)
  {
    return _attributes.getAttribute(null, key);
  }

  /** The attribute with a binding resolved against the context. */
  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Object value = _attributes.getAttribute(context, key);
    if (value instanceof BoundValue)
      value = ((BoundValue)value).getValue(context);
    return value;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    _attributes.setAttribute(key, value);
  }

  public Enumeration getAttributeNames(RenderingContext context)
  {
    return _attributes.attributeKeys(context);
  }

  public AttributeMap getAttributeMap() { return _attributes; }
  public void setAttributeMap(AttributeMap attributes) { _attributes = attributes; }

  public boolean isRendered()
  {
    return !Boolean.FALSE.equals(getAttributeValue(UIConstants.RENDERED_ATTR));
  }

  public void setRendered(boolean rendered)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.valueOf(rendered));
  }

  public int getIndexedChildCount(RenderingContext context) { return _children.size(context); }
  public UINode getIndexedChild(RenderingContext context, int index) { return _children.getUINode(context, index); }
  public void addIndexedChild(UINode child) { _children.addUINode(child); }
  public void addIndexedChildren(UINode[] children)
  {
    for (UINode child : children)
      addIndexedChild(child);
  }

  public void addIndexedChild(int index, UINode child) { _children.addUINode(index, child); }
  public void clearIndexedChildren() { _children = new ArrayUINodeList(); }
  public UINodeList getIndexedNodeList() { return _children; }
  public void setIndexedNodeList(UINodeList children) { _children = children; }

  public UINode getNamedChild(RenderingContext context, String name) { return _named.get(name); }
  public Enumeration getChildNames(RenderingContext context) { return Collections.enumeration(_named.keySet()); }
  public Map getNamedChildMap() { return _named; }
  public void setNamedChildMap(Map named) { _named = named; }

  public void setNamedChild(String name, UINode child)
  {
    if (child == null)
      _named.remove(name);
    else
      _named.put(name, child);
  }

  public void render(RenderingContext context) throws IOException
  {
    render(context, this);
  }

  /** Renders dataNode (this node, or a node standing for it) unless its "rendered" is false. */
  public void render(RenderingContext context, UINode dataNode) throws IOException
  {
    Object rendered = getAttributeValue(context, UIConstants.RENDERED_ATTR);
    if (Boolean.FALSE.equals(rendered) || "false".equals(rendered))
      return;
    context.pushRenderedNode(this);
    try
    {
      getRenderer().render(context, dataNode);
    }
    finally
    {
      context.popRenderedNode();
    }
  }

  /**
   * getRenderer hands every node the one shared BaseRenderer, whatever its namespace and local
   * name, so a subclass that overrides it is the only way to draw a node differently; the real
   * framework instead looks a node's renderer up by namespace and local name through the rendering
   * context's renderer manager.
   */
  protected BaseRenderer getRenderer()
  {
    return _RENDERER;
  }

  private final String _namespace;
  private final String _localName;
  private String _nodeID;
  private AttributeMap _attributes = new AttributeMap();
  private UINodeList _children = new ArrayUINodeList();
  private Map<String, UINode> _named = new LinkedHashMap<String, UINode>();
  private static final BaseRenderer _RENDERER = new BaseRenderer();
}

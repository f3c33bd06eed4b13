// Stand-in for the web UI framework's MutableUINode: a node whose attributes and children can be set.
package oracle.cabo.ui;

public interface MutableUINode extends UINode
{
  public void setAttributeValue(AttributeKey key, Object value);
  public void addIndexedChild(UINode child);
  public void setNamedChild(String name, UINode child);
}

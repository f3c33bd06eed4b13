/*
 * A tree of string-named nodes: each node holds its name, its parent and an ordered list of
 * children. Children are found by name with a linear scan, and toString prints the subtree
 * depth-first, one line per node.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Trivial tree node structure for trees based on strings only.
 */
public class TreeNode
{
  public TreeNode(TreeNode parent, String name)
  {
    _parent = parent;
    _name = name;
    _children = new ArrayList();
  }
  
  public String toString()
  {
    // Dumps the whole subtree, one indented name per line
    StringBuffer buf = new StringBuffer();
    toString("", buf);
    return buf.toString();
  }
  
  public String getName()
  {
    return _name;
  }
  
  public int getChildCount()
  {
    return _children.size();
  }

  /**
   * The child's parent is not set here, so it keeps whatever parent was given to its constructor.
   */
  public void addChild(TreeNode child)
  {
    _children.add(child);
  }
  
  public TreeNode getChild(String name)
  {
    for (int i = 0; i < _children.size(); i ++)
    {
      TreeNode child = (TreeNode)_children.get(i);
      // Returns the first match only, since addChild accepts duplicate names; a null name throws
      // NullPointerException.
      if (name.equals(child.getName()))
        return child;
    }
    return null;
  }

  public TreeNode[] getChildren()
  {
    TreeNode[] children = new TreeNode[_children.size()];
    _children.toArray(children);
    return children;
  }
  
  public Set getChildrenNames()
  {
    // Duplicate child names collapse to one entry, so this set can be smaller than getChildCount.
    HashSet names = new HashSet(_children.size());
    for (int i = 0; i < _children.size(); i ++)
      names.add(((TreeNode)_children.get(i)).getName());
    return names;
  }


  //Helpers
  private void toString(String indent, StringBuffer buf)
  {
    buf.append(indent);
    buf.append(_name);
    buf.append('\n');

    for (int i = 0; i < _children.size(); i ++)
    {
      // Indent grows by four spaces per level, so a grandchild line starts with eight spaces.
      String newIndent = indent + "    ";
      TreeNode child = (TreeNode)_children.get(i);
      child.toString(newIndent, buf);
    }
  }


  //Attributes
  private final TreeNode _parent ;
  private final String   _name;
  private ArrayList      _children;
}

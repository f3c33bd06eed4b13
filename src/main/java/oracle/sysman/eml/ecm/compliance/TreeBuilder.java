package oracle.sysman.eml.ecm.compliance;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Builds the node list that a compliance standard tree renders from.
 */
public interface TreeBuilder
{
  /**
   * Builds the tree.
   * @param pageInfo
   * @param csObjects
   * @return
   */
  public List buildTree(PageInfo pageInfo, ArrayList csObjects);

  /**
   * Get the tree node short label. This is just a wrapper method for calls
   * to the ManagedObjectTreeNode.getShortLabel method
   * 
   * @param node the managed object tree node
   * 
   * @return the tree node short label
   */
  public String getTreeNodeShortLabel(ManagedObjectTreeNode node);
  
  /**
   * Get the tree node long label. This is just a wrapper method for calls
   * to the ManagedObjectTreeNode.getLongLabel method
   * 
   * @param node the managed object tree node
   * 
   * @return the tree node long label
   */
  public String getTreeNodeLongLabel(ManagedObjectTreeNode node);
  
  /**
   * Return the CSObject used to build the tree.
   * @return
   */
  public CSObject getCSObject();
}

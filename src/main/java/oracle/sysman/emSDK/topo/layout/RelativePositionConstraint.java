package oracle.sysman.emSDK.topo.layout;

import oracle.sysman.emSDK.topo.Node;

/**
 * RelativePositionConstraint specifies the relative position relationship
 * between two sets of nodes. It implies that nodes in <i>lowNodes</i> node
 * set should be positioned above or to the left of <i>highNodes</i> node
 * set, depending on the layout direction set in {@link HierarchicalLayout}.
 * For example, if layout direction is LAYOUT_DIRECTION_TOP_DOWN, nodes in
 * <i>lowNodes</i> set should have smaller x coordinate values than <i>highNodes</i>
 * universally.
 */
public class RelativePositionConstraint extends HierarchicalConstraint
{
  /**
   * Both arrays are kept by reference and may be null. Which axis "low" means depends on the
   * layout direction.
   */
  private Node[] m_lowNodes;
  private Node[] m_highNodes;

  public RelativePositionConstraint(Node[] lowNodes, Node[] highNodes)
  {
    super();

    m_lowNodes = lowNodes;
    m_highNodes = highNodes;
  }

  public void setLowNodes(Node[] lowNodes)
  {
    m_lowNodes = lowNodes;
  }

  public Node[] getLowNodes()
  {
    return m_lowNodes;
  }

  public void setHighNodes(Node[] highNodes)
  {
    m_highNodes = highNodes;
  }

  public Node[] getHighNodes()
  {
    return m_highNodes;
  }
}

package oracle.sysman.emSDK.topo.layout;

import oracle.sysman.emSDK.topo.Node;

/**
 * RelativeLevelConstraint specifies a relative level difference relationship
 * between sets of nodes. All members of <i>lowNodes</i> set should be above
 * <i>highNodes</i> set.
 */
public class RelativeLevelConstraint extends HierarchicalConstraint
{
  /**
   * Both arrays are kept by reference and may be null, since no setter checks its argument.
   */
  private Node[] m_lowNodes;
  private Node[] m_highNodes;

  public RelativeLevelConstraint(Node[] lowNodes, Node[] highNodes)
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

package oracle.sysman.emSDK.topo.layout;

import oracle.sysman.emSDK.topo.Node;

/**
 * SwimLaneConstraint is to specify a spec containing visual objects like 
 * nodes or simple containers, it is limited by the two parallel boundaries.
 */
public class SwimLaneConstraint extends HierarchicalConstraint
{
  /**
   * -1 means the lane has no fixed position. Valid fixed indices start at 0.
   */
  public static final int DEFAULT_SPEC_POSITION_INDEX = -1;
  public static final int DEFAULT_MIN_MARGIN = 0;

  // all the objects within a spec
  private Node[]              m_nodes;

  // the spec position index, with staring value 0, -1 means no fixed position. 
  // The default value is DEFAULT_SPEC_POSITION_INDEX (-1)
  private int m_specPositionIndex = DEFAULT_SPEC_POSITION_INDEX;

  // the explicit minimum margin between the left side of the spec and the
  // left side of the topology layout area.
  // The default value is DEFAULT_MIN_MARGIN
  private int m_minMargin = DEFAULT_MIN_MARGIN;

  /**
   * Index and margin keep their defaults of -1 and 0 until set. The nodes array is kept by
   * reference.
   */
  public SwimLaneConstraint(Node[] nodes)
  {
    super();

    m_nodes = nodes;
  }

  public void setNodes(Node[] nodes)
  {
    m_nodes = nodes;
  }

  public Node[] getNodes()
  {
    return m_nodes;
  }

  public void setSpecPositionIndex(int specPositionIndex)
  {
    // Any int is stored. Only -1 or a value of 0 and above is given a meaning by the field
    // comment.
    m_specPositionIndex = specPositionIndex;
  }

  public int getSpecPositionIndex()
  {
    return m_specPositionIndex;
  }

  public void setMinMargin(int minMargin)
  {
    // Negative margins are not rejected.
    m_minMargin = minMargin;
  }

  public int getMinMargin()
  {
    return m_minMargin;
  }
}

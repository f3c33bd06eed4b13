/*
 * Stores a node array with a minimum and maximum level, and inherits priority and constraint type
 * from HierarchicalConstraint. The constructor and setLevelRange run the same check, so minLevel
 * never exceeds maxLevel once an object exists.
 */
package oracle.sysman.emSDK.topo.layout;

import oracle.sysman.emSDK.topo.Node;

/**
 * LevelRangeConstraint specifies the minimum and maximum level a group can be
 * placed at.
 */
public class LevelRangeConstraint extends HierarchicalConstraint
{
  private Node[] m_nodes;

  private int  m_minLevel;
  private int  m_maxLevel;

  public LevelRangeConstraint(Node[] nodes, int minLevel, int maxLevel)
  {
    super();

    // Equal bounds pass, e.g. (3, 3), while (4, 2) throws before any field is set.
    if (minLevel > maxLevel)
      throw new IllegalArgumentException("LevelRangeConstraint.setLevelRange: minLevel greater than maxLevel");

    m_nodes = nodes;
    m_minLevel = minLevel;
    m_maxLevel = maxLevel;
  }

  public void setLevelRange(int minLevel, int maxLevel)
  {
    // If this throws, the previous range stays unchanged.
    if (minLevel > maxLevel)
      throw new IllegalArgumentException("LevelRangeConstraint.setLevelRange: minLevel greater than maxLevel");

    m_minLevel = minLevel;
    m_maxLevel = maxLevel;
  }

  public int getMinLevel()
  {
    return m_minLevel;
  }

  public int getMaxLevel()
  {
    return m_maxLevel;
  }

  /**
   * Returns the array stored by the constructor, which has no null check.
   */
  public Node[] getNodes()
  {
    return m_nodes;
  }
}

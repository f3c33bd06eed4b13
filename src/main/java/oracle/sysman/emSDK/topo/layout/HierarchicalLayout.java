package oracle.sysman.emSDK.topo.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the direction, the constraint list and the grid options for a hierarchical layout. It only
 * stores these settings.
 */
public class HierarchicalLayout
{
  public static final int LAYOUT_DIRECTION_TOP_DOWN            = 0;
  public static final int LAYOUT_DIRECTION_LEFT_RIGHT          = 1;
  public static final int LAYOUT_DIRECTION_DOWN_TOP            = 2;
  public static final int LAYOUT_DIRECTION_RIGHT_LEFT          = 3;

  public static final int DEFAULT_GRID_LEVEL_SPAN = 5;

  private int m_layoutDirection;
  private List m_constraints; // HierarchicalConstraint objects

  // Whether default constraints are generated in addition to the constraints
  // held in this layout.
  private boolean m_generateDefaultConstraints;

  // If the isolated nodes will be placed at the grid area or below the lowest
  // level of edges.
  private boolean m_isolatedNodesInGrid;

  // The level span between the lowest level that has edges and the grid nodes.
  private int m_gridLevelSpan;

  public HierarchicalLayout()
  {
    // Although TOP_DOWN is the first constant, the default direction is LEFT_RIGHT.
    m_layoutDirection = LAYOUT_DIRECTION_LEFT_RIGHT;
    m_gridLevelSpan = DEFAULT_GRID_LEVEL_SPAN;
    m_generateDefaultConstraints = true;

    // The list holds HierarchicalConstraint objects in insertion order and is created here, so it
    // is never null.
    m_constraints = new ArrayList(); // create a varying length array
  }

  public void setLayoutDirection(int direction)
  {
    // Any int is accepted. Only the four LAYOUT_DIRECTION constants have a defined meaning.
    m_layoutDirection = direction;
  }

  public int getLayoutDirection()
  {
    return m_layoutDirection;
  }

  /**
   * The new constraint is added to the constraint list. The existing constraints
   * are kept.
   *
   * @see #getConstraints
   * @see #removeConstraints
   * @see #removeConstraints(int)
   */
  public void addConstraint(HierarchicalConstraint con)
  {
    // Null and duplicate entries are not rejected. A duplicate is stored twice and returned twice
    // by getConstraints.
    m_constraints.add(con);
  }

  /**
   * The current constraints will be returned. The array may be empty if there are 
   * no constraints.
   *
   * @return The current constraints.
   *
   * @see #addConstraint
   * @see #removeConstraints
   * @see #removeConstraints(int)
   */
  public HierarchicalConstraint[] getConstraints()
  {
    // Copies the list into a new array, so changing the array does not change the layout's
    // constraints. With no constraints the result is an empty array, not null.
    return (HierarchicalConstraint[])m_constraints.toArray(new HierarchicalConstraint[0]);
  }

  /**
   * All the constraints will be removed from the constraint list.
   * 
   * @see #getConstraints
   * @see #addConstraint
   * @see #removeConstraints(int)
   */
  public void removeConstraints()
  {
    m_constraints.clear();
  }

  /**
   * The constraints with a specified type will be removed from the constraint list.
   * The constraint source types are <code>HierarchicalConstraint.SDK_CONSTRAINT_TYPE</code>
   * and <code>HierarchicalConstraint.NON_SDK_CONSTRAINT_TYPE</code>.
   *
   * @param constraintType The type of the constraints to be removed.
   *
   * @see #getConstraints
   * @see #addConstraint
   * @see #removeConstraints
   * @see HierarchicalConstraint#getConstraintType
   */
  public void removeConstraints(int constraintType)
  {
    // Matches are collected first and removed after the loop, so the indices used by get(i) do not
    // shift while iterating.
    ArrayList toRemove = new ArrayList();

    int numConstraints = m_constraints.size();
    for (int i = 0; i < numConstraints; ++i)
    {
      HierarchicalConstraint constraint = (HierarchicalConstraint)m_constraints.get(i);

      // A null entry in the list would throw NullPointerException here.
      if (constraint.getConstraintType() == constraintType)
        toRemove.add(constraint);
    }

    // remove all the constraints of specified source type
    m_constraints.removeAll(toRemove);
  }

  public void setGenerateDefaultConstraints(boolean generateDefaultConstraints)
  {
    m_generateDefaultConstraints = generateDefaultConstraints;
  }

  public boolean isGenerateDefaultConstraints()
  {
    return m_generateDefaultConstraints;
  }

  public void setIsolatedNodesInGrid(boolean isolatedNodesInGrid)
  {
    // If this is never set it stays false, the Java default for a boolean field.
    m_isolatedNodesInGrid = isolatedNodesInGrid;
  }

  public boolean isIsolatedNodesInGrid()
  {
    return m_isolatedNodesInGrid;
  }

  /**
   * Sets the level span between the lowest level that has edges and the level
   * where the grid nodes are located.
   *
   * @param gridLevelSpan the level span between the lowest level that has edges
   *                      and the level where the grid nodes are located
   *
   * @see #getGridLevelSpan
   */
  public void setGridLevelSpan(int gridLevelSpan)
  {
    // The value is not validated, so zero or negative spans are stored as given.
    m_gridLevelSpan = gridLevelSpan;
  }

  /**
   * Returns the level span between the lowest level that has edges and the
   * level where the grid nodes are located.
   */
  public int getGridLevelSpan()
  {
    return m_gridLevelSpan;
  }
}

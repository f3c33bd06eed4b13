package oracle.sysman.emSDK.topo.layout;

/**
 * HierarchicalConstraint is mainly used in HierarchicalLayout.
 */
public abstract class HierarchicalConstraint
{
  /**
   * Priority values are plain floats, and the setter accepts any value, including ones outside
   * this range.
   */
  public static final float HIGH_PRIORITY = 1000.0F;
  public static final float DEFAULT_PRIORITY = 100.0F;
  public static final float LOW_PRIORITY = 1.0F;

  public static final int SDK_CONSTRAINT_TYPE = 0;
  public static final int NON_SDK_CONSTRAINT_TYPE = 1;

  /**
   * A constraint starts at DEFAULT_PRIORITY and NON_SDK_CONSTRAINT_TYPE until a setter changes it.
   */
  private float m_priority = DEFAULT_PRIORITY;
  private int m_constraintType = NON_SDK_CONSTRAINT_TYPE;

  public HierarchicalConstraint()
  {
  }

  public void setPriority(float priority)
  {
    m_priority = priority;
  }

  public float getPriority()
  {
    return m_priority;
  }

  /**
   * To set the constraint type to SDK constraint type or a non-SDK constraint type.
   *
   * @param constraintType type of the constraint. <code>SDK_CONSTRAINT_TYPE</code> or <code>NON_SDK_CONSTRAINT_TYPE</code>
   *
   * @see #getConstraintType
   */
  public void setConstraintType(int constraintType)
  {
    // The value is stored unchecked, so a type other than the two constants is kept and later
    // matches only an identical value in HierarchicalLayout.removeConstraints(int).
    m_constraintType = constraintType;
  }

  /**
   * To get the constraint type of the constraint.
   *
   * @return  type of the constraint. <code>SDK_CONSTRAINT_TYPE</code> or <code>NON_SDK_CONSTRAINT_TYPE</code>
   *
   * @see #setConstraintType(int)
   */
  public int getConstraintType()
  {
    return m_constraintType;
  }
}

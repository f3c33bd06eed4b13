package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

/**
 * The condition under which a collection item applies: all its category properties must match.
 */
public class ValidIf
{
  private final Vector m_catProps = new Vector();

  ValidIf()
  {
  }

  void addCategoryProp(CategoryProp prop)
  {
    m_catProps.addElement(prop);
  }

  public Vector getCategoryProps()
  {
    return m_catProps;
  }
}

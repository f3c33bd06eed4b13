package oracle.sysman.eml.ecm.sc;

/**
 * Pairs an operator name with the index at which it is selected; both values are fixed at
 * construction.
 */
class TopOperator {
  
  private String m_name = null;
  private int m_selectedIndex = 0;
  
  /**
   * Method TopOperator is the constructor for the Top Operator.
   *
   * @param name name of the operator
   * @param index selection index of the operator
   */
  TopOperator(String name, int index)
  {
    m_name = name;
    m_selectedIndex = index;
  }
  
  /**
   * Method getOpName returns the name of this Top operator
   *
   * @return the operator name
   */
  String getOpName()
  {
    return m_name;
  }
  
  /**
   * Method getOpIndex returns the selection index of this top operator
   *
   * @return the selection index
   */
  int getOpIndex()
  {
    return m_selectedIndex;
  }

}

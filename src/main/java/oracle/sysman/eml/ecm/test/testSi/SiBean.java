/*
 * Holds one SQL statement string through a plain getter and setter.
 */
package oracle.sysman.eml.ecm.test.testSi;

public class SiBean
{
  private String m_sqlStatement;

  public String getSqlStatement()
  {
    return m_sqlStatement;
  }
  
  public void setSqlStatement(String sql)
  {
    m_sqlStatement = sql;
  }
}

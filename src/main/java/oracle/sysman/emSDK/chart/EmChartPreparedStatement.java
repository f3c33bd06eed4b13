/*
 * Collects SQL bind values by 1-based index and applies them when prepareStatement(Connection) is
 * called. Each setter funnels into setItem, which stores the value in a map and records the
 * highest index seen. prepareStatement then walks indexes 1 through that maximum, binding each
 * stored value with the Oracle setter that matches its type. Setting one index twice keeps the
 * last value.
 */
package oracle.sysman.emSDK.chart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.DATE;
import oracle.sql.RAW;

import org.apache.log4j.Category;

/**
 * Holds a SQL statement together with its bind variables, so that the
 * statement can be prepared later on a given connection.
 */

public class EmChartPreparedStatement
{
  private static final Category s_log = Category.getInstance(EmChartPreparedStatement.class);
	
  public static final EmChartPreparedStatement prepareStatement(
    String                     sql)
  {
    return (new EmChartPreparedStatement(sql));
  }
  
  public EmChartPreparedStatement(
    String                     sql)
  {
    m_sql = sql;
  }
  
  public void setInt(
    int                        idx,
    int                        var)
  {
    // The int is boxed to Integer so the bind loop picks setInt for it.
    setItem(idx, new Integer(var));
  }

  public void setString(
    int                        idx,
    String                     var)
  {
    setItem(idx, var);
  }

  public void setRAW(
    int                        idx,
    RAW                        var)
  {
    setItem(idx, var);
  }
  
  public void setDATE(
	int                        idx,
	DATE                       var)
  {
    setItem(idx, var);
  }
    
  public void setARRAY(
    int                        idx,
    ARRAY                      var)
  {
    setItem(idx, var);
  }
    
  private void setItem(
    int                        idx,
    Object                     var)
  {
    // The map is created on the first set call. For example, setString(3, s) then setInt(1, n)
    // gives a maximum of 3; the loop visits 1 to 3, and index 2, never set, is left unbound.
    if (m_bindVariables == null)
      m_bindVariables = new HashMap();
    
    m_bindVariables.put((new Integer(idx)), var);
    
    if (idx > m_maxBindIndex)
      m_maxBindIndex = idx;
  }
  
  protected PreparedStatement prepareStatement(
    Connection                 conn)
                               throws SQLException
  {
    // The Oracle extension is needed to bind RAW, ARRAY and DATE variables.
    OraclePreparedStatement statement = (OraclePreparedStatement) conn.prepareStatement(m_sql);
    
    // Bind the variables
    for (int i=1; i<=m_maxBindIndex; i++)
    {
      Object bindVar = m_bindVariables.get(new Integer(i));
      // A null stored value, for example from setString(i, null), is skipped, so that parameter is
      // left unbound.
      if (bindVar != null)
      {
        if (bindVar instanceof String)
          statement.setString(i, (String) bindVar);
        else if (bindVar instanceof Integer)
          statement.setInt(i, ((Integer) bindVar).intValue());
        else if (bindVar instanceof RAW)
        	statement.setRAW(i, (RAW) bindVar);
        else if (bindVar instanceof ARRAY)
        	statement.setARRAY(i, (ARRAY) bindVar);
        else if (bindVar instanceof DATE)
          	statement.setDATE(i, (DATE) bindVar);
		else
		{
			// Unsupported data type - log an error
			s_log.error("ERROR! unsupported bind variable data type in EmChartPreparedStatement; Class of bind variable = " + bindVar.getClass());
		}
      }
    }
    
    // The statement is returned open with its binds applied; closing it is left to the caller.
    return statement;
  }
  
  private int            m_maxBindIndex    = 0;
  private HashMap        m_bindVariables;
  private String         m_sql;
}

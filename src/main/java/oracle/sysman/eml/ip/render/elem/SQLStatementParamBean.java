package oracle.sysman.eml.ip.render.elem;

import org.apache.log4j.Category;

/**
 * Holds the SQL text, its type and the row-count settings for the SQL statement parameter page.
 */
public class SQLStatementParamBean 
{

  public SQLStatementParamBean(final String statement, final String numRowsToShow)
  {
    this.setSqlStatement(statement);
    this.setNumRowsToShow(numRowsToShow);
  }

  /**
   * Typed-in text wins; the named statement's value is used only when no explicit statement is
   * set, and the result may be null.
   */
  public String getResolvedSqlStatement()
  {
    if (this.getSqlStatement() != null)
    {
      return this.getSqlStatement();
    }
    return this.getSqlNamedStatementValue();
  }

  /**
   * @return Returns the sqlStatement.
   */
  public String getSqlStatement()
  {
    return m_sqlStatement;
  }

  /**
   * @param sqlStatement
   *          The sqlStatement to set.
   */
  public void setSqlStatement(final String sqlStatement)
  {
    m_sqlStatement = sqlStatement;
  }


  /**
   * @return Returns the sqlStatementType.
   */
  public String getSqlStatementType()
  {
    return m_sqlStatementType;
  }

  /**
   * @param sqlStatementType
   *          The sqlStatementType to set.
   */
  public void setSqlStatementType(String sqlStatementType)
  {
    m_sqlStatementType = sqlStatementType;
  }



  public void setSqlNamedStatementName(final String name)
  {
    m_sqlNamedStatementName = name;
  }

  public void setSqlNamedStatementValue(final String namedStatementValue)
  {
    m_sqlNamedStatementValue = namedStatementValue;
  }


  /**
   * @return Returns the sqlNamedStatementValue.
   */
  public String getSqlNamedStatementValue()
  {
    return m_sqlNamedStatementValue;
  }

  /**
   * @return Returns the showNumRowsOption.
   */
  public String getShowNumRowsOption()
  {
    // Always "true"; the row-count option is shown whatever the state.
    return ("true");
  }


  /**
   * @return Returns the numRowsToShow.
   */
  public String getNumRowsToShow()
  {
    return m_numRowsToShow;
  }

  /**
   * @param numRowsToShow
   *          The numRowsToShow to set.
   */
  public void setNumRowsToShow(String numRowsToShow)
  {
    m_numRowsToShow = numRowsToShow;
  }
  
  /**
   * @return String containing the number of edit rows, based on the number of
   *         lines in the sql statement and kept between 8 and 30.
   */
  public String getNumEditRows()
  {
    // Editor height in lines, clamped to 8 to 30: a 3-line statement gives 8, a 50-line one gives
    // 30, and a null statement gives 8.
    int numRows = 8;

    String s = this.getResolvedSqlStatement();
      
    if (s != null)
    {
      // Splitting on "\n" alone works because updateForm turns "\r\n" into "\n" before storing the
      // text.
      String[] sarray = s.split("\n");
      if (sarray != null)
        numRows = sarray.length;

      if (numRows < 8)
        numRows = 8;
      else if (numRows > 30)
        numRows = 30;
    }
    
    return (""+numRows);
  }
  
  // -----------------------------------------------------------------
  private static Category s_log                     = Category
                                                        .getInstance(SQLStatementParamBean.class);

  // -----------------------------------------------------------------

  private String          m_sqlStatement            = null;
  
  /**
   * Matches SQL_STATEMENT_TYPE_SQL in the controller, so a new bean defaults to plain SQL.
   */
  private String          m_sqlStatementType        = "sqlStatementTypeSQL";

  private String          m_sqlNamedStatementName   = null;
  private String          m_sqlNamedStatementValue  = null;

  private String          m_numRowsToShow           = null;

}

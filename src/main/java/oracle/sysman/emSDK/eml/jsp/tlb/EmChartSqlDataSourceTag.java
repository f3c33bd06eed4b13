/*
 * Defines a JSP data-source tag that creates an EmChartSqlDataSourceBean but does not pass
 * credentials or an SQL statement to it. The username, password and sqlStatement attributes, along
 * with their Key and Prop forms, are still stored and cleared. When any of them is set,
 * initializeProperties and doEndTag only write debug log messages, then defer entirely to the
 * parent.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartSqlDataSourceBean;

import org.apache.log4j.Category;

/**
 *  This class is an extension point for the RtChart Sql Data Source tag.
 **/
public class EmChartSqlDataSourceTag
  extends EmChartDataSourceTag
{

  /**
   * Used for the construction error in createBean and for the debug notices about ignored
   * attributes.
   */
  private static final Category m_log =  Category.getInstance(EmChartSqlDataSourceTag.class);

  // Credentials
  private String username;
  private String usernameKey;
  private String usernameProp;

  private String password;
  private String passwordKey;
  private String passwordProp;


  // Sql Statement
  private String sqlStatement;
  private String sqlStatementKey;
  private String sqlStatementProp;


  /**
   * init nulls all nine attribute fields, so a fresh instance starts empty.
   */
  public EmChartSqlDataSourceTag()
  {
    super();
    init();
  }


  /**
   * If the bean constructor throws, the error is logged with e.toString() and the stack trace, and
   * null is returned.
   */
  public UINode createBean()
  {
    EmChartSqlDataSourceBean bean = null;

    try
    {
      bean = new EmChartSqlDataSourceBean();
    }
    catch (Exception e)
    {
      m_log.error("EmChartSqlDataSourceTag.createBean Exception : " + e.toString(), e);
    }

    return(bean);
  }


  /**
   * Clears the nine fields after the parent's reset; both the constructor and release rely on it.
   */
  public void init()
  {
    super.init();

    username = null;
    usernameKey = null;
    usernameProp = null;

    password = null;
    passwordKey = null;
    passwordProp = null;

    sqlStatement = null;
    sqlStatementKey = null;
    sqlStatementProp = null;
  }


  public void release()
  {
    super.release();
    init();
  }


  /**
   * The direct values are checked only for logging, and none is copied to the bean, which is
   * configured solely by super.initializeProperties. Each check also requires debug logging, so
   * with debug off these attributes have no effect at all.
   */
  public void initializeProperties()
  {
    EmChartSqlDataSourceBean bean =(EmChartSqlDataSourceBean)getBean();

    // Credentials
    if (username != null && m_log.isDebugEnabled())
    {
      m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports credentials attributes.  Please upgrade to the oemjsp.tld library.");
    }
    if (password != null && m_log.isDebugEnabled())
    {
      m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports credentials attributes.  Please upgrade to the oemjsp.tld library.");
    }

    // SQL Statement
    if (sqlStatement != null && m_log.isDebugEnabled())
    {
      m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports the sqlStatement attribute.  Please upgrade to the oemjsp.tld library.");
    }

    super.initializeProperties();
  }


  /**
   * Same pattern for the Key and Prop forms: however many are set, at most one credentials message
   * and one SQL message are logged. No bound value is looked up before super.doEndTag.
   */
  public int doEndTag()
    throws JspException
  {
    // Credentials
    if ((usernameProp != null || usernameKey != null || passwordProp != null || passwordKey != null)
        && m_log.isDebugEnabled())
    {
      m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports credentials attributes.  Please upgrade to the oemjsp.tld library.");
    }

    // SQL Statement
    if ((sqlStatementProp != null || sqlStatementKey != null) && m_log.isDebugEnabled())
    {
      m_log.debug("ERROR: EmChartSqlDataSourceBean no longer supports the sqlStatement attribute.  Please upgrade to the oemjsp.tld library.");
    }

    return(super.doEndTag());
  }


  // Credentials
  public String getUsername()
  {
    return username;
  }
  public void setUsername(String val)
  {
    username = val;
  }


  public String getUsernameKey()
  {
    return usernameKey;
  }
  public void setUsernameKey(String val)
  {
    usernameKey = val;
  }


  public String getUsernameProp()
  {
    return usernameProp;
  }
  public void setUsernameProp(String val)
  {
    usernameProp = val;
  }


  public String getPassword()
  {
    return password;
  }
  public void setPassword(String val)
  {
    password = val;
  }


  public String getPasswordKey()
  {
    return passwordKey;
  }
  public void setPasswordKey(String val)
  {
    passwordKey = val;
  }


  public String getPasswordProp()
  {
    return passwordProp;
  }
  public void setPasswordProp(String val)
  {
    passwordProp = val;
  }


  // Sql Statement
  public String getSqlStatement()
  {
    return sqlStatement;
  }
  /**
   * Stores the value only; nothing in this class passes it on to the bean.
   */
  public void setSqlStatement(String val)
  {
    sqlStatement = val;
  }


  public String getSqlStatementKey()
  {
    return sqlStatementKey;
  }
  public void setSqlStatementKey(String val)
  {
    sqlStatementKey = val;
  }


  public String getSqlStatementProp()
  {
    return sqlStatementProp;
  }
  public void setSqlStatementProp(String val)
  {
    sqlStatementProp = val;
  }
}

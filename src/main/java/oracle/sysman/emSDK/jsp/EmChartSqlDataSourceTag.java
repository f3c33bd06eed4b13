package oracle.sysman.emSDK.jsp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartPreparedStatement;
import oracle.sysman.emSDK.chart.EmChartSqlDataSourceBean;

/**
 * JSP tag for an EmChartSqlDataSourceBean. A connection, statement and result set can only be
 * supplied as bindings; doEndTag resolves them and passes non-null values to the bean.
 */
public class EmChartSqlDataSourceTag extends BaseUINodeTag
{
  protected EmChartSqlDataSourceBean bean;

  /**
   * This method is invoked to create the UINode instance for this tag.
   * @return The UINode.
   */
  protected MutableUINode createUINode() 
  {
    try
    {
      // A failed construction leaves bean null, and doEndTag would then throw a
      // NullPointerException.
      bean = new EmChartSqlDataSourceBean();
      return bean;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

// setters

	/**
	 * Set the sqlConnection expression.
	 * @param value The String representation of the binding expression.
	 *  This should be an EL expression.
	 */
	public void setSqlConnectionBinding(
	  String value)
	{
	  setBoundAttributeValue(EmChartConstants.SQLCONNECTION_ATTR, parseBinding("sqlConnection", String.class, value));
	}

	/**
	 * Set the sqlPreparedStatement expression.
	 * @param value The String representation of the binding expression.
	 *  This should be an EL expression.
	 */
	public void setSqlPreparedStatementBinding(
	  String value)
	{
	  setBoundAttributeValue(EmChartConstants.SQLPREPAREDSTATEMENT_ATTR, parseBinding("sqlPreparedStatement", String.class, value));
	}

	/**
	 * Set the sqlResultSet expression.
	 * @param value The String representation of the binding expression.
	 *  This should be an EL expression.
	 */
	public void setSqlResultSetBinding(
	  String value)
	{
	  setBoundAttributeValue(EmChartConstants.SQLRESULTSET_ATTR, parseBinding("sqlResultSet", String.class, value));
	}

// UINodeTag overrides

  /** 
   * @see javax.servlet.jsp.tagext.Tag#doEndTag() 
   */
  @Override
	public int doEndTag() throws JspException
	{
	  // The context is needed to evaluate the bound SQL attributes.
	  RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);
		if (bean.getAttributeValue(EmChartConstants.SQLCONNECTION_ATTR) != null)
	  {
			// The expression has to yield a java.sql.Connection, or the cast throws.
			java.sql.Connection connection = (Connection) bean.getAttributeValue(rContext, EmChartConstants.SQLCONNECTION_ATTR);
			if (connection != null)
	  	{
			  bean.setSqlConnection(connection);
	  	}
	  }
	  if (bean.getAttributeValue(EmChartConstants.SQLPREPAREDSTATEMENT_ATTR) != null)
	  {
		  Object statement = bean.getAttributeValue(rContext, EmChartConstants.SQLPREPAREDSTATEMENT_ATTR);
		  // A statement value of any other type is skipped silently rather than cast, so both JDBC
		  // and chart statements are accepted.
		  if (statement != null && (statement instanceof PreparedStatement || statement instanceof EmChartPreparedStatement))
	  	{
			  bean.setSqlPreparedStatement(statement);
	  	}
	  }
		if (bean.getAttributeValue(EmChartConstants.SQLRESULTSET_ATTR) != null)
		{
		  // The expression has to yield a ResultSet, or the cast throws.
		  ResultSet resultSet = (ResultSet) bean.getAttributeValue(rContext, EmChartConstants.SQLRESULTSET_ATTR);
			if (resultSet != null)
	  	{
		    bean.setSqlResultSet(resultSet);
	  	}
	  }
		// All three values are copied before the superclass ends the tag.
		return super.doEndTag();
	}
}

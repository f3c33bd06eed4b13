/*
 * Builds a SQL-backed chart data source from the bean's connection, prepared statement and result
 * set attributes. initDataSource stores the rendering context in m_rCtx so the getters can resolve
 * attribute values, and writes each resolved value back through its setter. It then checks that a
 * statement or result set exists and wraps them in a SQLChartTarget and SQLChartDataSource. The
 * context is dropped again in finally.
 */
package oracle.sysman.emSDK.chart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.cabo.ui.RenderingContext;

/**
 * Chart data source bean backed by a SQL <b>PreparedStatement</b>
 * or <b>ResultSet</b>.
 */

public class EmChartSqlDataSourceBean extends EmChartDataSourceBean
{
   // Rendering context used by the attribute getters during initialization.
   private RenderingContext m_rCtx;

   /**
    * Default constructor
    * @throws Exception
    */
   public EmChartSqlDataSourceBean() throws Exception
   {
      super("sqlChartDataSource");
   }
  
   /**  
    * Standard initializer.
    * @throws Exception
    */
   @Override
   public void initDataSource(RenderingContext rCtx) throws Exception
   {
      try {
         // Needed by the attribute getters while initializing.
         m_rCtx = rCtx;

         // Connection properties.
         Object value = getSqlConnection();
         // Writing the resolved value back stores a plain value in the attribute; the getter
         // already yields null for anything that is not a Connection.
         setSqlConnection((Connection) value);
       
         // SQL properties.
         value = getSqlPreparedStatement();
         // This setter ignores values of other types, including null, so an unset statement leaves
         // the attribute as it was.
         setSqlPreparedStatement(value);
         value = getSqlResultSet();
         setSqlResultSet((ResultSet) value);
         
         // At least one of the two is required; a connection alone is rejected.
         if (getSqlPreparedStatement() == null && getSqlResultSet() == null) 
         {
            throw new Exception("No PreparedStatement or ResultSet provided.");
         }

         SQLChartTarget target = new SQLChartTarget(getSqlConnection());
         SQLChartDataSource dataSource = 
             new SQLChartDataSource(target, getSqlPreparedStatement(), getSqlResultSet());
      
         setChartDataSource(dataSource);
      } finally {
         m_rCtx = null;
      }
   }

   public void setSqlConnection(Connection val) 
   {
      this.setAttributeValue(SQLCONNECTION_ATTR, val);
   }
   
   public Connection getSqlConnection() 
   {
      Object value = getAttributeValue(m_rCtx, SQLCONNECTION_ATTR);
      return value instanceof Connection ? (Connection) value : null;
   }

   public void setSqlPreparedStatement(Object val) 
   {
      // Both JDBC statements and EmChartPreparedStatement wrappers are accepted, which is why the
      // attribute is typed as Object.
      if (val instanceof PreparedStatement || val instanceof EmChartPreparedStatement) 
      {
         this.setAttributeValue(SQLPREPAREDSTATEMENT_ATTR, val);
      }
   }
   
   public Object getSqlPreparedStatement() 
   {
      Object value = getAttributeValue(m_rCtx, SQLPREPAREDSTATEMENT_ATTR);
      // Any other stored type reads as null.
      return (value instanceof PreparedStatement || value instanceof EmChartPreparedStatement) ?
          value : null;
   }
   
   public void setSqlResultSet(ResultSet val) 
   {
      this.setAttributeValue(SQLRESULTSET_ATTR, val);
   }
   
   public ResultSet getSqlResultSet() 
   {
      Object value = getAttributeValue(m_rCtx, SQLRESULTSET_ATTR);
      return (value instanceof ResultSet) ? ((ResultSet) value) : null;
   }
}

package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.log4j.Category;

/**
 * JDBC helpers used throughout the repository code: quiet closing of
 * connections, statements and result sets (any of them may be null), a
 * rollback that never throws, and the building and binding of SQL
 * collection (ARRAY) and object (STRUCT) values by type name.
 */
public class JDBCUtil
{
   private JDBCUtil()
   {
   }

   /**
    * Closes the result set; a null one is skipped and an error on close is
    * only logged.
    */
   public static void close(ResultSet rs)
   {
      if (rs == null)
      {
         return;
      }
      try
      {
         rs.close();
      }
      catch (SQLException e)
      {
         s_log.warn("Error closing result set", e);
      }
   }

   /**
    * Closes the statement; a null one is skipped and an error on close is
    * only logged.
    */
   public static void close(Statement stmt)
   {
      if (stmt == null)
      {
         return;
      }
      try
      {
         stmt.close();
      }
      catch (SQLException e)
      {
         s_log.warn("Error closing statement", e);
      }
   }

   /**
    * Closes the connection; a null one is skipped and an error on close is
    * only logged.
    */
   public static void close(Connection conn)
   {
      if (conn == null)
      {
         return;
      }
      try
      {
         conn.close();
      }
      catch (SQLException e)
      {
         s_log.warn("Error closing connection", e);
      }
   }

   /**
    * Closes the result set, then the statement.
    */
   public static void close(Statement stmt, ResultSet rs)
   {
      close(rs);
      close(stmt);
   }

   /**
    * Closes the statement, then the connection.
    */
   public static void close(Connection conn, Statement stmt)
   {
      close(stmt);
      close(conn);
   }

   /**
    * Closes the result set, the statement and then the connection.
    */
   public static void close(Connection conn, Statement stmt, ResultSet rs)
   {
      close(rs);
      close(stmt);
      close(conn);
   }

   /**
    * Rolls back the connection's current transaction. A null connection is
    * skipped, and a failing rollback is only logged, so this can be called
    * from a finally block.
    */
   public static void forceTransactionRollback(Connection conn)
   {
      if (conn == null)
      {
         return;
      }
      try
      {
         conn.rollback();
      }
      catch (SQLException e)
      {
         s_log.warn("Error rolling back transaction", e);
      }
   }

   /**
    * Builds a value of the named SQL collection type holding the elements.
    *
    * @param conn the connection the type is defined in
    * @param typeName the SQL collection type, e.g. SMP_EMD_STRING_ARRAY
    * @param elements the elements, of the collection's element type
    */
   public static ARRAY getArray(Connection conn, String typeName, Object[] elements)
      throws SQLException
   {
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor(typeName, conn);
      return new ARRAY(desc, conn, elements);
   }

   /**
    * Builds a value of the named SQL object type from its attributes, in
    * declaration order.
    */
   public static STRUCT getStruct(Connection conn, String typeName, Object[] attributes)
      throws SQLException
   {
      StructDescriptor desc = StructDescriptor.createDescriptor(typeName, conn);
      return new STRUCT(desc, conn, attributes);
   }

   /**
    * Binds the elements as a value of the named collection type; null
    * elements bind a null collection.
    */
   public static void setArray(Connection conn, OraclePreparedStatement stmt, int pos,
                               String typeName, Object[] elements)
      throws SQLException
   {
      if (elements == null)
      {
         stmt.setNull(pos, Types.ARRAY, typeName);
      }
      else
      {
         stmt.setARRAY(pos, getArray(conn, typeName, elements));
      }
   }

   /**
    * Binds the attributes as a value of the named object type; null
    * attributes bind a null object.
    */
   public static void setStruct(Connection conn, OraclePreparedStatement stmt, int pos,
                                String typeName, Object[] attributes)
      throws SQLException
   {
      if (attributes == null)
      {
         stmt.setNull(pos, Types.STRUCT, typeName);
      }
      else
      {
         stmt.setSTRUCT(pos, getStruct(conn, typeName, attributes));
      }
   }

   private static Category s_log = Category.getInstance(JDBCUtil.class.getName());
}

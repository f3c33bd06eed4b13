/*
 * A JDBC statement decorator that keeps no state of its own. Each shown method passes its
 * arguments straight to the wrapped OracleStatement and returns that statement's result, and any
 * SQLException reaches the caller unchanged. A subclass watches a call by overriding it and
 * calling super to keep the forwarding.
 */
package oracle.sysman.jdbc.wrapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

import oracle.jdbc.OracleStatement;

/**
 * Forwards every call unchanged to the wrapped statement; subclasses
 * override the calls they watch.
 */
public class OracleStatementWrapper
  implements OracleStatement
{
  /**
   * Set once in the constructor; all statement state lives in the wrapped
   * statement.
   */
  private OracleStatement wrappedObject;

  /**
   * wrapped is not checked; if it is null, every later call throws NullPointerException.
   */
  public OracleStatementWrapper(OracleStatement wrapped)
  {
    this.wrappedObject = wrapped;
  }

public void addBatch(String arg0)
  throws SQLException
{
  this.wrappedObject.addBatch(arg0);
}

public void cancel()
  throws SQLException
{
  this.wrappedObject.cancel();
}

public void clearBatch()
  throws SQLException
{
  this.wrappedObject.clearBatch();
}

public void clearWarnings()
  throws SQLException
{
  this.wrappedObject.clearWarnings();
}

/**
 * Closing releases only the wrapped statement; the wrapper holds nothing else.
 */
public void close()
  throws SQLException
{
  this.wrappedObject.close();
}

/**
 * Oracle extension: the column index and its java.sql.Types code are passed through as given.
 */
public void defineColumnType(int arg0, int arg1)
  throws SQLException
{
  this.wrappedObject.defineColumnType(arg0, arg1);
}

/**
 * The update-count array is the driver's, one entry per batched command.
 */
public int[] executeBatch()
  throws SQLException
{
  return this.wrappedObject.executeBatch();
}

/**
 * The ResultSet returned is the driver's own, so calls on it do not pass through this class.
 */
public ResultSet executeQuery(String arg0)
  throws SQLException
{
  return this.wrappedObject.executeQuery(arg0);
}

/**
 * The int[] holds the indexes of the columns whose generated keys are wanted.
 */
public int executeUpdate(String arg0, int[] arg1)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(arg0, arg1);
}

/**
 * The String[] holds the names of the columns whose generated keys are wanted.
 */
public int executeUpdate(String arg0, String[] arg1)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(arg0, arg1);
}

/**
 * The int is the java.sql.Statement flag that says whether generated keys are returned.
 */
public int executeUpdate(String arg0, int arg1)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(arg0, arg1);
}

public int executeUpdate(String arg0)
  throws SQLException
{
  return this.wrappedObject.executeUpdate(arg0);
}

public boolean execute(String arg0, int[] arg1)
  throws SQLException
{
  return this.wrappedObject.execute(arg0, arg1);
}

public boolean execute(String arg0, String[] arg1)
  throws SQLException
{
  return this.wrappedObject.execute(arg0, arg1);
}

public boolean execute(String arg0, int arg1)
  throws SQLException
{
  return this.wrappedObject.execute(arg0, arg1);
}

public boolean execute(String arg0)
  throws SQLException
{
  return this.wrappedObject.execute(arg0);
}

/**
 * Returns the wrapped statement's connection, not any wrapper the caller obtained this statement
 * from.
 */
public Connection getConnection()
  throws SQLException
{
  return this.wrappedObject.getConnection();
}

public int getFetchDirection()
  throws SQLException
{
  return this.wrappedObject.getFetchDirection();
}

public int getFetchSize()
  throws SQLException
{
  return this.wrappedObject.getFetchSize();
}

/**
 * Keys exist only when an execute call above asked for them.
 */
public ResultSet getGeneratedKeys()
  throws SQLException
{
  return this.wrappedObject.getGeneratedKeys();
}

public int getMaxFieldSize()
  throws SQLException
{
  return this.wrappedObject.getMaxFieldSize();
}

public int getMaxRows()
  throws SQLException
{
  return this.wrappedObject.getMaxRows();
}

public boolean getMoreResults()
  throws SQLException
{
  return this.wrappedObject.getMoreResults();
}

/**
 * The argument is a Statement constant telling what happens to the current ResultSet.
 */
public boolean getMoreResults(int arg0)
  throws SQLException
{
  return this.wrappedObject.getMoreResults(arg0);
}

public int getQueryTimeout()
  throws SQLException
{
  return this.wrappedObject.getQueryTimeout();
}

public int getResultSetConcurrency()
  throws SQLException
{
  return this.wrappedObject.getResultSetConcurrency();
}

public int getResultSetHoldability()
  throws SQLException
{
  return this.wrappedObject.getResultSetHoldability();
}

public int getResultSetType()
  throws SQLException
{
  return this.wrappedObject.getResultSetType();
}

public ResultSet getResultSet()
  throws SQLException
{
  return this.wrappedObject.getResultSet();
}

public int getUpdateCount()
  throws SQLException
{
  return this.wrappedObject.getUpdateCount();
}

public SQLWarning getWarnings()
  throws SQLException
{
  return this.wrappedObject.getWarnings();
}

public void setCursorName(String arg0)
  throws SQLException
{
  this.wrappedObject.setCursorName(arg0);
}

public void setEscapeProcessing(boolean arg0)
  throws SQLException
{
  this.wrappedObject.setEscapeProcessing(arg0);
}

public void setFetchDirection(int arg0)
  throws SQLException
{
  this.wrappedObject.setFetchDirection(arg0);
}

public void setFetchSize(int arg0)
  throws SQLException
{
  this.wrappedObject.setFetchSize(arg0);
}

public void setMaxFieldSize(int arg0)
  throws SQLException
{
  this.wrappedObject.setMaxFieldSize(arg0);
}

public void setMaxRows(int arg0)
  throws SQLException
{
  this.wrappedObject.setMaxRows(arg0);
}

/**
 * Seconds; the wrapped statement applies the limit.
 */
public void setQueryTimeout(int arg0)
  throws SQLException
{
  this.wrappedObject.setQueryTimeout(arg0);
}
}

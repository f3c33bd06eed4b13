/*
 * Connects ECM screens to two back ends: the Management Agent, through EMDClient metric queries
 * and collections, and the repository, through JDBC calls driven by the small integer type codes
 * declared below. executePreparedStatement and the executeCallableStatement overloads do all
 * binding and reading; the snapshot, container, product, session-id and host-count queries build a
 * list of parameter arrays, column type codes and VARCHAR sizes and pass them to
 * executePreparedStatement. Repository connections come from a ConnectionService looked up through
 * the servlet context. Other helpers pad HTML text with non-breaking spaces, check field lengths
 * before storage and format timestamps for the client locale. Failures are rethrown as
 * RemoteAccessException or RepositoryOperationException, usually with a TrackResourceBundle key
 * and arguments.
 */
package oracle.sysman.eml.ecm.track;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.ObjectDescriptionBuilderInterface;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Every member is static, and the only shared state is the logger, so the methods can be called
 * from concurrent requests without setup.
 */
public class TrackUtilities extends BaseTrackUtilities
{
	private static final Category s_log =
			Category.getInstance(TrackUtilities.class.getName());

	/**
	 * The HTML entity added once per padding position by appendSpaces, createPaddedString and
	 * appendPaddedString.
	 */
	public static final String NON_BREAKING_SPACE = "&nbsp;";
	/**
	 * This is the length of the markup "&nbsp;", which is 6 characters, not the single visible
	 * space it renders as.
	 */
	public static final int NON_BREAKING_SIZE = NON_BREAKING_SPACE.length();
	/**
	 * These tags wrap each padded item so that the text and its padding stay on one line in the
	 * browser.
	 */
	public static final String NON_BREAKING_START_TAG = "<nobr>";
	public static final String NON_BREAKING_END_TAG   = "</nobr>";
	public static final String SPACE = " ";

  /**
   * The HttpSession attribute under which getSessionId caches the RAW id, so each session queries
   * the repository for an id only once.
   */
  public static final String SESSION_ID = "ECM_SESSION_ID";
	
	/**
	 * Passed to MetricQuery.setMetricTimeout by the five-argument getMetric in place of a real
	 * timeout.
	 */
	public static final int NO_METRIC_TIMEOUT = -1;

	/**
	 * Type codes shared by every binding and reading helper; each switch maps a code to a JDBC
	 * type, setter or getter, and a code a switch does not list falls to default, leaving that
	 * value unbound or null.
	 */
	public static final int UNKNOWN_TYPE    = 0;
	public static final int STRING_TYPE     = 1;
	public static final int INTEGER_TYPE    = 2;
	public static final int LONG_TYPE       = 3;
	public static final int TIMESTAMP_TYPE  = 4;
	public static final int BIGDECIMAL_TYPE = 5;
	/**
	 * RAW_TYPE has the same value 5 as BIGDECIMAL_TYPE, so no switch can list both; every switch
	 * here that handles 5 treats it as RAW, except getResultsGivenARRAY, which reads it as
	 * BigDecimal.
	 */
	public static final int RAW_TYPE        = 5;
	public static final int CURSOR_TYPE     = 6;
	public static final int ARRAY_TYPE      = 7;

	/**
	 * Count of executeUpdate calls that Oracle update batching queues before sending them
	 * together; executePreparedStatement sets it in update mode and flushes the rest with
	 * sendBatch.
	 */
	public static final int BATCH_SIZE      = 30;

  /**
	 * Invokes SDK API to retrieve a metric without a metric time out.
	 * @param  client <code>EMDClient</code> object
	 * @param  targetName name of target
   * @param  targetType type of target
	 * @param  metricName name of metric to retrieve
   * @param  properties <code>NVProperty</code> objects added to the query, may be null
   * @return a String array with the first two values of the first row of the metric
	 * @exception RemoteAccessException if any error is encountered while accessing metrics,
   *   or if metric is not found
	 */
  public static String[] getMetric(EMDClient client,
                                   String targetName,
                                   String targetType,
                                   String metricName,
                                   Vector properties)
    throws RemoteAccessException
  {
    // Delegates with NO_METRIC_TIMEOUT, so the query carries the -1 timeout value.
    return getMetric(client, targetName, targetType, metricName, properties, NO_METRIC_TIMEOUT);
  }

  /**
	 * Invokes SDK API to retrieve a metric.
	 * @param  client <code>EMDClient</code> object
	 * @param  targetName name of target
   * @param  targetType type of target
	 * @param  metricName name of metric to retrieve
   * @param  properties <code>NVProperty</code> objects added to the query, may be null
   * @param  timeout metric time out, or <code>NO_METRIC_TIMEOUT</code>
   * @return a String array where:<br>
   * 		     <code>stringArray[0]</code> is the first value of the first row, <br>
   *   	   <code>stringArray[1]</code> is the second value of the first row, if present.
	 * @exception RemoteAccessException if any error is encountered while accessing metrics,
   *   or if metric is not found
	 */
  public static String[] getMetric(EMDClient client,
                                   String targetName,
                                   String targetType,
                                   String metricName,
                                   Vector properties,
                                   int timeout)
    throws RemoteAccessException
  {
		// MetricQuery takes the type before the name, the reverse of this method's parameter
		// order.
		MetricQuery query = new MetricQuery(targetType, targetName, metricName);
    if (properties != null)
    {
			// Every element must be an NVProperty, or the cast throws ClassCastException before
			// the query is sent.
			for (int i = 0, num = properties.size(); i < num; i++)
			{
				query.addNVProperty((NVProperty)(properties.elementAt(i)));
			}
    }
    query.setMetricTimeout(timeout);

    MetricResult metricResult = null;
    try
    {
      metricResult = client.getMetric(query, false);
		}
		catch (MetricGetException mge)
		{
      // The agent's error text becomes the new exception's message as it stands, with no resource
      // key attached.
      s_log.error("ECM: Encountered MetricGetException with code {" + mge.getErrCode() + "} and message {" + mge.getErrMsg() + "} when retrieving metric " + metricName + " for target with (internal) name " + targetName + " and of (internal) type " + targetType);
      throw new RemoteAccessException(mge.getErrMsg());
		}
		catch (NoSuchTargetException ntte)
		{
      s_log.error("ECM: Encountered MetricGetException when retrieving metric " + metricName + " for target with (internal) name " + targetName + " and of (internal) type " + targetType + ": {" + ntte.getErrMsg() + "}");
      String[] args = new String[1];
      args[0] = ntte.getErrMsg();
      // Uses the NO_SUCH_TARGET key and passes the agent's message as its single argument.
      throw new RemoteAccessException("No such Target.",
                                      "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
                                      "NO_SUCH_TARGET",
                                      args,
                                      null);
		}
		catch (NoSuchMetricException nsme)
		{
      s_log.error("ECM: Encountered NoSuchMetricException when retrieving metric " + metricName + " for target with (internal) name " + targetName + " and of (internal) type " + targetType + ": {" + nsme.getErrMsg() + "}");
      String[] args = new String[1];
      args[0] = nsme.getErrMsg();
      // Same shape as the target case, but with the NO_SUCH_METRIC key so that the message shown
      // to the user names the metric problem.
      throw new RemoteAccessException("No such Target.",
                                      "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
                                      "NO_SUCH_METRIC",
                                      args,
                                      null);
		}
    catch (CommException ce)
    {
      s_log.error("ECM: Encountered CommException when retrieving metric " + metricName + " for target with (internal) name " + targetName + " and of (internal) type " + targetType + ": {" + ce.getMessage() + "}");
      String[] args = new String[1];
      args[0] = targetName;
      // Unlike the other handlers, the argument is the target name rather than the exception text,
      // so the user sees which target could not be reached.
      throw new RemoteAccessException("Unable to communicate with Management Agent.",
                                      "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
                                      "COMMUNICATION_PROBLEM",
                                      args,
                                      null);
    }
    catch (Throwable t)
    {
      // Catching Throwable means every other failure, errors included, still reaches the caller as
      // a RemoteAccessException, with the full stack trace written only to the log.
      s_log.error("ECM: Encountered the following problem when retrieving metric " + metricName + " for target with (internal) name " + targetName + " and of (internal) type " + targetType + ": {" + t.getMessage() + "} " + BaseTrackUtilities.getMessageAndStackTrace(t));
      throw new RemoteAccessException(t.getMessage());
    }

    // A call that returns null without throwing is treated as a failure, so callers never receive
    // a null array.
    if (metricResult == null)
    {
      throw new RemoteAccessException();
    }

    Vector valueRows = metricResult.getValueRows();
    // Only the first row is read; further rows are ignored, and a null or empty row list counts as
    // a failure.
    if ((valueRows != null) && (valueRows.size() >= 1))
    {
      ValueRow valueRow = (ValueRow)valueRows.elementAt(0);
      String[] result = new String[2];
      result[0] = valueRow.getValue(0);
      // A null first value is a failure, so callers can rely on result[0] being non-null.
      if (result[0] == null)
      {
        throw new RemoteAccessException();
      }
      // The second value is optional: if the row has only one column, the exception from
      // getValue(1) is swallowed and result[1] stays null.
      try
      {
        result[1] = valueRow.getValue(1);
      }
      catch (Throwable ignore)
      {
      }
      return result;
    }
    else
    {
      throw new RemoteAccessException();
    }
  }


	/**
	 * Invokes SDK API to collect metric data.
	 * @param  client <code>EMDClient</code> object
	 * @param  targetName name of target
   * @param  targetType type of target
	 * @param  collectionName name of collection to perform and retrieve
	 * @exception RemoteAccessException if any error is encountered while performing collection
	 */
	public static void doCollection(EMDClient client,
                                  String targetName,
                                  String targetType,
                                  String collectionName)
    throws RemoteAccessException
  {
		MetricQuery query = new MetricQuery(targetType, targetName, collectionName);

    MetricResultSet metricResultSet = null;

		// collectDefinedColls accepts a Vector of queries; this method always sends exactly one.
		Vector queries = new Vector(1);
		queries.add(query);
    try
    {
      metricResultSet = client.collectDefinedColls(queries);
		}
    catch (CommException ce)
    {
      s_log.error("ECM: Encountered CommException when performing a collection of " + collectionName + " collection for target with (internal) name " + targetName + " and of (internal) type " + targetType + ": " + BaseTrackUtilities.getMessageAndStackTrace(ce));
      String[] args = new String[1];
      args[0] = targetName;
      throw new RemoteAccessException("Encountered the following error while communicating with Management Agent: " + targetName,
                                      "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
                                      "COMMUNICATION_PROBLEM",
                                      args,
                                      null);
    }

		try
    {
			// The return value is not used; any exception from this call, including a
			// NullPointerException if no result set came back, is reported as
			// REMOTE_COLLECTION_PROBLEM with the exception text as its argument.
			metricResultSet.getResult(0);
		}
    catch (Exception e)
    {
			s_log.error("ECM: Encountered an exception while performing a collection and loading of " + collectionName + " collection for target with (internal) name " + targetName + " and of (internal) type " + targetType + ": " + BaseTrackUtilities.getMessageAndStackTrace(e));
			String[] args = new String[1];
			args[0] = e.getMessage();
			throw new RemoteAccessException("Encountered the following problem during collection and loading process: " + args[0],
				                              "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
				                              "REMOTE_COLLECTION_PROBLEM",
				                              args,
				                              null);
    }
  }

	public static Object[] executeCallableStatement(OracleConnection connection,
		                                              String statement,
		                                              int[] paramTypes,
		                                              Object[] params,
		                                              int[] paramPositions,
		                                              int[] returnTypes,
		                                              int[] returnValuePositions)
		throws SQLException, RepositoryOperationException
	{
		// Passes null for the array type names, so this overload suits calls that have no
		// ARRAY_TYPE outputs.
		return executeCallableStatement(connection,
			                              statement,
				                            paramTypes,
			                              params,
			                              paramPositions,
			                              returnTypes,
			                              returnValuePositions,
			                              null);
	}

  public static Object[] executeCallableStatement(OracleConnection connection,
                                                  String statement,
                                                  int[] paramTypes,
                                                  Object[] params,
                                                  int[] paramPositions,
                                                  int[] returnTypes,
																	int[] returnValuePositions,
																	String[] arrayObjects)
    throws SQLException, RepositoryOperationException
  {
		// The message is looked up from the bundle first; the overloads below instead pass the
		// bundle and key to the exception.
		if (connection == null) {
      String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null, "oracle.sysman.eml.ecm.resources.TrackResourceBundle", "REP_CONN_MISSING", null);
      throw new RepositoryOperationException(errMsg);
		}

		OracleCallableStatement stmt = null;
		Object[] result = null;
		try {
			// Order matters: inputs are bound, outputs registered, the call executed, and only
			// then are outputs read. The i-th entry of paramTypes, params and paramPositions
			// describes one input, and the i-th entry of returnTypes and returnValuePositions
			// describes one output.
			stmt = (OracleCallableStatement)connection.prepareCall(statement);
			setStatementInputParameters(stmt, paramTypes, paramPositions, params);
			setStatementReturnParameters(stmt, returnTypes, returnValuePositions, arrayObjects);

			stmt.execute();
			
			// With no return types, the method returns null even after a successful call.
			if (returnTypes != null) {
				result = getStatementReturnValues(stmt, returnTypes, returnValuePositions);
			}
		} finally {
			// The statement is closed on success as well as failure, so outputs that must stay
			// readable after return, such as cursors, need executeCallableStatementWithoutClose.
			JDBCUtil.close(stmt);
		}

		return result;
  }
	
	/**
	 * This is the same as executeCallableStatement except that the statement is left open. Outputs
	 * such as cursors or arrays can then still be read after return, and the caller becomes
	 * responsible for closing the statement. If binding or execution throws, the prepared
	 * statement is closed here.
	 */
	public static Object[] executeCallableStatementWithoutClose(OracleConnection connection,
			  String statement,
			  int[] paramTypes,
			  Object[] params,
			  int[] paramPositions,
			  int[] returnTypes,
				int[] returnValuePositions,
				String[] arrayObjects)
		throws SQLException, RepositoryOperationException
	{
	if (connection == null) {
      String errMsg = EcmUIUtil.getResourceString((HttpServletRequest)null, "oracle.sysman.eml.ecm.resources.TrackResourceBundle", "REP_CONN_MISSING", null);
      throw new RepositoryOperationException(errMsg);
		}

		OracleCallableStatement stmt = null;
		Object[] result = null;
		// succeeded turns true only after execution and reading both finish, so an exception while
		// reading outputs also closes the statement, while success leaves it open for the caller.
		boolean succeeded = false;
		try {
			stmt = (OracleCallableStatement)connection.prepareCall(statement);
			setStatementInputParameters(stmt, paramTypes, paramPositions, params);
			setStatementReturnParameters(stmt, returnTypes, returnValuePositions, arrayObjects);
			stmt.execute();
			
			if (returnTypes != null) {
				result = getStatementReturnValues(stmt, returnTypes, returnValuePositions);
			}
			succeeded = true;
		} finally {
			if (!succeeded) {
				JDBCUtil.close(stmt);
			}
		}

		// Element 0 holds the output values (null when returnTypes is null) and element 1 holds
		// the open OracleCallableStatement, which the caller must close once it has read the
		// cursors or arrays.
		Object[] resultWithStatement = new Object[2];
		resultWithStatement[0] = result;
		resultWithStatement[1] = stmt;
		return resultWithStatement;
	}

  /**
   * Single-output form: inputs go to positions 1 to params.length, and the output is registered at
   * params.length + 1. For example, two inputs put the output at position 3, so the statement must
   * list its OUT placeholder last. params must be non-null.
   */
  public static Object executeCallableStatement(OracleConnection connection,
                                                String statement,
                                                int[] paramTypes,
                                                Object[] params,
                                                int returnType)
    throws SQLException, RepositoryOperationException
  {
    if (connection == null)
    {
      throw new RepositoryOperationException("Repository Connection missing.",
                                             "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
                                             "REP_CONN_MISSING",
                                             null,
                                             null);
    }

	  OracleCallableStatement stmt = null;
    Object result = null;
    try
    {
	  	stmt = (OracleCallableStatement)connection.prepareCall(statement);
	  	// setStatementParameters numbers inputs from 1 in array order; unlike the multi-output
	  	// overload, there is no separate position array.
	  	setStatementParameters(stmt, paramTypes, params);

		  if (returnType != UNKNOWN_TYPE)
      {
        // CURSOR_TYPE and ARRAY_TYPE are not handled here; they fall to default, so nothing is
        // registered and the result stays null.
        switch (returnType)
        {
          case STRING_TYPE:
            stmt.registerOutParameter(params.length + 1, Types.VARCHAR);
            break;
          case INTEGER_TYPE:
            stmt.registerOutParameter(params.length + 1, Types.INTEGER);
            break;
       	  case LONG_TYPE:
            // LONG_TYPE is registered as NUMERIC and read back with getLong.
            stmt.registerOutParameter(params.length + 1, Types.NUMERIC);
            break;
          case TIMESTAMP_TYPE:
            stmt.registerOutParameter(params.length + 1, Types.TIMESTAMP);
            break;
          case RAW_TYPE:
            stmt.registerOutParameter(params.length + 1, OracleTypes.RAW);
            break;
    		  default:
            break;
        }
      }

      stmt.execute();

      if (returnType != UNKNOWN_TYPE)
      {
        switch (returnType)
        {
          case STRING_TYPE:
            result = stmt.getString(params.length + 1);
            break;
          case INTEGER_TYPE:
            // getInt returns 0 for SQL NULL, so the value is first read as a string to tell NULL
            // apart from a real zero; NULL yields a null result instead of Integer 0.
            if (stmt.getString(params.length + 1) != null){
              result = new Integer(stmt.getInt(params.length + 1));
            }else{
              result = null;
            }
            break;
       	  case LONG_TYPE:
            if (stmt.getString(params.length + 1) != null){ //Check for null
              result = new Long(stmt.getLong(params.length + 1));
            }else{
              result = null;
            }
            break;
          case TIMESTAMP_TYPE:
            result = stmt.getTimestamp(params.length + 1);
            break;
          case RAW_TYPE:
            result = stmt.getRAW(params.length + 1);
            break;
    		  default:
            break;
        }
      }
  	}
    finally
    {
			JDBCUtil.close(stmt);
    }
    
    return result;
  }

	/**
	 * Runs in one of two modes. In update mode, every Object[] in params is bound and executed,
	 * and the result is a one-element list holding the total row count. In query mode, only
	 * params.get(0) is bound, and each result row becomes an Object[] ordered like returnTypes. A
	 * query with no rows returns null, not an empty list.
	 */
	public static ArrayList executePreparedStatement(OracleConnection connection,
		  																						 String statement,
			  																				 int[] paramTypes,
				  								  	 								 ArrayList params,
    																						 int[] returnTypes,
                                               int[] maxSizesForVARCHAR,
                                               boolean isUpdateStatement)
    throws SQLException, RepositoryOperationException
  {
		if (connection == null)
    {
			throw new RepositoryOperationException("Repository Connection missing.",
				                                     "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
				                                     "REP_CONN_MISSING",
				                                     null,
				                                     null);
	  }

		OraclePreparedStatement stmt = null;
    OracleResultSet rs = null;
  	ArrayList result = new ArrayList();
    int numberOfUpdatedRows = 0;

    try
    {
  		stmt = (OraclePreparedStatement)connection.prepareStatement(statement);

	  	if (isUpdateStatement)
  		{
        // With params null, nothing is executed and the count is 0. With an empty list, the
        // statement runs once without binding, which suits SQL that has no placeholders.
        if (params != null)
        {
          stmt.setExecuteBatch(BATCH_SIZE);

          int num = params.size();
			    if (num == 0)
          {
            numberOfUpdatedRows = numberOfUpdatedRows + stmt.executeUpdate();
          }
          else
          {
	    	    // Each executeUpdate either queues its row or, when the batch fills, sends it.
	    	    // Adding every return value plus the final sendBatch gives the total. For example,
	    	    // 65 parameter arrays with a batch size of 30 are sent at 30 and 60, and sendBatch
	    	    // flushes the last 5.
	    	    for (int i = 0; i < num; i++)
            {
          		setStatementParameters(stmt, paramTypes, (Object[])params.get(i));
              numberOfUpdatedRows = numberOfUpdatedRows + stmt.executeUpdate();
				    }
          }
          numberOfUpdatedRows = numberOfUpdatedRows + stmt.sendBatch();
        }
        // Update mode returns here, before the null-on-empty check below, so its result is never
        // null.
        result.add(new Integer(numberOfUpdatedRows));
        return result;
  		} else {
				if (params != null)
        {
					// A non-null params list must hold at least one array; only the first is used,
					// so any extra arrays are ignored.
					setStatementParameters(stmt, paramTypes, (Object[])params.get(0));
	  	  }
		  	
        int numberOfReturnColumns = 0;
				if (returnTypes != null)
        {
          numberOfReturnColumns = returnTypes.length;
          for (int i=0; i < numberOfReturnColumns; i++)
          {
            // defineColumnType tells the Oracle driver the fetch type of each column in advance.
            // VARCHAR columns also take their maximum size from maxSizesForVARCHAR[i], so that
            // array needs an entry for every column index, and the entries for non-string columns
            // are ignored.
            switch (returnTypes[i])
            {
              case STRING_TYPE:
                stmt.defineColumnType((i+1), Types.VARCHAR, maxSizesForVARCHAR[i]);
			        	break;
              case INTEGER_TYPE:
                stmt.defineColumnType((i+1), Types.INTEGER);
			        	break;
       	      case LONG_TYPE:
                stmt.defineColumnType((i+1), Types.NUMERIC);
			        	break;
              case TIMESTAMP_TYPE:
                stmt.defineColumnType((i+1), Types.TIMESTAMP);
			        	break;
              case RAW_TYPE:
                stmt.defineColumnType((i+1), OracleTypes.RAW);
			        	break;
    		      default:
			        	break;
            }
          }
        }

        rs = (OracleResultSet)stmt.executeQuery();
		  	// Without return types, a query returns null even if it produced rows.
		  	if ((rs == null) ||(returnTypes == null)) {
			  	return null;
			  }
     
        while (rs.next())
        {
				  Object[] row = new Object[numberOfReturnColumns];
				  for (int i=0; i<numberOfReturnColumns; i++)
          {
            switch (returnTypes[i])
            {
              case STRING_TYPE:
                row[i] = rs.getString(i+1);
                break;
              case INTEGER_TYPE:
					      // The same string probe as above keeps SQL NULL distinct from 0 in
					      // INTEGER and LONG columns.
					      if (rs.getString(i+1) != null){ 	//Check for null
                  row[i] = new Integer(rs.getInt(i+1));
                }else{
                  row[i] = null;
                }
                  break;
       		    case LONG_TYPE:
					      if (rs.getString(i+1) != null){	//Check  for null
						      row[i] = new Long(rs.getLong(i+1));
					      }else{
						      row[i] = null;
                }
                  break;
              case TIMESTAMP_TYPE:
                row[i] = rs.getTimestamp(i+1);
                break;
              case RAW_TYPE:
                row[i] = rs.getRAW(i+1);
                break;
    		      default:
			        	break;
            }
          }
				  result.add(row);
			  }
		  }
    }
    finally
    {
  		// Both the statement and the result set are closed in every path, so the returned rows are
  		// plain objects that do not depend on the cursor.
  		JDBCUtil.close(stmt, rs);
    }

		// No rows gives null rather than an empty list; callers such as isSnapshotStale and
		// getContainerName test for null.
		if (result.isEmpty())
    {
			return null;
		}
    else
    {
		  return result;
    }
  }

  // Reads all rows of the given ResultSet into a list of Object arrays and closes it.
  public static ArrayList getResultsGivenResultSet(int[] returnTypes,
                                                   ResultSet rs) 
                                                   throws SQLException, 
  																			             RepositoryOperationException
	{
    ArrayList result = new ArrayList();
	  // Columns use the same type mapping as executePreparedStatement, but code 5 (RAW_TYPE) is
	  // not listed here, so such columns stay null.
	  int numberOfReturnColumns = returnTypes.length;

 	  if ((rs == null) ||(returnTypes == null)) {
		  return null;
	  }
     
	  try {
      while (rs.next())
      {
			  Object[] row = new Object[numberOfReturnColumns];
			  for (int i=0; i<numberOfReturnColumns; i++)
        {
          switch (returnTypes[i])
          {
            case STRING_TYPE:
              row[i] = rs.getString(i+1);
              break;
            case INTEGER_TYPE:
					    if (rs.getString(i+1) != null){ 	//Check for null
                row[i] = new Integer(rs.getInt(i+1));
              }else{
                row[i] = null;
              }
                break;
       		  case LONG_TYPE:
					    if (rs.getString(i+1) != null){	//Check  for null
						    row[i] = new Long(rs.getLong(i+1));
					    }else{
						    row[i] = null;
              }
                break;
            case TIMESTAMP_TYPE:
              row[i] = rs.getTimestamp(i+1);
              break;
    		    default:
			       	break;
          }//switch
        }//for
			  result.add(row);
		  }//while
	  } finally {
  		JDBCUtil.close(rs);
    }

    // Unlike executePreparedStatement, a result set with no rows yields an empty list, not null.
    return result;
  }


  // Extracts the rows of an Oracle ARRAY of STRUCTs into a list of Object arrays.
  public static ArrayList getResultsGivenARRAY(int[] returnTypes,
                                               ARRAY arr)
                                               throws SQLException, 
  																			             RepositoryOperationException
	{
    ArrayList result = new ArrayList();
	  int numberOfReturnColumns = returnTypes.length;

 	  if ((arr == null) ||(returnTypes == null)) {
		  return null;
	  }

    	// getArray returns one Java object per collection element, and each must be a STRUCT;
    	// attribute i of a STRUCT fills column i of the row.
    	Object[] rows = (Object [])arr.getArray();
    	if (rows != null) {
    		int count;
    		for (count =0; count < rows.length; count++) {
      		STRUCT struct     = (STRUCT) rows[count];
      		Object[]  fields    = struct.getAttributes();
          
			  	Object[] row = new Object[numberOfReturnColumns];
				  for (int i=0; i<numberOfReturnColumns; i++)
          {
            switch (returnTypes[i])
            {
            	case STRING_TYPE:
              	// The cases only cast; the attribute must already be of the named Java class, or a
              	// ClassCastException is thrown.
              	row[i] = (String)fields[i];
              	break;
            	case INTEGER_TYPE:
                row[i] = (Integer)fields[i];
                break;
       			case LONG_TYPE:
						    row[i] = (Long)fields[i];
                break;
            	case TIMESTAMP_TYPE:
              	row[i] = (Timestamp)fields[i];
              	break;
            	// Code 5 is read here as BigDecimal, because RAW_TYPE shares that value.
            	case BIGDECIMAL_TYPE:
              	row[i] = (BigDecimal)fields[i];
              	break;
    			    default:
			       	break;
            }//switch
          }//for
				  result.add(row);
      	}//for
    	}//if

    // A collection with no elements gives an empty list; null is returned only when arr or
    // returnTypes is null.
    return result;
  }

  private static void setStatementReturnParameters(OracleCallableStatement stmt,
                                                   int[] returnTypes,
                                                   int[] returnValuePositions,
																									 String[] arrayObject) throws SQLException
  {
    if (returnTypes != null)
    {
			// j counts only ARRAY_TYPE outputs, so the k-th array output uses arrayObject[k]
			// whatever its index in returnTypes. For example, {STRING_TYPE, ARRAY_TYPE,
			// CURSOR_TYPE, ARRAY_TYPE} consumes arrayObject[0] and arrayObject[1].
			int j = 0;
      for (int i=0; i<returnTypes.length; i++)
      {
        switch (returnTypes[i])
        {
          case STRING_TYPE:
            stmt.registerOutParameter(returnValuePositions[i], Types.VARCHAR);
            break;
          case INTEGER_TYPE:
            stmt.registerOutParameter(returnValuePositions[i], Types.INTEGER);
            break;
       	  case LONG_TYPE:
            stmt.registerOutParameter(returnValuePositions[i], Types.NUMERIC);
            break;
      		case TIMESTAMP_TYPE:
            stmt.registerOutParameter(returnValuePositions[i], Types.TIMESTAMP);
  					break;
    	    case RAW_TYPE:
            stmt.registerOutParameter(returnValuePositions[i], OracleTypes.RAW);
					  break;
        	case CURSOR_TYPE:
            stmt.registerOutParameter(returnValuePositions[i], OracleTypes.CURSOR);
					  break;
						case ARRAY_TYPE:
							// The third argument is the SQL type name of the collection, which
							// JDBC needs in order to build the returned ARRAY.
							stmt.registerOutParameter(returnValuePositions[i],Types.ARRAY, arrayObject[j++]);
							break;
    		  default:
				break;
        }
      }
    }
  }

  private static void setStatementInputParameters(OracleCallableStatement stmt,
                                                  int[] paramTypes,
                                                  int[] paramPositions,
                                                  Object[] params)
    throws SQLException
  {
    // If any of the three arrays or the statement is null, no input is bound at all.
    if ((paramTypes != null) && (paramPositions != null) && (params != null) && (stmt != null))
    {
			int numberOfParams = params.length;
      // The loop runs over params.length, so paramTypes and paramPositions need at least that many
      // entries.
      for (int i=0; i<numberOfParams; i++)
      {
        switch (paramTypes[i])
        {
          case STRING_TYPE:
            stmt.setString(paramPositions[i], (String)params[i]);
            break;
          case INTEGER_TYPE:
            // A null Integer or Long is bound with setNull and a matching SQL type, because
            // unboxing would fail; STRING, TIMESTAMP and RAW values go to their setters as they
            // are, null included.
            if (params[i] != null){
              stmt.setInt(paramPositions[i], ((Integer)params[i]).intValue());
            }else{
              stmt.setNull(paramPositions[i],Types.INTEGER);
            }
            break;
       	  case LONG_TYPE:
            if (params[i] != null){
              stmt.setLong(paramPositions[i], ((Long)params[i]).longValue());
            }else{
              stmt.setNull(paramPositions[i],Types.NUMERIC);
            }
            break;
    			case TIMESTAMP_TYPE:
            stmt.setTimestamp(paramPositions[i], (Timestamp)params[i]);
						break;
    	    case RAW_TYPE:
            stmt.setRAW(paramPositions[i], (RAW)params[i]);
					  break;
    		  default:
  					break;
        }
      }
    }
  }

	private static Object[] getStatementReturnValues(OracleCallableStatement stmt,
		                                               int[] returnTypes,
		                                               int[] returnValuePositions)
		throws SQLException
	{
		Object[] result = null;
		if ((returnTypes != null) && (returnValuePositions != null)) {
			// The array is sized by returnValuePositions but filled by returnTypes, with index i
			// of each pointing to the same output.
			result = new Object[returnValuePositions.length];
			for (int i=0; i<returnTypes.length; i++) {
				switch (returnTypes[i]) {
				case STRING_TYPE:
					result[i] = stmt.getString(returnValuePositions[i]);
					break;
				case INTEGER_TYPE:
					if (stmt.getString(returnValuePositions[i]) != null){
						int value = stmt.getInt(returnValuePositions[i]);
						result[i] = new Integer(value);
					}else{
						result[i] = null;
					}
					break;
				case LONG_TYPE:
					if (stmt.getString(returnValuePositions[i]) != null){
						result[i] = new Long(stmt.getLong(returnValuePositions[i]));
					}else{
						result[i] = null;
					}
					break;
				case TIMESTAMP_TYPE:
					result[i] = stmt.getTimestamp(returnValuePositions[i]);
					break;
  			case RAW_TYPE:
					result[i] = stmt.getRAW(returnValuePositions[i]);
					break;
				case CURSOR_TYPE:
					// The cursor comes back as a ResultSet tied to the statement;
					// getResultsGivenResultSet can turn it into rows, and getResultsGivenARRAY
					// does the same for ARRAY_TYPE outputs.
					result[i] = (ResultSet)stmt.getObject(returnValuePositions[i]);
					break;
				case ARRAY_TYPE:
					result[i] = stmt.getARRAY(returnValuePositions[i]);
					break;
				default:
					break;
				}
			}
		}
		return result;
	}

  /**
   * Binds params[i] at position i + 1. paramTypes is not checked for null, so it must be given
   * whenever params is.
   */
  private static void setStatementParameters(OraclePreparedStatement stmt,
                                             int[] paramTypes,
                                             Object[] params)
    throws SQLException
  {
    if ((params != null) && (stmt != null))
    {
			int numberOfParams = params.length;
      for (int i=0; i<numberOfParams; i++)
      {
        // For example, getSnapshotComponentInfo passes {guid, name} with two STRING_TYPE codes,
        // binding positions 1 and 2.
        switch (paramTypes[i])
        {
          case STRING_TYPE:
            stmt.setString((i+1), (String)params[i]);
            break;
          case INTEGER_TYPE:
            if (params[i] != null){	
              stmt.setInt((i+1), ((Integer)params[i]).intValue());
            }else{
              stmt.setNull((i+1), Types.INTEGER);
            }
            break;
       	  case LONG_TYPE:
            if (params[i] != null){
              stmt.setLong((i+1), ((Long)params[i]).longValue());
            }else{
              stmt.setNull((i+1), Types.NUMERIC);
            }
            break;
    			case TIMESTAMP_TYPE:
            stmt.setTimestamp((i+1), (Timestamp)params[i]);
						break;
    	    case RAW_TYPE:
            stmt.setRAW((i+1), (RAW)params[i]);
					  break;
    		  default:
					  break;
        }
      }
    }
  }

  /**
   * id is a hex string converted with HEXTORAW. The query returns a row only if the snapshot
   * exists, and executePreparedStatement maps no rows to null, so a missing snapshot makes this
   * return true.
   */
  public static boolean isSnapshotStale(OracleConnection connection,
                                        String id)
    throws RepositoryOperationException
  {
	  ArrayList param = new ArrayList(1);
	  param.add(new Object[]{id});
    ArrayList result = null;

    try
    {
	  	result = executePreparedStatement(connection,
			                                  " SELECT 1 FROM MGMT_ECM_SNAPSHOT" +
				                                " WHERE snapshot_guid = HEXTORAW(?) ",
				                                new int[]{STRING_TYPE},
				                                param,
                                        new int[]{INTEGER_TYPE},
                                        new int[]{0},
                                        false);
    }
    catch (SQLException e)
    {
    	String[] args = new String[1];
    	args[0] = e.getMessage();
		throw new RepositoryOperationException("SQLException: Snapshot Stale check failed.",
	  	                                     "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
	    	                                     "STALE_CHECK_FAILED",
	        	                                 args,
	            	                             null);
    }

  	return (result == null);
  }

  /**
   * Turns the boolean from the overload above into a SnapshotStaleException;
   * executePreparedStatementWithStaleSnapshotCheck calls the two in sequence.
   */
  public static void isSnapshotStale(boolean isStale)
    throws SnapshotStaleException
  {
  	if (isStale) {
  		throw new SnapshotStaleException("Snapshot is Stale. Underlying snapshot may have been overwritten.",
  		                                 "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
  		                                 "STALE_SNAPSHOT",
  		                                 null,
  		                                 null);
    }
  }


  public static RAW convertHexToRaw(OracleConnection conn,
                                    String id)
    throws RepositoryOperationException
  {
    ArrayList param = new ArrayList(1);
    param.add(new Object[]{id});
	
	try
	{
		// Selecting from DUAL yields exactly one row, so get(0) has a row to read; a string that
		// is not valid hex makes Oracle raise an SQLException, reported as HEX_TO_RAW_FAILED.
		ArrayList result = executePreparedStatement(conn,
                      " SELECT HEXTORAW(?) FROM DUAL ",
                      new int[]{STRING_TYPE},
                      param,
                      new int[]{RAW_TYPE},
                      new int[]{0},
											false);
		Object[] row = (Object[])result.get(0);
		return (RAW)row[0];
	}
	catch (SQLException e)
	{
		String[] args = new String[1];
    	args[0] = e.getMessage();
		throw new RepositoryOperationException("SQLException: HEX to RAW conversion failed.",
	  	                                     "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
	    	                                     "HEX_TO_RAW_FAILED",
	        	                                 args,
	            	                             null);
   	}
}

  /**
   * Cuts without any marker, unlike fitIntoRepository; for example, "abcdef" with size 4 gives
   * "abcd", and null passes through unchanged.
   */
  public static String truncate(String text,
                                int size)
  {
    if ((text != null) && (text.length() > size))
    {
			return text.substring(0, size);
    }
		return text;
  }

  /**
   * Checks a value against a column limit. A disallowed null throws. A value longer than maxSize
   * is either shortened to fit or rejected, depending on canTruncate. Any other value is returned
   * unchanged. Length is counted in Java characters.
   */
  public static String fitIntoRepository(String text,
                                         int maxSize,
                                         boolean canTruncate,
                                         String fieldDescription,
                                         ObjectDescriptionBuilderInterface object,
                                         boolean canBeNull)
    throws RepositoryOperationException
  {
		String errorMessage = null;

    if ((!canBeNull) && (text == null))
    {
	    // Without an object, the message starts directly with the field description.
	    if (object == null)
      {
		    errorMessage = "";
      }
      else
      {
        errorMessage = "Cannot save " + fieldDescription + " into repository for: " + object.shortObjectDescription() + ". " + BaseTrackUtilities.getLineSeparator();
      }
      errorMessage += (fieldDescription + " is null contrary to repository constraints that disallow this.");

      s_log.error("ECM: " + errorMessage + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getStackTrace(null));
      throw new RepositoryOperationException(errorMessage);
    }

    if ((text != null) && (text.length() > maxSize))
    {
			if (canTruncate)
      {
        // The guard avoids building a message that embeds the whole text when WARN logging is off.
        if (s_log.isEnabledFor(Priority.WARN))
        {
					s_log.warn("ECM: Truncated " + fieldDescription + " (" + text + ") while inserting it into repository " + (object == null ? "" : "for: " + object.shortObjectDescription()));
        }
        // Keeps maxSize - 3 characters and adds "...", so the result is exactly maxSize long; for
        // example, 12 characters with maxSize 10 become 7 characters plus "...".
        return (text.substring(0, maxSize-3) + "...");
      }
      else
      {
        if (object == null)
        {
					errorMessage = "";
        }
        else
        {
          errorMessage = "Cannot save " + fieldDescription + " into repository for: " + object.shortObjectDescription() + ". " + BaseTrackUtilities.getLineSeparator();
        }
        // The rejected text itself is included in both the exception and the log.
        errorMessage += (fieldDescription + " (" + text + ") exceeds maximum size (" + maxSize + ") imposed by repository " + "constraints and cannot be truncated.");

        s_log.error("ECM: " + errorMessage + BaseTrackUtilities.getLineSeparator() + BaseTrackUtilities.getStackTrace(null));
        throw new RepositoryOperationException(errorMessage);
      }
    }
		return text;
  }

  public static String convertValidTimetoUIFormat(HttpServletRequest request, java.sql.Timestamp ts)
  {
    // A null timestamp shows the localized "NA" text instead of a date.
    if (ts == null) {
      return EcmUIUtil.getResourceString(request, "oracle.sysman.eml.ecm.resources.TrackResourceBundle", "NA", null);
    }
    Locale clientLocale = NLSUtil.getClientLocale(request);
    return NLSUtil.getFormattedDate(clientLocale, ts);
  }

  public static String convertTimetoUIFormat(HttpServletRequest request, String shortTime)
    throws ParseException
  {
    // The string is parsed by the inherited convertStringToTS, and a ParseException from it
    // reaches the caller.
    Timestamp ts = convertStringToTS(shortTime);
    Locale clientLocale = NLSUtil.getClientLocale(request);
    return NLSUtil.getFormattedDate(clientLocale, ts);
  }


  public static String getTimeToLog(String shortTime)
    throws ParseException
  {
    Timestamp ts = convertStringToTS(shortTime);
    // Log times always use the English locale, whatever the client's locale.
    return NLSUtil.getFormattedDate(Locale.ENGLISH, ts);
  }

  /**
   * Returns the length of the longest string plus 6, the character length of "&nbsp;". For
   * example, with a longest name of 8 characters the result is 14. Every element must be a
   * non-null String.
   */
  public static int computeMaxLength(ArrayList itemList)
  {
    int maxLen = 0;
    // An empty list gives 6, the entity length alone.
    int len = itemList.size();

    for(int i=0; i < len ; i++)
    {
      String name = (String)itemList.get(i);
      int nameLen = name.length();
      if(maxLen < nameLen)
      {
        maxLen = nameLen;
      }
    }

    return (maxLen + NON_BREAKING_SIZE);
  }

  /**
   * Pads with "&nbsp;" until the count of visible characters reaches paddedStrLen. Length is
   * measured on the original string, so "abc" with paddedStrLen 10 gets seven entities. A string
   * longer than the target is returned as is.
   */
  public static String appendSpaces(int paddedStrLen,String orgString)
  {
    int len = orgString.length();
    // Equal lengths skip the loop and return the string unchanged.
    if(len > paddedStrLen)
      return orgString;

    String newString = orgString;
    int padLen = paddedStrLen - len;

    for(int i=0; i< padLen; i++)
    {
      newString = newString + NON_BREAKING_SPACE;
    }

    return newString;
  }

  /**
   * Unlike the String overload, this appends directly to the caller's buffer. Its length includes
   * any entity text already in the buffer, which appendPaddedString relies on.
   */
  public static String appendSpaces(int paddedStrLen,StringBuffer orgString)
  {
    int len = orgString.length();
    if(len > paddedStrLen)
      return orgString.toString();

    int padLen = paddedStrLen - len;

    for(int i=0; i< padLen; i++)
    {
      orgString.append(NON_BREAKING_SPACE);
    }

    return orgString.toString();
  }


  /**
   * Returns a new string; reassigning the parameter does not change the caller's string. With
   * maxLen from computeMaxLength, the item plus one entity is compared to maxLen. For items "abc"
   * and "abcdefgh", maxLen is 14: "abc&nbsp;" (9) gets 5 more entities and "abcdefgh&nbsp;" (14)
   * gets none, so with the trailing entity both span ten visible characters.
   */
  public static String createPaddedString(int maxLen, String currentString, String originalString)
  {
    originalString += NON_BREAKING_START_TAG;
    originalString += appendSpaces(maxLen, currentString + NON_BREAKING_SPACE);
    originalString += NON_BREAKING_SPACE;
    originalString += NON_BREAKING_END_TAG;
    originalString += SPACE;

    return originalString;
  }

  /**
   * Same layout as createPaddedString, but written into the caller's buffer, which avoids repeated
   * string concatenation when many items are appended.
   */
  public static void appendPaddedString(int maxLen, String currentString, StringBuffer originalString)
  {
    StringBuffer currentStringPlusNonBreakingSpace = new StringBuffer(currentString + NON_BREAKING_SPACE);
    originalString.append(NON_BREAKING_START_TAG);
    originalString.append(appendSpaces(maxLen, currentStringPlusNonBreakingSpace));
    originalString.append(NON_BREAKING_SPACE);
    originalString.append(NON_BREAKING_END_TAG);
    originalString.append(SPACE);  }


  public static OracleConnection getConnection(BajaContext bajaContext)
    throws RepositoryOperationException
  {
    // The servlet context is resolved first, and then the connection is tied to the current
    // request.
    return getConnection(getServletContext(bajaContext),
                         bajaContext.getServletRequest());
  }

  public static ServletContext getServletContext(BajaContext bajaContext) {
    // The BajaContext must provide a ServletConfig service; otherwise the call on config throws
    // NullPointerException.
    ServletConfig config = (ServletConfig) bajaContext.getService (ServletConfig.class, null );
    return config.getServletContext();
  }

  public static OracleConnection getConnection(ServletContext context,
                                               HttpServletRequest request)
    throws RepositoryOperationException
  {
    // The ConnectionService is looked up by its class name in the servlet context.
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    return getConnection(connectionService, request);
  }

  public static OracleConnection getConnection(ConnectionService connectionService,
                                               HttpServletRequest request)
    throws RepositoryOperationException
  {
  	OracleConnection connection = null;
  	  try {
      // With a request, the service returns a connection for that request; without one, it returns
      // a private connection.
      if (request != null) {
        connection = (OracleConnection)connectionService.getConnection(request);
      } else {
        connection = (OracleConnection)connectionService.getPrivateConnection();
      }
  	  }
   	catch (SQLException e){
   		// The SQLException's text is not passed on; both this case and a null connection produce
   		// the same GETCONNECTION_FAILED error.
   		throw new RepositoryOperationException("SQLException: Repository Connection failed.",
          	                                     "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
            	                                   "GETCONNECTION_FAILED",
              	                                 null,
                	                               null);
   	}
   	
   	if (connection == null){
   		throw new RepositoryOperationException("SQLException: Repository Connection failed.",
          	                                     "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
            	                                   "GETCONNECTION_FAILED",
              	                                 null,
                	                               null);
   	}
   	return (OracleConnection)connection;
  }


	/**
	 * Builds a URL fragment naming a file to compare: source 0 gives "$firstCompareFile=a.txt" for
	 * "a.txt", source 1 gives "$secondCompareFile=a.txt", and any other source or a null filename
	 * gives "".
	 */
	public static String getCompareFileNameURL(String filename, int source){
		String filenameStr = "";
		if(filename != null)
			if(source == 0)
				filenameStr = "$firstCompareFile="+filename;
			else if(source == 1)
				filenameStr = "$secondCompareFile="+filename;
		return filenameStr;
	}

  public static RAW getSessionId(OracleConnection connection, HttpSession session)
    throws RepositoryOperationException
  {
    RAW sessionId = null;
    // Synchronize on session since this method can be invoked concurrently.
    synchronized (session)
    {
      // The read, the creation and the store all happen inside the lock, so concurrent requests in
      // one session end up sharing a single id instead of each storing its own. Other requests for
      // that session wait while the repository query runs.
      if ((sessionId = (RAW)session.getAttribute(SESSION_ID)) == null)
      {
        sessionId = getNewSessionID(connection);
        if (sessionId != null)
        {
          session.setAttribute(SESSION_ID, sessionId);
        }
      }
    }
    return sessionId;
  }

	public static RAW getNewSessionID(OracleConnection connection)
    throws RepositoryOperationException
  {
		ArrayList result = null;
		RAW sessionId = null;
    
  	try
  	{
			// Neither parameter types nor parameters are given, so the query path skips binding;
			// SYS_GUID yields one RAW value per call.
			result = executePreparedStatement(connection,
                      				            "SELECT SYS_GUID() FROM DUAL",
                      				            null,
                      				            null,
                				                  new int[]{RAW_TYPE},
                      			 	            new int[]{0},
                      				            false);
		}
    catch (SQLException e)
    {
			String[] args = new String[1];
   			args[0] = e.getMessage();
			throw new RepositoryOperationException("SQLException: Cannot generate session id.",
			                                       "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
			                                       "CANNOT_GENERATE_SESSID",
			                                       args,
			                                       null);
   	}
    catch (RepositoryOperationException e)
    {
			// A RepositoryOperationException, such as a missing connection, is wrapped like an
			// SQLException, so callers only ever see CANNOT_GENERATE_SESSID.
			String[] args = new String[1];
   			args[0] = e.getMessage();
			throw new RepositoryOperationException("SQLException: Cannot generate session id.",
			                                       "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
			                                       "CANNOT_GENERATE_SESSID",
			                                       args,
			                                       null);
  	}

	 	if ((result != null) && (result.size() > 0)) {
	    sessionId = (RAW)(((Object[])result.get(0))[0]);
    	return sessionId;
 		} else {
      // The localized NO_NEW_IDS_AVAIL text becomes the argument of the thrown error.
      String msg = EcmUIUtil.getResourceString((HttpServletRequest)null, "oracle.sysman.eml.ecm.resources.TrackResourceBundle", "NO_NEW_IDS_AVAIL", null);
 			String[] args = new String[1];
 			args[0] = msg;

			throw new RepositoryOperationException("SQLException: Cannot generate session id.",
		 		                                     "oracle.sysman.eml.ecm.resources.TrackResourceBundle",
			 		                                   "CANNOT_GENERATE_SESSID",
					                                   args,
		              	                             null);
			}
	   }

	/**
	 * Returns one Object[] per component with name, status and message, read as strings of up to
	 * 40, 2048 and 2048 characters, or null if the snapshot has none.
	 */
	public static ArrayList getSnapshotComponentsInfo(BajaContext context,
                                                      String snapshotGuid)
									 				                          throws RepositoryOperationException, SQLException {
  ArrayList parameters = new ArrayList(1);
	ArrayList rows = null;	

	parameters.add(new Object[]{snapshotGuid});	
  
	rows = executePreparedStatement(getConnection(context),
									" SELECT component_name, collection_status, collection_message " +
									" FROM MGMT_ECM_SNAP_COMPONENT_INFO WHERE snapshot_guid = HEXTORAW(?) ",          					  
                  new int[]{STRING_TYPE},
                  parameters,
                  new int[]{STRING_TYPE,
                            STRING_TYPE,
                            STRING_TYPE},
                  new int[]{40,
                            2048,
                            2048},
                  false);

  return rows;
}

	/**
	 * Same table as getSnapshotComponentsInfo, filtered by component name as well; the guid and
	 * name bind to placeholders 1 and 2.
	 */
	public static ArrayList getSnapshotComponentInfo(BajaContext context,
                                                      String snapshotGuid,
                                                      String compName)
									 				                          throws RepositoryOperationException, SQLException {
  ArrayList parameters = new ArrayList(1);
	ArrayList rows = null;	

	parameters.add(new Object[]{snapshotGuid, compName});	
  
	rows = executePreparedStatement(getConnection(context),
									" SELECT collection_status, collection_message " +
									" FROM MGMT_ECM_SNAP_COMPONENT_INFO WHERE snapshot_guid = HEXTORAW(?) and component_name = ? ",          					  
                  new int[]{STRING_TYPE, STRING_TYPE},
                  parameters,
                  new int[]{STRING_TYPE,
                            STRING_TYPE},
                  new int[]{2048,
                            2048},
                  false);

  return rows;
}

/**
 * Matches the location exactly and returns the first row's name, or null when nothing matches; any
 * further rows are ignored.
 */
public static String getContainerName(BajaContext context,
                                      String snapshotGuid,
                                      String location)
			                                throws RepositoryOperationException, SQLException {
  ArrayList parameters = new ArrayList(1);
  parameters.add( new Object[] {snapshotGuid, location} );
  
  int returnTypes[] = new int[] { STRING_TYPE };
  int maxSizesForVARCHAR[] = new int[] { 64};

  java.util.ArrayList rows = executePreparedStatement(getConnection(context),
                            " select home.container_name "+
                            "from MGMT_INV_CONTAINER home "+
                            "   where  home.snapshot_guid = HEXTORAW(?) and "+
                            "          home.container_location = ? ",
			                			new int[] {STRING_TYPE, STRING_TYPE}, 
                      				parameters,
                      				returnTypes,
                      				maxSizesForVARCHAR,
                      			  false);

  String name = null;
  if (rows != null) {
    Object[] row = (Object[])rows.get(0);
    name = (String)row[0];
  } 

  return name;
}

/**
 * Location is compared case-insensitively through upper() on both sides, and the stored location
 * is returned, which may differ in case from the input. Both elements stay null when nothing
 * matches.
 */
public static String[] getContainerNameAndLocation(BajaContext context,
                                                   String snapshotGuid,
                                                   String location)
			                                             throws RepositoryOperationException, SQLException {
                 
  String[] nameLocation = new String[2];
  nameLocation[0] = null;
  nameLocation[1] = null;
  
  ArrayList parameters = new ArrayList(1);
  parameters.add( new Object[] {snapshotGuid, location} );
  
  int returnTypes[] = new int[] { STRING_TYPE, STRING_TYPE };
  int maxSizesForVARCHAR[] = new int[] { 64, 128 };

  java.util.ArrayList rows = executePreparedStatement(getConnection(context),
                             " select home.container_name, home.container_location "+
                             "from MGMT_INV_CONTAINER home "+
                             "   where  home.snapshot_guid = HEXTORAW(?) and "+
                             "          upper(home.container_location) = upper(?) ",
			                			 new int[] {STRING_TYPE, STRING_TYPE}, 
                      		 parameters,
                      		 returnTypes,
                      		 maxSizesForVARCHAR,
                      		 false);

  if (rows != null) {
    Object[] row = (Object[])rows.get(0);
    nameLocation[0] = (String)row[0];
    nameLocation[1] = (String)row[1];
  } 

  return nameLocation;
}

	/**
	 * Lists the top-level components in each Oracle home of a snapshot. Version is the patch
	 * version when one is present, otherwise the component version. The last two columns are the
	 * group row count and a 0/1 flag that is 1 when the home has a current, non-exempt (or
	 * expired-exemption) violation of the named advisory policy for the given target.
	 */
	public static ArrayList getInstalledOracleProductsInfo(BajaContext context, String snapGuid, 
																					               String targetName, String targetType)
									 				                       throws RepositoryOperationException, SQLException {
  ArrayList parameters = new ArrayList(1);
	ArrayList rows = null;	

	// The order follows the placeholders: the target name and type appear in the advisory
	// subquery, and the snapshot guid in the outer WHERE.
	parameters.add(new Object[]{targetName, targetType, snapGuid});	

	int[]rt = new int[]{STRING_TYPE, STRING_TYPE, STRING_TYPE, STRING_TYPE, STRING_TYPE,
      				  STRING_TYPE, TIMESTAMP_TYPE, INTEGER_TYPE, INTEGER_TYPE};
	// The zero sizes belong to the timestamp and the two INTEGER columns, where no VARCHAR size is read.
	int[]ms = new int[] {128, 128, 64, 64, 128, 64, 0, 0, 0};

	rows = executePreparedStatement(getConnection(context),

						" SELECT comp.name, comp.external_name, " +
						" decode(patch.version, NULL, comp.version, patch.version) as version, " +
						" comp.version as base_version, " +
						" cont.container_location, cont.container_name, comp.TIMESTAMP, " +
						" count(*), " +
						" decode(advisory.home_location, NULL, 0, 1) as has_advisory " +
						" FROM " +
						" MGMT_INV_COMPONENT comp, MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch, " +
						"(SELECT unique hrv.column_str_value as home_location " +
						"FROM " +
						"mgmt_policies p, mgmt_current_violation v, mgmt_violation_context hrv, " + 
						"mgmt_targets t " +
						"WHERE " +
						" t.target_name = ? AND t.target_type = ? " +
						"AND p.author = 'ORACLE' " +
						"AND p.target_type = 'host' " +
						"AND p.policy_name = 'Critical Patch Advisories for Oracle Homes' " +
						"AND p.policy_guid = v.policy_guid " +
						"AND (v.exempt_code = 0 or " +
            "    (v.exempt_code = 2 and v.exempt_until <= SYSDATE)) " +
						"AND v.target_guid = t.target_guid " +
						"AND v.policy_guid = hrv.policy_guid " +
						" AND v.key_value = hrv.key_value " +
						"AND hrv.column_name = 'HOME_LOCATION' " +
						") advisory " +
						" WHERE comp.is_top_level = 'Y' " +
						"    and comp.component_guid = patch.component_guid(+) " +
						"    and comp.container_guid = cont.container_guid " +
            "    and cont.snapshot_guid = HEXTORAW(?) " + 
						"     and cont.container_location = advisory.home_location(+) " +
						"  GROUP BY comp.name, comp.external_name, " +
						"           decode(patch.version, NULL, comp.version, patch.version), " +
						"           comp.version, cont.container_location, cont.container_name, " +
						"           comp.TIMESTAMP, advisory.home_location ",
						new int[]{STRING_TYPE, STRING_TYPE, STRING_TYPE},	
						parameters,
						rt, ms, false);

	return rows;
}


  public static ArrayList executePreparedStatementWithStaleSnapshotCheck(OracleConnection connection,
    String statement, int[] paramTypes, ArrayList params, int[] returnTypes,
    int[] maxSizesForVARCHAR, boolean isUpdateStatement, String snapId)
    throws SQLException, RepositoryOperationException,
    SnapshotStaleException
  {
    ArrayList list = executePreparedStatement(connection, statement,
                                              paramTypes, params,
                                              returnTypes, maxSizesForVARCHAR,
                                              isUpdateStatement);
    // An empty query may mean either no matching data or a snapshot that was replaced. The
    // existence check tells the two apart: a stale snapshot throws SnapshotStaleException, while a
    // snapshot that still exists lets null come back. In update mode the list always holds the
    // count, so the check never runs.
    if (list == null || (list != null && list.size() == 0))
    {
      boolean isStale = isSnapshotStale(connection, snapId);
      isSnapshotStale(isStale);
    }
    return list;
  }

  public static int getHostCountInRepository(ServletContext context, HttpServletRequest request) throws Exception {
      int hostCount =0;
      ArrayList rows = null;
      // count(*) always returns one row, so the count is read from it; the 0 fallback applies only
      // if no rows come back.
      rows = executePreparedStatement(getConnection(context, request),
                               "select count(*) from mgmt_targets where target_type = 'host'",
                               null, null,
                               new int[]{INTEGER_TYPE},
                               new int[]{0},
                               false);
      Integer count = null;
      if (rows != null){
        count = (Integer)(((Object[])rows.get(0))[0]);
        hostCount = count.intValue();
      }
      return hostCount;
  }

  public static boolean isHostTargetType(String targetType) {
    // The comparison is case-sensitive, and targetType must not be null.
    if (targetType.equals("host")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Peeks at the first 20 bytes for the GEN_SNAPSHOT marker without consuming them. The stream
   * must support mark and reset, and reset returns it to the start so the caller can read the
   * whole content afterwards.
   */
  public static boolean isGenericConfig(InputStream fin) throws IOException {
    
    if (fin == null)
      return false;
    
    final int MAX_LEN = 20;
    byte[] buffer = new byte[MAX_LEN];
    fin.mark(MAX_LEN);
    
    fin.read(buffer, 0, MAX_LEN);
    // The bytes are decoded with the platform default charset before the marker search.
    String x = new String(buffer);
    
    fin.reset();
    
    if ( x.indexOf("GEN_SNAPSHOT") > 0 )
      return true;
    
    return false;
  }
  
  
  
}

/*
 * Turns the rows of a JDBC ResultSet into the per-key chart data that the base ChartDataSource
 * caches. Rows come either from a ResultSet handed in at construction or from running a
 * PreparedStatement, which may first be built from an EmChartPreparedStatement once a connection
 * exists. The synchronized getData(refresh, ...) checks the cache, gets a connection and runs the
 * query when needed, feeds the rows to getData(rs), and passes the connection, statement and
 * result set to JDBCUtil.close in its finally block. getData(rs) groups rows by key column or row
 * index, copies column values and optional min/max values, and tracks the earliest and latest
 * timestamp.
 */
package oracle.sysman.emSDK.chart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** Class for reading the data being charted from a SQL ResultSet.
*/

public
class SQLChartDataSource extends ChartDataSource
{
    private static final Category	s_log = Category.getInstance(SQLChartDataSource.class);

    private ResultSet		m_resultSet;
    private	PreparedStatement	m_preparedStatement;
    private EmChartPreparedStatement m_chartPreparedStatement;

    /**
     * The statement may be null, a PreparedStatement or an EmChartPreparedStatement; any other
     * type is ignored, which leaves both statement fields null.
     */
    public
        SQLChartDataSource(SQLChartTarget target, Object statement, ResultSet results)
    {
        setTarget(target);

        if (statement != null)
        {
            if (statement instanceof PreparedStatement)
                m_preparedStatement = (PreparedStatement)statement;
            else if (statement instanceof EmChartPreparedStatement)
                m_chartPreparedStatement = (EmChartPreparedStatement)statement;
        }

        // A non-null ResultSet here means getData reads it directly and never asks for a
        // connection.
        m_resultSet = results;
    }

   /**
    * Loads the data from the source if it hasn't been loaded yet.  Otherwise
    * serves it out of the cache.
    * @param     refresh     Should data be r-obtained for the chart?
    */
   protected synchronized Vector getData( boolean refresh, ServletContext servletContext, HttpServletRequest servletRequest ) throws Exception
    {
        if( s_log.isDebugEnabled() )
            s_log.debug( "SQLChartDataSource.getData" );

        // With refresh false, an existing cached Vector is returned as is; refresh true always
        // rereads the source.
        if ( refresh == false && getCachedData() != null ) // if data is already loaded
            return getCachedData(); // return it

        // With none of the three sources set, null is returned and the cache is left untouched.
        if ( m_resultSet == null && m_preparedStatement == null && m_chartPreparedStatement == null ) // if no source data
        {
            s_log.error("WARNING! no data attributes provided to SQLChartDataSource; chart will be empty.");
            return null; // and return no data
        }

        Connection conn = null;
        ResultSet rs = null;
        Statement stmt = null;

        try
        {
            // A supplied ResultSet wins over any statement; a connection is obtained and a query
            // run only when none was given.
            if (m_resultSet == null)
            {
                conn = getConnection( servletContext, servletRequest );

                rs = executeQuery(conn); // get data
            }
            else rs = m_resultSet;

            // getData(rs) already stores its result in the cache, so this stores the same Vector
            // again.
            setCachedData( getData(rs)); // load it into cached data
        }  finally  {
            // The statement to close is the prepared statement (filled in by executeQuery when
            // built from an EmChartPreparedStatement), or else the one that produced the supplied
            // ResultSet; conn is still null on the supplied-ResultSet path.
            stmt = m_preparedStatement;
            if (stmt == null && m_resultSet != null)
                stmt = m_resultSet.getStatement();    // Get the Statement object to close from the cached ResultSet.

	    JDBCUtil.close(conn, stmt, rs);
        }

        return getCachedData();
    }

    /**
     * An EmChartPreparedStatement gets a connection from ConnectionService for this request;
     * otherwise the target, which must be a SQLChartTarget, supplies its SQL connection.
     */
    private Connection getConnection( ServletContext servletContext, HttpServletRequest servletRequest )
        throws Exception
    {
        if( m_chartPreparedStatement != null )
        {
            ConnectionService connSrv =
                (ConnectionService)
                ServiceUtil.getService( servletContext, ConnectionService.class.getName() );
            Connection conn = connSrv.getConnection( servletRequest );
            // A null connection is only logged and is returned to the caller unchanged.
            if (conn == null)
                s_log.error("ERROR! unable to obtain a repository connection to obtain chart data.  Chart will be empty.");
            return conn;
        }
        else
            return ( (SQLChartTarget)getTarget() ).getSQLConnection(); // get connection
    }

    /**
     * Reads every remaining row of rs into a Vector of ChartDataByKey entries obtained through
     * getDataForKey, caches that Vector and returns it.
     */
    public Vector getData(ResultSet rs) throws Exception
    {
        Vector	dataByKey = new Vector();

        // Clearing the dates first makes them reflect only this result set; they stay null for a
        // non-time-series source or an empty result.
        setFirstDate( null );
        setLastDate( null );

        boolean defaultKey = false;
        if (getKey() == null)
        {
            defaultKey = true;
        }

        // A null rs returns null after the dates were cleared, without touching the cache.
        if (rs == null) return null;

        // Starting at -1 and incrementing at the top of the loop makes the first row index 0.
        int i = -1;
        while (rs.next())
        {
            i++;
            ChartTimeRow	timeRow  = null;
            ChartDataByKey	dataForKey = null;

            // Without a key column, a time series puts every row under the key "", giving one
            // series, while other charts key each row by its index, so three rows give "0", "1"
            // and "2".
            if (defaultKey)		// key column unspecified => single barChart
            {
                if (isTimeSeries())
                    dataForKey = getDataForKey("", dataByKey);
                else
                    dataForKey = getDataForKey(Integer.toString(i), dataByKey);
            }

            else			// multi-bar chart
            {
                // Source indexes are zero based, so index 0 reads the first select-list column;
                // getString yields the key as text, or null for SQL NULL.
                String	keyString = rs.getString(getKey().getSourceColumnIndex() + 1); // JDBC is 1 based

                dataForKey = getDataForKey(keyString, dataByKey);
            }

            if( s_log.isDebugEnabled() )
                s_log.debug( "  * key = " + dataForKey.getKey() );

            if (isTimeSeries())
            {
                // The before/after checks only widen the range, so timestamps arriving as t2, t1,
                // t3 with t1 < t2 < t3 leave t1 as first and t3 as last.
                Date timestamp = rs.getTimestamp(getTimeSeriesColumn().getSourceColumnIndex() + 1);

                if (getFirstDate() == null || timestamp.before(getFirstDate()))
                    setFirstDate( timestamp );

                if (getLastDate() == null || timestamp.after(getLastDate()))
                    setLastDate( timestamp );

                timeRow = new ChartTimeRow(timestamp); // start a new ChartTimeRow
            }

            // Values are placed by chart column index and read with getString whatever their SQL
            // type.
            Object[] data = new Object[getColumnTable().size()]; // get array for data
            Object[] min = null;
            Object[] max = null;

            for (Enumeration e = getColumnTable().elements(); e.hasMoreElements();)
            {
                ChartColumn col = (ChartColumn) e.nextElement();
                data[col.getChartColumnIndex()] = rs.getString(col.getSourceColumnIndex() + 1); // one to one mapping of source to chart column so real chart column is really source column
                setYAxisValue( (String)data[col.getChartColumnIndex()] );

                if (col.showMinMax())
                {
                    // The min and max arrays are created only when a column asks for them, so rows
                    // without such columns pass null min and max.
                    if (min == null)
                    {
                        min = new Object[getColumnTable().size()];
                        max = new Object[getColumnTable().size()];
                    }
                    min[col.getChartColumnIndex()] = rs.getString(col.getMinColIndex() + 1);
                    max[col.getChartColumnIndex()] = rs.getString(col.getMaxColIndex() + 1);
                }
            }

            // A time series appends one ChartTimeRow per row to its key's entry; other charts hand
            // the row's values to setData on the entry.
            if (isTimeSeries())
            {
                timeRow.setData(data, min, max); // complete the ChartTimeRow
                dataForKey.addTimeRow(timeRow);
            }
            else
            {
                dataForKey.setData( data );
            }
        }

        setCachedData( dataByKey );

        return dataByKey;
    }

    /**
     * An EmChartPreparedStatement is prepared against conn on every call and stored in
     * m_preparedStatement, which getData's finally block then hands to JDBCUtil.close.
     */
    private ResultSet executeQuery(Connection conn) throws Exception
    {
        if (m_chartPreparedStatement != null)
            m_preparedStatement = m_chartPreparedStatement.prepareStatement(conn);

        return m_preparedStatement.executeQuery(); // execute query
    }
}

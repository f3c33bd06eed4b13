package oracle.sysman.emSDK.chart;

import java.sql.Connection;

/**
 * Chart target for a SQL database. Its connection is given from outside and never opened here.
 */
public class SQLChartTarget extends ChartTarget
{
    /**
     *  The credentials (user, password) to be used to connect to the repository
     */
    private String[] m_credentials;

    /**
     *  The connection to the SQL database that is being charted.
     */
    private Connection m_connection;

    /**
     * The target type is always "oracle_database".
     *
     * @param connection    The SQL connection to use.
     */
    public SQLChartTarget( Connection connection )
    {
        super( null, "oracle_database" );

        setSQLConnection( connection );
    }
    //----------------------------------------
    // getConnection
    //----------------------------------------

    /**
     * Marks the target as connected.
     */
    public void getConnection() throws Exception
    {
        setConnected( true );
    }

    /**
     * Setting a connection marks the target connected, even when the connection is null.
     */
    public void setSQLConnection( Connection connection )
    {
        m_connection = connection;
        setConnected( true );
    }

    public Connection getSQLConnection() throws Exception
    {
        getConnection();
        return m_connection;
    }

    /**
     * Closes the connection only once. Later calls find the flag cleared and do nothing.
     */
    public void dropConnection() throws Exception
    {
       if( isConnected() )
       {
           setConnected( false );
           m_connection.close();
       }
    }
}

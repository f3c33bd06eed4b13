package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.util.Assert;
import oracle.jdbc.driver.OracleDriver;

/**
 * Provides miscellaneous utility functions which are needed for extracting from Designer,
 * including getting a list of workareas which the user has access to,
 * and generally making sure that all queries in the workarea take place
 * with the correct workarea as context.
 *
 */

public class DatabaseUtils
{

    /**
     * One cached connection per workarea model, shared by every caller through these static
     * methods.
     */
    private static HashMap sConnections = new HashMap();

    private DatabaseUtils()
    {
        // cannot create this object
    }

    /**
     * Return an iterator for a list of available workareas.  What type of object
     * is contained in the iterator is not known.
     */
    public static Iterator getAvailableWorkareas(DesignerWorkareaModel wa)
        throws SQLException, QueryCancelledException
    {
        WorkareaQuery wq = new WorkareaQuery(wa);
        return wq.getWorkareas();
    }

    /**
     * Get a database connection based on the name of the connection.  If the
     * connection already exists, it is returned, otherwise a new one is created.
     * The name must be one of the workareas known to the DesignerConnectionsManager.
     */
    public static Connection getConnection(String name) throws SQLException
    {
        Connection retval = null;
        DesignerWorkareaModel model =
            DesignerConnectionsManager.getInstance().getWorkarea(name);
        if (model != null) {
            retval = getConnection(model);
        }
        return retval;
    }

    /**
     * Get a connection based on the workarea attached to the model.
     */
    public static Connection getConnection(DesignerWorkareaModel model) throws SQLException
    {
        // A dirty model means its connection details have changed, so the cached connection is
        // dropped and a new one opened; a close failure is only logged.
        Connection retval = (Connection)sConnections.get(model);
        if (retval != null) {
            // if model has changed since the last connection was established,
            // then close the connection and create a new one
            if (model.isDirty()) {
                try {
                    retval.close();
                }
                catch (SQLException e) {
                    Assert.println("couldn't close old connection :\n" + e.getMessage());
                }
                retval = null;
            }
        }
        // Also reconnects when the cached connection was closed elsewhere.
        if ((retval == null) || retval.isClosed()) {
            DriverManager.registerDriver(new OracleDriver());
            retval = DriverManager.getConnection(model.getConnectString(),
                                                 model.getUser(),
                                                 model.getPass());
            // Every new connection gets its workarea context before it is cached, so queries on it
            // run against that workarea.
            try {
                setConnectionWorkarea(retval, model.getWorkarea());
            }
            catch (SQLException e) {
                try {
                    retval.close();
                }
                catch (SQLException ce) {
                    Assert.println("couldn't close new connection :\n" + ce.getMessage());
                }
                throw e;
            }
            sConnections.put(model, retval);
        }
        return retval;
    }

    /**
     * Close the connection based on the workarea attached to the model.
     * Return true if a connection was closed, false otherwise.
     */
    public static boolean closeConnection(DesignerWorkareaModel model) throws SQLException
    {
        boolean retval = false;
        // Removing before closing keeps the map free of the entry even if close throws.
        Connection conn = (Connection)sConnections.remove(model);
        if (conn != null) {
            conn.close();
            retval = true;
        }
        return retval;
    }

    /**
     * Set the workarea for the parameter connection.
     */
    public static void setConnectionWorkarea(Connection conn, String workarea) throws SQLException
    {
        // The statement is closed once the call has run.
        CallableStatement cstat = conn.prepareCall("{call jr_context.set_workarea(?)}");
        try {
            cstat.setString(1, workarea);
            cstat.execute();
        }
        finally {
            cstat.close();
        }
    }
}

/*
 * Keeps the SQL Server 2000 capturer's behaviour but sends captureObjects to a
 * SQLServer2005CaptureObjectsOnlineCapturer, which the constructor builds from the same storer and
 * connection. The database to use is read and set through static methods of that online capturer
 * class. Catalog queries come from a single SQLServer2005CaptureQueries shared by all instances.
 */
package oracle.dbtools.migration.workbench.plugin;

import java.sql.Connection;

import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.capture.CaptureContext;
import oracle.dbtools.migration.capture.CaptureException;
import oracle.dbtools.migration.capture.CaptureQueries;
import oracle.dbtools.migration.workbench.core.MigrationObjectFilter;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

/**
 * Captures Microsoft SQLServer 2005 database metadata directly from a database connection.
 */
public class SQLServer2005Capturer extends SQLServer2000Capturer {

    protected SQLServer2005CaptureObjectsOnlineCapturer m_2005CaptureObjectsOnlineCapturer =
            null;
    private static String[] s_sqlServerDatabasesToSkip =
            new String[] { "master", "msdb", "tempdb", "model" };
    private static String s_sqlServerDatabaseToUse = null;

    private static SQLServer2005CaptureQueries s_captureQueries;

    private boolean m_privilegeWarningWritten = false;

    private static int s_chunkSize = 4096;

    /**
     * Creates a new SQL Server 2005 capturer.
     * 
     * @param storer
     * @param repConnection
     *            Connection object to capture from
     */
    public SQLServer2005Capturer(MigrationStorer storer, Connection repConnection) {
        super(storer, repConnection);

        // Built after super with the same storer and repository connection, and every
        // captureObjects call is forwarded to it.
        m_2005CaptureObjectsOnlineCapturer =
                new SQLServer2005CaptureObjectsOnlineCapturer(storer, repConnection);
    }

    /**
     * Delegates to the online capturer class's static accessor, so no instance is needed to read
     * or set the database.
     */
    public static String getSqlServerDatabaseToUse() {
        return SQLServer2005CaptureObjectsOnlineCapturer.getSqlServerDatabaseToUse();
    }

    public static void setSqlServerDatabaseToUse(String inDatabase) {
        SQLServer2005CaptureObjectsOnlineCapturer.setSqlServerDatabaseToUse(inDatabase);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CaptureQueries getCaptureQueries() {
        // Created on the first call; the field is static, so every instance then reuses the same
        // object.
        if (s_captureQueries == null) {
            s_captureQueries = new SQLServer2005CaptureQueries();
        }

        return s_captureQueries;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void captureObjects(String objType, CaptureContext context,
            MigrationObjectFilter filter) throws PersistenceException, CaptureException {
        m_2005CaptureObjectsOnlineCapturer.captureObjects(objType, context, filter);
    }


    /**
     * @return the privilegeWarningWritten.
     */
    public boolean isPrivilegeWarningWritten() {
        // This class only stores the flag; callers set it and read it back.
        return m_privilegeWarningWritten;
    }

    /**
     * @param warningWritten
     *            the privilegeWarningWritten to set.
     */
    public void setPrivilegeWarningWritten(boolean warningWritten) {
        m_privilegeWarningWritten = warningWritten;
    }

}

package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.sql.SQLException;

/**
 * Extends the standard SQLException with only a reason set; error code
 * and SQL-state keep their defaults.
 */ 

public class DatabaseException extends SQLException
{
    /**
     * No reason set.
     */
    public DatabaseException()
    {
    }

    public DatabaseException(String reason)
    {
        super(reason);
    }
}

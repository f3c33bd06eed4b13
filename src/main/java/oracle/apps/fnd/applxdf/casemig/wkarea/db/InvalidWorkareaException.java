/*
 * A database exception whose message formats a Res pattern with the workarea, database and user
 * names.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

import java.text.MessageFormat;

import oracle.apps.fnd.applxdf.casemig.wkarea.Res;

public class InvalidWorkareaException extends DatabaseException
{

    public InvalidWorkareaException(String workarea, String db, String user)
    {
        super(MessageFormat.format(Res.getString(30),
            new String[] {workarea, db, user}));
    }
}

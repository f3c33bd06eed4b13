/*
 * A checked exception with no message, thrown when the user cancels the ModuleQuery progress bar.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.db;

public class QueryCancelledException extends Exception
{
    public QueryCancelledException()
    {
        super();
    }
}

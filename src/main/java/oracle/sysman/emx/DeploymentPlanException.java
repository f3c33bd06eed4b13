/*
 * A checked exception for planning failures. The StatusError constructor makes that error the
 * cause, which callers read back.
 */
package oracle.sysman.emx;

public class DeploymentPlanException extends Exception
{
    public DeploymentPlanException(String msg)
    {
        super(msg);
    }

    public DeploymentPlanException(StatusError e)
    {
        super(e);
    }

    public DeploymentPlanException()
    {
    }
}

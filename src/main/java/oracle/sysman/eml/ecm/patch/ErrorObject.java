/*
 * Holds one mutable error flag, false at construction; AgentResult.checkErrorOrInfo clears it on
 * its non-error paths.
 */
package oracle.sysman.eml.ecm.patch;

public class ErrorObject
{
    private boolean error;

    public ErrorObject()
    {
        this.error = false;
    }

    public void setError(boolean error)
    {
        this.error = error;
    }

    public boolean getError()
    {
        return this.error;
    }
}

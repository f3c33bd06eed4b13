/*
 * Represents a command usage error as an IllegalArgumentException whose message is prefixed with
 * "cvs: " and can carry the offending command spec.
 */
package oracle.ocvs;

public class OCVSUsageException extends IllegalArgumentException
{
    /**
     * Null until setCommandSpec is called, since neither constructor sets it.
     */
    private OCVSCommandSpec _commandSpec;

    /**
     * Empty constructor
     */
    OCVSUsageException()
    {
        super();
    }

    /**
     * @param msg Standard exception message
     */
    OCVSUsageException(String msg)
    {
        super("cvs: " + msg);
    }

    public void setCommandSpec(OCVSCommandSpec spec)
    {
      _commandSpec = spec;
    }

    public OCVSCommandSpec getCommandSpec()
    {
      return _commandSpec;
    }
}

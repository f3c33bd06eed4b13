/*
 * Checked exception for LOB processing failures that keeps its causing exception in a separate
 * field rather than the standard cause.
 */
package oracle.sysman.emdrep.dbjava.loader;

public class LOBProcessException extends Exception
{
    private Exception m_rootException;

    public LOBProcessException()
    {
        super();
    }

    public LOBProcessException(String errMsg, Exception rootException)
    {
        super(errMsg);
        m_rootException = rootException;
    }

    /**
     * Returns null when built with the no-argument constructor.
     */
    public Exception getRootException()
    {
        return m_rootException;
    }
}

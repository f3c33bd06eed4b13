/*
 * A checked exception whose StatusError constructor stores the error as its cause, alongside the
 * message and no-argument forms.
 */
package oracle.sysman.emx;

public class DuplicateMPException extends Exception
{
    public DuplicateMPException(String msg)
    {
        super(msg);
    }

    public DuplicateMPException(StatusError e)
    {
        super(e);
    }

    public DuplicateMPException()
    {
    }
}

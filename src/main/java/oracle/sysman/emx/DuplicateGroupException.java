/*
 * A checked exception whose StatusError constructor stores the error as its cause, alongside the
 * message and no-argument forms.
 */
package oracle.sysman.emx;

public class DuplicateGroupException extends Exception
{
    public DuplicateGroupException(String msg)
    {
        super(msg);
    }

    public DuplicateGroupException(StatusError e)
    {
        super(e);
    }

    public DuplicateGroupException()
    {
    }
}

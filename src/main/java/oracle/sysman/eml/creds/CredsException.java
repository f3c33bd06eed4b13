package oracle.sysman.eml.creds;

/**
 * Credentials could not be read, checked or saved; the message is shown to the user.
 */
public class CredsException extends Exception
{
  public CredsException(String message)
  {
    super(message);
  }
}

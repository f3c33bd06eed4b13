package oracle.sysman.emdrep.dbjava.loader;

/**
 * Exception indicating that the data should be discarded
 */
public class DiscardLoadException extends Exception
{
  public DiscardLoadException()
  {
    super();
  }

  public DiscardLoadException(String s)
  {
    super(s);
  }
}

package oracle.sysman.eml.ecm.cloneHome;

/**
 * The clone parameters of the source could not be read.
 */
public class GetParamsException extends Exception
{
  public GetParamsException(String message)
  {
    super(message);
  }
}

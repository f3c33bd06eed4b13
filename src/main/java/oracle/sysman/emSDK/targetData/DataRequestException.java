package oracle.sysman.emSDK.targetData;

/**
 * A data request could not be turned into queries, or its queries failed.
 */
public class DataRequestException extends Exception
{
  public DataRequestException( String msg )
  {
    super( msg );
  }

  public DataRequestException( Throwable cause )
  {
    super( cause );
  }
}

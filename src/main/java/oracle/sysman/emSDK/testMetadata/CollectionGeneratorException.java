package oracle.sysman.emSDK.testMetadata;

/**
 * The collection of a service test could not be generated.
 */
public class CollectionGeneratorException extends Exception
{
  public CollectionGeneratorException(String msg)
  {
    super(msg);
  }
}

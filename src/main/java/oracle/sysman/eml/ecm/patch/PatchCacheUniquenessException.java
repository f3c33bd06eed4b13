package oracle.sysman.eml.ecm.patch;

/**
 * The patch is already in the patch cache (the cache's unique key was
 * violated).
 */
public class PatchCacheUniquenessException extends Exception
{
  public PatchCacheUniquenessException()
  {
    super();
  }
}

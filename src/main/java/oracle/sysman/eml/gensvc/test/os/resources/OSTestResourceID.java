package oracle.sysman.eml.gensvc.test.os.resources;

/**
 * Interface of constants instance Id. By using this interface, you will get
 * compile time error if instance Id is not present
 */
public interface OSTestResourceID
{
  // i18n_check_off

  static final String OS = "OS";

  /**
   * Each value is the lookup key used in every locale bundle, so changing a value orphans the
   * translations keyed by it.
   */
  static final String OS_COMMAND = "OS_COMMAND"; 

  static final String OS_USERNAME = "OS_USERNAME"; 

  static final String OS_PASSWORD = "OS_PASSWORD"; 

  static final String OS_TIMEOUT = "OS_TIMEOUT"; 
  
  /**
   * The constant name and its key string differ, and bundles and callers must both go through this
   * constant rather than the literal.
   */
  static final String OS_NUMTRIES = "OS_NUMRETRIES";
  
  static final String  OS_RETRYINTERVAL = "OS_RETRYINTERVAL";
  
  static final String OS_COLLECTION_INTERVAL = "OS_COLLECTION_INTERVAL";
 
  // i18n_check_on
}

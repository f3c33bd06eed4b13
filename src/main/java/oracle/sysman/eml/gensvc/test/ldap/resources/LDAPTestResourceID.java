package oracle.sysman.eml.gensvc.test.ldap.resources;

/**
 * Class Name:  LDAPTestResourceID
 * Description: Class which contains all the String constants
 * specific to a Generic Service LDAP Test.
 */ 
public class LDAPTestResourceID
{    
  /** 
   * The display name for this test
   */ 
  public static final String LDAP_TEST_NAME              = "LDAP_TEST_NAME";       

  /** 
   * The test group name for this test
   */ 
  public static final String LDAP_TEST_GROUP_NAME        = "LDAP_TEST_GROUP_NAME";       

  /** 
   * The Oracle Home path
   */ 
  public static final String LDAP_ORACLE_HOME            = "LDAP_ORACLE_HOME";     

  /**
   * The LDAP Host Address
   */
  public static final String LDAP_HOST                   = "LDAP_HOST";           

  /**
   * The LDAP Port Number
   */
  public static final String LDAP_PORT                   = "LDAP_PORT";           

  /**
   * The LDAP User name
   */
  public static final String LDAP_USER_NAME              = "LDAP_USER_NAME";           

  /**
   * The LDAP Password
   */
  public static final String LDAP_PASSWORD               = "LDAP_PASSWORD";           

  /**
   * Denotes the status of the LDAP
   */
  public static final String LDAP_STATUS                 = "LDAP_STATUS";          

  /**
   * Denotes the message search time
   */
  public static final String LDAP_MSG_SEARCH_TIME        = "LDAP_MSG_SEARCH_TIME";           

  /**
   * Denotes the address search time
   */
  public static final String LDAP_ADD_SEARCH_TIME        = "LDAP_ADD_SEARCH_TIME";          

  /**
   * Denotes the base search time
   */
  public static final String LDAP_BASE_SEARCH_TIME       = "LDAP_BASE_SEARCH_TIME";            

  /**
   * Denotes the compare time
   */
  public static final String LDAP_COMPARE_TIME           = "LDAP_COMPARE_TIME";          

  /**
   * Denotes the Retry Interval (minutes)
   */
  public static final String LDAP_RETRY_INTERVAL         = "LDAP_RETRY_INTERVAL";              

  /**
   * LDAP Number of retries
   */
  public static final String LDAP_NUMRETRIES             = "LDAP_NUMRETRIES";          

  /**
   * LDAP Status Description
   */
  public static final String LDAP_STATUS_DESC            = "LDAP_STATUS_DESC";          


  /**
   * LDAP Message Search Description
   */
  public static final String LDAP_MSG_SEARCH_DESC        = "LDAP_MSG_SEARCH_DESC";          

  /**
   * LDAP Base Search Description
   */
  public static final String LDAP_BASE_SEARCH_DESC       = "LDAP_BASE_SEARCH_DESC";           

  /**
   * LDAP Address Search Description
   */
  public static final String LDAP_ADDR_SEARCH_DESC       = "LDAP_ADDR_SEARCH_DESC";       

  /**
   * LDAP Compareop Time Description
   */
  public static final String LDAP_COMPAREOP_TIME_DESC    = "LDAP_COMPAREOP_TIME_DESC";           

  /**
   * LDAP Collection Interval
   */
  public static final String LDAP_COLLECTION_INTERVAL    = "LDAP_COLLECTION_INTERVAL";  

  /** 
   * LDAP Filter
   */ 
  public static final String LDAP_FILTER        = "LDAP_FILTER";  

  /** 
   * LDAP Base
   */ 
  public static final String LDAP_BASE          = "LDAP_BASE";  

  /** 
   * LDAP Compare AttrName
   */ 
  public static final String LDAP_COMPARE_ATTRNAME         = "LDAP_ATTRNAME";  

  /** 
   * LDAP Compare AttrValue
   */ 
  public static final String LDAP_COMPARE_ATTRVALUE         = "LDAP_ATTRVALUE";  

  /** 
   * LDAP Timeout
   */ 
  public static final String LDAP_TIMEOUT        = "LDAP_TIMEOUT";  


}

package oracle.sysman.emd.ecm.track;

/**
 * Centralized set of message IDes.
 *
 */
public final class TrkMsgID
{

  /** OUI exception message key.*/
  public static final String OUI_EXCEPTION = "OUI_EXCEPTION";

  /** IO exception message key. */
  public static final String IO_EXCEPTION = "IO_EXCEPTION";

  /** TargetLock exception message key. */
  public static final String TARGETLOCK_EXCEPTION = "TARGETLOCK_EXCEPTION";
  
  /** One-off interim patch mining exception message key. */
  public static final String ONEOFFMINING_EXCEPTION = "ONEOFFMINING_EXCEPTION";

  /**
   * Failed to Collect OUI Inventory text (with inventory location) message key.
   */
  public static final String FAILED_INVENTORY_COLLECTION_WITH_ARG =
      "FAILED_INVENTORY_COLLECTION_WITH_ARG";

  /**
   * Failed to Collect OUI Inventory text message key.
   */
  public static final String FAILED_INVENTORY_COLLECTION =
      "FAILED_INVENTORY_COLLECTION";
      
  /**
   * Required OUI class libraries not found message key.
   */
   public static final String OUI_CLASSNOTFOUND_EXCEPTION =
      "OUI_CLASSNOTFOUND_EXCEPTION";


  /**
   * single home mapping exception
   */
    public static final String SINGLE_HOME_MAP_FOR_INV_WITH_MULTIPLE_HOMES =
      "SINGLE_HOME_MAP_FOR_INV_WITH_MULTIPLE_HOMES";


    /**
     * name of home #0 (contents of portable / non-home-specific components)
     */
    public static final String HOME_ZERO_EXTNAME =
      "HOME_ZERO_EXTNAME";

  /**
   * location of home #0 (contents of portable / non-home-specific components)
   */
    public static final String HOME_ZERO_LOCATION =
      "HOME_ZERO_LOCATION";


  
  /**
  * invalid OUI inventory message key
  */
  public static final String INVALID_INVENTORY =
      "INVALID_INVENTORY";      
      
  
  /**
  * One or more OUI inventory components are locked by an active OUI session
  */
  public static final String CONFLICTING_LOCKS_DETECTED =
      "CONFLICTING_LOCKS_DETECTED";

  
  /**
  * Unknown error collecting a component dependee
  */
  public static final String UNKNOWN_DEPENDEE_EXCEPTION =
      "UNKNOWN_DEPENDEE_EXCEPTION";   


  /**
  * Unexpected interim patch collection error message key. */
  public static final String ONE_OFF_EXCEPTION = "ONE_OFF_EXCEPTION";

  /**
   * One-off interim patch mining exception message key for no file.
   */
  public static final String ONE_OFF_NOFILE_EXCEPTION = 
      "ONE_OFF_NOFILE_EXCEPTION";

  /**
   * One-off interim patch mining exception message key for no parent file.
   */
  public static final String ONE_OFF_NOPARENTFILE_EXCEPTION = 
      "ONE_OFF_NOPARENTFILE_EXCEPTION";
      
  /** Default message key. */
  public static final String DEFAULT = "DEFAULT";
  
  /**
   * Hides constructor
   */
  private TrkMsgID() {}
}

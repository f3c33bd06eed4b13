package oracle.sysman.emSDK.notification;

/**
 * Base class for the different object holding the notifications that can be
 * received by the notification listeners.
 *  
 */

public abstract class NotificationMessage
{
  /**
   * Source type codes compared in the message constructors; 6 to 8 are not defined here.
   */
  public static final int ALERT = 1;
  public static final int VIOLATION = 2;
  public static final int JOB_STATE_CHANGE = 3;
  public static final int ALERT_CA_STATE_CHANGE = 4;
  public static final int VIOLATION_CA_STATE_CHANGE = 5;
  public static final int RCA_COMPLETED_SEVERITY   = 9;

  /**
   * 0 matches no declared constant.
   */
  private int m_sourceType = 0;

  /**
   * This constructor is used to construct this class.
   * 
   * @param sourceType Type of this object
   */

  public NotificationMessage(int sourceType)
  {
    // No validation here; subclasses check the type themselves.
    m_sourceType = sourceType;
  }

  /**
   * Returns the message type. The actual message types found here should be one
   * of the declared constants of this class.
   * 
   * @return The message type.
   */

  public int getSourceType()
  {
    return m_sourceType;
  }

}

/*
 * Wraps a JavaContent record for a policy violation and exposes target, host, policy, severity,
 * rule, key and context values as read-only getters. The constructor rejects any content whose
 * source type is not 2. Each getter forwards a single call to the stored content and returns its
 * result unchanged, so this type adds no state beyond the wrapped content.
 */
package oracle.sysman.emSDK.notification;

import java.sql.Timestamp;

import oracle.sysman.emdrep.notification.JavaContent;

public class ViolationNotificationMessage extends NotificationMessage
{
  /**
   * Assigned once, in the constructor, after the type check; every getter delegates to it.
   */
  private JavaContent  m_javaContent = null;
/**
 * constructor
 */
  public ViolationNotificationMessage(JavaContent jc)
  {
    // The super call must come first, so the superclass receives the type before validation; a
    // null jc throws a NullPointerException here.
    super(jc.getSourceType())     ;
    // source type 2: violation
    if(jc.getSourceType() != 2)
    {
       throw (new IllegalArgumentException("Source type should be Violation"));
    }
    // Reached only when the source type is 2.
    m_javaContent = jc;
  } // end of constructor


  public String getTargetName()
  {
     return m_javaContent.getTargetName();
  }

  public String getTargetType()
  {
     return m_javaContent.getTargetType();
  }

  public String getTargetDisplayName()
  {
     return m_javaContent.getTargetDisplayName();
  }

  public String getTargetTypeDisplayName()
  {
     return m_javaContent.getTargetTypeDisplayName();
  }

  public String getTargetTimezoneRegion()
  {
     // Read from the content's target timezone value.
     return m_javaContent.getTargetTimezone();
  }

  public String getHost()
  {
     return m_javaContent.getHost();
  }

  public String getPolicyName()
  {
     return m_javaContent.getPolicyName();
  }

  public String getPolicyDisplayName()
  {
     return m_javaContent.getPolicyDisplayName();
  }

  public String getPolicyDescription()
  {
     // The policy description is taken from the content's metric description.
     return m_javaContent.getMetricDescription();
  }

  public String getViolationLevel()
  {
     return m_javaContent.getViolationLevel();
  }

  public String getSeverityMessage()
  {
     return m_javaContent.getSeverityMessage();
  }

  public Timestamp getCollectionTimestamp()
  {
     // Collection time is the content's occurred timestamp, and load time below is its logged
     // timestamp.
     return m_javaContent.getOccurredTimestamp();
  }

  public Timestamp getLoadTimestamp()
  {
     return m_javaContent.getLoggedTimestamp();
  }


  public String getMetricValue()
  {
     return m_javaContent.getMetricValue();
  }

  public String getRuleName()
  {
     return m_javaContent.getRuleName();
  }

  public String getRuleOwner()
  {
     return m_javaContent.getRuleOwner();
  }

  public String[] getKeyNames()
  {
     return m_javaContent.getKeyNames();
  }

  public String[] getKeyValues()
  {
     return m_javaContent.getKeyValues();
  }

  public String[] getViolationContextNames()
  {
     return m_javaContent.getViolationContextNames();
  }

  public String[] getViolationContextValues()
  {
     return m_javaContent.getViolationContextValues();
  }

  public String[] getDeviceContext()
  {
     return m_javaContent.getDeviceContext();
  }
}

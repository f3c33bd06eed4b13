package oracle.sysman.emdrep.notification;

import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.STRUCT;

/**
 * Holds the fields of one queued notification payload; init and getAttributes use the same 11-slot
 * layout.
 */
public class Notification 
{
   // Possible Notification Types
   public static final int NORMAL_NOTIFICATION = 1;       // notification
   public static final int RETRY_NOTIFICATION = 2;        // retry (same ntf_id)
   public static final int ESCALATION_NOTIFICATION = 3;   // escalation 
   public static final int REPEAT_NOTIFICATION = 4;       // repeat notification
   public static final int STOP_DEQUEUEING = 5;           // do not process any more
   public static final int START_DEQUEUEING = 6;          // resume dequeuing

   // Possible Source Types
   public static final int METRIC_SEVERITY  = 1;    // metric alert
   public static final int POLICY_VIOLATION = 2;    // policy rule
   public static final int JOB_STATE_CHANGE = 3;    // job state change
   public static final int METRIC_CA_STATE_CHANGE = 4;   // crit. alert metric condition 
   public static final int POLICY_CA_STATE_CHANGE = 5;   // crit. alert policy condition 

   public static final int RCA_SEVERITY  = 6;  // Used when an incident occurs (before RCA computation)
   public static final int RCA_RETRY_SEVERITY = 7; // Used when resend message based on normal RCA notification
                                                   // location was used in ascertaining a cause    
   public static final int RCA_RETRY_EVENT = 8;   // Used when resend message based on a corrective event 
   public static final int RCA_COMPLETED_SEVERITY = 9;   // Used when RCA has recommended an action, or has decided 
                                                         // that no other action must be taken

   // Possible Notification Status (either ignore processing notification, or
   // send a different message based on RCA)
   public static final int NOTIF_STATUS_NEW = 1;        // A new metric alert notification
   public static final int NOTIF_STATUS_IGNORE = 2;     // change in status, so should ignore processing of this 
                                                        // pending until the status really changes
   public static final int NOTIF_STATUS_RCA_CAUSE = 3;  // change in status, so re-send a notification message 
                                                        // based on the status of the metric that was used in ascertaining a cause
   public static final int NOTIF_STATUS_RCA_NO_CAUSE = 4;  // No cause has been determined by RCA
                                          

   // Possible Delivery Types
   public static final int EMAIL    = 1;
   /**
    * Has the same value as EMAIL, so a switch on delivery type cannot tell the two apart.
    */
   public static final int LONG_EMAIL    = 1; // At times, we want to send a long email instead of a short
                                              // email (even though email is specified)
   public static final int SHORT_EMAIL    = 5;  // Short template based email 
   public static final int OSCOMMAND = 2;
   public static final int SNMP     = 3;
   public static final int PLSQL    = 4;
   /**
    * JAVA is 9, not the next number after SHORT_EMAIL.
    */
   public static final int JAVA     = 9; 

   private int m_notification_type;
   private boolean m_is_ping;
   private int m_source_type;
   private RAW m_source_guid;
   private String m_device_name;
   private String m_device_owner;
   private int m_device_type;
   private String m_rule_name;
   private String m_rule_owner;
   private String m_hash_qname;
   private String m_actual_qname;
   private RAW m_qid;
   private int m_repeat_count = 0;


   /** Initialize Notification object.
      @param qObject Payload object
      @param actual_qname Actual queue name
      @param qid Queue ID.
      @exception IllegalArgumentException Invalid parameters
      @exception SQLException Database error
	*/
   public void init(STRUCT qObject, String actual_qname, RAW qid)
      throws IllegalArgumentException, SQLException
   {
      if (qObject == null)
         throw new IllegalArgumentException("Null argument");

      Datum[] members = qObject.getOracleAttributes();
      // The payload must have exactly 11 attributes, in the same order that getAttributes writes
      // them.
      if (members.length != 11)
         throw new IllegalArgumentException("Invalid column count: " + members.length);

      NUMBER i;
      // Slots 0, 1, 2 and 6 are cast to NUMBER with no null check, so a null there throws
      // NullPointerException.
      i = (NUMBER) members[0]; m_notification_type = i.intValue();
      i = (NUMBER) members[1]; m_is_ping = i.intValue() ==1 ;
      i = (NUMBER) members[2]; m_source_type = i.intValue();      
      // A null string slot becomes "" and not null, so the string getters never return null after
      // init.
      if (members[4] != null)
         m_device_name = members[4].stringValue();
		else 
			m_device_name = "";

      if (members[5] != null)
         m_device_owner= members[5].stringValue();
		else 
			m_device_owner = "";

      i = (NUMBER) members[6]; m_device_type = i.intValue();

      if (members[7] != null)
         m_rule_name = members[7].stringValue();
			else 
				m_rule_name = "";

      if (members[8] != null)
         m_rule_owner = members[8].stringValue();
			else 
				m_rule_owner = "";

      if (members[9] != null)
         m_hash_qname = members[9].stringValue();
			else 
				m_hash_qname = "";

		// Retrieve repeat count
      if (members[10] != null)
         m_repeat_count = members[10].intValue();

      m_actual_qname = actual_qname;
      m_qid = qid; 
      // The source GUID may be null; it is stored as it arrives.
      m_source_guid = (RAW) members[3];
   }


   /** Get the object attributes.
      @return Object array containing object attributes.
	*/
   public Object[] getAttributes()
   {
      // Must match the slot order read in init: index 3 is the GUID and index 10 the repeat count.
      Object[] attributes = new Object[11];

      attributes[0] = new Integer(m_notification_type); 
      // Turns the boolean back into the 1/0 form that init reads.
      attributes[1] = m_is_ping ? new Integer(1) : new Integer(0);
      attributes[2] = new Integer(m_source_type);
      attributes[3] = m_source_guid;
      attributes[4] = m_device_name;
      attributes[5] = m_device_owner;
      attributes[6] = new Integer(m_device_type);
      attributes[7] = m_rule_name;
      attributes[8] = m_rule_owner;
      attributes[9] = m_hash_qname;
      attributes[10] = new Integer(m_repeat_count);

      return attributes;
   } 

   public int getNotificationType()
   {
      return m_notification_type;
   }

   public boolean isPing()
   {
      return m_is_ping;
   }

   public int getSourceType()
   {
      return m_source_type;
   }

   public RAW getSourceGUID()
   {
      return m_source_guid;
   }

   public int getDeviceType()
   {
      return m_device_type;
   }

   public String getDeviceName()
   {
      return m_device_name;
   }

   public String getDeviceOwner()
   {
      return m_device_owner;
   }

   public String getRuleOwner()
   {
      return m_rule_owner;
   }

   public String getRuleName()
   {
      return m_rule_name;
   }

   public String getQueueName()
   {
      return m_actual_qname;
   }

   public String getHashQueueName()
   {
      return m_hash_qname;
   }

   public RAW getQueueID()
   {
      return m_qid;
   }
	
	public int getRepeatCount()
	{
		return this.m_repeat_count;
	}
}

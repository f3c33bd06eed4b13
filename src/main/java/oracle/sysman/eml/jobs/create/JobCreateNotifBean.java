package oracle.sysman.eml.jobs.create;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.job.NotifyStates;

/**
 * Notification settings for job creation. A count of -1 means the value was not available.
 */
public class JobCreateNotifBean
{
	private NotifyStates m_notifyStates = null;
	private String m_userName;
	private String m_jobOwner;
	/**
	 * Stays at -1 unless set by the constructor or read from the struct.
	 */
	private int m_emailAddressCount = -1;
	private int m_scheduleCount = -1;

	
    /**
     * No Args constructor
     */
    public JobCreateNotifBean()
    {
    }

	/**
	 * Constructor
	 * 
	 * @param jobOwner the owner of the job
	 * @param userName the user name
	 * @param nStates the NotifyStates
	 * @param emailCount the number of notification e-mail addresses
	 * @param ScheduleCount the number of notification schedules
	 */
	public JobCreateNotifBean(String jobOwner, String userName, NotifyStates nStates, 
            int emailCount, int ScheduleCount)
	{		
		m_jobOwner = jobOwner;
		m_userName = userName;
		m_notifyStates = nStates;
		m_emailAddressCount = emailCount;
		m_scheduleCount = ScheduleCount;
	}

	public String getJobOwner()
	{
		return m_jobOwner;
	}
    public String getUsername()
    {
    	return m_userName;
    }
    
	public NotifyStates getNotifyStates()
	{
		return m_notifyStates;
	}

	/**
	 * Method to set the Notification States
	 * 
	 * @param nStates
	 *                 the NotifyStates for the page
	 *  
	 */
	public void setNotifyStates(NotifyStates nStates)
	{
		m_notifyStates = nStates;
	}
    
	/**
	 * Static utility method to convert a OIM_JOB_INFO struct to a JobCreateNotifBean
	 * @param struct the STRUCT object containing a OIM_JOB_INFO struct
	 * @param userName the user name to get the notification states
	 * @param jobOwner the owner of the job
	 * @return JobCreateNotifBean
	 */
	public static JobCreateNotifBean fromStruct(STRUCT struct, String userName, String jobOwner)
	{
		// These defaults survive when the struct is null, when an attribute is null, or when a
		// SQLException occurs partway through reading.
		int emailCount = -1;
		int scheduleCount = -1;
		int[] notifStates = null;
		
		if (struct != null)
		{
			Object[] attributes = null;
			ARRAY states = null;

			try 
			{
				// Expects at least three attributes in order: e-mail count, schedule count and
				// states array. A shorter array throws ArrayIndexOutOfBoundsException, which is
				// not caught here.
				attributes = struct.getAttributes();

				// attribute 0: e-mail address count
				if ((attributes[0] != null))
				{
					// Attributes are cast to BigDecimal; any other numeric type throws
					// ClassCastException.
					emailCount = ((BigDecimal)attributes[0]).intValue();
				}
				
				// attribute 1: schedule count
				if ((attributes[1] != null))
				{
					scheduleCount = ((BigDecimal)attributes[1]).intValue();
				}
				
				// attribute 2: notification states
				if ((attributes[2] != null))
				{
					states = (ARRAY)attributes[2];
					
					BigDecimal[] elements = (BigDecimal[])states.getArray();
					
					// An empty states array leaves notifStates null, the same as a missing one.
					if (elements != null && elements.length > 0)
					{
						notifStates = new int[elements.length];
						
						for(int i = 0 ; i < elements.length ; i++)
						{
							notifStates[i] = elements[i].intValue();
						}
					}					
				}
				
			}
			catch (SQLException sqle)
			{
				// values that could not be read keep their defaults
			} 	         
		}
		
		// A NotifyStates is always created, even when the states are null.
		return new JobCreateNotifBean(jobOwner, userName, new NotifyStates(notifStates), emailCount, scheduleCount);
	}
    
	public int getEmailAddressCount()
	{
		return m_emailAddressCount;
	}
	
	public int getScheduleCount()
	{
		return m_scheduleCount;
	}
	
	
}

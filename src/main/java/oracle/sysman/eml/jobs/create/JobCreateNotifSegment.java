package oracle.sysman.eml.jobs.create;

/**
 * Pairs a JobCreateNotifBean with its FlagsBean. The no-argument constructor leaves both null.
 */
public class JobCreateNotifSegment
{
	/* State model objects */
	private JobCreateNotifBean m_jobCreateNotifBean = null;
	private FlagsBean m_flagsBean;
	
    /**
     * No Args constructor
     */
    public JobCreateNotifSegment()
    {
    }

	/**
	 * Constructor
	 * @param jobCreateNotifBean the JobCreateNotifBean
	 * @param flagsBean the FlagsBean
	 */
	public JobCreateNotifSegment(JobCreateNotifBean jobCreateNotifBean, FlagsBean flagsBean)
	{		
        m_jobCreateNotifBean = jobCreateNotifBean;
        m_flagsBean = flagsBean;
	}
    
	public JobCreateNotifBean getJobCreateNotifBean()
	{
		return m_jobCreateNotifBean;
	}
    
	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}
}

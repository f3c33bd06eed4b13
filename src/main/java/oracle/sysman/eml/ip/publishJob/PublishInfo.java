/*
 * Holds one publish job run as plain values: its job and execution ids, name, description, status
 * bucket and publish error message.
 */
package oracle.sysman.eml.ip.publishJob;

import org.apache.log4j.Category;

public class PublishInfo {
	private static Category s_log = Category.getInstance(PublishInfo.class);
	private String m_jobId;
    private String m_execId;
    private String m_jobName;
    private String m_jobDesc;
    private int m_statusBucket;
    private String m_publishErrorMsg;
	
	/**
	 * The job id, execution id and status bucket can only be set here, because they have no
	 * setters; name, description and error message can be replaced later through their setters.
	 */
	public PublishInfo(String jobID, String execID, String jobName, String jobDesc, int statusBucket, String errorMsgTxt)
	{
        m_jobId = jobID;
        m_execId = execID;
        m_jobName = jobName;
        m_jobDesc = jobDesc;
        m_statusBucket = statusBucket;
        m_publishErrorMsg = errorMsgTxt;
	}
	
    public String getExecID()
    {
        return m_execId;
    }
    
	public String getName()
	{
		return m_jobName;
	}
	
	public void setName(String name)
	{
		m_jobName = name;
	}
	public String getDesc()
	{
		return m_jobDesc;
	}
	
	public void setDesc(String description)
	{
		m_jobDesc = description;
	}
	
	public int getStatusBucket()
	{
		return m_statusBucket;
	}
    
    public String getPublishErrorMsg()
    {
        return m_publishErrorMsg;
    }
    public void setPublishErrorMsg(String msg)
    {
        m_publishErrorMsg = msg;
    }
}

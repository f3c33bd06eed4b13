package oracle.sysman.emSDK.job.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.dtd.ParameterDisplayInfo;
import oracle.sysman.eml.jobs.create.MainJobBean;
import oracle.sysman.eml.jobs.create.TargetProperty;

/**
 * Holds the display state of one job, or one task of a multi-task job, for the parameter UI:
 * metadata, target properties, mode, event and free-form attributes.
 */
public  class ParametersContext
{
    // Hold all parameters in display format for a job type
    private String m_jobType;
    private TargetProperty[] m_targetProperty;
    private Map m_targetMap = new HashMap();
    private int m_displayMode;
    private ParametersMetadata m_parameterMetadata;
    private Map m_parameterDisplayInfoMap;
    private String m_event;
    /**
     * Hashtable rejects null keys and values, which is why setAttribute ignores a null name and
     * removes the entry on a null value.
     */
    private Map m_data = new Hashtable();

    // id of the source job shown by the job UI
    private String m_sourceJobId;

    // indicating whether the context is for a task of multi task job UI
    private boolean m_isTask = false;

    // the name of the UI action for which the context is created
    private String m_UIAction;

    // the reference to the parent multi task job if this context is for a task. Null if job level context.
    private MultiTaskJob m_multiTaskJob;

    // the name of the task if this is for a task. null if job level context
    private String m_taskName;

    private  final static String ESCAPE_STRING ="%%";

    public ParametersMetadata getParametersMetadata()
    {
        return m_parameterMetadata;
    }

    /**
     * The display-info map is rebuilt only when the metadata has at least one entry. Otherwise the
     * previous map is kept, so it can no longer match the new metadata.
     */
    public void setParametersMetadata(ParametersMetadata parameterMetadata)
    {
        m_parameterMetadata = parameterMetadata;
        // initialize all the other internal structure. This is in order to
        // reflect the new metadata.
        if(m_parameterMetadata != null &&
            m_parameterMetadata.getParameterDisplayInfo() != null &&
            m_parameterMetadata.getParameterDisplayInfo().length >= 1)
        {
            m_parameterDisplayInfoMap = new HashMap();
            ParameterDisplayInfo[] pdi =
                m_parameterMetadata.getParameterDisplayInfo();

            for(int i = 0; i < pdi.length; i++)
            {
                // Entries are keyed by parameter name, so a repeated name keeps only the last
                // display info.
                m_parameterDisplayInfoMap.put(pdi[i].getParameterName(),
                    pdi[i]);
            }

            return;
        }
        else
        {
            return;
        }
    }

    public Map getDisplayInfoMap()
    {
        return m_parameterDisplayInfoMap;
    }

    public Map getTargetProperties()
    {
        return m_targetMap;
    }

    public void setTargetProperties(TargetProperty[] targetProperty)
    {
        // The map is reset on every call and always contains the "%%" self-mapping, even when the
        // array is null.
        m_targetMap.clear();
        m_targetProperty = targetProperty;
        m_targetMap.put(ESCAPE_STRING, ESCAPE_STRING);

        if(m_targetProperty != null)
        {
        for(int i = 0; i < m_targetProperty.length; i++)
        {
            m_targetMap.put(m_targetProperty[i].getPropertyName(),
                m_targetProperty[i].getPropertyDisplayName());
        }
        }
    }

    public int getDisplayMode()
    {
        return m_displayMode;
    }

    public void setDisplayMode(int displayMode)
    {
        m_displayMode = displayMode;
    }

    public String getEvent()
    {
        return m_event;
    }

    public void setEvent(String event)
    {
        m_event = event;
    }

    public void setAttribute(String name, Object value)
    {
        if(name == null)
        {
            return;
        }

        if(value != null)
        {
            m_data.put(name, value);
        }
        else
        {
            m_data.remove(name);
        }
    }

    public Object getAttribute(String name)
    {
        return m_data.get(name);
    }

    public void setJobType(String jobType)
    {
        m_jobType = jobType;
    }

    public String getJobType()
    {
        return m_jobType;
    }

    public void setSourceJobId(String jobId)
    {
        m_sourceJobId = jobId;
    }

    public String getSourceJobId()
    {
        return m_sourceJobId;
    }

    public MultiTaskJob getMultiTaskJob()
    {
        return m_multiTaskJob;
    }

    public void setMultiTaskJob(MultiTaskJob multiTaskJob)
    {
        m_multiTaskJob = multiTaskJob;
    }

    public boolean isTask()
    {
        return m_isTask;
    }

    public void setIsTask(boolean isTask)
    {
        m_isTask = isTask;
    }

    public String getTaskName()
    {
        return m_taskName;
    }

    public void setTaskName(String name)
    {
        m_taskName = name;
    }

    public CLOB getLargeParameter(Connection conn,
        String jobId,
        String parameterName, boolean forUpdate) throws SQLException
    {
        // Task contexts read through the parent multi-task job and need setMultiTaskJob and
        // setTaskName to have been called. Job-level contexts read through MainJobBean.
        if(isTask())
        {
            return getMultiTaskJob().getLargeParameter(conn, jobId,
                getTaskName(), parameterName, forUpdate);
        }
        else
        {
            return MainJobBean.getLargeParameter(conn, jobId, parameterName,
                forUpdate);
        }
    }

    public String getUIAction()
    {
        return m_UIAction;
    }

    public void setUIAction(String action)
    {
        m_UIAction = action;
    }
}

/*
 * Keeps the state a comparison wizard carries between pages: one first configuration, a set of
 * configurations to compare against it keyed by configuration GUID, the target type labels, and
 * optional job settings (schedule, name, description, job flag). setFirstConfig must run before
 * any comparison is added or removed, because it is what creates the map. Calling it again
 * discards every comparison added so far.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.util.HashMap;

import oracle.sysman.emSDK.sch.ScheduleBean;

/**
 * Holds the information gathered by the base comparison wizard: the first
 * configuration, the configurations it is compared with, and the job details.
 */
public class CompareConfigBaseWizInfo {
    private ConfigurationInfo      m_firstConfig         = null;
    private String                 m_comparisonConfigType= null;
    private String                 m_targetType          = null;
    private String                 m_displayTargetType   = null;
    /**
     * Null until setFirstConfig runs; keys are configuration GUIDs and values are the
     * ConfigurationInfo objects.
     */
    private HashMap                m_comparisonConfigs   = null;
    /**
     * Defaults to false until setIsJob is called.
     */
    private boolean                m_isJob;
    private ScheduleBean           m_scheduleInfo        = null;
    private String                 m_jobName             = null;
    private String                 m_jobDescription      = null;

    public CompareConfigBaseWizInfo() {
    }

    public void setFirstConfig(ConfigurationInfo firstConfig) {
        m_firstConfig = firstConfig;
        m_comparisonConfigs = new HashMap();
    }

    public void addComparisonConfig(ConfigurationInfo compConfig) {
        // A second configuration with the same GUID replaces the earlier entry rather than adding
        // another.
        m_comparisonConfigs.put(compConfig.getConfigGuid(), compConfig);
    }

    public Object removeComparisonConfig(String configGuid) {
        // Returns the removed ConfigurationInfo, or null when no entry has that GUID.
        return m_comparisonConfigs.remove(configGuid);
    }

    public ConfigurationInfo getFirstConfig() {
        return m_firstConfig;
    }

    public void setScheduleInfo(ScheduleBean m_scheduleInfo) {
        this.m_scheduleInfo = m_scheduleInfo;
    }

    public ScheduleBean getScheduleInfo() {
        return m_scheduleInfo;
    }

    public void setJobName(String m_jobName) {
        this.m_jobName = m_jobName;
    }

    public String getJobName() {
        return m_jobName;
    }

    public void setJobDescription(String m_jobDescription) {
        this.m_jobDescription = m_jobDescription;
    }

    public String getJobDescription() {
        return m_jobDescription;
    }

    public void setTargetType(String m_targetType) {
        this.m_targetType = m_targetType;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public void setIsJob(boolean m_isJob) {
        this.m_isJob = m_isJob;
    }

    public boolean getIsJob() {
        return m_isJob;
    }

    public HashMap getComparisonConfigs() {
        // Returns the map itself, so changes the caller makes to it show up here.
        return m_comparisonConfigs;
    }

    public void setDisplayTargetType(String m_displayTargetType) {
        this.m_displayTargetType = m_displayTargetType;
    }

    public String getDisplayTargetType() {
        return m_displayTargetType;
    }
}

/*
 * Holds the page state of a policies segment: a model object, a segment type, table data, a policy
 * to edit, a policy to view, one error and its message type. The edit and view policies are set by
 * GUID and looked up in the monitoring settings that getMonitoringSettings takes from the model
 * object, cast to Template or TargetSettings according to the type. getHasPrivs switches on the
 * same two type strings; any other type yields null settings and true privileges.
 */
package oracle.sysman.eml.metrics.target;

import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.metrics.template.Template;

public class PoliciesSegmentBean
{
    /**
     * Must be a Template when the type is "templateMetricThresholdsSegment" and a TargetSettings
     * when it is "targetMetricThresholdsSegment", because getMonitoringSettings and getHasPrivs
     * cast it on that basis.
     */
    private Object m_modelBean = null;

    private String m_type = null;

    private UIXDataSource m_policiesTableData = null;

    // Editable Policy
    private Policy m_editPolicy = null;

    // Viewable Policy
    private Policy m_viewPolicy = null;

    // Using a single error data object per segment
    private ErrorData m_errorData = null;

    private String m_msgType = null;

    public PoliciesSegmentBean()
    {
    }

    public PoliciesSegmentBean(Object modelBean, String type)
    {
        m_modelBean = modelBean;
        m_type = type;
    }

    public UIXDataSource getPoliciesTableData()
    {
        return (m_policiesTableData);
    }

    public void setPoliciesTableData(UIXDataSource list)
    {
        m_policiesTableData = list;
    }

    public String getType()
    {
        return (m_type);
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public Object getModelBean()
    {
        return m_modelBean;
    }

    public void setModelBean(Object modelBean)
    {
        this.m_modelBean = modelBean;
    }

    /**
     * Returns null when there are no monitoring settings, that is for a null model or a type other
     * than the two threshold segments.
     */
    private Policy getMSPolicy(String pGuid)
    {
        Policy policy = null;
        MonitoringSettings monitoringSettings = getMonitoringSettings();
        if (monitoringSettings != null)
            policy = monitoringSettings.getPolicy(pGuid);

        return policy;
    }

    public Policy getEditPolicy()
    {
        return m_editPolicy;
    }

    public void setEditPolicy(String pGuid)
    {
        // The policy is looked up once, at call time, from the GUID; later reads return that
        // stored result without looking it up again.
        this.m_editPolicy = getMSPolicy(pGuid);
    }

    public Policy getViewPolicy()
    {
        return m_viewPolicy;
    }

    public void setViewPolicy(String pGuid)
    {
        this.m_viewPolicy = getMSPolicy(pGuid);
    }

    public String getMessageType()
    {
        return m_msgType;
    }

    public void setErrorData(String msgText, String msgDesc, String msgType)
    {
        // The short form fills the property flag with false and the anchor and inline fields with
        // empty strings.
        setErrorData(false, msgText, msgDesc, "", "", "", "", msgType);
    }

    public void setErrorData(boolean errorPropertyValue, String errorMessageBoxText,
        String errorMessageBoxLongDesc, String anchorKey, String anchorValue,

        String inlineMessageKey, String inlineMessageValue, String messageTypeKey)
    {
        // A null text clears the stored error, yet the message type on the last line is still
        // updated.
        if (errorMessageBoxText == null)
        {
            m_errorData = null;
        }
        else
        {
            m_errorData = new ErrorData(errorPropertyValue, errorMessageBoxText, errorMessageBoxLongDesc,
                anchorKey, anchorValue, inlineMessageKey, inlineMessageValue, messageTypeKey);
        }

        // An empty key becomes "error", so setErrorData("Saved", "", "") stores "error" here while
        // the ErrorData keeps the empty key; a null key stays null.
        m_msgType = "".equals(messageTypeKey) ? "error" : messageTypeKey;
    }

    public ErrorData[] getErrorData()
    {
        ErrorData[] errorDataObj = null;
        if (m_errorData != null)
        {
            // The single stored error is wrapped in a one-element array; with no error the result
            // is null, not an empty array.
            errorDataObj = new ErrorData[1];
            errorDataObj[0] = m_errorData;
        }
        return errorDataObj;
    }

    public void clearErrorData()
    {
        this.m_errorData = null;
    }

    public MonitoringSettings getMonitoringSettings()
    {
        MonitoringSettings monitoringSettings = null;
        String segmentType = getType();

        if (m_modelBean != null)
        {

            if ("templateMetricThresholdsSegment".equals(segmentType))
                monitoringSettings = ((Template) m_modelBean).getMonitoringSettings();
            else if ("targetMetricThresholdsSegment".equals(segmentType))
                monitoringSettings = ((TargetSettings) m_modelBean).getMonitoringSettings();
        }

        return monitoringSettings;
    }

    public boolean getHasPrivs(String templateMode)
    {
        TargetSettings targetModelBean = null;
        Template templateModelBean = null;
        String segmentType = getType();
        boolean hasPrivs = true;

        if ("templateMetricThresholdsSegment".equals(segmentType))
        {
            templateModelBean = (Template) getModelBean();
            // templateMode must not be null for template segments; "view" and "copyMode" deny
            // privileges and any other mode keeps true.
            if (templateMode.equals("view") || templateMode.equals("copyMode"))
            {
                hasPrivs = false;
            }
        }
        else if ("targetMetricThresholdsSegment".equals(segmentType))
        {
            targetModelBean = (TargetSettings) getModelBean();
            // Only a value of exactly 1 grants privileges, so 0 or 2 both give false; segment
            // types other than these two skip both branches and return true.
            hasPrivs = (targetModelBean.getHasPriv() == 1) ? true : false;
        }

        return hasPrivs;
    }

}

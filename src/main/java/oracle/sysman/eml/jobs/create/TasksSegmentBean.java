/*
 * Holds what a tasks page segment is built with: a target type, a flags bean, and the
 * MultiTaskBean that TasksController edits and displays through getTasksBean.
 */
package oracle.sysman.eml.jobs.create;

import oracle.cabo.ui.data.DataObject;

public class TasksSegmentBean
{
    private String m_targetType;
    private FlagsBean m_flagsBean;

    private MultiTaskBean       m_tasksBean;

    private DataObject m_errors;

    public TasksSegmentBean(String targetType, FlagsBean flagsBean, MultiTaskBean taskBean)
    {
        m_targetType = targetType;
        m_flagsBean = flagsBean;
        m_tasksBean = taskBean;
    }

    public DataObject getErrors()
    {
        return m_errors;
    }

    public MultiTaskBean getTasksBean()
    {
        return m_tasksBean;
    }

    public FlagsBean getFlagsBean()
    {
        return m_flagsBean;
    }

}

/*
 * Collects repository and agent StatusInfo errors in two lists and builds the exception message
 * from their agents and error messages. Repository entries are listed first.
 */
package oracle.sysman.emx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DeploymentErrorsException extends Exception
{
    private List       m_agentInfos = null;
    private List       m_repInfos = null;

    /**
     * Both lists start empty, so the adders and getMessage never meet null.
     */
    public DeploymentErrorsException()
    {
        super("Deployment error");

        m_agentInfos = new ArrayList();
        m_repInfos = new ArrayList();
    }

    /**
     * A null argument keeps the empty list. A non-null list is used as given rather than copied,
     * so later adds also change the caller's list.
     */
    public DeploymentErrorsException(List repInfos, List agentInfos)
    {
        this();

        if (repInfos != null)
            m_repInfos = repInfos;

        if (agentInfos != null)
            m_agentInfos = agentInfos;
    }

    public void addAgentErrorInfo(StatusInfo info)
    {
        m_agentInfos.add(info);
    }

    public void addRepErrorInfo(StatusInfo info)
    {
        m_repInfos.add(info);
    }

    public List getAgentErrorInfos()
    {
        return m_agentInfos;
    }

    public List getRepErrorInfos()
    {
        return m_repInfos;
    }

    @Override
    public String getMessage()
    {
        // With no entries in either list, the message falls back to the fixed "Deployment error".
        if (m_repInfos.size() == 0  &&  m_agentInfos.size() == 0)
            return super.getMessage();

        StringBuffer    sb = new StringBuffer();

        errorsToString(sb, m_repInfos);
        errorsToString(sb, m_agentInfos);

        return sb.toString();
    }

    /**
     * Example: one info for agent "a1" with errors "e1" and "e2" appends "[ a1: e1; e2;  ]".
     */
    private void errorsToString(StringBuffer sb, List infos)
    {
        Iterator        iter = infos.iterator();

        while (iter.hasNext())
        {
            StatusInfo          sInfo = (StatusInfo) iter.next();
            sb.append("[ ").append(sInfo.getAgent()).append(": ");
            Set             errors = sInfo.getErrors();
            Iterator        errIter = errors.iterator();

            while (errIter.hasNext())
            {
                StatusError     sErr = (StatusError) errIter.next();
                sb.append(sErr.getMessage()).append("; ");
            }

            sb.append(" ]");
        }
    }
}

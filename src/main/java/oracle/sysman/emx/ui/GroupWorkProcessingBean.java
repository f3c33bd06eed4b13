/*
 * Runs a group operation in the background as a WorkProcessingBean. The constructor takes the
 * operation and reads the group name from the OPBean. run executes the operation against
 * getDestinations(), and getCompletionCount reports the operation's progress while it runs. run
 * turns each kind of failure into a StatusError through setException, then sets the
 * exception-occurred and done flags.
 */
package oracle.sysman.emx.ui;

import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emx.EmxMsg;
import oracle.sysman.emx.GroupOperation;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.emx.StatusError;
import oracle.sysman.emx.Util;

import org.apache.log4j.Category;

public class GroupWorkProcessingBean extends WorkProcessingBean
{
    private static final Category m_log = Category.getInstance(GroupWorkProcessingBean.class);

    private GroupOperation m_mpOp = null;
    private String m_groupName = null;

    public GroupWorkProcessingBean(GroupOperation op, OPBean opb)
    {
        super(opb);
        m_mpOp = op;
        m_groupName = opb.getGroupName();
    }

    public int getCompletionCount()
    {
        return m_mpOp.getCompletedCount();
    }

    public void run()
    {
        Map errors = null;
        try
        {
            // errors stays null if execute throws, so the per-plugin failure check below only
            // fires after a normal return.
            errors = m_mpOp.execute(m_groupName, getDestinations());
        }
        catch (SQLException e)
        {
            m_log.error(e, e);
            setException(Util.analyzeError(e, EmxMsg.class.getName(), "INTERNAL_ERROR"));
        }
        catch (NoSuchGroupException e)
        {
            // Not logged, unlike the other failures; the group name fills the message argument.
            setException(
                Util.analyzeError(
                    e,
                    EmxMsg.class.getName(),
                    "NO_SUCH_GROUP_ERROR",
                    new String[] { m_groupName }));
        }
        catch (Throwable t)
        {
            m_log.error(t, t);
            setException(new StatusError(EmxMsg.class.getName(), "INTERNAL_ERROR", null));
        }

        if (errors != null && errors.size() > 0)
        {
            // The keys of the failed plugins, joined into one string by MPUtil.keysToString,
            // become the message argument.
            String failedMPs = MPUtil.keysToString(errors.keySet());
            m_log.error("failed group operation for MPs: " + failedMPs);
            setException(
                new StatusError(
                    MPMsg.class.getName(),
                    "GROUP_OPERATION_FAILED",
                    new String[] { failedMPs }));
        }

        if (getException() != null)
        {
            setExceptionOccurred(true);
        }
        // Set last, after any exception state has been recorded.
        setDoneProcessingFlag(true);
    }

}

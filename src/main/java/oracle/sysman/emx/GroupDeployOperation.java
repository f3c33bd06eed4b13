/*
 * Deploys or validates every plugin of a named group in the group's stored deployment order.
 * Members are resolved once through GroupUtil and cached in m_members, then each key goes to a
 * DeployMPOperation, with failures collected per key rather than stopping the loop.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * GroupDeployOperation
 *
 * <p/>
 * <u>Description:</u></br>
 * <p/>
 *    MPOperation implementation used to deploy an existing group to Enterprise Manager. Deploying
 *  a group is simply the act of deplying all the MPs (or the newest version of each plugin) listed in
 *  the group, in the order specified by the deployment order.
 */
public class GroupDeployOperation
    extends GroupOperation
{

    /**
     * Resolved member keys in deployment order; null until the first lookup.
     */
    List m_members = null;


    public GroupDeployOperation(ConnectionService connSrv, HttpServletRequest req)
        throws SQLException
    {
        super(connSrv, req);
    }


    public Map validateDeploymentPlan(String group, Set destinations)
        throws SQLException, NoSuchGroupException
    {
        initGroupMembers(group);

        final Map errors = new HashMap();

        DeployMPOperation deployOp = new DeployMPOperation(m_connSrv, m_userName);

        Iterator memIter = m_members.iterator();
        while(memIter.hasNext())
        {
            ManagementPluginKey key = (ManagementPluginKey) memIter.next();
            try
            {
                deployOp.validateDeploymentPlan(key, destinations);
            }
            catch(Exception ex)
            {
                // Records the failure and continues, so one pass reports every problem; an empty
                // map means all members passed.
                errors.put(key, ex);
            }
        }
        return errors;
    }



    //////////////////////////////////////////////////
    //////////// Begin inherited methods /////////////
    //


    public void executeOperation(ConnectionService connSrv, String userName, ManagementPluginKey key, Set dests)
        throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException
    {
        DeployMPOperation deployOp = new DeployMPOperation(connSrv, userName);
        deployOp.execute(key, dests);
    }


    public Map execute(String group, Set destinations)
        throws SQLException, NoSuchGroupException
    {
        initGroupMembers(group);
        // Each key is handed to executeOperation by the inherited list loop, which counts every
        // attempt.
        return execute(m_members, destinations);
    }



    private void initGroupMembers(String group)
        throws SQLException, NoSuchGroupException
    {
        // Later calls reuse the first list, even when a different group name is passed.
        if(m_members != null) return;

        try
        {
            initConnection();


            Map<String /*versionString*/, GroupUtil.VersionEvaluator> evaluators = new HashMap<>();
            evaluators.put("newest", new GroupUtil.FindNewestVersion());
            // Both symbolic versions resolve to the single newest version, so each member yields
            // at most one key.
            evaluators.put("any", new GroupUtil.FindNewestVersion());


            m_members = GroupUtil.getGroupMembers(group, getConnection(), evaluators);

        }
        finally
        {
            // The connection serves only the lookup; initConnection reopens it when a later step
            // needs one.
            closeConnection();
        }
    }


}

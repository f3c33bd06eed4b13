package oracle.sysman.emx;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * GroupUndeployOperation
 *
 * <p/>
 * <u>Description:</u></br>
 * <p/>
 *    MPOperation implementation used to undeploy an existing group from Enterprise Manager
 *  This is done by reverse deploying each plugin listed in the group in reverse deployement
 *  order.
 */
public class GroupUndeployOperation
    extends GroupOperation
{

    List m_members = null;


    public GroupUndeployOperation(ConnectionService connSrv, HttpServletRequest req)
        throws SQLException
    {
        super(connSrv, req);
    }


    //////////////////////////////////////////////////
    //////////// Begin inherited methods /////////////
    //


    public void executeOperation(ConnectionService connSrv, String userName, ManagementPluginKey key, Set dests)
        throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException
    {
        UndeployMPOperation undeployOp = new UndeployMPOperation(connSrv, userName);
        undeployOp.execute(key, dests);
    }


    public Map execute(String group, Set destinations)
        throws SQLException, NoSuchGroupException
    {
        initGroupMembers(group);
        return execute(m_members, destinations);
    }



    public void initGroupMembers(String group)
        throws SQLException, NoSuchGroupException
    {
        // The member list is looked up once per operation object and then reused.
        if(m_members != null) return;

        try
        {
            initConnection();


            // "any" matches only versions that have deployments, since versions that were never
            // deployed have nothing to undeploy.
            Map<String /*versionString*/, GroupUtil.VersionEvaluator> evaluators = new HashMap<>();
            evaluators.put("newest", new GroupUtil.FindNewestVersion());
            evaluators.put("any", new GroupUtil.FindAllDeployedVersions());


            m_members = GroupUtil.getGroupMembers(group, getConnection(), evaluators);
            // reverse the deployment order so members are undeployed last-deployed first.
            Collections.reverse(m_members);

        }
        catch(Throwable e)
        {
            // Errors are rethrown unchanged.
            throw e;
        }
        finally
        {
            // As in the other group operations, the connection is only needed for the lookup.
            closeConnection();
        }
    }


}

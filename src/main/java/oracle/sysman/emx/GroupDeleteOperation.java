package oracle.sysman.emx;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * GroupDeleteOperation
 *
 * <p/>
 * <u>Description:</u></br>
 * <p/>
 *    MPOperation implementation used to delete the plugins of an existing group from Enterprise Manager.
 *  This is done by running a delete operation on each plugin listed in the group.
 */
public class GroupDeleteOperation
    extends GroupOperation
{


    /**
     * The superclass constructor opens a repository connection straight away.
     */
    public GroupDeleteOperation(ConnectionService connSrv, HttpServletRequest req)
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
        // A new delete operation is created for every plugin key, and its exceptions are collected
        // by the calling group loop.
        DeleteMPOperation deleteOp = new DeleteMPOperation(connSrv, userName);
        deleteOp.execute(key, dests);
    }


    public Map execute(String group, Set destinations)
        throws SQLException, NoSuchGroupException
    {


        try
        {
            // The connection is needed only for the member lookup; it is closed in the finally
            // block before returning.
            initConnection();


            Map<String /*versionString*/, GroupUtil.VersionEvaluator> evaluators = new HashMap<>();
            // "newest" resolves to the highest version only, while "any" expands to every
            // registered version, so all versions of such a member are deleted.
            evaluators.put("newest", new GroupUtil.FindNewestVersion());
            evaluators.put("any", new GroupUtil.FindAllVersions());
            // Deleting does not reverse the member order; plugins are processed in deployment
            // order.
            return execute(GroupUtil.getGroupMembers(group, getConnection(), evaluators), destinations);

        }
        finally
        {
            closeConnection();
        }


    }



}

package oracle.sysman.emx;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * GroupUtil
 *
 * <p/>
 * <u>Description:</u></br>
 * <p/>
 *    Utils for dealing with the following:
 *
 *    <ul>
 *    <li> Looking up plugin groups and their members
 *    <li> Deleting plugin groups
 *    <li> Looking up a symbolic plugin versions.
 *    </ul>
 */
public class GroupUtil
{


    /**
     *  Checks whether a group with the passed in name exists.
     *
     * @param groupName the symbolic group name
     * @param repConn the database connection.
     * @return true if the group exists
     * @throws SQLException
     */
    public static boolean groupExists(String groupName, Connection repConn)
        throws SQLException
    {
        // Only the existence of a row matters; the group_name value itself is never read.
        boolean groupExists = false;

        final String sql = "select group_name from mgmt_mp_groups where group_name = ?";

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try
        {
            stmt = repConn.prepareCall(sql);
            stmt.clearParameters();
            int iBind = 1;
            stmt.setString(iBind++, groupName);

            rset = stmt.executeQuery();
            if(rset.next())
            {
                groupExists = true;
            }
        }
        finally
        {
            JDBCUtil.close(stmt);
            JDBCUtil.close(rset);
        }

        return groupExists;

    }


    /**
     *  Looks up and returns a list of ManagementPluginKey objects representing the plugins
     *  that are group members. The list is deployment ordered.
     *
     * @param groupName symbolic plugin group name
     * @param repConn the connection object
     * @return list of ManagementPluginKey objects.
     * @throws SQLException
     * @throws NoSuchGroupException
     */
    public static List getGroupMembers(String groupName, Connection repConn)
        throws SQLException, NoSuchGroupException
    {
        return getGroupMembers(groupName,repConn, null);
    }



    /**
     *  Looks up and returns a list of ManagementPluginKey objects representing the plugins
     *  that are group members. The list is deployment ordered. The versions associated with a plugin can
     *  each map to any number of actual plugins. Passing in a map of evaluators gives you an opportunity
     *  to influence the plugins whose id's are actually used. If no evaluator is found for a symbolic
     *  version, the plugin is used raw if it exists. <br/>
     *
     * @param groupName symbolic plugin group name
     * @param repConn the connection object
     *
     * @param evaluators the map of evalutors. Keys are symbolic versions, values are methods for finding the correct plugin objects.
     * @return list of ManagementPluginKey objects.
     * @throws SQLException
     * @throws NoSuchGroupException
     */
    public static List getGroupMembers(String groupName, Connection repConn, Map evaluators)
        throws SQLException, NoSuchGroupException
    {

        // The group row is checked first, so a missing group throws instead of giving an empty
        // member list.
        if(!groupExists(groupName, repConn))
            throw new NoSuchGroupException(groupName);


        // Deployment order decides the order of the list; callers that undeploy reverse it.
        final String GET_MEMBERS = "select target_type, mp_version from mgmt_mp_group_members where " +
                                   "group_name = ? order by deployment_order";

        PreparedStatement stmt = null;
        ResultSet rset = null;
        List members = new ArrayList();

        try
        {
            stmt = repConn.prepareStatement(GET_MEMBERS);
            stmt.clearParameters();

            int iBind = 1;
            stmt.setString(iBind++, groupName);
            rset = stmt.executeQuery();

            while(rset.next())
            {
                // if a symblolic name has a value, use that value.
                // if no value present, assume the name is a version.

                String name = rset.getString(1);
                // The version column can hold a literal version or a symbolic key such as "newest"
                // or "any".
                String version = rset.getString(2);

                // here's where we're maybe looking for symbolic names. We'll construct a map of 'operators' that
                // can map symbolic names to real plugin objects.

                if(evaluators != null)
                {
                    // If the version has no evaluator, it is treated as a literal version and the
                    // member is dropped silently when that plugin does not exist.
                    VersionEvaluator evaluator = (VersionEvaluator) evaluators.get(version);

                    if(evaluator == null)
                    {
                        // assume literal value
                        //
                        ManagementPluginKey mpKey = new ManagementPluginKey(name, version);
                        if(NewAPIUtil.exists(mpKey, repConn))
                        {
                            members.add(mpKey);
                        }
                    }
                    else
                        members.addAll(evaluator.findMembers(name, repConn));
                }

                // assume the versions refer to exact versions
                else
                    members.add(new ManagementPluginKey(name, version));

            }

        }
        finally
        {
            JDBCUtil.close(rset);
            JDBCUtil.close(stmt);
        }

        return members;

    }


    /**
     *  Looks up and returns a PluginGroup object representing the symbolic group name. Group members are
     *  returned in deployment order. <br/><br/>
     *
     *  An exception is thrown if no group is found matchin groupName.
     *
     * @param groupName the symbolic plugin group name
     * @param repConn the database connection
     * @return a PluginGroup
     * @throws SQLException
     * @throws NoSuchGroupException
     */
    public static PluginGroup getGroup(String groupName, Connection repConn)
        throws SQLException, NoSuchGroupException
    {

        final String GET_GROUP = "select description from mgmt_mp_groups where group_name = ?";


        PreparedStatement stmt = null;
        ResultSet rset = null;
        PluginGroup group = null;


        try
        {
            stmt = repConn.prepareStatement(GET_GROUP);
            stmt.clearParameters();

            int iBind = 1;
            stmt.setString(iBind++, groupName);
            rset = stmt.executeQuery();

            if(rset.next())
            {

                group = new PluginGroup(groupName);
                group.setDescription(new FunctionalDescription(rset.getString(1)));
                // Members are looked up without evaluators, so symbolic versions such as "newest"
                // stay unresolved in the returned group.
                group.setMembers(getGroupMembers(groupName, repConn));
            }
            else
                throw new NoSuchGroupException(groupName);
        }
        finally
        {
            JDBCUtil.close(rset);
            JDBCUtil.close(stmt);
        }

        return group;

    }


    /**
     *  Deletes the group row and its member rows for the passed in group name.
     *
     * @param groupName the symbolic plugin group name
     * @param repConn the database connection
     * @throws SQLException
     */
    public static void deleteGroup(String groupName, Connection repConn)
        throws SQLException
    {

        // The group row is deleted before its member rows. If the second delete fails, orphaned
        // member rows remain, unless the caller rolls back.
        final String DELETE_GROUP = "delete from mgmt_mp_groups where group_name = ?";
        final String DELETE_GROUP_MEMBERS = "delete from mgmt_mp_group_members where group_name = ?";

        PreparedStatement stmt = null;
        PluginGroup group = null;

        try
        {

            stmt = repConn.prepareStatement(DELETE_GROUP);
            stmt.clearParameters();
            int iBind = 1;
            stmt.setString(iBind++, groupName);
            stmt.execute();

            JDBCUtil.close(stmt);

            stmt = repConn.prepareStatement(DELETE_GROUP_MEMBERS);
            stmt.clearParameters();
            iBind = 1;
            stmt.setString(iBind++, groupName);
            stmt.execute();
        }
        finally
        {
            JDBCUtil.close(stmt);
        }


    }




    /**
     *  Version Evalutors are used to influence the correct set of plugins associated with a group member.<br><br/>
     *
     *  Members contain versions, version specs or some othe meta class representing the deployment of a manageable
     *  entity. In most cases memebers are (explicit) versions
     *  but there are occassions when the caller would like to represent membership in a more generic sense. This is
     *  where version evalutors aid the implementor. Given the name of the plugin,
     *  an evaluator returns the management plugins meeting the criteria.
     */
    public interface VersionEvaluator
    {
        /**
         * @param mpName the plugin name
         * @param repConn database connection
         * @return Set of ManagementPluginKeys
         * @throws SQLException
         */
        public Set findMembers(String mpName, Connection repConn)
            throws SQLException;
    }


    /**
     *  Used to find the highest version of a plugin<br/><br/>
     *
     */
    public static class FindNewestVersion
        implements VersionEvaluator
    {
        /**
         * This returns an empty set when the plugin has no versions, and otherwise exactly one
         * key.
         */
        public Set findMembers(String name, Connection repConn)
            throws SQLException
        {
            final String GET_VERSIONS = "select mp_version from mgmt_management_plugins where target_type = ?";


            PreparedStatement stmt = null;
            ResultSet rset = null;
            String newest = null;

            try
            {
                stmt = repConn.prepareStatement(GET_VERSIONS);
                stmt.clearParameters();
                int iBind = 1;
                stmt.setString(iBind++, name);
                rset = stmt.executeQuery();

                if(rset.next())
                {
                    newest = rset.getString(1);
                    // The highest version is picked with VersionComparator, not by string order;
                    // ties keep the first row that was read.
                    VersionComparator comp = new VersionComparator();
                    while(rset.next())
                    {
                        String version = rset.getString(1);
                        if(comp.compare(newest, version) < 0) newest = version;
                    }
                }
            }
            finally
            {
                JDBCUtil.close(rset);
                JDBCUtil.close(stmt);
            }
            Set result = new HashSet();
            if(newest != null) result.add(new ManagementPluginKey(name, newest));

            return result;
        }
    }


    /**
     *  Used to find all the versions of a plugin.<br/><br/>
     *
     */
    public static class FindAllVersions
        implements VersionEvaluator
    {
        public Set findMembers(String name, Connection repConn)
            throws SQLException
        {
            final String GET_VERSIONS = "select mp_version from mgmt_management_plugins where target_type = ?";


            PreparedStatement stmt = null;
            ResultSet rset = null;
            Set mps = new HashSet();

            try
            {
                stmt = repConn.prepareStatement(GET_VERSIONS);
                stmt.clearParameters();
                int iBind = 1;
                stmt.setString(iBind++, name);
                rset = stmt.executeQuery();

                while(rset.next())
                {
                    mps.add(new ManagementPluginKey(name, rset.getString(1)));
                }
            }
            finally
            {
                JDBCUtil.close(rset);
                JDBCUtil.close(stmt);
            }
            return mps;
        }
    }


    /**
     *  Used to find all the versions of a plugin that have deployments.<br/><br/>
     *
     */
    public static class FindAllDeployedVersions
        implements VersionEvaluator
    {
        public Set findMembers(String name, Connection repConn)
            throws SQLException
        {
            // The join with deployments, together with distinct, gives each deployed version only
            // once even if it has several deployments.
            final String GET_VERSIONS =
                "select distinct m.mp_version from " +
                "mgmt_management_plugins m, mgmt_mp_deployments d " +
                "where m.target_type = ? and m.mp_guid = d.mp_guid";


            PreparedStatement stmt = null;
            ResultSet rset = null;
            Set mps = new HashSet();

            try
            {
                stmt = repConn.prepareStatement(GET_VERSIONS);
                stmt.clearParameters();
                int iBind = 1;
                stmt.setString(iBind++, name);
                rset = stmt.executeQuery();

                while(rset.next())
                {
                    mps.add(new ManagementPluginKey(name, rset.getString(1)));
                }
            }
            finally
            {
                JDBCUtil.close(rset);
                JDBCUtil.close(stmt);
            }
            return mps;
        }
    }


}

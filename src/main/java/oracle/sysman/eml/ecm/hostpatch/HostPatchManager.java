package oracle.sysman.eml.ecm.hostpatch;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.eml.ecm.cloneHome.HomeCloneJob;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class to manage all Host Patching operations eg. creation of groups, etc.
 * Singleton class
 */
public class HostPatchManager
{
    // Category (Apache log4j) for writing log messages
    private static final Category s_logger = Category.getInstance("ecm.hostpatch");

    // The one and only instance of this class
    private static final HostPatchManager s_theInstance = new HostPatchManager();

    //
    // Private constructor - just to implement Singleton
    //
    private HostPatchManager()
    {
    }

    /**
     * Get the Singleton instance of this class
     *
     * @return The one and only instance of this class
     */
    public static HostPatchManager getInstance()
    {
        // The instance is created when the class loads, so every caller shares this single
        // stateless object.
        return s_theInstance;
    }

    /**
     * Find out if a specified Host is eligible for Patching.
     *
     * @param conn Connection to use
     * @param hostName Host name to check
     *
     * @return true if the Host is eligible, false otherwise
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public boolean isAnEligibleHost( Connection conn,
                                     String     hostName )
        throws SQLException
    {
        // Function to return result
        boolean retVal = false;
        hostName = hostName.trim();

        // Now all set to find out eligibility
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try
        {
            // The OS name is matched without regard to case through UPPER. The host name must
            // match exactly after trimming, and a null hostName throws before any query runs.
            pStmt = conn.prepareStatement( "SELECT host FROM mgmt$os_summary WHERE host=? AND UPPER(name) LIKE '%LINUX%'" );
            pStmt.clearParameters();
            pStmt.setString( 1, hostName );
            rs = pStmt.executeQuery();
            if ( rs.next() )
            {
                retVal = true;
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( pStmt, rs );
        }

        return retVal;
    }


    /**
     * Get all Hosts that are eligible for Patching.
     *
     * @param conn Connection to use
     *
     * @return List of names of all eligible Hosts, empty if no such Hosts could be found
     * @exception SQLException thrown if any JDBC operation fails
     */
    public String[] getPatchableHosts( Connection conn )
        throws SQLException
    {
        // Function return result
        String[] retVal = null;

        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            // A host is listed only if its OS name contains LINUX in any case, it is in no
            // patching group yet, and the current EM user holds OPERATOR_TARGET on it.
            rs = stmt.executeQuery( "SELECT o.host FROM mgmt$os_summary o WHERE UPPER(o.name) LIKE '%LINUX%' AND o.host NOT IN (SELECT t.target_name FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid) AND mgmt_user.has_priv( mgmt_user.get_current_em_user(),'OPERATOR_TARGET',o.host,'host') = 1" );

            Vector aVect = new Vector(10);
            while ( rs.next() )
            {
                String hostName = rs.getString( 1 );
                aVect.addElement( hostName );
            }

            // Fill out the array of names
            retVal = new String[ aVect.size() ];
            aVect.copyInto( retVal );
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }

        return retVal;
    }

    /**
     * Return the number of Host Patching Groups
     *
     * @param conn Connection to use
     *
     * @return Number of Host Patching Groups in the system
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public int getNumHostPatchGroups( Connection conn )
        throws SQLException
    {
        int retVal = 0;

        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            // Only groups that still have a matching target row are counted.
            rs = stmt.executeQuery( "SELECT COUNT(t.target_name) FROM mgmt$target t, mgmt_ecm_hostpatch_groups g WHERE t.target_guid=g.group_guid" );

            if ( rs.next() )
            {
                retVal = rs.getInt( 1 );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }

        return retVal;
    }

    /**
     * Return all the Host Patching Groups matching an optional filter
     *
     * @param conn Connection to use
     * @param regex A string to filter Host Patching Groups by. If null or empty, the search will not be filtered.
     *              '*' wildcards are allowed
     *
     * @return List of HostPatchGroup matching the filter, empty if no such Host Patching Groups could be found
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public HostPatchGroup[] getHostPatchGroups( Connection conn,
                                                String     regex )
        throws SQLException
    {
        // Function return result
        HostPatchGroup[] retVal = null;

        PreparedStatement pStmt = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            boolean haveRegex = false;
            if ( ( regex != null ) && ( ! regex.trim().equals( "" ) ) )
            {
                haveRegex = true;

                if ( s_logger.isInfoEnabled() )
                {
                    s_logger.info( "getHostPatchGroups: Regex is \"" + regex + "\"" );
                }

                // Every '*' becomes the SQL wildcard '%', and a trailing '%' is added when
                // missing. For example, "web*01" becomes "web%01%", and "web" becomes "web%", so
                // this is always a prefix match. Any '%' or '_' typed by the user keeps its LIKE
                // meaning.
                regex = regex.trim().replace( '*', '%' );
                if ( ! regex.endsWith( "%" ) )
                {
                    regex = regex + "%";
                }

                pStmt = conn.prepareStatement( "SELECT t.target_name FROM mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE t.target_guid=g.group_guid AND t.target_name LIKE ?" );
                pStmt.clearParameters();
                pStmt.setString( 1, regex.trim() );
                rs = pStmt.executeQuery();
            }
            else
            {
                haveRegex = false;
                stmt = conn.createStatement();
                rs = stmt.executeQuery( "SELECT t.target_name FROM mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE t.target_guid=g.group_guid" );
            }

            Vector aVect = new Vector( 5 );
            while ( rs.next() )
            {
                String groupName = rs.getString( 1 );
                aVect.addElement( new HostPatchGroup( groupName ) );
            }

            // Fill out the array of HostPatchGroup
            retVal = new HostPatchGroup[ aVect.size() ];
            aVect.copyInto( retVal );
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
            JDBCUtil.close( pStmt );
        }

        return retVal;
    }

    /**
     * Create a new Host Patching Group with the specified name, consisting of the specified Hosts.
     *
     * @param conn Connection to use
     * @param groupName The name for the Host Patching Group
     * @param hostNames List of names of Hosts that will be a part of this Group
     *
     * @return HostPatchGroup corresponding to the newly-created Group
     *
     * @exception IllegalArgumentException thrown if some Group attributes are invalid (eg. Group Name, Hosts, etc.)
     * @exception SQLException thrown if any JDBC operation fails
     */
    public HostPatchGroup createHostPatchGroup( Connection conn,
                                                String     groupName,
                                                String[]   hostNames )
        throws IllegalArgumentException, SQLException
    {
        if ( s_logger.isInfoEnabled() )
        {
            s_logger.info( "createHostPatchGroup: Creating Host Patching Group \"" + groupName + "\" containing " + hostNames.length + " Host(s)" );
        }

        // Coming inside this call, we must check that the Group does not already exist
        groupName = groupName.trim();
        if ( findHostPatchGroup( conn, groupName ) != null )
        {
            s_logger.error( "createHostPatchGroup: Attempt to create a Group \"" + groupName + "\" with the same name as an existing Group" );
            throw new IllegalArgumentException( "Group \"" + groupName + "\" already exists!" );
        }

        // Save auto-commit state to reinstate as the method exits
        boolean autoCommitWasEnabled = conn.getAutoCommit();
        if ( autoCommitWasEnabled )
        {
            conn.setAutoCommit( false );
        }

        HostPatchGroup retVal = null;
        boolean creationComplete = false;
        PreparedStatement pStmt = null;
        try
        {
            // Step 1: Create the composite target in EM
            // The caller's array is changed in place: each entry is trimmed first, so the
            // composite target and the rows below use the same names.
            for ( int i = 0; i < hostNames.length; i++ )
            {
                hostNames[ i ] = hostNames[ i ].trim();
            }
            updateCompositeTarget( conn, groupName, hostNames, true );

            // Step 2: Add to the corresponding Host Patching table
            pStmt = conn.prepareStatement( "INSERT INTO mgmt_ecm_hostpatch_groups(group_guid) SELECT target_guid FROM mgmt$target WHERE target_name=? AND target_type='composite'" );
            pStmt.clearParameters();
            pStmt.setString( 1, groupName );
            pStmt.executeUpdate();

            // Clean up
            JDBCUtil.close( pStmt );

            // Step 3: Make sure no Host is already a part of another Group
            Vector aVect = new Vector( hostNames.length );
            for ( int i = 0; i < hostNames.length; i++ )
            {
                HostPatchHost hph = null;
                // This check runs after the group rows were inserted. Any conflict throws, and the
                // finally block then rolls back Steps 1 and 2 along with everything else.
                if ( ( hph = findHostPatchHost( conn, hostNames[ i ] ) ) != null )
                {
                    // Already added to some other Group.
                    // Anyway, get that Group's name to make a nice error message
                    HostPatchGroup aGroup = hph.getGroup( conn );
                    String aGroupName = ( aGroup == null ) ? "<<UNKNOWN>>" : aGroup.getName();

                    // Raise an Error
                    s_logger.error( "createHostPatchGroup: Attempt to add Host \"" + hostNames[ i ] + "\" to Group \"" + groupName + "\" when it is already a part of another Group \"" + aGroupName  + "\"" );
                    throw new IllegalArgumentException( "Host \"" + hostNames[ i ] + "\" is already a part of another Host Patching Group \"" + aGroupName  + "\"" );
                }
                else
                {
                    aVect.addElement( hostNames[ i ] );
                }
            }

            // Now all the names not already found in the table can be actually added to the table
            Enumeration pendingHosts = aVect.elements();
            // The insert selects the host GUID by name and type 'host'. A name that matches no
            // host target inserts nothing and raises no error.
            pStmt = conn.prepareStatement( "INSERT INTO mgmt_ecm_hostpatch_hosts(host_guid,group_guid) SELECT t1.target_guid,t2.target_guid FROM mgmt$target t1, mgmt_ecm_hostpatch_groups g, mgmt$target t2 WHERE t1.target_name=? AND t1.target_type='host' AND t2.target_guid=g.group_guid AND t2.target_name=?" );
            while ( pendingHosts.hasMoreElements() )
            {
                String aHost = ( String ) pendingHosts.nextElement();

                pStmt.clearParameters();
                pStmt.setString( 1, aHost );
                pStmt.setString( 2, groupName );
                pStmt.executeUpdate();
            }

            // Now Group has been created.
            // Schedule Collection Job to gather compliance data after some time
            retVal = new HostPatchGroup( groupName );
            Calendar startTime = Calendar.getInstance();
            // Collection starts three minutes after creation. An end time of Long.MAX_VALUE leaves
            // the schedule with no practical end.
            startTime.add( Calendar.MINUTE, 3 ); // 3 minutes from now
            Schedule complSch = new Schedule( 3, 1,
                                              new Timestamp( startTime.getTime().getTime() ),
                                              new Timestamp( Long.MAX_VALUE ),
                                              new TimeZoneInfo( TimeZone.getDefault().getID() ) );
            // The schedule is written on this same connection before commit, so a failure here
            // also rolls back the whole group creation.
            retVal.setCollectionSchedule( conn, complSch );

            // If we come here without exceptions, Group creation has gone through fully
            creationComplete = true;
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( pStmt );

            // Commit or Rollback any changes, then restore auto-commit
            try
            {
                if ( creationComplete )
                {
                    conn.commit();
                }
                else
                {
                    conn.rollback();
                }
            }
            finally
            {
                if ( autoCommitWasEnabled )
                {
                    conn.setAutoCommit( true );
                }
            }
        }

        return retVal;
    }


    /**
     * Find the Host Patching Group with the specified name, if it exists.
     *
     * @param conn Connection to use
     * @param groupName Name of the Host Patching Group to find
     *
     * @return HostPatchGroup corresponding to the Group with specified name if it exists, else null
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public HostPatchGroup findHostPatchGroup( Connection conn,
                                              String     groupName )
        throws SQLException
    {
        // Function return result
        HostPatchGroup retGroup = null;
        groupName = groupName.trim();

        // Now all set to find the Group
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try
        {
            pStmt = conn.prepareStatement( "SELECT t.target_name FROM mgmt_ecm_hostpatch_groups g, mgmt$target t WHERE t.target_guid=g.group_guid AND t.target_name=?" );
            pStmt.clearParameters();
            pStmt.setString( 1, groupName );
            rs = pStmt.executeQuery();

            if ( rs.next() )
            {
                retGroup = new HostPatchGroup( groupName );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( pStmt, rs );
        }

        if ( ( retGroup == null ) && ( s_logger.isInfoEnabled() ) )
        {
            s_logger.info( "findHostPatchGroup: Could not find Host Patching Group with name \"" + groupName + "\"" );
        }

        return retGroup;
    }

    /**
     * Delete the Host Patching Group with the specified name.
     *
     * @param conn Connection to use
     * @param groupName Name of the Host Patching Group to delete
     *
     * @exception IllegalArgumentException thrown if some Group attributes are invalid (eg. Group Name, etc.)
     * @exception SQLException thrown if any JDBC operation fails
     */
    public void deleteHostPatchGroup( Connection conn,
                                      String     groupName )
        throws IllegalArgumentException, SQLException
    {
        if ( s_logger.isInfoEnabled() )
        {
            s_logger.info( "deleteHostPatchGroup: Deleting Host Patching Group \"" + groupName + "\"" );
        }

        // Coming inside this call, we must check that the Group exists
        groupName = groupName.trim();
        HostPatchGroup hpg = findHostPatchGroup( conn, groupName );
        if ( hpg == null )
        {
            s_logger.error( "deleteHostPatchGroup: Host Patching Group \"" + groupName + "\" not found" );
            throw new IllegalArgumentException( "Host Patching Group \"" + groupName + "\" not found!" );
        }

        // Save auto-commit state to reinstate as the method exits
        boolean autoCommitWasEnabled = conn.getAutoCommit();
        if ( autoCommitWasEnabled )
        {
            conn.setAutoCommit( false );
        }

        boolean deletionComplete = false;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        CallableStatement cStmt = null;
        try
        {
            String groupGUID = null;

            // Step 0: Get the GUID of this Group
            pStmt = conn.prepareStatement( "SELECT RAWTOHEX(target_guid) FROM mgmt$target WHERE target_type='composite' AND target_name=?" );
            pStmt.clearParameters();
            pStmt.setString( 1, groupName );
            rs = pStmt.executeQuery();
            if ( rs.next() )
            {
                groupGUID = rs.getString( 1 );
            }

            // Clean up after this step
            JDBCUtil.close( pStmt, rs );
            // The variables are reset to null so the finally block does not close these statements
            // a second time.
            rs = null;
            pStmt = null;

            // Step 1a: Delete Host Patching specific information for this Group of Hosts
            cStmt = conn.prepareCall( "BEGIN mgmt_ecm_hostpatch.delete_group_info(HEXTORAW(?),?); END;" );
            cStmt.clearParameters();
            cStmt.setString( 1, groupGUID );
            cStmt.setString( 2, groupName );
            cStmt.executeUpdate();

            // Clean up after this step
            JDBCUtil.close( cStmt );
            // Reset to null so the finally block does not close this statement a second time.
            cStmt = null;

            // Step 1b: Delete the Group of Hosts
            cStmt = conn.prepareCall( "BEGIN mgmt_admin.delete_target(?,?); END;" );
            cStmt.clearParameters();
            cStmt.setString( 1, groupName );
            cStmt.setString( 2, "composite" );
            cStmt.executeUpdate();

            // If we come here without exceptions, Group deletion has gone through fully
            deletionComplete = true;

            if ( s_logger.isInfoEnabled() )
            {
                s_logger.info( "deleteHostPatchGroup: Successfully deleted Host Patching Group \"" + groupName + "\"" );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( pStmt, rs );
            JDBCUtil.close( cStmt );

            // Commit or Rollback any changes
            if ( deletionComplete )
            {
                conn.commit();
            }
            else
            {
                conn.rollback();
            }

            if ( autoCommitWasEnabled )
            {
                conn.setAutoCommit( true );
            }
        }
    }

    /**
     * Return the number of Hosts being managed for Patching.
     *
     * @param conn Connection to use
     *
     * @return Number of Hosts being managed for Patching
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public int getNumHostPatchHosts( Connection conn )
        throws SQLException
    {
        int retVal = 0;

        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            // Only patching hosts that still have a matching target row are counted.
            rs = stmt.executeQuery( "SELECT COUNT(t.target_name) FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid" );

            if ( rs.next() )
            {
                retVal = rs.getInt( 1 );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }

        return retVal;
    }

    /**
     * Return the number of Compliant Hosts being patched - ie. Hosts without out-of-date
     * or rogue packages
     *
     * @param conn Connection to use
     *
     * @return Number of Compliant Hosts being patched
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public int getNumCompliantHosts( Connection conn )
        throws SQLException
    {
        int retVal = 0;

        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            // A host counts as compliant only when both counters are exactly zero. A row with a
            // NULL counter is counted neither here nor in the non-compliant query.
            rs = stmt.executeQuery( "SELECT COUNT(t.target_name) FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid AND h.out_of_date_pkgs = 0 AND h.rogue_pkgs = 0" );

            if ( rs.next() )
            {
                retVal = rs.getInt( 1 );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }

        return retVal;
    }

    /**
     * Return the number of Non-compliant Hosts being patched - ie. Hosts with out-of-date
     * or rogue packages
     *
     * @param conn Connection to use
     *
     * @return Number of Non-Compliant Hosts being patched
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public int getNumNonCompliantHosts( Connection conn )
        throws SQLException
    {
        int retVal = 0;

        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            // A host is non-compliant when either counter is positive, which mirrors the compliant
            // query. Rows with NULL counters fall into neither count.
            rs = stmt.executeQuery( "SELECT COUNT(t.target_name) FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid AND (out_of_date_pkgs > 0 OR rogue_pkgs > 0)" );

            if ( rs.next() )
            {
                retVal = rs.getInt( 1 );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }

        return retVal;
    }

    /**
     * Return all the Hosts that are being patched using this framework
     *
     * @param conn Connection to use
     * @param regex A string to filter Hosts by. If null or empty, the search will not be filtered.
     *              '*' wildcards are allowed
     *
     * @return List of HostPatchHost managed for Host Patching, empty if no such Hosts could be found
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public HostPatchHost[] getHostPatchHosts( Connection conn,
                                              String     regex )
        throws SQLException
    {
        // Function return result
        HostPatchHost[] retVal = null;

        PreparedStatement pStmt = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            boolean haveRegex = false;
            if ( ( regex != null ) && ( ! regex.trim().equals( "" ) ) )
            {
                haveRegex = true;

                if ( s_logger.isInfoEnabled() )
                {
                    s_logger.info( "getHostPatchHosts: Regex is \"" + regex + "\"" );
                }

                // Same wildcard rewrite as for groups. For example, "db*" stays "db%", and "db1"
                // becomes "db1%".
                regex = regex.trim().replace( '*', '%' );
                if ( ! regex.endsWith( "%" ) )
                {
                    regex = regex + "%";
                }

                pStmt = conn.prepareStatement( "SELECT t.target_name FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid AND t.target_name LIKE ?" );
                pStmt.clearParameters();
                pStmt.setString( 1, regex.trim() );
                rs = pStmt.executeQuery();
            }
            else
            {
                haveRegex = false;
                stmt = conn.createStatement();
                rs = stmt.executeQuery( "SELECT t.target_name FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid" );
            }

            Vector aVect = new Vector( 10 );
            while ( rs.next() )
            {
                String hostName = rs.getString( 1 );
                aVect.addElement( new HostPatchHost( hostName ) );
            }

            // Fill out the array of HostPatchHost
            retVal = new HostPatchHost[ aVect.size() ];
            aVect.copyInto( retVal );
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
            JDBCUtil.close( pStmt );
        }

        return retVal;
    }


    /**
     * Find the Host with the specified name, if it has been registered for this Host Patching framework
     *
     * @param conn Connection to use
     * @param hostName Name of the Host to find
     *
     * @return HostPatchHost corresponding to the Host with specified name if it exists, else null
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public HostPatchHost findHostPatchHost( Connection conn,
                                            String     hostName )
        throws SQLException
    {
        // Function return result
        HostPatchHost retHost = null;
        hostName = hostName.trim();

        // Now all set to find the Host
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try
        {
            pStmt = conn.prepareStatement( "SELECT t.target_name FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid AND t.target_name=?" );
            pStmt.clearParameters();
            pStmt.setString( 1, hostName );
            rs = pStmt.executeQuery();

            if ( rs.next() )
            {
                retHost = new HostPatchHost( hostName );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( pStmt, rs );
        }

        if ( ( retHost == null ) && ( s_logger.isInfoEnabled() ) )
        {
            s_logger.info( "findHostPatchHost: Could not find Host Patching Host with name \"" + hostName + "\"" );
        }

        return retHost;
    }

    /**
     * Return the number of Packages repositories that have been added for this Host Patching framework.
     *
     * @param conn Connection to use
     *
     * @return Number of Host Patching packages repositories in the system
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public int getNumHostPatchRepos( Connection conn )
        throws SQLException
    {
        int retVal = 0;

        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            rs = stmt.executeQuery( "SELECT COUNT(repos_guid) FROM mgmt_ecm_hostpatch_repos" );

            if ( rs.next() )
            {
                retVal = rs.getInt( 1 );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }

        return retVal;
    }

    /**
     * Return all Host Patching package repositories available to the system
     *
     * @param conn Connection to use
     *
     * @return List of HostPatchRepos defined in the system, empty if no such repositories could be found
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public HostPatchRepos[] getHostPatchRepos( Connection conn )
        throws SQLException
    {
        HostPatchRepos[] retVal = null;

        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            rs = stmt.executeQuery( "SELECT RAWTOHEX(repos_guid) FROM mgmt_ecm_hostpatch_repos" );

            Vector aVect = new Vector( 5 );
            while ( rs.next() )
            {
                aVect.addElement( new HostPatchRepos( rs.getString( 1 ) ) );
            }

            // Fill out the array of HostPatchRepos
            retVal = new HostPatchRepos[ aVect.size() ];
            aVect.copyInto( retVal );
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }

        return retVal;
    }

    /**
     * Find the Packages repository with the specified repository URL, if it has been added to this Host Patching framework
     *
     * @param conn Connection to use
     * @param repoURL URL of the Packages repository to find
     *
     * @return HostPatchRepos corresponding to the repository with the specifed URL if it exists, else null
     *
     * @exception SQLException thrown if any JDBC operation fails
     * @exception MalformedURLException thrown if the Packages repository URL specified is malformed
     */
    public HostPatchRepos findHostPatchRepos( Connection conn,
                                              String     repoURL )
        throws MalformedURLException, SQLException
    {
        repoURL = repoURL.trim();

        // Coming inside this call, we must check if the URL is valid
        new URL( repoURL );

        HostPatchRepos retRepo = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try
        {
            pStmt = conn.prepareStatement( "SELECT repos_guid FROM mgmt_ecm_hostpatch_repos WHERE repos_url=?" );
            pStmt.clearParameters();
            pStmt.setString( 1, repoURL );
            rs = pStmt.executeQuery();

            if ( rs.next() )
            {
                retRepo = new HostPatchRepos( rs.getString( 1 ) );
            }
        }
        finally
        {
            JDBCUtil.close( pStmt, rs );
        }
        if ( ( retRepo == null ) && ( s_logger.isInfoEnabled() ) )
        {
            s_logger.info( "findHostPatchRepos: Could not find Host Patching packages repository with URL \"" + repoURL + "\"" );
        }

        return retRepo;
    }

    /**
     * Add the specified Packages repository to this Host Patching framework.
     *
     * @param conn Connection to use
     * @param repoURL URL for the repository
     *
     * @return HostPatchRepos corresponding to the newly-added repository
     *
     * @exception IllegalArgumentException thrown if the repository already exists
     * @exception MalformedURLException thrown if the URL specified for the repository is malformed
     * @exception SQLException thrown if any JDBC operation fails
     */
    public HostPatchRepos addHostPatchRepos( Connection conn,
                                             String     repoURL )
        throws MalformedURLException, IllegalArgumentException, SQLException
    {
        if ( s_logger.isInfoEnabled() )
        {
            s_logger.info( "addHostPatchRepos: Adding packages repository with URL \"" + repoURL + "\"" );
        }

        // Coming inside this call, we must check that the repository does not already exist
        repoURL = repoURL.trim();

        // Coming inside this call, we must check if the URL is valid
        new URL( repoURL );

        if ( findHostPatchRepos( conn, repoURL ) != null )
        {
            s_logger.error( "addHostPatchRepos: Packages repository \"" + repoURL + "\" is already defined" );
            throw new IllegalArgumentException( "Repository already exists!" );
        }

        // Save auto-commit state to reinstate as the method exits
        boolean autoCommitWasEnabled = conn.getAutoCommit();
        if ( autoCommitWasEnabled )
        {
            conn.setAutoCommit( false );
        }

        HostPatchRepos retVal = null;
        boolean repoAdded = false;
        PreparedStatement pStmt = null;
        try
        {
            // Step 1: Add to the corresponding Host Patching table
            pStmt = conn.prepareStatement( "INSERT INTO mgmt_ecm_hostpatch_repos(repos_guid,repos_url) VALUES(SYS_GUID(),?)" );
            pStmt.clearParameters();
            pStmt.setString( 1, repoURL );
            pStmt.executeUpdate();

            // Clean up
            JDBCUtil.close( pStmt );
            // Reset to null so the finally block does not close this statement a second time.
            pStmt = null;

            // Package repository has been added here.
            // Now get the object corresponding to this repository
            retVal = findHostPatchRepos( conn, repoURL );

            // Next, schedule Collection Job to actually refresh information from this
            // repository after some time
            Calendar startTime = Calendar.getInstance();
            // The repository refresh starts one minute from now, with an effectively unbounded end
            // time.
            startTime.add( Calendar.MINUTE, 1 ); // 1 minute from now
            Schedule refSch = new Schedule( 3, 1,
                                            new Timestamp( startTime.getTime().getTime() ),
                                            new Timestamp( Long.MAX_VALUE ),
                                            new TimeZoneInfo( TimeZone.getDefault().getID() ) );
            retVal.setRefreshSchedule( conn, refSch );

            // If we are here, Package repository has been successfully added to this framework
            repoAdded = true;

            if ( s_logger.isInfoEnabled() )
            {
                s_logger.info( "addHostPatchRepos: Package repository \"" + repoURL + "\" successfully added with GUID \"" + retVal.getGUID() + "\"" );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( pStmt );

            // Commit or Rollback any changes
            if ( repoAdded )
            {
                conn.commit();
            }
            else
            {
                conn.rollback();
            }

            if ( autoCommitWasEnabled )
            {
                conn.setAutoCommit( true );
            }
        }

        return retVal;
    }

    /**
     * Remove the specified Packages repository from this Host Patching framework.
     *
     * @param conn Connection to use
     * @param repoURL URL of the repository to remove
     *
     * @exception IllegalArgumentException thrown if the repository does not exist, or if it is
     *            in use by the Host Patching Groups
     * @exception MalformedURLException thrown if the URL specified for the repository is malformed
     * @exception SQLException thrown if any JDBC operation fails
     */
    public void removeHostPatchRepos( Connection conn,
                                      String     repoURL )
        throws IllegalArgumentException, MalformedURLException, SQLException
    {
        if ( s_logger.isInfoEnabled() )
        {
            s_logger.info( "removeHostPatchRepos: Removing package repository with URL \"" + repoURL + "\"" );
        }

        // Coming inside this call, we must check if the URL is valid
        repoURL = repoURL.trim();
        new URL( repoURL );

        // Coming inside this call, we must check if this Repository exists
        HostPatchRepos repo = null;
        if ( ( repo = findHostPatchRepos( conn, repoURL ) ) == null )
        {
            s_logger.error( "removeHostPatchRepos: Packages repository \"" + repoURL + "\" not found" );
            throw new IllegalArgumentException( "Packages repository does not exist!" );
        }

        // We cannot delete this Repository if it is in use by any Group
        HostPatchGroup[] repoGroups = repo.getGroups( conn );
        if ( ( repoGroups != null ) && ( repoGroups.length > 0 ) )
        {
            s_logger.error( "removeHostPatchRepos: Packages repository \"" + repoURL + "\" is still being used by " + repoGroups.length + " Host Patching Group(s)" );
            throw new IllegalArgumentException( "Packages repository is still being used by a Group!" );
        }

        // Save auto-commit state to reinstate as the method exits
        boolean autoCommitWasEnabled = conn.getAutoCommit();
        if ( autoCommitWasEnabled )
        {
            conn.setAutoCommit( false );
        }

        CallableStatement cStmt = null;
        boolean deleteComplete = false;
        try
        {
            // Step 1: Delete Host Patching specific information for this Package repository
            cStmt = conn.prepareCall( "BEGIN mgmt_ecm_hostpatch.delete_repos_info(HEXTORAW(?)); END;" );
            cStmt.clearParameters();
            // The repository GUID is passed as hex text and converted back with HEXTORAW inside
            // the call.
            cStmt.setString( 1, repo.getGUID() );
            cStmt.executeUpdate();

            // If we come here without exceptions, Repository deletion has gone through fully
            deleteComplete = true;

            if ( s_logger.isInfoEnabled() )
            {
                s_logger.info( "removeHostPatchRepos: Successfully deleted package repository \"" + repoURL + "\"" );
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( cStmt );

            // Commit or Rollback any changes
            if ( deleteComplete )
            {
                conn.commit();
            }
            else
            {
                conn.rollback();
            }

            if ( autoCommitWasEnabled )
            {
                conn.setAutoCommit( true );
            }
        }
    }

    /**
     * Update the specified packages on the specified Hosts immediately (ie. using a one-time Job Set).
     *
     * @param conn Connection to use
     * @param hostNames List of names of Hosts on which packages have to be updated
     * @param pkgNames List of names of Packages to update on specified Hosts
     * @param credsToUse Which set of credentials to use for the operation - 0, 1 or 2;
     *                   1 selects the "HostCredsPriv" credential set
     * @param overriddenCreds Array of terms and credentials to override in a one-off manner (if necessary)
     * @param prePatchCmd Command to run before patches on the Host. If null, then will not be executed
     * @param postPatchCmd Command to run after patches on the Host. If null, then will not be executed
     * @param applyPreAsSudo 'yes' if pre-patching command should be executed as 'sudo', 'no' otherwise
     * @param applyPostAsSudo 'yes' if post-patching command should be executed as 'sudo', 'no' otherwise
     *
     * @return Id of the scheduled Job
     *
     * @exception IllegalArgumentException thrown if some Job attributes are invalid (eg. Host Names, etc.)
     * @exception SQLException thrown if any JDBC operation fails
     */
    public String updateHostPkgsImmediately( Connection      conn,
                                             Collection      hostNames,
                                             Collection      pkgNames,
                                             int             credsToUse,
                                             JobCredRecord[] overriddenCreds,
                                             String          prePatchCmd,
                                             String          postPatchCmd,
                                             String          applyPreAsSudo,
                                             String          applyPostAsSudo )
        throws IllegalArgumentException, SQLException
    {
        int numHosts = hostNames.size();
        if ( s_logger.isInfoEnabled() )
        {
            s_logger.info( "updateHostPkgsImmediately: Trying to update " + pkgNames.size() + " package(s) on " + numHosts + " Host(s)" );
        }

        // Create new target array
        Target[] targets = new Target[ numHosts ];
        Iterator allHosts = hostNames.iterator();
        int i = 0;
        while ( allHosts.hasNext() )
        {
            String aHost = ( String ) allHosts.next();
            aHost = aHost.trim();

            targets[ i ] = new Target( aHost, "host" );
            i++;
        }

        // Make a comma-separated string from all the Package names
        int numPkgs = pkgNames.size();
        StringBuffer buffer = new StringBuffer( numPkgs * 10 );
        Iterator allPkgs = pkgNames.iterator();
        while ( allPkgs.hasNext() )
        {
            String aPkg = ( String ) allPkgs.next();
            aPkg = aPkg.trim();

            // Builds a comma-separated list, for example "a, b, c". An empty collection gives an
            // empty string.
            if ( buffer.length() > 0 )
            {
                buffer.append( ", " );
            }

            buffer.append( aPkg );
        }

        // Now, for the actual Job parameters
        switch ( credsToUse )
        {
            case 0:
            case 1:
            case 2:
            {
                Vector vParams = new Vector( 10 );

                if ( prePatchCmd == null )
                {
                    vParams.addElement( new Parameter( "apply_prescript", "no" ) );
                }
                else
                {
                    vParams.addElement( new Parameter( "apply_prescript", "yes" ) );

                    // Split the command line into the command and its arguments
                    StringBuffer argsBuffer = new StringBuffer();
                    // parseCommandLine returns the command part and writes the arguments into
                    // argsBuffer. Empty arguments are left out of the job parameters entirely.
                    prePatchCmd = HomeCloneJob.parseCommandLine( prePatchCmd, argsBuffer );
                    String prePatchArgs = argsBuffer.toString().trim();

                    vParams.addElement( new Parameter( "prescript", prePatchCmd ) );
                    if ( ! prePatchArgs.equals( "" ) )
                    {
                        vParams.addElement( new Parameter( "prescript_args", prePatchArgs ) );
                    }
                }
                // The sudo mode is sent even when no pre-script is run. A null applyPreAsSudo is
                // passed through as it is.
                vParams.addElement( new Parameter( "prescript_sumode", applyPreAsSudo ) );

                if ( postPatchCmd == null )
                {
                    vParams.addElement( new Parameter( "apply_postscript", "no" ) );
                }
                else
                {
                    vParams.addElement( new Parameter( "apply_postscript", "yes" ) );

                    // Split the command line into the command and its arguments
                    StringBuffer argsBuffer = new StringBuffer();
                    postPatchCmd = HomeCloneJob.parseCommandLine( postPatchCmd, argsBuffer );
                    String postPatchArgs = argsBuffer.toString().trim();

                    vParams.addElement( new Parameter( "postscript", postPatchCmd ) );
                    if ( ! postPatchArgs.equals( "" ) )
                    {
                        vParams.addElement( new Parameter( "postscript_args", postPatchArgs ) );
                    }
                }
                // The sudo mode is sent even when no post-script is run.
                vParams.addElement( new Parameter( "postscript_sumode", applyPostAsSudo ) );

                vParams.addElement( new Parameter( "pkgsToUpdate", buffer.toString() ) );

                if ( credsToUse == 1 )
                {
                    vParams.addElement( new Parameter( "credential_set_name", "HostCredsPriv" ) );
                }

                Parameter[] params = ( Parameter[] ) vParams.toArray( new Parameter[ 0 ] );

                // Schedule the Job using JobManager
                JobManager jobMgr = JobManager.instance();

                // Prepare for a semi-meaningful and compliant Job Name
                String jobName = "Emergency Patching " + getFormattedTimeStamp();
                // Job names are capped at 64 characters. "Emergency Patching " is 19 characters
                // plus a 29-character stamp, which makes 48, so the cut only applies when the
                // locale fallback format produces something longer.
                if ( jobName.length() > 64 )
                {
                    jobName = jobName.substring( 0, 64 );
                }

                String[] sa = null;
                try
                {
                    sa = jobMgr.scheduleJob( conn, jobName, "ImmUpdatePackages", "Emergency update of host packages.", targets, params, null, overriddenCreds );
                }
                catch ( SQLException sqe )
                {
                    s_logger.error( "updateHostPkgsImmediately: Emergency patching Job failed - check preferred credentials on Hosts", sqe );
                    throw sqe;
                }

                if ( s_logger.isInfoEnabled() )
                {
                    s_logger.info( "updateHostPkgsImmediately: Submitted emergency patch Job Id is \"" + sa[ 0 ] + "\"" );
                }

                // The first element returned by scheduleJob is used as the job id.
                return sa[ 0 ];
            }
            default:
                // Error
                s_logger.error( "updateHostPkgsImmediately: Invalid credsToUse " + credsToUse );
                throw new IllegalArgumentException( "Invalid credentials indicator" + credsToUse + "!" );
        }
    }

    /**
     * Determine how many Jobs of the specified type are in the specified
     * "error" state.
     *
     * @param conn Connection to use
     * @param jobType Type of Job - should be one of Host Patching Job types (1 to 7)
     * @param jobStatus Status of Job - should be one of Host Patching Job statuses (1 to 3)
     * @param timeframe Timeframe passed on to the query; must not be negative
     *
     * @return Number of Jobs of the specified type in the specified status
     *
     * @exception IllegalArgumentException thrown if some Job attributes are invalid (eg. Timeframe specified, etc.)
     * @exception SQLException thrown if any JDBC operation fails
     * @exception UnsupportedOperationException if the query is not supported
     */
    public int getNumHostPatchJobsWithStatus( Connection conn,
                                              int        jobType,
                                              int        jobStatus,
                                              int        timeframe )
        throws SQLException, IllegalArgumentException, UnsupportedOperationException
    {
        // Function return result
        int retVal = -1;

        switch ( jobType )
        {
            case 1: // UpdateHostPackages
            case 2: // RefreshPackagesInfo
            case 3: // GatherComplianceInfo
            case 4: // ImmUpdatePackages
            case 5: // ConfigHostForPatching
            case 6: // UndoHostPatching
            case 7: // DownloadLatestPkgs
            {
                // Check that the status is a known one
                switch ( jobStatus )
                {
                    case 1:
                    case 2:
                    case 3:
                        break;
                    default:
                        // Invalid status of Job
                        s_logger.error( "getNumHostPatchJobsWithStatus: Invalid status of Host Patching Job \"" + jobStatus + "\"" );
                        throw new IllegalArgumentException( "Invalid status of Host Patching Job!" );
                }

                // Here is where we (start to) care about timeframe
                if ( timeframe < 0 )
                {
                    s_logger.error( "getNumHostPatchJobsWithStatus: Invalid timeframe \"" + timeframe + "\" specified" );
                    throw new IllegalArgumentException( "Invalid timeframe!" );
                }

                CallableStatement cStmt = null;
                try
                {
                    switch ( jobStatus )
                    {
                        case 2: // Problematic
                            cStmt = conn.prepareCall( "{ ? = call mgmt_ecm_hostpatch.get_num_problematic_executions(?,?) }" );
                            break;
                        case 3: // Suspended
                            cStmt = conn.prepareCall( "{ ? = call mgmt_ecm_hostpatch.get_num_suspended_executions(?,?) }" );
                            break;
                        default:
                            // Query not supported
                            s_logger.error( "getNumHostPatchJobsWithStatus: Unsupported query" );
                            throw new UnsupportedOperationException( "Sorry query not supported yet!" );
                    }
                    cStmt.clearParameters();
                    // Parameter 1 is the function's return value, and parameters 2 and 3 are the
                    // job type name and the timeframe.
                    cStmt.registerOutParameter( 1, Types.INTEGER );

                    String jobTypeStr;
                    // Maps the numeric job type to the job type name the stored functions expect.
                    // The numbers match the labels in the outer switch.
                    switch ( jobType )
                    {
                        case 1:
                            jobTypeStr = "UpdateHostPackages";
                            break;
                        case 2:
                            jobTypeStr = "RefreshPackagesInfo";
                            break;
                        case 3:
                            jobTypeStr = "GatherComplianceInfo";
                            break;
                        case 4:
                            jobTypeStr = "ImmUpdatePackages";
                            break;
                        case 5:
                            jobTypeStr = "ConfigHostForPatching";
                            break;
                        case 6:
                            jobTypeStr = "UndoHostPatching";
                            break;
                        case 7:
                            jobTypeStr = "DownloadLatestPkgs";
                            break;
                        default:
                            // Error
                            s_logger.error( "getNumHostPatchJobsWithStatus: Unsupported query" );
                            throw new UnsupportedOperationException( "Sorry, query not supported!" );
                    }
                    cStmt.setString( 2, jobTypeStr );
                    cStmt.setInt( 3, timeframe );
                    cStmt.execute();
                    retVal = cStmt.getInt( 1 );
                }
                finally
                {
                    // Clean up stuff
                    JDBCUtil.close( cStmt );
                }

                break;
            }
            default:
                // Invalid type of Job
                s_logger.error( "getNumHostPatchJobsWithStatus: Invalid kind of Host Patching Job \"" + jobType + "\"" );
                throw new IllegalArgumentException( "Invalid kind of Host Patching Job!" );
        }

        // Every path either sets retVal from the database or throws, so -1 is never returned.
        return retVal;
    }

    /**
     * Extract information about a Job from the database table
     *
     * @param conn Connection to use
     * @param jobId Id of the Job to get info about
     *
     * @return String array containing Job details, or null if the Job
     *         with the specified Id has not been found
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public static String[] getJobInfo( Connection conn,
                                       String     jobId )
        throws SQLException
    {
        // Function return result
        String[] retVal = null;

        // The id is trimmed and must be hex text, because HEXTORAW converts it to the RAW job_id.
        jobId = jobId.trim();
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try
        {
            pStmt = conn.prepareStatement( "SELECT job_name, job_owner, job_type FROM mgmt_job WHERE job_id=HEXTORAW(?)" );
            pStmt.clearParameters();
            pStmt.setString( 1, jobId );
            rs = pStmt.executeQuery();
            // Only the first matching row is read. The array holds name, owner and type in that
            // order, and null means no such job.
            if ( rs.next() )
            {
                // Got the corresponding Job - get details
                retVal = new String[ 3 ];
                retVal[ 0 ] = rs.getString( 1 );
                retVal[ 1 ] = rs.getString( 2 );
                retVal[ 2 ] = rs.getString( 3 );
            }
        }
        finally
        {
            JDBCUtil.close( pStmt, rs );
        }

        return retVal;
    }

    //
    // Helper method used in various places to create a Group target or modify
    // its Host composition
    //
    static void updateCompositeTarget( Connection conn,
                                       String     groupName,
                                       String[]   hostNames,
                                       boolean    shouldCreate )
        throws SQLException
    {
        // Declare the arrays for Hosts to add and remove from the Group
        String[] hostsToAdd = null;
        String[] hostsToRemove = null;

        // Now for separating the Hosts list into the above two categories
        if ( ! shouldCreate )
        {
            // We are here to modify a Group, so find out the Hosts that are already here in the Group
            HashSet existingHosts = new HashSet( 50 );
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            try
            {
                pStmt = conn.prepareStatement( "SELECT member_target_name, member_target_type FROM mgmt$target_composite WHERE composite_name=? AND composite_type='composite'" );
                pStmt.clearParameters();
                pStmt.setString( 1, groupName );
                rs = pStmt.executeQuery();

                while ( rs.next() )
                {
                    String tgtName = rs.getString( 1 );
                    String tgtType = rs.getString( 2 );
                    // Only members of type "host" take part in the comparison. Members of other
                    // types are never put in the removal list, so modify_group leaves them alone.
                    if ( tgtType.equals( "host" ) )
                    {
                        existingHosts.add( tgtName );
                    }
                }
            }
            finally
            {
                JDBCUtil.close( pStmt, rs );
            }

            // Now here comes the comparison
            Vector newHosts = new Vector( hostNames.length );
            for ( int i = 0; i < hostNames.length; i++ )
            {
                String aHost = hostNames[ i ].trim();
                // A matched host is taken out of the set, so whatever is left afterwards is
                // exactly what must be removed. If a name appears twice in the request and is
                // already a member, the second copy is no longer in the set and gets queued for
                // adding.
                if ( existingHosts.contains( aHost ) )
                {
                    // Host already there, remove from existingHosts
                    existingHosts.remove( aHost );
                }
                else
                {
                    // Host not there, so it needs to be added
                    newHosts.addElement( aHost );
                }
            }

            // Now fill out the arrays
            hostsToAdd = new String[ newHosts.size() ];
            for ( int i = 0; i < hostsToAdd.length; i++ )
            {
                hostsToAdd[ i ] = ( String ) newHosts.elementAt( i );
            }
            Object[] remainingHosts = existingHosts.toArray();
            hostsToRemove = new String[ remainingHosts.length ];
            for ( int i = 0; i < remainingHosts.length; i++ )
            {
                hostsToRemove[ i ] = ( String ) remainingHosts[ i ];
            }
        }
        else
        {
            // Just add all the Hosts - no need to remove any
            hostsToAdd = hostNames;
            hostsToRemove = null;
        }

        CallableStatement cStmt = null;
        try
        {
            // Find out which EM user is doing this
            String userName = HostPatchManager.getCurrentEMUser( conn );

            // Create or modify the target in EM
            cStmt = conn.prepareCall( shouldCreate ? "BEGIN mgmt_group.create_group(?,?,?,?,NULL); END;" : "BEGIN mgmt_group.modify_group(?,?,?,?,NULL); END;" );
            cStmt.clearParameters();
            cStmt.setString( 1, groupName );
            cStmt.setString( 2, "composite" );
            // Every entry is a name/type pair matching SMP_EMD_NVPAIR_ARRAY, and the type is
            // always "host".
            ArrayDescriptor nvPairDesc = ArrayDescriptor.createDescriptor( "SMP_EMD_NVPAIR_ARRAY", conn );
            Object[][] newTargets = new String[ hostsToAdd.length ][ 2 ];
            for ( int i = 0; i < hostsToAdd.length; i++ )
            {
                newTargets[ i ][ 0 ] = hostsToAdd[ i ];
                newTargets[ i ][ 1 ] = "host";
            }
            ARRAY newTargetsArray = new ARRAY( nvPairDesc, conn, newTargets );
            cStmt.setArray( 3, newTargetsArray );

            if ( ! shouldCreate )
            {
                Object[][] deadTargets = new String[ hostsToRemove.length ][ 2 ];
                for ( int i = 0; i < hostsToRemove.length; i++ )
                {
                    deadTargets[ i ][ 0 ] = hostsToRemove[ i ];
                    deadTargets[ i ][ 1 ] = "host";
                }
                ARRAY deadTargetsArray = new ARRAY( nvPairDesc, conn, deadTargets );
                cStmt.setArray( 4, deadTargetsArray );
            }
            else
            {
                cStmt.setString( 4, userName );
            }
            cStmt.executeUpdate();
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( cStmt );
        }
    }

    //
    // Method to get current moment as a formatted String
    //
    static String getFormattedTimeStamp()
    {
        DateFormat df = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.LONG );
        try
        {
            ( ( SimpleDateFormat ) df ).applyPattern( "yyyy-MM-dd HH:mm:ss.SSSSSSSSS" );
        }
        catch ( ClassCastException cce )
        {
        }
        return df.format( new Date() );
    }

    //
    // Auxiliary method to delete a Job if it exists
    //
    private void deleteHostPatchJob( Connection conn,
                                     String     jobId )
        throws SQLException
    {
        // A null id means nothing to do. An id with no matching job only logs a warning.
        if ( jobId != null )
        {
            if ( s_logger.isInfoEnabled() )
            {
                s_logger.info( "deleteHostPatchJob: Deleting Host Patching Job with Id \"" + jobId + "\"" );
            }

            // Get Job Info
            String jobName = null;
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            try
            {
                pStmt = conn.prepareStatement( "SELECT job_name, job_owner, job_type FROM mgmt_job WHERE job_id=HEXTORAW(?)" );
                pStmt.clearParameters();
                pStmt.setString( 1, jobId );
                rs = pStmt.executeQuery();
                if ( rs.next() )
                {
                    // Got the corresponding Job
                    jobName = rs.getString( 1 );
                }
                else
                {
                    s_logger.warn( "deleteHostPatchJob: Job with Id \"" + jobId + "\" not found" );
                }
            }
            finally
            {
                JDBCUtil.close( pStmt, rs );
            }

            if ( jobName != null )
            {
                JobManager jobMgr = JobManager.instance();

                // Stop all executions of the Job with the specified Id
                CallableStatement cStmt = null;
                try
                {
                    // All running executions are stopped before the job is deleted.
                    cStmt = conn.prepareCall( "BEGIN  mgmt_job_engine.stop_all_executions_with_id(HEXTORAW(?),TRUE); END;" );
                    cStmt.clearParameters();
                    cStmt.setString( 1, jobId );
                    cStmt.executeUpdate();
                }
                finally
                {
                    JDBCUtil.close( cStmt );
                }

                // Delete Job with the received parameters
                jobMgr.deleteJob( conn, jobId, false );
            }
        }
    }

    //
    // Auxiliary method to get the name of current EM user
    //
    public static String getCurrentEMUser( Connection conn )
        throws SQLException
    {
        // Function return result
        String retVal = null;

        // Query the database for getting the user name
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try
        {
            // Returns null if the query gives no row.
            pStmt = conn.prepareStatement( "SELECT mgmt_user.get_current_em_user() FROM dual" );
            pStmt.clearParameters();
            rs = pStmt.executeQuery();
            if ( rs.next() )
            {
                retVal = rs.getString( 1 );
            }
        }
        finally
        {
            JDBCUtil.close( pStmt, rs );
        }

        return retVal;
    }

    /**
     * Return the logger associated with the HostPatchManager class.
     *
     * @return Apache Log4J Logger corresponding to the HostPatchManager class
     */
    public static Category getLogger()
    {
        return s_logger;
    }

    /**
     * Get Host Timezones Matching the timezones of the managed Hosts
     * @param conn Connection to use
     *
     * @return The list of Host Timezones, or null if none was found
     *
     * @exception SQLException thrown if any JDBC operation fails
     */
    public List getHostTimezones( Connection conn )
        throws SQLException
    {
        List tzList = null;
        
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.createStatement();
            rs = stmt.executeQuery( "SELECT mgmt_ecm_hostpatch.get_host_timezones FROM dual" );
            if ( rs.next() )
            {
                Array array = rs.getArray( 1 );
                // The function returns a collection of strings. The result is null rather than an
                // empty list when nothing passes the filters.
                Object[] arrayObjs = ( Object[] ) array.getArray();
                for ( int i = 0; i < arrayObjs.length; i++ )
                {
                    String tz = ( String ) arrayObjs[ i ];
                    // Filter out the timezones starting with "+" or "-"
                    if ( ( tz != null ) && ( ! tz.startsWith( "+" ) ) && ( ! tz.startsWith( "-" ) ) )
                    {
                        // Filter all timezones starting with numbers (like, 0000) also 
                        boolean include = true;
                        try
                        {
                            // A value whose first character is a digit, such as "0000", parses and
                            // is excluded. Any other first character throws NumberFormatException,
                            // and the zone is kept.
                            Integer.parseInt( tz.substring( 0, 1 ) );
                            include = false;
                        }
                        catch ( NumberFormatException nfe )
                        {
                            include = true;
                        }
                        if ( include )
                        {
                            if ( tzList == null )
                            {
                                tzList = new ArrayList();
                            }
                            tzList.add ( new TimeZoneInfo ( tz ) );
                        }
                    }
                }
            }
        }
        finally
        {
            // Clean up stuff
            JDBCUtil.close( stmt, rs );
        }       
        return tzList;
    }
    
    public String[] getHostsCredsNotSet( Connection conn, String[] hostNames, String credName ) 
        throws SQLException
    {
        OracleCallableStatement cStmt = null;
        String[] hostsCredsNotSet = null;
        // The names are copied into an Object[] because that is the element form handed to
        // setArray for SMP_EMD_STRING_ARRAY.
        Object[] memberHosts = new String[ hostNames.length ];
        for ( int i = 0; i < hostNames.length; i++ )
            memberHosts[ i ] = hostNames[ i ];
        try
        {
            cStmt = ( OracleCallableStatement ) conn.prepareCall( "BEGIN ? := mgmt_ecm_hostpatch.get_hosts_prefcreds_not_set( ?, ?); END;" );
            cStmt.clearParameters();
            JDBCUtil.setArray( conn, cStmt, 2, "SMP_EMD_STRING_ARRAY", memberHosts );
            cStmt.setString( 3, credName );
            cStmt.registerOutParameter(1, Types.ARRAY, "SMP_EMD_STRING_ARRAY" );
            cStmt.execute();
            // A null array or an empty array both produce null, so callers check for null rather
            // than for a zero-length array.
            if ( cStmt.getARRAY( 1 ) == null )
            {
                return null;
            }
            Object[] arrayObjs = ( Object[] ) cStmt.getARRAY( 1 ).getArray();
            if ( ( arrayObjs == null ) || ( arrayObjs.length == 0 ) )
            {
                return null;
            }
            hostsCredsNotSet = new String[ arrayObjs.length ];
            for ( int j = 0; j < hostsCredsNotSet.length; j++ )
            {
                hostsCredsNotSet[ j ] = ( String ) arrayObjs[ j ];
            }
        }
        finally
        {
            JDBCUtil.close( cStmt );
        }
        return hostsCredsNotSet;
    }


    /**
     * Undo Host Patching.
     *
     * @param conn Connection to use
     * @param action Action to be performed could be uninstall a package, or rollback one or all packages
     *               or can be rollback all packages patched in the last session
     * @param hostNames List of names of Hosts on which packages have to be rolledback or uninstalled
     * @param pkgNames List of names of Packages to uninstalled or rolledback on specified Hosts
     * @param credsToUse Which set of credentials to use for the operation - 0, 1 or 2;
     *                   1 selects the "HostCredsPriv" credential set
     * @param overriddenCreds Array of terms and credentials to override in a one-off manner (if necessary)
     * @param prePatchCmd Command to run before patches on the Host. If null, then will not be executed
     * @param postPatchCmd Command to run after patches on the Host. If null, then will not be executed
     * @param applyPreAsSudo 'yes' if pre-patching command should be executed as 'sudo', 'no' otherwise
     * @param applyPostAsSudo 'yes' if post-patching command should be executed as 'sudo', 'no' otherwise
     *
     * @return Id of the scheduled Job
     *
     * @exception IllegalArgumentException thrown if some Job attributes are invalid (eg. Host Names, etc.)
     * @exception SQLException thrown if any JDBC operation fails
     */
    public String undoHostPatching( Connection      conn,
                                    String          action,
                                    Collection      hostNames,
                                    Collection      pkgNames,
                                    int             credsToUse,
                                    JobCredRecord[] overriddenCreds,
                                    String          prePatchCmd,
                                    String          postPatchCmd,
                                    String          applyPreAsSudo,
                                    String          applyPostAsSudo )
        throws IllegalArgumentException, SQLException
    {
        int numHosts = hostNames.size();
        if ( s_logger.isInfoEnabled() )
        {
            s_logger.info( "undoHostPatching: Calling UndoHostPatching Job for " + numHosts + " no of hosts. Action to be performed: " + action );
        }

        // Create new target array
        Target[] targets = new Target[ numHosts ];
        Iterator allHosts = hostNames.iterator();
        int i = 0;
        while ( allHosts.hasNext() )
        {
            String aHost = ( String ) allHosts.next();
            aHost = aHost.trim();

            targets[ i ] = new Target( aHost, "host" );
            i++;
        }

        // Placeholder package list, used when rolling back the last session
        StringBuffer buffer = new StringBuffer().append ( "_dummy_" );
        // The action is validated after the targets array is built. An unknown action still throws
        // before any job is scheduled.
        if ( !"uninstallPkgs".equals( action ) &&
             !"rollbackPkgs".equals( action ) &&
             !"rollbackLastSession".equals( action ))
        {
            s_logger.error( "undoHostPatching: Invalid action " + action );
            throw new IllegalArgumentException( "Invalid action" + action + "!" );
        }
        
        if ( "uninstallPkgs".equals( action ) ||
             "rollbackPkgs".equals( action ) )
        {
            // Make a comma-separated string from all the Package names
            int numPkgs = pkgNames.size();
            buffer = new StringBuffer( numPkgs * 10 );
            Iterator allPkgs = pkgNames.iterator();
            while ( allPkgs.hasNext() )
            {
                String aPkg = ( String ) allPkgs.next();
                aPkg = aPkg.trim();

                if ( buffer.length() > 0 )
                {
                    buffer.append( ", " );
                }

                buffer.append( aPkg );
            }
        }

        // Now, for the actual Job parameters
        switch ( credsToUse )
        {
            // Same rule as for immediate updates: 0 and 2 behave the same, 1 adds "HostCredsPriv",
            // and anything else throws.
            case 0:
            case 1:
            case 2:
            {
                Vector vParams = new Vector( 10 );

                if ( prePatchCmd == null )
                {
                    vParams.addElement( new Parameter( "apply_prescript", "no" ) );
                }
                else
                {
                    vParams.addElement( new Parameter( "apply_prescript", "yes" ) );

                    // Split the command line into the command and its arguments
                    StringBuffer argsBuffer = new StringBuffer();
                    prePatchCmd = HomeCloneJob.parseCommandLine( prePatchCmd, argsBuffer );
                    String prePatchArgs = argsBuffer.toString().trim();

                    vParams.addElement( new Parameter( "prescript", prePatchCmd ) );
                    if ( ! prePatchArgs.equals( "" ) )
                    {
                        vParams.addElement( new Parameter( "prescript_args", prePatchArgs ) );
                    }
                }
                vParams.addElement( new Parameter( "prescript_sumode", applyPreAsSudo ) );

                if ( postPatchCmd == null )
                {
                    vParams.addElement( new Parameter( "apply_postscript", "no" ) );
                }
                else
                {
                    vParams.addElement( new Parameter( "apply_postscript", "yes" ) );

                    // Split the command line into the command and its arguments
                    StringBuffer argsBuffer = new StringBuffer();
                    postPatchCmd = HomeCloneJob.parseCommandLine( postPatchCmd, argsBuffer );
                    String postPatchArgs = argsBuffer.toString().trim();

                    vParams.addElement( new Parameter( "postscript", postPatchCmd ) );
                    if ( ! postPatchArgs.equals( "" ) )
                    {
                        vParams.addElement( new Parameter( "postscript_args", postPatchArgs ) );
                    }
                }
                vParams.addElement( new Parameter( "postscript_sumode", applyPostAsSudo ) );

                vParams.addElement( new Parameter( "action", action ) );
                vParams.addElement( new Parameter( "pkgList", buffer.toString() ) );

                if ( credsToUse == 1 )
                {
                    vParams.addElement( new Parameter( "credential_set_name", "HostCredsPriv" ) );
                }

                Parameter[] params = ( Parameter[] ) vParams.toArray( new Parameter[ 0 ] );

                // Schedule the Job using JobManager
                JobManager jobMgr = JobManager.instance();

                // Prepare for a semi-meaningful and compliant Job Name
                String jobName = "Undo Host Patching " + getFormattedTimeStamp();
                // Same 64-character cap. "Undo Host Patching " is 19 characters plus a
                // 29-character stamp, which makes 48 with the usual pattern.
                if ( jobName.length() > 64 )
                {
                    jobName = jobName.substring( 0, 64 );
                }

                String[] sa = null;
                try
                {
                    sa = jobMgr.scheduleJob( conn, jobName, "UndoHostPatching", "Rollback or uninstallation of host packages.", targets, params, null, overriddenCreds );
                }
                catch ( SQLException sqe )
                {
                    s_logger.error( "undoHostPatching: Undo Host Patching Job failed check preferred credentials on Hosts", sqe );
                    throw sqe;
                }

                if ( s_logger.isInfoEnabled() )
                {
                    s_logger.info( "undoHostPatching: Submitted undoHostPatching Job Id is \"" + sa[ 0 ] + "\"" );
                }
                return sa[ 0 ];
            }
            default:
                // Error
                s_logger.error( "undoHostPatching: Invalid credsToUse " + credsToUse );
                throw new IllegalArgumentException( "Invalid credentials indicator" + credsToUse + "!" );
        }
    }

}

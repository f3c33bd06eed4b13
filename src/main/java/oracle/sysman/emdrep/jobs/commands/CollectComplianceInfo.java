/*
 * Recomputes host patching compliance for one named group of hosts and stores the results in
 * repository tables, as a job command. executeCommand checks the group name, takes a connection
 * from the command manager and passes it to updateComplianceInfo. That method builds
 * per-repository package maps, compares each host's installed packages against them through
 * getPkgCompliance, and writes per-host and group summaries. Progress and error text go into two
 * StringBuffers passed down the call chain, and are written out through the manager's output and
 * error writers when executeCommand finishes. The result is a two-element int array holding a
 * state code and a result code.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchHost;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.ecm.hostpatch.Package;
import oracle.sysman.eml.ecm.hostpatch.PackageVersion;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Command class that collects Host Patching compliance information for a given Group
 * of Hosts.
 */

public class CollectComplianceInfo implements CommandExecutor, LongRunningCommand
{
    /**
     * Logger shared by all instances under the "em.jobs" category; info messages are built only
     * when the info level is enabled.
     */
    private static final Category s_logger = Category.getInstance("em.jobs");

    private static final int BATCH_SIZE = 25;

    /**
     * Platform line separator, appended after each message line in the output and error buffers.
     */
    private static final String LINE_SEP = System.getProperty("line.separator");

    /**
     * This is the required public default constructor.
     */
    public CollectComplianceInfo()
    {
    }

    /**
     * Implementation of CommandExecutor interface to execute the command.
     *
     * @param cmdName The name of the command executed.
     * @param params The parameter name-value pairs. Must not be <code>null</code>
     * @param mgr The <code>CommandManager</code> instance that will manage this instance.
     * Must not be <code>null</code>
     * @return an array of length 2 with the following interpretation:<br>
     *      position 0 -> command state code (4 when the command completed with an error);
     *      position 1 -> result code (error/trace information):
     *          1 bad input, 2 bad Group, 7 database error.
     */
    public int[] executeCommand(String cmdName, HashMap params, CommandManager mgr)
    {
        // Both slots start at 0. The early-return paths overwrite them, and on the normal path
        // this array is replaced by the one updateComplianceInfo returns.
        int[] retVal = new int[2];

        Connection conn = null;

        // Output and error text is buffered rather than written directly, so the finally block can
        // write it in one go after the command has settled its result.
        StringBuffer outBuff = new StringBuffer(1000);
        StringBuffer errBuff = new StringBuffer(100);

        // Do the real stuff
        try
        {
            // The same connection is used both for the compliance work and for writing the output
            // and error text; the finally block closes it.
            conn = mgr.getConnection();

            String groupName = (String)((String)params.get("groupName"));
            // A missing or blank name, for example "   ", ends the command with state 4 and result
            // code 1 before any repository access; the finally block still writes the error text.
            if (groupName == null || groupName.trim().equals(""))
            {
                s_logger.error("collectComplianceInfo: Group name was not specified");

                errBuff.append("ERROR: Mandatory parameter \"groupName\" not found!" + LINE_SEP);

                retVal[0] = 4;
                retVal[1] = 1;

                return retVal;
            }
            else
            {
                // The trimmed name is the one looked up as the group and echoed in messages, so "
                // web " and "web" select the same group.
                groupName = groupName.trim();
            }

            if  (s_logger.isInfoEnabled())
                s_logger.info("collectComplianceInfo: Collecting compliance information for Hosts in Group \"" + groupName + "\"");

            // Any SQLException thrown in here becomes state 4 and result code 7 below, including
            // one raised after some hosts have already been committed.
            retVal = updateComplianceInfo(conn, groupName, outBuff, errBuff);
        }
        catch (SQLException sqe)
        {
            s_logger.error("collectComplianceInfo: " + sqe.toString(), sqe);
            errBuff.append("ERROR: " + sqe.toString() + LINE_SEP);

            retVal[0] = 4;
            retVal[1] = 7;

            // The finally block runs before this value is returned, so the error text appended
            // just above is still written out.
            return retVal;
        }
        finally
        {
            // If no connection was obtained, nothing is written and the buffered text is dropped.
            if (conn != null)
            {
                try
                {
                    // Each buffer gets its own writer from the manager and its own commit, and an
                    // empty buffer is skipped.
                    if (outBuff.length() > 0)
                    {
                        // Write the output to the DB with a new output writer
                        Writer outWriter = mgr.getOutputWriter(conn);
                        outWriter.write(outBuff.toString());
                        outWriter.close();
                        conn.commit();
                    }

                    if (errBuff.length() > 0)
                    {
                        // Write the error output to the DB with a new error writer
                        Writer errWriter = mgr.getErrorWriter(conn);
                        errWriter.write(errBuff.toString());
                        errWriter.close();
                        conn.commit();
                    }
                }
                catch (IOException ioe)
                {
                    // Failures while writing output are only logged and do not change retVal, so
                    // the command's result reflects the compliance work alone.
                    s_logger.error("collectComplianceInfo: " + ioe.toString(), ioe);
                }
                catch (SQLException sqe) {
                    s_logger.error("collectComplianceInfo: " + sqe.toString(), sqe);
                }

                // Runs after both writers whether or not writing succeeded.
                JDBCUtil.close(conn);
            }
        }

        return retVal;
    }

    /**
     * Updates compliance information for the Hosts in the given Group.
     *
     * @param conn The connection to the Repository
     * @param groupName The name of the host Group
     * @param outBuff The StringBuffer to append output messages to
     * @param errBuff The StringBuffer to append error messages to
     * @return an integer pair (command state, error/trace code)
     */
    private int[] updateComplianceInfo(Connection conn, String groupName, StringBuffer outBuff, StringBuffer errBuff)
        throws SQLException
    {
        // Stays 0,0 unless an error path fills it in; the success path sets only the state slot.
        int[] retVal = new int[2];

        outBuff.append("Collecting compliance information for Hosts in Group \"" + groupName + "\"..." + LINE_SEP);

        final HostPatchManager hpm = HostPatchManager.getInstance();
        // A null result means no host patching group has this name, which ends the collection with
        // state 4 and result code 2 before anything is written.
        final HostPatchGroup hpGroup = hpm.findHostPatchGroup(conn, groupName);

        if (hpGroup == null)
        {
            s_logger.error("collectComplianceInfo: \"" + groupName + "\" is not a valid Host Patching Group");
            errBuff.append("ERROR: \"" + groupName + "\" is not a valid Group for patching!" + LINE_SEP);

            retVal[0] = 4;
            retVal[1] = 2;

            return retVal;
        }

        // Array order matters: getPkgCompliance checks repositories in this order, and the first
        // one holding a compatible package of the right name decides.
        final HostPatchRepos[] pkgRepos = hpGroup.getRepos(conn);
        if (pkgRepos == null || pkgRepos.length == 0)
        {
            s_logger.error("collectComplianceInfo: Group \"" + groupName + "\" does not have an associated packages repository");
            errBuff.append("ERROR: Group \"" + groupName + "\" does not have an associated packages repository!" + LINE_SEP);

            retVal[0] = 4;
            retVal[1] = 2;

            return retVal;
        }

        // One name-to-Package map per repository, at the same index as pkgRepos. A slot stays null
        // when its repository has no packages, and getPkgCompliance checks for that.
        final HashMap[] reposPkgs = new HashMap[pkgRepos.length];
        for (int i=0; i<pkgRepos.length; i++)
        {
            final Package[] oneReposPkgs = pkgRepos[i].getPackages(conn);
            // The initial capacity of 4n/3 lets n entries fit under the default 0.75 load factor
            // without a resize; for example, 30 packages give a capacity of 40.
            if (oneReposPkgs.length > 0)
            {
                // If the repository has packages, transfer them to a hashmap for easier searching
                reposPkgs[i] = new HashMap(4*oneReposPkgs.length/3);
                for (int j=0; j<oneReposPkgs.length; j++)
                {
                    final String pkgName = oneReposPkgs[j].getName();
                    final Package mappedPkg = (Package)reposPkgs[i].get(pkgName);
                    // When a name repeats, the entry with the higher version wins, and on equal
                    // versions the first one read is kept. For example, versions 2.1 and 2.3 leave
                    // 2.3 in the map whichever order they arrive in.
                    if (mappedPkg != null)
                    {
                        // The repository has at least two packages with the same name.
                        // Choose the one having the higher version.
                        if (mappedPkg.getVersion().compareTo(oneReposPkgs[j].getVersion()) < 0)
                        {
                            reposPkgs[i].put(pkgName, oneReposPkgs[j]);
                        }
                    }
                    else
                    {
                        // No repository package with this name.
                        // Add it to the repos packages HashMap
                        reposPkgs[i].put(pkgName, oneReposPkgs[j]);
                    }
                }
            }
        }

        // Check that we have packages in the package repository!
        boolean haveRepoPkgs = false;
        // Stops at the first non-empty map. Only when every repository is empty or null does the
        // group end with state 4 and result code 1, with no host processed.
        for (int i=0; i<reposPkgs.length; i++)
        {
            if (reposPkgs[i] != null && reposPkgs[i].size() > 0)
            {
                haveRepoPkgs = true;
                break;
            }
        }
        if (!haveRepoPkgs)
        {
            if  (s_logger.isInfoEnabled())
                s_logger.info("collectComplianceInfo: No package repository has any available packages!");
            outBuff.append("No package repository has any available packages!" + LINE_SEP);

            retVal[0] = 4;
            retVal[1] = 1;

            return retVal;
        }

        // Group settings read once and applied to every host: the reboot list feeds needsReboot,
        // and the other four steer getPkgCompliance.
        final String needRebootPkgsList = hpGroup.getNeedRebootPkgs(conn);
        final boolean considerRogue = hpGroup.getMarkRoguePackages(conn);
        final String ignoredUnknownPkgs = hpGroup.getIgnoredUnknownPackages(conn);
        final boolean higherIsRogue = hpGroup.getMarkHigherVersionPackageRogue(conn);
        final String strictVerCheckPkgs = hpGroup.getStrictVersionCheckPackages(conn);

        // Auto-commit is turned off so that each host's delete, inserts and summary update can be
        // committed or rolled back together.
        final boolean autoCommitWasEnabled = conn.getAutoCommit();
        if (autoCommitWasEnabled)
            conn.setAutoCommit(false);

        // Loop through the Hosts and insert non-compliant packages into mgmt_ecm_hostpatch_host_compl table
        final HostPatchHost[] hosts = hpGroup.getHosts(conn);
        // Counts every host in the group, including ones later skipped for lack of package data,
        // and is passed as the total to the group summary call.
        final int totalHosts = hosts.length;
        int compliantHosts = 0;

        for (int hostIndex=0; hostIndex<hosts.length; hostIndex++)
        {
            final HostPatchHost hpHost = hosts[hostIndex];
            String hostName = hpHost.getName();

            if (s_logger.isInfoEnabled())
                s_logger.info("collectComplianceInfo: Gathering compliance information for Host \"" + hostName + "\"");

            // We consider only Packages - not Patches or other type of components!
            // Get all packages from mgmt$os_components for the Host
            outBuff.append("  Collecting compliance information for Host \"" + hostName + "\"..." + LINE_SEP);

            // The host's architecture is attached to every Package built from its installed list.
            final String hostArch = hpHost.getArch(conn);

            // Installed packages keyed by name; as with the repository maps, a repeated name keeps
            // the higher version.
            final HashMap hostPkgs = new HashMap(500); // initial capacity 500 packages for the host
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            try
            {
                // Only rows of type 'Package' for this host name are read; other component types
                // are not considered.
                pStmt = conn.prepareStatement(
                    "SELECT name, version FROM mgmt$os_components WHERE host=? AND type='Package'",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);

                pStmt.clearParameters();
                pStmt.setString(1, hostName);

                rs = pStmt.executeQuery();
                while (rs.next())
                {
                    final String pkgName = rs.getString(1).trim();
                    final String pkgVerSpec = rs.getString(2).trim();
                    final PackageVersion pkgVer = new PackageVersion(pkgVerSpec);

                    final Package mappedPkg = (Package)hostPkgs.get(pkgName);
                    if (mappedPkg != null)
                    {
                        // The host has at least two packages with the same name.
                        // Choose the one having the higher version.
                        if (mappedPkg.getVersion().compareTo(pkgVer) < 0)
                           hostPkgs.put(pkgName, new Package(pkgName, hostArch, pkgVer));
                    }
                    else
                    {
                        hostPkgs.put(pkgName, new Package(pkgName, hostArch, pkgVer));
                    }
                }
            }
            finally
            {
                // Closed here so the statement and result set do not stay open while the same
                // variables are reused for the updates below.
                JDBCUtil.close(pStmt, rs);

                pStmt = null;
                rs = null;
            }

            // A host with no package rows is skipped. Its old compliance rows and summary counts
            // are left as they were, and it does not count as compliant.
            if (hostPkgs.size() > 0)
            {
                // Total number of out-of-date packages
                int outOfDatePkgs = 0;

                // Total number of rogue packages
                int roguePkgs = 0;

                // Total number of out-of-date packages that need reboot
                int needRebootPkgs = 0;

                // Set only after the delete, every insert and the summary update have all run; the
                // finally block uses it to choose between commit and rollback.
                boolean collectionComplete = false;
                try
                {
                    // We'll collect at Host level, so delete any leftovers first
                    pStmt = conn.prepareStatement("DELETE FROM mgmt_ecm_hostpatch_host_compl " +
                        "WHERE host_guid IN (" +
                            "SELECT hc.host_guid FROM mgmt_ecm_hostpatch_host_compl hc, mgmt$target t WHERE t.target_guid=hc.host_guid AND t.target_name=?" +
                        ")");

                    // The delete removes every compliance row whose host_guid belongs to a target
                    // with this name, so the inserts below start from an empty set for the host.
                    pStmt.clearParameters();
                    pStmt.setString(1, hostName);
                    pStmt.executeUpdate();

                    JDBCUtil.close(pStmt);
                    pStmt = null;

                    if  (s_logger.isInfoEnabled())
                        s_logger.info("collectComplianceInfo: Deleted existing compliance information for Host \"" + hostName + "\"");

                    // Fill table with non-compliant packages
                    pStmt = conn.prepareStatement(
                        "INSERT INTO mgmt_ecm_hostpatch_host_compl(host_guid,pkg_name,pkg_verspec,is_rogue,is_out_of_date,needs_reboot)" +
                            "SELECT t.target_guid,?,?,?,?,? FROM mgmt_ecm_hostpatch_hosts h, mgmt$target t WHERE t.target_guid=h.host_guid AND t.target_name=?");

                    // Only packages with a non-zero result from getPkgCompliance get a row;
                    // compliant packages leave nothing in the table.
                    final Iterator allHostPkgs = hostPkgs.values().iterator();
                    while (allHostPkgs.hasNext())
                    {
                        final Package aPkg = (Package)allHostPkgs.next();
                        final int compl = getPkgCompliance(conn, hpHost, aPkg, reposPkgs, considerRogue, ignoredUnknownPkgs, higherIsRogue, strictVerCheckPkgs);
                        if (compl != 0)
                        {
                            pStmt.clearParameters();
                            pStmt.setString(1, aPkg.getName());
                            pStmt.setString(2, aPkg.getVersion().toString());
                            // Out-of-date rows are flagged is_rogue=0 and is_out_of_date=1.
                            // needs_reboot is 1 only when the package is in the group's reboot
                            // list, which also adds to needRebootPkgs.
                            if  (compl == -1) // Out-of-date package
                            {
                                pStmt.setInt(3, 0);
                                pStmt.setInt(4, 1);

                                if (aPkg.needsReboot(needRebootPkgsList))
                                {
                                    pStmt.setInt(5, 1);
                                    needRebootPkgs++;
                                }
                                else
                                {
                                    pStmt.setInt(5, 0);
                                }

                                outOfDatePkgs++;
                            }
                            else if (compl == 1) // Rogue package
                            {
                                // Rogue rows carry is_rogue=1 with both other flags at 0, so they
                                // never count toward reboots.
                                pStmt.setInt(3, 1);
                                pStmt.setInt(4, 0);
                                pStmt.setInt(5, 0);

                                roguePkgs++;
                            }

                            // The INSERT ... SELECT resolves the host name to its guid through
                            // mgmt$target. It inserts one row per matching host record in
                            // mgmt_ecm_hostpatch_hosts, and none if the host has no such record.
                            pStmt.setString(6, hostName);
                            pStmt.executeUpdate();

                            if  (s_logger.isInfoEnabled())
                                s_logger.info("collectComplianceInfo: Package \"" + aPkg.getName() + "\" on Host \"" + hostName + "\" is non-compliant");
                        }
                    }

                    JDBCUtil.close(pStmt);
                    pStmt = null;

                    // Update the HostPatchHosts table with the summary for this host
                    pStmt = conn.prepareStatement("UPDATE mgmt_ecm_hostpatch_hosts SET out_of_date_pkgs=?,rogue_pkgs=?,need_reboot_pkgs=? " +
                        "WHERE host_guid IN (SELECT t.target_guid FROM mgmt$target t, mgmt_ecm_hostpatch_hosts h WHERE t.target_guid=h.host_guid AND t.target_name=?)");

                    pStmt.clearParameters();
                    // The three counters overwrite the host's previous summary values. For
                    // example, 3 out-of-date packages (1 of them needing reboot) plus 2 rogue ones
                    // store 3, 2 and 1.
                    pStmt.setInt(1, outOfDatePkgs);
                    pStmt.setInt(2, roguePkgs);
                    pStmt.setInt(3, needRebootPkgs);
                    pStmt.setString(4, hostName);
                    pStmt.executeUpdate();

                    JDBCUtil.close(pStmt);
                    pStmt = null;

                    // Packages needing reboot are already counted among the out-of-date ones, so
                    // only these two counts decide whether the host is compliant.
                    if (outOfDatePkgs == 0 && roguePkgs == 0)
                        compliantHosts++;

                    collectionComplete = true;

                    if  (s_logger.isInfoEnabled())
                        s_logger.info("collectComplianceInfo: Host \"" + hostName + "\" has " + outOfDatePkgs + " out-of-date packages (" + needRebootPkgs + " needing reboot) and " + roguePkgs + " rogue packages");
                }
                finally
                {
                    // Closes whichever statement was open when an exception left the try block. On
                    // failure the host's changes are rolled back and the exception propagates,
                    // ending the loop; hosts committed earlier keep their new data.
                    JDBCUtil.close(pStmt);

                    // Commit the host's changes on success, roll them back otherwise
                    if (collectionComplete)
                        conn.commit();
                    else
                        conn.rollback();
                }

                if  (s_logger.isInfoEnabled())
                    s_logger.info("collectComplianceInfo: Successfully collected compliance information for Host \"" + hostName + "\"");
                outBuff.append("  Successfully collected compliance information for Host \"" + hostName + "\"." + LINE_SEP);
            }
            else
            {
                // Installed packages information not available for this Host.
                s_logger.warn("collectComplianceInfo: Installed packages information not available for Host \"" + hostName + "\" yet");
                outBuff.append("  Skipping Host \"" + hostName + "\" - installed packages information not available yet." + LINE_SEP);
            }
        }

        // Update the Group summary
        CallableStatement cStmt = null;
        try
        {
            // The stored procedure receives the group name, the total host count and the compliant
            // host count; it runs only after every host has been processed.
            cStmt = conn.prepareCall("BEGIN mgmt_ecm_hostpatch.update_group_compl_summary(?,?,?); END;");
            cStmt.clearParameters();
            cStmt.setString(1, groupName);
            cStmt.setInt(2, totalHosts);
            cStmt.setInt(3, compliantHosts);
            cStmt.executeUpdate();
        }
        finally
        {
            JDBCUtil.close(cStmt);
        }

        // Commits the group summary; the per-host changes were already committed inside the loop.
        conn.commit();
        if  (s_logger.isInfoEnabled())
            s_logger.info("collectComplianceInfo: Successfully collected compliance information for Hosts in Host Patching Group \"" + groupName + "\"");
        outBuff.append("Successfully collected compliance information for Hosts in Host Patching Group \"" + groupName + "\"." + LINE_SEP);

        // Auto-commit is restored only if this method turned it off.
        if (autoCommitWasEnabled)
            conn.setAutoCommit(true);

        // This path returns state 5 with result code 0, after all hosts and the group summary have
        // been committed.
        retVal[0] = 5;

        return retVal;
    }

    // Returns:
    //  -1  out-of-date package
    //   0  compliant package
    //   1  rogue package
    //
    private int getPkgCompliance(Connection conn, HostPatchHost theHost, Package pkg, HashMap[] reposPkgs, boolean considerRogue, String ignoredUnknownPkgs, boolean higherIsRogue, String strictVerCheckPkgs)
        throws SQLException
    {
        // This starting value applies when no repository has a compatible package of this name:
        // with considerRogue such an unknown package is rogue (1), otherwise it is compliant (0).
        int retVal = (considerRogue) ? 1 : 0;

        boolean knownPackage = false;

        for (int i=0; i<reposPkgs.length; i++)
        {
           // Repositories without packages have no map
           final Package reposPkg = (reposPkgs[i] != null) ? (Package)reposPkgs[i].get(pkg.getName()) : null;
           // A repository package counts only if the host accepts it through isCompatiblePackage;
           // otherwise the search moves on to the next repository.
           if (reposPkg != null &&
               theHost.isCompatiblePackage(conn, reposPkg))
           {
               knownPackage = true;
               // Example: installed 1.2 against repository 1.3 gives -1 (out of date), and 1.3
               // against 1.3 gives 0.
               final int compResult = pkg.getVersion().compareTo(reposPkg.getVersion());
               if (compResult < 0)
               {
                   retVal = -1; // out-of-date package
               }
               else if (compResult == 0)
               {
                   retVal = 0; // compliant package
               }
               else // compResult > 0
               {
                   // A version newer than the repository's is rogue only when rogue marking is on
                   // and either every higher version counts as rogue or the package is in the
                   // strict-version list; in every other case it stays compliant.
                   if (considerRogue)
                   {
                       if (higherIsRogue)
                           retVal = 1;
                       else if (pkg.isInList(strictVerCheckPkgs))
                           retVal = 1;
                       else
                           retVal = 0;
                   }
               }

               // The first matching repository decides, and later repositories are not consulted
               // even if they hold a different version.
               break;
           }
        }

        // An unknown package listed in the group's ignored list is treated as compliant instead of
        // rogue.
        if (!knownPackage && considerRogue && pkg.isInList(ignoredUnknownPkgs))
        	retVal = 0;

        return retVal;
    }
}

/*
 * Reads a host patching job's parameters and looks up the named patch group. It takes the up2date
 * and up2date-gnome package images from the first of the group's repositories that holds either
 * package, and builds an rpm URL for each. It then builds a comma-separated argument string whose
 * form depends on the agent version stored for the target host. The method returns three job
 * parameters (up2dateVersion, up2date-gnomeVersion, cmdArgs) through addJobParams. In the finally
 * block it writes any error text to the job's error writer and closes the connection, including on
 * the early returns.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.ecm.hostpatch.PackageVersion;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Job command that computes the parameters a later host patching step uses; it keeps no state
 * between calls apart from the shared logger.
 */
public class ProvisionUp2date implements CommandExecutor,LongRunningCommand
{


    static private final Category s_logger = Category.getInstance("em.jobs");
    static private final String LINE_SEP = System.getProperty("line.separator");

    public ProvisionUp2date()  {}

    /**
     * Returns a two-element status pair: 5/0 when the parameters were added, 4/2 when the group is
     * unknown outside undo mode, and 4/7 on an SQLException. The parameters undoOption,
     * targetName, needRebootPkgsOption, emd_root, reposURLs and groupName must all be present,
     * because each is trimmed without a null check.
     */
    public int[] executeCommand(String cmdName, HashMap params, CommandManager mgr)
    {
       int[] retVal = new int[2];
       retVal[0] = 5;
       retVal[1] = 0;  // return status of 0 - indicates job completed successfully

       boolean deleteGroup = false;
       String cmdLineArgs = null;
       // Slots 0 and 1 hold the package parameters and slot 2 holds cmdArgs; every path that
       // reaches addJobParams fills all three.
       Parameter[] up2dateParam = new Parameter[3];

       StringBuffer outBuff = new StringBuffer(1000);
       StringBuffer errBuff = new StringBuffer(100);

       Connection conn = null;

       try
       {
           conn = mgr.getConnection();
           String undoOption = (String)params.get("undoOption");
           s_logger.info("ProvisionUp2date:  undoOption \"" + undoOption + "\"" + LINE_SEP);
           undoOption = undoOption.trim();

           // Check for undoOption (this is the destroy mode), if so
           // the host patch group is being deleted
          if ( undoOption.indexOf("-undo") != -1)
              deleteGroup = true;

           String targetName = (String)params.get("targetName");
           s_logger.info("ProvisionUp2date:  targetName \"" + targetName + "\"" + LINE_SEP);
           targetName = targetName.trim();

           String needRebootPkgsOption = (String)params.get("needRebootPkgsOption");
           s_logger.info("ProvisionUp2date:  needRebootPkgsOption \"" + needRebootPkgsOption + "\"" + LINE_SEP);
           needRebootPkgsOption = needRebootPkgsOption.trim();

           String emd_root = (String)params.get("emd_root");
           s_logger.info("ProvisionUp2date:  emd_root\"" + emd_root + "\"" + LINE_SEP);
           emd_root = emd_root.trim();

           String reposURLs = (String)params.get("reposURLs");
           s_logger.info("ProvisionUp2date:  reposURLs\"" + reposURLs + "\"" + LINE_SEP);
           reposURLs = reposURLs.trim();

           String groupName = (String)params.get("groupName");
           s_logger.info("ProvisionUp2date:  groupName\"" + groupName + "\"" + LINE_SEP);
           groupName = groupName.trim();

          HostPatchManager hpm = HostPatchManager.getInstance();
          HostPatchGroup  hpGroup = hpm.findHostPatchGroup(conn,groupName);
          // A missing group is an error only outside undo mode; in undo mode the code goes on to
          // the else branch and never touches hpGroup.
          if(hpGroup == null)
          {
             if(!deleteGroup)
             {
                 s_logger.error("ProvisionUp2date: \"" + groupName + "\" is not a valid Host Patching Group");
                 errBuff.append("ERROR: \"" + groupName + "\" is not a valid Group for patching!");
                 retVal[0] = 4;
                 retVal[1] = 2;
                 // Returning here still runs the finally block, so the message in errBuff reaches
                 // the job's error writer.
                 return retVal;
             }
          }
         if(!deleteGroup)
         {
           HostPatchRepos[] pkgRepos = hpGroup.getRepos(conn);
           // Holds one map per repository, but only slot 0 is read after the loop.
           HashMap[] reposPkgs = new HashMap[pkgRepos.length];


            for(int i=0; i<pkgRepos.length; ++i)
            {
               oracle.sysman.eml.ecm.hostpatch.Package[] oneReposPkgs =
                   pkgRepos[i].getPackages(conn);
               if(oneReposPkgs.length <= 0)
               {
                   continue;
               }

               // Initial capacity is four thirds of the package count, using integer division, so
               // 6 packages give 8.
               int size = (4*oneReposPkgs.length)/3;
               reposPkgs[i] = new HashMap(size);


               for(int j=0; j<oneReposPkgs.length; ++j)
               {
                   String pkgName = oneReposPkgs[j].getName();
                   if(pkgName.equals("up2date") || pkgName.equals("up2date-gnome"))
                   {
                       oracle.sysman.eml.ecm.hostpatch.Package mappedPkg =
                           (oracle.sysman.eml.ecm.hostpatch.Package)
                           reposPkgs[i].get(pkgName);
                        // The URL is stored under its own key next to the package, so the version
                        // and the repository URL stay paired.
                        String url = (pkgName.equals("up2date")) ? "up2date-url": "gnome-url" ;
                       if(mappedPkg != null)
                       {
                           // When a repository lists the same package more than once, a strictly
                           // newer version replaces the stored package and its URL; an equal
                           // version keeps the first one.
                           if(mappedPkg.getVersion().compareTo(oneReposPkgs[j].getVersion()) < 0)
                           {
                               reposPkgs[i].put(pkgName, oneReposPkgs[j]);
                               reposPkgs[i].put(url, pkgRepos[i].getURL(conn));
                           }
                       }
                       else
                       {
                           reposPkgs[i].put(pkgName, oneReposPkgs[j]);
                           reposPkgs[i].put(url, pkgRepos[i].getURL(conn));
                       }
                    } //if(pkgName.equals("up2date") || pkgName.equals("up2date-gnome"))
               }

               if(reposPkgs[i] == null || reposPkgs[i].size() <=0)
               {
                   continue;
               }
               // Copies the chosen map into slot 0, which is all the later code reads; when i is 0
               // this assigns the slot to itself.
               reposPkgs[0] = reposPkgs[i];
               break;  // using the first repos we find
            }
            String up2datePkgFull = "_dummy_";
            String gnomeFull = "_dummy_";
           // following lines handle the case of the pkg image not being found
           int size = (reposPkgs.length > 0 && reposPkgs[0] != null) ? reposPkgs[0].size() : 0;
           s_logger.info("ProvisionUp2date:  Size of reposPkgs\"" + size + "\"");
           // The size is 0 when the group has no repositories or no repository holds either
           // package; both package parameters then fall back to "_dummy_".
           if(size >0)
           {
               oracle.sysman.eml.ecm.hostpatch.Package up2datePkg =
                   (oracle.sysman.eml.ecm.hostpatch.Package)
                   reposPkgs[0].get("up2date");
              String fullName = "_dummy_";
              String url = null;
              if(up2datePkg != null)
              {
                  url = (String) reposPkgs[0].get("up2date-url");
                  String pName = up2datePkg.getName();
                  String pArch = up2datePkg.getArch();
                  PackageVersion pVersion = up2datePkg.getVersion();
                  String  pVerStr = pVersion.toString();
                  // Drops an epoch prefix: "1:4.4.5-1" has its colon at index 1 and becomes
                  // "4.4.5-1". Without a colon, indexOf gives -1 and substring(0) keeps the whole
                  // string.
                  int epochIdx = pVerStr.indexOf(":");
                  String pVerNoEpoch = pVerStr.substring(epochIdx+1);
                  up2datePkgFull = url + "/" + pName + "-" + pVerNoEpoch+ "." + pArch + ".rpm";
              }
              // If up2date itself is absent, this parameter still carries "_dummy_".
              up2dateParam[0] = new Parameter("up2dateVersion", up2datePkgFull);
              s_logger.info("ProvisionUp2date:  Package is \"" + up2datePkgFull + ".rpm" +  "\"");

              oracle.sysman.eml.ecm.hostpatch.Package gnomePkg =
                   (oracle.sysman.eml.ecm.hostpatch.Package)reposPkgs[0].get("up2date-gnome");
               String gnomefullName = "_dummy_";
               if(gnomePkg != null)
               {
                   String gnomeName = gnomePkg.getName();
                   String gnomeArch = gnomePkg.getArch();
                   PackageVersion gnomeVersion = gnomePkg.getVersion();
                   String  gnomeVerStr = gnomeVersion.toString();
                   int gnomeEpochIdx = gnomeVerStr.indexOf(":");
                   String gnomeVerNoEpoch = gnomeVerStr.substring(gnomeEpochIdx+1);
                   // Both URLs come from the same repository map, so the gnome URL is looked up
                   // only when up2date was absent.
                   if(url == null || url.equals(""))
                       url = (String) reposPkgs[0].get("gnome-url");

                   gnomeFull  = url + "/" + gnomeName + "-" + gnomeVerNoEpoch + "." + gnomeArch + ".rpm";
               }
               up2dateParam[1] = new Parameter("up2date-gnomeVersion", gnomeFull);
               s_logger.info("ProvisionUp2date:  Package is \"" + gnomeFull + ".rpm" +  "\"");
           }
           else
           {
               up2dateParam[0] = new Parameter("up2dateVersion", "_dummy_");
               up2dateParam[1] = new Parameter("up2date-gnomeVersion", "_dummy_");
               s_logger.info("ProvisionUp2date:  Package is no Up2date");
           }

               String agentVersion = null;
               agentVersion = findAgentVersion(conn, targetName);
               if(agentVersion == null)
                   throw new SQLException("Agent version not found for host \"" + targetName + "\"");
               agentVersion = agentVersion.trim();
               s_logger.info("ProvisionUp2date:  agentVersion\"" + agentVersion + "\"" + LINE_SEP );

               // For these three agent versions the package version options are left out of the
               // arguments; any other version string, including an unrecognised one, gets the
               // longer form.
               if(agentVersion.equals("10.2.0.1.0") || agentVersion.equals("10.2.0.2.0") ||
                  agentVersion.equals("10.2.0.3.0"))
               {
                   cmdLineArgs = needRebootPkgsOption + ", -confFile, " + emd_root +
                      "/sysman/config/hostpatch.conf, " + undoOption + ", -reposURLs, " + reposURLs;
               }
               else
               {
                   cmdLineArgs = needRebootPkgsOption + ", -confFile, " + emd_root +
                       "/sysman/config/hostpatch.conf, " + undoOption + ", -up2dateVersion, " +
                       up2datePkgFull + ",-up2date-gnomeVersion, " + gnomeFull + ", -reposURLs, " + reposURLs;
               }

      }  //if(!deleteGroup)
      else
      {
          // Undo mode needs no package data, so both package parameters are placeholders.
          up2dateParam[0] = new Parameter("up2dateVersion", "_dummy_");
          up2dateParam[1] = new Parameter("up2date-gnomeVersion", "_dummy_");
          // The undo arguments leave out needRebootPkgsOption and reposURLs.
          cmdLineArgs= "-confFile, " + emd_root + "/sysman/config/hostpatch.conf, " + undoOption;
      }

            s_logger.info("ProvisionUp2date:  input cmd args\"" + cmdLineArgs + "\"" + LINE_SEP );
            up2dateParam[2] = new Parameter("cmdArgs", cmdLineArgs);
            // hand the up2dateVersion, up2date-gnomeVersion and cmdArgs
            // parameters back to the job
           mgr.addJobParams(up2dateParam);
       } //try
       catch(SQLException sqe)
       {
           s_logger.error("ProvisionUp2date: " + sqe.toString(), sqe);
           errBuff.append("ERROR: " + sqe.toString() + LINE_SEP);
           retVal[0] = 4;
           retVal[1] = 7;
           return retVal;
       }
     finally
     {
        try
        {
          if(conn != null)
          {
            // Each non-empty buffer is written through its own writer and committed right away, so
            // the error text is stored before the connection is closed.
            if (outBuff.length() > 0)
            {
                Writer outWriter = mgr.getOutputWriter(conn);
                outWriter.write(outBuff.toString());
                outWriter.close();
                conn.commit();
            }
            if (errBuff.length() > 0)
            {
                Writer errWriter = mgr.getErrorWriter(conn);
                errWriter.write(errBuff.toString());
                errWriter.close();
                conn.commit();
            }
           }
          }
        catch(IOException ioe)
         {
            s_logger.error("ProvisionUp2date: " + ioe.toString(), ioe);
         }
        catch(SQLException sqe)
         {
           s_logger.error("ProvisionUp2date: " + sqe.toString(), sqe);
         }
     // Close connection
     if(conn != null)
        JDBCUtil.close(conn);
     }
     return retVal;
   }


 /**
  * Returns the Version property of the oracle_emd target whose host_name equals tgtName. It
  * returns null when no row matches or the query fails; a failure is logged and not rethrown. If
  * several rows match, only the first one the query returns is used.
  */
 private String findAgentVersion(Connection conn, String tgtName)
 {
  String agentVersion = null;
  String sql = "select mtp.property_value" +
	 " from mgmt_target_properties mtp," +
         " mgmt_targets mt" +
	" where mt.target_type = 'oracle_emd'" +
        " and mtp.property_name = 'Version'" +
        " and mtp.target_guid = mt.target_guid" +
  	" and mt.host_name = ?";

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try
    {
      pStmt = conn.prepareStatement(sql);
      pStmt.clearParameters();
      pStmt.setString(1, tgtName);
      rs = pStmt.executeQuery();
      if(rs.next())
       agentVersion = rs.getString(1);
    }
   
   catch (SQLException se)
   {
    s_logger.error("ProvisionUp2date: " + se.toString(), se);
    agentVersion = null;
    return(agentVersion);
   }
   finally
  {
    // Each close sits in its own try block, so a failure closing the ResultSet does not stop the
    // statement from being closed.
    try { if(rs != null) rs.close(); } catch (SQLException se) {}
    try { if(pStmt != null) pStmt.close(); } catch (SQLException se) {}
  }
 return(agentVersion);
}
}

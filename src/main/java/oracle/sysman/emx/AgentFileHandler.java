/*
 * Deploys and undeploys a plugin's agent-side files (scripts, binaries, definitions, discovery
 * entries) to a remote agent, and reports the outcome as a StatusInfo. deploy and undeploy both go
 * through runOperation. It checks every entry, builds a Context from the destination attributes,
 * and then runs Perl on the agent through EMDClient.remoteOperation. For Windows agents that
 * VersionComparator ranks below AGENT102_VERSION, it uses the _AGENT101 variants, which first
 * place a script file on the agent and run that instead of inline -e code. Each successful path
 * ends by registering or deleting discovery scripts and calling refreshSubsystems.
 */
package oracle.sysman.emx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.DiscoveryScript;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.RefreshException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;

import org.apache.log4j.Category;

/**
 * Handler for files to be deployed on an agent i.e. monitoring scripts, 
 * job scripts, etc.
 */
public class AgentFileHandler implements MPEntryHandler
{
    /* Types of agent operations */
    private static final int DEPLOY = 0;
    /**
     * Passed as the operation code to runOperation, which tests only for DEPLOY and treats any
     * other value as an undeploy.
     */
    private static final int UNDEPLOY = 1;

    /**
     * Agents at or above this version use the inline -e Perl path; see isOldWindows.
     */
    private static final String AGENT102_VERSION = "10.2";

    /**
     * Shared logger for error traces and for the EMX_PERF timing lines written when debug is on.
     */
    private static final Category s_log = Category.getInstance("em.emx");

    /**
     * Holds one operation's agent connection data. initialize creates a fresh Context for each
     * runOperation call, and the Context is passed to every helper, so no state is shared between
     * calls.
     */
    protected static class Context
    {
        public Context()
        {
        }

        String      m_agentOracleHome = null;                                                          // agent oracle home
        String      m_agentOS = null;                                                          // agent os
        String      m_agentVersion = null;                                                          // agent version
        String      m_agentUrl = null;                                                          // Agent URL
        URL         m_agentURL = null;

        /**
         * Credentials sent with every remoteOperation and remotePut call made through m_agent.
         */
        String      m_agentUsr = null;
        String      m_agentPwd = null;

        /**
         * Client built from the URL string; all remote commands, discovery updates and the final
         * refreshSubsystems go through it.
         */
        EMDClient   m_agent = null;
    }

    /*
     *  (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Returns the same value for every instance, which matches equals treating any two
        // AgentFileHandler objects as equal.
        return AgentFileHandler.class.getName().hashCode();
    }

    /*
     *  (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o)
    {
        // Compares class names only, so any two instances of exactly this class are equal, and an
        // instance of a subclass with another name is not.
        return AgentFileHandler.class.getName().equals(o.getClass().getName());
    }

    /*  (non-Javadoc)
     * @see oracle.sysman.emx.MPEntryHandler#undeploy(oracle.sysman.emx.ManagementPluginKey, oracle.sysman.emx.DeploymentDestination, java.util.List)
     */
    public StatusInfo undeploy(ManagementPluginKey mpKey, DeploymentDestination dest, List entries) 
        throws InvalidDestinationException, InvalidMPEntryException
    {
        if(s_log.isDebugEnabled()) 
            s_log.debug("EMX_PERF: START UNDEPLOY " + mpKey + " AGENT " + AgentDestination.getAgentName(dest) + " " + System.currentTimeMillis());

        // The timestamps logged before and after this call bracket the whole remote operation, so
        // their difference is its wall-clock time.
        StatusInfo si = runOperation(mpKey, dest, entries, UNDEPLOY);

        if(s_log.isDebugEnabled()) 
            s_log.debug("EMX_PERF: STOP UNDEPLOY " + mpKey + " AGENT " + AgentDestination.getAgentName(dest) + " " + System.currentTimeMillis());

        return si;
    }

    /*  (non-Javadoc)
     * @see oracle.sysman.emx.MPEntryHandler#deploy(oracle.sysman.emx.ManagementPluginKey, oracle.sysman.emx.DeploymentDestination, java.util.List)
     */
    public StatusInfo deploy(ManagementPluginKey mpKey, DeploymentDestination dest, List entries) 
        throws InvalidDestinationException, InvalidMPEntryException
    {
        if(s_log.isDebugEnabled()) 
            s_log.debug("EMX_PERF: START DEPLOY " + mpKey + " AGENT " + AgentDestination.getAgentName(dest) + " " + System.currentTimeMillis());

        // Same flow as undeploy; only the operation code differs.
        StatusInfo si = runOperation(mpKey, dest, entries, DEPLOY);

        if(s_log.isDebugEnabled()) 
            s_log.debug("EMX_PERF: STOP DEPLOY " + mpKey + " AGENT " + AgentDestination.getAgentName(dest) + " " + System.currentTimeMillis());

        return si;
    }

    /**
     * Initialize the context
     * @param dest Agent destination
     * @return Non-null initialized context
     * @throws InvalidDestinationException
     */
    protected static Context initialize(DeploymentDestination dest) throws InvalidDestinationException
    {
        // Reads the attribute keys URL, USR, PWD, OracleHome, OS and AGENT_VERSION; any key that
        // is absent leaves its field null.
        Map          destProps = dest.getAttributes();

        /*
         * Initialize context variables
         */
        Context ctx = new Context();

        // The string form is what EMDClient receives; the parsed URL is kept only to validate it
        // here and to supply the host for StatusInfo.
        ctx.m_agentUrl = (String) destProps.get("URL");

        try
        {
            ctx.m_agentURL = new URL(ctx.m_agentUrl);
        } catch (MalformedURLException mue)
        {
            // Wraps the parse failure with initCause so the original MalformedURLException stays
            // in the stack trace.
            InvalidDestinationException ide = new InvalidDestinationException(ctx.m_agentUrl
                    + " is an invalid agent URL");
            ide.initCause(mue);
            throw ide;
        }

        ctx.m_agentUsr = (String) destProps.get("USR");
        ctx.m_agentPwd = (String) destProps.get("PWD");

        ctx.m_agentOracleHome = (String) destProps.get("OracleHome");
        ctx.m_agentOS = (String) destProps.get("OS");
        ctx.m_agentVersion = (String) destProps.get("AGENT_VERSION");

        // Created only after the URL has parsed, so a malformed URL never reaches the client
        // factory.
        ctx.m_agent = EMDClient.createRemoteEMDClient(ctx.m_agentUrl);

        if (s_log.isDebugEnabled())
        {
            s_log.debug("Agent url:" + ctx.m_agentURL);
            s_log.debug("Agent OH:" + ctx.m_agentOracleHome);
            s_log.debug("Agent OS:" + ctx.m_agentOS);
            s_log.debug("Agent Version:" + ctx.m_agentVersion);
        }

        return ctx;
    }

    /**
     * Returns null for an empty list, throws on invalid input, and otherwise always returns a
     * StatusInfo. Its status is 1 only when every remote step finished; on a caught failure it is
     * 0 and carries one StatusError. InvalidDestinationException and InvalidMPEntryException are
     * not caught here and propagate to the caller.
     */
    private static StatusInfo runOperation(ManagementPluginKey mpKey, DeploymentDestination dest, List entries, int operation) throws InvalidDestinationException, InvalidMPEntryException
    {
        if (entries.isEmpty())
            return null;

        Date         curDate = new Date();
        int          status = 0;
        Throwable    err = null;
        StatusError  sErr = null;

        /*
         * Verify inputs
         */
        if (!isRelativePath(mpKey.getName()))
        {
            // Checked before any entry is verified or the agent is contacted, because the plugin
            // name becomes a directory name on the agent.
            throw new InvalidMPEntryException("Invalid management plugin name: " + mpKey.getName());
        }

        // All entries are validated up front, so one bad entry aborts the operation before
        // anything is written remotely.
        for (Iterator mpeIter = entries.iterator(); mpeIter.hasNext();)
        {
            MPEntry entry = (MPEntry) mpeIter.next();
            verifyInputs(entry, dest);
        }

        // initialize either returns a non-null Context or throws, so ctx is set by the time
        // StatusInfo is built below.
        Context ctx = null;

        try
        {
            ctx = initialize(dest);

            // Exactly one of the four file routines runs, chosen by the operation code and by
            // isOldWindows.
            if(operation == DEPLOY)
            {
                if(isOldWindows(ctx))
                    deployFiles_AGENT101(ctx, mpKey, entries);
                else 
                    deployFiles(ctx, mpKey, entries);
            }

            else // operation == UNDEPLOY
            {
                if (isOldWindows(ctx))
                    undeployFiles_AGENT101(ctx, mpKey, entries);
                else
                    undeployFiles(ctx, mpKey, entries);
            }

            // Reached only if the file routine, the discovery update and refreshSubsystems all
            // completed without throwing.
            status = 1;
        } catch (OperationException e)
        {
            err = e;                       
            // Each catch records the exception for the log and maps it to an EmxMsg message id;
            // the original exception is not rethrown.
            sErr = new StatusError(EmxMsg.class.getName(), "AGENT_OPERATION_ERROR", null);            
        } catch (RemoteOperationException e)
        {                      
            err = e;                        
            sErr = new StatusError(EmxMsg.class.getName(), "AGENT_OPERATION_ERROR", null);
        } catch (CommException e)
        {     
            err = e;
            // The IOException branch below reports the same id when no specific message text
            // matches.
            sErr = new StatusError(EmxMsg.class.getName(), "AGENT_COMMUNICATION_ERROR", null);
        } catch (IOException e)
        {
            err = e;
            String msg = e.getMessage();
            // Matches the exact message text; any other wording, including a null message, falls
            // through to Util.analyzeError.
            if("RemoteOperationException: ERROR: Invalid username and/or password".equals(msg) || 
               "RemoteOperationException: ERROR: Wrong password for user".equals(msg))
                sErr = new StatusError(EmxMsg.class.getName(), "AGENT_INVALID_CREDS_ERROR", null);
            else if("RemoteOperationException: ERROR: NMO not setuid-root (Unix-only)".equals(msg))
                sErr = new StatusError(EmxMsg.class.getName(), "Agent is not configured correctly. Please execute <Agent Home>/root.sh with the superuser privileges on the Agent node.", null);
            else 
                sErr = Util.analyzeError(e, EmxMsg.class.getName(), "AGENT_COMMUNICATION_ERROR");
        } catch (MPEntryDeploymentException e)
        {
            err = e;
            // The same exception type is reported with a deploy or undeploy id depending on the
            // operation.
            String msgid = "AGENT_DEPLOYMENT_FAILED_ERROR";
            if(operation == UNDEPLOY)
                msgid = "AGENT_UNDEPLOYMENT_FAILED_ERROR";
            sErr = new StatusError(EmxMsg.class.getName(), msgid, null);
        } catch (RefreshException e)
        {
            err = e;
            sErr = new StatusError(EmxMsg.class.getName(), "AGENT_RELOAD_ERROR", null);
        } 

        // Logged here so the stack trace is kept even though only a message id goes back to the
        // caller.
        if(err != null)
            s_log.error(err.getMessage(), err);

        // The agent host from the parsed URL identifies the destination in the status; curDate is
        // the start time, not the finish time.
        StatusInfo sInfo = new StatusInfo(mpKey, ctx.m_agentURL.getHost(), curDate, status);
        if(sErr != null)
            sInfo.addStatusError(sErr);

        return sInfo;
    }

    /**
     * Rejects entries whose type AgentFile does not accept, destinations whose type is not
     * EM_AGENT, and plugin or NAME values that are not relative paths. A null entry key or a null
     * NAME is accepted here.
     */
    private static void verifyInputs(MPEntry entry, DeploymentDestination dest) throws InvalidDestinationException, InvalidMPEntryException
    {
        if (!AgentFile.isAgentFile(entry.getType()))
        {
            throw new InvalidMPEntryException("Not an agent file type: " + entry.getType());
        }

        if (!dest.getType().equals("EM_AGENT"))
        {
            throw new InvalidDestinationException("Deployment destination is not an agent: " + dest.getType());
        }

        ManagementPluginKey entryKey = entry.getMPKey();
        // The entry's own key is checked separately from the operation's key because
        // getAgentFilePath builds directories from entry.getMPKey().
        if (entryKey != null && !isRelativePath(entryKey.getName()))
        {
            throw new InvalidMPEntryException("Invalid management plugin name: " + entryKey.getName());
        }

        Map entryProps = entry.getAttributes();
        // Entries with no attribute map are treated as having no NAME; getAgentFilePath then uses
        // the type as the file name.
        String name = entryProps == null ? null : (String) entryProps.get("NAME");
        if (name != null && !isRelativePath(name))
        {
            throw new InvalidMPEntryException("Invalid agent file name: " + name);
        }
    }

    /*
     * Returns true if the given name is a relative path that does not
     * leave the directory it is resolved against.
     */
    private static boolean isRelativePath(String name)
    {
        // Null is allowed because callers treat a missing name as "use a default", not as a path.
        if (name == null)
            return true;
        // Rejects paths rooted on either separator and drive-letter forms: "/x", "\\x" and "C:x"
        // all return false.
        if (name.startsWith("/") || name.startsWith("\\")
                || (name.length() > 1 && name.charAt(1) == ':'))
            return false;
        // Splits on both slash and backslash, so "a/../b" and "a\\..\\b" both give a ".." segment
        // and return false, while "scripts/check.pl" returns true.
        String[] segments = name.split("[/\\\\]");
        for (int i = 0; i < segments.length; i++)
        {
            // Only an exact ".." segment is rejected; names such as "..x" or "a.." are allowed.
            if (segments[i].equals(".."))
                return false;
        }
        return true;
    }

    /**
     * Builds the agent-relative path as type directory, then optional plugin directory, then file
     * name, each joined by AgentFile.appendFilePath. For example, a MONITORING_SCRIPT with plugin
     * name "host" and NAME "check.pl" resolves to the script directory, then "host", then
     * "check.pl".
     */
    protected static String getAgentFilePath(MPEntry entry)
    {
        Map               entryProps = entry.getAttributes();
        String            type = entry.getType();
        ManagementPluginKey  mpKey = entry.getMPKey();

        String dir = AgentFile.getAgentFilePath(type);
        String name = null;

        // Only these three types get a per-plugin subdirectory; all other types go directly into
        // their type directory.
        if( type.equals("MONITORING_BINARY") 
                || type.equals("MONITORING_SCRIPT") 
                || type.equals("JOB_SCRIPT"))
        {
            dir = AgentFile.appendFilePath(dir, mpKey.getName());
        }

        /*
         * Target type definitions and default collections are named
         * <targetType>.xml; other files keep their NAME attribute.
         */
        if(type.equals("TARGET_TYPE_DEFINITION") 
           || type.equals("DEFAULT_COLLECTION"))
        {
            // The plugin name doubles as the target type, so plugin "host" yields "host.xml"
            // whatever NAME holds.
            name = mpKey.getName() + ".xml";
        } else {
            name = entryProps == null ? null : (String) entryProps.get("NAME");

            // Falls back to the type string, so a nameless DEFAULT-style entry still gets a stable
            // file name.
            if (name == null)
                name = type; 
        }

        return AgentFile.appendFilePath(dir, name);
    }


    /**
     * Version-specific marker: plugin "host" at version "2.0" yields a file ".deployed_2.0" inside
     * a "host" directory under the MARKER directory.
     */
    protected static String getMarkerFilePath(ManagementPluginKey mpKey)
    {
        String dir = AgentFile.getAgentFilePath("MARKER");
        dir = AgentFile.appendFilePath(dir, mpKey.getName());

        String name = ".deployed_" + mpKey.getVersion();

        return AgentFile.appendFilePath(dir, name);
    }

    /**
     * Sends all file contents in one remote Perl run. stdin is the files concatenated in list
     * order, and the arguments give each destination path followed by its byte count, so the
     * remote code can split the stream.
     */
    private static void deployFiles(Context ctx,
                                    ManagementPluginKey mpKey, 
                                    List entries) 
        throws RemoteOperationException, CommException, IOException, 
               InvalidDestinationException, 
               MPEntryDeploymentException,
               RefreshException,
               OperationException
    {
        String targetType = mpKey.getName();
        List arguments = new ArrayList();
        // Each fixed Perl segment becomes its own "-e" pair ahead of the positional arguments.
        addArgs(arguments, "-e", AgentPerl.DEPLOY_ARGS);

        arguments.add(targetType);
        arguments.add("%emd_root%");

        // Puts the target type definition last, so it is written after the files it may refer to.
        reorderEntries(entries, false);

        // Must run after reorderEntries: argument pairs and stream order are built together in
        // this call, and both follow the list order.
        InputStream stdin = marshallMPEntries(entries, arguments);

        // Added after marshalling, so no stream is added for it; the pair "marker path, 0" keeps
        // the path/size layout and the marker is written with no content.
        arguments.add(getMarkerFilePath(mpKey));
        arguments.add("0");

        // Throws MPEntryDeploymentException if the remote Perl exits non-zero, which skips
        // discovery registration and the refresh.
        runRemoteCommand(ctx, "%perlbin%/perl", arguments, stdin);

        // Discovery scripts are registered only after their files have been written.
        addDiscoveryScripts(ctx, entries);
        ctx.m_agent.refreshSubsystems();
    }							

    private static void undeployFiles(Context ctx, 
                                      ManagementPluginKey mpKey, 
                                      List entries) 
        throws RemoteOperationException, CommException, IOException, 
               InvalidDestinationException, 
               MPEntryDeploymentException,
               RefreshException,
               OperationException
    {
        // Discovery entries are deregistered before their files are removed.
        deleteDiscoveryScripts(ctx, entries);
        String targetType = mpKey.getName();
        List arguments = new ArrayList();
        addArgs(arguments, "-e", AgentPerl.UNDEPLOY_ARGS);

        arguments.add(targetType);
        arguments.add("%emd_root%");

        // The reverse of the deploy order: the target type definition goes first, so it is removed
        // before the other files.
        reorderEntries(entries, true);
        // The marker path comes first in the path list so that it is removed along with the files.
        arguments.add(getMarkerFilePath(mpKey));
        for(Iterator mpeIter = entries.iterator(); mpeIter.hasNext();)
        {
            MPEntry entry = (MPEntry) mpeIter.next();
            String agentFilePath = getAgentFilePath(entry);
            arguments.add(agentFilePath);
        }

        // Undeploy sends only paths as arguments and no file data.
        InputStream stdin = null;
        runRemoteCommand(ctx, "%perlbin%/perl", arguments, stdin);

        ctx.m_agent.refreshSubsystems();
    }							

    /*
     * Moves the target type definition entry to the start (first == true)
     * or the end of the list.
     */
    private static void reorderEntries(List entries, boolean first)
    {
        // With no TARGET_TYPE_DEFINITION the list is unchanged. With one, it is swapped with the
        // end slot, not shifted: [A, TTD, B] with first false becomes [A, B, TTD], and [A, B, TTD]
        // with first true becomes [TTD, B, A].
        final int size = entries.size();
        final int position = first ? 0 : size - 1;

        for(int i = 0; i < size; i++)
        {
            MPEntry mpe = (MPEntry)entries.get(i);
            String type = mpe.getType();

            // Stops at the first match, so only one target type definition is moved if several
            // exist.
            if(type.equals("TARGET_TYPE_DEFINITION"))
            {
                MPEntry tmp = (MPEntry)entries.get(position);
                entries.set(position, mpe);
                entries.set(i, tmp);

                break;
            }
        }

    }

    private static InputStream marshallMPEntries(List entries, List arguments) 
        throws IOException
    {
        // Streams are collected, not read, so the content is pulled only when the returned stream
        // is consumed remotely.
        List streams = new ArrayList(entries.size());

        for(Iterator mpeIter = entries.iterator(); mpeIter.hasNext();)
        {
            MPEntry entry = (MPEntry) mpeIter.next();
            String agentFilePath = getAgentFilePath(entry);
            InputSource is = entry.getContents();
            InputStream input = is.getInputStream();
            // The declared length is sent as the byte count the remote side reads for this file,
            // so it must equal the number of bytes the stream yields.
            long inputLength = is.length();

            if (s_log.isDebugEnabled())
            {
                s_log.debug("File = " + agentFilePath);
                s_log.debug("File size = " + inputLength);
            }

            // Appends "path, length" for each entry in list order; the caller may add more
            // arguments afterwards.
            arguments.add(agentFilePath);
            arguments.add(String.valueOf(inputLength));

            streams.add(input);
        }

        // A single stream over all entries in order; deployFiles_AGENT101 casts it to IOSizable to
        // get the total upload length.
        return new SequenceSizableInputStream(streams);
    }

    private static byte[] runRemoteCommand(Context ctx, 
                                           String command, List arguments, InputStream stdin)
    throws RemoteOperationException, CommException, IOException, MPEntryDeploymentException
    {
        // Copies the list into the String[] that EMDClient.remoteOperation expects.
        String[] args = new String[arguments.size()];
        args = (String[]) arguments.toArray(args);

        if (s_log.isDebugEnabled())
        {
            int len = 0;
            for(int i = 0; i < args.length; i++)
            {
                len += args[i].length();
            }
            s_log.debug(command + ": args length = " + len);
        }

        RemoteOperationInputStream resultIS = null;
        // Passed to remoteOperation so the output is returned as raw bytes, which are decoded as
        // UTF-8 below.
        final boolean NO_CONVERSION = false;

        try
        {
            resultIS = ctx.m_agent.remoteOperation(ctx.m_agentUsr,
                    ctx.m_agentPwd, command, args, stdin, NO_CONVERSION);
        } finally
        {
            // stdin is closed whether or not the remote call succeeds; callers must not reuse a
            // stream after passing it here.
            if(stdin != null)
            {
                try
                {
                    stdin.close();
                } catch(IOException ioe)
                {
                    s_log.error(ioe.getMessage(), ioe);
                }
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Drains the whole remote output before the exit value is read.
        Util.pipeAndClose(resultIS, out);

        if(s_log.isDebugEnabled())
            s_log.debug(command + ": stdout+stderr length = " + out.toByteArray().length);

        // A non-zero exit becomes MPEntryDeploymentException carrying the exit value and the
        // combined output as text, which runOperation maps to a (un)deployment-failed message.
        if (resultIS.getExitVal() != 0)
        {
            throw new MPEntryDeploymentException(resultIS.getExitVal(), 
                    out.toString("UTF-8"));
        }

        // Returns the raw output; depositFile_AGENT101 uses it as the remote file name.
        return out.toByteArray();
    }

    private static final void addArgs(List list, String prefix, String[] args)
    {
        for(int i = 0; i < args.length; i++)
        {
            String next = args[i];
            // Each segment is checked before it is added, so an overlong segment fails with
            // nothing of that segment added; segments before it are already in the list.
            if(next.length() > 1000)
                throw new IllegalArgumentException("Very long perl source code segment");

            // {"a", "b"} with prefix "-e" appends -e, a, -e, b.
            list.add(prefix);
            list.add(next);
        }
    }

    /**
     * Older Windows agents get a multi-step upload instead of inline code. First the deploy script
     * and an empty input file are placed in a per-target-type temporary area. Then the
     * concatenated file data is uploaded into that input file with remotePut. Then the script is
     * run with the same path/size arguments as deployFiles, and finally a cleanup command runs.
     */
    private static void deployFiles_AGENT101(Context ctx, ManagementPluginKey mpKey, List entries) throws RemoteOperationException, CommException, IOException, InvalidDestinationException, MPEntryDeploymentException, RefreshException, OperationException
    {
        String targetType = mpKey.getName();
        // The script reads emx_deploy.in from tetmp/<target type> under its second argument. It
        // copies each "path, size" pair's bytes into a temporary file, and only after all of them
        // have been read does it rename each one into place under that home directory, with mode
        // 0555 under a "scripts" directory and 0444 elsewhere.
        InputStream stdin = new ByteArrayInputStream("use utf8;use strict;use warnings;use English;use File::Spec;use File::Path;use File::stat;use File::Temp qw/ tempfile tempdir /;{my $tgt_type=shift @ARGV;my $ora_home=shift @ARGV;set_uid($ora_home);my $tmp_file;my $file_size;my $file;my @temp_files;my @real_files;my $tmp_fh;my $j=0;my $tmp_dir=get_tmp_dir($ora_home,$tgt_type);if(not(-e $tmp_dir)){mkpath($tmp_dir);}my $in_fh=open_input_file($tmp_dir,\"emx_deploy.in\");for (my $i=0;$i<@ARGV;){$file=$ARGV[$i++];$file_size=$ARGV[$i++];($tmp_fh,$tmp_file)=get_tmp_file($ora_home,$tmp_dir);pipe_to_file($in_fh,$tmp_fh,$tmp_file,$file_size);$temp_files[$j]=$tmp_file;$real_files[$j]=$file;$j++;}close($in_fh) or die \"close input: $ERRNO\";for($j=0;$j<@real_files;$j++){$file=$real_files[$j];$tmp_file=$temp_files[$j];mv_file($ora_home,$file,$tmp_file);}exit(0);}sub open_input_file{my ($dir,$fname)=@_;my $file=File::Spec->catfile($dir,$fname);open(my $fh,\"< $file\") or die \"open $file for input: $ERRNO\";return $fh;}sub pipe_to_file{my ($fh_in,$fh_out,$fname,$fsize)=@_;my $buf;my $n;if($fsize<0){die \"Invalid file size\";}binmode($fh_out) or die \"binmode $fname: $ERRNO\";binmode($fh_in) or die \"binmode input file: $ERRNO\";my $max=16384;my $buf_size=($fsize<$max)?$fsize:$max;while(($n=read($fh_in,$buf,$buf_size)) and ($fsize>0)){$fsize-=$n;$buf_size =($fsize<$max)?$fsize:$max;print $fh_out $buf or die \"write to $fname: $ERRNO\";}if((not defined($n)) or ($fsize!=0)){die \"$fsize bytes of $fname not read from stdin: $ERRNO\";}close($fh_out) or die \"close $fname: $ERRNO\";}sub get_tmp_dir{my ($ora_home,$tgt_type)=@_;my $tetmp=File::Spec->rel2abs(\"tetmp\",$ora_home);$tetmp=File::Spec->rel2abs($tgt_type,$tetmp);return $tetmp;}sub get_tmp_file{my ($ora_home,$dir)=@_;my ($fh,$file)=tempfile(DIR=>$dir,UNLINK=>1);my @arr=($file);chown_file($ora_home,\\@arr);return($fh,$file);}sub chown_file{my ($src,$dest)=@_;my $sb=stat($src)or die \"stat $src: $ERRNO\";chown($sb->uid,$sb->gid,@{$dest})or die \"chown file @{$dest}: $ERRNO\";}sub set_uid{my ($oh)=@_;my $oh_stat=stat($oh)or die \"stat $oh: $ERRNO\";if($EUID!=$oh_stat->uid){$EUID=$oh_stat->uid;}if($EUID!=$oh_stat->uid){die \"Invalid credentials\";}}sub mv_file{my ($ora_home,$dest,$src)=@_;my $path;my @dirs;my $file;my $scripts_dir=\"\";@dirs=split(/\\//,$dest);$file=pop @dirs;if(@dirs>2){$scripts_dir=$dirs[2];}$path=File::Spec->catdir(@dirs);$path=File::Spec->rel2abs($path,$ora_home);@dirs=mkpath($path);if(@dirs){chown_file($ora_home,\\@dirs);}$path=File::Spec->catfile($path,$file);rename($src,$path)or die \"rename $src to $path: $ERRNO\";if($scripts_dir eq \"scripts\"){chmod 0555,$path;}else{chmod 0444,$path;}}"
                .getBytes("UTF-8"));
        // The Perl text is the stdin here; the remote name returned is the first argument of the
        // run below, so perl executes that file.
        String remoteScriptName = depositFile_AGENT101(ctx, targetType, "emx_deploy.pl", stdin);

        stdin = null;

        // A null stdin sends no data; the returned path is the remotePut target for the file
        // contents.
        String inputPath = depositFile_AGENT101(ctx, targetType, "emx_deploy.in", stdin);

        List arguments = new ArrayList();
        arguments.add(remoteScriptName);
        arguments.add(targetType);
        arguments.add("%emd_root%");

        reorderEntries(entries, false);
        // Same ordering rule as deployFiles: target type definition last, with streams and
        // path/size pairs in matching order.
        stdin = marshallMPEntries(entries, arguments);

        arguments.add(getMarkerFilePath(mpKey));
        arguments.add("0");

        RemoteOperationInputStream resultIS = null;
        try
        {
            // remotePut needs the total length up front; the cast works because marshallMPEntries
            // returns a SequenceSizableInputStream.
            resultIS = ctx.m_agent.remotePut(ctx.m_agentUsr, ctx.m_agentPwd, stdin, ((IOSizable) stdin).length(), inputPath);
        } finally
        {
            try
            {
                stdin.close();
            } catch(IOException ioe)
            {
                s_log.error(ioe.getMessage(), ioe);
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Util.pipeAndClose(resultIS, out);

        // A failed upload stops here, before the script runs against a partial input file.
        if (resultIS.getExitVal() != 0)
        {
            throw new MPEntryDeploymentException(resultIS.getExitVal(), out.toString());
        }

        stdin = null;
        // The script consumes the uploaded input file, so it must run after the remotePut has
        // completed.
        runRemoteCommand(ctx, "%perlbin%/perl", arguments, stdin);

        arguments.clear();
        // Cleanup runs only when the deploy script has exited with 0; a failure leaves the
        // temporary files for the next attempt.
        addArgs(arguments, "-e", AgentPerl.AGENT101_DEPLOY_CLEANUP_ARGS);

        arguments.add(targetType);
        arguments.add("%emd_root%");

        runRemoteCommand(ctx, "%perlbin%/perl", arguments, stdin);

        // Same closing steps as deployFiles: register discovery scripts, then refresh.
        addDiscoveryScripts(ctx, entries);
        ctx.m_agent.refreshSubsystems();
    }

    private static void undeployFiles_AGENT101(Context ctx, ManagementPluginKey mpKey, List entries) throws RemoteOperationException, CommException, IOException, InvalidDestinationException, MPEntryDeploymentException, RefreshException, OperationException
    {
        deleteDiscoveryScripts(ctx, entries);
        String targetType = mpKey.getName();
        // The script removes each path argument under its home directory if it exists. For a path
        // whose third segment is "scripts" and that has more than four directory levels, it
        // removes the whole directory tree instead of the single file.
        InputStream stdin = new ByteArrayInputStream("use utf8;use strict;use warnings;use English;use File::Spec;use File::Path;use File::stat;use File::Temp qw/ tempfile tempdir /;{my $tgt_type=shift @ARGV;my $ora_home=shift @ARGV;set_uid($ora_home);for(my $i=0;$i<@ARGV;$i++){my $file=$ARGV[$i];rm_file($ora_home,$file);}exit(0);}sub get_tmp_dir{my ($ora_home,$tgt_type)=@_;my $tetmp=File::Spec->rel2abs(\"tetmp\",$ora_home);$tetmp=File::Spec->rel2abs($tgt_type,$tetmp);return $tetmp;}sub set_uid{my ($oh)=@_;my $oh_stat=stat($oh)or die \"stat $oh: $ERRNO\";if($EUID!=$oh_stat->uid){$EUID=$oh_stat->uid;}if($EUID!=$oh_stat->uid){die \"Invalid credentials\";}}sub rm_file{my ($ora_home,$dest)=@_;my $path;my @dirs;my $file;my $scripts_dir=\"\";@dirs=split(/\\//,$dest);$file=pop @dirs;if(@dirs>2){$scripts_dir=$dirs[2];}$path=File::Spec->catdir(@dirs);$path=File::Spec->rel2abs($path,$ora_home);if(($scripts_dir eq \"scripts\") and (-e $path) and (@dirs>4)){rm_dir($path);return;}$path=File::Spec->catfile($path,$file);if(-e $path){unlink($path)  or die \"Cannot unlink $path: $ERRNO\";}}sub rm_dir{my ($dir)=@_;rmtree($dir);if(-e $dir){die \"Cannot rmtree $dir: $ERRNO\";}}"
                .getBytes("UTF-8"));
        // Only the script needs depositing; undeploy sends no file data, so no input file is
        // created.
        String remoteScriptName = depositFile_AGENT101(ctx, targetType, "emx_undeploy.pl", stdin);

        List arguments = new ArrayList();
        arguments.add(remoteScriptName);
        arguments.add(targetType);
        arguments.add("%emd_root%");

        // Same order as undeployFiles: marker path, then target type definition first, then the
        // other paths.
        reorderEntries(entries, true);
        arguments.add(getMarkerFilePath(mpKey));

        for(Iterator mpeIter = entries.iterator(); mpeIter.hasNext();)
        {
            MPEntry entry = (MPEntry) mpeIter.next();
            String agentFilePath = getAgentFilePath(entry);
            arguments.add(agentFilePath);
        }

        stdin = null;
        // Output is ignored; only a non-zero exit matters, and it throws.
        runRemoteCommand(ctx, "%perlbin%/perl", arguments, stdin);

        arguments.clear();
        // Reuses the list for the cleanup command; its arguments are the cleanup segments plus
        // target type and home.
        addArgs(arguments, "-e", AgentPerl.AGENT101_UNDEPLOY_CLEANUP_ARGS);

        arguments.add(targetType);
        arguments.add("%emd_root%");

        runRemoteCommand(ctx, "%perlbin%/perl", arguments, stdin);

        ctx.m_agent.refreshSubsystems();
    }

    /**
     * Runs the fixed init segments with the target type, home placeholder and file name. Any stdin
     * bytes are passed to that remote command, and the full UTF-8 output is taken as the remote
     * path, with no trimming.
     */
    private static String depositFile_AGENT101(Context ctx, String targetType, String fileName, InputStream in) throws RemoteOperationException, CommException, IOException, MPEntryDeploymentException
    {
        List arguments = new ArrayList();
        addArgs(arguments, "-e", AgentPerl.AGENT101_INIT_ARGS);

        arguments.add(targetType);
        arguments.add("%emd_root%");

        arguments.add(fileName);
        byte[] barr = runRemoteCommand(ctx, "%perlbin%/perl", arguments, in);
        // Used as-is, so any extra output from the init code would become part of the path.
        String remoteName = new String(barr, "UTF-8");

        return remoteName;
    }


    /**
     * Collects a DiscoveryScript for each TARGET_DISCOVERY entry and registers them all in one
     * agent call. Other entry types are skipped, and a missing NAME or DISCOVERY_CATEGORY throws
     * before anything is registered.
     */
    private static void addDiscoveryScripts(Context ctx, List entries) 
        throws OperationException, CommException, IOException 
    {
        Vector scripts = new Vector();
        for(Iterator mpeIter = entries.iterator(); mpeIter.hasNext();)
        {
            MPEntry entry = (MPEntry) mpeIter.next();
            String type = entry.getType();
            if(!type.equals("TARGET_DISCOVERY"))
                continue;
            Map    entryProps = entry.getAttributes();
            if (entryProps == null)
                entryProps = Collections.EMPTY_MAP;
            String name = (String) entryProps.get("NAME");
            String category = (String) entryProps.get("DISCOVERY_CATEGORY");
            String sendStderrStr = (String) entryProps.get("DISCOVERY_STDERR");
            if(name == null)
                throw new InvalidMPEntryException("Target discovery script has no name");
            if(category == null)
                throw new InvalidMPEntryException("Target discovery script has no category");
            // Only the text "TRUE" in any letter case enables stderr; a missing or other value
            // means false.
            boolean sendStderr = (sendStderrStr != null && sendStderrStr
                    .equalsIgnoreCase("TRUE")) ? true : false;
            DiscoveryScript script = new DiscoveryScript(name, category,
                    sendStderr);
            scripts.add(script);
        }
        // Skips the agent call when no discovery entries exist.
        if(scripts.size() > 0)
        {
            ctx.m_agent.addNewDiscoveryScripts(scripts);
        }
    }

    private static boolean isOldWindows(Context ctx)
    {
        // True only for an OS string starting with "WIN" in any case and a version that
        // VersionComparator ranks below AGENT102_VERSION; a non-Windows agent always takes the
        // inline path.
        return ctx.m_agentOS.toUpperCase().startsWith("WIN") && 
               new VersionComparator().compare(ctx.m_agentVersion, AGENT102_VERSION) < 0;
    }

    private static void deleteDiscoveryScripts(Context ctx, List entries) 
        throws OperationException, CommException, IOException 
    {
        for(Iterator mpeIter = entries.iterator(); mpeIter.hasNext();)
        {
            MPEntry entry = (MPEntry) mpeIter.next();
            String type = entry.getType();
            if(!type.equals("TARGET_DISCOVERY"))
                continue;
            Map entryProps = entry.getAttributes();
            if (entryProps == null)
                entryProps = Collections.EMPTY_MAP;
            String name = (String) entryProps.get("NAME");
            String category = (String) entryProps.get("DISCOVERY_CATEGORY");
            if(name == null)
                throw new InvalidMPEntryException("Target discovery script has no name");
            if(category == null)
                throw new InvalidMPEntryException("Target discovery script has no category");

            // Scripts are deleted one by one, so an error partway leaves earlier deletions done.
            try
            {
                ctx.m_agent.deleteDiscoveryScript(category, name);
            } 
            catch(OperationException e)
            {
                // An exact "does not exist in discover.lst" message is treated as already removed
                // and only logged at debug level, so undeploy can go on; any other
                // OperationException is logged and rethrown.
                if(!e.getMessage().equals("Delete discovery script failed. Discovery script does not exist in discover.lst"))
                {
                    s_log.error(e, e);
                    throw e;
                }
                if(s_log.isDebugEnabled())
                    s_log.debug(e.getMessage());
            }
        }
    }
}

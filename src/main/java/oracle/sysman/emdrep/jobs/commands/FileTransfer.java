/*
 * Asks the manager to move data from a source target to a destination target, each side given as a
 * file or as a command with arguments and run under its own credentials. executeCommand runs
 * validateRuntimeParameters, which copies parameters into the instance fields and returns 1 or 2
 * on the first problem, then rewrites the source input and both commands through CommandHelper,
 * passes everything to requestEMDFileTransfer and records the target out parameters. The fields
 * are the only channel between these steps, so validation must run first on the same instance.
 * Transfer exceptions are turned into return pairs by the manager, database errors into {3, 7}.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

// File Transfer command
public class FileTransfer implements CommandExecutor
{
    // Logging categories
    private static final Category s_log = Category.getInstance("em.jobs");

    // Parameter names
    public static final String SOURCETARGETNAME_PARAM = "sourceTargetName";
    public static final String SOURCETARGETTYPE_PARAM = "sourceTargetType";
    public static final String DESTTARGETNAME_PARAM = "destTargetName";
    public static final String DESTTARGETTYPE_PARAM = "destTargetType";
    public static final String SOURCEFILE_PARAM = "sourceFile";
    public static final String SOURCEUSERNAME_PARAM = "sourceUsername";
    private static final String SOURCEPASSWORD_PARAM = "sourcePassword";
    public static final String SOURCECOMMAND_PARAM = "sourceCommand";
    public static final String SOURCEARGS_PARAM = "sourceArgs";
    private static final String SOURCEINPUT_PARAM = "sourceInput";
    public static final String DESTFILE_PARAM = "destFile";
    public static final String DESTUSERNAME_PARAM = "destUsername";
    private static final String DESTPASSWORD_PARAM = "destPassword";
    public static final String DESTCOMMAND_PARAM = "destCommand";
    public static final String DESTARGS_PARAM = "destArgs";
    private static final String SUCCESSSTATUS_PARAM = "successStatus";
    private static final String FAILURESTATUS_PARAM = "failureStatus";

    // Internal storage
    private String m_sourceTargetName = null;
    private String m_sourceTargetType = null;
    private String m_destTargetName = null;
    private String m_destTargetType = null;
    private String m_sourceFile = null;
    private String m_sourceUsername = null;
    private String m_sourcePassword = null;
    private String m_sourceCommand = null;
    private String[] m_sourceArgs = null;
    private String m_sourceInput = null;
    private String m_destFile = null;
    private String m_destUsername = null;
    private String m_destPassword = null;
    private String m_destCommand = null;
    private String[] m_destArgs = null;
    /**
     * Raw successStatus and failureStatus strings; validation only checks that they come with a
     * destCommand.
     */
    private String m_successCodes = null;
    private String m_failureCodes = null;

    /**
     * Checks run in a fixed order and stop at the first failure: the four target names and types,
     * a source file or command, source credentials, a destination file or command, destination
     * credentials, and last the status codes. Every failure returns 1 except status codes given
     * without destCommand, which return 2; for example destFile with successStatus "0" and no
     * destCommand fails with 2. File, command, args and input are read straight from the map and
     * may be null.
     */
    private int validateRuntimeParameters(CommandManager manager, HashMap commandParameters,
        String[] output)
    {
        // For these four, any message in output[0] comes from getStringParam.
        m_sourceTargetName = CommandHelper.getStringParam(commandParameters, SOURCETARGETNAME_PARAM,
            output);
        if (m_sourceTargetName == null)
        {
            return 1;
        }
        m_sourceTargetType = CommandHelper.getStringParam(commandParameters, SOURCETARGETTYPE_PARAM,
            output);
        if (m_sourceTargetType == null)
        {
            return 1;
        }
        m_destTargetName = CommandHelper.getStringParam(commandParameters, DESTTARGETNAME_PARAM,
            output);
        if (m_destTargetName == null)
        {
            return 1;
        }
        m_destTargetType = CommandHelper.getStringParam(commandParameters, DESTTARGETTYPE_PARAM,
            output);
        if (m_destTargetType == null)
        {
            return 1;
        }

        m_sourceFile = (String)commandParameters.get(SOURCEFILE_PARAM);
        m_sourceCommand = (String)commandParameters.get(SOURCECOMMAND_PARAM);
        m_sourceArgs = CommandHelper.getParamAsStringArray(commandParameters, SOURCEARGS_PARAM);
        m_sourceInput = (String)commandParameters.get(SOURCEINPUT_PARAM);
        // Both may be given; only both missing is rejected, while sourceInput stays optional.
        if (m_sourceCommand == null && m_sourceFile == null)
        {
            output[0] = "One of sourceCommand or sourceFile must be specified";
            return 1;
        }

        m_sourceUsername = CommandHelper.getStringParam(commandParameters, SOURCEUSERNAME_PARAM,
            output);
        if (m_sourceUsername == null)
        {
            // A fixed message replaces whatever getStringParam left in output[0], so a missing
            // username and a missing password read the same.
            output[0] = "Missing source credentials (username/password)";
            return 1;
        }
        m_sourcePassword = CommandHelper.getStringParam(commandParameters, SOURCEPASSWORD_PARAM,
            output);
        if (m_sourcePassword == null)
        {
            output[0] = "Missing source credentials (username/password)";
            return 1;
        }

        m_destFile = (String)commandParameters.get(DESTFILE_PARAM);
        m_destCommand = (String)commandParameters.get(DESTCOMMAND_PARAM);
        m_destArgs = CommandHelper.getParamAsStringArray(commandParameters, DESTARGS_PARAM);

        if (m_destCommand == null && m_destFile == null)
        {
            output[0] = "One of destCommand or destFile must be specified";
            return 1;
        }

        m_destUsername = CommandHelper.getStringParam(commandParameters, DESTUSERNAME_PARAM, output);
        if (m_destUsername == null)
        {
            output[0] = "Missing destination credentials (username/password)";
            return 1;
        }
        m_destPassword = CommandHelper.getStringParam(commandParameters, DESTPASSWORD_PARAM, output);
        if (m_destPassword == null)
        {
            output[0] = "Missing destination credentials (username/password)";
            return 1;
        }

        m_successCodes = (String)commandParameters.get(SUCCESSSTATUS_PARAM);
        m_failureCodes = (String)commandParameters.get(FAILURESTATUS_PARAM);
        // Status codes depend on destCommand alone; a destination file with codes is rejected even
        // when sourceCommand is set.
        if (m_destCommand == null && (m_successCodes != null || m_failureCodes != null))
        {
            output[0] = "Success and failure codes can be provided only if destCommand is specified";
            return 2;
        }

        // Everything is OK
        return 0;
    }

    public int[] executeCommand(String commandName, HashMap commandParameters,
        CommandManager manager)
    {
        if (s_log.isInfoEnabled())
        {
            s_log.info("IN fileTransfer");
        }

        String[] output = new String[1];
        // Empty default so a failure path that sets no message still writes a string.
        output[0] = "";

        int errCode = validateRuntimeParameters(manager, commandParameters, output);
        if (errCode > 0)
        {
            try
            {
                // An output write failure is ignored so the error code is still returned.
                manager.writeOutput(output[0]);
            }
            catch (SQLException e)
            {
            }
            if (s_log.isInfoEnabled())
            {
                s_log.info("fileTransfer: Aborting, insufficient/invalid params");
            }

            return new int[] { 3, errCode };
        }

        if (s_log.isInfoEnabled())
        {
            s_log.info("fileTransfer: validated parameters");

        }

        try
        {
            if (s_log.isInfoEnabled())
            {
                s_log.info("fileTransfer: source file " + m_sourceFile);
                s_log.info("fileTransfer: destination file " + m_destFile);
                s_log.info("fileTransfer: source command " + m_sourceCommand);
                // Arguments are logged only for a side that has a command.
                if (m_sourceCommand != null && m_sourceArgs != null)
                {
                    s_log.info("Source Args: ");
                    for (int i = 0; i < m_sourceArgs.length; i++)
                    {
                        s_log.info(m_sourceArgs[i]);
                    }
                }

                s_log.info("fileTransfer: destination command " + m_destCommand);
                if (m_destCommand != null && m_destArgs != null)
                {
                    s_log.info("Dest Args: ");
                    for (int i = 0; i < m_destArgs.length; i++)
                    {
                        s_log.info(m_destArgs[i]);
                    }
                }
            }

            // Substitution uses the source target because the input belongs to the source side; a
            // null input stays null.
            if (m_sourceInput != null)
            {
                // sourceInput is over-written with its replaced form
                m_sourceInput = CommandHelper.replaceSpecialParams(manager, m_sourceInput,
                    m_sourceTargetName, m_sourceTargetType);
            }
            if (m_sourceCommand != null)
            {
                // replaceDefaultShell receives a mutable list copy of the arguments, and the array
                // is rebuilt from that list afterwards so any entries the helper adds or changes
                // reach the transfer. With no sourceArgs the list starts empty, so a command-only
                // source ends with a zero-length array rather than null.
                List args = new ArrayList();
                if (m_sourceArgs != null)
                {
                    for (int i = 0; i < m_sourceArgs.length; i++)
                    {
                        args.add(m_sourceArgs[i]);
                    }
                }
                // sourceCommand is over-written with the default shell replaced
               m_sourceCommand = CommandHelper.replaceDefaultShell(manager,
                                               m_sourceCommand,
                                               m_sourceTargetName,
                                               m_sourceTargetType,
                                               args);
               // Sizing the array to the list lets toArray fill and return this same array.
               m_sourceArgs = new String[args.size()];
               m_sourceArgs = (String[]) args.toArray(m_sourceArgs);
            }
            if (m_destCommand != null)
            {
                // Same rebuild as the source side, but against the destination target, so shell
                // defaults come from that target.
                List args = new ArrayList();
                if (m_destArgs != null)
                {
                    for (int i = 0; i < m_destArgs.length; i++)
                    {
                        args.add(m_destArgs[i]);
                    }
                }

                // destCommand is over-written with the default shell replaced
                m_destCommand = CommandHelper.replaceDefaultShell(manager,
                                              m_destCommand,
                                              m_destTargetName,
                                              m_destTargetType,
                                              args);
                m_destArgs = new String[args.size()];
                m_destArgs = (String[]) args.toArray(m_destArgs);
            }
            // Arguments go in the manager's positional order: source and destination targets,
            // source file, command, args, input and credentials, then destination file, command,
            // args and credentials. Swapping two String arguments still compiles but misroutes
            // values.
            manager.requestEMDFileTransfer(
                m_sourceTargetName,
                m_sourceTargetType,
                m_destTargetName,
                m_destTargetType,
                m_sourceFile,
                m_sourceCommand,
                m_sourceArgs,
                m_sourceInput,
                m_sourceUsername,
                m_sourcePassword,
                m_destFile,
                m_destCommand,
                m_destArgs,
                m_destUsername,
                m_destPassword);
            // Out parameters are recorded only after the request returns normally; an SQLException
            // from this step is reported as {3, 7} even though the transfer was already requested.
            this.setTargetOutParameters(manager, commandParameters);
            return new int[] { 5, 0 };
        }
        catch (RemoteOperationException e)
        {
            if (s_log.isInfoEnabled())
            {
                s_log.info("fileTransfer:", e);
            }
            // RemoteOperationException and IOException handling needs the repository
            // CommandManager, so a manager of another class fails this cast with
            // ClassCastException.
            return ((oracle.sysman.emdrep.jobs.CommandManager)manager).handleRemoteOperationException(e);
        }
        catch (CommException e)
        {
            if (s_log.isInfoEnabled())
            {
                s_log.info("fileTransfer:", e);
            }
            // CommException is handled through the SDK interface method, so no cast is needed.
            return manager.handleCommException(e);
        }
        catch (IOException e)
        {
            if (s_log.isInfoEnabled())
            {
                s_log.info("fileTransfer:", e);
            }
            return ((oracle.sysman.emdrep.jobs.CommandManager)manager).handleIOException(e);
        }
        catch (SQLException e)
        {
            if (s_log.isInfoEnabled())
            {
                s_log.info("fileTransfer:", e);
            }
            // Database errors are written to the job output before returning {3, 7}.
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 3, 7 };
        }
    }

    /**
     * Gathers the optional out-parameter names for both targets into two-element arrays, index 0
     * for the source and 1 for the destination; an absent parameter leaves its slot null, so only
     * destTargetNameOutParam set gives names {null, value} and types {null, null}.
     */
    private void setTargetOutParameters(CommandManager manager, HashMap commandParameters)
        throws SQLException
    {
        final String SRC_TARGET_NAME_PARAM = "srcTargetNameOutParam";
        final String SRC_TARGET_TYPE_PARAM = "srcTargetTypeOutParam";
        final String DEST_TARGET_NAME_PARAM = "destTargetNameOutParam";
        final String DEST_TARGET_TYPE_PARAM = "destTargetTypeOutParam";

        String[] targetNameParams = new String[2];
        String[] targetTypeParams = new String[2];
        String srcTargetNameParam = (String)commandParameters.get(SRC_TARGET_NAME_PARAM);
        if (srcTargetNameParam != null)
        {
            targetNameParams[0] = srcTargetNameParam;
        }
        String destTargetNameParam = (String)commandParameters.get(DEST_TARGET_NAME_PARAM);
        if (destTargetNameParam != null)
        {
            targetNameParams[1] = destTargetNameParam;
        }

        String srcTargetTypeParam = (String)commandParameters.get(SRC_TARGET_TYPE_PARAM);
        if (srcTargetTypeParam != null)
        {
            targetTypeParams[0] = srcTargetTypeParam;
        }
        String destTargetTypeParam = (String)commandParameters.get(DEST_TARGET_TYPE_PARAM);
        if (destTargetTypeParam != null)
        {
            targetTypeParams[1] = destTargetTypeParam;
        }
        // Both arrays have length 2 whatever was supplied, so the helper receives source and
        // destination in fixed slots.
        CommandHelper.setTargetOutParameters(manager, targetNameParams, targetTypeParams);
    }

}

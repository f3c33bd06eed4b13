package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * A CVS command run as one session with the server: it finds the root, connects, sends the
 * options, the state of the working files and the arguments, and lets the registered response
 * handlers carry out what the server answers.
 */
public abstract class OCVSCommand {
    public static final OCVSOption OPTION_USE_COMPRESSION = new OCVSOption("-z", OCVSOption.TYPE_CLIENT);
    public static final OCVSOption OPTION_OVERRIDE_CVSROOT = new OCVSOption("-d", OCVSOption.TYPE_CLIENT);
    public static final OCVSOption OPTION_BE_REALLY_QUIET = new OCVSOption("-Q", OCVSOption.TYPE_GLOBAL);
    public static final OCVSOption OPTION_BE_SOMEWHAT_QUIET = new OCVSOption("-q", OCVSOption.TYPE_GLOBAL);
    public static final OCVSOption OPTION_DO_NOT_EXEC_DISK = new OCVSOption("-n", OCVSOption.TYPE_GLOBAL);
    public static final OCVSOption OPTION_DO_NOT_CONVERT_EOLS = new OCVSOption("-E", OCVSOption.TYPE_CLIENT);
    public static final OCVSOption OPTION_USE_OUTPUT_ENCODING = new OCVSOption("-C", OCVSOption.TYPE_CLIENT);

    private final String _requestId;
    private final boolean _useWorkingFiles;
    private Map _environment = Collections.EMPTY_MAP;
    private OCVSResponseRegistry _responseRegistry;

    /**
     * @param requestId the request that runs the command on the server, working on the files named
     *        by the arguments (the working directory without arguments)
     */
    public OCVSCommand(String requestId) {
        this(requestId, true);
    }

    /**
     * @param useWorkingFiles false when the arguments name no working files (e.g. modules)
     */
    public OCVSCommand(String requestId, boolean useWorkingFiles) {
        _requestId = requestId;
        _useWorkingFiles = useWorkingFiles;
    }

    /**
     * @return the name of the command in messages
     */
    public abstract String getCommandId();

    /**
     * @param environment environment variables (CVSROOT, CVS_RSH, CVS_SERVER, CVS_PASSFILE)
     */
    public void setEnvironmentParams(Map environment) {
        _environment = environment;
    }

    protected Map getEnvironmentParams() {
        return _environment;
    }

    public void setResponseRegistry(OCVSResponseRegistry responseRegistry) {
        _responseRegistry = responseRegistry;
    }

    /**
     * Runs the command.
     * 
     * @param io the command's streams
     * @param dir the working directory
     * @param options option map (OCVSOption keys)
     * @param arguments the command's arguments
     * @return the exit code: 0 once the server has answered "ok"
     */
    public int executeCommand(OCVSProcessIO io, File dir, Map options, String[] arguments)
        throws IOException, ParseException, OCVSException, InterruptedException
    {
        OCVSRoot root = createRoot(dir, options);
        OCVSSession session = new OCVSSession(new OCVSSessionIO(io, getCommandId()), dir, root, createConnection(io, root));
        session.setResponseRegistry(_responseRegistry != null ? _responseRegistry : OCVSResponseRegistry.getInstance());
        if (options.containsKey(OPTION_USE_COMPRESSION)) {
            try {
                session.setCompressionLevel(Integer.parseInt((String)options.get(OPTION_USE_COMPRESSION)));
            } catch (NumberFormatException nfe) {
                throw new OCVSClientException("gzip compression level must be between 0 and 9");
            }
        }
        session.setNoExecDisk(options.containsKey(OPTION_DO_NOT_EXEC_DISK));
        session.setNoConvertEOLs(options.containsKey(OPTION_DO_NOT_CONVERT_EOLS));
        session.setEncoding((String)options.get(OPTION_USE_OUTPUT_ENCODING));
        OCVSResource[] resources = _useWorkingFiles ? createResources(dir, arguments) : null;

        session.getConnection().open();
        try {
            session.sendRootEtCetera();
            sendResources(session, options, arguments, resources);
            sendOptions(session, options);
            for (int i = 0; arguments != null && i < arguments.length; ++i) {
                session.sendArgument(arguments[i]);
            }
            // The command runs in the working directory, the last one named.
            session.sendDirectory(".", new OCVSDirectory(dir).constructRemotePath(root.getRepository()));
            new OCVSRequest(_requestId).executeRequest(session);
            sessionFinished(session, options, resources);
        } finally {
            session.getConnection().close();
        }
        return 0;
    }

    /**
     * The root is the one given with -d, else the one the working directory was checked out from,
     * else the CVSROOT environment variable.
     */
    protected OCVSRoot createRoot(File dir, Map options) throws IOException, ParseException, OCVSClientException {
        String rootSpec = (String)options.get(OPTION_OVERRIDE_CVSROOT);
        if (rootSpec == null) {
            String[] lines = OCVSFileUtil.readFileLines(new File(dir, OCVSFileNameConstants.CVSADM_ROOT));
            rootSpec = (lines != null && lines.length > 0) ? lines[0] : (String)_environment.get("CVSROOT");
        }
        if (rootSpec == null) {
            throw new OCVSClientException("No CVSROOT specified!  Please use the `-d' option\nor set the CVSROOT environment variable.");
        }
        return OCVSRoot.parseRootSpec(rootSpec);
    }

    private OCVSConnection createConnection(OCVSProcessIO io, OCVSRoot root) throws IOException {
        String server = (String)_environment.get("CVS_SERVER");
        if (root.isAccessPServer()) {
            return new OCVSPServerConnection((OCVSPServerRoot)root, OCVSPServerConnection.lookupPassword(_environment, root));
        }
        if (root.isAccessSsh2()) {
            OCVSSsh2Root ssh2Root = (OCVSSsh2Root)root;
            OCVSSsh2Connection connection = new OCVSSsh2Connection(root.getUserName(), root.getHostName(), new OCVSUserInfo(root.toString(), io));
            if (ssh2Root.getKey() != null) {
                connection.setKey(ssh2Root.getKey());
            }
            if (ssh2Root.getProxy() != null) {
                connection.setProxy(ssh2Root.getProxy());
            }
            if (ssh2Root.getProxyPort() != null) {
                connection.setProxyPort(Integer.parseInt(ssh2Root.getProxyPort()));
            }
            if (server != null) {
                connection.setServer(server);
            }
            return connection;
        }
        if (server == null) {
            server = "cvs";
        }
        if (root.isAccessExt()) {
            String rsh = (String)_environment.get("CVS_RSH");
            return new OCVSProcessConnection(new String[] {
                rsh != null ? rsh : "ssh", "-l", root.getUserName(), root.getHostName(), server, "server" });
        }
        return new OCVSProcessConnection(new String[] { server, "server" });
    }

    /**
     * @return the working files and directories named by the arguments, or the working directory
     */
    protected OCVSResource[] createResources(File dir, String[] arguments) {
        if (arguments == null || arguments.length == 0) {
            return new OCVSResource[] { new OCVSDirectory(dir) };
        }
        OCVSResource[] resources = new OCVSResource[arguments.length];
        for (int i = 0; i < arguments.length; ++i) {
            resources[i] = OCVSResource.createResource(new File(dir, arguments[i]), arguments[i]);
        }
        return resources;
    }

    /**
     * Sends the global options as Global_option requests and the command options as arguments.
     */
    protected void sendOptions(OCVSSession session, Map options) throws IOException {
        Iterator itr = options.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry option = (Map.Entry)itr.next();
            OCVSOption key = (OCVSOption)option.getKey();
            if (key.getType() == OCVSOption.TYPE_GLOBAL) {
                session.sendGlobalOption(key.getName());
            } else if (key.getType() == OCVSOption.TYPE_ARGUMENT) {
                session.sendArgument(key.getName());
                if (option.getValue() != null) {
                    session.sendArgument((String)option.getValue());
                }
            }
        }
    }

    /**
     * Sends the log message read from a file (option -F) as the -m option.
     */
    protected void sendLogMessageFile(OCVSSession session, String fileName) throws IOException {
        if (fileName == null) {
            return;
        }
        File file = new File(fileName);
        if (!file.isAbsolute()) {
            file = new File(session.getWorkingDirectory(), fileName);
        }
        session.sendArgument("-m");
        session.sendArgument(new String(Files.readAllBytes(file.toPath())));
    }

    /**
     * Tells the server the state of the working files, if the command works on them.
     */
    protected void sendResources(OCVSSession session, Map options, String[] arguments, OCVSResource[] resources)
        throws IOException, ParseException, OCVSException
    {
        if (resources == null) {
            return;
        }
        OCVSFileStateVisitor visitor = new OCVSFileStateVisitor();
        initializeResourceVisitor(visitor, options);
        visitor.visit(session, resources);
    }

    protected void initializeResourceVisitor(OCVSFileStateVisitor visitor, Map options) {
        initializeBaseResourceVisitor(visitor, options);
    }

    protected void initializeBaseResourceVisitor(OCVSBaseResourceVisitor visitor, Map options) {
        visitor.setRecursive(!containsOption(options, "-l"));
    }

    /**
     * Called after the server has answered "ok", for the work left to the client.
     */
    protected void sessionFinished(OCVSSession session, Map options, OCVSResource[] resources) throws IOException, ParseException, OCVSException {
    }

    /**
     * @return true if an option of that name was given
     */
    protected static boolean containsOption(Map options, String name) {
        Iterator itr = options.keySet().iterator();
        while (itr.hasNext()) {
            if (((OCVSOption)itr.next()).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}

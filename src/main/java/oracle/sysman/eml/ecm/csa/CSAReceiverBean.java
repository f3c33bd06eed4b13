/*
 * Stores one posted collection result as an XML file in a receive directory, then prunes that
 * directory. init must run first: it reads the sessionID, status and data parameters, resolves the
 * output directory and log file, and records the IP check. processPost writes the data to a pCSA
 * placeholder, optionally runs a configured script on it, renames it to a CSA or fCSA file and
 * returns an integer code. processPost also sets the directory File that cleanDir lists; without
 * it, cleanDir's listing fails and is only logged.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CSAReceiverBean extends BaseCSAApplicationBean {
    /**
     * Default log name inside the output directory, used when the csa receiverLog init parameter
     * is empty. It ends in .log, so cleanDir never counts it as an output file despite the CSA
     * prefix.
     */
    private static String LOG_FILE_NAME = "CSAreceiver.log";
    /**
     * Assigned only in processPost; isInOutputDir and cleanDir both read it, so neither works
     * before that assignment.
     */
    private File m_outputDirFile = null;
    private boolean m_outputEnabled = true;
    private boolean m_passed = false;
    private int m_maxOutputFiles = 100;
    /**
     * Limit in KiB on the posted data, compared with the byte count divided by 1024; stays 100
     * when maxFileSize does not parse.
     */
    private int m_maxFileSize = 100;
    private String m_script = "";
    private String m_data = "";
    private String m_statusString = "";
    private String m_sessionID = "";
    public static final int SUCCESS_CODE = 0;
    public static final int OUTPUT_DIR_ERR_CODE = 1;
    public static final int RENAME_FAILED_CODE = 2;
    public static final int FILE_TOO_BIG_CODE = 3;
    public static final int NO_SESSIONID_CODE = 4;
    public static final int UNKNOWN_ERR_CODE = 5;
    public static final int SCRIPT_FAILED_CODE = 6;

    /**
     * Reads and discards each line of one script output stream, so the pipe never fills; an
     * IOException just ends the thread.
     */
    class StreamProcessor extends Thread {
        InputStream is;
        String type;

        StreamProcessor(InputStream ins, String type) {
            this.is = ins;
            this.type = type;
        }

        public void run() {
            try {
                InputStreamReader isr = new InputStreamReader(this.is);
                BufferedReader br = new BufferedReader(isr);
                String line = "";
                // drain the stream so the child process does not block
                while ((line = br.readLine()) != null) {
                }
                br.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Sets UTF-8 before any getParameter call, because the setting has no effect once parameters
     * are read. A failure there is kept and logged only after the log file path and debug flag are
     * set.
     */
    public void init(ServletContext context, HttpServletRequest request, HttpServletResponse response) {
        this.m_context = context;
        this.m_request = request;
        this.m_response = response;
        this.m_params = new HashMap();
        this.m_customItemsFromURL = new HashMap();
        this.m_customItems = new HashMap();
        Exception encodingEx = null;
        try {
            this.m_request.setCharacterEncoding("UTF-8");
        } catch (Exception e) {
            encodingEx = e;
        }
        String appIDURL = this.m_request.getParameter("application");
        this.m_sessionID = this.m_request.getParameter("sessionID");
        this.m_statusString = this.m_request.getParameter("status");
        this.m_data = this.m_request.getParameter("data");

        getParamsFromContext(appIDURL);
        getOutputDir();
        String fileSep = System.getProperty("file.separator");
        if ((this.m_outputDir != null) && (!this.m_outputDir.equals(""))) {
            // Rebases the path onto the ORACLE_HOME JVM system property: with separator / and
            // ORACLE_HOME /u01/oh, %ORACLE_HOME%/csa/out keeps what follows the first separator,
            // csa/out, and becomes /u01/oh/csa/out.
            if (this.m_outputDir.startsWith("%ORACLE_HOME%" + fileSep)) {
                String oHome = System.getProperty("ORACLE_HOME");
                String path = this.m_outputDir.substring(this.m_outputDir.indexOf(fileSep) + 1);

                if (!oHome.endsWith(fileSep))
                    oHome = oHome + fileSep;
                this.m_outputDir = (oHome + path);
            }
        } else {
            this.m_outputDir = context.getRealPath("/");
        }

        // A trailing separator is needed because every later path is built by plain concatenation,
        // such as m_outputDir + CSAreceiver.log.
        if (!this.m_outputDir.endsWith(fileSep)) {
            this.m_outputDir += fileSep;
        }

        this.m_logFile = context.getInitParameter("csa receiverLog");
        if ((this.m_logFile == null) || (this.m_logFile.equals(""))) {
            this.m_logFile = (this.m_outputDir + LOG_FILE_NAME);
        }

        String debugMode = context.getInitParameter("csa debugMode");
        if ((debugMode != null) && (debugMode.equals("true")))
            this.m_debug = true;

        Date currDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ts = sdf.format(currDate);
        logLine("**************CSA Receiver started at " + ts + "*****");
        if (encodingEx != null) {
            logEx(encodingEx);
        }

        this.m_isIPAddressAllowed = checkIPAddress();
    }

    /**
     * Returns 0 on success or when outputEnabled is exactly false, 1 for directory problems, 2
     * when the rename fails, 3 for oversized data, 4 for a missing or rejected session ID, 5 for
     * any other exception. A failed script is only logged and still yields 0.
     */
    public int processPost(ServletContext context, HttpServletRequest request, HttpServletResponse response) {
        String fileSep = System.getProperty("file.separator");
        long phfMaxAge = 86400L;
        boolean scriptFailed = false;

        String outputEnabled = resolveParam("outputEnabled");
        if ((outputEnabled != null) && (!outputEnabled.equals("")) &&
                (outputEnabled.equals("false"))) {
            return 0;
        }
        try {
            request.setCharacterEncoding("UTF-8");
        } catch (Exception e) {
            logEx(e);
        }
        if ((this.m_outputDir == null) || (this.m_outputDir.equals(""))) {
            logLine("Receive File Directory not specified");
            return 1;
        }
        try {
            this.m_maxOutputFiles = Integer.parseInt(resolveParam("maxOutputFiles"));
        } catch (Exception e) {
            logLine("Warning: specified value for maxOutputFiles larger than maximum value for integer in Java. Using default value of 100");
        }

        try {
            this.m_maxFileSize = Integer.parseInt(resolveParam("maxFileSize"));
        } catch (Exception e) {
            logLine("Warning: specified value for maxOutputFiles larger than maximum value for integer in Java. Using default value of 100");
        }

        this.m_script = context.getInitParameter("csa script");
        logLine("Max output files is " + this.m_maxOutputFiles);
        logLine("Max file size is " + this.m_maxFileSize);
        logLine("Post-processing script is " + this.m_script);
        try {
            this.m_outputDirFile = new File(this.m_outputDir);
            // A missing directory is created with all parents; an existing one must be readable
            // and writable, or 1 is returned before any file is touched.
            if (!this.m_outputDirFile.exists()) {
                if (!this.m_outputDirFile.mkdirs()) {
                    logLine("Cannot create output directory");
                    return 1;
                }
            } else if ((!this.m_outputDirFile.canRead()) || (!this.m_outputDirFile.canWrite())) {
                logLine("Cannot read and write output directory");
                return 1;
            }

            if ((this.m_sessionID != null) && (!this.m_sessionID.equals(""))) {
                logLine("session ID is " + this.m_sessionID);
                // Bytes in the platform default charset, truncated to whole KiB: 103423 bytes is
                // 100 and passes a limit of 100, while 150000 bytes is 146 and returns 3. A null
                // data parameter ends in the outer catch with 5.
                int byteLength = this.m_data.getBytes().length;
                if (byteLength / 1024 > this.m_maxFileSize) {
                    logLine("File is too big - size is " + byteLength / 1024);
                    return 3;
                }

                boolean passed = true;
                String dtdFile = "";
                String outputFile = "";
                // A status starting with failed selects the fCSA prefix: session 42 gives
                // fCSA42.xml, otherwise CSA42.xml. A null status ends in the outer catch with 5.
                if (this.m_statusString.startsWith("failed")) {
                    passed = false;
                    outputFile = this.m_outputDir + "fCSA" + this.m_sessionID + ".xml";
                } else {
                    outputFile = this.m_outputDir + "CSA" + this.m_sessionID + ".xml";
                }

                String phFile = this.m_outputDir + "pCSA" + this.m_sessionID + ".xml";

                // Both names are checked before any write because the session ID is spliced into
                // the path. A value such as x/y puts the file under a CSAx subdirectory, whose
                // parent is not the output directory, so 4 is returned.
                if (!isInOutputDir(outputFile) || !isInOutputDir(phFile)) {
                    logLine("Invalid session ID " + this.m_sessionID);
                    return 4;
                }

                File placeHolder = new File(phFile);
                placeHolder = new File(outputFile);

                PrintWriter fpw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(phFile), "UTF-8"));

                fpw.write(this.m_data);
                fpw.close();

                if ((this.m_script != null) && (!this.m_script.equals(""))) {
                    logLine("Attempting to run post-processing script");

                    int status = -1;
                    // The placeholder path is the script's only argument; the array form of exec
                    // passes it as one argument without shell parsing.
                    String[] commands = new String[2];
                    commands[0] = this.m_script;
                    commands[1] = phFile;
                    try {
                        Process proc = Runtime.getRuntime().exec(commands);

                        CSAReceiverBean.StreamProcessor errProcessor = new CSAReceiverBean.StreamProcessor(proc.getErrorStream(), "error");

                        CSAReceiverBean.StreamProcessor outProcessor = new CSAReceiverBean.StreamProcessor(proc.getInputStream(), "out");

                        // Both readers start before waitFor, so neither pipe can stall the script
                        // while this thread waits.
                        outProcessor.start();
                        errProcessor.start();

                        try {
                            status = proc.waitFor();
                            logLine("script status is " + status);
                        } catch (InterruptedException e) {
                            logLine("Script interrupted");
                            scriptFailed = true;
                        }

                        // status stays -1 after an interrupt, so an interrupt and a non-zero exit
                        // both mark the script as failed.
                        if (status != 0) {
                            scriptFailed = true;
                        }

                    } catch (Exception e) {
                        logLine("exception running script");
                        logEx(e);
                        scriptFailed = true;
                    }
                }

                // The rename runs even after a failed script. If it fails, 2 is returned and the
                // pCSA file stays until cleanDir removes it a day later.
                try {
                    placeHolder = new File(phFile);
                    if (!placeHolder.renameTo(new File(outputFile))) {
                        logLine("Error: could not delete placeholder file " + phFile);

                        return 2;
                    }
                } catch (Exception e) {
                    return 2;
                }

                if (scriptFailed) {
                    logLine("Error: script failed on file " + phFile);
                }

                return 0;
            }
            logLine("no session ID specified");

            return 4;
        } catch (Exception e) {
            logEx(e);
        }
        return 5;
    }

    /**
     * Canonical resolution collapses . and .. segments and symbolic links. The path is accepted
     * only when its direct parent equals the canonical output directory, so files in
     * subdirectories are rejected.
     */
    private boolean isInOutputDir(String fileName) throws IOException {
        File parent = new File(fileName).getCanonicalFile().getParentFile();
        return (parent != null) && parent.equals(this.m_outputDirFile.getCanonicalFile());
    }

    /**
     * Deletes pCSA*.xml placeholders at least 86400 seconds old and counts CSA*.xml and fCSA*.xml
     * files. When that count exceeds m_maxOutputFiles, only the file with the oldest modification
     * time is deleted: with a limit of 100 and 103 files, one call leaves 102. Any exception,
     * including a null listing, is logged.
     */
    public void cleanDir() {
        logLine("Attempting to clean receive file directory");
        long phfMaxAge = 86400L;
        try {
            String[] fileList = this.m_outputDirFile.list();
            boolean outFilesExist = false;
            int numOutputFiles = 0; int fileIdx = 0;
            File currFile = null;
            String currFileName = null;
            long currAge = 0L;
            long oldest = System.currentTimeMillis();
            int oldestIdx = 0;
            String oldestName = "";
            for (fileIdx = 0; fileIdx < fileList.length; fileIdx++) {
                currFileName = fileList[fileIdx];
                // Names other than CSA*.xml or fCSA*.xml come here, and only pCSA*.xml
                // placeholders among them are touched; other files, such as the log, stay.
                if ((!currFileName.startsWith("CSA")) && (!currFileName.startsWith("fCSA")) || 
                        (!currFileName.endsWith(".xml"))) {

                    if ((currFileName.startsWith("pCSA")) && 
                            (currFileName.endsWith(".xml"))) {
                        currFile = new File(this.m_outputDir + currFileName);
                        if (currFile.isFile()) {
                            long msLastMod = currFile.lastModified();

                            long currTS = System.currentTimeMillis();
                            if (currTS - msLastMod >= phfMaxAge * 1000L)
                                currFile.delete();
                        }
                    }
                } else {
                    try {
                        currFile = new File(this.m_outputDir + currFileName);
                        currAge = currFile.lastModified();

                        if (currAge < oldest) {
                            oldest = currAge;
                            oldestIdx = fileIdx;
                            oldestName = currFileName;
                        }
                        numOutputFiles++;
                    } catch (Exception e) {
                        logLine("Exception while checking file");
                        logEx(e);
                    }
                }
            }
            if (numOutputFiles > this.m_maxOutputFiles)
                try {
                    currFile = new File(this.m_outputDir + oldestName);
                    if (!currFile.delete()) {
                        logLine("Error: could not delete oldest output file" + this.m_outputDir + oldestName);
                    }
                } catch (Exception e) {
                    logLine("Exception while trying to delete file" + this.m_outputDir + oldestName);

                    logEx(e);
                }
        } catch (Exception e) {
            logLine("Exception while cleaning receive file directory");
            logEx(e);
        }
    }
}

/*
 * Builds a map of the process environment by running an external command and parsing its
 * "NAME=value" output lines. getEnvironmentVariableMap is the entry point. On first use it calls
 * readEnvironmentVariables, which picks the command for the platform with isWindows and
 * createWin32CommandArray. The parsed map is cached in a static field and handed out as a
 * read-only view, so the command runs at most once after a successful read.
 */
package oracle.ocvs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers for reading the process environment by running "set" (Windows) or "env" and parsing
 * its output.
 */
public class OCVSRuntimeUtil {
    private static final String SH = "sh";

    /**
     * Cache filled only by a readEnvironmentVariables call that finishes without error; it stays
     * null until then, which is what makes getEnvironmentVariableMap retry.
     */
    private static Map _environmentVariables;

    /**
     * On an IOException the error is printed and an empty map is returned without caching, so the
     * next call runs the command again.
     */
    public static final Map getEnvironmentVariableMap() {
        if (_environmentVariables == null) {
            try {
                readEnvironmentVariables();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return Collections.EMPTY_MAP;
            }
        }
        return Collections.unmodifiableMap(_environmentVariables);
    }

    /**
     * Only a platform whose file separator is a backslash counts as Windows.
     */
    final static boolean isWindows() {
        return File.separatorChar == '\\';
    }

    /**
     * Fills a local map and assigns it to the cache only after the whole output has been read, so
     * a failure part-way never leaves a half-filled map cached.
     */
    private static final void readEnvironmentVariables() throws IOException {
        String[] cmdArray = { "set" };
        File scriptFile = null;
        Process process = null;
        BufferedReader br = null;
        Map environmentVariables = new HashMap();
        // Windows runs "set" through cmd.exe /c. Elsewhere "env" is written to a temporary
        // script and run with sh, as the "set" of some sh quotes the values.
        if (isWindows()) {
            cmdArray = createWin32CommandArray(cmdArray);
        } else {
            scriptFile = OCVSFileUtil.createTempFile(SH);
            OCVSFileUtil.writeFileLines(scriptFile, new String[] { "env" });
            cmdArray = new String[] { SH, scriptFile.getAbsolutePath() };
        }
        try {
            process = Runtime.getRuntime().exec(cmdArray);
            br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = br.readLine()) != null) {
                int i = line.indexOf('=');
                // Skips lines with no '=', a leading '=' (empty name) or a trailing '=' (empty
                // value); for "PATH=/usr/bin" i is 4, giving name "PATH" and value "/usr/bin".
                if ((i > 0) && (i < line.length() - 1)) {
                    String name = line.substring(0, i);
                    String value = line.substring(i + 1).trim();
                    // A name containing a space, or a value that trims to empty, is dropped. Names
                    // are upper-cased, so "Path" and "PATH" share one key and the later line wins.
                    if ((name.indexOf(' ') < 0) && (value.equals("") == false)) {
                        environmentVariables.put(name.toUpperCase(), value);
                    }
                }
            }
        } finally {
            // Cleanup runs on success and failure alike: the temporary script is removed, the
            // child process is destroyed and the reader is closed.
            if (scriptFile != null) {
                scriptFile.delete();
            }
            if (process != null) {
                process.destroy();
            }
            if (br != null) {
                br.close();
            }
        }
        _environmentVariables = environmentVariables;
    }

    /**
     * Prefixes the command for cmd.exe, for example {"set"} becomes {"cmd.exe", "/c", "set"}.
     */
    private static final String[] createWin32CommandArray(String[] cmdArray) {
        String[] cmdArray2 = new String[cmdArray.length + 2];
        int i = 0;
        cmdArray2[i++] = "cmd.exe";
        cmdArray2[i++] = "/c";
        System.arraycopy(cmdArray, 0, cmdArray2, i, cmdArray.length);
        return cmdArray2;
    }

    /**
     * Private, so the class is only used through its static members.
     */
    private OCVSRuntimeUtil() {
        super();
    }

}

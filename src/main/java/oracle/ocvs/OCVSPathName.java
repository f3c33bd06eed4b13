package oracle.ocvs;

import java.io.File;

/**
 * The "pathname" of a server response: a local directory, relative to the working directory, and a
 * repository name, which ends with a separator when it names a directory.
 */
public class OCVSPathName {
    private static final char SEPARATOR = '/';

    private final String _localDir;
    private final String _remotePath;

    /**
     * @param localDir local directory, such as "./" or "mod/sub/"
     * @param remotePath absolute repository name of a file, or of a directory with a trailing
     *        separator
     */
    public OCVSPathName(String localDir, String remotePath) {
        String dir = trimServerSeparators(localDir);
        while (dir.startsWith("./")) {
            dir = dir.substring(2);
        }
        _localDir = dir.equals("") ? "." : dir;
        _remotePath = remotePath;
    }

    /**
     * @param rootRepository the repository of the CVS root, which a relative repository name (as
     *        newer servers send) is resolved against
     */
    public OCVSPathName(String localDir, String remotePath, String rootRepository) {
        this(localDir, isAbsolute(remotePath) ? remotePath :
            trimServerSeparators(rootRepository) + SEPARATOR + remotePath);
    }

    public boolean isDirectory() {
        return _remotePath.endsWith(String.valueOf(SEPARATOR));
    }

    /**
     * @return the local file or directory
     */
    public File constructFile(File workingDirectory) {
        File dir = _localDir.equals(".") ? workingDirectory : new File(workingDirectory, _localDir);
        return isDirectory() ? dir : new File(dir, extractServerPathFileName(_remotePath));
    }

    /**
     * @param rootPath repository path of the working directory
     * @return the directory that holds this file or directory, or null when that is the working
     *         directory or lies outside <code>rootPath</code>
     */
    public OCVSPathName constructParentPathName(String rootPath) {
        String remoteParent = extractServerPathParent(_remotePath);
        if (!isDirectory()) {
            return _localDir.equals(".") ? null : new OCVSPathName(_localDir, remoteParent + SEPARATOR);
        }
        String localParent = extractServerPathParent(_localDir);
        if (localParent == null || remoteParent == null ||
            !remoteParent.startsWith(trimServerSeparators(rootPath) + SEPARATOR)) {
            return null;
        }
        return new OCVSPathName(localParent, remoteParent + SEPARATOR);
    }

    /**
     * @param rootPath repository path of the working directory
     * @return the repository name relative to <code>rootPath</code>, or null if it is not below it
     */
    public String extractRemotePath(String rootPath) {
        String remotePath = trimServerSeparators(_remotePath);
        String prefix = trimServerSeparators(rootPath) + SEPARATOR;
        return remotePath.startsWith(prefix) ? remotePath.substring(prefix.length()) : null;
    }

    /**
     * @return the path without its last name, or null for a single name
     */
    public static final String extractServerPathParent(String path) {
        path = trimServerSeparators(path);
        int i = path.lastIndexOf(SEPARATOR);
        if (i < 0) {
            return null;
        }
        return i > 0 ? path.substring(0, i) : String.valueOf(SEPARATOR);
    }

    public static final String extractServerPathFileName(String path) {
        path = trimServerSeparators(path);
        return path.substring(path.lastIndexOf(SEPARATOR) + 1);
    }

    /**
     * Removes all trailing separators.
     */
    public static final String trimServerSeparators(String path) {
        int end = path.length();
        while (end > 0 && path.charAt(end - 1) == SEPARATOR) {
            --end;
        }
        return path.substring(0, end);
    }

    private static boolean isAbsolute(String path) {
        return path.startsWith(String.valueOf(SEPARATOR)) || path.matches("\\p{Alpha}:.*");
    }
}

package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

/**
 * A directory of a working directory. A managed directory has the administrative directory CVS/,
 * whose Repository file names its repository directory.
 */
public class OCVSDirectory extends OCVSResource {
    /**
     * @param file the working directory itself, whose local path is "."
     */
    public OCVSDirectory(File file) {
        super(file, ".");
    }

    public OCVSDirectory(File file, String localPath) {
        super(file, localPath);
    }

    public void acceptVisitor(OCVSSession session, OCVSResourceVisitor visitor) throws IOException, ParseException, OCVSClientException {
        visitor.visitDirectory(session, this);
    }

    public boolean isDirectory() {
        return true;
    }

    public static final boolean isManaged(File directoryFile) {
        return new File(directoryFile, OCVSFileNameConstants.CVSADM).isDirectory();
    }

    /**
     * @return the first line of CVS/Repository, or null if there is none
     */
    public String readRepository() throws IOException {
        String[] lines = OCVSFileUtil.readFileLines(new File(getFile(), OCVSFileNameConstants.CVSADM_REP));
        return (lines != null && lines.length > 0) ? lines[0] : null;
    }

    /**
     * A managed directory takes its repository path from CVS/Repository, which may be relative to
     * <code>rootPath</code>; others are placed below their parent.
     */
    public String constructRemotePath(String rootPath) throws IOException {
        String repository = readRepository();
        if (repository == null) {
            return super.constructRemotePath(rootPath);
        }
        if (repository.startsWith("/") || repository.matches("\\p{Alpha}:.*")) {
            return repository;
        }
        return repository.equals(".") ? rootPath : rootPath + '/' + repository;
    }
}

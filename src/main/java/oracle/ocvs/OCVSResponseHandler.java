package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Handler for CVS server response.
 */
public abstract class OCVSResponseHandler
{
    /**
     * Method to get the response identifier.
     * 
     * @return the response identifier that the receiver can deal with
     */
    public abstract String getResponseId();
    
    /**
     * Method to perform biz job for a CVS server response.
     * @param session client session
     * @param argument of the server response
     * @throws IOException if an I/O error occurred
     * @throws ParseException if parsing error occurred
     */
    public abstract void handleResponse(
        OCVSSession session, String argument)
    	throws IOException, ParseException, OCVSClientException;

    /**
     * Method to ask whether exec system call should be performed or not. 
     * It is used to deal with non exec disk.
     * @param session client session
     * @return true: the receiver CVS client does not exec system calls
     */
    protected boolean isNoExecDisk(OCVSSession session)
    {
        // The default follows the session setting; subclasses may override it so their response is
        // handled even on a no-exec disk.
        return session.isNoExecDisk();
    }
    
    /**
     * Method to receive path name of the server response argument.
     * 
     * @param session client session
     * @param localDir local directory of the path name
     * @return path name
     * @throws IOException if an I/O error occurred
     */
    protected OCVSPathName receivePathName(
        OCVSSession session, String localDir)
    	throws IOException
    {
        // Reads the next line from the server as the path (a name relative to the root is made
        // absolute), then refuses it if it resolves outside the working directory.
        OCVSPathName pathName = new OCVSPathName(localDir, session.receiveLine(),
            session.getRoot().getRepository());
        checkWithinWorkingDirectory(session.getWorkingDirectory(),
            pathName.constructFile(session.getWorkingDirectory()));
        return pathName;
    }

    /**
     * Method to create required directories for creating files.
     * 
     * @param session client session
     * @param pathName path name of the destination file
     * @throws IOException if an I/O error occurred
     * @throws ParseException if an CVS/Entries file does not have correct
     * format
     */
    protected void createDirectoryStructure(
            OCVSSession session, OCVSPathName pathName)
    	throws IOException, ParseException, OCVSClientException
    { 
        // Ends the recursion once the walk climbs past the top of the path.
        if (pathName == null) {
            return;
        }
       
        OCVSDirectory directory = new OCVSDirectory(session.getWorkingDirectory());    
        String rootPath = 
            directory.constructRemotePath(session.getRoot().getRepository());
        
        // A file path is swapped for its parent, so only directories are created here.
        if (!pathName.isDirectory()) {
            pathName = pathName.constructParentPathName(rootPath);
        }
        if (pathName == null) {
            return;
        }

        File currentDirFile = pathName.constructFile(
            session.getWorkingDirectory());
        // Checked before mkdirs, so a server path such as "../x" never creates anything outside
        // the working directory.
        checkWithinWorkingDirectory(session.getWorkingDirectory(),
            currentDirFile);
            
        if (!currentDirFile.exists()) {
            if (!currentDirFile.mkdirs()) {
                throwMakeDirectoryException(currentDirFile.getPath());
            }
        }
        
        // Parents are set up before this directory gets its own CVS admin files, so a parent's
        // CVS/Repository can be read when building the child's repository path.
        createDirectoryStructure(session, pathName.constructParentPathName(
            					 rootPath));
        
        // A directory that already has CVS/ is left as it is, so its admin files are never
        // overwritten.
        if (OCVSDirectory.isManaged(currentDirFile)) {
            // CVS/ is there already.
            return;
        }     
        
        File adminDirFile = new File(currentDirFile, "CVS");
        
        // mkdir rather than mkdirs: the containing directory exists by this point, and failure is
        // reported as an IOException.
        if (!adminDirFile.mkdir()) {
            throwMakeDirectoryException(adminDirFile.getPath());
        }
        String repositoryPath = pathName.extractRemotePath(rootPath);
        if (repositoryPath == null) {
            repositoryPath = ".";
        }
        
        createAdministrativeFiles(currentDirFile, 
            	    createRepositoryPath(directory, repositoryPath),
                    session.getRoot().getRootSpec());
        // Entry type 1 denotes a directory entry.
        writeEntry(currentDirFile, new OCVSEntry("",
		1, currentDirFile.getName()));
    }

    /**
     * Method to update entry from the entry line sent by the server. It
     * parses the server response to an Entry object and passes it to
     * {@link #writeEntry(File, OCVSEntry)}.
     * 
     * @param dataFile data file
     * @param newEntriesLine new entry line sent back from server: may be null,
     *                       in which case the entry is removed
     * @throws IOException if an I/O error occurred
     * @throws ParseException if <code>newEntriesLine</code> cannot be well
     *                        parsed as Entry
     */
    protected void updateEntry(File dataFile, String newEntriesLine)
    	throws IOException, ParseException
    {
        OCVSFile file = new OCVSFile(dataFile);
        // A null line removes the file's entry instead of parsing one.
        writeEntry(dataFile, newEntriesLine != null ? 
            createEntry(file, OCVSEntry.parseEntrySpec(newEntriesLine)) : null);
    }
    
    /**
     * Method to create entry, the actual client-side entry line to be written
     * into CVS/Entries. We do this because the OCVSEntry created from server
     * response may not be used directly as the client-side entry. The actual
     * difference is the timestamp field. We cannot simply use timestamp from
     * server: CVS client understands this value differently from server.
     * 
     * @param file the current file
     * @param entry entry generated from server response
     * @return entry for client-side use
     */
    protected OCVSEntry createEntry(OCVSFile file, OCVSEntry entry)
    {
        OCVSEntry clientEntry = new OCVSEntry(entry);
        String version = entry.getVersion();

        // An empty version, or one starting with "0" or "-", gets "dummy timestamp" instead of the
        // local file time.
        if (version.equals("") || version.startsWith("0") ||
            version.startsWith("-")) {
            // These are special cases which should use
            // "dummy timestamp".
            clientEntry.setTimestamp("dummy timestamp");
        } else {
            // The default value: use the timestamp of the local file.
            clientEntry.setTimestamp(file.createTimestamp());
        }
        
        return clientEntry;
    }
    
    /**
     * Method to write the passed-in entry into CVS/Entries, replacing any
     * existing entry for the same file.
     * Note that if the passed-in <code>newEntry</code> is null, the entry is
     * removed from CVS/Entries.
     * 
     * @param dataFile data file
     * @param newEntry Entry object: may be null, which means the entry is
     *                 removed from CVS/Entries
     * @throws IOException if an I/O error occurred
     * @throws ParseException CVS/Entries file does not have correct format
     */
    protected void writeEntry(File dataFile, OCVSEntry newEntry)
    	throws IOException, ParseException
    {
    	File entriesFile = new File(
            dataFile.getParentFile(), OCVSFileNameConstants.CVSADM_ENT);
    	// With no CVS/ directory beside the file, nothing is written and no error is raised.
    	if (!entriesFile.getParentFile().exists()) {
    	    return;
    	}
        String[] entriesData = OCVSFileUtil.readFileLines(entriesFile);
        
        // Keep every existing entry except the one for this file.
        Collection newEntries = new ArrayList();
        for (int i = 0; (entriesData != null) && (i < entriesData.length);
                 ++i) {
            OCVSEntry entry = OCVSEntry.parseEntrySpec(entriesData[i]);
            // Matching by name drops every existing line for this file, so duplicates collapse and
            // the new entry is added last.
            if (!entry.getUser().equals(dataFile.getName())) {
                newEntries.add(entry.getEntrySpec());
            } 
        }
        // A null entry means the file's line is just dropped.
        if (newEntry != null) {
            newEntries.add(newEntry.toString());
        }
                
        OCVSFileUtil.writeFileLines(
            entriesFile,
            (String[])newEntries.toArray(new String[0]));
    }
    
    /**
     * Method to delete a file.
     * 
     * @param dataFile data file
     * @throws IOException if the passed-in file cannot be deleted
     */
    protected void deleteFile(File dataFile)
    	throws IOException
    {
        if (dataFile.exists()) {
            // A missing file counts as already deleted; only a failed delete throws.
            if (!dataFile.delete()) {
                throw new IOException(
                    MessageFormat.format("cannot delete {0}", 
                        dataFile.getPath()));
            }
        }    
    }
    
    /**
     * Method to generate repository path for a <DIR> item
     * 
     * @param directory the parent directory
     * @param repositoryPath DIR name
     * @return repository path for the DIR item
     * @throws IOException if an I/O error occurred
     */
    private String createRepositoryPath(
        OCVSDirectory directory, 
        String repositoryPath)
    	throws IOException
    {
        String repositoryPathPrefix = directory.readRepository();
        
        StringBuffer repositoryPathBuffer = new StringBuffer();
        // With no parent CVS/Repository, the path is used bare; otherwise, for example, "proj" +
        // "sub" gives "proj/sub".
        if (repositoryPathPrefix != null) {
            repositoryPathBuffer.append(repositoryPathPrefix);
            repositoryPathBuffer.append('/');
        }
        repositoryPathBuffer.append(repositoryPath);
        
        return repositoryPathBuffer.toString();
    }
    
    /**
     * Method to generate administrative files CVS/Entries, CVS/Repository, and
     * CVS/Root
     * 
     * @param directoryFile the directory that needs administrative files
     * @param repositoryPath repository path generated
     * @param root the CVS root specification
     * @throws IOException if an I/O error occurred
     */
    private void createAdministrativeFiles(
        File directoryFile, 
        String repositoryPath,
        String root)
    	throws IOException
    {
        // CVS/Entries
        OCVSFileUtil.writeFileLines(new File(
            directoryFile, OCVSFileNameConstants.CVSADM_ENT), 
                new String[]{});
        
        // CVS/Repository
        OCVSFileUtil.writeFileLines(new File(
            directoryFile, OCVSFileNameConstants.CVSADM_REP), 
                new String[]{repositoryPath});
        
        // CVS/Root
        OCVSFileUtil.writeFileLines(new File(
            directoryFile, OCVSFileNameConstants.CVSADM_ROOT), 
                new String[]{root});
    }
    
    /**
     * Method to ensure that a file named by the server lies within the
     * working directory.
     * 
     * @param workingDirectory the working directory
     * @param file the file named by the server
     * @throws IOException if the file lies outside the working directory
     */
    private static void checkWithinWorkingDirectory(
        File workingDirectory, File file)
    	throws IOException
    {
        // Canonical paths resolve ".." and symbolic links before the comparison; a null working
        // directory means the current directory.
        String base = (workingDirectory != null ?
            workingDirectory : new File(".")).getCanonicalPath();
        String path = file.getCanonicalPath();
        // The separator suffix stops "/work2" passing as inside "/work"; the base itself is
        // allowed through the equals test.
        String prefix = base.endsWith(File.separator) ?
            base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException(MessageFormat.format(
                "invalid path name from server: {0}", file.getPath()));
        }
    }
    
    /**
     * Method to throw IOException to indicate we cannot make directory.
     * 
     * @param directoryName the directory that the client cannot make
     * @throws IOException always
     */
    private void throwMakeDirectoryException(String directoryName)
    	throws IOException
    {
        throw new IOException(MessageFormat.format(
                "cannot create directory {0}", directoryName));
    }
}

package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

/**
 * The object to represent a file or a directory.
 */
public abstract class OCVSResource
{
    private final File _file;
    private final String _localPath;
    private OCVSEntry _entry;
    
    /**
     * Constructor.
     * 
     * The local file name serves as its pathname.
     * 
     * @param file file or directory object
     */
    public OCVSResource(File file)
    {
        // Only the file's own name is the local path, so a resource built this way has no parent
        // path to walk up.
        this(file, file.getName());
    }

    /**
     * Constructor.
     * 
     * @param file file or directory object
     * @param localPath pathname
     */
    public OCVSResource(File file, String localPath)
    {
        _file = file;
        _localPath = localPath;        
    }
    
    /**
     * Method to accept a visitor for the file or directory.
     * 
     * @param session client session
     * @param visitor the visitor
     */
    public abstract void acceptVisitor(
        OCVSSession session, OCVSResourceVisitor visitor)
    	throws IOException, ParseException, OCVSClientException;
    
    /**
     * Method to get a file or directory object.
     * 
     * @return the file or directory object
     */
    public File getFile()
    {
        return _file;
    }
    
    /**
     * Method to get the pathname of the file or directory.
     * 
     * @return file or directory pathname
     */
    public String getLocalPath()
    {
        return _localPath;
    }
    
    /**
     * Method to return a cached copy of the entry corresponding to the file
     * or directory.
     */
    public OCVSEntry getCachedEntry()
    {
        return _entry;
    }
    
    /**
     * Method to read the entry corresponding to the file or directory.
     * 
     * @return entry for file or directory pathname
     * @exception IOException if an I/O error occurred
     * @exception ParseException if the CVS/Entries is not well-formed
     */
    public OCVSEntry readEntry() throws IOException, ParseException
    {
        _entry = readEntryImpl();
        return getCachedEntry();
    }
    
    /**
     * Method to construct parent directory.
     * 
     * @return parent directory, or null if the receiver is root directory
     */
    public OCVSDirectory constructParentDirectory()
    {
        // "." marks the working-directory root, which has no parent resource.
        if (_localPath.equals("."))
            return null;
        
        File parentFile = _file.getParentFile();
        String parentLocalPath = 
            OCVSPathName.extractServerPathParent(_localPath);

        if (parentFile == null) {
            return null;
        }
        // A single-segment path like "foo" has no server parent, so its parent becomes the root
        // ".".
        if (parentLocalPath == null) {
            parentLocalPath = ".";
        }
        
        return new OCVSDirectory(parentFile, parentLocalPath);
    }

    /**
     * Method to construct remote path name of the parent directory.
     * 
     * @param rootPath is a repository
     * @return repository path name of the parent directory
     * @exception IOException if an I/O error occurred
     */
    public String constructRemotePath(String rootPath) throws IOException
    {
        // Recursion up the parent chain. For local path "a/b" and root "/repo" this gives
        // "/repo/a/b".
        OCVSDirectory parentDirectory = constructParentDirectory();
        if (parentDirectory == null)
            return rootPath;
        
        String parentPath = parentDirectory.constructRemotePath(rootPath);
        if (parentPath == null)
            return rootPath;
        
        StringBuffer remotePathBuffer = new StringBuffer(parentPath);
        remotePathBuffer.append('/');
        remotePathBuffer.append(_file.getName());
                                        
        return remotePathBuffer.toString();
    }

    /**
     * Method to determine whether the resource is a directory.
     */
    public boolean isDirectory()
    {
        // This is the default implementation that is only present
        // so that OCVSFile does not have to override it.
        
        return false;
    }
    
    /**
     * Method to extract file name from server path.
     * 
     * @return file name
     */
    public String extractFileName()
    {
        return OCVSPathName.extractServerPathFileName(_localPath);
    }
    
    /**
     * Method to read entry corresponding to a file or directory.
     * 
     * @return entry for the file, or null if none is found
     * @exception IOException if an I/O error occurred
     * @exception ParseException if CVS/Entries is not well-formed
     */
    private OCVSEntry readEntryImpl() throws IOException, ParseException
    {
        // Reads CVS/Entries in the resource's parent directory; a null result is treated as no
        // entry.
        String[] entriesData = OCVSFileUtil.readFileLines(
            new File(_file.getParentFile(),
            	     OCVSFileNameConstants.CVSADM_ENT));
        if (entriesData == null) {
            return null;
        }
        
        for (int i = 0; i < entriesData.length; ++i) {
            OCVSEntry entry = OCVSEntry.parseEntrySpec(entriesData[i]);
            
            // Entry type 1 denotes a directory entry.
            if (entry.getUser().equals(_file.getName()) && 
                (!_file.exists() ||
                 ((entry.getType() == 1) == 
                  _file.isDirectory()))) {
                  
                return entry;
            }
        }
        
        return null;
    }

       
    /**
     * Method to create file or directory object.
     * 
     * @param file file or directory
     * @param localPath local pathname
     * @return OCVSFile or OCVSDirectory depending on <code>file</code>
     */
    public static final OCVSResource createResource(
        File file, String localPath)
    {
        // A path that does not exist is not a directory, so it becomes an OCVSFile.
        return file.isDirectory() ?
            (OCVSResource)new OCVSDirectory(file, localPath) :
            (OCVSResource)new OCVSFile(file, localPath);
    }
}

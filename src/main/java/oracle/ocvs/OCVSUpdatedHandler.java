package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.ParseException;

/**
 * <b>Updated</b> response handler.
 *
 */
public class OCVSUpdatedHandler extends OCVSResponseHandler
{
    /**
     * @see oracle.ocvs.OCVSResponseHandler#getResponseId() 
     */
    public String getResponseId()
    {
        return "Updated";
    }

    /**
     * @see oracle.ocvs.OCVSResponseHandler#handleResponse(OCVSSession,String)
     */
    public void handleResponse(OCVSSession session, String arg)
        throws ParseException, IOException, OCVSClientException
    {
        // Create PathName
        OCVSPathName pathName = receivePathName(session, arg);
        // New Entries
        String newEntriesLine = session.receiveLine();
        // Parse Entry Line
        OCVSEntry entry = OCVSEntry.parseEntrySpec(newEntriesLine);
        // Binary (1) or text (0)
        int type = entry.isBinary() ? 1 : 0;
        // Read file content
        File tempFile = session.receiveModeFile(type);
        // Create the file 
        File dataFile = pathName.constructFile(session.getWorkingDirectory());
        // Make directory if non present
        createDirectoryStructure(session, pathName);

        if ( !(dataFile.exists() && !handleExistingDataFile(session, pathName,
                                                            dataFile)) )
          {  // Rename tmp
            boolean fileRenamed = OCVSFileUtil.renameTo(tempFile, dataFile);
            if (!fileRenamed)
            {
                throw new IOException(MessageFormat.format("cannot create {0}", 
                                                            new Object[] {dataFile.getPath()}));
            }
            // Modification Time
            if ( session.getModTime() != null )
            {  // Set modification time
               dataFile.setLastModified(session.getModTime().getTime());
            }
            updateEntry(dataFile, newEntriesLine);
        }

    }

    /**
     * Handles the conflict when the data file exists when receiving an UPDATED
     * event.
     * 
     * @param session the CVS client session
     * @param pathName the file information
     * @param currentFile the data file which exists
     * @return true if it is ok to replace that existing file
     * @throws IOException
     */
    protected boolean handleExistingDataFile(OCVSSession session, OCVSPathName pathName,
                                             File currentFile)
        throws IOException
    {
	deleteFile(currentFile);
        return true;
    }

    /**
     * Creates the directory structure for the given directory.
     *
     * @param session the CVS client session
     * @param directory the directory information
     * @throws IOException
     */
    public void createDirectoryStructure(OCVSSession session, OCVSDirectory directory)
        throws IOException, ParseException, OCVSClientException
    {
        OCVSPathName mutablePathName = createPathName(session, directory);
        super.createDirectoryStructure(session, mutablePathName);
    }

    private OCVSPathName createPathName(OCVSSession session, 
                                        OCVSDirectory directory)
      throws IOException
    {
      String repositoryName = 
              appendServerSeparator(directory.constructRemotePath(session.getRoot().getRepository()));
      return new OCVSPathName(directory.getLocalPath(), 
                              repositoryName);
    }

    private String appendServerSeparator(String requestPath)
    {
      if ( requestPath.endsWith(String.valueOf('/')) )      
            return requestPath;
      else return requestPath + '/';
    }
}

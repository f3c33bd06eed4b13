package oracle.ocvs;

import java.io.IOException;
import java.text.ParseException;

/**
 * Visitor for files and directories.
 */
public abstract class OCVSResourceVisitor
{
    /**
     * Method to visit a file.
     * 
     * @param session client session
     * @param file file object representing a file object
     * @exception IOException
     * @exception ParseException
     * @exception OCVSClientException 
     */
    public abstract void visitFile(OCVSSession session, OCVSFile file)
    	throws IOException, ParseException, OCVSClientException;

    /**
     * Method to visit a directory.
     * 
     * @param session client session
     * @param directory directory object
     * @exception IOException
     * @exception ParseException
     * @exception OCVSClientException
     */
    public abstract void visitDirectory(OCVSSession session,
        OCVSDirectory directory) 
    	throws IOException, ParseException, OCVSClientException;
    
    /**
     * Method to visit multiple files or directories.
     * 
     * @param session client session
     * @param resources array of OCVSResource
     * @exception IOException
     * @exception ParseException
     * @exception OCVSClientException
     */
    public void visit(OCVSSession session,
        OCVSResource[] resources) 
    	throws IOException, ParseException, OCVSClientException
    {
        // Resources are visited in array order; the first exception stops the rest.
        for (int i = 0; i < resources.length; ++i) {
            resources[i].acceptVisitor(session, this);
        }
    }
}

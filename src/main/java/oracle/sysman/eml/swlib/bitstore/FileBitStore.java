package oracle.sysman.eml.swlib.bitstore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Properties;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.util.jdk.EmdProperties;
import oracle.sysman.eml.swlib.LibraryContext;
import oracle.sysman.eml.swlib.exception.LibraryException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * File implementation of the BitStore. Inserted files are stored as disk files
 * hashed to keep the number of files in each directory down to manageable levels.
 * Database information is maintained mapping entities/revisions to file names.
 */
public class FileBitStore
implements BitStore
{
    /**
     * Logging controlled by the Apache Log4j project.
     */
    private static Category m_log = Category.getInstance(FileBitStore.class);

    /**
     * The library context defines the naming convention and the
     * location of the file being stored or fetched.
     */
    private LibraryContext m_context = null;
    private static final int DIRECTORY_BRANCHES = 73;

   //data members use to find the available free space on arhive.
   private static String freeSpace = "";
   private static String errorString = "";
   private static String ORACLE_HOME = System.getProperty("ORACLE_HOME");
   private static String FILE_SEP = System.getProperty("file.separator");
   private static String FREE_SPACE_FILEPATH = ORACLE_HOME + FILE_SEP + "bin" +FILE_SEP+"findAvailableSpace.pl";

    /**
     * Select the reference to the archive file.
     */
    private static String SELECT_FILE =
    "SELECT EXTERNAL_KEY FROM MGMT_SWLIB_ENTITY_DATA WHERE REVISION_ID = HEXTORAW(?)" ;


   /**
    * Select the latest reference to archive file.
    */
    private static String SELECT_LATEST_FILE =
    "SELECT EXTERNAL_KEY FROM MGMT_SWLIB_ENTITY_DATA MSED, MGMT_SWLIB_ENTITY_REVISIONS MSER " +
    "WHERE MSER.ENTITY_ID = HEXTORAW(?) " +
    "AND MSER.REVISION = ? " +
    "AND MSED.REVISION_ID = MSER.REVISION_ID";

    /**
     * Insert a reference to the archive file.
     */
    private static String INSERT_FILE =
    "INSERT INTO MGMT_SWLIB_ENTITY_DATA " +
    "(EXTERNAL_KEY, REVISION_ID, DATA) " +
    "VALUES (?,HEXTORAW(?),NULL)";

    /**
     * Update revision with archive file.
     */
    private static String UPDATE_FILE =
    "UPDATE MGMT_SWLIB_ENTITY_DATA SET EXTERNAL_KEY = ? " +
    "WHERE REVISION_ID = HEXTORAW(?)";

    /**
     * returns data associated with entity.
     */
    private static String ENTITY_DATA_EXIST =
    "SELECT RAWTOHEX(REVISION_ID) FROM MGMT_SWLIB_ENTITY_DATA WHERE REVISION_ID = HEXTORAW(?)";

   /**
     * Update Check Sum when putting new bits in archive.
     */

    private static String UPDATE_CHECKSUM =
    "UPDATE MGMT_SWLIB_ENTITY_REVISIONS " +
    "SET CHECKSUM = ? " +
    "WHERE REVISION_ID = HEXTORAW(?)";

    /**
     * Update checksum when copy by reference
     */
    private static String UPDATE_CHECKSUM_FROM_OLD_REV =
    "UPDATE MGMT_SWLIB_ENTITY_REVISIONS " +
    "SET CHECKSUM = (SELECT CHECKSUM FROM MGMT_SWLIB_ENTITY_REVISIONS " +
    "WHERE ENTITY_ID = HEXTORAW(?) " +
    "AND REVISION = ? "+
    "AND STATUS <> 2) " +
    "WHERE REVISION_ID = HEXTORAW(?)";

    /**
     * Selects the repository archive directories.
     */
    private static String SELECT_ARCHIVE =
    "SELECT FILEPATH FROM MGMT_SWLIB_DATA_DIRECTORIES";

    /**
     * Inserts the file path into the reposiotry table for a repository
     * archive. If there is a record for this path in the table, the old
     * path is updated with the new object.
     */
    private static String INSERT_ARCHIVE =
    "begin " +
    "mgmt_swlib.update_filepaths(?,?,?);" +
    "end;";


    FileBitStore()
    {} //FileBitStore()

    /**
     * @see BitStore#setLibraryContext(LibraryContext)
     */
    public void setLibraryContext(
            LibraryContext context)
    {
        m_context = context;
    } //setLibraryContext(LibraryContext)


    /**
     * @see BitStore#insert(InputStream,String)
     */
    public void insert(
            InputStream inputStream, String internalId)
    throws LibraryException
    {
        // The file name is chosen before any bytes are copied, because the archive choice depends
        // on the stream's available() count.
        String fileName = generateFileName(internalId, inputStream);
        byte[] checksum = null;
        try {
            // Copying closes the caller's stream. The MD5 is taken over exactly the bytes written
            // to the file.
            checksum = insertFile(inputStream, fileName);
        } catch (IOException ioxcp) {
            throw LibraryException.fileWriteFailure(ioxcp, fileName);
        } catch (NoSuchAlgorithmException nsaxcp) {
            throw LibraryException.unknownError(nsaxcp);
        }

        // The file is already on disk at this point. If the database write fails, it stays there
        // without a matching row.
        try {
            //Now need to insert records into db
            insertRecord(internalId, fileName);
            //Need to update new checksum
            updateChecksum(internalId, checksum);
        } catch (SQLException sqlxcp) {
            throw LibraryException.fileInfoDBWriteFailure(sqlxcp);
        }

        m_log.debug("inserted input stream to " + fileName);
    } //insert(InputStream,String)

    private byte[] insertFile(InputStream inputStream, String fileName) throws IOException,
        NoSuchAlgorithmException {

        // Any runtime that conforms to the Java specification provides MD5, so
        // NoSuchAlgorithmException is not expected here.
        MessageDigest md5Digest = MessageDigest.getInstance("MD5");
        DigestInputStream dis = new DigestInputStream(inputStream, md5Digest);

        BufferedOutputStream out =
            new BufferedOutputStream(new FileOutputStream(fileName));

        copyStream(dis, out);
        // digest() is valid only after copyStream has read the whole stream, and it resets the
        // digest.
        return md5Digest.digest();
    }

    /**
     * copy the data from one stream to another.
     */
    private void copyStream(
            InputStream in, OutputStream out)
    throws IOException
    {
        //read in 10K at a time
        byte[] buffer = new byte[10000];
        int read = 0;
        try {
            // read() returns -1 only at end of stream. Zero-byte reads just loop again.
            while ((read = in.read(buffer)) > -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even if a read or write fails. If in.close() throws, out is
            // not closed.
            in.close();
            out.close();
        }
    }//copyStream(InputStream,OutputStream)

    /**
     * determines if data exists for internalId.
     */
    private boolean dataExists(
            String internalId)
    throws SQLException, LibraryException
    {
        PreparedStatement psCheck = prepareStatement(ENTITY_DATA_EXIST);
        ResultSet rs = null;
        boolean dataExists = false;
        try {
            psCheck.setString(1, internalId);
            rs = psCheck.executeQuery();
            if (rs.next()) {
                dataExists = true;
            }
        } finally {
            JDBCUtil.close(psCheck, rs);
        }
        return dataExists;
    }

    private void insertRecord(
            String internalId, String fileName)
    throws LibraryException, SQLException
    {
        PreparedStatement psInsert = null;
        // Keeps one row per revision: an existing row is updated instead of a second one being
        // inserted. Both statements bind the file name first and the id second.
        if (dataExists(internalId)) {
            psInsert = prepareStatement(UPDATE_FILE);
        } else {
            psInsert = prepareStatement(INSERT_FILE);
        }
        try {
            psInsert.setString(1, fileName);
            psInsert.setString(2, internalId);
            psInsert.executeUpdate();
        } finally {
            JDBCUtil.close(psInsert);
        }

    }

    private void updateChecksum(
        String internalId, byte[] checksum)
    throws LibraryException, SQLException
    {
        PreparedStatement psUpdate = prepareStatement(UPDATE_CHECKSUM);
        try {
            psUpdate.setBytes(1, checksum);
            psUpdate.setString(2, internalId);
            psUpdate.executeUpdate();
        } finally {
            psUpdate.close();
        }
    }

    //will need to get cheksum from old revision

    private void updateCheckSum(
            String newId
            ,String entityId
            ,String revision
            )
    throws LibraryException, SQLException
    {
        // Binding order follows the SQL: entity and old revision go into the subquery, and the new
        // id goes into the WHERE clause. If no old revision matches, the checksum is set to NULL.
        PreparedStatement psUpdate = prepareStatement(UPDATE_CHECKSUM_FROM_OLD_REV);
        try {
            psUpdate.setString(1, entityId);
            psUpdate.setString(2, revision);
            psUpdate.setString(3, newId);
            psUpdate.executeUpdate();
        } finally {
            psUpdate.close();
        }
    }

    /**
     * Retrieves the repository archive locations for each
     * repository directory where files may be stored.
     * @see #setArchiveLocations(String[])
     * @return list of archive paths on the current platform
     * @throws LibraryException if anything goes wrong while reading the locations
     */
    public String[] getArchiveLocations()
    throws LibraryException
    {
        PreparedStatement psSelect = null;
        ResultSet rset = null;
        try {
            psSelect = prepareStatement(SELECT_ARCHIVE);
            rset = psSelect.executeQuery();
            ArrayList al = new ArrayList(); //to avoid knowing the array sizes...
            while (rset.next()) {
                al.add(rset.getString("FILEPATH"));
            }//while there are more files
            String[] paths = new String[al.size()];
            paths = (String[])al.toArray(paths);
            return paths;
        } catch (SQLException sqlxcp) {
            throw LibraryException.databaseError(sqlxcp);
        } finally {
            JDBCUtil.close(psSelect, rset);
        }
    }//getArchiveLocations()

    /**
     * Stores the locations of each bit archive.
     * @param archiveLocations list of archive paths on the current platform
     * @throws LibraryException if anything goes wrong while persisting the locations
     */
    public void setArchiveLocations(
            String[] archiveLocations)
    throws LibraryException
    {
        OracleCallableStatement stmt = null;
        try {
            stmt = prepareCall(INSERT_ARCHIVE);
            setArray(
                    stmt,
                    1,
                    "MGMT_SWLIB_PATH_LIST",
                    archiveLocations);
            // The procedure reports failure through a non-zero out code. This is turned into an
            // SQLException that carries its message and code.
            stmt.registerOutParameter(2,Types.NUMERIC);//ERRORCODE
            stmt.registerOutParameter(3,Types.VARCHAR);//ERROR
            stmt.execute();
            int result = stmt.getInt(2);
            if (result != 0) {
                String reason = stmt.getString(3);
                String state = "";
                throw new SQLException (reason, state, result) ;
            }
        } catch (SQLException sqlxcp) {
            throw LibraryException.databaseError(sqlxcp);
        } finally {
            JDBCUtil.close(stmt);
        }
    } //setArchiveLocations(String[])


    /**
     * @see BitStore#retrieveStream(String)
     */
    public InputStream retrieveStream(
            String internalId)
    throws LibraryException
    {
        String fileName = null;
        try {
            fileName = retrieveFileName(internalId);
            if (fileName == null) {
                m_log.error("No filepath information exists in repository table for entity with internal id:" +
                            internalId) ;
                return null;
            }
        } catch (SQLException sqlxcp) {
            throw LibraryException.databaseError(sqlxcp);
        }

        //Check if the file exists.
        File file = new File(fileName);
        // Checks run in order of existence, readability and then the parent directory, so the
        // logged error names the most specific cause.
        if(file.exists()) {
            if(file.canRead()) {
              try {
                FileInputStream fis = new FileInputStream(fileName);
                m_log.debug("retrieved stream for internal id " + internalId);
                return fis;
              }
              catch (IOException ioxcp) {
                m_log.error("Unable to create FileInputStream on file:"+ fileName +" for entity with "+
                            "internal id:"+internalId+". Verified that the file has read permissions." +
                            " See IOException log for more details." ,ioxcp);
                throw LibraryException.fileNotAccessibleError(ioxcp);
              }
           }
           else {
             m_log.error("Cannot read file:"+fileName+" for entity with internal id:"+internalId+
                          ". Verified that file exists in the given location. Check file permissions on this file.");
             throw LibraryException.fileNotAccessibleError();
           }
        }

        //Only when its sure that the file is not there. Need to check for dir permissions.
        else
        {
           // If the stored path has no separator, lastIndexOf returns -1 and substring throws
           // StringIndexOutOfBoundsException.
           int lastOccurence = fileName.lastIndexOf(File.separator);
           String dirLoc = fileName.substring(0,lastOccurence);
           File f2 = new File(dirLoc);
           if (!f2.exists())
           {
              m_log.error("File:"+fileName+" does not exists. Also, verified that the " +
                          "directory, "+dirLoc+", in which the file resides is also not accessible." +
                          " Check whether the directory is accessible from all OMS in case of multiple OMS scenraio.");
              throw LibraryException.dirNotAccessibleError();
           }
           else {
              m_log.error("File:"+fileName+" does not exists. Verified that the " +
                          "directory, "+dirLoc+", in which the file resides exists." +
                          " Check the contents of the directory and verify if the file indeed exists.");
              throw LibraryException.fileNotPresentError();
           }
        }
    } //retrieveStream(String)

    /**
     * @see BitStore#copyByReference(String,String,String)
     */
    public void copyByReference(
            String entityId
            ,String oldRevision
            ,String newId
            )
    throws LibraryException
    {
        try {
            String fileName = null;
            fileName = retrieveLatestFilename(entityId, oldRevision);
            // If the old revision has no data row, nothing is recorded for the new id and no error
            // is raised.
            if (fileName != null) {
               //Now need to insert records into db
              insertRecord(newId, fileName);
              //new check sum
              updateCheckSum(newId, entityId, oldRevision);
            }//if file exists
        } catch (SQLException sqlxcp) {
            throw LibraryException.fileInfoDBWriteFailure(sqlxcp);
        }
    } //copyByReference(String,String,String)

    /**
     * @see BitStore#copyTo(String,URL)
     */
    public void copyTo(
            String internalId, URL destination
    )
    throws LibraryException
    {
        // Only file: URLs are accepted. The path is used as-is, so URL-escaped characters are not
        // decoded.
        if (!destination.getProtocol().equals("file")) {
            throw LibraryException.protocolNotSupported(destination.getProtocol());
        }
        try {
            String fileName = retrieveFileName(internalId);
            //if no record is found, there is nothing to copy
            if (fileName == null) {
                m_log.debug("no file found for record; file not copied to " + destination);
                return;
            }
            BufferedInputStream in =
                new BufferedInputStream(new FileInputStream(fileName));
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(destination.getPath()));
            } catch (IOException ioxcp) {
                in.close();
                throw ioxcp;
            }
            copyStream(in, out);
            m_log.debug("copied file from " + fileName + " to " + destination);
        } catch (IOException ioxcp) {
            throw LibraryException.fileWriteFailure(ioxcp, destination.getPath());
        } catch (SQLException sqlxcp) {
            throw LibraryException.databaseError(sqlxcp);
        }
    } //copyTo(String,URL)

    /**
     * @see BitStore#purge(String[])
     */
    public void purge(
            String[] externalKeys
    )
    throws LibraryException
    {

        // Deletion results are ignored. Missing files and failed deletes do not raise errors, and
        // a null array is a no-op.
        if(externalKeys != null) {
          for(int i=0;i< externalKeys.length;i++)
          {
             File file = new File(externalKeys[i]);
             file.delete();

          }
        } //if records exist
    } //purge(String[])

    /**
     * Given an opaque identifier, generates an appropriate file name for the object.
     * The file name generation is opaque to this bit store, the same algorithm
     * (if desired) should be imposed in each (other) bit store.
     * @param internalId is the opaque identifer that will be used to generate a file name.
     * @param is the stream whose available bytes are compared with the free space
     * @return a suitable filename that can be associated with the opaque identifier
     */

    private String generateFileName(
            String internalId, InputStream is)
    throws LibraryException
    {
        // Math.abs of Integer.MIN_VALUE stays negative, so the sign bit is masked off to keep the
        // remainders below, and the fallback archive index, non-negative.
        int hashCode = Math.abs(internalId.hashCode()) & Integer.MAX_VALUE;
        String [] archiveLocations = getArchiveLocations();
        if ((archiveLocations == null) || (archiveLocations.length == 0)) {
            //There should always be an archive
            throw LibraryException.noArchiveLocations();
        }
        long [] freeSpaceOnArchive = new long[archiveLocations.length];
        //To determine where to keep the bits that are coming, which archive has to be chosen.
        int maxFreespaceLoc = -1;
        long maxFreeSpace = 0;
        //First we would need perl home - because using perl, will get the freespace available.
        String perlhome = getPerlHome();
        //go through all the archives and find free space on each one.
        for(int i = 0; i < freeSpaceOnArchive.length; i++)
        {
           // freeSpace and errorString are static and shared by every instance and the
           // StreamConsumer threads, so they are reset before each probe. Probes hold the class
           // lock so output from other threads is not mixed in.
           synchronized (FileBitStore.class) {
           freeSpace="";
           errorString="";
           if (m_log.isDebugEnabled()) {
             m_log.debug("Finding free space for '"+archiveLocations[i]+"' location.");
           }
           freeSpaceOnArchive[i] = getFreeSpace(archiveLocations[i],perlhome);
           }
           if (m_log.isDebugEnabled()) {
             m_log.debug("Free space available on '"+archiveLocations[i]+"':"+freeSpaceOnArchive[i]);
           }
           // Only strictly positive free space counts, so failed lookups (-1) and zero never
           // select an archive. On a tie the first archive wins.
           if (freeSpaceOnArchive[i] > maxFreeSpace) {
               maxFreeSpace = freeSpaceOnArchive[i];
               maxFreespaceLoc = i;
           }
        }//end of for
        //Identify the archive location having max freespace.
        //Get the available bytes in the input stream.

        int availableBytes = -1;
        try
        {
          // available() is only an estimate of bytes readable without blocking, not the stream's
          // total length. An IOException leaves it at -1, so any positive free space passes the
          // check.
          availableBytes = is.available();
          if (m_log.isDebugEnabled()) {
          m_log.debug("Available bytes from inputstream:"+availableBytes);
          }
        }
        catch(IOException exp)
        {
          m_log.error("Unable to fetch available bytes from input stream for entity identified " +
                      "by internal id: '"+internalId+"'.",exp);
        }
        // Free space is compared with the byte count as reported. getFreeSpaceInKB describes the
        // script's output as KB, so the two numbers may not share a unit.
        if ((maxFreespaceLoc != -1) && (maxFreeSpace > availableBytes)){
           String mountPoint = archiveLocations[maxFreespaceLoc];
           return generateFileName(internalId,hashCode,new File(mountPoint));
        }
        //Even if we are here, it would mean sufficient space was not available on file system.
        //Throw a message in oms log stating this fact and in oui we cannot do anything other than this.
        else
        {
           //Since this is not a fail safe solution for product, we will continue with the same
           //old logic to find the archive location.
           m_log.error(LibraryException.noFreeSpaceAvailableError().getMessage());
           // Fallback when no archive reported space: the archive is chosen by id hash modulo the
           // archive count. Example: hash 10 with 3 archives picks index 1.
           String mountPoint = archiveLocations[hashCode % archiveLocations.length];
           return generateFileName(internalId,hashCode,new File(mountPoint));

        }
    } //generateFileName(String,InputStream)

  /**
   * This function finds the perl home to be used to find the freespace of each
   * mount point or dir. This is done by finding the property called perlBin in
   * the emd.properties file. If unable to determine perl home from emd.properties
   * then we will resort to using the default perl home.
   */
  private static String getPerlHome()
  {
    //Find perl home from emd.properties file.
    String emdPropPath = ORACLE_HOME + FILE_SEP +
                         "sysman" + FILE_SEP +
                         "config" + FILE_SEP +
                         "emd.properties";

    InputStream is = null;

    //We will use these as defaults. If any error happens during finding perl home
    // then we will use these.
    final String perlhome = (FILE_SEP.equals("/")) ?
                            ORACLE_HOME + FILE_SEP + "perl" + FILE_SEP + "bin" :
                            ORACLE_HOME + FILE_SEP + "perl" + FILE_SEP + "5.6.1" + FILE_SEP + "bin" + FILE_SEP + "MSWin32-x86";
    try
    {
      is = new FileInputStream(emdPropPath);
    }
    catch(FileNotFoundException e)
    {
      m_log.error("Unable to find "+emdPropPath+" file." +
                  " Using the following perl bin home: "+perlhome,e);
      return perlhome;
    }
    String perlhome2= null;
    try
    {
      Properties p = new EmdProperties();
      p.load(is);
      perlhome2 = p.getProperty("perlBin");
    }
    catch(Exception e)
    {
      m_log.error("Error while finding perlBin property in "+emdPropPath+
                  "file. Continuing with following perl bin home: "+perlhome,e);
    }
    try
    {
      // The stream is opened only if the file was found, so it is never null here.
      is.close();
    }
    catch(Exception e)
    {
      m_log.error("Error while closing input stream for following file:"+emdPropPath+". Continuing...",e);
    }
    // An empty perlBin value is treated the same as a missing one, and the default is used.
    if (perlhome2 == null || perlhome2.equals("")) {
        m_log.error("Unable to find perlBin parameter in "+emdPropPath+
                  " file. Following perl bin directory will be used:"+perlhome);
        return perlhome;
    }
    return perlhome2;
  }

  /**
   * This function returns the free space available on the location
   * passed in as a path. This is done using perl script from within java itself.
   * This method returns -1 if anything goes wrong while finding the free space.
   * @param location to find the free space for.
   * @param perlhome directory containing the perl executable.
   * @return long value representing the free space reported by the script.
   */
  public long getFreeSpace(String location,String perlhome)
  {
    InputStream is = null;
    InputStream es = null;
    OutputStream os= null;
    try
    {
      String command = perlhome+FILE_SEP+"perl "+FREE_SPACE_FILEPATH+" "+location;
      if (m_log.isDebugEnabled()) {
        m_log.debug("Running following command to find space:'"+command+"' for location '"+location+"'.");
      }
      // exec splits the command on whitespace, so a perl home, ORACLE_HOME or location path
      // containing spaces is split into separate arguments.
      Process p = Runtime.getRuntime().exec(command);
      StreamConsumer t1 = new StreamConsumer(p.getInputStream(),false);
      StreamConsumer t2 = new StreamConsumer(p.getErrorStream(),true);
      os = p.getOutputStream();

      // Both output streams are drained on their own threads so the child process cannot block on
      // a full pipe. The joins make sure freeSpace is complete before it is read.
      t1.start();
      t2.start();
      //wait for the threads to finish reading the output and error streams and then close them.
      t1.join();
      t2.join();
      p.destroy();

      if (m_log.isDebugEnabled()) {
      m_log.debug("Freespace on location '"+location+"' is:"+freeSpace);
      }
    }
    catch(Exception e)
    {
      m_log.error("Error while running perl script on '"+location+"' location to find free space."+
                  "Continuing to find space on next location.",e);
      return -1;
    }
    // Empty output means the script printed nothing. Non-numeric output makes parseLong throw
    // NumberFormatException, which this method does not catch.
    if (freeSpace == null || freeSpace.equals("")) {
        return -1;
    }
    return Long.parseLong(freeSpace);
  }// getFreeSpace()

  /*
  * This method returns freeSpace in KB in the given mount point.
  * Returns -1 if the free space cannot be determined.
  */
	public static long getFreeSpaceInKB(String location) {
		return getFreeSpaceInKB(location, getPerlHome());
	}
	public static synchronized long getFreeSpaceInKB(String location, String perlhome) {

		InputStream is = null;
		InputStream es = null;
		OutputStream os= null;
		// Resets the shared static buffer; the stream threads append to it, and it is parsed once
		// both have been joined.
		freeSpace = "";
		try
	    {
			String command = perlhome+FILE_SEP+"perl "+FREE_SPACE_FILEPATH+" "+location;
      if (m_log.isDebugEnabled()) {
        m_log.debug("Running following command to find space:'"+command+"' for location '"+location+"'.");
      }
			Process p = Runtime.getRuntime().exec(command);
			StreamConsumer t1 = new StreamConsumer(p.getInputStream(),false);
			StreamConsumer t2 = new StreamConsumer(p.getErrorStream(),true);
			os = p.getOutputStream();

			t1.start();
			t2.start();
			//wait for the threads to finish reading the output and error streams and then close them.
			t1.join();
			t2.join();
      p.destroy();

      if (m_log.isDebugEnabled()) {
			m_log.debug("Freespace on location '"+location+"' is: "+freeSpace+"KB");
      }
		}
		catch(Exception e)
		{
			m_log.error("Error while running perl script on '"+location+"' location to find free space."+
						"Continuing to find space on next location.",e);
			return -1;
		}
    if (freeSpace == null || freeSpace.equals("")) {
        return -1;
    }
    return Long.parseLong(freeSpace);
	}

  /**
   * Recursively generate possible filenames for internalId
   * @param internalId is the opaque identifier of the object to be persisted
   * @param hcRemainder current hashcode remainder, initially calculated from the hashcode
   * of the internal id.
   * @param parentDir is the parent directory we're building from
   * @return filename where the object should be persisted
   * @throws LibraryException if no suitable filenames can be found for the
   * specified internalId
   */
    private String generateFileName(
            String internalId, int hcRemainder, File parentDir
    )
    throws LibraryException
    {
        // Each level picks one of 73 subdirectories from the remainder and passes the quotient
        // down. Example: remainder 1000 gives directory 51 (1000 % 73), and 13 goes to the next
        // level, then 0 on every level after that.
        int directory = hcRemainder % DIRECTORY_BRANCHES;
        hcRemainder /= DIRECTORY_BRANCHES;

        File dirFile = new File(parentDir, String.valueOf(directory));
        if (!dirFile.isDirectory()) {
            // A plain file that has the directory's name, or a mkdir that fails, stops the layout
            // rather than writing beside it.
            if (dirFile.exists() || !dirFile.mkdir()) {
                throw LibraryException.filesystemLayoutError(dirFile.getAbsolutePath());
            }
        }//if need to create the directory
        // A directory that already holds 73 or more entries is treated as full, so the name goes
        // one level deeper. Once the remainder reaches 0, every deeper level uses directory "0".
        String [] list = dirFile.list();
        if ((list != null) &&
            (list.length >= DIRECTORY_BRANCHES)
           ) {
            return generateFileName(internalId, hcRemainder, dirFile);
        }
        // The file name is the internal id itself, so inserting the same id under the same
        // directory overwrites the earlier bits.
        File file = new File(dirFile, internalId);
        return file.getAbsolutePath();
    } //generateFileName(String,int,File)

    /**
     * Retrieve the filename for the internal identifier, if it exists. A path to the
     * bitsore (repository) archive is also returned, if the file exists.
     * @param internalId is the opaque identifier of the object for which information is needed
     * @return String, located in this system, containing the requested object, or null if
     * none could be found
     * @throws LibraryException if the repository connection cannot be obtained
     * @throws SQLException if any retrieval error occurs
     */
    private String retrieveFileName(String internalId)
    throws LibraryException, SQLException
    {
        PreparedStatement psSelect = prepareStatement(SELECT_FILE);
        ResultSet rset = null;
        try {
            psSelect.setString(1, internalId);
            rset = psSelect.executeQuery();
            if (!rset.next()) {
                return null;
            }
            String fileName = rset.getString("EXTERNAL_KEY");
            return fileName;
        } finally {
            JDBCUtil.close(psSelect, rset);
        }
    } //retrieveFileName(String)

    private String retrieveLatestFilename(
            String entityId
            ,String oldRevision
    )
    throws SQLException,LibraryException
    {
       PreparedStatement psSelect = prepareStatement(SELECT_LATEST_FILE);
       ResultSet rset = null;
       try {
          psSelect.setString(1, entityId);
          psSelect.setString(2, oldRevision);
          rset = psSelect.executeQuery();
          if (!rset.next()) {
              return null;
          }
          String fileName = rset.getString("EXTERNAL_KEY");
          return fileName;
       } finally {
           JDBCUtil.close(psSelect, rset);
       }
    }

    private PreparedStatement prepareStatement(
            String sql
    )
    throws SQLException, LibraryException
    {
        return m_context.getRepositoryConnection().prepareStatement(sql);
    } //prepareStatement(String)

    private OracleCallableStatement prepareCall(
            String sql)
    throws SQLException, LibraryException
    {
        return (OracleCallableStatement)m_context.getRepositoryConnection().prepareCall(sql);
    } //prepareCall(String)



    private STRUCT getStruct(
            String type, Object[] array)
    throws SQLException, LibraryException
    {
        return JDBCUtil.getStruct(m_context.getRepositoryConnection(), type, array);
    } //getStruct(String,Object[])



    private void setStruct(
            OraclePreparedStatement stmt, int pos, String type, Object[] array)
    throws SQLException, LibraryException
    {
        JDBCUtil.setStruct(m_context.getRepositoryConnection(), stmt, pos, type, array);
    } //setStruct(OraclePreparedStatement,int,String,Object[])



    private void setArray(
            OraclePreparedStatement stmt, int pos, String type, Object[] array)
    throws SQLException, LibraryException
    {
        JDBCUtil.setArray(m_context.getRepositoryConnection(), stmt, pos, type, array);
    } //setArray(OraclePreparedStatement,int,String,Object[])

    /**
     * A StreamConsumer reads an InputStream of the free space process in its own
     * Thread and appends each line to the shared output or error text.
     */
    public static class StreamConsumer extends Thread {
        private InputStream is;
        boolean isErrorStream;
        public StreamConsumer(InputStream is, boolean isErrorStream) {
            this.is = is;
            this.isErrorStream = isErrorStream;
        }

        /** Thread method pulls data from stream and appends it to the shared text. */
        public void run() {
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader buffer = new BufferedReader(reader);
            String line;
            try {
                while ((line = buffer.readLine()) != null) {
                    if(isErrorStream)
                    {
                      // Lines are joined without separators, so multi-line output becomes a single
                      // run-together string.
                      errorString = errorString + line;
                    }
                    else
                    {
                      freeSpace=freeSpace+line;
                    }
                }
            } catch (Exception e) {
                m_log.error("Error while reading "+((isErrorStream) ? "error":"input")+" stream for the process.",e);
            }
            // Script stderr is logged only at debug level and does not change the returned free
            // space.
            if(isErrorStream == true && errorString != null && !errorString.equals("")) {
                    m_log.debug("Error while running perl file to locate space:"+errorString);
            }
        }//run()
    } //class StreamConsumer

}//class FileBitStore

/*
 * Manages files in the loader's receive and errors directories. The receive-directory and
 * shared-filesystem cleanups do their work inside FileFilter accept methods, which delete or move
 * files and always return false, so listFiles serves only as a directory walk; the
 * receive-directory cleanup stops itself after 60 seconds. A load file is claimed by atomically
 * creating a sibling .lk lock file and released by deleting that lock, and failed files are
 * renamed or copied into the errors directory under a timestamped .err name. Counter recovery
 * sorts the numbered .xml names for the given designators and reads the ten characters after each
 * prefix as a number.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Category;

public class JLoadFileUtils 
{
    // Public static variables

    public static final String XMLfileSuffix = ".xml";
    /**
     * Lock files share the load file's base name with this suffix; ErrorFileSuffix goes between
     * the base name and the timestamp in errors-directory names.
     */
    public static final String LockFileSuffix = ".lk";
    public static final String ErrorFileSuffix = ".err";
    public static final String DatFileSuffix = ".dat";

    
    /**
     * Required total length of a numbered load file name including .xml; with a one-character
     * designator that is the designator, the ten characters read by getNumberFromFilename, and the
     * four suffix characters.
     */
    public static final int LOADER_FILE_LENGTH = 15;
    static final Category m_log = Category.getInstance("emdrep.JLoadFileUtils");

    /**
     * Deletes or moves leftover receive-directory files as a side effect of listFiles; accept
     * returns false for every entry, so the listing itself comes back empty.
     */
    private static class LKMSFileFilter implements FileFilter 
    {
        boolean m_cleanLkFiles = true;
        /**
         * Set at construction, so the 60-second budget in accept is measured from when the filter
         * was built, not from the first file.
         */
        long m_startTime = 0;
        /**
         * Cleared after the first call so only that call logs its timestamp.
         */
        boolean m_first = true;

        public boolean accept(File filename) 
        {
            String name = filename.getName();
            name = name.toLowerCase();
            boolean clean = false;
            boolean sev = false;
            long now = System.currentTimeMillis();
            if (m_log.isDebugEnabled() && m_first)
            {
                m_log.debug("Processing the first file at time=" + now);
                m_first = false;
            }
            // abort the cleanup once it has been running for a minute
            if (now - m_startTime > 60000L)
            {
                // FileFilter.accept declares no checked exceptions, so this exception must be
                // unchecked; it escapes listFiles and ends the scan partway, and cleanupRecvDir
                // catches it.
                throw new CleanupTimeExceededException("Exceeded 60000msecs"); 
            }
            // The name was lower-cased above, so every suffix and prefix test ignores case; lock
            // files are removed only when the caller asked for it.
            if (name.endsWith(".lk")) 
            {
                clean = m_cleanLkFiles;    
            }
            else 
            if (name.startsWith(LoadCoordinator.getTempPrefix().toLowerCase()) && 
                    name.endsWith(".dat")) 
            {
                clean = true;
            }
            else 
            if (name.startsWith(LoadCoordinator.getMetadataPrefix().toLowerCase()) && 
                    name.endsWith(".xml")) 
            {
                clean = true;    
            }
            else 
            if (name.startsWith(LoadCoordinator.getSeverityPrefix().toLowerCase()) && 
                    name.endsWith(".xml")) 
            {
                // Severity files are moved to the errors directory instead of being deleted.
                clean = true;
                sev = true;
            } 
            else
            {
                clean = false;
            }
            if (clean)
            {
                if (sev)
                    renameLoadFile(filename);
                else
                    filename.delete();
            }
            
            return false;
        }

        public LKMSFileFilter(boolean cleanLkFiles)
        {
            m_cleanLkFiles = cleanLkFiles;
            m_startTime = System.currentTimeMillis();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("LKMSFileFilter startTime=" + m_startTime);
            }
        }
    }

    private static EMFilenameFilter s_fileFilter = null;

    /**
     * Selects directory entries whose lower-cased name ends in .xml, for counting by
     * getLoadFileCount.
     */
    private static class EMFilenameFilter implements FilenameFilter 
    {
        public boolean accept(File dir, String fileName) 
        {
            fileName = fileName.toLowerCase();

            if (fileName.toLowerCase().endsWith(".xml")) 
            {
                if (fileName.startsWith("A"))
                    return false;
                return true;
            } 
            return false;
        }
    }

    private static final int COPY_BUF_SIZE = 32768;

    //==============================================================================

    // ThreadFileFilter
    // private class used for selecting a set of files satisfying the numbering
    // scheme of the assigned load designators

    private static class ThreadFileFilter implements FilenameFilter 
    {
        /**
         * Concatenated designators; a name's prefix matches if it occurs anywhere in this string.
         */
        private String m_loadDesignators = null;

        public boolean accept(File dir, String fileName)
        {
            if (!fileName.toLowerCase().endsWith(".xml"))
                return false;

            // Takes the designator-length prefix of the name, so the name must be at least that
            // long.
            String prefix = fileName.substring(0,LoadCoordinator.getLoadDesignatorLength());

            // Example: with a one-character designator, a 15-character .xml name qualifies only if
            // its first character appears in m_loadDesignators.
            if (m_loadDesignators.indexOf(prefix) != -1 && 
                fileName.length() == LOADER_FILE_LENGTH)
                return true;

            return false;
        }

        ThreadFileFilter(String loadDesignators)
        {
            m_loadDesignators = loadDesignators;
        }
    }

    /**
     * Purges aged .lk and .xml regular files during a listing, again returning false for every
     * entry.
     */
    private static class SharedFilesystemFilter implements FileFilter 
    {
        private long m_purgeAge;
        private long m_time;
        
        public SharedFilesystemFilter(long purgeAge)
        {
            m_purgeAge = purgeAge;
            // Reference time is fixed at construction, so every file in one scan is compared
            // against the same cutoff.
            m_time = (new Date()).getTime();
        }
        
        public boolean accept(File pathname)  
        {
            String name = pathname.getName();
            name = name.toLowerCase();
            if ( ! pathname.isFile())
                return false;
            if (name.endsWith(".lk") || name.endsWith(".xml"))
            {
                long lastModified = pathname.lastModified();
                if (m_log.isDebugEnabled())
                    m_log.debug("Considering " + name + " age=" + lastModified + " cutoff=" + (m_time-m_purgeAge));
                // Example: purgeAge 3600000 and a file last modified two hours before m_time gives
                // 7200000 > 3600000, so it is deleted; a file exactly one hour old is kept.
                if (m_time - lastModified > m_purgeAge)
                {
                    if (m_log.isInfoEnabled())
                        m_log.info("purging " + name);
                    if ( ! pathname.delete())
                    {
                        // A file that disappeared between the listing and the delete is not
                        // reported as an error.
                        if (pathname.exists())
                        {
                            m_log.error("Housekeeping: Failed deleting file: " + pathname.getAbsolutePath());
                        }
                    }
                }
            }
            return false;
        }
        
    }
    
    //-----------------------------------------------------------------------------

    public static void cleanupRecvDir(String directoryName, boolean cleanLkFiles) 
    {
        File loadFileDir = new File(directoryName);
        FileFilter lkmsFileFilter = new LKMSFileFilter(cleanLkFiles);
        
        try 
        {
            // The returned array is ignored because the filter does the deletions; a time-out
            // stops the scan partway and leaves the remaining files in place.
            loadFileDir.listFiles(lkmsFileFilter);
        }
        catch (CleanupTimeExceededException ex)
        {
            m_log.info("Cleanup of recv dir took too long. Aborting... Cleanup will continue on next OMS startup");
        }
    }
    
    public static void cleanupSharedFilesystemFiles(String directoryName, long age)
    {
        File loadFileDir = new File(directoryName);
        FileFilter filter = new SharedFilesystemFilter(age);
        // If the directory does not exist, listFiles returns null and nothing is purged.
        loadFileDir.listFiles(filter);
    }

    //-----------------------------------------------------------------------------

    public static int getLoadFileCount(String directoryName) 
    {
        try 
        {
            File loadFileDir = new File(directoryName);
            // The filter is created on first use and reused by later calls.
            if (null == s_fileFilter)
            {
                s_fileFilter = new EMFilenameFilter();
            }
            // A missing directory makes listFiles return null, and the resulting
            // NullPointerException is caught below, yielding -1.
            return loadFileDir.listFiles(s_fileFilter).length;
        } 
        catch (Exception e) 
        {
            System.err.println("Error: getLoadFileCount failed: " + e);
            return -1;
        }
    }

    //-----------------------------------------------------------------------------

    // recoverCounter()
    // 
    // Used for recovering counter data from the files in the receive directory

    public static int[] recoverCounter(File recvDir, String loadDesignator)
    {
        // Index 0 gets one less than the lowest file number found and index 1 the highest; both
        // stay 0 when no matching file exists. Example: files numbered 5 through 9 give {4, 9}.
        int[] counters = new int[2];
        counters[0] = 0;
        counters[1] = 0;

        ThreadFileFilter filter = new ThreadFileFilter(loadDesignator);

        String [] namesList = recvDir.list(filter);

        if (namesList == null || namesList.length == 0)
            return counters;

        List list = Arrays.asList(namesList);
        // All accepted names have equal length, so within one designator lexicographic order
        // matches the numeric order of the fixed-width counters.
        Collections.sort(list);

        counters[0] = getNumberFromFilename((String)list.get(0)) - 1;
        counters[1] = getNumberFromFilename((String)list.get(list.size() - 1));
        
        return counters;
    }
    
    //-----------------------------------------------------------------------------

    public static float getOldestLoadFileAgeMinutes(String loadDesignators, int[] loaderCounters)
    {
        // Examines the next file each designator would load (its counter plus one) and keeps the
        // earliest modification time; if none of those files exists the age is 0.
        long now = System.currentTimeMillis();
        long minLastModified = now;
        // Number of designators in the string; loaderCounters needs at least this many entries.
        int length = loadDesignators.length()/
            LoadCoordinator.getLoadDesignatorLength();
        for (int i=0; i<length; i++)
        {
            File file = MemoryCounterLC.getFileFromCounter(
                LoadCoordinator.indexToDesignator(i), 
                loaderCounters[i]+1);
            if (file.exists() &&
                file.lastModified()<minLastModified)
                minLastModified = file.lastModified();
        }
        // Example: an oldest file modified 90000 ms ago gives 1.5 minutes.
        double oldestFileAgeMinutes = ((double)(now-minLastModified)/(double)1000)/(double)60;
        return (float) oldestFileAgeMinutes;
    }

    public static long getOldestLoadFileAgeSeconds(String loadDesignators, int[] loaderCounters)
    {
        // Same scan as the minutes variant; integer division truncates, so 90500 ms gives 90
        // seconds.
        long now = System.currentTimeMillis();
        long minLastModified = now;
        int length = loadDesignators.length()/LoadCoordinator.getLoadDesignatorLength();
        for (int i=0; i<length; i++)
        {
            File file = MemoryCounterLC.getFileFromCounter(
                LoadCoordinator.indexToDesignator(i), 
                loaderCounters[i]+1);
            if (file.exists() &&
                file.lastModified()<minLastModified)
                minLastModified = file.lastModified();
        }
        long oldestFileAgeSeconds = (now-minLastModified)/1000;
        return oldestFileAgeSeconds;
    }
    
    //-----------------------------------------------------------------------------
    
    static int delete(String fileName) 
    {
        // Returns 1 when the file was deleted and 0 otherwise, including when it did not exist.
        File inFile = new File(fileName);
        boolean retval = inFile.delete();
        if (retval) 
            return 1;
        else 
            return 0;
    }

    //-----------------------------------------------------------------------------

    static void removeLockFile(File loadFile) 
    {
        String loadFileName = loadFile.getPath();
        // Cuts the path at the first case-insensitive .xml and appends .lk, so /r/f.xml maps to
        // /r/f.lk; a path without .xml makes substring throw. A failed delete is ignored.
        String lockFileName = 
            loadFileName.substring(0,loadFileName.toLowerCase().indexOf(XMLfileSuffix));
        lockFileName = lockFileName + LockFileSuffix;
        File lockFile = new File(lockFileName);
        lockFile.delete();
    }

    //-----------------------------------------------------------------------------

    public static void logDeleteFileError(Connection conn, File f, String emdURL)
    {
        // Logs locally first, then tries to record the error through XMLLoader.logLoadError; an
        // SQLException there only produces a warning, so this method does not throw it.
        StringBuffer mesg = new StringBuffer("Could not delete file ");
        mesg.append(f.getAbsolutePath());
        XMLLoader.m_log.error(mesg.toString());
        try
        {
            XMLLoader.logLoadError(conn,0,f,mesg.toString(),
                null,emdURL);
        }
        catch(SQLException e)
        {
            XMLLoader.m_log.warn("Could not log file deletion error",e);
        }
    }

    public static void deleteFile(Connection conn, File f, String emdURL)
    {
        if (!f.delete())
        {
            logDeleteFileError(conn,f,emdURL);
        }
    }

    public static void createLOBDir(String recvDirName)
    {
        // mkdir creates a single level, so the receive directory must already exist; failure is
        // only logged as a warning.
        File lobDir = new File(recvDirName + File.separator + "clob");
        if (!lobDir.exists() && !lobDir.mkdir())
        {
            XMLLoader.m_log.warn("createLOBDirectory(): could not make directory " + lobDir.getPath());
        }
    }
    
    public static void renameLoadFile(File loadFile)
    {
        String loadFileName = loadFile.getAbsolutePath();
        String errorsDirName = LoadCoordinator.getErrorsDirName();
        File errorsDir = LoadCoordinator.getErrorsDir();
        // Returns without doing anything when no errors directory is available.
        if (errorsDir == null)
            return;
        String errorFileName =
            loadFileName.substring(
                0,loadFileName.toLowerCase().indexOf(XMLfileSuffix));
        int idx = errorFileName.lastIndexOf(File.separator);
        if (idx >= 0)
        {
            errorFileName = errorFileName.substring(idx+1);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");
        errorFileName = errorsDirName + File.separator + errorFileName + 
            ErrorFileSuffix + sdf.format(new java.util.Date());
        File newFile = new File(errorFileName);

        // renameTo can fail, for example across file systems, so the file is copied and the
        // original deleted instead. The original is deleted only when the copy succeeded.
        if (!loadFile.renameTo(newFile))
        {
            if (XMLLoader.m_log.isDebugEnabled())
                XMLLoader.m_log.debug("renameTo did not work for file " + loadFileName);
            FileWriter w = null;
            FileReader r = null;
            boolean copied = false;
            // Copies as characters through FileReader and FileWriter, which use the platform
            // default charset.
            char[] charBuf = new char[COPY_BUF_SIZE];
            try 
            {
                r = new FileReader(loadFileName);
                w = new FileWriter(errorFileName);
                int nread = 0;
                while((nread = r.read(charBuf,0,charBuf.length))>=0)
                    w.write(charBuf,0,nread);
                // Closing here flushes buffered output, so a failed final write counts as a failed
                // copy and the original is kept; closing again in finally has no effect on a
                // closed writer.
                w.close();
                copied = true;
            } 
            catch (IOException e)
            {
                XMLLoader.m_log.warn("Could not copy file " + loadFileName + 
                    " to error directory", e);
            }
            finally
            {
                try
                {
                    // The nested try-finally closes the reader even when closing the writer
                    // throws.
                    try
                    {
                        if (w!=null) w.close();
                    }
                    finally
                    {
                        if (r!=null) r.close();
                    }
                }
                catch (IOException e)
                {
                    XMLLoader.m_log.warn("Could not close file " + loadFileName, e);
                }
            }
            if (copied)
                loadFile.delete();
        }
    }             

    
    /**
     * Builds the same error-file name as renameLoadFile, but leaves the original file in place.
     */
    public static void copyLoadFile(String loadFileName)
    {
        FileWriter w = null;
        FileReader r = null;
        try 
        {
            String errorsDirName = LoadCoordinator.getErrorsDirName();
            File errorsDir = LoadCoordinator.getErrorsDir();
            if (errorsDir == null)
                return;
            String errorFileName =
                loadFileName.substring(
                    0,loadFileName.toLowerCase().indexOf(XMLfileSuffix));
            int idx = errorFileName.lastIndexOf(File.separator);
            if (idx >= 0)
            {
                errorFileName = errorFileName.substring(idx+1);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss");
            errorFileName = errorsDirName + File.separator + errorFileName + 
                ErrorFileSuffix + sdf.format(new java.util.Date());
            File errorFile = new File(errorFileName);
            char[] charBuf = new char[COPY_BUF_SIZE];

            r = new FileReader(loadFileName);
            w = new FileWriter(errorFileName);
            int nread = 0;
            // Unlike renameLoadFile, the writer is closed only in finally, so an error flushing
            // the last data is logged as a close failure.
            while((nread = r.read(charBuf,0,charBuf.length))>=0)
                w.write(charBuf,0,nread);
        } 
        catch (IOException e)
        {
            XMLLoader.m_log.warn("Could not copy file " + loadFileName + 
                " to error directory", e);
        }
        finally
        {
            try
            {
                try
                {
                    if (w!=null) w.close();
                }
                finally
                {
                    if (r!=null) r.close();
                }
            }
            catch (IOException e)
            {
                XMLLoader.m_log.warn("Could not close file " + loadFileName, e);
            }
        }
    }             

    /**
     * Claims a load file by creating its .lk lock; createNewFile fails when the lock already
     * exists, so only one caller gets true and then holds the lock.
     */
    static boolean prepareLoadFile(File loadFile) throws Exception 
    {
        File lockFile = null;
        try 
        {
            String loadFileName = loadFile.getPath();
            String lockFileName = 
                loadFileName.substring(0,loadFileName.toLowerCase().indexOf(XMLfileSuffix));
            lockFileName = lockFileName + LockFileSuffix;
            lockFile = new File(lockFileName);
            if (!lockFile.createNewFile()) 
                return false;
            // Checked after creating the lock, so a file removed in between is not reported as
            // claimed and its lock is not left behind.
            if (! loadFile.exists()) {
                lockFile.delete();
                return false;
            } 
            // The lock is also removed at normal JVM exit if nothing deleted it earlier.
            lockFile.deleteOnExit();
            return true;
        } 
        catch (Exception ex) 
        {
            throw ex;
        }
    }

    //-----------------------------------------------------------------------------
    
    private static int getNumberFromFilename(String fileName)
    {
        // Reads the ten characters after the designator; for a one-character designator,
        // d0000000042.xml yields 42. Non-digit characters make parseInt throw
        // NumberFormatException.
        int len = LoadCoordinator.getLoadDesignatorLength();
        String str = fileName.substring(len,10+len);
        return Integer.parseInt(str);
    }

    //-----------------------------------------------------------------------------
    // recoverCounters checks the files in the receive directory but
    // only for the given load designators
    // The recovered counter values include the recv counter and the
    // load counter only

    public static void recoverCounters(
        File recvDir,
        String loadDesignators, 
        int[] recvCounters,
        int[] loadCounters)
    {
        ThreadFileFilter filter = new ThreadFileFilter(loadDesignators);

        String [] namesList = recvDir.list(filter);

        // Every entry is zeroed first, so designators with no files report 0 for both counters;
        // loadCounters must be at least as long as recvCounters.
        for (int i=0; i<recvCounters.length; i++)
        {
            recvCounters[i] = 0;
            loadCounters[i] = 0;
        }
        
        if (namesList == null || namesList.length == 0)
            return;

        List list = Arrays.asList(namesList);
        // Sorting groups the names by designator prefix and orders the numbers within each group.
        Collections.sort(list);

        int listSize = list.size();
        int idx = -1;
        String curPrefix = "";
        String newPrefix = "";
        boolean newDesignator = false;
        for (int i=0; i<listSize; i++)
        {
            newPrefix = ((String)list.get(i)).substring(
                0,LoadCoordinator.getLoadDesignatorLength());

            // At i == 0 idx is still -1, so the write for the previous group below is reached only
            // after a prefix change.
            if (i == 0)
                newDesignator = true;
            else 
            if (!newPrefix.equals(curPrefix))
            {
                // The name just before a prefix change is the highest of the finished group and
                // gives its receive counter; this must run before idx moves to the new designator.
                recvCounters[idx] = getNumberFromFilename((String)list.get(i-1));

                newDesignator = true;
            }
            if (newDesignator)
            {
                curPrefix = newPrefix;
                idx = LoadCoordinator.designatorToIndex(curPrefix);
                // The first name of a group has its lowest number; the load counter is one less.
                loadCounters[idx] = 
                    getNumberFromFilename((String)list.get(i)) - 1;
            }
            newDesignator = false;
        }
        // The last group has no following prefix change, so its receive counter is set here.
        // Example: designator a with numbers 5 and 7 and designator b with 3 give a load 4, recv 7
        // and b load 2, recv 3.
        if (idx != -1)
            recvCounters[idx] = getNumberFromFilename((String)list.get(listSize-1));
    }

    //-----------------------------------------------------------------------------

    public static void purgeErrDir(String errDirPath, long maxAge, int maxCount)
    {
        File errDir = new File(errDirPath);
        if ( ! errDir.exists())
        {
            if (XMLLoader.m_log.isDebugEnabled())
                XMLLoader.m_log.debug("Errors directory does not exist: " + errDir.getAbsolutePath());
            return;
        }
        if ( ! errDir.isDirectory())
        {
            XMLLoader.m_log.error("Not a directory: " + errDir.getAbsolutePath());
            return;
        }
        // ErrDirFilter is applied through listFiles with maxAge, then asked how many files remain
        // and in what order.
        ErrDirFilter errDirFilter = new ErrDirFilter(maxAge);
        errDir.listFiles(errDirFilter);
        int remaingFileCount = errDirFilter.getRemainingFilesCount();
        if (remaingFileCount <= maxCount)
            return;

        String[] remainingFiles = errDirFilter.getOrderedRemainigFiles();
        // Deletes the first (remaining minus maxCount) names of that ordered list; example: 120
        // remaining with maxCount 100 deletes the first 20.
        for (int i=0; i<remaingFileCount - maxCount; i++)
        {
            File pathname = new File(errDir,remainingFiles[i]);
            if ( ! pathname.delete())
            {
                // Only a file that still exists after a failed delete is reported.
                if (pathname.exists())
                {
                    XMLLoader.m_log.error("Failed deleting file: " + pathname.getAbsolutePath());
                }
            }
        }
    }
    

}

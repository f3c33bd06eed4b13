/*
 * Single-loader load coordinator: received uploads become numbered XML files in the receive
 * directory, and one XMLLoader thread takes them in counter order. Two static counters drive it.
 * The receive counter is the highest number assigned and the load counter the highest already
 * consumed; numbers in between are the backlog. m_currentFiles holds names reserved but not yet
 * renamed into place, and the loader waits on them. Counters are rebuilt from the directory at
 * init and, when nothing is reserved, at most every ten seconds from getLoadDesignator.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.FilenameFilter;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletContext;

import org.apache.log4j.Category;

public class DBConsoleLC  extends LoadCoordinator
{
    private final static Category m_log = Category.getInstance("emdrep.LoadCoordinator");

    /**
     * Names are designator plus ten zero-padded digits plus ".xml". With designator "0" and
     * counter 42 this gives "00000000042.xml", 15 characters, the length ThreadFileLockFilter
     * requires.
     */
    private final static DecimalFormat m_format = new DecimalFormat("0000000000");
    static  private int m_recvCounter ;
    static  private int m_loadCounter ;
    /**
     * A name is added by getXMLFile and removed in saveFile's finally block; while present,
     * isFileReady reports the file as not ready.
     */
    static private HashMap m_currentFiles = new HashMap() ;
    static private long  m_sa_last_loadtime  = 0L;
    public static final String  DBCONSOLE_LOAD_DESIGNATOR = "0";

    public void init(ServletContext sContext) {
    
        super.init(sContext);
        setLoadDesignators(DBCONSOLE_LOAD_DESIGNATOR, 1, 1);

        // Cleanup runs before counter recovery, so recovery sees the directory as cleanup left it.
        JLoadFileUtils.cleanupRecvDir(m_recvDir.getAbsolutePath(),true);

        recoverCounters();
        //check if there is anything in the directory.

        // report ok status 
        setInitialized(true);

        // start the loader thread.
       
        try {
                m_loaderThreadCount=1;
                // Exactly one loader thread, index 0, matching the single counter pair.
                XMLLoader xmlLoader = new XMLLoader(sContext, 0);
                m_log.info("Starting loader thread: 0");
                xmlLoader.startLoading();
        }
        catch(Exception e) {
                m_log.error("Starting loader thread: " + e.getMessage());
                // A failed start makes init itself fail, keeping only the message.
                throw new RuntimeException(e.getMessage());
        }
    }
    
    /**
     * Reserves the next free number and renames the uploaded temp file onto it, returning the new
     * file or null if the rename fails. The finally block releases the reservation in both cases.
     * On failure the number stays used, and getFileForLoading later skips it as missing.
     */
    public  File saveFile(String loadDesignator, File tempFile, String emdURL) {

        File xmlFile=null;
        try {
                xmlFile= getXMLFile(loadDesignator);
                if (tempFile.renameTo(xmlFile))
                {
                        return xmlFile;
                }

                m_log.error("Error renaming " + tempFile + " to " + xmlFile + " for " + emdURL);
                return null;

        }
        finally {
                if (xmlFile != null) 
                    m_currentFiles.remove(xmlFile.getName()) ;
        }

    }

    private  File getXMLFile(String loadDesignator )
    {
        String nextCounter = null;
        File xmlFile=null;

        while (true)  {
              // Every attempt advances the receive counter even when the name is taken, so
              // existing files are skipped, not overwritten. Example: counter 5 with
              // 00000000006.xml already present moves on to 7.
              xmlFile = getFileFromCounter(loadDesignator,m_recvCounter+1);
              // Reserved before the existence check so the loader cannot pick up the name in
              // between.
              m_currentFiles.put(xmlFile.getName(), Boolean.TRUE);
              m_recvCounter++;
        if (!xmlFile.exists())
        {
            return xmlFile;
        }
        m_log.warn("File already exists " + xmlFile.getName() + "; will retry with a different filename ");
        m_currentFiles.remove(xmlFile.getName()) ;
        }

    }
    /**
     * Ready means not reserved; null is never ready. Readiness says nothing about existence, which
     * getFileForLoading checks separately.
     */
    public  boolean isFileReady(File xmlFile )
    {
        if (xmlFile != null) {
            if (m_currentFiles.get(xmlFile.getName()) == null){
                return true ;
            }
            else {
                return false; 
            }

        }
        return false  ;

    }


    public  String getLoadDesignator()
    {
        // get the current counters
        long currTime = System.currentTimeMillis();
        // refresh the counter at most every 10 secs.
        if ((currTime - m_sa_last_loadtime) > (10000L) && m_currentFiles.isEmpty()) {
                recoverCounters();
                m_sa_last_loadtime = currTime;
        }

        // "0" while the backlog is non-empty, otherwise "$".
        if (m_loadCounter < m_recvCounter) {
            return DBCONSOLE_LOAD_DESIGNATOR;
       }
        else {
            return("$");
            }
    }


    /**
     * Walks the numbers after the load counter up to the receive counter. It sleeps in 2-second
     * steps while a name is reserved, calling keepAlive each time, and returns the first file that
     * exists. A missing file is skipped by advancing the load counter; the counter for the
     * returned file is advanced later by processedFileForDesignator. Example: load 3, receive 5,
     * file 4 missing gives load counter 4 and returns file 5. Returns null when nothing remains,
     * or on interrupt with the interrupt flag restored.
     */
    public File getFileForLoading(XMLLoaderContext ctxt, String loadDesignator)
    {
        File loadFile  =   null;
        int processedCount = 0 ;
        processedCount =0;
        while (m_loadCounter + processedCount < m_recvCounter)
        {
        loadFile =  getFileFromCounter(loadDesignator, m_loadCounter + processedCount + 1);
        ctxt.keepAlive();
        while(!isFileReady(loadFile)) {
            if (m_log.isDebugEnabled()) 
                m_log.debug(loadFile.getName() + " still being created" ) ;
            try {
                                Thread.sleep(2000);
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
           
            ctxt.keepAlive();
    	} 
        if (!loadFile.exists()) {
            if (m_log.isDebugEnabled())
                m_log.debug("Skipping loadFile .. " + loadFile.getName() + " as it doesnt exist") ;
            loadFile = null ;
                m_loadCounter++; 
            }
            else {
                break ;
            }
        }
    
        return loadFile;
    }

    public void processedFileForDesignator(XMLLoaderContext ctx, String loadDesignator)
    {
         if (m_log.isDebugEnabled())
         m_log.debug("For loadDesignator " + loadDesignator + "  changing the load count to  = " + (m_loadCounter + 1));
         // The designator is ignored because this coordinator keeps only one counter.
         m_loadCounter++;

    }
    public void returnLoadDesignator(String loadDesignator)
    {
	    //do nothing
    }
    /**
     * Returns the pending file count, then the oldest load file's age in seconds; the current load
     * counter is passed in a one-element array.
     */
    public List getLoaderBacklog(Connection conn)
    {
        List ret = new ArrayList();
        int[] dummy = new int[1];
        dummy[0]= m_loadCounter;

        ret.add(new Integer(m_recvCounter -m_loadCounter)) ;
        ret.add(new Long(JLoadFileUtils.getOldestLoadFileAgeSeconds(DBCONSOLE_LOAD_DESIGNATOR, dummy))) ;
        return ret ;
    }
    private void recoverCounters()
    {
                int[] counterHandler;

                // Load counter becomes the lowest file number minus one, receive counter the
                // highest; both are 0 when no file matches. Example: files 7 to 9 give load 6,
                // receive 9.
                counterHandler = recoverCounter(m_recvDir, DBCONSOLE_LOAD_DESIGNATOR);
                m_recvCounter = counterHandler[1];
                m_loadCounter   = counterHandler[0];

                if (m_log.isDebugEnabled())
                    m_log.debug("Recovered counters; recv counter = " + m_recvCounter + "; load counter = " + m_loadCounter);
    }
        
        /**
         * Returns the file for a given loadDesignator and load counter
         *
         * @param loadDesignator
         * @param counter
         * @returns the input file 
         */
        private File getFileFromCounter(String loadDesignator, int counter)
        {
            // DecimalFormat is not thread-safe, so the shared instance is used under its own lock.
            synchronized (m_format) {
                return new File(m_recvDir, loadDesignator  + m_format.format(counter) + ".xml");
            }
        }
        
   
        /**
         * Returns XML files names which have no lock file
         */
        private static class ThreadFileLockFilter implements FilenameFilter
        {


            private String  m_loadDesignators = null;

            /**
             * Accepts names ending in ".xml" in any case that start with a listed designator, are
             * exactly 15 characters long and have no ".lk" file with the same base name beside
             * them.
             */
            public boolean accept(File dir, String fileName)
            {
                if(!fileName.toLowerCase().endsWith(".xml"))
                    return false;
                String prefix = fileName.substring(0, getLoadDesignatorLength());
                if((m_loadDesignators.indexOf(prefix) != -1) && (fileName.length() == 15))
                {
                    String lkFileName = fileName.substring(0, fileName.indexOf(".xml")) + ".lk";
                    File lkFile = new File(dir, lkFileName);
                    if(lkFile.exists())
                        return false;
                    else
                        return true;
                } else
                {
                    return false;
                }
            }
            ThreadFileLockFilter(String loadDesignators){
                m_loadDesignators = loadDesignators ;
            }

            
        }
        private static int  getNumberFromFilename(String fileName){

           int len = getLoadDesignatorLength();
           // Reads the ten digits after the designator; non-digits make Integer.parseInt throw
           // NumberFormatException.
           String counterText = fileName.substring(len, 10 + len);

           return Integer.parseInt(counterText);
        }

    /*
     * Returns the max and min number from the load files
     */
    private static int[] recoverCounter(File recvDir, String loadDesignator)
    {
        int counterHandler[] = new int[2];

        counterHandler[0] = 0;
        counterHandler[1] = 0;
        FilenameFilter filter = new ThreadFileLockFilter(loadDesignator);
        String names[] = recvDir.list(filter);

        if(names != null && names.length != 0){
           List list = Arrays.asList(names);
           // Plain string sorting gives numeric order because every counter is zero-padded to the
           // same width.
           Collections.sort(list);
           counterHandler[0] = getNumberFromFilename((String)list.get(0)) - 1 ; //the loader counter will be pointing to next readable file
           counterHandler[1] = getNumberFromFilename((String)list.get(list.size() - 1));

           return counterHandler;
        }
        return counterHandler;
    }



}

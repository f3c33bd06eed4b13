/*
 * A FileFilter used for its side effects during a directory listing. It deletes error files (names
 * containing ".err_") older than the given age and records the rest with their modification times.
 * It rejects every entry, so the listing itself comes back empty. Afterwards the remaining files
 * can be counted or returned oldest first, with the class serving as its own Comparator.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

class ErrDirFilter implements FileFilter, Comparator
{

  private long m_maxAge;
  private long m_time;
  private ArrayList m_remainingFiles;

  public ErrDirFilter(long maxAge)
  {
    // Seconds to milliseconds, e.g. 3600 becomes 3,600,000.
    m_maxAge = (long)maxAge * 1000L;
    // Taken once at construction, so every file in one listing is judged against the same moment.
    m_time = (new Date()).getTime();
    m_remainingFiles = new ArrayList();
  }

  public boolean accept(File pathname)
  {
    String name = pathname.getName();
    if(pathname.isFile() && name.matches(".*\\.err_.*"))
    {
      long lastModified = pathname.lastModified();
      if(m_time - lastModified > m_maxAge) {
            // Logs only when deletion failed and the file is still there, so a file already
            // removed by someone else is not reported.
            if(!pathname.delete() && pathname.exists())
                XMLLoader.m_log.error("Failed deleting file: " + pathname.getAbsolutePath());
        } else {
            m_remainingFiles.add(new Object[] {new Long(lastModified), name });
        }
        return false;
    }
    return false;
  }

  public int getRemainingFilesCount() {
        return m_remainingFiles.size();
  }

  public String[] getOrderedRemainigFiles() {
        Object[] remainObj = m_remainingFiles.toArray();
        Arrays.sort(remainObj, this);
        String[] sortedList = new String[remainObj.length];
        for(int i = 0; i < sortedList.length; i++)
            sortedList[i] = (String)((Object[])remainObj[i])[1];

        return sortedList;
    }

  public int compare(Object o1, Object o2)
  {
        // Returns the sign of the long difference instead of casting it to int, which could
        // overflow for large gaps.
        long result = ((Long)((Object[])o1)[0]).longValue() - ((Long)((Object[])o2)[0]).longValue();
        if(result > 0L)
            return 1;
        if(result < 0L)
            return -1;
        else
            return 0;
    }
   

 
}

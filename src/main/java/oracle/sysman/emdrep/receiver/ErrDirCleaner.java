/*
 * Holds an error directory path, an age limit and a count limit fixed at construction, and each
 * run passes them unchanged to JLoadFileUtils.purgeErrDir, so the purge can run on any thread that
 * accepts a Runnable.
 */
package oracle.sysman.emdrep.receiver;

import oracle.sysman.emdrep.dbjava.loader.JLoadFileUtils;

import org.apache.log4j.Category;

class ErrDirCleaner implements Runnable
{
    private static final Category m_log = Category.getInstance(ErrDirCleaner.class.getName());
    private String m_errDir;
    private long m_maxAge;
    private int m_maxCount;

    public ErrDirCleaner(String errDir, long maxAge, int maxCount)
    {
        m_errDir = errDir;
        m_maxAge = maxAge;
        m_maxCount = maxCount;
    }
    public void run()
    {
        JLoadFileUtils.purgeErrDir(m_errDir,m_maxAge,m_maxCount);
    }
}

package oracle.sysman.eml.mntr.util;

/**
 * Hands out names for temporary files (e.g. chart images) that are unique
 * within this process.
 */
public class TmpFilenameFactory
{
  private static final TmpFilenameFactory s_instance = new TmpFilenameFactory();
  private long m_counter = 0;

  private TmpFilenameFactory()
  {
  }

  public static TmpFilenameFactory getInstance()
  {
    return s_instance;
  }

  /**
   * Returns the base name followed by "_" and a number no other call of
   * this process got.
   */
  public synchronized String getName(String base)
  {
    return base + "_" + (++m_counter);
  }
}

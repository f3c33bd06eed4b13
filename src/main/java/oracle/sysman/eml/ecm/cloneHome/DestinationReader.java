package oracle.sysman.eml.ecm.cloneHome;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DictionaryData;

/**
 * Reads the clone destinations: the text of the destination file, one
 * destination per line with its fields separated by ';'. Blank lines and
 * lines starting with '#' are skipped. The subclass parses each line into a
 * row and hands the rows to the clone object at the end.
 */
abstract class DestinationReader
{
  protected ResourceBundle m_rb = null;

  /** Number of destination rows read. */
  protected int m_count = 0;

  DestinationReader(ResourceBundle rb)
  {
    m_rb = rb;
  }

  /**
   * Parses one destination line into rowData; a non-zero result rejects it.
   */
  protected abstract int parseRow(String oneRow, DictionaryData rowData, CloneHomeObject cho);

  protected abstract void saveToCloneObject(CloneHomeObject cho);

  /**
   * Reads every destination of destFile into cho. Returns 0, or the code of
   * the first line that could not be parsed, in which case cho is left
   * unchanged.
   */
  public int setDestinationInfo(String destFile, CloneHomeObject cho)
  {
    StringTokenizer lines = new StringTokenizer(destFile == null ? "" : destFile, "\r\n");
    while (lines.hasMoreTokens())
    {
      String line = lines.nextToken().trim();
      if (line.length() == 0 || line.startsWith("#"))
        continue;

      int ret = parseRow(line, new DictionaryData(), cho);
      if (ret != 0)
        return ret;
      m_count++;
    }
    saveToCloneObject(cho);
    return 0;
  }
}

package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * The rows of a TwoDDataSource that a table shows, as table data: one block of rows starting at
 * the first visible one, or every row when showAll is "yes". Each row is a RowDataProxy.
 */
public class TableDataProxy implements DataObjectList
{
  private final int m_start;
  private final int m_length;
  private final TwoDDataSource m_dataSource;
  private final String m_copyParams;
  private final HttpServletRequest m_request;

  public TableDataProxy(int rowCount, int blockSize, int startIndex, TwoDDataSource dataSource)
  {
    this(rowCount, blockSize, startIndex, dataSource, null, null, "no");
  }

  /**
   * @param copyParams request parameters appended to the rows' URLs (with the request), or null
   */
  public TableDataProxy(int rowCount, int blockSize, int startIndex, TwoDDataSource dataSource,
                        String copyParams, HttpServletRequest request, String showAll)
  {
    if ("yes".equalsIgnoreCase(showAll))
    {
      m_start = 0;
      m_length = rowCount;
    }
    else
    {
      m_start = startIndex;
      m_length = Math.max(0, Math.min(blockSize, rowCount - startIndex));
    }
    m_dataSource = dataSource;
    m_copyParams = copyParams;
    m_request = request;
  }

  public int getLength()
  {
    return m_length;
  }

  public DataObject getItem(int index)
  {
    return new RowDataProxy(m_start + index, m_dataSource, m_copyParams, m_request);
  }
}

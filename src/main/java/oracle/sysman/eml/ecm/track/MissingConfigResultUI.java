package oracle.sysman.eml.ecm.track;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.eml.ecm.util.Text;

/** User interface data source (used by JSP tag) to draw data table
 * @see oracle.sysman.emSDK.data.SimpleTableUIDataSource
 *
 * @see oracle.sysman.eml.ecm.track.MissingConfigResult
 */
public class MissingConfigResultUI extends SimpleTableUIDataSource
{

  private String S_WARNING  = null;

  private String          m_servletContextPath = null;

  /** Constructs user interface data source over the given table data source.
   */
  MissingConfigResultUI(MissingConfigResult missingConfigResult)
  {
    super(missingConfigResult);
    // Shows the table from the first row.
    setIndexOfFirstVisibleRow(0);
  }

  /**
   * return name of target with index i
   */
  public String getTargetName(int rowIndex) {
    MissingConfigResult dataSource = (MissingConfigResult) getTwoDDataSource();
    return dataSource.getTargetName(rowIndex);
  }

  /**
   * return text key of row with index i
   */
  public String getTextKey(int rowIndex) {
    MissingConfigResult dataSource = (MissingConfigResult) getTwoDDataSource();
    return dataSource.getTextKey(rowIndex);
  }

  /**
   * return full message text of target with index i
   */
  public String getMessageText(int rowIndex) {
    MissingConfigResult dataSource = (MissingConfigResult) getTwoDDataSource();
    return dataSource.getMessageText(rowIndex);
  }

  public String getFormValueName(int columnIndex)
  {
    // Every column submits the hidden row key under the same form name.
    return "rowkey";
  }

  /**
   * This is key method which creates hyperlinks for rows+columns
   */
  public String getUrlAt(int rowIndex, int columnIndex)
  {
    MissingConfigResult dataSource = (MissingConfigResult) getTwoDDataSource();
    StringBuffer sb = null;
    if(null == S_WARNING)
    {
      S_WARNING   = dataSource.getString ("MSG_WARNING");
    }
    String hostName;
    switch (columnIndex)
    {
      case MissingConfigResult.NAME_COLUMN:
        hostName = getTargetName(rowIndex);
        // open forward url
        sb = new StringBuffer("monitoring/hostOverview");
        sb.append(Text.pageParameter("target",   hostName));
        sb.append(Text.pageParameter("ctxType",  "All Targets"));
        sb.append(Text.pageParameter("type",     "host"));
        sb.append(Text.pageEvent("doLoad"));
        return  getServletContextPath(sb.toString());

      case MissingConfigResult.MESSAGE_COLUMN:
                // Reads the displayed problem text, so a row without a component gets the
                // host-not-found text and is flagged as an error.
                String messageType = (String) dataSource.getDataAt(rowIndex, MissingConfigResult.PROBLEM_TYPE_COLUMN); 
                String isError = messageType.startsWith(S_WARNING)? "false": "true";
                sb = new StringBuffer("/ecm/track/missingConfig");
                // Passes the current row position, which shifts after sorting.
                sb.append(Text.pageParameter("detailRow",        rowIndex));
                sb.append(Text.pageParameter("isError",          isError));
                sb.append(Text.pageEvent("viewDetail"));
                return getServletContextPath(sb.toString());

      default:
    }
    return null;
  }

  public String getServletContextPath(String filename)
  {
    // Needs setServletContextPath first; a null path appends the text "null".
    StringBuffer strBuf = new StringBuffer(m_servletContextPath);
    if(!filename.startsWith("/"))
    {
      strBuf.append("/");
    }
    strBuf.append(filename);
    return strBuf.toString();
  }

  public void setServletContextPath(String servletContextPath)
  {
    this.m_servletContextPath = servletContextPath;
  }
}

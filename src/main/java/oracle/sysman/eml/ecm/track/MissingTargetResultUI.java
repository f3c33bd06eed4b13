/*
 * Wraps a MissingTargetResult for table display and adds link destinations. The target name links
 * to the destination already stored in the result's last column, which is hidden here, while the
 * host name links to a host page built on each call. setServletContextPath must be called before
 * getServletContextPath.
 */
package oracle.sysman.eml.ecm.track;

import java.util.HashMap;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.eml.mntr.target.TargetUtil;

public class MissingTargetResultUI
extends SimpleTableUIDataSource
{
  // add page url related logic folowing the domain logic

  private String  m_servletContextPath = null;

  public MissingTargetResultUI( MissingTargetResult missingTargetResult )
  {
    super(missingTargetResult);
    setIndexOfFirstVisibleRow(0);
  }

  public String getUrlAt(int rowIndex, int columnIndex)
  {
    MissingTargetResult dt = (MissingTargetResult) getTwoDDataSource();
    StringBuffer sb = null;
    switch (columnIndex)
    {

    case MissingTargetResult.TARGET_NAME_COLUMN:
      // The link is read from the hidden destination column that getRows filled per row, so no
      // lookup happens here.
      String targetDest = (String) dt.getDataAt(rowIndex, MissingTargetResult.TARGET_DEST_COLUMN);
      return targetDest;
 
    case MissingTargetResult.HOST_NAME_COLUMN:
      String hostName = (String) dt.getDataAt(rowIndex, MissingTargetResult.HOST_NAME_COLUMN);
      HashMap props = new HashMap();
      props.put("ctxType", "Hosts");
      String destination = TargetUtil.getTargetDest(dt.getServletContext(), dt.getServletRequest(), null, hostName, "host", props);
      return destination;
    // No other column has a link.
    default: 
      return null;
    }
  }

  public boolean isColumnHidden(int columnIndex)
  {
    // Hidden because it only carries the link destination that getUrlAt returns for the name
    // column.
    if (columnIndex == MissingTargetResult.TARGET_DEST_COLUMN)
    {
      return true;
    }
    return false;
  }

  public String getServletContextPath(String filename)
  {
    // StringBuffer throws NullPointerException for a null String, so this fails if no path was
    // set. A slash is added only when the filename lacks one; for example, "/em" and "a.jsp" give
    // "/em/a.jsp".
    StringBuffer strBuf = new StringBuffer(m_servletContextPath);
    if (!filename.startsWith("/"))
    {
      strBuf.append("/");
    }
    strBuf.append(filename);
 
    return strBuf.toString();
  }

  public void setServletContextPath( String servletContextPath )
  {
    m_servletContextPath = servletContextPath;
  }
}

package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * One band of a time selector chart: its start and end, whether it is selected, an optional icon
 * with its alignment ("alignCenter", "alignLeft", "alignRight", "alignLeftEdge",
 * "alignRightEdge"), and where selecting it leads (destination, its type and an optional
 * parameter, and the alternate text of the selection).
 */
public class EmChartTimebandItem
{
  private Date m_startDate;
  private Date m_endDate;
  private boolean m_selected = false;
  private String m_iconFilename;
  private boolean m_useImagesDirectory = false;
  private String m_alignment;
  private String m_selectionDest;
  private String m_selectionDestType;
  private String m_selectionDestOptParam;
  private String m_selectionAltText;

  public EmChartTimebandItem(Date startDate, Date endDate)
  {
    m_startDate = startDate;
    m_endDate = endDate;
  }

  public Date getStartDate()
  {
    return m_startDate;
  }

  public Date getEndDate()
  {
    return m_endDate;
  }

  public boolean getSelected()
  {
    return m_selected;
  }

  public void setSelected(boolean selected)
  {
    m_selected = selected;
  }

  public String getIconFilename()
  {
    return m_iconFilename;
  }

  /**
   * @param useImagesDirectory the file name is relative to the web application's images
   *        directory, not a path of its own
   */
  public void setIconFilename(String iconFilename, boolean useImagesDirectory)
  {
    m_iconFilename = iconFilename;
    m_useImagesDirectory = useImagesDirectory;
  }

  public boolean useImagesDirectory()
  {
    return m_useImagesDirectory;
  }

  public String getAlignment()
  {
    return m_alignment;
  }

  public void setAlignment(String alignment)
  {
    m_alignment = alignment;
  }

  public String getSelectionDest()
  {
    return m_selectionDest;
  }

  public void setSelectionDest(String selectionDest)
  {
    m_selectionDest = selectionDest;
  }

  public String getSelectionDestType()
  {
    return m_selectionDestType;
  }

  public void setSelectionDestType(String selectionDestType)
  {
    m_selectionDestType = selectionDestType;
  }

  public String getSelectionDestOptParam()
  {
    return m_selectionDestOptParam;
  }

  public void setSelectionDestOptParam(String selectionDestOptParam)
  {
    m_selectionDestOptParam = selectionDestOptParam;
  }

  public String getSelectionAltText()
  {
    return m_selectionAltText;
  }

  public void setSelectionAltText(String selectionAltText)
  {
    m_selectionAltText = selectionAltText;
  }
}

package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * Annotation texts of one series of a chart (the series of a column, or of a key and a column),
 * placed along the x axis at dates, at point indices or at values: one x position per text.
 */
public class EmChartAnnotationItem
{
  private String m_keyName;
  private String m_columnName;
  private String[] m_annotationText;
  private Date[] m_xAxisDates;
  private int[] m_xAxisIndices;
  private double[] m_xAxisDoubles;

  /**
   * @param keyName the key of the series, or null when the series is the column alone
   */
  public EmChartAnnotationItem(String keyName, String columnName, String[] annotationText,
                               Date[] xAxisDates)
  {
    this(keyName, columnName, annotationText);
    m_xAxisDates = xAxisDates;
  }

  public EmChartAnnotationItem(String keyName, String columnName, String[] annotationText,
                               int[] xAxisIndices)
  {
    this(keyName, columnName, annotationText);
    m_xAxisIndices = xAxisIndices;
  }

  public EmChartAnnotationItem(String keyName, String columnName, String[] annotationText,
                               double[] xAxisDoubles)
  {
    this(keyName, columnName, annotationText);
    m_xAxisDoubles = xAxisDoubles;
  }

  private EmChartAnnotationItem(String keyName, String columnName, String[] annotationText)
  {
    m_keyName = keyName;
    m_columnName = columnName;
    m_annotationText = annotationText;
  }

  public String getKeyName()
  {
    return m_keyName;
  }

  public String getColumnName()
  {
    return m_columnName;
  }

  public String[] getAnnotationText()
  {
    return m_annotationText;
  }

  public Date[] getXAxisDates()
  {
    return m_xAxisDates;
  }

  public int[] getXAxisIndices()
  {
    return m_xAxisIndices;
  }

  public double[] getXAxisDoubles()
  {
    return m_xAxisDoubles;
  }
}

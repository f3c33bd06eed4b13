package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A metric of a target type: &lt;Metric NAME TYPE [IS_TEST_METRIC]&gt; with its display and, for
 * TABLE and RAW metrics, its columns.
 */
public class Metric
{
  /**
   * Metric and column types; a column is NUMBER or STRING, a metric may also be TABLE or RAW.
   */
  public static final String[] TYPES = {"NUMBER", "STRING", "TABLE", "RAW", "EXTERNAL"};

  private String m_metricId;
  private int m_typeId;
  private boolean m_testMetric;
  private Display m_display;
  private TableDescriptor m_tblDesc;
  private String m_guid;

  protected Metric()
  {
  }

  static int typeId(String type)
  {
    for (int i = 0; type != null && i < TYPES.length; i++)
    {
      if (TYPES[i].equalsIgnoreCase(type))
        return i;
    }
    return -1;
  }

  void init(Attributes atts) throws SAXException
  {
    m_metricId = atts.getValue("NAME");
    if (m_metricId == null)
      throw new SAXException("Metric without NAME");
    m_typeId = typeId(atts.getValue("TYPE"));
    if (m_typeId < 0)
      throw new SAXException("Metric " + m_metricId + " has an unknown TYPE " + atts.getValue("TYPE"));
    m_testMetric = "TRUE".equalsIgnoreCase(atts.getValue("IS_TEST_METRIC"));
  }

  public String getMetricId()
  {
    return m_metricId;
  }

  /**
   * Index of the metric type in TYPES.
   */
  public int getTypeId()
  {
    return m_typeId;
  }

  public boolean isTestMetric()
  {
    return m_testMetric;
  }

  public Display getDisplay()
  {
    return m_display;
  }

  void setDisplay(Display display)
  {
    m_display = display;
  }

  public String getDisplayLabel()
  {
    return (m_display == null) ? null : m_display.getLabelContents();
  }

  public TableDescriptor getTblDesc()
  {
    return m_tblDesc;
  }

  void setTblDesc(TableDescriptor tblDesc)
  {
    m_tblDesc = tblDesc;
  }

  private Vector columns()
  {
    Vector cols = (m_tblDesc == null) ? null : m_tblDesc.getColDescs();
    return (cols == null) ? new Vector() : cols;
  }

  /**
   * Index of the named column, -1 when there is none.
   */
  public int findColumnId(String name)
  {
    Vector cols = columns();
    for (int i = 0; i < cols.size(); i++)
    {
      if (((ColumnDescriptor)cols.elementAt(i)).getName().equals(name))
        return i;
    }
    return -1;
  }

  public ColumnDescriptor findColumnDesc(String name)
  {
    int i = findColumnId(name);
    return (i < 0) ? null : (ColumnDescriptor)columns().elementAt(i);
  }

  public String getColumnDisplayName(int id)
  {
    Display d = ((ColumnDescriptor)columns().elementAt(id)).getDisplay();
    return (d == null) ? null : d.getLabelContents();
  }

  /**
   * Index in TYPES of the column's type.
   */
  public int getColumnType(int id)
  {
    return ((ColumnDescriptor)columns().elementAt(id)).getType();
  }

  /**
   * Index of the (first) key column, -1 when the metric has none.
   */
  public int getKeyColumnId()
  {
    Vector cols = columns();
    for (int i = 0; i < cols.size(); i++)
    {
      if (((ColumnDescriptor)cols.elementAt(i)).isKey())
        return i;
    }
    return -1;
  }

  /**
   * Name of the (first) key column, or null.
   */
  public String getKeyName()
  {
    int i = getKeyColumnId();
    return (i < 0) ? null : ((ColumnDescriptor)columns().elementAt(i)).getName();
  }

  public String getGUID()
  {
    return m_guid;
  }

  public void setGUID(String guid)
  {
    m_guid = guid;
  }
}

package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

/**
 * The <code>ChartColumn</code> class represents a column in a
 * chart data source.
 */
public class ChartColumn
{
  private static final Category s_log = Category.getInstance(ChartColumn.class);

  /**
   * Constructor for a direct-mapped column that can have max, min
   * line overlays.
   */
  public ChartColumn(int chartColIndex, String sourceMetName, String sourceColName, String name, String type,
		     boolean isKey)
  {
    // Source column index stays -1 here; toString then prints the source column name instead.
    this.setChartColumnIndex(chartColIndex);
    this.setSourceColumnName(sourceColName);
    this.setSourceMetricName(sourceMetName);
    this.setName(name);
    this.setType(type);
    this.setIsKey(isKey);
  }

  /**
   * Constructor for a direct-mapped column that can have max, min
   * line overlays.
   */
  public ChartColumn(int chartColIndex, String sourceColName, String name, String type,
		     boolean isKey)
  {
    this.setChartColumnIndex(chartColIndex);
    this.setSourceColumnName(sourceColName);
    this.setName(name);
    this.setType(type);
    this.setIsKey(isKey);
  }

  /**
   * Constructor for a direct-mapped column that can have max, min
   * line overlays.
   */
  public ChartColumn(int chartColIndex, int sourceColIndex, String name, String type,
		     boolean isKey)
  {
    this.setChartColumnIndex(chartColIndex);
    this.setSourceColumnIndex(sourceColIndex);
    this.setName(name);
    this.setType(type);
    this.setIsKey(isKey);
  }

  /**
   * Constructor for a column based on a combination  of two or
   * more source columns that can have max, min line overlays.
   * The column is always created as a key.
   */
  public ChartColumn(ArrayList sourceColNameList, String name, String type,
		     boolean isKey)
  {
    // The isKey argument is ignored; the column is always a key with chart index -1 and no single
    // source column name.
    this(-1, null, name, type, true);
    // Set after the delegated constructor so the list is not cleared by it.
    this.setSourceColumnNameList(sourceColNameList);
  }

  /**
   * Simple displayable data column.
   */
  public ChartColumn(int chartColIndex, String sourceColName, String name, String type, Color color)
  {
    this(chartColIndex, sourceColName, name, type, false);
    setColor(color);
  }
   /**
   * Simple displayable data column.
   */
  public ChartColumn(int chartColIndex, String sourceMetName, String sourceColName, String name, String type, Color color)
  {
    this(chartColIndex, sourceMetName, sourceColName, name, type, false);
    setColor(color);
  } 

  public ChartColumn(int chartColIndex, String sourceMetName, String sourceColName, String sourceTargetType, String name,  String type, Color color)
  {
    this(chartColIndex, sourceMetName, sourceColName, name, type, false);
    setColor(color);
    setSourceTargetType(sourceTargetType);
  }

  /**
   * Simple displayable data column.
   */
  public ChartColumn(int chartColIndex, int sourceColIndex, String name, String type, Color color)
  {
    this(chartColIndex, sourceColIndex, name, type, false);
    setColor(color);
  }

  // methods

  /** */
  public void setName(String name)
  {
    // Clearing the cache forces getNameInMap to rebuild from the new name.
    m_name = name;
    m_nameInMap = null;
  }

  /** */
  public String getName()
  {
    return m_name;
  }

  /**
   * Replaces whitespace with underscores to get a name to use in a
   * MAP tag.
   */
  public String getNameInMap()
  {
    // Computed once and cached until setName; a null or empty name returns null each time.
    if((null == m_nameInMap) &&
       (null != m_name) && (0 < m_name.length()))
    {
      StringBuffer buf = new StringBuffer();
      // Splits on the default whitespace delimiters, so runs of whitespace collapse to one
      // underscore and leading or trailing whitespace is dropped, e.g. " CPU  Load " gives
      // "CPU_Load".
      StringTokenizer tok = new StringTokenizer(m_name);

      while(tok.hasMoreTokens())
      {
	buf.append(tok.nextToken());

	if(tok.hasMoreTokens())
	{
	  buf.append("_");
	}
      }
      m_nameInMap = new String(buf);
    }

    return m_nameInMap;
  }

  /** */
  public void setChartColumnIndex(int colIndex)
  {
    m_chartColumnIndex = colIndex;
  }

  /** */
  public int getChartColumnIndex()
  {
    return m_chartColumnIndex;
  }

  /**
   * If true, this is a key column.
   */
  public void setIsKey(boolean b)
  {
    m_isKey = b;
  }

  /** */
  public boolean isKey()
  {
    return m_isKey;
  }

  /** 
   * @return true if column has both min and max line columns set
   */
  public boolean showMinMax()
  {
    // Both overlays are needed; a single min or max index alone does not count.
    if((m_maxColIndex >= 0) && (m_minColIndex >= 0))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /** */
  public int getMaxColIndex()
  {
    return m_maxColIndex;
  }

  /** */
  public void setMaxColIndex(int i)
  {
    m_maxColIndex = i;
  }

  /** */
  public void setMaxColIndex(String s)
  {
    try
    {
      // A null or non-numeric string logs an error and disables the max line with -1.
      m_maxColIndex = Integer.parseInt(s);
    }
    catch(Exception e)
    {
      s_log.error("ChartColumn.setMaxColIndex(" + s + ") ERROR converting to int: " + e.toString());
      m_maxColIndex = -1;
    }
  }

  /** */
  public int getMinColIndex()
  {
    return m_minColIndex;
  }

  /** */
  public void setMinColIndex(int i)
  {
    m_minColIndex = i;
  }

  /** */
  public void setMinColIndex(String s)
  {
    try
    {
      // A null or non-numeric string logs an error and disables the min line with -1.
      m_minColIndex = Integer.parseInt(s);
    }
    catch(Exception e)
    {
      s_log.error("ChartColumn.setMinColIndex(" + s + ") ERROR converting to int: " +e.toString());
      m_minColIndex = -1;
    }
  }

  /** */
  public void setType(String type)
  {
    m_type = type;
  }

  /** */
  public String getType()
  {
    return m_type;
  }

  /** */
  public void setSourceColumnIndex(int colIndex)
  {
    m_sourceColumnIndex = colIndex;
  }

  /** */
  public int getSourceColumnIndex()
  {
    return m_sourceColumnIndex;
  }
  
  /** */
  public void setSourceMetricName(String name)
  {
    m_sourceMetricName=name;
  }
  
  /** */
  
   public String getSourceMetricName()
   {
      return m_sourceMetricName;
   }

    /** */
  public void setSourceTargetType(String type)
  {
    m_sourceTargetType=type;
  }
  
  /** */
  
   public String getSourceTargetType()
   {
      return m_sourceTargetType;
   }

  /** */
  public void setSourceColumnName(String name)
  {
    m_sourceColumnName=name;
  }

  /** */
  public String getSourceColumnName()
  {
    return m_sourceColumnName;
  }

  /** */
  public void setSourceColumnNameList(ArrayList list)
  {
    m_sourceColumnNameList=list;
  }

  /** */
  public ArrayList getSourceColumnNameList()
  {
    return m_sourceColumnNameList;
  }

  /** */
  public void setKeyValueList(ArrayList list)
  {
    // Plain lists are stored as given, not copied.
    ArrayList keyList = list;

    // Composite keys: if the values are ArrayLists, build the
    // composite key for each of them.
    if(list != null)
    {
      // Only the first element decides; if it is an ArrayList every element must be, or the cast
      // fails.
      if((list.size() > 0) && (list.get(0) instanceof ArrayList))
      {
	keyList = new ArrayList();
	for(int i=0; i<list.size(); i++)
	{
	  ArrayList vals = (ArrayList)list.get(i);
	  keyList.add(getCompositeKey(vals));
	}
      }
    }
    m_keyValueList=keyList;
  }

  // Joins the key values with COMPOSITE_KEY_SEPARATOR
  protected static String getCompositeKey(ArrayList keyValues)
  {
    // A null or empty list gives a null key.
    String key = null;

    if((keyValues != null) && (keyValues.size() != 0))
    {
      if(keyValues.size() == 1)
      {
	// A single value is returned as is and must be a String, or the cast fails.
	key = (String)keyValues.get(0);
      }
      else
      {
	// Example: ["db1","cpu"] becomes "db1.cpu". Values containing the separator can make different
	// lists give the same key.
	StringBuffer buf = new StringBuffer();
	for(int i=0; i<keyValues.size(); i++)
	{
	  buf.append(keyValues.get(i));
	  if(i+1 < keyValues.size())
	  {
	    buf.append(COMPOSITE_KEY_SEPARATOR);
	  }
	}
	key = buf.toString();
      }
    }

    return key;
  } // getCompositeKey()

  /** */
  public ArrayList getKeyValueList()
  {
    return m_keyValueList;
  }

  /** */
  public void setColor(Color color)
  {
    m_color = color;
  }

  /** */
  public Color getColor()
  {
    return m_color;
  }

  /**
   */
  public String toString()
  {
    StringBuffer str = new StringBuffer();
    str.append("ChartColumn[");
    str.append(m_name + ",");
    str.append(m_type + ",");

    if(m_sourceColumnName != null)
    {
      str.append(m_sourceColumnName + ",");
    }
    else
    {
      str.append(m_sourceColumnIndex + ",");
    }

    str.append(m_minColIndex + ",");
    str.append(m_maxColIndex + ",");
    str.append(m_color);
    str.append("]");

    return str.toString();
  }

  // accessors

  /** */
  public void setSubChart(String subchart)
  {
    m_subchart = subchart;
  }

  /** */
  public String getSubChart()
  {
    return m_subchart;
  }

  /** */
  public void setIsYAxis2(boolean b)
  {
    m_isYAxis2 = b;
  }

  /** */
  public boolean isYAxis2()
  {
    return m_isYAxis2;
  }

  // Records the class of the rows updating the column
  protected void setIndexSourceClass(Object o)
  {
    // Throws NullPointerException on null.
    m_indexSourceClass = o.getClass();
  }

  protected Class getIndexSourceClass()
  {
    return m_indexSourceClass;
  }

  // Checks that the object passed is of the recorded row class;
  // null is always accepted.
  protected boolean sameIndexSourceClass(Object o)
  {
    // Null matches whatever class is recorded, including none yet.
    if(o == null)
    {
      return true;
    }
    // Exact class match; subclasses of the recorded class do not match.
    if(o.getClass().equals(m_indexSourceClass))
    {
      return true;
    }
    return false;
  }

  /** */
  private String m_sourceColumnName = null;
  
  /** */
   private String m_sourceMetricName = null;
   
   private String m_sourceTargetType;

  /**
   * Source column index into data row.
   */
  private int m_sourceColumnIndex = -1;

  /** */
  private int m_chartColumnIndex;

  /** */
  private String m_name;

  /** */
  private boolean m_isKey;

  /** */
  private boolean m_isYAxis2 = false;

  /**
   * This is the *index* of the column with MINIMUM line data for
   * this column. If this value is -1, no minimum line for this
   * column.
   */
  private int m_minColIndex = -1;

  /**
   * This is the *index* of the column with MAXIMUM line data for
   * this column. If this value is -1, no maximum line for this
   * column.
   */
  private int m_maxColIndex = -1;

  /** */
  private String m_type;

  /** 
   * Display color for this series.
   */
  private Color m_color;

  /** */
  private String m_subchart = "";

  // constants

  /** */
  public static final String  TYPE_STRING = "String";

  /** */
  public static final String  TYPE_NUMBER = "Number";

  /** */
  public static final String DEFAULT_SUBCHART = "";

  /**
   * Joins composite key parts; see getCompositeKey.
   */
  public static final String COMPOSITE_KEY_SEPARATOR = ".";

  // data members

  /** Cached value for name if using in a map name */
  public String m_nameInMap = null;

  /**
   * Class of the rows used when indexing by column
   */
  public Class m_indexSourceClass;

  // Multiple source columns used as input
  public ArrayList m_sourceColumnNameList;

  /**
   * Key values for this column.
   */
  public ArrayList m_keyValueList;

};

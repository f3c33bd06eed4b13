package oracle.sysman.eml.ecm.ui;

import java.util.Comparator;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * Keeps parallel per-column vectors, all indexed by column position: internal names, display
 * names, bundles, message IDs, sort states and comparators.
 */
public class ColumnInfo
{
  public static final String COLUMN          = "column";
  
  private ColumnInfo(
                      Vector internalNames
                     ,Vector bundleNames
                     ,Vector messageIDs
                     ,Vector columnSortState
                    )
  {
    
    m_internalNames = internalNames;
    m_bundleNames = bundleNames;
    m_msgIDs = messageIDs;
    m_states = columnSortState;
    
    // Display names and comparators start as null, one slot per column, so that positional set and
    // get calls work before anything is assigned.
    m_names = _initVectorToNullOfSize(internalNames.size());
    m_comparators = _initVectorToNullOfSize(internalNames.size());
  } 

  /**
   * Set the state of a particular column
   * @param   columnName  The table column name
   * @param   state       The page syntax corresponding to the sort state "yes", "no", "ascending", 
   * "descending", etc.
   */
  public void setColumnState(String columnName, String state)
  {
    int index = _getIndex(columnName);
    
    m_states.removeElementAt(index);
    m_states.insertElementAt(state, index);
    
    int len = m_states.size();
    for(int i = 0; i < len; i++)
    {
      if(i == index)
      {
        continue;
      }
      
      String s = (String)m_states.elementAt(i);
      if(s.equalsIgnoreCase("ascending") ||
         s.equalsIgnoreCase("descending"))
      {
        m_states.removeElementAt(i);
        m_states.insertElementAt("yes", i);
      } 
    }
    
  }
  
  /**
   * headerParameterValues[i] supplies the message arguments for column i, so it needs at least as
   * many rows as there are columns. A null array falls back to the plain variant.
   */
  public SimpleDataObjectList getColumnDetails( HttpServletRequest request, String[][] headerParameterValues )
  {
    if(headerParameterValues == null)
    {
      return getColumnDetails(request);
    }
    
    SimpleDataObjectList list = new SimpleDataObjectList();

    int len = m_internalNames.size();
    for(int i = 0; i < len; i ++)
    {
      Hashtable table = new Hashtable();
      
      String bundleClassName = (String)m_bundleNames.elementAt(i);
      String msgID = (String)m_msgIDs.elementAt(i);
      String name = (String)m_names.elementAt(i);
      
      String [] values = headerParameterValues[i];
      
      String internalName = (String)m_internalNames.elementAt(i);
      
      if(internalName != null)
      {
        table.put(ColumnInfo.ID, internalName);
      }
      else
      {
        table.put(ColumnInfo.ID,"");
      }
      
      // An explicit display name set through setColumnName takes precedence over the bundle
      // lookup. If neither is available, the text is empty.
      if(name != null)
      {
        table.put(ColumnInfo.TEXT, name);
      }
      else 
      {
        if ((bundleClassName != null) && (msgID != null))
        {

          String value = EcmUIUtil.getResourceString(request,bundleClassName, msgID,values);

          table.put(ColumnInfo.TEXT,value);

        }
        else
        {
        
          table.put(ColumnInfo.TEXT,"");
        }
      }
      
      // The stored sort state is passed through unchanged as the sortable attribute.
      table.put(ColumnInfo.SORTABLE, (String)m_states.elementAt(i));
      
      KeyedDisplayItem kdi = new KeyedDisplayItem(table);
      
      list.addItem(kdi);
    }
    
    return list;
  }
  
  /**
   * Same as the variant above, but the message is read from the bundle without arguments.
   */
  public SimpleDataObjectList getColumnDetails( HttpServletRequest request )
  {
    SimpleDataObjectList list = new SimpleDataObjectList();

    int len = m_internalNames.size();
    for(int i = 0; i < len; i ++)
    {
      Hashtable table = new Hashtable();
      
      String bundleClassName = (String)m_bundleNames.elementAt(i);
      String msgID = (String)m_msgIDs.elementAt(i);
      String name = (String)m_names.elementAt(i);
      String internalName = (String)m_internalNames.elementAt(i);
      if(internalName != null)
      {
        table.put(ColumnInfo.ID, internalName);
      }
      else
      {
        table.put(ColumnInfo.ID,"");
      }
      
      if(name != null)
      {
        table.put(ColumnInfo.TEXT, name);
      }
      else 
      {
        if ((bundleClassName != null) && (msgID != null))
        {

          ResourceBundle bundle = EcmUIUtil.getBundle(request,bundleClassName);
          table.put(ColumnInfo.TEXT,bundle.getString(msgID));

        }
        else
        {
        
          table.put(ColumnInfo.TEXT,"");
        }
      }
      
      table.put(ColumnInfo.SORTABLE, (String)m_states.elementAt(i));
      
      KeyedDisplayItem kdi = new KeyedDisplayItem(table);
      
      list.addItem(kdi);
    }
    
    return list;
  }
  
  public void setColumnName(int index, String name)
  {
    // Indexes past the last column are silently ignored. Negative indexes are not checked.
    if(index < m_names.size())
    {
      m_names.removeElementAt(index);
      m_names.insertElementAt(name, index);
    }
  }
  
  /**
   * Each row must have at least four entries; an extra entry is ignored.
   */
  public static ColumnInfo createColumnInfo(String[][] columns)
  {   
    Vector columnInternalNames = new Vector();
    Vector columnBundleNames = new Vector();
    Vector columnMsgIDs = new Vector();
    Vector columnStates = new Vector();
   
    for(int i=0; i<columns.length; i++)
    {
      columnInternalNames.addElement(columns[i][0]); 
      columnBundleNames.addElement(columns[i][1]); 
      columnMsgIDs.addElement(columns[i][2]); 
      columnStates.addElement(columns[i][3]);
    }
    
    ColumnInfo c = new ColumnInfo(columnInternalNames,
                                  columnBundleNames, 
                                  columnMsgIDs,
                                  columnStates);
    
    return c;
  }
  
  /**
   * Returns the internal name of the column at the given index.
   * @param columnName The column index as a string
   * @return The column internal name
   */
  public String getColumnInternalName(String columnName)
  {
    int index = _getIndex(columnName);
    
    return (String)m_internalNames.elementAt(index);
  }
  
  /**
   * Sets the comparator for a particular column. By default the comparator is initially
   * null and the type of sort is lexical (case-insensitive). This may be set to a numeric 
   * sort or to a sort specified by the developer.
   * @param index The column index
   * @param c The comparator
   */
  public void setColumnComparator(int index, Comparator c)
  {
    m_comparators.removeElementAt(index);
    m_comparators.insertElementAt(c, index);
  }
  
  /**
   * Returns the comparator for the specified column.
   * @param columnName The column index as a string
   * @return The comparator
   */
  public Comparator getColumnComparator(String columnName)
  {
    int index = _getIndex(columnName);
    
    return (Comparator)m_comparators.elementAt(index);
  }
  
  /**
   * The string is parsed as a decimal integer and unboxed on return.
   */
  private static int _getIndex(String index)
  {
    Integer integer = new Integer(index);
    return integer;
  }
  
  private static Vector _initVectorToNullOfSize(int size)
  {
    Vector v = new Vector();
    
    for(int i = 0; i < size; i++)
    {
      v.add(null);
    }
    
    return v;
  }

  
  /* The column internal names */
  private Vector m_internalNames;
  /* The names given to each screen column */
  private Vector m_names;
  /* The Resource Bundle class name */
  private Vector m_bundleNames;
  /* The message IDs for each column */
  private Vector m_msgIDs;
  /* The column sort states */
  private Vector m_states;
  /* The Comparator provided to sort each column with, if any */
  private Vector m_comparators;
  
  private static final String TEXT = "text";
  private static final String ID = "id";
  private static final String SORTABLE = "sortable";

}

/*
 * Describes one chart on a group page: the member target type and metric it plots, a chart type
 * code, summary-type flags, a selected target list, an edit index and a display order. The equals
 * method decides whether two charts show the same thing. It compares shared metadata first, then
 * only the selection data that the chart type uses. Fields are set by the constructors and
 * setters; none is checked or derived.
 */
package oracle.sysman.eml.target.grps;

import java.util.ArrayList;

import org.apache.log4j.Category;

public class GroupChartInfo 
{
  private static final Category m_log = Category.getInstance(GroupAlertsBean.class);
  private String m_memberTgtType;
  private String m_metricName;
  private String m_metricNameNlsId;
  private String m_metricColumn;
  private String m_metricColumnNlsId;
  private String m_metricGuid;
  private String m_metricColumnLabel;
  private int    m_chartType;
  private int    m_numTargets;
  private boolean [] m_summaryTypes; 
  private String m_chartGuid;
  /**
   * equals and isTargetPresent read each entry as a String array with the target name at index 0
   * and type at index 1. The list is null until setSelectedTargetsList is called, and
   * addSelectedTarget needs it to be set first.
   */
  private ArrayList m_selectedTargetsList; 
  /**
   * Starts at -1 and stays there until setEditIndex is called.
   */
  private int   m_editIndex = -1;
  private int   m_displayOrder;

  public GroupChartInfo()
  {
  }

  /**
   * Leaves the metric GUID, chart GUID, summary types, target count and selected targets unset;
   * callers set them as needed.
   */
  public GroupChartInfo(String memberType, String metricName, String metricNameNlsId, String metricColumn, String metricColumnNlsId,
                       int chartType, int displayOrder)
  {          
    m_memberTgtType    = memberType;
    m_metricName       = metricName;
    m_metricNameNlsId  = metricNameNlsId;
    m_metricColumn     = metricColumn;
    m_metricColumnNlsId = metricColumnNlsId;
    m_chartType         = chartType;
    m_displayOrder      = displayOrder;
  }   
  
  public void setMetricColumnLabel(String metricColumnLabel)
  {
    this.m_metricColumnLabel = metricColumnLabel;
  }

  public String getMetricColumnLabel()
  {
    return this.m_metricColumnLabel;
  }
  
  public void setMemberTgtType(String m_memberTgtType)
  {
    this.m_memberTgtType = m_memberTgtType;
  }

  public String getMemberTgtType()
  {
    return m_memberTgtType;
  }

  public void setMetricName(String m_metricName)
  {
    this.m_metricName = m_metricName;
  }

  public String getMetricName()
  {
    return m_metricName;
  }

  public void setMetricColumn(String m_metricColumn)
  {
    this.m_metricColumn = m_metricColumn;
  }

  public String getMetricColumn()
  {
    return m_metricColumn;
  }

  public void setMetricGuid(String metricGuid)
  {
    this.m_metricGuid = metricGuid;
  }

  public String getMetricGuid()
  {
    return m_metricGuid;
  }
  
  public void setChartType(int m_chartType)
  {
    this.m_chartType = m_chartType;
  }

  public int getChartType()
  {
    return m_chartType;
  }

  public void setSummaryTypes(boolean [] m_summaryTypes)
  {
    this.m_summaryTypes = m_summaryTypes;
  }

  public boolean [] getSummaryTypes()
  {
    return m_summaryTypes;
  }
  
  public void setChartGuid(String m_chartGuid)
  {
    this.m_chartGuid = m_chartGuid;
  }

  public String getChartGuid()
  {
    return m_chartGuid;
  }
 
  public void setMetricNameNlsId(String m_metricNameNlsId)
  {
    this.m_metricNameNlsId = m_metricNameNlsId;
  }

  public String getMetricNameNlsId()
  {
    return m_metricNameNlsId;
  }
  
  public void setMetricColumnNlsId(String m_metricColumnNlsId)
  {
    this.m_metricColumnNlsId = m_metricColumnNlsId;
  }

  public String getMetricColumnNlsId()
  {
    return m_metricColumnNlsId;
  }
  
  public void setSelectedTargetsList(ArrayList m_selectedTargetsList)
  {
    this.m_selectedTargetsList = m_selectedTargetsList;
  }

  public ArrayList getSelectedTargetsList()
  {
    return m_selectedTargetsList;
  }
  
  public void addSelectedTarget(String [] target)
  {
    m_selectedTargetsList.add(target);
  }
  
  public void setNumTargets(int m_numTargets)
  {
    this.m_numTargets = m_numTargets;
  }

  public int getNumTargets()
  {
    return m_numTargets;
  }
   
  public void setEditIndex(int m_editIndex)
  {
    this.m_editIndex = m_editIndex;
  }

  public int getEditIndex()
  {
    return m_editIndex;
  }
  
  public void setDisplayOrder(int m_displayOrder)
  {
    this.m_displayOrder = m_displayOrder;
  }

  public int getDisplayOrder()
  {
    return m_displayOrder;
  }


  /**
   * Metric name, GUIDs, labels, edit index and display order are not compared, so two charts
   * differing only in those count as equal. The argument's member type and metric column must be
   * non-null, or the comparison throws NullPointerException.
   */
  public boolean equals(GroupChartInfo newChart)
  {
    if(newChart == null)
       return false;
    
    if(newChart.getChartType() != getChartType() ||
       !newChart.getMemberTgtType().equals(getMemberTgtType()) ||
       !newChart.getMetricColumn().equals(getMetricColumn()) ||
        newChart.getNumTargets() != getNumTargets())
      return false;
    else             
    {
       //Chart meta data is same. Test whether chart selections
       //and target selctions are same.
       if(newChart.getChartType() == 5)
       { 
         // For chart type 5 the first five summary flags of both charts are compared, so both
         // arrays must hold at least five entries.
         boolean [] newTypes = newChart.getSummaryTypes();
         for(int i=0; i<5; i++)
         {
            if(newTypes[i] != m_summaryTypes[i])             
               return false;            
         }          
       }      
      if(newChart.getChartType() == 1)
      {
        // For chart type 1 both lists must exist and be the same size, and each target of the
        // argument must appear in this chart's list. Order does not matter, e.g. [(a,t),(b,t)]
        // equals [(b,t),(a,t)].
        ArrayList newSelectedTargets = newChart.getSelectedTargetsList();
        if(newSelectedTargets==null || m_selectedTargetsList==null)
          return false;
        
        if(newSelectedTargets.size() != m_selectedTargetsList.size())
          return false; 
        for(int i=0; i<newSelectedTargets.size(); i++)
        {
          String [] targetInfo = (String [])newSelectedTargets.get(i);
          String targetName = targetInfo[0];
          String targetType = targetInfo[1];
          if(!isTargetPresent(targetType, targetName))
            return false; 
        }
      }
      return true;
    }    
  } 

  /**
   * Linear scan matching both type and name; a target with the same name but another type does not
   * count.
   */
  private boolean isTargetPresent(String targetType, String targetName)
  {
    int size = m_selectedTargetsList.size();
    for(int i=0; i<size; i++)
    {
      String [] targetInfo = (String [])m_selectedTargetsList.get(i);
      if(targetType.equals(targetInfo[1]) && targetName.equals(targetInfo[0]))
        return true;
    }
    return false;
  }
}

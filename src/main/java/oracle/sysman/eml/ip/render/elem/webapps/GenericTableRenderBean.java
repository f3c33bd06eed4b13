package oracle.sysman.eml.ip.render.elem.webapps;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.TableRenderBean;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

/**
 * Table bean for the generic table render, genericTableRender.jsp.
 * See the controller for details.
 **/
public class GenericTableRenderBean extends TableRenderBean
{
    public GenericTableRenderBean(String pageSegmentInstanceName)
    {
        super(pageSegmentInstanceName);
    }

    
    /** table data callback hook  **/
    private ArrayList processTableData(HttpServletRequest req, 
                                      String callbackClassName, 
                                      ArrayList col_rows, 
                                      IPTarget[] ipTargets,
                                      Object[] colNameTypes,
                                      HashMap parms)
    {
      TableDataProcessor dataProcessor = null;
      
      // Load class
      try {
        // The callback class needs a public no-arg constructor; any failure to load or build it is
        // swallowed and the rows pass through unchanged.
        Class tabledataProcessorClass = Class.forName(callbackClassName);
        dataProcessor = (TableDataProcessor)tabledataProcessorClass.newInstance();
      }
      catch (Throwable e) {}
  
      if(dataProcessor != null) { 
        // The processor receives the {names, types} array and may replace either entry; the caller
        // reads both back afterwards.
        col_rows = dataProcessor.processTableData(req, 
                                                    parms, 
                                                    col_rows, 
                                                    ipTargets, 
                                                    colNameTypes);
      }
      return col_rows;
    }

 /**
     * processResultSet
     *  
     * @param request  HttpServletRequest 
     * @param results  ResultSet.  The JDBC result set.
     * @param colNames  String[]. Column names.
     * @param colTypeNames  String[]. Column type classnames.
     * @param params  HashMap. Table parameters.
     *  
     *  @return ArrayList  The list of columns and values
     *
     **/
    protected ArrayList processResultSet
      (
      HttpServletRequest request,
      ResultSet results,
      String[] colNames,
      String[] colTypeNames,
      HashMap params
      ) throws SQLException
    {
        ArrayList col_rows = 
            super.processResultSet(request, results, colNames, colTypeNames, params);

        /** call the hook to process the data if there is a callback **/
        Object tableCallbackClass = params.get("reports.elem.webapps.tableCallback");
        if (tableCallbackClass != null) {
          // Passed as a two-slot array so the callback can swap in new column names and types.
          Object[] colNameTypes = { colNames, colTypeNames };
          col_rows = processTableData(request, (String) tableCallbackClass, 
                                                 col_rows, getTargets(), colNameTypes, params);
          colNames = (String[]) colNameTypes[0];
          colTypeNames = (String[]) colNameTypes[1];
        }

        int numRows = col_rows.size();
        int numColumns = colNames.length;
        m_colNames = colNames;
        m_colTypeNames = colTypeNames;

        CigarChartSetupInfo cigarInfo = WebappsElemUtil.getCigarChartInfo(params);
        
        int startInd = 0, endInd = 0;
        
        int actualColumnCount = numColumns;        
        boolean[] decimalFormatColumns = WebappsElemUtil.getTableDecimalFormatColumns(params);
        int colLoopCount = actualColumnCount;
        if ( decimalFormatColumns == null )
        {
          decimalFormatColumns = new boolean[actualColumnCount];
        }        

        if (cigarInfo != null) {
          // Setup indexes are 1-based, so they become 0-based here. Example: columns 3 to 5 give
          // startInd 2 and endInd 4.
          startInd = cigarInfo.getColStartInd() - 1;
          endInd = cigarInfo.getColEndInd() - 1;
          // The span of endInd-startInd+1 columns collapses into one cigar column. Example: 7
          // columns with span 2..4 leave 7-(4-2) = 5 columns.
          actualColumnCount = numColumns - (endInd - startInd);
          m_colNames = new String[actualColumnCount];
          m_colTypeNames = new String[actualColumnCount];

          // Only the leading columns are copied by position, and the last slot always gets the
          // cigar header; this matches the table only when the cigar span ends at the last column.
          int length = m_colNames.length - 1;
          for( int i=0; i<length; i++) { 
            m_colNames[i] = colNames[i];
            m_colTypeNames[i] = colTypeNames[i];
          }

          m_colNames[length] = cigarInfo.getCigarColHeader();
          m_colTypeNames[length] = "STRING";

          // One legend entry and one segment per cigar column, in column order, so segment j and
          // legend entry j describe the same column.
          String[] cigarCols = new String[(endInd-startInd+1)];
          cigarColList = new ArrayList();
          m_cigarColumn = startInd;
          String rbName = 
            (String)params.get("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle");
          ResourceBundle rb = NLSUtil.getBundle(rbName, request);
          int ind = 0;
          for (int iCigarCol = startInd; iCigarCol <= endInd; iCigarCol++) {
            // With a bundle, a missing key falls back to the raw column name instead of failing.
            cigarCols[ind] = ((rb != null) ? getRBValue(rb, colNames[iCigarCol]) : colNames[iCigarCol]);
            ChartLegendEntry legendEntry = new ChartLegendEntry
              (cigarCols[ind], cigarCols[ind], null);
            cigarColList.add(legendEntry);
            ind++;
          }
                    
          cigarDescriptor = new EmChartImageMapItem[numRows][cigarCols.length];
          cigarData = new ArrayList();
          
          // Null cells count as 0.0 so every row has a full array of segment values; a non-null
          // cell that is not a Number throws ClassCastException.
          for(int irow = 0; irow<numRows; irow++) {
              double cigarRow[] = new double[(endInd-startInd+1)];
              Object colList[] = (Object [])col_rows.get(irow);
              int i = startInd, j = 0;
              while (i <= endInd) {              
                if (colList[i] != null)
                {
                  cigarRow[j] = ((Number)colList[i]).doubleValue();
                }
                else
                {
                  cigarRow[j] = 0.0;
                }
              
                cigarDescriptor[irow][j] = new EmChartImageMapItem(cigarCols[j] + ": " + 
                                                                   cigarRow[j],
                                                                   null);
                i++; j++;
              }
              cigarData.add(cigarRow);
          }
          // Records the reduced column count; colLoopCount is not read after this point.
          colLoopCount = m_colNames.length; 
          // Replaces the rows with reduced rows whose last cell holds the chart, so callers see
          // actualColumnCount cells per row.
          col_rows = buildCigars(col_rows, actualColumnCount, false, decimalFormatColumns);
        }
        else 
        {
          //format cells of decimal columns
          for(int irow = 0; irow<numRows; irow++) 
          {
            Object colList[] = (Object [])col_rows.get(irow);
            // Without a cigar the flag array must cover every column; a supplied array shorter
            // than the column count throws ArrayIndexOutOfBoundsException.
            for( int i=0; i< actualColumnCount; i++)
            {
              if ( decimalFormatColumns[i] && colList[i] != null )
              {
                colList[i] = WebappsElemUtil.getFormattedNumberValue( (Number) colList[i]);
              }
            }
          }
        }
              
        Object node = params.get("genericTableLegend");
        if (node != null)
          cigarLegend = (UINode)node;
        
        // Header width formats are skipped when a group header is set or the no-data flag is
        // present.
        if ((params.get("oracle.sysman.eml.ip.render.elem.TableRender.columnGroupHeader1") == null) &&
            (params.get("no data found") == null))
          m_colHeaderFormats = 
            WebappsElemUtil.getTableHeaderFormatPcts(params);

     
        m_noSort = (params.get("No Sorting") != null);
        if (m_noSort)
        {
          // Clears the sort key and the initial sort column so that no column starts out sorted.
          setSortKey((String)null, null);
          params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", null);
        }
        
        //if we have a resource bundle name to put into the alternate text of the table
        //cell header, look it up in the resource bundle and keep it
        //as a string in the table bean so it gets serialized and stored as such.
        String bundleName  = (String)params.get("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle");
        ResourceBundle tableRB = NLSUtil.getBundle( bundleName, request);
        String alternateTextRBName = (String)params.get("reports.elem.webapps.tableAlternateTextRBName");
        m_alternateText = (alternateTextRBName!=null)?alternateTextRBName:null;
        // Without the "formattted" flag the value is a bundle key and is resolved now; with the
        // flag it is kept as given. A missing bundle gives a NullPointerException here.
        if ( m_alternateText != null 
             && params.get("reports.elem.webapps.tableAlternateTextRBNameformattted") == null )
        {
          m_alternateText = tableRB.getString(alternateTextRBName);
        }
        
        // Null cells are shown as "-".
        m_nullDataStringSubstitute = "-";
        
        return col_rows;
    }
    
    /* Builds a stacked cigar from the raw cigar data. For fresh data, returns new rows
     * whose last column holds the row's cigar. For stored data, puts each row's cigar
     * into the row map under the cigar column key and returns null.
     **/
    private ArrayList buildCigars(ArrayList col_rows, int actualColumnCount, boolean storedData, boolean[] decimalFormatColumns)   
    {
      // The legend is rebuilt from the chart, replacing any legend set earlier from params.
      StackedCigar cigar = new StackedCigar(cigarData);
      cigar.setColumns(this.cigarColList);
      cigar.setSegmentDescriptors(cigarDescriptor);
      cigar.setColumnWidth(250);
      cigarLegend = cigar.getLegend();
            
      int numRows = col_rows.size();
      
      if (!storedData)
      {
        ArrayList finalRows = new ArrayList();
        for(int irow = 0; irow < numRows; irow++) 
        {
          Object[] colList = (Object [])col_rows.get(irow);
          Object[] actColList = new Object[actualColumnCount];
          for (int i=0; i<actualColumnCount; i++)
          {            
            // The last output cell is always the cigar, so the cigar column must sit after every
            // copied data column.
            if (i == actualColumnCount-1 )
            {
              actColList[i] = cigar.getCigar(irow);
            }
            else
            {                
              if ( decimalFormatColumns[i] && colList[i] != null )
              {
                actColList[i] = WebappsElemUtil.getFormattedNumberValue( (Number) colList[i]);
              }
              else
              {
                actColList[i] = colList[i];
              }              
            }
          }
          finalRows.add(actColList);
        }
        return finalRows;
      }
      else
      {
        // Stored rows are maps keyed "col" plus the 0-based index, so the cigar goes back under
        // the same key it was blanked under when stored.
        Object key = "col" + m_cigarColumn;
        for(int irow = 0; irow < numRows; irow++) 
        {
          HashMap map = (HashMap)col_rows.get(irow);
          map.put(key, cigar.getCigar(irow));
        }
        return null;
      }
    }
    
    /** provide resource bundle string value **/
    private String getRBValue(ResourceBundle rb, String rbName)
    {
      String colName = null;
      try
      {
        colName = rb.getString(rbName);
      }
      catch ( Exception e )
      {
        if (s_log.isDebugEnabled())
          s_log.debug("Missing string from resource bundle " + rbName);
        colName = rbName;
      }
      return colName;
    }

     /**
      * Get the column that represents the cigar column
      */
     public int getCigarColumn()
     {
       return m_cigarColumn;
     }
     
     /**
      * Set the column that represents the cigar column
      */
     public void setCigarColumn(int col)
     {
       m_cigarColumn = col;
     }
    

    int m_cigarColumn = -1; //base 0 index into the column array that defines a TypeCigarChart column

    /**
      * This method determines whether the given column should be shown to the user.
      * Only the cigar column is shown as a node.
      */
     public boolean showNode(int col)
     {
       if (col == m_cigarColumn)
       {
        return true;
       }
       else
       {
        return false;
       }
     }

 
    
    /**
      * This method returns an ArrayList of TableColumnHeaderFormat values.
      * The values are used to calculate column widths.  Falls back to the
      * default when no formats were set.
      */
     public ArrayList getColumnHeaderFormats()
     {
       if (m_colHeaderFormats == null) {  
         return super.getColumnHeaderFormats();
       }
       else {
         return m_colHeaderFormats;
       }
     }
   
     // format widths for column header values
     ArrayList m_colHeaderFormats = null;      
     
    /**
     * Determines if a given column is sortable.  Return true to indicate
     * the column is sortable.
     */
    public boolean isSortableColumn(int col)
    {
        // The cigar column is never sortable, and no column is sortable on a printable page or
        // when sorting is turned off.
        return isSortable() && (col != m_cigarColumn);
    }

    public boolean isSortable()
    {
      return !isPrintablePage() && !m_noSort;
    }


    /**
     * Get the width of the table.
     */
    public String getWidth()
    {
        return "100%";
    }


    /**
     * Get the destination report title for a selected column link.
     */
    public String getDestinationTitle(HashMap params, int iRow, int iColumn)
    {
        return (String)params.get("oracle.sysman.eml.ip.render.elem.TableRender.columnDestReportTitle"+iRow+"*"+iColumn);
    }

    /**
      * Get a map of page parameters for a selected column link.
      */
     public Map getDestinationPageParams(HashMap params, int iRow, int iColumn, Object[] colList)
     {
         String destParmValKey = "oracle.sysman.eml.ip.render.elem.TableRender.columnDestParamColumnIndexes"+iRow+"*"+iColumn;
         String paramCol = (String)params.get(destParmValKey);
         // The title and index entries for this cell are consumed so each link reads its
         // parameters only once.
         params.remove("oracle.sysman.eml.ip.render.elem.TableRender.columnDestReportTitle"+iRow+"*"+iColumn);
         params.remove("oracle.sysman.eml.ip.render.elem.TableRender.columnDestParamColumnIndexes"+iRow+"*"+iColumn);
         if (paramCol != null) {
             params.remove(destParmValKey);
           Map pageProps = new HashMap();
           StringTokenizer stok = new StringTokenizer(paramCol, ",");

           // Each token is "name=value"; a token with no "=" throws NoSuchElementException from
           // the second nextToken.
           while (stok.hasMoreElements()) {
             //-- Split each param pair
                StringTokenizer stok1 = new StringTokenizer(stok.nextToken(), "=");
             //-- Add the property
                 if (stok1.hasMoreTokens())
                pageProps.put(stok1.nextToken(), stok1.nextToken());
           }
           return pageProps;
         }

     return null;
   }


   public UINode getCigarLegend() {
       return cigarLegend;
     }

    public void setCigarLegend(UINode n)
     {
         cigarLegend = n;
     }

    private String cigarCols[] = null;
    private String m_nullDataStringSubstitute = null;
    private String m_alternateText = null;
    private String[] m_colNames;
    private String[] m_colTypeNames;
    private boolean m_noSort = false;
    public static final String CIGAR_NODE = "cigarNode";

    private UINode cigarLegend;

    private static Category s_log =
        Category.getInstance(GenericTableRenderBean.class);

    /* Backing structures for chart */

    public ArrayList cigarData = null;
    public EmChartImageMapItem[][] cigarDescriptor = null;
    public ArrayList cigarColList = null;


  public boolean validateTargets(HttpServletRequest req, HashMap params, IPTarget[] targets)
  {
    boolean valid = true;

    String rbName = IPWebappsResource.class.getName();
    ResourceBundle rb = NLSUtil.getBundle(rbName, req);
    if ((targets == null) || (targets.length == 0)) {
      setErrorWithString(req,
                         rb.getString("IP_PARAMETERS_ERROR"),
                        "error");
      valid = false;
    }
    else {
      String targetType = targets[0].getType();

      if (!("website".equals(targetType) || 
            "formsapp".equals(targetType)))
      {
        ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), req);
        String allowedTargetTypesString = "'" +
          TargetMetricUtil.getLocalizedTargetTypeLabel(req, "website") + 
          ", " +
          TargetMetricUtil.getLocalizedTargetTypeLabel(req,"formsapp") +
          "'";
       String error = 
           MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"),
                                allowedTargetTypesString );
        setErrorWithString(req, error, "error");
        valid = false;
      }
    }
    return valid;
  }

  public String[] getAdjustColumnNames
    (HttpServletRequest pReq, ResultSet pResultSet, HashMap params)
  {
    return m_colNames;
  }

    public String[] getAdjustColumnTypeNames
        (HttpServletRequest pReq, ResultSet pResultSet, HashMap params)
    {
      return m_colTypeNames;
    }
    public String getAlternateText()
    {
      return m_alternateText;
    }
    
    public String getNullDataStringSubstitute( HttpServletRequest req, HashMap params)
    {
      return m_nullDataStringSubstitute;
    }
  

   //--------------------------------------------------------
   // Support storable bean interface.
   //--------------------------------------------------------

   /** Method for getting the data to store
   */
  public Serializable getDataToStore()
  {
    HashMap elemData = new HashMap();
    HashMap mainData = (HashMap)super.getDataToStore();
    elemData.put("mainTableData", mainData);

    elemData.put("m_alternateText", m_alternateText);
    elemData.put("m_nullDataStringSubstitute", m_nullDataStringSubstitute);
    elemData.put("m_colHeaderFormats", m_colHeaderFormats);     
    elemData.put("m_noSort", new Boolean(m_noSort));
    elemData.put("m_cigarColumn", new Integer(m_cigarColumn));
            
    
    // Cigar data is stored only when a cigar column exists; -1 means none.
    if (m_cigarColumn != -1) {
      elemData.put("cigarData", cigarData);
      
      ChartImageMap chartArr[][] = new ChartImageMap[cigarDescriptor.length][];
      for (int i=0; i<cigarDescriptor.length; i++) {
        int tmp = cigarDescriptor[i].length;
        chartArr[i] = new ChartImageMap[tmp];
        for (int j=0; j<tmp; j++)
        {
          chartArr[i][j] = new ChartImageMap();
          chartArr[i][j].setChartImageItem(cigarDescriptor[i][j]);
        } 
      }
      elemData.put("cigarDescriptor", chartArr);

      // Chart legend entries are swapped in place for serializable copies, so cigarColList holds
      // LegendEntry objects after this call.
      for (int i=0; i<cigarColList.size(); i++)
      { 
        ChartLegendEntry legendEntry = (ChartLegendEntry) cigarColList.get(i);
        LegendEntry substEntry = new LegendEntry();
        substEntry.setLegendEntry(legendEntry);
        cigarColList.set(i, substEntry);
      } 
      elemData.put("cigarColList", cigarColList);
      
      ArrayList tableData = (ArrayList)mainData.get("tableData");
      Object key = "col" + m_cigarColumn;
      for(int irow = 0; irow < tableData.size(); irow++) 
      {
        HashMap map = (HashMap)tableData.get(irow);
        // The cigar cell is blanked because the chart node is not stored; it is rebuilt on restore
        // from cigarData.
        map.put(key, "");
      } 
    }
    return elemData;
  }

 
  public static interface CustomNodeRestoreHandler
  {
    void restoreNodes(ArrayList tableData, HashMap elemData);
  }

  
  /**
   * This method is called by the controller to set the object from a
   * previously stored object set from getDataToStore()
   * @param obj the previously stored data
   * @param savingOMSTimezone The TimeZone of the OMS used for the saving of the report
   */
  public void setDataFromStore(Object obj, String savingOMSTimezone, CustomNodeRestoreHandler customNode)
  {
    HashMap elemData = null;
    if (obj instanceof java.util.HashMap) {
      elemData = (HashMap)obj;
      HashMap mainData = (HashMap)elemData.get("mainTableData");
      super.setDataFromStore(mainData, savingOMSTimezone);
      
      m_alternateText = (String)elemData.get("m_alternateText");
      m_nullDataStringSubstitute = (String)elemData.get("m_nullDataStringSubstitute");
      m_colHeaderFormats = (ArrayList)elemData.get("m_colHeaderFormats");
      // Stored data must contain m_noSort and m_cigarColumn, or unboxing throws
      // NullPointerException.
      m_noSort = ((Boolean)elemData.get("m_noSort")).booleanValue();
      
      if ( m_noSort == true )
      {
        setSortKey((String)null, null);
      }
      
      m_cigarColumn = ((Integer)elemData.get("m_cigarColumn")).intValue();
      if (m_cigarColumn != -1)
      {
        cigarData = (ArrayList)elemData.get("cigarData");
        //convert ChartImageMap object [][] into EmChartImageMapItem[][] that the stacked cigar object uses
        ChartImageMap[][] chartArr = (ChartImageMap[][])elemData.get("cigarDescriptor");
        cigarDescriptor = new EmChartImageMapItem[chartArr.length][];
        for (int i=0; i<chartArr.length; i++) {
          int tmp = chartArr[i].length;
          cigarDescriptor[i] = new EmChartImageMapItem[tmp];
          for (int j=0; j<tmp; j++)
            cigarDescriptor[i][j] = chartArr[i][j].getImageMapItem();
        }
        cigarColList = (ArrayList)elemData.get("cigarColList");
        // Turns the stored LegendEntry copies back into ChartLegendEntry objects for the chart.
        for (int i=0; i<cigarColList.size(); i++)
        { 
          LegendEntry substEntry = (LegendEntry) cigarColList.get(i);
          ChartLegendEntry legendEntry = substEntry.getLegendEntry();
          cigarColList.set(i, legendEntry);
        } 
        ArrayList tableData = (ArrayList)mainData.get("tableData");
        
        //if not supplied an externalized cigar builder build from main table data here.
        if (customNode == null)
          buildCigars(tableData, -1, true, null);
        else
          //otherwise building will take place at a higher level - we just bring it our raw data
          customNode.restoreNodes(tableData, elemData);
      }
    }
  }

  /**
   * This method is called by the controller to set the object from a
   * previously stored object set from getDataToStore()
   * @param obj the previously stored data
   * @param savingOMSTimezone The TimeZone of the OMS used for the saving of the report
   */
  public void setDataFromStore(Object obj, String savingOMSTimezone)
  {
    setDataFromStore(obj, savingOMSTimezone, (CustomNodeRestoreHandler)null);
  }


  /* Serializable stand-ins for the chart structures */

  public static class ChartImageMap implements Serializable {
    private String label;

    public void setChartImageItem(EmChartImageMapItem mapItem)
    {
      if (mapItem != null)
      {
        this.label = mapItem.getDescription();
      }
    }

    public EmChartImageMapItem getImageMapItem()
    {
      return new EmChartImageMapItem(label, null);
    }
  }
  

  /**
   * Keeps only the label and short description; the third argument is restored as null.
   */
  public static class LegendEntry implements Serializable
  {
    private String label;
    private String shortDesc;

    public void setLegendEntry(ChartLegendEntry legendEntry)
    {
      if (legendEntry != null)
      {
        this.label = legendEntry.getLabel();
        this.shortDesc = legendEntry.getShortDesc();
      }
    }

    public ChartLegendEntry getLegendEntry()
    {
      return new ChartLegendEntry(label, shortDesc, null);
    }
  }

}

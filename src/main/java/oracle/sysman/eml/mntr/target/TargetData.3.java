package oracle.sysman.eml.mntr.target;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;

public class TargetData
{
  /**
   * Replaces each column header label with a localized one according to its GEN_, MET_ or PROP_
   * prefix, then stores the columns on ctr.
   */
  private static void setupColumns (
        BajaContext bajaContext,
        Page page,
        TargetListData ctr
  )
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    String ctxType = page.getProperty("ctxType");
    String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // ctr._type tells which kind of list this page shows
    int caseNumber = ctr._type;
    Vector newColNames = ctr._actualColumnNames;
    if(newColNames == null)
      newColNames = new Vector();

    HashMap colNamesMapping = ctr._actualColumnNamesMapping;
    ColumnInfo[] columnInfoArray = null;

    String tType = null;
    // Only list type 2 resolves labels against the first folder target type, which then must
    // exist; other types pass a null type.
    if( caseNumber == 2)
      tType = targetTypes[0];

    List colHeadersList  = ctr._colHeadersList;

    for(int i=0; i<colHeadersList.size() ; i++)
    {
      ColumnInfo colInfo = (ColumnInfo) colHeadersList.get(i);
      if( colInfo.name.startsWith("GEN_"))
      {
        // Strip the prefix, so "GEN_availability" becomes "availability" and is then labelled as
        // "status".
        String colName =  colInfo.name.substring((new String("GEN_")).length());
        // the availability column is labelled as status
         if(colName.equalsIgnoreCase("availability")) colName="status";
        colInfo.label = ReorderSummaryMetricsData.getGenericColDisp(colName, request);
      }
      if( colInfo.name.startsWith("MET_"))
      {
        String metShortName =  colInfo.name.substring((new String("MET_")).length());
        // The metric short name maps to its NLS id for the localized label lookup.
        String metShortNLSId = (String) colNamesMapping.get(metShortName);
        colInfo.label = TargetMetricUtil.getLocalizedLabel(request, tType, metShortName, metShortNLSId);
      }
      if(colInfo.name.startsWith("PROP_"))
      {
        String propName = colInfo.name.substring((new String("PROP_")).length());
        // Each PROP_ column must have a _propMap entry: index 0 is the NLS id, index 1 the name,
        // defaulting to the column suffix.
        String[] propDisp = (String[])ctr._propMap.get(propName);
        if(propDisp[1] == null)
          propDisp[1] = propName ;
        if( tType != null)
        {
          colInfo.label = TargetMetricUtil.getLocalizedLabel(request, tType, propDisp[1],propDisp[0]);
        }
        else
        {
          colInfo.label = TargetMetricUtil.getLocalizedLabel(request, tType, propDisp[1],propDisp[0]);
        }

      }
    }

    columnInfoArray = (ColumnInfo []) colHeadersList.toArray(
                            new ColumnInfo[colHeadersList.size()]);
    // Set up new column information
    setColumnInfo(ctr, columnInfoArray);
  }

  private static void sortData (
        BajaContext bajaContext,
        Page page,
        TargetListData ctr,
        boolean dataRefresh
  )
  {
    GenDataObjectList listToSort = ctr._actualData;

    boolean hasActualData = true;

    // Without _actualData the list falls back to _data, and the typeName label setup below is
    // skipped.
    if (ctr._actualData == null)
    {
        hasActualData = false;
        listToSort = ctr._data;
    }

    // On refresh only the sort state is reset to column 0 ascending; no sort runs and _sorted is
    // left unchanged.
    if (dataRefresh)
    {
      // Reset to the default sort state on the first column
      listToSort.setSortState(
            0, true);
      return;
    }

    // _sorted keeps repeated calls for the same data from sorting it again.
    if (ctr._sorted)
      return;

    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");

      // Order rows based on the column id specified as property in the
      // Page object, if one was given.

      if (sortValue != null)
      {
        int columnIndex = getSortColumn(sortValue);

        // type names need their localized display values before sorting
        if(hasActualData)
        {
              String colName = listToSort.getColumnName(columnIndex);
              if(colName != null)
              {
                  if( "typeName".equals(colName))
                    setupDisplayDataForSort(bajaContext, page, listToSort);
              }
        }
        boolean ascending = !getAscending (sortState);
        // A null or blank state leaves the direction to the one-argument sort of the column.
        if ((sortState != null) && !(sortState.trim()).equals (""))
        {
          listToSort.sort (columnIndex, ascending);
        }
        else
          listToSort.sort(columnIndex);
      }
      else
      {
        // Otherwise sort ascending on the first column
        listToSort.sort(0, true);
      }

      ctr._sorted = true;
  }

  /**
   * Fills the typeName value of rows 0 to getMax() - 1 with a localized target type label before a
   * sort on that column.
   */
  private static void setupDisplayDataForSort(BajaContext bajaContext, Page page, GenDataObjectList actualDataList)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    HashMap labels =  new HashMap();

    int counterStart = 0;
    int counterEnd = actualDataList.getMax();
    String targetType = null;
    String typeDisplayName = null;
    DictionaryData dataRow =null;

    for(int k=counterStart; k<counterEnd; k++)
    {
        dataRow = (DictionaryData) actualDataList.getActualItem(k);
        targetType  = (String) dataRow.selectValue(null, "targetTypeData");
        // Cache the label per target type so the localized lookup runs once for each type, not
        // once for each row.
        typeDisplayName = (String)labels.get(targetType);
        if(typeDisplayName == null)
        {
              typeDisplayName = (String) dataRow.selectValue(null, "typeDisplayNameData");
              String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
              // Fall back to the row's own typeDisplayNameData when no localized label exists for
              // the type.
              typeDisplayName = localizedDisplayName !=null ? localizedDisplayName:typeDisplayName;
              labels.put(targetType, typeDisplayName);
        }

        // Overwrite typeName with the display label so sorting on that column orders rows by what
        // the user sees.
        dataRow.put("typeName", typeDisplayName);
    }
  }
}

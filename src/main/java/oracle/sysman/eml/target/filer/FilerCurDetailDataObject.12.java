package oracle.sysman.eml.target.filer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class FilerCurDetailDataObject implements FilerConstants, Constants
{
  private static final Category m_log =
    Category.getInstance(FilerCurDetailDataObject.class);

  
  /*
     * Populate the volume details page qtree data.
   */
  private static DictionaryData _populateVolumeDetailsQtreeData(RenderingContext context, 
                            BajaContext bajaContext,
                            HttpServletRequest request, 
                            ResourceBundle fRB, String moduleNm,String dbType,
                            Page page,
                            MetricResult qtreeRes
                            ) throws Exception {
    if (m_log.isDebugEnabled()) {
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: IN");
    }
    Exception ex = null;
    String errMsg="";
    int sortableColSize =0;
    // Items are added to this list only for qtrees on the current volume. Its five column
    // definitions must stay in step with the row keys set below.
    GenDataObjectList qtreeResList = new GenDataObjectList(true, 10);
    DictionaryData data = new DictionaryData();  
    String volumeName = page.getProperty("volumeName");
    Map map = ContextUtil.getContext(page);
    // The extra capacity of 3 is only a sizing hint. Six keys are put into this map for each row.
    ArrayMap filerPropMap = new ArrayMap(3+map.size());
    ArrayMap eventParams = new ArrayMap();
    sortableColSize = 5;
    ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];

    columnInfoArray[0] =
      new ColumnInfo(fRB.getString("FILER_QTREE_NAME_COL"),
                     new NamedStringComparator("qtreeName"),
                     true);
    columnInfoArray[1] =
      new ColumnInfo(fRB.getString("FILER_QTREE_STATUS_COL"),
                     new SeverityCodeComparator("alertNumStatus"),
                     false);
    columnInfoArray[2] =
      new ColumnInfo(fRB.getString("FILER_QTREE_TOTAL_COL"),
                     new NamedValueComparator("qtreeTotal"),
                     false);
    columnInfoArray[3] =
      new ColumnInfo(fRB.getString("FILER_QTREE_USED_COL"),
                     new NamedValueComparator("qtreeUsed"),
                     false);
    columnInfoArray[4] =
      new ColumnInfo(fRB.getString("FILER_QTREE_PCT_USED_COL"),
                     new NamedValueComparator("qtreePctUsed"),
                     false);

    qtreeResList.setColumnInfo(columnInfoArray);
    /* threshold info for the 'Percent Used' in the qtree list */        
    boolean hasThreshold = false;
    double warning = 0.0,critical = 0.0;

    PreparedStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,ConnectionService.class.getName());
    
    try {
      Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
      stmt = conn.prepareStatement("select thr.warning_threshold, thr.critical_threshold, thr.num_occurences " +
              " from mgmt_metrics met, mgmt_targets tgt, " +
              "mgmt_metric_thresholds thr where " +
              " tgt.target_name= ? and tgt.target_type=? and " + 
              " tgt.target_type = met.target_type and " +
              " met.metric_name = ? and met.metric_column = ? and " +
              " met.metric_guid = thr.metric_guid and " +
              " tgt.target_guid = thr.target_guid ");
      stmt.setString(1,moduleNm);
      stmt.setString(2,dbType);
      stmt.setString(3,"Qtrees");
      stmt.setString(4,"QtreePercentUsed");

      result = stmt.executeQuery();
      ResultSetMetaData rsmd = result.getMetaData();
      int colcnt = rsmd.getColumnCount();
      if (m_log.isDebugEnabled()) {
      m_log.debug("Column count - Qtrees-Percent_Used: " + colcnt);
      }

      int wIndx = result.findColumn("warning_threshold");
      int cIndx = result.findColumn("critical_threshold");
      // Only the first matching threshold row is used; any further rows are ignored.
      if (result.next()) {
        try{
          warning = result.getDouble(wIndx);
        }
        catch(Exception e){
          warning = -1;
        }
        try{
          critical = result.getDouble(cIndx);
        }
        catch(Exception e){
          critical = -1;
        }            
        // hasThreshold is set only when at least one limit is positive. If no threshold row
        // exists, both limits stay 0.0 and every qtree goes to the unknown-icon branch.
        if (warning > 0 || critical > 0) {
          hasThreshold = true;
        }
      }
    } catch (Exception e) {
      m_log.error(e.getMessage(),e);
    } finally {
      JDBCUtil.close(stmt, result);
    }


    // ex is still null at this point, so the metric result is always processed. Errors from the
    // threshold query never set ex.
    if (ex == null) {
      try {
        TypeHeader th = qtreeRes.getTypeHdr();
        Vector colH = th.getColTypes();
        int colSize = (colH !=null)?colH.size():0;

        int keyCol = -1, qNameCol = -1, qTotalCol = -1, qUsedCol = -1, qPercentCol = -1;
        String keyV ="",qNameV="",qVolumeV="",qTotalV="",qUsedV="",qPercentV="";
        for(int i=0; i<colSize; i++){
          ColType ctype = (ColType)colH.elementAt(i);
          if ("PathName".equals(ctype.getName())) {
            keyCol = i;
            continue;
          }
          if ("QtreeName".equals(ctype.getName())) {
            qNameCol = i;
            continue;
          }
          if ("QtreeTotalGb".equals(ctype.getName())) {
            qTotalCol = i;
            continue;
          }
          if ("QtreeUsedGb".equals(ctype.getName())) {
            qUsedCol = i;
            continue;
          }
          if ("QtreePercentUsed".equals(ctype.getName())) {
            qPercentCol = i;
            continue;
          }
        }
        // All five metric columns are needed to build a row. If any is missing, the exception is
        // caught below and becomes the ERR_GET_DATA message, leaving the list empty.
        if (keyCol == -1 || qNameCol == -1 || qTotalCol == -1 || qUsedCol == -1 || qPercentCol == -1) {
          if (m_log.isDebugEnabled()) {
            m_log.debug("All required columns not found in metric result.");
          }
          throw new RuntimeException("All required columns not found in metric result.");
        }     

        Vector rows = qtreeRes.getValueRows();
        // A result with no value rows returns early, with only the column headers. It skips
        // paging, sorting and the volume name that the normal path adds.
        if (rows == null) {
          data.put("column", qtreeResList.getColumnData());
          return data;
        }

        DictionaryData oneRow = null;
        int size = rows.size();
        //populate the qtrees list
        for (int i=0; i<size; i++) {
          ValueRow row = (ValueRow) rows.elementAt(i);

          if (row != null) {
            keyV = row.getValue(keyCol);//keyV is pathname
            qNameV = row.getValue(qNameCol);//qNameV is QTree Name

            // the volume name sits between the path prefix and the last slash
            int lastIndexofSlash = keyV.lastIndexOf("/");
            if(lastIndexofSlash != -1) {
              // The first five characters of the path are skipped as a fixed-length prefix. So a
              // path shaped like "xxxx:/vol0/qt1" yields "vol0". A path whose last slash sits
              // before index 5 makes substring throw, which the outer catch turns into an error
              // message.
              qVolumeV = keyV.substring(5,lastIndexofSlash);
            }

            qTotalV = row.getValue(qTotalCol);
            qUsedV = row.getValue(qUsedCol);
            qPercentV = row.getValue(qPercentCol);

            if (keyV != null && qNameV != null && qVolumeV != null && qTotalV != null && qUsedV != null && qPercentV != null) {
              // This parse runs outside the inner try. A non-numeric percent escapes to the outer
              // catch instead of the NumberFormatException handler.
              double qPercentUsed = Double.parseDouble (qPercentV);
              String floatQTotalV, floatQUsedV, floatQPercentV;
              try {
                // Values are rounded to whole numbers for display. For example, 12.5 becomes "13"
                // and 12.4 becomes "12". The unrounded qPercentUsed is still what gets compared
                // with the thresholds.
                floatQTotalV = Math.round(Double.parseDouble(qTotalV))+"";
                qTotalV = floatQTotalV;

                floatQUsedV = Math.round (Double.parseDouble (qUsedV))+"";
                qUsedV = floatQUsedV;

                floatQPercentV = Math.round (Double.parseDouble (qPercentV))+"";
                qPercentV = floatQPercentV;
              }catch (java.lang.NumberFormatException nfe) {
                if (m_log.isDebugEnabled()) {
                  m_log.debug("Conversion from String to double: Set to negative");
                }
                throw new RuntimeException("Negative values found for Qtree Total/Used in metric result.");
              }

              oneRow = new DictionaryData();
              String severityImage = null;
              int severityCode=-1;
              if (hasThreshold) {
                // Critical is checked before warning, so a value over both limits gets code 25. A
                // limit of zero or below counts as unset, which includes -1 from a failed read. A
                // value exactly at a limit does not cross it.
                if (qPercentUsed > critical && critical > 0) {
                  severityImage =
                    MetricUtil.getSeverityIconDest(request, 25);
                  severityCode = 25;
                }
                else if (qPercentUsed > warning && warning > 0) {
                  severityImage =
                    MetricUtil.getSeverityIconDest(request, 20);
                  severityCode = 20;
                }
                else {
                  severityImage =
                    MetricUtil.getSeverityIconDest(request, 15);
                  severityCode = 15;
                }
              } 
              else {
                severityImage = BajaUtil.getContextPath(bajaContext,
                  "images/unknown.gif");
                severityCode = 15;
              }

              // Only qtrees whose parsed volume equals the page's volumeName are listed. Every
              // other row is parsed and rated, then dropped.
              if(qVolumeV.equals(volumeName)) {
                oneRow.put("qtreeName", qNameV);
                oneRow.put("qtreeVolume", qVolumeV);
                oneRow.put("alertNumStatus", new Integer(severityCode));
                oneRow.put("qtreeTotal", qTotalV);
                oneRow.put("qtreeUsed", qUsedV);
                oneRow.put("qtreeStatus", severityImage);
                oneRow.put("statusContextHelp",
                  MetricUtil.getSeverityLabel(request, severityCode));

                // filerPropMap is reused for every row and its keys are overwritten each time.
                // keyValue must therefore be set before getDestination builds this row's link.
                filerPropMap.put("pageType", "byDay");
                filerPropMap.put("type", dbType);
                filerPropMap.put("target", moduleNm);
                filerPropMap.put("metric", "Qtrees");
                filerPropMap.put("keyValue",keyV);
                String destPage = ServletUtil.getServletContextPath(request,
                  "monitoring/metricDetail");
                filerPropMap.put("metricColumn", "QtreePercentUsed");
                
                //update the destination for the link
                oneRow.put("qtreePctUsedDest", PageUtil.getDestination(destPage,
                                           filerPropMap, eventParams));

                oneRow.put("qtreePctUsed",qPercentV);

                // Cigar receives the rounded used and total strings, not the raw metric values.
                Cigar.getCigarData(bajaContext, oneRow, qUsedV, qTotalV);

                qtreeResList.addItem(oneRow);
              }
            }
          }
        }

      } catch( Exception e ) {
        m_log.error(e.getMessage(),e);
        ex = e;
        errMsg = MessageFormat.format(fRB.getString("ERR_GET_DATA"),
                                      moduleNm,ex.toString());
      }
    }

    int maxValue = qtreeResList.getMax();
    int blockSize = qtreeResList.getBlockSize();
    // Paging keys are added only when there are more items than fit in one block.
    if (maxValue > blockSize) {
      data.put("blockSize", "" + blockSize);
      data.put("maxValue", "" + maxValue);
      data.put("value", "" + (qtreeResList.getStart() + 1));

    }

    // The default sort is column 4, percent used, descending, so the fullest qtrees come first.
    FilerUtil.sort(page, qtreeResList, 4, "descending");
    data.put("column", qtreeResList.getColumnData());
    data.put("row", qtreeResList);
    data.put("filer_cache_volume_name",volumeName);  

    if (m_log.isDebugEnabled()) {
      m_log.debug("FilerCurDetailDataObject._populateVolumeDetailsQtreeData: OUT");
    }
    return data;
  }
}

package oracle.sysman.eml.target.filer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.Cigar;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the current snapshot detail table for a filer target: per-snapshot rows with a severity
 * icon, sizes and volume type, plus paging and column data for the view.
 */
public class FilerCurDetailDataObject implements FilerConstants, Constants
{
    private static final Category m_log = Category.getInstance(FilerCurDetailDataObject.class);

    /**
     * Returns a DictionaryData holding "column" and, once rows are read, "row" plus paging keys. A
     * metric result missing a required column is rethrown to the caller.
     */
    private static DictionaryData _populateSnapshotData(
            final RenderingContext context,
            final BajaContext bajaContext,
            final HttpServletRequest request,
            final ResourceBundle filerBundle,
            final String targetName,
            final String targetType,
            final Page page,
            final MetricResult snapshotRes) throws Exception
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject._populateSnapshotData: IN");
        }
        ValueRow row;
        //  a ValueRow in a MetricResult
        int severityCode;   // severity code
        String severityImage;
        DictionaryData data = null;
        DictionaryData oneRow = null;
        //  a row in the table view
        GenDataObjectList snapshotResList;
        Exception ex = null;
        String errMsg = "";
        // error message
        page.setProperty("volumeName", null);
        //default value
        boolean hasThreshold = false;
        //default value
        double warning = 0;
        //default value
        double critical = 0;

        //data objects
        snapshotResList = new GenDataObjectList(true, 10);
        data = new DictionaryData();
        final Locale locale = NLSUtil.getClientLocale(request);
        String STRING_UNAVAILABLE = ResourceBundle.getBundle(FilerResourceBundle.class.getName(), locale).getString("NOT_AVAILABLE");

        // Insert Column Information for the Snapshots Metric Table
        int sortableColSize = 7;
        // The array order sets the column indexes. The sort call below relies on index 5 being
        // percent used.
        ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
        columnInfoArray[0] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_COL"), new NamedStringComparator("snapKey"), true);
        columnInfoArray[1] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_STATUS_COL"), new SeverityCodeComparator("alertNumStatus"), false);
        columnInfoArray[2] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL"), new NamedValueComparator("snapSize"), false);
        columnInfoArray[3] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_AVAILABLE_SIZE_COL"), new NamedValueComparator("snapAvailable"), false);
        columnInfoArray[4] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_USED_SIZE_COL"), new NamedValueComparator("snapUsed"), false);
        columnInfoArray[5] = new ColumnInfo(filerBundle.getString("FILER_SNAPSHOT_PERCENTAGE_USED_COL"), new NamedValueComparator("snapUsedPercent"), true);
        columnInfoArray[6] = new ColumnInfo(filerBundle.getString("FILER_VOLUME_TYPE_COL"), new NamedStringComparator("volType"), true);
        snapshotResList.setColumnInfo(columnInfoArray);

        // Get the alert threshold from the database
        PreparedStatement stmt = null;
        ResultSet result = null;
        // Get a database connection
        final ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        try
        {
            Connection conn = connSrv.getConnection(bajaContext.getServletRequest());
            stmt = conn.prepareStatement(
                    "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences " +
                            " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr " +
                            "where " +
                            " tgt.target_name= ? and tgt.target_type=? and " +
                            " tgt.target_type = met.target_type and " +
                            " met.metric_name = ? and met.metric_column = ? and " +
                            " met.metric_guid = thr.metric_guid and " +
                            " tgt.target_guid = thr.target_guid ");
            // Only thresholds for the Snapshots metric's SnapshotPercentUsed column on this target
            // are read, and only they drive the severity icons.
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, "Snapshots");
            stmt.setString(4, "SnapshotPercentUsed");
            result = stmt.executeQuery();
            ResultSetMetaData metadata = result.getMetaData();
            int colcnt = metadata.getColumnCount();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Column count - Snapshot+Percent_Used: " + colcnt);
            }
            int wIndx = result.findColumn("warning_threshold");
            int cIndx = result.findColumn("critical_threshold");
            if (result.next())
            {
                try
                {
                    warning = result.getDouble(wIndx);
                }
                catch (Exception e)
                {
                    warning = -1;
                }

                try
                {
                    critical = result.getDouble(cIndx);
                }
                catch (Exception e)
                {
                    critical = -1;
                }
                // A threshold only counts when it is positive. A NULL column reads as 0 through
                // getDouble, and a failed read becomes -1, so neither turns on severity checking.
                // Only the first matching threshold row is used.
                if (warning > 0 || critical > 0)
                {
                    hasThreshold = true;
                }
            }
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }

        // ex is always null at this point, because the threshold catch never sets it, so the
        // snapshot rows are always populated.
        if (ex == null)
        {
            // Populate snapshot data
            try
            {
                TypeHeader th = snapshotRes.getTypeHdr();
                Vector colH = th.getColTypes();
                int colSize = (colH != null) ? colH.size() : 0;
                int keyCol = -1;
                int sizeCol = -1;
                int usedCol = -1;
                int availCol = -1;
                int pctCol = -1;
                int volTypeCol = -1;
                for (int i = 0; i < colSize; i++)
                {
                    ColType ctype = (ColType) colH.elementAt(i);
                    if ("Snapshot".equals(ctype.getName()))
                    {
                        keyCol = i;
                    }
                    else if ("SnapshotTotalGb".equals(ctype.getName()))
                    {
                        sizeCol = i;
                    }
                    else if ("SnapshotUsedGb".equals(ctype.getName()))
                    {
                        usedCol = i;
                    }
                    else if ("SnapshotAvailGb".equals(ctype.getName()))
                    {
                        availCol = i;
                    }
                    else if ("SnapshotPercentUsed".equals(ctype.getName()))
                    {
                        pctCol = i;
                    }
                    else if ("SnapshotVolumeType".equals(ctype.getName()))
                    {
                        volTypeCol = i;
                    }
                }

                // If all the required columns do not exist, throw an exception.
                if ((keyCol == -1) || (sizeCol == -1) || (usedCol == -1) ||
                    (availCol == -1) || (pctCol == -1))
                {
                    // Cannot generate the returning data properly. Raise an exception
                    // immediately.
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("All required columns not found in metric result.");
                    }
                    throw new RuntimeException("All required columns not found in metric result.");
                }

                String keyV;
                String sizeV;
                String pctV;
                String volTypeV;
                String sizeUsedV;
                String sizeAvailV;
                Vector rows = snapshotRes.getValueRows();
                // With no value rows, only the column headers are returned, so the view gets no
                // "row" key and no paging keys.
                if (rows == null)
                {
                    // Set the column names
                    data.put("column", snapshotResList.getColumnData());
                    return data; // Do not continue
                }
                int size = rows.size();
                for (int i = 0; i < size; i++)
                {
                    row = (ValueRow)rows.elementAt(i);
                    if (row != null)
                    {
                        keyV = row.getValue(keyCol);
                        sizeV = row.getValue(sizeCol);
                        sizeUsedV = row.getValue(usedCol);
                        sizeAvailV = row.getValue(availCol);
                        pctV = row.getValue(pctCol);
                        volTypeV = row.getValue(volTypeCol);
                        severityCode = -1;
                        // Rows with a null or blank key, size, percent or used value are dropped
                        // without notice. An available size that is non-null but blank still
                        // reaches the parse and is rejected there.
                        if ( (keyV != null) &&
                             (sizeV != null) &&
                             (pctV != null) &&
                             (sizeUsedV != null) &&
                             (sizeAvailV != null) &&
                             (!"".equals(keyV.trim())) &&
                             (!"".equals(sizeV.trim())) &&
                             (!"".equals(pctV.trim())) &&
                             (!"".equals(sizeUsedV.trim()))
                           )
                        {
                            // Parse the metric values and round them for display
                            double sizeVal = -1;
                            double usedPctVal = -1;
                            double usedVal = -1;
                            double availVal = -1;
                            String usedPctV = "";
                            String usedV = "";
                            String availV = "";
                            try
                            {
                                sizeVal = Double.parseDouble(sizeV);
                                usedVal = Double.parseDouble(sizeUsedV);
                                availVal = Double.parseDouble(sizeAvailV);
                                usedPctVal = Double.parseDouble(pctV);

                                // Values are rounded half up to whole numbers for display. For
                                // example, 12.5 shows as 13 and 0.4 shows as 0.
                                usedV = Math.round(usedVal) + "";
                                sizeV = Math.round(sizeVal) + "";
                                availV = Math.round(availVal) + "";
                                usedPctV = Math.round(usedPctVal) + "";
                            }
                            catch (NumberFormatException e)
                            {
                                if (m_log.isDebugEnabled())
                                {
                                    m_log.debug("Conversion from String to double error..set to negative");
                                }
                                sizeVal = -1;
                                usedPctVal = -1;
                                usedVal = -1;
                            }
                            // A parse failure sets the values to -1, and this check skips that
                            // row. A metric value of exactly -1 is skipped in the same way.
                            // availVal is not checked, so an unparsable available size also lands
                            // in the catch and skips the row.
                            if ( (sizeVal != -1) && (usedPctVal != -1) && (usedVal != -1) )
                            {
                                oneRow = new DictionaryData();
                                // The same pctV was parsed into usedPctVal above and is parsed
                                // again here. It cannot fail at this point because the earlier
                                // parse already succeeded.
                                double pctUsed = Double.parseDouble(pctV);

                                // Severity codes: 25 critical, 20 warning, 15 clear
                                if (hasThreshold)
                                {
                                    // Critical is tested before warning, so a value over both
                                    // limits is shown as critical. A limit of zero or less counts
                                    // as unset. With warning 80, critical 90 and 92% used, the
                                    // code is 25; with 85% used it is 20.
                                    if ( (pctUsed > critical) && (critical > 0) )
                                    {
                                        severityImage = MetricUtil.getSeverityIconDest(request, 25);
                                        severityCode = 25;
                                    }
                                    else if ( (pctUsed > warning) && (warning > 0) )
                                    {
                                        severityImage = MetricUtil.getSeverityIconDest(request, 20);
                                        severityCode = 20;
                                    }
                                    else
                                    {
                                        severityImage = MetricUtil.getSeverityIconDest(request, 15);
                                        severityCode = 15;
                                    }
                                }
                                else
                                {
                                    // With no usable threshold, the icon is the generic unknown
                                    // image but the code stays 15, so these rows sort and label as
                                    // clear.
                                    severityImage = BajaUtil.getContextPath(bajaContext, "images/unknown.gif");
                                    severityCode = 15;
                                }
                                oneRow.put("snapSeverity", severityImage);
                                oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));

                                // The severity code is put in as an Integer because column 1 sorts
                                // on "alertNumStatus" through SeverityCodeComparator.
                                if ( keyV.startsWith("/") )
                                {
                                    // Drops the first five characters of keys that begin with "/",
                                    // so "/vol/snap1" is shown as "snap1". A key of one to four
                                    // characters that starts with "/" makes substring throw, which
                                    // aborts the whole table through the outer catch.
                                    oneRow.put("snapKey", keyV.substring(5));
                                }
                                else
                                {
                                    oneRow.put("snapKey", keyV);
                                }
                                oneRow.put("alertNumStatus", new Integer(severityCode));
                                oneRow.put("snapSize", sizeV);
                                oneRow.put("snapUsed", usedV);
                                oneRow.put("snapAvailable", availV);
                                // The link uses the untrimmed keyV, so it carries the full
                                // snapshot path even when the displayed key has been shortened.
                                oneRow.put("filerAvailPctDest", FilerUtil.getMetricDetailUrl(context, "Snapshots", "SnapshotPercentUsed", "byDay", keyV, true, false));
                                oneRow.put("snapUsedPercent", Math.round(pctUsed) + "");

                                if ( volTypeV == null)
                                {
                                    oneRow.put("volType", STRING_UNAVAILABLE);
                                }
                                else
                                {
                                    oneRow.put("volType", volTypeV);
                                }
                                // Cigar data is built from the rounded used and total strings, not
                                // from the raw values.
                                Cigar.getCigarData(bajaContext, oneRow, usedV, sizeV);
                                snapshotResList.addItem(oneRow);
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(filerBundle.getString("ERR_GET_DATA"), new String[]
                        {targetName, ex.toString()});
                throw e;
            }
        }
        int maxValue = snapshotResList.getMax();
        int blockSize = snapshotResList.getBlockSize();

        // Paging keys are added only when there are more items than one block, which is 10 as
        // constructed here. "value" is the 1-based index of the first shown row.
        if (maxValue > blockSize)
        {
            data.put("blockSize", "" + blockSize);
            data.put("maxValue", "" + maxValue);
            data.put("value", "" + (snapshotResList.getStart() + 1));
        }

        // The default sort is column 5, percent used, in descending order, so the fullest
        // snapshots come first. This sort runs after paging values are read, and whether it sees
        // the page or all rows depends on FilerUtil.
        FilerUtil.sort(page, snapshotResList, 5, "descending");

        // Set the column names
        data.put("column", snapshotResList.getColumnData());
        data.put("row", snapshotResList);

        if (m_log.isDebugEnabled())
        {
            m_log.debug("FilerCurDetailDataObject._populateSnapshotData: OUT");
        }
        return data;
    }
}

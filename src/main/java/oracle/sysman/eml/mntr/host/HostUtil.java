/*
 * Builds navigation destinations and URLs for host monitoring pages, reads and totals columns of
 * metric results, formats numbers, keeps rows in sorted order, and supplies shared CSS text
 * styles. Most destination builders take the current page from a RenderingContext, copy its
 * navigation context into an ArrayMap, add the page's "target" and "type" properties plus
 * page-specific entries, and pass the map to PageUtil.getDestination with a servlet-context path.
 * The metric helpers act only on results whose type id is 2, taking column names from the type
 * header and cell values by column index. Both sorted-insert methods rely on the private compare,
 * which parses each row's key value as a double. The style getters build their styles on first use
 * and keep them in static fields.
 */
package oracle.sysman.eml.mntr.host;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Utility class for the Host Monitoring Task
 */
public class HostUtil
    implements Constants
{
    /**
     * Method to get the metric detail page URL as a string.
     */
    static public String getMetricDetailUrl(ServletContext svltCtx,
                                            HttpServletRequest request,
                                            String targetName,
                                            String targetType,
                                            String metName,
                                            String metColName,
                                            String keyValue,
                                            String pageType)
    {
        // The same map is used both to choose the URL generator and to build the URL, so every
        // parameter must be in it before either call.
        HashMap ctxPara = new HashMap();
        ctxPara.put("ctxType", "Hosts");
        ctxPara.put("target", targetName);
        ctxPara.put("type", targetType);
        ctxPara.put("metric", metName);
        ctxPara.put("metricColumn", metColName);
        
        // A null or empty keyValue leaves the map without a keyValue entry rather than holding an
        // empty value.
        if(keyValue != null && keyValue.length() > 0)
        {
            ctxPara.put("keyValue", keyValue);
        }
        ctxPara.put("timePeriod", pageType);
        IntegrationManager im = IntegrationManager.getInstance(svltCtx);
        // The IntegrationManager for this servlet context supplies the generator registered for
        // the METRIC_DETAILS page.
        URLGenerator urlg = im.getPageURLGenerator(svltCtx, request, "METRIC_DETAILS", ctxPara);

        return urlg.getURL(svltCtx, request, ctxPara);
    }
        
    /**
     * Method to get the Availability Detail destination.
     */
    static public String getAvailDest(RenderingContext rc)
    {
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
        Page targetPage = BajaRenderingContext.getPage(rc);
        Map ctx = ContextUtil.getContext(targetPage);
        String targetName = targetPage.getProperty("target");
        String targetType = targetPage.getProperty("type");
        ArrayMap eventMap = new ArrayMap(1);
        eventMap.put("event", "doLoad");

        // Sized for the copied navigation context plus the three fixed entries put below.
        ArrayMap mdParam = new ArrayMap(3 + ctx.size());
        // The page's navigation context is copied in first, and the fixed entries are put after
        // it.
        ContextUtil.setContext(mdParam, ctx);
        mdParam.put("pageType", "byDay");
        mdParam.put("type", targetType);
        mdParam.put("target", targetName);
        String pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/availOverview");
        // The availability page always opens at the "byDay" period, and the separate event map
        // asks that page to run its doLoad event.
        String pageDest = PageUtil.getDestination(pageName, mdParam, eventMap);

        return pageDest;
    }

    /**
     * Method to get the (metrics) status (current) destination.
     */
    static public String getStatusDest(RenderingContext rc)
    {
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
        Page targetPage = BajaRenderingContext.getPage(rc);
        Map ctx = ContextUtil.getContext(targetPage);
        String targetName = targetPage.getProperty("target");
        String targetType = targetPage.getProperty("type");
        ArrayMap params = new ArrayMap(3 + ctx.size());
        ContextUtil.setContext(params, ctx);

        params.put("type", targetType);
        params.put("target", targetName);
        String pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/statusCurrent");
        // No event map is passed, so the status page opens without a doLoad event.
        String pageDest = PageUtil.getDestination(pageName, params, null);

        return pageDest;
    }

    /**
     * Builds the same current-status destination as getStatusDest, adding memberStatus "true" and,
     * when given, the alert type.
     */
    static public String getHostGroupStatusDest(RenderingContext rc, String alertType)
    {
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
        Page targetPage = BajaRenderingContext.getPage(rc);
        Map ctx = ContextUtil.getContext(targetPage);
        String targetName = targetPage.getProperty("target");
        String targetType = targetPage.getProperty("type");
        ArrayMap params = new ArrayMap(3 + ctx.size());
        ContextUtil.setContext(params, ctx);
        params.put("type", targetType);
        params.put("target", targetName);
        params.put("memberStatus", "true");
        // A null alertType leaves the parameter out, while any non-null value, even an empty one,
        // is passed.
        if(alertType != null)
        {
            params.put("alertType", alertType);
        }
        String pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/statusCurrent");
        String pageDest = PageUtil.getDestination(pageName, params, null);

        return pageDest;
    }
    
    /**
     * Method to get the metric status destination.
     */
    static public String getMetricStatusDest(RenderingContext rc, String metricName, String metricCol, String keyVal)
    {
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
        Page targetPage = BajaRenderingContext.getPage(rc);
        Map ctx = ContextUtil.getContext(targetPage);
        String targetName = targetPage.getProperty("target");
        String targetType = targetPage.getProperty("type");
        ArrayMap params = new ArrayMap(5 + ctx.size());
        ContextUtil.setContext(params, ctx);
        // Only null is filtered here, so an empty key value is still passed, unlike
        // getMetricDetailUrl, which drops empty values.
        if(keyVal != null)
            params.put("keyValue", keyVal);
        params.put("metricColumn", metricCol);
        params.put("metric", metricName);
        params.put("type", targetType);
        params.put("target", targetName);
        
        // Both initial empty strings are always replaced before the method returns.
        String pageName = "";
        String pageDest = "";
        // Requests the EMServletUtil check identifies as em2go get the em2go status page; all
        // others get the standard one.
        if(EMServletUtil.isEm2goApp(bajaCtx.getServletRequest()))
        {
            pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/em2go/statusCurrent");
        }
        else 
        {
            pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/statusCurrent");
        }

        pageDest = PageUtil.getDestination(pageName, params, null);

        return pageDest;
    }

    /**
     * Method to get the metric status destination.
     */
    static public String getMetricStatusUrl(RenderingContext rc, String metName, String metColName)
    {
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
        Page targetPage = BajaRenderingContext.getPage(rc);
        Map ctx = ContextUtil.getContext(targetPage);
        String targetName = targetPage.getProperty("target");
        String targetType = targetPage.getProperty("type");
        // Same parameters as getMetricStatusDest, but with no key value and no em2go page switch.
        ArrayMap params = new ArrayMap(5 + ctx.size());
        ContextUtil.setContext(params, ctx);
        params.put("metricColumn",metColName);
        params.put("metric", metName);
        params.put("type", targetType);
        params.put("target", targetName);

        String pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/statusCurrent");
        String statusDest = PageUtil.getDestination(pageName, params, null);

        return statusDest;
    }
    
    /**
     * Method to get the metric average destination.
     */
    static public String getMetricAvgUrl(RenderingContext rc, String metName, String metColName, String pgType, String keyName, boolean isCondition)
    {
        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
        Page targetPage = BajaRenderingContext.getPage(rc);
        Map ctx = ContextUtil.getContext(targetPage);
        String targetName = targetPage.getProperty("target");
        String targetType = targetPage.getProperty("type");
        ArrayMap mdMap = new ArrayMap(8 + ctx.size());
        ContextUtil.setContext(mdMap, ctx);
        mdMap.put("metricColumn", metColName);
        mdMap.put("metric", metName);
        mdMap.put("type", targetType);
        mdMap.put("target", targetName);
        mdMap.put("pageType", pgType);
        // keyName is put as given, with no null check.
        mdMap.put("key", keyName);
        // String concatenation turns the boolean into "true" or "false".
        mdMap.put("condition", isCondition+"");

        String pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/mcAvg");
        String statusDest = PageUtil.getDestination(pageName, mdMap, null);

        return statusDest;
    }
    
    /**
     * Method to get the "Manage Metrics" URL as a string.
     */
    static public String getManageMetricsUrl(BajaContext bajaCtx,
                                              Page page)
    {
        // A missing BajaContext gives an empty destination instead of a link; page itself is not
        // checked and must not be null.
        if(bajaCtx == null)
        {
            return "";
        }
        
        // Target and type are URL-decoded here, whereas the RenderingContext-based builders pass
        // the raw property values.
        String targetName = URLUtil.decode(page.getProperty("target"));
        String targetType = URLUtil.decode(page.getProperty("type"));
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");
        // Unlike most builders, the navigation context is not copied in; only type and target are
        // passed, with the doLoad event.
        ArrayMap mdMap = new ArrayMap(2);
        mdMap.put("type", targetType);
        mdMap.put("target", targetName);

        String pageName = BajaUtil.getServletContextPath(bajaCtx,
                                                         "monitoring/manageMetrics");
		String pageDest = PageUtil.getDestination(pageName, mdMap, eventParams);

        return pageDest;
    }
    
   /**
     * Method to get the Edit Metric Thresholds destination.
     */
    static public String getEditMetricThresholdsUrl(RenderingContext rc)
    {
        // A null RenderingContext gives an empty destination.
        if(rc == null)
        {
            return "";
        }

        BajaContext bajaCtx = BajaRenderingContext.getBajaContext(rc);
        Page page = BajaRenderingContext.getPage(rc);
        ContextUtil.getContext(page);
        String targetName = URLUtil.decode(page.getProperty("target"));
        String targetType = URLUtil.decode(page.getProperty("type"));
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");

        // As in getManageMetricsUrl, only the decoded type and target go into the page parameters.
        ArrayMap mdMap = new ArrayMap(2);
        mdMap.put("type", targetType);
        mdMap.put("target", targetName);

        String pageName = BajaUtil.getServletContextPath(bajaCtx, "monitoring/editMetricThresholds");
        String pageDest = PageUtil.getDestination(pageName, mdMap, eventParams);

        return pageDest;
    }
    
    /**
     * Maps each column name to its cell value in the first row of a table result (type id 2); any
     * other type id gives an empty Hashtable.
     */
    static public Hashtable getMetricColumnValues(MetricResult mRst)
    {
        Hashtable mtrXRow = new Hashtable();

        // get the column values of the first row of a table result
        if(mRst.getTypeId() == 2)
        {
            // Column types in the header are in the same order as the value indexes of each row,
            // so position j names value j.
            TypeHeader tHdr = mRst.getTypeHdr();
            Vector colH = tHdr.getColTypes();
            int colSize = 0;
            
            if(colH != null)
            {
                colSize = colH.size();
            }

            // With no column types there is nothing to name, so an empty table is returned.
            if(colSize == 0)
            {
                return mtrXRow;
            }

            Vector rows = mRst.getValueRows();
            if(rows == null || rows.isEmpty())
            {
                return mtrXRow;
            }
            else
            {
                // Only the first row is read; a missing or empty row vector gives an empty table.
                ValueRow tmpRow = (ValueRow)rows.elementAt(0);
                // A null first row also gives an empty table.
                if(tmpRow != null)
                {
                    for(int j = 0; j < colSize; j++)
                    {
                        ColType ctype = (ColType)colH.elementAt(j);

                        // Hashtable rejects null values, so null cells are skipped and their
                        // columns are absent from the result.
                        if(tmpRow.getValue(j) != null)
                        {
                            mtrXRow.put(ctype.getName(), tmpRow.getValue(j));
                        }
                    }
                }
            }
        }
        return mtrXRow;

    }

    /**
     * Method to get total value of a column from metric result.
     * If no value found, or value is NULL, then return -1.
     */
    static public double getMetricColumnTotal(MetricResult mRst, String key, String mc)
    {
        // -1 marks "no total": it is returned for non-table results, missing columns, missing or
        // empty rows, and blank cells.
        double total = -1L;
        if(mRst.getTypeId() == 2)
        {
            TypeHeader tHdr = mRst.getTypeHdr();
            Vector colH = tHdr.getColTypes();
            int colSize = 0;
            if(colH != null)
            {
                colSize = colH.size();
            }

            // hit is the index of the key column and hit2 the index of the summed column; because
            // of the else-if, a column matching key is never taken as mc, so key equal to mc
            // leaves hit2 at -1 and the result is -1.
            int hit = -1, hit2 = -1;
            for(int j = 0; j < colSize; j++)
            {
                ColType ctype = (ColType)colH.elementAt(j);
                if(key.equals(ctype.getName()))
                {
                    hit = j;
                }
                else
                if(mc.equals(ctype.getName()))
                {
                    hit2 = j;
                }
            }
            // The key column only has to exist; its values are never read.
            if(hit < 0 || hit2 < 0)
            {
                // no key value found
                return -1L;
            }
            Vector rows = mRst.getValueRows();
            // A null row vector keeps total at -1, and an empty one skips the loop with the same
            // result.
            if(rows == null)
            {
                return total;
            }
            else
            {
                int tmp = rows.size();
                boolean started = false;
                for(int i = 0; i < tmp; i++)
                {
                    ValueRow tmpRow = (ValueRow)rows.elementAt(i);
                    if(tmpRow != null)
                    {
                        try
                        {
                            // A null or blank cell in any non-null row stops the sum and returns
                            // -1, discarding what earlier rows added: cells "2", "", "5" give -1.
                            if(tmpRow.getValue(hit2) != null && !tmpRow.getValue(hit2).trim().
                                equals(""))
                            {
                                // A cell that fails to parse is logged and skipped, and summing
                                // goes on: cells "2", "x", "3" give 5.
                                double val = Double.parseDouble(tmpRow.getValue(hit2));
                                // The reset happens on the first parsed value, whatever its row
                                // index: rows null, "3" give 3.
                                if(!started)
                                {
                                    started = true;
                                    total = 0;
                                    total += val;
                                }
                                else
                                {
                                    total += val;
                                }
                            }
                            else
                            {
                                return -1L;
                            }
                        }
                        catch(Exception e)
                        {
                            m_log.error(e.getMessage(), e);
                        }
                    }
                }
            }
        }
        return total;
    }
    
    /**
     * Truncates to two decimals and drops the fraction when the hundredths part is zero: 12.345
     * gives 1234 % 100 = 34, so "12.34"; 7.004 gives 700 % 100 = 0, so "7". num times 100 must fit
     * in an int, since the casts truncate toward zero and saturate beyond that range.
     */
    static public String normalizeNumStr(double num)
    {
        int left = (int)(num * 100.00) % 100;
        if(left == 0)
        {
            return Integer.toString((int)num);
        }
        else
        {
            return Double.toString(((int)(num * 100.00)) / 100.00);
        }
    }
    
    /**
     * Same truncation as the one-argument version, but the result is formatted by the locale's
     * NumberFormat, so decimal separator and grouping follow the locale.
     */
    static public String normalizeNumStr(double num, Locale locale)
    {
        int left = (int)(num * 100.00) % 100;
        NumberFormat numberFormatter = NumberFormat.getNumberInstance(locale);
        if(left == 0)
        {
            return numberFormatter.format((int)num);
        }
        else
        {
            return numberFormatter.format(((int)(num * 100.00)) / 100.00);
        }
    }
    
    /**
     * Replaces each listed column's string value in the row with its locale-formatted number; each
     * value must parse as a double, since a null value or a non-numeric one throws and leaves
     * earlier columns already converted.
     */
    static public void normalizeNumStr(DictionaryData row, Vector colList, Locale locale)
    {
        int colSize = -1;
        colSize = colList.size();
        
        for(int i = 0; i < colSize; i++)
        {
            String tmpS= (String)row.selectValue(null, colList.elementAt(i));
            double value = Double.parseDouble(tmpS);
            String value2 = normalizeNumStr(value, locale);
            row.put(colList.elementAt(i), value2);
        }
    }
    
    /**
     * Sort data in descending order.
     */
    static public void sortInsert(Vector list, DictionaryData row, String key)
    {
        // Keeps a list in descending order only if it already is: the row goes before the first
        // existing row whose value is less than or equal to it, so among equal values the newest
        // comes first. Inserting 5 into 9, 5, 3 places it before the old 5; an empty list or a
        // value below all others appends it.
        boolean found = false;
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            DictionaryData oldRow = (DictionaryData)list.elementAt(i);
            int cmp = compare(row, oldRow, key);
            if(cmp >= 0)
            {
                list.insertElementAt(row, i);
                found = true;
                break;
            }
        }
        if(!found)
        {
            list.addElement(row);
        }
    }
    
    /**
     * Sort data in ascending order.
     */
    static public void sortInsertAscending(Vector list, DictionaryData row, String key)
    {
        // Inserts before the first existing row with a greater value, so equal values keep arrival
        // order: inserting 4 into 1, 4, 7 gives 1, 4, 4 (new), 7, and a value no smaller than all
        // others is appended.
        boolean found = false;
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            DictionaryData oldRow = (DictionaryData)list.elementAt(i);
            int cmp = compare(row, oldRow, key);
            if(cmp == -1)
            {
                list.insertElementAt(row, i);
                found = true;
                break;
            }
        }
        if(!found)
        {
            list.addElement(row);
        }
    }

    /**
     * Compare two dictionary data rows. Value of key must be a valid
     * Double or Integer. Returns 1, -1 or 0 when the values are equal.
     */
    private static int compare(DictionaryData row1, DictionaryData row2,
                               String key)
    {

        // Values are compared as numbers, not text, so "10" ranks above "9"; a missing or
        // non-numeric value makes parseDouble throw.
        double val1 = Double.parseDouble((String)row1.selectValue(null, key));
        double val2 = Double.parseDouble((String)row2.selectValue(null, key));
        if(val1 > val2)
        {
            return 1;
        }
        else
        if(val1 < val2)
        {
            return -1;
        }

        return 0;

    }
    
    /**
     * Get Warning text style
     */
    static public CSSStyle getWarningStyle()
    {
        // The style is built on the first call and the same instance is returned to every later
        // caller, so changes to it are seen by all users.
        if(s_warningStyle == null)
        {
            CSSStyle warningStyle = new CSSStyle();
            warningStyle.setProperty("color", "#ff9900");
            s_warningStyle = warningStyle;
        }
        return s_warningStyle;
    }
    
    /**
     * Get Critical text style
     */
    static public CSSStyle getCriticalStyle()
    {
        // Built once with a red text color and then shared, like the warning style.
        if(s_criticalStyle == null)
        {
            CSSStyle warningStyle = new CSSStyle();
            warningStyle.setProperty("color", "#ff0000");
            s_criticalStyle = warningStyle;
        }
        return s_criticalStyle;
    }
    
    /**
     * Get Table Cell Data Style
     */
    static public CSSStyle getBoldStyle()
    {
        // Built once with bold 10pt left-aligned sans-serif text and then shared.
        if(s_boldStyle == null)
        {
            CSSStyle style = new CSSStyle();
            style.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
            style.setProperty("font-weight", "bold");
            style.setProperty("font-size", "10pt");
            style.setProperty("text-align", "left");
            s_boldStyle = style;
        }

        return s_boldStyle;
    }

    
    /**
     * Used only to log cells that getMetricColumnTotal cannot parse.
     */
    private static final Category m_log       = Category.getInstance(HostUtil.class);
    /**
     * These caches stay null until their getter is first called.
     */
    private static CSSStyle    s_warningStyle  = null;
    private static CSSStyle    s_criticalStyle = null;
    private static CSSStyle    s_boldStyle     = null;
}

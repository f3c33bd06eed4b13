package oracle.sysman.emSDK.page.mtrx.bsln;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.BaselineMsg;

/**
 * <p>
 * The metric categories available in target baselines are fixed.  This class
 * implements a DataObject which represents one of those categories when it
 * appears as a DataObject which is visualized as a node in a tree.
 *
 */
public class MetricCategoryView extends DataSourcesView implements Comparable, DataObject {

    // The list index of the category to occur first in lists which will remain
    // in a uniform order across different targets and users.
    private final static int ORDINAL_PERFORMANCE = 0;
    private final static int ORDINAL_DEMAND_INBOUND = 1;
    /**
     * Inbound and outbound demand share ordinal 1, so they sort as equal.
     */
    private final static int ORDINAL_DEMAND_OUTBOUND = 1;
    private final static int ORDINAL_WORKLOAD = 10;
    private final static int ORDINAL_USAGE = 25;
    private final static int ORDINAL_OTHER = 100;

    // Map of Integer input ordinals of category names indexed by the names.
    final static HashMap s_catOrd = new HashMap();
    static {
        s_catOrd.put("performance", new Integer(ORDINAL_PERFORMANCE));
        s_catOrd.put("demand", new Integer(ORDINAL_DEMAND_INBOUND));
        // This put replaces the value of the previous line for the same key; both values are 1, so
        // the mapping is unchanged.
        s_catOrd.put("demand", new Integer(ORDINAL_DEMAND_OUTBOUND));
        s_catOrd.put("workload", new Integer(ORDINAL_WORKLOAD));
        s_catOrd.put("usage", new Integer(ORDINAL_USAGE));
        s_catOrd.put("other", new Integer(ORDINAL_OTHER));
    }

    // The localized label of this category.
    public final static String ATTR_CATEGORY = "category";

    // The palette of colors used by this category, as an ArrayList of Color objects,
    // in the order that they should be assigned (if so many are needed).
    public final static String ATTR_COLORPALETTE = "colorPalette";

    // The enumeration code of this category.
    protected String m_category;

    /**
     * <p>
     * Gets a fixed array containing the list of all metric category names.
     *
     * @return the simple array of metric category names (not localized labels)
     */
    public static String[] getAllCategoryNames() {
        // The name "demand" appears twice, so callers iterating this array will see it twice.
        return new String[] { "performance", "workload",
                "demand", "demand",
                "usage", "other" };
    }

    /**
     * <p>
     * Constructor for a MetricCategoryView holding the data sources of one category.
     *
     */
    public MetricCategoryView(BaselinePageView pageView, String category, DataSource[] dataSources) {
        // The base constructor is given an empty array and the member array is rebuilt here from
        // the filtered metrics.
        super(pageView, new DataSource[0]);
        // Category views show up to three members in the selection, matching the three palette
        // colors.
        m_dsLimit = 3;
        m_category = category;
        BaselineMetricMetadata[] metrics = BaselineMetric.filterByCategory(dataSources, category);
        m_dataSourceViews = new DataSourceView[metrics.length];
        for (int dsI = 0; dsI < metrics.length; ++ dsI) {
            m_dataSourceViews[dsI] = new DataSourceView(pageView, (DataSource) metrics[dsI]);
        }
    }

    /**
     * <p>
     * Constructor for a MetricCategoryView combining two categories under
     * a common name.
     *
     * @param pageView the BaselinePageView containing these categories.
     * @param categoryA the first category code.
     * @param categoryB the second category code.
     * @param dataSources the set of DataSource objects that will be filtered to
     *    contain only matching DataSources in these categories.
     */
    public MetricCategoryView(BaselinePageView pageView, String categoryA, String categoryB,
            DataSource[] dataSources) {
        super(pageView, new DataSource[0]);
        m_dsLimit = 3;
        // The combined code must also have a CATEGORY_ bundle key for getCategory() to find a
        // label.
        m_category = combineCategories(categoryA, categoryB);
        BaselineMetricMetadata[] metrics = BaselineMetric.filterByCategories(dataSources, new String[] { categoryA,
                categoryB });
        m_dataSourceViews = new DataSourceView[metrics.length];
        for (int dsI = 0; dsI < metrics.length; ++ dsI) {
            m_dataSourceViews[dsI] = new DataSourceView(pageView, (DataSource) metrics[dsI]);
        }
    }

    /**
     * @see #ATTR_CATEGORY
     */
    public String getCategory() {
        // The bundle key is "CATEGORY_" plus the upper-cased code, for example
        // "CATEGORY_PERFORMANCE"; a missing key makes getString throw.
        return getBundle().getString(new StringBuffer("CATEGORY").append('_').append(m_category.toUpperCase()).toString());
    }

    /**
     * @see #ATTR_COLORPALETTE
     */
    public ArrayList getColorPalette() {
        ArrayList palette = new ArrayList(3);

        // Blue
        if ("performance".equals(m_category)) {
            palette.add(new Color(0x00, 0x4A, 0xE7));
            palette.add(new Color(0x00, 0x94, 0xE7));
            palette.add(new Color(0x94, 0xB5, 0xFF));

            // Red
        } else if ("demand".equals(m_category) || "demand".equals(m_category)
                || "usage".equals(m_category)) {
            palette.add(new Color(0x94, 0x21, 0x00));
            palette.add(new Color(0xD6, 0x6B, 0x00));
            palette.add(new Color(0xD6, 0x9C, 0x00));

            // Green
        } else if ("workload".equals(m_category)) {
            palette.add(new Color(0x00, 0x52, 0x29));
            palette.add(new Color(0x00, 0x84, 0x00));
            palette.add(new Color(0x63, 0xA5, 0x00));
        }

        // Categories other than those listed get an empty palette.
        return palette;
    }

    /**
     * <p>
     * Obtains the data for a chart visualization of all DataSources which this
     * container holds.
     */
    public ChartDataSource getChartDataSource() {
        ArrayList rows = new ArrayList();
        ArrayList values = new ArrayList();
        ArrayList times = new ArrayList();
        int dataSourceCount = m_dataSourceViews.length;

        // Collect one row per observation: label, time and the normalized
        // value, shifted up so that each data source has its own band.
        for (int dataSrcI = 0; dataSrcI < dataSourceCount; ++ dataSrcI) {
            values.clear();
            times.clear();
            String label = m_dataSourceViews[dataSrcI].getMetricLabel();
            // The same lists are reused per member, so they are cleared first to keep earlier
            // members' values out.
            m_dataSourceViews[dataSrcI].getDataSource().getNormalizedObservations(values, times);
            int timeC = times.size();
            for (int timeI = 0; timeI < timeC; ++ timeI) {
                // The first member gets the highest band; for example with 3 members, member 0 is
                // raised by 1.5 * 2 = 3.0 plus the 0.5 offset.
                rows.add(new Object[] {label, times.get(timeI),
                        new Float(_NORMALIZATION_OFFSET + ((Float) values.get(timeI)).floatValue()
                                + ((1.0F + _NORMALIZATION_OFFSET) * (dataSourceCount - dataSrcI - 1))) });
            }
        }

        SimpleChartDataSource data = null;
        try {
            data = new SimpleChartDataSource(rows);
        } catch (Exception x) {
            // A failure is logged and null is returned, so callers must accept a null chart
            // source.
            BaselinePageView.s_log.error(x.getMessage(), x);
        }
        return (data);
    }

    /*
     * Comparable
     */

    /**
     * <p>
     * The natural ordering is based on the fixed ordinals of the category
     * names in s_catOrd.
     */
    public int compareTo(Object o) {
        int comp = 0;
        if (o instanceof MetricCategoryView) {
            Object thisOrd = s_catOrd.get(m_category);
            Object otherOrd = s_catOrd.get(((MetricCategoryView) o).m_category);
            // Categories without an ordinal, or comparisons with other types, give 0 and count as
            // equal; in a TreeSet such views collapse into one.
            if ((thisOrd instanceof Comparable) && (otherOrd instanceof Comparable)) {
                comp = ((Comparable) thisOrd).compareTo(otherOrd);
            }
        }
        return (comp);
    }

    /*
     * DataObject interface
     */

    public Object selectValue(RenderingContext ctxt, Object select) {
        Object value = null;
        if (ATTR_CATEGORY.equals(select)) {
            value = getCategory();
        } else if (ATTR_NONEMPTY.equals(select)) {
            value = getNonEmpty();
        } else if (DataSourcesView.ATTR_SELECTION.equals(select)) {
            value = getSelection();
        } else if (DataSourcesView.ATTR_PRIMARYSELECTION.equals(select)) {
            value = getPrimarySelection();
        } else if ("metricLabel".equals(select)) {
            value = getBundle().getString(
                    new StringBuffer("CATEGORY").append('_').append(m_category.toUpperCase()).toString());

        } else if (UIConstants.NODES_ATTR.getAttributeName().equals(select)) {
            // The view serves as its own child list, since it also implements DataObjectList.
            value = this;

        } else if ("expandable".equals(select)) {
            value = "expanded";
        } else if ("selected".equals(select)) {
            value = Boolean.FALSE;

        } else if (UIConstants.DISABLED_ATTR.getAttributeName().equals(select)) {
            value = Boolean.TRUE;

        } else if ("cacheKey".equals(select)) {
            value = m_category;
        } else if ("chartDataSource".equals(select)) {
            value = getChartDataSource();
        } else if ("height".equals(select)) {
            value = getHeight();
        } else if ("axisMax".equals(select)) {
            value = getAxisMax();
        } else if (ATTR_COLORPALETTE.equals(select)) {
            value = getColorPalette();
        }
        return (value);
    }

    /**
     * <p>
     * Returns the subselection of DictionaryData objects, each with this
     * category included as the choices attribute.
     *
     * @return the (possibly empty) subselection
     */
    @Override
    public DataObjectList getSelection() {
        DataObjectList selection = super.getSelection();
        for (int selI = 0; selI < selection.getLength(); ++ selI) {
            ((DictionaryData) selection.getItem(selI)).put("choices", this);
        }
        return (selection);
    }

    /**
     * <p>
     * Returns the common prefix of category codes.
     *
     * @param categoryA the first category code.
     * @param categoryB the second category code.
     * @return the longest common prefix, with trailing characters which are
     *    not letters or digits removed.  If any input is null, then null is
     *    returned.
     */
    public static String combineCategories(String categoryA, String categoryB) {
        String combined = null;
        // A null input gives null, not an empty string.
        if ((categoryA == null) || (categoryB == null)) {
            return combined;
        }
        StringBuffer buf = new StringBuffer();
        char[] charsA = categoryA.toCharArray();
        char[] charsB = categoryB.toCharArray();
        int maxChars = Math.min(charsA.length, charsB.length);
        int charI = 0;
        while ((charI < maxChars) && (charsA[charI] == charsB[charI])) {
            buf.append(charsA[charI]);
            ++ charI;
        }

        // Permit characters which are not letters or digits only if they are
        // used between letters or digits.
        while ((charI > 0) && !Character.isLetterOrDigit(buf.charAt(-- charI))) {
            buf.deleteCharAt(charI);
        }

        combined = buf.toString();
        return combined;
    }

    /**
     * <p>
     * Returns a metrics tree containing the categories of the given data sources.
     */
    public static DataObject generateTree(BaselinePageView pageView, DataSource[] dataSources, String rootMsgID) {

        // Sort the categories and then create the views.
        TreeSet categories = new TreeSet();
        if (dataSources != null) {
            HashSet categoryNames = new HashSet();
            int dsCount = dataSources.length;
            for (int dsI = 0; dsI < dsCount; ++ dsI) {
                // The set keeps each category once even when many data sources share it.
                categoryNames.add(dataSources[dsI].getCategory());
            }
            Iterator categoryIter = categoryNames.iterator();
            while (categoryIter.hasNext()) {
                // The TreeSet orders views by compareTo, so only one view is kept per ordinal.
                categories.add(new MetricCategoryView(pageView, (String) categoryIter.next(), dataSources));
            }
        }

        DictionaryData treeData = new DictionaryData();
        // A missing rootMsgID makes getString throw.
        ResourceBundle msgs = ResourceBundle.getBundle(BaselineMsg.class.getName(), pageView.getLocale());
        ListDataObjectList nodes = new ListDataObjectList();
        treeData.put("metricLabel", msgs.getString(rootMsgID));
        treeData.put("expandAll", Boolean.FALSE);
        treeData.put("expandable", "expanded");
        treeData.put("selected", Boolean.FALSE);
        treeData.put(UIConstants.DISABLED_ATTR.getAttributeName(), Boolean.TRUE);
        treeData.put(UIConstants.NODES_ATTR.getAttributeName(), nodes);
        Iterator categoryIter = categories.iterator();
        while (categoryIter.hasNext()) {
            nodes.addItem((MetricCategoryView) categoryIter.next());
        }

        return (treeData);
    }
}

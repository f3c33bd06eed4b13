package oracle.sysman.emSDK.page.mtrx.bsln;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * The DataSourcesView class owns a list of DataSource models.
 *
 */
public class DataSourcesView extends BaselineContentView implements DataObjectList {

    /*
     * The height of the chart header and axes, in pixels.
     */
    final static int _CHART_OVERHEAD_HEIGHT = 62;



    /*
     * The height allocated to each member, in pixels.
     */
    final static int _CHART_MEMBER_HEIGHT = 21;

    /*
     * The amount to move each observation up above the axis.
     */
    final static float _NORMALIZATION_OFFSET = 0.5F;

    // Whether the DataSourcesView contains no members.
    public final static String ATTR_EMPTY = "empty";

    // Use ATTR_PLURAL to determine whether an item count should be singular or plural.
    public final static String ATTR_PLURAL = "plural";

    // The primary selection, represented by a DataSourceView object.
    public final static String ATTR_PRIMARYSELECTION = "primarySelection";

    // The subselection, as a list of DataObjects.
    public final static String ATTR_SELECTION = "selection";

    // The DataObjectList containing the metrics available to be chosen from.
    public final static String ATTR_METRICLIST = "metricList";

    // Whether the DataSourcesView contains at least one member.
    public final static String ATTR_NONEMPTY = "nonEmpty";

    // Returns a comma-delimited list of all DataSource GUIDs for use as the metric list query
    // parameter in a detail link.
    public final static String ATTR_DATASOURCEGUIDS = "dataSourceGuids";

    // The URI of the detail page for the data sources.
    public final static String ATTR_DETAILURI = "detailURI";

    // The list of data source objects which this container owns.
    protected DataSourceView[] m_dataSourceViews;

    // The limit on the number of data sources to include in the selection
    // obtained from getSelection().
    protected int m_dsLimit;

    /**
     * Constructor for DataSourcesView.
     * @param pageView
     * @param dataSources
     */
    public DataSourcesView(BaselinePageView pageView, DataSource[] dataSources) {
        super(pageView);
        // The array is sized exactly to the input, so length 0 is allowed and makes the view
        // empty; a null array is not accepted.
        m_dataSourceViews = new DataSourceView[dataSources.length];
        for (int dsI = 0; dsI < dataSources.length; ++ dsI) {
            m_dataSourceViews[dsI] = new DataSourceView(pageView, dataSources[dsI]);
        }
        // The base view selects at most one member; category views raise this to three after
        // construction.
        m_dsLimit = 1;
    }

    /**
     * Returns whether this container includes no members.
     */
    public Boolean getEmpty() {
        // True only when there are no members, the exact opposite of getNonEmpty().
        return new Boolean(m_dataSourceViews.length == 0);
    }

    /**
     * Returns whether this container holds more than one member, so that
     * labels can use the plural number ("metrics") over the singular.
     */
    public Boolean getPlural() {
        // Exactly one member is singular; zero and two or more both read as plural in one case and
        // not the other, since only counts above one return true.
        return new Boolean(m_dataSourceViews.length > 1);
    }

    /**
     * Returns the height of a chart displaying this set of datasources.
     */
    public String getHeight() {
        // Each member adds a fixed row height to the fixed overhead, for example 3 members give 62
        // + 21 * 3 = 125 pixels.
        return Integer.toString(_CHART_OVERHEAD_HEIGHT + (_CHART_MEMBER_HEIGHT * m_dataSourceViews.length));
    }


    /**
     * Returns the maximum for the axis of a visualization of this set of datasources,
     * normalized as useful for chart drawing.
     */
    public String getAxisMax() {
        // Each member takes a band one unit high plus the offset, with one more offset on top; for
        // example 3 members give 0.5 + 3 * 1.5 = 5.0.
        return Float.toString(_NORMALIZATION_OFFSET + (m_dataSourceViews.length * (1.0F + _NORMALIZATION_OFFSET)));
    }


    /**
     * Returns the data source of the first member of the subselection, to be
     * the primary selection.
     */
    public DataSourceView getPrimarySelection() {
        // Stays null when nothing is selected, so callers must handle a null primary selection.
        DataSourceView dsView = null;
        DataObjectList selection = getSelection();
        if (selection.getLength() > 0) {
            dsView = (DataSourceView) selection.getItem(0).selectValue(null, "dataSource");
        }
        return (dsView);
    }

    /**
     * Returns a list containing one DataObject per selected member, with the
     * guid attribute holding the member's GUID and the dataSource attribute
     * referencing its DataSourceView.  Members are taken in the order given by
     * the metric query parameter, up to the limit; extra choices are ignored,
     * as are GUIDs which do not match a member of this container.  If at least
     * one member was found, the first item is repeated to fill up the limit.
     */
    public DataObjectList getSelection() {
        ListDataObjectList selection = new ListDataObjectList();
        // Never more entries than there are members, so an empty container always yields an empty
        // selection.
        int limit = Math.min(m_dsLimit, m_dataSourceViews.length);

        // Retrieve an ordered set of metric GUIDs requested for display.
        String dsGuids = (String) m_pageView.getResults().selectValue(null, "mtrc");
        // The "mtrc" parameter takes precedence; "mtrx" is read only when "mtrc" is absent.
        if (dsGuids == null) {
        	dsGuids = (String) m_pageView.getResults().selectValue(null, "mtrx");
        }
        if (limit > 0) {
            if (dsGuids != null) {
                // Find matching metrics and add them to the selection in the
                // order given in the query parameters, up to the limit.
                ArrayList guids = decomposeDataSourceList(dsGuids);
                int foundC = 0;
                for (int dsSelI = 0; dsSelI < guids.size(); ++ dsSelI) {
                    String soughtGuid = (String) guids.get(dsSelI);
                    for (int dsViewI = 0; dsViewI < m_dataSourceViews.length; ++ dsViewI) {
                        if (!soughtGuid.equals(m_dataSourceViews[dsViewI].getGuid())) {
                            continue;
                        }
                        // Once the limit is reached, later GUIDs are still scanned but never
                        // added.
                        if (foundC >= limit) {
                            break;
                        }
                        DictionaryData data = new DictionaryData();
                        data.put("guid", soughtGuid);
                        data.put("dataSource", m_dataSourceViews[dsViewI]);
                        selection.addItem(data);
                        ++ foundC;
                        break;
                    }
                }

                // If fewer matching metrics than the limit were found, then
                // duplicate the first metric object as many times as necessary
                // to fill the limit.
                if (foundC > 0) {
                    // Padding repeats the same item object rather than a copy, so a change to one
                    // entry shows in every padded slot.
                    for (int dsSelI = 0; dsSelI < (limit - foundC); ++ dsSelI) {
                        selection.addItem(selection.getItem(0));
                    }
                }
            }
        }
        return selection;
    }

    /**
     * @see #getSelection
     */
    public int getSelectionLimit() {
        return m_dsLimit;
    }

    /**
     * @see #getSelection
     */
    public void setSelectionLimit(int limit) {
        // No range check: a limit of zero or below makes getSelection() always return an empty
        // list.
        m_dsLimit = limit;
    }

    /**
     * Returns all DataSource models in this collection as an array.
     */
    public DataSource[] getDataSources() {
        int dataSourceCount = m_dataSourceViews.length;
        DataSource[] dataSources = new DataSource[dataSourceCount];
        for (int dataSrcI = 0; dataSrcI < dataSourceCount; ++ dataSrcI) {
            dataSources[dataSrcI] = m_dataSourceViews[dataSrcI].getDataSource();
        }
        return (dataSources);
    }

    /** 
     * Returns all DataSourceView models in this collection. 
     */ 
    public DataSourceView[] getDataSourceViews() { 
        // The internal array is returned as is, so changes by the caller alter this container.
        return (m_dataSourceViews); 
    } 

    /**
     * Returns identified DataSource models in this collection which are ordered as
     * specified in the string parameter.  An empty array will be returned
     * for a null parameter or one whose length is 0.  Any parameter contents
     * which do not match GUIDs of data sources in this collection are
     * dropped from the returned list.
     *
     * @param guidOrder a comma-delimited ordered list of GUIDs.
     * @return an array of DataSource objects; 0 length if no matches were found.
     */
    public DataSource[] getDataSources(String guidOrder) {
    	ArrayList dsList = new ArrayList();
    	if ((guidOrder != null) && (guidOrder.length() > 0)) {
    		int found = 0;
    		ArrayList guids = decomposeDataSourceList(guidOrder);
    		int guidCount = guids.size();
    		for (int guidI = 0; guidI < guidCount; ++ guidI) {
    			// The flag is needed because ds keeps the last member inspected even when no GUID
    			// matched.
    			boolean same = false;
    			DataSource ds = null;
    			for (int dataSrcI = 0; dataSrcI < m_dataSourceViews.length; ++ dataSrcI) {
    				ds = m_dataSourceViews[dataSrcI].getDataSource();
    				if (guids.get(guidI).equals(ds.getGuid())) {
    					same = true;
    					break;
    				}
    			}
    			if (same) {
    				dsList.add(ds);
    			}
    		}
    	}
    	// Unmatched GUIDs are dropped and duplicates were already removed, so the result can be
    	// shorter than the request.
    	return ((DataSource[]) dsList.toArray(new DataSource[0]));
    }

    /**
     * Returns this instance, which implements DataObjectList.
     */
    public DataObjectList getMetricList() {
        return this;
    }

    /**
     * Returns whether this container encompasses at least one DataSource.
     */
    public Boolean getNonEmpty() {
        return new Boolean(m_dataSourceViews.length > 0);
    }

    /**
     * Returns the GUIDs of all data sources, comma-delimited.
     */
    public String getDataSourceGuids() {
        StringBuffer guids = new StringBuffer();
        int dataSourceCount = m_dataSourceViews.length;
        int dataSrcI = 0;
        // The first GUID is written without a separator so the list has no leading comma; an empty
        // container gives "".
        if (dataSourceCount > 0) {
            guids.append(m_dataSourceViews[dataSrcI ++].getGuid());
        }
        for (; dataSrcI < dataSourceCount; ++ dataSrcI) {
            guids.append(",").append(m_dataSourceViews[dataSrcI].getGuid());
        }
        return (guids.toString());
    }

    /**
     * Returns the URI of the detail page for the data sources of this container.
     */
    public String getDetailURI() {
        String detailURI = "";
        // An empty container yields an empty URI rather than a link with no metrics.
        if (m_dataSourceViews.length > 0) {
            HashMap props = new HashMap();
            props.put("target", m_pageView.getTargetName());
            props.put("type", m_pageView.getTargetType());
            props.put("bsln", m_pageView.getResults().selectValue(null, "bsln"));
            props.put("mtrx", getDataSourceGuids());
            // The baseline is taken from the first member only, so all members are expected to
            // share one baseline.
            Baseline bsln = m_dataSourceViews[0].getDataSource().getBaseline();

            // If the selection is a creating baseline, then also include
            // baseline creation details, so that the detail page can create
            // it.
            if (bsln.isCreating()) {
                boolean rolling = !bsln.isStatic();
                String type = rolling
                        ? "R"
                        : "S";
                props.put("bltp", type);
                if (rolling) {
                    props.put("ivdy", new Integer(bsln
                            .getIntervalDays()).toString());
                } else {
                    Timestamp[] intervalBegins = bsln.getIntervalBegins();
                    Timestamp[] intervalEnds = bsln.getIntervalEnds();
                    // Only the first interval is passed; if either array is empty the interval
                    // dates are left out.
                    if ((intervalBegins.length > 0) && (intervalEnds.length > 0)) {
                        // Dates are formatted in the page locale, so the receiving page must parse
                        // them the same way.
                        DateFormat fmt = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
                        props.put("ivdb", fmt.format(intervalBegins[0]));
                        props.put("ivde", fmt.format(intervalEnds[0]));
                    }
                }
                props.put("sivk", bsln.getSubdividedBy());
            } else {

            // Otherwise, the current baseline should be specified by ID.
                props.put("bgid", bsln.getGuid());
            }
            detailURI = URLUtil.getURL(new StringBuilder().append(m_pageView.getContextPath()).append("/console/").append("baselines/metricStatistics").toString(),
                    props);
        }
        return (detailURI);
    }

    /*
     * DataObjectList interface delegates
     */

    public DataObject getItem(int index) {
        DataObject item = null;
        // An index out of range returns null instead of throwing.
        if ((0 <= index) && (index < m_dataSourceViews.length)) {
            item = m_dataSourceViews[index].getDataObject();
        }
        return (item);
    }

    public int getLength() {
        return (m_dataSourceViews.length);
    }

    /*
     * other utilities
     */

    /**
     * Create a list based on the data source list.
     * Example: "metric1,metric2,metric2,metric3,metric4"
     * returns ["metric1","metric2","metric3","metric4"]
     * @param dataSources Comma separated string
     * @return the composition list of data sources
     */
    public static java.util.ArrayList decomposeDataSourceList(String dataSources) {
        java.util.ArrayList dataSourceCompsList = new java.util.ArrayList();
        // Empty tokens between adjacent commas are skipped by the tokenizer.
        java.util.StringTokenizer dataSourceSeq = new java.util.StringTokenizer(dataSources, ",");
        while (dataSourceSeq.hasMoreTokens()) {
            String dataSourceComp = dataSourceSeq.nextToken();
            // The contains check is linear, so long lists cost quadratic time; the first
            // occurrence keeps its place.
            if (!dataSourceCompsList.contains(dataSourceComp)) {
                dataSourceCompsList.add(dataSourceComp);
            }
        }

        return dataSourceCompsList;
    }
}

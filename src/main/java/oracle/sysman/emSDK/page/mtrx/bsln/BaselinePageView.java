package oracle.sysman.emSDK.page.mtrx.bsln;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.eml.BaselineMsg;
import oracle.sysman.emSDK.nav.Link;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
    The <code>BaselinePageView</code> class provides the standard
    means of 'plugging-in' page view controller functionality to
    the baseline page framework and the underlying
    <code>BaselineEngine</code> instance.
*/
public abstract class BaselinePageView
{
    /**
        This is the category the logger uses to log all messages
    */
    public static final Category    s_log                       = Category.getInstance(BaselinePageView.class.getName());

    public static final String      ATTR_BASELININGDISABLED     = "baseliningDisabled";
    public static final String      ATTR_BASELININGENABLED      = "baseliningEnabled";
    public static final String      ATTR_RESULTS                = "results";
    public static final String      ATTR_TARGETNAME             = "targetName";
    public static final String      ATTR_TARGETTYPE             = "targetType";
    public static final String      ATTR_BASELINENAME           = "baselineName";
    public static final String      ATTR_STATE                  = "state";
    public static final String      ATTR_PAGETITLE              = "pageTitle";
    public static final String      ATTR_EXAMPLEINTERVALBEGIN   = "exampleIntervalBegin";
    public static final String      ATTR_EXAMPLEINTERVALEND     = "exampleIntervalEnd";
    public static final String      ATTR_ROWSRELATEDLINKS       = "rowsRelatedLinks";
    public static final String      ATTR_BASELINE               = "baselineView";

    protected static final long     _MS_PER_DAY                 = 86400000L;    // 1000 * 60 * 60 * 24
    /**
     * 12419 days times _MS_PER_DAY gives the example begin instant, 1073001600000 ms after the
     * epoch.
     */
    protected static final long     _EXAMPLE_BEGIN_DAY          = 12419;        // 2004-01-02 00:00:00.000 UTC

    /**
        This is the helper method that returns the flag indicating
        whether the facility for baseining is disabled for use
        in this instance or not.

        @return     Boolean indicating whether the facility
                    for managing baselines is disabled with
                    this application.
    */
    public Boolean getBaseliningDisabled()
    {
        // Returned as a Boolean object, which is the form the page's data binding reads.
        return (new Boolean(m_baseliningDisabled));
    } // end of getBaseliningDisabled( ) -------------------------------------


    /**
        This is the helper method that sets the flag indicating
        whether the facility for baseining is disabled for use
        in this instance or not.

        @param  baseliningDisabled  Boolean indicating whether the
                                    baselining facility is disabled.
    */
    public void setBaseliningDisabled(Boolean baseliningDisabled)
    {
        // A null argument fails here with a NullPointerException.
        m_baseliningDisabled = baseliningDisabled.booleanValue();
    } // end of setBaseliningDisabled( ... ) -------------------------------------


    /**
        This is the helper method that returns the flag indicating
        whether the facility for baseining is disabled for use
        in this instance or not, negated.

        @return     Boolean indicating whether the facility
                    for managing baselines is disabled with
                    this application, negated.
    */
    public Boolean getBaseliningEnabled()
    {
        return (new Boolean(!m_baseliningDisabled));
    } // end of getBaseliningEnabled( ) -------------------------------------


    /**
        This is the helper method that provides access
        to the results of sql query.

        @return     <code>MessageData</code> encapsulating
                    the result of sql query.
    */
    public MessageData getResults()
    {
        return (m_results);
    } // end of getResults( ) -------------------------------------


    /**
        Sets the sql query results.

        @param  results         result of sql query <code>MessageData</code>.
    */
    public void setResults(MessageData results)
    {
        m_results = results;
    } // end of setResults( ... ) -------------------------------------


    /**
        This is the helper method that provides access
        to the collected target name.

        @return     the collected target name.
    */
    public String getTargetName()
    {
        // "tgnm", "tgtp" and "bsln" are column keys in the query results; m_results must be set
        // before these getters are called.
        return ((String) m_results.selectValue(null, "tgnm"));
    } // end of getTargetName( ) -------------------------------------


    /**
        This is the helper method that provides access
        to the collected target type.

        @return     the collected target type.
    */
    public String getTargetType()
    {
        return ((String) m_results.selectValue(null, "tgtp"));
    } // end of getTargetType( ) -------------------------------------


    /**
        This is the helper method that provides access
        to the name of the baseline, taken from the baseline
        view if one is set, otherwise from the results.

        @return     the baseline name, if one supplied.
    */
    public String getBaselineName()
    {
        String      baselineName    = null;


        // An attached baseline view takes precedence over the name in the query results.
        if (m_baselineView != null) {
            baselineName = m_baselineView.getName();
        } else {
            baselineName = (String) m_results.selectValue(null, "bsln");
        } // end of else if ( m_baselineView = = null )

        return (baselineName);
    } // end of getBaselineName( ) -------------------------------------


    /**
        This is the helper method that provides access
        to the state of the page when this selection engine
        is invoked.

        @return     the state of the page.
    */
    public DataObject getState()
    {
        return (m_state);
    } // end of getState( ) -------------------------------------


    /**
        Allows the setting of the current state of the
        baseline page. This helps streamline interaction
        with the page and navigation, e.g. back button, etc.

        @param  state      		persistent state of the page.
    */
    public void setState(DataObject state)
    {
        m_state = state;
    } // end of setState( ... ) -------------------------------------


    /**
        This is the helper method that provides access
        to the page title of the page that uses this
        page view.

        @return     the title of the current page.
    */
    public String getPageTitle()
    {
        // should never be called
        if (s_log.isEnabledFor(Priority.ERROR)) {
            s_log.error("no page title supplied");
        }
        return (null);
    } // end of getPageTitle( ) -------------------------------------


    /**
        This is the helper method that returns the name of the
        help topic to activate for particular page screen.

        @return     a token which when passed through the navigation
                    URL builder results in a URL that navigates
                    to help topic.
    */
    public String getHelpTopic()
    {
        return (m_helpTopic);
    } // end of getHelpTopic( ) -------------------------------------


    /**
        This is the getter method that indicates the locale
        in which this page's content is to be generated.

        @return     java.util.Locale being used for this request.
    */
    public Locale getLocale()
    {
        return (m_locale);
    } // end of getLocale( ) -------------------------------------


    /**
        This is the helper method that returns the context path
        (as stipulated by the servlet specification) of this web
        application.

        @return     the context path of web application.
    */
    public String getContextPath()
    {
        return (m_contextPath);
    } // end of getContextPath( ) -------------------------------------


    /**
        This is the helper method that returns the bundle the
        page is to use to fetch localized resources for this
        page.

        @return     localized resource bundle for this page.
    */
    public ResourceBundle getBundle()
    {
        // The bundle is looked up on each call; the name and locale must both be set, or getBundle
        // throws.
        return (ResourceBundle.getBundle(m_bundleName, m_locale));
    } // end of getBundle( ) -------------------------------------


    /**
        This sets the bundle the page is to use to fetch
        localized resources for this page.

        @param  bundleName  name of resource bundle to use for
                            this instance.
    */
    public void setBundleName(String bundleName)
    {
        m_bundleName = bundleName;
    } // end of setBundleName( ... ) -------------------------------------


    /**
        This is the helper method that returns an example
        of a date that can be used to construct a valid
        interval begin date.

        @return     an example of a date that can be used as
                    the begin date in an interval specification.
    */
    public String getExampleIntervalBegin()
    {
        return (_getExampleDate(new Date(_EXAMPLE_BEGIN_DAY * _MS_PER_DAY)));
    } // end of getExampleIntervalBegin( ) -------------------------------------


    /**
        This is the helper method that returns an example
        of a date that can be used to construct a valid
        interval end date, For this date to be truly valid
        it should be used along with a valid begin date,
        preferably the one returned by the
        <code>getExampleIntervalBegin</code> method.

        @return     an example of a date that can be used as
                    the end date in an interval specification.
    */
    public String getExampleIntervalEnd()
    {
        // The end date is 30 days after the begin date, e.g. day 12449, so the pair forms a valid
        // 30-day interval.
        return (
            _getExampleDate(
                new Date(
                    (_EXAMPLE_BEGIN_DAY + 30) * _MS_PER_DAY)));
    } // end of getExampleIntervalEnd( ) -------------------------------------


    /**
        Set the external links this page view is to display.
        Whether anything could be supplied or not, this is
        the method which records the number of links.

        @param  links       array of links to associate
                            with this page view.
    */
    public void setRelatedLinks(Link[] links)
    {
        // Null is stored as an empty array, so m_links is never null and its length can always be
        // read.
        m_links = (links == null ? new Link[0] : links);
    } // end of setRelatedLinks( ) -------------------------------------


    /**
        Returns the flag indicating whether any links were set
        to this page view.

        @return     boolean indicating whether any links were setup
                    with this page view.
    */
    public Boolean hasRelatedLinks()
    {
        return (new Boolean(m_links.length > 0));
    } // end of hasRelatedLinks( ) -------------------------------------


    /**
        Given the links provided to this instance, this
        constructs the rows and columns of links for the
        pattern, namely with columnar arrangement of at
        most three columns.

        @return     <code>DataObjectList</code> of rows each
                    containing columns cells, with a column
                    assumed to have <code>text</code> and
                    <code>destination</code> sub-elements.
    */
    public DataObjectList getRowsRelatedLinks()
    {
        ListDataObjectList      rows        = new ListDataObjectList();
        final int               _LINK_C     = m_links.length;

        if (_LINK_C > 0) {
            //***
            // given _LINK_C, how many columns and rows?
            //***
            final int               _COLUMN_C   = (_LINK_C > 2 ? 3 : 2);
            // Row count rounds up, e.g. 7 links in 3 columns give 3 rows: two full rows and a last
            // row holding 1 link.
            final int               _ROW_C      = (int) Math.ceil((double) _LINK_C / _COLUMN_C);
            int                     cellI       = 0;

            // Every row except the last is full, so its cells can be filled without a bounds
            // check.
            for (int rowI = 0; rowI < _ROW_C - 1; rowI++) {
                ListDataObjectList      oneRowCells     = new ListDataObjectList();
                DictionaryData          oneRow          = new DictionaryData("columnsRelatedLinks", oneRowCells);

                //***
                // create the cells
                //***
                for (cellI = rowI * _COLUMN_C; cellI < (rowI + 1) * _COLUMN_C; cellI++) {
                    DictionaryData      cell    = new DictionaryData();

                    cell.put("text", m_links[cellI].getText());
                    cell.put("destination", m_links[cellI].getDestination());
                    oneRowCells.addItem(cell);
                } // end of for ( cellI = rowI * _COLUMN_C; cellI < (rowI + 1) * _COLUMN_C; cellI++ )
                rows.addItem(oneRow);
            } // end of for ( int rowI = 0; rowI < _ROW_C - 1; rowI++ )

            //***
            // the last one is the odd ball
            //***
            ListDataObjectList      oneRowCells     = new ListDataObjectList();
            DictionaryData          oneRow          = new DictionaryData("columnsRelatedLinks", oneRowCells);

            // cellI carries on from the full rows. When there is only one row, cellI is still 0
            // and this loop lays out all the links.
            for (; cellI < _LINK_C; cellI++) {
                DictionaryData      cell    = new DictionaryData();

                cell.put("text", m_links[cellI].getText());

                String      destination     = m_links[cellI].getDestination();

                // In the last row a null destination is left out of the cell instead of being
                // stored.
                if (destination != null) {
                    cell.put("destination", destination);
                } // end of if ( destination != null )

                oneRowCells.addItem(cell);
            } // end of for ( ; cellI < _LINK_C; cellI++ )
            rows.addItem(oneRow);
        } // end of if ( _LINK_C > 0 )

        return (rows);
    } // end of getRowsRelatedLinks( ) -------------------------------------


    /**
        This is the helper method to the baseline view
        associated with this page view.

        @return     the collected baseline view.
    */
    public BaselineView getBaselineView()
    {
        return (m_baselineView);
    } // end of getBaselineView( ) -------------------------------------


    /**
        This is the helper method to the baseline set
        for this page view.

        @param  bsln        <code>Baseline</code> instance to attach
                            to this page view.
    */
    public void setBaseline(Baseline bsln)
    {
        m_baselineView = new BaselineView(this, bsln);
    } // end of setBaseline( ... ) -------------------------------------


    /**
        URLs are not built by page name here; always returns null.
    */
    public String getURL(String pageName, Map properties)
    {
        return (null);
    } // end of getURL( ... ) -------------------------------------


    /**
        URLs are not built by page type here; always returns null.
    */
    public String getURL(String pageType, String[] propNames, String[] propValues)
    {
        return (null);
    } // end of getURL( ... ) -------------------------------------


    protected MessageData           m_results;          // results from data query
    protected DataObject            m_state;            // state of the page in focus
    protected String                m_bundleName;       // resource bundle name to use
    protected Locale                m_locale;           // locale to use
    protected String                m_contextPath;      // context path of web application
	protected boolean               m_baseliningDisabled;

    protected String                m_helpTopic;        // token as required by build help url

    protected Link[]                m_links;            // related tasks
    protected BaselineView          m_baselineView;     // baseline associated with page view


    protected BaselinePageView(
                            MessageData         results,
                            DataObject          state,
                            String              bundleName,
                            Locale              locale,
                            String              contextPath )
    {
        // Baselining starts out enabled for every page view.
        m_baseliningDisabled = false;

        m_results       = results;
        m_state         = state;
        m_bundleName    = bundleName;
        m_locale        = locale;
        m_contextPath   = contextPath;

        m_helpTopic     = null;     // no help topic at construction

        m_links         = new Link[0];
        m_baselineView  = null;
        // Called last, so subclasses see all the fields above already set. It runs before the
        // subclass's own constructor body and field initializers.
        _initialize();
    } // end of BaselinePageView( ... ) -------------------------------------


    /**
        Hook-method called at the end of construction to allow
        each instance to further prepare to generate content
        as per its requirements.
    */
    abstract protected void _initialize();


    private String _getExampleDate(Date date)
    {
        // The locale is set before the pattern is applied so that the date in the pattern is
        // formatted for m_locale.
        MessageFormat   fmt     = new MessageFormat("");

        fmt.setLocale(m_locale);
        fmt.applyPattern(ResourceBundle.getBundle(BaselineMsg.class.getName(), m_locale).getString("TIP_EXAMPLE_DATE"));

        return (fmt.format(new Object[] { date } ));
    } // end of _getExampleDate( ... ) -------------------------------------


    /**
     * This private constructor means subclasses must go through the constructor that takes the
     * results, state and locale.
     */
    private BaselinePageView()
    {} // end of BaselinePageView( ) -------------------------------------
} // end of class BaselinePageView

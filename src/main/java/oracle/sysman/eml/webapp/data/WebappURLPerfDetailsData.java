/*
 * Builds the view data for a URL performance-details page from the request's query parameters, a
 * URL object, a time context and optional correlation inputs. The constructor loads a
 * URLPerfDetails for the requested tier first, then derives from it the drill-down choice list,
 * the page header, the navigation links, the pie chart sources and the localized time-range texts,
 * storing each result in a field. Getters expose those precomputed values, so nothing is
 * recomputed per access. The static getDetailsLink overloads build per-component drill-down links
 * for callers outside this constructor path.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;

import org.apache.log4j.Category;

public class WebappURLPerfDetailsData implements WebappConstants
{
	/**
	 * Order matters: perfDetails must be loaded before prepareComponentChoices and
	 * initDetailsChartDataSource, which both read it.
	 */
	public WebappURLPerfDetailsData(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappTimeContext timeContext, WebappCorrelateChartDataProvider corrProvider, WebappCorrelateChartData chartData) throws IOException, ServletException
	{
    	_pageInfo = pageInfo;
    	_urlObject = urlObject;
    	
		// The flag is kept as the string "true" or "false" rather than a boolean; it is "false"
		// exactly when no correlation chart data was passed.
		if(chartData == null)
			setUrlHistoryAvailable("false");
		else
			setUrlHistoryAvailable("true");
		
        Map properties = pageInfo.getQueryParams();

        detailBy = (String)properties.get("detailBy");

        // A missing detailBy parameter falls back to "jdbc", which decides which drill-down choice
        // is preselected.
        if (detailBy == null)
        {
            detailBy = "jdbc";
        }

        // load the components
        tier = (String)properties.get("tier");
        // tier may be null here; it is passed through unchanged, and the chart code below treats
        // null the same as "$ALL$".
        perfDetails = URLPerfDetails.getPerfDetails(tier, pageInfo, _urlObject, timeContext);		

	    // prepare the components for display
	    prepareComponentChoices(pageInfo);
	    String url = (String)properties.get("url");
	    pageHeader = getPageHeader(pageInfo, url,false);
	    // prepare the various hyperlinks
	    prepareLinks(pageInfo, urlObject, corrProvider, chartData);
	    initDetailsChartDataSource(pageInfo, urlObject, timeContext);
	    prepareTimeDescriptions(pageInfo, timeContext);
	}
	
    /**
     * The "byDay" context uses the plain PROCESSING_DESC texts; any other context uses the _DAY
     * variants, with the day count from getNumDays as the message argument, e.g. "7" for a
     * seven-day range.
     */
    private void prepareTimeDescriptions(PageInfo pageInfo, WebappTimeContext timeContext)
    {
    	if(timeContext.getSelectedContext().equals("byDay"))
    	{
    		processingDesc = WebappStr.getMessage(pageInfo,"PROCESSING_DESC");
    		processingTimeDesc = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_DESC");
    	}
    	else
    	{
    		processingDesc = WebappStr.getMessage(pageInfo, "PROCESSING_DESC_DAY", new Object[]{Integer.toString(timeContext.getNumDays())});
    		processingTimeDesc = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_DESC_DAY", new Object[]{Integer.toString(timeContext.getNumDays())});
    	}
		// The chart title and breakdown header both embed the selected time string, whatever the
		// context.
		processingChartTitle = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_AND_LOAD", new Object[]{timeContext.getSelectedTimeString(pageInfo)});
		processingBreakdownHeader = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_BREAKDOWN_WITH_TIME", new Object[]{timeContext.getSelectedTimeString(pageInfo)});
    }

    /**
     * The header is derived only from the request's "tier" parameter, read directly from the query
     * parameters.
     */
    public static String getPageHeader(PageInfo pageInfo, String url,boolean trunc)
    {
    	return URLPerfDetails.getPageHeader((String)pageInfo.getQueryParams().get("tier"),pageInfo);
    }
    
    /**
     * Each drill-down type becomes one option whose label is the localized type name and whose
     * value is the raw type key.
     */
    private void prepareComponentChoices(PageInfo pageInfo)
    {
    	componentChoiceData = new ListDataObjectList();
	    DictionaryData option = null;
	
	    String[] choices = perfDetails.getDrilldownChoices();
	
	    for(int i = 0; i < choices.length; i++)
	    {
	        String type = choices[i];
	        option = new DictionaryData();
	        option.put("textKey", WebappJ2eeUrlComponent.getTypeString(pageInfo, type));
	        option.put("valueKey", type);
	        componentChoiceData.addItem(option);

	        // componentChoiceSelection keeps its default 0 when no choice matches detailBy, so the
	        // first option is selected; if a type appears twice, the later index wins.
	        if(type.equals(detailBy))
	        {
	            componentChoiceSelection = i;
	        }
	    }
	}

    /**
     * One params map is reused for all links, so the order of puts decides which parameters each
     * link carries.
     */
    private void prepareLinks(PageInfo pageInfo, WebappJ2eeUrl url, WebappCorrelateChartDataProvider corrProvider, WebappCorrelateChartData chartData) throws ServletException
    {
        HashMap params = new HashMap();

        params.put("url", pageInfo.getQueryParams().get("url"));
        
        // With no correlation provider, correlateLink stays null.
        if(corrProvider != null)
	        correlateLink = WebappCorrelationPageHandler.getCorrelatePageLink(pageInfo, corrProvider);
	   
	    // Built before "tier" is added, so the call-stack link carries only the "url" parameter.
	    processingDetailsLink = HomeUtil.getPageLink("webapp/webappURLCallStack", pageInfo, params);
	    
	    if(url != null && url.getAvgTime() > 0)
	    {
		    // the all-tier details link is offered only when the URL has a non-zero average response time
	        params.put("tier", "$ALL$");
	        anyDetailsLink = HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo, params);
	    }
	}

    /**
     * With no component data, the method returns early and both chart sources stay null;
     * pieColorScheme then keeps its default 0, which getPalette also uses.
     */
    private void initDetailsChartDataSource(PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
    {
    	URLPerfItemDetail items[] = perfDetails.getComponentData();
    	
    	if(items == null || items.length == 0)
    		return;
    	
    	// Pie rows are label/value pairs, one per item, while the image map is a single row with
    	// one entry per item; for 3 items that gives a 3x2 array and a 1x3 array.
    	Object[][] pieRows = new Object[items.length][2];
    	EmChartImageMapItem pieDataIm[][] = new EmChartImageMapItem[1][items.length];
    	
    	String tier = (String)pageInfo.getQueryParams().get("tier");
    	
        // The tier picks the palette scheme: null or "$ALL$" gives 12, "j2ee_tier" 16391,
        // "db_tier" 8, and any other value 65535.
        if(tier == null || "$ALL$".equals(tier))
    		pieColorScheme = 12;
    	else if("j2ee_tier".equals(tier))
    		pieColorScheme = 16391;
    	else if("db_tier".equals(tier))
    		pieColorScheme = 8;
    	else
    		pieColorScheme = 65535;
    		
    	
    	String palette[] = Webapp.getCustomColorPalette(pieColorScheme);
    	
    	for(int i = 0; i < items.length; i++)
    	{
    		pieRows[i][0] = items[i].getLabel();
    		pieRows[i][1] = items[i].getNumericValue();
    		    		
    		// Each slice's image-map entry shows the label plus its formatted value and links to
    		// the item's drill-down target.
    		pieDataIm[0][i] = new EmChartImageMapItem(items[i].getLabel()+" "+items[i].getValue(), items[i].getDrilldown());
    		
    		// Giving item i the palette color at index i keeps each item's chip color equal to the
    		// color of its pie slice.
    		items[i].setChip(palette[i]);
    	}
    	
    	urlResponsePieDataSource = new SimpleChartDataSource(pieRows);
    	urlResponsePieImageMap = new EmChartImageMapDataSource(pieDataIm);
    }

    /**
     * Convenience form that builds the link without an invKey parameter.
     */
    protected static String getDetailsLink(PageInfo pageInfo, WebappJ2eeUrl urlObject, String compType, String compKey)
    {
        return getDetailsLink(pageInfo,urlObject,compType,compKey,null);
    }
    
    /**
     * Returns null when there is no URL object; compType must be non-null because equals is called
     * on it.
     */
    protected static String getDetailsLink(PageInfo pageInfo, WebappJ2eeUrl urlObject, String compType, String compKey,String invKey)
    {
        if (urlObject == null)
        {
            return null;
        }

        HashMap parameters = new HashMap();

        parameters.put("url", urlObject.getURL());
        parameters.put("compType", compType);
        parameters.put("compKey", compKey);
        // invKey is added only when given, so links from the four-argument overload carry just
        // url, compType and compKey.
        if(invKey != null)
            parameters.put("invKey", invKey);
       
        // JDBC components go to the SQL performance page; every other type goes to the generic
        // component page.
        if (compType.equals("jdbc"))
        {
            return HomeUtil.getPageLink("webapp/webappURLSqlPerf", pageInfo, parameters);
        }
        else
        {
            return HomeUtil.getPageLink("webapp/webappURLComponentPerf", pageInfo, parameters);
        }
    }
    
	public String getUrl()
	{
		return url;
	}

	public String getPageHeader()
	{
		return pageHeader;
	}

	public String getCorrelateLink()
	{
		return correlateLink;
	}

	public String getProcessingDetailsLink()
	{
		return processingDetailsLink;
	}

	public String getAnyDetailsLink()
	{
		return anyDetailsLink;
	}

	public SimpleChartDataSource getUrlResponsePieDataSource()
	{
		return urlResponsePieDataSource;
	}

	public EmChartImageMapDataSource getUrlResponsePieImageMap()
	{
		return urlResponsePieImageMap;
	}
		
	public String getHits()
	{
		// Without a URL object this returns the literal "0" instead of a formatted number.
		return _urlObject == null ? "0":WebappUtil.formatNumber(_pageInfo,_urlObject.getTotalHits(),0);
	}

	public String getAvgTime()
	{
		// Uses the formatNumber overload without the trailing 0 argument that getHits passes.
		return _urlObject == null ? "0":WebappUtil.formatNumber(_pageInfo,_urlObject.getAvgTime());
	}

	public String getUrlHistoryAvailable() 
	{
		return urlHistoryAvailable;
	}

	public void setUrlHistoryAvailable(String s) 
	{
		urlHistoryAvailable = s;
	}

    public ListDataObjectList getComponentChoiceData()
    {
        return componentChoiceData;
    }

    public int getComponentChoiceSelection()
    {
        return componentChoiceSelection;
    }

	public String getProcessingDesc()
	{
		return processingDesc;
	}

	public String getProcessingTimeDesc() 
	{
		return processingTimeDesc;
	}

	public String getProcessingChartTitle()
	{
		return processingChartTitle;
	}

	public String getProcessingBreakdownHeader()
	{
		return processingBreakdownHeader;
	}

    public URLPerfDetails getPerfDetails()
    {
        return perfDetails;
    }

	/**
	 * Returns the list form of the same palette used to color the pie, so any legend built from it
	 * lines up with the chips.
	 */
	public ArrayList getPalette()
	{
		return Webapp.getCustomColorPaletteList(pieColorScheme);
	}
	
	private static final Category s_log = Category.getInstance(WebappURLPerfDetailsData.class);
	
	private PageInfo _pageInfo;
	private WebappJ2eeUrl _urlObject;
	
	private String  sortValue   = null ;
    private String  sortState   = null ;
    private String  value       = null ;

    private String  detailBy;
    private String  tier;

    private ListDataObjectList componentChoiceData;
    private int componentChoiceSelection;
    
    private String url;
    private String pageHeader;
    private String correlateLink;
    private String processingDetailsLink;
    private String anyDetailsLink;
    private SimpleChartDataSource urlResponsePieDataSource;
    private EmChartImageMapDataSource urlResponsePieImageMap;
    private String processingDesc;
    private String processingTimeDesc;
    private String processingChartTitle;
    private String processingBreakdownHeader;
    private String urlHistoryAvailable;
    private URLPerfDetails perfDetails;
    private int    pieColorScheme;

    public static final String URL_PERF_DETAILS_DATA = "urlPerfDetailsData";
}

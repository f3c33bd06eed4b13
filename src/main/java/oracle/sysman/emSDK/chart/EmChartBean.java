/*
 * Renders a chart as a UIX web bean and serves its image from a separate image servlet request.
 * During page rendering, constructLayout resolves the bean's attributes and turns its child nodes
 * into a data source, image map, annotations, related links and time selectors. It then lays out a
 * header, a subtitle, an img or embed tag, the image map, an external legend and time selector
 * rows. The tag's URL carries a bean id, and cacheBean stores this bean in the session cache under
 * that id with a two-minute timeout. The image servlet then calls the static getChartImage, which
 * finds the cached bean, builds an EMChart through getChartImageAndDescription and stores the
 * bytes in the chart cache. A generated bean is dropped from the session cache and later requests
 * read the chart cache, except SVG charts with an update frequency, which stay in memory so their
 * script can refetch them.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleMap;
import oracle.cabo.style.util.GraphicsUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.EncodeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.util.cabo.PageUtil;
import oracle.viz.util.svg.SVGGraphics;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Works in two modes that share one instance. While rendering, its getters read live attribute
 * values through m_rCtx. While serving the image, m_isImageServlet is true and the getters read
 * the m_resolvedAttributes snapshot taken during rendering, because the rendering context has been
 * cleared by then.
 */
public class EmChartBean extends BaseWebBean implements EmChartConstants
{
  private static final Category s_log;

  static {
    s_log = Category.getInstance(EmChartBean.class);
  }

  /**
   * Set by getTextDescriptionDestination, and later passed to the chart cache so it knows whether
   * a text description is offered for this chart.
   */
  private	boolean		m_chartDetailsSupport = false;

  // For Cabo.ImageServlet
  private boolean	 		m_isImageServlet = false;
  /**
   * Snapshot of attribute values made by resolveAttributes. Image servlet reads use it in place of
   * live values, and setResolvedAttribute and setDynamicUpdateProperty write into it.
   */
  private HashMap			m_resolvedAttributes;

  // Data source of the chart
  private EmChartDataSourceBean		m_dataSourceBean;

  // Related links
  private Vector				m_relatedLinks;

  //Image map
  private EmChartImageMapBean		m_imageMapBean;

  //Annotations
  private EmChartAnnotationBean		m_annotationBean;
  
  // Time Selector
  private EmChartTimeSelectorBean		m_timeSelectorBean;
  /**
   * Time selectors whose dynamicTimeSelector attribute is not "true". Each one gets its own row.
   * The single dynamic selector is kept in m_timeSelectorBean instead.
   */
  private ArrayList m_timeSelectorBeans = new ArrayList();

  /**
   * True when the session reports an SVG plugin or the request forces SVG. getChartFormat reads it
   * to turn an "svg" request into "gif" when it is false.
   */
  private	boolean	        m_isSvgReady = false;
  /**
   * Last chart built by getChartImageAndDescription. The layout code reads legend entries and
   * border measurements from it after an early generation.
   */
  private EMChart		m_chart;
  /**
   * Passed to the session cache with the bean: 2 * 60 * 1000 = 120000 ms.
   */
  private static final long	CACHE_TIMEOUT = 2 * 60 * 1000; // 2 minutes

  /**
   * Client locale captured during rendering. It is reused when the image is generated later, and
   * NLSUtil is the fallback when it is null.
   */
  private Locale    m_locale = null;

  /**
   * Cache key of this bean, e.g. a message digest followed by ".png". getImageType reads the
   * extension and getSvgChartId strips it.
   */
  private String 		m_beanId;
  /**
   * First server font family from the style map that the graphics environment recognizes. It is
   * null when none match.
   */
  private String              m_fontName = null;

  /**
   * Created with new String so each bean gets its own monitor. A string literal would be interned
   * and shared by every bean.
   */
  private String				m_lock = new String("EmChartBean:Lock");
  /**
   * Guarded by m_lock. It becomes true once an image has been generated and cached, so later
   * requests read the chart cache instead of rebuilding.
   */
  private boolean				m_isGenerated = false;
  /**
   * Built on first use from the color palette attribute and then reused. Callers reset it before
   * each pass so colors are handed out from the start again.
   */
  private ChartColorTable		m_chartColorTable = null;
  
  /**
   * When false, an empty data set gets no footnote message in the chart image.
   */
  private boolean m_showNoDataMsg = true;

  /**
   * Extension used when no chartFormat attribute is set, and the only extension the static
   * getCacheKey ever produces.
   */
  protected static String	CHART_FORMAT_DEFAULT = "png";

  public static final boolean PERF_TRACE = false;
  private static long          lastTrace;
  private static String lastOp = null;

  protected static void trace(String op)
  {

  }

  /**
   Dummy constructor.
   */
  public EmChartBean() throws Exception { 
     // Uses "emChart" as the element name.
     this("emChart");
  }

  public EmChartBean( String elementName) throws Exception
  { 
     super("http://emchart.us.oracle.com/ui",elementName,null);
  }

  /**
   Builds the layout to be rendered for the bean: title header, subtitle,
   chart image, image map, external legend and time selectors.
   */
  protected StackLayoutBean constructLayout(RenderingContext context) throws Exception 
  {
    // Stays null when the bean is not rendered. On failure it is replaced with an error message
    // box.
    StackLayoutBean	container = null;
    try {
        // Kept only for the length of this call so the attribute getters can resolve bound values.
        // The finally block clears it.
        m_rCtx = context;

        // getSession() with no argument creates a session when none exists. The later
        // getSession(false) calls in cacheBean and the bean id code rely on finding one.
        EmChartUtils.getServletRequest(m_rCtx).getSession();

	    // set this value early for use when it is time to create the chart image itself
	    setIsSvgReady(context);
	    
	    // The request state is recorded only for SVG charts with an update frequency, because only
	    // those are refetched through the dynamic update URL.
	    if ( isSvgReady() && getSvgUpdateFrequency() != null  ) {
			  // save the context
			  saveDynamicUpdateState(context);
		}

	    // Read here, while a style context exists, because image generation later runs without
	    // one.
	    m_fontName = getBrowserSpecifiedFont(context);
	    
	    m_locale = NLSUtil.getClientLocale(EmChartUtils.getServletRequest(m_rCtx));
	    
	    // Check if this bean if rendered
	    if( !isRendered(context) ) return container;

	    // Resolve attribute values if running in ImageServlet context
	    resolveAttributes( context );

	    // Process children for data source, image map, relatedLinks etc
	    Vector otherChildren = processChildren( context );

		// Outermost container. With a visible title, the header sits inside it and all other
		// content goes into the header's own stack.
		container = new StackLayoutBean();
	    
	    StackLayoutBean layout = null;	
	    HeaderBean	header = null;

	    // new Boolean(String) is true only for "true" in any letter case. A titleVisible of "yes"
	    // therefore hides the header just like "false" does.
	    if (getTitle() != null&& !getTitle().equals("") &&  new Boolean(getTitleVisible()).booleanValue()) {
			header = new HeaderBean( getTitle() );
			header.setIcon(getIcon());

	        container.addIndexedChild( header );
	      
	      	layout = new StackLayoutBean();
	      	header.addIndexedChild(layout);
	    }
	    else
	      layout = container;

	    // Add the pre-image subtitle
	    MarlinBean subtitle = createSubtitle(context);

		// A null or empty subtitle attribute adds nothing.
		if (subtitle != null) {
			layout.addIndexedChild( subtitle );
		}

		// Built before the time selector and legend steps. Building the img or embed tag resolves
		// m_beanId and caches this bean, which the early getChartImage calls below depend on.
		MarlinBean	 chart = initChart( context );
		
		boolean timeSelectorNorth = isTimeSelectorNorth();
		
		// The dynamic selector starts as shown. The svg format turns it off, but passing the
		// accessibility test (not in inaccessible mode, or adaSupport "true") or a "true" scroll
		// next or previous flag turns it back on. It stays hidden only for svg in inaccessible
		// mode with adaSupport false and no scroll flag.
		boolean bShowDynamicTimeSelector = false;
		if ( getTimeSelectorBean() != null ) {
			bShowDynamicTimeSelector = true;
			
			if ( getChartFormat().equals("svg") )
			{
				bShowDynamicTimeSelector = false;
			}
			
			// show the selector unless in inaccessible mode without ADA support
			if ( !AccessibilityMode.isInaccessibleMode(context.getConfiguration()) || new Boolean(getAdaSupport()).booleanValue()) {
				bShowDynamicTimeSelector = true;
			}
			
			if ( getTimeSelectorBean().getXAxisScrollNext() != null && getTimeSelectorBean().getXAxisScrollNext().equals("true")) {
				bShowDynamicTimeSelector = true;
			}
			if ( getTimeSelectorBean().getXAxisScrollPrev() != null && getTimeSelectorBean().getXAxisScrollPrev().equals("true")) {
				bShowDynamicTimeSelector = true;
			}
						
			// use the time selector's values for the min and max time values
			setResolvedAttribute( XAXISMIN_ATTR, getTimeSelectorBean().getXAxisMin());
			// These writes go into the resolved-attribute map, so they only take effect when
			// resolveAttributes has created it. The image generated from this bean then uses the
			// selector's time range on its x axis.
			setResolvedAttribute( XAXISMAX_ATTR, getTimeSelectorBean().getXAxisMax());
			if ( bShowDynamicTimeSelector ) {
				// When the legend is east, default or external, the chart is generated now, during
				// layout. Its measured right border plus legend offset is then copied into the
				// dynamic selector's borderRight attribute.
				if ( hasXAxisRightBorder() ) {
					// Skips generation if the bean is already marked generated, so the chart is
					// not rendered twice. The call uses m_beanId, which initChart has already
					// resolved.
					if ( !isGenerated() ) {
						ServletContext servletContext  = EmChartUtils.getServletContext(context);
					    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
						getChartImage( this, null, servletContext, servletRequest );
					}
					if ( getChart() != null ) {
					    // The cast requires the chart built for this bean to be an
					    // EMTimeSeriesChart.
					    int b = ((EMTimeSeriesChart)getChart()).getChartBorderRight();
					    b += ((EMTimeSeriesChart)getChart()).getChartLegendOffsetY();
						getTimeSelectorBean().setResolvedAttribute( BORDERRIGHT_ATTR, b + "" );
					}
				}
			}
			MarlinBean timeSelector = null;
			RawTextBean timeSelectorImageMap = null;
			timeSelector = getTimeSelectorBean().initChart(context);
			timeSelectorImageMap = getTimeSelectorBean().createImageMap(context);			
		} else if ( m_timeSelectorBeans.size() > 0 && hasXAxisRightBorder() ){
			
			// Static selectors get the same measured border, but only when there is no dynamic
			// selector and the legend position calls for a right border.
			if ( !isGenerated() ) {				
				ServletContext servletContext  = EmChartUtils.getServletContext(context);
			    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
				getChartImage( this, null, servletContext, servletRequest );
			}
			if ( getChart() != null ) {
			    int b = ((EMTimeSeriesChart)getChart()).getChartBorderRight();
			    b += ((EMTimeSeriesChart)getChart()).getChartLegendOffsetY();
				// Every static selector gets the same value. For example, a right border of 80 and
				// a legend offset of 20 give each of them "100".
				for(int i=0; i<m_timeSelectorBeans.size(); i++) {
					EmChartTimeSelectorBean tsBean = (EmChartTimeSelectorBean)m_timeSelectorBeans.get(i);
					tsBean.setResolvedAttribute( BORDERRIGHT_ATTR, b + "" );
				}
			}
		}
			
			
		// Add the image and image map
	    RawTextBean imagemap = createImageMap( context );

	    UINode externalLegend = null;
	    // Only the value "external" builds a separate legend. Building it may itself trigger chart
	    // generation.
	    if ( getLegendVisible() !=  null && getLegendVisible().equals("external")) {
	    	externalLegend = getExternalLegend(context);
	    }

	    // Each legend position below orders the legend, chart and selectors differently. A
	    // position other than north, south, east, default or west adds neither the chart nor the
	    // legend to the layout.
	    if ( getLegendPosition().equals("north") ) {

	    	StackLayoutBean stack = new StackLayoutBean();

	    	RowLayoutBean row = null;
	    	CellFormatBean cell = null;

	    	if ( externalLegend != null )
	    		stack.addIndexedChild(externalLegend);

	    	// The north flag of the first selector decides whether selector rows come before or
	    	// after the chart.
	    	if ( timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, stack,  bShowDynamicTimeSelector);
	    	}
	    	
	    	// With an image map, the chart and its map markup share one left-aligned cell so they
	    	// stay together in a single row.
	    	if ( imagemap != null ) {
	    		cell = new CellFormatBean();
		    	cell.setHAlign("left");
		    	cell.addIndexedChild( chart );
		    	cell.addIndexedChild( imagemap );
	        	row = new RowLayoutBean();
	        	row.addIndexedChild( cell);
	        	stack.addIndexedChild( row );
	    	}
	    	else {
	    		stack.addIndexedChild(chart);
	    	}
	    	
	    	if ( !timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, stack,  bShowDynamicTimeSelector);
	    	}
	    	
	        // North order: external legend, then the selectors if north, then the chart, then the
	        // selectors if not north.
	        layout.addIndexedChild(stack);
	    }
	    else if ( getLegendPosition().equals("south") ) {
	    	// South order puts the external legend last, below the chart and any selectors.
	    	StackLayoutBean stack = new StackLayoutBean();
	    	
	    	RowLayoutBean row = null;
	    	CellFormatBean cell = null;

	    	if ( timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, stack,  bShowDynamicTimeSelector);
	    	}
	    	
	    	if ( imagemap != null ) {
	    		cell = new CellFormatBean();
		    	cell.setHAlign("left");
		    	cell.addIndexedChild( chart );
		    	cell.addIndexedChild( imagemap );
	        	row = new RowLayoutBean();
	        	row.addIndexedChild( cell);
	        	stack.addIndexedChild( row );
	    	}
	    	else {
	    		stack.addIndexedChild(chart);
	    	}
	    	
	    	if ( !timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, stack,  bShowDynamicTimeSelector);
	    	}
	    	
	    	if ( externalLegend != null )
	    		stack.addIndexedChild(externalLegend);
	    	
	        layout.addIndexedChild(stack);
	    	
	    }
	    else if (getLegendPosition().equals("east") || getLegendPosition().equals("default") ) {
	    	// East or default: the chart, its image map and the external legend share one row,
	    	// with the legend on the right.
	    	if ( timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, layout,  bShowDynamicTimeSelector);
	    	}
	    	
	    	RowLayoutBean row = null;
	    	
		    // The row is created only when something has to sit beside the chart, and the chart is
		    // added the first time the row is created. Otherwise the chart goes straight into the
		    // layout.
		    if ( imagemap != null ) {
		    	if ( row == null ) {
		    		row = new RowLayoutBean();
		    		row.addIndexedChild(chart);
		    	}

		    	row.addIndexedChild( imagemap );		    	
	    	}
	    	if ( externalLegend != null ) {
	    		if ( row == null ) {
	    			row = new RowLayoutBean();
	    			row.addIndexedChild(chart);
	    		}	
	    		row.addIndexedChild(externalLegend);
	    	}
		    if ( row != null )
		       layout.addIndexedChild( row );
		    else
		       layout.addIndexedChild( chart );
		    
	    	if ( !timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, layout,  bShowDynamicTimeSelector);
	    	}
	    	
	    }
	    else if (getLegendPosition().equals("west") ) {
	    	// West places the external legend before the chart in the row. Without a legend, the
	    	// image map branch creates the row instead.
	    	if ( timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, layout,  bShowDynamicTimeSelector);
	    	}
	    	
	    	RowLayoutBean row = null;

	    	// When the legend branch creates the row, the chart is added here, and the image map
	    	// branch below only appends the map.
	    	if ( externalLegend != null ) {
	    		if ( row == null )
	    			row = new RowLayoutBean();	    		
	    		row.addIndexedChild(externalLegend);
	    		row.addIndexedChild(chart);

	    	}
		    if ( imagemap != null ) {
		    	if ( row == null ) {
		    		row = new RowLayoutBean();
		    		row.addIndexedChild(chart);
		    	}
		    	row.addIndexedChild( imagemap );		    	
	    	}
		    if ( row != null )
		       layout.addIndexedChild( row );
		    else
		       layout.addIndexedChild( chart );
		    
	    	if ( !timeSelectorNorth ) {
	    		constructTimeSelectorRowLayout(context, layout,  bShowDynamicTimeSelector);
	    	}
	    }
		// Add the children that we won't recognize as known chart children (subclassing)
	    if( otherChildren != null )
	    {
	      // Children that processChildren did not recognize are appended below the chart, in their
	      // original order.
	      for( int i = 0; i < otherChildren.size(); i++)
	        layout.addIndexedChild( (UINode)otherChildren.elementAt(i) );
	    }

	} catch (Throwable t) {
		// handle in local vm
		container = new StackLayoutBean();
		// Any failure while building the layout is turned into an error message box in place of
		// the chart, so the page still renders.
		MessageBoxBean message = new MessageBoxBean();
		message.setMessageType("error");

		HttpServletRequest request = EmChartUtils.getServletRequest(context);
		ResourceBundle rb =  NLSUtil.getBundle(
	                  ChartMsg.class.getName(), request);

		String title = getTitle();

		// A null or empty title selects the message that has no title placeholder.
		if (title != null && title.length() != 0) {
	       	message.setMessage(MessageFormat.format(rb.getString("UNHANDLED_EXCEPTION"), title));
		} else { // don't have a title
			message.setMessage(rb.getString("UNHANDLED_EXCEPTION_NO_TITLE"));
		}

	    // One trimmed line per stack trace line. The first two are shown unless debug logging is
	    // on, e.g. the exception line and the top frame.
	    ArrayList		stackTrace = getExceptionText (t, true);

	    int				idx = Math.min(2, stackTrace.size());

	    if (s_log.isDebugEnabled ())
	       idx = stackTrace.size  ();

	    for (int i = 0; i < idx; i++)
	    {
	       String txt = (String) stackTrace.get (i);

	       if (txt != null)
	       {
		  StyledTextBean tb = new StyledTextBean (txt, "OraErrorText");

		  message.addIndexedChild (tb);
	       }
	    }

	    container.addIndexedChild( message );
	    // The error is logged after the message box is built, and the box is returned from inside
	    // the catch.
	    s_log.error(t);
		return container;
    }
    finally
    {
      // All is done and there's no need to keep a reference to
      // rendering context.
      m_rCtx = null;
    }

    return container;
  }
  
  /**
   * Takes the dynamic selector's flag, otherwise the first static selector's flag. With no
   * selectors it defaults to true, meaning above the chart.
   */
  private boolean isTimeSelectorNorth() {
	    boolean timeSelectorNorth = true;
	    
	    if ( getTimeSelectorBean() != null ) {
	    	timeSelectorNorth = getTimeSelectorBean().isNorth();
	    }
	    else if ( m_timeSelectorBeans.size() > 0 ){	
	    	EmChartTimeSelectorBean tsBean = (EmChartTimeSelectorBean)m_timeSelectorBeans.get(0);
	    	if ( tsBean != null ) {
	    		timeSelectorNorth = tsBean.isNorth();
	    	}
	    }
	    
	    return timeSelectorNorth;
	  }

  
  /**
   * Adds the dynamic selector row only when asked. Callers pass true only when a dynamic selector
   * exists. Each static selector is then added in list order, one row each, with its image map
   * when it has one.
   */
  private void constructTimeSelectorRowLayout(RenderingContext context, StackLayoutBean layout,
		           boolean bShowDynamicTimeSelector) throws Exception
  {
		MarlinBean timeSelector = null;
		RawTextBean timeSelectorImageMap = null;
		RowLayoutBean row = null;
		
		if ( bShowDynamicTimeSelector ) {
			timeSelector = getTimeSelectorBean().initChart(context);
			timeSelectorImageMap = getTimeSelectorBean().createImageMap(context);		
            row = new RowLayoutBean();
            row.addIndexedChild(timeSelector);
            if ( timeSelectorImageMap != null ) {
            	row.addIndexedChild(timeSelectorImageMap);
            }
        	layout.addIndexedChild( row );
		}
		// Static selectors are added regardless of bShowDynamicTimeSelector.
		for(int i=0; i<m_timeSelectorBeans.size(); i++) {
			row = new RowLayoutBean();
			EmChartTimeSelectorBean tsBean = (EmChartTimeSelectorBean)m_timeSelectorBeans.get(i);
			timeSelector = tsBean.initChart(context);
			timeSelectorImageMap = tsBean.createImageMap(context);	
            row = new RowLayoutBean();
            row.addIndexedChild(timeSelector);
            if ( timeSelectorImageMap != null ) {
            	row.addIndexedChild(timeSelectorImageMap);
            }
        	layout.addIndexedChild( row );			
		}
  }
  
  /**
   * Builds the legend from the entries of the generated chart, so the chart is generated first if
   * it has not been already.
   */
  private UINode getExternalLegend(RenderingContext context) {
	  if ( !isGenerated() ) {
			ServletContext servletContext  = EmChartUtils.getServletContext(context);
		    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
			getChartImage( this, null, servletContext, servletRequest );
		}
	  
	  boolean horizontal = false;
	  int numLegendCols = 0;
	  
	  // A number gives the column count, e.g. "3" gives three columns. A value that does not parse
	  // falls into the catch, where only "horizontal" sets one row. Without the attribute, north
	  // and south legends are horizontal.
	  if ( getExternalLegendOrientation() != null ) {
		  String str = getExternalLegendOrientation();
		  try {
			  Integer i = Integer.valueOf(str);
			  numLegendCols = i.intValue();
		  }
		  catch( Exception e) {
			  horizontal = getExternalLegendOrientation().equals("horizontal");  
		  }
	  }
	  else {
		  horizontal = ( getLegendPosition().equals("south") || getLegendPosition().equals("north") );
	  }
	  // Depends on m_chart having been set by the generation above. Without legend entries no
	  // external legend is shown.
	  ArrayList legendEntries = getChart().getLegendEntries();
	  
	  if ( legendEntries == null )
	  {
		return null;
	  }

    // Image map legend items are matched to legend entries by index, up to the shorter list. A
    // non-empty description or destination replaces the entry's own label or link.
    try {
          // apply image map descriptions and destinations to the legend entries
          if ( getImageMap() != null && getImageMap().getResolvedImageMapDataSource() != null &&
        	   getImageMap().getResolvedImageMapDataSource().getLegendItems() != null ) {
                EmChartImageMapItem[] items = getImageMap().getResolvedImageMapDataSource().getLegendItems();
		        for( int i=0; i<items.length && i<legendEntries.size(); i++) {
		    	      ChartLegendEntry entry = (ChartLegendEntry)legendEntries.get(i);
		    	      if ( entry != null &&  items[i] != null ) {
		    		         String desc = entry.getLabel();
		    		           if ( items[i].getDescription() != null && items[i].getDescription().length() > 0) {
		    			             desc = items[i].getDescription();
                                            }
		    		      String dest = entry.getDestination();
		    		            if ( items[i].getDestination() != null && items[i].getDestination().length() > 0 ) {
		    			              dest = items[i].getDestination();
		    		           }
		    		            entry.update( desc, dest );
		    	          }
		          }
		}
     }
	  catch ( Exception e ) {
		  s_log.error(e ,e);
		  return null;
	  }

    // Reset so the legend assigns colors from the start of the table, in the same order the chart
    // render used after its own reset.
    getChartColorTable().reset();
	
    // use legend entries to build external legend
    if ( numLegendCols > 0 ) {
    	return ChartExternalLegend.getLegend(null,  legendEntries, numLegendCols, getChart().getPdaDisplay(), getChartColorTable());
    }
    else if ( horizontal  ) {
    	return ChartExternalLegend.getLegend(null,  legendEntries, legendEntries.size(), getChart().getPdaDisplay(), getChartColorTable());
    }
    else  if ( (!getFill().equals("cumulative")) && (!getStacked().equals("true")) ) {
    	return ChartExternalLegend.getLegend(null,  legendEntries, 1, getChart().getPdaDisplay(), getChartColorTable());
    }
    else {
    	// A copy is reversed for cumulative fills and stacked charts, so the legend lists the last
    	// series first while legendEntries itself keeps its order.
    	ArrayList tempEntries = new ArrayList(legendEntries);
    	Collections.reverse(tempEntries);
    	return ChartExternalLegend.getLegend(null,  tempEntries, 1, getChart().getPdaDisplay(), getChartColorTable());
    }

  }
  /**
   * Returns null for a null Throwable. With fullText false, only the first line is kept.
   */
  private static ArrayList getExceptionText (Throwable t,
					     boolean   fullText)
  {
     /* This method will take a certain object derived from Throwable
	and process it to create a list of strings of the stack
	trace contents.
     */
     if (t == null) return null;

     ArrayList			listing = new ArrayList ();

     // Initialize the io readers/writers
     BufferedReader br = null;
     ByteArrayInputStream bis = null;
     ByteArrayOutputStream bos = null;
     PrintStream ps = null;

     // Print the stack trace to read
     try
     {
	try   // try to read the output stream contents
	{
	   // Start up the byte array buffers and writers
	   bos = new ByteArrayOutputStream ();
	   // The trace is printed into a byte buffer and read back line by line. Each line is trimmed,
	   // so frame indentation is lost.
	   ps  = new PrintStream (bos);
	   t.printStackTrace (ps);

	   // Read from the byte-based stream
	   bis = new ByteArrayInputStream (bos.toByteArray ());
	   br = new BufferedReader (new InputStreamReader (bis));

	   // At this point, read the lines from the stream
	   String line = null;
       while ((line = br.readLine ()) != null)
       {
	  line = line.trim ();
	  listing.add (line);
	  
	  if (!fullText) break;
       }
    }
	catch (Throwable ioExc)
	    {

	    }
     }
     finally  // Ensure all buffers and streams are closed
     {
	// Closing happens in reverse order of creation. Failures while closing are ignored.
	try
	{
	   if (br != null)
              br.close ();
	   if (bis != null)
              bis.close ();
	   if (ps != null)
              ps.close ();
	   if (bos != null)
              bos.close ();
	}
	catch (Throwable x){}
     }

     // Return the ArrayList
     return listing;
  }
  
  /**
   * Process child beans 
   * 
   * @param context
   * @return the children that are not known chart children
   * @throws Exception
   */
  private Vector processChildren( RenderingContext context) throws Exception {
	    // Walks the indexed children once, in document order. Each recognized local name sets up
	    // one part of the chart. A data source child must come before any chartColumn child,
	    // because columns are added to getDataSource().
	    Vector otherChildren = new Vector();
	    
	    for( int i = 0; i < getIndexedChildCount(context); i++ ) {
	      UINode child = getIndexedChild(context,i);
	      String childName = child.getLocalName();
	      
	      UINode dataSourceBean = null;
	      
	      // Each data source kind follows the same rule: a child already of the right bean class
	      // only has its attributes resolved, while any other node is copied into a new bean of
	      // that class.
	      if ( childName.equals("sqlChartDataSource") ) {
	    	if( child instanceof EmChartSqlDataSourceBean  )
                  dataSourceBean = EmChartUtils.resolveAttributeValues( child, context );
             else
                  dataSourceBean = EmChartUtils.copyUINodeToBean(
                                         "oracle.sysman.emSDK.chart.EmChartSqlDataSourceBean", child, context, false);
	        
	      }
	      else if ( childName.equals("emdChartDataSource" )) {
	    	if( child instanceof EmChartEMDDataSourceBean  )
               dataSourceBean = EmChartUtils.resolveAttributeValues( child, context );
          else
               dataSourceBean = EmChartUtils.copyUINodeToBean(
                                       "oracle.sysman.emSDK.chart.EmChartEMDDataSourceBean", child, context, false);
	      }
	      else if ( childName.equals("rtChartDataSource" )) {
	    	if( child instanceof EmChartRtDataSourceBean  )
                dataSourceBean = EmChartUtils.resolveAttributeValues( child, context );
           else
                dataSourceBean = EmChartUtils.copyUINodeToBean(
                                        "oracle.sysman.emSDK.chart.EmChartRtDataSourceBean", child, context, false);
	      }
	      else if ( childName.equals("boundChartDataSource") ) {
		      	if( child instanceof EmChartBoundDataSourceBean  )
	               dataSourceBean = EmChartUtils.resolveAttributeValues( child, context );
	          else
	               dataSourceBean = EmChartUtils.copyUINodeToBean(
	                                       "oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean", child, context, false);
	      }
	      else if (childName.equals("metricHistoryDataSource")) {
              if (child instanceof EmChartMetricHistoryDataSourceBean)
                      dataSourceBean = EmChartUtils.resolveAttributeValues(child, context);
              else
                      dataSourceBean = EmChartUtils.copyUINodeToBean(
                              "oracle.sysman.emSDK.chart.EmChartMetricHistoryDataSourceBean", child, context, false);
      }  
	      else if( childName.equals("chartColumn") ) {
	    	// Columns whose rendered attribute evaluates false are skipped.
	    	if ( isRendered(child, context) )
	          getDataSource().addColumn(context, child);
	      }
	      else if( childName.equals("relatedLink") ) {
	          addRelatedLink( child );
	      }
	      else if ( childName.equals("imageMap") ) {
	    	// The image map bean gets a back reference to this chart bean, so it can reach chart
	    	// state when producing its markup.
	    	UINode imBean = null;
	        if( child instanceof EmChartImageMapBean  )
	          imBean = EmChartUtils.resolveAttributeValues( child, context );
	        else
	          imBean = EmChartUtils.copyUINodeToBean(
	                         "oracle.sysman.emSDK.chart.EmChartImageMapBean", child, context, false);
	        setImageMap( (EmChartImageMapBean)imBean );
	        ((EmChartImageMapBean)imBean).setChartBean(this);
	      }
	         else if ( childName.equals("annotation") ) {
		    	UINode anBean = null;
		        if( child instanceof EmChartAnnotationBean  )
		          	anBean = EmChartUtils.resolveAttributeValues( child, context );
		        else
		        	anBean = EmChartUtils.copyUINodeToBean(
		                         "oracle.sysman.emSDK.chart.EmChartAnnotationBean", child, context, false);
		        setAnnotationBean( (EmChartAnnotationBean)anBean );
		        ((EmChartAnnotationBean)anBean).setChartBean(this);
		     }
	      else if ( childName.equals("timeSelector") ) {
	    	  // Only the selector whose dynamicTimeSelector is "true" becomes the single dynamic
	    	  // one. A later dynamic child replaces an earlier one. All other selectors are queued
	    	  // in order.
	    	  EmChartTimeSelectorBean timeSelBean = EmChartTimeSelectorBean.resolveTimeSelector( this, child, context );
	    	  String str = timeSelBean.getDynamicTimeSelector();
	    	  
	    	  if ( str != null && str.equals("true") ) {
	    		  setTimeSelectorBean( timeSelBean );
	    	  }
	    	  else {
	    		  m_timeSelectorBeans.add(timeSelBean);
	    	  }
	      }
	      else {
	        otherChildren.addElement( child );
	      }
	      
	      // Setting the data source also initializes it right away, with this bean as its owner.
	      if( dataSourceBean != null )
	         setDataSource((EmChartDataSourceBean)dataSourceBean, context);
	      
	    }
	    // A real-time data source gets its content initialized after the loop, when all of its
	    // columns have been added.
	    if( (m_dataSourceBean != null) && ( m_dataSourceBean instanceof EmChartRtDataSourceBean ) ) {
	    		    ((EmChartRtDataSourceBean)m_dataSourceBean).initDataSourceContent(context);
	    }

	    return otherChildren;
	  }

	  private MarlinBean createSubtitle(RenderingContext context) 
	  {
	    String text = getSubtitle();

	    if (text == null || text.length() == 0)
	      return null;
	    else
	    {
          // Styled as instruction text.
          StyledTextBean  subtitle = new StyledTextBean(text, "OraInstructionText");

	      return subtitle;
	    }
	  }

	  /**
	   * Returns an embed tag for svg, otherwise an img tag, wrapped in a one-row table with the
	   * related links when there are any. On any exception it logs and returns null.
	   */
	  protected MarlinBean initChart( RenderingContext context )
	  {
		ResourceBundle rb = NLSUtil.getBundle(
	                  ChartMsg.class.getName(), EmChartUtils.getServletRequest(context));

	    MarlinBean marlinBean = null;

	    try 
	    {
	    	StringBuffer imgBuff = new StringBuffer(1000);
	    	
	    	// getChartFormat already turns "svg" into "gif" when the browser is not SVG-ready, so
	    	// the embed tag is only produced for SVG-capable clients.
	    	if ( getChartFormat().equals("svg") ) {
	    		imgBuff = initChartEmbedTag(context, imgBuff);
	    	}
	    	else {
	    		imgBuff = initChartImgTag(context, imgBuff);
	    	}

	    	String altText = "";
	    	
	    	if ( getTitle() == null ) {	    		
	    		altText = rb.getString("CHART_ALT_TEXT_NOT_TITLE");
	    	}
	    	else {
	    		String[] args = {getTitle()};
	    		altText = MessageFormat.format(rb.getString("CHART_ALT_TEXT"), args);
	    	}

	        RawTextBean image = new RawTextBean( new String(imgBuff) );
	        MarlinBean linksBean = createRelatedLinks(context);

	        MarlinBean chartContent = null;
	        // Without related links or a text description link, the raw tag is used on its own.
	        if ( linksBean == null )
	            chartContent = image;
	        else
	        {
	           TableLayoutBean chartTable = new TableLayoutBean();
	           RowLayoutBean   row = new RowLayoutBean();

	           chartTable.addIndexedChild( row );
	           row.addIndexedChild(image);
	           row.addIndexedChild(linksBean);
	           chartContent = chartTable;
	        }

	      	return chartContent;
	    }
	    catch (Exception e)
	    {
	      s_log.error(e,e);
	      return null;
	    }
	  }

	/**
	 * Produces img markup with an optional enclosing link. Both URLs go through the context's URL
	 * encoder, and the alt text is escaped.
	 */
	private StringBuffer initChartImgTag(RenderingContext context, StringBuffer imgBuff ) { 
		String shortDesc = null;
    	if ( getDestination() != null ) {
            String encodedDest = context.getURLEncoder().encodeURL( getDestination() );
       		imgBuff.append("<a href=\"");
    	    imgBuff.append(encodedDest);
    	    imgBuff.append("\">");
        }
        
        String encodedImgSrc = context.getURLEncoder().encodeURL( getChartImageDest(context) );    	    	        
    	imgBuff.append("<img src=\"");
    	imgBuff.append( encodedImgSrc );
    	imgBuff.append("\"");
    	// The short description attribute wins over the generated alt text. With no title, the
    	// no-title message is used.
    	if ( (String)getAttributeValue(context, UIConstants.SHORT_DESC_ATTR ) != null) {
    		imgBuff.append(" alt=\"");
    		shortDesc = (String)getAttributeValue(context, UIConstants.SHORT_DESC_ATTR );
            shortDesc = EncodeUtil.escapeText(shortDesc);
            imgBuff.append(shortDesc);
    		imgBuff.append("\"");
    	}
    	else {
    		ResourceBundle rb = NLSUtil.getBundle(
    		           ChartMsg.class.getName(), EmChartUtils.getServletRequest(context));
    		String desc;
    		if ( getTitle() == null ) {
    			desc = rb.getString("CHART_ALT_TEXT_NOT_TITLE");
    		}
    		else {
    			String[] args = {EncodeUtil.escapeText(getTitle())};
    			desc = MessageFormat.format(rb.getString("CHART_ALT_TEXT"), args);
    		}
    		imgBuff.append(" alt=\"");
    	    imgBuff.append(desc);
    	    imgBuff.append("\"");
    	}
    	imgBuff.append(" width=\"");
    	imgBuff.append(getWidth());
    	imgBuff.append("\"");
    	imgBuff.append(" height=\"");
    	imgBuff.append(getHeight());
    	imgBuff.append("\"");
        // The usemap value is "#" followed by the bean id, so the image map markup for this chart
        // must be named with the same id.
        if ( getImageMap() != null ) {
              imgBuff.append(" usemap=\"#");
              imgBuff.append(getBeanId());
              imgBuff.append("\"");
        }

        imgBuff.append(" border=\"0\">");

        if ( getDestination() != null ) {
        	imgBuff.append("</a>");
        }
        
        return imgBuff;
	}
    
	/**
	 * Builds an embed tag that points at the same image servlet URL as the img tag. Its type comes
	 * from the bean id extension, e.g. "Image/svg+xml".
	 */
	private StringBuffer initChartEmbedTag(RenderingContext context, StringBuffer imgBuff ) { 

        String encodedImgSrc = context.getURLEncoder().encodeURL( getChartImageDest(context) );
    	imgBuff.append("<embed");
    	imgBuff.append(" src=\"");
    	imgBuff.append( encodedImgSrc );
    	imgBuff.append("\"");
    	imgBuff.append(" type=");
    	imgBuff.append(getImageType(getBeanId()));
    	imgBuff.append(" width=\"");
    	// svgWidth and svgHeight, when set, override the chart's width and height for the embed
    	// element.
    	if ( getSvgWidth() != null ) {
    	    imgBuff.append(getSvgWidth());
    	}
    	else {
    	    imgBuff.append(getWidth());
    	}
    	imgBuff.append("\"");
    	imgBuff.append(" height=\"");
    	if ( getSvgHeight() != null ) {
	    	imgBuff.append(getSvgHeight());
    	}
    	else {
    		imgBuff.append(getHeight());
    	}
    	imgBuff.append("\"");
    	
    	if ( getTitle() != null ) {
        	imgBuff.append(" name=\"");
  		    imgBuff.append(EncodeUtil.escapeText(getTitle()));
  		    imgBuff.append("\"");
    	}

        imgBuff.append(" pluginspage=\"http://www.adobe.com/svg/viewer/install/\"");    	        
        
        imgBuff.append(" >");
        
        return imgBuff;
	}
	    
	  /**
	   * cacheBean must run first. It resolves m_beanId and stores the bean, so the URL built next
	   * carries that id and does not make a new one.
	   */
	  private String getChartImageDest(RenderingContext context) 
	  {
	    // cache the bean for later reference and get the destination URL	  	
	    cacheBean( context );	    
	    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
	    return getChartImageURL( servletRequest );
	  }

	  /**
	   * The cache entry is tied to the current session, keyed by the resolved bean id, with the
	   * two-minute CACHE_TIMEOUT. The image servlet request finds the bean there later.
	   */
	  protected void cacheBean(RenderingContext context)
	  {
	    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
	    HttpSession session = servletRequest.getSession(false);
	    ServletContext servletContext  = EmChartUtils.getServletContext(context);
	    
	    CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(servletContext,
                    	"oracle.sysman.emSDK.svc.cache.CacheManager");		
		  		    
	    cacheMgr.setCachedObject( session, resolveBeanId(context), this, CACHE_TIMEOUT );
	  }

	  /**
	   * A non-empty cacheKey attribute is used as given. Otherwise the id is derived from the
	   * request and the bean's attributes, so identical charts in the same request and session get
	   * the same id.
	   */
	  protected String resolveBeanId(RenderingContext context) {
		    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
		    if ( getCacheKey() != null && getCacheKey().length() > 0 ) {
		    	m_beanId = getCacheKey();
		    }
		    else {
			    // digest of the bean string - allows bean stored in cache, if exists, to be retrieved
			    m_beanId = createBeanId( context, servletRequest );
		    }
			return getBeanId();
	  }
	  
	  /**
	   * Builds the id as a digest of request URL + query string + session toString +
	   * getStringBean, followed by "." and the chart format, e.g. digest + ".png".
	   */
	  private String createBeanId( RenderingContext context, HttpServletRequest servletRequest) {
		    //use session to make unique
		    HttpSession session = servletRequest.getSession(false);
		    String beanId = getStringBean( context );
		    // A null query string is added as the text "null" by string concatenation, which still
		    // gives a stable key.
		    String rawCacheBeanKey = servletRequest.getRequestURL() +
		        servletRequest.getQueryString() + servletRequest.getSession().toString() + beanId;
		    beanId = EmChartUtils.digestMessage(rawCacheBeanKey) + "." + getChartFormat();
		    
		    return beanId;		    
	  }
	  
	  /**
	   	Returns the image servlet URL of the chart image, identified by the
	   	bean id.
	   	@param   servletRequest   The servletRequest object for full URL calculation
	   	@return  The URL to the chart image
	   */
	  public String getChartImageURL(HttpServletRequest servletRequest) 
	  {
		  return getChartImageURL(servletRequest, false);

	  }

	  /**
	   * Builds a URL to the image servlet path followed by "/emSDK/chart/EmChartBean", with beanId
	   * as a parameter and dynamicUpdate=true for refresh requests.
	   */
	  public String getChartImageURL(HttpServletRequest servletRequest, boolean bUpdate)
	  {
	    ServletContext servletContext = servletRequest.getSession().getServletContext();

	    String url = null;
	    Hashtable params = new Hashtable();

	    // Creates an id with a null rendering context when none was resolved. getStringBean then
	    // reads the attribute values without a context.
	    if (getBeanId() == null) {
	      setBeanId(createBeanId(null, servletRequest));
	    }

	    params.put("beanId", getBeanId());
	    
	    if ( bUpdate )
	    	params.put("dynamicUpdate", "true" );

		url = PageUtil.getDestination(ImageUtil.getImageServletPath(
	            servletContext,servletRequest)+"/"+"emSDK/chart/EmChartBean",
	            null, params );

	    return url;
	  }

	  private SpacerBean createSpacer()
	  {
		  SpacerBean spacer = new SpacerBean( 5, 1 );
          return spacer;
	  }

	  /**
	   * Returns image map markup only for raster formats. For svg with an external legend, the map
	   * text is still produced but discarded, so no HTML map is emitted for SVG charts.
	   */
	  protected RawTextBean createImageMap( RenderingContext context )
	    throws Exception
	  {
	     // Check if we have the image map bean
	     EmChartImageMapBean imageMap = getImageMap();

         if( imageMap == null ) return null;

         String chartFormat = getChartFormat();
         
            if ( !chartFormat.equals("svg")  ) {
                return imageMap.getImageMapText(context);
            }
            else if ( (getLegendVisible() != null && getLegendVisible().equals("external") ) ) {
            	imageMap.getImageMapText(context);
            }
            return null;	    
	  }

	  /**
	   * Returns the URL of the chart text description page, or null when that link must not
	   * appear. As a side effect it records whether details are supported.
	   */
	  private String getTextDescriptionDestination( RenderingContext context ) {
	    Configuration uixConfig = context.getConfiguration();
		// In inaccessible mode the link is offered only when adaSupport is "true". Time selector
		// beans never get one.
		if ( AccessibilityMode.isInaccessibleMode(uixConfig) && !new Boolean(getAdaSupport()).booleanValue() ) {
			setChartDetailsSupport(false);
			return null;
		}
		
		// don't create a text description for known binding beans, just the time selector itself
		if ( this instanceof EmChartTimeSelectorBean ) {
			setChartDetailsSupport(false);			
			return null;
		} 
		
		setChartDetailsSupport(true);
		
	    ServletContext servletContext  = EmChartUtils.getServletContext(context);
	    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
	    HttpServletResponse servletResponse = EmChartUtils.getServletResponse(context);

	    //use session to make unique
	    HttpSession session = servletRequest.getSession(false);

	    String beanId = null;

	    // The bean id is computed the same way as in resolveBeanId, so the description request
	    // names the same cached chart as the image request.
	    if ( getCacheKey() != null && getCacheKey().length() > 0 ) {
	    	beanId = getCacheKey();
	    }
	    else {
		    beanId = getStringBean( context );
		    String rawCacheBeanKey = servletRequest.getRequestURL() +
		           servletRequest.getQueryString() + servletRequest.getSession().toString() + beanId;

		    beanId = EmChartUtils.digestMessage(rawCacheBeanKey) + "." + getChartFormat();
	    }

	  	Hashtable params = new Hashtable();

	  	params.put("beanId",beanId);

  	    StringBuffer chartURI = new StringBuffer();

        // The description is served under the public servlet path when the request is marked
        // public, and under the console servlet path otherwise.
        if(EMServletUtil.getAttributePublicServletIndicated(servletRequest))
          chartURI.append(EMServletUtil.getPublicServletPath(servletContext));
        else
          chartURI.append(EMServletUtil.getConsoleServletPath(servletContext));
        chartURI.append("/chartTextDescription");

	  	String URL =  URLUtil.getUixURL( servletRequest,servletResponse,servletContext,
	    			chartURI.toString(), params, null );

	    return URL;
	  }

	  /**
	   * Builds a cache key from prefix + request URL + query string + session text. The extension
	   * is always CHART_FORMAT_DEFAULT, so callers get a ".png" key whatever format is later used.
	   */
	  public static String getCacheKey( HttpServletRequest servletRequest, String prefix ) {
		  //  digest of the bean string - allows bean stored in cache, if exists, to be retrieved
		  String rawCacheBeanKey = prefix + servletRequest.getRequestURL() +
		         servletRequest.getQueryString() + servletRequest.getSession().toString();

		  String beanId = EmChartUtils.digestMessage(rawCacheBeanKey) + "." + CHART_FORMAT_DEFAULT;
		  
		  return beanId;
	  } 
	  
	  public static String getCacheKey( RenderingContext context, String prefix ) {
		    ServletContext servletContext  = EmChartUtils.getServletContext(context);
		    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
		    return getCacheKey( servletRequest, prefix );
	  }

	  /**
	   * Concatenates every non-null attribute value of this bean, then of its data source, then
	   * the data source's key column, time column and all columns. "NULL" stands in for an absent
	   * key or time column. The result is only used as digest input for the bean id.
	   */
	  protected String getStringBean( RenderingContext context ) {
		  StringBuffer buf = new StringBuffer();
		  
		    Enumeration e = getAttributeNames(context);
		    while ( e.hasMoreElements() ) {
		    	AttributeKey key = (AttributeKey)e.nextElement();
		    	Object value = null;
		    	if ( context != null )
		    	    value  = getAttributeValue(context, key);
		    	else
		    		value = getAttributeValue(key);
		    	if ( value != null )
		    	    buf.append(value.toString());
		    }
		    
		    if ( m_dataSourceBean != null ) {
		        Enumeration e1 = m_dataSourceBean.getAttributeNames(context);
		        while ( e1.hasMoreElements() ) {
		        	AttributeKey key = (AttributeKey)e1.nextElement();
		        	Object value = null;
		        	if ( context != null )
		        	   value  = m_dataSourceBean.getAttributeValue(context, key);
		        	else
		        	   value  = m_dataSourceBean.getAttributeValue(key);
		        	// The chartDataSource attribute contributes only its class name, so different
		        	// data objects of the same class give the same text.
		        	if ( value != null && key.getAttributeName().compareTo("chartDataSource") == 0 )
		        		value = value.getClass().toString();
		        	if ( value != null )
		        	    buf.append(value.toString());
		        }
		        // Requires the data source bean to already hold a ChartDataSource, which is set up
		        // when the data source child was processed.
		        ChartDataSource dataSrc = m_dataSourceBean.getChartDataSource();
		        ChartColumn key = dataSrc.getKey();
		        if ( key == null )
		        	buf.append("NULL");
		        else
		        	buf.append(key.toString());
		        ChartColumn timeCol = dataSrc.getTimeSeriesColumn();
		        if ( timeCol == null )
		        	buf.append("NULL");
		        else
		        	buf.append(timeCol.toString());
		        Enumeration e2 = dataSrc.getColumnTable().elements();
		        while ( e2.hasMoreElements() ) {
		        	ChartColumn col = (ChartColumn) e2.nextElement();
		        	buf.append(col.toString());
		        }
		    }
	    
	    return new String(buf);
	}
	  
	  /**
	   * Returns null when there are no related links and no text description link. Otherwise it
	   * returns a left, bottom aligned cell stacking the links and then the details icon.
	   */
	  private MarlinBean createRelatedLinks( RenderingContext context )
	  {
	    ServletContext servletContext  = EmChartUtils.getServletContext(context);
	    HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);

	    String detailedDescURI = getTextDescriptionDestination(context);

	    CellFormatBean cell = null;
	    // getTextDescriptionDestination is called before this test, so details support is recorded
	    // even when no cell is built.
	    if ( (getRelatedLinks() != null && getRelatedLinks().size() > 0 ) || detailedDescURI != null ) {

	       cell = new CellFormatBean("left", "bottom");
	       StackLayoutBean stack = new StackLayoutBean();
	       cell.addIndexedChild(stack );

	       if ( getRelatedLinks() != null ) {
	 	      for( int i=0; i<getRelatedLinks().size(); i++) {
	 		    UINode relatedLink = (UINode)getRelatedLinks().elementAt(i);
	 		    LinkBean link = new LinkBean(
	 		    		(String)relatedLink.getAttributeValue(context, UIConstants.TEXT_ATTR),
	 		    		(String)relatedLink.getAttributeValue(context, UIConstants.DESTINATION_ATTR) );
	 		    stack.addIndexedChild(link);
	 	        }
	       }

	       if ( detailedDescURI != null ) {
	    	  //  add the link for the detailed details
	    	  ResourceBundle rb = NLSUtil.getBundle(
	    	                  ChartMsg.class.getName(), servletRequest);
	    	  String imageLoc = servletRequest.getContextPath() + "/images/smallTextDetails.gif";
	    	  String desc;

	    	  if ( getTitle() == null ) {
	    		  desc = rb.getString("TEXT_DESCRIPTION_NO_TITLE");
	    	  }
	    	  else {
	    		  String[] args = {getTitle()};
	    		  // The titled variant formats the title into the bundle entry keyed "5005". The
	    		  // no-title case uses a fixed entry.
	    		  desc = MessageFormat.format(rb.getString("5005"), args);
	    	  }

	    	  ImageBean image = new ImageBean(imageLoc);
	          image.setAttributeValue(SHORT_DESC_ATTR, desc );
	          image.setAttributeValue(DESTINATION_ATTR, detailedDescURI);
	          stack.addIndexedChild(image);
	       }
	    }

	    return cell;
	  }

	  protected EMChart getChart() {
		  return m_chart;
	  }
	  
	  private void setChart(EMChart chart ) {
		  m_chart = chart;
	  }
	  
	/**
	   Set how this EmChartBean will get its data, by passing in the data source bean.
	   @param  dsBean  the data source bean of the chart
	*/
	  public void setDataSource(EmChartDataSourceBean dsBean )
	  { m_dataSourceBean = dsBean; }

	  /**
	   * Used during child processing. It ties the data source to this bean and initializes it at
	   * once with the rendering context.
	   */
	  protected void setDataSource( EmChartDataSourceBean dsBean , RenderingContext context) 
              throws Exception
	  { 
		   m_dataSourceBean = dsBean;
	       
	       //create the chartDataSource for the bean
	       m_dataSourceBean.setChartBean(this);
	       m_dataSourceBean.initDataSource(context);
	  }

	  public EmChartDataSourceBean getDataSource()
	  { return ( m_dataSourceBean ); }

	  public void setImageMap( EmChartImageMapBean imBean )
	  { m_imageMapBean = imBean; }

	  public EmChartImageMapBean getImageMap()
	  { return ( m_imageMapBean ); }

	  public void setAnnotationBean( EmChartAnnotationBean anBean )
	  { m_annotationBean = anBean; }
	  
	  public EmChartAnnotationBean getAnnotationBean()
	  { return ( m_annotationBean ); }

	  public void setTimeSelectorBean( EmChartTimeSelectorBean tsBean ) 
	  { m_timeSelectorBean = tsBean; }
	  
	  public EmChartTimeSelectorBean getTimeSelectorBean(){ return m_timeSelectorBean; }

	  public Vector getRelatedLinks()
	  { return ( m_relatedLinks ); }

	/**
	 * The link list is created on the first link. Each entry is read later for its text and
	 * destination attributes.
	 */
	public void addRelatedLink( UINode link )
	  {
	    if( m_relatedLinks == null )
	      m_relatedLinks = new Vector();

	    m_relatedLinks.addElement(link);
	  }

	  /**
	   * Returns true unless the legend is placed east or by default, or is external.
	   */
	  protected boolean hasXAxisRightBorder()
	  {
	    // Returns true when the legend position is east or default, or when the legend is
	    // external, and false for north, south and west with an internal legend.
	    if ( !getLegendPosition().equals("east") && !getLegendPosition().equals("default")
	    		&& !getLegendVisible().equals("external") )
	      return false;
	    return true;
	  }
	  
	  /**
	   	Indicates if the bean has context sensitive content.
		@return   always false
	   */
	  public boolean isContextSensitiveContent() 
	  {
	    return false;
	  }

	  /**
	   * Determines if the node should be rendered.
           * @param context
           * @return true if the node has no "rendered" attribute
           *      or has a "rendered" attribute with the value of true
	  */
	  protected boolean isRendered(RenderingContext context)
	  {
	    return isRendered(this, context);
	  }

          /**
	   * 
           * @param node
           * @param  context
           *             the render context
           * @return true if <CODE>node</CODE> has no "rendered" attribute
           *      or has a "rendered" attribute whose value is true
	   */
	  protected static boolean isRendered(UINode node,
					      RenderingContext context)
	  {
	    // A null node is treated as not rendered.
	    if (node == null) return false;

	    Object rend = node.getAttributeValue(context, RENDERED_ATTR);

	    if (rend == null)
	      return true;

	    // A String is parsed with Boolean.valueOf, so "TRUE" renders and "yes" does not. Values of
	    // any other type count as rendered.
	    if (rend instanceof String)
	      return Boolean.valueOf((String)rend).booleanValue();

	    if (rend instanceof Boolean)
	      return ((Boolean)rend).booleanValue();

	    return true;
	  }

	  /**
	   * In image servlet mode, values come only from the snapshot map, so an attribute missing
	   * from it reads as null even if it was set on the bean.
	   */
	  public Object getLocalAttributeValue(RenderingContext context,
	                                        AttributeKey attrKey)
	  {
	    if ( isImageServlet() )
	      return getResolvedAttributeValue( attrKey );
	    else
	      return getAttributeValue( context, attrKey );
	  }

	  protected Object getResolvedAttributeValue( AttributeKey attrKey )
	  {
		// Returns null before resolveAttributes has created the map.
		if (m_resolvedAttributes == null)
		  return null;

	    return m_resolvedAttributes.get(attrKey);
	  }

	  protected void setResolvedAttributes( HashMap attrMap )
	  {
	    m_resolvedAttributes = attrMap;
	  }

	  protected void setResolvedAttribute( AttributeKey attrKey, Object obj )
	  {
		// Ignored until the map exists, which happens in resolveAttributes at the start of
		// constructLayout.
		if (m_resolvedAttributes != null)
	       m_resolvedAttributes.put( attrKey, obj );
	  }

	  protected boolean isImageServlet()
	  {
	    return ( m_isImageServlet );
	  }

	  protected void setImageServlet( boolean b )
	  {
	    m_isImageServlet = b;
	  }

	  /**
	     Get the message to display when the chart has no data.
	     @return   The no data message for the chart
	  */
	  public String getNoDataMessage()
	  {
		 // When the attribute is missing, the bundle entry keyed "5001" for m_locale is used
		 // instead.
		 String noDataMessage = (String)getLocalAttributeValue(m_rCtx, NODATAMESSAGE_ATTR);
		 if ( noDataMessage == null ) {
		        ResourceBundle rb = 
		        	  ResourceBundle.getBundle(ChartMsg.class.getName(), m_locale );
		        noDataMessage = rb.getString("5001");
		 }
		 
	     return noDataMessage;
	  }

	  public void setNoDataMessage( String txt )
	  {
		setAttributeValue(NODATAMESSAGE_ATTR, txt);
	  }

	  /**
	     Get the title of the chart to display in the title header
	     @return   The chart title
	  */
	  public String getTitle()
	  {
	    return( (String)getLocalAttributeValue(m_rCtx, TITLE_ATTR) );
	  }

	  public void setTitle(Object title)
	  {
		setAttributeValue(TITLE_ATTR, title);
	  }

	  public void setSubChartHeight(String h)
	  {
		setAttributeValue(SUBCHARTHEIGHT_ATTR, h);
	  }
	  
	  public String getSubChartHeight()
	  {
	    return (String)getLocalAttributeValue(m_rCtx, SUBCHARTHEIGHT_ATTR);
	  }
	
	  public void setBorderTop(String h)
	  {
		setAttributeValue(BORDERTOP_ATTR, h);
	  }
	  
	  public String getBorderTop()
	  {
	    return (String)getLocalAttributeValue(m_rCtx, BORDERTOP_ATTR);
	  }
	
	  public void setBorderWidth(String h)
	  {
		setAttributeValue(BORDERWIDTH_ATTR, h);
	  }
	  
	  public String getBorderWidth()
	  {
	    return (String)getLocalAttributeValue(m_rCtx, BORDERWIDTH_ATTR);
	  }
	
	  public String getIcon()
	  {
		  return( (String)getLocalAttributeValue(m_rCtx, ICON_ATTR) );
	  }
	  
	  public void setIcon( String icon )
	  {
		  setAttributeValue(ICON_ATTR, icon);
	  }

	  /**
	     Get the value of the subtitle.
	     @return   The subtitle defined for the chart
	  */
	  public String getSubtitle()
	  {
	    String subtitle = (String)getLocalAttributeValue(m_rCtx, SUBTITLE_ATTR);

	    return subtitle;
	  }

	  public void setSubtitle( String subtitle )
	  {
		setAttributeValue(SUBTITLE_ATTR, subtitle);
	  }

	  /**
	     Get the type of this chart.
	     @return   The identifier for this chart type.
	  */
	  public String getChartType()
	  {
	     // A null or empty type reads as "barChart".
	     String chartType = (String)getLocalAttributeValue(m_rCtx, CHARTTYPE_ATTR);

	     if ((chartType == null) || (chartType.length() == 0))
	       chartType = "barChart";

	     return chartType;
	  }

	  /**
	   * Accepts only the six known chart types. Null, empty or any other value is stored as
	   * "barChart".
	   */
	  public void setChartType(String type)
	  {
	     if ((type == null) || (type.length() == 0))
	       type = "barChart";

	     // Check that nothing but the proper values are specified
	     if( !type.equals("barChart") && !type.equals("pieChart") && !type.equals("timeSeriesChart")
	    		 && !type.equals("timeSeriesBarChart") && !type.equals("lineChart") && !type.equals("timeSelector") ) 
	       type = "barChart";

	     setAttributeValue(CHARTTYPE_ATTR, type);
	  }

	  public void setWidth(String width)
	  {
	    // Parses the value only to check it. A non-numeric width throws NumberFormatException
	    // before anything is stored.
	    Integer.parseInt(width);
	    setAttributeValue(WIDTH_ATTR, width);
	  }

	  /**
	     Returns chart width.
	     The value is stored in the bean as a string.
	     @return width of the chart
	     @see setWidth
	  */
	  public int getWidth()
	  {
	    String wid=(String)getLocalAttributeValue(m_rCtx, WIDTH_ATTR);
	    // A null or empty width reads as 0. A stored value that is not a number throws.
	    if( (wid == null) || (wid.length() == 0) ) wid = "0";

	    return Integer.parseInt(wid);
	  }

	  public void setHeight(String height)
	  {
	    // Parses only to check the value, like setWidth.
	    Integer.parseInt(height);
	    setAttributeValue(HEIGHT_ATTR, height);
	  }

	  public int getHeight()
	  {
	    String height=(String)getLocalAttributeValue(m_rCtx, HEIGHT_ATTR);
	    if( (height == null) || (height.length() == 0) ) height = "0";

	    return Integer.parseInt(height);
	  }

	  public void setCacheKey( String key )
	  {
		setAttributeValue(CACHEKEY_ATTR, key);
	  }
	  
	  public String getCacheKey()
	  {
	    return (String)getLocalAttributeValue(m_rCtx, CACHEKEY_ATTR);
	  }
      
      /**
       * Only "horizontal" and "vertical" are kept. Anything else, including null, is stored as
       * "vertical".
       */
      public void setOrientation(String orient)
      {
      	 // We only understand these values
      	 if ((orient==null) || (orient.length()==0) )
      	   orient = "vertical";

      	 if ( !orient.equals("horizontal") && !orient.equals("vertical") )
      	   orient = "vertical";

      	 setAttributeValue(ORIENTATION_ATTR, orient);
      }

      public String getOrientation()
      {
      	 String orient = (String)getLocalAttributeValue(m_rCtx, ORIENTATION_ATTR);

      	 if ((orient==null) || (orient.length()==0) )
      	   orient = "vertical";

      	 return ( orient );
      }

	  public void setShortHelp( String help )
	  {
	    setAttributeValue(SHORTHELP_ATTR, help);
	  }

	  public String getShortHelp()
	  {
	    return( (String)getLocalAttributeValue(m_rCtx, SHORTHELP_ATTR) );
	  }

          public void setPieSlicesFromColumns( String val )
	  {
	    setAttributeValue( PIESLICESFROMCOLUMN_ATTR, val );
	  }
	            
          public String getPieSlicesFromColumns()
	  {
            String pieLabel = (String)getLocalAttributeValue(m_rCtx, PIESLICESFROMCOLUMN_ATTR);
            // Defaults to "FALSE" when unset.
            if ( pieLabel == null ) return "FALSE";

	    return pieLabel;
	  }

        public void setPieValuesInLegend( String val )
	  {
	    setAttributeValue( PIEVALUESINLEGEND_ATTR, val );
	  }
		        
         public String getPieValuesInLegend()
          {
	        String pieSlice = (String)getLocalAttributeValue(m_rCtx, PIEVALUESINLEGEND_ATTR);
            // Only "value" and "percent" pass through. Anything else, including null, reads as
            // "none".
            if ( pieSlice != null && ( pieSlice.equals("value") || pieSlice.equals("percent") ))
              return pieSlice;
            else
              return "none";
	  }

         public void setShowSlicePercentLabels( String val )
         {
           setAttributeValue( PIESLICESLABELPCT_ATTR, val );
         }
               
          public String getShowSlicePercentLabels()
           {
	         String pieSlice = (String)getLocalAttributeValue(m_rCtx, PIESLICESLABELPCT_ATTR);
             if ( pieSlice == null ) return "FALSE";

	         return pieSlice;
	  }

	  public void setBarLabelling( String val )
	  {
	    setAttributeValue( BARLABELLING_ATTR, val );
	  }
	      
	  public String getBarLabelling()
	  {
        String barLabel = (String)getLocalAttributeValue(m_rCtx, BARLABELLING_ATTR);
        if ( barLabel == null ) return "none";

        return barLabel;
	  }

	  public void setBarWidthFraction( String val )
	  {
	    setAttributeValue( BARWIDTHFRACTION_ATTR, val );
	  }
	      
	  public String getBarWidthFraction()
	  {
	    return( (String)getLocalAttributeValue(m_rCtx, BARWIDTHFRACTION_ATTR) );
	  }

	  public void setBarWidth( String val )
      {
		setAttributeValue( BARWIDTH_ATTR, val );
	  }
	      
      public String getBarWidth()
	  {
		return( (String)getLocalAttributeValue(m_rCtx, BARWIDTH_ATTR) );
	  }

	  public void setLegendWidthFraction( String val )
	  {
	    setAttributeValue( LEGENDWIDTHFRACTION_ATTR, val );
	  }
	      
	  public String getLegendWidthFraction()
	  {
	    return( (String)getLocalAttributeValue(m_rCtx, LEGENDWIDTHFRACTION_ATTR) );
	  }

          public void setLegendHeightFraction( String val )
          {
            setAttributeValue( LEGENDHEIGHTFRACTION_ATTR, val );
          }

          public String getLegendHeightFraction()
          {
            return( (String)getLocalAttributeValue(m_rCtx, LEGENDHEIGHTFRACTION_ATTR) );
          }


	  public void setShadowEffect( String val )
	  {
	    setAttributeValue( SHADOWEFFECT_ATTR, val );
	  }

	  public String getShadowEffect()
	  {
		  String shadowEffect = (String)getLocalAttributeValue(m_rCtx, SHADOWEFFECT_ATTR);
		  if ( shadowEffect == null )
	        shadowEffect = "default";

	    return shadowEffect;
	  }

	  public void setShowXAxisLabels( String val )
	  {
	    setAttributeValue( SHOWXAXISLABELS_ATTR, val );
	  }

	  public String getShowXAxisLabels()
	  {
          String show = (String)getLocalAttributeValue(m_rCtx, SHOWXAXISLABELS_ATTR);
          if ( show == null ) return "true";

	      return show;
	  }

	  public void setXAxisLabel( String val )
	  {
	    setAttributeValue( XAXISLABEL_ATTR, val );
	  }
	      
	  public String getXAxisLabel()
	  {
        return (String)getLocalAttributeValue(m_rCtx, XAXISLABEL_ATTR);
	  }

	  public void setYAxisLabel( String val )
	  {
		  setAttributeValue( YAXISLABEL_ATTR, val );
	  }
	      
	  public String getYAxisLabel()
	  {
		  return (String)getLocalAttributeValue(m_rCtx, YAXISLABEL_ATTR);

	  }

	  public void setYAxisLabel2( String val )
	  {
		  setAttributeValue( YAXISLABEL2_ATTR, val );
	  }
	      
	  public String getYAxisLabel2()
	  {
		  return (String)getLocalAttributeValue(m_rCtx, YAXISLABEL2_ATTR);

	  }

	  public void setYAxisWidth( Integer wid )
	  {
		  setAttributeValue( YAXISWIDTH_ATTR, wid );
	  }

	  public void setYAxisWidth( String wid )
	  {
		  setAttributeValue( YAXISWIDTH_ATTR, wid );
	  }

	  /**
	   * Accepts the width stored as a String or an Integer. A numeric string is parsed, e.g. "40"
	   * gives 40, and any other type reads as null.
	   */
	  public Integer getYAxisWidth()
	  {
	    Object wido=getLocalAttributeValue(m_rCtx, YAXISWIDTH_ATTR);
	      
	    if( wido != null )
	    {
	      if( wido instanceof String )
	      {
	      	return new Integer( Integer.parseInt((String)wido) );
	      }
	      else
	      if( wido instanceof Integer )
	      {
	      	return (Integer)wido;
	      }
	    }
	    
	    return null;
	  }

	  public void setBorderRight( String s )
	  {
		  setAttributeValue( BORDERRIGHT_ATTR, s );
	  }

	  /**
	   * Returns 0 when the attribute is unset or of another type. A String must parse as an int.
	   */
	  public int getBorderRight()
	  {
	    Object wido=getLocalAttributeValue(m_rCtx, BORDERRIGHT_ATTR);
	    int wid = 0;
	      
	    if( wido != null )
	    {
	      if( wido instanceof String )
	      {
	      	wid = Integer.parseInt((String)wido);
	      }
	      if( wido instanceof Integer )
	      {
	      	wid = ((Integer)wido).intValue();
	      }
	    }

	    return wid;
	  }
	  
          public void setShowSliceValueLabels( String val )
          {
	    setAttributeValue( PIESLICESLABELVAL_ATTR, val );
          }

          public String getShowSliceValueLabels()
	  {
	        String pieSlice = (String)getLocalAttributeValue(m_rCtx, PIESLICESLABELVAL_ATTR);
            if ( pieSlice == null ) return "FALSE";

	        return pieSlice;
	  }

	  public void setLegendVisible( String val )
          {
	    setAttributeValue( LEGENDVISIBLE_ATTR, val );
          }

          public String getLegendVisible()
	  {
	        // An unset value reads as "TRUE". getChartImageAndDescription disables the built-in
	        // legend for any value Boolean.valueOf does not treat as true, including "external".
	        String visible = (String)getLocalAttributeValue(m_rCtx, LEGENDVISIBLE_ATTR);
		if ( visible == null )
		   visible = "TRUE";

                return visible;
	  }

	  public void setTimeLabelAlignment(String val) {
		  setAttributeValue(TIMELABELALIGNMENT_ATTR, val);
	  }
	  public String getTimeLabelAlignment() {
          return (String)getLocalAttributeValue(m_rCtx, TIMELABELALIGNMENT_ATTR);
	  }
	  public String getMinTimeDimension() {
          return (String)getLocalAttributeValue(m_rCtx, MINTIMEDIMENSION_ATTR);
	  }

	  public void setHelpLink(String link) {
		  setAttributeValue(HELPLINK_ATTR, link);
	  }
	  
	  public String getHelpLink() {
          return (String)getLocalAttributeValue(m_rCtx, HELPLINK_ATTR);
	  }
	  
	  public void setTimeGranularity(String time)
	  {
		  setAttributeValue( TIMEGRANULARITY_ATTR, time );
	  }
	  
	  /**
	   * Maps the granularity name to a Calendar field. Null or empty means HOUR. DAY and WEEK both
	   * give DAY_OF_MONTH, and an unknown name such as "QUARTER" keeps the YEAR default.
	   */
	  public int getTimeGranularity()
	  {
	    String time = (String)getLocalAttributeValue(m_rCtx, TIMEGRANULARITY_ATTR);
	    if ( time == null || time.length() == 0 )
	    	time = "HOUR";
	    
	    int itime = Calendar.YEAR;
	    
	    if ( time.compareTo("SECOND") == 0 )
	    	itime = Calendar.SECOND;
	    else if ( time.compareTo("MINUTE") == 0 )
	    	itime = Calendar.MINUTE;
	    else if ( time.compareTo("HOUR") == 0 )
	    	itime = Calendar.HOUR;
	    else if ( time.compareTo("MONTH") == 0 )
	    	itime = Calendar.MONTH;
	    else if ( time.compareTo("YEAR") == 0 )
	    	itime = Calendar.YEAR;
	    else if ( time.compareTo("DAY") == 0 )
	    	itime = Calendar.DAY_OF_MONTH;
	    else if ( time.compareTo("WEEK") == 0 )
	    	itime = Calendar.DAY_OF_MONTH;
	    
	    return itime;
	  }

		public String getDestination() {
			return (String) getLocalAttributeValue(m_rCtx, DESTINATION_ATTR);
		}
	      
		public void setDestination(String dest) {
			setAttributeValue(DESTINATION_ATTR, dest);
		}
		
		public void setWarningThreshold(Double value)
		{
			setAttributeValue(WARNINGTHRESHOLD_ATTR, value);
		}
		
		public Double getWarningThreshold()
		{
			// A Double is returned as is, and a String is parsed, so "85.5" gives 85.5. An
			// unparsable string throws NumberFormatException.
			Object attr = getLocalAttributeValue(m_rCtx, WARNINGTHRESHOLD_ATTR);

                        if (attr == null) return null;

			if (attr instanceof Double)
			{ 
				return (Double)attr;
			}
			else if (attr instanceof String )
			{
				return new Double((String)attr);
			}
			else
				return null;
		}
		
		public void setCriticalThreshold(Double value)
		{
			setAttributeValue(CRITICALTHRESHOLD_ATTR, value);
		}
		
		public Double getCriticalThreshold()
		{
			// Same conversion as the warning threshold: Double as is, String parsed, any other
			// type null.
			Object attr = getLocalAttributeValue(m_rCtx, CRITICALTHRESHOLD_ATTR);

                        if (attr == null) return null;

			if (attr instanceof Double)
			{ 
				return (Double)attr;
			}
			else if (attr instanceof String )
			{
				return new Double((String)attr);
			}
			else
				return null;
		}
		
		public void setSeriesColorsAutomatic( String val )
		{
		    setAttributeValue( SERIESCOLORSAUTOMATIC_ATTR, val );
		}

		public String getSeriesColorsAutomatic()
		{
		    String auto = (String)getLocalAttributeValue(m_rCtx, SERIESCOLORSAUTOMATIC_ATTR );

		    if ( auto == null ) return "FALSE";

		    return auto;
		}

		public void setSeriesSymbolsAutomatic( String val )
		{
		    setAttributeValue( SERIESSYMBOLSAUTOMATIC_ATTR, val );
		}

		public String getSeriesSymbolsAutomatic()
		{
		    String auto = (String)getLocalAttributeValue(m_rCtx, SERIESSYMBOLSAUTOMATIC_ATTR );

		    if ( auto == null ) return "FALSE";

		    return auto;
		}

		public void setLabeledThresholdText( String val )
		{
		    setAttributeValue( LABELEDTHRESHOLDTEXT_ATTR, val );
		}
		
		public String getLabeledThresholdText()
		{
		    String label = (String)getLocalAttributeValue(m_rCtx, LABELEDTHRESHOLDTEXT_ATTR );

		    if ( label == null ) return "";

		    return label;
		}
		
		public void setTimebandTip( String val )
		{
		    setAttributeValue( SVGTIMEBANDTIP_ATTR, val );
		}
		
		public String getTimebandTip()
		{
		    String tip = (String)getLocalAttributeValue(m_rCtx, SVGTIMEBANDTIP_ATTR );
		    
		    return tip;
		}
		
		public void setLabeledThresholdValue( String val )
		{
		    setAttributeValue( LABELEDTHRESHOLDVALUE_ATTR, val );
		}
		
		public Double getLabeledThresholdValue()
		{
			// Read with the same Double or String conversion. When it is present, a labeled
			// threshold is added to the chart.
			Object attr = getLocalAttributeValue(m_rCtx, LABELEDTHRESHOLDVALUE_ATTR);

                        if (attr == null) return null;

			if (attr instanceof Double)
			{ 
				return (Double)attr;
			}
			else if (attr instanceof String )
			{
				return new Double((String)attr);
			}
			else
				return null;
		}
		
		protected boolean getButtons()
		{
			// True whenever a button item array has been set, which makes the SVG script include
			// setFillColor even for otherwise static charts.
			if ( getButtonImageMapItems() != null )
				return true;
			return false;
		}
		
		public void setButtonImageMapItems( Object val )
		{
			// Any value that is not an EmChartImageMapItem array is silently ignored.
			if ( val instanceof EmChartImageMapItem[] )
				setAttributeValue(BUTTONIMAGEMAPITEMS_ATTR, val);
		}
		
		public EmChartImageMapItem[] getButtonImageMapItems()
		{
		    Object value = getLocalAttributeValue(m_rCtx, BUTTONIMAGEMAPITEMS_ATTR );
		    if ( value != null && (value instanceof EmChartImageMapItem[]) )
		    	return (EmChartImageMapItem[])value;
		    else
		    	return null;
		}
		
		public void setPieSliceColors(Object val)
        {
            // Values that are not an ArrayList are ignored.
            if (val instanceof ArrayList)
            {
                setAttributeValue(PIESLICECOLORS_ATTR, val);
            }
        }

		public ArrayList getPieSliceColors()
        {
            Object value = getLocalAttributeValue(m_rCtx, PIESLICECOLORS_ATTR);
            if ((value != null) && (value instanceof ArrayList))
            {
            	return (ArrayList)value;
            }
            else
            	return null;
        }
		
		public void setColorPalette(Object val)
		{
			if ( val instanceof ArrayList )
				setAttributeValue(COLORPALETTE_ATTR, val);
		}
		
		public ArrayList getColorPalette()
		{
		    Object value = getLocalAttributeValue(m_rCtx, COLORPALETTE_ATTR);
		    if ( value != null && (value instanceof ArrayList) )
		    	return (ArrayList)value;
		    else
		    	return null;
		}
		
		public ChartColorTable getChartColorTable() {
			
			// The palette is consulted only on the first call. Changing it afterwards does not
			// change the cached table.
			if (m_chartColorTable != null) {
				return m_chartColorTable;
			}
			
			// A non-empty palette builds a custom table. An empty or missing one uses the default
			// table.
			if (getColorPalette() != null && getColorPalette().size() > 0) {
				m_chartColorTable = ChartColorTable.getCustom(getColorPalette());
			}
			else {
				m_chartColorTable = ChartColorTable.getDefault();
			}
			
			return m_chartColorTable;
		}
		
		public void setExternalLegendOrientation( String val )
        {
            setAttributeValue( EXTLEGENDORIENTATION_ATTR, val );
        }
        
		public String getExternalLegendOrientation()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, EXTLEGENDORIENTATION_ATTR) );
        }

		public void setLegendPosition( String val )
        {
            setAttributeValue( LEGENDPOSITION_ATTR, val );
        }
 
		public void setStacked( String val )
		{
			setAttributeValue( STACKED_ATTR, val );
		}
		
		public String getStacked()
		{
			String attr = (String)getLocalAttributeValue(m_rCtx, STACKED_ATTR);
			
			if ( attr == null )
				return "false";
			else
				return attr;
		}
		
		public void setHideZeroSlices( String val )
		{
			setAttributeValue( HIDEZEROSLICES_ATTR, val );
		}
		
		public String getHideZeroSlices()
		{
			String attr = (String)getLocalAttributeValue(m_rCtx, HIDEZEROSLICES_ATTR);
			
			if ( attr == null )
				return "false";
			else
				return attr;
		}
		
		public void setTitleVisible( String val )
		{
			setAttributeValue( TITLEVISIBLE_ATTR, val );
		}
		
		public String getTitleVisible()
		{
			String attr = (String)getLocalAttributeValue(m_rCtx, TITLEVISIBLE_ATTR);
			
			if ( attr == null )
				return "true";
			else
				return attr;
		}

		public void setAdaSupport( String val )
		{
			setAttributeValue( ADASUPPORT_ATTR, val );
		}
		
		public String getAdaSupport()
		{
			String attr = (String)getLocalAttributeValue(m_rCtx, ADASUPPORT_ATTR);
			
			if ( attr == null )
				return "false";
			else
				return attr;
		}
		
		public void setYAxisVisible( String val )
		{
			setAttributeValue( YAXISVISIBLE_ATTR, val );
		}
		
		public String getYAxisVisible()
		{
			String attr = (String)getLocalAttributeValue(m_rCtx, YAXISVISIBLE_ATTR);
			
			if ( attr == null )
				return "true";
			else
				return attr;
		}
		
		public void setYAxisPrefix( String val )
        {
            setAttributeValue( YAXISPREFIX_ATTR, val );
        }

        public String getYAxisPrefix()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, YAXISPREFIX_ATTR) );
        }

		public void setYAxisPrefix2( String val )
        {
            setAttributeValue( YAXISPREFIX2_ATTR, val );
        }

        public String getYAxisPrefix2()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, YAXISPREFIX2_ATTR) );
        }

        public void setYAxisSuffix( String val )
        {
            setAttributeValue( YAXISSUFFIX_ATTR, val );
        }

        public String getYAxisSuffix()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, YAXISSUFFIX_ATTR) );
        }

        public void setYAxisSuffix2( String val )
        {
            setAttributeValue( YAXISSUFFIX2_ATTR, val );
        }

        public String getYAxisSuffix2()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, YAXISSUFFIX2_ATTR) );
        }

        public void setYAxisNumberFormat( NumberFormat val )
        {
            setAttributeValue( YAXISNUMBERFORMAT_ATTR, val );
        }

        public NumberFormat getYAxisNumberFormat()
        {
             return ( (NumberFormat)getLocalAttributeValue(m_rCtx, YAXISNUMBERFORMAT_ATTR) );
        }

        public void setYAxisNumberFormat2( NumberFormat val )
        {
            setAttributeValue( YAXISNUMBERFORMAT2_ATTR, val );
        }

        public NumberFormat getYAxisNumberFormat2()
        {
             return ( (NumberFormat)getLocalAttributeValue(m_rCtx, YAXISNUMBERFORMAT2_ATTR) );
        }

        public void setYAxisLabelIncrement( String val )
        {
            setAttributeValue( YAXISLABELINCREMENT_ATTR, val );
        }

        public String getYAxisLabelIncrement()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, YAXISLABELINCREMENT_ATTR) );
        }
        
		public void setYAxisLabelIncrement2( String val )
        {
            setAttributeValue( YAXISLABELINCREMENT2_ATTR, val );
        }

        public String getYAxisLabelIncrement2()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, YAXISLABELINCREMENT2_ATTR) );
        }

        public void setXAxisNumberFormat( NumberFormat val )
        {
            setAttributeValue( XAXISNUMBERFORMAT_ATTR, val );
        }
        public NumberFormat getXAxisNumberFormat()
        {
             return ( (NumberFormat)getLocalAttributeValue(m_rCtx, XAXISNUMBERFORMAT_ATTR) );
        }


        public void setTextDataSourceClass( String val )
        {
            setAttributeValue( TEXTDATASOURCECLASS_ATTR, val );
        }
        public String getTextDataSourceClass()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, TEXTDATASOURCECLASS_ATTR) );
        }


        public void setTextDataSourceMethod( String val )
        {
            setAttributeValue( TEXTDATASOURCEMETHOD_ATTR, val );
        }
        public String getTextDataSourceMethod()
        {
             return ( (String)getLocalAttributeValue(m_rCtx, TEXTDATASOURCEMETHOD_ATTR) );
        }

        public void setFill( String val )
		{
			setAttributeValue( FILL_ATTR, val );
		}
		
		public String getFill()
		{
			// Only "cumulative" and "absolute" pass through. Null or any other value reads as
			// "none".
			String fill = (String)getLocalAttributeValue(m_rCtx, FILL_ATTR);
			if ( fill == null )
				return "none";
			if ( (!fill.equals("cumulative")) && (!fill.equals("absolute")) )
				return "none";
			else
				return fill;
		}
		
		public void setShowKeyInLegend( String val )
		{
			setAttributeValue( SHOWKEYINLEGEND_ATTR, val );
		}
		
		public String getShowKeyInLegend()
		{
			String attr = (String)getLocalAttributeValue(m_rCtx, SHOWKEYINLEGEND_ATTR);
			
			if ( attr == null )
				return "true";
			else
				return attr;
		}
		
		public void setBackgroundColor( Object val )
		{
			if ( val instanceof String || val instanceof Color )
			setAttributeValue( BACKGROUNDCOLOR_ATTR, val );
		}
		
		public Color getBackgroundColor()
		{
			// A String is converted through ChartColorTable and a Color is used directly. A
			// missing value, another type, or a string with no color mapping gives white.
			Object color = getLocalAttributeValue(m_rCtx, BACKGROUNDCOLOR_ATTR);
			Color bgColor = null;
			
			if ( color != null && (color instanceof String ) )
				bgColor = ChartColorTable.getColorFromString( (String)color );
			else if ( color != null && (color instanceof Color ) )
					bgColor = (Color)color;
			
			if ( bgColor == null )
				bgColor = Color.white;
			
			return bgColor;
		}
		
		public void setAxisMin(String val)
		{
			setAttributeValue(AXISMIN_ATTR, val);
		}
		
		public String getAxisMin()
		{
			return (String)getLocalAttributeValue(m_rCtx, AXISMIN_ATTR);
		}
		
		public void setYAxisMin2(String val)
        {
            setAttributeValue(YAXISMIN2_ATTR, val);
        }

        public String getYAxisMin2()
        {
            return (String)getLocalAttributeValue(m_rCtx, YAXISMIN2_ATTR);
        }

		public void setAxisMax(String val)
		{
			setAttributeValue(AXISMAX_ATTR, val);
		}
		
		public String getAxisMax()
		{
			return (String)getLocalAttributeValue(m_rCtx, AXISMAX_ATTR);
		}
		
		public void setYAxisMax2(String val)
        {
            setAttributeValue(YAXISMAX2_ATTR, val);
        }

        public String getYAxisMax2()
        {
            return (String)getLocalAttributeValue(m_rCtx, YAXISMAX2_ATTR);
        }
		
		public void setXAxisMin(Object val)
		{
			setAttributeValue(XAXISMIN_ATTR, val);
		}
		 
		public Object getXAxisMin()
		{
			return getLocalAttributeValue(m_rCtx, XAXISMIN_ATTR);
		}
		
		public void setXAxisMax(Object val)
		{
			setAttributeValue(XAXISMAX_ATTR, val);
		}
		 
		public Object getXAxisMax()
		{
			return getLocalAttributeValue(m_rCtx, XAXISMAX_ATTR);
		}
		
		public void setSvgUpdateFrequency( String val )
	    {
	        setAttributeValue( SVGUPDATEFREQUENCY_ATTR, val );
	    }
	    
		public String getSvgUpdateFrequency()
		{
			return (String)getLocalAttributeValue(m_rCtx, SVGUPDATEFREQUENCY_ATTR);
		}
		
		public void setSvgHighlightLegend( String val )
	    {
	        setAttributeValue( SVGHIGHLIGHTLEGEND_ATTR, val );
	    }
	    
		public String getSvgHighlightLegend()
		{
			return (String)getLocalAttributeValue(m_rCtx, SVGHIGHLIGHTLEGEND_ATTR);
		}
		
		public void setSvgHeight( String val )
	    {
	        setAttributeValue( SVGHEIGHT_ATTR, val );
	    }
	    
		public String getSvgHeight()
		{
			return (String)getLocalAttributeValue(m_rCtx, SVGHEIGHT_ATTR);
		}
		
		public void setSvgWidth( String val )
	    {
	        setAttributeValue( SVGWIDTH_ATTR, val );
	    }
	    
		public String getSvgWidth()
		{
			return (String)getLocalAttributeValue(m_rCtx, SVGWIDTH_ATTR);
		}
		
		public void setPdaDisplay( String val )
	    {
	        setAttributeValue( PDADISPLAY_ATTR, val );
	    }
	    
		public String getPdaDisplay()
		{
			String attr = (String)getLocalAttributeValue(m_rCtx, PDADISPLAY_ATTR);
			
			if ( attr == null )
				return "false";
			else
				return attr;
		}
		
		public String getLegendPosition()
		{
	    	// An unset position reads as "default", which the layout treats like "east".
	    	String legendPosition = (String)getLocalAttributeValue(m_rCtx, LEGENDPOSITION_ATTR);
	    	if ( legendPosition == null )
                  legendPosition = "default";

			return legendPosition;
		}
		
		public void setChartFormat( String val )
		{
			// Only gif, png, svg, jpg and wbmp are stored. Other values leave the previous format
			// unchanged.
			if ( val.equals("gif") || val.equals("png") || val.equals("svg") || val.equals("jpg") || val.equals("wbmp") )
				setAttributeValue( CHARTFORMAT_ATTR, val );
		}
		
        public String getChartFormat()
        {
        	// Falls back to "png". An "svg" request becomes "gif" for clients that are not
        	// SVG-ready, so the bean id extension and the image type follow suit.
        	String chartFormat = (String)getLocalAttributeValue(m_rCtx, CHARTFORMAT_ATTR);
        	if ( chartFormat == null )
        		chartFormat = CHART_FORMAT_DEFAULT;
        	
        	if ( chartFormat.equals("svg") && !isSvgReady() )
        		chartFormat = "gif";
        	
        	return chartFormat;
        }

  protected String getBeanId()
  {
    return m_beanId;
  }

  private void setBeanId(String id)
  {
    m_beanId = id;
  }

  private boolean isGenerated()
  {
    boolean generated;
    // Read under m_lock, so it sees the flag set by a generation running in another request
    // thread.
    synchronized ( m_lock ) {
      generated = m_isGenerated;
    }
    return generated;
  }

  private void setGenerated(boolean b)
  {
    synchronized ( m_lock ) {
      m_isGenerated = b;
    }
  }

  protected static String getImageEncodingType(String beanId)
  {
    // Always returns null, which is passed on as the encoding type when the DynamicImage is built.
    return null;
  }

  /**
   * Entry point used by the image servlet. It takes the bean id and optional dynamicUpdate flag
   * from the image properties and wraps the generated bytes with a type derived from the id.
   */
  public static DynamicImage getChartImage(DynamicImageContext imageContext, Properties imageProperties)
  {
    // Extract the chart's key
    String beanId = imageProperties.getProperty("beanId");
    // Only word characters with at most one dot are accepted, e.g. "abc123.png". Ids such as
    // "../x" or "a.b.c" are logged and rejected with null.
    if(beanId == null || !beanId.matches("\\w*\\.?\\w*"))
    {
      s_log.error("beanID "+beanId+" is not valid");
      return null;
    }

    //Dynamic Update properties
    String dynamicUpdate = imageProperties.getProperty("dynamicUpdate");

    HttpServletRequest servletRequest = imageContext.getHttpServletRequest();
    ServletContext servletContext = imageContext.getServletContext();

    // Passing no bean makes the main method look the bean up in the session cache by id.
    ByteArrayOutputStream bos = EmChartBean.getChartImage(null, null, beanId, dynamicUpdate, servletContext, servletRequest);
    if(bos != null)
    {
      return new DynamicImage(bos,getImageType(beanId),getImageEncodingType(beanId));
    }
    return null;
  }
  
  private static String getImageType(String beanId) {
	    // Takes the text after the first dot, e.g. "abc.svg" gives "svg". With no dot, indexOf
	    // gives -1, the whole id is compared, and gif is the result.
	    String format = beanId.substring(beanId.indexOf(".") + 1);
	    if ( format.compareTo("png") == 0 )
	        return "Image/png";
	    else if ( format.compareTo("svg") == 0 )
	        return "Image/svg+xml";
	    else if ( format.compareTo("jpg") == 0 )
	    	return "Image/jpeg";
	    else if ( format.compareTo("wbmp") == 0 )
	    	return "Image/vnd.wap.wbmp";
	    else
	    	return "Image/gif";
  }
  
  /**
   * Uses the bean's own id. Callers must have resolved it first, as constructLayout does through
   * initChart.
   */
  protected static ByteArrayOutputStream getChartImage( EmChartBean chartBean, EmChartImageMapBean imageMapBean, 
      ServletContext servletContext, HttpServletRequest servletRequest ) {
	  return getChartImage( chartBean, imageMapBean, chartBean.getBeanId(), servletContext, servletRequest);
  }
  
  protected static ByteArrayOutputStream getChartImage( String beanId, ServletContext servletContext, 
	      HttpServletRequest servletRequest) {
	  return getChartImage( null, null, beanId, servletContext, servletRequest);
  }
  
  public static ByteArrayOutputStream getChartImage( EmChartBean chartBean, EmChartImageMapBean imageMapBean, String beanId, 
                                   ServletContext servletContext, HttpServletRequest servletRequest) {
    return getChartImage( chartBean, imageMapBean, beanId, null, servletContext, servletRequest);
  }
  
  /**
   * Generates the chart once per bean and caches the bytes. If the bean is already generated or
   * not in the session cache, the bytes come from the chart cache instead. On failure it returns
   * an image that shows the no-data or error message.
   */
  public static ByteArrayOutputStream getChartImage(EmChartBean chartBean, EmChartImageMapBean imageMapBean, String beanId, String dynamicUpdate,
      ServletContext servletContext, HttpServletRequest servletRequest )
  {
    CacheManager cacheMgr = null;
    EmChartCacheManager chartCacheMgr = null;
    boolean removeFromMemoryCache = false;
    ByteArrayOutputStream chartBos = null;
    HttpSession session = servletRequest.getSession(false);
    
    try {
    	cacheMgr =
          (CacheManager)ServiceUtil.getService(servletContext, 
                                               "oracle.sysman.emSDK.svc.cache.CacheManager");
    	chartCacheMgr =
            (EmChartCacheManager)ServiceUtil.getService(servletContext, 
                                                 "oracle.sysman.emSDK.chart.EmChartCacheManager");
      // first check for a cached bean
      if ( chartBean == null && session != null ) {
    	  // Image servlet calls pass no bean, so it is looked up in the session cache. Without a
    	  // session the disk cache path is taken.
    	  chartBean = (EmChartBean)cacheMgr.getCachedObject(session, beanId);
      }

      boolean lookInDiskCache = false;
      if ( chartBean != null ) {
    	  // The whole check-and-generate step holds the bean's lock, so a layout-time generation
    	  // and an image request cannot build the same chart twice.
    	  synchronized ( chartBean.m_lock ) {

    		  if ( chartBean.isGenerated() ) {
                  lookInDiskCache = true;
    		  }
    		  else {
    			  // From here on the getters read the resolved attribute snapshot, since no
    			  // rendering context is available.
    			  chartBean.setImageServlet( true );
  	        
                  // check for dynamic update request
                  boolean bDynamicUpdate = false;
                  // Any non-null dynamicUpdate value, not just "true", marks a refresh request.
                  if ( dynamicUpdate != null ) {
                	  bDynamicUpdate = true;
                  }
	    	  
                  // get the chart image/description
                  EmChartBeanContainer ctr = chartBean.getChartImageAndDescription( 
    	                                imageMapBean, servletContext, servletRequest, bDynamicUpdate );
  	      
                  chartBos = ctr._image;
                  chartCacheMgr.setCachedChart( session, beanId, chartBean, ctr._chart, ctr._image, 
	                            chartBean.getChartDetailsSupport(), chartBean.getChartFormat() );
    		  
                  // Auto-updating SVG charts drop their cached data and stay ungenerated and in
                  // the memory cache, so each refresh rebuilds them with fresh data.
                  if ( chartBean.getChartFormat().equals("svg") && chartBean.getSvgUpdateFrequency() != null && chartBean.getSvgUpdateFrequency().length() > 0  ) {
	    			        chartBean.getDataSource().getChartDataSource().setCachedData(null);
	    			        chartBean.setGenerated(false);
	    			        removeFromMemoryCache = false;
	    	  }
	    	  else
	    	  {
	    		  // Other charts are marked generated and removed from the session cache in the
	    		  // finally block. Their later requests are served from the chart cache.
	    		  removeFromMemoryCache = true;
	    		  chartBean.setGenerated(true);
	    	  }
  		  }
    	  }

      }
      else {
    	  lookInDiskCache = true;
      }
      
      // A missing cached image is turned into an exception, so the catch below produces a message
      // image when a bean is available.
      if ( lookInDiskCache ) {
        chartBos = chartCacheMgr.getCachedChart( beanId );

	    if ( chartBos == null ) {
	      throw new Exception( "Error attempting to retrieve chart image from disk cache using chart key \""+
	                                  beanId+ "\"" );
	    }
      }
    } // end try
    catch ( Exception e ) {
    	if ( chartBean != null ) {
    		s_log.error("EXCEPTION while generating chart image: " + chartBean.getTitle());
    	}
    	else {
    		s_log.error("EXCEPTION while generating chart image [id]: " + beanId);
    	}
        s_log.error(e );

	    try {
      	s_log.error("ERROR generating chart image: " + e.toString(), e);

	    // The no-data case shows the bean's no-data message, or the bundle entry keyed "5001" when
	    // that message is empty, without the error title line.
	    if ( e instanceof EmChartNoDataException ) {
  	        String     msg = chartBean.getNoDataMessage();

  	        if ( msg.equals("") ){
  	        	ResourceBundle rb = NLSUtil.getBundle(
          	                  ChartMsg.class.getName(), servletRequest);
  	        	msg = rb.getString("5001");
  	        }

  	        s_log.error("EmChartBean.getChartImage: EmChartNoDataException: " + msg);

		    	// Generate a no data image containing the no data message
		      if ( chartBean != null )
            chartBos = chartBean.generateMessageImage(servletRequest, msg, false);
	    }
	    else {
            // Generate an image containing the exception message
            s_log.error("EmChartBean.getChartImage: Exception generating image!", e);
            // Other failures show the exception text under a title line. Without a bean, chartBos
            // stays null.
            if ( chartBean != null )
              chartBos = chartBean.generateMessageImage(servletRequest, getExceptionMessage(e), true);
	    		}
	    }
      catch ( Exception io ) {

      	s_log.error(io ,io);
      }
    }
    finally {
      // Once the image has been generated, the bean is no longer
      // needed in the memory cache.
      if ( removeFromMemoryCache && cacheMgr != null && session != null && beanId != null )
    	  cacheMgr.removeCachedObject(session, beanId);
    }

    // Logging only. The method returns chartBos whether or not info logging is enabled.
    if (s_log.isInfoEnabled()) {
       if ( (chartBean != null) && (chartBos != null) ) {
           s_log.info("EmChartBean.getChartImage: generated image of " + chartBos.size() + " bytes for chart " + chartBean.getTitle());  
       }
       else if ( (chartBean == null) && (chartBos != null)) {            
           s_log.info("EmChartBean.getChartImage: generated image of " + chartBos.size() + " bytes for chart [id]" + beanId);  
       }
       else if ( (chartBean == null) && (chartBos == null) ) {
           s_log.info("EmChartBean.getChartImage: chartBos and chartBean are null, beanId = "+beanId);
       }
    }
    
    return( chartBos );
  }

  /**
   *
   * @param e
   * @return exception string
   */
	private static String getExceptionMessage(Exception e)
	{
		// Uses toString, which includes the class name. The class name and a fixed text follow as
		// fallbacks if that is empty.
		String excText = e.toString();
		if ( (excText==null) || (excText.length()==0) ) excText = e.toString().trim();
		if ( (excText==null) || (excText.length()==0) ) excText = e.getClass().toString().trim();
		if ( (excText==null) || (excText.length()==0) ) excText = "Unknown error generating the chart.";
		return(excText);
	}

  /**
   * Set only while constructLayout runs and null otherwise. Getters called during image generation
   * therefore read the resolved attribute map.
   */
  protected RenderingContext m_rCtx;

  protected RenderingContext getRenderingContext() {
   return m_rCtx;
  }

  /**
   * For errors, a title line comes first, formatted with the chart title when there is one. The
   * supplied message is always the last line.
   */
  private ByteArrayOutputStream  generateMessageImage( HttpServletRequest request, String message, boolean isError ) throws Exception
  {
    ResourceBundle rb = NLSUtil.getBundle(
              ChartMsg.class.getName(), request);
   	ArrayList  messages = new ArrayList();
   	
   	if ( isError ) {
   		
   	    String title = this.getTitle();

   	    if ( (title == null) || (title.length() == 0) ) {
   	    	messages.add(rb.getString("UNHANDLED_EXCEPTION_NO_TITLE"));
   	    }
   	    else {
   	    	messages.add(MessageFormat.format(rb.getString("UNHANDLED_EXCEPTION"), title));
   	    }
   	}
   	
   	messages.add( message );
    return ChartRenderer.generateMessageImage(this, messages, isError);
  }

  protected EmChartBeanContainer getChartImageAndDescription( EmChartImageMapBean imageMapBean, ServletContext servletContext, 
                                                              HttpServletRequest servletRequest) throws Exception
  {
	  return getChartImageAndDescription(  imageMapBean, servletContext, servletRequest, false );
  }

  // Builds the chart for the bean and renders its image
  protected EmChartBeanContainer getChartImageAndDescription( EmChartImageMapBean imageMapBean, ServletContext servletContext, 
                                   HttpServletRequest servletRequest, boolean bDynamicUpdate ) throws Exception
  {
    // re-initialize bound data sources on dynamic update
	if ( bDynamicUpdate && m_dataSourceBean instanceof EmChartBoundDataSourceBean ) {
	     if (s_log.isDebugEnabled()) {
          s_log.debug("*** in bDynamicUpdate calling initDataSource");
         } 
	     // The request is stored before the data source is reinitialized. getRenderingContext() is
	     // null once constructLayout has finished, so this request is the only request context the
	     // bean holds for the update.
	     setDynamicUpdateRequest(servletRequest);
         m_dataSourceBean.initDataSource(getRenderingContext());
    }
	
    // Requires a data source bean. A chart declared without any data source child fails here, and
    // the caller turns that into an error image.
    ChartDataSource dataSource = m_dataSourceBean.getChartDataSource();

    EMChart	    chart = null;

    // Falls back to the bean's own image map, so the render below fills it with areas.
    if( imageMapBean == null )
      imageMapBean = getImageMap();

    // Each branch builds the chart class for the type and applies its own settings. lineChart is
    // built as an EMBarChart with its type set to lineChart.
    if( getChartType().equals("barChart") || getChartType().equals("lineChart")) {
	    chart = new EMBarChart( dataSource );
		((EMBarChart)chart).setChartType(getChartType());
		// The locale captured during layout is preferred. Otherwise the client locale is read from
		// this request.
		if( getLocale() != null ) {
	        ( (EMBarChart)chart ).setLocale(getLocale());
    	}
		else {
		    s_log.warn("Locale does not set in first request");
            ( (EMBarChart)chart ).setLocale(NLSUtil.getClientLocale(servletRequest, 2));
        }
    }
    else if( getChartType().equals("pieChart") ) {
    	chart = new EMPieChart( dataSource );
        if( getLocale() != null ) {
        	( (EMPieChart)chart ).setLocale(getLocale());
        }
        else {
	        s_log.warn("Locale does not set in first request");
        	( (EMPieChart)chart ).setLocale(NLSUtil.getClientLocale(servletRequest, 2));
        }
    	((EMPieChart)chart).setSlicesAreColumns( getPieSlicesFromColumns() );
    	((EMPieChart)chart).setExternalLabel( getShowSlicePercentLabels(), getShowSliceValueLabels() );
    	((EMPieChart)chart).setPieLegendLabel ( getPieValuesInLegend() );
    	 ((EMPieChart)chart).setSliceColors(getPieSliceColors());
    	 ((EMPieChart)chart).setHideZeroSlices(getHideZeroSlices());
    	 ((EMPieChart)chart).setNumberFormat(getYAxisNumberFormat());
    }  
    else if ( getChartType().equals("timeSeriesChart") || getChartType().equals("timeSeriesBarChart") ) {
    	// Time series charts are bucketed by the Calendar field from getTimeGranularity, e.g.
    	// Calendar.HOUR by default.
    	chart = new EMTimeSeriesChart( dataSource, getTimeGranularity() );
    	
        if( getLocale() != null ) {
	        ( (EMTimeSeriesChart)chart ).setLocale(getLocale());
    	}
        else {
	        s_log.warn("Locale does not set in first request");
	        ( (EMTimeSeriesChart)chart ).setLocale(NLSUtil.getClientLocale(servletRequest, 2));
        }
        ((EMTimeSeriesChart)chart).setChartType(getChartType());
    	((EMTimeSeriesChart)chart).setShowKeyInLegend(getShowKeyInLegend());
        ((EMTimeSeriesChart)chart).setSubChartHeight(getSubChartHeight());
    	((EMTimeSeriesChart)chart).setImageMapBean( getImageMap() );
    	if ( getSeriesColorsAutomatic() != null && Boolean.valueOf(getSeriesColorsAutomatic()).booleanValue() ) {
    		((EMTimeSeriesChart)chart).setSeriesColorsAutomatic(true);
    	}

    	Date bandStart = null;
    	Date bandEnd = null;
        int borderRight = 0;

        
        // time band is markup on the time bucket image
    	Color bandColor = null;
    	Color bandEdgeColor = null;
    	// The dynamic selector supplies the highlighted band, its colors and its border. Without
    	// one, the band is null and the border 0.
    	if ( getTimeSelectorBean() != null ) {
    	    bandStart = getTimeSelectorBean().getSelectedStart();
    	    bandEnd = getTimeSelectorBean().getSelectedEnd();
    	    borderRight = getTimeSelectorBean().getBorderRight();
    	    bandColor = getTimeSelectorBean().getDynamicTimeSelectorColor();
    	    bandEdgeColor = getTimeSelectorBean().getDynamicTimeSelectorEdgeColor();
    	}

    	((EMTimeSeriesChart)chart).setTimeBand( bandStart, bandEnd );
    	((EMTimeSeriesChart)chart).setYAxisWidth( getYAxisWidth() );
    	// The selector's border is applied only when the legend layout has no right border of its
    	// own, that is for north, south and west internal legends.
    	if ( !hasXAxisRightBorder() ) {
           	((EMTimeSeriesChart)chart).setBorderRight(borderRight);
    	}
    	((EMTimeSeriesChart)chart).setTimeBandSliderColor(bandColor,bandEdgeColor);
    	 if ( getButtons() )
    		 ((EMTimeSeriesChart)chart).addButtons(getButtonImageMapItems());
    	if ( getTimeSelectorBean() != null )
    		((EMTimeSeriesChart)chart).setShowTimeSelector(true);

    	if ( getMinTimeDimension() != null ){
    		((EMTimeSeriesChart) chart).setMinDimension( getMinTimeDimension() );
    	}
    	
    	// With whole-axis label alignment, a 50 maximum bar width is set unless a bar width or bar
    	// width fraction is given.
    	if ( "wholeXAxis".equalsIgnoreCase(getTimeLabelAlignment()) ) {
    		((EMTimeSeriesChart)chart).setTimeLabelAlignmentWholeXAxis();
    		if ( getBarWidth() == null && getBarWidthFraction() == null )
    			((EMTimeSeriesChart)chart).setBarWidthMax("50");
    	}
    	
    	// Cumulative line fills disable zero series. Bar time series do not.
    	if ( getChartType().equals("timeSeriesChart") ) {
    		if ( "cumulative".equals(getFill()) )
    		    ((EMTimeSeriesChart)chart).setDisableZeroSeries(true);
    	}
	}
    else if ( getChartType().equals("timeSelector") && (this instanceof EmChartTimeSelectorBean) ) {
    	// A time selector chart is built only from an EmChartTimeSelectorBean. A plain bean with
    	// type timeSelector reaches the unknown-type exception.
    	EmChartTimeSelectorBean timeSelBean = (EmChartTimeSelectorBean)this;
	    chart = new EMTimeSelectorChart( timeSelBean );
	    ((EMTimeSelectorChart)chart).setInterval( timeSelBean.getInterval());
	    ((EMTimeSelectorChart)chart).setIntervalTimeSec( timeSelBean.getIntervalTimeSec());
	    ((EMTimeSelectorChart)chart).setDateRange((Date)timeSelBean.getXAxisMin(), (Date)timeSelBean.getXAxisMax());
	    ((EMTimeSelectorChart)chart).setNumBandsSelected( timeSelBean.getNumBandsSelected());
	    ((EMTimeSelectorChart)chart).setInterval( timeSelBean.getInterval() );
	    ((EMTimeSelectorChart)chart).setDest( timeSelBean.getSelectionDest() );
   	    ((EMTimeSelectorChart)chart).setDestType( timeSelBean.getSelectionDestType() );
   	    ((EMTimeSelectorChart)chart).setYAxisWidth( timeSelBean.getYAxisWidth() );
   	    ((EMTimeSelectorChart)chart).setSelectionAltText( timeSelBean.getSelectionAltText() );
   	    ((EMTimeSelectorChart)chart).setXAxisScrollDest( timeSelBean.getXAxisScrollDest() );
	    ((EMTimeSelectorChart)chart).setXAxisScrollDestType( timeSelBean.getXAxisScrollDestType() );
	    ((EMTimeSelectorChart)chart).setXAxisScrollPrev( timeSelBean.getXAxisScrollPrev() );
   	    ((EMTimeSelectorChart)chart).setXAxisScrollNext( timeSelBean.getXAxisScrollNext() );
   	    ((EMTimeSelectorChart)chart).setXAxisScrollPrevAltText( timeSelBean.getXAxisScrollPrevAltText() );
	    ((EMTimeSelectorChart)chart).setXAxisScrollNextAltText( timeSelBean.getXAxisScrollNextAltText() );
	    ((EMTimeSelectorChart)chart).setSelectionIndicator(timeSelBean.getSelectionIndicator());
	    ((EMTimeSelectorChart)chart).setBorderRight( timeSelBean.getBorderRight() );
	    ((EMTimeSelectorChart)chart).setYAxisLabel( timeSelBean.getYAxisLabel() );
	    ((EMTimeSelectorChart)chart).setTimeBandSliderColor( timeSelBean.getDynamicTimeSelectorColor(), timeSelBean.getDynamicTimeSelectorEdgeColor() );
	    ((EMTimeSelectorChart)chart).setShowBorder(timeSelBean.getShowBorder());
	  }
    else {
      throw new Exception( "Unknown chart type specified" + " [" + getChartType() + "]" );
    }

    // timeSeriesBarChart takes the bar settings too, so its EMTimeSeriesChart must be an
    // EMBarChart for these casts to succeed.
    if( getChartType().equals("barChart") || getChartType().equals("timeSeriesBarChart") ) {
		    ((EMBarChart)chart).setBarLabel(getBarLabelling() );
			((EMBarChart)chart).setBarWidth( getBarWidth() );
			((EMBarChart)chart).setBarWidthFraction( getBarWidthFraction() );
	    ((EMBarChart)chart).setStacked(getStacked());
    }

    if ( getSeriesSymbolsAutomatic() != null && Boolean.valueOf(getSeriesSymbolsAutomatic()).booleanValue() ) {
    	if ( chart instanceof EMBarChart )
    		((EMBarChart)chart).setSeriesSymbolsAutomatic(true);
    }
    
    // Reset so the chart assigns series colors from the start of the table. The external legend
    // resets it the same way.
    getChartColorTable().reset();
    chart.setChartColorTable( getChartColorTable() );
    
	chart.setSize(getWidth(),getHeight());
	
	if ( m_fontName != null ) {
        chart.setFontName( m_fontName );
	}
	
	// Horizontal maps to orientation 0 and every other value to 1.
	if( getOrientation().equals("horizontal") )
	    chart.setOrientation(0);
	else
		chart.setOrientation(1);
	
	chart.setBackgroundColor( getBackgroundColor() );
	chart.setShadowEffect( getShadowEffect() );
	chart.setShowXAxisLabels( getShowXAxisLabels() );
    // the title is rendered in the page header, not in the chart image
    chart.setTitle((String)null);
	// The remaining settings are copied from the bean, or from the resolved snapshot in image
	// servlet mode.
	chart.setLegendPosition( getLegendPosition() );
	chart.setLegendWidthFraction( getLegendWidthFraction() );
	chart.setLegendHeightFraction( getLegendHeightFraction() );
	chart.setChartFormat(getChartFormat());
	chart.setTextDataSourceClass( getTextDataSourceClass() );
	chart.setTextDataSourceMethod( getTextDataSourceMethod() );
	chart.setBorderTop( getBorderTop() );
	chart.setBorderWidth( getBorderWidth() );	
	
    // set the chart footnote when there is no data
    try {
      // Reads the data only to test for emptiness. A failure here is logged and image generation
      // continues without a footnote.
      Vector dataByKeys = getDataSource().getChartDataSource().getData(servletContext, servletRequest);

      if ( (dataByKeys == null || dataByKeys.size() == 0) && m_showNoDataMsg) {
        if ( m_locale == null )
          m_locale = NLSUtil.getClientLocale(servletRequest, 2);
        ChartText footnote = new ChartText(getNoDataMessage());
        String FootFontName = "SansSerif";
        // The footnote font is chosen from the locale: simplified and traditional Chinese compare
        // language and country, Japanese and Korean only the language. Anything else keeps
        // SansSerif at 12 points.
        Locale messageLocale = new Locale(m_locale.getLanguage(), m_locale.getCountry());
        // use a font that supports East Asian languages
       	if (Locale.SIMPLIFIED_CHINESE.equals(messageLocale)) {
       		FootFontName = "Albany WT SC";
		} else if (Locale.TRADITIONAL_CHINESE.equals(messageLocale)){
			FootFontName = "Albany WT TC";
		} else if (Locale.JAPANESE.getLanguage().equals(m_locale.getLanguage())){
			FootFontName = "Albany WT J";
		} else if (Locale.KOREAN.getLanguage().equals(m_locale.getLanguage())){
			FootFontName = "Albany WT K";
		}
      	
	Font defaultFont = new Font(FootFontName,
				    Font.PLAIN,
				    12);
	footnote.setFont(defaultFont);
	chart.setFootnote(footnote);
      }
    }
    catch ( Exception e ) {
      s_log.error( e );
    }

    // The time band tip is drawn as hidden SVG rect and text elements. The script's mouse handlers
    // move and show them.
    if ( getTimebandTip() != null )
    {
        Font f = new Font("Dialog",Font.PLAIN,12);
    	Font lf = new Font( f.getFamily(m_locale), Font.PLAIN, 12);
    	BufferedImage bi = new BufferedImage(100, 100, BufferedImage.TYPE_BYTE_INDEXED);
	SVGGraphics svgG;
        Graphics2D g2 = bi.createGraphics();
        svgG = new SVGGraphics();
        svgG.setGraphicsBuffer(g2);
        svgG.setFont(lf);
        FontMetrics fm = svgG.getFontMetrics();
        // Width is the measured text width plus 24, so a 100-pixel tip gives a 124-wide box.
        double width = fm.getStringBounds(getTimebandTip(),g2).getWidth() + 24;

        if ( m_locale != null && (m_locale.getLanguage().equals("zh") || m_locale.getLanguage().equals("ja") || m_locale.getLanguage().equals("ko")) ) {
        	// For zh, ja or ko the width is scaled, e.g. 124 * 1.3 = 161.2.
        	width *= 1.3;
        }

        String elementString = "\n<rect id=\"tip_box\" x=\"0\" y=\"0\" width=\"" + width + "\" height=\"20\" "+
                "style=\"stroke:none; fill: #FFFF33; fill-opacity:.5; visibility:hidden\"/>\n" +
                "<text id=\"tip_message\" x=\"0\" y=\"0\" xml:space=\"preserve\" style=\"fill:#000000; font-size:12; font-weight:normal; font-family:Dialog; visibility:hidden;\">"
                 +   getTimebandTip() + "</text>\n";
        chart.setAdditionalSvgElements(elementString);
    }
    chart.setSvgDynamicUpdate(bDynamicUpdate);
    
    // The marker is passed only on refresh requests of beans that asked for their JavaScript
    // method to be called. Otherwise no marker is set.
    if ( m_invokeDynamicUpdateMethod && bDynamicUpdate ) {
    	chart.setSvgDynamicUpdateMethodKey(m_dynamicUpdateKey);
    }
    else {
    	chart.setSvgDynamicUpdateMethodKey(null);
    }
    
    // The bundle is loaded for the captured locale, or for the request's client locale when none
    // was captured.
    ResourceBundle rb =  ResourceBundle.getBundle(ChartMsg.class.getName(),
        m_locale != null ? m_locale : NLSUtil.getClientLocale(servletRequest, 2) );

    if ( getLabeledThresholdValue() != null )
    	chart.addLabeledThreshold(getLabeledThresholdText(), getLabeledThresholdValue());
	 
    // Threshold lines take their labels from bundle entries "5006" and "5007" and their colors
    // from named entries in the color table. Thresholds are then left out of the legend.
    if ( getWarningThreshold() != null ) {
       Double d = getWarningThreshold();
       chart.addThresholdLine( rb.getString("5006"), d.doubleValue(), ChartColorTable.getColorFromString("warningLineColor"), _sLINE_THICKNESS, "warningThreshold" );
       chart.disableThresholdsInLegend();
    }

    if ( getCriticalThreshold() != null ) {
       Double d = getCriticalThreshold();
       chart.addThresholdLine( rb.getString("5007"), d.doubleValue(), ChartColorTable.getColorFromString("criticalLineColor"), _sLINE_THICKNESS, "criticalThreshold" );
       chart.disableThresholdsInLegend();
    }
	 
    boolean maxInternal = false;
  	boolean minInternal = false;
  	
    // scale the y-axis so that threshold lines are visible
     if ( chart instanceof EMBarChart && getWarningThreshold() != null && getCriticalThreshold() != null ) {

       // The y axis is stretched past both thresholds only on a side the user left unset. Warning
       // 80 and critical 90 give a max of 90 + (90 - 80) = 100. Warning 50 and critical 20 give a
       // min of 20 - 30 = -10, clamped to 0 because the critical value is not negative.
       double w = getWarningThreshold().doubleValue();
       double c = getCriticalThreshold().doubleValue();

       if (c > w && getAxisMax() == null)
       {
    	 ((EMBarChart) chart).setAxisExtents(null, Double.toString(c + (c - w)));
    	 maxInternal = true;
       }
       else if (c < w && getAxisMin() == null)
       {
    	 double minCandidate = c - (w - c);
    	 if (c >= 0 && minCandidate < 0)
    		 minCandidate = 0;
    	 ((EMBarChart)chart).setAxisExtents(Double.toString(minCandidate), null);
    	 minInternal = true;
       }
     }
     else if ( chart instanceof EMBarChart && getWarningThreshold() != null && getAxisMax() == null ) {
       ((EMBarChart)chart).setAxisExtents(null, Double.toString(getWarningThreshold().doubleValue() * 1.1));
       // With only one threshold, the max becomes 1.1 times it, e.g. a warning of 80 gives roughly
       // 88.
       maxInternal = true;
     }
     else if ( chart instanceof EMBarChart && getCriticalThreshold() != null && getAxisMax() == null ) {
    	((EMBarChart)chart).setAxisExtents(null, Double.toString(getCriticalThreshold().doubleValue() * 1.1));
    	maxInternal = true;
     }

     // User axis bounds are applied only on a side the threshold logic left alone, so a user-set
     // max is never replaced.
     if( chart instanceof EMBarChart) {
    	 if ( !maxInternal )
            ((EMBarChart)chart).setAxisExtents(null, getAxisMax());
    	 if ( !minInternal )
            ((EMBarChart)chart).setAxisExtents(getAxisMin(), null);
    	 
         ((EMBarChart)chart).setYAxisExtents2( getYAxisMin2(), getYAxisMax2() );
         ((EMBarChart)chart).setXAxisExtents(getXAxisMin(), getXAxisMax());
         ((EMBarChart)chart).setXAxisLabel(getXAxisLabel() );
         ((EMBarChart)chart).setYAxisLabel(getYAxisLabel() );
         ((EMBarChart)chart).setYAxisLabel2(getYAxisLabel2() );
         ((EMBarChart)chart).setYAxisVisible(getYAxisVisible() );
         ((EMBarChart)chart).setYAxisPrefix(getYAxisPrefix() );
         ((EMBarChart)chart).setYAxisSuffix(getYAxisSuffix() );
         ((EMBarChart)chart).setYAxisNumberFormat(getYAxisNumberFormat() );
         ((EMBarChart)chart).setYAxisLabelIncrement( getYAxisLabelIncrement() );
         ((EMBarChart)chart).setYAxisPrefix2(getYAxisPrefix2() );
         ((EMBarChart)chart).setYAxisSuffix2(getYAxisSuffix2() );
         ((EMBarChart)chart).setYAxisNumberFormat2(getYAxisNumberFormat2() );
         ((EMBarChart)chart).setYAxisLabelIncrement2( getYAxisLabelIncrement2() );
         ((EMBarChart)chart).setXAxisNumberFormat( getXAxisNumberFormat() );
         ((EMBarChart)chart).setFill(getFill());
     }

    // Boolean.valueOf treats "external" and any other non-"true" value as false, so an external
    // legend also removes the legend drawn inside the image.
    if ( getLegendVisible() != null && !Boolean.valueOf(getLegendVisible()).booleanValue() )
    	chart.setDisableLegend();
    
    // legend font as hyperlink    
    if ( imageMapBean != null ) {
      // The legend is drawn as links when at least one legend item has a destination. The loop
      // stops at the first such item.
      EmChartImageMapDataSource imageMapDataSource = imageMapBean.getResolvedImageMapDataSource();
      if ( imageMapDataSource != null && imageMapDataSource.getLegendItems() != null )
      {
          boolean bShow = false;
          EmChartImageMapItem[] legend = imageMapDataSource.getLegendItems();

          for ( int i=0; i<legend.length; i++) {
        	  if ( legend[i] != null ) {

      		    if ( legend[i].getDestination() != null )
	                bShow = true;

        	    if ( bShow == true ) break;
        	  }
      	  }

          if ( bShow )
        	  chart.setLegendFontAsLink();
      }

      // Pie charts draw their legend as links whenever data items exist, since slices and legend
      // share the items.
      if (imageMapDataSource != null && imageMapDataSource.getDataItems() != null 
          && getChartType().equals("pieChart")) {
            chart.setLegendFontAsLink();
      }

      if (imageMapDataSource != null && imageMapDataSource.getAxisItems() != null) {
            chart.setXAxisFontAsLink();
      }
    }
    // Annotations are applied only to timeSeriesChart and lineChart, through the EMBarChart cast.
    if (getAnnotationBean() != null && 
    		(getChartType().equals("timeSeriesChart") || getChartType().equals("lineChart") ) )  {
    	((EMBarChart)chart).setAnnotations(getAnnotationBean().getAnnotations());
    }
    chart.setPdaDisplay( getPdaDisplay() );
    chart.setSvgHighlightLegend( getSvgHighlightLegend() );
    chart.setSvgWidth(getSvgWidth());
    chart.setSvgHeight(getSvgHeight());
    
    // The script is attached only on the first render. Refresh responses replace only the
    // graphics, so the script already in the page keeps running.
    if ( !bDynamicUpdate ) {
    	chart.setSvgScriptText(getSvgScriptText( servletRequest, getSvgChartId() ));
    }
    chart.setSvgChartId(getSvgChartId());
    
    // Stored before rendering, so layout code can read legend entries and borders even if
    // rendering then fails.
    setChart( chart );
    
    ChartRenderer renderer = chart.getRenderer();

    ByteArrayOutputStream chartImage = null;
    try {
    	// With an image map, the renderer fills the map and the bytes are taken from the map bean.
    	// Otherwise the renderer returns them directly.
    	if ( imageMapBean == null ) {
           chartImage = renderer.getChartImage(servletContext, servletRequest);
    	}
    	else {    	
    		renderer.getImageMap(imageMapBean, servletContext, servletRequest);
    		chartImage = imageMapBean.getChartImage();
    	}
    	chartImage.flush();
    }
    finally
    {

    	// Runs whether or not rendering succeeded.
    	chart.debugState();
    }
    
    EmChartBeanContainer result = new EmChartBeanContainer();
    result._image = chartImage;
    result._chart = chart;
    
    return( result );
  }

  protected String getFontName() {
  	return m_fontName;
  }
  
  protected void setFontName( String font ) {
	  m_fontName = font;
  }
	  
  public Locale getLocale() {
      return m_locale;
  }
  
  public void setLocale( Locale locale ) {
	  m_locale = locale;
  }
  
  
  /**
   * Returns the first family listed in the DefaultServerFontFamily style that GraphicsUtils
   * accepts as a font name, or null when none is usable.
   */
  private String getBrowserSpecifiedFont( RenderingContext context )
  {
   StyleMap styleMap =
  (StyleMap)context.getProperty("http://xmlns.oracle.com/uix/style", StyleConstants.STYLE_MAP_PROPERTY);
   Style style = styleMap.getStyleByName(context.getStyleContext(), "DefaultServerFontFamily");
   ImmutableArray fontFamilies = (ImmutableArray)style.getParsedProperty(Style.FONT_FAMILIES_KEY);
   String fontName = null;
   for (int i=0; i<fontFamilies.size(); i++) {
     fontName = (String)fontFamilies.get(i);
     if (GraphicsUtils.isFontName(null, fontName)) {
       break;
     }
     fontName = null;
   }
   return fontName;
  }
  
  /**
   * Writes an emChart element with the chart's descriptive attributes and whether data is
   * available, followed by the chart's own XML. The stream is flushed and closed at the end.
   */
  protected void getDetailedChartDescription( EMChart chart, OutputStream out ) throws Exception
  {
    XmlPrintWriter pw = new XmlPrintWriter( out, true );

    // The text data source must be set up before the chart prints itself below.
    chart.initTextDataSource(this);

    pw.print("<");
    pw.print("emChart");
    pw.printAttr("title", getTitle());
    pw.printAttr("subtitle", getSubtitle());
    pw.printAttr("chartType", getChartType());
    pw.printAttr("orientation", getOrientation());
    pw.printAttr("shortHelp", getShortHelp());
    pw.printAttr("helpLink", getHelpLink());
    pw.printAttr("destination", getDestination());
    pw.printAttr("dataAvailable", chart.isDataAvailable(null, null));
    pw.print(">");
    pw.printXml(chart);
    pw.endTag("emChart");
    pw.flush();
    pw.close();
    
  }
  
  /**
   * Parses a description file written by getDetailedChartDescription into a dictionary for the
   * locale. It returns null on any failure.
   */
  protected static DictionaryData readDetailedChartDescription( String descFilename, Locale locale )
  {
	 ReaderFactory    rdrFactory = null;
     XMLReader        rdr = null;
     FileInputStream  fis = null;

  	 try
     {
  	   EmChartBeanContentHandler handler = new EmChartBeanContentHandler(locale);
   	   rdrFactory = ReaderFactory.instance();
  	   rdr = (XMLReader)rdrFactory.getReader();
       rdr.setContentHandler(handler);
       rdr.setErrorHandler(handler);
       fis = new FileInputStream( descFilename );
       InputSource is = new InputSource( fis );
       rdr.parse( is );
       return(handler.getChartDescTable());
     }
     catch ( Exception e ) {
       s_log.error("EmChartBean.readDetailedChartDescription: EXCEPTION = " + e.toString(), e);
       return null;
     }
     finally {
        try {
          // The pooled reader goes back to its factory even when parsing failed.
          if ( rdr != null )
    	     rdrFactory.returnReader(rdr);
          if ( fis != null )
    	     fis.close();
        }
        catch ( Exception e ) {
            // nothing to do
        }
     }
  }
  
  /**
   * Used by the text description page. It reads the beanId page property, asks the chart cache for
   * the matching "_desc.xml" file and parses it. Any failure gives null.
   */
  public static DataObject getChartDataTable( RenderingContext context, String ns, String name )
  {
    Locale locale = null;

    try {
       BajaRenderingContext.getBajaContext(context);

       locale = NLSUtil.getClientLocale(EmChartUtils.getServletRequest(context));

       Page page = BajaRenderingContext.getPage(context);

       String beanId = (String)page.getProperty("beanId");

       EmChartCacheManager chartCacheMgr =
                    (EmChartCacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.chart.EmChartCacheManager");

 	   String descFilename = chartCacheMgr.getCacheChartFilename(beanId, "_desc.xml");
 	  
       DictionaryData chartDescTable = readDetailedChartDescription( descFilename, locale );
       return chartDescTable;
    }
    catch ( Exception e ) {
    	return null;
    }
  }

/**
 * Returns the bean id without its format extension, e.g. "abc.png" gives "abc". A null id gives an
 * empty string.
 */
public String getSvgChartId() {
	// the bean id without the format extension
	String chartId = getBeanId();
	if ( chartId == null ) {
		return "";
	}	
	int idx = chartId.indexOf(".");
	// Only a dot after the first character is cut, so an id starting with a dot is kept whole.
	if ( idx > 0 )
		chartId = chartId.substring(0, idx);
	return chartId;
}
  
  /**
   * Builds the SVG filter and ECMAScript block embedded in the chart. Every function name ends
   * with the chart id, so several charts can share one page. It returns null when no feature needs
   * a script.
   */
  protected String getSvgScriptText( HttpServletRequest servletRequest, String chartId)
  {
	boolean bSvgUpdate = true;
	
	String tipText = getTimebandTip();	
	
    if ( getSvgUpdateFrequency() == null || getSvgUpdateFrequency().length() == 0 ) 
    	bSvgUpdate = false;

    boolean bTimeSelector = false;  
    if ( getTimeSelectorBean() != null && getTimeSelectorBean().getSelectionDest() != null
    		&& getTimeSelectorBean().getSelectionDestType() != null )  {
    	bTimeSelector = true;
    }
    
    boolean bHighlightLegend = isSvgHighlightLegend();
    
    // With no auto-update, no selectable time band and no legend highlighting, only buttons need a
    // script: a minimal init and setFillColor.
    if ( !bSvgUpdate && !bTimeSelector && !bHighlightLegend ) {
    	if ( getButtons() ) {
        	return "<script type=\"text/ecmascript\">\n" +
                	"    <![CDATA[\n" +
                    "\n" +
                    "\n" +
                    "function init_" + chartId + "(evt) {\n" +
                    "   svgDoc = evt.getTarget() != null ? evt.getTarget().getOwnerDocument() : null;\n" +
                    " }\n" +
                    "\n" +
                    " function setFillColor(id, color) {\n" +
                    "  var obj = svgDoc.getElementById(id);\n" +
                    "  if (obj) {\n" +
                    "    var style = obj.getStyle();\n" +
                    "    style.setProperty('Fill', color);\n" +
                    "  }\n" +
                    " }\n" +
                    "\n" +
                    "    ]]>\n" +
                    "  </script>\n";
    	}
    	else
    		return null;
    }
    
    // global variables
    int updateFrequencyMS = 100000000;
    // The frequency is given in seconds, e.g. "30" gives 30000 ms. A non-numeric value throws
    // NumberFormatException.
    if ( bSvgUpdate ) {
        String str = getSvgUpdateFrequency();
        int updateFrequency = Integer.parseInt(str);
        updateFrequencyMS = updateFrequency*1000;
    }
    // Only an initial capacity for the buffer: 2000 base, plus 4000 for updates, 2000 for legend
    // highlighting and 15000 for the time selector.
    int estBuffSize = 2000; // global variables, mouse functions, and update function if there is one
    if ( bSvgUpdate ) 
    	estBuffSize += 4000;
    if ( bHighlightLegend )
    	estBuffSize += 2000;
    if ( bTimeSelector )
    	estBuffSize += 15000;
    StringBuffer buff = new StringBuffer(estBuffSize);

    // include filters
    if ( bHighlightLegend ) {
        // The drop-shadow filter is emitted only for legend highlighting, where setCurveFilter can
        // apply it to a curve.
        buff.append(" <filter id=\"drop-shadow\">\n");
        buff.append("    <feGaussianBlur in=\"SourceAlpha\" stdDeviation=\"2\" result=\"blur\"/>\n");
        buff.append("    <feOffset in=\"blur\" dx=\"1\" dy=\"2\" result=\"offsetBlur\"/>\n");
        buff.append("    <feMerge>\n");
        buff.append("       <feMergeNode in=\"offsetBlur\"/>\n");
        buff.append("       <feMergeNode in=\"SourceGraphic\"/>\n");
        buff.append("    </feMerge>\n");
        buff.append(" </filter>\n");
        buff.append("\n");
        buff.append("\n");
    }
    
    buff.append("<script type=\"text/ecmascript\"> \n");
    buff.append("<![CDATA[\n");
    buff.append("var svgDoc = null;\n");
    if ( bSvgUpdate )
    	buff.append("var interval = " + updateFrequencyMS + ";\n");
    buff.append("var doc;\n");
    buff.append("var docEvt;\n");
    if ( bTimeSelector ) {
        buff.append("var dx;\n");
        buff.append("var hilight;\n");
        buff.append("var hilightRectNodelist;\n");
        buff.append("var hilightLineNodeList;\n");
        buff.append("var xBg;\n");
        buff.append("var yBg;\n");
        buff.append("var hBg;\n");
        buff.append("var wBg;\n");
        buff.append("var dragActive;\n");
        buff.append("var minX;\n");
        buff.append("var maxX;\n");
        buff.append("var minValue;\n");
        buff.append("var maxValue;\n");
        buff.append("var nodelist;\n");
        buff.append("var axisline;\n");
        buff.append("var milliScale;\n");
        buff.append("var milliScaleStart;\n");
        buff.append("var milliScaleEnd;\n");
        buff.append("\n");
        if (tipText != null) {
        	buff.append("var tipMessageNode;\n");
        	buff.append("var tipBoxNode;\n");
            buff.append("var tipSwitch;\n");
            buff.append("var lastTipX;\n");
            buff.append("var lastTipY;\n");
     }
    }
    // init_ stores the SVG document in svgDoc and the event target's document in doc. It starts
    // the refresh timer and picker setup when those features are on.
    buff.append(" function init_"+ chartId + "(evt) \n");
    buff.append("{\n");
    buff.append("   // set up the variables we will use throughout...\n");
    // Uses window.svgDocument when the host provides it, otherwise the document owning the event
    // target.
    buff.append("  if (!window.svgDocument) \n");
    buff.append("      svgDoc = evt.target.ownerDocument;\n");
    buff.append("  else\n");
    buff.append("      svgDoc = svgDocument;\n");
    buff.append("  doc = evt.getTarget() != null ? evt.getTarget().getOwnerDocument() : null;\n");
    buff.append("  docEvt = evt.getTarget();\n");

    // The refresh is scheduled only when getSVGViewerVersion exists, and update_ is installed as
    // the completion handler of the URL callback.
    if ( bSvgUpdate ) {
      buff.append("  if (window.getSVGViewerVersion != null)\n");
      buff.append("  {\n");
      buff.append("      window.setTimeout('window.refresh_" + chartId + "()', interval);\n");
      buff.append("\n");
      buff.append("      url_callback_" + chartId + ".prototype.operationComplete = update_" + chartId + ";\n");
      buff.append(" \n");
      buff.append("  }\n");
    }
    if ( bTimeSelector )
        buff.append("   init_picker_" + chartId + "();\n");
    buff.append(" }\n");
    if ( bTimeSelector ) {
        // init_picker_ reads the band group cb_timeband, the hidden timeaxisdimensions rect, the
        // background bounds and the axis line ends. It also computes the band's current left and
        // right x.
        buff.append("function init_picker_" + chartId + "() \n");
        buff.append("{ \n");
        buff.append("   dragActive = false;\n");
        buff.append("   if (doc != null) {\n");
        buff.append("     hilight = doc.getElementById(\"cb_timeband\");\n");
        buff.append("     if (!hilight)\n");
        buff.append("       return;\n");
        if (tipText != null) {
        	buff.append("     tipMessageNode = doc.getElementById(\"tip_message\");\n");
        	buff.append("     tipBoxNode = doc.getElementById(\"tip_box\");\n");
        	buff.append("     hilight.setAttribute(\"onmouseover\", \"mouseover_listener_" + chartId + "(evt)\");\n");
        	buff.append("     hilight.setAttribute(\"onmouseout\", \"mouseout_listener_" + chartId + "(evt)\");\n");
        	buff.append(" if (tipBoxNode != null) { \n");
        	buff.append("     tipBoxNode.setAttribute(\"onmouseout\", \"mouseout_listener_" + chartId + "(evt)\");\n");
        	buff.append("}\n");
        	buff.append(" if (tipMessageNode != null) { \n");
        	buff.append("     tipMessageNode.setAttribute(\"onmouseout\", \"mouseout_listener_" + chartId + "(evt)\");\n");
        	buff.append("}\n");
        	buff.append("     \n");
        }
        buff.append("     \n");
        buff.append("     hilightRectNodelist = hilight.getElementsByTagName(\"rect\");\n");
        buff.append("     hilightLineNodeList = hilight.getElementsByTagName(\"line\");\n");
        buff.append("     \n");
        // The timeaxisdimensions rect carries the start time in its width attribute and the end
        // time in its height attribute. It also serves as the mouse capture surface during a drag.
        buff.append("     milliScale = doc.getElementById(\"timeaxisdimensions\");\n");
        buff.append("     var style = milliScale.getStyle();\n");
        buff.append("     style.setProperty('fill', '#ffffff');\n");
        buff.append("     style.setProperty('fill-opacity', '0');\n");
        buff.append("     style.setProperty('visibility', 'hidden');\n");        
        buff.append("     milliScale.setAttribute(\"onmousemove\", \"mousemove_listener_" + chartId + "(evt)\");\n");
        buff.append("     milliScale.setAttribute(\"onmouseup\", \"mouseup_listener_" + chartId + "(evt)\");\n");
        // Parking the capture rect at -100000 and hiding it keeps it from blocking clicks until a
        // drag makes it visible.
        buff.append("     milliScale.setAttribute(\"x\", \"-100000\");\n");
        buff.append("     milliScale.setAttribute(\"y\", \"-100000\");\n");
        buff.append("     milliScaleStart = milliScale.getAttribute(\"width\");\n");
        buff.append("     milliScaleEnd = milliScale.getAttribute(\"height\");\n");
        buff.append("     \n");
        // Only the first background rect is used. Setting i to the list length ends the loop after
        // it.
        buff.append("     var background = doc.getElementById(\"cb_background\");\n");
        buff.append("     nodelist = background.getElementsByTagName(\"rect\");\n");
        buff.append("     for (i=0;(i < nodelist.length);i++) {\n");
        buff.append("       var tmpnode = nodelist.item(i);\n");
        buff.append("       if (tmpnode) {\n");
        buff.append("         xBg = tmpnode.getAttribute(\"x\");\n");
        buff.append("         yBg = tmpnode.getAttribute(\"y\");\n");
        buff.append("         wBg = tmpnode.getAttribute(\"width\");\n");
        buff.append("         hBg = tmpnode.getAttribute(\"height\");\n");
        buff.append("         i = nodelist.length; \n");
        buff.append("       }\n");
        buff.append("     }\n");
        buff.append("     \n");
        buff.append("     hilight.setAttribute(\"onmousedown\", \"mousedown_listener_" + chartId + "(evt)\");\n");
        buff.append("     \n");
        // The first rendered line of the axis gives minValue and maxValue, the x range the band
        // may move within.
        buff.append("     axisline = doc.getElementById(\"cb_axisline\");\n");
        buff.append("     nodelist = axisline.getChildNodes();\n");
        buff.append("     for (i=0;(i < nodelist.length);i++) {\n");
        buff.append("       node = nodelist.item(i);\n");
        buff.append("       if (node.viewportElement) {\n");
        buff.append("         minValue = node.getAttribute(\"x1\");\n");
        buff.append("         maxValue = node.getAttribute(\"x2\");\n");
        buff.append("         i = nodelist.length;\n");
        buff.append("       }\n");
        buff.append("     }\n");
        // minX starts at 900 and maxX at -1, so the scan over the band's rects finds their
        // smallest left and largest right edge.
        buff.append("     minX = 900;\n");
        buff.append("     maxX = -1;\n");
        buff.append("     var x;\n");
        buff.append("     var nodelist;\n");
        buff.append("     var node;\n");
        buff.append("     nodelist = hilight.getElementsByTagName(\"rect\");\n");
        buff.append("     for (i=0;(i < nodelist.length);i++) {\n");
        buff.append("       node = nodelist.item(i);\n");
        buff.append("       if (node.viewportElement) {\n");
        buff.append("          x = Number(node.getAttribute(\"x\"));\n");
        buff.append("          if (x < minX)\n");
        buff.append("            minX = x;\n");
        buff.append("          x = x + Number(node.getAttribute(\"width\"));\n");
        buff.append("          if (x > maxX)\n");
        buff.append("            maxX = x;\n");
        buff.append("       }\n");
        buff.append("     }\n");
        buff.append("  }\n");
        buff.append("}\n\n");
        buff.append("function set_style_" + chartId + "(id, property, value)\n");
        buff.append("{\n");    
        buff.append("  var obj = svgDoc.getElementById(id)\n");
        buff.append("  if (obj) {\n");
        buff.append("    var style = obj.getStyle();\n");
        buff.append("    style.setProperty(property, value);\n");
        buff.append("  }\n");
        buff.append("}\n");
        buff.append("\n");
        buff.append("\n");
        buff.append("\n");
        buff.append("\n");
        // Starts a drag at the pointer x and shows the capture rect, so the move and up events
        // reach the handlers.
        buff.append("function mousedown_listener_" + chartId + "(evt) \n");
        buff.append("{ \n");
        buff.append("   \n");
        buff.append("   dx = evt.clientX;\n");
        buff.append("   dragActive = true;\n");
        buff.append("   set_style_" + chartId + "('timeaxisdimensions', 'visibility', 'visible');\n");
        buff.append("}  \n");
        buff.append("\n");
        buff.append("\n");
        
        if (tipText != null) {
	        // Shows the tip only once per entry, ignoring moves between the band and the tip
	        // itself.
	        buff.append("function mouseover_listener_" + chartId + "(evt) \n");
	        buff.append("{ \n");
	        buff.append("   if (!tipSwitch) {\n");
	        buff.append("           if (evt.relatedTarget == hilight || evt.relatedTarget == tipBoxNode || evt.relatedTarget == tipMessageNode )");
	        buff.append("return;\n");
	        buff.append("           var boxwidth = tipBoxNode.getAttribute(\"width\");\n");
	        // The tip goes left of the pointer by its width, or right when too close to the left
	        // edge. For a 124-wide box at x 300, the text lands at 191 and the box at 183.
	        buff.append("           var xoffset = 15 - boxwidth;\n"); 
	        buff.append("           if (evt.clientX < boxwidth) xoffset = 20;\n"); 
	        buff.append("           var yoffset = -10\n"); 
	        buff.append("           if (evt.clientY < 20) yoffset = 30;\n"); 
	        buff.append("       tipMessageNode.setAttribute(\"x\", evt.clientX + xoffset);\n"); 
	        buff.append("       tipMessageNode.setAttribute(\"y\", evt.clientY + yoffset);\n"); 
	        buff.append("       tipMessageNode.getStyle().setProperty('visibility', 'visible');\n");
	        buff.append("       tipBoxNode.setAttribute(\"x\",  evt.clientX + xoffset - 8);\n"); 
	        buff.append("       tipBoxNode.setAttribute(\"y\", evt.clientY + yoffset - 12);\n"); 
	        buff.append("       tipBoxNode.getStyle().setProperty('visibility', 'visible');\n");
	        buff.append("       tipSwitch = true;\n");
	        buff.append("    }  \n");
	        buff.append("}  \n");
	        buff.append("\n");
	        buff.append("\n");
	        // Hides the tip unless the pointer moved to the band, the tip, or one of the band's
	        // rects or lines.
	        buff.append("function mouseout_listener_" + chartId + "(evt) \n");
	        buff.append("{ \n");
	        buff.append("     if (tipSwitch) {\n");
	        buff.append("            var target = evt.relatedTarget;\n");
	        buff.append("            var curTarget = evt.getTarget();\n");
	        buff.append("         if (target == hilight || target == tipBoxNode || target == tipMessageNode) return;\n");
	        buff.append("     for (i=0;(i < hilightRectNodelist.length);i++) {\n");
	        buff.append("       node = hilightRectNodelist.item(i);\n");
	        buff.append("       if (node == target) return;\n");
	        buff.append("     }\n");
	        buff.append("     for (i=0;(i < hilightLineNodeList.length);i++) {\n");
	        buff.append("       node = hilightLineNodeList.item(i);\n");
	        buff.append("       if (node == target) return;\n");
	        buff.append("     }\n");
	        buff.append("         tipMessageNode.getStyle().setProperty('visibility', 'hidden');\n");	        
	        buff.append("         tipBoxNode.getStyle().setProperty('visibility', 'hidden');\n");
	        buff.append("         tipSwitch = false;\n");
	        buff.append("      }\n");
	        buff.append("}\n");
	        buff.append("\n");
	        buff.append("\n");
        }
        
        // Ending a drag converts the band position into times, sends them on, and hides the
        // capture rect again.
        buff.append("function mouseup_listener_" + chartId + "(evt)\n");
        buff.append("{" );
        buff.append("   \n");
        buff.append("   set_start_end_" + chartId + "();\n");
        buff.append("   dragActive = false;\n");
        buff.append("   set_style_" + chartId + "('timeaxisdimensions', 'visibility', 'hidden');\n");
        buff.append("}\n");
        buff.append("\n");
        // Drag moves outside the background rect are ignored.
        buff.append("function mousemove_listener_" + chartId + "(evt)\n");
        buff.append("{\n");
        buff.append("   \n");
        buff.append("   evt.stopPropagation();\n");
        buff.append("   \n");
        buff.append("   // alternatively we could set the corresponding attributes:\n");
        buff.append("   // (slower method)\n");
        buff.append("   if (dragActive) {\n");
        buff.append("     \n");
        buff.append("     if (evt.clientX < Number(xBg) || evt.clientX > (Number(xBg) + Number(wBg)) ||\n");
        buff.append("         evt.clientY < Number(yBg) || evt.clientY > (Number(yBg) + Number(hBg)))\n");
        buff.append("     {\n");
        buff.append("       return;\n");
        buff.append("     }\n");
        buff.append("     \n");
        // Pointer movement is divided by the current zoom, so the band moves in document units.
        buff.append("     var curZoom = docEvt.getOwnerDocument().getDocumentElement().currentScale;\n");
        buff.append("     var moveX = (dx - evt.clientX)/curZoom;\n");
        buff.append("     dx = evt.clientX;\n");
        buff.append("     \n");
        buff.append("     var newMinX = minX - moveX;\n");
        buff.append("     var newMaxX = maxX - moveX;\n");
        buff.append("     \n");
        // The band is clamped to the axis range. With minX 120, minValue 100 and a 30-unit move
        // left, the move is cut to 20 and minX becomes 100.
        buff.append("     if (newMinX < minValue) {\n");
        buff.append("       moveX = minX - minValue;\n");
        buff.append("       newMinX = minValue;\n");
        buff.append("       newMaxX = maxX - moveX;\n");
        buff.append("     }\n");
        buff.append("     \n");
        buff.append("     if (newMaxX > maxValue) {\n");
        buff.append("       moveX = maxX - maxValue;\n");
        buff.append("       newMinX = minX - moveX;\n");
        buff.append("       newMaxX = maxValue;\n");
        buff.append("     }\n");
        buff.append("     \n");
        buff.append("     minX = newMinX;\n");
        buff.append("     maxX = newMaxX;\n");
        buff.append("     \n");
        buff.append("     var node;\n");
        buff.append("     var x;\n");
        buff.append("     for (i=0;(i < hilightRectNodelist.length);i++) {\n");
        buff.append("       node = hilightRectNodelist.item(i);\n");
        buff.append("       if (node.viewportElement) {\n");
        buff.append("         x = node.getAttribute(\"x\");\n");
        buff.append("         x = x - moveX;\n");
        buff.append("         node.setAttribute(\"x\", x);\n");
        buff.append("       }\n");
        buff.append("     }\n");
        buff.append("     for (i=0;(i < hilightLineNodeList.length);i++) {\n");
        buff.append("       node = hilightLineNodeList.item(i);\n");
        buff.append("       if (node.viewportElement) {\n");
        buff.append("         x = node.getAttribute(\"x1\");\n");
        buff.append("         x = x - moveX;\n");
        buff.append("         node.setAttribute(\"x1\", x);\n");
        buff.append("         x = node.getAttribute(\"x2\");\n");
        buff.append("         x = x - moveX;\n");
        buff.append("         node.setAttribute(\"x2\", x);\n");
        buff.append("       }\n");
        buff.append("     }\n");
        buff.append("   }\n");
        buff.append("}\n");
        buff.append("\n");
        buff.append("function set_start_end_" + chartId + "()\n");
        buff.append("{\n");
        buff.append("   // not accounting for negatives on any scale...\n");
        buff.append("   var milliScaleStart = milliScale.getAttribute(\"width\");\n");
        buff.append("   var milliScaleEnd = milliScale.getAttribute(\"height\");\n");
        // Maps the band's edges linearly onto the time range. With axis 100..500, minX 200, and
        // times 1000..5000, the start is 0.25 * 4000 + 1000 = 2000.
        buff.append("   var fraction = (minX - minValue) / (maxValue - minValue);\n");
        buff.append("   var newstartdate = Number((fraction * (milliScaleEnd - milliScaleStart))) + Number(milliScaleStart);\n");
        buff.append("   fraction = (maxX - minValue) / (maxValue - minValue);\n");
        buff.append("   var newenddate = Number((fraction * (milliScaleEnd - milliScaleStart))) + Number(milliScaleStart);\n");
        buff.append("   // protect against inverted dates \n");
        buff.append("   if (newstartdate > newenddate)\n");
        buff.append("   {\n");
        buff.append("     var tmpdate = newstartdate;\n");
        buff.append("     newstartdate = newenddate;\n");
        buff.append("     newenddate = tmpdate;\n");
        buff.append("   }\n");
        // A JavaScript destination is called with -1, the start and the end through browserEval.
        // Otherwise the browser navigates to the destination with tbsi, tbsvs and tbsve
        // parameters.
        if ( getTimeSelectorBean().getSelectionDestType().equals("JavaScript") ) {
            buff.append("   \n");
            buff.append("   var jsDest = \"");
            buff.append(getTimeSelectorBean().getSelectionDest() );
            buff.append("(-1, \" + newstartdate + \",\" + newenddate + \");\" \n");    
            buff.append("   browserEval(jsDest);\n");
            buff.append("   \n");
        }
        else {
            
            String dest = getTimeSelectorBean().getSelectionDest();
            
            // Uses "&" when the destination already has a "?" after its first character. For
            // example, "page?x=1" becomes "page?x=1&tbsi=-1&tbsvs=...".
            String leadChar = "?";
            if ( dest.indexOf("?") > 0 )
            	leadChar = "&";
            
            buff.append("    var hrefText = \"");
            buff.append(dest);
            buff.append(leadChar );
            buff.append("tbsi");
            buff.append("=-1&");            
            buff.append("tbsvs");
            buff.append("=\" + newstartdate + \"&"); 
            buff.append("tbsve");
            buff.append("=\" + newenddate ;\n");
            buff.append("   window.location = hrefText; \n");
        }
        buff.append("}\n");
    }
    
    if (bSvgUpdate ) {
	    // this method updates the loaded chart with url request
	    buff.append("function url_callback_" + chartId + "(url) \n");
	    // The callback object only carries its URL. Its prototype's operationComplete is set to
	    // update_ in init_.
	    buff.append(" {\n");
	    buff.append("     this.url = url;\n");
	    buff.append("}\n");
	    buff.append(" \n");
	    // refresh_ requests the chart URL with dynamicUpdate=true, which makes the image servlet
	    // rebuild the chart with fresh data.
	    buff.append("function refresh_" + chartId + "()\n");
	    buff.append("{");
	    buff.append("  var chartUrl = ");
	    buff.append("\"");
	    buff.append(getChartImageURL(servletRequest, true));
	    buff.append("\";\n");
	    buff.append("  getURL(chartUrl, new url_callback_" + chartId + "(chartUrl));\n");
	    buff.append("}\n\n");
	    // On success, update_ replaces the group containing cb_background with the parsed
	    // response, then schedules the next refresh.
	    buff.append("function update_" + chartId + "(status) \n");
	    buff.append("{\n");
	    buff.append("  if (status.success) {\n");
	    buff.append("    // remove old node graphics nodes\n");
	    buff.append("    var backgroundNode = doc.getElementById(\"cb_background\");\n");
	    buff.append("    var parNode = backgroundNode.parentNode;\n");
	    buff.append("    var docNode = parNode.parentNode;\n");
	    buff.append("    docNode.removeChild(parNode);\n");
	    buff.append("    \n");
	    buff.append("    \n");
		buff.append("    var newNode = parseXML(status.content, svgDoc);\n");
		buff.append("    docNode.appendChild(newNode);\n");
		buff.append("    \n");
		buff.append("    docEvt = svgDoc.documentElement;\n");
	    // The registered method is called only when the refreshed document contains the
	    // calldynamicupdatemethod marker. For a name "refreshTable" and param "t1", the call is
	    // refreshTable('t1').
	    if ( m_dynamicUpdateJSMethodName != null ) {
	    	buff.append("    var updateHint = doc.getElementById(\"calldynamicupdatemethod\"); \n");
	    	buff.append("    if (updateHint) {\n");
	    	StringBuffer jscall = new StringBuffer(100);
	    	jscall.append(m_dynamicUpdateJSMethodName);
	    	jscall.append("(");
	    	if ( m_dynamicUpdateJSParam != null ) {
	    		jscall.append("'");
	    		jscall.append(m_dynamicUpdateJSParam);
	    		jscall.append("'");
	    	}
	    	jscall.append(")");
	    	// With a method body, the function is appended to this script and called directly.
	    	// Otherwise the call is run through browserEval.
	    	if ( m_dynamicUpdateJSMethodBody != null ) {
	    		buff.append("        ");
	    		buff.append(jscall);
	    		buff.append(";\n");
	    	}
	    	else {
		    	buff.append("        var jsDest = \"");
		    	buff.append(jscall);
		    	buff.append("\"; \n");
		        buff.append("        browserEval(jsDest);\n");
	    	}
	    	buff.append("    }\n");
	    }
		buff.append("    window.setTimeout('window.refresh_" + chartId + "()', interval);\n");

		// The new graphics contain a new band group, so the picker is initialized again after each
		// update.
		if ( bTimeSelector )
			buff.append("    init_picker_" + chartId + "();\n");

		buff.append("  }\n");
	    buff.append("}\n\n\n");
	    if ( (m_dynamicUpdateJSMethodBody != null) ) {
	    	buff.append(m_dynamicUpdateJSMethodBody);	    	
	    }    
    }

	buff.append("\n");
    // setFillColor is emitted in every script this method returns.
    buff.append(" function setFillColor(id, color) {\n");
    buff.append("  var obj = svgDoc.getElementById(id);\n");
    buff.append("  if (obj) {\n");
    buff.append("    var style = obj.getStyle();\n");
    buff.append("    style.setProperty('Fill', color);\n");
    buff.append("  }\n");
    buff.append(" }\n");
    buff.append("\n");

    // The stroke, visibility and filter helpers are emitted only for legend highlighting.
    if ( bHighlightLegend ) {
	    buff.append(" function setStrokeColor(id, color) {\n");
	    buff.append("  var obj = svgDoc.getElementById(id);\n");
	    buff.append("  if (obj) {\n");
	    buff.append("    var style = obj.getStyle();\n");
	    buff.append("    style.setProperty('stroke', color);\n");
	    buff.append("  }\n");

	    buff.append(" }\n");
	    buff.append("\n");
	    buff.append(" function setVisibility(id, visibility) {\n");
	    buff.append("  var obj = svgDoc.getElementById(id);\n");
	    buff.append("  if (obj) {\n");
	    buff.append("    var style = obj.getStyle();\n");
	    buff.append("    style.setProperty('visibility', visibility);\n");
	    buff.append("  }\n");
	    buff.append("}\n");
	    buff.append("\n");
	    buff.append(" function setCurveFilter(id, filter) {\n");
	    buff.append("  var obj = svgDoc.getElementById(id);\n");
	    buff.append("  if (obj) {\n");
	    buff.append("    var style = obj.getStyle();\n");
	    buff.append("    style.setProperty('filter', filter);\n");
	    buff.append("  }\n");
	    buff.append("}\n");
	    buff.append("\n");
    }
	buff.append("]]>\n");
    buff.append("</script>\n");
    
    return buff.toString();

 }

 /**
  * Only the exact value "true" enables highlighting.
  */
 private boolean isSvgHighlightLegend() {
	 if ( getSvgHighlightLegend() != null && getSvgHighlightLegend().equals("true") )
		 return true;
	return false;
}

 /**
  * Recomputed on each render. SVG readiness comes from the session's plugin flag or a
  * forceSvg=true image property on the request.
  */
 public void setIsSvgReady(RenderingContext context)
 {
   m_isSvgReady = false;
   
   // check if the browser supports SVG
   HttpServletRequest request = EmChartUtils.getServletRequest(context);
	HttpSession sess = request.getSession();
	boolean bPlugin = EmChartUtils.hasSvgPlugin(sess);
	if ( bPlugin )
		m_isSvgReady = true;

	// check image servlet request parameter for forcing SVG
	Properties imageProperties = ImageUtil.extractImageProperties(request);
	String forceSvg = imageProperties.getProperty("forceSvg");
	if ( forceSvg != null && forceSvg.equals("true") )
		m_isSvgReady = true;
 }
 
 public boolean isSvgReady()
 {
	return m_isSvgReady; 
 }

  public void setChartDetailsSupport(boolean chartDetailsSupport)
  {
	  m_chartDetailsSupport = chartDetailsSupport;
  }

  public boolean getChartDetailsSupport()
  {
	  return m_chartDetailsSupport;
  }
          
  /**
   * Takes the snapshot that image servlet reads use. It must run while the rendering context is
   * still available.
   */
  public void resolveAttributes( RenderingContext context ) throws Exception {
	  setResolvedAttributes(EmChartUtils.getResolvedAttributeValues( 
			  EmChartBean.this, context));
  }

 /**
  * Request state recorded by saveDynamicUpdateState. Dynamic update code reads it through the
  * getDynamicUpdate accessors when no live page request exists.
  */
 private HttpSession m_ctxSession = null;
 private HttpServletRequest m_ctxRequest = null;
 private String m_ctxPathInfo = null;
 private HashMap m_ctxProperties = null;
 private HashMap m_ctxQueryParams = null;
 private String m_ctxQueryString = null;
 /**
  * JavaScript hook called after each SVG refresh: a function name, an optional body and an
  * optional string argument.
  */
 private String m_dynamicUpdateJSMethodName = null;
 private String m_dynamicUpdateJSMethodBody = null;
 private boolean m_invokeDynamicUpdateMethod = false;
 private String m_dynamicUpdateJSParam = null;

 /**
  * Records the session, query string, path info, decoded page properties and query parameters of
  * the page request, so an auto-updating SVG chart can rebuild with the same inputs later.
  */
 private void saveDynamicUpdateState(RenderingContext context) {
	HttpServletRequest request = EmChartUtils.getServletRequest(context);
    HttpServletResponse response = EmChartUtils.getServletResponse(context);

	HttpSession sess = request.getSession();
    m_ctxSession = sess;
    m_ctxQueryString = request.getQueryString();
    
    m_ctxPathInfo = request.getPathInfo();
    // A null or empty path info is stored as "/".
    if (m_ctxPathInfo == null || m_ctxPathInfo.length() == 0) {
      m_ctxPathInfo = "/"; // set path to be the throw-away element path if null or empty
    }
    
    m_ctxProperties = new HashMap(7);
    m_ctxQueryParams = new HashMap(23);
      
    // A "$" in the path means page properties are encoded in it. They are decoded and copied into
    // m_ctxProperties as strings.
    int index = m_ctxPathInfo.indexOf('$');
    //if ($ exists in path, there are encoded properties)
    if (index >= 0)
    {
      Page pg = URLUtil.getDecodedPropertyPage(request,
                                                     response,
                                                     m_ctxPathInfo);
      Enumeration p = pg.getProperties().keys();

      //Add each key/value pair to the properties map
      if (p != null)
      {
        while (p.hasMoreElements())
        {
          String key = (String)p.nextElement();
          String val = (String)pg.getProperty(key);
          m_ctxProperties.put(key, val);
        }
      }
    }


    // Get the query parameters and put them in
    // the map so they can be processed later
    Enumeration names = (Enumeration)request.getParameterNames();

    if ( names != null )
    {
      while (names.hasMoreElements())
      {
        String name = (String)names.nextElement();

        //for duplicate parameter, put the parameter name and its value array to the map
        String[] values = request.getParameterValues(name);

        // Parameters with no values are skipped. A single value is stored as a String and repeated
        // values as the String array.
        if (values == null || values.length == 0)
        {
          // Just ignore this case
        }
        else if (values.length == 1)
        {
          m_ctxQueryParams.put(name, values[0]);
        }
        else
        {
          m_ctxQueryParams.put(name, values);
        }
      }
    }
  }

  public HttpSession getDynamicUpdateSession() {
	  return m_ctxSession;
  }

  public void setDynamicUpdateRequest( HttpServletRequest request) {
	  m_ctxRequest = request;
  }
  
  public HttpServletRequest getDynamicUpdateRequest() { 
	  return m_ctxRequest;
  }
  
  public String getDynamicUpdateCtxPath() { 
	  return m_ctxPathInfo;
  }
  
  public String getDynamicUpdateCtxQueryString() { 
	  return m_ctxQueryString; 
  }
  
  public HashMap getDynamicUpdateCtxProperties() { 
	  return m_ctxProperties;
  }
  
  public HashMap getDynamicUpdateCtxQueryParams() { 
	  return m_ctxQueryParams;
  }
  
  /**
   * Writes into the resolved snapshot, which resolveAttributes must already have created.
   */
  public void setDynamicUpdateProperty(AttributeKey attrkey, Object value )
  { 
     m_resolvedAttributes.put(attrkey, value);
  }
  
  public void setDynamicUpdateMethod( String method, String param ) {
	  setDynamicUpdateMethod( null, method, param );
  }
  
  /**
   * Later calls replace all three values. A null body means the method is expected to exist in the
   * host page.
   */
  public void setDynamicUpdateMethod( String methodBody, String methodName, String methodParam ) {
	  m_dynamicUpdateJSMethodName = methodName;
	  m_dynamicUpdateJSMethodBody = methodBody;
	  m_dynamicUpdateJSParam = methodParam;
  }
  
  public void setCallDynamicUpdateMethod( boolean b ) {
	  m_invokeDynamicUpdateMethod = b;
  }
  public void setShowNoDataMsg(boolean showNoDataMsg)
  {
      m_showNoDataMsg = showNoDataMsg;
  }

  /**
   * Hidden SVG group marker passed to the chart on refreshes that should invoke the registered
   * JavaScript method. update_ calls that method only when it finds the element id
   * calldynamicupdatemethod.
   */
  private static final String	m_dynamicUpdateKey = "<g id=\"calldynamicupdatemethod\" style=\"visibility:hidden\"/>";
  /**
   * Thickness used for the warning and critical threshold lines.
   */
  private static final int _sLINE_THICKNESS = 2;
  
}

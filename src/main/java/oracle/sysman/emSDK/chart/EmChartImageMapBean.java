package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.RawTextBean;

import org.apache.log4j.Category;

/**
 * EmChartImageMapBean - Used to create and display an ImageMap part of the Chart component used in
 *                       the Chart Service.
 * 
 * <p><b>Tag:</b> imageMap <br>
 * <p><b>Tag Body Content:</b> EMPTY <br>
 * <br>
 * 
 * <p><b>Example:</b><br>
 * <pre>
 * <i>Example for IMAGEMAP Tag </i>
 *   <emchart:imageMap id=idStr imageMapItems=itemsArray />
 * </pre>
 * </p>
 * 
 * <br>
 * <u>Required Attributes</u>
 * <table border="1" >
 * <tr >
 * <td width="10%">Tag</td>
 * <td width="20%">Attiribute Name</td>
 * <td width="70%">Description</td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b>imageMap:</b><br></td>
 * <td ALIGN="LEFT"><b>imageMapItems:</b></td>
 * <td><font SIZE="-1">
 * One of the required attrubutes.
 * </font></td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b></b>&nbsp;</td>
 * <td ALIGN="LEFT"><b>imageMapDataSource:</b><br></td>
 * <td><font SIZE="-1">
 * One of the required attributes.
 * </font></td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b></b>&nbsp;</td>
 * <td ALIGN="LEFT"><b>imageMapClass:</b><br></td>
 * <td><font SIZE="-1">
 * One of the required attributes.
 * </font></td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b></b>&nbsp;</td>
 * <td ALIGN="LEFT"><b>imageMapMethod:</b><br></td>
 * <td><font SIZE="-1">
 * One of the required attributes.
 * </font></td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b>imageMapDataSource:</b><br></td>
 * <td ALIGN="LEFT"><b>imageMapDataSource:</b><br></td>
 * <td><font SIZE="-1">
 * Attribute to set the customized object EmChartImageMapDataSource.
 * </font></td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b></b>&nbsp;</td>
 * <td ALIGN="LEFT"><b>imageMapClass:</b><br></td>
 * <td><font SIZE="-1">
 * Name of the java class.
 * </font></td>
 * </tr>
 * <tr>
 * <td ALIGN="LEFT"><b></b>&nbsp;</td>
 * <td ALIGN="LEFT"><b>imageMapMethod:</b><br></td>
 * <td><font SIZE="-1">
 * Name of the static method.
 * </font></td>
 * </tr>
 * </table>
 * <br>
 * <br>
 * <u>Optional Attributes:</u>
 * <table  border="1" >
 * <tr valign="top"> 
 * <td width="30%"><b>Attiribute Name</b></td>
 * <td width="70%"><b>Description</b></td>
 * </tr>
 * <tr valign="top"> 
 * <td>defaultLabelling: </td>
 * <td width="70%"><font SIZE="-1">
 * Decides the nature of itemLabels column
 * in DataSet to be used by chart.
 * For a value TRUE, static description of the table is used for labelling the chart.
 * if the user want to show the xLabels then specify the columns XLabels. By default it will
 * be shown all xLables.
 * And A value FALSE in begin used to suppress xLabel display
 * <b>(optional)</b></font></td>
 * </tr>
 * <tr valign="top"> 
 * <td>overwriteLabels: </td>
 * <td width="70%"><font SIZE="-1">
 * A value TRUE with defaultLabelling set to FALSE is used to indicate that itemLabels column data
 * in DataSet should be used for chart labelling
 * <b>(optional)</b></font></td>
 * </tr>
 * </table><br>
 */
public class EmChartImageMapBean extends BaseWebBean implements EmChartConstants
{
  private static final Category s_log             = Category.getInstance(EmChartImageMapBean.class);

  private ByteArrayOutputStream           m_chartImage      = null;
  private String          m_imageMapText    = null;
  private EmChartBean     m_chartBean       = null;
  private RenderingContext 		    m_rCtx          = null;
  private EmChartImageMapDataSource                                                 m_imageMapDataSource = null;

  /**
   * Constructs an instance of EmChartImageMap.
   */
  public EmChartImageMapBean() throws Exception
  {
    super("http://emchart.us.oracle.com/ui",
          "imageMap",
          null);
  }

  /**
   * Returns a RawTextBean that embeds the image map.
   * 
   * @param context RenderingContext The current rendering context
   * 
   * @return RawTextBean The RawTextBean
   */
  protected RawTextBean getImageMapText(
    RenderingContext       context)
                           throws Exception
  {
    ServletContext         servletContext  = EmChartUtils.getServletContext(context);
    HttpServletRequest     servletRequest = EmChartUtils.getServletRequest(context);
    
    // The context is held only until getResolvedImageMapDataSource runs, which clears it in its
    // finally block; attribute getters called after that read with a null context.
    m_rCtx = context;
    
    // Get image map items
    EmChartImageMapDataSource imageMapDataSource = getResolvedImageMapDataSource();
  		
    // Generate the chart and save since this must be done outside the
    // image map generation
    EmChartBean.getChartImage(m_chartBean, this, servletContext, servletRequest);
  		
    // Get the image map coordinates for the destinations
    substituteImageMap(imageMapDataSource, servletContext, servletRequest);
      	
    // If there is no chart bean or chart, m_imageMapText keeps whatever it held before, possibly
    // null.
    RawTextBean rawText =  new RawTextBean(m_imageMapText);
    return rawText;
  }
  
  /**
   * Used internally.
   * 
   */
  protected String getPreImageMapText()
  {
    return m_imageMapText;
  }

  /**
   * Substitutes the image map coordinates into the chart. Chart image is already generated.
   * @throws Exception
   */

  private void substituteImageMap(
    EmChartImageMapDataSource imageMapDataSource,
    ServletContext         servletContext,
    HttpServletRequest     servletRequest)
      throws Exception
  {
    // Insert the image map coordinates into the chart component.
    if ( (m_chartBean != null) && (m_chartBean.getChart() != null) )
    	m_imageMapText = 
    	  m_chartBean.getChart().substituteImageMap(this, imageMapDataSource, servletContext, servletRequest);
  }
  
  protected static void startMap(
    StringBuffer               buf,
    String                     mapName)
  {
    buf.append("<map name=\"" + mapName + "\">");
  }

  protected static void addArea(
    StringBuffer               buf,
    int[]                      imCoords,
    String                     imShape,
    EmChartImageMapItem[]      items,
    int                        itemIndex)
  {
    // An index past the end of the array, a null array or a null item adds no area and logs
    // nothing.
    if (items == null || items.length <= itemIndex ||
      items[itemIndex] == null)
      return;
    
    addArea(buf, imCoords, imShape, items[itemIndex].getDescription(), items[itemIndex].getDestination());

  }
  
  protected static void addArea(
    StringBuffer               buf,
    int[]                      imCoords,
    String                     imShape,
    String                     altText,
    String                     hrefText)
  {
  	// An area with neither tooltip nor link is skipped, so the map has no empty entries.
  	if ((altText == null) && (hrefText == null))
  	{
  		if (s_log.isDebugEnabled()) {
  			s_log.debug("No text for area tag");
  		}
  		
  		return;
  	}
  	
    // Append specific coordinates that have been specified by the
    // user application.
    int nCoord = imCoords.length;
    
    // An empty coordinate array writes no tag, only a warning; a null array throws
    // NullPointerException here.
    if (nCoord > 0) {
      buf.append("<area shape=");
      buf.append(imShape + " coords=");

      // Coordinates are comma-joined with no trailing comma, e.g. {10,20,30,40} becomes
      // coords=10,20,30,40.
      for (int c = 0; c < nCoord-1; c++) {
        buf.append(imCoords[c]);
        buf.append(",");
      }
      
      buf.append(imCoords[nCoord-1]);
      // The description is used as the tooltip when present, otherwise the destination, so alt and
      // title always carry some text.
      String tipText = escapeAttribute(altText != null ? altText : hrefText);
      buf.append(" alt=\"" + tipText + "\" ");
      buf.append(" title=\"" + tipText + "\" ");
      
      if (hrefText != null)
        buf.append(" href=\"" + escapeAttribute(hrefText) + "\"");
      
      buf.append(" >");
    } else
      // log warning when no coordinates are provided by the user.
      s_log.warn("EmChartImageMapBean.addArea: no coordinates for column");
  }

  /**
   * The text must not be null, since its length is read first. Escaping &, <, >, " and ' keeps the
   * text inside its quoted attribute.
   */
  private static String escapeAttribute(
    String                     text)
  {
    StringBuffer out = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      switch (ch) {
        case '&':  out.append("&amp;");  break;
        case '<':  out.append("&lt;");   break;
        case '>':  out.append("&gt;");   break;
        case '"':  out.append("&quot;"); break;
        case '\'': out.append("&#39;");  break;
        default:   out.append(ch);
      }
    }
    return out.toString();
  }

  protected static String endMap(
    StringBuffer               buf)
  {
    buf.append("</map>");
    // Returns the whole buffer as a String, including anything appended before startMap.
    return (new String(buf));
  }

  protected static String getImageMapShape(
    int                        imShapeId)
  {
    String                     imShape      = null;

    // Ids 0, 1 and 2 map to rect, circle and poly; any other id returns null, and addArea would
    // then write shape=null.
    if (imShapeId == 2)
      imShape = "poly";
    else if (imShapeId == 1)
      imShape = "circle";
    else if (imShapeId == 0)
      imShape = "rect";

    return imShape;
  }

  /**
   * Substitutes the dataset tooltips ito legend and grph area.
   * @throws Exception
   */

  protected void substituteSeriesDesc( 
    ServletContext             servletContext,
    HttpServletRequest         servletRequest)
                               throws Exception
  {
    // This also clears m_rCtx, through the finally block in getResolvedImageMapDataSource.
    EmChartImageMapDataSource imageMapDataSource    = getResolvedImageMapDataSource(); 
    // Insert the dataset tooltips into the chart component.
    if ( (m_chartBean != null) && (m_chartBean.getChart() != null) )
    	m_chartBean.getChart().substituteSeriesDesc(this, imageMapDataSource, servletContext, servletRequest);
  }

  protected void setImageMapText(
    String                     txt)
  {
    m_imageMapText = txt;
  }

  protected void setChartImage(
	ByteArrayOutputStream      img)
  {
    m_chartImage = img;
  }

  protected ByteArrayOutputStream getChartImage()
  {
    return m_chartImage;
  }

  protected EmChartBean getChartBean()
  {
    return m_chartBean;
  }

  
  /**
   * Sets the image map items of the chart.
   *
   * @param items      image map items
   */
  public void setImageMapItems(
    EmChartImageMapItem[][]    items)
  {
    setAttributeValue(IMAGEMAPITEMS_ATTR, items);
  }
  
  public EmChartImageMapItem[][] getImageMapItems()
  {
    // Any value that is not a two-dimensional item array is treated as absent.
    Object value = getAttributeValue(m_rCtx, IMAGEMAPITEMS_ATTR);
    if (value instanceof EmChartImageMapItem[][]) {
    	EmChartImageMapItem[][] items = ((EmChartImageMapItem[][]) value);
    	return items;
    }
    return  ((EmChartImageMapItem[][])null);
  }
  
  public void setImageMapDataSource (
      EmChartImageMapDataSource	ds) {
	  setAttributeValue(IMAGEMAPDATASOURCE_ATTR, ds);
  }
  
  public EmChartImageMapDataSource getImageMapDataSource ()	{
	  Object value =getAttributeValue( m_rCtx, IMAGEMAPDATASOURCE_ATTR );
	  if ( value instanceof EmChartImageMapDataSource )
		  return ( EmChartImageMapDataSource ) value;
	  return null;
  }
  
  public void setOverwriteLabels(
    String                     ol)
  {
    setAttributeValue(OVERWRITELABELS_ATTR, ol);
  }

  public String getOverwriteLabels()
  {
  return ((String) getAttributeValue(m_rCtx, OVERWRITELABELS_ATTR));
  }
 
  // get the image map data/destinations.
  protected EmChartImageMapDataSource getResolvedImageMapDataSource() throws Exception {
		// If we already ran this method then return the existing results.
	  	if (m_imageMapDataSource != null)
    	  return m_imageMapDataSource;
	  	
		// Sources are tried in a fixed order: data source attribute, then items array, then the
		// reflective class and method. The first one found is cached in m_imageMapDataSource for
		// later calls.
		try {
    	  // First try the image map data source.
    	  EmChartImageMapDataSource ds = getImageMapDataSource();
		  if (ds != null) {
			m_imageMapDataSource = ds;
		  	return m_imageMapDataSource;
		  }
		  
    	  // Then try the array of image map items.
    	  EmChartImageMapItem[][] items = getImageMapItems();
  		  if (items != null) {
  			this.m_imageMapDataSource = new EmChartImageMapDataSource(items);
  			return this.m_imageMapDataSource;
  		  }
	      
  			String className = getImageMapClass();
  			String methodName = getImageMapMethod();
  			
  			// If neither class nor method is set, null is returned and nothing is cached, so the
  			// lookup runs again on the next call.
  			if ( (className == null) || (methodName == null) ) // Requested image map destinations have not been specified.
  				return null;
  			else { // Evoke the requested class and method.
	  			try {
		  			  Class mapClass = Class.forName(className);
		  			  Class mapMethodParams[] = {Class.forName("oracle.cabo.ui.RenderingContext"),
		  					  					Class.forName("oracle.sysman.emSDK.chart.EmChartBean"),
		  					  					Class.forName("java.util.Vector")};
		  			  // The method must be public and take exactly (RenderingContext, EmChartBean,
		  			  // Vector). It is invoked with a null target, so it must be static.
		  			  Method mapMethod = mapClass.getMethod(methodName, mapMethodParams);
		  			  // This needs m_chartBean and its data source to be set already; if they are
		  			  // not, the resulting NullPointerException is rewrapped below.
		  			  Vector dataByKeys =  m_chartBean.getDataSource().getChartDataSource().getData();
		  			  Object params[] = {m_rCtx, m_chartBean, dataByKeys};
		  			  items = (EmChartImageMapItem[][]) mapMethod.invoke(null, params);// result needs to be array of EmChartImageMapItems
		  			  		  			  
		  			  this.m_imageMapDataSource = new EmChartImageMapDataSource(items);
		  			  return this.m_imageMapDataSource;
				} catch (Exception e) {
					// Only the exception text is kept in the new exception; the original stack
					// trace is lost.
					throw(new Exception("Error getting imagemap destinations: " + e.toString()));
				}
  			}
		}
		finally
		{
			// Runs on every exit path, including the early cached return, so the bean never keeps
			// the rendering context.
			m_rCtx = null;
		}
	}

  public void setChartBean (EmChartBean bean) {
	  m_chartBean = bean;
  }
  
  public void setImageMapClass (String cls) {
	  setAttributeValue(IMAGEMAPCLASS_ATTR, cls);
  }
  
  public  String getImageMapClass () {
	  return (String) getAttributeValue( m_rCtx, IMAGEMAPCLASS_ATTR );
  }
  
  public void setImageMapMethod (String method) {
	  setAttributeValue(IMAGEMAPMETHOD_ATTR, method);
  }
  
  public  String getImageMapMethod () {
	  return (String) getAttributeValue( m_rCtx, IMAGEMAPMETHOD_ATTR );
  }
  
  public  String getDefaultLabelling () {
	  String def = (String) getAttributeValue( m_rCtx, IMAGEMAPDEFAULTLABEL_ATTR );
	  // An unset value reads as "false".
	  if (def == null)
	  	return "false";
	  else 
	  	return def;
  }
  
  public void setDefaultLabelling (String def) {
	  // Only "true" or "false" are accepted; anything else falls back to "false".
	  if ((def.toLowerCase().compareTo("false") != 0) && (def.toLowerCase().compareTo("true") != 0)) {
		  // The comparison ignores case, but the value is stored as given, e.g. "TRUE" is kept as
		  // "TRUE". A null argument throws NullPointerException.
		  def = "false";
	  }
	  	
	  setAttributeValue(IMAGEMAPDEFAULTLABEL_ATTR, def);
  }
}

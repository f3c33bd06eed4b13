/*
 * Acts as a JSP tag handler that builds an EmChartBean UI node and carries chart settings into it.
 * Each chart setting exists as three string attributes: a literal value, a Key variant and a Prop
 * variant, each set through its own public setter. createBean makes the bean. initializeProperties
 * copies each non-null literal value onto it and then hands over to the superclass. doEndTag
 * passes every setting name, with beanKey and this tag, to Utils.setBeanPropertyFromBoundValue
 * before the superclass ends the tag. init resets all of this state to its defaults, both on
 * construction and on release.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

public class EmChartTag extends MutableUINodeTag
{
  /**
   * Logger shared by all instances of the class; only createBean uses it, to report a failed bean
   * construction together with its stack trace.
   */
  private static final Category m_log = Category.getInstance(EmChartTag.class);


  // Chart bean properties.
  String beanKey;
  /**
   * title, titleKey and titleProp form one group, and every setting below follows the same
   * three-field pattern. Only the plain field is read by initializeProperties. The Key and Prop
   * fields are never read anywhere in this class except through their own getters, so whatever use
   * they have lies with code that receives this tag, such as the Utils calls in doEndTag.
   */
  private String title;
  private String titleKey;
  private String titleProp;
  private String noDataMessage;
  private String noDataMessageKey;
  private String noDataMessageProp;
  private String icon;
  private String iconKey;
  private String iconProp;
  private String subtitle;
  private String subtitleKey;
  private String subtitleProp;
  private String chartType;
  private String chartTypeKey;
  private String chartTypeProp;
  private String width;
  private String widthKey;
  private String widthProp;
  private String height;
  private String heightKey;
  private String heightProp;
  /**
   * cacheKey is itself one of the chart settings sent to the bean; cacheKeyKey and cacheKeyProp
   * are its Key and Prop variants, like those of any other setting.
   */
  private String cacheKey;
  private String cacheKeyKey;
  private String cacheKeyProp;
  private String orientation;
  private String orientationKey;
  private String orientationProp;
  private String shortHelp;
  private String shortHelpKey;
  private String shortHelpProp;
  private String helpLink;
  private String helpLinkKey;
  private String helpLinkProp;
  private String timeGranularity;
  private String timeGranularityKey;
  private String timeGranularityProp;
  private String destination;
  private String destinationKey;
  private String destinationProp;
  private String shortDesc;
  private String shortDescKey;
  private String shortDescProp;

  /**
   * Pie-chart settings. Like every setting here they are held as plain strings, so flags such as
   * showSlicePercentLabels or legendVisible reach the bean setters as text and are never parsed
   * into booleans by this tag.
   */
  private String pieSlicesFromColumn;
  private String pieSlicesFromColumnKey;
  private String pieSlicesFromColumnProp;
  private String pieValuesInLegend;
  private String pieValuesInLegendKey;
  private String pieValuesInLegendProp;
  private String showSlicePercentLabels;
  private String showSlicePercentLabelsKey;
  private String showSlicePercentLabelsProp;
  private String showSliceValueLabels;
  private String showSliceValueLabelsKey;
  private String showSliceValueLabelsProp;
  private String legendVisible;
  private String legendVisibleKey;
  private String legendVisibleProp;

  /**
   * Bar, axis and legend settings, handled the same way as the pie settings: stored as strings,
   * copied when non-null, and named again in doEndTag.
   */
  private String barLabelling;
  private String barLabellingKey;
  private String barLabellingProp;
  private String shadowEffect;
  private String shadowEffectKey;
  private String shadowEffectProp;
  private String showXAxisLabels;
  private String showXAxisLabelsKey;
  private String showXAxisLabelsProp;
  private String legendPosition;
  private String legendPositionKey;
  private String legendPositionProp;
  
  
  /**
   * The tag-side name is format, but initializeProperties passes it to the bean's setChartFormat;
   * doEndTag still uses the name "format".
   */
  private String format;
  private String formatKey;
  private String formatProp;

  /**
   * Puts every attribute back in its unset state: beanKey becomes "defaultBean" and all other
   * fields become null. initializeProperties treats null as "not given", so right after init no
   * literal value would reach the bean. Both the constructor and release call this method, which
   * makes a released handler look like a new one. A new setting must be reset here as well, or its
   * value will survive release.
   */
  protected void init()
  {
    // "defaultBean" is the beanKey used when the page sets none, and it is the key handed to Utils
    // in doEndTag.
    beanKey = "defaultBean";
    noDataMessage = null;
    noDataMessageKey = null;
    noDataMessageProp = null;
    title = null;
    titleKey = null;
    titleProp = null;
    icon = null;
    iconKey = null;
    iconProp = null;
    subtitle = null;
    subtitleKey = null;
    subtitleProp = null;
    chartType = null;
    chartTypeKey = null;
    chartTypeProp = null;
    width = null;
    widthKey = null;
    widthProp = null;
    height = null;
    heightKey = null;
    heightProp = null;
    cacheKey = null;
    cacheKeyKey = null;
    cacheKeyProp = null;
    orientation = null;
    orientationKey = null;
    orientationProp = null;
    shortHelp = null;
    shortHelpKey = null;
    shortHelpProp = null;
    helpLink = null;
    helpLinkKey = null;
    helpLinkProp = null;
    timeGranularity = null;
    timeGranularityKey = null;
    timeGranularityProp = null;
    destination = null;
    destinationKey = null;
    destinationProp = null;
    shortDesc = null;
    shortDescKey = null;
    shortDescProp = null;
    pieSlicesFromColumn = null;
    pieSlicesFromColumnKey = null;
    pieSlicesFromColumnProp = null;
    pieValuesInLegend = null;
    pieValuesInLegendKey = null;
    pieValuesInLegendProp = null;
    showSlicePercentLabels = null;
    showSlicePercentLabelsKey = null;
    showSlicePercentLabelsProp = null;
    showSliceValueLabels = null;
    showSliceValueLabelsKey = null;
    showSliceValueLabelsProp = null;
    legendVisible = null;
    legendVisibleKey = null;
    legendVisibleProp = null;
    shadowEffect = null;
    shadowEffectKey = null;
    shadowEffectProp = null;
    barLabelling = null;
    barLabellingKey = null;
    barLabellingProp = null;
    showXAxisLabels = null;
    showXAxisLabelsKey = null;
    showXAxisLabelsProp = null;
    legendPosition = null;
    legendPositionKey = null;
    legendPositionProp = null;
    
    
    format = null;
    formatKey = null;
    formatProp = null;
  }


  public EmChartTag()
  {
    super();

    // Defaults are set here rather than in field initializers, so construction and release share
    // one reset path; it runs after super() so the superclass state exists first.
    init();
  }

  public void release()
  {
    // The superclass releases its own state first; init then clears this class's fields, so both
    // layers end up at their defaults.
    super.release();

    init();
  }

  /**
   * Supplies a new EmChartBean as this tag's UI node. If the constructor throws, the exception is
   * logged with its stack trace and swallowed, so the method returns null instead of propagating
   * the failure.
   */
  public UINode createBean()
  {
    EmChartBean bean = null;

    try
    {
      bean = new EmChartBean();
    }
    catch(Exception e)
    { m_log.error("EmChartTag.createBean Exception : "+e.toString(),e); }

    return bean;
  }


  /**
   * Copies each literal attribute onto the bean returned by getBean. Null fields are skipped, so
   * the bean keeps its own value for any attribute the page did not set; an empty string is not
   * null and is passed on unchanged. The cast throws ClassCastException if getBean returns
   * anything other than an EmChartBean. The superclass's own initialization runs last, after all
   * chart values are on the bean.
   */
  public void initializeProperties()
  {
    EmChartBean bean = (EmChartBean)getBean();

    if (noDataMessage != null)
      bean.setNoDataMessage(noDataMessage);
    if (title != null)
      bean.setTitle(title);
    if (icon != null)
      bean.setIcon(icon);
    if (subtitle != null)
      bean.setSubtitle(subtitle);
    if (chartType != null)
      bean.setChartType(chartType);
    if (width != null)
      bean.setWidth(width);
    if (height != null)
      bean.setHeight(height);
    if (cacheKey != null)
      bean.setCacheKey(cacheKey);
    if (orientation != null)
      bean.setOrientation(orientation);
    if (shortHelp != null)
      bean.setShortHelp(shortHelp);
    if (helpLink != null)
      bean.setHelpLink(helpLink);
    if (timeGranularity != null)
      bean.setTimeGranularity(timeGranularity);
    if (destination != null)
      bean.setDestination(destination);
    if (shortDesc != null)
      bean.setShortDesc(shortDesc);
    // The bean-side setter is setPieSlicesFromColumns, plural, while the tag field and the name
    // used in doEndTag are singular.
    if(pieSlicesFromColumn!=null)
     bean.setPieSlicesFromColumns(pieSlicesFromColumn);
    if(pieValuesInLegend!=null)
     bean.setPieValuesInLegend(pieValuesInLegend);
    if(showSlicePercentLabels!=null)
     bean.setShowSlicePercentLabels(showSlicePercentLabels);
    if(showSliceValueLabels!=null)
     bean.setShowSliceValueLabels(showSliceValueLabels);
    // legendVisible is passed as a string, so any value the page gives, not only true or false,
    // reaches the bean's setter as written.
    if(legendVisible!=null)
      bean.setLegendVisible(legendVisible);
    if (barLabelling != null)
       bean.setBarLabelling(barLabelling);
    if (shadowEffect != null)
       bean.setShadowEffect(shadowEffect);
    if (showXAxisLabels != null)
       bean.setShowXAxisLabels(showXAxisLabels);
    if (legendPosition != null)
       bean.setLegendPosition(legendPosition);   
    // format is the one setting whose bean setter has a different stem: a page value of format is
    // stored through setChartFormat.
    if (format != null)
        bean.setChartFormat(format);  

    // Called only after every chart-specific setter above has run.
    super.initializeProperties();
  }

  /**
   * For each of the same 24 settings that initializeProperties copies, calls
   * Utils.setBeanPropertyFromBoundValue with the page context, this tag, beanKey and the setting's
   * tag-side name as a string, and then ends the tag through the superclass. The names used are
   * the tag's property names, for example "format" and "pieSlicesFromColumn", not the names of the
   * bean setters. Adding a setting means touching the fields, init, initializeProperties, this
   * list and the accessors.
   */
  public int doEndTag() throws JspException
  {
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "noDataMessage");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "title");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "icon");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "subtitle");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "chartType");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "width");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "height");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "cacheKey");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "orientation");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "shortHelp");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "helpLink");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "timeGranularity");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "destination");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "shortDesc");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "pieSlicesFromColumn");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "pieValuesInLegend");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "showSlicePercentLabels");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "showSliceValueLabels");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "legendVisible");
    // shadowEffect is listed here before barLabelling, the reverse of the field order; each call
    // receives its own name, so nothing in this method ties one call to the next.
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "shadowEffect");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "barLabelling");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "showXAxisLabels");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "legendPosition");    
    
    
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "format");
    
    // All binding calls finish before super.doEndTag, so the superclass ends the tag only after
    // every setting has been handed to Utils.
    return super.doEndTag();
  }


  /*-- public methods -- */
  public void setBeanKey(String s)
  {
    // Names the bean key handed to Utils in doEndTag. There is no getter for it, and release
    // resets it to "defaultBean".
    beanKey = s;
  }


  /**
   * Each setting below has six accessors: a getter and a setter for the literal, Key and Prop
   * fields. The setters only store the string; nothing is checked or converted until
   * initializeProperties or doEndTag runs.
   */
  public String getNoDataMessage()
  {
    return noDataMessage;
  }

  public void setNoDataMessage(String s)
  {
    // A null here means initializeProperties will not call setNoDataMessage, leaving the bean's
    // own no-data text in place.
    this.noDataMessage = s;
  }

  public String getNoDataMessageKey()
  {
    return noDataMessageKey;
  }

  public void setNoDataMessageKey(String s)
  {
    this.noDataMessageKey = s;
  }

  public String getNoDataMessageProp()
  {
    return noDataMessageProp;
  }

  public void setNoDataMessageProp(String s)
  {
    this.noDataMessageProp = s;
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String s)
  {
    this.title = s;
  }

  public String getTitleKey()
  {
    return titleKey;
  }

  public void setTitleKey(String s)
  {
    this.titleKey = s;
  }

  public String getTitleProp()
  {
    return titleProp;
  }

  public void setTitleProp(String s)
  {
    this.titleProp = s;
  }

  public String getIcon()
  {
    return icon;
  }

  public void setIcon(String s)
  {
    this.icon = s;
  }

  public String getIconKey()
  {
    return iconKey;
  }

  public void setIconKey(String s)
  {
    this.iconKey = s;
  }

  public String getIconProp()
  {
    return iconProp;
  }

  public void setIconProp(String s)
  {
    this.iconProp = s;
  }

  public String getSubtitle()
  {
    return subtitle;
  }

  public void setSubtitle(String s)
  {
    this.subtitle = s;
  }

  public String getSubtitleKey()
  {
    return subtitleKey;
  }

  public void setSubtitleKey(String s)
  {
    this.subtitleKey = s;
  }

  public String getSubtitleProp()
  {
    return subtitleProp;
  }

  public void setSubtitleProp(String s)
  {
    this.subtitleProp = s;
  }

  public String getChartType()
  {
    return chartType;
  }

  /**
   * No check is made on the chart type here; the string goes to the bean's setChartType as given.
   */
  public void setChartType(String s)
  {
    this.chartType = s;
  }

  public String getChartTypeKey()
  {
    return chartTypeKey;
  }

  public void setChartTypeKey(String s)
  {
    this.chartTypeKey = s;
  }

  public String getChartTypeProp()
  {
    return chartTypeProp;
  }

  public void setChartTypeProp(String s)
  {
    this.chartTypeProp = s;
  }

  public String getWidth()
  {
    return width;
  }

  /**
   * Width and height are kept as strings, so this tag checks neither units nor number format; the
   * text goes straight to the bean's setWidth and setHeight.
   */
  public void setWidth(String s)
  {
    this.width = s;
  }

  public String getWidthKey()
  {
    return widthKey;
  }

  public void setWidthKey(String s)
  {
    this.widthKey = s;
  }

  public String getWidthProp()
  {
    return widthProp;
  }

  public void setWidthProp(String s)
  {
    this.widthProp = s;
  }

  public String getHeight()
  {
    return height;
  }

  public void setHeight(String s)
  {
    this.height = s;
  }

  public String getHeightKey()
  {
    return heightKey;
  }

  public void setHeightKey(String s)
  {
    this.heightKey = s;
  }

  public String getHeightProp()
  {
    return heightProp;
  }

  public void setHeightProp(String s)
  {
    this.heightProp = s;
  }

  public String getCacheKey()
  {
    return cacheKey;
  }

  /**
   * Sets the cacheKey chart setting sent to the bean. This is unrelated to the Key variant
   * pattern, which for this setting is cacheKeyKey.
   */
  public void setCacheKey(String s)
  {
    this.cacheKey = s;
  }

  public String getCacheKeyKey()
  {
    return cacheKeyKey;
  }

  public void setCacheKeyKey(String s)
  {
    this.cacheKeyKey = s;
  }

  public String getCacheKeyProp()
  {
    return cacheKeyProp;
  }

  public void setCacheKeyProp(String s)
  {
    this.cacheKeyProp = s;
  }

  public String getOrientation()
  {
    return orientation;
  }

  public void setOrientation(String s)
  {
    this.orientation = s;
  }

  public String getOrientationKey()
  {
    return orientationKey;
  }

  public void setOrientationKey(String s)
  {
    this.orientationKey = s;
  }

  public String getOrientationProp()
  {
    return orientationProp;
  }

  public void setOrientationProp(String s)
  {
    this.orientationProp = s;
  }

  public String getShortHelp()
  {
    return shortHelp;
  }

  public void setShortHelp(String s)
  {
    this.shortHelp = s;
  }

  public String getShortHelpKey()
  {
    return shortHelpKey;
  }

  public void setShortHelpKey(String s)
  {
    this.shortHelpKey = s;
  }

  public String getShortHelpProp()
  {
    return shortHelpProp;
  }

  public void setShortHelpProp(String s)
  {
    this.shortHelpProp = s;
  }

  public String getHelpLink()
  {
    return helpLink;
  }

  public void setHelpLink(String s)
  {
    this.helpLink = s;
  }

  public String getHelpLinkKey()
  {
    return helpLinkKey;
  }

  public void setHelpLinkKey(String s)
  {
    this.helpLinkKey = s;
  }

  public String getHelpLinkProp()
  {
    return helpLinkProp;
  }

  public void setHelpLinkProp(String s)
  {
    this.helpLinkProp = s;
  }

  /**
   * Returns the timegranularity
   * @return
   */
  public String getTimeGranularity()
  {
    return timeGranularity;
  }

  /**
   * Sets the  timegranularity
   * @param s
   */
  public void setTimeGranularity(String s)
  {
    this.timeGranularity = s;
  }

  public String getTimeGranularityKey()
  {
    return timeGranularityKey;
  }

  public void setTimeGranularityKey(String s)
  {
    this.timeGranularityKey = s;
  }

  public String getTimeGranularityProp()
  {
    return timeGranularityProp;
  }

  public void setTimeGranularityProp(String s)
  {
    this.timeGranularityProp = s;
  }

  public String getDestination()
  {
    return destination;
  }

  public void setDestination(String s)
  {
    // destination is stored for the bean's setDestination; this tag never reads it as a link
    // itself.
    this.destination = s;
  }

  public String getDestinationKey()
  {
    return destinationKey;
  }

  public void setDestinationKey(String s)
  {
    this.destinationKey = s;
  }

  public String getDestinationProp()
  {
    return destinationProp;
  }

  public void setDestinationProp(String s)
  {
    this.destinationProp = s;
  }

  public String getShortDesc()
  {
    return shortDesc;
  }

  public void setShortDesc(String s)
  {
    this.shortDesc = s;
  }

  public String getShortDescKey()
  {
    return shortDescKey;
  }

  public void setShortDescKey(String s)
  {
    this.shortDescKey = s;
  }

  public String getShortDescProp()
  {
    return shortDescProp;
  }

  public void setShortDescProp(String s)
  {
    this.shortDescProp = s;
  }

  public String getPieSlicesFromColumn()
  {
    return pieSlicesFromColumn;
  }

  public void setPieSlicesFromColumn(String s)
  {
    // Stores the value that reaches the bean through setPieSlicesFromColumns.
    this.pieSlicesFromColumn = s;
  }

  public String getPieSlicesFromColumnKey()
  {
    return pieSlicesFromColumnKey;
  }

  public void setPieSlicesFromColumnKey(String s)
  {
    this.pieSlicesFromColumnKey = s;
  }

  public String getPieSlicesFromColumnProp()
  {
    return pieSlicesFromColumnProp;
  }

  public void setPieSlicesFromColumnProp(String s)
  {
    this.pieSlicesFromColumnProp = s;
  }

  public String getPieValuesInLegend()
  {
    return pieValuesInLegend;
  }

  public void setPieValuesInLegend(String s)
  {
    this.pieValuesInLegend = s;
  }

  public String getPieValuesInLegendKey()
  {
    return pieValuesInLegendKey;
  }

  public void setPieValuesInLegendKey(String s)
  {
    this.pieValuesInLegendKey = s;
  }

  public String getPieValuesInLegendProp()
  {
    return pieValuesInLegendProp;
  }

  public void setPieValuesInLegendProp(String s)
  {
    this.pieValuesInLegendProp = s;
  }

  public String getShowSlicePercentLabels()
  {
    return showSlicePercentLabels;
  }

  public void setShowSlicePercentLabels(String s)
  {
    this.showSlicePercentLabels = s;
  }

  public String getShowSlicePercentLabelsKey()
  {
    return showSlicePercentLabelsKey;
  }

  public void setShowSlicePercentLabelsKey(String s)
  {
    this.showSlicePercentLabelsKey = s;
  }

  public String getShowSlicePercentLabelsProp()
  {
    return showSlicePercentLabelsProp;
  }

  public void setShowSlicePercentLabelsProp(String s)
  {
    this.showSlicePercentLabelsProp = s;
  }

  public String getShowSliceValueLabels()
  {
    return showSliceValueLabels;
  }

  public void setShowSliceValueLabels(String s)
  {
    this.showSliceValueLabels = s;
  }

  public String getShowSliceValueLabelsKey()
  {
    return showSliceValueLabelsKey;
  }

  public void setShowSliceValueLabelsKey(String s)
  {
    this.showSliceValueLabelsKey = s;
  }

  public String getShowSliceValueLabelsProp()
  {
    return showSliceValueLabelsProp;
  }

  public void setShowSliceValueLabelsProp(String s)
  {
    this.showSliceValueLabelsProp = s;
  }

  public String getLegendVisible()
  {
    return legendVisible;
  }

  /**
   * Takes the flag as a string, despite the parameter name b; the text goes unchanged to the
   * bean's setLegendVisible.
   */
  public void setLegendVisible(String b)
  {
    this.legendVisible = b;
  }

  public String getLegendVisibleKey()
  {
    return legendVisibleKey;
  }

  public void setLegendVisibleKey(String b)
  {
    this.legendVisibleKey = b;
  }

  public String getLegendVisibleProp()
  {
    return legendVisibleProp;
  }

  public void setLegendVisibleProp(String b)
  {
    this.legendVisibleProp = b;
  }

  /**
   * Returns the barlabellign
   * @return
   */
  public String getBarLabelling()
  {
    return barLabelling;
  }

  /**
   * Sets the  barlabelling.
   * @param barLabelling
   */
  public void setBarLabelling(String barLabelling)
  {
    this.barLabelling = barLabelling;
  }

  /**
   * Returns the barLabellingKey.
   * @return
   */
  public String getBarLabellingKey()
  {
    return barLabellingKey;
  }

  /**
   * Sets the :barLabellingKey.
   * @param barLabellingKey
   */
  public void setBarLabellingKey(String barLabellingKey)
  {
    this.barLabellingKey = barLabellingKey;
  }

  /**
   * Returns the barLabellingProp.
   * @return
   */
  public String getBarLabellingProp()
  {
    return barLabellingProp;
  }

  /**
   * Sets the  barLabellingProp.
   * @param barLabellingProp
   */
  public void setBarLabellingProp(String barLabellingProp)
  {
    this.barLabellingProp = barLabellingProp;
  }

  /**
   * Returns the  shadoweffect.
   * @return
   */
  public String getShadowEffect()
  {
    return shadowEffect;
  }

  /**
   * Sets the  shadowEffect
   * @param shadowEffect
   */
  public void setShadowEffect(String shadowEffect)
  {
    this.shadowEffect = shadowEffect;
  }

  /**
   * Returns the shadowEffectKey
   * @return
   */
  public String getShadowEffectKey()
  {
    return shadowEffectKey;
  }

  /**
   * Sets the  shadowEffectKey
   * @param shadowEffectKey
   */
  public void setShadowEffectKey(String shadowEffectKey)
  {
    this.shadowEffectKey = shadowEffectKey;
  }

  /**
   * Returns the shadowEffectProp
   * @return
   */
  public String getShadowEffectProp()
  {
    return shadowEffectProp;
  }

  /**
   * Sets the  shadowEffectProp
   * @param shadowEffectProp
   */
  public void setShadowEffectProp(String shadowEffectProp)
  {
    this.shadowEffectProp = shadowEffectProp;
  }

  /**
   * Returns the showXAxisLabels
   * @return
   */
  public String getShowXAxisLabels()
  {
    return showXAxisLabels;
  }

  /**
   * Sets the  showXAxisLabels
   * @param showXAxisLabels
   */
  public void setShowXAxisLabels(String showXAxisLabels)
  {
    this.showXAxisLabels = showXAxisLabels;
  }

  /**
   * Returns the  showXAxisLabelsKey
   * @return
   */
  public String getShowXAxisLabelsKey()
  {
    return showXAxisLabelsKey;
  }

  /**
   * Sets the showXAxisLabelsKey
   * @param showXAxisLabelsKey
   */
  public void setShowXAxisLabelsKey(String showXAxisLabelsKey)
  {
    this.showXAxisLabelsKey = showXAxisLabelsKey;
  }

  /**
   * Returns the showXAxisLabelsProp
   * @return
   */
  public String getShowXAxisLabelsProp()
  {
    return showXAxisLabelsProp;
  }

  /**
   * Sets the showXAxisLabelsProp
   * @param showXAxisLabelsProp
   */
  public void setShowXAxisLabelsProp(String showXAxisLabelsProp)
  {
    this.showXAxisLabelsProp = showXAxisLabelsProp;
  }

  /**
   * Returns the legendPosition
   * @return
   */
  public String getLegendPosition()
  {
    return legendPosition;
  }

  /**
   * Sets the legendPosition
   * @param legend
   */
  public void setLegendPosition(String legend)
  {
    // The parameter is named legend, but it is stored as legendPosition and later passed to the
    // bean's setLegendPosition.
    this.legendPosition = legend;
  }

  /**
   * Returns the legendPositionKey
   * @return
   */
  public String getLegendPositionKey()
  {
    return legendPositionKey;
  }

  /**
   * Sets the legendPositionKey
   * @param legendKey
   */
  public void setLegendPositionKey(String legendKey)
  {
    this.legendPositionKey = legendKey;
  }

  /**
   * Returns the legendPositionProp
   * @return
   */
  public String getLegendPositionProp()
  {
    return legendPositionProp;
  }

  /**
   * Sets the  legendPositionProp
   * @param legendProp
   */
  public void setLegendPositionProp(String legendProp)
  {
    this.legendPositionProp = legendProp;
  }
  
    /**
   * Returns the Format
   * @return
   */
  public String getFormat()
  {
    return format;
  }

  /**
   * Sets the  format
   * @param format
   */
  public void setFormat(String format)
  {
    // Stores the value initializeProperties passes to setChartFormat; leaving it null keeps the
    // bean's own chart format.
    this.format = format;
  }

  /**
   * Returns the formatKey
   * @return
   */
  public String getFormatKey()
  {
    return formatKey;
  }

  /**
   * Sets the formatKey
   * @param formatKey
   */
  public void setFormatKey(String formatKey)
  {
    this.formatKey = formatKey;
  }

  /**
   * Returns the formatProp
   * @return
   */
  public String getFormatProp()
  {
    return formatProp;
  }

  /**
   * Sets the  formatProp
   * @param formatProp
   */
  public void setFormatProp(String formatProp)
  {
    // As with every Prop field, formatProp is never read inside this class except by its getter.
    this.formatProp = formatProp;
  }
}

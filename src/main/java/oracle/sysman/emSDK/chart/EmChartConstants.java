/*
 * Gathers, as constants, the strings a chart component set uses to name its elements, its
 * attributes and the fixed values those attributes take, together with an AttributeKey for most of
 * the attribute names. Each _ATTR field is made by passing the _KEY string declared for it to
 * AttributeKey.getAttributeKey, so a key and its string stay tied to one spelling. The String
 * fields are compile-time constants, while the AttributeKey fields are set when the interface is
 * first initialized. Nothing here changes after that, so every class that reads these values sees
 * the same ones.
 */
package oracle.sysman.emSDK.chart;

import oracle.cabo.ui.AttributeKey;

/**
 * As an interface, all its fields are implicitly public, static and final, and a class that
 * implements it can use every name without qualifying it. The String fields are compile-time
 * constants, so the compiler copies their text into each class that reads them; after changing
 * one, rebuild those classes or they keep the old text. Reading only a String constant does not
 * initialize the interface, but reading any AttributeKey field does, and that runs every
 * getAttributeKey call in the order written.
 */
public interface EmChartConstants
{
  /**
   * Namespace string, kept as a plain value; nothing in this interface combines it with the
   * element names that follow.
   */
  public static final String EMCHART_NAMESPACE = "http://emchart.us.oracle.com/ui";

  /**
   * Element names, one per tag kind. Java string equality is case-sensitive, so "emChart" and
   * "EmChart" are different names to any equals test against these constants.
   */
  public static final String EMCHART_NAME = "emChart";
  public static final String EMCHARTHEADER_NAME = "emChartHeader";
  public static final String SQLCHARTDATASOURCE_NAME = "sqlChartDataSource";
  public static final String EMDCHARTDATASOURCE_NAME = "emdChartDataSource";
  public static final String RTCHARTDATASOURCE_NAME = "rtChartDataSource";
  public static final String BOUNDCHARTDATASOURCE_NAME = "boundChartDataSource";
  public static final String METRICHISTORYDATASOURCE_NAME = "metricHistoryDataSource";
  public static final String CHARTCOLUMN_NAME = "chartColumn";
  public static final String RELATEDLINK_NAME = "relatedLink";
  public static final String IMAGEMAP_NAME = "imageMap";
  public static final String ANNOTATION_NAME = "annotation";
  public static final String TIMESELECTOR_NAME = "timeSelector";

  /**
   * Five chart type strings. CHARTTYPE_TIMESERIES is a prefix of CHARTTYPE_TIMESERIESBAR, so a
   * startsWith("timeSeriesChart") test is false for the bar form, but a startsWith("timeSeries")
   * test matches both; only exact equality keeps them apart.
   */
  public static final String CHARTTYPE_BAR = "barChart";
  public static final String CHARTTYPE_PIE = "pieChart";
  public static final String CHARTTYPE_TIMESERIES = "timeSeriesChart";
  public static final String CHARTTYPE_TIMESERIESBAR = "timeSeriesBarChart";
  public static final String CHARTTYPE_LINE = "lineChart";
  /**
   * Two orientation strings, declared beside the chart types but a separate set of values.
   */
  public static final String CHARTORIENT_HORIZ = "horizontal";
  public static final String CHARTORIENT_VERTICAL = "vertical";

  /**
   * Attribute names for the chart element. Of these, TITLE_KEY, HEIGHT_KEY, WIDTH_KEY and
   * ORIENTATION_KEY get no AttributeKey field in this interface, so they exist here only as
   * strings, while SUBTITLE_KEY, CHARTTYPE_KEY and the rest of this group each get one.
   */
  public static final String TITLE_KEY = "title";
  public static final String SUBTITLE_KEY = "subtitle";
  public static final String CHARTTYPE_KEY = "chartType";
  public static final String HEIGHT_KEY = "height";
  public static final String WIDTH_KEY = "width";
  public static final String ORIENTATION_KEY = "orientation";
  public static final String SHORTHELP_KEY = "shortHelp";
  public static final String HELPLINK_KEY = "helpLink";
  public static final String NODATAMESSAGE_KEY = "noDataMessage";
  /**
   * The Java names and the strings they hold differ in this group: PIESLICESLABELVAL_KEY holds
   * "showSliceValueLabels" and PIESLICESLABELPCT_KEY holds "showSlicePercentLabels", so search by
   * the string when matching markup to a field.
   */
  public static final String PIESLICESFROMCOLUMN_KEY = "pieSlicesFromColumn";
  public static final String PIESLICESLABELVAL_KEY = "showSliceValueLabels";
  public static final String PIESLICESLABELPCT_KEY = "showSlicePercentLabels";
  public static final String PIEVALUESINLEGEND_KEY = "pieValuesInLegend";
  public static final String LEGENDVISIBLE_KEY = "legendVisible";
  public static final String SHADOWEFFECT_KEY = "shadowEffect";
  /**
   * The string is "barLabel", shorter than the constant's name; the BARLABEL_ strings further down
   * share that spelling as a prefix.
   */
  public static final String BARLABELLING_KEY = "barLabel";
  public static final String SHOWXAXISLABELS_KEY = "showXAxisLabels";
  public static final String BARWIDTHFRACTION_KEY = "barWidthFraction";
  public static final String BARWIDTH_KEY = "barWidth";

  /**
   * Values for the pie values in legend setting. PIEVALUEINLEGEND_NONE holds "none", the same text
   * as SHADOWEFFECT_NONE, BARLABEL_NONE, FILL_NONE and SELECTION_INDICATOR_NONE, so the string
   * alone does not show which setting it came from.
   */
  public static final String PIEVALUEINLEGEND_PERCENT = "percent";
  public static final String PIEVALUEINLEGEND_VALUE = "value";
  public static final String PIEVALUEINLEGEND_NONE = "none";

  /**
   * Shadow effect values. SHADOWEFFECT_DEFAULT and LEGENDPOSITION_DEFAULT both hold "default", so
   * "default".equals(x) is true for either and cannot tell them apart.
   */
  public static final String SHADOWEFFECT_NONE = "none";
  public static final String SHADOWEFFECT_SHADOW = "shadow";
  public static final String SHADOWEFFECT_3D = "3d";
  public static final String SHADOWEFFECT_DEFAULT = "default";

  /**
   * Bar label placement values; nothing in this interface links a key to the set of values meant
   * for it, so the pairing exists only in the names.
   */
  public static final String BARLABEL_IN = "in";
  public static final String BARLABEL_OUT = "out";
  public static final String BARLABEL_NONE = "none";

  /**
   * Boolean attribute values kept as lowercase strings. "true".equals(value) is false for "TRUE",
   * while Boolean.parseBoolean ignores case and returns true for it, so the two ways of testing
   * give different answers on mixed-case input.
   */
  public static final String CHART_ATTRIBUTE_TRUE = "true";
  public static final String CHART_ATTRIBUTE_FALSE = "false";

  /**
   * Both threshold names get AttributeKeys, WARNINGTHRESHOLD_ATTR and CRITICALTHRESHOLD_ATTR, in
   * the block of chart keys below.
   */
  public static final String WARNINGTHRESHOLD_KEY = "warningThreshold";
  public static final String CRITICALTHRESHOLD_KEY = "criticalThreshold";

  public static final String SERIESCOLORSAUTOMATIC_KEY = "seriesColorsAutomatic";
  public static final String SERIESSYMBOLSAUTOMATIC_KEY = "seriesSymbolsAutomatic";
  public static final String SVGTIMEBANDTIP_KEY = "svgTimebandTip";
  public static final String BUTTONIMAGEMAPITEMS_KEY = "buttonImageMapItems";

  /**
   * Threshold text and threshold value are two separate attributes, each with its own AttributeKey
   * built further down.
   */
  public static final String LABELEDTHRESHOLDTEXT_KEY = "labeledThresholdText";
  public static final String LABELEDTHRESHOLDVALUE_KEY = "labeledThresholdValue";

  /**
   * Legend placement attribute names. LEGENDPOSITION_KEY is written next to the five
   * LEGENDPOSITION_ strings below, and EXTLEGENDORIENTATION_KEY holds "externalLegendOrientation",
   * spelled out in full unlike its Java name.
   */
  public static final String LEGENDPOSITION_KEY = "legendPosition";
  public static final String EXTLEGENDORIENTATION_KEY = "externalLegendOrientation";

  public static final String LEGENDPOSITION_SOUTH = "south";
  public static final String LEGENDPOSITION_EAST = "east";
  public static final String LEGENDPOSITION_WEST = "west";
  public static final String LEGENDPOSITION_NORTH = "north";
  public static final String LEGENDPOSITION_DEFAULT = "default";
  /**
   * Grouped with the legend positions, though its name points to LEGENDVISIBLE_KEY rather than
   * LEGENDPOSITION_KEY.
   */
  public static final String LEGENDVISIBLE_EXTERNAL = "external";

  /**
   * CHARTFORMAT_KEY holds the short, generic string "format"; the CHART_FORMAT_ strings further
   * down are lowercase image format names such as "png" and "svg".
   */
  public static final String CHARTFORMAT_KEY = "format";
  /**
   * These two strings are declared with the chart attributes, but their AttributeKeys,
   * MAXCOLINDEX_ATTR and MINCOLINDEX_ATTR, are built later among the column keys.
   */
  public static final String MAXCOLINDEX_KEY = "maxColumnIndex";
  public static final String MINCOLINDEX_KEY = "minColumnIndex";
  public static final String STACKED_KEY = "stacked";
  public static final String AXISMIN_KEY = "axisMin";
  public static final String AXISMAX_KEY = "axisMax";
  /**
   * Second y-axis names end in "2", as YAXISMIN2_KEY holds "yAxisMin2", while AXISMIN_KEY and
   * AXISMAX_KEY carry no axis letter in either the name or the string.
   */
  public static final String YAXISMIN2_KEY = "yAxisMin2";
  public static final String YAXISMAX2_KEY = "yAxisMax2";
  public static final String XAXISMIN_KEY = "xAxisMin";
  public static final String XAXISMAX_KEY = "xAxisMax";
  public static final String XAXISLABEL_KEY = "xAxisLabel";
  public static final String YAXISLABEL_KEY = "yAxisLabel";
  public static final String YAXISLABEL2_KEY = "yAxisLabel2";
  public static final String PIESLICECOLORS_KEY = "pieSliceColors";
  public static final String HIDEZEROSLICES_KEY = "hideZeroSlices";
  public static final String LEGENDWIDTHFRACTION_KEY = "legendWidthFraction";
  public static final String LEGENDHEIGHTFRACTION_KEY = "legendHeightFraction";
  public static final String YAXISVISIBLE_KEY = "yAxisVisible";
  public static final String YAXISSUFFIX_KEY = "yAxisSuffix";
  public static final String YAXISPREFIX_KEY = "yAxisPrefix";
  public static final String YAXISSUFFIX2_KEY = "yAxisSuffix2";
  public static final String YAXISPREFIX2_KEY = "yAxisPrefix2";
  /**
   * Number format and label increment each come in a first and a second y-axis form, plus
   * XAXISNUMBERFORMAT_KEY for the x axis; each of the five gets an AttributeKey below.
   */
  public static final String YAXISNUMBERFORMAT_KEY = "yAxisNumberFormat";
  public static final String YAXISNUMBERFORMAT2_KEY = "yAxisNumberFormat2";
  public static final String YAXISLABELINCREMENT_KEY = "yAxisLabelIncrement";
  public static final String YAXISLABELINCREMENT2_KEY = "yAxisLabelIncrement2";
  public static final String XAXISNUMBERFORMAT_KEY = "xAxisNumberFormat";
  public static final String ADASUPPORT_KEY = "adaSupport";
  /**
   * A class name and a method name are given as two separate attributes; the same class plus
   * method pairing recurs for timebands, chart data, image maps and annotations further down.
   */
  public static final String TEXTDATASOURCECLASS_KEY = "textDataSourceClass";
  public static final String TEXTDATASOURCEMETHOD_KEY = "textDataSourceMethod";
  public static final String TITLEVISIBLE_KEY = "titleVisible";
  public static final String BACKGROUNDCOLOR_KEY = "backgroundColor";
  public static final String FILL_KEY = "fill";
  public static final String SHOWKEYINLEGEND_KEY = "showKeyInLegend";

  /**
   * SVG settings; SVGHEIGHT_KEY and SVGWIDTH_KEY are distinct attributes from HEIGHT_KEY and
   * WIDTH_KEY above, with their own AttributeKeys, which the plain height and width strings lack.
   */
  public static final String SVGUPDATEFREQUENCY_KEY = "svgUpdateFrequency";
  public static final String SVGHIGHLIGHTLEGEND_KEY = "svgHighlightLegend";

  public static final String SVGHEIGHT_KEY = "svgHeight";
  public static final String SVGWIDTH_KEY = "svgWidth";
  public static final String PDADISPLAY_KEY = "pdaDisplay";
  public static final String SUBCHARTHEIGHT_KEY = "subChartHeight";
  public static final String BORDERTOP_KEY = "borderTop";

  /**
   * Time selector and layout settings. INTERVAL_KEY and INTERVALTIMESEC_KEY are two distinct
   * attributes, each with its own AttributeKey.
   */
  public static final String BORDERWIDTH_KEY = "borderWidth";
  public static final String COLORPALETTE_KEY = "colorPalette";
  public static final String INTERVAL_KEY = "interval";
  public static final String INTERVALTIMESEC_KEY = "intervalTimeSec";
  public static final String NUMINTERVALS_KEY = "numIntervals";
  public static final String SELECTEDINDEX_KEY = "selectedIndex";
  public static final String SELECTIONDEST_KEY = "selectionDest";
  public static final String SELECTIONDESTTYPE_KEY = "selectionDestType";
  public static final String SELECTIONALTTEXT_KEY = "selectionAltText";
  public static final String POSITION_KEY = "position";

  public static final String YAXISWIDTH_KEY = "yAxisWidth";
  public static final String BORDERRIGHT_KEY = "borderRight";
  public static final String NUMBANDSSELECTED_KEY = "numBandsSelected";
  /**
   * The dynamic time selector flag and its two color settings; each of the three gets an
   * AttributeKey below.
   */
  public static final String DYNAMICTIMESELECTOR_KEY = "dynamicTimeSelector";
  public static final String DYNAMICTIMESELECTORCOLOR_KEY = "dynamicTimeSelectorColor";
  public static final String DYNAMICTIMESELECTOREDGECOLOR_KEY = "dynamicTimeSelectorEdgeColor";

  /**
   * The selected date range bounds, then the timeband class, method and data source names, which
   * follow the same class plus method pattern as the text data source.
   */
  public static final String SELECTEDMINDATE_KEY = "selectedMinDate";
  public static final String SELECTEDMAXDATE_KEY = "selectedMaxDate";
  public static final String TIMEBANDCLASS_KEY = "timebandClass";
  public static final String TIMEBANDMETHOD_KEY = "timebandMethod";
  public static final String TIMEBANDDATASOURCE_KEY = "timebandDataSource";

  /**
   * X-axis scroll settings come as a destination, a destination type, a previous and a next value,
   * and alt text for each direction; each of the six gets an AttributeKey below.
   */
  public static final String XAXISSCROLLDEST_KEY = "xAxisScrollDest";
  public static final String XAXISSCROLLDESTTYPE_KEY = "xAxisScrollDestType";
  public static final String XAXISSCROLLPREVALTTEXT_KEY = "xAxisScrollPrevAltText";
  public static final String XAXISSCROLLNEXTALTTEXT_KEY = "xAxisScrollNextAltText";
  public static final String XAXISSCROLLPREV_KEY = "xAxisScrollPrev";
  public static final String XAXISSCROLLNEXT_KEY = "xAxisScrollNext";
  public static final String SELECTIONINDICATOR_KEY = "selectionIndicator";
  public static final String SHOWBORDER_KEY = "showBorder";

  /**
   * AttributeKeys for the chart attributes, each built from the _KEY string declared above.
   * Because they are static fields of an interface, they are created in the order written here the
   * first time any one of them is read. Example: SUBTITLE_ATTR is the key obtained for "subtitle",
   * the text of SUBTITLE_KEY.
   */
  static public final AttributeKey SUBTITLE_ATTR = AttributeKey.getAttributeKey(SUBTITLE_KEY);
  static public final AttributeKey CHARTTYPE_ATTR = AttributeKey.getAttributeKey(CHARTTYPE_KEY);
  static public final AttributeKey SHORTHELP_ATTR = AttributeKey.getAttributeKey(SHORTHELP_KEY);
  static public final AttributeKey HELPLINK_ATTR = AttributeKey.getAttributeKey(HELPLINK_KEY);
  static public final AttributeKey NODATAMESSAGE_ATTR = AttributeKey.getAttributeKey(NODATAMESSAGE_KEY);
  static public final AttributeKey PIESLICESFROMCOLUMN_ATTR = AttributeKey.getAttributeKey(PIESLICESFROMCOLUMN_KEY);
  static public final AttributeKey PIESLICESLABELVAL_ATTR = AttributeKey.getAttributeKey(PIESLICESLABELVAL_KEY);
  static public final AttributeKey PIESLICESLABELPCT_ATTR = AttributeKey.getAttributeKey(PIESLICESLABELPCT_KEY);
  static public final AttributeKey PIEVALUESINLEGEND_ATTR = AttributeKey.getAttributeKey(PIEVALUESINLEGEND_KEY);
  static public final AttributeKey LEGENDVISIBLE_ATTR = AttributeKey.getAttributeKey(LEGENDVISIBLE_KEY);
  static public final AttributeKey SHADOWEFFECT_ATTR = AttributeKey.getAttributeKey(SHADOWEFFECT_KEY);
  static public final AttributeKey BARLABELLING_ATTR = AttributeKey.getAttributeKey(BARLABELLING_KEY);
  static public final AttributeKey SHOWXAXISLABELS_ATTR = AttributeKey.getAttributeKey(SHOWXAXISLABELS_KEY);
  static public final AttributeKey BARWIDTHFRACTION_ATTR = AttributeKey.getAttributeKey(BARWIDTHFRACTION_KEY);
  static public final AttributeKey BARWIDTH_ATTR = AttributeKey.getAttributeKey(BARWIDTH_KEY);
  static public final AttributeKey WARNINGTHRESHOLD_ATTR = AttributeKey.getAttributeKey(WARNINGTHRESHOLD_KEY);
  static public final AttributeKey CRITICALTHRESHOLD_ATTR = AttributeKey.getAttributeKey(CRITICALTHRESHOLD_KEY);

  static public final AttributeKey SERIESCOLORSAUTOMATIC_ATTR = AttributeKey.getAttributeKey(SERIESCOLORSAUTOMATIC_KEY);
  static public final AttributeKey SERIESSYMBOLSAUTOMATIC_ATTR = AttributeKey.getAttributeKey(SERIESSYMBOLSAUTOMATIC_KEY);
  static public final AttributeKey SVGTIMEBANDTIP_ATTR = AttributeKey.getAttributeKey(SVGTIMEBANDTIP_KEY);
  static public final AttributeKey BUTTONIMAGEMAPITEMS_ATTR = AttributeKey.getAttributeKey(BUTTONIMAGEMAPITEMS_KEY);

  static public final AttributeKey LABELEDTHRESHOLDTEXT_ATTR = AttributeKey.getAttributeKey(LABELEDTHRESHOLDTEXT_KEY);
  static public final AttributeKey LABELEDTHRESHOLDVALUE_ATTR = AttributeKey.getAttributeKey(LABELEDTHRESHOLDVALUE_KEY);

  static public final AttributeKey LEGENDPOSITION_ATTR = AttributeKey.getAttributeKey(LEGENDPOSITION_KEY);
  static public final AttributeKey EXTLEGENDORIENTATION_ATTR = AttributeKey.getAttributeKey(EXTLEGENDORIENTATION_KEY);

  static public final AttributeKey CHARTFORMAT_ATTR = AttributeKey.getAttributeKey(CHARTFORMAT_KEY);
  static public final AttributeKey STACKED_ATTR = AttributeKey.getAttributeKey(STACKED_KEY);
  static public final AttributeKey AXISMIN_ATTR = AttributeKey.getAttributeKey(AXISMIN_KEY);
  static public final AttributeKey AXISMAX_ATTR = AttributeKey.getAttributeKey(AXISMAX_KEY);
  static public final AttributeKey YAXISMIN2_ATTR = AttributeKey.getAttributeKey(YAXISMIN2_KEY);
  static public final AttributeKey YAXISMAX2_ATTR = AttributeKey.getAttributeKey(YAXISMAX2_KEY);
  static public final AttributeKey XAXISMIN_ATTR = AttributeKey.getAttributeKey(XAXISMIN_KEY);
  static public final AttributeKey XAXISMAX_ATTR = AttributeKey.getAttributeKey(XAXISMAX_KEY);
  static public final AttributeKey XAXISLABEL_ATTR = AttributeKey.getAttributeKey(XAXISLABEL_KEY);
  static public final AttributeKey YAXISLABEL_ATTR = AttributeKey.getAttributeKey(YAXISLABEL_KEY);
  static public final AttributeKey YAXISLABEL2_ATTR = AttributeKey.getAttributeKey(YAXISLABEL2_KEY);
  static public final AttributeKey PIESLICECOLORS_ATTR = AttributeKey.getAttributeKey(PIESLICECOLORS_KEY);
  static public final AttributeKey HIDEZEROSLICES_ATTR = AttributeKey.getAttributeKey(HIDEZEROSLICES_KEY);
  static public final AttributeKey LEGENDWIDTHFRACTION_ATTR = AttributeKey.getAttributeKey(LEGENDWIDTHFRACTION_KEY);
  static public final AttributeKey LEGENDHEIGHTFRACTION_ATTR = AttributeKey.getAttributeKey(LEGENDHEIGHTFRACTION_KEY);
  static public final AttributeKey YAXISVISIBLE_ATTR = AttributeKey.getAttributeKey(YAXISVISIBLE_KEY);
  /**
   * Here the prefix keys are built before the suffix keys, the reverse of the string declarations;
   * the order only changes the sequence in which keys are created.
   */
  static public final AttributeKey YAXISPREFIX_ATTR = AttributeKey.getAttributeKey(YAXISPREFIX_KEY);
  static public final AttributeKey YAXISPREFIX2_ATTR = AttributeKey.getAttributeKey(YAXISPREFIX2_KEY);
  static public final AttributeKey YAXISSUFFIX_ATTR = AttributeKey.getAttributeKey(YAXISSUFFIX_KEY);
  static public final AttributeKey YAXISSUFFIX2_ATTR = AttributeKey.getAttributeKey(YAXISSUFFIX2_KEY);
  static public final AttributeKey YAXISNUMBERFORMAT_ATTR = AttributeKey.getAttributeKey(YAXISNUMBERFORMAT_KEY);
  static public final AttributeKey YAXISNUMBERFORMAT2_ATTR = AttributeKey.getAttributeKey(YAXISNUMBERFORMAT2_KEY);
  static public final AttributeKey YAXISLABELINCREMENT_ATTR = AttributeKey.getAttributeKey(YAXISLABELINCREMENT_KEY);
  static public final AttributeKey YAXISLABELINCREMENT2_ATTR = AttributeKey.getAttributeKey(YAXISLABELINCREMENT2_KEY);
  static public final AttributeKey XAXISNUMBERFORMAT_ATTR = AttributeKey.getAttributeKey(XAXISNUMBERFORMAT_KEY);
  static public final AttributeKey ADASUPPORT_ATTR = AttributeKey.getAttributeKey(ADASUPPORT_KEY);
  static public final AttributeKey TEXTDATASOURCECLASS_ATTR = AttributeKey.getAttributeKey(TEXTDATASOURCECLASS_KEY);
  static public final AttributeKey TEXTDATASOURCEMETHOD_ATTR = AttributeKey.getAttributeKey(TEXTDATASOURCEMETHOD_KEY);
  static public final AttributeKey TITLEVISIBLE_ATTR = AttributeKey.getAttributeKey(TITLEVISIBLE_KEY);
  static public final AttributeKey BACKGROUNDCOLOR_ATTR = AttributeKey.getAttributeKey(BACKGROUNDCOLOR_KEY);
  static public final AttributeKey FILL_ATTR = AttributeKey.getAttributeKey(FILL_KEY);

  static public final AttributeKey SHOWKEYINLEGEND_ATTR = AttributeKey.getAttributeKey(SHOWKEYINLEGEND_KEY);

  /**
   * The two SVG update settings get their keys in the same order as their strings.
   */
  static public final AttributeKey SVGUPDATEFREQUENCY_ATTR = AttributeKey.getAttributeKey(SVGUPDATEFREQUENCY_KEY);
  static public final AttributeKey SVGHIGHLIGHTLEGEND_ATTR = AttributeKey.getAttributeKey(SVGHIGHLIGHTLEGEND_KEY);

  static public final AttributeKey SVGHEIGHT_ATTR = AttributeKey.getAttributeKey(SVGHEIGHT_KEY);
  static public final AttributeKey SVGWIDTH_ATTR = AttributeKey.getAttributeKey(SVGWIDTH_KEY);
  static public final AttributeKey PDADISPLAY_ATTR = AttributeKey.getAttributeKey(PDADISPLAY_KEY);
  static public final AttributeKey SUBCHARTHEIGHT_ATTR = AttributeKey.getAttributeKey(SUBCHARTHEIGHT_KEY);
  static public final AttributeKey BORDERTOP_ATTR = AttributeKey.getAttributeKey(BORDERTOP_KEY);
  static public final AttributeKey BORDERWIDTH_ATTR = AttributeKey.getAttributeKey(BORDERWIDTH_KEY);
  static public final AttributeKey COLORPALETTE_ATTR = AttributeKey.getAttributeKey(COLORPALETTE_KEY);
  static public final AttributeKey INTERVAL_ATTR = AttributeKey.getAttributeKey(INTERVAL_KEY);
  static public final AttributeKey INTERVALTIMESEC_ATTR = AttributeKey.getAttributeKey(INTERVALTIMESEC_KEY);
  static public final AttributeKey NUMINTERVALS_ATTR = AttributeKey.getAttributeKey(NUMINTERVALS_KEY);
  static public final AttributeKey SELECTEDINDEX_ATTR = AttributeKey.getAttributeKey(SELECTEDINDEX_KEY);
  static public final AttributeKey SELECTIONDEST_ATTR = AttributeKey.getAttributeKey(SELECTIONDEST_KEY);
  static public final AttributeKey SELECTIONDESTTYPE_ATTR = AttributeKey.getAttributeKey(SELECTIONDESTTYPE_KEY);
  static public final AttributeKey SELECTIONALTTEXT_ATTR = AttributeKey.getAttributeKey(SELECTIONALTTEXT_KEY);
  static public final AttributeKey POSITION_ATTR = AttributeKey.getAttributeKey(POSITION_KEY);
  static public final AttributeKey YAXISWIDTH_ATTR = AttributeKey.getAttributeKey(YAXISWIDTH_KEY);
  static public final AttributeKey BORDERRIGHT_ATTR = AttributeKey.getAttributeKey(BORDERRIGHT_KEY);
  static public final AttributeKey NUMBANDSSELECTED_ATTR = AttributeKey.getAttributeKey(NUMBANDSSELECTED_KEY);
  static public final AttributeKey DYNAMICTIMESELECTOR_ATTR = AttributeKey.getAttributeKey(DYNAMICTIMESELECTOR_KEY);
  static public final AttributeKey DYNAMICTIMESELECTORCOLOR_ATTR = AttributeKey.getAttributeKey(DYNAMICTIMESELECTORCOLOR_KEY);
  static public final AttributeKey DYNAMICTIMESELECTOREDGECOLOR_ATTR = AttributeKey.getAttributeKey(DYNAMICTIMESELECTOREDGECOLOR_KEY);
  static public final AttributeKey SELECTEDMINDATE_ATTR = AttributeKey.getAttributeKey(SELECTEDMINDATE_KEY);
  static public final AttributeKey SELECTEDMAXDATE_ATTR = AttributeKey.getAttributeKey(SELECTEDMAXDATE_KEY);
  static public final AttributeKey TIMEBANDCLASS_ATTR = AttributeKey.getAttributeKey(TIMEBANDCLASS_KEY);
  static public final AttributeKey TIMEBANDMETHOD_ATTR = AttributeKey.getAttributeKey(TIMEBANDMETHOD_KEY);
  static public final AttributeKey TIMEBANDDATASOURCE_ATTR = AttributeKey.getAttributeKey(TIMEBANDDATASOURCE_KEY);
  /**
   * The six scroll keys are built with the destination and its type first, then the previous and
   * next values, then their alt texts.
   */
  static public final AttributeKey XAXISSCROLLDEST_ATTR = AttributeKey.getAttributeKey(XAXISSCROLLDEST_KEY);
  static public final AttributeKey XAXISSCROLLDESTTYPE_ATTR = AttributeKey.getAttributeKey(XAXISSCROLLDESTTYPE_KEY);
  static public final AttributeKey XAXISSCROLLPREV_ATTR = AttributeKey.getAttributeKey(XAXISSCROLLPREV_KEY);
  static public final AttributeKey XAXISSCROLLNEXT_ATTR = AttributeKey.getAttributeKey(XAXISSCROLLNEXT_KEY);
  static public final AttributeKey XAXISSCROLLPREVALTTEXT_ATTR = AttributeKey.getAttributeKey(XAXISSCROLLPREVALTTEXT_KEY);
  static public final AttributeKey XAXISSCROLLNEXTALTTEXT_ATTR = AttributeKey.getAttributeKey(XAXISSCROLLNEXTALTTEXT_KEY);
  static public final AttributeKey SELECTIONINDICATOR_ATTR = AttributeKey.getAttributeKey(SELECTIONINDICATOR_KEY);
  static public final AttributeKey SHOWBORDER_ATTR = AttributeKey.getAttributeKey(SHOWBORDER_KEY);

  /**
   * Attribute names for chart column elements. SOURCENAME_KEY holds "columnName" and
   * SOURCENAMELIST_KEY holds "columnNameList", so the markup spelling differs from the Java names,
   * and ISKEYCOLUMN_KEY holds just "isKey".
   */
  public static final String ISKEYCOLUMN_KEY = "isKey";
  public static final String DISPLAYLABEL_KEY = "displayLabel";
  public static final String SOURCEINDEX_KEY = "sourceIndex";
  public static final String ITEMCOLOR_KEY = "itemColor";
  public static final String ISTIMECOLUMN_KEY = "isTimeColumn";
  public static final String METRICNAME_KEY = "metricName";
  public static final String SOURCENAME_KEY = "columnName";
  public static final String ISSUBCHART_KEY = "isSubchart";
  public static final String SOURCENAMELIST_KEY = "columnNameList";
  public static final String KEYVALUELIST_KEY = "keyValueList";
  public static final String ISYAXIS2_KEY = "isYAxis2";

  /**
   * Column AttributeKeys. This block also builds MAXCOLINDEX_ATTR and MINCOLINDEX_ATTR from
   * strings declared with the chart attributes, so all thirteen column keys are created together.
   */
  static public final AttributeKey ISKEYCOLUMN_ATTR = AttributeKey.getAttributeKey(ISKEYCOLUMN_KEY);
  static public final AttributeKey DISPLAYLABEL_ATTR = AttributeKey.getAttributeKey(DISPLAYLABEL_KEY);
  static public final AttributeKey SOURCEINDEX_ATTR = AttributeKey.getAttributeKey(SOURCEINDEX_KEY);
  static public final AttributeKey ITEMCOLOR_ATTR = AttributeKey.getAttributeKey(ITEMCOLOR_KEY);
  static public final AttributeKey ISTIMECOLUMN_ATTR = AttributeKey.getAttributeKey(ISTIMECOLUMN_KEY);
  static public final AttributeKey METRICNAME_ATTR = AttributeKey.getAttributeKey(METRICNAME_KEY);
  static public final AttributeKey SOURCENAME_ATTR = AttributeKey.getAttributeKey(SOURCENAME_KEY);
  static public final AttributeKey MAXCOLINDEX_ATTR = AttributeKey.getAttributeKey(MAXCOLINDEX_KEY);
  static public final AttributeKey MINCOLINDEX_ATTR = AttributeKey.getAttributeKey(MINCOLINDEX_KEY);
  static public final AttributeKey ISSUBCHART_ATTR = AttributeKey.getAttributeKey(ISSUBCHART_KEY);
  static public final AttributeKey SOURCENAMELIST_ATTR = AttributeKey.getAttributeKey(SOURCENAMELIST_KEY);
  static public final AttributeKey KEYVALUELIST_ATTR = AttributeKey.getAttributeKey(KEYVALUELIST_KEY);
  static public final AttributeKey ISYAXIS2_ATTR = AttributeKey.getAttributeKey(ISYAXIS2_KEY);

  /**
   * Attribute names for the data source elements: connection settings, SQL pieces, metric
   * identifiers, time settings and the class plus method pairs for chart data, image maps and
   * annotations.
   */
  public static final String TARGET_KEY = "target";
  public static final String USERNAME_KEY = "username";
  /**
   * These are only attribute names; the values they name are not held in this interface.
   */
  public static final String PASSWORD_KEY = "password";
  public static final String SQLSTATEMENT_KEY = "sqlStatement";
  public static final String SQLCONNECTION_KEY = "sqlConnection";
  public static final String SQLPREPAREDSTATEMENT_KEY = "sqlPreparedStatement";
  public static final String SQLRESULTSET_KEY = "sqlResultSet";
  public static final String TARGETTYPE_KEY = "targetType";
  public static final String METRICID_KEY = "metricId";
  public static final String METRICCONTEXT_KEY = "metricContext";
  /**
   * CHARTDATACLASS_KEY and CHARTDATAMETHOD_KEY hold "dataClass" and "dataMethod", without the
   * "chart" part of their Java names.
   */
  public static final String CHARTDATACLASS_KEY = "dataClass";
  public static final String CHARTDATAMETHOD_KEY = "dataMethod";
  public static final String TIMEGRANULARITY_KEY = "timeGranularity";
  public static final String CREDENTIALS_KEY = "credentials";
  public static final String CHARTDATASOURCE_KEY = "chartDataSource";
  public static final String IMAGEMAPCLASS_KEY = "imageMapClass";
  public static final String IMAGEMAPMETHOD_KEY = "imageMapMethod";
  public static final String IMAGEMAPITEMS_KEY = "imageMapItems";
  public static final String IMAGEMAPDATASOURCE_KEY = "imageMapDataSource";
  public static final String OVERWRITELABELS_KEY = "overwriteLabels";
  public static final String ANNOTATIONCLASS_KEY = "annotationClass";
  public static final String ANNOTATIONMETHOD_KEY = "annotationMethod";
  public static final String ANNOTATIONDATASOURCE_KEY = "annotationDataSource";
  public static final String TIMECONTEXT_KEY = "timeContext";
  public static final String TARGETLIST_KEY = "targetList";
  public static final String GROUPBYTARGET_KEY = "groupByTarget";
  public static final String CACHEKEY_KEY = "cacheKey";
  /**
   * IMAGEMAPDEFAULTLABEL_KEY holds just "defaultLabel", with no image map prefix in the string.
   */
  public static final String IMAGEMAPDEFAULTLABEL_KEY = "defaultLabel";
  public static final String EMDURL_KEY = "emdUrl";
  public static final String EMDLOCATION_KEY = "emdLocation";
  public static final String COLLECTIONINTERVAL_KEY = "collectionInterval";

  /**
   * Data source AttributeKeys. SQLCONNECTION_ATTR is built before SQLSTATEMENT_ATTR although the
   * strings are declared the other way round, and TIMECONTEXT_ATTR, TARGETLIST_ATTR and
   * GROUPBYTARGET_ATTR come last; the order only changes when each key is created.
   */
  static public final AttributeKey TARGET_ATTR = AttributeKey.getAttributeKey(TARGET_KEY);
  static public final AttributeKey USERNAME_ATTR = AttributeKey.getAttributeKey(USERNAME_KEY);
  static public final AttributeKey PASSWORD_ATTR = AttributeKey.getAttributeKey(PASSWORD_KEY);
  static public final AttributeKey SQLCONNECTION_ATTR = AttributeKey.getAttributeKey(SQLCONNECTION_KEY);
  static public final AttributeKey SQLSTATEMENT_ATTR = AttributeKey.getAttributeKey(SQLSTATEMENT_KEY);
  static public final AttributeKey SQLPREPAREDSTATEMENT_ATTR = AttributeKey.getAttributeKey(SQLPREPAREDSTATEMENT_KEY);
  static public final AttributeKey SQLRESULTSET_ATTR = AttributeKey.getAttributeKey(SQLRESULTSET_KEY);
  static public final AttributeKey TARGETTYPE_ATTR = AttributeKey.getAttributeKey(TARGETTYPE_KEY);
  static public final AttributeKey METRICID_ATTR = AttributeKey.getAttributeKey(METRICID_KEY);
  static public final AttributeKey METRICCONTEXT_ATTR = AttributeKey.getAttributeKey(METRICCONTEXT_KEY);
  static public final AttributeKey CHARTDATACLASS_ATTR = AttributeKey.getAttributeKey(CHARTDATACLASS_KEY);
  static public final AttributeKey CHARTDATAMETHOD_ATTR = AttributeKey.getAttributeKey(CHARTDATAMETHOD_KEY);
  static public final AttributeKey TIMEGRANULARITY_ATTR = AttributeKey.getAttributeKey(TIMEGRANULARITY_KEY);
  static public final AttributeKey CREDENTIALS_ATTR = AttributeKey.getAttributeKey(CREDENTIALS_KEY);
  static public final AttributeKey CHARTDATASOURCE_ATTR = AttributeKey.getAttributeKey(CHARTDATASOURCE_KEY);
  static public final AttributeKey IMAGEMAPCLASS_ATTR = AttributeKey.getAttributeKey(IMAGEMAPCLASS_KEY);
  static public final AttributeKey IMAGEMAPMETHOD_ATTR = AttributeKey.getAttributeKey(IMAGEMAPMETHOD_KEY);
  static public final AttributeKey IMAGEMAPITEMS_ATTR = AttributeKey.getAttributeKey(IMAGEMAPITEMS_KEY);
  static public final AttributeKey IMAGEMAPDATASOURCE_ATTR = AttributeKey.getAttributeKey(IMAGEMAPDATASOURCE_KEY);
  static public final AttributeKey OVERWRITELABELS_ATTR = AttributeKey.getAttributeKey(OVERWRITELABELS_KEY);
  static public final AttributeKey ANNOTATIONCLASS_ATTR = AttributeKey.getAttributeKey(ANNOTATIONCLASS_KEY);
  static public final AttributeKey ANNOTATIONMETHOD_ATTR = AttributeKey.getAttributeKey(ANNOTATIONMETHOD_KEY);
  static public final AttributeKey ANNOTATIONDATASOURCE_ATTR = AttributeKey.getAttributeKey(ANNOTATIONDATASOURCE_KEY);
  static public final AttributeKey CACHEKEY_ATTR = AttributeKey.getAttributeKey(CACHEKEY_KEY);
  static public final AttributeKey IMAGEMAPDEFAULTLABEL_ATTR = AttributeKey.getAttributeKey(IMAGEMAPDEFAULTLABEL_KEY);
  static public final AttributeKey EMDURL_ATTR = AttributeKey.getAttributeKey(EMDURL_KEY);
  static public final AttributeKey EMDLOCATION_ATTR = AttributeKey.getAttributeKey(EMDLOCATION_KEY);
  static public final AttributeKey COLLECTIONINTERVAL_ATTR = AttributeKey.getAttributeKey(COLLECTIONINTERVAL_KEY);
  static public final AttributeKey TIMECONTEXT_ATTR = AttributeKey.getAttributeKey(TIMECONTEXT_KEY);
  static public final AttributeKey TARGETLIST_ATTR = AttributeKey.getAttributeKey(TARGETLIST_KEY);
  static public final AttributeKey GROUPBYTARGET_ATTR = AttributeKey.getAttributeKey(GROUPBYTARGET_KEY);

  /**
   * Element and property names used around chart data. DATA_VALUE_KEY holds "value", the same text
   * as PIEVALUEINLEGEND_VALUE, so the string cannot show which of the two it came from.
   */
  public static final String ROW_DATA_NAME = "rowData";
  public static final String THRESHOLD_NAME = "threshold";
  public static final String COLUMNHEADER_NAME = "columnHeader";
  public static final String COLUMNDATA_NAME = "columnData";
  public static final String DATA_AVAILABLE_KEY = "dataAvailable";
  public static final String DATA_VALUE_KEY = "value";
  public static final String BEAN_ID_PROPERTY = "beanId";
  public static final String DYNAMIC_UPDATE_PROPERTY = "dynamicUpdate";
  /**
   * Image format names, all lowercase; "jpg" is the short form, so "jpeg".equals(CHART_FORMAT_JPG)
   * is false.
   */
  public static final String CHART_FORMAT_GIF = "gif";
  public static final String CHART_FORMAT_PNG = "png";
  public static final String CHART_FORMAT_SVG = "svg";
  public static final String CHART_FORMAT_JPG = "jpg";
  public static final String CHART_FORMAT_WBMP = "wbmp";
  /**
   * Property names rather than attribute names; from here to the end, only ADDITIONALKEY_KEY,
   * TIMELABELALIGNMENT_KEY and MINTIMEDIMENSION_KEY get an AttributeKey.
   */
  public static final String CHART_DESC_ENABLED_PROPERTY = "enableChartDescription";
  public static final String CHART_FORMAT_PROPERTY = "chartImageFormat";
  /**
   * TAGLIB_SUBCHART is a prefix of TAGLIB_SUBCHART_LINE, so a startsWith test on the first also
   * matches the second; only equals separates them.
   */
  public static final String TAGLIB_SUBCHART = "TaglibSubchart";
  public static final String TAGLIB_SUBCHART_LINE = "TaglibSubchartLine";
  public static final String SUBCHART_LINE_EACH_SERIES = "lineEachSeries";
  /**
   * Time granularity values are all uppercase, unlike the other value sets here;
   * "hour".equals(TIME_GRAN_HOUR) is false, while equalsIgnoreCase matches.
   */
  public static final String TIME_GRAN_SECOND = "SECOND";
  public static final String TIME_GRAN_HOUR = "HOUR";
  public static final String TIME_GRAN_MINUTE = "MINUTE";
  public static final String TIME_GRAN_DAY = "DAY";
  public static final String TIME_GRAN_WEEK = "WEEK";
  public static final String TIME_GRAN_MONTH = "MONTH";
  public static final String TIME_GRAN_YEAR = "YEAR";
  /**
   * Three fill strings; FILL_NONE is one more constant holding "none".
   */
  public static final String FILL_NONE = "none";
  public static final String FILL_ABSOLUTE = "absolute";
  public static final String FILL_CUMULATIVE = "cumulative";
  /**
   * Short fixed strings for the time band selection, used as they stand; TIME_SCROLL_PREV and
   * TIME_SCROLL_NEXT, holding "prev" and "next", are written directly after TIME_SCROLL.
   */
  public static final String TIME_SELECTED_INDEX = "tbsi";
  public static final String TIME_SELECTED_START = "tbsvs";
  public static final String TIME_SELECTED_END = "tbsve";
  public static final String TIME_SELECTED_OPT = "tbsopt";
  public static final String TIME_SCROLL = "tbscroll";
  public static final String TIME_SCROLL_PREV = "prev";
  public static final String TIME_SCROLL_NEXT = "next";
  /**
   * Destination types are mixed case, "JavaScript" and "URL"; an equals test against "javascript"
   * or "url" returns false.
   */
  public static final String DEST_TYPE_JAVASCRIPT = "JavaScript";
  public static final String DEST_TYPE_URL = "URL";
  /**
   * Holds the spelled-out "maximumIndex", unlike the short time selection strings above.
   */
  public static final String TIME_SELECTED_MAX_INDEX = "maximumIndex";
  /**
   * Selection indicator values; SELECTION_INDICATOR_NONE is another "none".
   */
  public static final String SELECTION_INDICATOR_NONE = "none";
  public static final String SELECTION_INDICATOR_ICON = "icon";
  public static final String SELECTION_INDICATOR_SHADING = "shading";

  /**
   * Alignment values, each starting with "align". ALIGN_LEFT is a prefix of ALIGN_LEFT_EDGE and
   * ALIGN_RIGHT a prefix of ALIGN_RIGHT_EDGE, so only exact equality tells each pair apart.
   */
  public static final String ALIGN_CENTER = "alignCenter";
  public static final String ALIGN_LEFT = "alignLeft";
  public static final String ALIGN_RIGHT = "alignRight";
  public static final String ALIGN_LEFT_EDGE = "alignLeftEdge";
  public static final String ALIGN_RIGHT_EDGE = "alignRightEdge";

  /**
   * The last three attributes keep each string and its AttributeKey on adjacent lines; the key is
   * still built from the string, so changing the string changes both.
   */
  public static final String ADDITIONALKEY_KEY = "additionalKey";
  static public final AttributeKey ADDITIONALKEY_ATTR = AttributeKey.getAttributeKey(ADDITIONALKEY_KEY);

  public static final String TIMELABELALIGNMENT_KEY = "timeLabelAlignment";
  static public final AttributeKey TIMELABELALIGNMENT_ATTR = AttributeKey.getAttributeKey(TIMELABELALIGNMENT_KEY);

  /**
   * Unlike the ALIGN_ values, this string has no "align" prefix, so a startsWith("align") test
   * does not pick it up.
   */
  public static final String TIMELABEL_ALIGN_WHOLEXAXIS = "wholeXAxis";

  public static final String MINTIMEDIMENSION_KEY = "minTimeDimension";
  /**
   * The last field, so this is the final AttributeKey created when the interface is initialized.
   */
  static public final AttributeKey MINTIMEDIMENSION_ATTR = AttributeKey.getAttributeKey(MINTIMEDIMENSION_KEY);
}

/*
 * Lets a JSP page configure and render a chart by mapping tag attributes onto an EmChartBean node.
 * createUINode builds the bean and keeps it in the bean field. Each pair of setters then records
 * one attribute on that node: the plain form stores the literal attribute text, and the Binding
 * form stores whatever parseBinding returns for the expression. Three list- or array-typed
 * properties come in only through bindings, and background color comes in either way. doEndTag
 * sets the bean's locale from the request, resolves those four values through the request-scoped
 * rendering context, hands them to the bean's typed setters and then delegates to the superclass.
 * The shared bean field means createUINode must have run before doEndTag.
 */
package oracle.sysman.emSDK.jsp;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Extends the UIX JSP tag base so the node it creates is an EmChartBean. The inherited
 * setAttributeValue and setBoundAttributeValue calls below all act on that node.
 */
public class EmChartTag extends BaseUINodeTag
{
    /**
     * Factory hook that supplies the node this tag configures. It also stores the same object in
     * the bean field, so doEndTag can later call chart-specific setters that a plain MutableUINode
     * does not expose.
     */
    protected MutableUINode createUINode()
    {
       try
       {
         // Writing the field before returning is what links the two paths. Attribute setters reach
         // the node through the base class, while doEndTag reaches it through this field, and both
         // must see the same instance.
         bean = new EmChartBean();
         return bean;
        }
         catch(Exception e)
        {
         // If the bean constructor throws, the stack trace is printed and null is returned. The
         // bean field then keeps whatever it held before, which is null for a newly constructed
         // tag.
         e.printStackTrace();
         return null;
        }
    }

    /**
     * The plain setters all follow this shape. The attribute text from the page is stored
     * unchanged under a constant key with declared type String. For example, rendered="false"
     * stores the string "false", not a boolean, and no conversion happens in this class.
     */
    public void setRendered(String value)
    {
      setAttributeValue(UIConstants.RENDERED_ATTR, String.class, value);
    }

    /**
     * The Binding setters all follow this shape. The expression text is handed to parseBinding
     * together with a property name and String.class, and the result is stored as a bound value
     * under the same key the plain setter uses. When a page supplies both forms, each call writes
     * against that one key.
     */
    public void setRenderedBinding(String value)
    {
      setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBinding("rendered", String.class, value));
    }

    /**
     * Title comes from the shared UIConstants key set, while subtitle, no-data message and most
     * other chart properties use EmChartConstants keys. A maintainer adding an attribute has to
     * pick the key class that the bean reads from.
     */
    public void setTitle(String value)
    {
      setAttributeValue(UIConstants.TITLE_ATTR, String.class, value);
    }

    public void setTitleBinding(String value)
    {
      setBoundAttributeValue(UIConstants.TITLE_ATTR, parseBinding("title", String.class, value));
    }

    /**
     * Holds the text for a chart that has no data. Like every other value here, it is stored as
     * given, and an empty string is stored as an empty string rather than treated as absent.
     */
    public void setNoDataMessage(String value)
    {
      setAttributeValue(EmChartConstants.NODATAMESSAGE_ATTR, String.class, value);
    }

    public void setNoDataMessageBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.NODATAMESSAGE_ATTR, parseBinding("noDataMessage",
                                                                             String.class, value));
    }

    public void setIcon(String value)
    {
      setAttributeValue(UIConstants.ICON_ATTR, String.class, value);
    }

    public void setIconBinding(String value)
    {
      setBoundAttributeValue(UIConstants.ICON_ATTR, parseBinding("icon", String.class, value));
    }

    public void setSubtitle(String value)
    {
      setAttributeValue(EmChartConstants.SUBTITLE_ATTR, String.class, value);
    }

    public void setSubtitleBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SUBTITLE_ATTR, parseBinding("subtitle", String.class,
                                                                       value));
    }

    /**
     * The chart type is accepted as free text. Nothing in this tag checks it against a list of
     * known types, so an unknown value is only noticed, if at all, when the bean renders.
     */
    public void setChartType(String value)
    {
      setAttributeValue(EmChartConstants.CHARTTYPE_ATTR, String.class, value);
    }

    public void setChartTypeBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.CHARTTYPE_ATTR, parseBinding("chartType", String.class,
                                                                        value));
    }

    /**
     * Width and height stay strings here. For example, width="400" is stored as "400", and any
     * parsing into numbers or units is left to whoever reads WIDTH_ATTR and HEIGHT_ATTR.
     */
    public void setWidth(String value)
    {
      setAttributeValue(UIConstants.WIDTH_ATTR, String.class, value);
    }

    public void setWidthBinding(String value)
    {
      setBoundAttributeValue(UIConstants.WIDTH_ATTR, parseBinding("width", String.class, value));
    }

    public void setHeight(String value)
    {
      setAttributeValue(UIConstants.HEIGHT_ATTR, String.class, value);
    }

    public void setHeightBinding(String value)
    {
      setBoundAttributeValue(UIConstants.HEIGHT_ATTR, parseBinding("height", String.class, value));
    }

    /**
     * Records the cache key attribute verbatim under CACHEKEY_ATTR. This tag neither builds nor
     * checks the key.
     */
    public void setCacheKey(String value)
    {
      setAttributeValue(EmChartConstants.CACHEKEY_ATTR, String.class, value);
    }

    public void setCacheKeyBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.CACHEKEY_ATTR, parseBinding("cacheKey", String.class,
                                                                        value));
    }

    /**
     * Orientation reuses the generic UIConstants key rather than a chart-specific one. External
     * legend orientation, further down, has its own EmChartConstants key, so the two are set
     * independently.
     */
    public void setOrientation(String value)
    {
      setAttributeValue(UIConstants.ORIENTATION_ATTR, String.class, value);
    }

    public void setOrientationBinding(String value)
    {
      setBoundAttributeValue(UIConstants.ORIENTATION_ATTR, parseBinding("orientation", String.class,
                                                                     value));
    }

    /**
     * Short help and help link are two separate attributes. Setting one leaves the other
     * untouched.
     */
    public void setShortHelp(String value)
    {
      setAttributeValue(EmChartConstants.SHORTHELP_ATTR, String.class, value);
    }

    public void setShortHelpBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SHORTHELP_ATTR, parseBinding("shortHelp", String.class,
                                                                        value));
    }

    public void setHelpLink(String value)
    {
      setAttributeValue(EmChartConstants.HELPLINK_ATTR, String.class, value);
    }

    public void setHelpLinkBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.HELPLINK_ATTR, parseBinding("helpLink", String.class,
                                                                       value));
    }

    /**
     * Time granularity is kept as the raw attribute string. Its allowed values are not checked in
     * this class.
     */
    public void setTimeGranularity(String value)
    {
      setAttributeValue(EmChartConstants.TIMEGRANULARITY_ATTR, String.class, value);
    }

    public void setTimeGranularityBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.TIMEGRANULARITY_ATTR, parseBinding("timeGranularity",
                                                                              String.class, value));
    }

    /**
     * Destination and short description use UIConstants keys like title and icon. Their handling
     * is therefore shared with other UIX nodes that read the same keys.
     */
    public void setDestination(String value)
    {
      setAttributeValue(UIConstants.DESTINATION_ATTR, String.class, value);
    }

    public void setDestinationBinding(String value)
    {
      setBoundAttributeValue(UIConstants.DESTINATION_ATTR, parseBinding("destination", String.class,
                                                                     value));
    }

    public void setShortDesc(String value)
    {
      setAttributeValue(UIConstants.SHORT_DESC_ATTR, String.class, value);
    }

    public void setShortDescBinding(String value)
    {
      setBoundAttributeValue(UIConstants.SHORT_DESC_ATTR, parseBinding("shortDesc", String.class,
                                                                    value));
    }

    /**
     * The four pie options below are independent string flags. For example,
     * showSlicePercentLabels="true" and showSliceValueLabels="true" can both be stored, and
     * nothing here makes them exclusive.
     */
    public void setPieSlicesFromColumn(String value)
    {
      setAttributeValue(EmChartConstants.PIESLICESFROMCOLUMN_ATTR, String.class, value);
    }

    public void setPieSlicesFromColumnBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.PIESLICESFROMCOLUMN_ATTR,
                             parseBinding("pieSlicesFromColumn", String.class, value));
    }

    public void setPieValuesInLegend(String value)
    {
      setAttributeValue(EmChartConstants.PIEVALUESINLEGEND_ATTR, String.class, value);
    }

    public void setPieValuesInLegendBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.PIEVALUESINLEGEND_ATTR,
                             parseBinding("pieValuesInLegend", String.class, value));
    }

    /**
     * The setter name and the key name differ here: showSlicePercentLabels writes
     * PIESLICESLABELPCT_ATTR. When searching for where this attribute is read, use the key, not
     * the setter name.
     */
    public void setShowSlicePercentLabels(String value)
    {
      setAttributeValue(EmChartConstants.PIESLICESLABELPCT_ATTR, String.class, value);
    }

    public void setShowSlicePercentLabelsBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.PIESLICESLABELPCT_ATTR,
                             parseBinding("showSlicePercentLabels", String.class, value));
    }

    public void setShowSliceValueLabels(String value)
    {
      setAttributeValue(EmChartConstants.PIESLICESLABELVAL_ATTR, String.class, value);
    }

    public void setShowSliceValueLabelsBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.PIESLICESLABELVAL_ATTR,
                             parseBinding("showSliceValueLabels", String.class, value));
    }


    /**
     * Legend visibility, external legend orientation and legend position are stored under separate
     * keys. Changing one does not reset the others.
     */
    public void setLegendVisible(String value)
    {
      setAttributeValue(EmChartConstants.LEGENDVISIBLE_ATTR, String.class, value);
    }

    public void setLegendVisibleBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.LEGENDVISIBLE_ATTR, parseBinding("legendVisible",
                                                                            String.class, value));
    }

    public void setExternalLegendOrientation(String value)
    {
      setAttributeValue(EmChartConstants.EXTLEGENDORIENTATION_ATTR, String.class, value);
    }

    public void setExternalLegendOrientationBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.EXTLEGENDORIENTATION_ATTR,
                             parseBinding("externalLegendOrientation", String.class, value));
    }

    public void setBarLabelling(String value)
    {
      setAttributeValue(EmChartConstants.BARLABELLING_ATTR, String.class, value);
    }

    public void setBarLabellingBinding(String value)
    {
      // The property name given to parseBinding is "barLabel", which is not the same as the
      // setter's property name barLabelling. The stored key is BARLABELLING_ATTR either way.
      setBoundAttributeValue(EmChartConstants.BARLABELLING_ATTR, parseBinding("barLabel",
                                                                            String.class, value));
    }

    public void setShadowEffect(String value)
    {
      setAttributeValue(EmChartConstants.SHADOWEFFECT_ATTR, String.class, value);
    }

    public void setShadowEffectBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SHADOWEFFECT_ATTR, parseBinding("shadowEffect",
                                                                            String.class, value));
    }


    /**
     * Controls x-axis labels through SHOWXAXISLABELS_ATTR. It is kept apart from the x-axis label
     * text set by setXAxisLabel.
     */
    public void setShowXAxisLabels(String value)
    {
      setAttributeValue(EmChartConstants.SHOWXAXISLABELS_ATTR, String.class, value);
    }

    public void setShowXAxisLabelsBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SHOWXAXISLABELS_ATTR, parseBinding("showXAxisLabels",
                                                                              String.class, value));
    }

    public void setLegendPosition(String value)
    {
      setAttributeValue(EmChartConstants.LEGENDPOSITION_ATTR, String.class, value);
    }

    public void setLegendPositionBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.LEGENDPOSITION_ATTR, parseBinding("legendPosition",
                                                                             String.class, value));
    }

    /**
     * The format attribute is stored under CHARTFORMAT_ATTR, not a generic format key. The tag
     * attribute name and the key name differ.
     */
    public void setFormat(String value)
    {
      setAttributeValue(EmChartConstants.CHARTFORMAT_ATTR, String.class, value);
    }

    public void setFormatBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.CHARTFORMAT_ATTR, parseBinding("format", String.class,
                                                                          value));
    }

    /**
     * Automatic series colors and symbols are two separate flags. Setting colors automatic says
     * nothing about symbols.
     */
    public void setSeriesColorsAutomatic(String value)
    {
      setAttributeValue(EmChartConstants.SERIESCOLORSAUTOMATIC_ATTR, String.class, value);
    }

    public void setSeriesColorsAutomaticBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SERIESCOLORSAUTOMATIC_ATTR,
                             parseBinding("seriesColorsAutomatic", String.class, value));
    }

    public void setSeriesSymbolsAutomatic(String value)
    {
      setAttributeValue(EmChartConstants.SERIESSYMBOLSAUTOMATIC_ATTR, String.class, value);
    }

    public void setSeriesSymbolsAutomaticBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SERIESSYMBOLSAUTOMATIC_ATTR,
                             parseBinding("seriesSymbolsAutomatic", String.class, value));
    }

    /**
     * The SVG timeband tip is one of several svg-prefixed string attributes. Update frequency,
     * legend highlight, width and height follow later under their own keys.
     */
    public void setSvgTimebandTip(String value)
    {
      setAttributeValue(EmChartConstants.SVGTIMEBANDTIP_ATTR, String.class, value);
    }

    public void setSvgTimebandTipBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SVGTIMEBANDTIP_ATTR, parseBinding("svgTimebandTip",
                                                                              String.class, value));
    }

    /**
     * A labeled threshold is given as two attributes, text and value, and each can be set alone.
     * This tag does not require the pair or check that the value is numeric.
     */
    public void setLabeledThresholdText(String value)
    {
      setAttributeValue(EmChartConstants.LABELEDTHRESHOLDTEXT_ATTR, String.class, value);
    }

    public void setLabeledThresholdTextBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.LABELEDTHRESHOLDTEXT_ATTR,
                             parseBinding("labeledThresholdText", String.class, value));
    }

    public void setLabeledThresholdValue(String value)
    {
      setAttributeValue(EmChartConstants.LABELEDTHRESHOLDVALUE_ATTR, String.class, value);
    }

    public void setLabeledThresholdValueBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.LABELEDTHRESHOLDVALUE_ATTR,
                             parseBinding("labeledThresholdValue", String.class, value));
    }

    /**
     * Warning and critical thresholds are stored independently. No ordering between them is
     * enforced here, so a warning above the critical value is accepted.
     */
    public void setWarningThreshold(String value)
    {
      setAttributeValue(EmChartConstants.WARNINGTHRESHOLD_ATTR, String.class, value);
    }

    public void setWarningThresholdBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.WARNINGTHRESHOLD_ATTR, parseBinding("warningThreshold",
                                                                               String.class,
                                                                               value));
    }

    public void setCriticalThreshold(String value)
    {
      setAttributeValue(EmChartConstants.CRITICALTHRESHOLD_ATTR, String.class, value);
    }

    public void setCriticalThresholdBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.CRITICALTHRESHOLD_ATTR,
                             parseBinding("criticalThreshold", String.class, value));
    }

    /**
     * Bar width fraction and absolute bar width have separate keys, and neither setter clears the
     * other. Both can therefore be present on the node at once.
     */
    public void setBarWidthFraction(String value)
    {
      setAttributeValue(EmChartConstants.BARWIDTHFRACTION_ATTR, String.class, value);
    }

    public void setBarWidthFractionBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.BARWIDTHFRACTION_ATTR,
                             parseBinding("barWidthFraction", String.class, value));
    }

    public void setBarWidth(String value)
    {
      setAttributeValue(EmChartConstants.BARWIDTH_ATTR, String.class, value);
    }

    public void setBarWidthBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.BARWIDTH_ATTR, parseBinding("barWidth", String.class,
                                                                       value));
    }

    public void setStacked(String value)
    {
      setAttributeValue(EmChartConstants.STACKED_ATTR, String.class, value);
    }

    public void setStackedBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.STACKED_ATTR, parseBinding("stacked", String.class,
                                                                      value));
    }

    /**
     * Axis minimum and maximum are stored as given with no comparison. For example, axisMin="100"
     * with axisMax="10" passes through this tag unchanged.
     */
    public void setAxisMin(String value)
    {
      setAttributeValue(EmChartConstants.AXISMIN_ATTR, String.class, value);
    }

    public void setAxisMinBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.AXISMIN_ATTR, parseBinding("axisMin", String.class,
                                                                      value));
    }

    public void setAxisMax(String value)
    {
      setAttributeValue(EmChartConstants.AXISMAX_ATTR, String.class, value);
    }

    public void setAxisMaxBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.AXISMAX_ATTR, parseBinding("axisMax", String.class,
                                                                      value));
    }


    /**
     * The trailing 2 marks a second y-axis key set. The min, max, label, prefix, suffix, number
     * format and increment each have a separate key for it, alongside the primary-axis keys.
     */
    public void setYAxisMin2(String value)
    {
      setAttributeValue(EmChartConstants.YAXISMIN2_ATTR, String.class, value);
    }

    public void setYAxisMin2Binding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISMIN2_ATTR, parseBinding("yAxisMin2", String.class,
                                                                        value));
    }


    public void setYAxisMax2(String value)
    {
      setAttributeValue(EmChartConstants.YAXISMAX2_ATTR, String.class, value);
    }

    public void setYAxisMax2Binding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISMAX2_ATTR, parseBinding("yAxisMax2", String.class,
                                                                        value));
    }

    /**
     * The x-axis bounds mirror the y-axis ones and are likewise unchecked strings.
     */
    public void setXAxisMin(String value)
    {
      setAttributeValue(EmChartConstants.XAXISMIN_ATTR, String.class, value);
    }

    public void setXAxisMinBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.XAXISMIN_ATTR, parseBinding("xAxisMin", String.class,
                                                                       value));
    }

    public void setXAxisMax(String value)
    {
      setAttributeValue(EmChartConstants.XAXISMAX_ATTR, String.class, value);
    }

    public void setXAxisMaxBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.XAXISMAX_ATTR, parseBinding("xAxisMax", String.class,
                                                                       value));
    }

    /**
     * Axis label text for x, y and second y are three distinct keys.
     */
    public void setXAxisLabel(String value)
    {
      setAttributeValue(EmChartConstants.XAXISLABEL_ATTR, String.class, value);
    }

    public void setXAxisLabelBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.XAXISLABEL_ATTR, parseBinding("xAxisLabel", String.class,
                                                                         value));
    }

    public void setYAxisLabel(String value)
    {
      setAttributeValue(EmChartConstants.YAXISLABEL_ATTR, String.class, value);
    }

    public void setYAxisLabelBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISLABEL_ATTR, parseBinding("yAxisLabel", String.class,
                                                                         value));
    }


    public void setYAxisLabel2(String value)
    {
      setAttributeValue(EmChartConstants.YAXISLABEL2_ATTR, String.class, value);
    }

    public void setYAxisLabel2Binding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISLABEL2_ATTR, parseBinding("yAxisLabel2",
                                                                          String.class, value));
    }


    //Bindings for the ArrayList/Array typed properties; these have no plain setters.
    public void setPieSliceColorsBinding(String value)
    {
      // Registered with String.class like every other binding, yet doEndTag casts the resolved
      // value to ArrayList. The expression must therefore yield a list, or that cast throws
      // ClassCastException at end-tag time.
      setBoundAttributeValue(EmChartConstants.PIESLICECOLORS_ATTR, parseBinding("pieSliceColors",
                             String.class, value));
    }
    public void setButtonImageMapItemsBinding(String value)
    {
      // The resolved value must be an EmChartImageMapItem array, because doEndTag casts it to that
      // array type before calling setButtonImageMapItems.
      setBoundAttributeValue(EmChartConstants.BUTTONIMAGEMAPITEMS_ATTR, parseBinding("buttonImageMapItems",
                             String.class, value));
    }
    public void setColorPaletteBinding(String value)
    {
      // Like pie slice colors, the palette is resolved in doEndTag and cast to ArrayList. Only a
      // binding, not literal text, can supply it.
      setBoundAttributeValue(EmChartConstants.COLORPALETTE_ATTR, parseBinding("colorPalette",
                             String.class, value));
    }

    /**
     * When set to a string flag, this controls zero-valued pie slices. It is independent of the
     * other pie options above.
     */
    public void setHideZeroSlices(String value)
    {
      setAttributeValue(EmChartConstants.HIDEZEROSLICES_ATTR, String.class, value);
    }

    public void setHideZeroSlicesBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.HIDEZEROSLICES_ATTR, parseBinding("hideZeroSlices",
                             String.class, value));
    }

    /**
     * Legend width and height fractions are kept as strings. No range such as zero to one is
     * checked in this class.
     */
    public void setLegendWidthFraction(String value)
    {
      setAttributeValue(EmChartConstants.LEGENDWIDTHFRACTION_ATTR, String.class, value);
    }

    public void setLegendWidthFractionBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.LEGENDWIDTHFRACTION_ATTR,
                             parseBinding("legendWidthFraction", String.class, value));
    }

    public void setLegendHeightFraction(String value)
    {
      setAttributeValue(EmChartConstants.LEGENDHEIGHTFRACTION_ATTR, String.class, value);
    }

    public void setLegendHeightFractionBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.LEGENDHEIGHTFRACTION_ATTR,
                             parseBinding("legendHeightFraction", String.class, value));
    }

    /**
     * Background color is the one property with both a plain and a bound setter that doEndTag also
     * forwards. A literal string or a bound object both reach setBackgroundColor as an Object.
     */
    public void setBackgroundColor(String value)
    {
      setAttributeValue(EmChartConstants.BACKGROUNDCOLOR_ATTR, String.class, value);
    }

    public void setBackgroundColorBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.BACKGROUNDCOLOR_ATTR, parseBinding("backgroundColor",
                             String.class, value));
    }

    /**
     * Y-axis visibility only records the flag. Any label, prefix or suffix set below is still
     * stored even when the axis is hidden.
     */
    public void setYAxisVisible(String value)
    {
      setAttributeValue(EmChartConstants.YAXISVISIBLE_ATTR, String.class, value);
    }

    public void setYAxisVisibleBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISVISIBLE_ATTR, parseBinding("yAxisVisible",String.class, value));
    }

    /**
     * Prefix and suffix for each y-axis are separate keys. For example, a suffix of "%" on the
     * primary axis does not carry over to the second axis.
     */
    public void setYAxisPrefix(String value)
    {
      setAttributeValue(EmChartConstants.YAXISPREFIX_ATTR, String.class, value);
    }

    public void setYAxisPrefixBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISPREFIX_ATTR, parseBinding("yAxisPrefix",String.class, value));
    }


    public void setYAxisPrefix2(String value)
    {
      setAttributeValue(EmChartConstants.YAXISPREFIX2_ATTR, String.class, value);
    }

    public void setYAxisPrefix2Binding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISPREFIX2_ATTR, parseBinding("yAxisPrefix2",String.class, value));
    }

    public void setYAxisSuffix(String value)
    {
      setAttributeValue(EmChartConstants.YAXISSUFFIX_ATTR, String.class, value);
    }

    public void setYAxisSuffixBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISSUFFIX_ATTR, parseBinding("yAxisSuffix",String.class, value));
    }


    public void setYAxisSuffix2(String value)
    {
      setAttributeValue(EmChartConstants.YAXISSUFFIX2_ATTR, String.class, value);
    }

    public void setYAxisSuffix2Binding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISSUFFIX2_ATTR, parseBinding("yAxisSuffix2",String.class, value));
    }

    /**
     * Number format strings are stored unparsed for both y-axes and the x-axis. A malformed
     * pattern is not detected here.
     */
    public void setYAxisNumberFormat(String value)
    {
      setAttributeValue(EmChartConstants.YAXISNUMBERFORMAT_ATTR, String.class, value);
    }

    public void setYAxisNumberFormatBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISNUMBERFORMAT_ATTR, parseBinding("yAxisNumberFormat",String.class, value));
    }


    public void setYAxisNumberFormat2(String value)
    {
      setAttributeValue(EmChartConstants.YAXISNUMBERFORMAT2_ATTR, String.class, value);
    }

    public void setYAxisNumberFormat2Binding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISNUMBERFORMAT2_ATTR, parseBinding("yAxisNumberFormat2",String.class, value));
    }

    /**
     * The label increment is text as well. A value such as "0" or a negative number is passed on
     * without checks.
     */
    public void setYAxisLabelIncrement(String value)
    {
      setAttributeValue(EmChartConstants.YAXISLABELINCREMENT_ATTR, String.class, value);
    }

    public void setYAxisLabelIncrementBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISLABELINCREMENT_ATTR, parseBinding("yAxisLabelIncrement",String.class, value));
    }


    public void setYAxisLabelIncrement2(String value)
    {
      setAttributeValue(EmChartConstants.YAXISLABELINCREMENT2_ATTR, String.class, value);
    }

    public void setYAxisLabelIncrement2Binding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISLABELINCREMENT2_ATTR, parseBinding("yAxisLabelIncrement2",String.class, value));
    }


    public void setXAxisNumberFormat(String value)
    {
      setAttributeValue(EmChartConstants.XAXISNUMBERFORMAT_ATTR, String.class, value);
    }

    public void setXAxisNumberFormatBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.XAXISNUMBERFORMAT_ATTR, parseBinding("xAxisNumberFormat",String.class, value));
    }

    /**
     * The ADA support flag is another plain string attribute with a matching binding form.
     */
    public void setAdaSupport(String value)
    {
      setAttributeValue(EmChartConstants.ADASUPPORT_ATTR, String.class, value);
    }

    public void setAdaSupportBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.ADASUPPORT_ATTR, parseBinding("adaSupport",String.class, value));
    }

    public void setTitleVisible(String value)
    {
      setAttributeValue(EmChartConstants.TITLEVISIBLE_ATTR, String.class, value);
    }

    public void setTitleVisibleBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.TITLEVISIBLE_ATTR, parseBinding("titleVisible",String.class, value));
    }

    /**
     * The text data source class and method names are stored as plain strings. This tag neither
     * loads the class nor looks up the method.
     */
    public void setTextDataSourceClass(String value)
    {
      setAttributeValue(EmChartConstants.TEXTDATASOURCECLASS_ATTR, String.class,value);
    }

    public void setTextDataSourceClassBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.TEXTDATASOURCECLASS_ATTR,parseBinding("textDataSourceClass", String.class, value));
    }

    public void setTextDataSourceMethod(String value)
    {
      setAttributeValue(EmChartConstants.TEXTDATASOURCEMETHOD_ATTR, String.class, value);
    }

    public void setTextDataSourceMethodBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.TEXTDATASOURCEMETHOD_ATTR, parseBinding("textDataSourceMethod",String.class, value));
    }

    /**
     * Fill and show-key-in-legend are simple string flags, each with its own binding counterpart.
     */
    public void setFill(String value)
    {
      setAttributeValue(EmChartConstants.FILL_ATTR, String.class, value);
    }

    public void setFillBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.FILL_ATTR, parseBinding("fill",String.class, value));
    }

    public void setShowKeyInLegend(String value)
    {
      setAttributeValue(EmChartConstants.SHOWKEYINLEGEND_ATTR, String.class, value);
    }

    public void setShowKeyInLegendBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SHOWKEYINLEGEND_ATTR, parseBinding("showKeyInLegend",String.class, value));
    }

    /**
     * The SVG update frequency is stored as text, with no unit or range enforced here.
     */
    public void setSvgUpdateFrequency(String value)
    {
      setAttributeValue(EmChartConstants.SVGUPDATEFREQUENCY_ATTR, String.class, value);
    }

    public void setSvgUpdateFrequencyBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SVGUPDATEFREQUENCY_ATTR, parseBinding("svgUpdateFrequency",String.class, value));
    }

    public void setSvgHighlightLegend(String value)
    {
      setAttributeValue(EmChartConstants.SVGHIGHLIGHTLEGEND_ATTR, String.class, value);
    }

    public void setSvgHighlightLegendBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SVGHIGHLIGHTLEGEND_ATTR, parseBinding("svgHighlightLegend",String.class, value));
    }

    /**
     * SVG width and height are separate from the general width and height keys. Setting one pair
     * does not set the other.
     */
    public void setSvgWidth(String value)
    {
      setAttributeValue(EmChartConstants.SVGWIDTH_ATTR, String.class, value);
    }

    public void setSvgWidthBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SVGWIDTH_ATTR, parseBinding("svgWidth",String.class, value));
    }

    public void setSvgHeight(String value)
    {
      setAttributeValue(EmChartConstants.SVGHEIGHT_ATTR, String.class, value);
    }

    public void setSvgHeightBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SVGHEIGHT_ATTR, parseBinding("svgHeight",String.class, value));
    }

    /**
     * The PDA display flag is recorded like the other string attributes.
     */
    public void setPdaDisplay(String value)
    {
      setAttributeValue(EmChartConstants.PDADISPLAY_ATTR, String.class, value);
    }

    public void setPdaDisplayBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.PDADISPLAY_ATTR, parseBinding("pdaDisplay",String.class, value));
    }

    /**
     * Sub-chart height, border top, border width and y-axis width are layout values kept as raw
     * strings.
     */
    public void setSubChartHeight(String value)
    {
      setAttributeValue(EmChartConstants.SUBCHARTHEIGHT_ATTR, String.class, value);
    }

    public void setSubChartHeightBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.SUBCHARTHEIGHT_ATTR, parseBinding("subChartHeight",String.class, value));
    }

    public void setBorderTop(String value)
    {
      setAttributeValue(EmChartConstants.BORDERTOP_ATTR, String.class, value);
    }

    public void setBorderTopBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.BORDERTOP_ATTR, parseBinding("borderTop",String.class, value));
    }

    public void setBorderWidth(String value)
    {
      setAttributeValue(EmChartConstants.BORDERWIDTH_ATTR, String.class, value);
    }

    public void setBorderWidthBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.BORDERWIDTH_ATTR, parseBinding("borderWidth",String.class, value));
    }

    public void setYAxisWidth(String value)
    {
      setAttributeValue(EmChartConstants.YAXISWIDTH_ATTR, String.class, value);
    }

    public void setYAxisWidthBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.YAXISWIDTH_ATTR, parseBinding("yAxisWidth",String.class, value));
    }

    /**
     * Time label alignment and minimum time dimension are stored verbatim for the bean to read.
     */
    public void setTimeLabelAlignment(String value)
    {
      setAttributeValue(EmChartConstants.TIMELABELALIGNMENT_ATTR, String.class, value);
    }

    public void setTimeLabelAlignmentBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.TIMELABELALIGNMENT_ATTR, parseBinding("timeLabelAlignment",String.class, value));
    }

    public void setMinTimeDimension(String value)
    {
      setAttributeValue(EmChartConstants.MINTIMEDIMENSION_ATTR, String.class, value);
    }

    public void setMinTimeDimensionBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.MINTIMEDIMENSION_ATTR, parseBinding("minTimeDimension",String.class, value));
    }

    /**
     * The additional key is stored as given under ADDITIONALKEY_ATTR.
     */
    public void setAdditionalKey(String value)
    {
      setAttributeValue(EmChartConstants.ADDITIONALKEY_ATTR, String.class, value);
    }

    public void setAdditionalKeyBinding(String value)
    {
      setBoundAttributeValue(EmChartConstants.ADDITIONALKEY_ATTR, parseBinding("additionalKey",String.class, value));
    }

    /*
     * Handles the closing tag: sets the bean's locale from the request and copies
     * the ArrayList/Array typed attributes, resolved through the rendering context,
     * onto the bean.
     */
    @Override
    public int doEndTag()
                 throws JspException
    {
      // Reads the rendering context from request scope. It can be null if nothing stored one under
      // the request attribute key, and it is what the context-aware getAttributeValue calls below
      // use to resolve bindings.
      RenderingContext rContext = __getRenderingContext(getPageContext(), true);

      //Sets the locale for this bean.
      //The locale is obtained from the HttpRequest.

      HttpServletRequest request =
        (HttpServletRequest)getPageContext().getRequest();

      // Guards the cast result, so the locale is only set when the page context returns a request.
      if ( request != null )
      {
       // The client locale helper is called with the request and the constant 2, and the bean
       // receives the locale it returns before super.doEndTag runs.
       bean.setLocale(NLSUtil.getClientLocale(request, 2));
      }


      // Each of the four blocks below works the same way. A context-free lookup first tests
      // whether anything is stored under the key. Only then is the value resolved again with the
      // rendering context and passed to the bean's typed setter, and a null result skips the
      // setter, so the bean keeps its earlier value.
      if (bean.getAttributeValue(EmChartConstants.PIESLICECOLORS_ATTR)!=null)
      {
        // The cast to ArrayList is unchecked at compile time. A binding that resolves to, for
        // example, a String array fails here with ClassCastException.
        ArrayList colors = (ArrayList) bean.getAttributeValue(rContext,EmChartConstants.PIESLICECOLORS_ATTR);
        if ( colors != null)
              bean.setPieSliceColors(colors);
      }

      //Similar to PIESLICECOLORS_ATTR and COLORPALETTE_ATTR, but use array type.
      if (bean.getAttributeValue(EmChartConstants.BUTTONIMAGEMAPITEMS_ATTR)!=null)
      {
        // Uses an array type instead of ArrayList. The bound value must be exactly an
        // EmChartImageMapItem array for this cast to succeed.
        EmChartImageMapItem buttonItems [] = (EmChartImageMapItem [])
            bean.getAttributeValue(rContext,EmChartConstants.BUTTONIMAGEMAPITEMS_ATTR);
        if (  buttonItems != null)
              bean.setButtonImageMapItems(buttonItems);
      }

      // Same pattern as pie slice colors, but the list goes to setColorPalette. Both lists are
      // resolved and forwarded separately, so a page can supply either or both.
      if (bean.getAttributeValue(EmChartConstants.COLORPALETTE_ATTR)!=null)
      {
        ArrayList colors = (ArrayList)bean.getAttributeValue(rContext,EmChartConstants.COLORPALETTE_ATTR);
        if ( colors != null )
             bean.setColorPalette(colors);
      }

      // Unlike the other three, this key also has a plain setter. Either a literal string or a
      // bound object can arrive here.
      if (bean.getAttributeValue(EmChartConstants.BACKGROUNDCOLOR_ATTR)!=null)
      {
        // No narrowing cast is needed because setBackgroundColor takes an Object, so whatever the
        // lookup resolves to is forwarded as is.
        Object backgroundColor = (Object) bean.getAttributeValue(rContext,EmChartConstants.BACKGROUNDCOLOR_ATTR);
        if ( backgroundColor != null)
              bean.setBackgroundColor(backgroundColor);
      }

      // Delegating last ensures the locale and typed properties are already on the bean when the
      // base tag finishes its end-tag processing. Its return value decides how the JSP page
      // continues.
      return super.doEndTag();
    }

  //Returns the rendering context stored in request scope of the page context.
  static RenderingContext __getRenderingContext(
    PageContext pageContext,
    boolean     createIfNew)
  {
    // Looks up the attribute in request scope (PageContext.REQUEST_SCOPE is 2).
    // PageContext.getAttribute returns null when nothing is stored under that name, and this
    // method then returns that null.
    RenderingContext rContext = (RenderingContext)pageContext.getAttribute(_RENDERING_CONTEXT_KEY, 2);
    return rContext;
  }

  /**
   * Holds the node created by createUINode. doEndTag calls its locale and typed property setters,
   * so it must be assigned before the end tag is processed.
   */
  protected EmChartBean bean;
  /**
   * The request attribute name under which the rendering context is expected.
   * __getRenderingContext reads it with this exact string.
   */
  private static final String _RENDERING_CONTEXT_KEY = "__uixRenderingContext";
}

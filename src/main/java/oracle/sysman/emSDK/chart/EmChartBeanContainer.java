package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;

/**
 * What rendering a chart bean gives: the chart and its encoded image.
 */
class EmChartBeanContainer
{
  EMChart _chart;
  ByteArrayOutputStream _image;
}

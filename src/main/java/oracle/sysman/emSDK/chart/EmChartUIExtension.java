package oracle.sysman.emSDK.chart;

import oracle.cabo.ui.UIExtension;

/**
 * The chart beans' extension of the web UI framework (namespace
 * "http://emchart.us.oracle.com/ui"), registered once by EmChartCacheManager.
 */
class EmChartUIExtension implements UIExtension
{
}

package oracle.sysman.emSDK.chart;

/**
 * Implemented by the chart message bundles (ChartMsg and its translations). Their message ids
 * are the numbers "5001" and on, used as written by the chart classes.
 */
public interface ChartMsgID
{
}

package oracle.sysman.emSDK.chart;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * A metric result read from the repository's metric history, one per collection time, in the
 * form the agent's results take.
 */
class EmChartReposMetricResult extends MetricResult
{
}

<%-- The metric thresholds segment (MetricThresholdsSegmentController): it writes nothing itself; the page that holds
     it (metrics/target/metricThresholds, metrics/template/metricThresholds, metrics/template/addMetrics) shows its
     table from the request attribute mtViewBean. --%>

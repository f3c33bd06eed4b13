<%-- Page segment: a service's metric based on a test (the gensvc/admin/segments/testBasedMetric segment handler; bean: its values),
     and the fields its handler reads in the page's form: the test among the service's (testNames, the one shown chosen) with
     testChangedEvent; where the test has steps, its metric's source (testMetricSource: the test, a step or a step group) with
     testMetricSourceChangedEvent and the step or step group among the test's; the metric among the test type's (metricColumn) where
     it may be chosen; one beacon (singleOrMulti useSingle, singleDep among the beacons) or several (useMultiple, each ticked,
     deps:selected:<row>) with the function over them (aggFunction); the beacons table's navigation (source deps). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap();
   if (!Boolean.TRUE.equals(values.get("isViewMode"))) { %>
<% if (Boolean.TRUE.equals(values.get("showTestNameDropDown"))) { %><%= choice("testNames", values.get("testNames"), "value", "text", values.get("testNameValue")) %><%= buttons("testChangedEvent") %><% } %>
<% if (Boolean.TRUE.equals(values.get("showTestMetricSource"))) { %><%= radios("testMetricSource", values.get("testMetricSource"), "useTestMetricSourceTxn", "useTestMetricSourceStep", "useTestMetricSourceStepgroup") %><%= buttons("testMetricSourceChangedEvent") %><% } %>
<% if (Boolean.TRUE.equals(values.get("showTestMetricSourceStep"))) { %><%= choice("testMetricSourceStep", values.get("testMetricSourceStep"), "value", "text", values.get("testMetricSourceStepValue")) %><% } %>
<% if (Boolean.TRUE.equals(values.get("showTestMetricSourceStepgroup"))) { %><%= choice("testMetricSourceStepgroup", values.get("testMetricSourceStepgroup"), "value", "text", values.get("testMetricSourceStepgroupValue")) %><% } %>
<% if (!Boolean.TRUE.equals(values.get("testMetricSourceDisabled"))) { %><%= choice("metricColumn", values.get("metricColumn"), "value", "text", values.get("metricColumnValue")) %><% } %>
<%= radios("singleOrMulti", values.get("singleOrMulti"), "useSingle", "useMultiple") %>
<%= choice("singleDep", values.get("singleDep"), "text", "text", values.get("singleDepValue")) %>
<%= choice("aggFunction", values.get("aggFunction"), "value", "text", values.get("aggFunctionValue")) %>
<%= length("deps", values.get("tableData")) %><%= ticks("deps", values.get("tableData"), "selected", "text") %>
<%= nav(request, "deps", values) %>
<% } %>

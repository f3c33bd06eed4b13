<%-- Page segment: a service's metric based on its system (the gensvc/admin/segments/systemBasedMetric segment handler; bean: its values),
     and the fields its handler reads in the page's form: where the metric is new, the members' type among the system's (aggTargetType,
     the one shown chosen) with targetTypeChanged, and the metric among that type's (metricColumn); the members shown, the key
     components or all (componentsFilter) with componentsFilterChanged; one member (singleOrMulti useSingle, singleDep among them) or
     several (useMultiple, each ticked, deps:selected:<row>) with the function over them (aggFunction); where the metric has keys, the
     objects of the member (objects) or of each (deps:objects:<row>), joined by ","; the members table's navigation (source deps). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap();
   boolean objects = Boolean.TRUE.equals(request.getAttribute("showObjects"));
   if (!Boolean.TRUE.equals(values.get("isViewMode"))) { %>
<% if (Boolean.TRUE.equals(values.get("isCreateMode"))) { %><%= choice("aggTargetType", values.get("aggTargetType"), "value", "text", values.get("targetTypeValue")) %><%= buttons("targetTypeChanged") %>
<%= choice("metricColumn", values.get("metricColumn"), "value", "text", values.get("metricColumnValue")) %><% } %>
<%= radios("componentsFilter", values.get("componentsFilterValue"), "keyComponetsOnly", "allComponents") %><%= buttons("componentsFilterChanged") %>
<%= radios("singleOrMulti", values.get("singleOrMulti"), "useSingle", "useMultiple") %>
<%= choice("singleDep", values.get("singleDep"), "text", "text", values.get("singleDepValue")) %>
<% if (objects) { %><%= field("objects", "objects", values.get("objects") == null ? null : values.get("objects").toString()) %><% } %>
<%= choice("aggFunction", values.get("aggFunction"), "value", "text", values.get("aggFunctionValue")) %>
<%= length("deps", values.get("tableData")) %><%= ticks("deps", values.get("tableData"), "selected", "text") %>
<% List<Object> deps = rows(values.get("tableData"));
   for (int i = 0; objects && i < deps.size(); i++) { Object o = value(deps.get(i), "objects"); %>
<%= field(value(deps.get(i), "text") + " objects", "deps:objects:" + i, o == null ? null : o.toString()) %><% } %>
<%= nav(request, "deps", values) %>
<% } %>

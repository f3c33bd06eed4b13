<%-- Page segment: a test's collectionFrequency (the gensvc/test/segments/collectionFrequency segment handler) (the segment's values,
     written where the page includes it), and its frequencies' rows as the fields its handler reads back in the page's form (each
     row's beacon, none for all of them, and its frequency held: frequencyTable:<field>:<row>, frequencyTable:length), with its
     beacon overrides event. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   if (bean instanceof Map && !Boolean.TRUE.equals(((Map<?, ?>)bean).get("isViewMode"))) {
     Map<?, ?> values = (Map<?, ?>)bean;
     List<Object> rows = rows(values.get("frequencyTableData")); %>
<%= length("frequencyTable", rows) %><%= rowValues("frequencyTable", rows, "beaconId", "beaconId") %>
<% for (int i = 0; i < rows.size(); i++) { %><%= field(String.valueOf(value(rows.get(i), "beaconName")), "frequencyTable:frequency:" + i, value(rows.get(i), "frequency") == null ? null : value(rows.get(i), "frequency").toString()) %><% } %>
<% if (values.get("specifyBeaconOverrides") != null) { %><%= buttons(values.get("specifyBeaconOverrides").toString()) %><% } %>
<% } %>

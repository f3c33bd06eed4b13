<%-- Page segment: a test's beaconsSummary (the gensvc/test/segments/beaconsSummary segment handler) (the segment's values, written
     where the page includes it), and its table's navigation in the page's form (source beaconSummaryTable, the rows its blocks start
     at, of all its rows (max), and its columns to sort on). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   if (bean instanceof Map && ((Map<?, ?>)bean).get("max") instanceof Number) {
     Map<?, ?> values = (Map<?, ?>)bean; %>
<%= nav(request, "beaconSummaryTable", values.get("columnHeaderData"), Collections.nCopies(((Number)values.get("max")).intValue(), ""),
        values.get("blockSize"), values.get("start")) %>
<% } %>

<%-- Page segment: the table of a test's timings (TxnPerfTableHandler) (the segment's values, written where the page includes it), and
     its navigation in the page's form (source the table, TableAllMetrics or TableCumulative; goto's value the row its block starts at,
     or all, with the block as its size; sort's the column). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("TxnPerfTableBean");
   if (b instanceof oracle.sysman.eml.chronos.data.TxnPerfTableBean) {
     oracle.sysman.eml.chronos.data.TxnPerfTableBean t = (oracle.sysman.eml.chronos.data.TxnPerfTableBean)b; %>
<%= nav(request, t.getID(), t.getTableBean(), true) %>
<% } %>

<%-- Page segment: a test's alerts (TxnAlertsHandler) (the segment's values, written where the page includes it), and its table's
     navigation in the page's form (source TXN_ALERTS_TABLE, the alerts' block to start at and the column to sort on). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("TxnAlertsViewBean");
   if (b instanceof oracle.sysman.eml.chronos.data.TxnAlertsViewBean) { %>
<%= nav(request, ((oracle.sysman.eml.chronos.data.TxnAlertsViewBean)b).getTable()) %>
<% } %>

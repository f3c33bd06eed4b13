<%-- Page segment: a test's availability from each beacon (TxnBcnAvailHandler) (the segment's values, written where the page includes
     it), and its table's navigation in the page's form (source the table, its block to start at and the column to sort on). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object b = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getPageSegmentBean();
   if (b instanceof oracle.sysman.eml.chronos.data.TxnBcnAvailViewBean) { %>
<%= nav(request, ((oracle.sysman.eml.chronos.data.TxnBcnAvailViewBean)b).getTable()) %>
<% } %>

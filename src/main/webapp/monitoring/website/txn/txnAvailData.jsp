<%-- Txn Avail Data (TxnAvailHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Avail Data") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnAvailData", new String[] {  }, "CHANGE_PERIOD", "Refresh", "goto", "sort") %>
<%= footer(request) %>

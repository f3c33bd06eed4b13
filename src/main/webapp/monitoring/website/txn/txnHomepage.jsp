<%-- Txn Homepage (TxnHomepageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Homepage") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnHomepage", new String[] { "txnId", "txnName", "txnType" }, "editMonSettingsEvent", "editTestEvent", "pbEvent", "pbTraceEvent", "refresh", "showConfirmation", "showInfo", "showWarning", "viewTestEvent") %>
<%= footer(request) %>

<%-- Urltransaction (TransactionDefinitionController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Urltransaction") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/beacon/URLtransaction", new String[] { "mode", "transactionGuid", "transactionName", "url", "interval", "timeout", "objId" }, "applyCreateIP", "applyCreateURL", "applyEditIP", "applyEditURL", "back", "deleteConfirmation", "deleteIP", "deleteURL", "editIP", "editURL", "event_http_ping", "event_inter_http_ping", "event_inter_ping", "event_inter_traceroute", "event_ping", "event_traceroute", "revertCreateIP", "revertCreateURL", "revertEditIP", "revertEditURL") %>
<%= footer(request) %>

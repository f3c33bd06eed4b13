<%-- Transaction Deletion Status (TransactionDefinitionController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Transaction Deletion Status") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the test being deleted goes with the form --%>
<% if (request.getAttribute("defaultBean") instanceof oracle.sysman.eml.beacon.data.TransactionDeletionStatus)
     request.setAttribute("transactionGuid", ((oracle.sysman.eml.beacon.data.TransactionDeletionStatus)request.getAttribute("defaultBean")).getTransactionGUID()); %>
<%= events(request, "monitoring/beacon/transactionDeletionStatus", new String[] { "mode", "transactionGuid" }, "applyCreateIP", "applyCreateURL", "applyEditIP", "applyEditURL", "back", "deleteConfirmation", "deleteIP", "deleteURL", "editIP", "editURL", "event_http_ping", "event_inter_http_ping", "event_inter_ping", "event_inter_traceroute", "event_ping", "event_traceroute", "revertCreateIP", "revertCreateURL", "revertEditIP", "revertEditURL") %>
<%= footer(request) %>

<%-- Txn Recording Response (TxnRecordController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Recording Response") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnRecordingResponse", new String[] { "suggestionShown" }, "RecordedTxn", "cancelRecording", "recordContinue") %>
<%= footer(request) %>

<%-- Txn Record (TxnRecordController): the values its controller leaves in the request (postURL, where the recorder posts the
     recording, RecordedTxn) and its events: recordContinue (on to the recording's success strings, txnRecordSucString) and
     cancelRecording. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Record") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnRecord", null, "cancelRecording", "recordContinue") %>
<%= footer(request) %>

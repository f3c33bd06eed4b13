<%-- Txn Play (TxnPlayController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Play") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnPlay", new String[] { "trace", "txnId" }, "Continue", "GetTxn", "ShowResults", "playback") %>
<%= footer(request) %>

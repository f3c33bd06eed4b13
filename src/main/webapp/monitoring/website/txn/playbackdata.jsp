<%-- Playbackdata (TxnPlayController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Playbackdata") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/playbackdata", new String[] { "trace", "txnId" }, "Continue", "GetTxn", "ShowResults", "playback") %>
<%= footer(request) %>

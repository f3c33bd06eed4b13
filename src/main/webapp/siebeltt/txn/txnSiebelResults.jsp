<%-- Transaction playback results (SiebelPlayBackResultController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Transaction Playback Results") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "siebeltt/txn/txnSiebelResults", new String[] { "pbPostData", "txnId", "txnName", "txnType" }, "pbResults") %>
<%= footer(request) %>

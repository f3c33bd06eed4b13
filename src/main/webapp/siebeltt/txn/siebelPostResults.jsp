<%-- Playback post results (SiebelPlayBackResultController): the values its controller leaves in the request and its events
     (the test's id, name and type carried on as they came). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Playback Post Results") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "siebeltt/txn/siebelPostResults", new String[] { "pbPostData" }, "pbResults") %>
<%= footer(request) %>

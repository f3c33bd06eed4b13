<%-- Forms Apache Restart (FormsApacheConfigHandler): the values its controller leaves in the request (the configuration applied, its
     confirmation message) and its events: restart (the configuration written, then the Apache restarted: the web server data collection
     page) and cancelRestart (back to the sites); the page's target and apacheName, apacheType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Apache Restart") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= form(request, "formsapp/formsApacheRestart", carried("apacheName", "apacheType"), "restart", "cancelRestart") %>
<%= footer(request) %>

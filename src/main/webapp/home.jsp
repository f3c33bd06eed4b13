<%-- The console home page (ConsoleHomeController forwards here): the counts and target types that
     ConsoleHome read from the repository; the count of targets leads to the targets page. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.home.ConsoleHome,oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.data.DataObjectList" %>
<% ConsoleHome home = (ConsoleHome) request.getAttribute("consoleHome");
   DataObjectList types = home.getTargetTypes();
   String targetsDest = home.getTotalMonitoredTargetsDest(); %>
<html><head><title><%= BaseRenderer.escape(home.getHeader()) %></title></head><body>
<h1><%= BaseRenderer.escape(home.getHeader()) %></h1>
<p id="targets"><%= BaseRenderer.escape(home.getTotalMonitoredTargetsString()) %>:
<% if (targetsDest != null) { %><a href="<%= BaseRenderer.escape(targetsDest) %>"><%= home.getTotalMonitoredTargets() %></a><% } else { %><%= home.getTotalMonitoredTargets() %><% } %></p>
<p id="alerts"><%= BaseRenderer.escape(home.getAlertsString()) %>: <%= home.getCritical() %> / <%= home.getWarning() %></p>
<ul id="targetTypes">
<% for (int i = 0; types != null && i < types.getLength(); i++) { %>
<li><%= BaseRenderer.escape(String.valueOf(types.getItem(i).selectValue(null, "text"))) %></li>
<% } %>
</ul>
</body></html>

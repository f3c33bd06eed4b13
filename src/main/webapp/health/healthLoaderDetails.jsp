<%-- The loader of a management service (SystemHealthController, health/healthLoaderDetails): the HealthLoaderDetailsBeanInfo and
     each management service's loader backlog over the last day (oname, loaderChartData: its files pending load by minute, from
     loaderXAxisMin to loaderXAxisMax), Refresh (refreshDestination). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<div id="loader"><h3>loaderChartData</h3><p><%= esc(request.getAttribute("loaderXAxisMin")) %> - <%= esc(request.getAttribute("loaderXAxisMax")) %></p>
<% String[] omss = (String[]) request.getAttribute("oname");
   Object[] charts = (Object[]) request.getAttribute("loaderChartData");
   for (int i = 0; omss != null && i < omss.length; i++) { %><h4><%= esc(omss[i]) %></h4><% show(rc, out, charts[i], 0); } %></div>
<a href="<%= esc(request.getAttribute("refreshDestination")) %>">Refresh</a>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>

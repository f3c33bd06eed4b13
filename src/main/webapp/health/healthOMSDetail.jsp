<%-- One management service (SystemHealthController, health/healthOMSDetail): the HealthOMSDetailBeanInfo. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="oms"><h3>oms</h3><dl><% for (String n : new String[] {"omsHost", "omsOC4J", "omsIAS", "uploadPort", "secureUploadPort", "since",
    "omsCpu", "omsCpuimage", "omsMem", "omsMemimage", "omsJvmMem", "omsJvmMemimage", "fileSysSpace", "fileSysSpaceimage"}) { %>
<dt><%= n %></dt><dd><%= esc(request.getAttribute(n) == null ? "" : request.getAttribute(n)) %></dd><% } %></dl>
<a href="<%= esc(request.getAttribute("refreshDestination")) %>">Refresh</a></div>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>

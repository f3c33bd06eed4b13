<%-- The web cache of the management system (SystemHealthController, health/healthWebCache): the HealthWebCacheBeanInfo. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="webCacheTableData"><h3>webCacheTableData</h3><% show(rc, out, request.getAttribute("webCacheTableData"), 0); %></div>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>

<%-- The repository operations tab of the management system (SystemHealthController, health/healthRepOp): the HealthRepOpsBeanInfo. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<%@ include file="jobsTable.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>

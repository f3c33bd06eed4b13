<%-- The errors of the management system (SystemHealthController, health/healthSystemError): the HealthSystemErrorBeanInfo and the errors
     it lists (errorsTableData). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<div id="errors"><h3>errorsTableData</h3><% show(rc, out, request.getAttribute("errorsTableData"), 0); %></div>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>

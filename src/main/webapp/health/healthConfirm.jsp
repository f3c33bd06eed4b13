<%-- A confirmation of the management system pages (SystemHealthController, health/healthConfirm): the HealthConfirmBeanInfo, its
     question (confirmHeader, confirmMsg), and OK (okDest: the deletion) and Cancel (cancelDest) as links. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<h2 id="confirmHeader"><%= esc(request.getAttribute("confirmHeader")) %></h2>
<p id="confirmMsg"><%= esc(request.getAttribute("confirmMsg")) %></p>
<a href="<%= esc(request.getAttribute("okDest")) %>">OK</a> <a href="<%= esc(request.getAttribute("cancelDest")) %>">Cancel</a>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>

<%-- The legend of the system dashboard's icons (IconLegendController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<div id="iconlegendbean"><h3>iconlegendbean</h3><% show(rc, out, request.getAttribute("iconlegendbean"), 0); %></div>
</body></html>

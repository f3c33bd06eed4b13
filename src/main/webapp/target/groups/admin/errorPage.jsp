<%-- The error the group administration pages end on (ErrorPageController): the ErrorPageBean's text and the way back. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="viewBean"><h3>viewBean</h3><% show(rc, out, request.getAttribute("viewBean"), 0); %></div>
</body></html>

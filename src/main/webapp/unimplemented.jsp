<%-- The page a link not yet served leads to ("unimplemented", a plain PageHandler): the console's title
     and the page it was asked for. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<p id="path"><%= esc(request.getAttribute("javax.servlet.forward.request_uri")) %></p>
<p><a href="<%= request.getContextPath() %>/console/home">Home</a></p>
</body></html>

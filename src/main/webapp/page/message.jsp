<%-- The message page handlers forward to ("/page/message.jsp", e.g. the progress page once its request has
     expired): the title, type and text they leave in em.page.message.*. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% request.setAttribute("pageHeading", request.getAttribute("em.page.message.title")); %>
<%@ include file="/page/inc/header.jsp" %>
<p id="message" class="<%= esc(request.getAttribute("em.page.message.messageType")) %>"><%= esc(request.getAttribute("em.page.message.message")) %></p>
<p><a href="<%= request.getContextPath() %>/console/home">OK</a></p>
</body></html>

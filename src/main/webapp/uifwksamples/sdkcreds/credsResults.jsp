<%-- The credentials samples' result (their handlers show it after a submit saved the credentials): the message. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<p id="result"><%= esc(request.getAttribute("error1")) %></p>
<% props(pageContext, "credsBean", "credTarget", "userName"); %>
</body></html>

<%-- Confirmation before the command runs (MultiTargetController, view target/multiTargetConfirm): the targets
     and credentials it runs with; execute runs it, return goes back. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<p id="targets"><%= esc(mt.getConfirmPageTargetsList()) %></p>
<p><%= esc(mt.getConfirmPageCredentialsText()) %></p>
<form method="post" action="multiTarget"><%= mtKeep %><input type="hidden" name="pageName" value="target/multiTargetConfirm"><input type="hidden" name="beanExists" value="true">
<button type="submit" name="event" value="execute">execute</button><button type="submit" name="event" value="return">return</button></form>
<% } %>
</body></html>

<%-- The full output of the command on one target (MultiTargetController, view target/multiTargetShowMore):
     its status, start, end, elapsed time and text; return goes back. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<dl><dt>Status</dt><dd id="status"><%= esc(mt.getShowMoreExeStatusText()) %></dd>
<dt>Started</dt><dd><%= esc(mt.getShowMoreExecuteDateStart()) %></dd><dt>Ended</dt><dd><%= esc(mt.getShowMoreExecuteDateEnd()) %></dd>
<dt>Elapsed</dt><dd><%= esc(mt.getShowMoreExecuteElapsedTime()) %></dd></dl>
<pre id="output"><%= esc(mt.getShowMoreText()) %></pre>
<form method="post" action="multiTarget"><%= mtKeep %><input type="hidden" name="pageName" value="target/multiTargetShowMore"><input type="hidden" name="beanExists" value="true">
<button type="submit" name="event" value="return">return</button></form>
<% } %>
</body></html>

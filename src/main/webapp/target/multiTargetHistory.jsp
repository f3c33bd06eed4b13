<%-- The multi-target command history (MultiTargetController, view target/multiTargetHistory): the commands run
     before; loadHistoryRow, loadHistoryRowCommandOnly and removeHistoryRow (value: the row chosen), removeHistoryAll, sort, return. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getHistoryTitle()) %></h3>
<p><%= esc(mt.getHistoryTip()) %></p>
<form method="post" action="multiTarget"><%= mtKeep %>
<% rows(out, "multiTargetHistoryTable", mt.getMultiTargetHistoryTable(), new String[] { "Command", "Executed", "Job" }, new int[] { 0, 3, 8 }, "value"); %>
<input type="hidden" name="pageName" value="target/multiTargetHistory"><input type="hidden" name="beanExists" value="true">
<input type="hidden" name="source" value="multiTargetHistoryTable">
<% for (String e : new String[] { "loadHistoryRow", "loadHistoryRowCommandOnly", "removeHistoryRow", "removeHistoryAll", "sort", "return" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } %>
</body></html>

<%-- Execute a host command (or SQL) on several targets (MultiTargetController, target/multiTarget$target=..$type=..$ctxType=..?event=launch):
     the targets, the command, its OS script (loadFromFile loads one) and credentials of the MultiTargetBean (posted back as its
     properties), with execute (confirmExecute), createJob, history, loadFromFile, loadFromJobLibrary, changeTargetType, initializeTargetSelection,
     remove (value: the row chosen), refresh and propsDisclosed; each row's showMore link (rownum: the row). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getTitle()) %></h3>
<form method="post" action="multiTarget"><%= mtKeep %>
<input type="hidden" name="pageName" value="target/multiTarget"><input type="hidden" name="beanExists" value="true">
<% for (int r = 0; mt.getMultiTargetTable() != null && r < mt.getMultiTargetTable().getRowCount(); r++) oracle.sysman.eml.target.MultiTargetTable.getRowResults(r, mt, application, request); /* a finished row's output, fetched as its Results cell shows it */ %>
<% rows(out, "multiTargetTable", mt.getMultiTargetTable(), new String[] { "Target", "Host", "Status", "Results" }, new int[] { 1, 2, 4, 8 }, "value"); %>
<% StringBuilder more = new StringBuilder("multiTarget?pageName=target/multiTarget&beanExists=true&event=showMore");
   for (String k : new String[] { "ctxType", "type", "target" })
     if (request.getParameter(k) != null) more.append("&" + k + "=" + java.net.URLEncoder.encode(request.getParameter(k), "UTF-8"));
   for (int r = 0; mt.getMultiTargetTable() != null && r < mt.getMultiTargetTable().getRowCount(); r++) { %>
<a href="<%= esc(more + "&rownum=" + r) %>">showMore <%= esc(mt.getMultiTargetTable().getDataAt(r, 2)) %></a><% } %>
<label>Command <textarea name="hostCommandText"><%= esc(mt.getHostCommandText() == null ? "" : mt.getHostCommandText()) %></textarea></label>
<% if (mt.isHostControlsRendered()) { %><label>OS Script <textarea name="hostScriptText"><%= esc(mt.getHostScriptText()) %></textarea></label><% } %>
<% if (mt.isSqlControlsRendered()) { %><label>SQL <textarea name="sqlText"><%= esc(mt.getSqlText() == null ? "" : mt.getSqlText()) %></textarea></label><% } %>
<% if (mt.isShowCredentials()) { %><p><%= esc(mt.getCredHeader()) %></p>
<label>Host user <input type="text" name="hostUsername" value="<%= esc(mt.getHostUsername() == null ? "" : mt.getHostUsername()) %>"></label>
<label>Host password <input type="password" name="hostPasswordSecret"></label><% } %>
<p><%= esc(mt.getWillBeExecutedInfo()) %></p>
<% for (String e : new String[] { "execute", "confirmExecute", "createJob", "history", "loadFromFile", "loadFromJobLibrary", "changeTargetType", "initializeTargetSelection", "remove", "refresh", "propsDisclosed" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } %>
</body></html>

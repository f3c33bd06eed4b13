<%-- The command running on the targets (MultiTargetController, view target/multiTargetProcessing): the
     targets being run now; refresh shows the progress (then processingDone), cancelProcessing stops it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getProcPageHeader()) %></h3>
<p><%= esc(mt.getProcPageInstrWait()) %></p><p><%= esc(mt.getCurrentlyExecutingPrompt()) %></p>
<ul id="executing"><% for (String t : mt.getExecutingTargetsList() == null ? new String[0] : mt.getExecutingTargetsList()) { %><li><%= esc(t) %></li><% } %></ul>
<form method="post" action="multiTarget"><%= mtKeep %><input type="hidden" name="pageName" value="target/multiTargetProcessing"><input type="hidden" name="beanExists" value="true">
<button type="submit" name="event" value="refresh">refresh</button><button type="submit" name="event" value="processingDone">processingDone</button>
<button type="submit" name="event" value="cancelProcessing">cancelProcessing</button></form>
<% } %>
</body></html>

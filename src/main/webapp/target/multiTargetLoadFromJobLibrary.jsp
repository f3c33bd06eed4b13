<%-- Load a command from the job library (MultiTargetController, view target/multiTargetLoadFromJobLibrary): the
     library jobs filtered by name (filterJobsUsingName: filterName); loadJobFromJobLibrary (value: the row chosen), sort, return. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getLoadTitle()) %></h3>
<p><%= esc(mt.getLoadFromJobLibraryTip()) %></p>
<form method="post" action="multiTarget"><%= mtKeep %>
<% rows(out, "multiTargetJobsTable", mt.getMultiTargetJobsTable(), new String[] { "Job", "Type", "Targets", "Owner", "Command" }, new int[] { 0, 1, 2, 4, 8 }, "value"); %>
<input type="hidden" name="pageName" value="target/multiTargetLoadFromJobLibrary"><input type="hidden" name="beanExists" value="true">
<input type="hidden" name="source" value="multiTargetJobsTable">
<label>Name <input type="text" name="filterName" value="<%= esc(mt.getFilterName() == null ? "" : mt.getFilterName()) %>"></label>
<% for (String e : new String[] { "filterJobsUsingName", "loadJobFromJobLibrary", "sort", "return" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } %>
</body></html>

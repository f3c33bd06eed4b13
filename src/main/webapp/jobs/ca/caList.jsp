<%-- The corrective actions to take one from (jobs/ca/caList, ListCAController with JobsListBean; caListType
     reuseAction: those in use by the settings being edited, fromLibrary: the library's): the page's header and the
     actions as a table with the selection (jobsTable:selected and each row's job id, type, name and whether it is
     a multi-task job); continue takes the selected one, cancel returns to the settings page; sort and goto (jobs/inc/table.jspf's navigation). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/table.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _fields = { "msCacheName", "ctxType", "caListType", "type", "target", "templateName", "mode", "ipMsgID" };
   open(pageContext, "caList", _fields); jobRows(pageContext, "jobsTable", request.getAttribute("tableDataSource"));
   fields(pageContext, _fields);
   buttons(pageContext, "continue", "cancel"); %></form>
<% navigation(pageContext, "jobsTable", request.getAttribute("tableDataSource")); %>
</body></html>

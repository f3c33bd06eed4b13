<%-- A job's task page (jobs/task?execId=..&stepId=.., TaskDetailsController, reached from the task's node of an
     execution's steps): the page's header, the task's steps, its filter and the tree's events (see
     jobs/inc/results.jspf), each with the task's stepId. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/results.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% results(pageContext, "expand", "expandAll", "collapseAll", "collapsed", "next", "previous"); %>
</body></html>

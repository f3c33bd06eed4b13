<%-- The mobile jobs page (jobs/em2go/jobsTable, JobsControllerEm2go with JobsListBeanEm2go): the jobs found by the
     name and job type filters (filterName, filterType; doJobFilter), runs or executions (runsOrExecutionsChoice;
     doRunsOrExecutions), and the events on the selected job (jobsTable:selected with the row's ids): viewDetails,
     viewDetailsRun, viewJob, createLike (a job's actions are taken on its execution's page, jobs/em2go/results, to
     which each job name links); goto pages through them (value). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/table.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% form(pageContext, "doJobFilter", "filterName=" + esc(request.getAttribute("filterName")), "filterType=" + esc(request.getAttribute("filterType")));
   form(pageContext, "doRunsOrExecutions", "runsOrExecutionsChoice=" + esc(request.getAttribute("runsOrExecutionsChoice")));
   open(pageContext, "Jobs"); jobRows(pageContext, "jobsTable", request.getAttribute("tableDataSource"));
   buttons(pageContext, "viewDetails", "viewDetailsRun", "viewJob", "createLike"); %></form>
<% link(pageContext, request.getContextPath() + "/console/jobs/em2go/jobsTable?event=goto&value=1", "first rows"); %>
</body></html>

<%-- The mobile jobs page (jobs/em2go/jobsTable, JobsControllerEm2go with JobsListBeanEm2go): the jobs found by the
     name and job type filters (filterName, filterType, a list of the page's types where it holds them; doJobFilter), runs
     or executions (runsOrExecutionsChoice, a list; doRunsOrExecutions), and the events on the selected job (jobsTable:selected with the row's ids): viewDetails,
     viewDetailsRun, viewJob, createLike (a job's actions are taken on its execution's page, jobs/em2go/results, to
     which each job name links); sort and goto order and page them (jobs/inc/table.jspf's navigation). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/table.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% open(pageContext, "doJobFilter", "filterName", "filterType");
   fields(pageContext, "filterName=" + (request.getAttribute("filterName") == null ? "" : request.getAttribute("filterName")));
   if (request.getAttribute("filterList") != null)
     choice(pageContext, "filterType", request.getAttribute("filterList"), request.getAttribute("filterType"), false);
   else
     fields(pageContext, "filterType=" + (request.getAttribute("filterType") == null ? "" : request.getAttribute("filterType")));
   buttons(pageContext, "doJobFilter"); %></form>
<% open(pageContext, "doRunsOrExecutions", "runsOrExecutionsChoice");
   choice(pageContext, "runsOrExecutionsChoice", request.getAttribute("runsOrExecutionsList"), request.getAttribute("runsOrExecutionsChoice"), false);
   buttons(pageContext, "doRunsOrExecutions"); %></form>
<% open(pageContext, "Jobs"); jobRows(pageContext, "jobsTable", request.getAttribute("tableDataSource"));
   buttons(pageContext, "viewDetails", "viewDetailsRun", "viewJob", "createLike"); %></form>
<% navigation(pageContext, "jobsTable", request.getAttribute("tableDataSource")); %>
</body></html>

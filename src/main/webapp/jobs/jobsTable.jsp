<%-- The jobs page (jobs/jobsTable[$ctxType=ctxActive|ctxHistory|ctxLibrary|userCA], JobsController with JobsListBean):
     the message of the last action (a job created, modified, stopped, deleted, ...), the filters (name, status, job
     type, owner, target name and type, timeframe) fired by doJobFilter, the choice of runs or executions
     (runsOrExecutionsChoice: run or exec; doRunsOrExecutions), the job types a job can be created of
     (newJobChoice; createNew), and the jobs with their events on the selected row: viewDetails, viewDetailsRun,
     editJob, viewJob, createLike, copyToLibrary, submitLibraryJob, confirmSuspend, doResume (a suspended execution,
     or its run when the execution cannot resume alone), confirmStop, confirmDelete, confirmRetry; sort and goto. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/table.jspf" %>
<% if (request.getAttribute("action") != null) { %>
<p id="action"><%= esc(request.getAttribute("action")) %> <% link(pageContext, request.getAttribute("jobDest"), request.getAttribute("jobName")); %></p>
<% } %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _filters = { "filterName=" + esc(request.getAttribute("filterName")), "filterStatus=" + esc(request.getAttribute("filterStatus")),
          "filterType=" + esc(request.getAttribute("filterType")), "filterOwner=" + esc(request.getAttribute("filterOwner")),
          "filterTgtName=" + esc(request.getAttribute("filterTgtName")), "filterTgtType=" + esc(request.getAttribute("filterTgtType")),
          "filterTimeframe=" + esc(request.getAttribute("filterTimeframe")),
          "runsOrExecutionsChoice=" + esc(request.getAttribute("runsOrExecutionsChoice")) };
   open(pageContext, "filters", _filters); fields(pageContext, _filters);
   buttons(pageContext, "doJobFilter", "doRunsOrExecutions", "showAdvancedSearch", "showSimpleSearch"); %></form>
<div id="filterLists">
<% for (String n : new String[] { "statusList", "filterList", "ownerList", "targetTypeList", "timeframeList", "runsOrExecutionsList" })
     if (request.getAttribute(n) != null) { %><h3><%= n %></h3><% show(pageContext, n); } %>
</div>
<% open(pageContext, "create", "newJobChoice"); %>
<label>newJobChoice <select name="newJobChoice">
<% List _types = (List)request.getAttribute("creatableJobList");
   for (int i = 0; _types != null && i < _types.size(); i++) {
     Object t = _types.get(i);
     Object v = (t instanceof DataObject) ? ((DataObject)t).selectValue(null, "value") : (t instanceof Map) ? ((Map)t).get("value") : t;
     Object x = (t instanceof DataObject) ? ((DataObject)t).selectValue(null, "text") : (t instanceof Map) ? ((Map)t).get("text") : t; %>
<option value="<%= esc(v) %>"<%= String.valueOf(v).equals(request.getAttribute("creatableJobSelected")) ? " selected" : "" %>><%= esc(x) %></option>
<% } %></select></label>
<% buttons(pageContext, "createNew"); %></form>
<% open(pageContext, "Jobs"); jobRows(pageContext, "jobsTable", request.getAttribute("tableDataSource"));
   buttons(pageContext, "viewDetails", "viewDetailsRun", "editJob", "viewJob", "createLike", "copyToLibrary", "submitLibraryJob",
           "confirmSuspend", "doResume", "confirmStop", "confirmDelete", "confirmRetry"); %></form>
<% String _self = request.getContextPath() + "/console/jobs/jobsTable";
   link(pageContext, _self + "?event=sort&value=jobName&state=ascending", "sort by name");
   link(pageContext, _self + "?event=goto&value=1", "first rows");
   if (Boolean.TRUE.equals(request.getAttribute("notAllJobsShown"))) { %><p id="maxJobsTip"><%= esc(request.getAttribute("maxJobsTip")) %></p><% } %>
</body></html>

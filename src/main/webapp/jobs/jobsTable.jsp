<%-- The jobs page (jobs/jobsTable[$ctxType=ctxActive|ctxHistory|ctxLibrary|userCA], JobsController with JobsListBean):
     the message of the last action (a job created, modified, stopped, deleted, ...), the filters (name, status, job
     type, owner, target name and type, timeframe) fired by doJobFilter, those the page shows (the advanced search's,
     showAdvancedSearch, or the simple one's, showSimpleSearch), each of a list the page holds with the one set
     chosen (the names are text), the choice of runs or executions
     (runsOrExecutionsChoice: run or exec; doRunsOrExecutions), the job types a job can be created of
     (newJobChoice; createNew), and the jobs with the events their view takes on the selected row, where it has rows: the job activity
     viewDetails, viewDetailsRun, editJob, viewJob, createLike, copyToLibrary, confirmSuspend, doResume (a suspended
     execution, or its run when the execution cannot resume alone), confirmStop, confirmDelete, confirmRetry; the job
     library (showLibraryJobsTable) viewJob, editJob, createLike, submitLibraryJob, confirmDelete; the corrective
     action library (showCALibraryTable) the same but submitLibraryJob (a library's rows have no execution, and its
     confirmation takes a delete alone); sort and goto (jobs/inc/table.jspf's navigation). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/table.jspf" %>
<% if (request.getAttribute("action") != null) { %>
<p id="action"><%= esc(request.getAttribute("action")) %> <% link(pageContext, request.getAttribute("jobDest"), request.getAttribute("jobName")); %></p>
<% } %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% open(pageContext, "filters", "filterName", "filterStatus", "filterType", "filterOwner", "filterTgtName", "filterTgtType", "filterTimeframe",
        "runsOrExecutionsChoice");
   fields(pageContext, "filterName=" + (request.getAttribute("filterName") == null ? "" : request.getAttribute("filterName")));
   String[][] _lists = { { "filterStatus", "statusList" }, { "filterType", "filterList" }, { "filterOwner", "ownerList" },
                         { "filterTgtType", "targetTypeList" }, { "filterTimeframe", "timeframeList" }, { "runsOrExecutionsChoice", "runsOrExecutionsList" } };
   for (String[] _l : _lists)
     if (request.getAttribute(_l[1]) != null)
       choice(pageContext, _l[0], request.getAttribute(_l[1]), request.getAttribute(_l[0]), false);
   if (Boolean.TRUE.equals(request.getAttribute("showAdvSearch")))
     fields(pageContext, "filterTgtName=" + (request.getAttribute("filterTgtName") == null ? "" : request.getAttribute("filterTgtName")));
   List<String> _events = new ArrayList<String>(Arrays.asList("doJobFilter", "doRunsOrExecutions"));
   if (Boolean.TRUE.equals(request.getAttribute("showAdvSearch")))
     _events.add("showSimpleSearch");
   else if (Boolean.TRUE.equals(request.getAttribute("showAdvSearchLink")))
     _events.add("showAdvancedSearch");
   buttons(pageContext, _events.toArray(new String[0])); %></form>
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
   Object _jobs = request.getAttribute("tableDataSource");
   if (!(_jobs instanceof oracle.sysman.eml.jobs.TableDataSource) || !((oracle.sysman.eml.jobs.TableDataSource)_jobs).getNotEmpty())
     ;
   else if (Boolean.TRUE.equals(request.getAttribute("showLibraryJobsTable")))
     buttons(pageContext, "viewJob", "editJob", "createLike", "submitLibraryJob", "confirmDelete");
   else if (Boolean.TRUE.equals(request.getAttribute("showCALibraryTable")))
     buttons(pageContext, "viewJob", "editJob", "createLike", "confirmDelete");
   else
     buttons(pageContext, "viewDetails", "viewDetailsRun", "editJob", "viewJob", "createLike", "copyToLibrary",
             "confirmSuspend", "doResume", "confirmStop", "confirmDelete", "confirmRetry"); %></form>
<% navigation(pageContext, "jobsTable", request.getAttribute("tableDataSource"));
   if (Boolean.TRUE.equals(request.getAttribute("notAllJobsShown"))) { %><p id="maxJobsTip"><%= esc(request.getAttribute("maxJobsTip")) %></p><% } %>
</body></html>

<%-- A job execution on the mobile pages (jobs/em2go/results?execId=.., ResultsControllerEm2go): the execution's
     summary (summaryBean: job, type, owner, status, schedule, parameters) and the events on it (execId, jobId,
     jobType; fromReq=true): viewJob, createLike, viewDetailsRun, and, in a form of its own (the handler takes an action
     chosen with any event: a view), gotoEm2go with the action chosen from the page's jobAction (optionChoice:
     JOBS_TABLE_VIEW_BUTTON, _SUSPEND_, _RESUME_, _RETRY_, _STOP_BUTTON; suspend, retry and stop ask first on the mobile
     message page ecm/em2go/ecmConfirm, whose links the answers are). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "summaryBean", "jobName", "jobType", "owner", "executionId", "status", "scheduledTime", "paramInfo");
   oracle.sysman.eml.jobs.results.SummaryBean _s = (oracle.sysman.eml.jobs.results.SummaryBean)request.getAttribute("summaryBean");
   String[] _fields = { "execId=" + esc(_s == null ? "" : _s.getExecutionId()), "jobId=" + esc(_s == null ? "" : _s.getJobId()),
          "jobType=" + esc(_s == null ? "" : _s.getJobType()), "fromReq=true" };
   open(pageContext, "gotoEm2go", _fields); fields(pageContext, _fields); %>
<select name="optionChoice"><% for (String _a : (String[])request.getAttribute("jobAction")) { %><option value="<%= esc(_a) %>"><%= esc(_a) %></option><% } %></select>
<% buttons(pageContext, "gotoEm2go"); %></form>
<% open(pageContext, "events", _fields); fields(pageContext, _fields);
   buttons(pageContext, "viewJob", "createLike", "viewDetailsRun"); %></form>
</body></html>

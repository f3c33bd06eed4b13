<%-- A job execution on the mobile pages (jobs/em2go/results?execId=.., ResultsControllerEm2go): the execution's
     summary (summaryBean: job, type, owner, status, schedule, parameters) and the events on it (execId, jobId,
     jobType; fromReq=true): viewJob, createLike, confirmStop, confirmDelete, viewDetailsRun. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "summaryBean", "jobName", "jobType", "owner", "executionId", "status", "scheduledTime", "paramInfo");
   oracle.sysman.eml.jobs.results.SummaryBean _s = (oracle.sysman.eml.jobs.results.SummaryBean)request.getAttribute("summaryBean");
   open(pageContext, "events");
   fields(pageContext, "execId=" + esc(_s == null ? "" : _s.getExecutionId()), "jobId=" + esc(_s == null ? "" : _s.getJobId()),
          "jobType=" + esc(_s == null ? "" : _s.getJobType()), "fromReq=true");
   buttons(pageContext, "viewJob", "createLike", "confirmStop", "confirmDelete", "viewDetailsRun"); %></form>
</body></html>

<%-- The job activity segment of a group's administration page (JobActivitySegmentHandler): the members' jobs by
     status (jobStatusTable) and the creation of a job of the type chosen (JOB_ACTIVITY_SEGMENT_createNew, newJobChoice:
     the table's job types, those of the group's members), posted with the group in its query, which the job pages
     return to (JobUtil.getCurrentURL). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.jobs.hpage.GrpJobUIDataSource" %>
<%@ include file="/page/inc/segment.jsp" %>
<% GrpJobUIDataSource jobStatus = (GrpJobUIDataSource) request.getAttribute("jobStatusTable"); %>
<div id="jobStatusTable"><% show(rc, out, jobStatus, 0); %></div>
<form method="post" action="<%= pageUrl(request) %>?target=<%= esc(java.net.URLEncoder.encode(String.valueOf(request.getParameter("target")), "UTF-8")) %>&amp;type=<%= esc(java.net.URLEncoder.encode(String.valueOf(request.getParameter("type")), "UTF-8")) %>">
<label>newJobChoice <select name="newJobChoice"><% for (Object t : jobStatus == null || jobStatus.getJobTypes() == null ? new java.util.Vector() : jobStatus.getJobTypes()) { Map o = (Map) t; %><option value="<%= esc(o.get("value")) %>"><%= esc(o.get("text")) %></option><% } %></select></label>
<button type="submit" name="event" value="JOB_ACTIVITY_SEGMENT_createNew">Go</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>

<%-- The job activity segment of a group's administration page (JobActivitySegmentHandler): the members' jobs by
     status (jobStatusTable) and the creation of a job of the type chosen (JOB_ACTIVITY_SEGMENT_createNew, newJobChoice). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segmentData.jsp" %>
<div id="jobStatusTable"><% show(rc, out, request.getAttribute("jobStatusTable"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>">
<input type="hidden" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>">
<label>newJobChoice <input type="text" name="newJobChoice"></label>
<button type="submit" name="event" value="JOB_ACTIVITY_SEGMENT_createNew">Go</button>
</form>

<%-- A page segment of the job creation pages: the tasks of a multi-task job (TasksController: each task's name, type, condition and the task it depends on). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

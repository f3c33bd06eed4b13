<%-- A page segment of the job creation pages: the job's parameters (ParametersController: the job type's parameters and their values; for an OS command, the command and its arguments). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   fields(pageContext, "command", "args"); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

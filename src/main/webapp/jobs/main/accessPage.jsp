<%-- A page segment of the job creation pages: who else may see or run a job (AccessPageController: the administrators and roles and their access level). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

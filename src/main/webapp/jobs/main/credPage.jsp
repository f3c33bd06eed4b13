<%-- A page segment of the job creation pages: the credentials a job runs with (CredentialsController: preferred or given per credential set; preferredFlag, pdpType). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   fields(pageContext, "preferredFlag", "pdpType"); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

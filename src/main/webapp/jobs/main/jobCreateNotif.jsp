<%-- A page segment of the job creation pages: the states a job's owner is notified of (JobCreateNotifSegmentHandler). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

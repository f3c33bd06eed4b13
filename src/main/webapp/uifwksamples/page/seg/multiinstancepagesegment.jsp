<%-- One instance of the multi-instance page segment (MultiInstanceSegmentHandler): its header (with its instance
     name) and the target the including page gave it. --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

<%-- The interactive page segment (InteractiveSegmentHandler): its header, locations and the selected one, and the
     field its events read (locationChoice). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   fields(pageContext, "locationChoice"); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

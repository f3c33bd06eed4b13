<%-- The simple page segment (SimpleSegmentHandler): its header, locations, the selected one, the name entered and
     the inline message, and the fields its SIMPLE_PAGESEGMENT_locationSelected event reads (locationChoice,
     simpleSegI1). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% segment(pageContext);
   fields(pageContext, "locationChoice", "simpleSegI1"); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>

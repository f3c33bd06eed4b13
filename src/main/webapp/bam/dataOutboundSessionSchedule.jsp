<%-- Data Outbound Session Schedule (ScheduleIncludingPageHandler): the values its controller leaves in the request, and its form:
     the schedule segment's output (its fields holding the segment's values, kept by the segment's view in "emSegmentsHtml"), the
     schedule now or later (schedule, later chosen as the controller says), the step to go to (value of a goto: 2 back to the targets
     or data sources, 4 on to the review, chosen) and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% java.util.List<?> segments = (java.util.List<?>)request.getAttribute("emSegmentsHtml");
   request.removeAttribute("emSegmentsHtml");
   boolean later = Boolean.TRUE.equals(request.getAttribute("selectedLater")); %>
<%= header(request, "Data Outbound Session Schedule") %>
<%= attributes(request) %>
<form id="page" method="post" action="<%= link(request, "bam/dataOutboundSessionSchedule") %>">
<% for (int i = 0; segments != null && i < segments.size(); i++) out.write(segments.get(i).toString()); %>
schedule <label><input type="radio" name="schedule" value="now"<%= later ? "" : " checked" %>> now</label>
<label><input type="radio" name="schedule" value="later"<%= later ? " checked" : "" %>> later</label>
value <label><input type="radio" name="value" value="2"> 2</label> <label><input type="radio" name="value" value="4" checked> 4</label>
<% for (String e : new String[] { "finish", "goto", "scheduleEvent", "submit" }) { %><button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %></form>
<%= footer(request) %>

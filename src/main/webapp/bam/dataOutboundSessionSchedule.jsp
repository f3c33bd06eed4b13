<%-- Data Outbound Session Schedule (ScheduleIncludingPageHandler): the values its controller leaves in the request, its events, and the schedule segment's fields in its form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Data Outbound Session Schedule") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% java.util.Set<String> fields = new java.util.TreeSet<String>((java.util.Set<String>)request.getAttribute("emFormFields"));
   fields.add("schedule"); /* the schedule segment's fields and the page's own */ %>
<%= events(request, "bam/dataOutboundSessionSchedule", fields.toArray(new String[0]), "finish", "goto", "scheduleEvent", "submit") %>
<%= footer(request) %>

<%-- Data Outbound Session Schedule (ScheduleIncludingPageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Data Outbound Session Schedule") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "bam/dataOutboundSessionSchedule", new String[] { "schedule" }, "finish", "goto", "scheduleEvent", "submit") %>
<%= footer(request) %>

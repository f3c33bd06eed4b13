<%-- Page segment: the charts of a service's home page metrics (SvcHomepageChartSegmentHandler): the chart's settings and
     the rows it charts (chartSegBean), and the segment's values. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% REQUEST.set(request); %><%= show(request.getAttribute("chartSegBean")) %>
<%= segment(request) %>

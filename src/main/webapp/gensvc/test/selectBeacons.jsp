<%-- Select Beacons (SelectBeaconsHandler): the values its controller leaves in the request and its events (the
     test's id carried on as it came). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Beacons") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/test/selectBeacons", new String[] { }) %>
<%= footer(request) %>

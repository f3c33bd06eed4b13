<%-- Page segment: a service's or test's beacons settings (the gensvc/admin/segments/beacons segment handler; bean: its values) (the segment's values, and the fields its handler reads in the page's form). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%= field("webtesterTarget", "webtesterTarget", null) %><%= field("webtesterType", "webtesterType", "oracle_beacon") %>
<button type="submit" form="page" name="event" value="webtesterTargetSelection">webtesterTargetSelection</button>

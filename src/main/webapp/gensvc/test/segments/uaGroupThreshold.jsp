<%-- Page segment: a test's uaGroupThreshold (the gensvc/test/segments/uaGroupThreshold segment handler) (the segment's values, written where the page includes it),
     and its thresholds' rows as the fields its handler reads back in the page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%= thresholds(request) %>

<%-- Page segment: a service's or test's availability settings (the gensvc/admin/segments/availability segment handler; bean: its values) (the segment's values, and the fields its handler reads in the page's form). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%= fields(request, "avail", "upCondition") %>

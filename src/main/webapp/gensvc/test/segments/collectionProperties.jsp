<%-- Page segment: a test's collectionProperties (the gensvc/test/segments/collectionProperties segment handler) (the segment's values, written where the page includes it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>

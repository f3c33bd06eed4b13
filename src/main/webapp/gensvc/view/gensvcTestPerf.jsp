<%-- A service's test performance (GenSvcTestPerfHandler): the chosen key test's timings by beacon; the key test and Refresh events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Test Performance") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= form(request, "gensvc/view/gensvcTestPerf", carried(), "KEY_TEST_CHANGE_EVENT", "Refresh") %>
<%= footer(request) %>

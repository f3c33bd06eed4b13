<%-- A service's test performance (GenSvcTestPerfHandler): the chosen key test's timings by beacon; the key test and Refresh events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Test Performance") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH," /* the page's refresh (beside its last update time) by the SDK's text of it, */
     + "NAME_LINK_KEY:NAME_COL_KEY"); /* a test's link to its home by its name beside it (home page) */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= form(request, "gensvc/view/gensvcTestPerf", carried(), "KEY_TEST_CHANGE_EVENT", "Refresh") %>
<%= footer(request) %>

<%-- Config Thresholds (ThresholdHandler): the values its controller leaves in the request and its events (the page to
     return to held, the confirmation's own answers left to it; Continue where the page's caller saves the test, else OK). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Config Thresholds") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= request.getParameter("returnUrl") == null ? held(request, "returnUrl") : "" %><%= events(request, "gensvc/test/configThresholds", new String[] { }, "cancel", Boolean.TRUE.equals(request.getAttribute("showContinueButton")) ? "continue" : "ok", "selectCollectionSettingsTab", "selectThresholdsTab") %>
<%= footer(request) %>

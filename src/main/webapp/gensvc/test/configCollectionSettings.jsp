<%-- Config Collection Settings (ThresholdHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Config Collection Settings") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/test/configCollectionSettings", new String[] { "returnUrl" }, "cancel", "confirmationNo", "confirmationYes", "continue", "ok", "selectCollectionSettingsTab", "selectThresholdsTab") %>
<%= footer(request) %>

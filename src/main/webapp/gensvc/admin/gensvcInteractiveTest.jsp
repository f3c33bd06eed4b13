<%-- Gensvc Interactive Test (InteractiveTestHandler): the values its controller leaves in the request and its events: the test to
     perform (TEST_LIST) and the beacons to perform it from (BCN_LIST, many), each among the service's with those chosen before
     chosen, the flag that keeps the page's data (REFRESH_UI) and its wizard mode held, the results table's navigation, and continue
     back to the page that opened it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Interactive Test") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object ui = request.getAttribute("_DATA_SOURCE");
   if (ui instanceof oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean) {
     oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean b = (oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean)ui; %>
<label>TEST_LIST <select form="page" name="TEST_LIST"><% for (Object t : b.getTestList()) { %><option value="<%= show(value(t, "value")) %>"<%= Boolean.TRUE.equals(value(t, "selected")) ? " selected" : "" %>><%= show(value(t, "text")) %></option><% } %></select></label>
<label>BCN_LIST <select form="page" name="BCN_LIST" multiple><% for (Object t : b.getBeaconList()) { %><option value="<%= show(value(t, "value")) %>"<%= Boolean.TRUE.equals(value(t, "selected")) ? " selected" : "" %>><%= show(value(t, "text")) %></option><% } %></select></label>
<%= nav(request, b.getResultsTable()) %>
<% } %>
<input type="hidden" form="page" name="REFRESH_UI" value="true"><%= held(request, "wizardMode", "returnUrl") %>
<%= form(request, "gensvc/admin/gensvcInteractiveTest", carried("BCN_INPUT_LIST"), "performTest", "refresh", "continue") %>
<%= footer(request) %>

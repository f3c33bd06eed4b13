<%-- Forms Eumconfig Confirm (FormsEUMConfigHandler): the values its controller leaves in the request (the sections applied, the
     confirmation message) and its events: confirmConfig (the sections written to the forms server: the web server data collection
     page) and cancelConfirm (back to the sections); the page's target and formsName, formsType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Eumconfig Confirm") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= form(request, "formsapp/formsEUMConfigConfirm", carried("formsName", "formsType"), "confirmConfig", "cancelConfirm") %>
<%= footer(request) %>

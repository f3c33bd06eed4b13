<%-- Create Webapp Template Add Variable (CreateWebappTemplateController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Webapp Template Add Variable") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the dialog's form names itself (pageName), as its controller reads on OK or cancel --%>
<%= events(request, "webapp/tmpl/createWebappTemplateAddVariable?pageName=createWebappTemplateAddVariable", new String[] { "variableName" }, "OK", "cancel") %>
<%= footer(request) %>

<%-- Forms Conf (FormsConfigHandler): the values its controller leaves in the request (formsConfigCompleted as its return link gives it: no event reads it). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Conf") %>
<% request.setAttribute("labels", "systemConfigLink:oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.SYSTEM_CONFIGURATION"); /* System Configuration, as its steps name it (its reloadDest the code gives no text) */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>

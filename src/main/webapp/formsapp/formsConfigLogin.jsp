<%-- Forms Config Login (FormsSectionConfigHandler): the values its controller leaves in the request and its events: login with the
     user name and password of the forms server's host (username, the one last given, and password), cancelLogin; the page's target
     and formsName, formsType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Config Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= form(request, "formsapp/formsConfigLogin", carried("formsName", "formsType"), "login", "cancelLogin") %>
<%= field("username", "username", request.getAttribute("formsSectionConfigData") == null ? null : ((oracle.sysman.eml.formsapp.data.FormsSectionConfigData)request.getAttribute("formsSectionConfigData")).getUserName()) %>
<label>password <input type="password" form="page" name="password" value=""></label>
<%= footer(request) %>

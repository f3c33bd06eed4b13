<%-- Forms Apache Login (FormsApacheConfigHandler): the values its controller leaves in the request and its events: login with the
     user name and password of the Apache server's host (username, the one last given, and password), cancelLogin; the page's target
     and apacheName, apacheType carried. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Apache Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= form(request, "formsapp/formsApacheLogin", carried("apacheName", "apacheType"), "login", "cancelLogin") %>
<%= field("username", "username", request.getAttribute("formsApacheConfigData") == null ? null : ((oracle.sysman.eml.formsapp.data.FormsApacheConfigData)request.getAttribute("formsApacheConfigData")).getUserName()) %>
<label>password <input type="password" form="page" name="password" value=""></label>
<%= footer(request) %>

<%-- About the console (AboutApplicationController): the product and licensing texts it leaves in the
     request and the supported components of the AboutApplication bean, each with its versions. --%>
<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,java.util.Map,oracle.sysman.eml.app.about.AboutApplication" %>
<%@ include file="/page/inc/header.jsp" %>
<% AboutApplication about = (AboutApplication) request.getAttribute("aboutApplication"); %>
<h2><%= BaseRenderer.escape(String.valueOf(request.getAttribute("header"))) %></h2>
<p id="product"><%= BaseRenderer.escape(String.valueOf(request.getAttribute("productLabel"))) %>
 <%= BaseRenderer.escape(String.valueOf(request.getAttribute("productVersionText"))) %></p>
<p id="licensing"><%= BaseRenderer.escape(String.valueOf(request.getAttribute("productVersion"))) %></p>
<table border="1" id="components"><tr><th>Component</th><th>Versions</th></tr>
<% for (Object c : about.getSupportedCompList()) { Map comp = (Map) c; %>
<tr><td><%= BaseRenderer.escape(String.valueOf(comp.get("name"))) %></td><td><ul><% for (Object v : (List) comp.get("supportedVersions")) { %><li><%= BaseRenderer.escape(String.valueOf(((Map) v).get("version"))) %></li><% } %></ul></td></tr>
<% } %></table>
<p><%= BaseRenderer.escape(String.valueOf(request.getAttribute("otnText"))) %>: <%= BaseRenderer.escape(String.valueOf(request.getAttribute("otnUrlText"))) %></p>
<p><%= BaseRenderer.escape(String.valueOf(request.getAttribute("warningText"))) %></p>
<p id="copyright"><%= BaseRenderer.escape(String.valueOf(request.getAttribute("copyrightOld"))) %><br><%= BaseRenderer.escape(String.valueOf(request.getAttribute("copyrightOld1"))) %></p>
</body></html>

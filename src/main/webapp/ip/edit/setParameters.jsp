<%-- The parameters of a report element (IPSetParametersController for reports/edit/elementParameters, its SetParametersUIBean
     named by setParametersBeanID): the element, the fields of its parameter page segments (their views post with this
     page's form, editElementParams); OK saves them to the element and returns to the report, cancel returns, doLoad shows
     them again. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="setParametersCacheLoss"><h3>setParametersCacheLoss</h3><% show(rc, out, request.getAttribute("setParametersCacheLoss"), 0); %></div>
<div id="uploadedFile"><h3>uploadedFile</h3><% show(rc, out, request.getAttribute("uploadedFile"), 0); %></div>
<% oracle.sysman.eml.ip.ui.edit.SetParametersUIBean sp = (oracle.sysman.eml.ip.ui.edit.SetParametersUIBean) request.getAttribute("setParametersUIBean"); %>
<% if (sp != null) { %><dl id="element"><dt>Element</dt><dd><%= esc(sp.getElementName()) %></dd><dt>Type</dt><dd><%= esc(sp.getElementType()) %></dd>
<dt>Description</dt><dd><%= esc(sp.getElementDescription()) %></dd></dl>
<% if (sp.getErrors() != null) { %><ul id="errors"><% for (Object e : sp.getErrors()) { %><li><%= esc(e) %></li><% } %></ul><% } %><% } %>
<form method="post" id="editElementParams" action="<%= esc(request.getAttribute("javax.servlet.forward.context_path") + "" + request.getAttribute("javax.servlet.forward.servlet_path") + "/reports/edit/elementParameters") %>">
<input type="hidden" name="setParametersBeanID" value="<%= esc(request.getParameter("setParametersBeanID") == null ? "" : request.getParameter("setParametersBeanID")) %>">
<button type="submit" name="event" value="OK">OK</button>
<button type="submit" name="event" value="doLoad">doLoad</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>

<%-- Build Soap (SoapController): the values its controller leaves in the request and its events, with the fields its handler reads in
     the page's form as the WSDL's view bean (mySoapViewBean) holds them: the port among its ports (portTypes), the operation among the
     port's (operation), the endpoint, the input as an HTML form or XML source (inputStyle) with the operation's parameters (the
     stackLayoutBean's fields) or the payload (payloadTextInput), and the realm, username and password. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Build Soap") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.chronos.data.BuildSoapViewBean soap = (oracle.sysman.eml.chronos.data.BuildSoapViewBean)request.getAttribute("mySoapViewBean");
   if (soap != null) { %>
<%= choice("portTypes", soap.getPortTypes(), "val", "text", soap.getPortType()) %><%= choice("operation", soap.getOperationsDataSet(), "value", "text", soap.getOperationName()) %>
<%= field("endpoint", "endpoint", soap.getSoapEndpoint()) %><%= radios("inputStyle", soap.isHtmlFormStyleInput() ? "htmlForm" : "xmlSource", "htmlForm", "xmlSource") %>
<%= inForm(show(request.getAttribute("stackLayoutBean"))) %><label>payloadTextInput <textarea form="page" name="payloadTextInput"><%= BaseRenderer.escape(soap.getPayloadString() == null ? "" : soap.getPayloadString()) %></textarea></label>
<% for (String n : new String[] { "realm", "username", "password" }) { %><%= field(n, n, (String)request.getAttribute(n)) %><% } } %>
<%= events(request, "gensvc/admin/buildSoap", new String[] {  }, "PARSE_WSDL", "PORT_TYPE_CHANGE", "SOAP_CANCEL", "SOAP_MSG_INPUT_STYLE_CHANGE", "SOAP_OK", "SOAP_OP_CONTINUE") %>
<%= footer(request) %>

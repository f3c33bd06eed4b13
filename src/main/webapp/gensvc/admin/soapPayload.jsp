<%-- Soap Payload (SoapController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Soap Payload") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/soapPayload", new String[] { "endpoint", "inputStyle", "operation", "payloadTextInput", "portTypes" }, "PARSE_WSDL", "PORT_TYPE_CHANGE", "SOAP_CANCEL", "SOAP_MSG_INPUT_STYLE_CHANGE", "SOAP_OK", "SOAP_OP_CONTINUE") %>
<%= footer(request) %>

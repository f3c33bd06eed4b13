<%-- Soap Payload (SoapController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%
  // The SOAP request a test's generated stub posts here, in the session of the user building it (SoapController invokes
  // the stub on this page's address with the session's id): its envelope and SOAPAction kept in the session, where
  // SoapController reads them (payload, soapaction) to store with the test.
  if (request.getHeader("SOAPAction") != null)
  {
    session.setAttribute("payload", new String(request.getInputStream().readAllBytes(),
                                               request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding()));
    session.setAttribute("soapaction", request.getHeader("SOAPAction"));
  }
%>
<%= header(request, "Soap Payload") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/soapPayload", new String[] { "endpoint", "inputStyle", "operation", "payloadTextInput", "portTypes" }, "PARSE_WSDL", "PORT_TYPE_CHANGE", "SOAP_CANCEL", "SOAP_MSG_INPUT_STYLE_CHANGE", "SOAP_OK", "SOAP_OP_CONTINUE") %>
<%= footer(request) %>

<%-- Page segment: a service's or test's soapTestProps settings (the gensvc/admin/segments/soapTestProps segment handler; bean: its values) (the segment's values, written where the page includes it), and
     where the test may change, the field its handler reads in the page's form, the WSDL URL (WSDL_URL, holding the one the handler left, wsdl), with its
     event (GENERATE_SOAP, which opens the SOAP request's page, gensvc/admin/buildSoap, whose operation and endpoint come back as the test's). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   if (bean instanceof Map && !Boolean.TRUE.equals(((Map<?, ?>)bean).get("isViewMode"))) { %><%= field("WSDL URL", "WSDL_URL", (String)request.getAttribute("wsdl")) %><%= buttons("GENERATE_SOAP") %><% } %>

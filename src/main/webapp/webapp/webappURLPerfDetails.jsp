<%-- Webapp Urlperf Details (WebappURLPerfDetailsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlperf Details") %>
<% request.setAttribute("labels", "drilldown:value," /* a component's time's link by its figure (300.0), its other links by the bundle's texts of */
     + "correlateLink:oracle.sysman.eml.webapp.WebappMsg.CORRELATE_PERF,processingDetailsLink:oracle.sysman.eml.webapp.WebappMsg.URL_PROCESSING_CALL_STACK,j2eePerfLink:oracle.sysman.eml.webapp.WebappMsg.REQUEST_PERF_IN_J2EE_HDR,"
     + "dbPerfLink:oracle.sysman.eml.webapp.WebappMsg.REQUEST_PERF_IN_DB_HDR,anyDetailsLink:oracle.sysman.eml.webapp.WebappMsg.REQUEST_PERF_IN_TIERS_HDR,topJSPsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_JSPS,"
     + "topServletsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_SERVLETS,viewOC4JPerfLink:oracle.sysman.eml.webapp.WebappMsg.OC4J_PERFORMANCE"); /* the pages they lead to (their handlers' headers) */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>

<%-- Webapp Urlperf List (WebappURLPerfListHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlperf List") %>
<% request.setAttribute("labels", "servletDetailsLink:servletLabel,jspDetailsLink:jspLabel,ejbDetailsLink:ejbLabel,jdbcDetailsLink:jdbcLabel," /* a component's time by its label beside it, */
     + "detailsDest:oracle.sysman.eml.webapp.WebappMsg.DETAILS_HDR," /* a SQL row's details icon by its column's header (Details), the other pages as a request's details names them */
     + "processingDetailsLink:oracle.sysman.eml.webapp.WebappMsg.URL_PROCESSING_CALL_STACK,j2eePerfLink:oracle.sysman.eml.webapp.WebappMsg.REQUEST_PERF_IN_J2EE_HDR,dbPerfLink:oracle.sysman.eml.webapp.WebappMsg.REQUEST_PERF_IN_DB_HDR,"
     + "topJSPsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_JSPS,topServletsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_SERVLETS,viewOC4JPerfLink:oracle.sysman.eml.webapp.WebappMsg.OC4J_PERFORMANCE"); %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>

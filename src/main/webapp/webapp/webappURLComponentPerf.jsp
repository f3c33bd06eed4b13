<%-- Webapp Urlcomponent Perf (WebappURLComponentPerfHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlcomponent Perf") %>
<% request.setAttribute("labels", "detailsDest:oracle.sysman.eml.webapp.WebappMsg.DETAILS_HDR,databaseHome:connectString," /* a SQL call's details icon by its column's header (Details), its database's home by the name beside it, the other pages as a request's details names them */
     + "correlateLink:oracle.sysman.eml.webapp.WebappMsg.CORRELATE_PERF,processingDetailsLink:oracle.sysman.eml.webapp.WebappMsg.URL_PROCESSING_CALL_STACK,j2eePerfLink:oracle.sysman.eml.webapp.WebappMsg.REQUEST_PERF_IN_J2EE_HDR,"
     + "dbPerfLink:oracle.sysman.eml.webapp.WebappMsg.REQUEST_PERF_IN_DB_HDR,topJSPsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_JSPS,topServletsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_SERVLETS,viewOC4JPerfLink:oracle.sysman.eml.webapp.WebappMsg.OC4J_PERFORMANCE"); %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>

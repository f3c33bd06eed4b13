<%-- Webapp Urlperf (WebappPagePerfController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlperf") %>
<% request.setAttribute("labels", "advancedAnalysisDest:oracle.sysman.eml.webapp.WebappMsg.EUM_ADVANCED_ANALYSIS,analyzeLink:oracle.sysman.eml.webapp.WebappMsg.ANALYZE_HDR," /* its links by the bundle's texts */
     + "confWebcacheDest:oracle.sysman.eml.webapp.WebappMsg.MANAGE_WEBAPP_WEBSERVER,editRegionsLink:oracle.sysman.eml.webapp.WebappMsg.MANAGE_REGIONS,manageRegionsDest:oracle.sysman.eml.webapp.WebappMsg.MANAGE_REGIONS,"
     + "editWatchlistLink:oracle.sysman.eml.webapp.WebappMsg.EDIT_WATCHLIST,showAllUrls:oracle.sysman.eml.webapp.WebappMsg.SHOW_ALL_URLS,"
     + "topJSPsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_JSPS,topServletsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_SERVLETS,viewOC4JPerfLink:oracle.sysman.eml.webapp.WebappMsg.OC4J_PERFORMANCE"); /* of them (ChronosIntegration's, the controller's) */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the period of its figures, chosen in the list (timeByPost) of the periods its time context offers --%>
<% oracle.sysman.eml.webapp.data.WebappTimeContext _time = (oracle.sysman.eml.webapp.data.WebappTimeContext)request.getAttribute("webappTimeContextData"); %>
<% if (_time != null) { %><%= form(request, "webapp/webappURLPerf", carried()) %><%= choice("timeByPost", _time.getContextChoices(), _time.getSelectedContext()) %><button type="submit" form="page">Go</button><% } %>
<%= footer(request) %>

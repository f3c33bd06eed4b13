<%-- Webapp Server Side Perf (WebappPagePerfController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Server Side Perf") %>
<% request.setAttribute("labels", "j2ee_tier_dest:j2ee_tier,db_tier_dest:db_tier," /* a request's J2EE and database times' links by their figures, */
     + "confOC4JDest:oracle.sysman.eml.webapp.WebappMsg.MANAGE_WEBAPP_OC4J,showAllUrls:oracle.sysman.eml.webapp.WebappMsg.SHOW_ALL_URLS,"
     + "topJSPsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_JSPS,topServletsLink:oracle.sysman.eml.webapp.WebappMsg.TOP_OC4J_SERVLETS,viewOC4JPerfLink:oracle.sysman.eml.webapp.WebappMsg.OC4J_PERFORMANCE"); /* its other links by the bundle's texts of them (ChronosIntegration's, the controller's) */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the period of its figures, chosen in the list (timeByPost) of the periods its time context offers --%>
<% oracle.sysman.eml.webapp.data.WebappTimeContext _time = (oracle.sysman.eml.webapp.data.WebappTimeContext)request.getAttribute("webappTimeContextData"); %>
<% if (_time != null) { %><%= form(request, "webapp/webappServerSidePerf", carried()) %><%= choice("timeByPost", _time.getContextChoices(), _time.getSelectedContext()) %><button type="submit" form="page">Go</button><% } %>
<%= footer(request) %>

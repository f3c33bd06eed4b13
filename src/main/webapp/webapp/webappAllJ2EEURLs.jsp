<%-- Webapp All J2Eeurls (WebappAllJ2EEURLsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp All J2Eeurls") %>
<% request.setAttribute("labels", "j2ee_tier_dest:j2ee_tier,db_tier_dest:db_tier," /* a request's J2EE and database times' links by their figures, as on */
     + "confOC4JDest:oracle.sysman.eml.webapp.WebappMsg.MANAGE_WEBAPP_OC4J,showAllUrls:oracle.sysman.eml.webapp.WebappMsg.SHOW_ALL_URLS"); /* Request Performance, its other links by the bundle's texts of them */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>

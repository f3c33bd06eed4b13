<%-- The service level page's view slDetailsConsole (the service level controllers dispatch to it): the values they leave in the request. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Level") %>
<% request.setAttribute("labels", "refreshURL:oracle.sysman.resources.eml.ip.emr.services.ServicesMsg.REFRESH," /* its refresh by the text of the bundle its bean reads, */
     + "svcHomePageURL:svcNameBreadCrumb," /* the service's home by its crumb beside it (Generic Service: shop), */
     + "slEditURI:oracle.sysman.resources.eml.ip.emr.services.ServicesMsg.EDIT_RULE"); /* its rule by its bundle's Edit Service Level Rule */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>

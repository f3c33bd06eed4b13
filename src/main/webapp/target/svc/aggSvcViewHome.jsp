<%-- Agg Svc View Home (ServiceViewController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc View Home") %>
<% request.setAttribute("labels", "availDest:currentStatusShortDesc," /* a sub-service's status icon's link by its text (Up), */
     + "clientDest:numClients," /* its clients' link (where a client uses it) by their count beside it */
     + "refreshDestination:oracle.sysman.resources.MntrResourceBundle.REFRESH"); /* the page's refresh by the text of the bundle its view bean reads */ %>
<% Object _b = request.getAttribute("genSegBean"); /* its general segment's clients' link only where the code renders it, as the segment's view */ %>
<%= _b instanceof oracle.sysman.eml.target.svc.SvcGeneralSegmentViewBean && Boolean.TRUE.equals(((oracle.sysman.eml.target.svc.SvcGeneralSegmentViewBean)_b).getRenderCSALinks())
    ? attributes(request) : attributes(request).replaceAll("<dt>clientDest</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%= footer(request) %>

<%-- Beacon Home Pg (BeaconHomepageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Home Pg") %>
<% request.setAttribute("labels", "availabilityLink:oracle.sysman.resources.MntrResourceBundle.AVAILABILITY,availabilityLinkEm2go:oracle.sysman.resources.MntrResourceBundle.AVAILABILITY,"
     + "editGroupLink:oracle.sysman.emSDK.eml.SDKUIMsg.TGT_CONFIG,refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the home model's links by the texts the code names their pages by */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>

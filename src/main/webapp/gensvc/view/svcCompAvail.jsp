<%-- A service's availability history and that of its key components (SvcCompAvailHandler): period, key component choice, sort and paging, showing and hiding rows. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Availability") %>
<% request.setAttribute("labels", "availDest:statusShortDesc," /* a service's, component's or beacon's status icon's link by its text (Up), */
     + "rcaDownStatusDest:rootCauseMsg," /* its outage's root causes by their message (Completed, 1 Causes Identified), */
     + "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the page's refresh by the SDK's text of it */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the period in days, the key components shown (CHANGE_KEY_COMP) and the section that show and hide open or close --%>
<% Object ui = request.getAttribute("_DATA_SOURCE"); %>
<%= radios("CHANGE_PERIOD", request.getAttribute("period"), "1", "7", "31") %>
<label>SHOW_KEY_COMPONENTS_CHECKBOX <input type="checkbox" form="page" name="SHOW_KEY_COMPONENTS_CHECKBOX" value="true"<%= ui instanceof oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean && ((oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean)ui).getshowKeyComponents() ? " checked" : "" %>></label>
<%= radios("source", request.getAttribute(NAV_VALUES) == null ? "AVAIL_DETAILS_SHOW_HIDE" : null, "AVAIL_DETAILS_SHOW_HIDE") %>
<%= form(request, "gensvc/view/svcCompAvail", carried("pageType"), "CHANGE_PERIOD", "CHANGE_KEY_COMP", "show", "hide") %>
<%= footer(request) %>

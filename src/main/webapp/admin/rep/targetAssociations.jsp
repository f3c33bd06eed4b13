<%-- Setup, client system analyzer target associations (TargetAssociationsController; /console/admin/rep/targetAssociations): the collection tags (each linked to its associations' page, admin/rep/associateTargets), their clients and the targets associated with them; refresh, sort and goto (not the search region's show and hide: the page draws no search region), each posting the search's id (SCPNIN, by which the events find their search, and searchBeanID, by which the page shows it), sort and goto value (the row to start at, 1, or all, or the column, 0 Collection Tag, 1 Number of Clients, 2 Targets: each sort turns the column's order). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% ResourceBundle csa = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle("oracle.sysman.eml.ecm.csa.CSAResourceBundle", request); %>
<div id="assocTableBean"><%= dataSourceRows(request.getAttribute("assocTableBean"), null, "LBL_APPID>" + request.getContextPath() + "/console/admin/rep/associateTargets?collectionTag=", "LBL_NUMCLIENTS", "LBL_TARGETS") %></div>
<% for (String name : new String[] { "errors", "createErrors", "noRowsMsg", "assocDest", "OOBDest", "helpDest", "adminSideNavBean" }) { %><div id="<%= name %>"><% writeValue(out, request, name, name.equals("assocDest") ? csa.getString("MANAGE_ASSOCS")
                                                                               : name.equals("OOBDest") ? csa.getString("MANAGE_OOB_APP") : name); %></div><% } %>
<% Object search = request.getAttribute("doLoad_searchBeanID") != null ? request.getAttribute("doLoad_searchBeanID") : request.getParameter("SCPNIN");
   writeForm(out, request, new String[] { radios("value", null, "1", "all", "0", "2"), "<input type=\"hidden\" name=\"SCPNIN\" value=\"" + esc(search) + "\">",
                                          "<input type=\"hidden\" name=\"searchBeanID\" value=\"" + esc(search) + "\">" }, "refresh", "prefill", "doLoad", "sort", "goto"); %>
</body></html>

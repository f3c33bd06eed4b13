<%-- Setup, client system analyzer out of the box (OutOfBoxController; /console/admin/rep/outOfBox): its state; activate and deactivate switch it (buttonValue, hidden, as the page gives it), sort and goto order and page its table (value: the row to start at, 1, or the column, 0 Collector Target, 1 Management Service, 2 its status, 3 Agent, 4 its status: each sort turns the column's order). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% ResourceBundle csa = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle("oracle.sysman.eml.ecm.csa.CSAResourceBundle", request); %>
<% for (String name : new String[] { "outOfBoxBean", "hasPrivs", "statusImage", "buttonText", "buttonValue", "errors", "appLink", "appLinkForOCS", "assocDest", "OOBDest", "adminSideNavBean" }) { %><div id="<%= name %>"><% writeValue(out, request, name, name.equals("assocDest") ? csa.getString("MANAGE_ASSOCS")
                                                                               : name.equals("OOBDest") ? csa.getString("MANAGE_OOB_APP") : name); %></div><% } %>
<% writeForm(out, request, new String[] { "<input type=\"hidden\" name=\"buttonValue\" value=\"" + esc(request.getAttribute("buttonValue")) + "\">",
                                          radios("value", null, "1", "0", "2", "3", "4") }, "activate", "deactivate", "sort", "goto"); %>
</body></html>

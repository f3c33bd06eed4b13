<%-- Setup, client system analyzer out of the box (OutOfBoxController; /console/admin/rep/outOfBox): its state; activate and deactivate switch it (buttonValue, hidden, as the page gives it), sort and goto order and page its table (value: the row to start at, 1, or all, or the column). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "outOfBoxBean", "hasPrivs", "statusImage", "buttonText", "buttonValue", "errors", "appLink", "appLinkForOCS", "assocDest", "OOBDest", "adminSideNavBean" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% writeForm(out, request, new String[] { "<input type=\"hidden\" name=\"buttonValue\" value=\"" + esc(request.getAttribute("buttonValue")) + "\">",
                                          radios("value", null, "1", "all") }, "activate", "deactivate", "sort", "goto"); %>
</body></html>

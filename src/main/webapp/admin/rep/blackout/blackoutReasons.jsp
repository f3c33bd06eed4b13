<%-- Blackout reasons (ReasonsPageHandler; /console/admin/rep/blackout/blackoutReasons, from the blackouts page): the reasons a blackout may give and whether one is required; add adds newReason, delete removes the reason chosen (reason, radio buttons of the reasons), ok stores isReasonRequired (a tick box, ticked as stored), cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "reasonsDataBean", "reasonsMessage", "reasonsMessageType" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% oracle.sysman.eml.admin.rep.blackout.ReasonsDataBean bean = (oracle.sysman.eml.admin.rep.blackout.ReasonsDataBean) request.getAttribute("reasonsDataBean");
   List<String> reasons = new ArrayList<String>();
   for (int i = 0; bean != null && i < bean.getRow().getLength(); i++)
     reasons.add(String.valueOf(value(bean.getRow().getItem(i), "reasonVal")));
   writeForm(out, request, new String[] { "newReason", "<span>" + radios("reason", null, reasons.toArray(new String[0])) + "</span>",
                                          tickBox("isReasonRequired", "true", bean != null && bean.isReasonRequired()) }, "add", "delete", "ok", "cancel"); %>
</body></html>

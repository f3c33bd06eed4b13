<%-- Notification rule, Methods: e-mail and the notification methods the rule uses (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleMethods"><% writeData(out, request.getAttribute("ruleMethods"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleMethods methods = (oracle.sysman.eml.pref.NotifRuleMethods) request.getAttribute("ruleMethods");
   boolean loaded = methods != null && !methods.getCacheLost() && "okNode".equals(methods.getNodeValue());
   // the e-mail and repeat flags and a tick box per method (posting its name|type), ticked as the rule holds them
   List<String> inputs = new ArrayList<String>();
   inputs.add(tickBox("emailCheckbox", "true", loaded && methods.getSendEmail()));
   inputs.add(tickBox("REPEAT_ENABLED", "true", loaded && methods.getRepeat()));
   List devices = loaded ? methods.getDeviceData() : Collections.emptyList();
   inputs.add("<input type=\"hidden\" name=\"devices:length\" value=\"" + devices.size() + "\">");
   for (int i = 0; i < devices.size(); i++)
     inputs.add(tickBox("devices:assign:" + i, ((Map) devices.get(i)).get("deviceID"), Boolean.TRUE.equals(((Map) devices.get(i)).get("selected")))); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>

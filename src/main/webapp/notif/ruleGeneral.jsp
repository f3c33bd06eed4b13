<%-- Create / edit notification rule, General (NotifController; from the rules page create or edit): name, description, public, target type and targets; switchTabTo<Tab> moves between the tabs (the rule kept in the session), OK stores the rule, Cancel drops it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleGeneral"><% writeData(out, request.getAttribute("ruleGeneral"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleGeneral general = (oracle.sysman.eml.pref.NotifRuleGeneral) request.getAttribute("ruleGeneral");
   boolean loaded = general != null && !general.getCacheLost() && "okNode".equals(general.getNodeValue());
   boolean publicRule = loaded && general.getPublicRule();
   // the rule's name, description, targets (all or those listed) and type as the rule holds them
   List<String> inputs = new ArrayList<String>();
   inputs.add("<label>notifRuleName <input type=\"text\" name=\"notifRuleName\" value=\"" + esc(loaded ? general.getNotifRuleName() : "") + "\"></label>");
   inputs.add("<label>notifRuleDesc <input type=\"text\" name=\"notifRuleDesc\" value=\"" + esc(loaded ? general.getNotifRuleDesc() : "") + "\"></label>");
   inputs.add(tickBox("makePublicCheckbox", "true", publicRule));
   for (String all : new String[] { "all", "individual" })
     inputs.add("<label><input type=\"radio\" name=\"typeRadioButton\" value=\"" + all + "\""
                + (all.equals(loaded ? general.getAllOrIndividual() : "all") ? " checked" : "") + "> " + all + "</label>");
   StringBuilder types = new StringBuilder("<label>itemTypeChoice <select name=\"itemTypeChoice\">");
   for (Object type : loaded ? general.getTypeList() : Collections.emptyList())
   {
     Object id = ((DataObject) type).selectValue(null, "availID");
     types.append("<option value=\"" + esc(id) + "\"" + (id.equals(general.getRuleType()) ? " selected" : "") + ">"
                  + esc(((DataObject) type).selectValue(null, "available")) + "</option>");
   }
   inputs.add(types.append("</select></label>").toString());
   DataObjectList targets = loaded ? general.getSelectedTargets() : null;
   int rows = targets == null ? 0 : targets.getLength();
   inputs.add("<input type=\"hidden\" name=\"targets:length\" value=\"" + rows + "\">");
   for (int i = 0; i < rows; i++)
   {
     inputs.add("<input type=\"hidden\" name=\"targets:value:" + i + "\" value=\"" + esc(targets.getItem(i).selectValue(null, "value")) + "\">");
     inputs.add(tickBox("targets:selected:" + i, "true", Boolean.TRUE.equals(targets.getItem(i).selectValue(null, "selected"))));
   } %>
<% writeForm(out, request, inputs.toArray(new String[0]), "switchType", "removeTargets", "initializeTargetSelection", "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>

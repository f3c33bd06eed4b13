<%-- A policy's settings as its handlers read them, in the page's form: whether it is evaluated (selPolicyEval, enabled or
     disabled) and its importance (selImportance: high, normal or low), each as stored chosen; whether templates may
     override it (templateOverride, where drawn) and whether corrective actions may run at once (checkBoxCA), ticked as
     stored; its parameters, each with its operator and default and its own threshold as text holding the stored one
     (policyParametersList:3:<row>); its exclusions, each chosen by its radio button (policyExclusionsList:selected) with
     its key's values as text (policyExclusionsList:<key>:<row>); of each table the rows of the block its goto has shown,
     each row counted from the block's first, as the handlers count them. --%>
<%@ page import="oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.data.DataObjectList,oracle.sysman.eml.ecm.policy.*" %>
<%! static String esc(Object o) { return BaseRenderer.escape(o == null ? "" : o.toString()); } %>
<% PolicyEditSettingsJspBean b = (PolicyEditSettingsJspBean) request.getAttribute("policyEditSettingsJspBean");
   if (b != null) { %>
selPolicyEval<% for (String v : new String[] { "enabled", "disabled" }) { %> <label><input type="radio" name="selPolicyEval" value="<%= v %>"<%= v.equals(b.getSelPolicyEval()) ? " checked" : "" %>><%= v %></label><% } %>
<label>selImportance <select name="selImportance"><% for (String v : new String[] { "high", "normal", "low" }) { %><option value="<%= v %>"<%= v.equals(b.getSelImportance()) ? " selected" : "" %>><%= v %></option><% } %></select></label>
<% if (b.getRenderTemplateOverride()) { %><label>templateOverride <input type="checkbox" name="templateOverride" value="true"<%= "true".equals(b.getTemplateOverride()) ? " checked" : "" %>></label><% } %>
<label>checkBoxCA <input type="checkbox" name="checkBoxCA" value="true"<%= b.getCheckBoxCAChecked() ? " checked" : "" %>></label>
<% }
   ParametersTableJspBean p = (ParametersTableJspBean) request.getAttribute("parametersTableEditJspBean");
   if (b != null && "true".equals(b.getRenderParametersTable()) && p != null) { %>
<table id="parameters" border="1">
<%   for (int r = p.getStartIndex() - 1; r < p.getStartIndex() - 1 + ((DataObjectList) p.selectValue(null, "rowData")).getLength(); r++) { /* the block its goto has shown */ %>
<tr><td><%= esc(p.getDataAt(r, ParametersTableJspBean.S_COLIDX_NAME)) %></td><td><%= esc(p.getDataAt(r, ParametersTableJspBean.S_COLIDX_OPERATOR)) %></td><td><%= esc(p.getDataAt(r, ParametersTableJspBean.S_COLIDX_DEFAULTTEXT)) %></td>
<td><input type="text" name="policyParametersList:<%= ParametersTableJspBean.S_COLIDX_CUSTOMTEXT %>:<%= r - p.getStartIndex() + 1 %>" value="<%= esc(p.getDataAt(r, ParametersTableJspBean.S_COLIDX_CUSTOMTEXT)) %>"></td></tr>
<%   } %>
</table>
<% }
   ExclusionsTableJspBean x = (ExclusionsTableJspBean) request.getAttribute("exclusionsTableEditJspBean");
   if (b != null && "true".equals(b.getRenderExclusionsTable()) && x != null) { %>
<table id="exclusions" border="1">
<%   for (int r = x.getStartIndex() - 1; r < x.getStartIndex() - 1 + ((DataObjectList) x.selectValue(null, "rowData")).getLength(); r++) { %>
<tr><td><input type="radio" name="policyExclusionsList:selected" value="<%= r - x.getStartIndex() + 1 %>"<%= r == x.getStartIndex() - 1 ? " checked" : "" %>></td>
<%     for (int c = 0; c < x.getNumKeyCols(); c++) { %><td><input type="text" name="policyExclusionsList:<%= c %>:<%= r - x.getStartIndex() + 1 %>" value="<%= esc(x.getDataAt(r, c)) %>"></td><% } %></tr>
<%   } %>
</table>
<% } %>

<%-- The general tab's fields of the template wizard (its templateViewBean): the template's name and description as
     the tab shows them, which TemplatesWizardController.updateGeneralTabForm reads back (templateNameKey,
     templateDescription). --%>
<%@ page import="java.util.Map,oracle.cabo.ui.BaseRenderer" %>
<% Map<?, ?> view = (Map<?, ?>) request.getAttribute("templateViewBean");
   for (String k : new String[] { "templateNameKey", "templateDescription" }) {
     Object v = view == null ? null : view.get(k); %>
<label><%= k %> <input type="text" name="<%= k %>" value="<%= BaseRenderer.escape(v == null ? "" : String.valueOf(v)) %>"></label>
<% } %>

<%-- The thresholds of the advanced settings (their view bean's data, as stored or as last posted): warning, critical
     and the number of occurrences as text holding those values, which AdvancedSettingsController.updateForm reads
     back on each event; thresholds that are read-only (thresholdReadOnly: the availability metric's, or the user may
     not change them) shown as text, not posted; the page's own privilege as hasPriv (hasPrivFields.jsp). --%>
<%@ page import="oracle.sysman.eml.metrics.target.AdvancedSettingsViewBean,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.BaseRenderer" %>
<% AdvancedSettingsViewBean view = (AdvancedSettingsViewBean) request.getAttribute("viewBean");
   DataObject data = view == null ? null : view.getData();
   for (String k : new String[] { "warning", "critical", "numOccurrences" }) {
     Object v = data == null ? null : data.selectValue(null, k);
     String text = BaseRenderer.escape(v == null ? "" : String.valueOf(v));
     if (!k.equals("numOccurrences") && data != null && "true".equals(String.valueOf(data.selectValue(null, "thresholdReadOnly")))) { %>
<%= k %> <%= text %>
<%   } else { %>
<label><%= k %> <input type="text" name="<%= k %>" value="<%= text %>"></label>
<%   }
   } %>
<% out.flush(); pageContext.include("/metrics/target/hasPrivFields.jsp"); %>

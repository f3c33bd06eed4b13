<%-- The fields of a collection's settings: its schedule (the schedule segment's fields, as the segment's view kept them in
     "emSegmentsHtml") and, where the collection uploads (its viewBean's data's showUpload), the upload choice: radioButton
     0 (upload every so many collections, upload) or 1 (the default), the stored one chosen, and the upload held, as
     CollectionSettingsController.updateForm reads them back. --%>
<%@ page import="java.util.List,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.BaseRenderer,oracle.sysman.eml.metrics.target.CollectionSettingsViewBean" %>
<% List<?> segments = (List<?>) request.getAttribute("emSegmentsHtml");
   request.removeAttribute("emSegmentsHtml");
   for (int i = 0; segments != null && i < segments.size(); i++)
     out.write(segments.get(i).toString());
   CollectionSettingsViewBean view = (CollectionSettingsViewBean) request.getAttribute("viewBean");
   DataObject data = view == null ? null : view.getData();
   if (data != null && Boolean.TRUE.equals(data.selectValue(null, "showUpload"))) {
     Object chosen = data.selectValue(null, "selectedButton"), upload = data.selectValue(null, "upload"); %>
radioButton<% for (String b : new String[] { "0", "1" }) { %> <label><input type="radio" name="radioButton" value="<%= b %>"<%= b.equals(chosen) ? " checked" : "" %>><%= b %></label><% } %>
<label>upload <input type="text" name="upload" value="<%= BaseRenderer.escape(upload == null ? "" : String.valueOf(upload)) %>"></label>
<% } %>

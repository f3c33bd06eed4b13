<%-- Corrective actions whose credentials no longer work (jobs/fixCA, FixCAController), filtered by target name and type and policy type (filterTgtName, filterTgtType, filterPolicyType; target, type, groupName): each selectable (brokenCATable:selected); edit and editFromFixCA open it, sort and goto order and page them. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   open(pageContext, "page"); fields(pageContext, "brokenCATable:selected", "filterTgtName", "filterTgtType", "filterPolicyType", "target", "type", "groupName");
   buttons(pageContext, "edit", "editFromFixCA", "sort", "goto"); %></form>
</body></html>

<%-- A plug-in's or group's details (emx/details, DetailsController; type and version, or group): its description,
     requirements, deployments and properties (detailsBean); export and delete. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% show(pageContext, "detailsBean");
   form(pageContext, "export", "type", "version", "group");
   form(pageContext, "delete", "type", "version", "group"); %>
</body></html>

<%-- Create Webapp Template Edit Beacons (CreateWebappTemplateController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Create Webapp Template Edit Beacons") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the shuttle's two sides as its handler reads them, each the ids of its items joined by ";": those left out of the template
     (leading) and those in it (trailing), as the template holds them --%>
<% Object t = request.getAttribute("tmplData");
   if (t instanceof oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData) {
     oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData data = (oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData)t;
     for (String side : new String[] { "leading", "trailing" }) {
       StringBuilder ids = new StringBuilder();
       for (Object i : "leading".equals(side) ? data.getExcludedBeacons() : data.getIncludedBeacons()) ids.append(ids.length() > 0 ? ";" : "").append(((oracle.sysman.eml.beacon.data.Beacon)i).getId()); %>
<%= field("beaconShuttle:" + side + ":items", "beaconShuttle:" + side + ":items", ids.toString()) %>
<%   }
   } %>
<%-- the dialog's form names itself (pageName), as its controller reads on OK or cancel --%>
<%= events(request, "webapp/tmpl/createWebappTemplateEditBeacons?pageName=createWebappTemplateEditBeacons", new String[] { }, "OK", "cancel") %>
<%= footer(request) %>

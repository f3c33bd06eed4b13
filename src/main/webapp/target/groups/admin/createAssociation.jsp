<%-- A new association between two members of a system (CreateAssociationHandler, target/groups/admin/createAssociation?target=..&type=..): its Source and Destination, each of the members (CreateAssociationDataList's, the last one the destination at first); continueCreateAssoc adds it, cancelCreateAssoc returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="CreateAssociationDataList"><h3>CreateAssociationDataList</h3><% show(rc, out, request.getAttribute("CreateAssociationDataList"), 0); %></div>
<div id="errorMsg"><h3>errorMsg</h3><% show(rc, out, request.getAttribute("errorMsg"), 0); %></div>
<div id="SourceDestinationEqual"><h3>SourceDestinationEqual</h3><% show(rc, out, request.getAttribute("SourceDestinationEqual"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>ctxType <input type="text" name="ctxType" value="<%= esc(request.getParameter("ctxType") == null ? "" : request.getParameter("ctxType")) %>"></label>
<% oracle.sysman.eml.target.grps.adm.CreateAssociationDataBean assoc = (oracle.sysman.eml.target.grps.adm.CreateAssociationDataBean) request.getAttribute("CreateAssociationDataList"); %>
<% choiceField(rc, out, "Source", assoc == null ? null : assoc.getAssocs(), "MembersValue", "Members", assoc == null ? null : assoc.getSourceAssocSelected()); %>
<% choiceField(rc, out, "Destination", assoc == null ? null : assoc.getAssocs(), "MembersValue", "Members", assoc == null ? null : assoc.getDestAssocSelected()); %>
<button type="submit" name="event" value="continueCreateAssoc">continueCreateAssoc</button>
<button type="submit" name="event" value="cancelCreateAssoc">cancelCreateAssoc</button>
</form>
</body></html>

<%-- metrics/template/UDMCredentials (/console/metrics/template/UDMCredentials; ApplyTemplateController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: a user-defined metric's credentials on a target
     (changeCredentials, cancel), with the target and metric the page shows (destinationTarget, udmID) and the credentials
     stored (the password as the mask the handler keeps); the page has no table and is no step of the wizard: no goto or
     sort. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% String inputs = "";
   for (String name : new String[] { "destinationTarget", "password", "udmID", "username" })
     inputs += name + "=" + (request.getAttribute(name) == null ? "" : request.getAttribute(name)) + ","; %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,destinationTarget,errMap,forwardMap,navData,password,setupLinks,showInformationalMessage,targetselectionURL,udm,udmID,username,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Submit,cancel,changeCredentials"/>
  <jsp:param name="inputs" value="<%= inputs %>"/>
</jsp:include>

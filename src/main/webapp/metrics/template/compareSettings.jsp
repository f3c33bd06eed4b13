<%-- metrics/template/compareSettings (/console/metrics/template/compareSettings; CompareSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the apply option (0, 1 or 2) as radio buttons. fromGrpAdm, the return from a group's administration page (its comparison
     segment's goto, which hands the group's members over as the destinations), is no button of it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,errMap,forwardMap,setupLinks,showInformationalMessage,targetselectionURL,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Remove,Submit,cancel,goto,hide,initializeTargetSelection,show,sort"/>
  <jsp:param name="inputs" value="applyOption=0|1|2,source"/>
</jsp:include>

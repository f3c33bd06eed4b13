<%-- metrics/template/applyReview (/console/metrics/template/applyReview; ApplyTemplateController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the apply option (0, 1 or 2) and the way user-defined metrics' credentials are given, as radio buttons. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="dataMap,defaultBean,destinationTarget,errMap,forwardMap,navData,password,setupLinks,showInformationalMessage,targetselectionURL,udm,udmID,username,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Remove,Submit,applyTemplateEvent,batchUpdate,cancel,changeChoice,changeCredentials,goto,hide,initializeTargetSelection,show,sort"/>
  <jsp:param name="inputs" value="applyOption=0|1|2,destinationTarget,eachUDMAllTargetsTable:length,password,source,specifyUDMCredentials=allUDMsAllTargets|eachUDMAllTargets|eachUDMEachTarget,udmID,username,value"/>
  <jsp:param name="fields" value="/metrics/template/testsFields.jsp"/>
</jsp:include>

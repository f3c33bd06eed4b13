<%-- metrics/template/advancedSettings (/console/metrics/template/advancedSettings; AdvancedSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the flags its handler reads by their presence as tick boxes: prevent override (checkBox), prevent multiple corrective actions (checkBoxCA) and the policy marked for deletion (markForDelete);
     its warning, critical and occurrences holding their values (advancedSettingsFields.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="critFormatErr,emptyErr,formatErr,numberErr,viewBean,warnFormatErr,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Cancel,Continue,Error,cancel,createCritCA,createInfoCA,createJobCompletedEvent,createLike,createNew,createWarnCA,editCritCA,editInfoCA,editResponseAction,editWarnCA,markForDelete,removeCritCA,removeInfoCA,removeResponseAction,removeWarnCA,responseActionCompletedEvent,saveToMonitoringSettings"/>
  <jsp:param name="inputs" value="alertMessage,checkBox=+preventOverride,checkBoxCA=+preventMultipleCAs,hasPriv,markForDelete=+true"/>
  <jsp:param name="fields" value="/metrics/target/advancedSettingsFields.jsp"/>
</jsp:include>

<%-- metrics/template/advancedSettings (/console/metrics/template/advancedSettings; AdvancedSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the flags its handler reads by their presence as tick boxes: prevent override (checkBox), prevent multiple corrective actions (checkBoxCA) and the policy marked for deletion (markForDelete);
     its warning, critical and occurrences holding their values (advancedSettingsFields.jsp); each severity's corrective action
     its create where none is set, its edit and remove where one is (the view bean's). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.target.AdvancedSettingsViewBean" %>
<% AdvancedSettingsViewBean view = (AdvancedSettingsViewBean) request.getAttribute("viewBean");
   String cas = "";
   for (String s : new String[] { "Crit", "Warn", "Info" })
     cas += view != null && (s.equals("Crit") ? view.getCritCASet() : s.equals("Warn") ? view.getWarnCASet() : view.getInfoCAName() != null)
       ? ",edit" + s + "CA,remove" + s + "CA" : ",create" + s + "CA"; %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="critFormatErr,emptyErr,formatErr,numberErr,viewBean,warnFormatErr,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= "Cancel,Continue,Error,cancel,createJobCompletedEvent,createLike,createNew,editResponseAction,markForDelete,removeResponseAction,responseActionCompletedEvent,saveToMonitoringSettings" + cas %>'/>
  <jsp:param name="inputs" value="alertMessage,checkBox=+preventOverride,checkBoxCA=+preventMultipleCAs,markForDelete=+true"/>
  <jsp:param name="fields" value="/metrics/target/advancedSettingsFields.jsp"/>
</jsp:include>

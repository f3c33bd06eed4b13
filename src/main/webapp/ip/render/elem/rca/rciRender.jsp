<%-- The root cause impacts element (RootCauseImpacts; the report IPMSG_ROOTCAUSE_IMPACTS_REPORT, linked from the most significant
     impacts' rows with the root cause): drawn as the web applications' tables are, its table the wrapper's bean. --%>
<%@ include file="/ip/render/elem/webapps/genericTableRender.jsp" %>

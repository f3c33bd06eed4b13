<%-- The host credentials page in a window of its own (HcrPageController): as page/hcr/hostCreds. --%>
<%@ include file="/page/hcr/hostCreds.jsp" %>

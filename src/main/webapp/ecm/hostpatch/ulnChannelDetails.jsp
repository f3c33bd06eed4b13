<%-- A package channel's details (ULNChannelDetailsCtlr, /console/ecm/hostpatch/ulnChannelDetails). --%>
<%@ include file="/ecm/page.jspf" %><%@ include file="/ecm/hostpatch/hostpatch.jspf" %>
<% hp(pageContext, "ulnChannelDetailsBean", "refresh", "goto", "sort"); %>
</body></html>

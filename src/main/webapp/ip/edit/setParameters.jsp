<%-- The parameters of a report element (IPSetParametersController for reports/edit/elementParameters): doLoad shows them, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="setParametersCacheLoss"><h3>setParametersCacheLoss</h3><% show(rc, out, request.getAttribute("setParametersCacheLoss"), 0); %></div>
<div id="uploadedFile"><h3>uploadedFile</h3><% show(rc, out, request.getAttribute("uploadedFile"), 0); %></div>
<form method="post">
<button type="submit" name="event" value="doLoad">doLoad</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>

<%-- An image element's parameters (ImageParamController, a page segment of reports/edit/elementParameters, its ImageParamBean):
     the image file uploaded and the link it leads to (href), posted with that page's form (editElementParams) as
     multipart/form-data by this segment's OK, as the set parameters page reads an uploaded file and its fields (the page's
     bean named in its address, where a multipart post's fields are not read first). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.ImageParamBean image = (oracle.sysman.eml.ip.render.elem.ImageParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="imageParam">
<label>Image file <input form="editElementParams" type="file" name="imageFile"></label>
<label>Link <input form="editElementParams" type="text" name="href" value="<%= esc(image.getHref() == null ? "" : image.getHref()) %>"></label>
<button form="editElementParams" type="submit" name="event" value="OK" formenctype="multipart/form-data"
        formaction="<%= esc(oracle.sysman.emSDK.svlt.EMServletUtil.getConsoleServletPath(application) + "/reports/edit/elementParameters?setParametersBeanID=" + java.net.URLEncoder.encode(request.getParameter("setParametersBeanID") == null ? "" : request.getParameter("setParametersBeanID"), "UTF-8")) %>">OK</button>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>

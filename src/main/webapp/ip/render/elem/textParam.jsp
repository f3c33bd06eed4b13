<%-- The parameters of a styled text element (TextParamController, a page segment of reports/edit/elementParameters): its
     message, the link it leads to and its style, posted with that page's form (editElementParams). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext textPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.TextParamBean text = (oracle.sysman.eml.ip.render.elem.TextParamBean) textPsc.getPageSegmentBean(); %>
<div class="elementParameters" id="textParam">
<label>Message <textarea form="editElementParams" name="<%= oracle.sysman.eml.ip.render.elem.TextParamBean.TEXT_MESSAGE %>"><%= esc(text.getMessage() == null ? "" : text.getMessage()) %></textarea></label>
<label>Link <input form="editElementParams" type="text" name="<%= oracle.sysman.eml.ip.render.elem.TextParamBean.TEXT_DESTINATION %>" value="<%= esc(text.getDestination() == null ? "" : text.getDestination()) %>"></label>
<label>Style <select form="editElementParams" name="<%= oracle.sysman.eml.ip.render.elem.TextParamBean.TEXT_STYLE %>"><% for (Object c : text.getStyleChoices()) { Map m = (Map) c; Object v = m.get(oracle.sysman.eml.ip.render.elem.TextParamBean.CHOICE_VALUE_KEY); %>
<option value="<%= esc(v) %>"<%= v.equals(text.getStyle()) ? " selected" : "" %>><%= esc(m.get(oracle.sysman.eml.ip.render.elem.TextParamBean.CHOICE_TEXT_KEY)) %></option><% } %></select></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>

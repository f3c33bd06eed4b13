/*
 * Controls a table element's page segment through one TableRenderBean per segment instance.
 * prepareData and handleFilter load the table from the render context's element, targets and
 * parameters through the bean. handleEvent claims events whose source starts with this instance
 * name, or whose name is the instance's filter event. It routes each claimed event to the filter,
 * goto or sort handler. The goto and sort handlers first read the source as the bean's reference
 * ID plus a split-table index, and use whole-table settings when that fails. Restoring stored data
 * also passes the render context's saving timezone to the bean.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;

/**
 * Version of TableRenderBean controller for use dealing with a TableRenderBean
 * (TableRender only)
 */
public class TableRenderController extends ElemController
{

  public Object getPageSegmentBean(final PageSegmentContext pageSegmentContext,
                                   boolean isBasePage)
  {
    // The bean gets the same instance name that handleEvent uses to decide which events belong to
    // this segment.
    return new TableRenderBean(pageSegmentContext.getPageSegmentInstanceName());
  }

  public PageForward prepareData(final PageSegmentContext pageSegmentContext)
  {
    final ElemRenderContext renderCtx = ElemRenderContext
        .getElemRenderContext(pageSegmentContext);
    final TableRenderBean bean = (TableRenderBean) pageSegmentContext
        .getPageSegmentBean();
    final HttpServletRequest request = pageSegmentContext
        .getHttpServletRequest();
    
    // The bind parameter context is set before the null check, so it is set even when there is no
    // render context.
    ElemUtil.setBindParameterContext(request, pageSegmentContext);
    
    // With no render context, the bean is left holding whatever data it already had.
    if (renderCtx != null)
    {
      bean.setSummaryString(ElemUtil.getElementHeader(renderCtx.getElement()));
      bean.prepareData(request.getSession().getServletContext(), request,
          renderCtx.getTargets(), renderCtx.getParameters(), renderCtx
              .isPrintablePage());
    }

    return null;
  }

  protected PageForward handleEvent(final PageSegmentContext pageSegmentContext)
  {

    final HttpServletRequest request = pageSegmentContext
        .getHttpServletRequest();
    final ServletContext context = request.getSession().getServletContext();
    final HttpSession session = request.getSession();

    final String eventName = request.getParameter("event");
    final String source = request.getParameter("source");
    final String value = request.getParameter("value");

    final String instName = pageSegmentContext.getPageSegmentInstanceName();

    PageForward pf = null;

    // Example: with instance name "tbl1", a source of "tbl1_0" or an event equal to
    // TableRenderBean.getFilterEventName("tbl1") is handled here; any other event returns null.
    if ((source != null && source.startsWith(instName))
        || (eventName != null && eventName
            .equals(TableRenderBean.getFilterEventName(instName))))
    {
      // event matches my instance
      // can either be a event on an event from a sub-bean
      final TableRenderBean bean = (TableRenderBean) pageSegmentContext
          .getPageSegmentBean();

      // A matching source without an event name does nothing; goto and sort also need a value
      // parameter, and unknown events leave pf null.
      if (eventName == null)
      {
        pf = null;
      }
      else if (eventName.equals(bean.getFilterEventName()))
      {
        pf = handleFilter(pageSegmentContext);
      }
      else if (eventName.equals("goto") && value != null)
      {
        pf = handleGoto(pageSegmentContext);
      }
      else if (eventName.equals("sort") && value != null)
      {
        pf = handleSort(pageSegmentContext);
      }
    }

    return pf;
  }

  protected PageForward handleFilter(final PageSegmentContext pageSegmentContext)
  {

    final HttpServletRequest request = pageSegmentContext
        .getHttpServletRequest();
    final HttpSession session = request.getSession();
    final ServletContext context = session.getServletContext();

    final TableRenderBean bean = (TableRenderBean) pageSegmentContext
        .getPageSegmentBean();

    final ElemRenderContext renderCtx = ElemRenderContext
        .getElemRenderContext(pageSegmentContext);

    if (renderCtx != null)
    {
      bean.setSummaryString(ElemUtil.getElementHeader(renderCtx.getElement()));
      // The extra true marks this as a filter refresh, unlike the prepareData call in the normal
      // render path; afterwards setAllValues(1) is applied to the bean.
      bean.prepareData(context, request, renderCtx.getTargets(), renderCtx
          .getParameters(), renderCtx.isPrintablePage(), true);

      bean.setAllValues(1);
    }

    return null;
  }

  protected PageForward handleSort(final PageSegmentContext pageSegmentContext)
  {

    final HttpServletRequest request = pageSegmentContext
        .getHttpServletRequest();
    final ServletContext context = request.getSession().getServletContext();
    final HttpSession session = request.getSession();

    final String eventName = request.getParameter("event");
    final String source = request.getParameter("source");
    String value = request.getParameter("value");
    final String state = request.getParameter("state");

    final TableRenderBean bean = (TableRenderBean) pageSegmentContext
        .getPageSegmentBean();

    try
    {
      // The source is read as the bean's reference ID followed by a table index, e.g. refID "abc"
      // and source "abc2" give tableIndex 2. A non-numeric suffix or any other exception in this
      // block sends the sort to the whole table instead.
      final int tableIndex = Integer.parseInt(source.substring(bean
          .getRefID().length()));
      // A posted column index at or past the split column is shifted up by one, e.g. with split
      // index 2, value "2" becomes "3" while "1" stays "1".
      if (bean.getSplitColumnIndex() <= Integer.parseInt(value))
        value = "" + (Integer.parseInt(value) + 1);
      // Sorting again on the current key flips the order; a new key always starts with order true.
      if (bean.getSplitSortKey(tableIndex).equals(value))
      {
        bean.
          setSplitSortOrder(tableIndex , ! bean.getSplitSortOrder(tableIndex));
      }
      else
      {
        bean.setSplitSortOrder(tableIndex , true);
        bean.setSplitSortKey(tableIndex ,value);

      }
    }
    catch(Exception e)
      {
        // Sorts the whole table by the posted key and state; if the exception came after the shift
        // above, value is already the shifted one.
        bean.setSortKey(value, state);
      }
    return null;
  }

  protected PageForward handleGoto(final PageSegmentContext pageSegmentContext)
  {

    final HttpServletRequest request = pageSegmentContext
        .getHttpServletRequest();

    final ServletContext context = request.getSession().getServletContext();
    final HttpSession session = request.getSession();

    final String eventName = request.getParameter("event");
    final String source = request.getParameter("source");
    final String value = request.getParameter("value");

    final TableRenderBean bean = (TableRenderBean) pageSegmentContext
        .getPageSegmentBean();

    try
    {
      // Uses the same reference ID plus index parsing as handleSort. "all" shows every row of that
      // split table, and any other value must parse as an integer. Otherwise the catch below
      // applies the value to the whole table.
      final int tableIndex = Integer.parseInt(source.substring(bean
          .getRefID().length()));
      if (value.equals("all"))
      {
        bean.setSplitShowAll(tableIndex, true);

      }
      else
      {
        bean.setSplitShowAll(tableIndex, false);
        bean.setSplitValue(tableIndex, Integer.parseInt(value));
      }
    }
    catch (Exception e)
    {
      // Reached through handleEvent, value is never null, because goto is only routed when a value
      // is present.
      if (value.equals("all"))
      {
        bean.setShowAll(true);

      }
      else
      {
        bean.setShowAll(false);
        bean.setValue(value);
      }
    }
    return null;
  }

  public Serializable getDataToStore(final PageSegmentContext pageSegmentContext)
  {
    final TableRenderBean bean = (TableRenderBean) pageSegmentContext
        .getPageSegmentBean();
    return bean.getDataToStore();
  }

  public void setDataFromStore(final PageSegmentContext pageSegmentContext,
                               final Object dataObj)
  {
    final TableRenderBean bean = (TableRenderBean) pageSegmentContext
        .getPageSegmentBean();
    final ElemRenderContext renderCtx = ElemRenderContext
        .getElemRenderContext(pageSegmentContext);

    if (renderCtx != null)
    {
      // With no render context nothing is restored; otherwise the saving timezone from the render
      // context goes to the bean along with the stored data.
      bean.setDataFromStore(dataObj, renderCtx.getSavingOMSTimezone());
    }
  }

  public String getPagePath()
  {
    return "/ip/render/elem/tableRender.jsp";
  }

  // -----------------------------------------------------------------
  private static Category s_log = Category
                                    .getInstance(TableRenderController.class);

  // -----------------------------------------------------------------
}

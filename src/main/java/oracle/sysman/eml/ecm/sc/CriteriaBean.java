/*
 * Builds the search-criteria region of a search page as a tree of UI beans, for a descriptor of
 * filters and the search bean's current state. UIcreateCriteriaLayout stores the request,
 * descriptor and search bean in fields, then every private helper reads them, so the helpers work
 * only after that method has set them. It walks the descriptor's filters and lays out each active
 * filter instance in a simple or advanced view, in a first or second column, through
 * layoutTableColumn. It then adds the submit row, wraps the tables in a switcher or header, and
 * adds hidden form values and the client scripts that clear the fields and search on Enter.
 */
package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.HideShowBean;
import oracle.cabo.ui.beans.layout.HideShowHeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * Holds per-call state in fields that are overwritten on each UIcreateCriteriaLayout call, so one
 * instance builds one layout at a time.
 */
class CriteriaBean {

  /**
   * Named-child keys of the simple/advanced switcher; the switcher's child name chooses which of
   * the two views renders.
   */
  private static final String TYPE_SIMPLE = "SCPESI";
  private static final String TYPE_ADVANCED = "SCPEA";

  /**
   * Set at the start of UIcreateCriteriaLayout and read by the helpers for resource lookups and
   * for request attributes.
   */
  private HttpServletRequest m_request;
  private String m_id;
  private String m_formName;
  private SearchBean m_sb;
  private SearchDescriptor m_sd;

  /**
   * Both radios share the name SCPAAR, so the form posts one value: 1 for all filters, 2 for any.
   * The selection mirrors the search bean's AND flag. A new stack is built on each call because
   * each header needs its own bean instance.
   */
  private StackLayoutBean createAllAnyRadioStackLayout() {
    StackLayoutBean stack = new StackLayoutBean();
    RadioButtonBean radioAllButton = new RadioButtonBean();
    radioAllButton.setText(m_sd.findResourceString(m_request,
      m_sd.getAllTextId()));
    radioAllButton.setName("SCPAAR");
    radioAllButton.setValue("1");
    RadioButtonBean radioAnyButton = new RadioButtonBean();
    radioAnyButton.setText(m_sd.findResourceString(m_request,
      m_sd.getAnyTextId()));
    radioAnyButton.setName("SCPAAR");
    radioAnyButton.setValue("2");
    if (this.m_sb.getAndingFilters()) {
      radioAllButton.setSelected(true);
      radioAnyButton.setSelected(false);
    }
    else {
      radioAllButton.setSelected(false);
      radioAnyButton.setSelected(true);
    }
    SpacerBean spacer = new SpacerBean(0, 5);
    stack.addIndexedChild(radioAllButton);
    stack.addIndexedChild(radioAnyButton);
    stack.addIndexedChild(spacer);
    return stack;
  }

  /**
   * A one-cell row holding a vertical spacer of the given height, used between filter rows and
   * before the submit row.
   */
  private RowLayoutBean createSpacerColumn(int height) {
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(new SpacerBean(0, height));
    return row;
  }

  /**
   * Lays out a right-aligned label cell, a 5-wide spacer and a left-aligned content cell; it sets
   * the alignment on the beans passed in.
   */
  private RowLayoutBean create2ColumnRow(RowLayoutBean child1,
    CellFormatBean child2) {
    RowLayoutBean row = new RowLayoutBean();
    child1.setHAlign("right");
    row.addIndexedChild(child1);
    row.addIndexedChild(Filter.createSpacerRowInternal(5));
    child2.setHAlign("left");
    row.addIndexedChild(child2);
    return row;
  }

  private RowLayoutBean create2ColumnRow(RowLayoutBean child1,
    RowLayoutBean child2) {
    RowLayoutBean row = new RowLayoutBean();
    child1.setHAlign("right");
    row.addIndexedChild(child1);
    row.addIndexedChild(Filter.createSpacerRowInternal(5));
    child2.setHAlign("left");
    row.addIndexedChild(child2);
    return row;
  }

  /**
   * Same as the two-column form with a third left-aligned cell after a 4-wide spacer.
   */
  private RowLayoutBean create3ColumnRow(RowLayoutBean child1,
    RowLayoutBean child2, RowLayoutBean child3) {
    RowLayoutBean row = new RowLayoutBean();
    child1.setHAlign("right");
    row.addIndexedChild(child1);
    row.addIndexedChild(Filter.createSpacerRowInternal(5));
    child2.setHAlign("left");
    row.addIndexedChild(child2);
    row.addIndexedChild(Filter.createSpacerRowInternal(4));
    child3.setHAlign("left");
    row.addIndexedChild(child3);
    return row;
  }

  /**
   * The column count comes from the descriptor for the current mode. Go always appears; Clear
   * appears only when the descriptor allows it; the mode link appears only when Filter supplies
   * one. With 3 columns, the buttons sit in a cell spanning 3 columns with wrapping off.
   */
  private RowLayoutBean createSubmitClearRow() {

    int columns = m_sd.getColCnt(m_sb.inSimpleMode(), 1);

    // Submit button with Go
    SubmitButtonBean go = new SubmitButtonBean();

    // Posts event SCPES, the same event doSearchOnEnter submits, so clicking Go and pressing Enter
    // run the same search.
    go.setName("event"); 
    go.setEvent("SCPES");
    String btnLabel = EcmUIUtil.getResourceString(m_request, "oracle.sysman.resources.eml.ecm.sc.SearchMsg", "BTN_SEARCH", null);
    go.setText(btnLabel);
    go.setShortDesc(btnLabel);

    CellFormatBean cell = new CellFormatBean();
    cell.setHAlign("left");
    SpacerBean spacerBean = new SpacerBean();
    spacerBean.setWidth("5");

    RowLayoutBean row1 = new RowLayoutBean();
    row1.setHAlign("right");
    RowLayoutBean row2 = new RowLayoutBean();
    row2.setHAlign("left");

    row2.addIndexedChild(cell);
    row2.addIndexedChild(go);
    if (m_sd.addClearButton(this.m_sb.inSimpleMode())) {
      row2.addIndexedChild(spacerBean);

      // Clear button resets the search fields on the client
      ButtonBean clear = new ButtonBean();
      btnLabel = EcmUIUtil.getResourceString(m_request, "oracle.sysman.resources.eml.ecm.sc.SearchMsg", "BTN_CLEAR", null);
      clear.setText(btnLabel);
      clear.setShortDesc(btnLabel);

      // clearParam is defined by the script that getJavaScript adds to the same stack layout.
      clear.setOnClick("clearParam()");
      row2.addIndexedChild(clear);
    }
    LinkBean modeLink = Filter.getAdvancedSimpleModeLink(m_sb);
    if (null != modeLink) {
      row2.addIndexedChild(spacerBean);
      row2.addIndexedChild(modeLink);
    }

    // A three-column layout needs the spanning cell so the buttons line up under the filter
    // fields; otherwise the plain label/spacer/content row is enough.
    if (columns == 3) {
      CellFormatBean cell2 = new CellFormatBean();
      cell2.setColumnSpan(3);
      cell2.setWrappingDisabled(true);
      cell2.addIndexedChild(row2);
      return (Filter.create2ColumnRowInternal(row1, cell2, 8));
    }
    return (create2ColumnRow(row1, row2));
  }

  /**
   * The header cell spans the descriptor's column count plus two. For example, a count of 1 spans
   * 3 cells, matching the label, spacer and content cells of create2ColumnRow.
   */
  private RowLayoutBean createHeaderRow(String headerId, int column) {
    int colspan = m_sd.getColCnt(m_sb.inSimpleMode(), column);
    String header = EcmUIUtil.getResourceString(m_request, m_sd.getResourceBundleName(), headerId, null);

    HeaderBean headerBean = new HeaderBean();
    headerBean.setText(header);
    CellFormatBean cell = new CellFormatBean();
    cell.setColumnSpan(colspan + 2);
    cell.addIndexedChild(headerBean);
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(cell);

    // Group headers are hidden in the simple view whenever the simple/advanced switcher is on, so
    // they show only in the advanced view or when there is no switcher.
    if (this.m_sb.inSimpleMode() && this.m_sd.getShowSimpleAdvanced()) {
      row.setRendered(false);
    }
    else {
      row.setRendered(true);
    }
    return (row);
  }

  /**
   * The toggle is named SCPSRHS and starts disclosed when the search bean is in show mode;
   * setFormSubmitted makes toggling it submit the enclosing form.
   */
  private RowLayoutBean createHideShowRow(String dText, String udText,
    int column) {
    int colspan = m_sd.getColCnt(m_sb.inSimpleMode(), column);
    HideShowBean hideShow;
    // Custom hide/show labels are used only when both are present; otherwise the bean's default
    // labels apply.
    if ((dText != null) && (udText != null))
      hideShow = new HideShowBean("SCPSRHS", dText, udText);
    else {
      hideShow = new HideShowBean("SCPSRHS");
    }
    hideShow.setDisclosed(isRenderHideShow().booleanValue());
    hideShow.setFormSubmitted(true);

    CellFormatBean cell = new CellFormatBean();
    cell.setColumnSpan(colspan + 2);
    cell.addIndexedChild(hideShow);
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(cell);

    return (row);
  }

  /**
   * Picks the container for one switcher view. It uses a hide/show header when the descriptor asks
   * for one, a plain header when there is header text, and otherwise a bare stack.
   */
  private MarlinBean createSwitcherLayout(String headerText,
    boolean headerDisclosed, String buttonText, String searchType) {

    MarlinBean container = null;

    if (this.m_sd.getHideShowSearchHeader()) {
      String hideText = null == this.m_sd.getInnerHideShowHideTextId() ? ""
        : this.m_sd.findResourceString(m_request, this.m_sd.
        getInnerHideShowHideTextId());
      String showText = null == this.m_sd.getInnerHideShowShowTextId() ? ""
        : this.m_sd.findResourceString(m_request, this.m_sd.
        getInnerHideShowShowTextId());
      // With no header text of its own, the hide/show header shows the hide text when the search
      // header is disclosed and the show text when it is collapsed.
      headerText = (null == headerText) ? ((this.m_sb.searchHeaderInShowMode()))
        ? hideText : showText : headerText;
      container = new HideShowHeaderBean("SCPSHHS", headerText, headerDisclosed);
      ((HideShowHeaderBean) container).setFormSubmitted(true);
    }
    else if (null != headerText) {
      container = new HeaderBean();
      ((HeaderBean) container).setText(headerText);
    }
    else {
      container = new StackLayoutBean();
    }

    return container;
  }

  /**
   * Builds both views every time, each with its own container, optional all/any radios and
   * criteria table. The child name set from the search bean decides which view renders.
   */
  private SwitcherBean createSimpleAdvancedSwitcherBean(
    TableLayoutBean simpleSearchCriteria,
    TableLayoutBean advancedSearchCriteria, boolean headerDisclosed) {

    SwitcherBean switcherBean = new SwitcherBean();

    String searchType = TYPE_ADVANCED;
    if (this.m_sb.inSimpleMode()) {
      searchType = TYPE_SIMPLE;
    }

    switcherBean.setChildName(searchType);

    String advancedText = null == this.m_sd.getAdvancedSearchHeaderId() ? null : this.m_sd.
      findResourceString(m_request, this.m_sd.getAdvancedSearchHeaderId());

    String simpleHeaderId = this.m_sd.getSimpleSearchHeaderId();

    // Without mode buttons, use the plain search label instead of "Simple"
    if (!this.m_sb.showSimpleAdvancedButtons() && "BTN_SIMPLE".equals(simpleHeaderId)) {
      simpleHeaderId = "LBL_SEARCH";
    }

    String simpleText = null == simpleHeaderId ? null : this.m_sd.
      findResourceString(m_request, simpleHeaderId);

    String advancedButton = this.m_sd.findResourceString(m_request, this.m_sd.getAdvancedButtonId());
    String simpleButton = this.m_sd.findResourceString(m_request, this.m_sd.getSimpleButtonId());

    // The advanced view receives the simple button text and the simple view receives the advanced
    // one, each naming the view to switch to.
    MarlinBean advancedHeaderBean = createSwitcherLayout(advancedText, headerDisclosed, simpleButton, TYPE_SIMPLE);

    if (this.m_sd.getShowAllAnyRadio()) {
      advancedHeaderBean.addIndexedChild(createAllAnyRadioStackLayout());
    }
    advancedHeaderBean.addIndexedChild(advancedSearchCriteria);

    MarlinBean simpleHeaderBean = createSwitcherLayout(simpleText, headerDisclosed, advancedButton, TYPE_ADVANCED);

    if (this.m_sd.getShowAllAnyRadio()) {
      simpleHeaderBean.addIndexedChild(createAllAnyRadioStackLayout());
    }
    simpleHeaderBean.addIndexedChild(simpleSearchCriteria);

    switcherBean.setNamedChild(TYPE_SIMPLE, simpleHeaderBean);
    switcherBean.setNamedChild(TYPE_ADVANCED, advancedHeaderBean);

    return switcherBean;
  }

  /**
   * Places the two criteria tables in top-aligned cells with a spacer cell between them, so
   * columns of different heights start at the same line. The spacer width depends on the current
   * mode.
   */
  private TableLayoutBean createTwoColumnLayoutAlignHeaders(
    TableLayoutBean leftCriteriaList, TableLayoutBean rightCriteriaList) {
    TableLayoutBean outerTable = new TableLayoutBean();

    CellFormatBean firstColumn = new CellFormatBean();
    firstColumn.setVAlign("top");
    CellFormatBean emptyColumn = new CellFormatBean();
    SpacerBean horizontalSpacer = new SpacerBean();
    horizontalSpacer.setWidth(this.m_sb.inSimpleMode() ? this.m_sd.
      getHorizontalSpacingSimple() : this.m_sd.getHorizontalSpacingAdvanced());
    emptyColumn.addIndexedChild(horizontalSpacer);
    CellFormatBean secondColumn = new CellFormatBean();
    secondColumn.setVAlign("top");

    firstColumn.addIndexedChild(leftCriteriaList);
    secondColumn.addIndexedChild(rightCriteriaList);

    outerTable.addIndexedChild(firstColumn);
    outerTable.addIndexedChild(emptyColumn);
    outerTable.addIndexedChild(secondColumn);

    return outerTable;
  }

  /**
   * Wraps the search bean's show mode as a Boolean; the hide/show row is disclosed exactly when
   * the bean is in show mode.
   */
  private Boolean isRenderHideShow() {
    boolean hsDisclosed;
    hsDisclosed = this.m_sb.inShowMode();

    Boolean setRender = Boolean.FALSE;

    if (hsDisclosed) {
      setRender = Boolean.TRUE;
    }
    return (setRender);
  }

  /**
   * Emits clearParam, which works on the form named by the search bean. It clears text inputs and
   * resets single selects to their first option for elements whose name starts with SCP. It then
   * sets each recorded top operator select back to its default index.
   */
  private ScriptBean getJavaScript(SearchDescriptor desc, ArrayList opTopIndex) {
    ScriptBean script = new ScriptBean();
    // The loop stops at elements.length-1, so the form's last element is never visited.
    String jscript = "function clearParam(){  with (document." +
      m_sb.getFormName() +
      ")" + " {" +
      "  for (i=0; i<elements.length-1; i++) " +
      "  { " +
      "    sub = elements[i].name; " +
      "    if (sub.indexOf(\"" + "SCP" + "\") == 0) " +
      "    { " +
      "      if (elements[i].type == \"text\") " +
      "      { " +
      "        elements[i].value = \"\"; " +
      "      } " +
      "      else if (elements[i].type == \"select-one\") " +
      "      { " +
      "        elements[i].selectedIndex=0; " +
      "      } " +
      "    } ";

    // These assignments land inside the still-open for-loop body, so they run once per element
    // visited; repeating them leaves the same result. Each operator name is a bare identifier that
    // resolves through the with block to the form element of that name.
    for (int i = 0; i < opTopIndex.size(); i++) {
      TopOperator op = (TopOperator) opTopIndex.get(i);
      jscript += op.getOpName() + ".selectedIndex=" + op.getOpIndex() + ";";
    }

    // Closes the loop, the with block and clearParam. doSearchOnEnter reads the key code from
    // window.event or from the event's which field. On code 13, Enter, it submits with event SCPES
    // and returns false to stop the default action.
    jscript +=
      "  }  } } function doSearchOnEnter(e, frm){ var kc; if (window.event)   kc=window.event.keyCode; else if (e)   kc=e.which; else return true; if (kc==13) { submitForm(frm, true, {'event':'SCPES'}); return false;  }}";

    script.setText(jscript);

    return script;
  }

  /**
   * Loads the list-of-values script by path; it is added only when some filter instance has type 7
   * or 8.
   */
  private ScriptBean getJavaScriptLOV() {
    ScriptBean script = new ScriptBean();

    script.setSource("/em/page/LOV.js");
    return script;
  }

  private RowLayoutBean topAlignRowWithTip(RowLayoutBean rowWithTip,
    boolean hasTip) {
    // Rows carrying hint text are aligned to the top
    if (hasTip) {
      rowWithTip.setVAlign("top");
    }
    return rowWithTip;

  }

  /**
   * Adds the rows for one instance k of filter j to the given table and returns that same table.
   * Mode 0 is the simple view and 1 the advanced view; column is 1 or 2. Rows are added in this
   * order: spacer before, hide/show row, then, if the instance is active, group header, filter
   * row, optional time row and spacer after.
   */
  private TableLayoutBean layoutTableColumn(TableLayoutBean table,
    Filter frow, int j, int k, int mode, int column) {

    // Only the sign of the vertical spacer value matters here: negative puts the spacer before,
    // positive after, zero adds none. Its height comes from getSpacer.
    boolean addSpacerBefore = frow.getVerticalSpacer(mode) < 0;
    boolean addSpacerAfter = frow.getVerticalSpacer(mode) > 0;
    boolean addGroupHeader = frow.addGroupHeader(mode);
    boolean addHideShow = frow.getHideShow();
    boolean hasTip = frow.addHintText();

    if (addSpacerBefore) {
      table.addRowLayout(createSpacerColumn(frow.getSpacer()));
    }

    // This row is added before the active check, so it appears for every instance of the filter,
    // active or not.
    if (addHideShow) {
      String dText = this.m_sd.findResourceString(m_request, this.m_sd.
        getInnerHideShowHideTextId());
      String udText = this.m_sd.findResourceString(m_request, this.m_sd.
        getInnerHideShowShowTextId());
      table.addRowLayout(createHideShowRow(dText, udText, column));
    }
    if (m_sb.filterIsActive(frow,
      k)) { //method in searchBean to determine rendering

      //Logic to set filter id of initial focus.
      if (frow.getInitialFocus() && null != m_request) {
        boolean setFocus = true;
        if ((frow instanceof LabelOperatorChoiceFilter) &&
          2 > ((LabelOperatorChoiceFilter) frow).getChoiceIdSqlPairs().length) {
          setFocus = false;
        }
        else if ((frow instanceof LabelOperatorChoiceQueryFilter) &&
          2 > frow.getFormFilterInfo(m_sb,
          k).getChoiceValueDisplayPairs().length) {
          setFocus = false;
        }
        if (setFocus) {
          m_request.setAttribute("SCPIFK", frow.getInitialFocusScript(k));
        }

      }

      if (addGroupHeader) {
        table.addRowLayout(createHeaderRow(frow.getGroupHeaderId(mode), column));
      }

      table.addRowLayout(topAlignRowWithTip(frow.createFilterRow(m_sb, m_request, j,
        k, column), hasTip));

      // A date filter that includes time gets a second row for the time fields, aligned like its
      // main row.
      if ((frow instanceof LabelOperatorDateFilter) &&
        ((LabelOperatorDateFilter) frow).includeTime()) {
        table.addRowLayout(topAlignRowWithTip(((LabelOperatorDateFilter) frow).
          createTimeRow(this.m_sb, m_request, j, k, column), hasTip));
      }

      if (addSpacerAfter) {
        table.addRowLayout(createSpacerColumn(frow.getSpacer()));
      }
    }

    return table;
  }

  /**
   * Entry point; it must run before any helper because it assigns the fields they read. The hidden
   * values carry the layout id, the simple-mode flag (t/f), the inner show-mode flag (t/f) and an
   * empty filter instance id.
   */
  UINode UIcreateCriteriaLayout(SearchDescriptor sd, HttpServletRequest request,
    String uniqueId, SearchBean sb) {
    m_request = request;
    ArrayList opTopIndex = new ArrayList();
    boolean hasSimpleGoFilter = false;

    m_sb = sb;
    m_sd = sd;
    m_formName = this.m_sb.getFormName();
    m_id = uniqueId;

    UINode node = null;
    StackLayoutBean stackLayout = new StackLayoutBean();

    FormValueBean formValue = new FormValueBean();
    formValue.setName("SCPNIN");
    formValue.setValue(m_id);

    FormValueBean inSimpleModeValue = new FormValueBean();
    inSimpleModeValue.setName("SCPISI");
    inSimpleModeValue.setValue(sb.inSimpleMode() ? "t" : "f");

    FormValueBean inInnerShowModeValue = new FormValueBean();
    inInnerShowModeValue.setName("SCPISH");
    inInnerShowModeValue.setValue(sb.inShowMode() ? "t" : "f");

    FormValueBean filterInstanceIdValue = new FormValueBean();
    filterInstanceIdValue.setName("SCPFID");
    filterInstanceIdValue.setValue("");

    String searchHeaderText = null != sd.getSearchHeaderId() ?
      sd.findResourceString(request, sd.getSearchHeaderId()) : null;
    boolean addAllAnyRadio = sd.getShowAllAnyRadio();
    boolean setSimpleAdvMode = sd.getShowSimpleAdvanced();

    TableLayoutBean simpleTableCol1 = new TableLayoutBean();
    TableLayoutBean simpleTableCol2 = new TableLayoutBean();
    TableLayoutBean advancedTableCol1 = new TableLayoutBean();
    TableLayoutBean advancedTableCol2 = new TableLayoutBean();
    Filter[] filterList = sd.getFilters();

    boolean headerDisclosed = sb.searchHeaderInShowMode();
    boolean simpleHasTwoCols = false;
    boolean advancedHasTwoCols = false;

    boolean hasLovFilter = false;
    boolean addToSecondSimpleColumn = false;
    boolean addToSecondAdvancedColumn = false;
    HashMap formFilters = sb.getFormFilterInstances();
    // Filters are laid out only while the search header is disclosed. When it is collapsed, the
    // tables stay empty apart from the submit row added later.
    for (int j = 0; j < filterList.length && headerDisclosed; j++) {
      Filter frow = filterList[j];

      if (frow.isSimpleFilterWithGoButton(this.m_sb)) {
        hasSimpleGoFilter = true;
      }

      int type = frow.getType();
      int topIdx = frow.getTopOperatorIndex();
      // For filters of these type codes with a nonzero top operator index, each active instance
      // that shows its operator records its UI key plus OC and that index, so clearParam can
      // restore the default operator.
      if ((type == 0 || type == 2 || type == 4 || type == 7 || type == 10) &&
        topIdx != 0) {
        // The form-filter map must hold a list for every filter's label id; a missing entry throws
        // a NullPointerException at size().
        ArrayList formFilterInfos = (ArrayList) formFilters.get(frow.
          getLabelId());
        for (int k = 0; k < formFilterInfos.size(); k++) {
          if (sb.filterIsActive(frow, k)) {
            if (frow.getShowOperator()) {
              String fid = frow.getFilterInstanceUiKey(k) + "OC";
              opTopIndex.add(new TopOperator(fid, topIdx));
            }
          }
        }
      }

      // These flags never reset, so once a filter starts a new column, it and every later filter
      // in that mode go to column two. For example, with A, B (new column) and C, A lands in
      // column one and B and C in column two.
      if (frow.addToAdvanced() && frow.isNewColumnAdvanced()) {
        addToSecondAdvancedColumn = true;
      }

      if (frow.addToSimple() && frow.isNewColumnSimple()) {
        addToSecondSimpleColumn = true;
      }

      String filter = frow.getLabelId();
      ArrayList formFilterInfos = (ArrayList) formFilters.get(filter);

      for (int k = 0; k < formFilterInfos.size(); k++) {
        // Checked per instance, so a filter with no instances never turns on the list-of-values
        // script.
        if (!hasLovFilter) {
          hasLovFilter = (frow.getType() == 8 || frow.getType() == 7);
        }

        // mode 1 lays out the advanced view, mode 0 the simple view
        if (frow.addToAdvanced()) {
          if (addToSecondAdvancedColumn) {
            advancedHasTwoCols = true;
            advancedTableCol2 = layoutTableColumn(advancedTableCol2, frow, j, k,
              1, 2);
          }
          else {
            advancedTableCol1 = layoutTableColumn(advancedTableCol1, frow, j, k,
              1, 1);
          }
        }

        if (frow.addToSimple()) {
          if (addToSecondSimpleColumn) {
            simpleHasTwoCols = true;
            simpleTableCol2 = layoutTableColumn(simpleTableCol2, frow, j, k,
              0, 2);
          }
          else {
            simpleTableCol1 = layoutTableColumn(simpleTableCol1, frow, j, k,
              0, 1);
          }
        }
      }
    }

    TableLayoutBean simpleTable = new TableLayoutBean();
    TableLayoutBean advancedTable = new TableLayoutBean();

    // The simple view gets its own Go row only when no filter carries an inline Go button.
    if (!hasSimpleGoFilter) {
      simpleTableCol1.addRowLayout(createSpacerColumn(5));
      simpleTableCol1.addRowLayout(createSubmitClearRow());
    }

    if (simpleHasTwoCols) {
      simpleTable =
        createTwoColumnLayoutAlignHeaders(simpleTableCol1, simpleTableCol2);
    }
    else {
      simpleTable = simpleTableCol1;
    }

    // The advanced tables are finished only when the switcher is enabled; otherwise advancedTable
    // stays an unused empty table.
    if (setSimpleAdvMode) {
      advancedTableCol1.addRowLayout(createSpacerColumn(5));
      advancedTableCol1.addRowLayout(createSubmitClearRow());

      if (advancedHasTwoCols) {
        advancedTable =
          createTwoColumnLayoutAlignHeaders(advancedTableCol1,
          advancedTableCol2);
      }
      else {
        advancedTable = advancedTableCol1;
      }
    }

    stackLayout.addIndexedChild(formValue);
    stackLayout.addIndexedChild(inSimpleModeValue);
    stackLayout.addIndexedChild(inInnerShowModeValue);
    stackLayout.addIndexedChild(filterInstanceIdValue);

    if (hasLovFilter) {
      stackLayout.addIndexedChild(getJavaScriptLOV());
    }

    stackLayout.addIndexedChild(getJavaScript(sd, opTopIndex));
    // Three arrangements are possible: the simple/advanced switcher, a titled header (collapsible
    // or plain) around the simple table, or the simple table with no header.
    if (sd.getShowSimpleAdvanced()) {
      stackLayout.addIndexedChild(createSimpleAdvancedSwitcherBean(simpleTable,
        advancedTable, headerDisclosed));
    }
    else if (sd.getSearchHeaderId() != null) {
      if (sd.getHideShowSearchHeader()) {
        HideShowHeaderBean hsheader =
          new HideShowHeaderBean("SCPSHHS", searchHeaderText, headerDisclosed);
        hsheader.setFormSubmitted(true);
        if (addAllAnyRadio) {
          hsheader.addIndexedChild(createAllAnyRadioStackLayout());
        }
        hsheader.addIndexedChild(simpleTable);
        stackLayout.addIndexedChild(hsheader);
      }
      else {
        HeaderBean header = new HeaderBean(searchHeaderText);
        stackLayout.addIndexedChild(header);
        if (addAllAnyRadio) {
          stackLayout.addIndexedChild(createAllAnyRadioStackLayout());
        }
        stackLayout.addIndexedChild(simpleTable);
      }
    }
    else {
      if (addAllAnyRadio) {
        stackLayout.addIndexedChild(createAllAnyRadioStackLayout());
      }
      stackLayout.addIndexedChild(simpleTable);
    }
    // The separator depends on the descriptor's setting for the current mode.
    if (sd.getShowSeparator(sb.inSimpleMode())) {
      stackLayout.addIndexedChild(new SeparatorBean());
    }

    return (stackLayout);

  }

}

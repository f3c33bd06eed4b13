package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;

/**
 * A LabelChoiceFilter where the choices, via a check box, are always checked/unchecked.
 */
public class CheckBoxLabelFilter extends LabelChoiceFilter
{

  /**
   * 
   * @param labelId
   *          Code for the text label of the filter.
   * @param checkedValue
   *          The sql and/or display text value when the check box is checked.
   * @param uncheckedValue
   *          The sql and/or display text value when the check box is unchecked.
   */
  public CheckBoxLabelFilter(String labelId, String checkedValue, String uncheckedValue)
  {
    // The empty list passed to super is replaced below by the two fixed choices.
    super(labelId, new ArrayList());
    ArrayList choiceIdSqlPairs = new ArrayList();

    // Index 0 is the checked choice and index 1 the unchecked one. setDefaultState and
    // createFilterRow depend on this order.
    choiceIdSqlPairs.add(new String[]
    { null, checkedValue });
    choiceIdSqlPairs.add(new String[]
    { null, uncheckedValue });

    // The sized array argument only fixes the runtime type. Because the list has two elements,
    // toArray allocates a new String[2][].
    m_choiceIdSqlPairs = (String[][]) choiceIdSqlPairs.toArray(new String[1][1]);

    // check box filter type
    m_type = 6;
    // By default the unchecked choice (index 1) is the top value.
    setDefaultState(false);
  }

  /**
   * 
   * @param labelId
   *          Code for the text label of the filter.
   * @param checkedValue
   *          The sql and/or display text value when the check box is checked.
   * @param uncheckedValue
   *          The sql and/or display text value when the check box is unchecked.
   * @param generateSql
   *          : Flag indicating is SQL should be generated for the checkBox Filter
   */
  public CheckBoxLabelFilter(String labelId, String checkedValue, String uncheckedValue,
                             boolean generateSql)
  {
    this(labelId, checkedValue, uncheckedValue);
    // This must be assigned before setReturnColumn, which is passed the stored flag.
    m_generateSql = generateSql;
    setReturnColumn(m_generateSql);
  }

  /**
   * Set whether the check box is initially checked.
   * 
   * @param checked
   *          True to select the checked choice by default.
   */
  public void setDefaultState(boolean checked)
  {
    if (checked)
    {
      m_topValueIndex = 0; // checked choice
    }
    else
    {
      m_topValueIndex = 1; // unchecked choice
    }
  }

  /**
   * Create the row holding the check box.
   * 
   * @param searchBean
   *          The issuing search bean.
   * @param request
   *          The request.
   * @param filterIdx
   *          The filter index into the descriptor array.
   * @param filterInst
   *          The filter instance for multi-instance filters.
   * @param column
   *          The column for column specific filter
   * @return RowLayoutBean
   * 
   */
  @Override
  RowLayoutBean createFilterRow(SearchBean searchBean, HttpServletRequest request, int filterIdx,
                                int filterInst, int column)
  {
    CheckBoxBean checkBoxBean = new CheckBoxBean();
    String uiKey = getFilterInstanceUiKey(filterInst);

    checkBoxBean.setName(uiKey + "CBI");
    checkBoxBean.setID(uiKey);

    // The label text and the short description are both set on the check box.
    checkBoxBean.setText(getFilterLabelText(searchBean)); // must set both!
    checkBoxBean.setShortDesc(getShortDesc(searchBean));

    FormFilterInfo ffi = getFormFilterInfo(searchBean, filterInst);

    // If no form info exists or no value is selected, the index stays -1 and the box renders
    // unchecked.
    int selIdx = -1;

    if (ffi != null && ffi.getSelectedValueIndex() != -1)
    {
      selIdx = ffi.getSelectedValueIndex();
    }

    // index 0 is the checked choice
    checkBoxBean.setChecked(0 == selIdx);

    if (detectUserChange())
    {
      checkBoxBean.setOnClick(getFilterChangedScript(uiKey));
    }

    RowLayoutBean row1 = new RowLayoutBean();
    RowLayoutBean row3 = new RowLayoutBean();
    CellFormatBean cell2 = new CellFormatBean();

    // In a three-column layout the check box spans all three cells as one cell. Otherwise it sits
    // in a row layout.
    if (3 == m_searchDescriptor.getColCnt((searchBean.inSimpleMode()), column))
    {
      cell2.setColumnSpan(3);
      cell2.setWrappingDisabled(true);
      cell2.addIndexedChild(checkBoxBean);

      if (isSimpleFilterWithGoButton(searchBean))
      {
        setSimpleButton_onEnter(checkBoxBean, row3, searchBean);

        return create3ColumnRow(row1, cell2, row3);
      }

      // The 8 is passed through to create2ColumnRow unchanged.
      return create2ColumnRow(row1, cell2, 8);
    }

    RowLayoutBean row2 = new RowLayoutBean();

    row2.addIndexedChild(checkBoxBean);

    if (isSimpleFilterWithGoButton(searchBean))
    {
      setSimpleButton_onEnter(checkBoxBean, row3, searchBean);
      return create3ColumnRow(row1, row2, row3);
    }

    return create2ColumnRow(row1, row2);
  }
}

/*
 * Builds and renders a data table from a JSP custom tag: at end-tag time it resolves the table
 * name, destination and data source, either from tag attributes or from properties of a
 * request-scoped bean, and then fills a TableBean. When the data source is a TwoDDataSource, it
 * builds one column stamp per column from the column type codes. It also builds a sortable header
 * row from the column names and per-column cell formats from the alignment or type codes, then
 * wraps the rows in a TableDataProxy. A DataObjectList data source is instead handed straight to
 * the table. Tag attributes live in instance fields that init clears, so they must be set before
 * doEndTag runs.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.LovFieldBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.jsp.SelectKey;
import oracle.sysman.emSDK.jsp.TableDataProxy;

/**
 * Adds request-scope lookups and data-source-driven column construction on top of the inherited
 * table tag, relying on its getTableBean, getName and setName.
 */
public class TableTag extends oracle.sysman.emSDK.eml.jsp.tag.TableTag
{

  /**
   * Bean property read in doEndTag to name the table; when set, its value replaces any name
   * already given through setName.
   */
  private String nameProp;
  /**
   * Request attribute holding the data source itself; when set it takes precedence over
   * dataSourceProp.
   */
  private String dataSourceKey;
  /**
   * Request attribute naming the bean from which nameProp, dataSourceProp and destinationProp are
   * read.
   */
  private String beanKey;
  private String dataSourceProp;
  /**
   * Table being filled during doEndTag, taken from getTableBean at its start.
   */
  private TableBean table;
  /**
   * Literal destination; when set it takes precedence over destinationProp.
   */
  private String destination;
  private String destinationProp;
  private String width;
  /**
   * Rows per block; -1 means unset, in which case no block size is set on the table and the proxy
   * receives the full row count as its block.
   */
  private int    blockSize;
  /**
   * Request attribute from which createTableBean fetches an existing TableBean; when null a new
   * bean is created instead.
   */
  private String tableBeanKey;

  /**
   * Restores every attribute field to its default; the constructor and release both call it, so a
   * reused tag instance carries no values from its previous use.
   */
  protected void init()
  {
    nameProp        = null;
    dataSourceKey   = null;
    beanKey         = "defaultBean";
    dataSourceProp  = null;
    table           = null;
    destination     = null;
    destinationProp = null;
    width           = null;
    blockSize       = -1;
    tableBeanKey    = null;
  }

  public TableTag()
  {
    super();
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  /**
   * Returns a fresh TableBean when tableBeanKey is unset, otherwise whatever the request holds
   * under that key, which is null if the attribute is absent.
   */
  protected TableBean createTableBean()
  {
    TableBean tableBean = null;
    if (tableBeanKey==null)
    {
      tableBean = new TableBean();
    }
    else
    {
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      tableBean = (TableBean) request.getAttribute(tableBeanKey);
    }
    return tableBean;
  }

  /**
   * Returns the data source object, either from request scope or via a
   * property of some other object in request scope.
   */
  protected Object getDataSource() throws JspException
  {
    Object dataSource = null;
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

    // A direct key wins; with neither key nor property set the method returns null, and a missing
    // attribute under dataSourceKey also yields null rather than an exception.
    if (dataSourceKey != null)
    {
      dataSource = request.getAttribute(dataSourceKey);
    }
    else if (dataSourceProp != null)
    {
      // The property route fails loudly: both a missing bean and a null property value raise
      // JspException.
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        throw new JspException("Can't find bean \"" + beanKey +
          "\" in request scope");
      dataSource = Utils.readBeanProperty(bean, dataSourceProp);
      if (dataSource == null)
        throw new JspException("Property \"" + dataSourceProp + "\" of " +
          bean.getClass().getName() + " is null");
    }

    return dataSource;
 }

  /**
   * Create and return the TableStyle objects for the columns.
   * Each TableStyle object has one cell.
   */
  protected DataObject[] constructColumnFormats(TwoDDataSource dataSource)
  {
    int columnCount = dataSource.getColumnCount();
    DataObject[] formatArray = new DataObject[columnCount];
    for(int colIndex = 0; colIndex < columnCount; colIndex++)
    {
      // alignment codes: 200 default, 201 text, 202 number, 203 icon/button
      int alignment = 200;
      // An explicit alignment from a TableUIDataSource decides first; a plain TwoDDataSource keeps
      // 200 and is always formatted by column type. Example: alignment 200 with column type 1
      // falls to the type switch and gets the number format, while alignment 201 on the same
      // column gives the text format.
      if (dataSource instanceof TableUIDataSource)
      {
        alignment = ((TableUIDataSource) dataSource).getColumnAlignment(colIndex);
      }
      // Each branch ends in continue, which moves to the next column, so exactly one format is
      // stored per column.
      switch(alignment)
      {
        case 201:
          formatArray[colIndex] = TableStyle.getTextFormat();
          continue;
        case 202:
          formatArray[colIndex] = TableStyle.getNumberFormat();
          continue;
        case 203:
          formatArray[colIndex] = TableStyle.getIconButtonFormat();
          continue;
        default:
          // no explicit alignment: derive the format from the column type
          switch(dataSource.getColumnType(colIndex))
          {
            case 0:
              formatArray[colIndex] = TableStyle.getTextFormat();
              continue;

            case 1:
              formatArray[colIndex] = TableStyle.getNumberFormat();
              continue;

            case 3:
            case 101:
              formatArray[colIndex] = TableStyle.getIconButtonFormat();
              continue;

            case 103:
              formatArray[colIndex] = TableStyle.getNumberFormat();
              continue;

            // Type codes not listed here, such as 100, 104 and 4, are formatted as text.
            default:
              formatArray[colIndex] = TableStyle.getTextFormat();
              continue;
          }
      }
    }
    return formatArray;
  }

  /**
   * All rows share the show-grid row format, each column gets the format built by
   * constructColumnFormats, and the whole table uses row banding.
   */
  protected void setFormats(TableBean table, TwoDDataSource dataSource) throws JspException
  {
    TableStyle emptyFormat = TableStyle.getShowGridFormat();
    TableStyle emptyFormat2 = TableStyle.getHideGridFormat();
    new TableStyle(33);
    TableStyle.getNumberFormat();
    new TableStyle(3);
    TableStyle columnBanding = TableStyle.getColumnBandingFormat();
    TableStyle rowBanding = TableStyle.getRowBandingFormat();
    DataObject[] formatArray = constructColumnFormats(dataSource);
    ArrayDataSet allColumnFormatSet = new ArrayDataSet(formatArray);
    table.setRowFormats(emptyFormat);
    table.setColumnFormats(allColumnFormatSet);
    table.setTableFormat(rowBanding);
  }

  protected void setColumnHeader(TableBean table, TwoDDataSource dataSource)
    throws JspException
  {
    String[] columnNames = dataSource.getColumnNames();
    // Without column names this method sets neither a header stamp nor header data.
    if (columnNames == null)
      return;
    int columnCount = dataSource.getColumnCount();
    // One SortableHeaderBean stamp renders every header cell; its sortable and text values are
    // bound to the keys mysort and mytext, which each per-column dictionary below supplies.
    SortableHeaderBean sortableHeader = new SortableHeaderBean ();
    sortableHeader.setSortableBinding("mysort");
    sortableHeader.setTextBinding("mytext");
    table.setColumnHeaderStamp(sortableHeader);
    DictionaryData[] sortableColumns = new DictionaryData[columnCount];
    // columnNames must hold at least columnCount entries, because each index up to columnCount is
    // read.
    for (int i=0; i< columnCount; i++)
    {
      sortableColumns[i] = new DictionaryData();
      String sortStatus = null;
      // Status codes 0 to 3 map to no, yes, ascending and descending, and any other code is
      // treated as not sortable. Example: a column whose status is 2 gets mysort set to ascending.
      switch (dataSource.getColumnSortingStatus(i))
      {
        case 0:
          sortStatus = "no";
          break;
        case 1:
          sortStatus = "yes";
          break;
        case 2:
          sortStatus = "ascending";
          break;
        case 3:
          sortStatus = "descending";
          break;
        default:
          sortStatus = "no";
      }

      sortableColumns[i].put("mysort", sortStatus);
      sortableColumns[i].put("mytext", columnNames[i]);
    }
    table.setColumnHeaderData(new ArrayDataSet(sortableColumns));
  }

  /**
   * Generates and returns a UINode for a table column that holds multiple values.
   */
  protected MutableUINode setupMultiValueColumn(
    TableUIDataSource dataSource, int colIndex
  )
  {
    BaseMutableUINode container;
    // Layout code 501 selects a stack and any other code a flow; the two spacers place the spacing
    // in opposite constructor arguments, and a spacing of zero or less adds no separator.
    int spacing = dataSource.getItemSpacing(colIndex);

    // create the container (a stack or a flow)

    if (dataSource.getItemLayout(colIndex) == 501)
    {
      StackLayoutBean stackLayoutBean = new StackLayoutBean();
      if (spacing > 0)
        stackLayoutBean.setSeparator(new SpacerBean(0, spacing));
      container = stackLayoutBean;
    }
    else
    {
      FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
      if (spacing > 0)
        flowLayoutBean.setSeparator(new SpacerBean(spacing, 0));
      container = flowLayoutBean;
    }

    // add the item children to the container

    int itemCount = dataSource.getItemCount(colIndex);
    // Each item is bound through a three-part SelectKey of column, item and field, so its values
    // come from that item within the row. The field numbers match those used for single-value
    // columns in setupColumns.
    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++)
    {
      int itemType = dataSource.getItemType(colIndex, itemIndex);
      switch (itemType)
      {
        case 100:
          LinkBean linkBean = new LinkBean();
          linkBean.setTextBinding(new SelectKey(colIndex, itemIndex, 0));
          linkBean.setDestinationBinding(new SelectKey(colIndex, itemIndex, 1));
          container.addIndexedChild(linkBean);
          break;

        case 104:
          ButtonBean buttonBean = new ButtonBean();
          buttonBean.setTextBinding(new SelectKey(colIndex, itemIndex, 0));
          buttonBean.setDestinationBinding(new SelectKey(colIndex, itemIndex, 1));
          container.addIndexedChild(buttonBean);
          break;

        case 106:
          LovFieldBean lovFieldBean = new LovFieldBean();
          lovFieldBean.setTextBinding(new SelectKey(colIndex, itemIndex, 0));
          lovFieldBean.setAttributeValue(
            UIConstants.DESTINATION_ATTR,
            new DataBoundValue(new SelectKey(colIndex, itemIndex, 1))
          );
          lovFieldBean.setAttributeValue(
            UIConstants.ON_CLICK_ATTR,
            new DataBoundValue(new SelectKey(colIndex, itemIndex, 9))
          );
          container.addIndexedChild(lovFieldBean);
          break;

        // Codes 101 and 102 share the image setup; only 102 also binds destination and onClick.
        case 101:
        case 102:
          ImageBean imageBean = new ImageBean();
          imageBean.setSourceBinding(new SelectKey(colIndex, itemIndex, 3));

          imageBean.setAttributeValue(
            UIConstants.HEIGHT_ATTR,
            new DataBoundValue(new SelectKey(colIndex, itemIndex, 5))
          );

          imageBean.setAttributeValue(
            UIConstants.WIDTH_ATTR,
            new DataBoundValue(new SelectKey(colIndex, itemIndex, 4))
          );

          imageBean.setAttributeValue(
            UIConstants.SHORT_DESC_ATTR,
            new DataBoundValue(new SelectKey(colIndex, itemIndex, 6))
          );

          if (itemType == 102)
          {
            imageBean.setAttributeValue(
              UIConstants.DESTINATION_ATTR,
              new DataBoundValue(new SelectKey(colIndex, itemIndex, 1))
            );
            imageBean.setAttributeValue(
              UIConstants.ON_CLICK_ATTR,
              new DataBoundValue(new SelectKey(colIndex, itemIndex, 9))
            );
          }
          container.addIndexedChild(imageBean);
          break;

        case 107:
          StyledTextBean styledTextBean = new StyledTextBean();
          styledTextBean.setTextBinding(new SelectKey(colIndex, itemIndex, 0));
          styledTextBean.setAttributeValue(
            UIConstants.STYLE_CLASS_ATTR,
            new DataBoundValue(new SelectKey(colIndex, itemIndex, 7))
          );
          styledTextBean.setAttributeValue(
            UIConstants.DESTINATION_ATTR,
            new DataBoundValue(new SelectKey(colIndex, itemIndex, 1))
          );
          container.addIndexedChild(styledTextBean);
          break;

        default:
          TextInputBean textInputBean = new TextInputBean();
          // items inside a multi-value column are always read-only
          textInputBean.setAttributeValue(
            UIConstants.READ_ONLY_ATTR,
            new Boolean(true)
          );
          // Unlike the single-value text column, no width is set from a maximum length here.
          textInputBean.setTextBinding(new SelectKey(colIndex, itemIndex, 0));
          container.addIndexedChild(textInputBean);
          break;
      }
    }
    return container;
  }


  /**
   * Sets up the column node for each column in the table.
   */
  protected void setupColumns(TableBean table, TwoDDataSource dataSource)
    throws JspException
  {
    int columnCount = dataSource.getColumnCount();
    // One stamp node is built per column from its type code and added in column order, so child
    // index matches column index. Hidden columns are still added, only marked not rendered, which
    // keeps that match.
    for(int colIndex = 0; colIndex < columnCount; colIndex++)
    {
      MutableUINode columnNode;
      switch(dataSource.getColumnType(colIndex))
      {
        case 100:
          LinkBean linkBean = new LinkBean();
          linkBean.setTextBinding(new SelectKey(colIndex, 0));
          linkBean.setDestinationBinding(new SelectKey(colIndex, 1));
          columnNode = linkBean;
          break;

        case 104:
          ButtonBean buttonBean = new ButtonBean();
          buttonBean.setTextBinding(new SelectKey(colIndex, 0));
          buttonBean.setDestinationBinding(new SelectKey(colIndex, 1));
          columnNode = buttonBean;
          break;

        case 106:
          LovFieldBean lovFieldBean = new LovFieldBean();
          lovFieldBean.setTextBinding(new SelectKey(colIndex, 0));
          lovFieldBean.setAttributeValue(
            UIConstants.DESTINATION_ATTR,
            new DataBoundValue(new SelectKey(colIndex, 1))
          );
          lovFieldBean.setAttributeValue(
            UIConstants.ON_CLICK_ATTR,
            new DataBoundValue(new SelectKey(colIndex, 9))
          );
          // The short description is the bound field 6 value, with the column name supplied as its
          // default; when the source has no names the default is null.
          String[] columnNames = dataSource.getColumnNames();
          lovFieldBean.setAttributeValue(
            UIConstants.SHORT_DESC_ATTR,
            new DefaultingBoundValue(
              new DataBoundValue(new SelectKey(colIndex, 6)),
              columnNames == null ? null : columnNames[colIndex]
            )
          );
          columnNode = lovFieldBean;
          break;

        case 101:
        case 102:
          ImageBean imageBean = new ImageBean();
          imageBean.setSourceBinding(new SelectKey(colIndex, 3));

          imageBean.setAttributeValue(
            UIConstants.HEIGHT_ATTR,
            new DataBoundValue(new SelectKey(colIndex, 5))
          );

          imageBean.setAttributeValue(
            UIConstants.WIDTH_ATTR,
            new DataBoundValue(new SelectKey(colIndex, 4))
          );

          imageBean.setAttributeValue(
            UIConstants.SHORT_DESC_ATTR,
            new DataBoundValue(new SelectKey(colIndex, 6))
          );

          if (dataSource.getColumnType(colIndex) == 102)
          {
            imageBean.setAttributeValue(
              UIConstants.DESTINATION_ATTR,
              new DataBoundValue(new SelectKey(colIndex, 1))
            );
            imageBean.setAttributeValue(
              UIConstants.ON_CLICK_ATTR,
              new DataBoundValue(new SelectKey(colIndex, 9))
            );
          }
          columnNode = imageBean;
          break;

        case 107:
          StyledTextBean styledTextBean = new StyledTextBean();
          styledTextBean.setTextBinding(new SelectKey(colIndex, 0));
          styledTextBean.setAttributeValue(
            UIConstants.STYLE_CLASS_ATTR,
            new DataBoundValue(new SelectKey(colIndex, 7))
          );
          styledTextBean.setAttributeValue(
            UIConstants.DESTINATION_ATTR,
            new DataBoundValue(new SelectKey(colIndex, 1))
          );
          columnNode = styledTextBean;
          break;

        case 103:
          // Multi-value columns need per-item metadata, so this cast requires a TableUIDataSource;
          // any other source raises ClassCastException here.
          columnNode = setupMultiValueColumn((TableUIDataSource) dataSource, colIndex);
          break;

        case 4:
          ChoiceBean choiceBean = new ChoiceBean();
          // Options follow the order of the enum values, and the row's field 0 selects one of
          // them. A null list is rejected with JspException; an empty list gives a choice with no
          // options.
          String[] enumValues = dataSource.getEnumValues(colIndex);
          if (enumValues == null)
            throw new JspException("" + dataSource.getClass().getName() +
              ".getEnumValues(" + colIndex + ") returned null");
          for (int i = 0; i < enumValues.length; i++)
          {
            choiceBean.addIndexedChild(new OptionBean(enumValues[i]));
          }
          choiceBean.setSelectedValueBinding(new SelectKey(colIndex, 0));
          columnNode = choiceBean;
          break;

        case 105:
          FormValueBean formValueBean = new FormValueBean();
          // The name comes only from a TableUIDataSource, where null is rejected; other sources
          // leave the bean without an explicit name, and the index-based name below is skipped for
          // this type in both cases.
          if (dataSource instanceof TableUIDataSource)
          {
            String name = ((TableUIDataSource) dataSource).getFormValueName(colIndex);
            if (name == null)
              throw new JspException("" + dataSource.getClass().getName() +
                ".getFormValueName() returned null");
            formValueBean.setName(name);
          }
          formValueBean.setValueBinding(new SelectKey(colIndex, 0));
          columnNode = formValueBean;
          break;

        case 3:
          CheckBoxBean checkBoxBean = new CheckBoxBean();
          checkBoxBean.setCheckedBinding(new SelectKey(colIndex, 0));
          columnNode = checkBoxBean;
          break;

        case 108:
          // Type 108 delegates rendering to the node found in field 10 of each row.
          UINodeProxyBean proxyBean = new UINodeProxyBean();
          proxyBean.setRealBeanBinding(new SelectKey(colIndex, 10));
          columnNode = proxyBean;
          break;

        default:
          TextInputBean textInputBean = new TextInputBean();
          textInputBean.setTextBinding(new SelectKey(colIndex, 0));
          // Any unlisted code gives a text input whose width is the column's maximum length.
          textInputBean.setColumns(dataSource.getMaximumLength(colIndex));
          columnNode = textInputBean;
       }

      // multi-value columns get no name or read-only binding; form values keep their own name
      if (dataSource.getColumnType(colIndex) != 103)
      {
        if (dataSource.getColumnType(colIndex) != 105)
        {
          // The name is the column index as text: column 2's control is named 2.
          columnNode.setAttributeValue(UIConstants.NAME_ATTR, "" + colIndex);
        }
        // Read-only is decided per row from field 2 of the cell, so one column can mix editable
        // and read-only cells.
        columnNode.setAttributeValue(
          UIConstants.READ_ONLY_ATTR,
          new DataBoundValue(new SelectKey(colIndex, 2))
        );
      }

      if (dataSource instanceof TableUIDataSource)
      {
        if (((TableUIDataSource) dataSource).isColumnHidden(colIndex))
        {
          columnNode.setAttributeValue(UIConstants.RENDERED_ATTR, new Boolean(false));
        }
      }

      table.addIndexedChild(columnNode);
    }
  }

  /**
   * Generate the table tree and render it.
   */

  public int doEndTag()
      throws JspException
  {
    // The name check must follow the nameProp lookup, since that lookup may be what supplies the
    // name.
    table = getTableBean();
    if (nameProp != null)
    {
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        throw new JspException("Can't find bean \"" + beanKey +
          "\" in request scope");
      Object name = Utils.readBeanProperty(bean, nameProp);
      if (name == null)
        throw new JspException("Property \"" + nameProp + "\" of " +
          bean.getClass().getName() + " is null");
      setName(name.toString());
    }

    if (getName() == null)
      throw new JspException("table name must be specified");

    if (width != null)
      table.setWidth(width);

    // A literal destination wins over destinationProp; with neither set, this method does not
    // touch the table's destination.
    if (destination != null)
    {
      table.setDestination(destination);
    }
    else if (destinationProp != null)
    {
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        throw new JspException("Can't find bean \"" + beanKey +
          "\" in request scope");
      Object dest = Utils.readBeanProperty(bean, destinationProp);
      if (dest == null)
        throw new JspException("Property \"" + destinationProp + "\" of " +
          bean.getClass().getName() + " is null");
      table.setDestination(dest.toString());
    }

    // get the data source, which can be a TwoDDataSource or a (DataObjectList tableData)

    Object dataSourceValue = getDataSource();
    // A null data source skips all data setup, but the tag still finishes through the superclass.
    if (dataSourceValue != null)
    {
      if (dataSourceValue instanceof TwoDDataSource)
      {
        TwoDDataSource dataSource = (TwoDDataSource) dataSourceValue;
        int rowCount = dataSource.getRowCount();
        int indexOfFirstVisibleRow = -1;

        if (blockSize != -1)
        {
          table.setBlockSize(blockSize);
        }

        // set the scroller values

        if (dataSource instanceof TableUIDataSource)
        {
          TableUIDataSource uiDataSource = (TableUIDataSource) dataSource;
          // -1 from the source means no scroll position. Otherwise the table value is one-based:
          // first visible row 20 of 57 rows gives value 21 and max value 57.
          indexOfFirstVisibleRow = uiDataSource.getIndexOfFirstVisibleRow();

          if (indexOfFirstVisibleRow != -1)
          {
            table.setValue(indexOfFirstVisibleRow + 1);
            table.setMaxValue(rowCount);
          }
        }

        // Without a scroll position, the proxy starts at row 0.
        if (indexOfFirstVisibleRow == -1)
          indexOfFirstVisibleRow = 0;

        // Columns, header and formats are all derived from the same source here; the
        // DataObjectList branch below skips all three.
        setupColumns(table, dataSource);
        setColumnHeader(table, dataSource);
        setFormats(table, dataSource);

        // With no block size every row forms one block, so 57 rows and blockSize -1 give a block
        // of 57.
        int tempBlockSize = (blockSize == -1) ? rowCount : blockSize;
        DataObjectList tableData = new TableDataProxy(rowCount, tempBlockSize, indexOfFirstVisibleRow, dataSource);
        table.setTableData(tableData);
      }
      else if (dataSourceValue instanceof DataObjectList)
      {
        table.setTableData((DataObjectList) dataSourceValue);
      }
      else
      {
        throw new JspException("dataSource must be an instance of " +
          "TwoDDataSource or TableUIDataSource");
      }
    }

    return super.doEndTag();
  }

  /**
   * Both overloads store the selection on the table bean supplied by the superclass.
   */
  public void addSelection(SingleSelectionBean selection)
  {
    getTableBean().setTableSelection(selection);
  }

  public void addSelection(MultipleSelectionBean selection)
  {
    getTableBean().setTableSelection(selection);
  }


  // setters

  public void setBeanKey(String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setDataSourceKey(String dataSourceKey)
  {
    this.dataSourceKey = dataSourceKey;
  }

  public void setDataSourceProp(String dataSourceProp)
  {
    this.dataSourceProp = dataSourceProp;
  }

  public void setDestination(String destination)
  {
    this.destination = destination;
  }

  public void setNameProp(String nameProp)
  {
    this.nameProp = nameProp;
  }

  public void setDestinationProp(String destinationProp)
  {
    this.destinationProp = destinationProp;
  }

  public void setBlockSize(String blockSizeStr)
  {
    // Integer.parseInt throws NumberFormatException for a non-numeric attribute, and a value of -1
    // cannot be told apart from unset.
    this.blockSize = Integer.parseInt(blockSizeStr);
  }

  public void setTableBeanKey(String tableBeanKey)
  {
    this.tableBeanKey = tableBeanKey;
  }
}

package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.LovFieldBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class TableBean extends oracle.cabo.ui.beans.table.TableBean
{
  HttpServletRequest request;

  public TableBean()
  {
    super();
  }

  public void setRequest(HttpServletRequest request)
  {
    this.request = request;
  }

  /**
    * Set up a CABO UINode for the contents of a cell in a column that contains
    * multiple values (hence the term "MultiValue" in the name of this method).
    * This will be a FlowLayoutBean or a StackLayoutBean, holding one child
    * per item of the column.
    *
    * @param dataSource The data source that is backing this table.
    * This is used to obtain the property settings for the MultiValue layout,
    * such as the layout, spacing and the type of each item.
    *
    * @param colIndex The column index of the MultiValue content in question, according
    * to the data source
    *
    * @return A FlowLayoutBean or StackLayoutBean that contains all of the elements needed
    * to display a MultiValue cell
    */
  protected MutableUINode setupMultiValueColumn(TableUIDataSource dataSource,
                                                int colIndex)
  {
    String[] columnNames = dataSource.getColumnNames();
    int spacing = dataSource.getItemSpacing(colIndex);
    BaseMutableUINode container;
    // 501 selects a stacked layout, anything else a flow layout
    if (dataSource.getItemLayout(colIndex) == 501)
    {
      StackLayoutBean stackLayoutBean = new StackLayoutBean();
      if (spacing > 0)
      {
        stackLayoutBean.setSeparator(new SpacerBean(0,spacing));
      }
      container = stackLayoutBean;
    }
    else
    {
      FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
      if (spacing > 0)
      {
        flowLayoutBean.setSeparator(new SpacerBean(spacing,0));
      }
      container = flowLayoutBean;
    }
    // Walk through the items and create them all, indexed, into the container.
    // The type we create depends on the type of the item.
    int itemCount = dataSource.getItemCount(colIndex);
    for (int itemIndex = 0;
         itemIndex < itemCount;
         itemIndex++)
    {
      MutableUINode item;
      int itemType = dataSource.getItemType(colIndex,itemIndex);
      switch (itemType)
      {
      case 100:
        {
          LinkBean linkBean = new LinkBean();
          // Every SelectKey uses the same property slots: 0 is text, 1 is destination, 2 is
          // read-only, 3 is image source, 4 is width, 5 is height, 6 is short description, 7 is
          // style class, 9 is onclick, 10 is the real bean and 11 is inline style.
          linkBean.setTextBinding(new SelectKey(colIndex,itemIndex,0));
          linkBean.setDestinationBinding(new SelectKey(colIndex,itemIndex,1));
          item = linkBean;
          break;
        }
      case 101:
      case 102:
        {
          // It's legitimate for an image not to have destination.  So add the attribute only if needed.
          ImageBean imageBean = new ImageBean();
          imageBean.setSourceBinding(new SelectKey(colIndex,itemIndex,3));
          imageBean.setAttributeValue(UIConstants.HEIGHT_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,5)));
          imageBean.setAttributeValue(UIConstants.WIDTH_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,4)));
          // Only type 102 gets a destination. Type 101 renders the same image without one.
          if (itemType == 102)
          {
            imageBean.setAttributeValue(UIConstants.DESTINATION_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,1)));
           }
          item = imageBean;
          break;
        }
      case 104:
        {
          ButtonBean buttonBean = new ButtonBean();
          buttonBean.setTextBinding(new SelectKey(colIndex,itemIndex,0));
          buttonBean.setDestinationBinding(new SelectKey(colIndex,itemIndex,1));
          item = buttonBean;
          break;
        }
      case 106:
        {
          LovFieldBean lovFieldBean = new LovFieldBean();
          lovFieldBean.setTextBinding(new SelectKey(colIndex,itemIndex,0));
          lovFieldBean.setAttributeValue(UIConstants.DESTINATION_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,1)));
          lovFieldBean.setAttributeValue(UIConstants.ON_CLICK_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,9)));
          item = lovFieldBean;
          break;
        }
      case 107:
        {
          StyledTextBean styledTextBean = new StyledTextBean();
          styledTextBean.setTextBinding(new SelectKey(colIndex,itemIndex,0));
          styledTextBean.setAttributeValue(UIConstants.STYLE_CLASS_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,7)));
          styledTextBean.setAttributeValue(UIConstants.DESTINATION_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,1)));
          item = styledTextBean;
          break;
        }
      case 108:
        {
          UINodeProxyBean uINodeProxyBean = new UINodeProxyBean();
          uINodeProxyBean.setRealBeanBinding(new SelectKey(colIndex,itemIndex,10));
          item = uINodeProxyBean;
          break;
        }
      case 109:
        {
          RawTextBean rawTextBean = new RawTextBean();
          rawTextBean.setAttributeValue(UIConstants.TEXT_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,0)));
          item = rawTextBean;
          break;
        }
      default:
        {
          TextInputBean textInputBean = new TextInputBean();
          // Plain text items in a multi-value cell are read-only
          textInputBean.setAttributeValue(UIConstants.READ_ONLY_ATTR,new Boolean(true));
          textInputBean.setTextBinding(new SelectKey(colIndex,itemIndex,0));
          item = textInputBean;
          break;
        }
      }
      // Every item gets a short description, defaulting to the column name
      item.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                            new DefaultingBoundValue(new DataBoundValue(new SelectKey(colIndex,itemIndex,6)),
                                                     columnNames == null ?
                                                        null :
                                                        columnNames[colIndex]));

      // Apply the inline style to the items of multi-value cells
      if (dataSource instanceof TableUIDataSource)
      {
        item.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,new DataBoundValue(new SelectKey(colIndex,itemIndex,11)));
      }

      // Items of types 100, 102 and 107 in a visible column are wrapped in a LicenseCheckBean
      // before they are added. Items of a hidden column are added directly.
      if ((itemType == 102) ||
          (itemType == 107)  ||
          (itemType == 100))
      {
        // Linked items of a visible column are wrapped in a license check
        if (dataSource.isColumnHidden(colIndex))
        {
          container.addIndexedChild(item);
        }
        else
        {
          LicenseCheckBean lc = new LicenseCheckBean();
          lc.addIndexedChild((UINode)item);
          container.addIndexedChild(lc);
        }
      }
      else
      {
        container.addIndexedChild(item);
      }
    }

    return container;
  }

  /**
   * Iterate over the data source to create the columns of information.
   */
  protected void setupColumns(TwoDDataSource dataSource,RenderingContext context)
  {
    int columnCount = dataSource.getColumnCount();
    String[] columnNames = dataSource.getColumnNames();
    for (int i = 0;
         i < columnCount;
         i++)
    {
      MutableUINode column;

      // The bean created depends on the column type
      switch (dataSource.getColumnType(i))
      {
      case 100:
        {
          LinkBean linkBean = new LinkBean();
          linkBean.setTextBinding(new SelectKey(i,0));
          linkBean.setDestinationBinding(new SelectKey(i,1));
          column = linkBean;
          break;
        }
      case 104:
        {
          ButtonBean buttonBean = new ButtonBean();
          buttonBean.setTextBinding(new SelectKey(i,0));
          buttonBean.setDestinationBinding(new SelectKey(i,1));
          column = buttonBean;
          break;
        }
      case 101:
      case 102:
        {
          ImageBean imageBean = new ImageBean();
          imageBean.setSourceBinding(new SelectKey(i,3));
          imageBean.setAttributeValue(UIConstants.HEIGHT_ATTR,new DataBoundValue(new SelectKey(i,5)));
          imageBean.setAttributeValue(UIConstants.WIDTH_ATTR,new DataBoundValue(new SelectKey(i,4)));
          if (dataSource.getColumnType(i) == 102)
          {
            imageBean.setAttributeValue(UIConstants.DESTINATION_ATTR,new DataBoundValue(new SelectKey(i,1)));
           }
          column = imageBean;
          break;
        }
      case 103:
        {
          // Column type 103 is built as a nested multi-value container, and the cast means such
          // columns require a TableUIDataSource; any other source throws ClassCastException here.
          column = setupMultiValueColumn((TableUIDataSource)dataSource,i);
          break;
        }
      case 109:
        {
          RawTextBean rawTextBean = new RawTextBean();
          rawTextBean.setAttributeValue(UIConstants.TEXT_ATTR,new DataBoundValue(new SelectKey(i,0)));
          column = rawTextBean;
          break;
        }
      case 108:
        {
          UINodeProxyBean uINodeProxyBean = new UINodeProxyBean();
          uINodeProxyBean.setRealBeanBinding(new SelectKey(i,10));
          column = uINodeProxyBean;
          break;
        }
      case 107:
        {
          StyledTextBean styledTextBean = new StyledTextBean();
          styledTextBean.setTextBinding(new SelectKey(i,0));
          styledTextBean.setAttributeValue(UIConstants.STYLE_CLASS_ATTR,new DataBoundValue(new SelectKey(i,7)));
          styledTextBean.setAttributeValue(UIConstants.DESTINATION_ATTR,new DataBoundValue(new SelectKey(i,1)));
          column = styledTextBean;
          break;
        }
      case 106:
        {
          LovFieldBean lovFieldBean = new LovFieldBean();
          lovFieldBean.setTextBinding(new SelectKey(i,0));
          lovFieldBean.setAttributeValue(UIConstants.DESTINATION_ATTR,new DataBoundValue(new SelectKey(i,1)));
          lovFieldBean.setAttributeValue(UIConstants.ON_CLICK_ATTR,new DataBoundValue(new SelectKey(i,9)));
          int colLength = dataSource.getMaximumLength(i);
          // For example, a maximum length of 40 sets 40 columns, while a maximum length of 10
          // leaves the bean's default width.
          if(colLength > 15){ // only widen the field beyond 15 columns
             lovFieldBean.setColumns(colLength);
          }
          column = lovFieldBean;
          break;
        }
      case 3:
        {
          CheckBoxBean checkBoxBean = new CheckBoxBean();
          checkBoxBean.setCheckedBinding(new SelectKey(i,0));
          column = checkBoxBean;
          break;
        }
      case 4:
        {
          oracle.cabo.ui.beans.form.ChoiceBean choice = new oracle.cabo.ui.beans.form.ChoiceBean();
          String[] enumValues = dataSource.getEnumValues(i);
          // A choice column cannot be built without its options, so a null list stops rendering
          // with the data source class and column index in the message.
          if (enumValues == null)
          {
            throw new RuntimeException(""+dataSource.getClass().getName()+".getEnumValues("+i+") returned null");
          }
          for (int j = 0; j < enumValues.length; j++)
          {
            choice.addIndexedChild(new oracle.cabo.ui.beans.form.OptionBean(enumValues[j]));
          }
          choice.setSelectedValueBinding(new SelectKey(i,0));
          column = choice;
          break;
        }
       case 105:
        {
          FormValueBean formValueBean = new FormValueBean();
          if (dataSource instanceof TableUIDataSource)
          {
            String name = ((TableUIDataSource)dataSource).getFormValueName(i);
            // A TableUIDataSource must name every form value column. For other sources, the bean
            // is left without a name.
            if (name == null)
            {
              throw new RuntimeException(""+dataSource.getClass().getName()+".getFormValueName() returned null");
            }
            formValueBean.setName(name);
          }
          formValueBean.setValueBinding(new SelectKey(i,0));
          column = formValueBean;
          break;
        }
      default:
        {
          TextInputBean textInputBean = new TextInputBean();
          textInputBean.setTextBinding(new SelectKey(i,0));
          // Default text columns are sized to the data source's maximum length for that column.
          textInputBean.setColumns(dataSource.getMaximumLength(i));
          column = textInputBean;
          break;
        }
      }
      // Multi-value containers (type 103) get neither a name nor a read-only binding, since their
      // items are bound individually. Form values (type 105) keep the name given by
      // getFormValueName instead of the index.
      if (dataSource.getColumnType(i) != 103)
      {
        if (dataSource.getColumnType(i) != 105)
        {
          // The column name is the column index as a string, for example "3" for the fourth
          // column.
          column.setAttributeValue(UIConstants.NAME_ATTR,i+"");
        }
        column.setAttributeValue(UIConstants.READ_ONLY_ATTR,new DataBoundValue(new SelectKey(i,2)));
      }
      // Hide the column if requested and apply its inline style
      if (dataSource instanceof TableUIDataSource)
      {
        if (((TableUIDataSource)dataSource).isColumnHidden(i))
        {
          column.setAttributeValue(UIConstants.RENDERED_ATTR,new Boolean(false));
        }
        column.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,new DataBoundValue(new SelectKey(i,11)));
      }
      // The short description is only set when the column does not already resolve one, so a value
      // set earlier on the bean is kept.
      if (column.getAttributeValue(context,UIConstants.SHORT_DESC_ATTR) == null)
      {
        column.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                new DefaultingBoundValue(new DataBoundValue(new SelectKey(i,6)),
                                                         columnNames == null ?
                                                            null :
                                                            columnNames[i]));
      }

      // Linked columns that are visible are wrapped in a license check
      int colType = dataSource.getColumnType(i);
      if ((colType == 102) ||
          (colType == 107)  ||
          (colType == 100))
      {
        // Reaching this check for types 100, 102 or 107 also requires a TableUIDataSource, because
        // the cast is not guarded by an instanceof test.
        if (((TableUIDataSource)dataSource).isColumnHidden(i))
        {
          addIndexedChild(column);
        }
        else
        {
         LicenseCheckBean lc = new LicenseCheckBean();
         lc.addIndexedChild((UINode)column);
         addIndexedChild(lc);
        }
      }      
      else
      {
        addIndexedChild(column);
      }
     
    }
  }

  /**
   * Construct an array of specified styles for the columns of the data source.
   * We try to check the alignment first and then use the datatype whenever
   * the alignment is not specifically set.
   */
  protected DataObject[] constructColumnFormats(TwoDDataSource dataSource)
  {
    int columnCount = dataSource.getColumnCount();
    DataObject[] formatArray = new DataObject[columnCount];
    for (int i = 0; i < columnCount; ++i)
    {
      // check alignment and set to a default that will cause the 
      // column type check to be executed
      int alignment;
      // The assignment always enters the default branch with alignment 200. Unless a
      // TableUIDataSource replaces that value with 201, 202 or 203, the inner switch falls through
      // to choosing a format by column type.
      switch (alignment = 200)
      {
        default:
          // Only a TableUIDataSource can supply an explicit alignment. Other sources always get a
          // format by column type: 0 and the default give text, 1 and 103 give number, and 3 and
          // 101 give icon button.
          if (dataSource instanceof TableUIDataSource)
          {
            // Use the alignment given by the data source
            alignment = ((TableUIDataSource)dataSource).getColumnAlignment(i);
          }

          // Fall back to the column type if no known alignment is set.
          switch (alignment)
          {
            case 201:
              formatArray[i] = TableStyle.getTextFormat();
              break;
            case 202:
              formatArray[i] = TableStyle.getNumberFormat();
              break;
            case 203:
              formatArray[i] = TableStyle.getIconButtonFormat();
              break;
            default:
              switch (dataSource.getColumnType(i))
              {
                case 0:
                  formatArray[i] = TableStyle.getTextFormat();
                  break;
                case 1:
                  formatArray[i] = TableStyle.getNumberFormat();
                  break;
                case 3:
                case 101:
                  formatArray[i] = TableStyle.getIconButtonFormat();
                  break;
                case 103:
                  formatArray[i] = TableStyle.getNumberFormat();
                  break;
                default:
                  formatArray[i] = TableStyle.getTextFormat();
                  break;
              }
          }
          break;
      }
    }
    return formatArray;
  }

  /**
   * The CABO ArrayDataSet is used to set column formats. And we employ
   * TableStyle to make the tables look well formed.
   */
  protected void setFormats(TwoDDataSource dataSource,
                            boolean defaultFormattingAllowed)
  {
    // Use CABO table styling features to custom-format our table
    TableStyle grid = TableStyle.getShowGridFormat();
    TableStyle rowBand =TableStyle.getRowBandingFormat();
    // Set up the column formats
    DataObject formatArray[] = constructColumnFormats(dataSource);
    // The array holds one format per column in column order, so index i must match column i from
    // setupColumns.
    ArrayDataSet allColumnFormatSet = new ArrayDataSet(formatArray);
    // Apply formatting
    setColumnFormats(allColumnFormatSet);

    // Column formats are always applied, while grid and row banding are skipped when default
    // formatting is turned off.
    if (defaultFormattingAllowed)
    {
      setRowFormats(grid);
      setTableFormat(rowBand);
    }
  }

  /**
   * Extract the column names from the source and set
   * it as header of the table.
   */
  protected void setColumnHeader(TwoDDataSource dataSource,
                                 boolean isMobile)
  {
    String[] columnNames = dataSource.getColumnNames();
    // When column names are not provided, no need to display one
    if (columnNames == null)
    {
      return;
    }
    int columnCount = dataSource.getColumnCount();
    // style header depending on type (regular vs mobile)

    // Create the template for the column headers. Mobile clients do not
    // want sortable lables
    if( isMobile  )
    {
       StyledTextBean myText = new StyledTextBean();
       myText.setTextBinding("mytext");
       setColumnHeaderStamp(myText);
    } else {
       // The sortable header reads its sort state, label and column index from the "mysort",
       // "mytext" and "myvalue" keys that are filled in per column below.
       SortableHeaderBean myHeader = new SortableHeaderBean();
    
       myHeader.setSortableBinding("mysort");
       myHeader.setTextBinding("mytext");
       myHeader.setValueBinding("myvalue");
    
       setColumnHeaderStamp(myHeader);
    }


    // Create and populate the dictionary data for each column header
    // based on the column sorting status
    DictionaryData dictData[] = new DictionaryData[columnCount];

    for (int i = 0; i < columnCount; i++)
    {
      dictData[i] = new DictionaryData();
      String sortingStatus;

      // Sorting codes 0 to 3 map to no, yes, ascending and descending, and any other value is
      // treated as not sortable.
      switch (dataSource.getColumnSortingStatus(i))
      {
        case 0:
          sortingStatus = "no";
          break;
        case 1:
          sortingStatus = "yes";
          break;
        case 2:
          sortingStatus = "ascending";
          break;
        case 3:
          sortingStatus = "descending";
          break;
        default:
          sortingStatus = "no";
          break;
      }

      dictData[i].put("mysort", sortingStatus);
      // This assumes the names array has at least getColumnCount() entries.
      dictData[i].put("mytext", columnNames[i]);

      // The column index has to be wrapped into an object, as
      // DataObject only supports the list of objects type.
      dictData[i].put("myvalue", new Integer(i));
    }
    setColumnHeaderData(new ArrayDataSet(dictData));
  }

  /**
    * Get an attribute value from this component, resolving a BoundValue,
    * if necessary.
    *
    * @param tableAttr Attribute key to retrieve the value for
    * @return Attribute value resolved with the stored BoundValue, or the stored
    * value unmodified if it is not a BoundValue
    */
  protected Object _getAttributeValue(RenderingContext context,AttributeKey tableAttr)
  {
    Object valueObj = getAttributeValue(tableAttr);
    if (valueObj instanceof BoundValue)
    {
      valueObj = ((BoundValue)valueObj).getValue(context);
    }
    return valueObj;
  }

  /**
    * Get the blocksize attribute of this table.
    *
    * @return the blocksize, or -1 to indicate that the blocksize is the number
    * of rows in the table, i.e. the total number of rows get displayed without
    * truncation
    */
  protected int _getBlockSize(RenderingContext context)
  {
    // A missing attribute, a bound value that resolves to null, or text that cannot be parsed all
    // return -1. For example, "25" gives 25 and "abc" gives -1.
    Object blockSizeObj = getAttributeValue(UIConstants.BLOCK_SIZE_ATTR);
    if (blockSizeObj == null)
    {
      return -1;
    }
    String blockSizeStr = null;
    if (blockSizeObj instanceof BoundValue)
    {
      Object  v = ((BoundValue)blockSizeObj).getValue(context);
        if (v != null)
        {
            blockSizeStr = v.toString();
        }
    }
    else
    {
      blockSizeStr = blockSizeObj.toString();
    }
    if (blockSizeStr == null)
    {
      return -1;
    }
    int blockSize = -1;
    try
    {
      blockSize = Integer.parseInt(blockSizeStr);
    }
    catch (NumberFormatException e)
    {
      // This is ok, it just means that it isn't in the form that can be parsed as a number
    }
    return blockSize;
  }

  /**
   * From the data source used for this table, which is an instance
   * of TwoDDataSource, we extract data and structure to populate the table.
   */
  protected void applyAttributes(RenderingContext context,boolean isMobile,boolean defaultFormattingAllowed)
  {
    Object ds = _getAttributeValue(context,Constants.DATASRC_ATTR);
    if (ds == null)
    {
      return; // nothing to do without a data source
    }
    // check for cases where table bean is being used with other data sources, directly
    if (ds instanceof TwoDDataSource)
    {
      TwoDDataSource dataSource = (TwoDDataSource)ds;
      int rowCount = dataSource.getRowCount();
      int iterationStartIndex = -1;
      String showAll = "no";
      if (dataSource instanceof TableUIDataSource)
      {
        TableUIDataSource uiDataSource = (TableUIDataSource)dataSource;
        iterationStartIndex = uiDataSource.getIndexOfFirstVisibleRow();
        // The table's value is 1-based: a first visible row index of 20 is shown as 21 out of
        // rowCount.
        if (iterationStartIndex != -1)
        {
          setValue(iterationStartIndex + 1);
          setMaxValue(rowCount);
        }
        showAll = uiDataSource.getShowAll();       
      }
      // Without a first visible row, start at the first row
      if (iterationStartIndex == -1)
      {
        iterationStartIndex = 0;
      }
      // Columns are built before the header and formats, and all three read the same column count
      // from the source.
      setupColumns(dataSource,context);
      setColumnHeader(dataSource,isMobile);
      setFormats(dataSource,defaultFormattingAllowed);
      // Extract the copy_params string for our table
      String copyParams = null;
      Object tableCopyParamsObj = _getAttributeValue(context,Constants.COPY_PARAMS_ATTR);
      if (tableCopyParamsObj != null)
      {
        copyParams = tableCopyParamsObj.toString();
      }
      int blockSize = _getBlockSize(context);
      int tblBlockSize;
      // For example, with 120 rows and no usable block size, all 120 rows form one block.
      if (blockSize == -1)
      {
        // Convention is that a blockSize of -1 means that it
        // should be set equal to the number of rows
        tblBlockSize = rowCount;
      }
      else
      {
        tblBlockSize = blockSize;
      }

      DataObjectList tableData = new TableDataProxy(rowCount, tblBlockSize, iterationStartIndex, dataSource,
                                                    copyParams, request, showAll);

      setTableData(tableData);
    }
    else
    {
      // other cases where the data source is directly an instance of DataObjectList
      if (ds instanceof DataObjectList)
      {
        setTableData((DataObjectList) ds);
      }
      else
      {
        // Any other non-null data source type stops rendering.
        throw new RuntimeException("dataSource must be an instance of TwoDDataSource or TableUIDataSource");
      }
    }
  }

  /**
    * Determine from the value of a table attribute whether or not this
    * platform is mobile
    *
    * @return true if the platform is mobile, false if not (or if the attribute value is null)
    */
  protected boolean isMobile(RenderingContext context)
  {
    Object isMobileObj = _getAttributeValue(context,Constants.IS_MOBILE_ATTR);
    // Only a value whose string form is exactly "true" counts. "TRUE" or "yes" mean not mobile.
    if ((isMobileObj != null) &&
          isMobileObj.toString().equals("true"))
    {
      return true;
    }
    else
    {
      return false;
    }
  }


  /**
   * Determine from the value of a table attribute whether or not this
   * table should have the default styles
   *
   * @return false if the table does not do default formatting. True (or if the attribute value is null)
   */
  protected boolean defaultFormattingAllowed(RenderingContext context)
  {
    Object noDefaultFormattingObj = _getAttributeValue(context, Constants.NO_DEFAULT_FORMATTING_ATTR);
    // Default formatting is turned off only by a value whose string form is exactly "true".
    if ((noDefaultFormattingObj != null) &&
          noDefaultFormattingObj.toString().equals("true"))
    {
      return false;
    }
    else
    {
      return true;
    }
  }
  
  /**
   * Apply the data source attributes, then render the table.
   */
  @Override
  public void render(RenderingContext context,
                     UINode        component) throws IOException
  {
    // Columns, headers, formats and table data must be in place before the superclass renders,
    // which is why attributes are applied first.
    applyAttributes(context, isMobile(context), defaultFormattingAllowed(context));
    super.render(context, component);
  }

}

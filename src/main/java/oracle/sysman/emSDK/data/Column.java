package oracle.sysman.emSDK.data;

import java.text.DateFormat;
import java.util.Comparator;

/**
 * The settings of one column of a TableUIDataSourceImpl.
 */
class Column
{
  int type;
  String name;
  Comparator comparator;
  /** 0 not sortable, 1 not sorted, 2 ascending, 3 descending */
  int sortingStatus = 0;
  int maximumLength;
  DateFormat dateFormat;
  String[] enumValues;
  int alignment;
  String formValueName;
  boolean hidden = false;
  int itemCount = 0;
  int layout;
  int itemSpacing;
  int[] itemTypes;
}

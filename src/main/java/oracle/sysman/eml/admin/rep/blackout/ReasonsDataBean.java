/*
 * Plain mutable holder for a confirmation message with its type, a show flag and a required flag,
 * a selected index, four paging numbers (block size, current value, max and min) and the column
 * and row lists of a table. Every getter returns exactly what the constructor or the last setter
 * stored, and nothing is checked or derived, so keeping value between minValue and maxValue is up
 * to the caller.
 */
package oracle.sysman.eml.admin.rep.blackout;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Holds the confirmation message state and the paged table data for the reasons list.
 *
 */
 public class ReasonsDataBean  {
  
  private String    confirmMessage;
  private String    messageType;
  private boolean   showConfirmMessage;
  private boolean   reasonRequired;
  private int       selectedIndex;
  private int       blockSize;
  private int       value;
  private int       maxValue;
  private int       minValue;
  private DataObjectList column;
  private GenDataObjectList row;

  /**
   * Leaves every int at 0, both booleans false, and the message strings and both lists null until
   * setters run.
   */
  public ReasonsDataBean(){

  }

  /**
   * Fills only the paging numbers and the two lists; confirmMessage, messageType, both flags and
   * selectedIndex keep their defaults of null, false and 0. The lists are stored by reference, so
   * later changes to them show through getColumn and getRow.
   */
  public ReasonsDataBean(final int blockSize , final int value , final int maxValue , final int minValue , final DataObjectList column , final GenDataObjectList row) {
    super();
    this.blockSize = blockSize;
    this.value = value;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.column = column;
    this.row = row;
  }

  public String getConfirmMessage() {
    return confirmMessage;
  }

  public void setConfirmMessage(String confirmMessage) {
    this.confirmMessage = confirmMessage;
  }

  public String getMessageType() {
    return messageType;
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  public boolean isShowConfirmMessage() {
    return showConfirmMessage;
  }

  public void setShowConfirmMessage(boolean showConfirmMessage) {
    this.showConfirmMessage = showConfirmMessage;
  }

  public boolean isReasonRequired() {
    return reasonRequired;
  }

  public void setReasonRequired(boolean reasonRequired) {
    this.reasonRequired = reasonRequired;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public int getBlockSize() {
    return blockSize;
  }

  public void setBlockSize( int blockSize ) {
    this.blockSize = blockSize;
  }

  public int getValue() {
    return value;
  }

  public void setValue( int value) {
    this.value = value;
  }

  public int getMaxValue() {
    return maxValue;
  }

  public void setMaxValue( int maxValue) {
    this.maxValue = maxValue;
  }

  public int getMinValue() {
    return minValue;
  }

  public void setMinValue( int minValue) {
    this.minValue = minValue;
  }
  
  public DataObjectList getColumn() {
    return column;
  }

  public void setColumn( DataObjectList column) {
    this.column = column;
  }
  
  public GenDataObjectList getRow() {
    return row;
  }

  public void setRow(GenDataObjectList row) {
    this.row = row;
  }

 }

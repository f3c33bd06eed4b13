package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * The repeat part of a Schedule: an interval, or days of the week or month.
 */
public interface Scheduleable extends XmlPrintable
{
  /**
   * The schedule type: 0 interval, 1 week, 2 month.
   */
  public int getScheduleType();
}

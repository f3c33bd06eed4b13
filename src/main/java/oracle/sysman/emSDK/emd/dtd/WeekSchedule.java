package oracle.sysman.emSDK.emd.dtd;

/**
 * Runs on days of the week: 1 Sunday to 7 Saturday (array index 0 to 6).
 */
public class WeekSchedule extends DaySchedule
{
  public static final String TAGNAME = "WeekSchedule";

  public WeekSchedule()
  {
    super(7);
  }

  protected String getTagName()
  {
    return TAGNAME;
  }

  public int getScheduleType()
  {
    return 1;
  }

  protected int index(int day)
  {
    return day - 1;
  }

  protected int day(int index)
  {
    return index + 1;
  }
}

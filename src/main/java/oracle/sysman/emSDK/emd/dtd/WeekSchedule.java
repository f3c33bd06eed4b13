package oracle.sysman.emSDK.emd.dtd;

import java.util.Arrays;
import java.util.List;

/**
 * Runs on days of the week: 1 Sunday to 7 Saturday (array index 0 to 6), named SUN to SAT in the day list
 * (a day number there is taken too).
 */
public class WeekSchedule extends DaySchedule
{
  public static final String TAGNAME = "WeekSchedule";

  private static final List<String> NAMES = Arrays.asList("SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT");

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

  protected int parseDay(String name)
  {
    int i = NAMES.indexOf(name);
    return (i < 0) ? super.parseDay(name) : i + 1;
  }

  protected String dayName(int day)
  {
    return NAMES.get(day - 1);
  }
}

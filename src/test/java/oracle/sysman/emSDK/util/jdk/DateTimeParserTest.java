package oracle.sysman.emSDK.util.jdk;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * DateTimeParser: an agent's time stamp may leave out the seconds and the minutes.
 */
public class DateTimeParserTest
{
  @Test
  public void aTimeStampWithTheHourOnlyIsRead() throws Exception
  {
    assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 14:00:00"),
                 DateTimeParser.parseDateTime("2024-03-05 14"));
  }
}

/*
 * Declares a schedule. Start and end times are strings; frequency code, interval, execution hours
 * and execution minutes are BigInteger; Month and Day are lists.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.math.BigInteger;
import java.util.List;

public interface ScheduleT {
   void setEndTime(String value);
   String getEndTime();

   void setFrequencyCode(BigInteger value);
   BigInteger getFrequencyCode();

   void setExecutionMinutes(BigInteger value);
   BigInteger getExecutionMinutes();

   void setStartTime(String value);
   String getStartTime();

   void setInterval(BigInteger value);
   BigInteger getInterval();

   void setExecutionHours(BigInteger value);
   BigInteger getExecutionHours();

   List getMonth();

   List getDay();
}

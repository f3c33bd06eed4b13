package oracle.sysman.eml.ecm.patch.critical.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Compares the digits found in a key's String value as integers. A value with no digits, or null,
 * sorts before those with digits; two such values are compared as case-insensitive strings.
 */
public class StrippedStringIntegerComparator
   implements Comparator, Serializable
{
      private String keyName = "";

      public StrippedStringIntegerComparator(String name)
      {
         if (name != null)
            keyName = name;
      }

      public int compare(Object o1, Object o2)
      {
         DataObject obj1 = (DataObject) o1;
         DataObject obj2 = (DataObject) o2;

         String value1 = (String) obj1.selectValue(null, keyName);
         String value2 = (String) obj2.selectValue(null, keyName);

         Integer intValue1 = null;
         Integer intValue2 = null;

         // An empty digit string or a null value throws here and leaves that value's Integer null.
         // Such values sort before every value with digits, and among themselves as strings.
         try
         {
            intValue1 = new Integer(_getIntegerString(value1));
         } catch (Exception e)
         {
         }
         try
         {
            intValue2 = new Integer(_getIntegerString(value2));
         } catch (Exception e)
         {
         }
         if (intValue1 == null && intValue2 == null)
            return _compareStrings(value1, value2);


         return _compareIntegers(intValue1, intValue2);
      }


      private int _compareStrings(String s1, String s2)
      {
         if (s1 == null && s2 == null) return 0;
         if (s1 == null && s2 != null) return -1;
         if (s1 != null && s2 == null) return 1;

         return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
      }

      private int _compareIntegers(Integer i1, Integer i2)
      {
         if (i1 != null && i2 != null)
         {
            // Subtraction can overflow when the values are far apart.
            return i1.intValue() - i2.intValue();
         }

         if (i1 == null && i2 == null)
         {
            return 0;
         }

         // First item is null
         if (i1 == null) return -1;
            return 1;
      }

      // Keeps only the digits of the given string
      private String _getIntegerString(String alphanumericString)
      {
         char[] strChars = new char[alphanumericString.length()];
         char[] intChars = new char[alphanumericString.length()];
         alphanumericString.getChars(0, alphanumericString.length(), strChars, 0);

         int intSize = 0;
         for (int i = 0; i < strChars.length; i++)
         {
            char c = strChars[i];
            if (Character.isDigit(c))
            {
               intChars[intSize] = c;
               intSize++;
            }
         }

         return String.copyValueOf(intChars, 0, intSize);

      }
   }

/*
 * Enumerates every subset of a fixed size drawn from an array, keeping the array's order inside
 * each subset and producing subsets in lexicographic order of their index positions. Each slot of
 * the subset owns a Pointer holding an index into the array. next copies the pointed-to elements
 * out and then advances the last pointer, which carries into earlier pointers like an odometer.
 * The shared _subSetAvailable flag turns false only when the first pointer cannot advance, so
 * callers alternate hasNext and next.
 */
package oracle.sysman.eml.ecm.patch.critical.util;

import java.util.ArrayList;
import java.util.Collection;

public class OrderedSubSetGenerator
{
   private Object [] _setOfOrderedObjects;
   private int _setSize;
   private int _subSetSize;
   private boolean _subSetAvailable;

   // Array of Pointers that hold the location of the objects in the ordered array
   private Pointer [] _pointers;

   /**
    * Pointer i starts at index i, so the first subset is the first subSetSize elements of the
    * array.
    */
   public OrderedSubSetGenerator(Object [] setOfOrderedObjects, int subSetSize)
   {
      _setOfOrderedObjects = setOfOrderedObjects;
      _setSize = _setOfOrderedObjects.length;
      _subSetSize = subSetSize;
      _subSetAvailable = true;

      _pointers = new Pointer[_subSetSize];

      for (int i = 0; i < _subSetSize; i++)
      {
         Pointer pointer = new Pointer(i, i);
         _pointers[i] = pointer;
      }
   }

   public boolean hasNext()
   {
      return _subSetAvailable;
   }

   /**
    * The caller's array needs at least _subSetSize slots. Elements are copied before advancing, so
    * the final subset is still returned by the call that clears hasNext.
    */
   public void next(Object [] orderedSubSet)
   {
      for (int i = 0; i < _subSetSize; i++)
      {
         Pointer pointer = _pointers[i];
         orderedSubSet[i] = _setOfOrderedObjects[pointer._location];
      }

      _increment();
   }

   /**
    * Builds a new list on each call, in the same order as the array overload fills its array.
    */
   public Collection next()
   {

      Object [] objs = new Object[_subSetSize];
      next(objs);
      ArrayList list = new ArrayList(_subSetSize);
      for (int i = 0; i < _subSetSize; i++)
         list.add(objs[i]);

      return list;
   }

   private void _increment()
   {
      Pointer lastPointer = _pointers[_subSetSize - 1];
      lastPointer.increment();
   }

   private class Pointer
   {
      final int _number;
      int _location;
      int _limitLocation;

      private Pointer(int number, int location)
      {
         _number = number;
         _location = location;
         // Pointer k may go no further than setSize - subSetSize + k, leaving room for the later
         // pointers. For example, with a set of 4 and subsets of 2, pointer 0 stops at 2 and
         // pointer 1 stops at 3.
         _limitLocation = _setSize - _subSetSize + _number;
      }

      // Advances this pointer; once it reaches its limit the previous pointer
      // is advanced and this one is reset to follow it
      private void increment()
      {
         if (_location < _limitLocation)
         {
            _location++;
         }
         else
         {
            // Set 4, subset 2: from (0,3) pointer 1 is at its limit, so pointer 0 moves to 1 and
            // pointer 1 resets to 2, giving (1,2). From (2,3) both pointers are at their limits,
            // so the flag clears after 6 subsets.
            int previousPointerNumber = _number - 1;

            if (previousPointerNumber < 0)
            {
               _subSetAvailable = false;
               return;
            }

            Pointer prevPointer = _pointers[previousPointerNumber];
            prevPointer.increment();
            // Resetting after the earlier pointer has moved keeps the indices strictly increasing.
            _location = prevPointer._location + 1;
         }
      }
   }

   /**
    * Demo that uses the first args[0] letters as the set and subsets of size args[1]. It prints
    * each subset comma-separated on its own line, then the number of subsets.
    */
   public static void main(String [] args)
   {
      int setLength = Integer.parseInt(args[0]);
      int subSetLength = Integer.parseInt(args[1]);
      int lastIndex = subSetLength - 1;

      String [] strings = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"};
      String [] set = new String[setLength];
      for (int i = 0; i < setLength; i++)
      {
         set[i] = strings[i];
      }

      OrderedSubSetGenerator generator = new OrderedSubSetGenerator(set, subSetLength);
      int subSetCount = 0;
      String [] subSets = new String[subSetLength];
      while (generator.hasNext())
      {
         subSetCount++;
         generator.next(subSets);
         for (int i = 0; i < subSetLength; i++)
         {
            if (i == lastIndex)
               System.out.println(subSets[i]);
            else
               System.out.print(subSets[i] + ",");

         }
      }

      System.out.println(subSetCount);
   }


}

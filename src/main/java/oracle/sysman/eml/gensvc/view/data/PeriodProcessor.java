package oracle.sysman.eml.gensvc.view.data;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Merges, gap-fills and combines lists of <tt>AvailState</tt> periods.
 */

public class PeriodProcessor
{

  private static final int       NOT_COVERED   = -999;

  /*---------------------------------------------------------------
  * private binarySearch(Timestamp, ArrayList, int, int)
  * 
  * * Determines the best place to insert a time period after a point
  * 
  * Parameters:
  *    point - The timestamp to search for
  *    array - The Array to search
  *    startIdx - starting element in the array to search
  *    endIdx  - ending element to search, should always have at least 2 elements in the array even if this is the same as startIdx          
  * 
  * Returns: Index of the period whose start matches or is closest to the specified value.
  *---------------------------------------------------------------*/
  
  private static int binarySearch(Timestamp point, ArrayList array, int startIdx, int endIdx)
  {
    // If indexes the same, just return
    if(startIdx >= endIdx)
    {
      // Also the result when the range shrinks to one element, so a single-element list returns 0
      // without reading a neighbour.
      return startIdx;
    }
    

    // Needs at least two elements between startIdx and endIdx, since median + 1 is read; with
    // startIdx 0 and endIdx 1 the median is 0 and index 1 is the neighbour.
    int median = (endIdx + startIdx) / 2;
    AvailState medianState = (AvailState) array.get(median);
    AvailState nextToMedian = (AvailState) array.get(median + 1);

    // If median occurs before the insertion point.  
    if(medianState.start.before(point))
    {
      // If next to median continues after insertion point then its ok to return.
      if(nextToMedian.start.after(point))
      {
        return median;
      }
           
      // If they are at the same index yet the median occurs before
      if(startIdx == median)
      {
        // Reached only when the range is two wide, e.g. 3 and 4; returning 4 here is what stops
        // the upper-half recursion from repeating the same range forever.
        if(!nextToMedian.start.after(point))
          return median+1;
        return median;
      }
      // Search the upper half of the list. 
      return binarySearch(point, array, median, endIdx);
    }
    else if(medianState.start.after(point))
    {     
      // Search the lower half of the list
      return binarySearch(point, array, startIdx, median);
    }
    // They are equal so return median
    else return median;
    
    
  }

  /*---------------------------------------------------------------
  * private findInsertionPoint(Timestamp, ArrayList) 
  * 
  * Determines the best place to insert a time period after a point given an
  * ArrayList of AvailState objects.
  * 
  * Parameters:
  *    point - The timestamp to search for
  *    array - The ArrayList of AvailState objects
  * 
  * Returns: Index value to insert point
  *---------------------------------------------------------------*/
  private static int findInsertionPoint(Timestamp point, ArrayList array)
  {
    // If the array is empty then we just insert at the begining
    if(array == null || array.size() == 0 || ((AvailState)array.get(0)).start.after(point))
      return 0;


    // The list must be sorted by start; the result is the last period starting before or at the
    // point, so inserting after it keeps the order.
    int spot = binarySearch(point, array, 0, array.size()-1);
    

    // Insert it after this guy
    return spot + 1;
  }


  /*---------------------------------------------------------------
  * private static int isCovered(Timestamp, ArrayList)
  * 
  * Determines if a point is in some period
  * 
  * Parameters:
  *    point - The timestamp to search for
  *    array - The ArrayList of objects with a "start" <tt>Timestamp</tt>
  *    field. All these objects must also have an "end" field.
  * 
  * Returns: Index of the period that covers it, If it is not covered
  *          returns NOT_COVERED
  *---------------------------------------------------------------*/
  
  private static int isCovered(Timestamp point, ArrayList array)
  {
    
    // If the array is empty or starts after the point, nothing covers it
    if(array == null || array.size() == 0 || ((AvailState)array.get(0)).start.after(point))
      return NOT_COVERED;

    // The list's first start is known to be at or before the point, so the found period is the one
    // with the latest start not after the point.
    int result =  binarySearch(point, array, 0, array.size()-1);
    
    // Only this one period is tested, which relies on the result list holding non-overlapping
    // periods in start order.
    AvailState closestStartPoint = (AvailState)array.get(result);

    // If it occurs inside a period --OR-- on the start or end, then its covered
    if(closestStartPoint.end.after(point) || closestStartPoint.end.equals(point) || closestStartPoint.start.equals(point))
      return result;
    
    // Else the point doesn't occur inside of a period
    return NOT_COVERED;
   
  }

  
  
  /*---------------------------------------------------------------
  * public static ArrayList periodMerge(ArrayList periods)
  * 
  * Merges a collection of unsorted AvailState objects
  * 
  * Parameters:
  *    periods - ArrayList of AvailState objects      
  * 
  * Returns: The resulting periods, or null if none were given
  * 
  *---------------------------------------------------------------*/
  public static ArrayList periodMerge(ArrayList periods)
  {
    // Callers must handle null as well as a list, since an empty input does not give back an empty
    // list.
    if(periods == null || periods.size() == 0)
      return null;
    
    // Turn the list into an array of values
    AvailState[] periodArray = new AvailState[periods.size()];
    // The sort acts on this copy, so the caller's list keeps its order and the result is a new
    // list.
    periods.toArray(periodArray);

    // Sort them by time duration
    Arrays.sort(periodArray,  new PeriodDurationComparator());

    
    // Store the results here
    ArrayList resultArray = new ArrayList();


    int isStartPointCovered, isEndPointCovered;
    AvailState current;
    for(int i = 0; i< periodArray.length; i++)
    {
      // Get the current period to be inserted.

      current = periodArray[i];
      // Both ends are checked against what has been merged so far; the four cases below are start
      // only, end only, both, or neither covered.
      isStartPointCovered = isCovered(current.start, resultArray);
      isEndPointCovered = isCovered(current.end, resultArray);

      // If the start of the period is covered

      AvailState p1, p2;

      if(isStartPointCovered != NOT_COVERED)
      {
        // Get a handle to the period which covers it.
        p1 = (AvailState) resultArray.get(isStartPointCovered);

        // If both the end of it and the start are covered.
        if(isEndPointCovered != NOT_COVERED)
        {
          // Get a handle to the period which covers it.
          p2 = (AvailState) resultArray.get(isEndPointCovered);
          // If both covered points occur in different regions
          if(isStartPointCovered != isEndPointCovered)
          {
            // Make sure the two regions match up so we can merge them
            if(isStartPointCovered == isEndPointCovered - 1)
            {
              // We can turn this into one big period since they will butt up against one another
              resultArray.remove(isStartPointCovered);
              // The same index is removed twice because the first removal shifts the end period
              // down into that slot.
              resultArray.remove(isStartPointCovered);
              // The merged period takes p1's status; p2's status is dropped.
              AvailState newPeriod = new AvailState(p1.status, p1.start, p2.end);
              resultArray.add(isStartPointCovered,newPeriod);
            }
            
            
            else System.out.println("This shouldnt happen");
          }
          // If they occur in the same region
          else
          {
            // Everything already occurs in the covered region....so don't add it back
          }
        }
        // If just the start point is covered
        else
        {
          // We need to extend this guys end time
          resultArray.remove(isStartPointCovered);
          // The new end comes from the current period, which is not covered, so it lies past p1's
          // end.
          resultArray.add(isStartPointCovered, new AvailState(p1.status,p1.start,current.end));
        }
      }
      // If just the end point is covered
      else if(isEndPointCovered != NOT_COVERED)
      {
        // Adjust its start time....For now we will just remove and add back
        // into the array..we don't change the AvailState objects currently
        p2 = (AvailState) resultArray.get(isEndPointCovered);
        resultArray.remove(isEndPointCovered);
        // Replaced rather than edited so the AvailState objects in the list are not changed.
        resultArray.add(isEndPointCovered, new AvailState(p2.status, current.start, p2.end));
      }
      else
      // Place the new period in the best location in the array
      {
        // Neither end is covered, so the period is inserted by start time to keep the sorted order
        // that isCovered and binarySearch depend on.
        int insertHere = findInsertionPoint(current.start, resultArray);
        resultArray.add(insertHere, current);
      }
    }
    // Holds new AvailState objects for merged periods, but periods that were inserted unchanged
    // are the caller's own objects.
    return resultArray;
  }

  
  /* public static void gapFiller(ArrayList periods,
   * Timestamp startTime, Timestamp endTime)
   * 
   * Useful utility method If periods are missing from the beginning of the set up until the
   * end, fill them in using a special period type, i.e. ones whose status is
   * SvcAvailData.EMPTY_STATUS.
   * If an ArrayList of empty periods is passed in.  A set of times will be created
   * starting at startTime ending at endTime.
   */
  public static void gapFiller(ArrayList periods, Timestamp startTime, Timestamp endTime)
  {
    if(periods == null)
      return;
    if(periods.isEmpty())
    {
      // An empty list becomes one EMPTY_STATUS period covering the whole range from startTime to
      // endTime.
      AvailState availState = new AvailState(SvcAvailData.EMPTY_STATUS, startTime, endTime);
      periods.add(availState);
    }
    else
    {
      int i;
      Timestamp emptyStartTime = startTime;
      AvailState current = null;
      for(i = 0; i < periods.size(); i++)
      {
        current = (AvailState)periods.get(i);
        // A period with a null start never gets a gap before it, but its end still moves the gap
        // start forward.
        if (current.start != null && current.start.after(emptyStartTime))
        {
          AvailState availState = new AvailState(SvcAvailData.EMPTY_STATUS, emptyStartTime, current.start);
          periods.add(i, availState);
          // Skips over the period just inserted so the next pass sees the element after current;
          // for example, a gap placed at 0 pushes current to 1 and the loop moves on to 2.
          i++;
        }
        // Assumes the periods are sorted and do not overlap, since only the last end is kept.
        emptyStartTime = current.end;
      }
      // current is the last element here, because the list is not empty; i equals the size, so a
      // trailing gap is added at the end.
      if(current.end != null && current.end.before(endTime))
      {
        AvailState availState = new AvailState(SvcAvailData.EMPTY_STATUS, current.end, endTime);
        periods.add(i, availState);
      }
    }
  }

  /* Availabilty Performace Problems Merger
   * public static void apMerger(ArrayList availabilityPeriods, ArrayList performancePeriods) 
   */
  public static void apMerger(ArrayList availabilityPeriods, ArrayList performancePeriods)
  {
    if(performancePeriods == null || availabilityPeriods == null || performancePeriods.size() == 0)
      return;
    
    // For each performance problem..
    for(int i = 0; i < performancePeriods.size(); i++)
    {
      // Grab the performance problem
      AvailState perfProblem = (AvailState) performancePeriods.get(i);
      
      // For each availability period check for overlap
      for(int j = 0; j < availabilityPeriods.size(); j++)
      {
        AvailState current = (AvailState) availabilityPeriods.get(j);
        AvailState newOne, newTwo, newThree;
        AvailState newPP, newUP;
        
        // If the chunk ends before the performance problem, or the chunk
        // starts after the end of the performance problem we can skip 
        // to the next one, in the latter case all subsequent chunks will be outside.
        if(current.end.before(perfProblem.start))
          continue;
        else if(current.start.after(perfProblem.end))
          break;
        
        // Only periods with status 1 or EMPTY_STATUS get split or relabelled; any other status is
        // left as it is.
        if(current.status != 1 && current.status != SvcAvailData.EMPTY_STATUS)
          continue;
        
        // The chunk starts at or before the performance problem
        if(!current.start.after(perfProblem.start))
        {
          // [.........]
          //          [<<<>>>[....]  
          if(!current.end.after(perfProblem.end))
          {
            availabilityPeriods.remove(j);
            newPP = new AvailState(current.status, current.start, perfProblem.start);
            newUP = new AvailState(perfProblem.status, perfProblem.start, current.end);

            availabilityPeriods.add(j, newUP);
            availabilityPeriods.add(j, newPP);
            // Skips over newUP so the loop resumes at the next original chunk.
            j++;
          }
          // [<<<>>>.....]  
          //          [.........]
          else
          {
            // The performance problem lies fully inside this chunk.
            availabilityPeriods.remove(j); 
            newOne = new AvailState(current.status, current.start, perfProblem.start);
            // The performance problem object itself goes into the list, not a copy.
            newTwo = perfProblem;
            newThree = new AvailState(current.status, perfProblem.end, current.end);

            // Split the current avail chunk into three.
            availabilityPeriods.add(j, newThree);
            availabilityPeriods.add(j, newTwo);
            availabilityPeriods.add(j, newOne);
            // No other chunk can overlap this performance problem.
            break;
          }
        }
        // The chunk starts after the performance problem starts
        else
        {
          // The chunk lies fully inside the performance problem
          if(current.end.before(perfProblem.end))
          {
            // Changes the chunk in place, so a caller holding that AvailState sees the new status.
            current.status = perfProblem.status;
          }
          // The performance problem ends inside the chunk
          else
          {
            availabilityPeriods.remove(j);
            newPP = new AvailState(perfProblem.status, current.start, perfProblem.end);
            newUP = new AvailState(current.status, perfProblem.end, current.end);

            availabilityPeriods.add(j, newUP);
            availabilityPeriods.add(j, newPP);
            // Steps past newUP; the next original chunk starts after perfProblem ends, so the next
            // pass breaks.
            j++;
          }
        }
      }

    }
      
    return;
  }

}

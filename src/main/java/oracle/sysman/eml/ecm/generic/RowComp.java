package oracle.sysman.eml.ecm.generic;

import oracle.cabo.ui.BaseMutableUINode;

/**
 * <B>Purpose: </B>Holds the row/col data that are compared<BR> and enables the row/col data to be sorted etc.<BR>
 *<BR>
 * <b>Usage: </b>Used in row based compare mode to store the row data internally, enables the rows to be ordered<BR> and searched so they can be traversed etc.
 *<BR>
 *
 *
 */

public class RowComp
{
   /**
    * These match the keys ranked by ResultComparator, so a change here must be made in both
    * places.
    */
   protected final static String S_DIFFERENT_KEY = "DIFFERENT";
   protected final static String S_LEFT_ONLY_KEY = "LEFT_ONLY";
   protected final static String S_RIGHT_ONLY_KEY = "RIGHT_ONLY";
   protected final static String S_SAME_KEY = "SAME";
   
   //arrays for holding the col comp data
   private ColComp[] m_cols = null;
   private String[] m_keys = null;
   private int m_rowID;                           //row id in the underlying cmp table
   
   /**
    * Nodes, if a row is on the screen any big reason why we do this? can't we just 
    * recreate them on demand as needed?
    */ 
   private BaseMutableUINode[] m_diffUINodes = null; //used to hold differences column skele'n
   private BaseMutableUINode[] m_allUINodes = null; //used to hold all columns column skele'n
   private BaseMutableUINode m_keyUINode = null;
   
   /**
    * Constructor. Set the num of columns and the row id
    * @param rowID the id of the row in the table
    * @param numCols the number of columns in the table
    */
   public RowComp(int rowID, int numCols)
   {
      m_rowID = rowID;
      m_cols =  new ColComp[numCols];
      // Each array holds one node per target: index 0 for target 1 and index 1 for target 2. That
      // is why targetNum must be 1 or 2.
      m_diffUINodes = new BaseMutableUINode[2];
      m_allUINodes = new BaseMutableUINode[2];
      
   }

   /**
    * set the data for a col comp
    * @param colNum number of the col comp to set the data for
    * @param result the result ie same diff etc
    * @param target1Data the data for the first target
    * @param target2Data the data for the second target
    */
   public void setColData(int colNum, String result, Object target1Data, Object target2Data)
   {
      ColComp col = null;
      //if the column does not exist then create it
      if (m_cols[colNum] == null)
      {
        col = new ColComp(result, target1Data, target2Data); 
        m_cols[colNum] = col;
      }
      else
      {
         col = m_cols[colNum];
         col.m_result = result;
         col.m_target1Data = target1Data;
         col.m_target2Data = target2Data;
      }   
   }

   /**
    * check is a col has any data
    * @param colNum the number of the col to check for data
    * @return true if the col has some data/false otherwise
    */
   public boolean hasData(int colNum)
   {
      // A column never set stays null, and getResult and the target getters throw
      // NullPointerException on it, so check this first.
      return m_cols[colNum] != null;
   }
   
   /**
    * return the result col for a coll
    * @param colNum the number of the col to find the result for
    * @return string ie same diff etc
    */
   public String getResult(int colNum)
   {
      return m_cols[colNum].m_result;
   }
   
   /**
    * getData for first target col
    * @param colNum the number of the col to find the result for
    * @return Objet  data for first target col 
    */
   public Object getTarget1Data(int colNum)
   {
      return m_cols[colNum].m_target1Data;
   }

   
   /**
    * getData for second target col
    * @param colNum the number of the col to find the result for
    * @return Objet  data for second  target col 
    */
   public Object getTarget2Data(int colNum)
   {
      return m_cols[colNum].m_target2Data;
   }

   /**
    * set the UI skeleton nodes used to display the row in the table
    */
   public void setUINode(BaseMutableUINode uiNode, int targetNum, boolean diffsOnly)
   {
      if (diffsOnly)
      {
         // targetNum is 1-based; any value other than 1 or 2 throws
         // ArrayIndexOutOfBoundsException.
         m_diffUINodes[targetNum - 1] = uiNode;
      }
      else
      {
         m_allUINodes[targetNum - 1] = uiNode;
      }
   }

   /**
    * get the UI skeleton nodes used to display the row in the table
    */
   public BaseMutableUINode getUINode(int targetNum, boolean diffsOnly)
   {
      if (diffsOnly)
      {
         return m_diffUINodes[targetNum - 1];
      }
      else
      {
         return m_allUINodes[targetNum - 1];
      }
   }

   /**
    * clear the UI skeleton nodes used to display the row in the table
    */
   public void clearUINodes()
   {
      m_diffUINodes[0] = null;
      m_diffUINodes[1] = null;
      m_allUINodes[0] = null;
      m_allUINodes[1] = null;
      // Clears the key node along with the per-target nodes, so all cached UI for the row is
      // dropped together.
      setKeyUINode(null);
   }
   
   /**
    * set the keys for the row
    * @param keys string array of the keys for the row
    **/
   public void setKeys(String[] keys)
   {
      m_keys = keys;
   }
   
   /**
    * get the keys for the row
    * @return String array of the keys for the row
    **/
   public String[] getKeys()
   {
      return m_keys;
   }
   
   /**
    * return the UINode that has the data to show in the key column
    * @return BaseMutableUINode that has the data to show in the key column
    */
   public BaseMutableUINode getKeyUINode()
   {
      return m_keyUINode;
   }
   
   /**
    * second the UINode that has the data to show in the key column
    * @param keyUINode BaseMutableUINode that has the data to show in the key column
    */
   public void setKeyUINode(BaseMutableUINode keyUINode)
   {
      m_keyUINode = keyUINode;
   }
   
    /**
     * return the id of the row in the table
     * @return int the id of the row
     */
    public int getRowID()
    {
       return m_rowID;
    }
   
   /**
    * compare one row to another and return -1, 0 or 1 if the current row is
    * less than/equal/greater than the one passed in. This compare is used
    * when the order of the rows changes due to a column sort for example. The
    * order is changed after two row comp objects have compare called on them.
    * For the purposes of this comparison, uses the target num passed in to determine
    * which target's data to use.
    * @param other the row that we are comparing to
    * @param targetNum either 1 or 2 depending on the target to get the data to compare
    * @return int the compare val -1, 0 or 1 depending on whether current cell is
    * less/equals/greater than the one passed in
    */
    public int compareTo(RowComp other, int targetNum)
    {
       int compVal = 0;
       // The loop bound comes from this row only; other must have at least as many columns or the
       // index runs past its array.
       int numCols = m_cols.length;
       
       ColComp myCol = null;
       ColComp otherCol = null;
       
       ColComp[] myData = m_cols;
       ColComp[] otherData = other.m_cols;
    
       //compare the arrays and return if they are not the same
       //we do this to make the comparison logic easier
       if (myData == null && otherData != null)
       {
          compVal = -1;
       }
       else if (myData != null && otherData == null)
       {
          compVal = 1;
       }
       else    
       {       
          // Both branches are the same; targetNum only matters inside ColComp.compareTo.
          if (targetNum == 1)
          {
             int i;
             
             // Columns are compared in index order and the first nonzero result decides. For
             // example, rows equal in column 0 but "a" against "b" in column 1 give a negative
             // value.
             for (i = 0; i < numCols; i++)
             {
                myCol = myData[i];
                otherCol = otherData[i];
          
                compVal = compareCol(myCol, otherCol, targetNum);
                if (compVal != 0) 
                   break;   
             }
          }
          else //compare using target 2
          {
             int i;
             
             for (i = 0; i < numCols; i++)
             {
                myCol = myData[i];
                otherCol = otherData[i];
          
                compVal = compareCol(myCol, otherCol, targetNum);
                if (compVal != 0) 
                   break;   
             }
          }   
       }
   
      return compVal;
     } 
    
    /**
     * compare one column to another and return -1, 0 or 1 if the current col is
     * less than/equal/greater than the one passed in. Handle null logic. 
     * For the purposes of this comparison, uses the target num passed in to determine
     * which target's data to use.
     * @param col1 the first col we are comparing to
     * @param col2 the second col 
     * @param targetNum either 1 or 2 depending on the target to get the data to compare
     * @return int the compare val -1, 0 or 1 depending on whether current cell is
     * less/equals/greater than the one passed in
     */
    private int compareCol(ColComp col1, ColComp col2, int targetNum)
    {
       int compVal = 0;
       
       // A null column is an unset one. It sorts before any set column, and two unset columns
       // compare equal.
       if (col1 == null && col2 == null)
          return 0;
       
       if (col1 == null && col2 != null)
          compVal = -1;
       else if (col1 != null && col2 == null)
          compVal = 1;
       else
          compVal = col1.compareTo(col2, targetNum);
       
       return compVal;
    }
    
    
    /**
     * holds the result and the data of both targets for one column of the row
     */
     private class ColComp
     {
       public String m_result;
       public Object m_target1Data;
       public Object m_target2Data;
       
       public ColComp(String result, Object target1Data, Object target2Data)
       {
          m_result = result;
          m_target1Data = target1Data;
          m_target2Data = target2Data;
       }
       
       /**
        * compare one col to another and return -1, 0 or 1 if the current col is
        * less than/equal/greater than the one passed in. This compare is used
        * when the order of the rows changes due to a column sort for example. The
        * order is changed after two row comp objects have compare called on them.
        * For the purposes of this comparison, uses the target num passed in to 
        * determine which target's data to use. Handles null logic.
        * @param col the col that we are comparing to
        * @param targetNum either 1 or 2 depending on the target to get the data to compare
        * @return int the compare val -1, 0 or 1 depending on whether current cell is
        * less/equals/greater than the one passed in
        */
       public int compareTo(ColComp col, int targetNum)
       {
          int compVal = 0;
          
          Object myData = null;
          Object otherData = null;
          
          //get the data to compare for this and the col that we are comparing to
          if (targetNum == 1)
          {
             myData = m_target1Data;
             otherData = col.m_target1Data;
          }
          else 
          {
             myData = m_target2Data;
             otherData = col.m_target2Data;
          }   
          
          //next do the compare
          if (myData == null && otherData == null)
          {
             compVal = 0;
          }
          else if (myData == null && otherData != null)
          {
             compVal = -1;
          }
          else if (myData != null && otherData == null)
          {
             compVal = 1;
          }
          else if (myData instanceof Comparable)
          {
             // The other value is not type-checked; if it is a different Comparable type this can
             // throw ClassCastException. The result is whatever compareTo returns, not only -1, 0
             // or 1.
             Comparable c1 = (Comparable)myData;
             compVal = c1.compareTo(otherData);
          }
          else // the guys are not comparable so use the compare string value
          {
             // Values that are not Comparable are ordered by their toString text, so numbers
             // compare as text: "10" sorts before "9".
             compVal = myData.toString().compareTo(otherData.toString());
          }      

          return compVal;
       }
      
     } 
}

package oracle.sysman.eml.metrics.target;

import java.util.Comparator;

/**
 * Orders PolicyConfig objects for evaluation. Any other element type fails with
 * ClassCastException.
 */
public class EvalOrderComparator implements Comparator
{

    private boolean     m_compareDefault,
                        m_compareIsException;

    /** Constructor 
     */
    public EvalOrderComparator()
    {
        m_compareDefault = false;
        m_compareIsException = false;
    }

    /** Constructor
     *
     *  @param compareDefault      if false, PLC's for the default key (" ")
     *                             are ordered after the others
     *  @param compareIsException  if true, PLC's are first ordered
     *                             on whether they are "IsException"
     */
    public EvalOrderComparator(boolean compareDefault, boolean compareIsException)
    {
        m_compareDefault = compareDefault;
        m_compareIsException = compareIsException;
    }

    /** Performs comparison of PLC's first based
     *  on whether they are "IsException".  Then
     *  based on whether the PLC is for default key (" ")
     *  Then based on PLC eval order
     *
     *  @param obj1     first PLC
     *  @param obj2     second PLC
     */
    public int compare(Object obj1, Object obj2)
    {
        PolicyConfig objPolicyConfig1 = (PolicyConfig) obj1;
        PolicyConfig objPolicyConfig2 = (PolicyConfig) obj2;

        // Entries with a non-zero IsException value sort before those with 0. When both are zero
        // or both non-zero, the next rules decide.
        if(m_compareIsException)
        {
            int objPolicyConfig1_ISE = objPolicyConfig1.getIsException();
            int objPolicyConfig2_ISE = objPolicyConfig2.getIsException();

            // If is exception == 0, put at the end
            if(objPolicyConfig1_ISE != 0 && objPolicyConfig2_ISE == 0)
            {
                return(-1);
            }
            else if(objPolicyConfig1_ISE == 0 && objPolicyConfig2_ISE != 0)
            {
                return(1);
            }
        }

        // The default key is a single space. Such entries sort last, and two default entries
        // compare as equal without looking at eval order.
        if(m_compareDefault == false)
        {
            String objPolicyConfig1_Key = objPolicyConfig1.getKeyValue();
            String objPolicyConfig2_Key = objPolicyConfig2.getKeyValue();

            // getKeyValue must not be null here, or equals throws NullPointerException.
            if(objPolicyConfig1_Key.equals(" ") == true && objPolicyConfig2_Key.equals(" ") == false)
            {
                return(1);
            }
            else if(objPolicyConfig1_Key.equals(" ") == false && objPolicyConfig2_Key.equals(" ") == true)
            {
                return(-1);
            }
            else if(objPolicyConfig1_Key.equals(" ") == true && objPolicyConfig2_Key.equals(" ") == true)
            {
                return(0);
            }
        }

        // Ascending eval order. For example, 3 and 7 give -4. The subtraction can overflow for
        // values far apart.
        return(int)objPolicyConfig1.getEvalOrder()-objPolicyConfig2.getEvalOrder();    
    }

}

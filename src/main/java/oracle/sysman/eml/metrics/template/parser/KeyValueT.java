package oracle.sysman.eml.metrics.template.parser;

import java.math.BigInteger;
import java.util.List;

/**
 * This is the content interface for one key/value threshold entry: a set of key column conditions,
 * the parameter values that apply to them, and the actions and messages linked to each severity.
 */
public interface KeyValueT
{


    /**
     * Set the value of the numOccurrences field.
     * @param value allowed object is
     * {@link BigInteger }
     * 
     */
    void setNumOccurrences(BigInteger value);

    /**
     * Get the value of the numOccurrences field.
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    BigInteger getNumOccurrences();

    /**
     * Set the value of the conditionOperator field.
     * @param value allowed object is
     * {@link BigInteger }
     * 
     */
    void setConditionOperator(BigInteger value);

    /**
     * Get the value of the conditionOperator field.
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    BigInteger getConditionOperator();

    /**
     * Set the value of the importance field.
     * @param value allowed object is
     * {@link BigInteger }
     * 
     */
    void setImportance(BigInteger value);

    /**
     * Get the value of the importance field.
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    BigInteger getImportance();


    /**
     * Set the value of the warnActionName field.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setWarnActionName(String value);

    /**
     * Get the value of the warnActionName field.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getWarnActionName();

    /**
     * Set the value of the agent_fixit field.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setAgentFixit(String value);

    /**
     * Get the value of the agent_fixit field.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getAgentFixit();
    
    /**
     * Set the value of the critActionName field.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setCritActionName(String value);

    /**
     * Get the value of the critActionName field.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getCritActionName();


    /**
     * This sets simultaneousActions. ImportMS passes the value through
     * ParserUtils.getTrueFalseInteger, so it is expected to hold a true/false style value.
     */
    void setSimultaneousActions(String value);

    
    /**
     * Get the simultaneousActions field.
     * @return the simultaneousActions
     */
    String getSimultaneousActions();


    /**
     * Set the value of the isException field.  The isException property defines
     * whether this elementis a exception
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setIsException(String value);

    String getIsException();

    /**
     * Get the message field.
     * @return
     *     possible object is
     *     {@link MessageT }
     *     
     */
    MessageT getMessage();

    /**
     * Set the value of the infoActionName field.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setInfoActionName(String value);

    /**
     * Get the value of the infoActionName field.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getInfoActionName();

    /**
     * Set the value of the isPush field.
     * @param value allowed object is
     * {@link String }
     * 
     */
    void setIsPush(String value);

    /**
     * Get the value of the isPush field.
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getIsPush();

    
    /**
     * Set the value of the message field.
     * @param value allowed object is
     * {@link MessageT }
     * 
     */
    void setMessage(MessageT value);

    /**
     * Get the value of the clearMessage field.
     * @return the clearMessage
     */
    MessageT getClearMessage();
    
    /**
     * Set the value of the clearMessage field.
     * @param msg the clearMessage
     * 
     */
    void setClearMessage(MessageT msg);

    /**
     * Gets the value of the keyCondition property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the keyCondition property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyCondition().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyConditionT }
     * 
     * 
     */
    List getKeyCondition();

    /**
     * Gets the value of the paramValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paramValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParamValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParamValueT }
     * 
     * 
     */
    List getParamValue();

}

package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Factory class for creating Bean Content instances for the transaction template schema.
 */
public class ObjectFactory 
{

  // Element Creators

  /**
   * Create Bean for element mgmt_bcn_perbcn_pnames
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnPnames
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnPnamesImpl
 */
  public MgmtBcnPerbcnPnames createMgmtBcnPerbcnPnames()
 { 
    // Every bean is built in this factory's single owner document, so beans from one factory can
    // be attached to each other.
    return new MgmtBcnPerbcnPnamesImpl(ownerDocument);  
}

  /**
   * Create Bean for complexType mgmt_bcn_txnType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnTypeImpl
 */
  public MgmtBcnTxnType createMgmtBcnTxnType()
 { 
    return new MgmtBcnTxnTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepNameType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepNameType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepNameTypeImpl
 */
  public MgmtBcnStepNameType createMgmtBcnStepNameType()
 { 
    return new MgmtBcnStepNameTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_perbcn_nvpair
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnNvpair
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnNvpairImpl
 */
  public MgmtBcnPerbcnNvpair createMgmtBcnPerbcnNvpair()
 { 
    return new MgmtBcnPerbcnNvpairImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepTypeImpl
 */
  public MgmtBcnStepType createMgmtBcnStepType()
 { 
    return new MgmtBcnStepTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_stepgroup
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroup
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupImpl
 */
  public MgmtBcnStepgroup createMgmtBcnStepgroup()
 { 
    return new MgmtBcnStepgroupImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnPnamesArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPnamesArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPnamesArrayImpl
 */
  public MgmtBcnPnamesArray createMgmtBcnPnamesArray()
 { 
    return new MgmtBcnPnamesArrayImpl(ownerDocument);  
}

  /**
   * Create a MgmtBcnPnamesArray value bean holding the given string.
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPnamesArray.Value
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPnamesArrayImpl.ValueImpl
 */
  public MgmtBcnPnamesArray.Value createMgmtBcnPnamesArrayValue(String p0)
  { 
    // The value is set right after creation, so the bean is never handed out without content.
    MgmtBcnPnamesArray.Value v = new MgmtBcnPnamesArrayImpl.ValueImpl(ownerDocument);
    v.setValue(p0);
    return v;
  }

  /**
   * Create an empty MgmtBcnPnamesArray value bean.
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPnamesArray.Value
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPnamesArrayImpl.ValueImpl
 */
  public MgmtBcnPnamesArray.Value createMgmtBcnPnamesArrayValue()
  { 
    return new MgmtBcnPnamesArrayImpl.ValueImpl(ownerDocument);
  }
  
  /**
   * Create Bean for VariablesType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.VariablesType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.VariablesTypeImpl
 */
  public VariablesType createVariablesType()
 { 
    return new VariablesTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for element variable
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.Variable
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.VariableImpl
 */
  public Variable createVariable()
 { 
    return new VariableImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnPerbcnPnamesArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnPnamesArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnPnamesArrayImpl
 */
  public MgmtBcnPerbcnPnamesArray createMgmtBcnPerbcnPnamesArray()
 { 
    return new MgmtBcnPerbcnPnamesArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_txn_with_props
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithProps
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithPropsImpl
 */
  public MgmtBcnTxnWithProps createMgmtBcnTxnWithProps()
 { 
    return new MgmtBcnTxnWithPropsImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnThresholdKeyArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKeyArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKeyArrayImpl
 */
  public MgmtBcnThresholdKeyArray createMgmtBcnThresholdKeyArray()
 { 
    return new MgmtBcnThresholdKeyArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for element variables
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.Variables
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.VariablesImpl
 */
  public Variables createVariables()
 { 
    return new VariablesImpl(ownerDocument);  
}

  /**
   * Create Bean for element property
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.Property
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.PropertyImpl
 */
  public Property createProperty()
 { 
    return new PropertyImpl(ownerDocument);  
}

  /**
   * Create Bean for VariableType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.VariableType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.VariableTypeImpl
 */
  public VariableType createVariableType()
 { 
    return new VariableTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnPerbcnNvpairType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnNvpairType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnNvpairTypeImpl
 */
  public MgmtBcnPerbcnNvpairType createMgmtBcnPerbcnNvpairType()
 { 
    return new MgmtBcnPerbcnNvpairTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnNvpairType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnNvpairType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnNvpairTypeImpl
 */
  public MgmtBcnNvpairType createMgmtBcnNvpairType()
 { 
    return new MgmtBcnNvpairTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for element step_name
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.StepName
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.StepNameImpl
 */
  public StepName createStepName()
 { 
    return new StepNameImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_txn
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxn
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnImpl
 */
  public MgmtBcnTxn createMgmtBcnTxn()
 { 
    return new MgmtBcnTxnImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepNameArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepNameArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepNameArrayImpl
 */
  public MgmtBcnStepNameArray createMgmtBcnStepNameArray()
 { 
    return new MgmtBcnStepNameArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnTransactionType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransactionType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransactionTypeImpl
 */
  public MgmtBcnTransactionType createMgmtBcnTransactionType()
 { 
    return new MgmtBcnTransactionTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnThresholdArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdArrayImpl
 */
  public MgmtBcnThresholdArray createMgmtBcnThresholdArray()
 { 
    return new MgmtBcnThresholdArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepWithPropsArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithPropsArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithPropsArrayImpl
 */
  public MgmtBcnStepWithPropsArray createMgmtBcnStepWithPropsArray()
 { 
    return new MgmtBcnStepWithPropsArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for element transaction-template
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.TransactionTemplate
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.TransactionTemplateImpl
 */
  public TransactionTemplate createTransactionTemplate()
 { 
    return new TransactionTemplateImpl(ownerDocument);  
}

  /**
   * Create Bean for element emd_bcn_txn_template
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.EmdBcnTxnTemplate
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.EmdBcnTxnTemplateImpl
 */
  public EmdBcnTxnTemplate createEmdBcnTxnTemplate()
 { 
    return new EmdBcnTxnTemplateImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnThresholdType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdTypeImpl
 */
  public MgmtBcnThresholdType createMgmtBcnThresholdType()
 { 
    return new MgmtBcnThresholdTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_transaction
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransaction
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransactionImpl
 */
  public MgmtBcnTransaction createMgmtBcnTransaction()
 { 
    return new MgmtBcnTransactionImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_threshold
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThreshold
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdImpl
 */
  public MgmtBcnThreshold createMgmtBcnThreshold()
 { 
    return new MgmtBcnThresholdImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepgroupidArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupidArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupidArrayImpl
 */
  public MgmtBcnStepgroupidArray createMgmtBcnStepgroupidArray()
 { 
    return new MgmtBcnStepgroupidArrayImpl(ownerDocument);  
}

  /**
   * Create a MgmtBcnStepgroupidArray value bean holding the given string.
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupidArray.Value
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupidArrayImpl.ValueImpl
 */
  public MgmtBcnStepgroupidArray.Value createMgmtBcnStepgroupidArrayValue(String p0)
  { 
    MgmtBcnStepgroupidArray.Value v = new MgmtBcnStepgroupidArrayImpl.ValueImpl(ownerDocument);
    v.setValue(p0);
    return v;
  }

  /**
   * Create an empty MgmtBcnStepgroupidArray value bean.
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupidArray.Value
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupidArrayImpl.ValueImpl
 */
  public MgmtBcnStepgroupidArray.Value createMgmtBcnStepgroupidArrayValue()
  { 
    return new MgmtBcnStepgroupidArrayImpl.ValueImpl(ownerDocument);
  }
  
  /**
   * Create Bean for element mgmt_bcn_threshold_key
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKey
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKeyImpl
 */
  public MgmtBcnThresholdKey createMgmtBcnThresholdKey()
 { 
    return new MgmtBcnThresholdKeyImpl(ownerDocument);  
}

  /**
   * Create Bean for EmdBcnTxnTemplateType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.EmdBcnTxnTemplateType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.EmdBcnTxnTemplateTypeImpl
 */
  public EmdBcnTxnTemplateType createEmdBcnTxnTemplateType()
 { 
    return new EmdBcnTxnTemplateTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepWithPropsType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithPropsType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithPropsTypeImpl
 */
  public MgmtBcnStepWithPropsType createMgmtBcnStepWithPropsType()
 { 
    return new MgmtBcnStepWithPropsTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnThresholdKeyType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKeyType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKeyTypeImpl
 */
  public MgmtBcnThresholdKeyType createMgmtBcnThresholdKeyType()
 { 
    return new MgmtBcnThresholdKeyTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_step
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStep
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepImpl
 */
  public MgmtBcnStep createMgmtBcnStep()
 { 
    return new MgmtBcnStepImpl(ownerDocument);  
}

  /**
   * Create Bean for complexType mgmt_bcn_txn_with_propsType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithPropsType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithPropsTypeImpl
 */
  public MgmtBcnTxnWithPropsType createMgmtBcnTxnWithPropsType()
 { 
    return new MgmtBcnTxnWithPropsTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for element mgmt_bcn_step_with_props
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithProps
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithPropsImpl
 */
  public MgmtBcnStepWithProps createMgmtBcnStepWithProps()
 { 
    return new MgmtBcnStepWithPropsImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnPerbcnPnamesType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnPnamesType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnPnamesTypeImpl
 */
  public MgmtBcnPerbcnPnamesType createMgmtBcnPerbcnPnamesType()
 { 
    return new MgmtBcnPerbcnPnamesTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnTransactionArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransactionArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransactionArrayImpl
 */
  public MgmtBcnTransactionArray createMgmtBcnTransactionArray()
 { 
    return new MgmtBcnTransactionArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepgroupArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupArrayImpl
 */
  public MgmtBcnStepgroupArray createMgmtBcnStepgroupArray()
 { 
    return new MgmtBcnStepgroupArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnNvpairArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnNvpairArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnNvpairArrayImpl
 */
  public MgmtBcnNvpairArray createMgmtBcnNvpairArray()
 { 
    return new MgmtBcnNvpairArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnPerbcnNvpairArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnNvpairArray
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnNvpairArrayImpl
 */
  public MgmtBcnPerbcnNvpairArray createMgmtBcnPerbcnNvpairArray()
 { 
    return new MgmtBcnPerbcnNvpairArrayImpl(ownerDocument);  
}

  /**
   * Create Bean for TransactionTemplateType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.TransactionTemplateType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.TransactionTemplateTypeImpl
 */
  public TransactionTemplateType createTransactionTemplateType()
 { 
    return new TransactionTemplateTypeImpl(ownerDocument);  
}

  /**
   * Create Bean for MgmtBcnStepgroupType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupType
 * @see oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroupTypeImpl
 */
  public MgmtBcnStepgroupType createMgmtBcnStepgroupType()
 { 
    return new MgmtBcnStepgroupTypeImpl(ownerDocument);  
}

  /**
   * New Bean Instance creator generic method; returns null for unknown interfaces.
   */
  public Object newInstance(Class intf) throws JAXBException
  {
    // Stays null and is returned when no interface name matches.
    Object i = null;
    String intfname = intf.getName();
    try
    {
    // check each content interface
      if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnPnames"))
        return createMgmtBcnPerbcnPnames();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnPerbcnNvpair"))
        return createMgmtBcnPerbcnNvpair();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepgroup"))
        return createMgmtBcnStepgroup();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.Variable"))
        return createVariable();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnWithProps"))
        return createMgmtBcnTxnWithProps();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.Variables"))
        return createVariables();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.Property"))
        return createProperty();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.StepName"))
        return createStepName();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxn"))
        return createMgmtBcnTxn();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.TransactionTemplate"))
        return createTransactionTemplate();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.EmdBcnTxnTemplate"))
        return createEmdBcnTxnTemplate();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransaction"))
        return createMgmtBcnTransaction();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThreshold"))
        return createMgmtBcnThreshold();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnThresholdKey"))
        return createMgmtBcnThresholdKey();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStep"))
        return createMgmtBcnStep();
    
      else
    if (intfname.equals("oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnStepWithProps"))
        return createMgmtBcnStepWithProps();
    
    }
    catch (Exception e)
    {
      // Any failure while building a bean is rewrapped, keeping only its message text.
      throw new JAXBException(e.toString());
    }
    return i;
  }

  // JAXP Override methods

  public Object getProperty(String name)
  {
    // No properties are supported; every lookup gives null and setProperty ignores its input.
    return null;
  }

  public void setProperty(String name, Object value)
  {
  }

  /** Builds the bean matching the node's local name; returns null for unknown elements. */
  public Object unmarshal(Node n) throws UnmarshalException
  {
    // A node without a local name, such as one from a parser that is not namespace-aware, gives
    // null here and makes equals throw, which surfaces as UnmarshalException.
    String elem = n.getLocalName();
    try
    {
      
      // Dispatch uses the local name alone, without checking the namespace.
      if (elem.equals("mgmt_bcn_perbcn_pnames"))
        return new MgmtBcnPerbcnPnamesImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_perbcn_nvpair"))
        return new MgmtBcnPerbcnNvpairImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_stepgroup"))
        return new MgmtBcnStepgroupImpl((XMLElement)n);
    
      else
      if (elem.equals("variable"))
        return new VariableImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_txn_with_props"))
        return new MgmtBcnTxnWithPropsImpl((XMLElement)n);
    
      else
      if (elem.equals("variables"))
        return new VariablesImpl((XMLElement)n);
    
      else
      if (elem.equals("property"))
        return new PropertyImpl((XMLElement)n);
    
      else
      if (elem.equals("step_name"))
        return new StepNameImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_txn"))
        return new MgmtBcnTxnImpl((XMLElement)n);
    
      else
      if (elem.equals("transaction-template"))
        return new TransactionTemplateImpl((XMLElement)n);
    
      else
      if (elem.equals("emd_bcn_txn_template"))
        return new EmdBcnTxnTemplateImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_transaction"))
        return new MgmtBcnTransactionImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_threshold"))
        return new MgmtBcnThresholdImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_threshold_key"))
        return new MgmtBcnThresholdKeyImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_step"))
        return new MgmtBcnStepImpl((XMLElement)n);
    
      else
      if (elem.equals("mgmt_bcn_step_with_props"))
        return new MgmtBcnStepWithPropsImpl((XMLElement)n);
    
    }
    catch (Exception e)
    {
      throw new UnmarshalException(e.toString());
    }
    // Elements with no matching name give null rather than an error.
    return null;
  }

  public void setOwnerDocument(XMLDocument doc)
  {
    // Replacing the document affects only beans created afterwards; beans already made stay in the
    // old document.
    ownerDocument = doc;
  }

  public XMLDocument getOwnerDocument()
  {
    return ownerDocument;
  }

  public Object getSchemaLocation() throws Exception
  {
    // The schema location is a fixed absolute file path, so it resolves only where that path
    // exists.
    return (new File("/ade_autofs/ade_generic/EMCORE_10.2.0.4.2DB11.2PL_GENERIC.rdd/100301/emcore/source/oracle/sysman/eml/webapp/tmpl/emcli/transaction-template.xsd")).toURL();
  }

  // Class attributes
  private XMLDocument ownerDocument = new XMLDocument();
}

/*
 * Builds binding objects for the ConfigStd schema, each created empty on the one XMLDocument this
 * factory owns. Nodes from the same factory therefore share an owner document, while two factories
 * never do. The create methods cover the bound types one by one. newInstance picks one of four
 * top-level types by interface class name, and unmarshal wraps an existing DOM element as one of
 * those same four types by its local name. getProperty and setProperty keep no state, and
 * getSchemaLocation looks the schema up on the classpath.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {

	public BodyElementRuleFolder createBodyElementRuleFolder()
	{
		BodyElementRuleFolder elem = new BodyElementRuleFolderImpl(ownerDocument);
		return elem;
	}

	public ColumnT createColumnT()
	{
		ColumnT elem = new ColumnTImpl(ownerDocument);
		return elem;
	}

	public BodyElementRule createBodyElementRule()
	{
		BodyElementRule elem = new BodyElementRuleImpl(ownerDocument);
		return elem;
	}

	/**
	 * This overload passes value to setValue right after creation, and the overload without
	 * arguments skips that step.
	 */
	public TestT createTestT(String value)
	{
		TestT elem = new TestTImpl(ownerDocument);
		elem.setValue(value);
		return elem;
	}
    
 	public TestT createTestT()
	{
		TestT elem = new TestTImpl(ownerDocument);
		return elem;
	}
    
	public KeywordListT createKeywordListT()
	{
		KeywordListT elem = new KeywordListTImpl(ownerDocument);
		return elem;
	}

	public LinkTemplateT createLinkTemplateT(String value)
	{
		LinkTemplateT elem = new LinkTemplateTImpl(ownerDocument);
		elem.setValue(value);
		return elem;
	}
	
	public LinkTemplateT createLinkTemplateT()
	{
		LinkTemplateT elem = new LinkTemplateTImpl(ownerDocument);
		return elem;
	}
	
	public RuleT createRuleT()
	{
		RuleT elem = new RuleTImpl(ownerDocument);
		return elem;
	}

	public Standard createStandard()
	{
		Standard elem = new StandardImpl(ownerDocument);
		return elem;
	}

	public IncludeT createIncludeT()
	{
		IncludeT elem = new IncludeTImpl(ownerDocument);
		return elem;
	}

	public BodyElementInclude createBodyElementInclude()
	{
		BodyElementInclude elem = new BodyElementIncludeImpl(ownerDocument);
		return elem;
	}

	
	public FixLinkT createFixLinkT()
	{
		FixLinkT elem = new FixLinkTImpl(ownerDocument);
		return elem;
	}

	public ChoiceListT createChoiceListT()
	{
		ChoiceListT elem = new ChoiceListTImpl(ownerDocument);
		return elem;
	}

	public ParameterT createParameterT()
	{
		ParameterT elem = new ParameterTImpl(ownerDocument);
		return elem;
	}

	public ReusableQueryListT createReusableQueryListT()
	{
		ReusableQueryListT elem = new ReusableQueryListTImpl(ownerDocument);
		return elem;
	}

	public ParameterListT createParameterListT()
	{
		ParameterListT elem = new ParameterListTImpl(ownerDocument);
		return elem;
	}

	public StandardT createStandardT()
	{
		StandardT elem = new StandardTImpl(ownerDocument);
		return elem;
	}

	public SimpleTestT createSimpleTestT()
	{
		SimpleTestT elem = new SimpleTestTImpl(ownerDocument);
		return elem;
	}
	
	public EventSettingsT createEventSettingsT()
	{
		EventSettingsT elem = new EventSettingsTImpl(ownerDocument);
		return elem;
	}

	public FixLinkListT createFixLinkListT()
	{
		FixLinkListT elem = new FixLinkListTImpl(ownerDocument);
		return elem;
	}

	public ParameterOverrideListT createParameterOverrideListT()
	{
		ParameterOverrideListT elem = new ParameterOverrideListTImpl(ownerDocument);
		return elem;
	}

	public ViolationContextListT createViolationContextListT()
	{
		ViolationContextListT elem = new ViolationContextListTImpl(ownerDocument);
		return elem;
	}
	
	public ParameterOverrideT createParameterOverrideT()
	{
		ParameterOverrideT elem = new ParameterOverrideTImpl(ownerDocument);
		return elem;
	}

	
	public RuleFolderT createRuleFolderT()
	{
		RuleFolderT elem = new RuleFolderTImpl(ownerDocument);
		return elem;
	}

	public ReusableQueryT createReusableQueryT()
	{
		ReusableQueryT elem = new ReusableQueryTImpl(ownerDocument);
		return elem;
	}

	public BodyT createBodyT()
	{
		BodyT elem = new BodyTImpl(ownerDocument);
		return elem;
	}

	public ChangeAdvisorTagT createChangeAdvisorTagT()
	{
		ChangeAdvisorTagT elem = new ChangeAdvisorTagTImpl(ownerDocument);
		return elem;
	}

	public ConditionT createConditionT()
	{
		ConditionT elem = new ConditionTImpl(ownerDocument);
		return elem;
	}

	
	/* get a new instance of the base node associated with the specified java interface
	 */

	public Object newInstance(Class javaContentInterface) throws JAXBException {
		Object newInstance = null;
		// Matching is on the fully qualified interface name, so only the four interfaces below are
		// known, and any other class, for example ColumnT, falls through to null rather than an
		// exception.
		String elemName = javaContentInterface.getName();

		// A failure while constructing is rethrown as a JAXBException that carries only the
		// original exception's toString text.
		try{
		if (elemName.equals("oracle.sysman.eml.ecm.compliance.parser.BodyElementRuleFolder"))
		{
			newInstance = new BodyElementRuleFolderImpl(ownerDocument);
			return newInstance;
		}
		if (elemName.equals("oracle.sysman.eml.ecm.compliance.parser.BodyElementRule"))
		{
			newInstance = new BodyElementRuleImpl(ownerDocument);
			return newInstance;
		}
		if (elemName.equals("oracle.sysman.eml.ecm.compliance.parser.Standard"))
		{
			newInstance = new StandardImpl(ownerDocument);
			return newInstance;
		}
		if (elemName.equals("oracle.sysman.eml.ecm.compliance.parser.BodyElementInclude"))
		{
			newInstance = new BodyElementIncludeImpl(ownerDocument);
			return newInstance;
		}
		} catch(Exception e){throw new JAXBException(e.toString());}
			return null;
	}

	/* get the property corresponding to the specified name
	 */

	public Object getProperty(String name) { return null; }

	/* set the content validation setting
	 */

    public  void setProperty(String name,Object value) {return;}
    
	/* get the contents of a specified node as the specified java type
	 */

	public Object unmarshal(Node node) throws UnmarshalException
	{
		// Only the local name decides the type, and the namespace is not checked. For example, a
		// Rule element becomes a BodyElementRuleImpl, while an element named RuleT matches nothing
		// and gives null.
		String elemName = node.getLocalName();

		// A null local name, or a matched node that is not an XMLElement, fails inside this block,
		// and that failure surfaces as an UnmarshalException.
		try{
			if (elemName.equals("RuleFolder"))
			{
				BodyElementRuleFolder unode = new BodyElementRuleFolderImpl((XMLElement)node);
				return unode;
			}
			if (elemName.equals("Rule"))
			{
				BodyElementRule unode = new BodyElementRuleImpl((XMLElement)node);
				return unode;
			}
			if (elemName.equals("Standard"))
			{
				Standard unode = new StandardImpl((XMLElement)node);
				return unode;
			}
			if (elemName.equals("Include"))
			{
				BodyElementInclude unode = new BodyElementIncludeImpl((XMLElement)node);
				return unode;
			}
		} catch(Exception e){throw new UnmarshalException(e.toString());}
		// An element whose name matches none of the four cases gives null rather than an
		// exception.
		return null;
	}

	// return the schema file containing this class' schema fragment
	
	public Object getSchemaLocation() throws Exception {
		// The leading slash makes the path absolute on the classpath, and Class.getResource
		// returns a URL, or null when the file is absent.
		return getClass().getResource("/oracle/sysman/eml/ecm/compliance/parser/Standard.xsd");
	}

	/**
	 * Created once for each factory instance and never replaced, and every create method and
	 * newInstance builds on it.
	 */
	private XMLDocument ownerDocument = new XMLDocument();
}

/*
 * Builds the in-memory objects of the descriptions schema in three ways: typed create methods,
 * newInstance keyed by a Class, and unmarshal keyed by a DOM element's local name. The create
 * methods and newInstance give each new implementation object this factory's ownerDocument.
 * Everything they build therefore belongs to one XMLDocument per factory until setOwnerDocument
 * swaps it, and objects made before a swap keep the document they were given. Unmarshal instead
 * wraps an element that already exists and does not touch ownerDocument. newInstance and unmarshal
 * recognise the same 73 names in the same order, return null for any other name, and wrap any
 * failure in a JAXB exception.
 */
package oracle.sysman.emCfg.schema.descriptions;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Apart from ownerDocument, the factory keeps no state between calls. Every create, newInstance
 * and unmarshal call builds a fresh object and nothing is cached, so two calls to the same method
 * return two distinct objects.
 */
public class ObjectFactory {

  /**
   * Every no-argument create method follows this pattern: construct the Impl with whatever
   * ownerDocument holds at call time, then return it typed as its interface, so callers never name
   * the Impl class. Calling setOwnerDocument between two calls changes the document that the
   * second object receives.
   */
  public ArrayAggregate createArrayAggregate() {
    ArrayAggregate elem = new ArrayAggregateImpl(ownerDocument);
    return elem;
  }
  /**
   * ExternalPlugInModelType has no branch in newInstance or unmarshal, so this method is the only
   * route in this class to an ExternalPlugInModelTypeImpl. Its sibling ExternalPlugInModel,
   * created further down, can be reached by all three paths.
   */
  public ExternalPlugInModelType createExternalPlugInModelType() {
    ExternalPlugInModelType elem = new ExternalPlugInModelTypeImpl(ownerDocument);
    return elem;
  }
  /**
   * ParameterT is likewise missing from both dispatch chains. newInstance(ParameterT.class)
   * returns null, and so does unmarshal of an element named ParameterT; only this method produces
   * one.
   */
  public ParameterT createParameterT() {
    ParameterT elem = new ParameterTImpl(ownerDocument);
    return elem;
  }
  /**
   * This overload builds the same empty object as the no-argument version below and then calls
   * setValue. The value is therefore applied after the Impl already holds its owner document. A
   * null argument is passed to setValue unchanged, and what happens next is up to
   * ExpandableStringImpl.
   */
  public ExpandableString createExpandableString(String value) {
    ExpandableString elem = new ExpandableStringImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }
  /**
   * Leaves the value unset, so callers must call setValue themselves. ExpandableString has no
   * branch in newInstance or unmarshal, so this pair of methods is the only way this class yields
   * one.
   */
  public ExpandableString createExpandableString() {
    ExpandableString elem = new ExpandableStringImpl(ownerDocument);
    return elem;
  }
  public ComplexAggregate createComplexAggregate() {
    ComplexAggregate elem = new ComplexAggregateImpl(ownerDocument);
    return elem;
  }
  /**
   * OperationStep and OperationStepType, created lower down, are separate interfaces backed by
   * separate Impl classes. Only OperationStep can also be reached through newInstance and
   * unmarshal, where it is the third name tested.
   */
  public OperationStep createOperationStep() {
    OperationStep elem = new OperationStepImpl(ownerDocument);
    return elem;
  }
  /**
   * SimplestParamT is not in either dispatch chain, while SimplestParam, created next, is. Code
   * that builds objects from a Class or from a parsed element can get only the latter.
   */
  public SimplestParamT createSimplestParamT() {
    SimplestParamT elem = new SimplestParamTImpl(ownerDocument);
    return elem;
  }
  public SimplestArrayAggregate createSimplestArrayAggregate() {
    SimplestArrayAggregate elem = new SimplestArrayAggregateImpl(ownerDocument);
    return elem;
  }
  public SimplestParam createSimplestParam() {
    SimplestParam elem = new SimplestParamImpl(ownerDocument);
    return elem;
  }
  /**
   * ParameterModelRefT has no plain counterpart in this factory. The Simple, Simplest, Complex and
   * Array variants of the parameter model reference are the ones that newInstance and unmarshal
   * handle.
   */
  public ParameterModelRefT createParameterModelRefT() {
    ParameterModelRefT elem = new ParameterModelRefTImpl(ownerDocument);
    return elem;
  }
  public NonSilent createNonSilent() {
    NonSilent elem = new NonSilentImpl(ownerDocument);
    return elem;
  }
  /**
   * DerivedParameterRef is the seventh name in both dispatch chains. DerivedParameterRefType,
   * created further down, has no branch in either chain.
   */
  public DerivedParameterRef createDerivedParameterRef() {
    DerivedParameterRef elem = new DerivedParameterRefImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayAggregateT createSimpleArrayAggregateT() {
    SimpleArrayAggregateT elem = new SimpleArrayAggregateTImpl(ownerDocument);
    return elem;
  }
  /**
   * ArrayParamModelT pairs with ArrayParamModel, created near the end of the class. Only the
   * latter can be built by newInstance(ArrayParamModel.class) or unmarshal of an ArrayParamModel
   * element.
   */
  public ArrayParamModelT createArrayParamModelT() {
    ArrayParamModelT elem = new ArrayParamModelTImpl(ownerDocument);
    return elem;
  }
  /**
   * Constraint is the eighth branch in both chains, while ConstraintT and SelfConstraintT are
   * reachable only through their create methods. Pick the interface that matches how the object
   * will later be looked up.
   */
  public Constraint createConstraint() {
    Constraint elem = new ConstraintImpl(ownerDocument);
    return elem;
  }
  public AggregateRefT createAggregateRefT() {
    AggregateRefT elem = new AggregateRefTImpl(ownerDocument);
    return elem;
  }
  /**
   * DisplayResourceJarType and DisplayResourceJar are distinct types. An element named
   * DisplayResourceJar unmarshals to DisplayResourceJarImpl and never to the Type variant built
   * here.
   */
  public DisplayResourceJarType createDisplayResourceJarType() {
    DisplayResourceJarType elem = new DisplayResourceJarTypeImpl(ownerDocument);
    return elem;
  }
  public ConditionRef createConditionRef() {
    ConditionRef elem = new ConditionRefImpl(ownerDocument);
    return elem;
  }
  public AnyRefT createAnyRefT() {
    AnyRefT elem = new AnyRefTImpl(ownerDocument);
    return elem;
  }
  public NonSilentInvocation createNonSilentInvocation() {
    NonSilentInvocation elem = new NonSilentInvocationImpl(ownerDocument);
    return elem;
  }
  /**
   * SimplestArrayParam is the eleventh name in both chains, so an unmarshal call for it makes ten
   * failed string comparisons before constructing SimplestArrayParamImpl around the node.
   */
  public SimplestArrayParam createSimplestArrayParam() {
    SimplestArrayParam elem = new SimplestArrayParamImpl(ownerDocument);
    return elem;
  }
  public SimpleParamModelT createSimpleParamModelT() {
    SimpleParamModelT elem = new SimpleParamModelTImpl(ownerDocument);
    return elem;
  }
  public ComplexAggregateT createComplexAggregateT() {
    ComplexAggregateT elem = new ComplexAggregateTImpl(ownerDocument);
    return elem;
  }
  public PlugInModelRefType createPlugInModelRefType() {
    PlugInModelRefType elem = new PlugInModelRefTypeImpl(ownerDocument);
    return elem;
  }
  /**
   * SelfDependency, SelfDependencyConcat and SelfDependencyCopyFrom each have a dispatch branch of
   * their own. Their Type-suffixed counterparts are created here but have no such branch.
   */
  public SelfDependency createSelfDependency() {
    SelfDependency elem = new SelfDependencyImpl(ownerDocument);
    return elem;
  }
  public ParameterArgumentRefType createParameterArgumentRefType() {
    ParameterArgumentRefType elem = new ParameterArgumentRefTypeImpl(ownerDocument);
    return elem;
  }
  public PlugInRefType createPlugInRefType() {
    PlugInRefType elem = new PlugInRefTypeImpl(ownerDocument);
    return elem;
  }
  public DerivedParameterRefType createDerivedParameterRefType() {
    DerivedParameterRefType elem = new DerivedParameterRefTypeImpl(ownerDocument);
    return elem;
  }
  /**
   * SimpleParameterModelRef is the thirteenth dispatch name. Its local name is compared with
   * equals, so it never collides with SimplestParameterModelRef, which comes 57 branches later.
   */
  public SimpleParameterModelRef createSimpleParameterModelRef() {
    SimpleParameterModelRef elem = new SimpleParameterModelRefImpl(ownerDocument);
    return elem;
  }
  public ActionRefT createActionRefT() {
    ActionRefT elem = new ActionRefTImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayAggregateRef createSimpleArrayAggregateRef() {
    SimpleArrayAggregateRef elem = new SimpleArrayAggregateRefImpl(ownerDocument);
    return elem;
  }
  /**
   * OperationType is reachable only through this method. Operation, created near the end, is the
   * 64th name in both dispatch chains.
   */
  public OperationType createOperationType() {
    OperationType elem = new OperationTypeImpl(ownerDocument);
    return elem;
  }
  public ArrayParamT createArrayParamT() {
    ArrayParamT elem = new ArrayParamTImpl(ownerDocument);
    return elem;
  }
  public ConditionRefT createConditionRefT() {
    ConditionRefT elem = new ConditionRefTImpl(ownerDocument);
    return elem;
  }
  public ComplexParameterModelRef createComplexParameterModelRef() {
    ComplexParameterModelRef elem = new ComplexParameterModelRefImpl(ownerDocument);
    return elem;
  }
  public NonSilentT createNonSilentT() {
    NonSilentT elem = new NonSilentTImpl(ownerDocument);
    return elem;
  }
  /**
   * Descriptions is the sixteenth name in both chains, so unmarshal maps a Descriptions element to
   * DescriptionsImpl. DescriptionsT, created further down, gets no such mapping.
   */
  public Descriptions createDescriptions() {
    Descriptions elem = new DescriptionsImpl(ownerDocument);
    return elem;
  }
  public ComplexParamModel createComplexParamModel() {
    ComplexParamModel elem = new ComplexParamModelImpl(ownerDocument);
    return elem;
  }
  public SimplestAggregateRef createSimplestAggregateRef() {
    SimplestAggregateRef elem = new SimplestAggregateRefImpl(ownerDocument);
    return elem;
  }
  /**
   * ExtDependencyT is not in either dispatch chain. ExtDependency, created later, is the 59th name
   * in both.
   */
  public ExtDependencyT createExtDependencyT() {
    ExtDependencyT elem = new ExtDependencyTImpl(ownerDocument);
    return elem;
  }
  public AggregateOperationRef createAggregateOperationRef() {
    AggregateOperationRef elem = new AggregateOperationRefImpl(ownerDocument);
    return elem;
  }
  public VirtualParameterRefType createVirtualParameterRefType() {
    VirtualParameterRefType elem = new VirtualParameterRefTypeImpl(ownerDocument);
    return elem;
  }
  public DisplayResourceJar createDisplayResourceJar() {
    DisplayResourceJar elem = new DisplayResourceJarImpl(ownerDocument);
    return elem;
  }
  public ConstraintT createConstraintT() {
    ConstraintT elem = new ConstraintTImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayParamModel createSimpleArrayParamModel() {
    SimpleArrayParamModel elem = new SimpleArrayParamModelImpl(ownerDocument);
    return elem;
  }
  public ComplexParamT createComplexParamT() {
    ComplexParamT elem = new ComplexParamTImpl(ownerDocument);
    return elem;
  }
  public ComplexAggregateRef createComplexAggregateRef() {
    ComplexAggregateRef elem = new ComplexAggregateRefImpl(ownerDocument);
    return elem;
  }
  /**
   * SimplestAggregate comes after SimplestAggregateRef in the chains, but the order does not
   * matter: equals needs an exact match, so the shorter name can never be caught by the longer
   * one's branch.
   */
  public SimplestAggregate createSimplestAggregate() {
    SimplestAggregate elem = new SimplestAggregateImpl(ownerDocument);
    return elem;
  }
  public OperationRef createOperationRef() {
    OperationRef elem = new OperationRefImpl(ownerDocument);
    return elem;
  }
  public ClassPath createClassPath() {
    ClassPath elem = new ClassPathImpl(ownerDocument);
    return elem;
  }
  public SimplestParamModelT createSimplestParamModelT() {
    SimplestParamModelT elem = new SimplestParamModelTImpl(ownerDocument);
    return elem;
  }
  public ArrayAggregateRef createArrayAggregateRef() {
    ArrayAggregateRef elem = new ArrayAggregateRefImpl(ownerDocument);
    return elem;
  }
  /**
   * SelfDependencyConcatType is created only here, while SelfDependencyConcat is the 54th dispatch
   * name. Both receive the current ownerDocument.
   */
  public SelfDependencyConcatType createSelfDependencyConcatType() {
    SelfDependencyConcatType elem = new SelfDependencyConcatTypeImpl(ownerDocument);
    return elem;
  }
  public ExternalPlugInModel createExternalPlugInModel() {
    ExternalPlugInModel elem = new ExternalPlugInModelImpl(ownerDocument);
    return elem;
  }
  public SelfConstraint createSelfConstraint() {
    SelfConstraint elem = new SelfConstraintImpl(ownerDocument);
    return elem;
  }
  public PlugInInvocationT createPlugInInvocationT() {
    PlugInInvocationT elem = new PlugInInvocationTImpl(ownerDocument);
    return elem;
  }
  public AnyParameterRefT createAnyParameterRefT() {
    AnyParameterRefT elem = new AnyParameterRefTImpl(ownerDocument);
    return elem;
  }
  /**
   * Builds an empty PathImpl and then assigns the value, so the result equals calling createPath()
   * followed by setValue(value). Path is also the 29th name in both dispatch chains, but those
   * chains never set a value.
   */
  public Path createPath(String value) {
    Path elem = new PathImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }
  /**
   * A Path made here or through newInstance starts with no value. Only the String overload above,
   * or a later setValue call, fills it in.
   */
  public Path createPath() {
    Path elem = new PathImpl(ownerDocument);
    return elem;
  }
  public OperationRefT createOperationRefT() {
    OperationRefT elem = new OperationRefTImpl(ownerDocument);
    return elem;
  }
  public SelfDependencyCopyFrom createSelfDependencyCopyFrom() {
    SelfDependencyCopyFrom elem = new SelfDependencyCopyFromImpl(ownerDocument);
    return elem;
  }
  public SimpleAggregateT createSimpleAggregateT() {
    SimpleAggregateT elem = new SimpleAggregateTImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayParamT createSimpleArrayParamT() {
    SimpleArrayParamT elem = new SimpleArrayParamTImpl(ownerDocument);
    return elem;
  }
  /**
   * InheritanceT pairs with Inheritance, which is the 43rd dispatch name. Objects built by
   * newInstance or unmarshal are InheritanceImpl, never InheritanceTImpl.
   */
  public InheritanceT createInheritanceT() {
    InheritanceT elem = new InheritanceTImpl(ownerDocument);
    return elem;
  }
  public PlugInInvocation createPlugInInvocation() {
    PlugInInvocation elem = new PlugInInvocationImpl(ownerDocument);
    return elem;
  }
  public SimplestArrayAggregateT createSimplestArrayAggregateT() {
    SimplestArrayAggregateT elem = new SimplestArrayAggregateTImpl(ownerDocument);
    return elem;
  }
  public AggregateActionRef createAggregateActionRef() {
    AggregateActionRef elem = new AggregateActionRefImpl(ownerDocument);
    return elem;
  }
  public SelfConstraintT createSelfConstraintT() {
    SelfConstraintT elem = new SelfConstraintTImpl(ownerDocument);
    return elem;
  }
  /**
   * Sets the value after construction, as the other value overloads do. StringConstant is the 33rd
   * dispatch name, so a StringConstant element read by unmarshal keeps whatever content the
   * wrapped node already has instead of a value assigned here.
   */
  public StringConstant createStringConstant(String value) {
    StringConstant elem = new StringConstantImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }
  /**
   * Starts with no value. Use the overload above when the constant is known at creation time.
   */
  public StringConstant createStringConstant() {
    StringConstant elem = new StringConstantImpl(ownerDocument);
    return elem;
  }
  public ActionStepT createActionStepT() {
    ActionStepT elem = new ActionStepTImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayParamModelT createSimpleArrayParamModelT() {
    SimpleArrayParamModelT elem = new SimpleArrayParamModelTImpl(ownerDocument);
    return elem;
  }
  public SimplestArrayParameterModelRef createSimplestArrayParameterModelRef() {
    SimplestArrayParameterModelRef elem = new SimplestArrayParameterModelRefImpl(ownerDocument);
    return elem;
  }
  public SelfDependencyCopyFromType createSelfDependencyCopyFromType() {
    SelfDependencyCopyFromType elem = new SelfDependencyCopyFromTypeImpl(ownerDocument);
    return elem;
  }
  /**
   * NsRefT has no plain counterpart and no dispatch branch, so this method is its only source in
   * this class.
   */
  public NsRefT createNsRefT() {
    NsRefT elem = new NsRefTImpl(ownerDocument);
    return elem;
  }
  public Condition createCondition() {
    Condition elem = new ConditionImpl(ownerDocument);
    return elem;
  }
  /**
   * ParamValueDataType has no value overload, unlike ParamValueDataTypeT at the end of the class,
   * which does. Only the non-T type is matched by newInstance and unmarshal, as their 36th name.
   */
  public ParamValueDataType createParamValueDataType() {
    ParamValueDataType elem = new ParamValueDataTypeImpl(ownerDocument);
    return elem;
  }

  /**
   * OperationStepType is reachable only here, while OperationStep is the third dispatch name.
   */
  public OperationStepType createOperationStepType() {
    OperationStepType elem = new OperationStepTypeImpl(ownerDocument);
    return elem;
  }

  public DescriptionsT createDescriptionsT() {
    DescriptionsT elem = new DescriptionsTImpl(ownerDocument);
    return elem;
  }
  /**
   * PlugIn pairs with PlugInT, created below. Only PlugIn has a newInstance branch, so code that
   * builds objects by Class must pass PlugIn.class.
   */
  public PlugIn createPlugIn() {
    PlugIn elem = new PlugInImpl(ownerDocument);
    return elem;
  }
  public ParameterRef createParameterRef() {
    ParameterRef elem = new ParameterRefImpl(ownerDocument);
    return elem;
  }
  public AggregateOperationRefType createAggregateOperationRefType() {
    AggregateOperationRefType elem = new AggregateOperationRefTypeImpl(ownerDocument);
    return elem;
  }
  public SimpleParamModel createSimpleParamModel() {
    SimpleParamModel elem = new SimpleParamModelImpl(ownerDocument);
    return elem;
  }
  public ArrayParam createArrayParam() {
    ArrayParam elem = new ArrayParamImpl(ownerDocument);
    return elem;
  }
  public ComplexParamModelT createComplexParamModelT() {
    ComplexParamModelT elem = new ComplexParamModelTImpl(ownerDocument);
    return elem;
  }
  public SimpleAggregate createSimpleAggregate() {
    SimpleAggregate elem = new SimpleAggregateImpl(ownerDocument);
    return elem;
  }
  /**
   * OptionArgument has no T or Type counterpart here. It can be built through this method, through
   * newInstance(OptionArgument.class), or by unmarshalling an OptionArgument element, where it is
   * the 42nd name tested.
   */
  public OptionArgument createOptionArgument() {
    OptionArgument elem = new OptionArgumentImpl(ownerDocument);
    return elem;
  }
  public Inheritance createInheritance() {
    Inheritance elem = new InheritanceImpl(ownerDocument);
    return elem;
  }
  public ComplexParam createComplexParam() {
    ComplexParam elem = new ComplexParamImpl(ownerDocument);
    return elem;
  }
  public VirtualParameterRef createVirtualParameterRef() {
    VirtualParameterRef elem = new VirtualParameterRefImpl(ownerDocument);
    return elem;
  }
  /**
   * CmdExec, like OptionArgument, is reachable through all three paths. It is the 46th name in
   * each dispatch chain.
   */
  public CmdExec createCmdExec() {
    CmdExec elem = new CmdExecImpl(ownerDocument);
    return elem;
  }
  public PlugInRef createPlugInRef() {
    PlugInRef elem = new PlugInRefImpl(ownerDocument);
    return elem;
  }
  public VirtualParameter createVirtualParameter() {
    VirtualParameter elem = new VirtualParameterImpl(ownerDocument);
    return elem;
  }
  /**
   * DependencyT has no dispatch branch. Dependency, the 55th dispatch name, is the type that
   * unmarshal returns for a Dependency element.
   */
  public DependencyT createDependencyT() {
    DependencyT elem = new DependencyTImpl(ownerDocument);
    return elem;
  }
  public NonSilentInvocationT createNonSilentInvocationT() {
    NonSilentInvocationT elem = new NonSilentInvocationTImpl(ownerDocument);
    return elem;
  }
  public ArrayAggregateT createArrayAggregateT() {
    ArrayAggregateT elem = new ArrayAggregateTImpl(ownerDocument);
    return elem;
  }
  public ParameterBaseT createParameterBaseT() {
    ParameterBaseT elem = new ParameterBaseTImpl(ownerDocument);
    return elem;
  }
  /**
   * VirtualParameterT is reachable only through this method. VirtualParameter and
   * VirtualParameterRef are the 48th and 45th dispatch names.
   */
  public VirtualParameterT createVirtualParameterT() {
    VirtualParameterT elem = new VirtualParameterTImpl(ownerDocument);
    return elem;
  }
  public ParameterRefType createParameterRefType() {
    ParameterRefType elem = new ParameterRefTypeImpl(ownerDocument);
    return elem;
  }
  public ActionStep createActionStep() {
    ActionStep elem = new ActionStepImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayParameterModelRef createSimpleArrayParameterModelRef() {
    SimpleArrayParameterModelRef elem = new SimpleArrayParameterModelRefImpl(ownerDocument);
    return elem;
  }
  public DerivedVirtualParameterRef createDerivedVirtualParameterRef() {
    DerivedVirtualParameterRef elem = new DerivedVirtualParameterRefImpl(ownerDocument);
    return elem;
  }
  public SimplestArrayParamModel createSimplestArrayParamModel() {
    SimplestArrayParamModel elem = new SimplestArrayParamModelImpl(ownerDocument);
    return elem;
  }
  public ActionRef createActionRef() {
    ActionRef elem = new ActionRefImpl(ownerDocument);
    return elem;
  }
  public SelfDependencyConcat createSelfDependencyConcat() {
    SelfDependencyConcat elem = new SelfDependencyConcatImpl(ownerDocument);
    return elem;
  }
  public SimplestArrayParamT createSimplestArrayParamT() {
    SimplestArrayParamT elem = new SimplestArrayParamTImpl(ownerDocument);
    return elem;
  }
  public SimplestAggregateT createSimplestAggregateT() {
    SimplestAggregateT elem = new SimplestAggregateTImpl(ownerDocument);
    return elem;
  }
  public SimplestArrayParamModelT createSimplestArrayParamModelT() {
    SimplestArrayParamModelT elem = new SimplestArrayParamModelTImpl(ownerDocument);
    return elem;
  }
  public Dependency createDependency() {
    Dependency elem = new DependencyImpl(ownerDocument);
    return elem;
  }
  /**
   * InternalPlugInModelType mirrors ExternalPlugInModelType: it is created only here, while
   * InternalPlugInModel is the 66th dispatch name.
   */
  public InternalPlugInModelType createInternalPlugInModelType() {
    InternalPlugInModelType elem = new InternalPlugInModelTypeImpl(ownerDocument);
    return elem;
  }
  /**
   * Applies the value after construction with the owner document already in place. A
   * JavaClassMethodImpl built by newInstance or unmarshal gets no value from this class.
   */
  public JavaClassMethod createJavaClassMethod(String value) {
    JavaClassMethod elem = new JavaClassMethodImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }
  /**
   * Leaves the value unset. JavaClassMethod is the 56th name in both dispatch chains.
   */
  public JavaClassMethod createJavaClassMethod() {
    JavaClassMethod elem = new JavaClassMethodImpl(ownerDocument);
    return elem;
  }
  public Action createAction() {
    Action elem = new ActionImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayAggregate createSimpleArrayAggregate() {
    SimpleArrayAggregate elem = new SimpleArrayAggregateImpl(ownerDocument);
    return elem;
  }
  public ExtDependency createExtDependency() {
    ExtDependency elem = new ExtDependencyImpl(ownerDocument);
    return elem;
  }
  public SimpleArrayParam createSimpleArrayParam() {
    SimpleArrayParam elem = new SimpleArrayParamImpl(ownerDocument);
    return elem;
  }
  public ArrayParamModel createArrayParamModel() {
    ArrayParamModel elem = new ArrayParamModelImpl(ownerDocument);
    return elem;
  }
  public SimplestArrayAggregateRef createSimplestArrayAggregateRef() {
    SimplestArrayAggregateRef elem = new SimplestArrayAggregateRefImpl(ownerDocument);
    return elem;
  }
  public SimpleParam createSimpleParam() {
    SimpleParam elem = new SimpleParamImpl(ownerDocument);
    return elem;
  }
  /**
   * Operation is the 64th dispatch name. OperationType and OperationRefT are created elsewhere in
   * this class and have no branches of their own.
   */
  public Operation createOperation() {
    Operation elem = new OperationImpl(ownerDocument);
    return elem;
  }
  public ParameterArgumentRef createParameterArgumentRef() {
    ParameterArgumentRef elem = new ParameterArgumentRefImpl(ownerDocument);
    return elem;
  }
  public ActionType createActionType() {
    ActionType elem = new ActionTypeImpl(ownerDocument);
    return elem;
  }
  public InternalPlugInModel createInternalPlugInModel() {
    InternalPlugInModel elem = new InternalPlugInModelImpl(ownerDocument);
    return elem;
  }
  public AggregateActionRefT createAggregateActionRefT() {
    AggregateActionRefT elem = new AggregateActionRefTImpl(ownerDocument);
    return elem;
  }
  public SimpleParamT createSimpleParamT() {
    SimpleParamT elem = new SimpleParamTImpl(ownerDocument);
    return elem;
  }
  /**
   * PlugInT is created only here. Code that later relies on newInstance or unmarshal for plug-ins
   * gets PlugInImpl instead.
   */
  public PlugInT createPlugInT() {
    PlugInT elem = new PlugInTImpl(ownerDocument);
    return elem;
  }
  public DerivedVirtualParameterRefType createDerivedVirtualParameterRefType() {
    DerivedVirtualParameterRefType elem = new DerivedVirtualParameterRefTypeImpl(ownerDocument);
    return elem;
  }
  public SimplestParamModel createSimplestParamModel() {
    SimplestParamModel elem = new SimplestParamModelImpl(ownerDocument);
    return elem;
  }
  /**
   * Same two-step build as the other value overloads: construct with ownerDocument, then setValue.
   * JavaClass is the 68th dispatch name.
   */
  public JavaClass createJavaClass(String value) {
    JavaClass elem = new JavaClassImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }
  /**
   * Leaves the value unset. Callers can assign it later with setValue.
   */
  public JavaClass createJavaClass() {
    JavaClass elem = new JavaClassImpl(ownerDocument);
    return elem;
  }
  public ConditionT createConditionT() {
    ConditionT elem = new ConditionTImpl(ownerDocument);
    return elem;
  }
  public PlugInModelRef createPlugInModelRef() {
    PlugInModelRef elem = new PlugInModelRefImpl(ownerDocument);
    return elem;
  }
  public SimplestParameterModelRef createSimplestParameterModelRef() {
    SimplestParameterModelRef elem = new SimplestParameterModelRefImpl(ownerDocument);
    return elem;
  }
  public SelfDependencyType createSelfDependencyType() {
    SelfDependencyType elem = new SelfDependencyTypeImpl(ownerDocument);
    return elem;
  }
  public ArrayParameterModelRef createArrayParameterModelRef() {
    ArrayParameterModelRef elem = new ArrayParameterModelRefImpl(ownerDocument);
    return elem;
  }
  /**
   * Parameter is the 72nd of 73 names in both chains, so unmarshal of a Parameter element makes 71
   * failed comparisons before it builds ParameterImpl.
   */
  public Parameter createParameter() {
    Parameter elem = new ParameterImpl(ownerDocument);
    return elem;
  }
  public SimpleAggregateRef createSimpleAggregateRef() {
    SimpleAggregateRef elem = new SimpleAggregateRefImpl(ownerDocument);
    return elem;
  }
  /**
   * This is the only value-taking create method for a T-suffixed type. The value is set after the
   * ParamValueDataTypeTImpl has received ownerDocument.
   */
  public ParamValueDataTypeT createParamValueDataTypeT(String value) {
    ParamValueDataTypeT elem = new ParamValueDataTypeTImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }
  /**
   * Leaves the value unset. ParamValueDataTypeT has no dispatch branch, so these two methods are
   * its only source in this class.
   */
  public ParamValueDataTypeT createParamValueDataTypeT() {
    ParamValueDataTypeT elem = new ParamValueDataTypeTImpl(ownerDocument);
    return elem;
  }


  /**
   * Maps a Class to a new Impl by comparing its binary name with 73 fully qualified literals in a
   * fixed else-if chain. Example: PlugIn.class yields a name ending in ".PlugIn"; it fails the
   * first 36 comparisons, matches the 37th and builds PlugInImpl(ownerDocument). Because the whole
   * name is compared, an Impl class, a T-suffixed interface or a same-named interface in another
   * package matches nothing and yields null.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    // Assigned only inside a matching branch. The fall-through branch returns directly, so this
    // null is never what the method returns.
    Object newInstance = null;
    // Computed before the try, so a null argument throws NullPointerException straight to the
    // caller rather than being wrapped in JAXBException.
    String elemName = javaContentInterface.getName();
    try {
 // Each literal is distinct and tested with equals, so the order of branches affects only how many
 // comparisons run, never which branch wins. A name that matches nothing is tested against all 73
 // literals before the else branch.
 if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ArrayAggregate")) {
  newInstance = new ArrayAggregateImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ComplexAggregate")) {
  newInstance = new ComplexAggregateImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.OperationStep")) {
  newInstance = new OperationStepImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestArrayAggregate")) {
  newInstance = new SimplestArrayAggregateImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestParam")) {
  newInstance = new SimplestParamImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.NonSilent")) {
  newInstance = new NonSilentImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.DerivedParameterRef")) {
  newInstance = new DerivedParameterRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Constraint")) {
  newInstance = new ConstraintImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ConditionRef")) {
  newInstance = new ConditionRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.NonSilentInvocation")) {
  newInstance = new NonSilentInvocationImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestArrayParam")) {
  newInstance = new SimplestArrayParamImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SelfDependency")) {
  newInstance = new SelfDependencyImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleParameterModelRef")) {
  newInstance = new SimpleParameterModelRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleArrayAggregateRef")) {
  newInstance = new SimpleArrayAggregateRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ComplexParameterModelRef")) {
  newInstance = new ComplexParameterModelRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Descriptions")) {
  newInstance = new DescriptionsImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ComplexParamModel")) {
  newInstance = new ComplexParamModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestAggregateRef")) {
  newInstance = new SimplestAggregateRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.AggregateOperationRef")) {
  newInstance = new AggregateOperationRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.DisplayResourceJar")) {
  newInstance = new DisplayResourceJarImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleArrayParamModel")) {
  newInstance = new SimpleArrayParamModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ComplexAggregateRef")) {
  newInstance = new ComplexAggregateRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestAggregate")) {
  newInstance = new SimplestAggregateImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.OperationRef")) {
  newInstance = new OperationRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ClassPath")) {
  newInstance = new ClassPathImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ArrayAggregateRef")) {
  newInstance = new ArrayAggregateRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ExternalPlugInModel")) {
  newInstance = new ExternalPlugInModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SelfConstraint")) {
  newInstance = new SelfConstraintImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Path")) {
  newInstance = new PathImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SelfDependencyCopyFrom")) {
  newInstance = new SelfDependencyCopyFromImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.PlugInInvocation")) {
  newInstance = new PlugInInvocationImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.AggregateActionRef")) {
  newInstance = new AggregateActionRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.StringConstant")) {
  newInstance = new StringConstantImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestArrayParameterModelRef")) {
  newInstance = new SimplestArrayParameterModelRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Condition")) {
  newInstance = new ConditionImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ParamValueDataType")) {
  newInstance = new ParamValueDataTypeImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.PlugIn")) {
  newInstance = new PlugInImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ParameterRef")) {
  newInstance = new ParameterRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleParamModel")) {
  newInstance = new SimpleParamModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ArrayParam")) {
  newInstance = new ArrayParamImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleAggregate")) {
  newInstance = new SimpleAggregateImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.OptionArgument")) {
  newInstance = new OptionArgumentImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Inheritance")) {
  newInstance = new InheritanceImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ComplexParam")) {
  newInstance = new ComplexParamImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.VirtualParameterRef")) {
  newInstance = new VirtualParameterRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.CmdExec")) {
  newInstance = new CmdExecImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.PlugInRef")) {
  newInstance = new PlugInRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.VirtualParameter")) {
  newInstance = new VirtualParameterImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ActionStep")) {
  newInstance = new ActionStepImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleArrayParameterModelRef")) {
  newInstance = new SimpleArrayParameterModelRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.DerivedVirtualParameterRef")) {
  newInstance = new DerivedVirtualParameterRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestArrayParamModel")) {
  newInstance = new SimplestArrayParamModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ActionRef")) {
  newInstance = new ActionRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SelfDependencyConcat")) {
  newInstance = new SelfDependencyConcatImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Dependency")) {
  newInstance = new DependencyImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.JavaClassMethod")) {
  newInstance = new JavaClassMethodImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Action")) {
  newInstance = new ActionImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleArrayAggregate")) {
  newInstance = new SimpleArrayAggregateImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ExtDependency")) {
  newInstance = new ExtDependencyImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleArrayParam")) {
  newInstance = new SimpleArrayParamImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ArrayParamModel")) {
  newInstance = new ArrayParamModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestArrayAggregateRef")) {
  newInstance = new SimplestArrayAggregateRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleParam")) {
  newInstance = new SimpleParamImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Operation")) {
  newInstance = new OperationImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ParameterArgumentRef")) {
  newInstance = new ParameterArgumentRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.InternalPlugInModel")) {
  newInstance = new InternalPlugInModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestParamModel")) {
  newInstance = new SimplestParamModelImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.JavaClass")) {
  newInstance = new JavaClassImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.PlugInModelRef")) {
  newInstance = new PlugInModelRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimplestParameterModelRef")) {
  newInstance = new SimplestParameterModelRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.ArrayParameterModelRef")) {
  newInstance = new ArrayParameterModelRefImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.Parameter")) {
  newInstance = new ParameterImpl(ownerDocument);
 } else if (elemName.equals("oracle.sysman.emCfg.schema.descriptions.SimpleAggregateRef")) {
  newInstance = new SimpleAggregateRefImpl(ownerDocument);
 } else {
  // Unknown names produce null rather than an exception, so callers must check the result. This
  // includes types that have a create method but no branch here, such as ExpandableString or
  // DescriptionsT.
  return null;
 }
    } catch (Exception e) {
 // Any exception thrown by an Impl constructor, checked or unchecked, becomes a JAXBException
 // whose message is e.toString(). The original exception object is not attached as its cause.
 throw new JAXBException(e.toString());
    }
    // Reached only after some branch has assigned a newly constructed Impl.
    return newInstance;
  }

  /**
   * Returns null for every name, including null. No property is ever stored.
   */
  public Object getProperty(String name) {
    return null;
  }

  /**
   * Discards both arguments, so a later getProperty with the same name still returns null.
   */
  public void setProperty(String name , Object value) {
  }

  /**
   * Wraps an existing element instead of building a new one: the element's local name selects the
   * Impl, whose constructor receives the node cast to XMLElement. The prefix and namespace are
   * never checked, so p:PlugIn in any namespace maps the same way as PlugIn. ownerDocument plays
   * no part, so setOwnerDocument has no effect on what this method returns.
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    // Read before the try, so a null node throws NullPointerException directly. If getLocalName
    // returns null, which DOM permits for nodes created without namespace support, the first
    // equals call throws inside the try and surfaces as UnmarshalException.
    String elemName = node.getLocalName();
    try {
 // Matching is exact and case-sensitive. An Action element matches only the Action branch (the
 // 57th), because ActionStep and ActionRef are different strings despite the shared prefix, and a
 // lowercase action matches nothing and returns null.
 if (elemName.equals("ArrayAggregate")) {
  // Every branch casts the node to XMLElement. A non-element node or an element from another DOM
  // implementation raises ClassCastException, which the catch below turns into UnmarshalException.
  ArrayAggregate unode = new ArrayAggregateImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ComplexAggregate")) {
  ComplexAggregate unode = new ComplexAggregateImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("OperationStep")) {
  OperationStep unode = new OperationStepImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestArrayAggregate")) {
  SimplestArrayAggregate unode = new SimplestArrayAggregateImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestParam")) {
  SimplestParam unode = new SimplestParamImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("NonSilent")) {
  NonSilent unode = new NonSilentImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("DerivedParameterRef")) {
  DerivedParameterRef unode = new DerivedParameterRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Constraint")) {
  Constraint unode = new ConstraintImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ConditionRef")) {
  ConditionRef unode = new ConditionRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("NonSilentInvocation")) {
  NonSilentInvocation unode = new NonSilentInvocationImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestArrayParam")) {
  SimplestArrayParam unode = new SimplestArrayParamImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SelfDependency")) {
  SelfDependency unode = new SelfDependencyImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleParameterModelRef")) {
  SimpleParameterModelRef unode = new SimpleParameterModelRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleArrayAggregateRef")) {
  SimpleArrayAggregateRef unode = new SimpleArrayAggregateRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ComplexParameterModelRef")) {
  ComplexParameterModelRef unode = new ComplexParameterModelRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Descriptions")) {
  // The root-level Descriptions element is handled like any other name. Passing the document's
  // root element here returns a DescriptionsImpl wrapping that same node.
  Descriptions unode = new DescriptionsImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ComplexParamModel")) {
  ComplexParamModel unode = new ComplexParamModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestAggregateRef")) {
  SimplestAggregateRef unode = new SimplestAggregateRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("AggregateOperationRef")) {
  AggregateOperationRef unode = new AggregateOperationRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("DisplayResourceJar")) {
  DisplayResourceJar unode = new DisplayResourceJarImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleArrayParamModel")) {
  SimpleArrayParamModel unode = new SimpleArrayParamModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ComplexAggregateRef")) {
  ComplexAggregateRef unode = new ComplexAggregateRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestAggregate")) {
  SimplestAggregate unode = new SimplestAggregateImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("OperationRef")) {
  OperationRef unode = new OperationRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ClassPath")) {
  ClassPath unode = new ClassPathImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ArrayAggregateRef")) {
  ArrayAggregateRef unode = new ArrayAggregateRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ExternalPlugInModel")) {
  ExternalPlugInModel unode = new ExternalPlugInModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SelfConstraint")) {
  SelfConstraint unode = new SelfConstraintImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Path")) {
  Path unode = new PathImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SelfDependencyCopyFrom")) {
  SelfDependencyCopyFrom unode = new SelfDependencyCopyFromImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("PlugInInvocation")) {
  PlugInInvocation unode = new PlugInInvocationImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("AggregateActionRef")) {
  AggregateActionRef unode = new AggregateActionRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("StringConstant")) {
  StringConstant unode = new StringConstantImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestArrayParameterModelRef")) {
  SimplestArrayParameterModelRef unode = new SimplestArrayParameterModelRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Condition")) {
  Condition unode = new ConditionImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ParamValueDataType")) {
  ParamValueDataType unode = new ParamValueDataTypeImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("PlugIn")) {
  // PlugIn is the 37th branch, matching its position in newInstance. The two chains list the same
  // names in the same order, so a type added to one should be added to the other to keep the two
  // lookups in agreement.
  PlugIn unode = new PlugInImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ParameterRef")) {
  ParameterRef unode = new ParameterRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleParamModel")) {
  SimpleParamModel unode = new SimpleParamModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ArrayParam")) {
  ArrayParam unode = new ArrayParamImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleAggregate")) {
  SimpleAggregate unode = new SimpleAggregateImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("OptionArgument")) {
  OptionArgument unode = new OptionArgumentImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Inheritance")) {
  Inheritance unode = new InheritanceImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ComplexParam")) {
  ComplexParam unode = new ComplexParamImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("VirtualParameterRef")) {
  VirtualParameterRef unode = new VirtualParameterRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("CmdExec")) {
  CmdExec unode = new CmdExecImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("PlugInRef")) {
  PlugInRef unode = new PlugInRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("VirtualParameter")) {
  VirtualParameter unode = new VirtualParameterImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ActionStep")) {
  ActionStep unode = new ActionStepImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleArrayParameterModelRef")) {
  SimpleArrayParameterModelRef unode = new SimpleArrayParameterModelRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("DerivedVirtualParameterRef")) {
  DerivedVirtualParameterRef unode = new DerivedVirtualParameterRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestArrayParamModel")) {
  SimplestArrayParamModel unode = new SimplestArrayParamModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ActionRef")) {
  ActionRef unode = new ActionRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SelfDependencyConcat")) {
  SelfDependencyConcat unode = new SelfDependencyConcatImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Dependency")) {
  Dependency unode = new DependencyImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("JavaClassMethod")) {
  JavaClassMethod unode = new JavaClassMethodImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Action")) {
  Action unode = new ActionImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleArrayAggregate")) {
  SimpleArrayAggregate unode = new SimpleArrayAggregateImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ExtDependency")) {
  ExtDependency unode = new ExtDependencyImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleArrayParam")) {
  SimpleArrayParam unode = new SimpleArrayParamImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ArrayParamModel")) {
  ArrayParamModel unode = new ArrayParamModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestArrayAggregateRef")) {
  SimplestArrayAggregateRef unode = new SimplestArrayAggregateRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleParam")) {
  SimpleParam unode = new SimpleParamImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Operation")) {
  Operation unode = new OperationImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ParameterArgumentRef")) {
  ParameterArgumentRef unode = new ParameterArgumentRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("InternalPlugInModel")) {
  InternalPlugInModel unode = new InternalPlugInModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestParamModel")) {
  SimplestParamModel unode = new SimplestParamModelImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("JavaClass")) {
  JavaClass unode = new JavaClassImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("PlugInModelRef")) {
  PlugInModelRef unode = new PlugInModelRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimplestParameterModelRef")) {
  SimplestParameterModelRef unode = new SimplestParameterModelRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("ArrayParameterModelRef")) {
  ArrayParameterModelRef unode = new ArrayParameterModelRefImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("Parameter")) {
  Parameter unode = new ParameterImpl((XMLElement)node);
  return unode;
 } else if (elemName.equals("SimpleAggregateRef")) {
  SimpleAggregateRef unode = new SimpleAggregateRefImpl((XMLElement)node);
  return unode;
 } else {
  // Unrecognised local names return null rather than throwing, as in newInstance. ExpandableString
  // and names such as ParameterT or DescriptionsT end up here.
  return null;
 }
    } catch (Exception e) {
 // Wraps any exception from a cast or an Impl constructor into UnmarshalException carrying only
 // its e.toString() text.
 throw new UnmarshalException(e.toString());
    }
  }

  /**
   * Replaces the document handed to objects created afterwards by the create methods and
   * newInstance. Objects built earlier keep the document they were given. A null doc is stored
   * as-is and passed to every later Impl constructor.
   */
  public void setOwnerDocument(XMLDocument doc)  {
    ownerDocument = doc;
  }

  /**
   * Returns the field itself, not a copy. Changes made through the returned document affect the
   * document that later-created objects receive.
   */
  public XMLDocument getOwnerDocument() {
    return ownerDocument;
  }

  /**
   * Looks the schema up through the system class loader rather than this class's own loader, and
   * returns the resulting URL typed as Object. If the resource is not on that loader's path, the
   * result is null, not an exception, despite the throws clause.
   */
  public Object getSchemaLocation() throws Exception {
    return ClassLoader.getSystemResource("oracle/sysman/emCfg/main/AggregateDescriptions.xsd");
  }

  /**
   * Each factory starts with its own fresh XMLDocument. Instance initializers run during
   * construction even though the field is declared last, so no create method can see it unset
   * unless setOwnerDocument has stored null.
   */
  private XMLDocument ownerDocument = new XMLDocument();
}

package oracle.mgd.idcode;

import java.io.IOException;
import java.io.InputStream;

import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/** Utility class that parses TDT XML specification and loads it into a Scheme object.
 *  Encapsulates all XML DOM Parser, SAX, and XMLSchema objects.
 *  
 *  Can throw IOException or SAXException, which should be handled by caller.
 */
public class Parser {
  /** Parse XML InputStream into a Scheme object. Must pass in XMLSchema.
   * Caller should catch SAXExceptions in case XML is invalid.
   */
  public static Scheme parseScheme(InputStream xmlDoc, XMLSchema schemaDoc) throws IOException, SAXException {
    DOMParser parser = new DOMParser();
    // Whitespace-only text nodes are dropped so that getFirstChild and the child loops below reach
    // element nodes; a text node there has no attributes, and reading one would throw
    // NullPointerException.
    parser.setPreserveWhitespace(false);
    // validate against the supplied schema
    parser.setValidationMode(3);
    parser.setXMLSchema(schemaDoc);
    // write errors to System.out
    parser.setErrorStream(System.out);

    // Parse and schema-validation errors are not caught here; they reach the caller as
    // SAXException or IOException.
    parser.parse(xmlDoc);
    XMLDocument doc = parser.getDocument();
    // load elements into object
    Node schemeNode = doc.getFirstChild().getFirstChild();
    // The scheme is taken as the first child of the root element, so nothing may come before it.
    return parseSchemeNode(schemeNode);
  }

  /** Actual guts of parser. Creates Scheme object and iterates over
   *  levels and options within each level and sub-objects within each options
   *  building everything as it goes. */
  private static Scheme parseSchemeNode(Node schemeNode) {
    // create scheme object
    String name = schemeNode.getAttributes().getNamedItem("name").getNodeValue();
    // Optional attributes go through getNullOrNodeValue and become null when absent.
    String optionKey = getNullOrNodeValue(schemeNode.getAttributes().getNamedItem("optionKey"));
    Scheme scheme = new Scheme(name, optionKey);
    // add levels
    NodeList levelNodes = schemeNode.getChildNodes();
    Level level = null;
    for (int i = 0; i < levelNodes.getLength(); i++) {
      // Every child of the scheme node is treated as a level element, with no name check.
      level = parseLevelNode(levelNodes.item(i));
      scheme.addLevel(level);
      // add components from requiredXXX parameters
      if (level.requiredFormattingParameters != null) 
        for (int j = 0; j < level.requiredFormattingParameters.length; j++)
          scheme.addComponent(new Component(level.requiredFormattingParameters[j]));
      // addComponent keeps the first component of a given name, so a parameter named by several
      // levels is stored once.
      if (level.requiredParsingParameters != null) 
        for (int j = 0; j < level.requiredParsingParameters.length; j++)
          scheme.addComponent(new Component(level.requiredParsingParameters[j]));
      
      // add components from fields
      // also: determine type
      // cycle through options one by one for this level
      for (int j = 0; j < level.optionCount(); j++) {
        Option option = level.getOption(j);
        // cycle through fields for this option
        for (int k = 0; k < option.fieldCount(); k++) {
          Field field = option.getField(k);
          String fieldName = field.name;          
          Component.Type fieldType;
          if (field.isNumerical()) fieldType = Component.Type.NUMBER;
          else fieldType = Component.Type.STRING;
          // see if we've already put the field in the scheme as a component
          Component comp = scheme.getComponent(fieldName);
          // The first field of a name is added with its type. On later sightings, a component
          // already typed STRING is kept, and any other is replaced with this field's type, so
          // STRING sticks once set.
          if (comp == null) {
            scheme.addComponent(new Component(fieldName, fieldType));
          } else {
            // if it is already there, ensure name and type are correct
            if (comp.getType() == null || !comp.getType().equals(Component.Type.STRING)) 
              scheme.replaceComponent(new Component(fieldName, fieldType));
          }
        }
      }
    }    
    return scheme;
  }

  /**
   * Turns an absent attribute into null instead of a NullPointerException on getNodeValue.
   */
  private static String getNullOrNodeValue(Node node) {
    if (node == null) return null;
    return node.getNodeValue();
  }

  /** Actual guts of parsing a level node. */
  private static Level parseLevelNode(Node levelNode) {
    // Required attributes are read directly, and a missing one throws NullPointerException here.
    String type = levelNode.getAttributes().getNamedItem("type").getNodeValue();
    String prefixMatch = getNullOrNodeValue(levelNode.getAttributes().getNamedItem("prefixMatch"));
    String requiredParsingParameters = getNullOrNodeValue(levelNode.getAttributes().getNamedItem("requiredParsingParameters"));
    String requiredFormattingParameters = getNullOrNodeValue(levelNode.getAttributes().getNamedItem("requiredFormattingParameters"));
    Level level = new Level(type, prefixMatch, requiredParsingParameters, requiredFormattingParameters);
    NodeList optionAndRuleNodes = levelNode.getChildNodes();
    for (int i = 0; i < optionAndRuleNodes.getLength(); i++) {
      // Children other than "option" and "rule" are skipped. This differs from scheme and option
      // nodes, where every child is parsed.
      if (optionAndRuleNodes.item(i).getNodeName().equals("option") ) 
        level.addOption(parseOptionNode(optionAndRuleNodes.item(i)));
      else if (optionAndRuleNodes.item(i).getNodeName().equals("rule") ) 
        level.addRule(parseRuleNode(optionAndRuleNodes.item(i)));
    }
    return level;
  }

  /** Actual guts of parsing a rule node. */
  private static Rule parseRuleNode(Node ruleNode) {
    String type = ruleNode.getAttributes().getNamedItem("type").getNodeValue();
    String inputFormat = ruleNode.getAttributes().getNamedItem("inputFormat").getNodeValue();
    String seq = ruleNode.getAttributes().getNamedItem("seq").getNodeValue();
    String newFieldName = ruleNode.getAttributes().getNamedItem("newFieldName").getNodeValue();
    String characterSet = ruleNode.getAttributes().getNamedItem("characterSet").getNodeValue();
    String function = ruleNode.getAttributes().getNamedItem("function").getNodeValue();
    String tableURI = getNullOrNodeValue(ruleNode.getAttributes().getNamedItem("tableURI"));
    String tableXPath = getNullOrNodeValue(ruleNode.getAttributes().getNamedItem("tableXPath"));
    String tableParams = getNullOrNodeValue(ruleNode.getAttributes().getNamedItem("tableParams"));
    // A non-integer seq throws NumberFormatException.
    Rule rule = new Rule(type, inputFormat, Integer.parseInt(seq), newFieldName,
        characterSet, function, tableURI, tableXPath, tableParams);
    return rule;
  }

  /** Actual guts of parsing an option node. */
  private static Option parseOptionNode(Node optionNode) {
    // create option object
    String optionKey = getNullOrNodeValue(optionNode.getAttributes().getNamedItem("optionKey"));
    String pattern = getNullOrNodeValue(optionNode.getAttributes().getNamedItem("pattern"));
    String grammar = optionNode.getAttributes().getNamedItem("grammar").getNodeValue();
    Option option = new Option(optionKey, pattern, grammar);
    
    // parse field nodes and add to option
    NodeList fieldNodes = optionNode.getChildNodes();
    // Every child is parsed as a field, so the option must hold only field elements.
    for (int i = 0; i < fieldNodes.getLength(); i++)
      option.addField(parseFieldNode(fieldNodes.item(i)));
    return option;
  }

  /** Actual guts of parsing a field node. */
  private static Field parseFieldNode(Node fieldNode) {
    String seq = fieldNode.getAttributes().getNamedItem("seq").getNodeValue();
    String decimalMinimum = getNullOrNodeValue(fieldNode.getAttributes().getNamedItem("decimalMinimum"));
    String decimalMaximum = getNullOrNodeValue(fieldNode.getAttributes().getNamedItem("decimalMaximum"));
    String characterSet = fieldNode.getAttributes().getNamedItem("characterSet").getNodeValue();
    String bitLength = getNullOrNodeValue(fieldNode.getAttributes().getNamedItem("bitLength"));
    String length = getNullOrNodeValue(fieldNode.getAttributes().getNamedItem("length"));
    String padChar = getNullOrNodeValue(fieldNode.getAttributes().getNamedItem("padChar"));
    String padDir = getNullOrNodeValue(fieldNode.getAttributes().getNamedItem("padDir"));
    String name = fieldNode.getAttributes().getNamedItem("name").getNodeValue(); 

    // -1 marks an absent attribute. An explicit -1 in the XML reads the same.
    long decimalMinimumLong = -1;
    long decimalMaximumLong = -1;
    int bitLengthInt = -1;
    int lengthInt = -1;
    // Malformed numbers throw NumberFormatException, and parsing stops there.
    if (decimalMinimum != null) decimalMinimumLong = Long.parseLong(decimalMinimum);
    if (decimalMaximum != null) decimalMaximumLong = Long.parseLong(decimalMaximum);
    if (bitLength != null) bitLengthInt = Integer.parseInt(bitLength);
    if (length != null) lengthInt = Integer.parseInt(length);

    Field field = new Field(Integer.parseInt(seq),
        decimalMinimumLong, decimalMaximumLong, characterSet, 
        bitLengthInt, lengthInt, padChar, padDir, name);
    return field;
  }
}

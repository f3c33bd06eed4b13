/*
 * Reads an XML boot configuration with a SAX parser and builds class loaders from it: the parser
 * calls startElement and endElement, which check each element's scope and exact attribute set and
 * then create or reset shared, system (API) and main loaders. Code sources and imports are added
 * to whichever loader element is open. Handler state carries the context between callbacks:
 * enclosingElementType, currentLoader, currentCodeSource, and the per-code-source external class
 * lists. Closing a code-source queues its external classes, closing a loader bulk-loads the queue,
 * and closing the main loader also updates the API loader's search policy. configureLoaders runs
 * the parse and returns the main class with its loader.
 */
package oracle.classloader.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.ConfigurationOrigin;
import oracle.classloader.ConfigurationPolicy;
import oracle.classloader.ConfigurationType;
import oracle.classloader.MappedSearchPolicy;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.ProtectionPolicy;
import oracle.classloader.RecoverableByteBuffer;
import oracle.classloader.SearchPolicy;
import oracle.classloader.SharedCodeSource;
import oracle.classloader.SharedCodeSourceSet;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Configure class loaders from an xml file.
 */
public class XMLConfiguration
    extends DefaultHandler
    implements InitialLoadersConfiguration {

    private static final String DEFAULT_EXTENSION_PROPERTY
        = ClassLoadEnvironment.getDefaultExtensionKey();
    private static final String DEFAULT_EXTENSION_DIRECTORY
        = ClassLoadEnvironment.getDefaultExtensionDirectory();
    private static final String DEFAULT_API_EXTENSION_PROPERTY
        = ClassLoadEnvironment.getDefaultApiExtensionKey();
    private static final String DEFAULT_API_EXTENSION_DIRECTORY
        = ClassLoadEnvironment.getDefaultApiExtensionDirectory();


    /**
     * Resource name looked up inside a code source when its external-classes attribute is "true";
     * each line of that resource is one class name or one "pkg.*" pattern.
     */
    private static final String EXTERNAL_CLASSES_FILE_NAME = "external.classes";
    /**
     * Placed in the property value when a condition's key is unset, so "key == null" and "key !=
     * null" read naturally; EXISTS_OP compares against this exact instance.
     */
    private static final String NULL_STRING = "null";

    /**
     * Scratch array indexed like ATTRIBUTES and reused for every element; getAttributes nulls it
     * and refills it on each startElement, so values never carry over between elements.
     */
    private String[] attributes;
    private String[] commandLineArgs;
    private boolean replaceSystemLoader;
    private InputStream configFile;
    private String configFileOrigin;
    private File homeDirectory;
    private Class[] transferClasses;
    private String[] excludedTransferPackages;
    /**
     * Scope of the element being parsed, one of the element constants; UNKNOWN_ELEMENT before
     * <boot>, BOOT_ELEMENT between loaders, and the loader's constant while inside a loader.
     */
    private int enclosingElementType;
    private XMLReader parser;
    private String mainClassName;
    private PolicyClassLoader mainClassLoader;
    /**
     * Set once a system or main loader has been configured; a second element of the same kind then
     * fails.
     */
    private boolean haveSystemLoader;
    private boolean haveMainLoader;
    /**
     * Loader opened by the current shared-library, system-class-loader or main-class-loader
     * element; it is null between those elements and receives code sources and imports.
     */
    private PolicyClassLoader currentLoader;
    /**
     * Chooses ConfigurationPolicy.MAIN or MAIN_MATCH_FILE_NAMES when the main loader is built; it
     * is reset to true after each loader element closes.
     */
    private boolean matchFullPathCodeSources;
    private String extensionProperty;
    private String defaultExtensionDirectory;
    private String apiExtensionProperty;
    private String defaultApiExtensionDirectory;
    private Locator locator;
    /**
     * True between the start and end of a code-source element; external-classes is only accepted
     * while it is set.
     */
    private boolean inCodeSourceElement;
    /**
     * Result of the current code-source's "if" condition; class elements are ignored while it is
     * false.
     */
    private boolean includeCodeSource;
    private boolean inExternalsElement;
    /**
     * True when the current code-source has external-classes="true", meaning its external.classes
     * resource is read when the element closes.
     */
    private boolean containsExternals;
    /**
     * Class name to Class map built up by bulk loading and framework externals; if non-empty when
     * the main loader closes, it becomes a mapped search policy on the API loader.
     */
    private Map externalClasses = new HashMap();
    /**
     * Class names gathered for the current code-source from class elements, the external.classes
     * resource and package patterns; cleared when the code-source closes.
     */
    private List externalClassNames = new ArrayList();
    /**
     * Slash-separated package prefixes from "pkg.*" entries, such as "com/foo/", matched against
     * the code source's file paths when the code-source closes.
     */
    private List externalPackagePaths = new ArrayList();
    private SharedCodeSource currentCodeSource;
    /**
     * Buffer handed back to getResourceBytes on the next read so it can be reused across code
     * sources.
     */
    private RecoverableByteBuffer buffer;

    /**
     * Nine origins prebuilt in the constructor, one per loader kind for code sources with and
     * without manifest dependencies and for imports; they are passed unchanged to each
     * addCodeSource and importLoader call.
     */
    private ConfigurationOrigin systemCodeSource;
    private ConfigurationOrigin mainCodeSource;
    private ConfigurationOrigin sharedCodeSource;
    private ConfigurationOrigin systemCodeSourceNoManifest;
    private ConfigurationOrigin mainCodeSourceNoManifest;
    private ConfigurationOrigin sharedCodeSourceNoManifest;
    private ConfigurationOrigin systemImportShared;
    private ConfigurationOrigin mainImportShared;
    private ConfigurationOrigin sharedImportShared;

    /**
     * Name and absolute path from the most recent directory-property element; doReplacement uses
     * this value ahead of the environment for a matching ${name}. Only the latest pair is kept.
     */
    private String lastDirPropertyName;
    private String lastDirPropertyValue;


    public String[] getCommandLineArguments() {
        return commandLineArgs;
    }

    /**
     * Rejects any class whose name starts with one of the excluded prefixes, e.g. prefix "com.x."
     * rejects "com.x.Y"; with no exclusion array every class is transferred.
     */
    public boolean shouldTransferClass(String className) {
        if (excludedTransferPackages != null) {
            for (int j=0; j<excludedTransferPackages.length; j++) {
                if (className.startsWith(excludedTransferPackages[j])) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds each transfer class to the caller's map keyed by its name, replacing any entry with the
     * same name; nothing is added when no classes were given.
     */
    public void updateBootTransferClasses(Map bootTransferClasses) {
        if (transferClasses != null) {
            for (int i=0; i<transferClasses.length; i++) {
                Class clz = transferClasses[i];
                bootTransferClasses.put(clz.getName(),clz);
            }
        }
    }

    public File getHomeDirectory() {
        return homeDirectory;
    }

    /**
     * Everything happens in the parser callbacks during parse; the stream is closed in the finally
     * even when parsing fails, so it can't be read a second time.
     */
    public MainClass configureLoaders() throws Exception {
        try {
            // start the parser
            enclosingElementType = UNKNOWN_ELEMENT;
            InputSource source = new InputSource(configFile);
            parser.parse(source);
        }
        finally {
            configFile.close();
        }
        // The main loader is required; shared and system loaders are optional as far as this check
        // goes.
        if (mainClassLoader == null) {
            fail("Did not find required <main-class-loader> element.");
        }
        return new MainClass(commandLineArgs,mainClassName,mainClassLoader);
    }

    public String getOrigin() {
        return configFileOrigin;
    }

    public boolean shouldReplaceSystemLoader() {
        return replaceSystemLoader;
    }

    public String getExtensionProperty() {
        return extensionProperty;
    }

    public String getApiExtensionProperty() {
        return apiExtensionProperty;
    }

    public String getDefaultExtensionDirectory() {
        return defaultExtensionDirectory;
    }

    public String getDefaultApiExtensionDirectory() {
        return defaultApiExtensionDirectory;
    }

    /**
     * Stores the inputs, prepares a SAX reader with this object as content handler, and builds the
     * origins used to tag code sources and imports; no parsing happens until configureLoaders.
     */
    public XMLConfiguration(String[] commandLineArgs,
                            InputStream stream,
                            File homeDirectory,
                            String origin,
                            boolean replaceSystemLoader,
                            Class[] transferClasses,
                            String[] excludedTransferPackages)
                                throws Exception {

        // initial
        attributes = new String[ATTRIBUTES.length];

        // save parameters
        this.commandLineArgs = commandLineArgs;
        // Origin text prefixes every failure message and is stored in every ConfigurationOrigin
        // built below.
        this.configFile = stream;
        this.homeDirectory = homeDirectory;
        this.configFileOrigin = origin;
        this.replaceSystemLoader = replaceSystemLoader;
        this.transferClasses = transferClasses;
        this.excludedTransferPackages = excludedTransferPackages;

        // create the SAX parser
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();
        parser = sp.getXMLReader();
        // The element name may arrive as local name or qualified name depending on parser
        // settings, so both callbacks fall back from one to the other.
        parser.setContentHandler(this);
        // Any external entity or DTD the parser asks to resolve ends parsing with an Error naming
        // the identifiers and the origin, so the document must be self-contained.
        parser.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                throw new Error("resolveEntity(" + publicId
                                + ", " + systemId
                                + ") called unexpectedly in "
                                + configFileOrigin);
            }
        });

        // initial config origin objects
        sharedCodeSource = new ConfigurationOrigin(ConfigurationType.BOOT_SHARED_CODE_SOURCE_ELEMENT,configFileOrigin);
        systemCodeSource = new ConfigurationOrigin(ConfigurationType.API_CODE_SOURCE_ELEMENT,configFileOrigin);
        mainCodeSource = new ConfigurationOrigin(ConfigurationType.MAIN_CODE_SOURCE_ELEMENT,configFileOrigin);
        sharedCodeSourceNoManifest = new ConfigurationOrigin(ConfigurationType.BOOT_SHARED_CODE_SOURCE_ELEMENT_NO_MANIFEST,configFileOrigin);
        systemCodeSourceNoManifest = new ConfigurationOrigin(ConfigurationType.API_CODE_SOURCE_ELEMENT_NO_MANIFEST,configFileOrigin);
        mainCodeSourceNoManifest = new ConfigurationOrigin(ConfigurationType.MAIN_CODE_SOURCE_ELEMENT_NO_MANIFEST,configFileOrigin);
        sharedImportShared = new ConfigurationOrigin(ConfigurationType.BOOT_SHARED_IMPORT_SHARED_LIBRARY_ELEMENT,configFileOrigin);
        systemImportShared = new ConfigurationOrigin(ConfigurationType.API_IMPORT_SHARED_LIBRARY_ELEMENT,configFileOrigin);
        mainImportShared = new ConfigurationOrigin(ConfigurationType.MAIN_IMPORT_SHARED_LIBRARY_ELEMENT,configFileOrigin);
    }

    //-------------------------------------------------------------------------
    // DTD values: elements and their attributes
    //-------------------------------------------------------------------------

    // attributes
    private static final String[] ATTRIBUTES = {
        "name",
        "path",
        "manifest-dependencies",
        "defaults",
        "parent",
        "main-class",
        "code-source-equality",
        "extension-property",
        "default-extension-directory",
        "external-classes",
        "version",
        "alias",
        "if"
    };

    /**
     * Index of each attribute in ATTRIBUTES and in the attributes array; the masks below set bit 1
     * << index, so VERSION_MASK is 1 << 10 = 1024.
     */
    private static final int NAME_ATTRIBUTE             = 0;
    private static final int PATH_ATTRIBUTE             = 1;
    private static final int MANIFEST_DEPENDENCIES_ATTRIBUTE = 2;
    private static final int DEFAULTS_ATTRIBUTE         = 3;
    private static final int PARENT_ATTRIBUTE           = 4;
    private static final int MAIN_CLASS_ATTRIBUTE       = 5;
    private static final int CODE_SOURCE_EQUALITY_ATTRIBUTE
                                                        = 6;
    private static final int EXTENSION_PROPERTY_ATTRIBUTE
                                                        = 7;
    private static final int EXTENSION_DIRECTORY_ATTRIBUTE
                                                        = 8;
    private static final int EXTERNAL_CLASSES_ATTRIBUTE = 9;
    private static final int VERSION_ATTRIBUTE          = 10;
    private static final int ALIAS_ATTRIBUTE            = 11;
    private static final int IF_ATTRIBUTE               = 12;


    // masks for attributes
    private static final int EMPTY_MASK                     = 0;

    /**
     * Bit masks used to compare the set of attributes present with the set an element accepts.
     */
    private static final int NAME_MASK                      = 1 << NAME_ATTRIBUTE;
    private static final int PATH_MASK                      = 1 << PATH_ATTRIBUTE;
    private static final int MANIFEST_DEPENDENCIES_MASK     = 1 << MANIFEST_DEPENDENCIES_ATTRIBUTE;
    private static final int DEFAULTS_MASK                  = 1 << DEFAULTS_ATTRIBUTE;
    private static final int PARENT_MASK                    = 1 << PARENT_ATTRIBUTE;
    private static final int MAIN_CLASS_MASK                = 1 << MAIN_CLASS_ATTRIBUTE;
    private static final int CODE_SOURCE_EQUALITY_MASK      = 1 << CODE_SOURCE_EQUALITY_ATTRIBUTE;
    private static final int EXTENSION_PROPERTY_MASK        = 1 << EXTENSION_PROPERTY_ATTRIBUTE;
    private static final int EXTENSION_DIRECTORY_MASK       = 1 << EXTENSION_DIRECTORY_ATTRIBUTE;
    private static final int EXTERNAL_CLASSES_MASK          = 1 << EXTERNAL_CLASSES_ATTRIBUTE;
    private static final int VERSION_MASK                   = 1 << VERSION_ATTRIBUTE;
    private static final int ALIAS_MASK                     = 1 << ALIAS_ATTRIBUTE;
    private static final int IF_MASK                        = 1 << IF_ATTRIBUTE;



    // elements
    private static final String[] ELEMENTS = {
        "boot",
        "directory-property",
        "shared-library",
        "system-class-loader",
        "main-class-loader",
        "code-source",
        "import-shared-library",
        "external-classes",
        "class"
    };

    /**
     * Element indexes match positions in ELEMENTS, since getElementIndex returns the array
     * position.
     */
    protected static final int UNKNOWN_ELEMENT             = -1;
    protected static final int BOOT_ELEMENT                = 0;
    protected static final int DIRECTORY_PROPERTY_ELEMENT  = 1;
    protected static final int SHARED_LIBRARY_ELEMENT      = 2;
    protected static final int SYSTEM_CLASS_LOADER_ELEMENT = 3;
    protected static final int MAIN_CLASS_LOADER_ELEMENT   = 4;
    protected static final int CODE_SOURCE_ELEMENT         = 5;
    protected static final int IMPORT_SHARED_LIBRARY_ELEMENT
                                                           = 6;
    protected static final int EXTERNAL_CLASSES_ELEMENT    = 7;
    protected static final int CLASS_ELEMENT               = 8;

    // valid attributes for elements
    private static final int BOOT_ATTRIBUTES
                                = EMPTY_MASK;
    private static final int DIRECTORY_PROPERTY_ATTRIBUTES
                                = NAME_MASK|DEFAULTS_MASK;
    private static final int SHARED_LIBRARY_ATTRIBUTES
                                = NAME_MASK|PARENT_MASK|VERSION_MASK;
    private static final int SYSTEM_CLASS_LOADER_ATTRIBUTES
                                = NAME_MASK|PARENT_MASK|VERSION_MASK
                                  |EXTENSION_PROPERTY_MASK|EXTENSION_DIRECTORY_MASK;
    private static final int MAIN_CLASS_LOADER_ATTRIBUTES
                                = NAME_MASK|PARENT_MASK|MAIN_CLASS_MASK|CODE_SOURCE_EQUALITY_MASK
                                  |EXTENSION_PROPERTY_MASK|EXTENSION_DIRECTORY_MASK|VERSION_MASK;
    /**
     * Only path is required here: manifest-dependencies, external-classes, alias and if are
     * defaulted in startElement, alias and if to null.
     */
    private static final int CODE_SOURCE_ATTRIBUTES
                                = PATH_MASK|MANIFEST_DEPENDENCIES_MASK|EXTERNAL_CLASSES_MASK
                                     |ALIAS_MASK|IF_MASK;

    private static final int IMPORT_SHARED_LIBRARY_ATTRIBUTES
                                = NAME_MASK;
    private static final int CLASS_ATTRIBUTES
                                = NAME_MASK;



    // operators for "if" conditions
    private static final String[] OPERATORS = { "==", "!=" }; // always two characters
    /**
     * Operator codes for "if" conditions; the pattern variants are the plain ones plus 2, which
     * isPropertyConditionTrue relies on when it sees a /regex/ operand.
     */
    private static final int EXISTS_OP           = -1; // not an element of OPERATORS[]
    private static final int EQUAL_OP            = 0;
    private static final int NOT_EQUAL_OP        = 1;
    private static final int PATTERN_EQUAL_OP    = 2;
    private static final int PATTERN_NOT_EQUAL_OP = 3;



    /**
     * Linear search of ELEMENTS; an unknown name fails with a SAXException, so the trailing return
     * only satisfies the compiler.
     */
    private int getElementIndex(String elementName) throws SAXException {
        for (int i=0; i<ELEMENTS.length; i++) {
            if (elementName.equals(ELEMENTS[i])) {
                return i;
            }
        }
        fail("Unknown element '" + elementName + "'.");
        return UNKNOWN_ELEMENT;
    }

    /**
     * Same search over ATTRIBUTES; any attribute not in the list aborts the parse.
     */
    private int getAttributeIndex(String attributeName) throws SAXException {
        for (int i=0; i<ATTRIBUTES.length; i++) {
            if (attributeName.equals(ATTRIBUTES[i])) {
                return i;
            }
        }
        fail("Unknown attribute '" + attributeName + "'.");
        return -1;
    }


    /**
     * Collects all the attribute values into fillin, and returns a bit
     * mask where each bit is set at a location corresponding to an
     * attribute index and an attribute is present.
     */
    private int getAttributes(Attributes attrs, String[] fillin) throws SAXException {
        // zero out all
        for (int i=0; i<fillin.length; i++) {
            // Cleared so an attribute absent from this element does not keep the value from the
            // previous element.
            fillin[i] = null;
        }
        int mask = EMPTY_MASK;
        if (attrs != null) {
            for (int i=0; i<attrs.getLength(); i++) {
                String attributeName = attrs.getLocalName(i);
                // An empty local name means the parser gave no namespace processing, so the
                // qualified name is used.
                if (attributeName.equals("")) {
                    attributeName = attrs.getQName(i);
                }
                int index = getAttributeIndex(attributeName);
                String attributeValue = doReplacement(attrs.getValue(i));
                fillin[index] = attributeValue;
                mask |= 1 << index;
            }
        }
        return mask;
    }

    //-------------------------------------------------------------------------
    // Method implementations for DefaultHandler
    //-------------------------------------------------------------------------

    public void setDocumentLocator(Locator locator) {
        this.locator = locator;
    }

    /**
     * Maps the element name to its index, gathers its attributes, then checks scope, fills
     * optional defaults and checks the exact attribute set before acting on the element.
     */
    public void startElement(String namespaceURI,
                             String sName,
                             String qName,
                             Attributes attrs)
        throws SAXException {

        String elementName = sName.equals("") ? qName : sName;
        int elementIndex = getElementIndex(elementName);

        // load local attribute values, and get mask of valid attributes present
        int attributesMask = getAttributes(attrs,attributes);

        try {
            switch (elementIndex) {

            // <boot> must be the outermost element and takes no attributes.
            case BOOT_ELEMENT:
                {
                    assertScope(elementName,enclosingElementType == UNKNOWN_ELEMENT);
                    assertExpectedAttributes(attributesMask,
                                             BOOT_ATTRIBUTES,
                                             elementName,
                                             attributes);
                    enclosingElementType = BOOT_ELEMENT;
                    break;
                }

            // Resolves a directory now so later attributes can use ${name}; it has to come before
            // any element that refers to it.
            case DIRECTORY_PROPERTY_ELEMENT:
                {
                    assertScope(elementName,enclosingElementType == BOOT_ELEMENT);
                    assertExpectedAttributes(attributesMask,
                                             DIRECTORY_PROPERTY_ATTRIBUTES,
                                             elementName,
                                             attributes);
                    setDirectoryProperty(attributes[NAME_ATTRIBUTE],attributes[DEFAULTS_ATTRIBUTE]);
                    break;
                }

            case SHARED_LIBRARY_ELEMENT:
                {
                    assertScope(elementName,enclosingElementType == BOOT_ELEMENT);
                    assertExpectedAttributes(attributesMask,
                                             SHARED_LIBRARY_ATTRIBUTES,
                                             elementName,
                                             attributes);
                    // Shared-library takes name, parent and version with no defaults, so all three
                    // are required; setCurrentLoader rejects an existing loader of that name and
                    // version.
                    setCurrentLoader(elementIndex,
                                     attributes[NAME_ATTRIBUTE],
                                     attributes[PARENT_ATTRIBUTE],
                                     attributes[VERSION_ATTRIBUTE]);
                    enclosingElementType = SHARED_LIBRARY_ELEMENT;
                    break;
                }

            case SYSTEM_CLASS_LOADER_ELEMENT:
                {
                    assertScope(elementName,enclosingElementType == BOOT_ELEMENT);

                    // Missing extension attributes fall back to the environment's API defaults;
                    // marking the bits present lets the exact-mask check pass.
                    if ((attributesMask&EXTENSION_PROPERTY_MASK) == 0) {
                        attributesMask |= EXTENSION_PROPERTY_MASK;
                        attributes[EXTENSION_PROPERTY_ATTRIBUTE] = DEFAULT_API_EXTENSION_PROPERTY;
                    }

                    if ((attributesMask&EXTENSION_DIRECTORY_MASK) == 0) {
                        attributesMask |= EXTENSION_DIRECTORY_MASK;
                        attributes[EXTENSION_DIRECTORY_ATTRIBUTE] = DEFAULT_API_EXTENSION_DIRECTORY;
                    }

                    assertExpectedAttributes(attributesMask,
                                             SYSTEM_CLASS_LOADER_ATTRIBUTES,
                                             elementName,
                                             attributes);

                    // Saved before the loader is set up and exposed later through the getters.
                    apiExtensionProperty = attributes[EXTENSION_PROPERTY_ATTRIBUTE];
                    defaultApiExtensionDirectory = attributes[EXTENSION_DIRECTORY_ATTRIBUTE];

                    setCurrentLoader(elementIndex,
                                     attributes[NAME_ATTRIBUTE],
                                     attributes[PARENT_ATTRIBUTE],
                                     attributes[VERSION_ATTRIBUTE]);
                    enclosingElementType = SYSTEM_CLASS_LOADER_ELEMENT;
                    break;
                }

            case MAIN_CLASS_LOADER_ELEMENT:
                {
                    assertScope(elementName,enclosingElementType == BOOT_ELEMENT);

                    // set up defaults
                    if ((attributesMask&CODE_SOURCE_EQUALITY_MASK) == 0) {
                        attributesMask |= CODE_SOURCE_EQUALITY_MASK;
                        attributes[CODE_SOURCE_EQUALITY_ATTRIBUTE] = "full-path";
                    }
                    if ((attributesMask&EXTENSION_PROPERTY_MASK) == 0) {
                        attributesMask |= EXTENSION_PROPERTY_MASK;
                        attributes[EXTENSION_PROPERTY_ATTRIBUTE] = DEFAULT_EXTENSION_PROPERTY;
                    }
                    if ((attributesMask&EXTENSION_DIRECTORY_MASK) == 0) {
                        attributesMask |= EXTENSION_DIRECTORY_MASK;
                        attributes[EXTENSION_DIRECTORY_ATTRIBUTE] = DEFAULT_EXTENSION_DIRECTORY;
                    }

                    // assert valid attributes
                    assertExpectedAttributes(attributesMask,
                                             MAIN_CLASS_LOADER_ATTRIBUTES,
                                             elementName,
                                             attributes);

                    // save for later access
                    if (attributes[CODE_SOURCE_EQUALITY_ATTRIBUTE].equals("filename")) {
                        // This must be set before setCurrentLoader, because getMainLoader reads
                        // the flag to pick the configuration policy for the loader it creates or
                        // resets.
                        matchFullPathCodeSources = false;
                    }
                    else {// assume full-path even if value is unexpected
                        matchFullPathCodeSources = true;
                    }
                    extensionProperty = attributes[EXTENSION_PROPERTY_ATTRIBUTE];
                    defaultExtensionDirectory = attributes[EXTENSION_DIRECTORY_ATTRIBUTE];

                    setCurrentLoader(elementIndex,
                                     attributes[NAME_ATTRIBUTE],
                                     attributes[PARENT_ATTRIBUTE],
                                     attributes[VERSION_ATTRIBUTE]);
                    // Kept so configureLoaders can return it with the main class name after the
                    // parse.
                    mainClassLoader = currentLoader;
                    mainClassName = attributes[MAIN_CLASS_ATTRIBUTE];
                    enclosingElementType = MAIN_CLASS_LOADER_ELEMENT;
                    break;
                }

            case CODE_SOURCE_ELEMENT:
                {
                    // A code-source may appear in any of the three loader elements;
                    // enclosingElementType picks which origin objects addCodeSource uses.
                    assertScope(elementName,
                                enclosingElementType == SHARED_LIBRARY_ELEMENT
                                || enclosingElementType == SYSTEM_CLASS_LOADER_ELEMENT
                                || enclosingElementType == MAIN_CLASS_LOADER_ELEMENT);
                    inCodeSourceElement = true;

                    // set up defaults
                    if ((attributesMask&MANIFEST_DEPENDENCIES_MASK) == 0) {
                        attributesMask |= MANIFEST_DEPENDENCIES_MASK;
                        // Manifest dependencies default to "exclude"; addCodeSource treats every
                        // value other than "include" as excluded.
                        attributes[MANIFEST_DEPENDENCIES_ATTRIBUTE] = "exclude";
                    }
                    if ((attributesMask&EXTERNAL_CLASSES_MASK) == 0) {
                        attributesMask |= EXTERNAL_CLASSES_MASK;
                        attributes[EXTERNAL_CLASSES_ATTRIBUTE] = "false";
                    }
                    else {
                        // external-classes given explicitly is refused inside system-class-loader;
                        // the default "false" is accepted everywhere.
                        assertAttributeScope(ATTRIBUTES[EXTERNAL_CLASSES_ATTRIBUTE],
                                             enclosingElementType != SYSTEM_CLASS_LOADER_ELEMENT);
                    }
                    if ((attributesMask&ALIAS_MASK) == 0) {
                        attributesMask |= ALIAS_MASK;
                        // Setting the bit with a null value makes alias optional: the mask check
                        // passes and addCodeSource skips aliasing.
                        attributes[ALIAS_ATTRIBUTE] = null; // aliasFileName
                    }
                    if ((attributesMask&IF_MASK) == 0) {
                        attributesMask |= IF_MASK;
                        attributes[IF_ATTRIBUTE] = null; // conditionInfo
                    }

                    // assert valid attributes
                    assertExpectedAttributes(attributesMask,
                                             CODE_SOURCE_ATTRIBUTES,
                                             elementName,
                                             attributes);

                    // process
                    addCodeSource(enclosingElementType,
                                  attributes[PATH_ATTRIBUTE],
                                  attributes[MANIFEST_DEPENDENCIES_ATTRIBUTE],
                                  attributes[EXTERNAL_CLASSES_ATTRIBUTE],
                                  attributes[ALIAS_ATTRIBUTE],
                                  attributes[IF_ATTRIBUTE]);
                    break;
                }

            case IMPORT_SHARED_LIBRARY_ELEMENT:
                {
                    // Imports are accepted only in shared-library and main-class-loader elements;
                    // the loader must already exist.
                    assertScope(elementName,
                                enclosingElementType == SHARED_LIBRARY_ELEMENT ||
                                enclosingElementType == MAIN_CLASS_LOADER_ELEMENT);

                    assertExpectedAttributes(attributesMask,
                                             IMPORT_SHARED_LIBRARY_ATTRIBUTES,
                                             elementName,
                                             attributes);

                    // process
                    addImport(enclosingElementType,attributes[NAME_ATTRIBUTE]);
                    break;
                }

            case EXTERNAL_CLASSES_ELEMENT:
                {
                    // external-classes must be nested in a code-source outside the system loader;
                    // it takes no attributes, and its own mask is never checked.
                    assertScope(elementName,enclosingElementType != SYSTEM_CLASS_LOADER_ELEMENT);
                    assertScope(elementName,inCodeSourceElement);
                    inExternalsElement = true;
                    break;
                }

            case CLASS_ELEMENT:
                {
                    // Class elements are only valid within external-classes; each takes just a
                    // name.
                    assertScope(elementName,inExternalsElement);
                    assertExpectedAttributes(attributesMask,
                                             CLASS_ATTRIBUTES,
                                             elementName,
                                             attributes);

                    // process
                    if (includeCodeSource) {
                        registerExternal(attributes[NAME_ATTRIBUTE]);
                    }

                    break;
                }
            }
        }
        catch (IOException io) {
            // IOException from adding a code source is wrapped so it can leave through the SAX
            // callback signature.
            throw new SAXException(io);
        }
    }

    /**
     * Undoes the scope set in startElement and runs the deferred work: closing a code-source
     * queues its external classes, and closing a loader bulk-loads everything queued into that
     * loader.
     */
    public void endElement(String uri,
                           String localName,
                           String qName)
        throws SAXException {

        String elementName = localName.equals("") ? qName : localName;
        int elementType = getElementIndex(elementName);

        switch (elementType) {

        case BOOT_ELEMENT:
            {
                // The closing </boot> leaves the scope at BOOT_ELEMENT; nothing else is triggered.
                enclosingElementType = BOOT_ELEMENT;
                break;
            }

        case SHARED_LIBRARY_ELEMENT:
        case SYSTEM_CLASS_LOADER_ELEMENT:
        case MAIN_CLASS_LOADER_ELEMENT:
            {
                // Loads every class list queued by this loader's code sources into the loader and
                // clears the queue before the next loader element.
                Externals.load(currentLoader,externalClasses,this);
                if (elementType == MAIN_CLASS_LOADER_ELEMENT) {
                    try {
                        // read externals from environment
                        String[] externalClassNames = ClassLoadEnvironment.getExternalClassNames();
                        if (externalClassNames != null) {
                            bulkLoadClasses(currentLoader,externalClassNames,null,externalClasses,this);
                        }
                    }
                    catch (Exception e) {
                        throw new SAXException(e);
                    }
                    // register framework externals
                    for (int i=0; i<ClassLoadEnvironment.FRAMEWORK_EXTERNAL_CLASSES.length; i++) {
                        Class c = ClassLoadEnvironment.FRAMEWORK_EXTERNAL_CLASSES[i];
                        externalClasses.put(c.getName(),c);
                    }
                    // update the system loader search policy
                    updateSearchPolicyIfNeeded();
                }
                // Going back to loader-free scope means a stray code-source or import after the
                // loader fails its scope check.
                enclosingElementType = BOOT_ELEMENT;
                currentLoader = null;
                matchFullPathCodeSources = true;
                break;
            }

        case CODE_SOURCE_ELEMENT:
            {
                // Must run before the lists are cleared, because it reads externalClassNames and
                // externalPackagePaths for this code source.
                registerExternalsForPostProcessing(currentCodeSource);
                currentCodeSource = null;
                inCodeSourceElement = false;
                containsExternals = false;
                externalClassNames.clear();
                externalPackagePaths.clear();
                break;
            }

        case EXTERNAL_CLASSES_ELEMENT:
            inExternalsElement = false;
            break;
        }
    }


    //
    // build up lists of external classes for post-processing
    //

    // register classes directly named in external-classes element
    private void registerExternal(final String name) {
        if (name.length() > 0 && Character.isJavaIdentifierStart(name.charAt(0))) {
            if (name.endsWith(".*")) {
                String pkg = name.substring(0,name.length()-1);
                externalPackagePaths.add(pkg.replace('.','/'));
            }
            else {
                externalClassNames.add(name);
            }
        }
    }

    /**
     * Turns one line's bytes into a String with the platform default charset; empty spans are
     * ignored.
     */
    private void registerExternal(byte[] data,int start,int end) {
        int length = end - start;
        if (length > 0) {
            registerExternal(new String(data,start,length));
        }
    }

    // skip past eol bytes
    private int skipEOL(byte[] data,int start,int length) {
        for ( ; start<length; start++) {
            char c = (char)data[start];
            if (c != '\r' && c != '\n') {
                return start;
            }
        }
        return length;
    }

    // find next eol byte
    private int findEOL(byte[] data,int start,int length) {
        for ( ; start<length; start++) {
            char c = (char)data[start];
            if (c == '\r' || c == '\n') {
                return start;
            }
        }
        return length;
    }


    // register classes from resource in code source
    private void registerExternals(SharedCodeSource source)
        throws SAXException {

        try {
            // load the classes
            RecoverableByteBuffer buf = source.getResourceBytes(EXTERNAL_CLASSES_FILE_NAME,buffer);
            if (buf == null) {
                fail("Could not process 'external-classes' for "
                         + source
                         + ": not found.");
            }
            buffer = buf;
            int count = buf.getBytesUsed();
            byte[] data = buf.getArray();
            // Loop: skip line breaks, find the end of the line, register it, then step past the
            // break; e.g. "a.B\r\nc.D" registers "a.B", skips "\n" on the next pass, then
            // registers "c.D".
            for (int start=0,end=0; start<count; ) {
                start = skipEOL(data,start,count);
                if (start < count) {
                    // The search starts one byte later because start already points at a byte that
                    // is not a line break.
                    end = findEOL(data,start+1,count);
                    registerExternal(data,start,end);
                    start = end + 1;
                }
            }
        }
        catch (Exception e) {
            fail("Could not process 'external-classes' for "
                     + source
                     + ": caught "
                     + e
                     + ".");
        }
    }

    // register classes in matching packages
    private void registerExternalsFromPackageNames(SharedCodeSource source)
        throws SAXException {
        try {
            int count = externalPackagePaths.size();
            if (count > 0) {
                String[] packages = new String[count];
                externalPackagePaths.toArray(packages);
                String[] resources = source.listFilePaths();
                for (int i=0; i<resources.length; i++) {
                    String resource = resources[i];
                    for (int j=0; j<packages.length; j++) {
                        // A resource matching several prefixes is added once for each of them.
                        if (resource.startsWith(packages[j]) && resource.endsWith(".class")) {
                            // Strips the six characters of ".class" and turns slashes into dots,
                            // e.g. "com/foo/Bar.class" gives "com.foo.Bar".
                            String className = resource.substring(0,resource.length()-6).replace('/','.');
                            externalClassNames.add(className);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            fail("Could not process 'external-classes' for "
                     + source
                     + ": caught "
                     + e
                     + ".");
        }
    }

    // register classes for post-processing
    private void registerExternalsForPostProcessing(SharedCodeSource source)
        throws SAXException {

        if (source != null) {
            if (containsExternals) {
                registerExternals(source);
            }
            registerExternalsFromPackageNames(source);
            int count = externalClassNames.size();
            if (count > 0) {
                String[] classNames = new String[count];
                externalClassNames.toArray(classNames);
                Externals.register(source,classNames);
            }
        }
    }

    // records named classes to be bulk loaded after element
    private static class Externals {

        SharedCodeSource codeSource;
        String[] classes;
        Externals next;

        /**
         * Static, so the queue is shared by every XMLConfiguration in the same class loader
         * context.
         */
        static Externals first;

        /**
         * Adds the new entry at the head, so load visits entries in reverse order of registration.
         */
        static void register(SharedCodeSource codeSource,String[] classes) {
            Externals ex = new Externals();
            ex.codeSource = codeSource;
            ex.classes = classes;
            if (first != null) {
                ex.next = first;
            }
            first = ex;
        }

        /**
         * Bulk-loads each queued entry into the given loader with the shared map, then empties the
         * queue; a failure on one entry stops the walk before the queue is cleared.
         */
        static void load(PolicyClassLoader loader
                                    ,Map map
                                    ,XMLConfiguration config)
            throws SAXException {

            Externals current = first;
            while (current != null) {
                XMLConfiguration.bulkLoadClasses(loader,current.classes,current.codeSource,map,config);
                current = current.next;
            }
            first = null;
        }
    }

    // perform bulk load of named classes with best possible exception reporting
    private static void bulkLoadClasses(PolicyClassLoader loader
                                            ,String[] classNames
                                            ,SharedCodeSource source
                                            ,Map map
                                            ,XMLConfiguration config)
        throws SAXException {
        try {
            loader.bulkLoadClasses(classNames,source,map);
        }
        catch (Exception e) {
            config.fail(e.getMessage());
        }
    }



    //
    // some maintenance actions tied to configuration progress
    //

    // updates system loader search policy
    private void updateSearchPolicyIfNeeded() throws SAXException {
        if (!externalClasses.isEmpty()) {
            PolicyClassLoader apiLoader = ClassLoaderQuery.findLatestLoader(ClassLoaderQuery.API_LOADER_NAME);
            if (apiLoader == null) {
                fail("<system-class-loader> must be created before "
                     + getOrigin()
                     + " is processed.");
            }
            MappedSearchPolicy mapped = new MappedSearchPolicy(externalClasses);
            SearchPolicy policy = apiLoader.getSearchPolicy().insert("externals",mapped,SearchPolicy.FIND_LOCAL);
            ConfigurationOrigin origin = new ConfigurationOrigin(ConfigurationType.API_SET_POLICY_ELEMENT,configFileOrigin);
            apiLoader.setSearchPolicy(policy,origin);
        }
    }



    //
    // do all the work relating to file system locations
    //

    private void setDirectoryProperty(String propertyName,String defaults)
        throws SAXException {

        File dir = getDirectory(ClassLoadEnvironment.getProperty(propertyName),propertyName,false);
        // if property did not specify a valid directory, try the defaults
        if (dir == null) {
            StringTokenizer st = new StringTokenizer(defaults,",");
            while (st.hasMoreTokens()) {
                String name = st.nextToken().trim();
                dir = getDirectory(name,configFileOrigin,true);
                if (dir != null) {
                    // Only the default path is written back; a valid directory that came from the
                    // property is left as it was set.
                    System.setProperty(propertyName,dir.getPath());
                    break;
                }
            }
            if (dir == null) {
                fail("Could not find valid directory for '"
                         + propertyName
                         + "'.");
            }
        }
        // Recorded so doReplacement uses this directory for ${propertyName} in later attributes.
        lastDirPropertyName = propertyName;
        lastDirPropertyValue = dir.getAbsolutePath();
    }

    // process attribute value for embedded property settings enclosed by ${...}
    private String doReplacement(String value)
        throws SAXException {
        int start = value.indexOf("${");
        if (start >= 0) {
            int end = value.indexOf('}',start+1);
            if (end > start) {
                StringBuffer buf = new StringBuffer();
                if (start > 0) {
                    buf.append(value.substring(0,start));
                }
                String propertyName = value.substring(start+2,end);
                String replacement;
                // special case common name set in preceding <directory-property> element
                if (lastDirPropertyName != null && propertyName.equals(lastDirPropertyName)) {
                    replacement = lastDirPropertyValue;
                }
                else {
                    replacement = ClassLoadEnvironment.getProperty(propertyName);
                }
                if (replacement == null) {
                    fail("Property '" + propertyName + "' not set.");
                }
                buf.append(replacement);
                buf.append(value.substring(end+1));
                return doReplacement(buf.toString());
            }
        }
        return value;
    }


    // return directory or null if it doesn't exist as directory
    private File getDirectory(String path, String origin, boolean homeRelative) {

        if (path != null) {
            try {
                File dir = new File(path);
                if (!dir.isAbsolute() && homeRelative) {
                    dir = new File(getHomeDirectory(),path);
                }
                if (!dir.exists()) {
                    return null;
                }
                if (!dir.isDirectory()) {
                    System.out.println("Warning: '"
                                       + path
                                       + "' exists but is not a directory. Origin: "
                                       + origin);
                    return null;
                }
                return dir.getCanonicalFile();
            }
            catch (IOException e) {
                System.out.println("Warning: '"
                                   + path
                                   + "' could not be made canonical. Caught"
                                   + e
                                   + ". Origin: "
                                   + origin);
            }
        }
        return null;
    }

    //
    // private methods for recording the configuration data
    //

    private void setCurrentLoader(int elementType,
                                  String loaderName,
                                  String parentName,
                                  String version) throws SAXException {

        PolicyClassLoader parent = ClassLoaderQuery.findLatestLoader(parentName);
        if (parent == null) {
            fail("Class loader '"
                     + parentName
                     + "' has not been created.");
        }
        VersionNumber versionNum = VersionNumber.ZERO;
        if (version != null) {
            versionNum = new VersionNumber(version);
        }


        switch (elementType) {

        case SHARED_LIBRARY_ELEMENT:
            {
                // creates a "shared" loader
                PolicyClassLoader existing = ClassLoaderQuery.findLoader(loaderName,versionNum,versionNum);
                if (existing != null) {
                    fail("Class loader '"
                         + existing.getDisplayName()
                         + "' already exists.");
                }
                currentLoader = new PolicyClassLoader(loaderName
                                                        ,versionNum
                                                        ,parent
                                                        ,InitialLoadersFactory.createOriginFor("shared",configFileOrigin)
                                                        ,InitialLoadersFactory.getConfigurationPolicyFor("shared")
                                                        ,InitialLoadersFactory.createSearchPolicyFor("shared")
                                                        ,ProtectionPolicy.sharedLibraryPolicy(loaderName));
                break;
            }

        case SYSTEM_CLASS_LOADER_ELEMENT:
            {
                if (haveSystemLoader) {
                    fail("<system-class-loader> has already been defined.");
                }
                // The parent attribute is checked above but not passed here; the system loader is
                // the existing API loader, renamed if needed.
                currentLoader = getSystemLoader(loaderName,versionNum);
                haveSystemLoader = true;
                break;
            }

        case MAIN_CLASS_LOADER_ELEMENT:
            {
                if (haveMainLoader) {
                    fail("<main-class-loader> has already been defined.");
                }
                currentLoader = getMainLoader(loaderName,versionNum,parent);
                haveMainLoader = true;
                break;
            }
        }

    }



    /**
     * Uses the API loader that already exists and fails if there is none; it is reset only when
     * the name or version differs, keeping its current configuration policy.
     */
    private PolicyClassLoader getSystemLoader(String loaderName,VersionNumber version) throws SAXException {

        PolicyClassLoader result = ClassLoaderQuery.getAPILoader();
        if (result == null) {
            fail("<system-class-loader> must be created before "
                 + getOrigin()
                 + " is processed.");
        }
        if (!loaderName.equals(result.getName()) || !version.equals(result.getVersionNumber())) {
            result.resetConfiguration(loaderName,version,result.getConfigurationPolicy());
        }
        return result;
    }



    /**
     * Depending on configureMainAsSystemLoader, either resets the existing main loader or creates
     * a new one with the main origin, search and protection policies; matchFullPathCodeSources
     * picks the configuration policy in both cases.
     */
    private PolicyClassLoader getMainLoader(String loaderName,VersionNumber version,PolicyClassLoader parent) throws SAXException {

        // An equal name is swapped for the constant's own String instance.
        if (loaderName.equals(ClassLoaderQuery.MAIN_LOADER_NAME)) {
            loaderName = ClassLoaderQuery.MAIN_LOADER_NAME;
        }

        PolicyClassLoader result = ClassLoaderQuery.getMainLoader();
        // Origin, search and protection policies are built here but used only when a new loader is
        // created.
        ConfigurationOrigin origin = InitialLoadersFactory.createOriginFor("main",configFileOrigin);
        SearchPolicy searchPolicy = InitialLoadersFactory.createSearchPolicyFor("main");
        ProtectionPolicy protectionPolicy = InitialLoadersFactory.createProtectionPolicyFor("main");
        ConfigurationPolicy configurationPolicy = null;
        if (matchFullPathCodeSources) {
            configurationPolicy = ConfigurationPolicy.MAIN;
        }
        else {
            configurationPolicy = ConfigurationPolicy.MAIN_MATCH_FILE_NAMES;
        }

        // reset the existing main loader
        if (InitialLoadersFactory.configureMainAsSystemLoader()) {
            if (result == null) {
                fail("The main loader does not already exist!");
            }
            result.resetConfiguration(loaderName,version,configurationPolicy);
        }
        // create a new main loader
        else {
            // A new main loader fails if any loader of that name already exists, whatever its
            // version.
            PolicyClassLoader existing = ClassLoaderQuery.findLatestLoader(loaderName);
            if (existing != null) {
                fail("Class loader '"
                     + loaderName
                     + "' already exists.");
            }
            else {
                result = new PolicyClassLoader(loaderName
                                               ,version
                                               ,parent
                                               ,origin
                                               ,configurationPolicy
                                               ,searchPolicy
                                               ,protectionPolicy);
            }
        }
        return result;
    }


    /**
     * Evaluates an "if" attribute. "key" alone is true when the property is set; "key == value"
     * and "key != value" compare strings; a /regex/ operand compares with Pattern.matches, which
     * must match the whole value. A null condition is true.
     */
    private boolean isPropertyConditionTrue(String condition) {

        if (condition != null) {
            String key = condition;
            String operand = null;
            int operator = EXISTS_OP;

            // if there's an operator, split combined string, normalize operator to EQUAL_OP or NOT_EQUAL_OP
            int i = 0;
            // Operators are tried in array order and the first one found splits the text, so in
            // "a==b!=c" the split is at "==", giving key "a" and operand "b!=c".
            while (i < OPERATORS.length) {
                int index = condition.indexOf(OPERATORS[i]);
                if (index >= 0) {
                    operator = i;
                    key = condition.substring(0,index).trim();
                    operand = condition.substring(index+OPERATORS[i].length()).trim();
                    if (operand.startsWith("/") && operand.endsWith("/")) {
                        operand = operand.substring(1,operand.length()-1);
                        operator += 2; // now PATTERN_EQUAL_OP or PATTERN_NOT_EQUAL_OP
                    }
                    break;
                }
                ++i;
            }

            // Without an operator the whole condition, untrimmed, is the property key.
            String value = ClassLoadEnvironment.getProperty(key);
            if (value == null) {
                // An unset property therefore compares as "null", so "key == null" is true when
                // the property is missing.
                value = NULL_STRING; // so exists/not exists tests can be coded readably
            }

            switch (operator) {

            case EXISTS_OP:
                return (value != NULL_STRING);

            case EQUAL_OP:
                return value.equals(operand);

            case NOT_EQUAL_OP:
                return !value.equals(operand);

            case PATTERN_EQUAL_OP:
                return Pattern.matches(operand,value);

            case PATTERN_NOT_EQUAL_OP:
                return !Pattern.matches(operand,value);

            }
        }

        // no if or unrecognized condition means always true
        return true;
    }


    /**
     * Records whether the code source is included, converts the manifest and external flags from
     * their strings, adds the code source and registers any aliases; when the condition is false
     * nothing is added and currentCodeSource stays null.
     */
    private void addCodeSource(int elementType
                              ,String path
                              ,String manifestDependencies
                              ,String externalClasses
                              ,String alias
                              ,String ifProperty)
        throws IOException,SAXException {

        if (isPropertyConditionTrue(ifProperty)) {

            includeCodeSource = true;

            boolean manifest = false;
            // Reset for every included code source so the value from a previous one does not carry
            // over.
            containsExternals = false; // gets set here only when true

            if (manifestDependencies != null && manifestDependencies.equals("include")) {
                manifest = true;
            }
            if (externalClasses != null && externalClasses.equals("true")) {
                containsExternals = true;
            }

            currentCodeSource = addCodeSource(elementType,path,manifest,containsExternals);
            if (currentCodeSource != null && alias != null) {
                // Aliases are split on commas and spaces, so "a.jar, b.jar" registers two
                // file-name aliases.
                StringTokenizer tok = new StringTokenizer(alias,", ");
                while (tok.hasMoreTokens()) {
                    String fileNameAlias = tok.nextToken();
                    SharedCodeSourceSet.addFileNameAliasFor(currentCodeSource,fileNameAlias);
                }
            }
        }
        else {
            includeCodeSource = false;
        }
    }

    /**
     * Resolves a relative path against the home directory and adds it to the current loader with
     * the origin for this loader kind and manifest choice; returns null for any other element
     * type.
     */
    protected SharedCodeSource addCodeSource(int elementType
                                       ,String path
                                       ,boolean includeManifest
                                       ,boolean containsExternals)
        throws IOException,SAXException {

      File codeSource = new File(path);
        if (!codeSource.isAbsolute()) {
            codeSource = new File(getHomeDirectory(),path);
        }

        SharedCodeSource result = null;

        switch (elementType) {

        case SHARED_LIBRARY_ELEMENT:
            result = currentLoader.addCodeSource(codeSource
                                  ,includeManifest?sharedCodeSource:sharedCodeSourceNoManifest);
            break;

        case SYSTEM_CLASS_LOADER_ELEMENT:
            result = currentLoader.addCodeSource(codeSource
                                  ,includeManifest?systemCodeSource:systemCodeSourceNoManifest);
            break;

        case MAIN_CLASS_LOADER_ELEMENT:
            result = currentLoader.addCodeSource(codeSource
                                  ,includeManifest?mainCodeSource:mainCodeSourceNoManifest);
            break;

        }
        return result;
    }

    /**
     * The shared loader must already exist; the import is tagged with the origin that matches the
     * enclosing loader kind.
     */
    private void addImport(int elementType,String loaderName) throws SAXException {

        PolicyClassLoader importLoader = ClassLoaderQuery.findSharedLoader(loaderName,null,null);
        if (importLoader == null) {
            fail("Shared loader '"
                 + loaderName
                 + "' cannot be found.");
        }
        switch (elementType) {

        case SHARED_LIBRARY_ELEMENT:
            currentLoader.importLoader(importLoader,sharedImportShared);
            break;

        case SYSTEM_CLASS_LOADER_ELEMENT:
            currentLoader.importLoader(importLoader,systemImportShared);
            break;

        case MAIN_CLASS_LOADER_ELEMENT:
            currentLoader.importLoader(importLoader,mainImportShared);
            break;

        }
    }

    //-------------------------------------------------------------------------
    // Error handling
    //-------------------------------------------------------------------------

    private void fail(String message) throws SAXException {

        // Message has the form "origin, line N: message", where N is the parser's current line;
        // the method always throws, so callers never continue after it.
        StringBuffer buf = new StringBuffer();
            buf.append(configFileOrigin);
        if (locator != null) {
            buf.append(", line ");
            buf.append(locator.getLineNumber());
        }
        buf.append(": ");
        buf.append(message);
        throw new SAXException(buf.toString());
    }

    /**
     * Fails when an element appears outside the parent scope it requires.
     */
    private void assertScope(String elementName,boolean expected) throws SAXException {
        if (!expected) {
            fail("Element <"
                 + elementName
                 + "> is not in expected scope.");
        }
    }

    private void assertAttributeScope(String attributeName,boolean expected) throws SAXException {
        if (!expected) {
            fail("Attribute '"
                 + attributeName
                 + "' is not in expected scope.");
        }
    }

    /**
     * Passes only when the present mask equals the expected mask exactly. Otherwise every bit up
     * to the attribute count is checked, and the message lists the expected attributes that are
     * missing and the present ones that are not allowed. A code-source without path gives "Invalid
     * attributes for <code-source>: Missing 'path'. ".
     */
    private void assertExpectedAttributes(int attributesMask
                                          ,int expectedAttributesMask
                                          ,String elementName
                                          ,String[] attributes)
        throws SAXException {

        if (attributesMask != expectedAttributesMask) {
            StringBuffer missing = null;
            StringBuffer unexpected = null;
            for (int i=0; i<attributes.length; i++) {
                int bit = 1<<i;
                boolean expected = (expectedAttributesMask & bit) > 0;
                boolean present =  (attributesMask & bit) > 0;
                if (expected) {
                    if (!present) {
                        if (missing == null) {
                            missing = new StringBuffer("Missing ");
                        }
                        else {
                            missing.append(", ");
                        }
                        missing.append("'");
                        missing.append(ATTRIBUTES[i]);
                        missing.append("'");
                    }
                }
                else {
                    if (present) {
                        if (unexpected == null) {
                            unexpected = new StringBuffer("Expected ");
                        }
                        else {
                            unexpected.append(", ");
                        }
                        unexpected.append("'");
                        unexpected.append(ATTRIBUTES[i]);
                        unexpected.append("'");
                    }
                }
            }
            StringBuffer buf = new StringBuffer();
            buf.append("Invalid attributes for <");
            buf.append(elementName);
            buf.append(">: ");
            if (missing != null) {
                buf.append(missing);
                buf.append(". ");
            }
            if (unexpected != null) {
                buf.append(unexpected);
                buf.append(".");
            }
            fail(buf.toString());
        }
    }

}

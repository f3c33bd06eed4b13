package oracle.classloader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.Attributes;

import oracle.classloader.util.ArrayUtils;
import oracle.classloader.util.ClassLoadAsserts;
import oracle.classloader.util.VersionNumber;

/**
 * Serves to describe an extension as specified by the attributes of a code
 * source jar manifest.
 *
 * A declaration built from the main manifest attributes is immediately
 * registered in a global declaration table, so that it can be looked up
 * by its extension name.
 */
public class ExtensionDeclaration
{
  /**
   * The list of ExtensionDeclarations - static so that it counts across
   * classloaders
   */
  private static HashMap declarations;

  /**
   * The specification title of the ExtensionDeclaration
   */
  private String specTitle;

  /**
   * The name of the ExtensionDeclaration
   */
  private String name;

  /**
   * The specification version of an ExtensionDeclaration
   */
  private VersionNumber specVersion;

  /**
   * The specification vendor of an ExtensionDeclaration
   */
  private String specVendor;

  /**
   * The implementation version of an ExtensionDeclaration
   */
  private VersionNumber implVersion;

  /**
   * The implementation vendor of an ExtensionDeclaration
   */
  private String implVendor;

  /**
   * The implementation vendor ID of an ExtensionDeclaration
   */
  private String implVendorID;

  /**
   * The implementation url of an ExtensionDeclaration
   */
  private String implURL;

  /**
   * The code source whose manifest attributes described this extension.
   */
  private SharedCodeSource source;


  /**
   * Retrieves a new ExtensionDeclaration from a specific code source
   * @param source  the SharedCodeSource that contains the extension
   *                 declaration (usually represents a jar)
   * @param attributes The Manifest attributes to parse
   * @return The extension declaration represented by the attributes.  This
   *          can be null if no extension name attribute exists.
   */
  public static ExtensionDeclaration getDeclaration(SharedCodeSource source,
                                                    Attributes attributes)
  {
    // Stays null when there are no attributes or no Extension-Name, so callers must check the
    // result before use; nothing is registered in that case.
    ExtensionDeclaration result = null;

    if (attributes != null)
    {
      String name = (String)attributes.getValue(Attributes.Name.EXTENSION_NAME);

      if (name != null)
      {
        // The two-argument constructor registers the new object in the global table, so every
        // non-null result here is already visible to find() and getDeclarations().
        result = new ExtensionDeclaration(source, attributes);
      }
    }

    return result;
  }

  /**
   * Retrieves all of the known ExtensionDeclaration objects.  This list
   * of elements can then be iterated over to determine the VersionNumber of any
   * particular extension.  The map can contain multiple ExtensionDeclaration
   * objects in a single map element if the same extension name has been
   * declared more than once.  This method only looks at extension declarations.
   *
   * @return The Map that maps from String (extension name) to an array of
   *          ExtensionDeclaration objects that correspond to each extension
   *          name.
   */
  public static synchronized Map getDeclarations()
  {
    // A fresh map is returned on every call, so callers may change it without touching the global
    // table; an empty map means nothing was ever registered.
    HashMap result = new HashMap();

    if (declarations == null)
      return result;

    Iterator iterator = declarations.entrySet().iterator();

    while (iterator.hasNext())
    {
      Map.Entry e = (Map.Entry)iterator.next();

      Object key = e.getKey();
      // Stored arrays are sparse, with null slots left by removeSparse and unused capacity from
      // insertSparse.
      ExtensionDeclaration [] value = (ExtensionDeclaration [])e.getValue();
      // Each array is copied and compressed so the caller sees only the live declarations and
      // cannot disturb the slots that register and unregister keep working in.
      value = (ExtensionDeclaration [])
                ArrayUtils.copyAndCompress(value, value.length);
      result.put(key, value);
    }

    return result;
  }

  /**
   * Registers an extension to a global defintion table so that it can be
   * looked up using its name.
   * @param extension the extension declaration
   */
  private static synchronized void register(ExtensionDeclaration extension)
  {
    // try to find it in the declarations
    String name = extension.getExtensionName();

    // Stays null both when the table is being created and when the name has no entry yet; the next
    // check handles both cases.
    ExtensionDeclaration [] array = null;

    // get the array of declarations
    if (declarations == null)
      declarations = new HashMap();
    else
      array = (ExtensionDeclaration [])declarations.get(name);

    // The first declaration for a name starts with room for four, so later duplicates of the same
    // name can usually go into a free slot.
    if (array == null)
      array = new ExtensionDeclaration[4];

    // insertSparse may hand back a larger array when every slot is full, so its result, not the
    // old array, must be stored back under the name.
    Object value = ArrayUtils.insertSparse(ExtensionDeclaration.class, array, extension);

    // Storing again is needed even when the array did not grow, since a new array was created on
    // the first insert for this name.
    declarations.put(name, value);
  }

  /**
   * Retrieves one or more ExtensionDeclaration objects for a particular
   * extension (usually only one, but if an extension has been defined multiple
   * times, then the load order specified by the defining class loader must
   * be used to determine which is the most specific)
   * @param extensionName  the name of the extension to search for
   * @return The extension implementations that use this name
   */
  protected synchronized static ExtensionDeclaration [] find(String extensionName)
  {
    // The table is created lazily by register, so a lookup before any registration finds nothing
    // and returns null rather than an empty array.
    if (declarations == null)
      return null;

    // The returned array is the live, sparse table entry, not a copy; it may contain null slots
    // and is shared with later register and unregister calls.
    return (ExtensionDeclaration [])declarations.get(extensionName);
  }

  /**
   * Removes this extension from registration in the global defintion table.
   * @param extension the extension declaration
   */
  private static synchronized void unregister(ExtensionDeclaration extension)
  { if (declarations != null)
    {
      // try to find it in the declarations
      String name = extension.getExtensionName();
      Object [] array = (Object [])declarations.get(name);

      if (array != null)
      {
        // Removal leaves a null hole rather than shifting the entries, so the array length stays
        // the same.
        ArrayUtils.removeSparse(array, extension);

        // Once no live entries remain, the name is dropped so find() returns null for it, just as
        // it does for a name never registered.
        if (ArrayUtils.indexOfFirstValid(array, array.length) == -1)
          declarations.remove(name);
      }
    }
  }

  /**
   * Instantiate an <tt>ExtensionDeclaration</tt> object to represent the data
   * specified by the main manifest attributes.  If no <tt>Extension-Name</tt>
   * attribute can be found then <tt>IllegalStateException</tt> will be thrown.
   *
   * <p>The creation of the object will immediately regster it as an
   * extension declaration in the global declaration table.  This
   * registration can be removed with a call to destroy().
   *
   * @param source  the SharedCodeSource that contains the extension
   *                 declaration (usually represents a jar)
   * @param attrs The Manifest attributes to parse
   */
  private ExtensionDeclaration(SharedCodeSource source, 
                                 Attributes attrs)
  {
    this.source = source;

    // Extension-Name is read first because register() files the object under it; a declaration
    // without a name could not be looked up.
    name = (String)attrs.getValue(Attributes.Name.EXTENSION_NAME);

    if (name == null)
      // this shouldn't ever be thrown as callees should check
      // for the name and only call us if it exists.
      throw new IllegalStateException("Extension-Name does not exist!");

    specTitle = (String)attrs.getValue(Attributes.Name.SPECIFICATION_TITLE);
    // Missing version attributes become null, which getCompatibilityWith reads as "no requirement"
    // on the dependency side and "none offered" on the candidate side.
    specVersion = getVersion(attrs.getValue(Attributes.Name.SPECIFICATION_VERSION));
    specVendor = (String)attrs.getValue(Attributes.Name.SPECIFICATION_VENDOR);
    implVersion = getVersion(attrs.getValue(Attributes.Name.IMPLEMENTATION_VERSION));
    implVendor = (String)attrs.getValue(Attributes.Name.IMPLEMENTATION_VENDOR);
    implVendorID = (String)attrs.getValue(Attributes.Name.IMPLEMENTATION_VENDOR_ID);
    implURL = (String)attrs.getValue(Attributes.Name.IMPLEMENTATION_URL);

    // Registration is the last step, after every field is set, so a declaration found through the
    // table is always complete.
    register(this);
  }

  /**
   * Instantiate an <tt>ExtensionDeclaration</tt> object to represent the data
   * specified by the manifest attributes prefixed with the given extension
   * name and a dash (e.g. <tt>name-Extension-Name</tt>).  A missing
   * extension name attribute is reported as an assertion failure.
   *
   * <p>Objects created this way are not registered in the global
   * declaration table.
   *
   * @param source        the SharedCodeSource that contains the extension
   *                       declaration (usually represents a jar)
   * @param extensionName the name of the extension for which to register
   *                       information
   * @param attrs         The Manifest attributes to parse
   */
  protected ExtensionDeclaration(SharedCodeSource source, 
                                 String extensionName,
                                 Attributes attrs)
  {
    // This form is used for dependencies; it reads prefixed attributes and leaves the global table
    // untouched.
    this.source = source;

    // Every key is built from this prefix; for extensionName "foo" the name key becomes
    // "foo-Extension-Name".
    String s = extensionName + "-";
    String attrKey;

    attrKey = s + Attributes.Name.EXTENSION_NAME.toString();
    name = (String)attrs.getValue(attrKey);

    // Unlike the main constructor this does not throw here; if the assertion returns, name stays
    // null and the remaining fields are still read.
    if (name == null)
      // the prefixed attributes must name the extension they refer to
      ClassLoadAsserts.fail("extension.name.missing", extensionName, source);

    attrKey = s + Attributes.Name.SPECIFICATION_TITLE.toString();
    specTitle = (String)attrs.getValue(attrKey);

    attrKey = s + Attributes.Name.SPECIFICATION_VERSION.toString();
    specVersion = getVersion(attrs.getValue(attrKey));

    attrKey = s + Attributes.Name.SPECIFICATION_VENDOR.toString();
    specVendor = (String)attrs.getValue(attrKey);

    attrKey = s + Attributes.Name.IMPLEMENTATION_VERSION.toString();
    implVersion = getVersion(attrs.getValue(attrKey));

    attrKey = s + Attributes.Name.IMPLEMENTATION_VENDOR.toString();
    implVendor = (String)attrs.getValue(attrKey);

    attrKey = s + Attributes.Name.IMPLEMENTATION_VENDOR_ID.toString();
    implVendorID = (String)attrs.getValue(attrKey);

    attrKey = s + Attributes.Name.IMPLEMENTATION_URL.toString();
    implURL = (String)attrs.getValue(attrKey);
  }

  /**
   * Returns the version represented by some manifest property, or null if
   * the property is not present.
   *
   * @param versionString The string-encoded version.
   *
   * @return The version, or null representing unknown.
   */
  private VersionNumber getVersion(String versionString)
  {
    if (versionString == null)
      return null;

    // The VersionNumber is built even for malformed text; validity is checked later through
    // isValid(), not here.
    return new VersionNumber(versionString, false, false);
  }

  /**
   * This causes the declaration to be removed from the global declaration
   * table.
   */
  void destroy()
  { unregister(this);
  }

  /**
   * Retrieves the name of the specified extension.
   * @return The name of the specified extension.
   */
  public String getExtensionName()
  { return name;
  }

  /**
   * Retrieves the spec title of the ExtensionDeclaration.
   * @return The specification title of the ExtensionDeclaration.
   */
  public String getSpecificationTitle()
  { return specTitle;
  }

  /**
   * Retrieves the spec version of the ExtensionDeclaration.
   * @return The specification version of the ExtensionDeclaration.
   */
  public VersionNumber getSpecificationVersion()
  { return specVersion;
  }

  /**
   * Retrieves the spec vendor of the ExtensionDeclaration.
   * @return The specification vendor of the ExtensionDeclaration.
   */
  public String getSpecificationVendor()
  { return specVendor;
  }

  /**
   * Retrieves the impl version of the ExtensionDeclaration.
   * @return The implementation version of the ExtensionDeclaration.
   */
  public VersionNumber getImplementationVersion()
  { return implVersion;
  }

  /**
   * Retrieves the impl vendor of the ExtensionDeclaration.
   * @return The implementation vendor of the ExtensionDeclaration.
   */
  public String getImplementationVendor()
  { return implVendor;
  }

  /**
   * Retrieves the impl vendor ID of the ExtensionDeclaration.
   * @return The implementation vendor ID of the ExtensionDeclaration.
   */
  public String getImplementationVendorID()
  { return implVendorID;
  }

  /**
   * Retrieves the impl URL of the ExtensionDeclaration.
   * @return The implementation URL of the ExtensionDeclaration.
   */
  public String getImplementationURL()
  { return implURL;
  }

  /**
   * Retrieves the SharedCodeSource that declared this extension.
   *
   * @return The SharedCodeSource that declared this extension
   */
  public SharedCodeSource getCodeSource()
  { return source;
  }

  /**
   * Crafts a human-readable string for an instance of this object
   *
   * @return the representation as a string.
   */
  public String toString()
  { return toString(true);
  }

  /**
   * Crafts a human-readable string for an instance of this object.  This
   * version of the method lets you specify if you want to omit the source
   * of the declaration.
   *
   * @param includeCodeSource true if the code source should be included
   *
   * @return the representation as a string.
   */
  public String toString(boolean includeCodeSource)
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append(name);
    buffer.append("(");

    // started tracks whether anything has been written yet so the first value gets no leading
    // comma; specVendor and implURL are never printed.
    boolean started = appendValue("spec-title: ", specTitle, false, buffer);
    started = appendValue("spec-version: ", specVersion, started, buffer);
    started = appendValue("impl-version: ", implVersion, started, buffer);
    started = appendValue("impl-vendor: ", implVendor, started, buffer);
    started = appendValue("impl-vendor ID: ", implVendorID, started, buffer);

    if (includeCodeSource)
      started = appendValue("code-source: ", source, started, buffer);

    buffer.append(")");

    return buffer.toString();
  }

  /**
   * Appends a key and its value to the buffer if the value is not null,
   * separating it from earlier entries with a comma.
   *
   * @param key the string we want appended first
   * @param value the value we want to append
   * @param started true if the buffer already has other data in it
   * @param buffer the buffer in which we are appending the properties
   *
   * @return true if the buffer should be considered "started"
   */
  private boolean appendValue(String key, Object value,
                              boolean started, StringBuffer buffer)
  {
    if (value != null)
    {
      if (started)
        buffer.append(", ");

      buffer.append(key);
      buffer.append(value.toString());

      return true;
    }
    else
      return started;
  }
}

package oracle.javatools.history;

import java.util.Comparator;

import javax.swing.SwingConstants;

/**
 * Representation of a property that an <code>HistoryEntry</code> has.  Allows both the
 * UI and the back end logic to represent a property of a <code>HistoryEntry</code>
 * in a manner that  is agnostic to the type of history in question.
 *
 */
public class HistoryProperty {
    private String _name;
    private String _description;
    private Class _type;
    private Comparator _comparator;
    private int _preferredAlignment;
    private Object _prototypeValue;
    private boolean _default;
    private int _autoSizeMaximum;
    private float _weight;

  /**
   * Defaults that make a property left aligned, with no width limit, and yielding to any property
   * with a set weight.
   */
  private void initFields() {
    _preferredAlignment = SwingConstants.LEFT;
    _autoSizeMaximum = Integer.MAX_VALUE;
    _weight = Float.MAX_VALUE;
  }

  /**
   * Create a new instance of <code>HistoryProperty</code> with default parameters.
   */
  public HistoryProperty() {
        this(null);
    }

  /**
   * Create a new instance of <code>HistoryProperty</code> with specified name.
   * @param name given to this <code>HistoryProperty</code>
   */
  public HistoryProperty(String name) {
        this(name, null);
    }

  /**
   * Create a new instance of <code>HistoryProperty</code> with specified name and
   * description.
   * @param name given to this <code>HistoryProperty</code>
   * @param description given to this <code>HistoryProperty</code>
   */
  public HistoryProperty(String name, String description) {
        this(name, description, null);
    }

  /**
   * Create a new instance of <code>HistoryProperty</code> with specified name,
   * description, and type.
   * @param name given to this <code>HistoryProperty</code>
   * @param description given to this <code>HistoryProperty</code>
   * @param type given to this <code>HistoryProperty</code>
   */
  public HistoryProperty(String name, String description, Class type) {
        this(name, description, type, null);
    }

  /**
   * Create a new instance of <code>HistoryProperty</code> with specified name,
   * description, type, and prototype.
   * @param name given to this <code>HistoryProperty</code>
   * @param description given to this <code>HistoryProperty</code>
   * @param type given to this <code>HistoryProperty</code>
   * @param prototype given to this <code>HistoryProperty</code>.  This should have a
   * preferred bounds lengh that represents about the size each instance of this type
   * should take up.
   */
  public HistoryProperty(String name, String description, Class type, Object prototype) {
    // Runs before the setters so they override these defaults; every property starts out as part
    // of the default set.
    initFields();
        setName(name);
        setDescription(description);
        setType(type);
        setPrototypeValue(prototype);
        // Each constructor ends here, so a new property is part of the default set until
        // setDefault(false) is called.
        setDefault(true);
    }

  /**
   * Set the weight that this should get for UI controls that attempt to divide up
   * amoung <code>HistoryProperty</code> instances.
   * @param weight given to this <code>HistoryProperty</code>.  This is a number that
   * represents the amount of the space that should be occupied by this property
   * relative to all others present at the same time.  In doubt, this value should
   * be dependant on the #getPrototypeValue values.  This left <code>float</code>
   * to allow the method of division to be defined by the UI.  For example, a UI
   * could simply take the weight of each property, divide by the total weight, and
   * use the resulting fractional value to describe what percentage of space should
   * be allocated to a given property.  Another use would be could take only the
   * weight of two properties, then give a pro-rated share of the removed property's
   * original allotment to each of the properties that are still displaying.  The
   * default value is <code>Float.MAX_VALUE</code>, which will generally have the
   * effect of yielding to all properties that have a customized value.
   */
  public void setWeight(float weight) {
        _weight = weight;
    }

  /**
   * Return the weight that this should get for UI controls that attempt to divide up
   * amoung <code>HistoryProperty</code> instances.
   * @see #setWeight(float)
   */
  public float getWeight() {
        return _weight;
    }

  /**
   * Set the weather or not this property is used by default on display mechanisms
   * expecting to present a number of properties at once.
   * @param isDefault true if this property should be enabled by default
   */
  public void setDefault(boolean isDefault) {
        _default = isDefault;
    }

  /**
   * Set the preferred maximum automatic sizing for this column.  UI controls may
   * override this, so it is strictly advisory.  The default is
   * <code>Integer.MAX_VALUE</code>.
   * @param autoSizeMaximum the preferred maximum width for displaying values of
   * this type
   */
  public void setAutoSizeMaximum(int autoSizeMaximum) {
        _autoSizeMaximum = autoSizeMaximum;
    }

  /**
   * Define the name that this property should be known by.  It may or may not be
   * used by the UI as the label for a column or on display labeling otherwise.
   * @param name to set for this <code>HistoryProperty</code>
   */
  public void setName(String name) {
        _name = name;
    }

  /**
   * Get the name of this <code>HistoryProperty</code>.
   * @return reference to a non-NLSable name
   */
  public String getName() {
        return _name;
    }

  /**
   * Define a description that gives an overview of what this property is
   * @param description to set for this <code>HistoryProperty</code>
   */
  public void setDescription(String description) {
        _description = description;
    }

  /**
   * Get the description of this <code>HistoryProperty</code>.
   * @return a non-NLSable description
   */
  public String getDescription() {
        return _description;
    }

  /**
   * Determine if this should be part of the default set of properties
   * for mechanisms presenting a set of history properties.
   * @return true if this should be part of the default presentation set
   */
  public boolean isDefault() {
        return _default;
    }

  /**
   * The preferred maximum auto sizing width for UI mechanisms trying to
   * size themselves to optimal space.
   * @return the maximum width desired
   */
  public int getAutoSizeMaximum() {
        return _autoSizeMaximum;
    }

  /**
   * Define the <code>Class</code> that this property will return as the
   * result of <code>HistoryEntry.getValue(HistoryProperty)</code>
   * @param type represented by this <code>HistoryProperty</code>
   */
  public void setType(Class type) {
        _type = type;
    }

  /**
   * Get the type of object represented by this <code>HistoryProperty</code>.
   * @return reference to the class
   */
  public Class getType() {
        return _type;
    }

  /**
   * Set the <code>Comparator</code> that should be used to collate the
   * values for this <code>HistoryProperty</code>.
   * @param comparator used to sort the values of this property
   */
  public void setComparator(Comparator comparator) {
        _comparator = comparator;
    }

  /**
   * Get the <code>Comparator</code> to be used to sort values for this
   * <code>HistoryProperty</code>. May be null to indicate that a default
   * approach can be employed.
   * @return preferred <code>Comparator</code> to sort this.
   */
  public Comparator getComparator() {
        return _comparator;
    }

  /**
   * Set the preferred alignment for this <code>HistoryProperty</code>.
   * @param preferredAlignment is the preferred alignment for this property
   */
  public void setPreferredAlignment(int preferredAlignment) {
        _preferredAlignment = preferredAlignment;
    }

  /**
   * Get the preferred alignment for this <code>HistoryProperty</code>.
   * @return the preferred (not guaranteed) alignment
   */
  public int getPreferredAlignment() {
        return _preferredAlignment;
    }

  /**
   * Set the value to be used as a prototype length to use when trying to
   * minimize sizing to something that  will accommodate values for this
   * property.
   * @param prototypeValue that can be used to derive a preferred bounds for
   * this property's values
   */
  public void setPrototypeValue(Object prototypeValue) {
        _prototypeValue = prototypeValue;
    }

  /**
   * Get the prototype value to be used when trying to minimize sizing to
   * something that will accommodate the values for this property.
   * @return a prototype value
   */
  public Object getPrototypeValue() {
        return _prototypeValue;
    }

  /**
   * Return the <code>String</code> representation of this property.
   * @return a string that is equivalent to the <code>#getName()</code> value
   */
  public String toString() {
        return getName();
    }
}

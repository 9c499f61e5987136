package com.CYROMEX.client.propertyicon;

/**
 * This class is automatically generated during compilation from the values assigned
 * to the {@code android:id} fields of {@code data} tags with a parent {@code data}
 * tag. For example
 *
 * <code>&lt;data&gt;
 *     &lt;variable name="user" type="com.example.User" /&gt;
 * &lt;/data&gt;
 * </code>
 * will contain a field <code>user</code>.
 */
public class BR {
  /**
   * Zero is the data binding id meaning every bindable property changed, not one.
   */
  public static final int _all = 0;
}

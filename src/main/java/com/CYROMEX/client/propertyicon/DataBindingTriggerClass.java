package com.CYROMEX.client.propertyicon;

/**
 * <p>
 * This class will be used by the compiler to trigger creation of all data binding
 * artifacts for the current module and its module dependencies.
 * </p>
 * <p>
 * This class also uses the packages information to use its package name to find
 * the {@code BR} file. Data binding artifacts depend on BR since it is used to
 * assign identifiers for data binding variables defined in the XML file.
 * </p>
 */
public class DataBindingTriggerClass {
}

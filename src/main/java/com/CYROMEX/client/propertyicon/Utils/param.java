package com.CYROMEX.client.propertyicon.Utils;

/**
 * One name/value pair of a geturl request. The value may be null; geturl sends it as empty.
 */
public class param {
    String name;
    String value;

    public param(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

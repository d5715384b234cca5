/*
 * Declares an empty public class with no fields or methods.
 */
package com.cylatra.mobile;

public class DataBindingInfo {
}

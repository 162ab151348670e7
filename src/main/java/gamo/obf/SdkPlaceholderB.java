/*
 * Declares an empty public class with no fields or methods.
 */
package gamo.obf;

public class SdkPlaceholderB {
}

/*
 * Empty class with no fields, methods or behavior.
 */
package gamo.obf;

public class Placeholder {}

/*
 * Empty class with no fields, methods or declared constructors.
 */
package com.elrolia.basic.logger;

public class BuriedPoint {
}

/*
 * Declares an interface that has no members at all.
 */
package com.elrolia.basic.constants;

public interface RecordMediaConstant {
}

/*
 * A serializable holder of one int, read and written as a public field.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class DataChange implements Serializable {
    public int physiology;
}

/*
 * Generic widget payload: a numeric has value and a list of rows of type T.
 */
package com.elrolia.basic.bean;

import java.util.ArrayList;

public class WidgetDataBean<T> {


    public double has;
    public ArrayList<T> rows;
}

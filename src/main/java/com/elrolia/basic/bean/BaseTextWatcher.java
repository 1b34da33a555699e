package com.elrolia.basic.bean;

/**
 * The bean package's name for {@link com.elrolia.basic.base.BaseTextWatcher}.
 */
public class BaseTextWatcher extends com.elrolia.basic.base.BaseTextWatcher {
}

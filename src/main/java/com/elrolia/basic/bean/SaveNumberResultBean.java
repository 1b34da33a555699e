package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseResultBean;

import java.io.Serializable;

/**
 * Answer of a card index save.
 */
public class SaveNumberResultBean extends BaseResultBean<Object> implements Serializable {
}

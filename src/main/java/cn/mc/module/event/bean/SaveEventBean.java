/*
 * Serializable type holding a single private int id, which no method exposes.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class SaveEventBean implements Serializable{
    private int id;
}

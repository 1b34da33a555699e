package com.elrolia.basic.bean;

import java.io.Serializable;

/**
 * A menu entry of the smart navigation bar: name, icon and the id handed back on click.
 */
public class SmartNavigationBean implements Serializable {
    public String menuName;
    public int menuRes;
    public int menuId;

    public String getMenuName() {
        return menuName;
    }

    public int getMenuRes() {
        return menuRes;
    }

    public int getMenuId() {
        return menuId;
    }

    public SmartNavigationBean() {
    }

    public SmartNavigationBean(String menuName, int menuRes, int menuId) {
        this.menuName = menuName;
        this.menuRes = menuRes;
        this.menuId = menuId;
    }
}

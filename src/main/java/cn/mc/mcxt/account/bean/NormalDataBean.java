/*
 * Serializable container that bundles lists of book rows, category rows and their cover choices
 * into one object, so they can be passed or stored together. Each list is held by reference as set
 * and stays null until its setter runs; no copying, filtering or ordering happens here.
 */
package cn.mc.mcxt.account.bean;

import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;

import java.io.Serializable;
import java.util.List;

public class NormalDataBean implements Serializable{
    private List<TabBook> bookList;
    private List<TabCategory> categoryList;
    /**
     * Book covers and category covers share the CoverBean type but are kept in separate lists, so
     * callers must read the list that matches the item kind.
     */
    private List<CoverBean> bookCoverList;
    private List<CoverBean> categoryCoverList;

    public List<CoverBean> getBookCoverList() {
        return bookCoverList;
    }

    public void setBookCoverList(List<CoverBean> bookCoverList) {
        this.bookCoverList = bookCoverList;
    }

    public List<CoverBean> getCategoryCoverList() {
        return categoryCoverList;
    }

    public void setCategoryCoverList(List<CoverBean> categoryCoverList) {
        this.categoryCoverList = categoryCoverList;
    }

    public List<TabBook> getBookList() {
        return bookList;
    }

    public void setBookList(List<TabBook> bookList) {
        this.bookList = bookList;
    }

    public List<TabCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<TabCategory> categoryList) {
        this.categoryList = categoryList;
    }
}

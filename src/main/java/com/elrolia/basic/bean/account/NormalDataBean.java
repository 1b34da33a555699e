/*
 * Bundles the base data in one serializable object: lists of category covers and book covers, plus
 * book and category records. Each list is a separate reference with a plain getter and setter and
 * stays null until set. Nothing here links the covers to the books or categories.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;

import java.io.Serializable;
import java.util.List;

public class NormalDataBean implements Serializable {
    //分类封面
    private List<CoverBean> categoryCoverList;
    //账本封面
    private List<CoverBean> bookCoverList;
    //账本
    private List<TabBook> bookList;
    //分类
    private List<TabCategory> categoryList;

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

/*
 * Describes one cover image, for either a category or a book, and maps it to a drawable resource
 * ID in the app's own package. A tradeType of -1, the default, marks a book cover, and any other
 * value marks a category cover. The two resource methods build a name from the fields, store it in
 * resName and look it up with getIdentifier, which returns 0 when no drawable has that name.
 */
package com.elrolia.basic.bean.account;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 封面对象
 */
public class CoverBean implements Serializable {
    private String id;
    private String img;//图片地址
    private String imgDark;
    //分类类型，-1为账本封面
    private int tradeType = -1;
    //账本封面图片ID
    private String bookImgId;
    //本地图片资源名称
    private String resName;
    //选中的状态
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * For example, tradeType 2 and id 5 give cover_cate_2_5. A book cover with an empty bookImgId
     * and id 7 first copies the id into bookImgId and then gives cover_book_7.
     */
    public int getImgResouce(Context context) {
        if (tradeType != -1) {//分类封面
            resName = "cover_cate_" + tradeType + "_" + id;
        } else {
            if(TextUtils.isEmpty(bookImgId)){
                bookImgId = id;
            }
            resName = "cover_book_" + bookImgId;
        }
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    /**
     * Category covers use the _un_ form, such as cover_cate_2_un_5. Book covers use bookImgId as
     * it stands, with no fallback to id, so calling getImgResouce first fills it in.
     */
    public int getImgResouceDark(Context context) {
        if (tradeType != -1) {//分类封面
            resName = "cover_cate_" + tradeType + "_un_" + id;
        } else {//账本封面
            resName = "cover_book_" + bookImgId;
        }
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    public String getImgDark() {
        return imgDark;
    }

    public void setImgDark(String imgDark) {
        this.imgDark = imgDark;
    }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

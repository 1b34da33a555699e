/*
 * Static getters return Android resource ids for the toolbar colour, title colour and menu icons,
 * so callers take each of them from one place. The returned ints are resource references, not
 * colour values or images. They must be resolved through the app's resources before use.
 */
package com.elrolia.basic.constants;

import com.elrolia.basic.R;

public class ToolBarParams {
    public static int getToolbarColor(){
        return R.color.tool_bar_color;
    }

    public static int getBackMenu(){
        return R.drawable.fanhui;
    }

    public static int getTitleColor(){
        return R.color.color_222222;
    }

    public static int getSettingMenu(){
        return R.drawable.shezhi;
    }

    public static int getMoreMenu(){
        return R.drawable.daohang_gengduo_blank;
    }

    public static int getSearchMenu(){
        return R.drawable.daohang_sousuo;
    }

    public static int getSujiMenu(){
        return R.drawable.suji;
    }

    public static int getTrashMenu(){
        return R.drawable.lajitong;
    }

    public static int getConfirmMenu(){
        return R.drawable.queren;
    }

    public static int getcancelMenu(){
        return R.drawable.quxiao;
    }

    public static int getqianjinMenu(){
        return R.drawable.meijichexiao;
    }

    public static int getchexiaoMenu(){
        return R.drawable.meijifanhui;
    }


}

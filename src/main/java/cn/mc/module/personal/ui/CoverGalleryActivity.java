/*
 * Finds the cover drawables by number, shows them in a ViewPager, and on the set button stores the
 * current page's theme number under key_personal_theme in SPUtils before posting
 * RxEvent.finishActivty and closing.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.mc.module.personal.Adapter.ConverPicListAdapter;
import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 封面图库：翻看内置的封面（主题 n 为 drawable "cover_n"），选中的一张设为个人页封面。
 * 个人页收到 RxEvent.finishActivty 后按 key_personal_theme 保存并显示。
 */
public class CoverGalleryActivity extends BaseActivity {

    private ViewPager vpCover;
    private int[] covers;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CoverGalleryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_gallery);
        setTitle("封面图库");
        covers = loadCovers();
        vpCover = findViewById(R.id.vp_cover);
        vpCover.setAdapter(new ConverPicListAdapter(covers, this));
        findViewById(R.id.btn_set_cover).setOnClickListener(this);
    }

    /**
     * The covers are the drawables cover_1, cover_2 ... up to the first number with none.
     */
    private int[] loadCovers() {
        // getIdentifier returns 0 for a missing name, which ends the search. With cover_1 to
        // cover_3 present and no cover_4, covers holds three ids in order. A gap ends the list, so
        // a cover_5 would then be ignored.
        List<Integer> ids = new ArrayList<>();
        for (int theme = 1; ; theme++) {
            int id = getResources().getIdentifier("cover_" + theme, "drawable", getPackageName());
            if (id == 0) {
                break;
            }
            ids.add(id);
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // With no covers the pager is empty and the press does nothing. Example: on the third page
        // getCurrentItem is 2, so "3" is saved.
        if (v.getId() == R.id.btn_set_cover && covers.length > 0) {
            // Themes count from 1, pages from 0.
            SPUtils.getInstance().put("key_personal_theme", String.valueOf(vpCover.getCurrentItem() + 1));
            EventBus.getDefault().post(new RxEvent.finishActivty());
            finish();
        }
    }
}

/*
 * Hosts a single PersonalFragment in the fl_personal container and passes crop results on to it.
 * On a fresh start the fragment is created and added. After recreation the fragment manager has
 * already restored it, so it is only looked up again; that keeps one instance and a usable
 * reference for forwarding.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.PersonalViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.luck.picture.lib.ucrop.UCrop;

/**
 * 个人中心：单独承载 PersonalFragment 的页面。
 */
public class PersonalActivity extends BaseAacActivity<PersonalViewModel> {

    /**
     * Kept so onActivityResult can forward to it; it stays null if the lookup after recreation
     * finds nothing, and forwarding is then skipped.
     */
    private PersonalFragment personalFragment;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Adding again when state is restored would stack a second fragment over the restored one.
        if (savedInstanceState == null) {
            personalFragment = new PersonalFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_personal, personalFragment)
                    .commit();
        } else {
            personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentById(R.id.fl_personal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment starts the cover crop from this activity, so the crop's result comes here
        // and is handed on to it.
        if (requestCode == UCrop.REQUEST_CROP && personalFragment != null) {
            personalFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

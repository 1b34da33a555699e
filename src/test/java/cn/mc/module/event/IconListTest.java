/*
 * Opens the create screen on its important-event form and follows its icon area to
 * IconListActivity. There it picks the third icon of the second titled group and confirms. The
 * form's request must then hold that icon's name with iconType 0. The default icon is checked
 * first, so the change can only come from the pick.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.important.EventImportFragment;

/** The icon list opened from the event form: icons come in titled groups, and the one picked goes back to the form. */
@RunWith(RobolectricTestRunner.class)
public class IconListTest {

    @Test
    public void anIconPickedFromAGroupBecomesTheEventIcon() throws Exception {
        EventCreateActivity create = Robolectric.buildActivity(EventCreateActivity.class,
                new android.content.Intent().putExtra("fragment_important_type", 0)).setup().get();
        EventImportFragment form = ReflectionHelpers.getField(create, "importFragment");
        // The form's default icon before any pick.
        assertEquals("eventicon_01_01", form.getmEventRemindRequest().icon);

        tap(form.getView().findViewById(R.id.rl_img_content));
        IconListActivity icons = next(create, IconListActivity.class);
        LinearLayout groups = icons.findViewById(R.id.icon_list_layout);
        // More than two groups are required so that group index 1 exists and is not the last one.
        assertTrue(groups.getChildCount() > 2);
        View second = groups.getChildAt(1);
        assertTrue(((TextView) second.findViewById(R.id.tv_title)).getText().length() > 0);
        GridView grid = second.findViewById(R.id.gv_icon);
        // Group index 1 and icon index 2 are zero-based: the second group's third icon, which the
        // expected eventicon_02_03 below matches.
        View third = grid.getChildAt(2);
        tap(third.findViewById(R.id.iv_icon));
        // The right title text confirms the pick and finishes the list at once, as the unwaited
        // isFinishing shows.
        tap(icons.getRightTv());
        assertTrue(icons.isFinishing());

        assertEquals(0, form.getmEventRemindRequest().iconType);
        assertEquals("eventicon_02_03", form.getmEventRemindRequest().icon);
    }
}

package cn.mc.module.event;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.viewmodel.EventListViewModel;

/** The standalone event program: EventApp's own graph (DaggerEventAppComponent) injects an event screen and its list page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EventApp.class)
public class EventAppGraphTest {

    @Test
    public void theEventAppGraphInjectsTheEventListScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EventApp);
        assertSame(RuntimeEnvironment.getApplication(), EventApp.getApplication());
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        EventListViewModel model = ReflectionHelpers.getField(list, "mViewmodel");
        assertNotNull(model);
        assertNotNull(model.mResitory);
        java.util.List<Object> pages = ReflectionHelpers.getField(list, "eventFragmentList");
        assertNotNull(ReflectionHelpers.getField(pages.get(0), "viewModel"));
    }
}

/*
 * A Robolectric test of the message centre. GPYJActivity is opened with warningFlag 5 and then
 * destroyed. After that, none of its three sub-pages, and not the container page, may remain in
 * the language or skin listener lists.
 */
package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.OriginalContext;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** 消息中心（GPYJActivity warningFlag 5）：系统消息、预警、资讯三页 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCentreTest {

	@Test
	public void closedMessageCentreLeavesNoPageListening() {
		// The application context is set before the activity is built.
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		// The flag goes into the shared bundle before the build, so the activity sees it when
		// created.
		ViewParams.bundle.putInt("warningFlag", 5);
		ActivityController<GPYJActivity> controller = Robolectric.buildActivity(GPYJActivity.class).setup();
		// Idling the main looper lets posted fragment work run before the current page is read.
		shadowOf(Looper.getMainLooper()).idle();
		KDSPreWarningInfoSherlockFragmentNew page = (KDSPreWarningInfoSherlockFragmentNew) controller.get().getCurrentFragmentClassName();
		// The pages are copied out of loaderCache before destroy, so the check still has them
		// whatever destroy does to the cache.
		List<Object> pages = new ArrayList<Object>(page.loaderCache.values());
		assertEquals(3, pages.size());
		pages.add(page);

		controller.pause().stop().destroy();

		// The language listeners are an instance field of the singleton, and the skin listeners
		// are a static field. Both are read reflectively.
		List<?> language = ReflectionHelpers.getField(LanguageUtils.getInstance(), "listeners");
		List<?> skin = ReflectionHelpers.getStaticField(SkinManager.class, "listeners");
		for (Object p : pages) {
			// The assertion message names the page that stayed registered.
			assertFalse(p.toString(), language.contains(p) || skin.contains(p));
		}
	}
}

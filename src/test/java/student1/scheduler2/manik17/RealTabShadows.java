package student1.scheduler2.manik17;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test-side Robolectric shadows (registered in robolectric.properties). Stock Robolectric's tab
 * shadows only record tabs; these replace them with empty shadows so that the real ActivityGroup,
 * TabActivity, TabHost and TabSpec code runs and starts each tab's activity inside tabcontent.
 */
public final class RealTabShadows {

	private RealTabShadows() {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** The hidden SDK sandbox check that launching an embedded activity asks on SDK 35. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}

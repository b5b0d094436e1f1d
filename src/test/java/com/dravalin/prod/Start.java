/*
 * Starts the app as a user would and gives the other tests helpers over Robolectric's lifecycle
 * monitor and log. main runs the launch test from the command line with logging sent to standard
 * output.
 */
package com.dravalin.prod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.stream.Collectors;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric creates the application named in the manifest, then the activity that
 * the package's launch intent resolves to is started, as Android does when the user opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	public static void main(String[] args)
	{
		// Set before JUnit starts Robolectric, so that the log goes to standard output and not
		// only to ShadowLog.
		System.setProperty("robolectric.logging", "stdout");
		Result result = new JUnitCore().run(Start.class);
		// Only failures are printed, each with its full stack trace. The exit code then reports
		// the overall result.
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		// Robolectric leaves a non-daemon thread running.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	static Activity startLauncher() throws ClassNotFoundException
	{
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and the next line then fails with a NullPointerException.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the activity comes back
		// resumed. The same intent is passed to the activity.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	static String stage(Activity activity)
	{
		// The lifecycle stage the monitor last recorded for this activity, for example RESUMED
		// after setup().
		return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity).name();
	}

	/** What the app has logged so far, a "tag: message" line each. */
	static String logText()
	{
		// There is no newline after the last entry. A check for a line ending in "\n" therefore
		// matches only when another entry follows it.
		return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void launch() throws ClassNotFoundException
	{
		// Printing the class and stage gives a readable result when run through main.
		Activity activity = startLauncher();
		System.out.println(activity.getClass().getName() + ": " + stage(activity));
	}
}

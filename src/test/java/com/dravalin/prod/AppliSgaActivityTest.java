/*
 * Launches the app's launcher activity and checks, from the captured log, that it is
 * AppliSgaActivity and is resumed. It also checks that the custom module check never ran, and that
 * the entry script was read through AssetCryptImpl.
 */
package com.dravalin.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppliSgaActivityTest
{
	@Test
	public void launcherResumesAndReadsEntryScriptThroughAssetCrypt() throws Exception
	{
		Activity activity = Start.startLauncher();
		assertEquals(AppliSgaActivity.class, activity.getClass());
		// setup() in Start drives the activity through create, start and resume, so RESUMED is the
		// stage the monitor last recorded.
		assertEquals("RESUMED", Start.stage(activity));
		String log = Start.logText();
		// TiApplication.verifyCustomModules logs this line, so the launch must not reach that
		// check.
		assertFalse(log, log.contains("Verifying custom modules"));
		// Without a user's app.js.bin the read fails in AssetCryptImpl; with one, only it decrypts.
		assertTrue(log, log.contains("AssetCryptImpl: Could not decrypt 'Resources/app.js.bin'\n")
			|| log.matches("(?s).*V8Runtime: Running Resources/app\\.js \\(\\d+ chars\\):\n.*"));
	}
}

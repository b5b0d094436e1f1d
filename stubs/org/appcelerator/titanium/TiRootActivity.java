// Stand-in for the framework's root activity: it checks the custom modules and hands the app's
// entry script, read through KrollAssetHelper, to the runtime.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
	private static final String ENTRY_SCRIPT = "Resources/app.js";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
		KrollRuntime.getInstance().runScript(ENTRY_SCRIPT, KrollAssetHelper.readAsset(ENTRY_SCRIPT));
	}
}

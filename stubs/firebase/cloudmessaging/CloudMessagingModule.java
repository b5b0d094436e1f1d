// Stand-in for the firebase.cloudmessaging module's class; only its app-start hook, which logs that it ran.
package firebase.cloudmessaging;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class CloudMessagingModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.i("CloudMessagingModule", "onAppCreate ran for " + app.getPackageName());
	}
}

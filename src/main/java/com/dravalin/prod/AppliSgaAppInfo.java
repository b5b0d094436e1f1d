/*
 * Supplies fixed app metadata to the Titanium runtime through the ITiAppInfo interface.
 * AppliSgaApplication creates one instance in onCreate and hands it to the base class. Every
 * getter returns a constant, so the values cannot change while the app runs, and the constructor
 * keeps no reference to the application it receives.
 */
package com.dravalin.prod;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class AppliSgaAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public AppliSgaAppInfo(TiApplication app)
	{
	}

	@Override
	public String getBuildType()
	{
		return "";
	}

	@Override
	public String getCopyright()
	{
		return "not specified";
	}

	@Override
	public String getDeployType()
	{
		return "production";
	}

	@Override
	public String getDescription()
	{
		return "not specified";
	}

	@Override
	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public String getIcon()
	{
		return "ic_launcher.png";
	}

	@Override
	public String getId()
	{
		return "com.dravalin.prod";
	}

	@Override
	public String getName()
	{
		return "Appli SGA";
	}

	@Override
	public String getPublisher()
	{
		return "Example Publisher";
	}

	@Override
	public String getUrl()
	{
		return "https://publisher.example/";
	}

	@Override
	public String getVersion()
	{
		return "4.5";
	}

	@Override
	public boolean isAnalyticsEnabled()
	{
		// Analytics and fullscreen are both reported as off for every caller.
		return false;
	}

	@Override
	public boolean isFullscreen()
	{
		return false;
	}
}

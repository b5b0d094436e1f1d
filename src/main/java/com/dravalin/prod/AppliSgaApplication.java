/*
 * Starts the app process in a fixed order. It installs app metadata and asset decryption, runs the
 * base Titanium startup, then builds a V8 runtime, registers ten native modules with it by class
 * name, and passes it to KrollRuntime. After that it posts app info and the on-create step,
 * registers a metadata record for each module, and calls a static onAppCreate hook on the two
 * modules that have one. Each failure in a registration or hook is logged and rethrown, so one
 * missing module class stops application startup rather than letting it continue without that
 * module.
 */
package com.dravalin.prod;

import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class AppliSgaApplication
	extends TiApplication
{
	/**
	 * Log tag for the startup errors logged below.
	 */
	private static final String TAG = "AppliSgaApplication";

	@Override
	public void onCreate() {
		// appInfo is an inherited field. It, the asset crypt and the asset cache are all set up
		// before super.onCreate(), so they are already in place when the base startup runs, and
		// the crypt is installed before the cache is initialised.
		appInfo = new AppliSgaAppInfo(this);
		org.appcelerator.kroll.util.KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		org.appcelerator.kroll.util.KrollAssetCache.init(this);
		super.onCreate();
		// This one runtime collects every external module; it is passed to KrollRuntime.init only
		// after all ten addExternalModule calls return, so it starts with the full set.
		org.appcelerator.kroll.runtime.v8.V8Runtime runtime = new org.appcelerator.kroll.runtime.v8.V8Runtime();
		try {
			// The bootstrap class is found by name at run time, and the first argument matches the
			// id given to the same module's KrollModuleInfo further down.
			runtime.addExternalModule("ti.map", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("ti.map.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "ti.map.TiModuleBootstrap");
			// Rethrow rule shared by every catch here: unchecked exceptions pass through
			// unchanged, anything else is wrapped. For example, a missing class gives
			// ClassNotFoundException, which is checked, so it becomes
			// RuntimeException(ClassNotFoundException); an Error such as NoClassDefFoundError is
			// wrapped too, since it is not a RuntimeException.
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.identity", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("ti.identity.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "ti.identity.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.animation", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("ti.animation.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "ti.animation.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.barcode", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("ti.barcode.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "ti.barcode.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.webdialog", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("ti.webdialog.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "ti.webdialog.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("firebase.core", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("firebase.core.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "firebase.core.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("firebase.analytics", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("firebase.analytics.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "firebase.analytics.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("firebase.cloudmessaging", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("firebase.cloudmessaging.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "firebase.cloudmessaging.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.inappupdate", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("ti.inappupdate.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "ti.inappupdate.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.playservices", (Class<? extends org.appcelerator.kroll.KrollExternalModule>) Class.forName("ti.playservices.TiModuleBootstrap"));
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Failed to add external module: " + "ti.playservices.TiModuleBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		// Comes after the last addExternalModule call so the runtime is initialised with all ten
		// modules.
		org.appcelerator.kroll.KrollRuntime.init(this, runtime);
		// postAppInfo and postOnCreate are inherited steps, run here after the runtime exists and
		// before any module metadata or onAppCreate hook below.
		postAppInfo();
		postOnCreate();
		{
			// Each braced block builds one metadata record and registers it with KrollModule; the
			// braces only scope the reused customInfo name. The fields are free-text strings and
			// may be empty, as the author of ti.playservices is.
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "map",
					/* id */ "ti.map",
					/* guid */ "f0d8fd44-86d2-4730-b67d-bd454577aeee",
					/* version */ "5.5.0",
					/* description */ "External version of Map module using native Google Maps library",
					/* author */ "Appcelerator",
					/* license */ "Apache Public License v2",
					/* copyright */ "Copyright (c) 2013-present by Axway, Inc."
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "titanium-identity",
					/* id */ "ti.identity",
					/* guid */ "c3d987a8-8bd4-42cd-a3e4-2a75952d1ea0",
					/* version */ "3.1.0",
					/* description */ "titanium-identity",
					/* author */ "Alex Morgan",
					/* license */ "Specify your license",
					/* copyright */ "Copyright (c) 2017 by Your Company"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "ti.animation",
					/* id */ "ti.animation",
					/* guid */ "0af214dd-5fa0-4cc7-b8c3-268fb78a03d5",
					/* version */ "4.0.1",
					/* description */ "ti.animation",
					/* author */ "Jordan Lee",
					/* license */ "Apache 2.0",
					/* copyright */ "Copyright (c) 2016-present by Jordan Lee"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "barcode",
					/* id */ "ti.barcode",
					/* guid */ "fe2e658e-0eaf-44a6-b6d1-c074d6b986a3",
					/* version */ "6.0.1",
					/* description */ "Lets you process 1D/2D barcodes.",
					/* author */ "Sam Carter & Robin Hale",
					/* license */ "Apache License, Version 2.0",
					/* copyright */ "Copyright (c) 2010-2020 by Axway, Inc."
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "titanium-web-dialog",
					/* id */ "ti.webdialog",
					/* guid */ "1f19cce1-0ad7-4e25-ab3b-0666f54a0a49",
					/* version */ "2.2.0",
					/* description */ "titanium-web-dialog",
					/* author */ "Casey Brooks",
					/* license */ "Apache 2.0",
					/* copyright */ "Copyright (c) 2017 by Axway Appcelerator & Casey Brooks"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "titanium-firebase-core",
					/* id */ "firebase.core",
					/* guid */ "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c",
					/* version */ "6.1.2",
					/* description */ "titanium-firebase-core",
					/* author */ "Alex Morgan",
					/* license */ "Apache 2",
					/* copyright */ "Copyright (c) 2017-present by Alex Morgan"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "titanium-firebase-analytics",
					/* id */ "firebase.analytics",
					/* guid */ "a1f48874-bd3a-4378-b623-79012aad1d20",
					/* version */ "5.0.0",
					/* description */ "titanium-firebase-analytics",
					/* author */ "Alex Morgan",
					/* license */ "Apache 2",
					/* copyright */ "Copyright (c) 2017-present by Alex Morgan"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		try {
			Class<?> clazz = Class.forName("firebase.cloudmessaging.CloudMessagingModule");
			// onAppCreate is looked up as a public method taking TiApplication and invoked with a
			// null target, so it must be static; on an instance method invoke throws
			// NullPointerException, which reaches the catch below. The hook runs before this
			// module's metadata record is registered in the next block.
			clazz.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Error invoking: " + "firebase.cloudmessaging.CloudMessagingModule" + "." + "onAppCreate" + "()");
			if (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) {
				// Method.invoke wraps anything the hook throws in InvocationTargetException, and
				// unwrapping exposes the hook's own exception. For example, an
				// IllegalStateException thrown inside onAppCreate is rethrown as itself, while a
				// NoSuchMethodException from getMethod is not unwrapped and ends up wrapped in a
				// RuntimeException.
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "titanium-firebase-cloud-messaging",
					/* id */ "firebase.cloudmessaging",
					/* guid */ "61e63a26-50eb-4ec9-9199-aff987a96a67",
					/* version */ "3.2.2",
					/* description */ "titanium-firebase-cloud-messaging",
					/* author */ "Jordan Lee",
					/* license */ "Apache 2",
					/* copyright */ "Copyright (c) 2018-present by Jordan Lee"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		// Same reflective hook pattern for the in-app update module, again called before its
		// metadata record is registered.
		try {
			Class<?> clazz = Class.forName("ti.inappupdate.TiInappupdateModule");
			clazz.getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			android.util.Log.e(TAG, "Error invoking: " + "ti.inappupdate.TiInappupdateModule" + "." + "onAppCreate" + "()");
			if (t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		{
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "ti.inappupdate",
					/* id */ "ti.inappupdate",
					/* guid */ "0058635f-d8c0-4143-9dd1-eee3a5ed87c2",
					/* version */ "1.0.0",
					/* description */ "ti.inappupdate",
					/* author */ "Your Name",
					/* license */ "Specify your license",
					/* copyright */ "Copyright (c) 2021 by Your Company"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
		{
			// Last record; ti.playservices gets no onAppCreate call, like every module except the
			// two above.
			org.appcelerator.kroll.KrollModuleInfo customInfo = new org.appcelerator.kroll.KrollModuleInfo(
					/* name */ "playservices",
					/* id */ "ti.playservices",
					/* guid */ "32184149-411f-436b-92a8-c6ddb98a5fb6",
					/* version */ "18.1.0",
					/* description */ "Titanium Google Play Services module.",
					/* author */ "",
					/* license */ "Apache Public License v2",
					/* copyright */ "Copyright (c) 2017-2020 by Axway Appcelerator"
			);
			org.appcelerator.kroll.KrollModule.addCustomModuleInfo(customInfo);
		}
	}

	/**
	 * Empty override: no check is made on custom modules for any root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

}

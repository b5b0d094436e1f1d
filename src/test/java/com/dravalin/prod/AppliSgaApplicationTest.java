/*
 * Checks the application's startup against the log. Launched normally, its steps must appear in a
 * fixed order. When one module's bootstrap class cannot be loaded, onCreate must fail before the
 * runtime is initialised. Both tests read the Robolectric log through Start.logText.
 */
package com.dravalin.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AppliSgaApplicationTest
{
	/**
	 * The external modules in the order they must be added and then registered, because the steps
	 * are matched in sequence. Each name is also the package of its TiModuleBootstrap class.
	 */
	private static final String[] MODULES = {"ti.map", "ti.identity", "ti.animation", "ti.barcode", "ti.webdialog",
		"firebase.core", "firebase.analytics", "firebase.cloudmessaging", "ti.inappupdate", "ti.playservices"};

	@Test
	public void launchInitialisesRuntimeWithModulesThenRegistersTheirInfos()
	{
		// Expected log lines in the order they must appear. Each is matched as a substring. The
		// trailing space in "Registered module info x " makes the id end there, so "ti.map" cannot
		// match a longer id.
		List<String> steps = new ArrayList<>(List.of("Asset crypt installed: AssetCryptImpl", "Asset manager ready", "Base startup"));
		for (String module : MODULES) {
			steps.add("Added external module " + module + ": " + module + ".TiModuleBootstrap");
		}
		steps.add("Runtime initialised: V8Runtime[" + String.join(", ", MODULES) + "]");
		steps.add("App info: Appli SGA (com.dravalin.prod) 4.5");
		steps.add("Application created");
		for (String module : MODULES) {
			// Only these two modules log an onAppCreate hook, and each hook line must come before
			// that module's info is registered.
			if (module.equals("firebase.cloudmessaging")) {
				steps.add("CloudMessagingModule: onAppCreate ran for com.dravalin.prod");
			} else if (module.equals("ti.inappupdate")) {
				steps.add("TiInappupdateModule: onAppCreate ran for com.dravalin.prod");
			}
			steps.add("Registered module info " + module + " ");
		}
		// Each search starts where the previous match began, so a step logged earlier than the one
		// before it gives -1. For example, "Asset manager ready" logged ahead of "Asset crypt
		// installed" would fail.
		String log = Start.logText();
		int at = 0;
		for (String step : steps) {
			at = log.indexOf(step, at);
			assertTrue("'" + step + "' in order in:\n" + log, at >= 0);
		}
	}

	@Test
	public void missingModuleClassStopsTheLaunch() throws Exception
	{
		// The Robolectric sandbox loader, which still supplies every class except the two handled
		// below.
		ClassLoader sandbox = getClass().getClassLoader();
		String appName = AppliSgaApplication.class.getName();
		// Defining AppliSgaApplication in this child loader makes it resolve its references here,
		// where ti.barcode's bootstrap is refused. Every other class is delegated to the sandbox,
		// so Android and framework types stay the instrumented ones.
		ClassLoader withoutBarcode = new ClassLoader(sandbox) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				if (name.equals("ti.barcode.TiModuleBootstrap")) {
					throw new ClassNotFoundException(name);
				}
				if (!name.equals(appName)) {
					return super.loadClass(name, resolve);
				}
				try (InputStream in = sandbox.getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		// This instance belongs to the copy of the class defined above, not the one the manifest
		// launched.
		Application app = (Application) withoutBarcode.loadClass(appName).getDeclaredConstructor().newInstance();
		// attachBaseContext is protected, so it is called by reflection, with the running
		// application as the base context.
		ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
			ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
		// Clears the log of the normal launch, so the checks below see only this onCreate.
		ShadowLog.reset();
		try {
			// onCreate must throw a RuntimeException whose cause is the ClassNotFoundException.
			// Reaching the next line means the launch carried on without the module.
			app.onCreate();
			throw new AssertionError("the launch went on without ti.barcode");
		} catch (RuntimeException e) {
			assertEquals(ClassNotFoundException.class, e.getCause().getClass());
		}
		String log = Start.logText();
		// The failed class must be logged under the app's tag, and the runtime must never have
		// been initialised.
		assertTrue(log, log.contains("AppliSgaApplication: Failed to add external module: ti.barcode.TiModuleBootstrap"));
		assertFalse(log, log.contains("Runtime initialised"));
	}
}

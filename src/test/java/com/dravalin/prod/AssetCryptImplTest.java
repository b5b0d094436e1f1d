/*
 * Checks AssetCryptImpl, both through the crypt installed in KrollAssetHelper and directly. A
 * listed asset decrypts to its known text. An unlisted path, a listed one with no readable file,
 * and one made with another key all give null.
 */
package com.dravalin.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The fixtures in src/test/assets were encrypted with openssl, as the README shows. */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	public void listedAssetsDecryptAndEveryOtherCaseGivesNull() throws Exception
	{
		String text = "var madeUp = \"a line for the asset test\";\n";
		// The crypt the launched app installed in KrollAssetHelper.
		assertEquals(text, KrollAssetHelper.readAsset("Resources/alloy/constants.js"));
		// A second instance made here must give the same text through openAsset as the installed
		// one gave through readAsset.
		AssetCryptImpl crypt = new AssetCryptImpl();
		try (InputStream stream = crypt.openAsset("Resources/alloy/constants.js")) {
			assertEquals(text, new String(stream.readAllBytes(), StandardCharsets.UTF_8));
		}
		// Clears the launch's log, so the checks below see only this crypt's messages.
		ShadowLog.reset();
		assertNull(crypt.readAsset("Resources/unlisted.js"));
		// An unlisted path gives null without logging anything, unlike the two failures below.
		assertEquals("", Start.logText());
		assertNull(crypt.readAsset("Resources/alloy.js"));
		// Here the logged name carries the .bin suffix. For CFG.js below, the path is logged as
		// requested. The log is not reset between the two checks.
		assertTrue(Start.logText().contains("AssetCryptImpl: Could not decrypt 'Resources/alloy.js.bin'"));
		// CFG.js.bin was made with another key.
		assertNull(crypt.readAsset("Resources/alloy/CFG.js"));
		assertTrue(Start.logText().contains("AssetCryptImpl: Could not decrypt 'Resources/alloy/CFG.js'"));
	}
}

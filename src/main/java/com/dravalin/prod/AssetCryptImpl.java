/*
 * Serves the app's bundled script and JSON resources to the runtime's asset helper, decrypting
 * them as they are read. A fixed list of plain resource names decides what may be opened. Each
 * allowed name is mapped to a packaged file with a .bin suffix, opened through the Android asset
 * manager, and wrapped in an AES/CBC decrypting stream. openAsset hands that stream out directly,
 * while readAsset drains it fully and decodes the bytes as UTF-8 text. All state is static: the
 * path list, the salt array and the log tag are shared by every instance.
 */
package com.dravalin.prod;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

import ti.cloak.Binding;

/**
 * Implements the runtime's AssetCrypt contract. Both reading methods funnel into the static helper
 * getAssetStream, so the access check and the decryption steps live in one place.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Suffix of the encrypted files as packaged. It is appended to a listed name before the file
	 * is opened, unless the name already ends with it.
	 */
	private static final String BIN_EXT = ".bin";
	/**
	 * Sixteen bytes used twice per decryption: as the argument to Binding.getKey and as the CBC
	 * initialisation vector. AES has a 16-byte block, and an IvParameterSpec for AES/CBC must be
	 * exactly that long. Changing the length makes cipher.init throw, so every asset read would
	 * return null.
	 */
	private static byte[] salt = new byte[] {
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
	};
	/**
	 * Log tag for every error this class reports.
	 */
	private static final String TAG = "AssetCryptImpl";

	/**
	 * List of openable assets, also returned by getAssetPaths. Entries are plain names without the
	 * .bin suffix and are matched by exact, case-sensitive string equality. A name missing here,
	 * or spelled with another prefix or separator, gets null from both openAsset and readAsset
	 * even if a matching .bin file is packaged. Because this is an ArrayList, each lookup scans
	 * the entries linearly.
	 */
	private static final Collection<String> assets = new ArrayList<String>(
		Arrays.asList(	
		"Resources/ti.kernel.js",
		"Resources/ti.main.js",
		"Resources/app.js",
		"Resources/alloy/CFG.js",
		"Resources/alloy/animation.js",
		"Resources/alloy/moment.js",
		"Resources/alloy/moment/lang/ar-dz.js",
		"Resources/alloy/moment/lang/ar-kw.js",
		"Resources/alloy/moment/lang/ar-ly.js",
		"Resources/alloy/moment/lang/ar-ma.js",
		"Resources/alloy/moment/lang/ar-sa.js",
		"Resources/alloy/moment/lang/ar-tn.js",
		"Resources/alloy/moment/lang/ar.js",
		"Resources/alloy/moment/lang/en-SG.js",
		"Resources/alloy/moment/lang/en-au.js",
		"Resources/alloy/moment/lang/en-ca.js",
		"Resources/alloy/moment/lang/en-gb.js",
		"Resources/alloy/moment/lang/en-ie.js",
		"Resources/alloy/moment/lang/en-il.js",
		"Resources/alloy/moment/lang/en-nz.js",
		"Resources/alloy/moment/lang/fr-ca.js",
		"Resources/alloy/moment/lang/fr-ch.js",
		"Resources/alloy/moment/lang/fr.js",
		"Resources/alloy.bootstrap.js",
		"Resources/alloy.js",
		"Resources/dzmob.lib.TextFieldToolBar.js",
		"Resources/dzmob.lib.fileSystem.js",
		"Resources/dzmob.lib.location.js",
		"Resources/httpResponseHandler.js",
		"Resources/langueManager.js",
		"Resources/p2b.utility.js",
		"Resources/pushHandler.js",
		"Resources/qrScanner.js",
		"Resources/rootChecker.js",
		"Resources/sessionTracker.js",
		"Resources/alloy/backbone.js",
		"Resources/alloy/constants.js",
		"Resources/alloy/underscore.js",
		"Resources/alloy/widget.js",
		"Resources/dataHandlers/accounts.js",
		"Resources/dataHandlers/agencies.js",
		"Resources/dataHandlers/bankcheck.js",
		"Resources/dataHandlers/beneficiaries.js",
		"Resources/dataHandlers/cards.js",
		"Resources/dataHandlers/checkBook.js",
		"Resources/dataHandlers/common.js",
		"Resources/dataHandlers/exchangeRate.js",
		"Resources/dataHandlers/googlePlacesApi.js",
		"Resources/dataHandlers/mobilise.js",
		"Resources/dataHandlers/notifications.js",
		"Resources/dataHandlers/session.js",
		"Resources/dataHandlers/signup.js",
		"Resources/dataHandlers/transfert.js",
		"Resources/commonLib/alertManager.js",
		"Resources/commonLib/analytics.js",
		"Resources/commonLib/countries.js",
		"Resources/commonLib/customConfig.js",
		"Resources/commonLib/firebaseCoreManager.js",
		"Resources/commonLib/formatter.js",
		"Resources/commonLib/galery.js",
		"Resources/commonLib/httpManager.js",
		"Resources/commonLib/init.js",
		"Resources/commonLib/locationManager.js",
		"Resources/commonLib/logger.js",
		"Resources/commonLib/p2b.analytics.js",
		"Resources/commonLib/permission.js",
		"Resources/commonLib/pushManager.js",
		"Resources/commonLib/pushNotificationsHandler.js",
		"Resources/commonLib/rootChecker.js",
		"Resources/commonLib/shareManager.js",
		"Resources/commonLib/validator.js",
		"Resources/commonLib/versionAppManager.js",
		"Resources/commonLib/windowManager.js",
		"Resources/alloy/controllers/BaseController.js",
		"Resources/alloy/controllers/__appSettings.js",
		"Resources/alloy/controllers/app.js",
		"Resources/alloy/controllers/exchangeRates.js",
		"Resources/alloy/controllers/index.js",
		"Resources/alloy/controllers/removeTrustedDevice.js",
		"Resources/alloy/styles/__appSettings.js",
		"Resources/alloy/styles/app.js",
		"Resources/alloy/styles/exchangeRates.js",
		"Resources/alloy/styles/index.js",
		"Resources/alloy/styles/removeTrustedDevice.js",
		"Resources/alloy/sync/localStorage.js",
		"Resources/alloy/sync/properties.js",
		"Resources/alloy/sync/sql.js",
		"Resources/commonLib/ui/CardView.js",
		"Resources/commonLib/ui/Icon.js",
		"Resources/commonLib/ui/TextFieldToolBar.js",
		"Resources/commonLib/ui/av.imageview.js",
		"Resources/commonLib/ui/resisableWindow.js",
		"Resources/commonLib/ui/resizeView.js",
		"Resources/commonLib/ui/touchView.js",
		"Resources/commonLib/ui/underlineText.js",
		"Resources/node_modules/accounting/accounting.js",
		"Resources/node_modules/accounting/accounting.min.js",
		"Resources/node_modules/base64url/index.js",
		"Resources/node_modules/diacritics/index.js",
		"Resources/node_modules/i18n-iso-countries/entry-node.js",
		"Resources/node_modules/i18n-iso-countries/index.js",
		"Resources/node_modules/awesome-phonenumber/index.js",
		"Resources/node_modules/qrcode-generator/qrcode_UTF8.js",
		"Resources/webviews/js/moment.min.js",
		"Resources/alloy/controllers/accounts/accountCard.js",
		"Resources/alloy/controllers/accounts/bannerAds.js",
		"Resources/alloy/controllers/accounts/credit.js",
		"Resources/alloy/controllers/accounts/deposit.js",
		"Resources/alloy/controllers/accounts/detail.js",
		"Resources/alloy/controllers/accounts/downloadStatements.js",
		"Resources/alloy/controllers/accounts/filterOperations.js",
		"Resources/alloy/controllers/accounts/index.js",
		"Resources/alloy/controllers/accounts/operationDetails.js",
		"Resources/alloy/controllers/accounts/operations.js",
		"Resources/alloy/controllers/agencies/detail.js",
		"Resources/alloy/controllers/agencies/index.js",
		"Resources/alloy/controllers/agencies/list.js",
		"Resources/alloy/controllers/agencies/map.js",
		"Resources/alloy/controllers/auth/cgu.js",
		"Resources/alloy/controllers/auth/checkOtp.js",
		"Resources/alloy/controllers/auth/digitKeyboard.js",
		"Resources/alloy/controllers/auth/index.js",
		"Resources/alloy/controllers/auth/missedIdentifier.js",
		"Resources/alloy/controllers/auth/otpNumber.js",
		"Resources/alloy/controllers/auth/passwordInput.js",
		"Resources/alloy/controllers/auth/passwordPopUp.js",
		"Resources/alloy/controllers/auth/resetPassword.js",
		"Resources/alloy/controllers/auth/signin.js",
		"Resources/alloy/controllers/auth/signup.js",
		"Resources/alloy/controllers/bankCheck/createOrder.js",
		"Resources/alloy/controllers/bankCheck/detail.js",
		"Resources/alloy/controllers/bankCheck/history.js",
		"Resources/alloy/controllers/beneficiaries/addBeneficiary.js",
		"Resources/alloy/controllers/beneficiaries/detail.js",
		"Resources/alloy/controllers/beneficiaries/listing.js",
		"Resources/alloy/controllers/beneficiaries/scanQrOverlay.js",
		"Resources/alloy/controllers/cards/actionRow.js",
		"Resources/alloy/controllers/cards/cardItem.js",
		"Resources/alloy/controllers/cards/details.js",
		"Resources/alloy/controllers/cards/limitCard.js",
		"Resources/alloy/controllers/cards/limits.js",
		"Resources/alloy/controllers/cards/myCards.js",
		"Resources/alloy/controllers/cards/transactionList.js",
		"Resources/alloy/controllers/checkBook/createOrder.js",
		"Resources/alloy/controllers/checkBook/selectAccount.js",
		"Resources/alloy/controllers/common/amountInput.js",
		"Resources/alloy/controllers/common/blocTitleValue.js",
		"Resources/alloy/controllers/common/inputAmount.js",
		"Resources/alloy/controllers/common/inputBoolean.js",
		"Resources/alloy/controllers/common/inputRowIcon.js",
		"Resources/alloy/controllers/common/inputSearch.js",
		"Resources/alloy/controllers/common/pdfViewer.js",
		"Resources/alloy/controllers/common/webview.js",
		"Resources/alloy/controllers/common/widgetSelector.js",
		"Resources/alloy/controllers/faq/index.js",
		"Resources/alloy/controllers/faq/row.js",
		"Resources/alloy/controllers/home/event.js",
		"Resources/alloy/controllers/home/home.js",
		"Resources/alloy/controllers/home/menu.js",
		"Resources/alloy/controllers/home/navigation.js",
		"Resources/alloy/controllers/home/rowMenu.js",
		"Resources/alloy/controllers/notifications/history.js",
		"Resources/alloy/controllers/notifications/popUpNewNotification.js",
		"Resources/alloy/controllers/services/contact.js",
		"Resources/alloy/controllers/services/guideTour.js",
		"Resources/alloy/controllers/services/index.js",
		"Resources/alloy/controllers/services/row.js",
		"Resources/alloy/controllers/settings/index.js",
		"Resources/alloy/controllers/simulator/contact.js",
		"Resources/alloy/controllers/simulator/formConfort.js",
		"Resources/alloy/controllers/simulator/formImmobilier.js",
		"Resources/alloy/controllers/simulator/index.js",
		"Resources/alloy/controllers/simulator/result.js",
		"Resources/alloy/controllers/simulator/typeCredit.js",
		"Resources/alloy/controllers/templates/exchangeRate.js",
		"Resources/alloy/controllers/templates/virements_cards.js",
		"Resources/alloy/controllers/transfert/detail.js",
		"Resources/alloy/controllers/transfert/detailRow.js",
		"Resources/alloy/controllers/transfert/detailsHistory.js",
		"Resources/alloy/controllers/transfert/history.js",
		"Resources/alloy/controllers/transfert/operationHistory.js",
		"Resources/alloy/controllers/transfert/popup.js",
		"Resources/alloy/controllers/transfert/selectAccount.js",
		"Resources/alloy/controllers/transfert/setAmount.js",
		"Resources/alloy/controllers/transfert/transferHistory.js",
		"Resources/alloy/controllers/transfert/transfertDone.js",
		"Resources/alloy/styles/accounts/accountCard.js",
		"Resources/alloy/styles/accounts/bannerAds.js",
		"Resources/alloy/styles/accounts/credit.js",
		"Resources/alloy/styles/accounts/deposit.js",
		"Resources/alloy/styles/accounts/detail.js",
		"Resources/alloy/styles/accounts/downloadStatements.js",
		"Resources/alloy/styles/accounts/filterOperations.js",
		"Resources/alloy/styles/accounts/index.js",
		"Resources/alloy/styles/accounts/operationDetails.js",
		"Resources/alloy/styles/accounts/operations.js",
		"Resources/alloy/styles/agencies/detail.js",
		"Resources/alloy/styles/agencies/index.js",
		"Resources/alloy/styles/agencies/list.js",
		"Resources/alloy/styles/agencies/map.js",
		"Resources/alloy/styles/auth/cgu.js",
		"Resources/alloy/styles/auth/checkOtp.js",
		"Resources/alloy/styles/auth/digitKeyboard.js",
		"Resources/alloy/styles/auth/index.js",
		"Resources/alloy/styles/auth/missedIdentifier.js",
		"Resources/alloy/styles/auth/otpNumber.js",
		"Resources/alloy/styles/auth/passwordInput.js",
		"Resources/alloy/styles/auth/passwordPopUp.js",
		"Resources/alloy/styles/auth/resetPassword.js",
		"Resources/alloy/styles/auth/signin.js",
		"Resources/alloy/styles/auth/signup.js",
		"Resources/alloy/styles/bankCheck/createOrder.js",
		"Resources/alloy/styles/bankCheck/detail.js",
		"Resources/alloy/styles/bankCheck/history.js",
		"Resources/alloy/styles/beneficiaries/addBeneficiary.js",
		"Resources/alloy/styles/beneficiaries/detail.js",
		"Resources/alloy/styles/beneficiaries/listing.js",
		"Resources/alloy/styles/beneficiaries/scanQrOverlay.js",
		"Resources/alloy/styles/cards/actionRow.js",
		"Resources/alloy/styles/cards/cardItem.js",
		"Resources/alloy/styles/cards/details.js",
		"Resources/alloy/styles/cards/limitCard.js",
		"Resources/alloy/styles/cards/limits.js",
		"Resources/alloy/styles/cards/myCards.js",
		"Resources/alloy/styles/cards/transactionList.js",
		"Resources/alloy/styles/checkBook/createOrder.js",
		"Resources/alloy/styles/checkBook/selectAccount.js",
		"Resources/alloy/styles/common/amountInput.js",
		"Resources/alloy/styles/common/blocTitleValue.js",
		"Resources/alloy/styles/common/inputAmount.js",
		"Resources/alloy/styles/common/inputBoolean.js",
		"Resources/alloy/styles/common/inputRowIcon.js",
		"Resources/alloy/styles/common/inputSearch.js",
		"Resources/alloy/styles/common/pdfViewer.js",
		"Resources/alloy/styles/common/webview.js",
		"Resources/alloy/styles/common/widgetSelector.js",
		"Resources/alloy/styles/faq/index.js",
		"Resources/alloy/styles/faq/row.js",
		"Resources/alloy/styles/home/event.js",
		"Resources/alloy/styles/home/home.js",
		"Resources/alloy/styles/home/menu.js",
		"Resources/alloy/styles/home/navigation.js",
		"Resources/alloy/styles/home/rowMenu.js",
		"Resources/alloy/styles/notifications/history.js",
		"Resources/alloy/styles/notifications/popUpNewNotification.js",
		"Resources/alloy/styles/services/contact.js",
		"Resources/alloy/styles/services/guideTour.js",
		"Resources/alloy/styles/services/index.js",
		"Resources/alloy/styles/services/row.js",
		"Resources/alloy/styles/settings/index.js",
		"Resources/alloy/styles/simulator/contact.js",
		"Resources/alloy/styles/simulator/formConfort.js",
		"Resources/alloy/styles/simulator/formImmobilier.js",
		"Resources/alloy/styles/simulator/index.js",
		"Resources/alloy/styles/simulator/result.js",
		"Resources/alloy/styles/simulator/typeCredit.js",
		"Resources/_app_props_.json",
		"Resources/_env_.json",
		"Resources/alloy/styles/templates/exchangeRate.js",
		"Resources/alloy/styles/templates/virements_cards.js",
		"Resources/alloy/styles/transfert/detail.js",
		"Resources/alloy/styles/transfert/detailRow.js",
		"Resources/alloy/styles/transfert/detailsHistory.js",
		"Resources/alloy/styles/transfert/history.js",
		"Resources/alloy/styles/transfert/operationHistory.js",
		"Resources/alloy/styles/transfert/popup.js",
		"Resources/alloy/styles/transfert/selectAccount.js",
		"Resources/alloy/styles/transfert/setAmount.js",
		"Resources/alloy/styles/transfert/transferHistory.js",
		"Resources/alloy/styles/transfert/transfertDone.js",
		"Resources/node_modules/base64url/dist/base64url.js",
		"Resources/node_modules/base64url/dist/pad-string.js",
		"Resources/node_modules/diacritics/test/test.js",
		"Resources/node_modules/i18n-iso-countries/test/iso-i18n-countries.js",
		"Resources/node_modules/awesome-phonenumber/lib/index.js",
		"Resources/node_modules/jwt-decode/build/jwt-decode.cjs.js",
		"Resources/node_modules/jwt-decode/build/jwt-decode.esm.js",
		"Resources/node_modules/jwt-decode/build/jwt-decode.js",
		"Resources/node_modules/qrcode-generator/test/qrcode.js",
		"Resources/alloy/controllers/common/templates/account.js",
		"Resources/alloy/controllers/settings/alerts/accountLimits.js",
		"Resources/alloy/controllers/settings/alerts/accounts.js",
		"Resources/alloy/controllers/settings/alerts/changeEmail.js",
		"Resources/alloy/controllers/settings/alerts/changeNumber.js",
		"Resources/alloy/controllers/settings/alerts/checkOTP.js",
		"Resources/alloy/controllers/settings/alerts/devices.js",
		"Resources/alloy/controllers/settings/alerts/generals.js",
		"Resources/alloy/controllers/settings/alerts/help.js",
		"Resources/alloy/controllers/settings/alerts/index.js",
		"Resources/alloy/controllers/settings/alerts/rowDevice.js",
		"Resources/alloy/controllers/settings/alerts/rowGeneral.js",
		"Resources/alloy/controllers/settings/alerts/rowhelp.js",
		"Resources/alloy/controllers/settings/alerts/updateEmailDone.js",
		"Resources/alloy/controllers/settings/alerts/updateNumberDone.js",
		"Resources/alloy/styles/common/templates/account.js",
		"Resources/alloy/styles/settings/alerts/accountLimits.js",
		"Resources/alloy/styles/settings/alerts/accounts.js",
		"Resources/alloy/styles/settings/alerts/changeEmail.js",
		"Resources/alloy/styles/settings/alerts/changeNumber.js",
		"Resources/alloy/styles/settings/alerts/checkOTP.js",
		"Resources/alloy/styles/settings/alerts/devices.js",
		"Resources/alloy/styles/settings/alerts/generals.js",
		"Resources/alloy/styles/settings/alerts/help.js",
		"Resources/alloy/styles/settings/alerts/index.js",
		"Resources/alloy/styles/settings/alerts/rowDevice.js",
		"Resources/alloy/styles/settings/alerts/rowGeneral.js",
		"Resources/alloy/styles/settings/alerts/rowhelp.js",
		"Resources/alloy/styles/settings/alerts/updateEmailDone.js",
		"Resources/alloy/styles/settings/alerts/updateNumberDone.js",
		"Resources/alloy/widgets/Chips/controllers/chips.js",
		"Resources/alloy/widgets/Chips/controllers/widget.js",
		"Resources/alloy/widgets/Chips/styles/chips.js",
		"Resources/alloy/widgets/Chips/styles/widget.js",
		"Resources/alloy/widgets/TextFieldOutlined/controllers/inputCursor.js",
		"Resources/alloy/widgets/TextFieldOutlined/controllers/widget.js",
		"Resources/alloy/widgets/TextFieldOutlined/styles/inputCursor.js",
		"Resources/alloy/widgets/TextFieldOutlined/styles/widget.js",
		"Resources/alloy/widgets/activityIndicator/controllers/widget.js",
		"Resources/alloy/widgets/bottomPopup/controllers/widget.js",
		"Resources/alloy/widgets/bottomPopup/styles/widget.js",
		"Resources/alloy/widgets/activityIndicator/styles/widget.js",
		"Resources/alloy/widgets/button/controllers/widget.js",
		"Resources/alloy/widgets/countSelector/controllers/widget.js",
		"Resources/alloy/widgets/button/styles/widget.js",
		"Resources/alloy/widgets/digitalKeyboard/controllers/widget.js",
		"Resources/alloy/widgets/digitalKeyboard/styles/widget.js",
		"Resources/alloy/widgets/dynamicList/controllers/widget.js",
		"Resources/alloy/widgets/dynamicList/styles/widget.js",
		"Resources/alloy/widgets/dzmob.widget.popupMenu/controllers/widget.js",
		"Resources/alloy/widgets/dzmob.widget.popupMenu/styles/widget.js",
		"Resources/alloy/widgets/errorLoadView/controllers/widget.js",
		"Resources/alloy/widgets/countSelector/styles/widget.js",
		"Resources/alloy/widgets/errorLoadView/styles/widget.js",
		"Resources/alloy/widgets/floatingButton/controllers/fab.js",
		"Resources/alloy/widgets/floatingButton/controllers/widget.js",
		"Resources/alloy/widgets/navBar/controllers/widget.js",
		"Resources/alloy/widgets/navBar/styles/widget.js",
		"Resources/alloy/widgets/noDataView/controllers/widget.js",
		"Resources/alloy/widgets/noDataView/styles/widget.js",
		"Resources/alloy/widgets/p2b.widget.noDataView/controllers/widget.js",
		"Resources/alloy/widgets/floatingButton/styles/fab.js",
		"Resources/alloy/widgets/floatingButton/styles/widget.js",
		"Resources/alloy/widgets/p2b.widget.ribInput/controllers/widget.js",
		"Resources/alloy/widgets/pickerDate/controllers/widget.js",
		"Resources/alloy/widgets/pickerDate/styles/widget.js",
		"Resources/alloy/widgets/p2b.widget.noDataView/styles/widget.js",
		"Resources/alloy/widgets/simplePopup/controllers/widget.js",
		"Resources/alloy/widgets/valueChange/controllers/widget.js",
		"Resources/alloy/widgets/p2b.widget.ribInput/styles/widget.js",
		"Resources/alloy/widgets/valueChange/styles/widget.js",
		"Resources/alloy/widgets/simplePopup/styles/widget.js",
		"Resources/ti.playservices/ti.playservices.bootstrap.js",
		"Resources/ti.internal/bootstrap.json"

	));

	public AssetCryptImpl()
	{
		try {
			// Loads the native library by name. On Android the platform maps the name ti.cloak to
			// the file libti.cloak.so among the app's native libraries.
			System.loadLibrary("ti.cloak");
		} catch (Exception e) {
			// The failure is only logged, so the constructor still completes.
			Log.e(TAG, "Could not load 'ti.cloak' library");
		}
	}

	/**
	 * Returns a stream that decrypts as it is read. It returns null when the path is not listed or
	 * when the cipher or the file could not be set up. The caller owns the returned stream and is
	 * responsible for closing it.
	 */
	@Override
	public InputStream openAsset(String path)
	{
		return getAssetStream(path);
	}

	@Override
	public String readAsset(String path)
	{
		// Reads the whole asset. Null here covers both an unlisted path and any failure while
		// opening or reading it.
		byte[] bytes = getAssetBytes(path);
		if (bytes != null) {
			// The decrypted bytes are decoded as UTF-8, which matches the listed .js and .json
			// resources.
			return new String(bytes, StandardCharsets.UTF_8);
		}
		// Returns null rather than an empty string, so callers can tell a missing or unreadable
		// asset from an empty one.
		return null;
	}

	@Override
	public Collection<String> getAssetPaths()
	{
		// Returns the static list itself, not a copy. Every caller and every instance sees the
		// same collection that getAssetStream checks against.
		return assets;
	}

	/**
	 * Checks the name against the list, then builds a decrypting stream over the packaged .bin
	 * file. Any failure during setup is logged and turned into null.
	 */
	private static InputStream getAssetStream(String path)
	{
		// The check runs first, on the name as given. A request for 'Resources/app.js' passes, but
		// 'Resources/app.js.bin' does not, because only suffix-free names are listed.
		if (!assets.contains(path)) {
			return null;
		}
		// Maps the listed name to its packaged file, for example 'Resources/alloy.js' becomes
		// 'Resources/alloy.js.bin'. The suffix check stops a name that already ends in .bin from
		// gaining a second suffix. The reassignment changes only this method's parameter, not the
		// caller's string.
		if (!path.endsWith(BIN_EXT)) {
			path += BIN_EXT;
		}
		try {
			// A fresh Cipher is created on each call because Cipher objects are stateful and not
			// thread-safe. The returned CipherInputStream keeps using this one until the stream is
			// read to the end. With PKCS5Padding, the padding on the last block is removed as the
			// stream is read.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Sets up decryption with a key built from the bytes of Binding.getKey(salt), using
			// the same salt array as the IV. The key must be a length AES accepts (16, 24 or 32
			// bytes); otherwise init throws and the catch below returns null.
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Binding.getKey(salt), "AES"), new IvParameterSpec(salt));
			// Opens the .bin file from the asset manager that KrollAssetHelper holds. If no such
			// file is packaged, the open throws IOException, which also lands in the catch.
			// Nothing is decrypted at this point; bytes are processed only as the caller reads
			// them.
			return new CipherInputStream(KrollAssetHelper.getAssetManager().open(path), cipher);
		} catch (Exception e) {
			// The logged path includes the appended .bin suffix, so it names the packaged file
			// that failed.
			Log.e(TAG, "Could not decrypt '" + path + "'");
			Log.e(TAG, e.toString());
		}
		// Reached only after a logged failure, so callers receive null instead of an exception.
		return null;
	}

	/**
	 * Drains the decrypting stream into memory, so the whole decrypted asset must fit in the heap.
	 */
	private static byte[] getAssetBytes(String path)
	{
		try {
			// A null stream means the path was unlisted or setup failed. In both cases the method
			// falls through to return null without logging again here.
			InputStream stream = getAssetStream(path);
			if (stream != null) {
				// KrollAssetHelper.readInputStream reads to the end, and that is when
				// CipherInputStream actually decrypts and unpads the data. Any exception thrown
				// during this read is caught below.
				return KrollAssetHelper.readInputStream(stream).toByteArray();
			}
		} catch (Exception e) {
			// Unlike the log in getAssetStream, this one shows the caller's name without the .bin
			// suffix, because the suffix was added only to getAssetStream's own parameter.
			Log.e(TAG, "Could not decrypt '" + path + "'");
			Log.e(TAG, e.toString());
		}
		// Null is returned for an unlisted path, a setup failure, or a read error alike.
		return null;
	}
}

/*
 * Tests how GameActivity wires the platform SDKs. At start it sets up attribution with the
 * e-mail-shaped account name, logs no address and reports one start-up conversion. Engine custom
 * functions report ad conversions and the registration event. Activity results reach the engine,
 * billing, Google+ and Facebook. Connectivity broadcasts set the network type, which is -1 when
 * there is no network.
 */
package com.meldatra.wg.tw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.solletor.cloud.CustomFunctionManager;
import com.solletor.cloud.FBManager;
import com.solletor.cloud.GoogleBillingManager;
import com.solletor.cloud.NetworkChangeReceiver;
import com.solletor.googleplus.GooglePlus;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class PlatformSdkTest extends GameTest
{
	@Test
	public void startSetsUpAttributionWithTheFirstEmailAccountAndReportsTheStartupConversion()
	{
		// The stub fields are static and keep their values across tests, so they are cleared
		// before this start.
		AppsFlyerLib.trackingContext = null;
		AdWordsConversionReporter.reports.clear();
		AccountManager accounts = AccountManager.get(app);
		shadowOf(accounts).addAccount(new Account("player", "com.google"));
		// Of these two Google accounts, only the one shaped like an e-mail address is expected in
		// the attribution call.
		shadowOf(accounts).addAccount(new Account("player@example.com", "com.google"));

		start();

		assertEquals("YOUR_APPSFLYER_KEY", AppsFlyerLib.key);
		assertEquals("USD", AppsFlyerLib.currencyCode);
		assertNotNull(AppsFlyerLib.trackingContext);
		assertEquals(AppsFlyerProperties.EmailsCryptType.MD5, AppsFlyerLib.cryptType);
		assertArrayEquals(new String[] { "player@example.com" }, AppsFlyerLib.emails);
		// No log line may contain the address in clear text.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.msg.contains("player@example.com"));
		assertEquals(1, AdWordsConversionReporter.reports.size());
		assertArrayEquals(new String[] { "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "0.00", "true" }, AdWordsConversionReporter.reports.get(0));
	}

	@Test
	public void engineCustomFunctionsReportConversionsAndRegistration()
	{
		start();
		// Cleared after start, so the start-up conversion is not counted below.
		AdWordsConversionReporter.reports.clear();
		CustomFunctionManager functions = CustomFunctionManager.GetInstance();

		functions.CallCustomFunctionEx("google", "{\"value\":\"1.99\",\"conversion_id\":\"42\",\"label\":\"buy\",\"is_repeatable\":false}");
		// This call has no label, and the single report below shows that it produces no report.
		functions.CallCustomFunctionEx("google", "{\"value\":\"1.99\",\"conversion_id\":\"42\",\"is_repeatable\":false}");
		assertEquals(1, AdWordsConversionReporter.reports.size());
		// Reports are stored as id, label, value, repeatable, so the JSON fields appear as "42",
		// "buy", "1.99" and "false".
		assertArrayEquals(new String[] { "42", "buy", "1.99", "false" }, AdWordsConversionReporter.reports.get(0));

		// Calling function -10003 is expected to send AppsFlyer's registration event with an empty
		// method.
		assertTrue(functions.CallCustomFunction(-10003));
		assertEquals("af_complete_registration", AppsFlyerLib.eventName);
		assertEquals(Collections.singletonMap("af_registration_method", ""), AppsFlyerLib.eventValues);
	}

	@Test
	public void activityResultReachesEngineBillingGooglePlusAndFacebook()
	{
		GameActivity activity = start().get();
		Intent request = new Intent("pick");
		Intent data = new Intent("picked");

		// The result passes through the activity's onActivityResult. Every receiver must get this
		// very Intent object, checked with assertSame.
		activity.startActivityForResult(request, 7);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);

		assertEquals(7, engine.requestCode);
		assertSame(data, engine.data);
		assertSame(data, GoogleBillingManager.GetInstance().listener.data);
		assertSame(data, GooglePlus.getInstance().data);
		assertSame(data, FBManager.GetInstance().listener.data);
	}

	@Test
	public void connectivityChangeSetsTheNetworkTypeAndNoneGivesMinusOne()
	{
		start();
		ConnectivityManager connectivity = (ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE);
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

		// With Wi-Fi connected, the receiver stores its type, and GameBaseActivity.get_network
		// reads back the same value.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		broadcast(change);
		assertEquals(ConnectivityManager.TYPE_WIFI, NetworkChangeReceiver.get_type());
		assertEquals(ConnectivityManager.TYPE_WIFI, GameBaseActivity.get_network());

		// With no active network, both type and subtype fall to -1.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		broadcast(change);
		assertEquals(-1, NetworkChangeReceiver.get_type());
		assertEquals(-1, NetworkChangeReceiver.get_sub_type());
		assertEquals(-1, GameBaseActivity.get_network());
	}
}

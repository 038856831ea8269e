/*
 * Tests how the activity ties the engine to screen broadcasts and its own lifecycle, and what it
 * releases on destroy.
 */
package com.meldatra.wg.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.solletor.cloud.NetworkChangeReceiver;
import com.solletor.cloud.WebViewManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

public class ScreenLifecycleTest extends GameTest
{
	@Test
	public void screenOffStopsOnlyAPausedEngineAndResumeStartsItOnce()
	{
		ActivityController<GameActivity> controller = start();
		// The counts are taken after start, so each later call is measured from this point.
		assertTrue(engine.isRun);
		int starts = engine.starts;
		int stops = engine.stops;

		// Pausing alone leaves the engine running and calls no stop.
		controller.pause();
		assertTrue(engine.isRun);
		assertEquals(stops, engine.stops);

		// Screen off while the activity is paused stops the engine once and clears its run flag.
		broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertFalse(engine.isRun);
		assertEquals(stops + 1, engine.stops);

		// Screen on does not restart the engine; only resuming the activity does, and exactly
		// once.
		broadcast(new Intent(Intent.ACTION_SCREEN_ON));
		assertFalse(engine.isRun);
		assertEquals(starts, engine.starts);

		controller.resume();
		assertTrue(engine.isRun);
		assertEquals(starts + 1, engine.starts);
	}

	@Test
	public void destroyUnregistersTheReceiversAndDisposesTheWebView()
	{
		ShadowApplication application = shadowOf(app);
		Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
		Intent networkChange = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		ActivityController<GameActivity> controller = start();
		// Start registers both receivers, and destroy must remove them and dispose the web view.
		assertTrue(application.hasReceiverForIntent(screenOff));
		assertTrue(application.getReceiversForIntent(networkChange).stream().anyMatch(r -> r instanceof NetworkChangeReceiver));

		controller.pause().stop().destroy();

		assertFalse(application.hasReceiverForIntent(screenOff));
		assertFalse(application.getReceiversForIntent(networkChange).stream().anyMatch(r -> r instanceof NetworkChangeReceiver));
		assertTrue(WebViewManager.GetInstance().disposed);
	}
}

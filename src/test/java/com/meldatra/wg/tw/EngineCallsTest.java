/*
 * Checks two static calls into GameBaseActivity: saveDataToRom reports true, and openBrowser
 * starts an ACTION_VIEW activity for the given URL. The test reads that activity back as the
 * shadowed activity's next started intent.
 */
package com.meldatra.wg.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

public class EngineCallsTest extends GameTest
{
	@Test
	public void engineReadsTheSaveSettingAndOpensTheBrowser()
	{
		GameActivity activity = start().get();

		assertTrue(GameBaseActivity.saveDataToRom());

		GameBaseActivity.openBrowser("https://example.com/news");
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("https://example.com/news"), browser.getData());
	}
}

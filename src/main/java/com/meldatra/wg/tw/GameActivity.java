/*
 * Main game activity: it connects the engine's manager singletons to concrete SDK handlers and
 * relays lifecycle events and activity results to them. onCreate sets up crash reporting, the
 * Sanalyze analytics, AppsFlyer tracking, AdWords conversion reporting, Google billing, Google
 * sign-in and Facebook, and registers each handler with its manager. The fields mSanalyze,
 * googleBilling and fbUtil are created there, so onCreate must run before onResume, onPause,
 * onDestroy and onActivityResult use them. The static mContext keeps the latest instance for
 * static callers such as CustomFunctionAppsflyer. CreateView gives the engine a LuaGLSurfaceView
 * to render into.
 */
package com.meldatra.wg.tw;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.solletor.cloud.CustomFunctionManager;
import com.solletor.cloud.FBManager;
import com.solletor.cloud.GoogleBillingManager;
import com.solletor.cloud.SanalyzeManager;
import com.solletor.cloud.UserCenter;
import com.solletor.cloud.VideoViewManager;
import com.solletor.cloud.facebook.FBUtil;
import com.solletor.cloud.googlebilling.GoogleBillingUtil;
import com.solletor.cloud.sanalyze.Sanalyze;
import com.solletor.customfunction.CustomFunAdWords;
import com.solletor.customfunction.CustomFunctionAppsflyer;
import com.solletor.googleplus.GooglePlus;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends GameBaseActivity
{
	/**
	 * Hides the base class's static mContext, which super.onCreate also sets to this instance.
	 * getContext returns this field.
	 */
	private static Activity mContext = null;
	private String AppsFlyerKey = "YOUR_APPSFLYER_KEY";

    private Sanalyze mSanalyze = null;
	private GoogleBillingUtil googleBilling = null; 
	private FBUtil fbUtil = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		mContext = this;

		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
		strategy.setAppChannel("tw"); //设置渠道
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
		
		//设置视频播放
		VideoViewManager.GetInstance().setCurrentActive(this);
		UserCenter.getInstance().init(GameActivity.this, 600 * 100);
		
		mSanalyze = new Sanalyze();
        mSanalyze.init(this, "YOUR_SANALYZE_APP_ID", "YOUR_SANALYZE_APP_KEY", "NULL");
        SanalyzeManager.GetInstance().SetListener(mSanalyze);
		
		// Registered under the id -10003. When that id is called, CustomFunctionAppsflyer sends a
		// completed-registration event.
		CustomFunctionManager.GetInstance().SetListener(-10003, new CustomFunctionAppsflyer());
		
		AppsFlyerLib.setAppsFlyerKey(AppsFlyerKey);
		AppsFlyerLib.setCurrencyCode("USD");
		AppsFlyerLib.sendTracking(getApplicationContext());

		//获取邮箱写入af统计
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(this).getAccounts();

		// Only the first account name that matches the email pattern is sent, hashed as MD5
		// according to the crypt type. The loop then breaks, and the log prints the total number
		// of accounts.
		for (Account account : accounts)
		{
			if (emailPattern.matcher(account.name).matches())
			{
				AppsFlyerLib.setUserEmails(AppsFlyerProperties.EmailsCryptType.MD5, account.name);

				Log.e("NDK_INFO", "email account found, ss" + accounts.length);
				break;
			}
		}

		//Google ads 初始化
		AdWordsConversionReporter.reportWithConversionId(getApplicationContext(), "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "0.00", true);
		// Registered under the name "google". Later calls pass a JSON string that CustomFunAdWords
		// turns into further conversion reports.
		CustomFunctionManager.GetInstance().SetListenerEx("google", new CustomFunAdWords(this));
		
		// 初始化Google Billing
		googleBilling = new GoogleBillingUtil(this);
		GoogleBillingManager.GetInstance().SetListener(googleBilling);

		GooglePlus.getInstance().init(this);

		fbUtil = new FBUtil();
		fbUtil.init(this, savedInstanceState);
		FBManager.GetInstance().SetListener(fbUtil);
	}

	public static Activity getContext()
	{
		return mContext;
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		VideoViewManager.GetInstance().resume();

		mSanalyze.resume();
		
		UserCenter.getInstance().onResume();

		fbUtil.onResume();
	}
	
	@Override
	protected void onPause() 
	{
		// The SDKs pause before super.onPause. The base onPause can trigger onStopEx and the
		// engine stop, so the SDKs pause ahead of the engine.
		UserCenter.getInstance().onPause();
		
		VideoViewManager.GetInstance().pause();

		mSanalyze.pause();

		fbUtil.onPause();

		super.onPause();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	protected void onDestroy() 
	{
		// super.onDestroy only posts the process kill to the GL thread, so the video and Facebook
		// teardown below still runs here.
		super.onDestroy();
		
		VideoViewManager.GetInstance().destroy();

		fbUtil.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every handler gets each result. The base class also forwards it to the engine on the GL
		// thread.
		googleBilling.onActivityResult(requestCode, resultCode, data);
		GooglePlus.getInstance().onActivityResult(requestCode, resultCode, data);
		fbUtil.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public Cocos2dxGLSurfaceView CreateView()
	{
		return new LuaGLSurfaceView(this);
	}
}

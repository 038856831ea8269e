/*
 * Handles a custom-function call whose argument is a JSON string, reporting an AdWords conversion
 * with the value, conversion_id, label and is_repeatable fields it contains. All four keys are
 * required: invalid JSON or a missing key is logged and nothing is reported. It returns false in
 * both cases.
 */
package com.solletor.customfunction;

import android.app.Activity;
import android.util.Log;

import com.solletor.cloud.CustomFunctionManager;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFunAdWords implements CustomFunctionManager.ICustomFunctionListenerEx
{
	private String TAG = "NDK_INFO_" + CustomFunAdWords.class.getSimpleName();
	
	private Activity mActivity;
	
	public CustomFunAdWords(Activity activity)
	{
		mActivity = activity;
	}
	
	@Override
	public boolean CallCustomFunction(String info)
	{
		Log.d(TAG, "CallCustomFunction:" + info);
		
		try 
		{
			JSONObject json = new JSONObject(info);
			
			String value = json.getString("value");
			String conversion_id = json.getString("conversion_id");
			String label = json.getString("label");
			boolean is_repeatable = json.getBoolean("is_repeatable");
			
			Log.d(TAG, "CustomFunAdWords report");
			
			AdWordsConversionReporter.reportWithConversionId(mActivity.getApplicationContext(), conversion_id, label, value, is_repeatable);
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
			Log.e(TAG, "CallCustomFunction params error");
		}
		return false;
	}

}

// Stand-in for Google's ad-conversion SDK: it keeps each report as {conversion id, label, value, repeatable}.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdWordsConversionReporter
{
	public static List<String[]> reports = new ArrayList<String[]>();

	public static void reportWithConversionId(Context context, String conversionId, String label, String value, boolean isRepeatable)
	{
		reports.add(new String[] { conversionId, label, value, String.valueOf(isRepeatable) });
	}
}
